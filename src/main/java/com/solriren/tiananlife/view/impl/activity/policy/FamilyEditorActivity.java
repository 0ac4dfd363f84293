/*
 * A one-field text editor screen whose title, hint, starting text and caller code all come from
 * the launching Intent. initView reads the extras and sets up the header. The confirm button
 * checks a length limit, then returns the text with a result code chosen by the caller code, and
 * finishes. The back button reports the click to EventProcessor, then calls clickBack.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.content.Intent;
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
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class FamilyEditorActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.editor)
    EditText editor;
    /**
     * Kept after initView because onClick compares it to decide whether the length limit applies.
     */
    String title;
    /**
     * Caller code from the "activity" extra, defaulting to 0. onClick maps 1001, 1002 and 1003 to
     * results, and any other value finishes without setting a result.
     */
    int activity;
    @Override
    protected void initView() {
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        String hint=intent.getStringExtra("hint");
        activity=intent.getIntExtra("activity",0);
        String content=intent.getStringExtra("content");
        // Empty or missing content leaves the editor blank, so the hint stays visible.
        if (!TextUtils.isEmpty(content)){
            editor.setText(content);
        }
        // Adds 8dp of left padding and 12dp of right padding to the header's right-hand button.
        tv_right.setPadding(DeviceUtils.dp2px(8.0F), 0, DeviceUtils.dp2px(12.0F), 0);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("\u786e\u5b9a");
        tv_title.setText(title);
        editor.setHint(hint);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // report the click to the monitoring agent
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/policy/FamilyEditorActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                clickBack(v);
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        String str=editor.getText().toString();
        // The 6-character limit applies only when the title equals this fixed string; for example,
        // 7 characters shows the toast and keeps the screen open with no result set.
        if (title.equals("\u7f16\u8f91\u59d3\u540d")&&str.length()>6){
            MyToast.show("\u5185\u5bb9\u8fc7\u957f\uff0c\u8bf7\u68c0\u67e5");
            return;
        }
        // Cases 1002 and 1003 differ only in result code, 1 versus 3; case 1001 also adds type
        // "1". The Intent's class only carries the extras back to the caller, not a destination.
        if (activity==1002){
            Intent intent1=new Intent(this,FamilyActivity.class);
            intent1.putExtra("content",str);
            setResult(1,intent1);
        }else if (activity==1001){
            Intent intent1=new Intent(this,PolicyDetailActivity.class);
            intent1.putExtra("content",str);
            intent1.putExtra("type","1");
            setResult(1,intent1);
        }else if (activity==1003){
            Intent intent1=new Intent(this,FamilyActivity.class);
            intent1.putExtra("content",str);
            setResult(3,intent1);
        }
        // Reached in all three cases and for unknown codes, but not after the length check fails.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor;
    }
}
