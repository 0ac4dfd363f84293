/*
 * Lets the user pick which server environment the app uses. initView reads the stored "location"
 * preference and checks the matching one of five radio buttons. The confirm button writes the new
 * choice back under the same key, then calls ConfigUrl.resetUrl and changePath, which either opens
 * login or clears the login state and restarts MainActivity. Preset environments are stored as "0"
 * to "3"; any other stored string is treated as a custom base address, shown in an edit box that
 * is visible only while the fifth button is checked.
 */
package com.solriren.tiananlife.view.impl.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;

public class DialogActivity extends BaseActivity {

    @BindView(R.id.tv_title_dialog)
    TextView mTvTitleDialog;
    @BindView(R.id.tv_dialog_left)
    TextView mTvDialogLeft;
    @BindView(R.id.tv_dialog_right)
    TextView mTvDialogRight;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.rb_3)
    RadioButton rb_3;
    @BindView(R.id.rb_4)
    RadioButton rb_4;
    @BindView(R.id.rb_5)
    RadioButton rb_5;
    @BindView(R.id.ll_base_url)
    LinearLayout ll_base_url;
    @BindView(R.id.et_base_url)
    EditText et_base_url;
    /**
     * Choice stored when the screen opened: "0" to "3" or a custom address. On confirm it is
     * compared against the selection to skip saving an unchanged preset.
     */
    private String mType = "1";

    @Override
    public int getLayoutId() {
        // Setting this while the layout id is requested makes a touch outside the window finish
        // the activity.
        setFinishOnTouchOutside(true);
        return R.layout.activity_dialog;
    }

    /**
     * The "type" extra is read again in changePath. "0" sends the user to login after a switch;
     * any other value, or no extra, takes the logout-and-restart path.
     */
    public static void open(Context context, String type){
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("type", type);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        mTvTitleDialog.setText("环境切换");

        // With the default "1", a device that never saved a choice shows the second button
        // checked. For example, a stored "2" checks rb_3 and hides the address box.
        mType = SPUtils.getString("location", "1");
        switch (mType) {
            case "0":
                setRbChecked(0);
                et_base_url.setText("");
                ll_base_url.setVisibility(View.GONE);
                break;
            case "1":
                setRbChecked(1);
                et_base_url.setText("");
                ll_base_url.setVisibility(View.GONE);
                break;
            case "2":
                setRbChecked(2);
                et_base_url.setText("");
                ll_base_url.setVisibility(View.GONE);
                break;
            case "3":
                setRbChecked(3);
                et_base_url.setText("");
                ll_base_url.setVisibility(View.GONE);
                break;
            // Any other stored value is a saved custom address. It is put back into the edit box
            // so it can be edited.
            default:
                setRbChecked(4);
                et_base_url.setText(mType);
                ll_base_url.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checks exactly the button at index i (0 to 4) and unchecks the other four. An index outside
     * that range leaves all five unchecked.
     */
    private void setRbChecked(int i) {
        rb_1.setChecked(i == 0);
        rb_2.setChecked(i == 1);
        rb_3.setChecked(i == 2);
        rb_4.setChecked(i == 3);
        rb_5.setChecked(i == 4);
    }

    /**
     * Returns the first checked button in order rb_1 to rb_5, or null when none is checked.
     */
    private RadioButton getCheckedRb() {
        if (rb_1.isChecked()) {
            return rb_1;
        } else if (rb_2.isChecked()) {
            return rb_2;
        } else if (rb_3.isChecked()) {
            return rb_3;
        } else if (rb_4.isChecked()) {
            return rb_4;
        } else if (rb_5.isChecked()) {
            return rb_5;
        }
        return null;
    }

    /**
     * Handles a tap on a radio button by id. It reapplies exclusivity through setRbChecked and
     * shows the address box only for rb_5. The cast assumes the tapped view is a RadioButton.
     */
    public void rbClick(View view) {
        final RadioButton rb = (RadioButton) view;
        if (view.getId() == R.id.rb_1) {
            setRbChecked(0);
            ll_base_url.setVisibility(View.GONE);
        } else if (view.getId() == R.id.rb_2) {
            setRbChecked(1);
            ll_base_url.setVisibility(View.GONE);
        } else if (view.getId() == R.id.rb_3) {
            setRbChecked(2);
            ll_base_url.setVisibility(View.GONE);
        } else if (view.getId() == R.id.rb_4) {
            setRbChecked(3);
            ll_base_url.setVisibility(View.GONE);
        } else if (view.getId() == R.id.rb_5) {
            setRbChecked(4);
            ll_base_url.setVisibility(View.VISIBLE);
            String text = et_base_url.getText().toString().trim();
            // A default address is filled in only when the box is empty, so a previously entered
            // address is kept.
            if (TextUtils.isEmpty(text)) {
                et_base_url.setText("http://192.168.0.1:8080");
            }
        }
    }

    @OnClick({R.id.tv_dialog_left, R.id.tv_dialog_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_left:
                finish();
                break;
            case R.id.tv_dialog_right:
                // A null result means no button is checked. The toast asks the user to choose, and
                // the dialog stays open.
                RadioButton checkBtn = getCheckedRb();
                if (checkBtn == null) {
                    MyToast.show("请选择环境");
                    return;
                }
                int id = checkBtn.getId();
                switch (id) {
                    case R.id.rb_1:
                        // Confirming the preset that is already stored closes the dialog without
                        // saving, resetting or restarting.
                        if ("0".equals(mType)) {
                            finish();
                            return;
                        }
                        SPUtils.saveString("location", "0");
                        break;
                    case R.id.rb_2:
                        if ("1".equals(mType)) {
                            finish();
                            return;
                        }
                        SPUtils.saveString("location", "1");
                        break;
                    case R.id.rb_3:
                        if ("2".equals(mType)) {
                            finish();
                            return;
                        }
                        SPUtils.saveString("location", "2");
                        break;
                    case R.id.rb_4:
                        if ("3".equals(mType)) {
                            finish();
                            return;
                        }
                        SPUtils.saveString("location", "3");
                        break;
                    case R.id.rb_5:
                        String text = et_base_url.getText().toString().trim();
                        if (TextUtils.isEmpty(text)) {
                            MyToast.show("域名不能为空");
                            return;
                        }
                        if (!text.startsWith("http://") && !text.startsWith("https://")) {
                            MyToast.showLong("域名格式错误【需要http://或https://前缀】");
                            return;
                        }
                        if (!text.endsWith("/")) {
                            text = text + "/";
                        }
                        SPUtils.saveString("location", text);
                        break;
                }
                //修改路径
                ConfigUrl.resetUrl();
                // This point is reached only after a value was saved. Every early return above
                // skips both resetUrl and the navigation.
                changePath();
                break;
        }
    }

    private void changePath() {
        // Compares against the extra passed in open(). A missing extra is null and falls to the
        // else branch.
        if ("0".equals(getIntent().getStringExtra("type"))) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            //清除登录信息
            MainActivity.handleLogout();
            //重启应用
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("logout", "logout");
            startActivity(intent);
        }
    }
}
