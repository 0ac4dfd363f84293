/*
 * Holds a status, paging values and a list of customer records as plain data, with no logic of its
 * own. The top level carries code, message, success, totals, limit and marker, and getData() leads
 * to one DataBean per customer. Each getter returns exactly the value or reference its setter last
 * stored, and unset fields keep Java's defaults (null, 0 or false). Most record fields are typed
 * Object, so readers must check the runtime type before casting. Fields and accessors are
 * independent, so setting one field never changes another, even where two names look related.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

/**
 * Extends BaseBean, so whatever state or behaviour that class has comes with every instance; the
 * members below only add storage and accessors on top of it.
 */
public class OldCustomerBean extends BaseBean {

    /**
     * Code and message are kept as raw text, so nothing here parses them or ties them to the
     * success flag; a reader must check each one separately.
     */
    private String code;
    private String message;
    /**
     * A primitive boolean that starts as false, so a bean whose success was never set reads
     * exactly like one that was set to false.
     */
    private boolean success;
    /**
     * Starts at 0 when never set, so a reader cannot tell an empty result from a value that was
     * never filled in.
     */
    private int totals;
    private int limit;
    /**
     * Kept as text here, while PolicyListBean holds its marker as an int, so code that moves a
     * marker between the two beans must convert it.
     */
    private String marker;
    /**
     * Null until setData is called, so iterating over getData() needs a null check first.
     */
    private List<DataBean> data;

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
     * Uses the is prefix, which JavaBeans naming allows only for a primitive boolean, so bean
     * tools read this as the property "success" rather than "isSuccess".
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

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * what every later reader of this bean sees.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this bean.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance holds no reference to an enclosing OldCustomerBean and
     * can be created on its own as new OldCustomerBean.DataBean().
     */
    public static class DataBean {

        /**
         * Held as a String, so comparing ages as text gives lexical order, not numeric order:
         * "9".compareTo("10") is positive because '9' sorts after '1'. Parse the value before
         * doing any numeric comparison or arithmetic.
         */
        private String age;
        private String agentSource;
        private String category;
        private String customerId;
        /**
         * Typed Object although it sits among the String fields; its accessors are further down,
         * among the other Object accessors.
         */
        private Object employed;
        private String policyCode;
        private String source;
        /**
         * Both flags are Strings, not booleans, so a reader must compare text values and also
         * handle null when the flag was never set.
         */
        private String isClick;
        private String isDisplay;
        private String label;

        private String birthdayStr;
        /**
         * Typed as a class nested in OldCustomerBeanJX, so this bean cannot compile without that
         * class; the setter stores the given object by reference, and it is not copied.
         */
        private OldCustomerBeanJX.DataBean.PreciseSaleRecordVO preciseSaleRecordVO;
        private String isActive;
        /**
         * Stored separately from custGrade; setting one leaves the other unchanged.
         */
        private String customerLevel; /* 客户等级*/
        private String testReview;
        private String thridPartyId;
        /**
         * Null until set, and the getter returns the stored list itself, so changes made through
         * it are visible to every holder of this record.
         */
        private List<String> customerLabel;
        private String agentCode;
        /**
         * Typed String, so whatever this value holds arrives as plain text, and any structure
         * inside it must be parsed by the reader.
         */
        private String myPolicyExtraVO;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

         /**
          * JavaBeans naming keeps the Is in the property name here, giving "isClick"; isSuccess
          * above gives "success" because that field is a primitive boolean.
          */
         public String getIsClick() {
            return isClick;
        }

        public void setIsClick(String isClick) {
            this.isClick = isClick;
        }

        public String getIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(String isDisplay) {
            this.isDisplay = isDisplay;
        }


        /**
         * Returns the stored object itself, so changing its contents changes this record as well.
         */
        public OldCustomerBeanJX.DataBean.PreciseSaleRecordVO getPreciseSaleRecordVO() {
            return preciseSaleRecordVO;
        }

        public void setPreciseSaleRecordVO(OldCustomerBeanJX.DataBean.PreciseSaleRecordVO preciseSaleRecordVO) {
            this.preciseSaleRecordVO = preciseSaleRecordVO;
        }
        /**
         * Stored separately from the Object field birthday; setting one never updates the other,
         * so code that relies on both must set both.
         */
        public String getBirthdayStr() {
            return birthdayStr;
        }

