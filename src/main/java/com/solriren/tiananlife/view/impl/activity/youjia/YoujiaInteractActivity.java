/*
 * Reuses the parent's click handling and URL building and overrides only title, layout, URL extra
 * names and entry titles, so its layout must also contain ll_item1 and ll_item2.
 */
package com.solriren.tiananlife.view.impl.activity.youjia;

import com.solriren.tiananlife.R;

/**
 * 优+互动：优家计划（yjjhUrl）、增员管理（yjManageUrl）两个H5入口，与健康管家页相同的两入口结构
 */
public class YoujiaInteractActivity extends HealthManageActivity {

    @Override
    protected String getTitleName() {
        return "优+互动";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_youjia_interact;
    }

    @Override
    protected String[] getUrlExtras() {
        return new String[]{"yjjhUrl", "yjManageUrl"};
    }

    @Override
    protected String[] getEntryTitles() {
        return new String[]{"优家计划", "增员管理"};
    }
}
