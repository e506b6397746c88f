/*
 * Collects the parameters for placing a rental order as public String fields. These cover the car,
 * business type, order source, package and insurance choices, and separate pick-up and return
 * station, address, location and date. It implements Parcelable so an instance can be passed
 * through an Android Parcel, for example in an Intent. writeToParcel writes all twenty fields, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.ralsaria.wzc.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestOrderParams implements Parcelable {

    public String carId;
    public String businessType;
    /**
     * Defaults to "7" for new instances. An unparcelled copy takes whatever was written instead,
     * so a null written here comes back as null rather than "7".
     */
    public String orderSource = String.valueOf(7);
    public String comboId;
    public String useBx; //0 表示 不适用保险
    public String hotCartypeId;

    public String pickStationId;
    public String pickName;
    public String pickAddress;
    public String pickCarAddress;
    public String pickLocation;
    public String pickNearbyStationId;//是否附近网点
    public String pickCarDate;

    public String returnStationId;
    public String returnName;
    public String returnAddress;
    public String returnCarAddress;
    public String returnLocation;
    public String returnCarDate;
    public String isFetchAndDeliver; // 0不上门取送/1上门取还车
    /**
     * Prints every field in single quotes, and a null field shows as 'null', so an empty string
     * and a missing value can be told apart in logs.
     */
    @Override
    public String toString() {
        return "RequestOrderParams{" +
                "carId='" + carId + '\'' +
                ", businessType='" + businessType + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", comboId='" + comboId + '\'' +
                ", useBx='" + useBx + '\'' +
                ", hotCartypeId='" + hotCartypeId + '\'' +
                ", pickStationId='" + pickStationId + '\'' +
                ", pickName='" + pickName + '\'' +
                ", pickAddress='" + pickAddress + '\'' +
                ", pickCarAddress='" + pickCarAddress + '\'' +
                ", pickLocation='" + pickLocation + '\'' +
                ", pickNearbyStationId='" + pickNearbyStationId + '\'' +
                ", pickCarDate='" + pickCarDate + '\'' +
                ", returnStationId='" + returnStationId + '\'' +
                ", returnName='" + returnName + '\'' +
                ", returnAddress='" + returnAddress + '\'' +
                ", returnCarAddress='" + returnCarAddress + '\'' +
                ", returnLocation='" + returnLocation + '\'' +
                ", returnCarDate='" + returnCarDate + '\'' +
                ", isFetchAndDeliver='" + isFetchAndDeliver + '\'' +
                '}';
    }

    /**
     * Declared explicitly because the protected Parcel constructor would otherwise suppress the
     * implicit no-arg constructor.
     */
    public RequestOrderParams() {
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. A new
        // field has to go into both at the same position, or every later string is read into the
        // wrong field.
        dest.writeString(this.carId);
        dest.writeString(this.businessType);
        dest.writeString(this.orderSource);
        dest.writeString(this.comboId);
        dest.writeString(this.useBx);
        dest.writeString(this.hotCartypeId);
        dest.writeString(this.pickStationId);
        dest.writeString(this.pickName);
        dest.writeString(this.pickAddress);
        dest.writeString(this.pickCarAddress);
        dest.writeString(this.pickLocation);
        dest.writeString(this.pickNearbyStationId);
        dest.writeString(this.pickCarDate);
        dest.writeString(this.returnStationId);
        dest.writeString(this.returnName);
        dest.writeString(this.returnAddress);
        dest.writeString(this.returnCarAddress);
        dest.writeString(this.returnLocation);
        dest.writeString(this.returnCarDate);
        dest.writeString(this.isFetchAndDeliver);
    }

    /**
     * Field initializers run first, so orderSource is briefly "7" before readString replaces it.
     */
    protected RequestOrderParams(Parcel in) {

        this.carId = in.readString();
        this.businessType = in.readString();
        this.orderSource = in.readString();
        this.comboId = in.readString();
        this.useBx = in.readString();
        this.hotCartypeId = in.readString();
        this.pickStationId = in.readString();
        this.pickName = in.readString();
        this.pickAddress = in.readString();
        this.pickCarAddress = in.readString();
        this.pickLocation = in.readString();
        this.pickNearbyStationId = in.readString();
        this.pickCarDate = in.readString();
        this.returnStationId = in.readString();
        this.returnName = in.readString();
        this.returnAddress = in.readString();
        this.returnCarAddress = in.readString();
        this.returnLocation = in.readString();
        this.returnCarDate = in.readString();
        this.isFetchAndDeliver = in.readString();

    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<RequestOrderParams> CREATOR = new Parcelable.Creator<RequestOrderParams>() {
        @Override
        public RequestOrderParams createFromParcel(Parcel source) {
            return new RequestOrderParams(source);
        }

        @Override
        public RequestOrderParams[] newArray(int size) {
            return new RequestOrderParams[size];
        }
    };


}