        public void setBirthdayStr(String birthdayStr) {
            this.birthdayStr = birthdayStr;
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
         * Returns null when no labels were set, so check for null before iterating.
         */
        public List<String> getCustomerLabel() {
            return customerLabel;
        }

        public void setCustomerLabel(List<String> customerLabel) {
            this.customerLabel = customerLabel;
        }


        public String getAgentSource() {
            return agentSource;
        }

        public void setAgentSource(String agentSource) {
            this.agentSource = agentSource;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }


        public String getAgentCode() {
            return agentCode;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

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

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * This getter and the many Object accessors after it return whatever value was stored,
         * with no conversion. Test the value with instanceof before casting it; casting a value
         * stored as a String to Number, for example, throws ClassCastException.
         */
        public Object getGender() {
            return gender;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        /**
         * Kept apart from birthdayStr; a record can carry one, both or neither.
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

        /**
         * Separate from jobCompany further down; each keeps its own value.
         */
        public Object getJobCom() {
            return jobCom;
        }

        public void setJobCom(Object jobCom) {
            this.jobCom = jobCom;
        }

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
         * Independent of email2; setting one leaves the other unchanged.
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
         * Separate from insertTimestamp; the two are never synchronised here.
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

        /**
         * Separate from the String customerLevel; setting one does not change the other.
         */
        public Object getCustGrade() {
            return custGrade;
        }

        public void setCustGrade(Object custGrade) {
            this.custGrade = custGrade;
        }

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

        /**
         * Reads the employed field declared near the top of DataBean, among the String fields,
         * though it is typed Object.
         */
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

        /**
         * Independent of email; each address is stored and read on its own.
         */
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
         * A count stored as Object may hold an Integer, a Long, a String or null, depending on
         * what was set; check the runtime type before treating it as a number.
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
         * Separate from insertTime; the two are never synchronised here.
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

        public Object getInsertedBy() {
            return insertedBy;
        }

        public void setInsertedBy(Object insertedBy) {
            this.insertedBy = insertedBy;
        }

        public Object getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(Object updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Object getOtherIncomeIndi() {
            return otherIncomeIndi;
        }

        public void setOtherIncomeIndi(Object otherIncomeIndi) {
            this.otherIncomeIndi = otherIncomeIndi;
        }

        public Object getFullName() {
            return fullName;
        }

        public void setFullName(Object fullName) {
            this.fullName = fullName;
        }

        public Object getIncomeSource() {
            return incomeSource;
        }

        public void setIncomeSource(Object incomeSource) {
            this.incomeSource = incomeSource;
        }

        /**
         * Distinct from jobCom; setting one does not change the other.
         */
        public Object getJobCompany() {
            return jobCompany;
        }

        public void setJobCompany(Object jobCompany) {
            this.jobCompany = jobCompany;
        }

        public Object getPoliticalId() {
            return politicalId;
        }

        public void setPoliticalId(Object politicalId) {
            this.politicalId = politicalId;
        }

        public Object getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(Object riskLevel) {
            this.riskLevel = riskLevel;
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
         * Returns the text as stored; numeric use needs Integer.parseInt or similar, which throws
         * NumberFormatException on null or non-digit text.
         */
        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * Independent of the Object field policyNumber; both may be set, and nothing keeps them
         * equal.
         */
        public String getPolicyCode() {
            return policyCode;
        }

        public void setPolicyCode(String policyCode) {
            this.policyCode = policyCode;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows because a
         * method can reference any field of its class. With no initialisers, each starts as null.
         */
        private Object gender;
        private Object birthday;
        private Object certiType;
        private Object certiCode;
        private Object marriageId;
        private Object educationId;
        private Object jobCom;
        private Object height;
        private Object weight;
        private Object email;
        private Object income;
        private Object job1;
        private Object job2;
        private Object jobCateId;
        private Object nationality;
        private Object jobKind;
        private Object title;
        private Object smoking;
        private Object insertTime;
        private Object status;
        private Object deathTime;
        private Object jobCateId2;
        private Object bp;
        private Object drivingLicence;
        private Object ssCode;
        private Object retired;
        private Object langId;
        private Object homeplace;
        private Object nationCode;
        private Object accidentStatus;
        private Object updateTime;
        private Object householder;
        private Object honorTitle;
        private Object custGrade;
        private Object oriCertiCode;
        private Object focusType;
        private Object empId;
        private Object countryCode;
        private Object blacklistCause;
        private Object email2;
        private Object addressId;
        private Object mobile;
        private Object officeTel;
        private Object homeTel;
        private Object firstName;
        private Object midName;
        private Object lastName;
        private Object aliasName;
        private Object industryId;
        private Object religionCode;
        private Object dataLevel;
        private Object suspend;
        private Object suspendChgId;
        private Object officeTelExt;
        private Object fax;
        private Object insuredStatus;
        private Object prIndi;
        private Object claimIndi;
        private Object emValue;
        private Object mediClaimIndi;
        private Object isEconnectUser;
        private Object cpfAccountNo;
        private Object vipIndi;
        private Object specialTag1;
        private Object bankruptcyOrderNo;
        private Object bankruptcyOrderDate;
        private Object bankruptcyStatus;
        private Object dischargeDate;
        private Object bumiIndi;
        private Object updateStatusDate;
        private Object operatorId;
        private Object operatorDeptId;
        private Object mergedId;
        private Object birthdayValid;
        private Object proofAge;
        private Object email1UseIndi;
        private Object email2UseIndi;
        private Object previousIdNumber;
        private Object childCount;
        private Object easiCashIndi;
        private Object aliveStatus;
        private Object recorderId;
        private Object updaterId;
        private Object blacklistCode;
        private Object insertTimestamp;
        private Object updateTimestamp;
        private Object insertedBy;
        private Object updatedBy;
        private Object otherIncomeIndi;
        private Object fullName;
        private Object incomeSource;
        private Object jobCompany;
        private Object politicalId;
        private Object riskLevel;
        private Object socialInsuIndi;
        private Object areaType;
        /**
         * Typed Object, unlike the String policyCode, so a reader must check its runtime type
         * before use.
         */
        private   Object policyNumber;
        /**
         * Both are untyped like the fields above, so readers must check their runtime types before
         * casting.
         */
        private Object yearPayInsurance;
        private Object protectionType;
        private Object isMedical; /*是否体检  */
        private Object serviceTimes;/* 服务次数*/
        private Object nearlyService;/* 服务项目*/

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



        public Object getPolicyNumber() {
            return policyNumber;
        }

        public void setPolicyNumber(Object policyNumber) {
            this.policyNumber = policyNumber;
        }

        /**
         * Returns Object despite the Is prefix, so bean tools see it through the get method as the
         * property "isMedical", not as a boolean.
         */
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

        /**
         * Returns whatever was stored, with no conversion, like the other Object getters.
         */
        public Object getNearlyService() {
            return nearlyService;
        }

        public void setNearlyService(Object nearlyService) {
            this.nearlyService = nearlyService;
        }


    }




}
