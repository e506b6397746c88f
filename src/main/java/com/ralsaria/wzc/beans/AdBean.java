/*
 * Models a response that carries a list of ad item records on top of whatever BaseBean supplies.
 * AdBean itself holds only that list, and each DataBean entry is a plain mutable holder with one
 * getter and setter per field. No method validates, converts or derives anything, so each value
 * read back is the reference last stored, or null if nothing was set.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class AdBean extends BaseBean {

    /**
     * Kept by reference: setData stores the caller's list itself, so later changes to that list
     * show through getData. getData returns null until a list is set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built without an AdBean instance. Every field is a boxed or
     * Object type, so each starts as null and may stay null.
     */
    public static class DataBean {

        private Integer adiId;
        private Integer adId;
        private Integer adiKey;
        private Integer adiType;
        private String adiVal;
        private String adiPic;
        private Integer adiSource;
        /**
         * Typed Object, so it holds whatever value is assigned, unconverted.
         * AppAdBean.setAdiValName takes an Object, so this value can be passed there directly and
         * turned into a String.
         */
        private Object adiValName;
        private Integer sort;
        /**
         * These Object fields declare no specific type, so a reader must check or cast the runtime
         * type before treating the value as anything narrower.
         */
        private Object appShow;
        private Object showTime;
        private Object appShowStr;
        private Integer campaignType;
        private Object priceTemplate;
        private Object priceTemplateName;
        private Object phone;
        private Object comHotCarTypeId;

        public Integer getAdiId() {
            return adiId;
        }

        /**
         * Setters store values as given, with no range or null check; a null Integer stays null
         * rather than becoming 0.
         */
        public void setAdiId(Integer adiId) {
            this.adiId = adiId;
        }

        public Integer getAdId() {
            return adId;
        }

        public void setAdId(Integer adId) {
            this.adId = adId;
        }

        public Integer getAdiKey() {
            return adiKey;
        }

        public void setAdiKey(Integer adiKey) {
            this.adiKey = adiKey;
        }

        public Integer getAdiType() {
            return adiType;
        }

        public void setAdiType(Integer adiType) {
            this.adiType = adiType;
        }

        public String getAdiVal() {
            return adiVal;
        }

        public void setAdiVal(String adiVal) {
            this.adiVal = adiVal;
        }

        public String getAdiPic() {
            return adiPic;
        }

        public void setAdiPic(String adiPic) {
            this.adiPic = adiPic;
        }

        public Integer getAdiSource() {
            return adiSource;
        }

        public void setAdiSource(Integer adiSource) {
            this.adiSource = adiSource;
        }

        public Object getAdiValName() {
            return adiValName;
        }

        public void setAdiValName(Object adiValName) {
            this.adiValName = adiValName;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Object getAppShow() {
            return appShow;
        }

        public void setAppShow(Object appShow) {
            this.appShow = appShow;
        }

        public Object getShowTime() {
            return showTime;
        }

        public void setShowTime(Object showTime) {
            this.showTime = showTime;
        }

        public Object getAppShowStr() {
            return appShowStr;
        }

        public void setAppShowStr(Object appShowStr) {
            this.appShowStr = appShowStr;
        }

        public Integer getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(Integer campaignType) {
            this.campaignType = campaignType;
        }

        public Object getPriceTemplate() {
            return priceTemplate;
        }

        public void setPriceTemplate(Object priceTemplate) {
            this.priceTemplate = priceTemplate;
        }

        public Object getPriceTemplateName() {
            return priceTemplateName;
        }

        public void setPriceTemplateName(Object priceTemplateName) {
            this.priceTemplateName = priceTemplateName;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getComHotCarTypeId() {
            return comHotCarTypeId;
        }

        public void setComHotCarTypeId(Object comHotCarTypeId) {
            this.comHotCarTypeId = comHotCarTypeId;
        }
    }
}
