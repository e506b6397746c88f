/*
 * Holds one order's details, mostly as public fields that callers read and write directly, and
 * none of its methods contain logic. Only appOrderRenewalRecodeVO is private and reached through
 * an accessor pair. AppOrderRenewalBean is a static nested class, while BookAmountVO and
 * CompanyBrandBean are inner classes tied to an enclosing OrderDetails instance. Times such as
 * payTime, leaseTime and serverTime are longs, while most amounts and coordinates are Strings.
 */
package com.ralsaria.wzc.beans;

import java.util.ArrayList;
import java.util.List;

public class OrderDetails {

    private AppOrderRenewalBean appOrderRenewalRecodeVO;

    /**
     * These public fields have no setters, so any assignment takes effect at once with no checks.
     * String and list fields start null, and int fields start 0.
     */
    public String orderId;
    public String orderNumber;
    public String businessType;
    public int orderChargeType;
    public String businessSubtype;
    public String calculated;
    public int clxyf;
    public int certifyStatus;
    public String carId;
    public String carName;
    public int isFee;
    public String mileLeft;
    public String power;
    public String batteryKm;
    public String sweptVolume;
    public String mileage;

    /**
     * class itself is a reserved word in Java, so a field cannot carry that bare name.
     */
    public int class_;
    public String transmission;
    public String capacity;
    public String status;
    public String license;
    public int useDuration;
    public String pickCarDate;
    public String pickCarTime;
    public String returnCarDate;
    public String cancleFee;
    public int cancleOrderTime;
    public String questionnaireId;
    public String useBond;
    public ArrayList<CarImgList> picList;
    public String operatorName;
    public List<PriceDetailBean> priceDetail;
    public List<PriceDetailBean> overPriceDetail;
    public List<PriceDetailBean> oilReturn;
    public String pickCarLongitude;
    public String pickCarLatitude;
    public String pickCarAddress;
    public String pickCarStationAddress;
    public String returnCarLongitude;
    public String returnCarLatitude;
    public String returnCarAddress;
    public String returnCarStationAddress;
    public String returnViolationStatus;
    public String peccancyStatus;
    public String orderAmount;
    public String actualAmount;
    public String yj;
    public String arrearStatus;
    public String isComboOrder;
    public int overdraft;
    public String arrearsAmount;
    public String couponsNumber;
    public String electricVolume;
    public String faceAmount;
    public String onLineAmount;
    public int restriction;
    public String orderTime;
    public String contactPhone;
    public String companyName;
    public String companyContact;
    /**
     * A long, unlike the String orderTime, so arithmetic such as serverTime minus payTime works
     * directly; both read 0 until assigned.
     */
    public long payTime;
    public String assignVehiclesFee;
    public String isSecondBalance;
    /**
     * A raw List, as is extrafees below. Elements come back as Object, so readers must cast them
     * and the compiler cannot check their type.
     */
    public List extraRefunds;
    public List extrafees;
    public String orderPayStatus;
    public String invoice;
    public int yjType;
    /**
     * A list of lists, so walking it needs two nested loops, with a null check on the outer list
     * and on each inner list.
     */
    public List<List<PriceDetailBean>> leaseRenewalPriceDetail;
    public long leaseTime;

    public String isReturnCar;
    public int isOnline;
    public List<PriceDetailBean> valueAddedServiceList;
    public long serverTime;
    public String yjStatus;
    /**
     * This Integer flag, like isFetchAndDeliver and renewalFlag below, reads null when unset,
     * unlike the int flags above, so unboxing it without a check throws NullPointerException.
     */
    public Integer canSelectStationFlag;
    public Integer isFetchAndDeliver;
    public String percentage;
    public CompanyBrandBean companyBrand;
    public String takeStationId;
    public String returnStationId;
    public String owerOffTime;
    public BookAmountVO bookAmountVO;

    public Integer renewalFlag;
    public String carTypePic;
    public String discountPrice;

    public String allowCancle; //手动取消订单开关
    public String allowRenewal; //租车期间是否允许续租

    /**
     * 优惠券
     */
    public List<CouponBean.DataBean> couponList;

    public AppOrderRenewalBean getAppOrderRenewalRecodeVO() {
        return appOrderRenewalRecodeVO;
    }

    public void setAppOrderRenewalRecodeVO(AppOrderRenewalBean appOrderRenewalRecodeVO) {
        this.appOrderRenewalRecodeVO = appOrderRenewalRecodeVO;
    }

    /**
     * Static, so it can be built without an OrderDetails instance; status is an Integer and reads
     * null until set.
     */
    public static class AppOrderRenewalBean {

        private String renewalOrderId;
        private Integer status;

        public String getRenewalOrderId() {
            return renewalOrderId;
        }

        public void setRenewalOrderId(String renewalOrderId) {
            this.renewalOrderId = renewalOrderId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

    //送取车信息
    public class BookAmountVO{
        /**
         * BookAmountVO is a non-static inner class, so code outside OrderDetails must create it
         * with outer.new BookAmountVO(). The two amounts are doubles that read 0.0 until set.
         */
        private String  sendCarDistance;  //直线距离,千米
        private double  sendCarAmount;  //送车费用
        private String  takeCarDistance;  //直线距离,千米
        private double  takeCarAmount;  //取车费用

        public String getSendCarDistance() {
            return sendCarDistance;
        }

        public void setSendCarDistance(String sendCarDistance) {
            this.sendCarDistance = sendCarDistance;
        }

        public double getSendCarAmount() {
            return sendCarAmount;
        }

        public void setSendCarAmount(double sendCarAmount) {
            this.sendCarAmount = sendCarAmount;
        }

        public String getTakeCarDistance() {
            return takeCarDistance;
        }

        public void setTakeCarDistance(String takeCarDistance) {
            this.takeCarDistance = takeCarDistance;
        }

        public double getTakeCarAmount() {
            return takeCarAmount;
        }

        public void setTakeCarAmount(double takeCarAmount) {
            this.takeCarAmount = takeCarAmount;
        }
    }


    //品牌信息
    public class CompanyBrandBean{
        /**
         * CompanyBrandBean is also a non-static inner class, so each instance holds a reference to
         * the OrderDetails that created it; all six fields read null until set.
         */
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
}
