/*
 * Carries the details of one car as a tree of mutable JavaBeans: CarDetailsBean holds a DataBean,
 * and DataBean holds a car id plus three sections. One section describes the car type, one is a
 * price template with combos, extra fees and insurance, and one is a daily-rent template with
 * packages, custom items and overtime fees. No method here computes or checks anything; each
 * getter returns the stored reference and each setter replaces it. Reference fields start as null
 * and primitive ones as zero, so a reader walking a chain such as
 * getData().getImmediatelyPriceTemplateNewAppVO().getComboInfoList() must test each link first.
 * Every nested type is static, so each can be built on its own without an enclosing instance.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Top-level response type; its own body adds only the data field on top of whatever BaseBean
 * declares.
 */
public class CarDetailsBean extends BaseBean {

    /**
     * Starts as null and stays null until setData is called, so getData can return null and
     * callers must check it before reading any section.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }
    /**
     * Only the reference is stored, so later changes made through the same DataBean object are
     * visible through getData, and passing null clears the section.
     */
    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Groups one car's identity with its three detail sections; each section is an independent
     * reference, and any of them can be absent while the others are present.
     */
    public static class DataBean {

        /**
         * Kept as text, so no numeric parsing or range check happens here; an empty or null id is
         * stored exactly as given.
         */
        private String carId;
        private ImmediatelyCarTypeDetailsModelVOBean immediatelyCarTypeDetailsModelVO;
        /**
         * This section and the daily-rent one below are separate, unrelated types, and each
         * declares its own InsuranceBean, so an insurance object from one cannot be assigned to
         * the other.
         */
        private ImmediatelyPriceTemplateNewAppVOBean immediatelyPriceTemplateNewAppVO;
        private ImmediatePriceTemplateDailyRentAppVOBean immediatePriceTemplateDailyRentAppVO;
        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public ImmediatelyCarTypeDetailsModelVOBean getImmediatelyCarTypeDetailsModelVO() {
            return immediatelyCarTypeDetailsModelVO;
        }

        public void setImmediatelyCarTypeDetailsModelVO(ImmediatelyCarTypeDetailsModelVOBean immediatelyCarTypeDetailsModelVO) {
            this.immediatelyCarTypeDetailsModelVO = immediatelyCarTypeDetailsModelVO;
        }

        public ImmediatelyPriceTemplateNewAppVOBean getImmediatelyPriceTemplateNewAppVO() {
            return immediatelyPriceTemplateNewAppVO;
        }

        public void setImmediatelyPriceTemplateNewAppVO(ImmediatelyPriceTemplateNewAppVOBean immediatelyPriceTemplateNewAppVO) {
            this.immediatelyPriceTemplateNewAppVO = immediatelyPriceTemplateNewAppVO;
        }

        public ImmediatePriceTemplateDailyRentAppVOBean getImmediatePriceTemplateDailyRentAppVO() {
            return immediatePriceTemplateDailyRentAppVO;
        }

        public void setImmediatePriceTemplateDailyRentAppVO(ImmediatePriceTemplateDailyRentAppVOBean immediatePriceTemplateDailyRentAppVO) {
            this.immediatePriceTemplateDailyRentAppVO = immediatePriceTemplateDailyRentAppVO;
        }

        /**
         * Describes the car itself; apart from returnStationNum every value is a String, so
         * numeric-looking values such as electricPercent and mileLeft reach the caller as text and
         * must be parsed there, with no unit or format enforced by this class.
         */
        public static class ImmediatelyCarTypeDetailsModelVOBean {

            private String carPic;
            private String brandName;
            private String seriesName;
            private String carName;
            private String companyBrand;
            /**
             * A primitive int that defaults to 0, so a count that was never set reads the same as
             * a real count of zero.
             */
            private int returnStationNum;
            /**
             * Stored as given; nothing here checks that the text is a well-formed URL.
             */
            private String restrictionUrl;
            private String license;
            private String power;
            private String transmission;
            /**
             * For example, "85" and "85%" are both kept unchanged, so any arithmetic on
             * electricPercent, mileLeft or sweptVolume needs a parse step that can fail.
             */
            private String electricPercent;
            private String mileLeft;
            private String sweptVolume;

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public String getTransmission() {
                return transmission;
            }

