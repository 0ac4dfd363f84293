/*
 * Holds a performance-summary reply whose data object pairs two snapshots, monthData and
 * seasonData. Each snapshot covers a period with start and end text and holds counts, premiums,
 * rates and human tallies. The outer class, DataBean and both snapshot classes keep public fields
 * and also offer getters and setters over them, so direct access and the accessors reach the same
 * storage. MonthData and SeasonData declare the same twenty fields and accessors, so a field added
 * or renamed in one must be mirrored in the other, or code that reads the month and the season
 * side by side will diverge.
 */
package com.solriren.tiananlife.modle.achievement;

import com.solriren.tiananlife.modle.BaseBean;

public class MonthSeasonBean  extends BaseBean {

    /**
     * code : 0
     * data : {"monthData":{"advanceHuman":"0","advanceNumber":"0","advancePremiums":"0.00","countHuman1":"","countHuman2":"","countHuman3":"","endTime":"2018-07-08","excellentHuman":"0","fyc":"0","insureNumber":"0","noAddFyc":"0","persistencyRate13":"0","persistencyRate25":"0","qualifiedHuman":"0","regularPremium":"0","standardPremium":"0","startTime":"2018-07-02","valuePremium":"0","writtenNumber":"0","writtenPremiums":"0.00"},"seasonData":{"advanceHuman":"0","advanceNumber":"0","advancePremiums":"0.00","countHuman1":"","countHuman2":"","countHuman3":"","endTime":"2018-07-08","excellentHuman":"0","fyc":"0","insureNumber":"30","noAddFyc":"30","persistencyRate13":"85.19","persistencyRate25":"42.86","qualifiedHuman":"0","regularPremium":"0.00","standardPremium":"15120","startTime":"2017-10-02","valuePremium":"0","writtenNumber":"0","writtenPremiums":"0.00"}}
     * limit : null
     * marker : null
     * message : 执行成功！
     * success : true
     * totals : 0
     */

    public String code;
    /**
     * message is free text that is never checked against success, so the two can disagree.
     */
    public String message;
    public boolean success;
    /**
     * Null until set, and getData().getMonthData() throws NullPointerException if either step is
     * null, so test each level.
     */
    public DataBean data;
    /**
     * totals is an int that defaults to 0. It is not tied to anything in data, which holds two
     * objects rather than a list.
     */
    public int totals;
    /**
     * limit and marker are Object. The sample shows null for both, and any other value keeps
     * whatever runtime type fills it, so check with instanceof before casting.
     */
    public Object limit;
    public Object marker;

    /**
     * The accessors here only read and write the public fields and add no checks, so a null passed
     * to a setter is stored as it is.
     */
    public  String getCode() {
        return code;
    }

    public  void setCode(String code) {
        this.code = code;
    }

    public  String getMessage() {
        return message;
    }

    public  void setMessage(String message) {
        this.message = message;
    }

    /**
     * Named isSuccess by the boolean getter convention. The field defaults to false, so an object
     * that is never filled reports failure.
     */
    public  boolean isSuccess() {
        return success;
    }

    public  void setSuccess(boolean success) {
        this.success = success;
    }

    public  DataBean getData() {
        return data;
    }

    public  void setData(DataBean data) {
        this.data = data;
    }

    public  int getTotals() {
        return totals;
    }

    public  void setTotals(int totals) {
        this.totals = totals;
    }

    public  Object getLimit() {
        return limit;
    }

    public  void setLimit(Object limit) {
        this.limit = limit;
    }

    public  Object getMarker() {
        return marker;
    }

    public  void setMarker(Object marker) {
        this.marker = marker;
    }

