/*
 * Holds the details of a single order as a plain data bean. The outer class adds one DataBean
 * field on top of its BaseBean superclass, and DataBean carries the order's flat fields plus a
 * nested CompanyBrandBean and lists of PriceDetailBean and ValueAddedServiceListBean rows. Every
 * method in this file only reads or writes one field, and nothing validates, converts, parses or
 * copies a value. Nested beans and lists are held by reference, so an object taken from a getter
 * is the one the bean keeps, and changes made through it show up in the bean. No call order is
 * required, but until a setter runs, object fields read as null and int or long fields read as 0.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Function: 当前订单bean
 *
 *
 */
public class DangqianOrderYyBean extends BaseBean {

    /**
     * Null until setData is called, so a chained read such as getData().getOrderId() throws
     * NullPointerException on a bean whose data was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given reference rather than a copy. It also accepts null, which puts the bean back
     * into the unset state that getData reports as null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created without an outer instance, as new
     * DangqianOrderYyBean.DataBean(). It has only the implicit no-argument constructor, so every
     * field starts at null or 0 until a setter or direct assignment changes it.
     */
    public static class DataBean {
        /**
         * status: 20-已支付（已取车），30-在订人已完成取车,35-已取消（锁车）,40-已退车,110-已取消，120-已逾期,60-已支付（未取车）
         * restriction : 是否开启用车
         * orderPayStatus : 1 支付成功
         */

        private String orderId;
        /**
         * As an int this reads 0 both when it was set to 0 and when it was never set, so callers
         * cannot tell those two cases apart from this field alone.
         */
        private int restriction;
        /**
         * Same int behaviour as restriction: 0 is also the value before any setter runs, and
         * nothing here limits it to particular codes.
         */
        private int canSelectStationFlag;
        /**
         * Unlike the other fields it is public and has no getter or setter, so code reads and
         * writes it directly. Tools that find bean properties through get/set method pairs will
         * not see it.
         */
        public int isOnline;
        private String orderNumber;
        private String businessType;
        /**
         * Money values in this class are kept as text, so arithmetic needs an explicit parse. For
         * example, new BigDecimal("12.50") gives 12.50, while a null or non-numeric string makes
         * that constructor throw.
         */
        private String orderAmount;
        private String actualAmount;
        private String invoice;
        private String pickCarAddress;
        private String returnCarAddress;
        private String pickCarDate;
        private String returnCarDate;
        private String pickCarTime;
        /**
         * Coordinates are strings too. Numeric use needs a parse such as Double.parseDouble, which
         * throws NullPointerException on null and NumberFormatException on text that is not a
         * number.
         */
        private String pickCarLongitude;
        private String pickCarLatitude;
        private String returnCarLongitude;
        private String returnCarLatitude;
        private String pickCarStationAddress;
        private String returnCarStationAddress;
        private String carId;
        private String carName;
        private String companyName;
        private String license;
        /**
         * Vehicle readings such as this one, power, batteryKm, mileage and mileLeft are stored as
         * text with no unit attached, so any comparison or calculation must parse them and handle
         * null first.
         */
        private String electricVolume;
        private String power;
        private String companyContact;
        /**
         * These yes/no style flags are Strings, not booleans, and no constant or check in this
         * class defines which text values mean allowed. Callers must compare the text themselves.
         */
        private String allowRenewal;
        private String allowCancle;
        private String isComboOrder;
        private String returnViolationStatus;
        private String peccancyStatus;
        private String useBond;
        private String arrearStatus;
        private String batteryKm;
        private String couponsNumber;
        private String isSecondBalance;
        private String isReturnCar;
        private String mileage;
        private String mileLeft;
        private String calculated;
        /**
         * An int status, so it reads 0 when never set. Nothing here maps its values to meanings or
         * rejects out-of-range numbers.
         */
        private int certifyStatus;
        private String contactPhone;
        private String capacity;
        private String sweptVolume;
        /**
         * Java reserves the word class, so a field cannot carry that exact name; the trailing
         * underscore makes it a legal identifier.
         */
        private String class_;
        private String carTypePic;
        /**
         * Null until setCompanyBrand runs. When set, the bean holds the same CompanyBrandBean
         * instance that was passed in, not a copy.
         */
        private CompanyBrandBean companyBrand;
        private String transmission;
        private String discountPrice;
        private String returnStationId;
        private String takeStationId;
        private String orderTime;
        /**
         * Kept as a String, so the code 1 named in the comment above must be tested as text, as in
         * "1".equals(orderPayStatus). An Integer 1 never equals it.
         */
        private String orderPayStatus;
        /**
         * The codes listed above are numbers, but this field is a String. With status "20",
         * "20".equals(status) is true, while status == "20" compares references and
         * Integer.valueOf(20).equals(status) is false.
         */
        private String status;
        private int orderChargeType;
        /**
         * These three times are longs that read 0 when never set. This class defines no unit or
         * reference point for them, so any conversion to dates or durations is up to the caller.
         */
        private long payTime;
        private long leaseTime;
        private long serverTime;
        private String yjStatus;
        private String yj;
        /**
         * Like the other int fields these default to 0, and nothing in this class restricts them
         * to a range or a set of codes.
         */
        private int isFee;
        private int clxyf;
        /**
         * The cancel time is an int while the matching fee on the next line is text, so the two
         * are read and converted differently.
         */
        private int cancleOrderTime;
        private String cancleFee;
        private String owerOffTime;
        /**
         * Same split as the cancel pair: overdraft is an int that defaults to 0, while
         * arrearsAmount is text that defaults to null and must be parsed before use.
         */
        private int overdraft;
        private String arrearsAmount;
        private int useDuration;
        private String questionnaireId;
        private String faceAmount;
        private String businessSubtype;
        /**
         * Null until set. The bean keeps the passed list itself, so later edits to that list, by
         * the setter's caller or through the getter, change what this bean reports.
         */
        private List<PriceDetailBean> priceDetail;
        /**
         * Typed List<?>, so the element type is unknown here. Elements come out as Object, and
         * only null can be added through this reference; the same holds for the other three
         * wildcard lists below.
         */
        private List<?> couponList;
        private List<ValueAddedServiceListBean> valueAddedServiceList;
        private List<?> overPriceDetail;
        private List<?> extrafees;
        private List<?> extraRefunds;

