package com.solriren.tiananlife.modle;

import java.io.File;

/**
 * A picture uploaded for feedback: the server's key and url from the upload answer, and the local
 * file it came from.
 */
public class ImgBean {

    public File imgFile;
    public String imgPath;
    public String key;
    public String url;

    public ImgBean(UpImgBean bean) {
        this.key = bean.data.key;
        this.url = bean.data.url;
    }
}
