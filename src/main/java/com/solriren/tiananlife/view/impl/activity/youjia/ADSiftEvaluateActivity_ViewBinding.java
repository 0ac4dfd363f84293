/*
 * Binds the three CardView fields of ADSiftEvaluateActivity by id, from the window's decor view
 * unless another root view is passed. unbind clears all three fields and throws
 * IllegalStateException if it is called a second time. A card view that is missing or of the wrong
 * type makes the constructor throw, so no field is left null.
 */
package com.solriren.tiananlife.view.impl.activity.youjia;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class ADSiftEvaluateActivity_ViewBinding implements Unbinder {
  private ADSiftEvaluateActivity target;

  public ADSiftEvaluateActivity_ViewBinding(ADSiftEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ADSiftEvaluateActivity_ViewBinding(ADSiftEvaluateActivity target, View source) {
    this.target = target;

    target.adse_share = Utils.findRequiredViewAsType(source, R.id.adse_share, "field 'adse_share'", CardView.class);
    target.adse_keeper = Utils.findRequiredViewAsType(source, R.id.adse_keeper, "field 'adse_keeper'", CardView.class);
    target.adse_report = Utils.findRequiredViewAsType(source, R.id.adse_report, "field 'adse_report'", CardView.class);
  }

  @Override
  public void unbind() {
    ADSiftEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adse_share = null;
    target.adse_keeper = null;
    target.adse_report = null;
  }
}
