/*
 * Binds eight CusServiceLogFragment views from a root view: nsv_scrollview, ll_root, rv_log_all,
 * ll_no_data, the ll_load_more row with its iv_load_more image, ll_svclog_content and
 * tv_newlog_ok. ll_root, ll_load_more and tv_newlog_ok all send clicks to the fragment's onClick,
 * which must tell them apart by view id. The constructor looks up every view at once and throws if
 * the layout lacks any id. unbind nulls the eight fields and detaches the three listeners, and it
 * works only once.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class CusServiceLogFragment_ViewBinding implements Unbinder {
  private CusServiceLogFragment target;

  private View ll_rootView;

  private View ll_load_moreView;

  private View tv_newlog_okView;

  public CusServiceLogFragment_ViewBinding(final CusServiceLogFragment target, View source) {
    this.target = target;

    View view;
    target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
    // Because ll_root gets a listener, it becomes clickable and receives taps that its children do
    // not consume, and those taps reach onClick too.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onClick'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    ll_rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_log_all = Utils.findRequiredViewAsType(source, R.id.rv_log_all, "field 'rv_log_all'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_load_more, "field 'll_load_more' and method 'onClick'");
    target.ll_load_more = Utils.castView(view, R.id.ll_load_more, "field 'll_load_more'", LinearLayout.class);
    ll_load_moreView = view;
    // All three listeners share ButterKnife's debounce flag, so a tap on ll_root briefly blocks a
    // tap on ll_load_more or tv_newlog_ok as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_load_more = Utils.findRequiredViewAsType(source, R.id.iv_load_more, "field 'iv_load_more'", ImageView.class);
    target.ll_svclog_content = Utils.findRequiredViewAsType(source, R.id.ll_svclog_content, "field 'll_svclog_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_newlog_ok, "field 'tv_newlog_ok' and method 'onClick'");
    target.tv_newlog_ok = Utils.castView(view, R.id.tv_newlog_ok, "field 'tv_newlog_ok'", TextView.class);
    tv_newlog_okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CusServiceLogFragment target = this.target;
    // target was set to null on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsv_scrollview = null;
    target.ll_root = null;
    target.rv_log_all = null;
    target.ll_no_data = null;
    target.ll_load_more = null;
    target.iv_load_more = null;
    target.ll_svclog_content = null;
    target.tv_newlog_ok = null;

    // The three stored views are the only remaining references to the listened views once the
    // fields above are cleared.
    ll_rootView.setOnClickListener(null);
    ll_rootView = null;
    ll_load_moreView.setOnClickListener(null);
    ll_load_moreView = null;
    tv_newlog_okView.setOnClickListener(null);
    tv_newlog_okView = null;
  }
}
