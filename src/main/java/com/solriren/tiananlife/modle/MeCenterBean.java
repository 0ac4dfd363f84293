/*
 * Describes six module sections. Each carries the isShow, moduleCode and moduleName trio that
 * MeCenterShowBean.DataBean holds alone, plus data of its own, such as grid icons, carousel-style
 * entries, order counts and policy counts. All fields are public and have no accessors, so a
 * section that was never assigned stays null and must be checked before use.
 */
package com.solriren.tiananlife.modle;

import com.solriren.tiananlife.modle.icon.GridViewIcon;

import java.util.List;

public class MeCenterBean extends BaseBean {

    public DataBean data;
    public String message;
    public boolean success;

    public static class DataBean {

        public PolicyCustodyBean baoDanTuoGuan;
        public CommonBean changYongGongNeng;
        public LbtBean lunBoTu;
        public OrderBean woDeDingDan;
        public AchieveBean woDeYeJi;
        public AgencyBean yeWuDaiBan;

        public static class AchieveBean {

            public String fyc;
            public String isShow;
            public String moduleCode;
            public String moduleName;
            public String standardPremium;
        }

        public static class AgencyBean {

            public String isShow;
            public String moduleCode;
            public String moduleName;
        }

        public static class CommonBean {

            public List<GridViewIcon> commonFunctionsList;
            public String isShow;
            public String moduleCode;
            public String moduleName;
        }

        public static class LbtBean {

            /**
             * Each LbtActBean pairs an image (imageName, imageUrl) with a jump target (jumpTitle,
             * jumpUrl). An unassigned list is null, not empty, so iterate only after a null check.
             */
            public List<LbtActBean> activityEntranceList;
            public String isShow;
            public String moduleCode;
            public String moduleName;

            public static class LbtActBean {

                public String imageName;
                public String imageUrl;
                public String jumpTitle;
                public String jumpUrl;
            }
        }

        public static class OrderBean {

            public String isShow;
            public String moduleCode;
            public String moduleName;
            public String notInsured;
            public String toBeSubmitted;
        }

        public static class PolicyCustodyBean {

            public String familyNumber;
            public String isShow;
            public String memberNumber;
            public String moduleCode;
            public String moduleName;
            public String policyNumber;
        }
    }
}
