/*
 * Carries a place's name, address and coordinates, plus an optional City, and can travel through
 * an Android Parcel. The constructor that reads a Parcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.ralsaria.wzc.utils.amap;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsaria.wzc.beans.City;

public class PositionBean implements Parcelable {

    //城市信息
    public City city;
	//POI名称
    public String name;
	//POI地址
    public String address;
   //纬度
    public double latitude;
   //经度
    public double longitude;

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PositionBean> CREATOR = new Creator<PositionBean>() {
        @Override
        public PositionBean createFromParcel(Parcel in) {
            return new PositionBean(in);
        }

        @Override
        public PositionBean[] newArray(int size) {
            return new PositionBean[size];
        }
    };

    public PositionBean() {}

    protected PositionBean(Parcel in) {
        // City must itself be Parcelable; a null city is written and read back as null.
        this.city = in.readParcelable(City.class.getClassLoader());
        this.name = in.readString();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}
