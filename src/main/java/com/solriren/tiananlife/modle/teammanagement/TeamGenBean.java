/*
 * Models a response with a success flag and one DataBean whose only value is a generation string;
 * getData returns null until data is filled, so getGeneration needs a non-null data first.
 */
package com.solriren.tiananlife.modle.teammanagement;

import com.solriren.tiananlife.modle.BaseBean;

public class TeamGenBean extends BaseBean {

    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String generation;

        public String getGeneration() {
            return generation;
        }
    }
}
