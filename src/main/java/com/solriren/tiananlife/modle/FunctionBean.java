/*
 * Fixes code, image and name in a constructor and then only reads them back through getters, since
 * no setters exist. The four-argument constructor delegates to the three-argument one, so both
 * leave the same field values.
 */
package com.solriren.tiananlife.modle;

/**
 * A built-in function entry (code, icon resource, name) from FunctionUtil's tables.
 */
public class FunctionBean {

    private String code;
    private int image;
    private String name;

    public FunctionBean(String code, int image, String name) {
        this.code = code;
        this.image = image;
        this.name = name;
    }

    public FunctionBean(String code, int image, String name, Class clazz) {
        this(code, image, name);
    }

    public String getCode() {
        return code;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
