/*
 * Holds a success flag, a message and one DataBean of 55 separately named values, every one a
 * String. Nothing in these classes parses, totals or checks the values. Each getter returns its
 * field as stored, or null when it was never set. Callers that need numbers must convert the text
 * themselves and handle null or empty entries.
 */
package com.solriren.tiananlife.modle.commission;

import com.solriren.tiananlife.modle.BaseBean;

public class CommissionInfo extends BaseBean {

    /**
     * Null when absent, so every DataBean getter call needs a null check on getData() first.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive, so it reads false when never set; it cannot tell an explicit failure from a
     * missing flag.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Fields and their getters both run in alphabetical order, with one getter per field under the
     * matching name. Keep that pairing when adding a value so that each new field can be read.
     */
    public static class DataBean {

        /**
         * All values are text, so "0", "" and null are three different states here. A caller that
         * treats all three as zero must test for each.
         */
        private String activitiesLiquidatedDamages;
        private String addedValueTax;
        private String additionalCommissionAdjust;
        /**
         * Stored apart from preTaxTotalAmount and the tax fields. The class never derives one from
         * the others, so the after-tax figure is only ever this text.
         */
        private String afterTaxAmount;
        private String afterTaxAmountWelfareFundsDeduction;
        private String afterTaxOtherAddFee;
        private String breedingPrize;
        private String businessDevelopAward;
        private String businessPromoteFee;
        private String businessPromoteFeeSent;
        private String businessPromoteFeeSentAfterTaxDeduction;
        private String careAnnuity;
        private String channelManagementFee;
        private String commissionAttached;
        /**
         * Kept as given; no method here sums the other fields into it.
         */
        private String commissionSumjd;
        private String continueYearCommsion;
        private String cxyj;
        private String departmentBusinessDevelopAward;
        private String departmentYearendBonus;
        private String directCommissionAdjust;
        private String directorCounsellingAllowance;
        /**
         * educationSurtax, localEducationalExpensesToAdd, urbanMaintenanceAndConstructionTax and
         * addedValueTax are stored as given; no rate or base is applied to them here.
         */
        private String educationSurtax;
        private String endowmentSubsidies;
        private String excellentDepartmentAchievementAward;
        private String excellentGroupAchievementAward;
        /**
         * firstYearCommsion and continueYearCommsion are two separate texts that are never
         * combined here, so the caller must build any total of both.
         */
        private String firstYearCommsion;
        private String groupBusinessDevelopAward;
        private String groupYearendBonus;
        private String humanDevelopAward;
        private String increaseDepartmentPrize;
        private String increaseMemberAward;
        private String individualIncomeTax;
        private String lifeTimeAchievementAward;
        private String localEducationalExpensesToAdd;
        private String memberPrize;
        private String organizationDevelopmentFee;
        private String organizationDevelopmentFeeSent;
        private String organizationDevelopmentFeeSentAfterTaxDeduction;
        private String otherAddPreTaxDeduction;
        private String partTimeLectureAllowance;
        private String peopleContinueToRateAward;
        private String personalAdjustmentProject;
        /**
         * Not checked against the items above: if each item were "100" and this were "150", all of
         * them come back unchanged.
         */
        private String preTaxTotalAmount;
        private String promotionDirector;
        private String qualityManagementAwardAndPunishment;
        private String quarterlySalesBonus;
        private String renewalAdjustmentToAdd;
        private String responsibilityAllowance;
        private String talentScoutAward;
        /**
         * tlDepartment, tlGroup and tlPerson are three independent strings, and nothing links them
         * to one another.
         */
        private String tlDepartment;
        private String tlGroup;
        private String tlPerson;
        private String txyj;
        private String urbanMaintenanceAndConstructionTax;
        private String waterProfitTax;

        /**
         * Returns the raw text. new BigDecimal(getActivitiesLiquidatedDamages()) throws
         * NullPointerException when the field is null and NumberFormatException for "".
         */
        public String getActivitiesLiquidatedDamages() {
            return activitiesLiquidatedDamages;
        }

        public String getAddedValueTax() {
            return addedValueTax;
        }

        public String getAdditionalCommissionAdjust() {
            return additionalCommissionAdjust;
        }

        /**
         * A value such as "1,200.00" makes new BigDecimal throw, because BigDecimal accepts no
         * grouping commas; strip them before parsing.
         */
        public String getAfterTaxAmount() {
            return afterTaxAmount;
        }

        public String getAfterTaxAmountWelfareFundsDeduction() {
            return afterTaxAmountWelfareFundsDeduction;
        }

        public String getAfterTaxOtherAddFee() {
            return afterTaxOtherAddFee;
        }

