/*
 * Uses HomePageBean.DataBean.LBT as its list element, so banner entries here share that class's
 * fields exactly.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class HomeBannerBean extends BaseBean {

    public List<HomePageBean.DataBean.LBT> data;
    public boolean success;
}
