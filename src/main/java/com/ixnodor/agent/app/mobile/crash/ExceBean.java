package com.ixnodor.agent.app.mobile.crash;

/**
 * A crash's stack text (lines joined with "||") and the first frame in the app's own code.
 * lineNum stays null when no such frame was found.
 */
public class ExceBean {
    private final StringBuilder printer = new StringBuilder();
    private String lineNum;
    private String userClassName;
    private String userMethodName;

    public StringBuilder getPrinter() {
        return printer;
    }

    public String getLineNum() {
        return lineNum;
    }

    public void setLineNum(String lineNum) {
        this.lineNum = lineNum;
    }

    public String getUserClassName() {
        return userClassName;
    }

    public void setUserClassName(String userClassName) {
        this.userClassName = userClassName;
    }

    public String getUserMethodName() {
        return userMethodName;
    }

    public void setUserMethodName(String userMethodName) {
        this.userMethodName = userMethodName;
    }
}
