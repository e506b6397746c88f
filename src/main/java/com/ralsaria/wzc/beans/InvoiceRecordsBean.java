/*
 * Wraps a list of invoices, each of which can be passed between screens through Parcel. DataBean
 * mixes read-only reply fields with three public text fields that are set from outside; those
 * texts are parcelled too, so values assigned before sending arrive with the object. writeToParcel
 * and the Parcel constructor must keep the same sequence of sixteen fields.
 */
package com.ralsaria.wzc.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /order/invoiceList.
 */
public class InvoiceRecordsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One invoice; the texts are filled by the list adapter. Parcelable: opened in the detail screen.
     */
    public static class DataBean implements Parcelable {
        private String invoiceId;
        private String amount;
        private String createTimeStr;
        private String email;
        /**
         * Boxed rather than int, so null means no value; the parcel code keeps that null by using
         * writeValue and readValue instead of writeInt.
         */
        private Integer invoiceCategory;
        private String invoiceTaxpayerNo;
        private String invoiceTitle;
        private Integer invoiceWay;
        private String logisticsCompany;
        private String logisticsNo;
        private String mailAddress;
        /**
         * Also boxed; getOrderNumber can return null, so callers unboxing into an int need a check
         * first.
         */
        private Integer orderNumber;
        /** "1" = issued. */
        private String statusX;
        /**
         * Public and never set in this class; the parcel round trip keeps whatever was assigned
         * before sending.
         */
        public String statusText;
        public String invoiceCategoryText;
        public String invoiceWayText;

        public DataBean() {
        }

        /**
         * Reads in the exact write order: strings through readString and the Integer fields
         * through readValue with Integer's class loader, which gives back the boxed value or null.
         * For example, invoiceWay written as null comes back null, not 0.
         */
        protected DataBean(Parcel in) {
            invoiceId = in.readString();
            amount = in.readString();
            createTimeStr = in.readString();
            email = in.readString();
            // The cast holds only while the matching write stores an Integer with writeValue; a
            // writeInt there would shift the stream for every later field.
            invoiceCategory = (Integer) in.readValue(Integer.class.getClassLoader());
            invoiceTaxpayerNo = in.readString();
            invoiceTitle = in.readString();
            invoiceWay = (Integer) in.readValue(Integer.class.getClassLoader());
            logisticsCompany = in.readString();
            logisticsNo = in.readString();
            mailAddress = in.readString();
            orderNumber = (Integer) in.readValue(Integer.class.getClassLoader());
            statusX = in.readString();
            statusText = in.readString();
            invoiceCategoryText = in.readString();
            invoiceWayText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(invoiceId);
            dest.writeString(amount);
            dest.writeString(createTimeStr);
            dest.writeString(email);
            // writeValue puts a type tag before the value, so both null and non-null Integers
            // round-trip; it must pair with readValue in the constructor.
            dest.writeValue(invoiceCategory);
            dest.writeString(invoiceTaxpayerNo);
            dest.writeString(invoiceTitle);
            dest.writeValue(invoiceWay);
            dest.writeString(logisticsCompany);
            dest.writeString(logisticsNo);
            dest.writeString(mailAddress);
            dest.writeValue(orderNumber);
            dest.writeString(statusX);
            dest.writeString(statusText);
            dest.writeString(invoiceCategoryText);
            dest.writeString(invoiceWayText);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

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

        public String getInvoiceId() {
            return invoiceId;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getEmail() {
            return email;
        }

        public Integer getInvoiceCategory() {
            return invoiceCategory;
        }

        public String getInvoiceTaxpayerNo() {
            return invoiceTaxpayerNo;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public Integer getInvoiceWay() {
            return invoiceWay;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public String getMailAddress() {
            return mailAddress;
        }

        public Integer getOrderNumber() {
            return orderNumber;
        }

        public String getStatusX() {
            return statusX;
        }
    }
}
