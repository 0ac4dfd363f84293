/*
 * Screen built on BaseTitleActivity that supplies its title text and body layout, then wires two
 * rows of that body to one click handler. The first row opens FeedbackActivity. The second row
 * builds a MyAlertDialog whose right button calls the number from the phone_num string resource,
 * while its left button does nothing.
 */
package com.solriren.tiananlife.view.impl.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助与反馈：意见反馈、拨打客服电话
 */
public class HelpAndFeedbackActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    protected String getTitleName() {
        return "帮助与反馈";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void initBodyView(View bodyView) {
        // Both rows share this activity as their listener, so onClick tells them apart by view id.
        bodyView.findViewById(R.id.ll_item1).setOnClickListener(this);
        bodyView.findViewById(R.id.ll_callPhone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        // Every click first passes the view and fixed class, method and descriptor strings to
        // EventProcessor.monitorListener, before the switch runs.
        EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/other/HelpAndFeedbackActivity",
                "onClick", "onClick(Landroid/view/View;)V");
        // Ids other than the two rows fall through the switch with no action.
        switch (view.getId()) {
            case R.id.ll_item1://意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.ll_callPhone://拨打客服电话
                new MyAlertDialog(this)
                        .setCanceledOnTouchOut(false)
                        .setContentText(UIUtils.getString(R.string.call_help_phone))
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickRight(Dialog dialog, Object response) {
                                CallPhoneUtils.callPhone(HelpAndFeedbackActivity.this, UIUtils.getString(R.string.phone_num), false);
                            }

                            @Override
                            public void clickLeft(Dialog dialog, Object response) {
                            }
                        });
                break;
        }
    }
}
