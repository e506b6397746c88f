/*
 * Holds one order-detail result as two parts: a StatusBean with a code, message and success flag,
 * and a DataBean with the order, vehicle, station, timing and charge values. DataBean nests a
 * CompanyBrandBean and a list of PriceDetailBean rows. Every class is a plain holder: each getter
 * returns exactly what its setter last stored, with no validation, conversion or copying. A field
 * that was never set reads as the Java default, which is null for references, 0 for int and long,
 * and false for boolean.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Top-level holder; the status and data parts are independent fields, so a caller may populate
 * either one without the other and must null-check both before reading through them.
 */
public class DetailHcjcBean {


    /**
     * Stays null until setStatus is called, so code that reads getStatus().isSuccess() needs a
     * null check first.
     */
    private StatusBean status;
    /**
     * Stays null until setData is called; a populated status does not imply that data is present.
     */
    private DataBean data;

    /**
     * Returns the stored StatusBean reference itself, so changes made through it show up in this
     * holder too.
     */
    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Returns the stored DataBean reference itself, not a copy, so edits made through it alter
     * this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears the data part.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record for one order. Most values are Strings, a few are int or long, many are typed as
     * Object, and several are lists, so every caller must know which type each field carries
     * before using it.
     */
    public static class DataBean {

        private String orderId;
        private String orderNumber;
        /**
         * Shares the name status with the outer field but is a plain String, not a StatusBean;
         * getStatus on this class and on the outer class return different types.
         */
        private String status;
        private String orderPayStatus;
        private String businessType;
        /**
         * Amounts are kept as text, so arithmetic needs parsing first; for example "12.50" plus
         * "3" only gives 15.5 after both are converted to numbers, while String concatenation
         * would give "12.503".
         */
        private String orderAmount;
        private String onLineAmount;
        private String actualAmount;
        private String invoice;
        private String pickCarAddress;
        private String returnCarAddress;
        /**
         * The date and time fields are Strings with no format enforced here; any parsing or
         * comparison happens in the code that reads them.
         */
        private String pickCarDate;
        private String returnCarDate;
        private String pickCarTime;
        /**
         * Coordinates are Strings too, so a map or distance calculation must parse them, and a
         * null or blank value has to be handled before parsing.
         */
        private String pickCarLongitude;
        private String pickCarLatitude;
        private String returnCarLongitude;
        private String returnCarLatitude;
        private String pickCarStationAddress;
        private String returnCarStationAddress;
        private String carId;
        /**
         * Nested brand record; null unless set, so reading getCompanyBrand().getName() needs a
         * null check.
         */
        private CompanyBrandBean companyBrand;
        private String carName;
        private String companyName;
        private String license;
        /**
         * Object-typed fields accept any value. A reader must test the runtime type with
         * instanceof before casting, since a wrong cast throws ClassCastException.
         */
        private Object electricVolume;
        private String power;
        private String companyContact;
        private String allowRenewal;
        private String allowCancle;
        private String isComboOrder;
        private String returnViolationStatus;
        private String peccancyStatus;
        private String useBond;
        private Object arrearStatus;
        private Object batteryKm;
        private Object couponsNumber;
        private String isSecondBalance;
        private String isReturnCar;
        private Object mileage;
        private String mileLeft;
        private String calculated;
        /**
         * Primitive int, so an unset value and an explicit 0 look the same; the same holds for
         * orderChargeType, overdraft, useDuration and businessSubtype.
         */
        private int certifyStatus;
        private Object contactPhone;
        private String capacity;
        private String sweptVolume;
        /**
         * Java reserves the word class, so this identifier carries a trailing underscore; its
         * accessors are getClass_ and setClass_, which do not clash with Object.getClass().
         */
        private Object class_;
        private String carTypePic;
        private String transmission;
        private Object discountPrice;
        private String returnStationId;
        private String takeStationId;
        private String orderTime;
        private int orderChargeType;
        /**
         * Primitive long values default to 0 when never set, so 0 here cannot be told apart from a
         * stored zero.
         */
        private long payTime;
        private long leaseTime;
        private long serverTime;
        private Object yjStatus;
        private Object yj;
        private Object isFee;
        private Object clxyf;
        private Object cancleOrderTime;
        private Object cancleFee;
        private Object owerOffTime;
        private int overdraft;
        private Object arrearsAmount;
        private int useDuration;
        private Object questionnaireId;
        private Object faceAmount;
        private int businessSubtype;
        /**
         * The only list here with a declared element type; each entry is a PriceDetailBean. It is
         * null until set, which is distinct from an empty list.
         */
        private List<PriceDetailBean> priceDetail;
        /**
         * Wildcard lists: elements read back as Object, and nothing but null can be added through
         * these references, so callers must cast each element to whatever type they expect.
         */
        private List<?> couponList;
        private List<?> valueAddedServiceList;
        private List<?> overPriceDetail;
        private List<?> extrafees;
        private List<?> extraRefunds;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * Returns the String status of this record, not the outer StatusBean.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrderPayStatus() {
            return orderPayStatus;
        }

