/*
 * Binds the five row views of a customer list holder by id from the inflated row, then clears them
 * again on unbind. The constructor is marked for the UI thread, and each lookup goes through
 * ButterKnife's Utils, which throws if the id is absent or the view has another type. unbind may
 * run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class LogAddUserListAdapter$UserViewHolder_ViewBinding implements Unbinder {
    private LogAddUserListAdapter.UserViewHolder target;

    @UiThread
    public LogAddUserListAdapter$UserViewHolder_ViewBinding(LogAddUserListAdapter.UserViewHolder target, View source) {
        this.target = target;

        target.ll_item_user = Utils.findRequiredViewAsType(source, R.id.ll_item_user, "field 'll_item_user'", LinearLayout.class);
        target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
        target.tv_item_gender = Utils.findRequiredViewAsType(source, R.id.tv_item_gender, "field 'tv_item_gender'", TextView.class);
        target.iv_item_check = Utils.findRequiredViewAsType(source, R.id.iv_item_check, "field 'iv_item_check'", ImageView.class);
        // view_item_line is bound as a plain View, so no type check applies to it.
        target.view_item_line = Utils.findRequiredView(source, R.id.view_item_line, "field 'view_item_line'");
    }

    @CallSuper
    @Override
    public void unbind() {
        LogAddUserListAdapter.UserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_item_user = null;
        target.tv_item_name = null;
        target.tv_item_gender = null;
        target.iv_item_check = null;
        target.view_item_line = null;
    }
}
