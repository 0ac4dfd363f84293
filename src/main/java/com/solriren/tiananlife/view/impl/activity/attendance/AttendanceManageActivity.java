/*
 * Shows the attendance management menu and opens one of four attendance screens depending on which
 * row is tapped. The rows' click wiring comes from AttendanceManageActivity_ViewBinding.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;

/**
 * @Describe : 考勤
 */
public class AttendanceManageActivity extends BaseTitleActivity {
    /**
     * Holds only the most recent launch intent; each click replaces it, and nothing else reads it.
     */
    private Intent intent;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_attendance_manage;
    }

    @Override
    protected void initBodyView(View bodyView) {
    }

    @Override
    protected String getTitleName() {
        return "考勤管理";
    }

    @OnClick({R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4})
    public void onClick(View view) {
        // An id outside the four rows falls through the switch and opens nothing.
        switch (view.getId()) {
            case R.id.ll_item1:
                //出勤打卡
                intent = new Intent(this, AttendancePunchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item2:
                //公出打卡
                intent = new Intent(this, PublicPunchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item3:
                //请假申请
                intent = new Intent(this, LeaveRequestActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item4:
                //调休申请
                intent = new Intent(this, CompensationActivity.class);
                startActivity(intent);
                break;
        }
    }
}
