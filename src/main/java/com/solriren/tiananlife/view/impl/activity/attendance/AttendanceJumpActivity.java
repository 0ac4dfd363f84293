/*
 * Shows a single text editor for one field of a form and returns the trimmed text to the screen
 * that started it. The incoming title extra selects the behaviour: the input type, the check made
 * on confirm and the result code. A confirmed entry returns result code 1 for a day count and 2
 * for free text. A title outside the five handled ones closes nothing and returns no result.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseActivity;

public class AttendanceJumpActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.editor)
    EditText editor;
    /**
     * Set in initView from the intent extra and compared by exact string in onClick, so the caller
     * must pass a non-null title.
     */
    private String title;
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_edit;
    }

    @Override
    protected void initView() {
        title=getIntent().getStringExtra("title");
        String hint=getIntent().getStringExtra("hint");
        String content=getIntent().getStringExtra("content");
        if(!TextUtils.isEmpty(content)){
            editor.setText(content);
        }
        // Day counts get a numeric keypad that allows a decimal point, so values such as 1.5 can
        // be typed.
        if (title.equals("编辑天数")){
            editor.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (!TextUtils.isEmpty(content)){
            editor.setText(content);
        }
        tv_right.setPadding(DeviceUtils.dp2px(8), 0, DeviceUtils.dp2px(12), 0);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        tv_title.setText(title);
        editor.setHint(hint);
    }
    @OnClick(R.id.tv_right)
    public void onClick() {
        // Trimmed once here. The day check below parses the raw text instead, and Float.parseFloat
        // also accepts surrounding spaces. The four free-text titles each reject trimmed input
        // longer than 20 characters with a toast and keep the screen open.
        String content=editor.getText().toString().trim();
        if(title.equals("编辑请假事由")){
            if(content.length()>20){
                MyToast.show("输入内容过长");
                return;
            }
        }
        if(title.equals("编辑公出打卡")){
            if(content.length()>20){
                MyToast.show("输入内容过长");
                return;
            }
        }
        if(title.equals("编辑出勤打卡")){
            if(content.length()>20){
                MyToast.show("输入内容过长");
                return;
            }
        }
        if(title.equals("编辑申请理由")){
            if(content.length()>20){
                MyToast.show("输入内容过长");
                return;
            }
        }
         if(title.equals("编辑天数")){
            float days;
            try {
                days= Float.parseFloat(editor.getText().toString());
            } catch (NumberFormatException e) {
                // empty or malformed input counts as too few days
                days=0;
            }
            // Anything below half a day is refused: "0.3" or an empty field (parsed as 0) shows a
            // toast, while "0.5" and "2" pass.
            if(days<0.5){
                MyToast.show("请假天数应大于0.5天，请重新填写");
                return;
            }
            // The class named in the result intent is not used for routing. setResult hands the
            // intent to whichever activity started this one, and that activity tells the fields
            // apart by the result code.
            Intent intent=new Intent(this,LeaveRequestSubmitActivity.class);
             intent.putExtra("content",content);
             setResult(1,intent);
             finish();

        }else if(title.equals("编辑请假事由")){
            Intent intent=new Intent(this,LeaveRequestSubmitActivity.class);
            intent.putExtra("content",content);
            setResult(2,intent);
            finish();
        }else if(title.equals("编辑申请理由")){
            Intent intent=new Intent(this,LeaveRequestSubmitActivity.class);
            intent.putExtra("content",content);
            setResult(2,intent);
            finish();
        }else if(title.equals("编辑出勤打卡")){
            Intent intent=new Intent(this, AttendanceActivity.class);
            intent.putExtra("content",content);
            setResult(2,intent);
            finish();
        }else if(title.equals("编辑公出打卡")){
            Intent intent=new Intent(this, AttendanceActivity.class);
            intent.putExtra("content",content);
            setResult(2,intent);
            finish();
        }
    }
}
