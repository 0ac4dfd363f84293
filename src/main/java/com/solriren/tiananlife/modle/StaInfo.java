/*
 * Collects statistics settings in five text fields whose setters return this so calls can chain.
 * Four fields start as "" and staType starts as "0", so an object that is never set still yields
 * non-null values.
 */
package com.solriren.tiananlife.modle;

public class StaInfo{
    //统计配置
    private String moduleName = "";
    private String categoryName = "";
    private String contentId = "";
    private String agentCode = "";//经纪人代码
    /**
     * staType stays at "0" unless setStaType is called. It is text, so compare it with
     * "0".equals(getStaType()).
     */
    private String staType = "0";//默认为0

    public StaInfo() {
        super();
    }

    public String getModuleName() {
        return moduleName;
    }

    public StaInfo setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public StaInfo setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public String getContentId() {
        return contentId;
    }

    public StaInfo setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public StaInfo setAgentCode(String agentCode) {
        this.agentCode = agentCode;
        return this;
    }

    public String getStaType() {
        return staType;
    }

    /**
     * Returns this, so it can end a chain such as new StaInfo().setModuleName(m).setStaType("1").
     */
    public StaInfo setStaType(String staType) {
        this.staType = staType;
        return this;
    }
}