        public void setOrderPayStatus(String orderPayStatus) {
            this.orderPayStatus = orderPayStatus;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        /**
         * Returns the raw text as stored; no rounding or number check is applied.
         */
        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOnLineAmount() {
            return onLineAmount;
        }

        public void setOnLineAmount(String onLineAmount) {
            this.onLineAmount = onLineAmount;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getPickCarAddress() {
            return pickCarAddress;
        }

        public void setPickCarAddress(String pickCarAddress) {
            this.pickCarAddress = pickCarAddress;
        }

        public String getReturnCarAddress() {
            return returnCarAddress;
        }

        public void setReturnCarAddress(String returnCarAddress) {
            this.returnCarAddress = returnCarAddress;
        }

        public String getPickCarDate() {
            return pickCarDate;
        }

        public void setPickCarDate(String pickCarDate) {
            this.pickCarDate = pickCarDate;
        }

        public String getReturnCarDate() {
            return returnCarDate;
        }

        public void setReturnCarDate(String returnCarDate) {
            this.returnCarDate = returnCarDate;
        }

        public String getPickCarTime() {
            return pickCarTime;
        }

        public void setPickCarTime(String pickCarTime) {
            this.pickCarTime = pickCarTime;
        }

        public String getPickCarLongitude() {
            return pickCarLongitude;
        }

        public void setPickCarLongitude(String pickCarLongitude) {
            this.pickCarLongitude = pickCarLongitude;
        }

        public String getPickCarLatitude() {
            return pickCarLatitude;
        }

        public void setPickCarLatitude(String pickCarLatitude) {
            this.pickCarLatitude = pickCarLatitude;
        }

        public String getReturnCarLongitude() {
            return returnCarLongitude;
        }

        public void setReturnCarLongitude(String returnCarLongitude) {
            this.returnCarLongitude = returnCarLongitude;
        }

        public String getReturnCarLatitude() {
            return returnCarLatitude;
        }

        public void setReturnCarLatitude(String returnCarLatitude) {
            this.returnCarLatitude = returnCarLatitude;
        }

        public String getPickCarStationAddress() {
            return pickCarStationAddress;
        }

        public void setPickCarStationAddress(String pickCarStationAddress) {
            this.pickCarStationAddress = pickCarStationAddress;
        }

        public String getReturnCarStationAddress() {
            return returnCarStationAddress;
        }

        public void setReturnCarStationAddress(String returnCarStationAddress) {
            this.returnCarStationAddress = returnCarStationAddress;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        /**
         * Returns the stored reference, so changing the brand through it changes this record.
         */
        public CompanyBrandBean getCompanyBrand() {
            return companyBrand;
        }

        public void setCompanyBrand(CompanyBrandBean companyBrand) {
            this.companyBrand = companyBrand;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        /**
         * May hold any type or null; callers check the runtime type before use.
         */
        public Object getElectricVolume() {
            return electricVolume;
        }

        public void setElectricVolume(Object electricVolume) {
            this.electricVolume = electricVolume;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getCompanyContact() {
            return companyContact;
        }

        public void setCompanyContact(String companyContact) {
            this.companyContact = companyContact;
        }

        public String getAllowRenewal() {
            return allowRenewal;
        }

        public void setAllowRenewal(String allowRenewal) {
            this.allowRenewal = allowRenewal;
        }

        public String getAllowCancle() {
            return allowCancle;
        }

        public void setAllowCancle(String allowCancle) {
            this.allowCancle = allowCancle;
        }

        public String getIsComboOrder() {
            return isComboOrder;
        }

        public void setIsComboOrder(String isComboOrder) {
            this.isComboOrder = isComboOrder;
        }

        public String getReturnViolationStatus() {
            return returnViolationStatus;
        }

        public void setReturnViolationStatus(String returnViolationStatus) {
            this.returnViolationStatus = returnViolationStatus;
        }

        public String getPeccancyStatus() {
            return peccancyStatus;
        }

        public void setPeccancyStatus(String peccancyStatus) {
            this.peccancyStatus = peccancyStatus;
        }

        public String getUseBond() {
            return useBond;
        }

        public void setUseBond(String useBond) {
            this.useBond = useBond;
        }

        public Object getArrearStatus() {
            return arrearStatus;
        }

        public void setArrearStatus(Object arrearStatus) {
            this.arrearStatus = arrearStatus;
        }

        public Object getBatteryKm() {
            return batteryKm;
        }

        public void setBatteryKm(Object batteryKm) {
            this.batteryKm = batteryKm;
        }

        public Object getCouponsNumber() {
            return couponsNumber;
        }

        public void setCouponsNumber(Object couponsNumber) {
            this.couponsNumber = couponsNumber;
        }

        public String getIsSecondBalance() {
            return isSecondBalance;
        }

        public void setIsSecondBalance(String isSecondBalance) {
            this.isSecondBalance = isSecondBalance;
        }

        public String getIsReturnCar() {
            return isReturnCar;
        }

        public void setIsReturnCar(String isReturnCar) {
            this.isReturnCar = isReturnCar;
        }

        public Object getMileage() {
            return mileage;
        }

        public void setMileage(Object mileage) {
            this.mileage = mileage;
        }

        public String getMileLeft() {
            return mileLeft;
        }

        public void setMileLeft(String mileLeft) {
            this.mileLeft = mileLeft;
        }

        public String getCalculated() {
            return calculated;
        }

        public void setCalculated(String calculated) {
            this.calculated = calculated;
        }

        /**
         * Returns 0 both when the value was never set and when it was set to 0.
         */
        public int getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(int certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public Object getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(Object contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public String getSweptVolume() {
            return sweptVolume;
        }

        public void setSweptVolume(String sweptVolume) {
            this.sweptVolume = sweptVolume;
        }

        /**
         * Named with the underscore suffix, so it returns the stored value rather than the runtime
         * class that getClass() would give.
         */
        public Object getClass_() {
            return class_;
        }

        /**
         * Stores any object, including null, with no type check.
         */
        public void setClass_(Object class_) {
            this.class_ = class_;
        }

        public String getCarTypePic() {
            return carTypePic;
        }

        public void setCarTypePic(String carTypePic) {
            this.carTypePic = carTypePic;
        }

        public String getTransmission() {
            return transmission;
        }

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }

        public Object getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(Object discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getReturnStationId() {
            return returnStationId;
        }

        public void setReturnStationId(String returnStationId) {
            this.returnStationId = returnStationId;
        }

        public String getTakeStationId() {
            return takeStationId;
        }

        public void setTakeStationId(String takeStationId) {
            this.takeStationId = takeStationId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public int getOrderChargeType() {
            return orderChargeType;
        }

        public void setOrderChargeType(int orderChargeType) {
            this.orderChargeType = orderChargeType;
        }

        /**
         * Returns the long exactly as stored; no unit or time zone is applied here, and an unset
         * value reads as 0.
         */
        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public long getLeaseTime() {
            return leaseTime;
        }

        public void setLeaseTime(long leaseTime) {
            this.leaseTime = leaseTime;
        }

        /**
         * Same rules as payTime: a plain long, 0 when never set.
         */
        public long getServerTime() {
            return serverTime;
        }

        public void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

        public Object getYjStatus() {
            return yjStatus;
        }

        public void setYjStatus(Object yjStatus) {
            this.yjStatus = yjStatus;
        }

        public Object getYj() {
            return yj;
        }

        public void setYj(Object yj) {
            this.yj = yj;
        }

        public Object getIsFee() {
            return isFee;
        }

        public void setIsFee(Object isFee) {
            this.isFee = isFee;
        }

        public Object getClxyf() {
            return clxyf;
        }

        public void setClxyf(Object clxyf) {
            this.clxyf = clxyf;
        }

        public Object getCancleOrderTime() {
            return cancleOrderTime;
        }

        public void setCancleOrderTime(Object cancleOrderTime) {
            this.cancleOrderTime = cancleOrderTime;
        }

        public Object getCancleFee() {
            return cancleFee;
        }

        public void setCancleFee(Object cancleFee) {
            this.cancleFee = cancleFee;
        }

        public Object getOwerOffTime() {
            return owerOffTime;
        }

        public void setOwerOffTime(Object owerOffTime) {
            this.owerOffTime = owerOffTime;
        }

        public int getOverdraft() {
            return overdraft;
        }

        public void setOverdraft(int overdraft) {
            this.overdraft = overdraft;
        }

        public Object getArrearsAmount() {
            return arrearsAmount;
        }

        public void setArrearsAmount(Object arrearsAmount) {
            this.arrearsAmount = arrearsAmount;
        }

        public int getUseDuration() {
            return useDuration;
        }

        public void setUseDuration(int useDuration) {
            this.useDuration = useDuration;
        }

        public Object getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(Object questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public Object getFaceAmount() {
            return faceAmount;
        }

        public void setFaceAmount(Object faceAmount) {
            this.faceAmount = faceAmount;
        }

        public int getBusinessSubtype() {
            return businessSubtype;
        }

        public void setBusinessSubtype(int businessSubtype) {
            this.businessSubtype = businessSubtype;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the returned list
         * changes this record.
         */
        public List<PriceDetailBean> getPriceDetail() {
            return priceDetail;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later edits to that list are
         * visible here.
         */
        public void setPriceDetail(List<PriceDetailBean> priceDetail) {
            this.priceDetail = priceDetail;
        }

        /**
         * The element type is unknown at compile time; each element comes back as Object.
         */
        public List<?> getCouponList() {
            return couponList;
        }

        /**
         * Accepts a list of any element type, or null.
         */
        public void setCouponList(List<?> couponList) {
            this.couponList = couponList;
        }

        public List<?> getValueAddedServiceList() {
            return valueAddedServiceList;
        }

        public void setValueAddedServiceList(List<?> valueAddedServiceList) {
            this.valueAddedServiceList = valueAddedServiceList;
        }

        public List<?> getOverPriceDetail() {
            return overPriceDetail;
        }

        public void setOverPriceDetail(List<?> overPriceDetail) {
            this.overPriceDetail = overPriceDetail;
        }

        /**
         * Same wildcard rules as couponList: elements read as Object and the list itself may be
         * null.
         */
        public List<?> getExtrafees() {
            return extrafees;
        }

        public void setExtrafees(List<?> extrafees) {
            this.extrafees = extrafees;
        }

        public List<?> getExtraRefunds() {
            return extraRefunds;
        }

        public void setExtraRefunds(List<?> extraRefunds) {
            this.extraRefunds = extraRefunds;
        }

        /**
         * Small nested holder for brand fields; like the others it has no logic and no defaults
         * beyond Java's.
         */
        public static class CompanyBrandBean {

            private String id;
            private String name;
            private String icon;
            private String iconRight;
            private String title;
            /**
             * Typed as Object rather than String, so it may hold any type; check before casting.
             */
            private Object phone;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIconRight() {
                return iconRight;
            }

            public void setIconRight(String iconRight) {
                this.iconRight = iconRight;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns whatever was stored, which need not be a String.
             */
            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }
        }

        /**
         * One row of the price breakdown. The amount and count values are Strings, so totals
         * across rows require parsing each entry.
         */
        public static class PriceDetailBean {

            private String chargeName;
            /**
             * Text, not a number; summing two rows such as "10" and "5" gives 15 only after both
             * are parsed.
             */
            private String amount;
            private Object id;
            private String itemCode;
            private String unit;
            private Object remark;
            /**
             * A plain int that defaults to 0; nothing in this class orders rows by it, so any
             * ordering must be applied by the caller.
             */
            private int sort;
            private String chargeNum;
            private String rentalUnit;

            /**
             * The id is Object-typed, so it may be a number, a String or null depending on what
             * was stored.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getChargeName() {
                return chargeName;
            }

            public void setChargeName(String chargeName) {
                this.chargeName = chargeName;
            }

            public String getChargeNum() {
                return chargeNum;
            }

            public void setChargeNum(String chargeNum) {
                this.chargeNum = chargeNum;
            }

            public String getRentalUnit() {
                return rentalUnit;
            }

            public void setRentalUnit(String rentalUnit) {
                this.rentalUnit = rentalUnit;
            }

            /**
             * Returns the raw amount text with no formatting applied.
             */
            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            /**
             * Returns 0 for rows where the value was never set.
             */
            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }

    /**
     * Outcome part of the result: a code, a message and a success flag, all independent of one
     * another.
     */
    public static class StatusBean {

        private String code;
        private String msg;
        /**
         * Primitive boolean, so a StatusBean whose flag was never set reports false.
         */
        private boolean success;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Uses the is prefix that the JavaBeans convention gives boolean properties, so the
         * property is still named success.
         */
        public boolean isSuccess() {
            return success;
        }

        /**
         * Sets only the flag; code and msg are unaffected and may disagree with it.
         */
        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
