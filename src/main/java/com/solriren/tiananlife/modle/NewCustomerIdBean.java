/*
 * Mutable holder for one response: an outer object with a string code, a message, a success flag,
 * two int counters and a marker string, plus one nested DataBean that carries a long list of
 * customer fields. Every member is a getter or setter that reads or writes one field with no
 * check, conversion or copy, so each value comes back exactly as it was stored, including null.
 * Nothing ties fields together: success is not derived from code, and fullName is not built from
 * firstName, midName and lastName. Callers may fill the outer bean and its DataBean in any order,
 * and reading a field before it is set yields the Java default of null, false or 0. Most customer
 * fields are typed Object, so a reader has to test the runtime type before casting.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

/**
 * Outer envelope whose own state is the seven private fields below, alongside whatever it inherits
 * from BaseBean; none of its methods touch inherited members.
 */
public class NewCustomerIdBean extends BaseBean {

    /**
     * Held as a String, so a caller matching a particular code must use equals rather than ==, and
     * must allow for null when the code was never set.
     */
    private String code;
    private String message;
    /**
     * Primitive boolean defaulting to false, so a freshly built bean reads as unsuccessful until
     * setSuccess(true) is called; no code here updates it from code or message.
     */
    private boolean success;
    /**
     * totals and limit are primitive ints, so they can never be null: an unset value reads as 0
     * and cannot be told apart from an explicit 0.
     */
    private int totals;
    private int limit;
    /**
     * Free-form string kept exactly as set; null until setMarker is called.
     */
    private String marker;
    /**
     * Null until setData is called, so a chain such as getData().getCustomerId() throws
     * NullPointerException on a bean whose data was never filled; check getData() for null first.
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

    /**
     * Boolean getter uses the is prefix rather than get, following the JavaBeans naming convention
     * for boolean properties.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotals() {
        return totals;
    }

    /**
     * Accepts any int, including negatives, and nothing compares it with limit; for example
     * setTotals(-1) followed by getTotals() returns -1 unchanged.
     */
    public void setTotals(int totals) {
        this.totals = totals;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Stored as given with no bounds check; a limit of 0 is accepted and reads back as 0.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference rather than a copy, so later changes made to the same DataBean through
     * another reference show up through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it is created as new NewCustomerIdBean.DataBean() with no outer
     * instance, and it holds no link back to the envelope that contains it.
     */
    public static class DataBean {

        /**
         * Fields declared as Object accept a value of any type; a getter returns it as Object, so
         * a caller that expects text must test instanceof String before casting, or a
         * ClassCastException follows at run time.
         */
        private Object accidentStatus;
        private Object addressId;
        private Object aliasName;
        private Object aliveStatus;
        private Object areaType;
        private Object bankruptcyOrderDate;
        private Object bankruptcyOrderNo;
        private Object bankruptcyStatus;
        private Object birthday;
        private Object birthdayValid;
        private Object blacklistCause;
        private Object blacklistCode;
        private Object bp;
        private Object bumiIndi;
        private Object certiCode;
        private Object certiType;
        private Object childCount;
        private Object claimIndi;
        private Object countryCode;
        private Object cpfAccountNo;
        private Object custGrade;
        /**
         * Unlike most neighbouring fields, the customer id is typed String, so it can be read
         * without a cast; it is still null until setCustomerId runs.
         */
        private String customerId;
        private Object dataLevel;
        private Object deathTime;
        private Object dischargeDate;
        private Object drivingLicence;
        private Object easiCashIndi;
        private Object educationId;
        private Object emValue;
        private Object email;
        private Object email1UseIndi;
        private Object email2;
        private Object email2UseIndi;
        private Object empId;
        private Object employed;
        private Object fax;
        private Object firstName;
        private Object focusType;
        private Object gender;
        private Object height;
        private Object homeTel;
        private Object homeplace;
        private Object honorTitle;
        private Object householder;
        private Object income;
        private Object incomeSource;
        private Object industryId;
        private Object insertTime;
        private Object insertTimestamp;
        private Object insertedBy;
        private Object insuredStatus;
        private Object isEconnectUser;
        private Object job1;
        private Object job2;
        private Object jobCateId;
        private Object jobCateId2;
        private Object jobCom;
        private Object jobCompany;
        private Object jobKind;
        private Object langId;
        private Object lastName;
        private Object marriageId;
        private Object mediClaimIndi;
        private Object mergedId;
        private Object midName;
        private Object mobile;
        private Object nationCode;
        private Object nationality;
        private Object officeTel;
        private Object officeTelExt;
        private Object operatorDeptId;
        private Object operatorId;
        private Object oriCertiCode;
        private Object prIndi;
        private Object previousIdNumber;
        private Object proofAge;
        private Object recorderId;
        private Object religionCode;
        private Object retired;
        private Object riskLevel;
        private Object smoking;
        private Object specialTag1;
        private Object ssCode;
        private Object status;
        private Object suspend;
        private Object suspendChgId;
        private Object title;
        private Object updateStatusDate;
        private Object updateTime;
        private Object updateTimestamp;
        private Object updatedBy;
        private Object updaterId;
        private Object vipIndi;
        private Object weight;
        /**
         * From here down to myPolicyExtraVO, apart from the list, fields are typed String rather
         * than Object, so their getters can be used as text directly.
         */
        private String isActive;
        private String label;
        private String agentSource;
        private String agentCode;
        private String category;
        private String policyCode;
        private String customerLevel;
        private String testReview;
        private String thridPartyId;
        private String fullName;
        /**
         * age is text, not a number: a caller who needs arithmetic must parse it, for example
         * Integer.parseInt("35") gives 35, while null or an empty string makes parseInt throw
         * NumberFormatException.
         */
        private String age;
        /**
         * birthDayStr and birthday are separate fields with separate setters, so setting one
         * leaves the other unchanged; no code here keeps them consistent.
         */
        private String birthDayStr;
        /**
         * The list is held by reference and is null until set; it is neither created empty nor
         * copied.
         */
        private List<String> insuranceAlls;
        /**
         * Held as a plain String, so any structure inside it is for the caller to parse.
         */
        private String myPolicyExtraVO;
        /**
         * The fields from here to the end of the list are typed Object again and follow the same
         * casting rule as the earlier ones.
         */
        private Object socialInsuIndi;
        private Object policyNumber;
        private Object yearPayInsurance;
        private Object protectionType;
        private Object isMedical;
        private Object serviceTimes;
        private Object nearlyService;
        private Object politicalId;
        private Object otherIncomeIndi;


        /**
         * Returns the stored Object, which is null until setOtherIncomeIndi runs.
         */
        public Object getOtherIncomeIndi() {
            return otherIncomeIndi;
        }

        public void setOtherIncomeIndi(Object otherIncomeIndi) {
            this.otherIncomeIndi = otherIncomeIndi;
        }

        /**
         * Returns only what setFullName stored; it is not assembled from firstName, midName or
         * lastName, so those can disagree with it.
         */
        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public Object getPoliticalId() {
            return politicalId;
        }

        public void setPoliticalId(Object politicalId) {
            this.politicalId = politicalId;
        }

        /**
         * riskLevel is an Object, so an ordered comparison needs the caller to cast it to a
         * concrete type first.
         */
        public Object getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(Object riskLevel) {
            this.riskLevel = riskLevel;
        }

        public Object getJobCompany() {
            return jobCompany;
        }

        public void setJobCompany(Object jobCompany) {
            this.jobCompany = jobCompany;
        }

        public Object getIncomeSource() {
            return incomeSource;
        }

        public void setIncomeSource(Object incomeSource) {
            this.incomeSource = incomeSource;
        }

        public Object getSocialInsuIndi() {
            return socialInsuIndi;
        }

        public void setSocialInsuIndi(Object socialInsuIndi) {
            this.socialInsuIndi = socialInsuIndi;
        }

        public Object getAreaType() {
            return areaType;
        }

        public void setAreaType(Object areaType) {
            this.areaType = areaType;
        }

        /**
         * Returns the raw string given to setAge; no age is computed from birthday or birthDayStr.
         */
        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * policyNumber is an Object while policyCode further down is a String; each has its own
         * setter, and the two are never synchronised.
         */
        public Object getPolicyNumber() {
            return policyNumber;
        }

        public void setPolicyNumber(Object policyNumber) {
            this.policyNumber = policyNumber;
        }

        public Object getYearPayInsurance() {
            return yearPayInsurance;
        }

        public void setYearPayInsurance(Object yearPayInsurance) {
            this.yearPayInsurance = yearPayInsurance;
        }

        public Object getProtectionType() {
            return protectionType;
        }

        public void setProtectionType(Object protectionType) {
            this.protectionType = protectionType;
        }

        public Object getIsMedical() {
            return isMedical;
        }

        public void setIsMedical(Object isMedical) {
            this.isMedical = isMedical;
        }

        public Object getServiceTimes() {
            return serviceTimes;
        }

        public void setServiceTimes(Object serviceTimes) {
            this.serviceTimes = serviceTimes;
        }

        public Object getNearlyService() {
            return nearlyService;
        }

        public void setNearlyService(Object nearlyService) {
            this.nearlyService = nearlyService;
        }

        /**
         * Returns the String set by setPolicyCode, independent of the Object held in policyNumber.
         */
        public String getPolicyCode() {
            return policyCode;
        }

        public void setPolicyCode(String policyCode) {
            this.policyCode = policyCode;
        }

        /**
         * Returns the text stored by setBirthDayStr; the Object returned by getBirthday is a
         * separate value.
         */
        public String getBirthDayStr() {
            return birthDayStr;
        }

        public void setBirthDayStr(String birthDayStr) {
            this.birthDayStr = birthDayStr;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public String getTestReview() {
            return testReview;
        }

        public void setTestReview(String testReview) {
            this.testReview = testReview;
        }

        public String getThridPartyId() {
            return thridPartyId;
        }

        public void setThridPartyId(String thridPartyId) {
            this.thridPartyId = thridPartyId;
        }

        /**
         * Returns the very list instance that was stored, so adding to or removing from it changes
         * this bean's content too; it may be null.
         */
        public List<String> getInsuranceAlls() {
            return insuranceAlls;
        }

        /**
         * Keeps the caller's list rather than a copy, and accepts null; later changes the caller
         * makes to that list remain visible through getInsuranceAlls.
         */
        public void setInsuranceAlls(List<String> insuranceAlls) {
            this.insuranceAlls = insuranceAlls;
        }

        public String getAgentSource() {
            return agentSource;
        }

        public void setAgentSource(String agentSource) {
            this.agentSource = agentSource;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        /**
         * The value is text; reading it as an object requires parsing by the caller.
         */
        public String getMyPolicyExtraVO() {
            return myPolicyExtraVO;
        }

        public void setMyPolicyExtraVO(String myPolicyExtraVO) {
            this.myPolicyExtraVO = myPolicyExtraVO;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * Returns the String id exactly as stored, with no trimming or validation; mergedId, empId
         * and the other id fields are Object and are not derived from it.
         */
        public String getCustomerId() {
            return customerId;
        }

        /**
         * Any string, including null or an empty string, is stored as given.
         */
        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * gender is an Object; the type and meaning of its value depend entirely on what the
         * caller stored.
         */
        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        /**
         * Returns an Object, so a caller wanting a date must check its runtime type; it is
         * independent of birthDayStr.
         */
        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getCertiType() {
            return certiType;
        }

        public void setCertiType(Object certiType) {
            this.certiType = certiType;
        }

        /**
         * certiCode and certiType are separate Object fields with independent setters; setting one
         * does not check or change the other.
         */
        public Object getCertiCode() {
            return certiCode;
        }

        public void setCertiCode(Object certiCode) {
            this.certiCode = certiCode;
        }

        public Object getMarriageId() {
            return marriageId;
        }

        public void setMarriageId(Object marriageId) {
            this.marriageId = marriageId;
        }

        public Object getEducationId() {
            return educationId;
        }

        public void setEducationId(Object educationId) {
            this.educationId = educationId;
        }

        public Object getJobCom() {
            return jobCom;
        }

        public void setJobCom(Object jobCom) {
            this.jobCom = jobCom;
        }

        /**
         * height and weight are Objects, so any numeric use such as a ratio of the two needs the
         * caller to cast or convert both first.
         */
        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public Object getWeight() {
            return weight;
        }

        public void setWeight(Object weight) {
            this.weight = weight;
        }

        /**
         * email and email2 are stored separately, each with its own companion use-indicator field;
         * none of these setters reads or changes the others.
         */
        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getIncome() {
            return income;
        }

        public void setIncome(Object income) {
            this.income = income;
        }

        public Object getJob1() {
            return job1;
        }

        public void setJob1(Object job1) {
            this.job1 = job1;
        }

        public Object getJob2() {
            return job2;
        }

        public void setJob2(Object job2) {
            this.job2 = job2;
        }

        public Object getJobCateId() {
            return jobCateId;
        }

        public void setJobCateId(Object jobCateId) {
            this.jobCateId = jobCateId;
        }

        public Object getNationality() {
            return nationality;
        }

        public void setNationality(Object nationality) {
            this.nationality = nationality;
        }

        public Object getJobKind() {
            return jobKind;
        }

        public void setJobKind(Object jobKind) {
            this.jobKind = jobKind;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getSmoking() {
            return smoking;
        }

        public void setSmoking(Object smoking) {
            this.smoking = smoking;
        }

        /**
         * insertTime and insertTimestamp are two independent fields; no code here keeps them in
         * step.
         */
        public Object getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(Object insertTime) {
            this.insertTime = insertTime;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getDeathTime() {
            return deathTime;
        }

        public void setDeathTime(Object deathTime) {
            this.deathTime = deathTime;
        }

        public Object getJobCateId2() {
            return jobCateId2;
        }

        public void setJobCateId2(Object jobCateId2) {
            this.jobCateId2 = jobCateId2;
        }

        public Object getBp() {
            return bp;
        }

        public void setBp(Object bp) {
            this.bp = bp;
        }

        public Object getDrivingLicence() {
            return drivingLicence;
        }

        public void setDrivingLicence(Object drivingLicence) {
            this.drivingLicence = drivingLicence;
        }

        public Object getSsCode() {
            return ssCode;
        }

        public void setSsCode(Object ssCode) {
            this.ssCode = ssCode;
        }

        public Object getRetired() {
            return retired;
        }

        public void setRetired(Object retired) {
            this.retired = retired;
        }

        public Object getLangId() {
            return langId;
        }

        public void setLangId(Object langId) {
            this.langId = langId;
        }

        public Object getHomeplace() {
            return homeplace;
        }

        public void setHomeplace(Object homeplace) {
            this.homeplace = homeplace;
        }

        public Object getNationCode() {
            return nationCode;
        }

        public void setNationCode(Object nationCode) {
            this.nationCode = nationCode;
        }

        public Object getAccidentStatus() {
            return accidentStatus;
        }

        public void setAccidentStatus(Object accidentStatus) {
            this.accidentStatus = accidentStatus;
        }

        /**
         * updateTime, updateTimestamp and updateStatusDate are independent fields; setting one
         * leaves the others as they were.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getHouseholder() {
            return householder;
        }

        public void setHouseholder(Object householder) {
            this.householder = householder;
        }

        public Object getHonorTitle() {
            return honorTitle;
        }

        public void setHonorTitle(Object honorTitle) {
            this.honorTitle = honorTitle;
        }

        public Object getCustGrade() {
            return custGrade;
        }

        public void setCustGrade(Object custGrade) {
            this.custGrade = custGrade;
        }

        /**
         * oriCertiCode is held separately from certiCode, so setting one never changes the other.
         */
        public Object getOriCertiCode() {
            return oriCertiCode;
        }

        public void setOriCertiCode(Object oriCertiCode) {
            this.oriCertiCode = oriCertiCode;
        }

        public Object getFocusType() {
            return focusType;
        }

        public void setFocusType(Object focusType) {
            this.focusType = focusType;
        }

        public Object getEmployed() {
            return employed;
        }

        public void setEmployed(Object employed) {
            this.employed = employed;
        }

        public Object getEmpId() {
            return empId;
        }

        public void setEmpId(Object empId) {
            this.empId = empId;
        }

        public Object getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(Object countryCode) {
            this.countryCode = countryCode;
        }

        public Object getBlacklistCause() {
            return blacklistCause;
        }

        public void setBlacklistCause(Object blacklistCause) {
            this.blacklistCause = blacklistCause;
        }

        public Object getEmail2() {
            return email2;
        }

        public void setEmail2(Object email2) {
            this.email2 = email2;
        }

        public Object getAddressId() {
            return addressId;
        }

        public void setAddressId(Object addressId) {
            this.addressId = addressId;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public Object getOfficeTel() {
            return officeTel;
        }

        public void setOfficeTel(Object officeTel) {
            this.officeTel = officeTel;
        }

        public Object getHomeTel() {
            return homeTel;
        }

        public void setHomeTel(Object homeTel) {
            this.homeTel = homeTel;
        }

        /**
         * The name parts are three separate Object fields; setting them does not update fullName,
         * and setting fullName does not split it into them.
         */
        public Object getFirstName() {
            return firstName;
        }

        public void setFirstName(Object firstName) {
            this.firstName = firstName;
        }

        public Object getMidName() {
            return midName;
        }

        public void setMidName(Object midName) {
            this.midName = midName;
        }

        public Object getLastName() {
            return lastName;
        }

        public void setLastName(Object lastName) {
            this.lastName = lastName;
        }

        public Object getAliasName() {
            return aliasName;
        }

        public void setAliasName(Object aliasName) {
            this.aliasName = aliasName;
        }

        public Object getIndustryId() {
            return industryId;
        }

        public void setIndustryId(Object industryId) {
            this.industryId = industryId;
        }

        public Object getReligionCode() {
            return religionCode;
        }

        public void setReligionCode(Object religionCode) {
            this.religionCode = religionCode;
        }

        public Object getDataLevel() {
            return dataLevel;
        }

        public void setDataLevel(Object dataLevel) {
            this.dataLevel = dataLevel;
        }

        public Object getSuspend() {
            return suspend;
        }

        public void setSuspend(Object suspend) {
            this.suspend = suspend;
        }

        public Object getSuspendChgId() {
            return suspendChgId;
        }

        public void setSuspendChgId(Object suspendChgId) {
            this.suspendChgId = suspendChgId;
        }

        public Object getOfficeTelExt() {
            return officeTelExt;
        }

        public void setOfficeTelExt(Object officeTelExt) {
            this.officeTelExt = officeTelExt;
        }

        public Object getFax() {
            return fax;
        }

        public void setFax(Object fax) {
            this.fax = fax;
        }

        public Object getInsuredStatus() {
            return insuredStatus;
        }

        public void setInsuredStatus(Object insuredStatus) {
            this.insuredStatus = insuredStatus;
        }

        public Object getPrIndi() {
            return prIndi;
        }

        public void setPrIndi(Object prIndi) {
            this.prIndi = prIndi;
        }

        public Object getClaimIndi() {
            return claimIndi;
        }

        public void setClaimIndi(Object claimIndi) {
            this.claimIndi = claimIndi;
        }

        public Object getEmValue() {
            return emValue;
        }

        public void setEmValue(Object emValue) {
            this.emValue = emValue;
        }

        public Object getMediClaimIndi() {
            return mediClaimIndi;
        }

        public void setMediClaimIndi(Object mediClaimIndi) {
            this.mediClaimIndi = mediClaimIndi;
        }

        public Object getIsEconnectUser() {
            return isEconnectUser;
        }

        public void setIsEconnectUser(Object isEconnectUser) {
            this.isEconnectUser = isEconnectUser;
        }

        public Object getCpfAccountNo() {
            return cpfAccountNo;
        }

        public void setCpfAccountNo(Object cpfAccountNo) {
            this.cpfAccountNo = cpfAccountNo;
        }

        public Object getVipIndi() {
            return vipIndi;
        }

        public void setVipIndi(Object vipIndi) {
            this.vipIndi = vipIndi;
        }

        public Object getSpecialTag1() {
            return specialTag1;
        }

        public void setSpecialTag1(Object specialTag1) {
            this.specialTag1 = specialTag1;
        }

        /**
         * The bankruptcy-related fields and dischargeDate are independent Objects; nothing here
         * checks one against another.
         */
        public Object getBankruptcyOrderNo() {
            return bankruptcyOrderNo;
        }

        public void setBankruptcyOrderNo(Object bankruptcyOrderNo) {
            this.bankruptcyOrderNo = bankruptcyOrderNo;
        }

        public Object getBankruptcyOrderDate() {
            return bankruptcyOrderDate;
        }

        public void setBankruptcyOrderDate(Object bankruptcyOrderDate) {
            this.bankruptcyOrderDate = bankruptcyOrderDate;
        }

        public Object getBankruptcyStatus() {
            return bankruptcyStatus;
        }

        public void setBankruptcyStatus(Object bankruptcyStatus) {
            this.bankruptcyStatus = bankruptcyStatus;
        }

        public Object getDischargeDate() {
            return dischargeDate;
        }

        public void setDischargeDate(Object dischargeDate) {
            this.dischargeDate = dischargeDate;
        }

        public Object getBumiIndi() {
            return bumiIndi;
        }

        public void setBumiIndi(Object bumiIndi) {
            this.bumiIndi = bumiIndi;
        }

        public Object getUpdateStatusDate() {
            return updateStatusDate;
        }

        public void setUpdateStatusDate(Object updateStatusDate) {
            this.updateStatusDate = updateStatusDate;
        }

        public Object getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(Object operatorId) {
            this.operatorId = operatorId;
        }

        public Object getOperatorDeptId() {
            return operatorDeptId;
        }

        public void setOperatorDeptId(Object operatorDeptId) {
            this.operatorDeptId = operatorDeptId;
        }

        public Object getMergedId() {
            return mergedId;
        }

        public void setMergedId(Object mergedId) {
            this.mergedId = mergedId;
        }

        /**
         * birthdayValid is stored separately from birthday, and no code here sets or updates it
         * when birthday changes.
         */
        public Object getBirthdayValid() {
            return birthdayValid;
        }

        public void setBirthdayValid(Object birthdayValid) {
            this.birthdayValid = birthdayValid;
        }

        public Object getProofAge() {
            return proofAge;
        }

        public void setProofAge(Object proofAge) {
            this.proofAge = proofAge;
        }

        public Object getEmail1UseIndi() {
            return email1UseIndi;
        }

        public void setEmail1UseIndi(Object email1UseIndi) {
            this.email1UseIndi = email1UseIndi;
        }

        public Object getEmail2UseIndi() {
            return email2UseIndi;
        }

        public void setEmail2UseIndi(Object email2UseIndi) {
            this.email2UseIndi = email2UseIndi;
        }

        public Object getPreviousIdNumber() {
            return previousIdNumber;
        }

        public void setPreviousIdNumber(Object previousIdNumber) {
            this.previousIdNumber = previousIdNumber;
        }

        /**
         * childCount is an Object rather than an int, so unlike totals it can be null, and an
         * unset value is distinguishable from zero.
         */
        public Object getChildCount() {
            return childCount;
        }

        public void setChildCount(Object childCount) {
            this.childCount = childCount;
        }

        public Object getEasiCashIndi() {
            return easiCashIndi;
        }

        public void setEasiCashIndi(Object easiCashIndi) {
            this.easiCashIndi = easiCashIndi;
        }

        public Object getAliveStatus() {
            return aliveStatus;
        }

        public void setAliveStatus(Object aliveStatus) {
            this.aliveStatus = aliveStatus;
        }

        public Object getRecorderId() {
            return recorderId;
        }

        public void setRecorderId(Object recorderId) {
            this.recorderId = recorderId;
        }

        public Object getUpdaterId() {
            return updaterId;
        }

        public void setUpdaterId(Object updaterId) {
            this.updaterId = updaterId;
        }

        public Object getBlacklistCode() {
            return blacklistCode;
        }

        public void setBlacklistCode(Object blacklistCode) {
            this.blacklistCode = blacklistCode;
        }

        /**
         * insertTimestamp is not derived from insertTime, nor the other way round; the caller must
         * set both if both are needed.
         */
        public Object getInsertTimestamp() {
            return insertTimestamp;
        }

        public void setInsertTimestamp(Object insertTimestamp) {
            this.insertTimestamp = insertTimestamp;
        }

        public Object getUpdateTimestamp() {
            return updateTimestamp;
        }

        public void setUpdateTimestamp(Object updateTimestamp) {
            this.updateTimestamp = updateTimestamp;
        }

        /**
         * insertedBy and updatedBy are separate Objects from the Object-typed recorderId,
         * updaterId and operatorId; no code links them.
         */
        public Object getInsertedBy() {
            return insertedBy;
        }

        public void setInsertedBy(Object insertedBy) {
            this.insertedBy = insertedBy;
        }

        public Object getUpdatedBy() {
            return updatedBy;
        }

        /**
         * As with every setter in this class, the value is stored as given and replaces any
         * earlier one, with null accepted.
         */
        public void setUpdatedBy(Object updatedBy) {
            this.updatedBy = updatedBy;
        }
    }
}
