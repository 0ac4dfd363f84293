/*
 * Binds PublicPunchSubmitActivity's text fields, recycler list and submit button from its layout,
 * and routes clicks on three views to the activity's single onClick. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set. A missing or
 * mistyped id throws during binding. unbind nulls the activity's fields, then detaches the three
 * listeners through the references kept here.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class PublicPunchSubmitActivity_ViewBinding implements Unbinder {
  private PublicPunchSubmitActivity target;

  /**
   * Each of these three views is kept only so that unbind can clear its listener.
   */
  private View queryHistorysubmitView;

  private View rlRemarksView;

  private View rlTypeView;

  public PublicPunchSubmitActivity_ViewBinding(PublicPunchSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicPunchSubmitActivity_ViewBinding(final PublicPunchSubmitActivity target, View source) {
    this.target = target;

    View view;
    // The field is named recyclerView, but the layout id it is read from is recycler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tv_dktypea = Utils.findRequiredViewAsType(source, R.id.tv_dktypea, "field 'tv_dktypea'", TextView.class);
    target.contentName = Utils.findRequiredViewAsType(source, R.id.contentname, "field 'contentName'", TextView.class);
    target.tv_gha = Utils.findRequiredViewAsType(source, R.id.tv_gha, "field 'tv_gha'", TextView.class);
    target.tv_dkbz = Utils.findRequiredViewAsType(source, R.id.tv_dkbz, "field 'tv_dkbz'", TextView.class);
    target.tv_dkdatea = Utils.findRequiredViewAsType(source, R.id.tv_dkdatea, "field 'tv_dkdatea'", TextView.class);
    target.tv_dktimea = Utils.findRequiredViewAsType(source, R.id.tv_dktimea, "field 'tv_dktimea'", TextView.class);
    target.tv_dkzt = Utils.findRequiredViewAsType(source, R.id.tv_dkzt, "field 'tv_dkzt'", TextView.class);
    // The submit button is stored both as an activity field and as a click source, so it is found
    // once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.query_historysubmit, "field 'query_historysubmit' and method 'onClick'");
    target.query_historysubmit = Utils.castView(view, R.id.query_historysubmit, "field 'query_historysubmit'", Button.class);
    queryHistorysubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remarks row and the type row only receive clicks. Both share the same onClick, which has
    // to branch on the view id.
    view = Utils.findRequiredView(source, R.id.rl_remarks, "method 'onClick'");
    rlRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicPunchSubmitActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_dktypea = null;
    target.contentName = null;
    target.tv_gha = null;
    target.tv_dkbz = null;
    target.tv_dkdatea = null;
    target.tv_dktimea = null;
    target.tv_dkzt = null;
    target.query_historysubmit = null;

    // Listeners are removed after the fields are nulled, using the references held here and not
    // the activity's fields.
    queryHistorysubmitView.setOnClickListener(null);
    queryHistorysubmitView = null;
    rlRemarksView.setOnClickListener(null);
    rlRemarksView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
  }
}
