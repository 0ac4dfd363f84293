/*
 * Fills the view fields of HealthSvcBindActivity from its layout and clears them again on unbind,
 * using the ButterKnife Utils lookup for each id.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * 健康管家卡，体检卡，护工卡 绑卡页面的视图绑定
 */
public class HealthSvcBindActivity_ViewBinding implements Unbinder {
    private HealthSvcBindActivity target;

    /**
     * Uses the activity window's decor view as the search root, so the content view must already
     * be set when this runs.
     */
    public HealthSvcBindActivity_ViewBinding(HealthSvcBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view by id under source and casts it to the field's type. The string
     * names the field in the error thrown when a view is missing.
     */
    public HealthSvcBindActivity_ViewBinding(HealthSvcBindActivity target, View source) {
        this.target = target;

        target.tv_agentCode = Utils.findRequiredViewAsType(source, R.id.tv_agentCode, "field 'tv_agentCode'", TextView.class);
        target.tv_flag_card_type = Utils.findRequiredViewAsType(source, R.id.tv_flag_card_type, "field 'tv_flag_card_type'", TextView.class);
        target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
        target.btn_bind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btn_bind'", Button.class);
        target.btn_sharecard = Utils.findRequiredViewAsType(source, R.id.btn_sharecard, "field 'btn_sharecard'", Button.class);
        target.cv_card_list = Utils.findRequiredViewAsType(source, R.id.cv_card_list, "field 'cv_card_list'", CardView.class);
        target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
        target.rv_card_list = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
        target.tv_norecord = Utils.findRequiredViewAsType(source, R.id.tv_norecord, "field 'tv_norecord'", TextView.class);
    }

    @Override
    public void unbind() {
        HealthSvcBindActivity target = this.target;
        // A second unbind throws because target is set to null on the first call; clearing the
        // fields afterwards drops the activity's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_agentCode = null;
        target.tv_flag_card_type = null;
        target.et_card_no = null;
        target.btn_bind = null;
        target.btn_sharecard = null;
        target.cv_card_list = null;
        target.tv_card_num = null;
        target.rv_card_list = null;
        target.tv_norecord = null;
    }
}
