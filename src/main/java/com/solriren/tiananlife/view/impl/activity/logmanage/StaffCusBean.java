/*
 * Response model for a customer list: a success flag, a message and a list of CusInfo entries,
 * each with a name, gender and phone string. The fields are private and only have getters, so
 * nothing in this code fills them.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class StaffCusBean extends BaseBean {

    private List<CusInfo> data;
    private String message;
    private boolean success;

    public List<CusInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class CusInfo {

        private String fullName;
        private String gender;
        private String phone;

        public String getFullName() {
            return fullName;
        }

        public String getGender() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }
    }
}