    /**
     * Groups the two snapshots, and either one can be null on its own, so code that shows one
     * period cannot assume the other exists.
     */
    public static class DataBean {
        /**
         * monthData : {"advanceHuman":"0","advanceNumber":"0","advancePremiums":"0.00","countHuman1":"","countHuman2":"","countHuman3":"","endTime":"2018-07-08","excellentHuman":"0","fyc":"0","insureNumber":"0","noAddFyc":"0","persistencyRate13":"0","persistencyRate25":"0","qualifiedHuman":"0","regularPremium":"0","standardPremium":"0","startTime":"2018-07-02","valuePremium":"0","writtenNumber":"0","writtenPremiums":"0.00"}
         * seasonData : {"advanceHuman":"0","advanceNumber":"0","advancePremiums":"0.00","countHuman1":"","countHuman2":"","countHuman3":"","endTime":"2018-07-08","excellentHuman":"0","fyc":"0","insureNumber":"30","noAddFyc":"30","persistencyRate13":"85.19","persistencyRate25":"42.86","qualifiedHuman":"0","regularPremium":"0.00","standardPremium":"15120","startTime":"2017-10-02","valuePremium":"0","writtenNumber":"0","writtenPremiums":"0.00"}
         */

        public MonthData monthData;
        public SeasonData seasonData;

        public  MonthData getMonthData() {
            return monthData;
        }

        public  void setMonthData(MonthData monthData) {
            this.monthData = monthData;
        }

        public  SeasonData getSeasonData() {
            return seasonData;
        }

        public  void setSeasonData(SeasonData seasonData) {
            this.seasonData = seasonData;
        }

        /**
         * Every value here is a String, whether it is numeric or not, so arithmetic needs parsing
         * first and comparisons must use equals. In the sample, countHuman1 to countHuman3 arrive
         * as empty strings.
         */
        public static class MonthData {
            /**
             * advanceHuman : 0
             * advanceNumber : 0
             * advancePremiums : 0.00
             * countHuman1 :
             * countHuman2 :
             * countHuman3 :
             * endTime : 2018-07-08
             * excellentHuman : 0
             * fyc : 0
             * insureNumber : 0
             * noAddFyc : 0
             * persistencyRate13 : 0
             * persistencyRate25 : 0
             * qualifiedHuman : 0
             * regularPremium : 0
             * standardPremium : 0
             * startTime : 2018-07-02
             * valuePremium : 0
             * writtenNumber : 0
             * writtenPremiums : 0.00
             */

            public String advanceHuman;
            public String advanceNumber;
            public String advancePremiums;
            /**
             * countHuman1 to countHuman3 may be empty, and Integer.parseInt("") throws
             * NumberFormatException, so test isEmpty before converting.
             */
            public String countHuman1;
            public String countHuman2;
            public String countHuman3;
            /**
             * startTime and endTime are plain text in year-month-day form in the sample.
             * String.compareTo orders them correctly only while that fixed-width form holds.
             */
            public String endTime;
            public String excellentHuman;
            /**
             * fyc and noAddFyc hold figures as text. In the season sample both read "30" and
             * Integer.parseInt gives 30, but a decimal such as "30.5" makes parseInt throw, so
             * Double or BigDecimal parsing covers both cases.
             */
            public String fyc;
            public String insureNumber;
            public String noAddFyc;
            /**
             * The rates carry two decimals, like "85.19", and Double.parseDouble("85.19") gives
             * 85.19.
             */
            public String persistencyRate13;
            public String persistencyRate25;
            public String qualifiedHuman;
            /**
             * regularPremium reads "0" in the month sample and "0.00" in the season sample, so
             * compare it numerically rather than as a string.
             */
            public String regularPremium;
            /**
             * standardPremium reads "15120" in the season sample, so int parsing works there. A
             * value above 2147483647 makes Integer.parseInt throw, so parse to long or BigDecimal
             * instead.
             */
            public String standardPremium;
            public String startTime;
            /**
             * valuePremium, writtenNumber and writtenPremiums follow the same text rule, and
             * writtenPremiums keeps two decimals like advancePremiums.
             */
            public String valuePremium;
            public String writtenNumber;
            public String writtenPremiums;

            /**
             * The accessors below are listed in a different order from the fields but cover all
             * twenty, with one getter and one setter each. Each one reads or writes its field with
             * no conversion.
             */
            public  String getAdvancePremiums() {
                return advancePremiums;
            }

            public  void setAdvancePremiums(String advancePremiums) {
                this.advancePremiums = advancePremiums;
            }

            public  String getAdvanceHuman() {
                return advanceHuman;
            }

            public  void setAdvanceHuman(String advanceHuman) {
                this.advanceHuman = advanceHuman;
            }

            public  String getAdvanceNumber() {
                return advanceNumber;
            }

