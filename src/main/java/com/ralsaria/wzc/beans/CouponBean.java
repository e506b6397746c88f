/*
 * Holds a list of coupon entries and makes each entry Parcelable, so it can be written into an
 * Android Parcel and rebuilt from it. The outer class only stores and returns the list; DataBean
 * carries the coupon fields, and its Parcel constructor must read values in exactly the order
 * writeToParcel writes them. Nullable Integer and Double fields travel as a presence byte followed
 * by the value, and the four Object-typed fields do not travel at all.
 */
package com.ralsaria.wzc.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponBean extends BaseBean {

    /**
     * Null until setData is called; the getter returns the same list, so selection changes made on
     * its elements show through this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only the fields handled in writeToParcel survive a round trip: restrictionOrderMoneyType,
     * validDay, faceAmountDesc and operatorName are neither written nor read, so a rebuilt copy
     * has them null.
     */
    public static class DataBean implements Parcelable{
        private String maxDeduction;
        private String appName;

        private String status;
        private Integer type;
        private Integer faceAmount;
        private Object restrictionOrderMoneyType;
        private Double restrictionOrderMoney;
        private Integer timeType;
        private String endDate;
        private String startDate;
        private Object validDay;
        private String userCouponId;
        private String couponName;
        private Integer isNewUser;
        private String businessType;
        private String description;
        private String unit;
        private Object faceAmountDesc;
        private Object operatorName;
        private String usageRule;
        /**
         * Public and also reachable through isCheckStatus and setCheckStatus; it crosses the
         * Parcel as a single byte, 1 for true and 0 for false.
         */
        public boolean checkStatus;//是否选中该卡券

        /**
         * Must mirror writeToParcel step for step: the same fields, the same order, and the same
         * presence byte before each nullable number. A type of 3 is written as byte 1 then int 3,
         * and reading that 1 here leads to reading the int; a null type is written as byte 0
         * alone, so no int is read. Reading in any other order, or skipping one presence byte,
         * shifts every later value.
         */
        protected DataBean(Parcel in) {
            status = in.readString();
            if (in.readByte() == 0) {
                type = null;
            } else {
                type = in.readInt();
            }
            if (in.readByte() == 0) {
                faceAmount = null;
            } else {
                faceAmount = in.readInt();
            }
            if (in.readByte() == 0) {
                restrictionOrderMoney = null;
            } else {
                restrictionOrderMoney = in.readDouble();
            }
            if (in.readByte() == 0) {
                timeType = null;
            } else {
                timeType = in.readInt();
            }
            endDate = in.readString();
            startDate = in.readString();
            userCouponId = in.readString();
            // maxDeduction and appName are read after userCouponId although declared first,
            // because that is where writeToParcel puts them.
            maxDeduction = in.readString();
            appName = in.readString();
            couponName = in.readString();
            if (in.readByte() == 0) {
                isNewUser = null;
            } else {
                isNewUser = in.readInt();
            }
            businessType = in.readString();
            description = in.readString();
            unit = in.readString();
            usageRule = in.readString();
            // Any nonzero byte counts as true, while writeToParcel only ever writes 0 or 1.
            checkStatus = in.readByte() != 0;
        }


        /**
         * Android's Parcelable contract looks up this public static final CREATOR to rebuild
         * instances; createFromParcel delegates to the protected constructor, and newArray returns
         * an array of the requested size with every slot null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * 0 means the parcelled contents hold no file descriptors or other special objects.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument i is ignored, so every call writes the same layout; Strings go
         * through writeString directly, and a null String comes back null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(status);
            // A null number is written as 0 alone, a present one as 1 followed by the value; this
            // lets the reader restore null instead of a default 0.
            if(null == type){
                parcel.writeByte((byte) 0);
            }else{
                parcel.writeByte((byte) 1);
                parcel.writeInt(type);
            }
            if(null == faceAmount){
                parcel.writeByte((byte) 0);
            }else{
                parcel.writeByte((byte) 1);
                parcel.writeInt(faceAmount);
            }
            if(null == restrictionOrderMoney){
                parcel.writeByte((byte) 0);
            }else{
                parcel.writeByte((byte) 1);
                parcel.writeDouble(restrictionOrderMoney);
            }
            if(null == timeType){
                parcel.writeByte((byte) 0);
            }else {
                parcel.writeByte((byte)1);
                parcel.writeInt(timeType);
            }
            parcel.writeString(endDate);
            parcel.writeString(startDate);
            parcel.writeString(userCouponId);
            parcel.writeString(maxDeduction);
            parcel.writeString(appName);
            parcel.writeString(couponName);
            if(null == isNewUser){
                parcel.writeByte((byte) 0);
            }else{
                parcel.writeByte((byte)1);
                parcel.writeInt(isNewUser);
            }
            parcel.writeString(businessType);
            parcel.writeString(description);
            parcel.writeString(unit);
            parcel.writeString(usageRule);
            parcel.writeByte((byte)(checkStatus? 1:0));
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getFaceAmount() {
            return faceAmount;
        }

        public void setFaceAmount(Integer faceAmount) {
            this.faceAmount = faceAmount;
        }

        public Double getRestrictionOrderMoney() {
            return restrictionOrderMoney;
        }

        public void setRestrictionOrderMoney(Double restrictionOrderMoney) {
            this.restrictionOrderMoney = restrictionOrderMoney;
        }

        public Object getRestrictionOrderMoneyType() {
            return restrictionOrderMoneyType;
        }

        public void setRestrictionOrderMoneyType(Object restrictionOrderMoneyType) {
            this.restrictionOrderMoneyType = restrictionOrderMoneyType;
        }

        public Integer getTimeType() {
            return timeType;
        }

        public void setTimeType(Integer timeType) {
            this.timeType = timeType;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public Object getValidDay() {
            return validDay;
        }

        public void setValidDay(Object validDay) {
            this.validDay = validDay;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public String getMaxDeduction() {
            return maxDeduction;
        }

        public void setMaxDeduction(String maxDeduction) {
            this.maxDeduction = maxDeduction;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public Integer getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(Integer isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public Object getFaceAmountDesc() {
            return faceAmountDesc;
        }

        public void setFaceAmountDesc(Object faceAmountDesc) {
            this.faceAmountDesc = faceAmountDesc;
        }

        public Object getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(Object operatorName) {
            this.operatorName = operatorName;
        }

        public String getUsageRule() {
            return usageRule;
        }

        public void setUsageRule(String usageRule) {
            this.usageRule = usageRule;
        }

        /**
         * Returns the same public checkStatus field, so reading it directly or through this method
         * gives the same result.
         */
        public boolean isCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(boolean checkStatus) {
            this.checkStatus = checkStatus;
        }
    }
}
