package com.solriren.tiananlife.modle.teammanagement;

/**
 * One row of the team structure tree. PARENTID "0" marks a top row, ISLEAF "1" a row without
 * children; isExpand is the row's open state in TreeAdapter.
 */
public class TreePoint {

    private String ID;
    private String AGENTCODE;
    private String NNAME;
    private String PARENTID;
    private String ISLEAF;
    private int DISPLAY_ORDER;
    private boolean isExpand;

    public TreePoint(String ID, String AGENTCODE, String NNAME, String PARENTID, String ISLEAF, int DISPLAY_ORDER) {
        this.ID = ID;
        this.AGENTCODE = AGENTCODE;
        this.NNAME = NNAME;
        this.PARENTID = PARENTID;
        this.ISLEAF = ISLEAF;
        this.DISPLAY_ORDER = DISPLAY_ORDER;
    }

    public String getID() {
        return ID;
    }

    public String getAGENTCODE() {
        return AGENTCODE;
    }

    public String getNNAME() {
        return NNAME;
    }

    public String getPARENTID() {
        return PARENTID;
    }

    public String getISLEAF() {
        return ISLEAF;
    }

    public int getDISPLAY_ORDER() {
        return DISPLAY_ORDER;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
