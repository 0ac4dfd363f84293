/*
 * Holds the views of the SvcVerifyDetailXqActivity screen and wires its click targets for
 * ButterKnife. The constructor finds each view by id under a root view, stores it in the
 * activity's field and attaches click listeners to four of them. unbind reverses that work. Every
 * listener forwards to the activity's single onViewClicked method. Binding must happen after the
 * layout exists, because a missing view makes the lookup throw. unbind may run at most once per
 * binding.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SvcVerifyDetailXqActivity_ViewBinding implements Unbinder {
    private SvcVerifyDetailXqActivity target;

    /**
     * The four views that received click listeners, kept here so unbind can detach those listeners
     * later; each is the same object stored in the matching activity field.
     */
    private View missingClickView;
    private View clearedClickView;
    private View invalidClickView;
    private View okClickView;

    /**
     * Searches from the window's decor view, so it must be called after the activity has set its
     * content view; otherwise the first lookup fails and throws.
     */
    public SvcVerifyDetailXqActivity_ViewBinding(SvcVerifyDetailXqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each ButterKnife lookup throws an IllegalStateException if the id is absent or the view has
     * the wrong class, and the quoted text names the field in that message. A partial binding
     * therefore never completes silently.
     */
    public SvcVerifyDetailXqActivity_ViewBinding(final SvcVerifyDetailXqActivity target, View source) {
        this.target = target;

        target.tv_director_name = Utils.findRequiredViewAsType(source, R.id.tv_director_name, "field 'tv_director_name'", TextView.class);
        target.tv_director_position = Utils.findRequiredViewAsType(source, R.id.tv_director_position, "field 'tv_director_position'", TextView.class);
        target.tv_director_depart_name = Utils.findRequiredViewAsType(source, R.id.tv_director_depart_name, "field 'tv_director_depart_name'", TextView.class);
        target.tv_director_org_name = Utils.findRequiredViewAsType(source, R.id.tv_director_org_name, "field 'tv_director_org_name'", TextView.class);
        target.ll_svc_content_root = Utils.findRequiredViewAsType(source, R.id.ll_svc_content_root, "field 'll_svc_content_root'", LinearLayout.class);

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.ll_policy_code = Utils.findRequiredViewAsType(source, R.id.ll_policy_code, "field 'll_policy_code'", LinearLayout.class);
        target.standard_service = Utils.findRequiredViewAsType(source, R.id.standard_service, "field 'standard_service'", RelativeLayout.class);
        target.tv_standard_service = Utils.findRequiredViewAsType(source, R.id.tv_standard_service, "field 'tv_standard_service'", TextView.class);
        target.ll_flowlayout = Utils.findRequiredViewAsType(source, R.id.ll_flowlayout, "field 'll_flowlayout'", LinearLayout.class);
        target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
        target.multi_select = Utils.findRequiredViewAsType(source, R.id.multi_select, "field 'multi_select'", RelativeLayout.class);
        target.service_content = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'service_content'", TextView.class);
        target.ll_flowlayout1 = Utils.findRequiredViewAsType(source, R.id.ll_flowlayout1, "field 'll_flowlayout1'", LinearLayout.class);
        target.id_flowlayout1 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout1, "field 'id_flowlayout1'", TagFlowLayout.class);
        target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
        target.service_time = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'service_time'", TextView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.tfl_svclog_pic = Utils.findRequiredViewAsType(source, R.id.tfl_svclog_pic, "field 'tfl_svclog_pic'", TagFlowLayout.class);
        target.tfl_svclog_pic_tag = Utils.findRequiredViewAsType(source, R.id.tfl_svclog_pic_tag, "field 'tfl_svclog_pic_tag'", TagFlowLayout.class);

        // One variable is reused for each clickable view, because its value is copied into the
        // matching tracked field before the next lookup overwrites it.
        View view;
        // Clickable views follow a fixed pattern: look the view up untyped, cast it for the field,
        // remember it for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.ll_verify_missing, "field 'll_verify_missing' and method 'onViewClicked'");
        target.ll_verify_missing = Utils.castView(view, R.id.ll_verify_missing, "field 'll_verify_missing'", LinearLayout.class);
        missingClickView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks. doClick passes the clicked
        // view through, so the one onViewClicked handler can serve all four targets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_verify_cleared, "field 'll_verify_cleared' and method 'onViewClicked'");
        target.ll_verify_cleared = Utils.castView(view, R.id.ll_verify_cleared, "field 'll_verify_cleared'", LinearLayout.class);
        clearedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_verify_invalid, "field 'll_verify_invalid' and method 'onViewClicked'");
        target.ll_verify_invalid = Utils.castView(view, R.id.ll_verify_invalid, "field 'll_verify_invalid'", LinearLayout.class);
        invalidClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These image views are plain fields with no listeners, so unbind only has to clear them.
        target.iv_verify_missing = Utils.findRequiredViewAsType(source, R.id.iv_verify_missing, "field 'iv_verify_missing'", ImageView.class);
        target.iv_verify_cleared = Utils.findRequiredViewAsType(source, R.id.iv_verify_cleared, "field 'iv_verify_cleared'", ImageView.class);
        target.iv_verify_invalid = Utils.findRequiredViewAsType(source, R.id.iv_verify_invalid, "field 'iv_verify_invalid'", ImageView.class);
        target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        // The confirm text view is bound like the three verify rows: it gets a typed field, a
        // tracked reference and a listener sent to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_newlog_ok, "field 'tv_newlog_ok' and method 'onViewClicked'");
        target.tv_newlog_ok = Utils.castView(view, R.id.tv_newlog_ok, "field 'tv_newlog_ok'", TextView.class);
        okClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied and then cleared before any other work. A second unbind call
        // therefore sees null and throws instead of clearing the bindings twice.
        SvcVerifyDetailXqActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each view field to null releases the activity's hold on the view tree. Any
        // access to these fields after unbind gets null.
        target.tv_director_name = null;
        target.tv_director_position = null;
        target.tv_director_depart_name = null;
        target.tv_director_org_name = null;
        target.ll_svc_content_root = null;
        target.tv_name = null;
        target.ll_policy_code = null;
        target.standard_service = null;
        target.tv_standard_service = null;
        target.ll_flowlayout = null;
        target.id_flowlayout = null;
        target.multi_select = null;
        target.service_content = null;
        target.ll_flowlayout1 = null;
        target.id_flowlayout1 = null;
        target.tv_mode = null;
        target.service_time = null;
        target.et_remark = null;
        target.tfl_svclog_pic = null;
        target.tfl_svclog_pic_tag = null;
        target.ll_verify_missing = null;
        target.ll_verify_cleared = null;
        target.ll_verify_invalid = null;
        target.iv_verify_missing = null;
        target.iv_verify_cleared = null;
        target.iv_verify_invalid = null;
        target.ll_save = null;
        target.tv_newlog_ok = null;
        // The listeners are anonymous classes that capture the activity, so each one is detached
        // from its view and its tracked reference is dropped.
        missingClickView.setOnClickListener(null);
        missingClickView = null;
        clearedClickView.setOnClickListener(null);
        clearedClickView = null;
        invalidClickView.setOnClickListener(null);
        invalidClickView = null;
        okClickView.setOnClickListener(null);
        okClickView = null;
    }
}
