/*
 * Posts a sales-lead list query as JSON to ConfigUrl.GET_SALE_CLUE through the engine and callback
 * held by BasePresenter; TASK_CODE is passed along so the shared callback can tell this response
 * from others.
 */
package com.solriren.tiananlife.view.impl.activity.Interactplatform;

import com.solriren.tiananlife.presenter.BasePresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

public class InteractPresenter extends BasePresenter
{
    public InteractPresenter(OkHttpEngine.HttpCallback baseNet)
    {
        super(baseNet);
    }
    /*
     * 销售线索列表
     */
    public void getSaleClueList(String agentNo, String type, String startTime, String endTime, String pageNo, String pageSize, int TASK_CODE)
    {

        HttpParamsMap paramsMap = new HttpParamsMap()
                .put("agentNo", agentNo)
                .put("startTime", startTime)
                .put("endTime", endTime)
                .put("pageNo", pageNo)
                .put("pageSize", pageSize);
        // type is optional: a null value leaves the key out of the request, while the other fields
        // are always put as given.
        if (type != null)
            paramsMap.put("type", type);
        HttpParams params = new HttpParams(paramsMap);
        mOkHttpEngine.postJson(ConfigUrl.GET_SALE_CLUE, params, TASK_CODE, mBaseNet);
    }
}
