/*
 * Edits one customer field in a single text box and returns the text to the caller as an activity
 * result. The caller picks the field through the title extra, which sets the input type, the
 * zero-stripping rule and the result code. Code 16 instead makes a multi-line remark capped at 100
 * characters. onTextChanged enforces those limits while typing, and onClick checks length again,
 * sets the result and finishes.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.fragment.policy.CustomeraFileFragment;

public class CustomerEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.editor)
    EditText editor;
    /**
     * Compared against fixed strings in both the watcher and onClick, so it decides which rules
     * and which result code apply.
     */
    private String title;
    /**
     * Mode from the intent: 16 selects the remark editor, and any other value leaves the behaviour
     * to title alone.
     */
    private int code = 0;
    @Override
    protected void initView() {
        code = getIntent().getIntExtra("code",0);
        title = getIntent().getStringExtra("title");
        String hint = getIntent().getStringExtra("hint");
        String content = getIntent().getStringExtra("content");
        if(!TextUtils.isEmpty(content)){
            editor.setText(content);
        }
        // Height, weight and phone accept digits only.
        if (title.equals("编辑身高") || title.equals("编辑体重")|| title.equals("编辑电话")){
            editor.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if(!TextUtils.isEmpty(content)){
            editor.setText(content);
        }
        tv_right.setPadding(DeviceUtils.dp2px(8),0,DeviceUtils.dp2px(12),0);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        tv_title.setText(title);
        editor.setHint(hint);

        // Remark mode wraps text across lines, starting at the left and centred vertically.
        if(code == 16){
            editor.setGravity(Gravity.LEFT |Gravity.CENTER_VERTICAL);
            editor.setSingleLine(false);
        }
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String content = editor.getText().toString();
                if(code == 16){
                    // Truncation calls setText, which re-enters this watcher; the second pass sees
                    // exactly 100 characters and stops. The cursor then moves to the end so typing
                    // continues after the cut text.
                    if (content.length() > 100) {
                        content = content.substring(0,100);
                        editor.setText(content);
                        editor.setSelection(content.length());
                        MyToast.show("备注不能超过100字");
                    }
                }else{
                    // For height and weight, a leading zero is dropped. setText re-enters this
                    // watcher, so "007" becomes "07" and then "7".
                    if ((title.equals("编辑身高") || title.equals("编辑体重")) && content.startsWith("0")) {
                        content = content.substring(1, content.length());
                        editor.setText(content);
                        editor.setSelection(editor.getText().length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_edit;
    }
    @OnClick(R.id.tv_right)
    public void onClick(){
        String content = editor.getText().toString().trim();
        //校验长度
        if(title.equals("编辑姓名") && content.length() > 6){
            MyToast.show("内容过长，请检查");
            return;
        }
        if(title.equals("编辑电话") && content.length() > 12){
            MyToast.show("内容不对，请检查");
            return;
        }

        // Each known title maps to its own result code, from 1 for name to 8 for company, and the
        // caller gets the trimmed text in the content extra.
        if(title.equals("编辑姓名")){
            Intent intent = new Intent(this, CustomeraFileFragment.class);
            intent.putExtra("content",content);
            setResult(1,intent);
            finish();
        }else if(title.equals("编辑电话")){
            Intent intent = new Intent(this, CustomeraFileFragment.class);
            intent.putExtra("content",content);
            setResult(2,intent);
            finish();
        }else if(title.equals("编辑地址")){
            Intent intent = new Intent(this, CustomeraFileFragment.class);
            intent.putExtra("content",content);
            setResult(3,intent);
            finish();
        }else if(title.equals("编辑证件号码")){
            Intent intent = new Intent(this, CustomeraFileFragment.class);
            intent.putExtra("content",content);
            setResult(4,intent);
            finish();
        }else if(title.equals("编辑证件有效期")){
            Intent intent = new Intent(this, CustomeraFileFragment.class);
            intent.putExtra("content",content);
            setResult(5,intent);
            finish();
        }else if(title.equals("编辑身高")){
            Intent intent = new Intent(this, CustomeraFileFragment.class);
            intent.putExtra("content",content);
            setResult(6,intent);
            finish();
        }else if(title.equals("编辑体重")){
            Intent intent = new Intent(this, CustomeraFileFragment.class);
            intent.putExtra("content",content);
            setResult(7,intent);
            finish();
        }else if(title.equals("编辑公司")){
            Intent intent = new Intent(this, CustomeraFileFragment.class);
            intent.putExtra("content",content);
            setResult(8,intent);
            finish();
        }
        // Remark mode uses the request code 16 itself as the result code, after repeating the
        // watcher's 100-character limit on the trimmed text.
        if(code == 16){
            if(content.length() > 100){
                MyToast.show("备注不能超过100字");
                return;
            }
            Intent intent = new Intent(this, CustomeraFileFragment.class);
            intent.putExtra("content",content);
            setResult(code,intent);
            finish();
        }
    }

}
