/*
 * Shows a simpler customer menu in which the ll_resclient entry and the ll_resline row appear only
 * for certain sales channels. Each tapped entry opens CustomerListActivity with a type extra. The
 * title-bar back button and the hardware back key follow the MyApplication.isFromCarQueryOld rule:
 * when the flag is set, they open MainActivity and clear it.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.SelectDialog;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;

public class MyClientActivity extends BaseTitleActivity {

    @BindView(R.id.ll_newclient)
    LinearLayout ll_newclient;
    @BindView(R.id.ll_oldclient)
    LinearLayout ll_oldclient;
    @BindView(R.id.ll_resclient)
    LinearLayout ll_resclient;
    @BindView(R.id.ll_resline)
    LinearLayout ll_resline;
    private SelectDialog selectDialog;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_my_client;
    }

    @Override
    protected String getTitleName() {
        return "我的客户";
    }

    //重写方法，初始化页面
    @Override
    protected void initBodyView(View bodyView) {
        // An empty saleChannel hides both rows. Otherwise "R" is matched regardless of case, so
        // "r" also shows them, while "9" must match exactly; any other value hides them. The null
        // checks skip a row whose field is null.
        String channel = SPUtils.getString("saleChannel", "");
        if (!"".equals(channel)) {
            if (ll_resline!=null){
                if ("R".equals(channel.toUpperCase()) || "9".equals(channel)) {
                    ll_resline.setVisibility(View.VISIBLE);
                } else {
                    ll_resline.setVisibility(View.GONE);
                }
            }
            if (ll_resclient!=null){
                if ("R".equals(channel.toUpperCase()) || "9".equals(channel)) {
                    ll_resclient.setVisibility(View.VISIBLE);
                } else {
                    ll_resclient.setVisibility(View.GONE);
                }
            }
        }else{
            if (ll_resline!=null){
                ll_resline.setVisibility(View.GONE);
            }
            if (ll_resclient!=null){
                ll_resclient.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void clickBack(View view) {
        // When the flag is set, this opens MainActivity with a left-to-right transition and clears
        // the shared flag. Otherwise the default back handling in super runs.
        if (MyApplication.isFromCarQueryOld) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.page_in_left_to_right,
                    R.anim.page_out_left_to_right);
            MyApplication.isFromCarQueryOld = false;
        } else {
            super.clickBack(view);
        }

    }

    /**
     * Returning true consumes the back key, so the default handling in super does not also leave
     * the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (MyApplication.isFromCarQueryOld && keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.page_in_left_to_right,
                    R.anim.page_out_left_to_right);
            MyApplication.isFromCarQueryOld = false;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Type extras: ll_newclient sends "2", ll_oldclient "1" and ll_resclient "3". Any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.ll_newclient, R.id.ll_oldclient, R.id.ll_resclient})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_newclient: //新增客户
                intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_oldclient: //老客户
                intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_resclient: //续收客户
                intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


}
