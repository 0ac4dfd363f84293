/*
 * Binds twenty-two of the fragment's views from its root view, including a refresh layout, banner,
 * marquee, two recycler views, a view pager with three indicator texts, a grid view and four
 * ll_nonet_ containers. Five of them, ll_wdks, ll_kcsc, tv_gdjsyd, tv_qck and tv_gdzxkc, also
 * forward taps to the fragment's single performClick method, which must switch on the view it
 * gets. Those five views are also held here, because unbind() nulls the fragment fields first and
 * still needs the views to remove their listeners. Lookups run top to bottom, and the first
 * missing id throws with the fields before it left set.
 */
package com.solriren.tiananlife.view.impl.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Binds ESchoolFragment's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class ESchoolFragment_ViewBinding implements Unbinder {
  private ESchoolFragment target;

  /**
   * Each of these five fields exists only so unbind() can clear that view's listener.
   */
  private View llWdksView;

  private View llKcscView;

  private View tvGdjsydView;

  private View tvQckView;

  private View tvGdzxkcView;

  public ESchoolFragment_ViewBinding(final ESchoolFragment target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.view_null_title_white = Utils.findRequiredView(source, R.id.view_null_title_white, "field 'view_null_title_white'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_shchx = Utils.findRequiredViewAsType(source, R.id.ll_shchx, "field 'll_shchx'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // Clickable views follow one pattern: an untyped lookup kept for the listener, then castView
    // for the typed field, which throws with the field name on a type mismatch.
    View view = Utils.findRequiredView(source, R.id.ll_wdks, "field 'll_wdks' and method 'performClick'");
    target.ll_wdks = Utils.castView(view, R.id.ll_wdks, "field 'll_wdks'", LinearLayout.class);
    llWdksView = view;
    // Each tap goes through a debouncing listener to performClick with the tapped view, so the
    // fragment sees which of the five was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kcsc, "field 'll_kcsc' and method 'performClick'");
    target.ll_kcsc = Utils.castView(view, R.id.ll_kcsc, "field 'll_kcsc'", LinearLayout.class);
    llKcscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // rv_jsyd and rv_jxzt are bound without listeners; any item taps must be handled by the
    // adapters the fragment sets on them.
    target.rv_jsyd = Utils.findRequiredViewAsType(source, R.id.rv_jsyd, "field 'rv_jsyd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gdjsyd, "field 'tv_gdjsyd' and method 'performClick'");
    target.tv_gdjsyd = Utils.castView(view, R.id.tv_gdjsyd, "field 'tv_gdjsyd'", TextView.class);
    tvGdjsydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.rv_jxzt = Utils.findRequiredViewAsType(source, R.id.rv_jxzt, "field 'rv_jxzt'", RecyclerView.class);
    target.ll_nonet_jsyd = Utils.findRequiredViewAsType(source, R.id.ll_nonet_jsyd, "field 'll_nonet_jsyd'", LinearLayout.class);
    target.ll_nonet_jxzt = Utils.findRequiredViewAsType(source, R.id.ll_nonet_jxzt, "field 'll_nonet_jxzt'", LinearLayout.class);
    target.vp_zxkc = Utils.findRequiredViewAsType(source, R.id.vp_zxkc, "field 'vp_zxkc'", ViewPager.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.tv_indicator1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator1, "field 'tv_indicator1'", TextView.class);
    target.tv_indicator2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator2, "field 'tv_indicator2'", TextView.class);
    target.tv_indicator3 = Utils.findRequiredViewAsType(source, R.id.tv_indicator3, "field 'tv_indicator3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qck, "field 'tv_qck' and method 'performClick'");
    target.tv_qck = Utils.castView(view, R.id.tv_qck, "field 'tv_qck'", TextView.class);
    tvQckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // gv_zxkc gets no listener here, unlike tv_gdzxkc bound next.
    target.gv_zxkc = Utils.findRequiredViewAsType(source, R.id.gv_zxkc, "field 'gv_zxkc'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_gdzxkc, "field 'tv_gdzxkc' and method 'performClick'");
    target.tv_gdzxkc = Utils.castView(view, R.id.tv_gdzxkc, "field 'tv_gdzxkc'", TextView.class);
    tvGdzxkcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    target.ll_nonet_zxkc = Utils.findRequiredViewAsType(source, R.id.ll_nonet_zxkc, "field 'll_nonet_zxkc'", LinearLayout.class);
    target.ll_nonet_zhxkc = Utils.findRequiredViewAsType(source, R.id.ll_nonet_zhxkc, "field 'll_nonet_zhxkc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled before the fields, so the binding counts as
    // released even while clearing is still underway.
    ESchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_null_title_white = null;
    target.mRefreshLayout = null;
    target.banner = null;
    target.ll_shchx = null;
    target.marqueeView = null;
    target.ll_wdks = null;
    target.ll_kcsc = null;
    target.rv_jsyd = null;
    target.tv_gdjsyd = null;
    target.rv_jxzt = null;
    target.ll_nonet_jsyd = null;
    target.ll_nonet_jxzt = null;
    target.vp_zxkc = null;
    target.ll_indicator = null;
    target.tv_indicator1 = null;
    target.tv_indicator2 = null;
    target.tv_indicator3 = null;
    target.tv_qck = null;
    target.gv_zxkc = null;
    target.tv_gdzxkc = null;
    target.ll_nonet_zxkc = null;
    target.ll_nonet_zhxkc = null;

    // Listeners are removed through this object's own references because the matching fragment
    // fields were nulled above.
    llWdksView.setOnClickListener(null);
    llWdksView = null;
    llKcscView.setOnClickListener(null);
    llKcscView = null;
    tvGdjsydView.setOnClickListener(null);
    tvGdjsydView = null;
    tvQckView.setOnClickListener(null);
    tvQckView = null;
    tvGdzxkcView.setOnClickListener(null);
    tvGdzxkcView = null;
  }
}
