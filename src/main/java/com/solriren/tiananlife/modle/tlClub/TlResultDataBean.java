/*
 * Holds one parsed reply for the club view: a top-level status (code, message, success, totals)
 * and a DataBean payload that groups a branch summary, a group summary, a list of monthly VIP rows
 * and the agent's personal info. Every nested class is a non-static inner class, so creating one
 * with new needs an enclosing TlResultDataBean instance. All figures inside the payload are kept
 * as Strings, so any arithmetic or comparison needs parsing first, and a missing value stays null
 * rather than zero.
 */
package com.solriren.tiananlife.modle.tlClub;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

/**
 * Plain holder whose getters and setters only read and write the matching field. Nothing is
 * validated or derived, and a fresh instance has null strings and null data.
 */
public class TlResultDataBean extends BaseBean {

    private String code;
    private String message;
    /**
     * Left at the Java default of false until something calls setSuccess, so a bean that was never
     * filled reads as a failed reply.
     */
    private boolean success;
    /**
     * Defaults to 0 when never set. It is not tied to the size of the TLvip list or to any other
     * field here.
     */
    private int totals;
    /**
     * Null until setData is called, so callers must check it before reaching the nested summaries.
     */
    private DataBean data;
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
    public int getTotals() {
        return totals;
    }
    public void setTotals(int totals) {
        this.totals = totals;
    }
    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Branch-level summary with four text fields. It has the same field names as TlGroup but is a
     * separate type, so a value of one cannot be assigned to the other.
     */
    public class TlBranch{
        private String writtenPremiums;
        private String persistencyRate25;
        private String persistencyRate13;
        private String qualifiedHuman;

        public String getWrittenPremiums() {
            return writtenPremiums;
        }

        public void setWrittenPremiums(String writtenPremiums) {
            this.writtenPremiums = writtenPremiums;
        }

        public String getPersistencyRate25() {
            return persistencyRate25;
        }

        public void setPersistencyRate25(String persistencyRate25) {
            this.persistencyRate25 = persistencyRate25;
        }

        public String getPersistencyRate13() {
            return persistencyRate13;
        }

        public void setPersistencyRate13(String persistencyRate13) {
            this.persistencyRate13 = persistencyRate13;
        }

        public String getQualifiedHuman() {
            return qualifiedHuman;
        }

        public void setQualifiedHuman(String qualifiedHuman) {
            this.qualifiedHuman = qualifiedHuman;
        }
    }

    /**
     * Group-level summary with the same four text fields as TlBranch. It is kept as its own type
     * so DataBean can hold both summaries side by side.
     */
    public class TlGroup{
        private String writtenPremiums;
        private String persistencyRate25;
        private String persistencyRate13;
        private String qualifiedHuman;

        public String getWrittenPremiums() {
            return writtenPremiums;
        }

        public void setWrittenPremiums(String writtenPremiums) {
            this.writtenPremiums = writtenPremiums;
        }

        public String getPersistencyRate25() {
            return persistencyRate25;
        }

        public void setPersistencyRate25(String persistencyRate25) {
            this.persistencyRate25 = persistencyRate25;
        }

        public String getPersistencyRate13() {
            return persistencyRate13;
        }

        public void setPersistencyRate13(String persistencyRate13) {
            this.persistencyRate13 = persistencyRate13;
        }

        public String getQualifiedHuman() {
            return qualifiedHuman;
        }

        public void setQualifiedHuman(String qualifiedHuman) {
            this.qualifiedHuman = qualifiedHuman;
        }
    }

    /**
     * One row of the TLvip list. Every value, including month and the day count, is a String as
     * received, so sorting by month or summing fyc needs parsing first.
     */
    public class TlVip{
        private String month;
        private String fyc;
        private String writtenNumber;
        private String persistencyRate13;
        private String persistencyRate25;
        private String attendanceDays;
        private String fyc2000;
        private String writtenNumber2;
        private String fyc3000;

        public String getAttendanceDays() {
            return attendanceDays;
        }

        public void setAttendanceDays(String attendanceDays) {
            this.attendanceDays = attendanceDays;
        }

        public String getFyc() {
            return fyc;
        }

        public void setFyc(String fyc) {
            this.fyc = fyc;
        }

        public String getFyc2000() {
            return fyc2000;
        }

        public void setFyc2000(String fyc2000) {
            this.fyc2000 = fyc2000;
        }

        public String getFyc3000() {
            return fyc3000;
        }

        public void setFyc3000(String fyc3000) {
            this.fyc3000 = fyc3000;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getPersistencyRate13() {
            return persistencyRate13;
        }

        public void setPersistencyRate13(String persistencyRate13) {
            this.persistencyRate13 = persistencyRate13;
        }

        public String getPersistencyRate25() {
            return persistencyRate25;
        }

        public void setPersistencyRate25(String persistencyRate25) {
            this.persistencyRate25 = persistencyRate25;
        }

        public String getWrittenNumber() {
            return writtenNumber;
        }

        public void setWrittenNumber(String writtenNumber) {
            this.writtenNumber = writtenNumber;
        }

        public String getWrittenNumber2() {
            return writtenNumber2;
        }

        public void setWrittenNumber2(String writtenNumber2) {
            this.writtenNumber2 = writtenNumber2;
        }
    }

    /**
     * Agent profile block with three text fields. Note that the grade is exposed under different
     * names for the field and for the accessors.
     */
    public class PersonalInfo{
        private String gradeName;
        private String humans;
        private String starLevel;

        /**
         * Returns the gradeName field. A tool that binds by getter name sees the property
         * agentGrade, while one that binds by field name sees gradeName.
         */
        public String getAgentGrade() {
            return gradeName;
        }

        /**
         * Writes into gradeName, not into a field called agentGrade. Code that fills the bean by
         * field name must use the key gradeName for this value to arrive.
         */
        public void setAgentGrade(String agentGrade) {
            this.gradeName = agentGrade;
        }

        public String getHumans() {
            return humans;
        }

        public void setHumans(String humans) {
            this.humans = humans;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }
    }

    /**
     * Payload root reached through getData. Each of its four parts may be null on its own, and the
     * getters return them without any defaulting.
     */
    public class DataBean {

        /**
         * Field and accessor names keep the mixed-case TL prefix, giving getTLbranch and
         * setTLbranch. Renaming either changes the property name that name-based binding relies
         * on.
         */
        private TlBranch TLbranch;
        private TlGroup TLgroup;
        /**
         * Holds the list reference exactly as passed to setTLvip, with no copy made and null
         * allowed.
         */
        private List<TlVip> TLvip;
        private PersonalInfo personalInfoVO;

        public TlBranch getTLbranch() {
            return TLbranch;
        }

        public void setTLbranch(TlBranch TLbranch) {
            this.TLbranch = TLbranch;
        }

        public TlGroup getTLgroup() {
            return TLgroup;
        }

        public void setTLgroup(TlGroup TLgroup) {
            this.TLgroup = TLgroup;
        }

        public List<TlVip> getTLvip() {
            return TLvip;
        }

        public void setTLvip(List<TlVip> TLvip) {
            this.TLvip = TLvip;
        }

        public PersonalInfo getPersonalInfoVO() {
            return personalInfoVO;
        }

        public void setPersonalInfoVO(PersonalInfo personalInfoVO) {
            this.personalInfoVO = personalInfoVO;
        }
    }

}
