/*
 * Record of one address or invoice title that can pass between screens as a Parcel. writeToParcel
 * and the Parcel constructor write and read the same nineteen fields in the same order, and
 * CREATOR is what Android uses to rebuild the object. The class offers getters only.
 */
package com.ralsaria.wzc.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mailing address or an invoice title of the user (the list shows one or the other).
 * Parcelable: picked from the list and handed back to the invoice form.
 */
public class Address implements Parcelable {
    /**
     * Integer rather than int, so a missing id stays null. It is written with writeValue, so that
     * null survives the parcel.
     */
    private Integer addressId;
    private String userName;
    private String phone;
    private String postalCode;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    private String address;
    private Integer isDefault;
    private Integer invoiceInfoId;
    private String invoiceTitle;
    private String invoiceTaxpayerNo;
    private String registerAddress;
    private String registerPhone;
    private String bankName;
    private String bankAccount;

    public Address() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. A field added to one side and not the
     * other, or moved, shifts every later value into the wrong field.
     */
    protected Address(Parcel in) {
        // readValue with a class loader restores the Integer, or the null, that writeValue wrote;
        // readInt could not give back null.
        addressId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readString returns null for a string written as null, so absent text stays absent.
        userName = in.readString();
        phone = in.readString();
        postalCode = in.readString();
        provinceId = in.readString();
        provinceName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        districtId = in.readString();
        districtName = in.readString();
        address = in.readString();
        isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
        invoiceInfoId = (Integer) in.readValue(Integer.class.getClassLoader());
        invoiceTitle = in.readString();
        invoiceTaxpayerNo = in.readString();
        registerAddress = in.readString();
        registerPhone = in.readString();
        bankName = in.readString();
        bankAccount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before the number, so a null Integer is written and then
        // read back as null.
        dest.writeValue(addressId);
        dest.writeString(userName);
        dest.writeString(phone);
        dest.writeString(postalCode);
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeString(address);
        // isDefault and invoiceInfoId also go through writeValue because they are nullable
        // Integers.
        dest.writeValue(isDefault);
        dest.writeValue(invoiceInfoId);
        dest.writeString(invoiceTitle);
        dest.writeString(invoiceTaxpayerNo);
        dest.writeString(registerAddress);
        dest.writeString(registerPhone);
        dest.writeString(bankName);
        dest.writeString(bankAccount);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild Address objects; newArray lets it
     * make typed arrays.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public Integer getAddressId() {
        return addressId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public Integer getInvoiceInfoId() {
        return invoiceInfoId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceTaxpayerNo() {
        return invoiceTaxpayerNo;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
