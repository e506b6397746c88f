/*
 * Holds a parsed car-model response: a list of DataBean records, each with a nested vehicle type,
 * insurance entry, two extra-item lists, a package list, fee fields and a price calendar. Every
 * field is private behind plain getters and setters, except ComCartypeBean.infoDes, which is
 * public and written by CarModelsAdapter. Numbers and flags use boxed types, so any of them can be
 * null when a value is absent. Fields typed Object keep whatever value the parser supplies. The
 * class extends BaseBean and adds only the data list.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class CarModelsBean extends BaseBean {

    /**
     * getData returns this reference directly, so it is null until set or filled by the parser.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One car-model offer. CarModelsAdapter renders one row per DataBean, reading comCartype,
     * exceed and priceCalendar from it.
     */
    public static class DataBean {

        /**
         * The record's fields are declared in three places (here, before the template accessors,
         * and after the overtime accessors). Where they sit among the methods has no effect on
         * access or defaults.
         */
        private Integer aaFlag;
        private ComCartypeBean comCartype;
        private InsuranceBean insurance;
        private String operatorId;
        private List<CustomListBean> customList;
        private List<VasListBean> vasList;
        private List<PackageListBean> packageList;
        /**
         * comHotCartypeId, index, iconUrl, maxNumber and maxDay have no declared type, so a reader
         * must check the runtime type before casting them.
         */
        private Object comHotCartypeId;
        private Object index;
        private Object iconUrl;
        private String logoImgUrl;
        private Object maxNumber;
        private Object maxDay;
        private Integer isOnline;
        /**
         * Passed unchanged to GkxDayPriceUtils.setDayList when the row's price-calendar view is
         * tapped, just before the bottom sheet is shown.
         */
        private AveragePriceBean priceCalendar;
        private Double zmFreeDeposit;
        /**
         * CarModelsAdapter unboxes this in an if statement to pick the booking label and
         * background.
         */
        private Boolean exceed;

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        private String templateId;
        private String templateName;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCartypeId() {
            return cartypeId;
        }

        public void setCartypeId(String cartypeId) {
            this.cartypeId = cartypeId;
        }

        public Double getYj() {
            return yj;
        }

        public void setYj(Double yj) {
            this.yj = yj;
        }

        public Integer getIsFee() {
            return isFee;
        }

        public void setIsFee(Integer isFee) {
            this.isFee = isFee;
        }

        /**
         * Double here, whereas InsuranceBean.getDayPrice returns Integer. The two are separate
         * fields, and neither is derived from the other.
         */
        public Double getDayPrice() {
            return dayPrice;
        }

        public void setDayPrice(Double dayPrice) {
            this.dayPrice = dayPrice;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * cancleFee is a Double and cancleOrderTime an Integer; both start null and are only
         * changed through their setters.
         */
        public Double getCancleFee() {
            return cancleFee;
        }

        public void setCancleFee(Double cancleFee) {
            this.cancleFee = cancleFee;
        }

        public Integer getCancleOrderTime() {
            return cancleOrderTime;
        }

        public void setCancleOrderTime(Integer cancleOrderTime) {
            this.cancleOrderTime = cancleOrderTime;
        }

        public Integer getClxyf() {
            return clxyf;
        }

        public void setClxyf(Integer clxyf) {
            this.clxyf = clxyf;
        }

        /**
         * The four overtime fees are separate Double fields rather than a list, so each tier has
         * its own getter and setter and can be null on its own.
         */
        public Double getOvertimeFeeOne() {
            return overtimeFeeOne;
        }

        public void setOvertimeFeeOne(Double overtimeFeeOne) {
            this.overtimeFeeOne = overtimeFeeOne;
        }

        public Double getOvertimeFeeTwo() {
            return overtimeFeeTwo;
        }

        public void setOvertimeFeeTwo(Double overtimeFeeTwo) {
            this.overtimeFeeTwo = overtimeFeeTwo;
        }

        public Double getOvertimeFeeThree() {
            return overtimeFeeThree;
        }

        public void setOvertimeFeeThree(Double overtimeFeeThree) {
            this.overtimeFeeThree = overtimeFeeThree;
        }

        public Double getOvertimeFeeFour() {
            return overtimeFeeFour;
        }

        public void setOvertimeFeeFour(Double overtimeFeeFour) {
            this.overtimeFeeFour = overtimeFeeFour;
        }

        private String companyId;
        private String cartypeId;
        private Double yj;
        private Integer isFee;
        private Double dayPrice;
        private String cityId;
        private String cityName;
        private Double cancleFee;
        private Integer cancleOrderTime;
        private Integer clxyf;
        private Double overtimeFeeOne;
        private Double overtimeFeeTwo;
        private Double overtimeFeeThree;
        private Double overtimeFeeFour;

        public List<CustomListBean> getCustomList() {
            return customList;
        }

        public void setCustomList(List<CustomListBean> customList) {
            this.customList = customList;
        }

        public List<VasListBean> getVasList() {
            return vasList;
        }

        public void setVasList(List<VasListBean> vasList) {
            this.vasList = vasList;
        }

        /**
         * Same element type that ChoosePackageAdapter.setList takes, so this list can be passed
         * there together with a display mode.
         */
        public List<PackageListBean> getPackageList() {
            return packageList;
        }

        public void setPackageList(List<PackageListBean> packageList) {
            this.packageList = packageList;
        }

        /**
         * CarModelsAdapter dereferences this result without checking it, so each DataBean shown
         * there needs a vehicle type set.
         */
        public ComCartypeBean getComCartype() {
            return comCartype;
        }

        public void setComCartype(ComCartypeBean comCartype) {
            this.comCartype = comCartype;
        }

        public InsuranceBean getInsurance() {
            return insurance;
        }

        public void setInsurance(InsuranceBean insurance) {
            this.insurance = insurance;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public Object getComHotCartypeId() {
            return comHotCartypeId;
        }

        public void setComHotCartypeId(Object comHotCartypeId) {
            this.comHotCartypeId = comHotCartypeId;
        }

        public Object getIndex() {
            return index;
        }

        public void setIndex(Object index) {
            this.index = index;
        }

        public Object getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(Object iconUrl) {
            this.iconUrl = iconUrl;
        }

        public Integer getAaFlag() {
            return aaFlag;
        }

        public void setAaFlag(Integer aaFlag) {
            this.aaFlag = aaFlag;
        }

        public String getLogoImgUrl() {
            return logoImgUrl;
        }

        public void setLogoImgUrl(String logoImgUrl) {
            this.logoImgUrl = logoImgUrl;
        }

        public Object getMaxNumber() {
            return maxNumber;
        }

        public void setMaxNumber(Object maxNumber) {
            this.maxNumber = maxNumber;
        }

        public Object getMaxDay() {
            return maxDay;
        }

        public void setMaxDay(Object maxDay) {
            this.maxDay = maxDay;
        }

        public Integer getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(Integer isOnline) {
            this.isOnline = isOnline;
        }

        public AveragePriceBean getPriceCalendar() {
            return priceCalendar;
        }

        public void setPriceCalendar(AveragePriceBean priceCalendar) {
            this.priceCalendar = priceCalendar;
        }

        public Double getZmFreeDeposit() {
            return zmFreeDeposit;
        }

        public void setZmFreeDeposit(Double zmFreeDeposit) {
            this.zmFreeDeposit = zmFreeDeposit;
        }

        /**
         * Returns the Boolean object itself, so callers get null when the value was never set.
         */
        public Boolean getExceed() {
            return exceed;
        }

        public void setExceed(Boolean exceed) {
            this.exceed = exceed;
        }

        /**
         * Has the same six fields as CustomListBean but is a distinct type, so elements of one
         * list can't be stored in the other without copying.
         */
        public static class VasListBean {

            private String ptcsId;
            private String customName;
            private Double customPrice;
            private String description;
            /**
             * billingType and customType are plain Integer codes; this class defines no constants
             * or checks for their values.
             */
            private Integer billingType;
            private Integer customType;

            public String getPtcsId() {
                return ptcsId;
            }

            public void setPtcsId(String ptcsId) {
                this.ptcsId = ptcsId;
            }

            public String getCustomName() {
                return customName;
            }

            public void setCustomName(String customName) {
                this.customName = customName;
            }

            public Double getCustomPrice() {
                return customPrice;
            }

            public void setCustomPrice(Double customPrice) {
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

            public Integer getCustomType() {
                return customType;
            }

            public void setCustomType(Integer customType) {
                this.customType = customType;
            }
        }

        /**
         * Element type of customList; field-for-field it matches VasListBean.
         */
        public static class CustomListBean {

            private String ptcsId;
            private String customName;
            private Double customPrice;
            private String description;
            private Integer billingType;
            private Integer customType;

            public String getPtcsId() {
                return ptcsId;
            }

            public void setPtcsId(String ptcsId) {
                this.ptcsId = ptcsId;
            }

            public String getCustomName() {
                return customName;
            }

            public void setCustomName(String customName) {
                this.customName = customName;
            }

            public Double getCustomPrice() {
                return customPrice;
            }

            public void setCustomPrice(Double customPrice) {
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

            public Integer getCustomType() {
                return customType;
            }

            public void setCustomType(Integer customType) {
                this.customType = customType;
            }
        }

        /**
         * One insurance entry per DataBean. Its dayPrice, monthPrice, yearPrice and amount are
         * Integer, unlike the Double fees on DataBean, so they hold whole numbers only.
         */
        public static class InsuranceBean {

            private String insuranceId;
            private String ptsId;
            private String feeName;
            private Integer dayPrice;
            private String insuranceContent;
            /**
             * Typed Object, so the parsed value keeps whatever runtime type the parser gives it.
             */
            private Object createTime;
            private Integer openStatus;
            private Integer buyStatus;
            private Integer monthPrice;
            private Integer yearPrice;
            private Integer amount;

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

            public Integer getDayPrice() {
                return dayPrice;
            }

            public void setDayPrice(Integer dayPrice) {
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

            public Integer getMonthPrice() {
                return monthPrice;
            }

            public void setMonthPrice(Integer monthPrice) {
                this.monthPrice = monthPrice;
            }

            public Integer getYearPrice() {
                return yearPrice;
            }

            public void setYearPrice(Integer yearPrice) {
                this.yearPrice = yearPrice;
            }

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }
        }

        /**
         * Vehicle type details that CarModelsAdapter uses to build the summary line in infoDes and
         * to load the row image.
         */
        public static class ComCartypeBean {

            private String comCartypeName;
            private String brandId;
            private Integer class_;
            /**
             * CarModelsAdapter calls atm.equals(1) to choose the first transmission label; any
             * other value, including 0, selects the second.
             */
            private Integer atm;
            /**
             * When null, the summary shows "--" before the seat suffix instead of a number.
             */
            private Integer seatsNum;
            /**
             * Passed to GlideUtils.setUri together with the row's ImageView.
             */
            private String img;
            /**
             * Kept as a String and appended verbatim, followed by " | ", unless electrombile
             * equals 1.
             */
            private String outVolume;
            private Integer outType;
            /**
             * A value of 1 drops the outVolume segment from the summary; any other value keeps it.
             */
            private Integer electrombile;

            /**
             * Starts empty and is overwritten by CarModelsAdapter.getView each time the row is
             * built. For example, atm 1, electrombile 0, outVolume "1.5L" and seatsNum 5 give the
             * first transmission label, then "1.5L | ", then "5" and the seat suffix. It has no
             * accessors and is read and written directly.
             */
            public String infoDes = "";

            public String getComCartypeName() {
                return comCartypeName;
            }

            public void setComCartypeName(String comCartypeName) {
                this.comCartypeName = comCartypeName;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public Integer getClass_() {
                return class_;
            }

            public void setClass_(Integer class_) {
                this.class_ = class_;
            }

            public Integer getAtm() {
                return atm;
            }

            public void setAtm(Integer atm) {
                this.atm = atm;
            }

            public Integer getSeatsNum() {
                return seatsNum;
            }

            public void setSeatsNum(Integer seatsNum) {
                this.seatsNum = seatsNum;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getOutVolume() {
                return outVolume;
            }

            public void setOutVolume(String outVolume) {
                this.outVolume = outVolume;
            }

            public Integer getOutType() {
                return outType;
            }

            public void setOutType(Integer outType) {
                this.outType = outType;
            }

            public Integer getElectrombile() {
                return electrombile;
            }

            public void setElectrombile(Integer electrombile) {
                this.electrombile = electrombile;
            }
        }
    }
}
