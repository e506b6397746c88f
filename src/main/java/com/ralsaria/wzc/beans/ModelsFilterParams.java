/*
 * Carries the search-form values: pick and return times, a delivery flag, a different-place flag,
 * two cities and two positions. It implements Parcelable so the whole set can travel between
 * Android components. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, so reordering or adding a field means changing both methods together.
 */
package com.ralsaria.wzc.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsaria.wzc.utils.amap.PositionBean;

/**
 * 搜索框参数
 */

public class ModelsFilterParams implements Parcelable {
    public long pTime;            //取车时间
    public long rTime;            //还车时间
    public boolean isDelivery = false;     //门店取还/送取上门
    public boolean isDiffAddress = false; //取还地点是否不同
    public City pCity;            //取车城市
    public City rCity;            //还车城市
    public PositionBean pPoi;    //取车门店
    public PositionBean rPoi;    //还车门店

    public ModelsFilterParams() {

    }


    /**
     * Reads fields back in the same order writeToParcel wrote them. A mismatch would shift every
     * later value and corrupt the object.
     */
    protected ModelsFilterParams(Parcel in) {
        pTime = in.readLong();
        rTime = in.readLong();
        // Booleans travel as one byte each: 1 for true, 0 for false, and any non-zero byte reads
        // back as true.
        isDelivery = in.readByte() != 0;
        isDiffAddress = in.readByte() != 0;
        // A null city written with writeParcelable reads back as null, so an unset pCity survives
        // the round trip.
        pCity = in.readParcelable(City.class.getClassLoader());
        rCity = in.readParcelable(City.class.getClassLoader());
        pPoi = in.readParcelable(PositionBean.class.getClassLoader());
        rPoi = in.readParcelable(PositionBean.class.getClassLoader());
    }

    /**
     * Writing order here defines the wire layout that the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pTime);
        dest.writeLong(rTime);
        dest.writeByte((byte) (isDelivery ? 1 : 0));
        dest.writeByte((byte) (isDiffAddress ? 1 : 0));
        dest.writeParcelable(pCity, flags);
        dest.writeParcelable(rCity, flags);
        dest.writeParcelable(pPoi, flags);
        dest.writeParcelable(rPoi, flags);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild instances and arrays from a parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<ModelsFilterParams> CREATOR = new Creator<ModelsFilterParams>() {
        @Override
        public ModelsFilterParams createFromParcel(Parcel in) {
            return new ModelsFilterParams(in);
        }

        @Override
        public ModelsFilterParams[] newArray(int size) {
            return new ModelsFilterParams[size];
        }
    };
}
