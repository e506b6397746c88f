/*
 * Holds a type number and a list of picture strings, parcelled as an int and then a string list.
 */
package com.ralsaria.wzc.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The photos of an order of one kind (type 1 pick-up, 2 pick-up damage, 3 return, 4 return damage).
 * Parcelable: the list is handed to the car pictures screen.
 */
public class CarImgList implements Parcelable {
    private int type;
    /**
     * Not copied in or out; getPicList hands back this list itself.
     */
    private List<String> picList;

    public CarImgList() {
    }

    protected CarImgList(Parcel in) {
        // Reads in the order they are written below: type first, then the list.
        type = in.readInt();
        // createStringArrayList reads back what writeStringList wrote, giving a new ArrayList, or
        // null if the list was written as null.
        picList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeStringList(picList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarImgList> CREATOR = new Creator<CarImgList>() {
        @Override
        public CarImgList createFromParcel(Parcel in) {
            return new CarImgList(in);
        }

        @Override
        public CarImgList[] newArray(int size) {
            return new CarImgList[size];
        }
    };

    public int getType() {
        return type;
    }

    public List<String> getPicList() {
        return picList;
    }
}
