/*
 * Binds the four views of the picture detail screen into the fields of SvcLogPicDetailActivity,
 * and clears them again in unbind; a second unbind throws.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SvcLogPicDetailActivity_ViewBinding implements Unbinder {
  private SvcLogPicDetailActivity target;

  public SvcLogPicDetailActivity_ViewBinding(SvcLogPicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so the layout must contain ll_pic, tfl_pic_tag, ll_verify_result and
   * tv_verify_result with these exact view types, or construction throws.
   */
  public SvcLogPicDetailActivity_ViewBinding(SvcLogPicDetailActivity target, View source) {
    this.target = target;

    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.tfl_pic_tag = Utils.findRequiredViewAsType(source, R.id.tfl_pic_tag, "field 'tfl_pic_tag'", TagFlowLayout.class);
    target.ll_verify_result = Utils.findRequiredViewAsType(source, R.id.ll_verify_result, "field 'll_verify_result'", LinearLayout.class);
    target.tv_verify_result = Utils.findRequiredViewAsType(source, R.id.tv_verify_result, "field 'tv_verify_result'", TextView.class);
  }

  @Override
  public void unbind() {
    SvcLogPicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.ll_pic = null;
    target.tfl_pic_tag = null;
    target.ll_verify_result = null;
    target.tv_verify_result = null;
  }
}
