/*
 * Collects share settings in six text fields that start as empty strings, so a getter returns ""
 * rather than null until its field is set. Each setter returns this, which lets calls chain, for
 * example new ShareInfo().setShareTitle(t).setShareUrl(u).
 */
package com.solriren.tiananlife.modle;

public class ShareInfo{
    //分享内容配置
    private String shareType = "";
    private String buttonType = "";
    private String shareTitle = "";
    private String shareDes = "";
    private String shareUrl = "";
    private String sharePic = "";

    public ShareInfo() {
        // super() runs Object's constructor, and the field initializers still run, so every field
        // starts as "".
        super();
    }

    public String getShareType() {
        return shareType;
    }

    /**
     * Passing null here replaces the empty default with null, which ends the rule that getters
     * never return null.
     */
    public ShareInfo setShareType(String shareType) {
        this.shareType = shareType;
        return this;
    }

    public String getButtonType() {
        return buttonType;
    }

    public ShareInfo setButtonType(String buttonType) {
        this.buttonType = buttonType;
        return this;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public ShareInfo setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public String getShareDes() {
        return shareDes;
    }

    public ShareInfo setShareDes(String shareDes) {
        this.shareDes = shareDes;
        return this;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ShareInfo setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public String getSharePic() {
        return sharePic;
    }

    public ShareInfo setSharePic(String sharePic) {
        this.sharePic = sharePic;
        return this;
    }

}
