/*
 * Connects an AttendancePunchActivity to its layout. It finds each view it needs by id under one
 * root, stores it in the activity's fields with a type check, and forwards clicks on four of them
 * to the activity's onClick. Each of those four is found once, cast to its field type and also
 * kept here so that unbind can remove its listener. unbind clears the activity's fields and the
 * four listeners, then refuses to run again.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class AttendancePunchActivity_ViewBinding implements Unbinder {
  private AttendancePunchActivity target;

  /**
   * These four view references exist only so that unbind can detach the click listeners set here;
   * the activity holds its own typed fields for the same views.
   */
  private View query_historysubmitView;

  private View ll_swView;

  private View ll_xwView;

  private View ll_qtView;

  /**
   * Defaults the root to the window's decor view, so this must run after the activity has set its
   * content view.
   */
  public AttendancePunchActivity_ViewBinding(AttendancePunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendancePunchActivity_ViewBinding(final AttendancePunchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view is not of the named class;
    // the quoted text names the field in that error.
    target.img_sb = Utils.findRequiredViewAsType(source, R.id.img_sb, "field 'img_sb'", ImageView.class);
    target.img_xb = Utils.findRequiredViewAsType(source, R.id.img_xb, "field 'img_xb'", ImageView.class);
    target.img_gcsb = Utils.findRequiredViewAsType(source, R.id.img_gcsb, "field 'img_gcsb'", ImageView.class);
    target.contentname = Utils.findRequiredViewAsType(source, R.id.contentname, "field 'contentname'", TextView.class);
    // One lookup feeds both the Button field and the listener, so the field and the clickable view
    // are the same instance.
    View view = Utils.findRequiredView(source, R.id.query_historysubmit, "field 'query_historysubmit' and method 'onClick'");
    target.query_historysubmit = Utils.castView(view, R.id.query_historysubmit, "field 'query_historysubmit'", Button.class);
    query_historysubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tv_sb'", TextView.class);
    target.tv_xb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'tv_xb'", TextView.class);
    target.tv_gcsb = Utils.findRequiredViewAsType(source, R.id.tv_gcsb, "field 'tv_gcsb'", TextView.class);
    target.ll_daka = Utils.findRequiredViewAsType(source, R.id.ll_daka, "field 'll_daka'", LinearLayout.class);
    target.tv_gha = Utils.findRequiredViewAsType(source, R.id.tv_gha, "field 'tv_gha'", TextView.class);
    target.tv_dkdatea = Utils.findRequiredViewAsType(source, R.id.tv_dkdatea, "field 'tv_dkdatea'", TextView.class);
    target.tv_dktimea = Utils.findRequiredViewAsType(source, R.id.tv_dktimea, "field 'tv_dktimea'", TextView.class);
    target.tv_dktypea = Utils.findRequiredViewAsType(source, R.id.tv_dktypea, "field 'tv_dktypea'", TextView.class);
    target.tv_dkfw = Utils.findRequiredViewAsType(source, R.id.tv_dkfw, "field 'tv_dkfw'", TextView.class);
    target.tv_dkaddressa = Utils.findRequiredViewAsType(source, R.id.tv_dkaddressa, "field 'tv_dkaddressa'", TextView.class);
    target.tv_pictures = Utils.findRequiredViewAsType(source, R.id.tv_pictures, "field 'tv_pictures'", TextView.class);
    target.gvImages = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gvImages'", GridView.class);
    target.tv_swcq = Utils.findRequiredViewAsType(source, R.id.tv_swcq, "field 'tv_swcq'", TextView.class);
    target.tv_xwcq = Utils.findRequiredViewAsType(source, R.id.tv_xwcq, "field 'tv_xwcq'", TextView.class);
    target.tv_qacq = Utils.findRequiredViewAsType(source, R.id.tv_qacq, "field 'tv_qacq'", TextView.class);
    // ll_sw, ll_xw and ll_qt follow the same pattern. Each is stored as a LinearLayout field and
    // wired to onClick, which must tell them apart by the view it receives.
    View view1 = Utils.findRequiredView(source, R.id.ll_sw, "field 'll_sw' and method 'onClick'");
    target.ll_sw = Utils.castView(view1, R.id.ll_sw, "field 'll_sw'", LinearLayout.class);
    ll_swView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.ll_xw, "field 'll_xw' and method 'onClick'");
    target.ll_xw = Utils.castView(view2, R.id.ll_xw, "field 'll_xw'", LinearLayout.class);
    ll_xwView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.ll_qt, "field 'll_qt' and method 'onClick'");
    target.ll_qt = Utils.castView(view3, R.id.ll_qt, "field 'll_qt'", LinearLayout.class);
    ll_qtView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dkzt = Utils.findRequiredViewAsType(source, R.id.tv_dkzt, "field 'tv_dkzt'", TextView.class);
    target.tv_dkbz = Utils.findRequiredViewAsType(source, R.id.tv_dkbz, "field 'tv_dkbz'", TextView.class);
    // The lookups are independent of each other and all finish before the constructor returns, so
    // the activity can use any field once binding is done.
    target.ll_service_his = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'll_service_his'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so that the fields can still be cleared after this.target is nulled.
    // Nulling this.target is what makes a second call fail the check below.
    AttendancePunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_sb = null;
    target.img_xb = null;
    target.img_gcsb = null;
    target.contentname = null;
    target.query_historysubmit = null;
    target.tv_sb = null;
    target.tv_xb = null;
    target.tv_gcsb = null;
    target.ll_daka = null;
    target.tv_gha = null;
    target.tv_dkdatea = null;
    target.tv_dktimea = null;
    target.tv_dktypea = null;
    target.tv_dkfw = null;
    target.tv_dkaddressa = null;
    target.tv_pictures = null;
    target.gvImages = null;
    target.tv_swcq = null;
    target.tv_xwcq = null;
    target.tv_qacq = null;
    target.ll_sw = null;
    target.ll_xw = null;
    target.ll_qt = null;
    target.tv_dkzt = null;
    target.tv_dkbz = null;
    target.ll_service_his = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity after unbind.
    query_historysubmitView.setOnClickListener(null);
    query_historysubmitView = null;
    ll_swView.setOnClickListener(null);
    ll_swView = null;
    ll_xwView.setOnClickListener(null);
    ll_xwView = null;
    ll_qtView.setOnClickListener(null);
    ll_qtView = null;
  }
}
