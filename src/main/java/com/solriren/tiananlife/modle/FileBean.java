/*
 * Mutable holder for a string array fileList, a fileUrl, an openWx string and a type, each with a
 * getter and a setter. The array getter and setter pass the same array reference through without
 * copying it, so changing the array's elements on either side is visible on both.
 */
package com.solriren.tiananlife.modle;

public class FileBean {

    private String[] fileList;
    private String fileUrl;
    private String openWx;
    private String type;

    public String[] getFileList() {
        return fileList;
    }

    public void setFileList(String[] fileList) {
        this.fileList = fileList;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getOpenWx() {
        return openWx;
    }

    public void setOpenWx(String openWx) {
        this.openWx = openWx;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
