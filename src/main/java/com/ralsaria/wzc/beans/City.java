/*
 * Holds a city's id, name, index letter and point as five strings and carries them across screens
 * through Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so a new field must go in at the same position in both, or every later field lands
 * in the wrong slot.
 */
package com.ralsaria.wzc.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city as located or picked: id, name, index letter and the point ("lat"/"lng" as text).
 * Parcelable, so it travels in Intents ("cityInfo") and inside ModelsFilterParams / PositionBean.
 */
public class City implements Parcelable {
    private String cityId;
    private String cityName;
    /**
     * Has no setter, so apart from reflection it is set only by the Parcel constructor; a City
     * built with the no-arg constructor keeps it null.
     */
    private String initial;
    /**
     * Coordinates stay text, so callers must parse them before map use and handle null or
     * non-numeric values.
     */
    private String latitude;
    private String longitude;

    public City() {
    }

    /**
     * A null string written by writeToParcel comes back as null from readString, so unset fields
     * survive the round trip unchanged.
     */
    protected City(Parcel in) {
        cityId = in.readString();
        cityName = in.readString();
        initial = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(initial);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getInitial() {
        return initial;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
