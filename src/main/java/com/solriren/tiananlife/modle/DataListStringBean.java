/*
 * Wraps a list of strings with a success flag but no message; a list that was never filled stays
 * null.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class DataListStringBean extends BaseBean {

    private List<String> data;
    private boolean success;

    public List<String> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
