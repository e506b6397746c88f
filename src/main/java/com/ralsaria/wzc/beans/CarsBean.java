/*
 * CarsBean extends BaseBean and adds one data object whose only content is a list of Car entries.
 * Each Car is a flat set of String attributes for a single vehicle, including image, license,
 * remaining-mileage and electric-percentage fields. Getters return the stored values and setters
 * replace them, with no checks or conversion.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class CarsBean extends BaseBean{

    /**
     * Null until set. Readers of getData().getCarModelVOList() must check both levels for null,
     * since either may be missing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list reference is stored and returned as given, not copied, so edits through the
         * getter change the held list.
         */
        private List<Car> carModelVOList;

        public List<Car> getCarModelVOList() {
            return carModelVOList;
        }

        public void setCarModelVOList(List<Car> carModelVOList) {
            this.carModelVOList = carModelVOList;
        }
    }

    /**
     * Every attribute is a String, including numeric-looking ones such as mileLeft,
     * electricPercent and sweptVolume. A value like "85" must be parsed before arithmetic, and
     * Integer.parseInt throws NumberFormatException for non-numeric text or null.
     */
    public static class Car{
        private String brandName;
        private String carId;
        private String carPic;
        private String compIcon;
        private String electricPercent;
        private String electrombile;
        private String license;
        private String logoPic;
        private String mileLeft;
        private String restrictionUrl;
        private String seriesName;
        private String supportContent;
        private String supportType;
        private String sweptVolume;

        public String getSupportContent() {
            return supportContent;
        }

        public void setSupportContent(String supportContent) {
            this.supportContent = supportContent;
        }

        public String getCarPic() {
            return carPic;
        }

        public void setCarPic(String carPic) {
            this.carPic = carPic;
        }

        public String getLogoPic() {
            return logoPic;
        }

        public void setLogoPic(String logoPic) {
            this.logoPic = logoPic;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getMileLeft() {
            return mileLeft;
        }

        public void setMileLeft(String mileLeft) {
            this.mileLeft = mileLeft;
        }

        public String getElectricPercent() {
            return electricPercent;
        }

        public void setElectricPercent(String electricPercent) {
            this.electricPercent = electricPercent;
        }

        public String getElectrombile() {
            return electrombile;
        }

        public void setElectrombile(String electrombile) {
            this.electrombile = electrombile;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getRestrictionUrl() {
            return restrictionUrl;
        }

        public void setRestrictionUrl(String restrictionUrl) {
            this.restrictionUrl = restrictionUrl;
        }

        public String getCompIcon() {
            return compIcon;
        }

        public void setCompIcon(String compIcon) {
            this.compIcon = compIcon;
        }

        public String getSupportType() {
            return supportType;
        }

        public void setSupportType(String supportType) {
            this.supportType = supportType;
        }

        public String getSweptVolume() {
            return sweptVolume;
        }

        public void setSweptVolume(String sweptVolume) {
            this.sweptVolume = sweptVolume;
        }
    }
}
