/*
 * Models a response listing selectable service-content options, each with an int id, a name and a
 * selected flag.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class PopupBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private int id;
        private String serviceContentName;
        /**
         * Starts false for every entry; setSelected is the only member in this class that touches
         * it, and it changes one entry without affecting the others.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getServiceContentName() {
            return serviceContentName;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
