/*
 * Collects six string fields for one record through setters only. No getters exist, so the values
 * cannot be read back through this class, and any field left unset stays null.
 */
package com.solriren.tiananlife.modle;

public class EasyRecBean {

    private String agentId;
    private String busiNo;
    private String recordType;
    private String source;
    private String subRecordType;
    private String type;

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setBusiNo(String busiNo) {
        this.busiNo = busiNo;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubRecordType(String subRecordType) {
        this.subRecordType = subRecordType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
