/*
 * Wires twenty-three fields of MPManageConfigActivity to views found by id under one root view,
 * and nulls the same fields in unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one accepts any root and performs every lookup. Each lookup
 * is required, so a layout that lacks an id or holds a view of another class fails when binding
 * rather than at first use. The fields assigned in the constructor and those cleared in unbind
 * must stay in step whenever a view is added or removed.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.RoundImageView;

public class MPManageConfigActivity_ViewBinding implements Unbinder {
    private MPManageConfigActivity target;

    public MPManageConfigActivity_ViewBinding(MPManageConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MPManageConfigActivity_ViewBinding(MPManageConfigActivity target, View source) {
        // The target is kept only so that unbind can reach the same fields later.
        this.target = target;

        // The description string names the field in the error raised when the id is absent or the
        // view has the wrong class.
        target.view_null_title_white = Utils.findRequiredViewAsType(source, R.id.view_null_title_white, "field 'view_null_title_white'", FrameLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", RoundImageView.class);
        target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_agentCode = Utils.findRequiredViewAsType(source, R.id.tv_agentCode, "field 'tv_agentCode'", TextView.class);
        target.tv_telephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tv_telephone'", TextView.class);
        target.tv_depart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tv_depart'", TextView.class);
        // The agent photo uses four views: a container holding the image and a delete icon, plus a
        // separate container for adding a photo.
        target.rl_agent_photo = Utils.findRequiredViewAsType(source, R.id.rl_agent_photo, "field 'rl_agent_photo'", RelativeLayout.class);
        target.iv_agent_photo = Utils.findRequiredViewAsType(source, R.id.iv_agent_photo, "field 'iv_agent_photo'", RoundImageView.class);
        target.iv_agent_photo_delete = Utils.findRequiredViewAsType(source, R.id.iv_agent_photo_delete, "field 'iv_agent_photo_delete'", ImageView.class);
        target.rl_add_agent_photo = Utils.findRequiredViewAsType(source, R.id.rl_add_agent_photo, "field 'rl_add_agent_photo'", RelativeLayout.class);
        // The QR code area repeats the photo pattern with its own container, image, delete icon
        // and add container.
        target.rl_agent_qrCode = Utils.findRequiredViewAsType(source, R.id.rl_agent_qrCode, "field 'rl_agent_qrCode'", RelativeLayout.class);
        target.iv_agent_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_agent_qrCode, "field 'iv_agent_qrCode'", RoundImageView.class);
        target.iv_agent_qrCode_delete = Utils.findRequiredViewAsType(source, R.id.iv_agent_qrCode_delete, "field 'iv_agent_qrCode_delete'", ImageView.class);
        target.rl_add_agent_qrCode = Utils.findRequiredViewAsType(source, R.id.rl_add_agent_qrCode, "field 'rl_add_agent_qrCode'", RelativeLayout.class);
        // et_profile is the only editable view bound here; tv_profile_count is bound right after
        // it.
        target.et_profile = Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'et_profile'", EditText.class);
        target.tv_profile_count = Utils.findRequiredViewAsType(source, R.id.tv_profile_count, "field 'tv_profile_count'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.btn_preview = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'btn_preview'", Button.class);
        target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
        // view_share is a plain View field, so it uses findRequiredView with no type check.
        target.view_share = Utils.findRequiredView(source, R.id.view_share, "field 'view_share'");
    }

    @Override
    public void unbind() {
        MPManageConfigActivity target = this.target;
        // Throws on a second call because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree once unbound.
        target.view_null_title_white = null;
        target.iv_back = null;
        target.tv_back = null;
        target.iv_head_portrait = null;
        target.tv_agentName = null;
        target.tv_position = null;
        target.tv_agentCode = null;
        target.tv_telephone = null;
        target.tv_depart = null;
        target.rl_agent_photo = null;
        target.iv_agent_photo = null;
        target.iv_agent_photo_delete = null;
        target.rl_add_agent_photo = null;
        target.rl_agent_qrCode = null;
        target.iv_agent_qrCode = null;
        target.iv_agent_qrCode_delete = null;
        target.rl_add_agent_qrCode = null;
        target.et_profile = null;
        target.tv_profile_count = null;
        target.btn_save = null;
        target.btn_preview = null;
        target.btn_share = null;
        target.view_share = null;
    }
}
