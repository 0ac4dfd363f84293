/*
 * Response bean whose data says only whether something exists; success has a getter, while data
 * and message are public fields.
 */
package com.solriren.tiananlife.modle;

public class BdgjOrgBean extends BaseBean {

    private boolean success;
    public DataBean data;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private boolean exist;

        public boolean isExist() {
            return exist;
        }
    }
}
