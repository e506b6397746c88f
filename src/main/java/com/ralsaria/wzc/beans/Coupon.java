/*
 * Describes a coupon as nine strings plus a selection flag and carries it through Parcel so a list
 * of coupons can move between screens. writeToParcel writes the strings and then the flag as one
 * byte, and the Parcel constructor reads them back in the same order, so both must change
 * together. isCheck is public and mutable, while the other fields have no setters and are set only
 * by deserialization or the Parcel constructor.
 */
package com.ralsaria.wzc.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A usable coupon of a quote (couponsDetailsVOList). Parcelable: the list goes to the coupon picker,
 * which hands back couponsId as "couponId"; isCheck is the picker's selection.
 */
public class Coupon implements Parcelable {
    private String couponsId;
    private String appName;
    private String businessTypeName;
    private String description;
    /**
     * Amount and unit are both text; formatting them for display is left to callers.
     */
    private String faceAmount;
    private String unit;
    private String startDate;
    private String endDate;
    private String operatorNameList;
    /**
     * Travels in the Parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean isCheck;

    public Coupon() {
    }

    protected Coupon(Parcel in) {
        couponsId = in.readString();
        appName = in.readString();
        businessTypeName = in.readString();
        description = in.readString();
        faceAmount = in.readString();
        unit = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        operatorNameList = in.readString();
        // Any non-zero byte reads as true; this read must stay last because the flag is written
        // last.
        isCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponsId);
        dest.writeString(appName);
        dest.writeString(businessTypeName);
        dest.writeString(description);
        dest.writeString(faceAmount);
        dest.writeString(unit);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(operatorNameList);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public String getCouponsId() {
        return couponsId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public String getDescription() {
        return description;
    }

    public String getFaceAmount() {
        return faceAmount;
    }

    public String getUnit() {
        return unit;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getOperatorNameList() {
        return operatorNameList;
    }
}
