/*
 * Models a family-member list response: a message, a success flag and a list of members, each with
 * birthday, code, full name, gender, relation, work and an other note, all as strings. birthdayStr
 * and relationStr hold text, not date or enum values, so any date or relation logic must parse
 * them.
 */
package com.solriren.tiananlife.modle.policy;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class FamilyBean extends BaseBean {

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

    /**
     * No setters: each member's fields keep whatever value they were filled with, or null.
     */
    public static class DataBean {

        private String birthdayStr;
        private String familyCode;
        private String fullName;
        private String gender;
        private String other;
        private String relationStr;
        private String work;

        public String getBirthdayStr() {
            return birthdayStr;
        }

        public String getFamilyCode() {
            return familyCode;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGender() {
            return gender;
        }

        public String getOther() {
            return other;
        }

        public String getRelationStr() {
            return relationStr;
        }

        public String getWork() {
            return work;
        }
    }
}
