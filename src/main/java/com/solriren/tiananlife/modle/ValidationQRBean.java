/*
 * Keeps a private, read-only success flag and a public data string that any code may overwrite.
 */
package com.solriren.tiananlife.modle;

public class ValidationQRBean extends BaseBean {

    private boolean success;
    public String data;

    public boolean isSuccess() {
        return success;
    }
}
