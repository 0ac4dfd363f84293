/*
 * Connects the four card fields of EquityCardActivity to the views with matching ids and releases
 * them again. The one-argument constructor searches the activity window's decor view, and unbind
 * clears the fields and may run only once.
 */
package com.solriren.tiananlife.view.impl.activity.equityCard;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class EquityCardActivity_ViewBinding implements Unbinder {
  private EquityCardActivity target;

  public EquityCardActivity_ViewBinding(EquityCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquityCardActivity_ViewBinding(EquityCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is not a
    // CardView.
    target.cv_bindcard = Utils.findRequiredViewAsType(source, R.id.cv_bindcard, "field 'cv_bindcard'", CardView.class);
    target.cv_querycard = Utils.findRequiredViewAsType(source, R.id.cv_querycard, "field 'cv_querycard'", CardView.class);
    target.cv_sharecard = Utils.findRequiredViewAsType(source, R.id.cv_sharecard, "field 'cv_sharecard'", CardView.class);
    target.cv_poster = Utils.findRequiredViewAsType(source, R.id.cv_poster, "field 'cv_poster'", CardView.class);
  }

  @Override
  public void unbind() {
    EquityCardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_bindcard = null;
    target.cv_querycard = null;
    target.cv_sharecard = null;
    target.cv_poster = null;
  }
}