            public void setTransmission(String transmission) {
                this.transmission = transmission;
            }

            public String getElectricPercent() {
                return electricPercent;
            }

            public void setElectricPercent(String electricPercent) {
                this.electricPercent = electricPercent;
            }

            public String getMileLeft() {
                return mileLeft;
            }

            public void setMileLeft(String mileLeft) {
                this.mileLeft = mileLeft;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getCarPic() {
                return carPic;
            }

            public void setCarPic(String carPic) {
                this.carPic = carPic;
            }

            public String getRestrictionUrl() {
                return restrictionUrl;
            }

            public void setRestrictionUrl(String restrictionUrl) {
                this.restrictionUrl = restrictionUrl;
            }

            public String getCompanyBrand() {
                return companyBrand;
            }

            public void setCompanyBrand(String companyBrand) {
                this.companyBrand = companyBrand;
            }

            public int getReturnStationNum() {
                return returnStationNum;
            }

            public void setReturnStationNum(int returnStationNum) {
                this.returnStationNum = returnStationNum;
            }

            public String getSweptVolume() {
                return sweptVolume;
            }

            public void setSweptVolume(String sweptVolume) {
                this.sweptVolume = sweptVolume;
            }
        }

        /**
         * Daily-rent price section; unlike the other price template, its flag fields isFee,
         * crudeOilReturn and isOnline are primitive ints, so they read 0 when unset instead of
         * null.
         */
        public static class ImmediatePriceTemplateDailyRentAppVOBean {

            /**
             * Defaults to 0 when never set; no upper or lower bound is enforced.
             */
            private int maxDay;
            /**
             * The simple name resolves to the InsuranceBean declared inside this class, not to the
             * same-named class under ImmediatelyPriceTemplateNewAppVOBean.
             */
            private InsuranceBean insurance;
            private String cartypeId;
            private String yj;
            /**
             * Primitive, so it cannot represent a missing value; contrast
             * NoCarDepositListBean.isFee, which is an Integer and may be null.
             */
            private int isFee;
            private String ptsId;
            private String ptId;
            private String templateName;
            /**
             * Independent of the dayPrice inside InsuranceBean; the two are set and read
             * separately and nothing keeps them in step.
             */
            private String dayPrice;
            /**
             * The four overtime fees are separate text fields rather than a list, so each tier is
             * set and read on its own, and another tier would need its own field and accessors.
             */
            private String overtimeFeeOne;
            private String overtimeFeeTwo;
            private String overtimeFeeThree;
            private String overtimeFeeFour;
            /**
             * Stored as a primitive int even though its accessors take and return Integer.
             */
            private int crudeOilReturn;
            /**
             * Primitive here, while the matching isOnline in ImmediatelyPriceTemplateNewAppVOBean
             * is an Integer that can be null.
             */
            private int isOnline;
            /**
             * Both lists are null until set; an empty list and an absent list are different states
             * for any caller that iterates them.
             */
            private List<TemplatePackageListBean> templatePackageList;
            private List<TemplateCustomListBean> templateCustomList;
            /**
             * Its accessors are named getOvertimeDes and setOvertimeDes, so code that maps by
             * accessor name sees a property called overtimeDes, while code that maps by field name
             * sees overtimeOrderShowDetailVO.
             */
            private overtimeDesBean overtimeOrderShowDetailVO;
            public String getPtsId() {
                return ptsId;
            }

            public void setPtsId(String ptsId) {
                this.ptsId = ptsId;
            }

            public String getPtId() {
                return ptId;
            }

            public void setPtId(String ptId) {
                this.ptId = ptId;
            }