            public  void setAdvanceNumber(String advanceNumber) {
                this.advanceNumber = advanceNumber;
            }

            public  String getWrittenPremiums() {
                return writtenPremiums;
            }

            public  void setWrittenPremiums(String writtenPremiums) {
                this.writtenPremiums = writtenPremiums;
            }

            public  String getWrittenNumber() {
                return writtenNumber;
            }

            public  void setWrittenNumber(String writtenNumber) {
                this.writtenNumber = writtenNumber;
            }

            public  String getValuePremium() {
                return valuePremium;
            }

            public  void setValuePremium(String valuePremium) {
                this.valuePremium = valuePremium;
            }

            public  String getQualifiedHuman() {
                return qualifiedHuman;
            }

            public  void setQualifiedHuman(String qualifiedHuman) {
                this.qualifiedHuman = qualifiedHuman;
            }

            public  String getExcellentHuman() {
                return excellentHuman;
            }

            public  void setExcellentHuman(String excellentHuman) {
                this.excellentHuman = excellentHuman;
            }

            public  String getFyc() {
                return fyc;
            }

            public  void setFyc(String fyc) {
                this.fyc = fyc;
            }

            public  String getNoAddFyc() {
                return noAddFyc;
            }

            public  void setNoAddFyc(String noAddFyc) {
                this.noAddFyc = noAddFyc;
            }

            /**
             * Returns the rate text as stored, or null if it was never set, so check for null and
             * empty before parsing.
             */
            public  String getPersistencyRate13() {
                return persistencyRate13;
            }

            public  void setPersistencyRate13(String persistencyRate13) {
                this.persistencyRate13 = persistencyRate13;
            }

            public  String getPersistencyRate25() {
                return persistencyRate25;
            }

            public  void setPersistencyRate25(String persistencyRate25) {
                this.persistencyRate25 = persistencyRate25;
            }

            public  String getStartTime() {
                return startTime;
            }

            public  void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public  String getEndTime() {
                return endTime;
            }

            public  void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public  String getCountHuman1() {
                return countHuman1;
            }

            public  void setCountHuman1(String countHuman1) {
                this.countHuman1 = countHuman1;
            }

            public  String getCountHuman2() {
                return countHuman2;
            }

            public  void setCountHuman2(String countHuman2) {
                this.countHuman2 = countHuman2;
            }

            public  String getCountHuman3() {
                return countHuman3;
            }

            public  void setCountHuman3(String countHuman3) {
                this.countHuman3 = countHuman3;
            }

            public  String getRegularPremium() {
                return regularPremium;
            }

            public  void setRegularPremium(String regularPremium) {
                this.regularPremium = regularPremium;
            }

            public  String getStandardPremium() {
                return standardPremium;
            }

            public  void setStandardPremium(String standardPremium) {
                this.standardPremium = standardPremium;
            }

            public  String getInsureNumber() {
                return insureNumber;
            }

            public  void setInsureNumber(String insureNumber) {
                this.insureNumber = insureNumber;
            }
        }

        /**
         * Mirrors MonthData field for field and accessor for accessor. Only the values differ, for
         * example insureNumber reads "30" in this sample and "0" in the month sample.
         */
        public static class SeasonData {
            /**
             * advanceHuman : 0
             * advanceNumber : 0
             * advancePremiums : 0.00
             * countHuman1 :
             * countHuman2 :
             * countHuman3 :
             * endTime : 2018-07-08
             * excellentHuman : 0
             * fyc : 0
             * insureNumber : 30
             * noAddFyc : 30
             * persistencyRate13 : 85.19
             * persistencyRate25 : 42.86
             * qualifiedHuman : 0
             * regularPremium : 0.00
             * standardPremium : 15120
             * startTime : 2017-10-02
             * valuePremium : 0
             * writtenNumber : 0
             * writtenPremiums : 0.00
             */

