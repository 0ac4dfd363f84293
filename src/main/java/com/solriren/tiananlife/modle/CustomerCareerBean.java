/*
 * Holds a two-level job catalogue: the response lists categories, and each DataBean names one
 * category and holds its JobBean entries of code and name. All fields are read through getters
 * only; a missing list stays null rather than empty, so iterating it needs a null check first.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class CustomerCareerBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String jobCateName;
        private List<JobBean> job;

        public String getJobCateName() {
            return jobCateName;
        }

        public List<JobBean> getJob() {
            return job;
        }

        public static class JobBean {

            private String jobCode;
            private String jobName;

            public String getJobCode() {
                return jobCode;
            }

            public String getJobName() {
                return jobName;
            }
        }
    }
}
