/*
 * Single-line text editor whose behaviour is chosen by the "title" extra. Depending on the exact
 * title, it picks the keyboard type, strips leading zeros from numeric fields, applies length and
 * zero checks, and selects the result code. initView fills in the title, hint and any starting
 * "content" from the intent. The confirm button trims the text, checks it, and returns it to the
 * caller in a "content" extra, while the back button goes through clickBack.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.search.AddPolicyActivity;
import com.solriren.tiananlife.view.impl.fragment.search.AddNewCustomerFragment;

/**
 * 功能描述：客户信息编辑页
 */
public class EditorActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.editor)
    EditText editor;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Every per-field rule compares this against exact strings, so the caller's title must match
     * them. It is dereferenced at once in initView, so the extra is required.
     */
    private String title;
    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        String hint = getIntent().getStringExtra("hint");
        String content = getIntent().getStringExtra("content");

        // The extra text view is shown only on the amount screen.
        if (title.equals("编辑保额(元)")){
            textView.setVisibility(View.VISIBLE);
        }

        // These titles get a number-only keyboard. The zero checks further down parse the amount
        // with Long.valueOf and the payment years with Integer.valueOf.
        if (title.equals("编辑保额(元)") || title.equals("编辑缴费年限(年)") || title.equals("编辑证件号码") || title.equals("编辑银行卡号")){
            editor.setInputType(InputType.TYPE_CLASS_NUMBER);
        }


        // A missing or empty starting value leaves the field blank so the hint shows.
        if (!TextUtils.isEmpty(content)) {
            editor.setText(content);
        }

        tv_right.setPadding(DeviceUtils.dp2px(8),0, DeviceUtils.dp2px(12),0);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        tv_title.setText(title);
        editor.setHint(hint);
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String m = editor.getText().toString();
                // For the amount and the payment years, this removes one leading zero per change.
                // setText triggers this watcher again, so "007" becomes "07" and then "7".
                if ((title.equals("编辑保额(元)") || title.equals("编辑缴费年限(年)")) && m.startsWith("0")) {
                    m = m.substring(1, m.length());
                    editor.setText(m);
                    editor.setSelection(editor.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack(v);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor;
    }

    @OnClick(R.id.tv_right)
    public void onClick() {

        // Trimming makes input of only spaces count as empty and get rejected here.
        String content = editor.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToast.show("请先输入资料信息");
            return;
        }
        // Names longer than 6 characters are refused; a 7-character name, for example, fails this
        // check.
        if (title.equals("编辑姓名") && content.length() > 6) {
            MyToast.show("内容过长，请检查");
            return;
        }
        // At most 10 digits means at most 9,999,999,999. That is beyond int range but fits a long,
        // which is why the check below parses with Long.valueOf.
        if (title.equals("编辑保额(元)") && content.length() > 10) {
            MyToast.show("数额超过限制，请检查");
            return;
        }
        if (title.equals("编辑保额(元)") && TextUtils.isEmpty(content)) {
            MyToast.show("数额不得为空，请输入");
            return;

        }
        if (title.equals("编辑保额(元)") && Long.valueOf(content) == 0) {
            MyToast.show("数额不得为0，请检查");
            return;
        }
        // Two digits cap the years at 99, so the Integer.valueOf below cannot overflow.
        if (title.equals("编辑缴费年限(年)") && content.length() > 2) {
            MyToast.show("年限超过限制，请检查");
            return;
        }
        if (title.equals("编辑缴费年限(年)") && Integer.valueOf(content) == 0) {
            MyToast.show("年限不得为0，请检查");
            return;
        }
        // Each matching title puts the text in "content" and sets a result. The class named in the
        // intent only labels it; setResult does not start anything.
        if (title.equals("编辑证件号码")) {
            Intent intent = new Intent(this, AddNewCustomerFragment.class);
            intent.putExtra("content", content);
            setResult(3, intent);
            finish();
        }

        if (title.equals("编辑姓名")) {
            Intent intent = new Intent(this, AddNewCustomerFragment.class);
            intent.putExtra("content", content);
            setResult(1, intent);
            finish();
        }

        if (title.equals("编辑银行名称")) {
            Intent intent = new Intent(this, FinanceActivity.class);
            intent.putExtra("content", content);
            setResult(1, intent);
            finish();
        }
        if (title.equals("编辑银行卡号")) {
            Intent intent = new Intent(this, FinanceActivity.class);
            intent.putExtra("content", content);
            setResult(2, intent);
            finish();
        }
        if (title.equals("编辑账户名")) {
            Intent intent = new Intent(this, FinanceActivity.class);
            intent.putExtra("content", content);
            setResult(3, intent);
            finish();
        }


        // Titles not matched above, such as the amount and payment years, return their text with
        // result code 2.
        Intent intent = new Intent(this, AddPolicyActivity.class);
        intent.putExtra("content", content);
        setResult(2, intent);
        finish();

    }
}
