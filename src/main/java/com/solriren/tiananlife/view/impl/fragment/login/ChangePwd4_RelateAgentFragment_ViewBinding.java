/*
 * Binds the agent-code fragment's input field and its skip and next buttons from a root view.
 * Clicks on both buttons go to the fragment's single onViewClicked, which tells them apart by id.
 * Each id must exist in the layout with a matching type, or the constructor throws. unbind clears
 * the fields and listeners, and a second call fails.
 */
package com.solriren.tiananlife.view.impl.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class ChangePwd4_RelateAgentFragment_ViewBinding implements Unbinder {
  private ChangePwd4_RelateAgentFragment target;

  /**
   * tvSkipView and tvNextView keep the raw views only so unbind can detach their listeners.
   */
  private View tvSkipView;

  private View tvNextView;

  public ChangePwd4_RelateAgentFragment_ViewBinding(
      final ChangePwd4_RelateAgentFragment target, View source) {
    this.target = target;

    View view;
    target.mEtAgentCode = Utils.findRequiredViewAsType(source, R.id.et_agentCode, "field 'mEtAgentCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwd4_RelateAgentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind throw at the check above instead
    // of clearing twice.
    this.target = null;

    target.mEtAgentCode = null;
    target.mTvSkip = null;
    target.mTvNext = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
