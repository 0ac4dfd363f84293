/*
 * Wires the health service card screen's views into the activity's fields and routes their clicks.
 * The constructor looks up seven card views and two linear layouts under a root view and stores
 * them on the target. Every card click goes through a debouncing listener to the target's single
 * performClick handler, which must tell the cards apart by the view it receives. Each clickable
 * view is also kept here so that unbind can detach its listener. unbind may run once; a second
 * call throws.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class HealthSvcCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private HealthSvcCardActivity target;

  /**
   * Kept only so unbind can remove this card's click listener; the other view fields below do the
   * same for their own cards.
   */
  private View thcBindView;

  private View thcKeeperView;

  private View thcActivityReportView;

  private View thcQuickStartView;

  private View thcInviteToolView;

  private View yinbaoKeeperView;

  private View yinbaoReportView;

  public HealthSvcCardActivity_ViewBinding(HealthSvcCardActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HealthSvcCardActivity_ViewBinding(final HealthSvcCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id ends in an exception that names this field and method, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.thc_bind, "field 'thc_bind' and method 'performClick'");
    target.thc_bind = Utils.castView(view, R.id.thc_bind, "field 'thc_bind'", CardView.class);
    thcBindView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap reaches performClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thc_keeper, "field 'thc_keeper' and method 'performClick'");
    target.thc_keeper = Utils.castView(view, R.id.thc_keeper, "field 'thc_keeper'", CardView.class);
    thcKeeperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thc_activity_report, "field 'thc_activity_report' and method 'performClick'");
    target.thc_activity_report = Utils.castView(view, R.id.thc_activity_report, "field 'thc_activity_report'", CardView.class);
    thcActivityReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thc_quick_start, "field 'thc_quick_start' and method 'performClick'");
    target.thc_quick_start = Utils.castView(view, R.id.thc_quick_start, "field 'thc_quick_start'", CardView.class);
    thcQuickStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thc_invite_tool, "field 'thc_invite_tool' and method 'performClick'");
    target.thc_invite_tool = Utils.castView(view, R.id.thc_invite_tool, "field 'thc_invite_tool'", CardView.class);
    thcInviteToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinbao_keeper, "field 'yinbao_keeper' and method 'performClick'");
    target.yinbao_keeper = Utils.castView(view, R.id.yinbao_keeper, "field 'yinbao_keeper'", CardView.class);
    yinbaoKeeperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinbao_report, "field 'yinbao_report' and method 'performClick'");
    target.yinbao_report = Utils.castView(view, R.id.yinbao_report, "field 'yinbao_report'", CardView.class);
    yinbaoReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performClick(p0);
      }
    });
    // These two layouts get no listener, so only the fields are set and nothing is kept for
    // unbind.
    target.ll_thk1 = Utils.findRequiredViewAsType(source, R.id.ll_thk1, "field 'll_thk1'", LinearLayout.class);
    target.ll_thk2 = Utils.findRequiredViewAsType(source, R.id.ll_thk2, "field 'll_thk2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthSvcCardActivity target = this.target;
    // target is cleared just below, so a repeat call reaches this check and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.thc_bind = null;
    target.thc_keeper = null;
    target.thc_activity_report = null;
    target.thc_quick_start = null;
    target.thc_invite_tool = null;
    target.yinbao_keeper = null;
    target.yinbao_report = null;
    target.ll_thk1 = null;
    target.ll_thk2 = null;

    // Each anonymous listener holds the target, so it is removed before the view reference is
    // dropped.
    thcBindView.setOnClickListener(null);
    thcBindView = null;
    thcKeeperView.setOnClickListener(null);
    thcKeeperView = null;
    thcActivityReportView.setOnClickListener(null);
    thcActivityReportView = null;
    thcQuickStartView.setOnClickListener(null);
    thcQuickStartView = null;
    thcInviteToolView.setOnClickListener(null);
    thcInviteToolView = null;
    yinbaoKeeperView.setOnClickListener(null);
    yinbaoKeeperView = null;
    yinbaoReportView.setOnClickListener(null);
    yinbaoReportView = null;
  }
}
