/*
 * Lists modules by their isShow, moduleCode and moduleName, the same trio every MeCenterBean
 * section carries.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class MeCenterShowBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public String isShow;
        public String moduleCode;
        public String moduleName;
    }
}