        public String getBreedingPrize() {
            return breedingPrize;
        }

        public String getBusinessDevelopAward() {
            return businessDevelopAward;
        }

        public String getBusinessPromoteFee() {
            return businessPromoteFee;
        }

        public String getBusinessPromoteFeeSent() {
            return businessPromoteFeeSent;
        }

        public String getBusinessPromoteFeeSentAfterTaxDeduction() {
            return businessPromoteFeeSentAfterTaxDeduction;
        }

        public String getCareAnnuity() {
            return careAnnuity;
        }

        public String getChannelManagementFee() {
            return channelManagementFee;
        }

        public String getCommissionAttached() {
            return commissionAttached;
        }

        public String getCommissionSumjd() {
            return commissionSumjd;
        }

        public String getContinueYearCommsion() {
            return continueYearCommsion;
        }

        public String getCxyj() {
            return cxyj;
        }

        public String getDepartmentBusinessDevelopAward() {
            return departmentBusinessDevelopAward;
        }

        public String getDepartmentYearendBonus() {
            return departmentYearendBonus;
        }

        public String getDirectCommissionAdjust() {
            return directCommissionAdjust;
        }

        public String getDirectorCounsellingAllowance() {
            return directorCounsellingAllowance;
        }

        public String getEducationSurtax() {
            return educationSurtax;
        }

        public String getEndowmentSubsidies() {
            return endowmentSubsidies;
        }

        public String getExcellentDepartmentAchievementAward() {
            return excellentDepartmentAchievementAward;
        }

        public String getExcellentGroupAchievementAward() {
            return excellentGroupAchievementAward;
        }

        public String getFirstYearCommsion() {
            return firstYearCommsion;
        }

        public String getGroupBusinessDevelopAward() {
            return groupBusinessDevelopAward;
        }

        public String getGroupYearendBonus() {
            return groupYearendBonus;
        }

        public String getHumanDevelopAward() {
            return humanDevelopAward;
        }

        public String getIncreaseDepartmentPrize() {
            return increaseDepartmentPrize;
        }

        public String getIncreaseMemberAward() {
            return increaseMemberAward;
        }

        public String getIndividualIncomeTax() {
            return individualIncomeTax;
        }

        public String getLifeTimeAchievementAward() {
            return lifeTimeAchievementAward;
        }

        public String getLocalEducationalExpensesToAdd() {
            return localEducationalExpensesToAdd;
        }

        public String getMemberPrize() {
            return memberPrize;
        }

        public String getOrganizationDevelopmentFee() {
            return organizationDevelopmentFee;
        }

        public String getOrganizationDevelopmentFeeSent() {
            return organizationDevelopmentFeeSent;
        }

        public String getOrganizationDevelopmentFeeSentAfterTaxDeduction() {
            return organizationDevelopmentFeeSentAfterTaxDeduction;
        }

        public String getOtherAddPreTaxDeduction() {
            return otherAddPreTaxDeduction;
        }

        public String getPartTimeLectureAllowance() {
            return partTimeLectureAllowance;
        }

        public String getPeopleContinueToRateAward() {
            return peopleContinueToRateAward;
        }

        public String getPersonalAdjustmentProject() {
            return personalAdjustmentProject;
        }

        /**
         * Parsing these amounts as double loses exactness, since 0.1 + 0.2 gives
         * 0.30000000000000004. BigDecimal keeps sums of these texts exact.
         */
        public String getPreTaxTotalAmount() {
            return preTaxTotalAmount;
        }

        public String getPromotionDirector() {
            return promotionDirector;
        }

        public String getQualityManagementAwardAndPunishment() {
            return qualityManagementAwardAndPunishment;
        }

        public String getQuarterlySalesBonus() {
            return quarterlySalesBonus;
        }

        public String getRenewalAdjustmentToAdd() {
            return renewalAdjustmentToAdd;
        }

        public String getResponsibilityAllowance() {
            return responsibilityAllowance;
        }

        public String getTalentScoutAward() {
            return talentScoutAward;
        }

        public String getTlDepartment() {
            return tlDepartment;
        }

        public String getTlGroup() {
            return tlGroup;
        }

        public String getTlPerson() {
            return tlPerson;
        }

        public String getTxyj() {
            return txyj;
        }

        public String getUrbanMaintenanceAndConstructionTax() {
            return urbanMaintenanceAndConstructionTax;
        }

        /**
         * Last of the 55 getters. The class offers no bulk accessor, so code that lists every item
         * must call each getter by name.
         */
        public String getWaterProfitTax() {
            return waterProfitTax;
        }
    }
}
