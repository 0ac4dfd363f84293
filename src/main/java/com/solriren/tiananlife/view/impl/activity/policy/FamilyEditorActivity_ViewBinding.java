/*
 * Binds four views of FamilyEditorActivity from the inflated source and sends clicks on tv_right
 * to the activity's no-argument onClick(); tv_back, tv_title and the editor get no listener here.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Binds FamilyEditorActivity's views and click handlers; unbind() clears them.
 * A second unbind() throws.
 */
public class FamilyEditorActivity_ViewBinding implements Unbinder {
  private FamilyEditorActivity target;

  /**
   * Kept so that unbind() can remove the listener after the activity's tv_right field has been
   * nulled.
   */
  private View tvRightView;

  public FamilyEditorActivity_ViewBinding(final FamilyEditorActivity target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debounced listener ignores the clicked view and calls onClick() without arguments, which
    // is possible because only tv_right is wired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", EditText.class);
  }

  @Override
  public void unbind() {
    FamilyEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listener is removed; the listener holds target, so removing it
    // drops the view's reference to the activity.
    target.tv_back = null;
    target.tv_right = null;
    target.tv_title = null;
    target.editor = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
