/*
 * Parcelable request bean, so one order's values can be passed between Android components. The
 * public constructor gives every field a non-null default. writeToParcel writes the fields in a
 * fixed order, and CREATOR rebuilds an instance through the protected Parcel constructor, which
 * reads them back in that same order. Between those steps, values change only through plain
 * getters and setters that do no validation.
 */
package com.ralsaria.wzc.beans.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderParams implements Parcelable {
    private String backAddressShort;
    private String backAddress;
    /**
     * Coordinates are double and start at 0.0, so an unset location reads as 0.0, 0.0 rather than
     * null.
     */
    private double backCarLatitude;
    private double backCarLongitude;
    private String backStationId;
    private String backName;
    private String couponsId;
    private String usePreferredBx;
    private int dayNum;
    private int deliverFlag;
    private int differentFlag;
    private String pickAddressShort;
    private String pickAddress;
    private String pickCarDate;
    private String backCarDate;
    private double pickCarLatitude;
    private double pickCarLongitude;
    private String pickStationId;
    private String pickName;
    private String ptsId;
    /**
     * Held by reference: getValueAddIdList hands out this same list, and setValueAddIdList
     * replaces it without copying.
     */
    private List<String> valueAddIdList;

    /**
     * Gives every String an empty value rather than null, except couponsId, which starts as "-1".
     * Numbers start at zero, and the list starts empty and mutable.
     */
    public OrderParams() {
        backAddressShort = "";
        backAddress = "";
        backCarLatitude = 0.0;
        backCarLongitude = 0.0;
        backStationId = "";
        backName = "";
        couponsId = "-1";
        usePreferredBx = "";
        dayNum = 0;
        deliverFlag = 0;
        differentFlag = 0;
        pickAddressShort = "";
        pickAddress = "";
        pickCarDate = "";
        backCarDate = "";
        pickCarLatitude = 0.0;
        pickCarLongitude = 0.0;
        pickStationId = "";
        pickName = "";
        ptsId = "";
        valueAddIdList = new ArrayList<>();
    }

    /**
     * Parcel data carries no field names, so the order here must match writeToParcel exactly. For
     * example, if writeToParcel wrote backCarLatitude before backAddress, this line would read the
     * double's bytes as a string, and every later field would shift.
     */
    protected OrderParams(Parcel in) {
        backAddressShort = in.readString();
        backAddress = in.readString();
        backCarLatitude = in.readDouble();
        backCarLongitude = in.readDouble();
        backStationId = in.readString();
        backName = in.readString();
        couponsId = in.readString();
        usePreferredBx = in.readString();
        dayNum = in.readInt();
        deliverFlag = in.readInt();
        differentFlag = in.readInt();
        pickAddressShort = in.readString();
        pickAddress = in.readString();
        pickCarDate = in.readString();
        backCarDate = in.readString();
        pickCarLatitude = in.readDouble();
        pickCarLongitude = in.readDouble();
        pickStationId = in.readString();
        pickName = in.readString();
        ptsId = in.readString();
        // createStringArrayList builds a new ArrayList from the parcel, so the rebuilt object does
        // not share the sender's list.
        valueAddIdList = in.createStringArrayList();
    }

    /**
     * Used by Android's Parcel machinery to rebuild instances; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<OrderParams> CREATOR = new Creator<OrderParams>() {
        @Override
        public OrderParams createFromParcel(Parcel in) {
            return new OrderParams(in);
        }

        @Override
        public OrderParams[] newArray(int size) {
            return new OrderParams[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor, the only content kind this method reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backAddressShort);
        dest.writeString(backAddress);
        dest.writeDouble(backCarLatitude);
        dest.writeDouble(backCarLongitude);
        dest.writeString(backStationId);
        dest.writeString(backName);
        dest.writeString(couponsId);
        dest.writeString(usePreferredBx);
        dest.writeInt(dayNum);
        dest.writeInt(deliverFlag);
        dest.writeInt(differentFlag);
        dest.writeString(pickAddressShort);
        dest.writeString(pickAddress);
        dest.writeString(pickCarDate);
        dest.writeString(backCarDate);
        dest.writeDouble(pickCarLatitude);
        dest.writeDouble(pickCarLongitude);
        dest.writeString(pickStationId);
        dest.writeString(pickName);
        dest.writeString(ptsId);
        // The list is written last and must stay paired with createStringArrayList at the end of
        // the reading constructor.
        dest.writeStringList(valueAddIdList);
    }

    public String getBackAddressShort() {
        return backAddressShort;
    }

    public void setBackAddressShort(String backAddressShort) {
        this.backAddressShort = backAddressShort;
    }

    public String getBackAddress() {
        return backAddress;
    }

    public void setBackAddress(String backAddress) {
        this.backAddress = backAddress;
    }

    public double getBackCarLatitude() {
        return backCarLatitude;
    }

    public void setBackCarLatitude(double backCarLatitude) {
        this.backCarLatitude = backCarLatitude;
    }

    public double getBackCarLongitude() {
        return backCarLongitude;
    }

    public void setBackCarLongitude(double backCarLongitude) {
        this.backCarLongitude = backCarLongitude;
    }

    public String getBackStationId() {
        return backStationId;
    }

    public void setBackStationId(String backStationId) {
        this.backStationId = backStationId;
    }

    public String getBackName() {
        return backName;
    }

    public void setBackName(String backName) {
        this.backName = backName;
    }

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public String getUsePreferredBx() {
        return usePreferredBx;
    }

    public void setUsePreferredBx(String usePreferredBx) {
        this.usePreferredBx = usePreferredBx;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getDeliverFlag() {
        return deliverFlag;
    }

    public void setDeliverFlag(int deliverFlag) {
        this.deliverFlag = deliverFlag;
    }

    public int getDifferentFlag() {
        return differentFlag;
    }

    public void setDifferentFlag(int differentFlag) {
        this.differentFlag = differentFlag;
    }

    public String getPickAddressShort() {
        return pickAddressShort;
    }

    public void setPickAddressShort(String pickAddressShort) {
        this.pickAddressShort = pickAddressShort;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    public String getPickCarDate() {
        return pickCarDate;
    }

    public void setPickCarDate(String pickCarDate) {
        this.pickCarDate = pickCarDate;
    }

    public String getBackCarDate() {
        return backCarDate;
    }

    public void setBackCarDate(String backCarDate) {
        this.backCarDate = backCarDate;
    }

    public double getPickCarLatitude() {
        return pickCarLatitude;
    }

    public void setPickCarLatitude(double pickCarLatitude) {
        this.pickCarLatitude = pickCarLatitude;
    }

    public double getPickCarLongitude() {
        return pickCarLongitude;
    }

    public void setPickCarLongitude(double pickCarLongitude) {
        this.pickCarLongitude = pickCarLongitude;
    }

    public String getPickStationId() {
        return pickStationId;
    }

    public void setPickStationId(String pickStationId) {
        this.pickStationId = pickStationId;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    public String getPtsId() {
        return ptsId;
    }

    public void setPtsId(String ptsId) {
        this.ptsId = ptsId;
    }

    /**
     * Returns the internal list itself, so adding to it changes what writeToParcel will send.
     */
    public List<String> getValueAddIdList() {
        return valueAddIdList;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up here
     * too.
     */
    public void setValueAddIdList(List<String> valueAddIdList) {
        this.valueAddIdList = valueAddIdList;
    }
}