            public String getTemplateName() {
                return templateName;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public String getCartypeId() {
                return cartypeId;
            }

            public void setCartypeId(String cartypeId) {
                this.cartypeId = cartypeId;
            }

            public String getYj() {
                return yj;
            }

            public void setYj(String yj) {
                this.yj = yj;
            }

            public int getIsFee() {
                return isFee;
            }

            public void setIsFee(int isFee) {
                this.isFee = isFee;
            }

            public String getDayPrice() {
                return dayPrice;
            }

            public void setDayPrice(String dayPrice) {
                this.dayPrice = dayPrice;
            }

            public int getMaxDay() {
                return maxDay;
            }

            public void setMaxDay(int maxDay) {
                this.maxDay = maxDay;
            }

            public String getOvertimeFeeOne() {
                return overtimeFeeOne;
            }

            public void setOvertimeFeeOne(String overtimeFeeOne) {
                this.overtimeFeeOne = overtimeFeeOne;
            }

            public String getOvertimeFeeTwo() {
                return overtimeFeeTwo;
            }

            public void setOvertimeFeeTwo(String overtimeFeeTwo) {
                this.overtimeFeeTwo = overtimeFeeTwo;
            }

            public String getOvertimeFeeThree() {
                return overtimeFeeThree;
            }

            public void setOvertimeFeeThree(String overtimeFeeThree) {
                this.overtimeFeeThree = overtimeFeeThree;
            }

            public String getOvertimeFeeFour() {
                return overtimeFeeFour;
            }

            public void setOvertimeFeeFour(String overtimeFeeFour) {
                this.overtimeFeeFour = overtimeFeeFour;
            }

            /**
             * Autoboxes the int field, so the result is never null; an unset field comes back as
             * 0.
             */
            public Integer getCrudeOilReturn() {
                return crudeOilReturn;
            }

            /**
             * The argument is unboxed into the int field, so passing null throws
             * NullPointerException instead of clearing the value.
             */
            public void setCrudeOilReturn(Integer crudeOilReturn) {
                this.crudeOilReturn = crudeOilReturn;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing entries through
             * the result changes this bean.
             */
            public List<TemplateCustomListBean> getTemplateCustomList() {
                return templateCustomList;
            }

            public void setTemplateCustomList(List<TemplateCustomListBean> templateCustomList) {
                this.templateCustomList = templateCustomList;
            }

            public List<TemplatePackageListBean> getTemplatePackageList() {
                return templatePackageList;
            }

            /**
             * Keeps the caller's list reference; later changes to that list show up here.
             */
            public void setTemplatePackageList(List<TemplatePackageListBean> templatePackageList) {
                this.templatePackageList = templatePackageList;
            }

            public InsuranceBean getInsurance() {
                return insurance;
            }

            public void setInsurance(InsuranceBean insurance) {
                this.insurance = insurance;
            }

            /**
             * Returns the overtimeOrderShowDetailVO field, which is null when no detail was
             * assigned.
             */
            public overtimeDesBean getOvertimeDes() {
                return overtimeOrderShowDetailVO;
            }

            public void setOvertimeDes(overtimeDesBean overtimeOrderShowDetailVO) {
                this.overtimeOrderShowDetailVO = overtimeOrderShowDetailVO;
            }

            /**
             * Wraps a single String in its own object, so the value is read as
             * getOvertimeDes().getStr(), and either link can be null.
             */
            public static class overtimeDesBean {
                private String str;

                public String getStr() {
                    return str;
                }

                public void setStr(String str) {
                    this.str = str;
                }
            }

            /**
             * Insurance terms for the daily-rent template; prices and amount are text, while
             * openStatus and buyStatus are Integer, so each of those has three states: null, zero
             * and any other number.
             */
            public static class InsuranceBean {
                private String insuranceId;
                private String dayPrice;
                private String monthPrice;
                private String insuranceContent;
                private String feeName;
                private String amount;
                private Integer openStatus;
                private Integer buyStatus;

                public String getInsuranceId() {
                    return insuranceId;
                }

                public void setInsuranceId(String insuranceId) {
                    this.insuranceId = insuranceId;
                }

                public String getFeeName() {
                    return feeName;
                }

                public void setFeeName(String feeName) {
                    this.feeName = feeName;
                }

                public String getDayPrice() {
                    return dayPrice;
                }

                public void setDayPrice(String dayPrice) {
                    this.dayPrice = dayPrice;
                }

                public String getInsuranceContent() {
                    return insuranceContent;
                }

                public void setInsuranceContent(String insuranceContent) {
                    this.insuranceContent = insuranceContent;
                }

                public Integer getOpenStatus() {
                    return openStatus;
                }

                public void setOpenStatus(Integer openStatus) {
                    this.openStatus = openStatus;
                }

                /**
                 * May return null; unboxing the result into an int without a check throws
                 * NullPointerException.
                 */
                public Integer getBuyStatus() {
                    return buyStatus;
                }

                public void setBuyStatus(Integer buyStatus) {
                    this.buyStatus = buyStatus;
                }

                public String getMonthPrice() {
                    return monthPrice;
                }

                public void setMonthPrice(String monthPrice) {
                    this.monthPrice = monthPrice;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }
            }

            /**
             * One entry of templateCustomList; customPrice is text and billingType is an Integer
             * that may be null, and this class gives no meaning to its values.
             */
            public static class TemplateCustomListBean {
                private String customName;
                private String customPrice;
                private String description;
                private Integer billingType;

                public String getCustomName() {
                    return customName;
                }

                public void setCustomName(String customName) {
                    this.customName = customName;
                }

                public String getCustomPrice() {
                    return customPrice;
                }

                public void setCustomPrice(String customPrice) {
                    this.customPrice = customPrice;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public Integer getBillingType() {
                    return billingType;
                }

                public void setBillingType(Integer billingType) {
                    this.billingType = billingType;
                }
            }

            /**
             * One entry of templatePackageList; here durationVal is an Integer, whereas
             * ComboInfoListBean stores a field of the same name as a String, so code handling both
             * must convert between them.
             */
            public static class TemplatePackageListBean {

                private String packageName;
                private String price;
                private String description;
                /**
                 * Integer wrapper, so null is possible and distinct from 0.
                 */
                private Integer campaignSupport;
                private Integer durationVal;
                private String ptpsId;

                public String getPtpsId() {
                    return ptpsId;
                }

                public void setPtpsId(String ptpsId) {
                    this.ptpsId = ptpsId;
                }

                public String getPackageName() {
                    return packageName;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }

                public Integer getDurationVal() {
                    return durationVal;
                }

                public void setDurationVal(Integer durationVal) {
                    this.durationVal = durationVal;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public Integer getCampaignSupport() {
                    return campaignSupport;
                }

                public void setCampaignSupport(Integer campaignSupport) {
                    this.campaignSupport = campaignSupport;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }
        }

        /**
         * Price template whose price-like values are all text, while its non-text fields are
         * Integer wrappers, so an unset value stays null rather than becoming 0.
         */
        public static class ImmediatelyPriceTemplateNewAppVOBean {

            private String carDeposit;
            private String bjmp;
            private String startingPrice;
            private String startTime;
            private String startingMileage;
            private String mileagePrice;
            private String durationPrice;
            private String cappedPrice;
            private String longestTime;
            /**
             * Text rather than a boolean; no parsing is done, so callers decide how to compare it.
             */
            private String isChoose;
            private String capFee;
            private Integer unitCharging;
            /**
             * These are Integer wrappers; unboxing a null one in arithmetic throws
             * NullPointerException, so check each before use.
             */
            private Integer dayMile;
            private Integer crudeOilReturn;
            private Integer isOnline;
            /**
             * Holds one NoCarDepositListBean object, not a collection, so it is read directly
             * without iteration.
             */
            private NoCarDepositListBean noCarDepositList;
            /**
             * Refers to the InsuranceBean declared inside this class, which is distinct from the
             * one in the daily-rent template.
             */
            private InsuranceBean insurance;
            /**
             * Both lists are null until set, and the setters store the caller's list references
             * without copying.
             */
            private List<OtherFeeBean> otherFee;
            private List<ComboInfoListBean> comboInfoList;
            /**
             * companyId, comTempId and tempName are plain text stored as given, with nothing
             * checking them against other fields.
             */
            private String companyId;
            private String comTempId;
            private String tempName;


            public String getComTempId() {
                return comTempId;
            }

            public void setComTempId(String comTempId) {
                this.comTempId = comTempId;
            }

            public String getTempName() {
                return tempName;
            }

            public void setTempName(String tempName) {
                this.tempName = tempName;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCarDeposit() {
                return carDeposit;
            }

            public void setCarDeposit(String carDeposit) {
                this.carDeposit = carDeposit;
            }

            public String getBjmp() {
                return bjmp;
            }

            public void setBjmp(String bjmp) {
                this.bjmp = bjmp;
            }

            public String getStartingPrice() {
                return startingPrice;
            }

            public void setStartingPrice(String startingPrice) {
                this.startingPrice = startingPrice;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getStartingMileage() {
                return startingMileage;
            }

            public void setStartingMileage(String startingMileage) {
                this.startingMileage = startingMileage;
            }

            public String getMileagePrice() {
                return mileagePrice;
            }

            public void setMileagePrice(String mileagePrice) {
                this.mileagePrice = mileagePrice;
            }

            public String getDurationPrice() {
                return durationPrice;
            }

            public void setDurationPrice(String durationPrice) {
                this.durationPrice = durationPrice;
            }

            public String getCappedPrice() {
                return cappedPrice;
            }

            public void setCappedPrice(String cappedPrice) {
                this.cappedPrice = cappedPrice;
            }

            public String getLongestTime() {
                return longestTime;
            }

            public void setLongestTime(String longestTime) {
                this.longestTime = longestTime;
            }

            public String getIsChoose() {
                return isChoose;
            }

            public void setIsChoose(String isChoose) {
                this.isChoose = isChoose;
            }

            public String getCapFee() {
                return capFee;
            }

            public void setCapFee(String capFee) {
                this.capFee = capFee;
            }

            public Integer getUnitCharging() {
                return unitCharging;
            }

            public void setUnitCharging(Integer unitCharging) {
                this.unitCharging = unitCharging;
            }

            public Integer getDayMile() {
                return dayMile;
            }

            public void setDayMile(Integer dayMile) {
                this.dayMile = dayMile;
            }

            public Integer getCrudeOilReturn() {
                return crudeOilReturn;
            }

            public void setCrudeOilReturn(Integer crudeOilReturn) {
                this.crudeOilReturn = crudeOilReturn;
            }

            /**
             * May return null, unlike the daily-rent template's getIsOnline, which always yields a
             * primitive value.
             */
            public Integer getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(Integer isOnline) {
                this.isOnline = isOnline;
            }

            public NoCarDepositListBean getNoCarDepositList() {
                return noCarDepositList;
            }

            public void setNoCarDepositList(NoCarDepositListBean noCarDepositList) {
                this.noCarDepositList = noCarDepositList;
            }

            public List<OtherFeeBean> getOtherFee() {
                return otherFee;
            }

            public void setOtherFee(List<OtherFeeBean> otherFee) {
                this.otherFee = otherFee;
            }

            public InsuranceBean getInsurance() {
                return insurance;
            }

            public void setInsurance(InsuranceBean insurance) {
                this.insurance = insurance;
            }

            public List<ComboInfoListBean> getComboInfoList() {
                return comboInfoList;
            }

            public void setComboInfoList(List<ComboInfoListBean> comboInfoList) {
                this.comboInfoList = comboInfoList;
            }

            /**
             * Deposit option: type is free text, isFee an Integer that may be null, and
             * depositScore an Object.
             */
            public static class NoCarDepositListBean {

                private String type;
                private Integer isFee;
                /**
                 * Typed as Object, so any value shape is accepted, and a caller must test its
                 * runtime type before casting.
                 */
                private Object depositScore;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public Integer getIsFee() {
                    return isFee;
                }

                public void setIsFee(Integer isFee) {
                    this.isFee = isFee;
                }

                public Object getDepositScore() {
                    return depositScore;
                }

                public void setDepositScore(Object depositScore) {
                    this.depositScore = depositScore;
                }
            }

            /**
             * Carries every field of the daily-rent InsuranceBean plus ptsId and createTime; the
             * two classes share no supertype, so moving data between them means copying field by
             * field.
             */
            public static class InsuranceBean {

                private String insuranceId;
                private String ptsId;
                private String feeName;
                private String amount;
                private String dayPrice;
                private String monthPrice;
                private String insuranceContent;
                /**
                 * Object rather than a date type, so no format or time zone is enforced, and the
                 * caller must inspect what was stored.
                 */
                private Object createTime;
                private Integer openStatus;
                private Integer buyStatus;

                public String getInsuranceId() {
                    return insuranceId;
                }

                public void setInsuranceId(String insuranceId) {
                    this.insuranceId = insuranceId;
                }

                public String getPtsId() {
                    return ptsId;
                }

                public void setPtsId(String ptsId) {
                    this.ptsId = ptsId;
                }

                public String getFeeName() {
                    return feeName;
                }

                public void setFeeName(String feeName) {
                    this.feeName = feeName;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getDayPrice() {
                    return dayPrice;
                }

                public void setDayPrice(String dayPrice) {
                    this.dayPrice = dayPrice;
                }

                public String getInsuranceContent() {
                    return insuranceContent;
                }

                public void setInsuranceContent(String insuranceContent) {
                    this.insuranceContent = insuranceContent;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public Integer getOpenStatus() {
                    return openStatus;
                }

                public void setOpenStatus(Integer openStatus) {
                    this.openStatus = openStatus;
                }

                public Integer getBuyStatus() {
                    return buyStatus;
                }

                public void setBuyStatus(Integer buyStatus) {
                    this.buyStatus = buyStatus;
                }

                public String getMonthPrice() {
                    return monthPrice;
                }

                public void setMonthPrice(String monthPrice) {
                    this.monthPrice = monthPrice;
                }
            }

            /**
             * One entry of otherFee, with name, price and description all kept as text.
             */
            public static class OtherFeeBean {

                private String name;
                private String price;
                private String description;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }

            /**
             * One combo offer; most values are text, isDiscountShare is a nullable Integer, and
             * type plus the four time parts are primitive ints that read 0 when unset.
             */
            public static class ComboInfoListBean {

                private String comboId;
                private String comboName;
                private String price;
                private String cappedMileage;
                private String description;
                private String comboType;
                /**
                 * Text here, although TemplatePackageListBean keeps a field of the same name as an
                 * Integer.
                 */
                private String durationVal;
                private Integer isDiscountShare;
                private String ranges;//套餐日期表示字段
                private int type; //套餐类型
                /**
                 * The start and end are four separate ints with no range check, so startHour 8,
                 * startMinute 30, endHour 18 and endMinute 0 are kept exactly as given. Nothing
                 * here combines them or checks that the end comes after the start, and an unset
                 * group reads all zeros.
                 */
                private int startHour;
                private int endHour;
                private int startMinute;
                private int endMinute;
              
                public String getComboId() {
                    return comboId;
                }

                public void setComboId(String comboId) {
                    this.comboId = comboId;
                }

                public String getComboName() {
                    return comboName;
                }

                public void setComboName(String comboName) {
                    this.comboName = comboName;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                /**
                 * Declared to return Object although the field is a String, so callers must cast
                 * or call toString, while the setter accepts only a String.
                 */
                public Object getComboType() {
                    return comboType;
                }

                public void setComboType(String comboType) {
                    this.comboType = comboType;
                }

                public String getDurationVal() {
                    return durationVal;
                }

                public void setDurationVal(String durationVal) {
                    this.durationVal = durationVal;
                }

                public String getCappedMileage() {
                    return cappedMileage;
                }

                public void setCappedMileage(String cappedMileage) {
                    this.cappedMileage = cappedMileage;
                }

                public Integer getIsDiscountShare() {
                    return isDiscountShare;
                }

                public void setIsDiscountShare(Integer isDiscountShare) {
                    this.isDiscountShare = isDiscountShare;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                /**
                 * Primitive, so an unset type reads 0 and cannot be told apart from an explicit 0.
                 */
                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getStartHour() {
                    return startHour;
                }

                public void setStartHour(int startHour) {
                    this.startHour = startHour;
                }

                public int getEndHour() {
                    return endHour;
                }

                public void setEndHour(int endHour) {
                    this.endHour = endHour;
                }

                public int getStartMinute() {
                    return startMinute;
                }

                public void setStartMinute(int startMinute) {
                    this.startMinute = startMinute;
                }

                public int getEndMinute() {
                    return endMinute;
                }

                public void setEndMinute(int endMinute) {
                    this.endMinute = endMinute;
                }

                public String getRanges() {
                    return ranges;
                }

                public void setRanges(String ranges) {
                    this.ranges = ranges;
                }
            }
        }

    }
}
