/*
 * Connects DialogActivity to its layout. The constructor looks up the title, the two action texts,
 * five radio buttons, the address row and its edit box, and stores each on the activity. Only the
 * two action texts get debounced listeners, and both forward to onViewClicked. unbind drops the
 * activity reference, nulls every bound field and detaches the two listeners; a second call
 * throws.
 */
package com.solriren.tiananlife.view.impl.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  /**
   * These two action views are held only so unbind can detach their listeners later.
   */
  private View view2131298324;

  private View view2131298325;

  /**
   * Binds against the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public DialogActivity_ViewBinding(DialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'mTvTitleDialog'", TextView.class);
    // One lookup serves both the field and the listener. castView checks the type, so a view with
    // this id but a type other than TextView throws.
    view = Utils.findRequiredView(source, R.id.tv_dialog_left, "field 'mTvDialogLeft' and method 'onViewClicked'");
    target.mTvDialogLeft = Utils.castView(view, R.id.tv_dialog_left, "field 'mTvDialogLeft'", TextView.class);
    view2131298324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_right, "field 'mTvDialogRight' and method 'onViewClicked'");
    target.mTvDialogRight = Utils.castView(view, R.id.tv_dialog_right, "field 'mTvDialogRight'", TextView.class);
    view2131298325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons, the address row and the edit box are only looked up here and get no
    // listeners from this class.
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
    target.rb_4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb_4'", RadioButton.class);
    target.rb_5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb_5'", RadioButton.class);
    target.ll_base_url = Utils.findRequiredViewAsType(source, R.id.ll_base_url, "field 'll_base_url'", LinearLayout.class);
    target.et_base_url = Utils.findRequiredViewAsType(source, R.id.et_base_url, "field 'et_base_url'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.mTvTitleDialog = null;
    target.mTvDialogLeft = null;
    target.mTvDialogRight = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.rb_4 = null;
    target.rb_5 = null;
    target.ll_base_url = null;
    target.et_base_url = null;

    view2131298324.setOnClickListener(null);
    view2131298324 = null;
    view2131298325.setOnClickListener(null);
    view2131298325 = null;
  }
}
