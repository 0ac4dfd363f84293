/*
 * Shows a titled page with two entry rows. Tapping one reads a URL from the intent that started
 * this activity, appends the agent code and name stored in SPUtils, and opens
 * InsuranceStoreActivity with that URL and the entry's title. Subclasses reshape the page by
 * overriding the title, layout, URL extra names and entry titles. Both arrays are indexed 0 for
 * ll_item1 and 1 for any other view, so each needs at least two items.
 */
package com.solriren.tiananlife.view.impl.activity.youjia;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康管家：客户激活（hmActiveUrl）、客户管家（hmManageUrl）两个H5入口（ll_item1、ll_item2）
 */
public class HealthManageActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    protected String getTitleName() {
        return "健康管家";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_health_manage;
    }

    /**
     * 两个入口的 url extra 名
     */
    protected String[] getUrlExtras() {
        return new String[]{"hmActiveUrl", "hmManageUrl"};
    }

    /**
     * 两个入口的标题
     */
    protected String[] getEntryTitles() {
        return new String[]{"客户激活", "客户管家"};
    }

    @Override
    protected void initBodyView(View bodyView) {
        // The layout returned by getBodyViewResLayout must contain both ids, or findViewById
        // returns null and this line throws.
        bodyView.findViewById(R.id.ll_item1).setOnClickListener(this);
        bodyView.findViewById(R.id.ll_item2).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/youjia/HealthManageActivity",
                "onClick", "onClick(Landroid/view/View;)V");
        // Any view other than ll_item1 maps to index 1, so only these two rows should use this
        // listener.
        int index = view.getId() == R.id.ll_item1 ? 0 : 1;
        String url = getIntent().getStringExtra(getUrlExtras()[index]);
        // A missing or empty extra shows a toast and opens nothing.
        if (TextUtils.isEmpty(url)) {
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        Intent intent = new Intent(this, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 0);
        // The query starts with "?", so the stored URL must not already carry one; for example u
        // with agentCode A1 and name N becomes u?agentCode=A1&agentName=N, and an unset value
        // gives an empty parameter.
        intent.putExtra("url", url + "?agentCode=" + SPUtils.getString("agentCode", "") + "&agentName=" + SPUtils.getString("name", ""));
        intent.putExtra("title", getEntryTitles()[index]);
        startActivity(intent);
    }
}
