/*
 * Adds no behaviour: it passes everything to SvcVerifyGxRvAdapter. Its listener interface only
 * narrows the type that callers implement.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Activity;

import java.util.List;

/**
 * 服务审核列表（续期/收展渠道），数据和条目与 SvcVerifyGxRvAdapter 相同。
 */
public class SvcVerifyXqRvAdapter extends SvcVerifyGxRvAdapter {

    public SvcVerifyXqRvAdapter(Activity activity, List<SvcVerifyGxBean.DataBean> data, IRvClickListener rvClickListener) {
        super(activity, data, rvClickListener);
    }

    public interface IRvClickListener extends SvcVerifyGxRvAdapter.IRvClickListener {
    }
}