        public int getRestriction() {
            return restriction;
        }

        public void setRestriction(int restriction) {
            this.restriction = restriction;
        }

        public int getCanSelectStationFlag() {
            return canSelectStationFlag;
        }

        public void setCanSelectStationFlag(int canSelectStationFlag) {
            this.canSelectStationFlag = canSelectStationFlag;
        }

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
         * Returns the raw text, or null if status was never set. Writing "20".equals(getStatus())
         * with the literal first avoids a NullPointerException in that case.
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

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

      //第一次应付
        private String onLineAmount;

        /**
         * Returns the field declared just above, which sits among the methods rather than with the
         * other fields. Java treats it as an ordinary instance field wherever it appears in the
         * class body.
         */
        public String getOnLineAmount() {
            return onLineAmount;
        }

        public void setOnLineAmount(String onLineAmount) {
            this.onLineAmount = onLineAmount;
        }
        //实际缴纳的金额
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
         * Returns the stored reference, so setting a name or phone on the result changes this
         * bean's brand as well.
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

        public String getElectricVolume() {
            return electricVolume;
        }

        public void setElectricVolume(String electricVolume) {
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

        public String getArrearStatus() {
            return arrearStatus;
        }

        public void setArrearStatus(String arrearStatus) {
            this.arrearStatus = arrearStatus;
        }

        public String getBatteryKm() {
            return batteryKm;
        }

        public void setBatteryKm(String batteryKm) {
            this.batteryKm = batteryKm;
        }

        public String getCouponsNumber() {
            return couponsNumber;
        }

        public void setCouponsNumber(String couponsNumber) {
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

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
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

        public int getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(int certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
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
         * The getter keeps the underscore because Object.getClass() is final and returns a Class,
         * so a method named getClass returning String could not be declared here.
         */
        public String getClass_() {
            return class_;
        }

        public void setClass_(String class_) {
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

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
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
         * Returns 0 when no pay time was set, which is indistinguishable from an explicit 0.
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

        public long getServerTime() {
            return serverTime;
        }

        public void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

        public String getYjStatus() {
            return yjStatus;
        }

        public void setYjStatus(String yjStatus) {
            this.yjStatus = yjStatus;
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

        public int getClxyf() {
            return clxyf;
        }

        public void setClxyf(int clxyf) {
            this.clxyf = clxyf;
        }

        public int getCancleOrderTime() {
            return cancleOrderTime;
        }

        public void setCancleOrderTime(int cancleOrderTime) {
            this.cancleOrderTime = cancleOrderTime;
        }

        public String getCancleFee() {
            return cancleFee;
        }

        public void setCancleFee(String cancleFee) {
            this.cancleFee = cancleFee;
        }

        public String getOwerOffTime() {
            return owerOffTime;
        }

        public void setOwerOffTime(String owerOffTime) {
            this.owerOffTime = owerOffTime;
        }

        public int getOverdraft() {
            return overdraft;
        }

        public void setOverdraft(int overdraft) {
            this.overdraft = overdraft;
        }

        public String getArrearsAmount() {
            return arrearsAmount;
        }

        public void setArrearsAmount(String arrearsAmount) {
            this.arrearsAmount = arrearsAmount;
        }

        public int getUseDuration() {
            return useDuration;
        }

        public void setUseDuration(int useDuration) {
            this.useDuration = useDuration;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public String getFaceAmount() {
            return faceAmount;
        }

        public void setFaceAmount(String faceAmount) {
            this.faceAmount = faceAmount;
        }

        public String getBusinessSubtype() {
            return businessSubtype;
        }

        public void setBusinessSubtype(String businessSubtype) {
            this.businessSubtype = businessSubtype;
        }

        /**
         * Returns the stored list itself, or null if none was set, so callers should check for
         * null before iterating and should not assume a private copy.
         */
        public List<PriceDetailBean> getPriceDetail() {
            return priceDetail;
        }

        public void setPriceDetail(List<PriceDetailBean> priceDetail) {
            this.priceDetail = priceDetail;
        }

        /**
         * The returned List<?> yields its elements as Object, so reading coupon data requires an
         * instanceof check and a cast.
         */
        public List<?> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<?> couponList) {
            this.couponList = couponList;
        }

        /**
         * Like getPriceDetail, this returns the stored list or null, with no copy made.
         */
        public List<ValueAddedServiceListBean> getValueAddedServiceList() {
            return valueAddedServiceList;
        }

        public void setValueAddedServiceList(List<ValueAddedServiceListBean> valueAddedServiceList) {
            this.valueAddedServiceList = valueAddedServiceList;
        }

        public List<?> getOverPriceDetail() {
            return overPriceDetail;
        }

        public void setOverPriceDetail(List<?> overPriceDetail) {
            this.overPriceDetail = overPriceDetail;
        }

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
         * Six String fields, all null until set. Being static, it can be created as new
         * DangqianOrderYyBean.DataBean.CompanyBrandBean() without any outer object.
         */
        public static class CompanyBrandBean {

            private String id;
            private String name;
            private String icon;
            private String iconRight;
            private String title;
            private String phone;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * One charge line of the order. It has exactly the same fields as
         * ValueAddedServiceListBean but is a separate type, so a List<PriceDetailBean> cannot be
         * assigned to a List<ValueAddedServiceListBean>; converting one to the other means copying
         * field by field.
         */
        public static class PriceDetailBean {

            private String id;
            private String chargeName;
            private String chargeNum;
            private String rentalUnit;
            /**
             * The amount and chargeNum are text like the order amounts, so summing lines, for
             * example "10.00" plus "5.50" to 15.50, requires parsing each line first.
             */
            private String amount;
            private String itemCode;
            private String unit;
            private String remark;
            /**
             * An int that reads 0 when unset. Nothing in this class orders the list by it, so any
             * sorting happens elsewhere.
             */
            private int sort;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * One value-added service line, with the same field layout and accessor behaviour as
         * PriceDetailBean.
         */
        public static class ValueAddedServiceListBean {

            private String id;
            private String chargeName;
            private String chargeNum;
            private String rentalUnit;
            private String amount;
            private String itemCode;
            private String unit;
            private String remark;
            /**
             * Also 0 when unset, so two lines that both lack a sort value compare as equal if a
             * caller orders by it.
             */
            private int sort;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
