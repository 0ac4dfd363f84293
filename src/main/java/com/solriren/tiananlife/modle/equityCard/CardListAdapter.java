/*
 * Passes a null click listener to CardInfoListAdapter, so rows bind the same way and no callback
 * runs.
 */
package com.solriren.tiananlife.modle.equityCard;

import android.app.Activity;

import java.util.List;

/**
 * 已绑定卡列表，条目与绑卡记录查询相同，点击无响应。
 */
public class CardListAdapter extends CardInfoListAdapter {

    public CardListAdapter(Activity activity, List<CardListBean.DataBean.CardInfo> data) {
        super(activity, data, null);
    }
}