            public String advanceHuman;
            public String advanceNumber;
            public String advancePremiums;
            public String countHuman1;
            public String countHuman2;
            public String countHuman3;
            public String endTime;
            public String excellentHuman;
            public String fyc;
            /**
             * insureNumber and noAddFyc both read "30" in the sample but are separate fields, so
             * setting one leaves the other untouched.
             */
            public String insureNumber;
            public String noAddFyc;
            /**
             * Uses the same rate format as MonthData: "42.86" parses to 42.86, and an empty string
             * makes Double.parseDouble throw NumberFormatException.
             */
            public String persistencyRate13;
            public String persistencyRate25;
            public String qualifiedHuman;
            public String regularPremium;
            public String standardPremium;
            /**
             * Nothing ties startTime to endTime or to the MonthData span, so a setter accepts any
             * text, including an end that comes before the start.
             */
            public String startTime;
            public String valuePremium;
            public String writtenNumber;
            public String writtenPremiums;

            /**
             * The accessors match MonthData's in the same order and store or return each field as
             * given.
             */
            public  String getAdvancePremiums() {
                return advancePremiums;
            }

            public  void setAdvancePremiums(String advancePremiums) {
                this.advancePremiums = advancePremiums;
            }

            public  String getAdvanceHuman() {
                return advanceHuman;
            }

            public  void setAdvanceHuman(String advanceHuman) {
                this.advanceHuman = advanceHuman;
            }

            public  String getAdvanceNumber() {
                return advanceNumber;
            }

            public  void setAdvanceNumber(String advanceNumber) {
                this.advanceNumber = advanceNumber;
            }

            public  String getWrittenPremiums() {
                return writtenPremiums;
            }

            public  void setWrittenPremiums(String writtenPremiums) {
                this.writtenPremiums = writtenPremiums;
            }

            public  String getWrittenNumber() {
                return writtenNumber;
            }

            public  void setWrittenNumber(String writtenNumber) {
                this.writtenNumber = writtenNumber;
            }

            public  String getValuePremium() {
                return valuePremium;
            }

            public  void setValuePremium(String valuePremium) {
                this.valuePremium = valuePremium;
            }

            public  String getQualifiedHuman() {
                return qualifiedHuman;
            }

            public  void setQualifiedHuman(String qualifiedHuman) {
                this.qualifiedHuman = qualifiedHuman;
            }

            public  String getExcellentHuman() {
                return excellentHuman;
            }

            public  void setExcellentHuman(String excellentHuman) {
                this.excellentHuman = excellentHuman;
            }

            public  String getFyc() {
                return fyc;
            }

            public  void setFyc(String fyc) {
                this.fyc = fyc;
            }

            public  String getNoAddFyc() {
                return noAddFyc;
            }

            public  void setNoAddFyc(String noAddFyc) {
                this.noAddFyc = noAddFyc;
            }

            public  String getPersistencyRate13() {
                return persistencyRate13;
            }

            public  void setPersistencyRate13(String persistencyRate13) {
                this.persistencyRate13 = persistencyRate13;
            }

            public  String getPersistencyRate25() {
                return persistencyRate25;
            }

            public  void setPersistencyRate25(String persistencyRate25) {
                this.persistencyRate25 = persistencyRate25;
            }

            public  String getStartTime() {
                return startTime;
            }

            public  void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public  String getEndTime() {
                return endTime;
            }

            public  void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public  String getCountHuman1() {
                return countHuman1;
            }

            public  void setCountHuman1(String countHuman1) {
                this.countHuman1 = countHuman1;
            }

            public  String getCountHuman2() {
                return countHuman2;
            }

            public  void setCountHuman2(String countHuman2) {
                this.countHuman2 = countHuman2;
            }

            public  String getCountHuman3() {
                return countHuman3;
            }

            public  void setCountHuman3(String countHuman3) {
                this.countHuman3 = countHuman3;
            }

            public  String getRegularPremium() {
                return regularPremium;
            }

            public  void setRegularPremium(String regularPremium) {
                this.regularPremium = regularPremium;
            }

            public  String getStandardPremium() {
                return standardPremium;
            }

            public  void setStandardPremium(String standardPremium) {
                this.standardPremium = standardPremium;
            }

            /**
             * This is the last accessor pair. A new SeasonData field needs its getter and setter
             * here and the same in MonthData to keep both shapes aligned.
             */
            public  String getInsureNumber() {
                return insureNumber;
            }

            public  void setInsureNumber(String insureNumber) {
                this.insureNumber = insureNumber;
            }
        }
    }
}
