/*
 * Carries a list of image strings, an imgType string and an int position.
 */
package com.solriren.tiananlife.modle.personalinfo;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class ImagePreviewBean extends BaseBean {
    public List<String> imgList;
    public String imgType;
    public int position;
}
