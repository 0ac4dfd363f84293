/*
 * Uses object and result where other responses use data and success. Both InfoBean lists share one
 * element type, and its int fields read 0 when unset, which cannot be told apart from a real zero.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class HomeInfoBean extends BaseBean {

    public DataBean object;
    public boolean result;

    public static class DataBean {

        public List<InfoBean> contentInfoDTOS;
        public List<InfoBean> rollContentInfoDTOS;

        public static class InfoBean {

            public String contentTitle;
            public int forwardCount;
            public int id;
            public String picUrl;
            public String shelvesTime;
            public int watchCount;
        }
    }
}
