/*
 * Holds one car-model entry of a list as plain mutable data. The top level carries model-wide ids,
 * price strings, service flags and coupon fields, plus one car description and a list of
 * per-station offers. Each StationModelBean repeats much of that pricing and flag data for one
 * station, and adds hours, distance, operator details, a day-by-day price calendar and charge
 * groups. No method computes or checks anything: every getter returns the field as stored and
 * every setter overwrites it. Whoever builds the object graph decides its contents, and readers
 * get it back in the same shape.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**车型列表*/
public class CarModelsListBean {
    /**
     * Prices here are text, not numbers, so anything that sums, compares or formats them must
     * parse them first. By contrast, dayPrice in PriceCalendarItemBean is an Integer.
     */
    private String avgDayPrice;
    private String brandId;
    private CarItemModelBean carItemModel;
    private String carTypeId;
    /**
     * Boxed, so this stays null when never set. Unboxing it to int, for example by comparing it
     * with an int literal, throws NullPointerException in that case.
     */
    private Integer isFee;
    private String seriesId;
    /**
     * Kept apart from stationModel, and nothing here keeps it equal to stationModel.size(). A
     * count of 3 may sit beside a list of any length or a null list, so code that needs the real
     * number should read the list.
     */
    private Integer stationCount;
    /**
     * The setter stores the caller's list itself and the getter returns that same reference.
     * Changes made through either side are therefore seen by both, and a null list stays null.
     */
    private List<StationModelBean> stationModel;
    private String totalPrice;
    /**
     * Primitive flags default to false when never set, so an unset flag reads the same as an
     * explicit false. Unlike isFee, these flags have no null state.
     */
    private boolean deliveryFlag;
    private boolean mileageFreeFlag;
    private boolean crudeOilReturnFlag;//是否是全油车

    /**
     * Kept as text like the other prices. Nothing here ties it to discountFlag, so a coupon price
     * may be present while the flag is false, and readers must check both.
     */
    private String couponPrice;// 优惠券抵扣价格
    private boolean discountFlag;// 是否使用优惠券

    /**
     * Boolean properties use the is-prefixed getter form, so the bean property deliveryFlag is
     * exposed through isDeliveryFlag and setDeliveryFlag. The same pattern holds for every
     * primitive boolean in this file.
     */
    public boolean isDeliveryFlag() {
        return deliveryFlag;
    }

    public void setDeliveryFlag(boolean deliveryFlag) {
        this.deliveryFlag = deliveryFlag;
    }

    public boolean isMileageFreeFlag() {
        return mileageFreeFlag;
    }

    public void setMileageFreeFlag(boolean mileageFreeFlag) {
        this.mileageFreeFlag = mileageFreeFlag;
    }

    public boolean isCrudeOilReturnFlag() {
        return crudeOilReturnFlag;
    }

    public void setCrudeOilReturnFlag(boolean crudeOilReturnFlag) {
        this.crudeOilReturnFlag = crudeOilReturnFlag;
    }

    public String getAvgDayPrice() {
        return avgDayPrice;
    }

    public void setAvgDayPrice(String avgDayPrice) {
        this.avgDayPrice = avgDayPrice;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Returns CarModelsListBean.CarItemModelBean, the top-level variant, which also carries atmId,
     * seatsNumId and electrombileId. It is a different type from the one StationModelBean uses.
     */
    public CarItemModelBean getCarItemModel() {
        return carItemModel;
    }

    public void setCarItemModel(CarItemModelBean carItemModel) {
        this.carItemModel = carItemModel;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public Integer getIsFee() {
        return isFee;
    }

    public void setIsFee(Integer isFee) {
        this.isFee = isFee;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public Integer getStationCount() {
        return stationCount;
    }

    public void setStationCount(Integer stationCount) {
        this.stationCount = stationCount;
    }

    /**
     * May return null when no list was set. Callers that iterate it should check for null first,
     * or check stationCount, which is kept separately.
     */
    public List<StationModelBean> getStationModel() {
        return stationModel;
    }

    public void setStationModel(List<StationModelBean> stationModel) {
        this.stationModel = stationModel;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public boolean isDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(boolean discountFlag) {
        this.discountFlag = discountFlag;
    }

    /**
     * Descriptive attributes of a car type. Several of them come in pairs of a text value and an
     * id value: atm/atmId, seatsNum/seatsNumId and electrombile/electrombileId. Nothing here keeps
     * the two halves of a pair consistent.
     */
    public static class CarItemModelBean {
        private String atm;
        private String atmId;
        private String carClass;
        /**
         * An Integer, while the other id fields in this class are Strings, so matching it against
         * them needs a conversion. It is also null until set.
         */
        private Integer carClassId;
        /**
         * Label ids are held as strings. A null list and an empty list are distinct states, and
         * nothing here turns one into the other.
         */
        private List<String> carLabelIdList;
        private String comCarTypeName;
        private String comCarTypeStyle;
        private String outType;
        private String outVolume;
        private String seatsNum;
        private String seatsNumId;
        private String smallImg;
        private String electrombile;
        private String electrombileId;

        public String getAtm() {
            return atm;
        }

        public void setAtm(String atm) {
            this.atm = atm;
        }

        public String getAtmId() {
            return atmId;
        }

        public void setAtmId(String atmId) {
            this.atmId = atmId;
        }

        public String getCarClass() {
            return carClass;
        }

        public void setCarClass(String carClass) {
            this.carClass = carClass;
        }

        public Integer getCarClassId() {
            return carClassId;
        }

        public void setCarClassId(Integer carClassId) {
            this.carClassId = carClassId;
        }

        public String getComCarTypeName() {
            return comCarTypeName;
        }

        public void setComCarTypeName(String comCarTypeName) {
            this.comCarTypeName = comCarTypeName;
        }

        public String getComCarTypeStyle() {
            return comCarTypeStyle;
        }

        public void setComCarTypeStyle(String comCarTypeStyle) {
            this.comCarTypeStyle = comCarTypeStyle;
        }

        public String getElectrombile() {
            return electrombile;
        }

        public void setElectrombile(String electrombile) {
            this.electrombile = electrombile;
        }

        public String getElectrombileId() {
            return electrombileId;
        }

        public void setElectrombileId(String electrombileId) {
            this.electrombileId = electrombileId;
        }

        public String getOutType() {
            return outType;
        }

        public void setOutType(String outType) {
            this.outType = outType;
        }

        public String getOutVolume() {
            return outVolume;
        }

        public void setOutVolume(String outVolume) {
            this.outVolume = outVolume;
        }

        public String getSeatsNum() {
            return seatsNum;
        }

        public void setSeatsNum(String seatsNum) {
            this.seatsNum = seatsNum;
        }

        public String getSeatsNumId() {
            return seatsNumId;
        }

        public void setSeatsNumId(String seatsNumId) {
            this.seatsNumId = seatsNumId;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public List<String> getCarLabelIdList() {
            return carLabelIdList;
        }

        public void setCarLabelIdList(List<String> carLabelIdList) {
            this.carLabelIdList = carLabelIdList;
        }
    }

    /**
     * One station's offer for the model. Inside this class the simple name CarItemModelBean
     * resolves to the nested StationModelBean.CarItemModelBean declared below, which shadows the
     * outer class of the same name. Because of that, the top-level carItemModel object cannot be
     * assigned to a station's carItemModel; moving data between them needs a field-by-field copy.
     */
    public static class StationModelBean {
        /**
         * These station-level prices and ids mirror top-level fields of the same names but are
         * separate storage. Setting one never changes the other, so a station's totalPrice may
         * differ from its parent's.
         */
        private String avgDayPrice;
        private String backStationId;
        private String backStationName;
        private String brandId;
        /**
         * Its type is StationModelBean.CarItemModelBean, not CarModelsListBean.CarItemModelBean,
         * because of the shadowing nested declaration below.
         */
        private CarItemModelBean carItemModel;
        private String carTypeId;
        /**
         * Hours are kept as free text with no format enforced here. Comparing closing time with
         * openingHours needs parsing by the caller.
         */
        private String closiongHours;// 营业结束时间
        private String couponPrice;     // 优惠券抵扣价格
        private boolean discountFlag;   // 是否使用优惠券
        /**
         * Distance is also text, so sorting stations by it needs parsing. Compared as strings,
         * "10" comes before "9", because '1' sorts before '9'.
         */
        private String distance;
        /**
         * Entries are boxed Integers. list.contains(2) autoboxes its argument and matches an
         * element equal to 2. Iterating with an int loop variable throws NullPointerException if
         * the list holds a null.
         */
        private List<Integer> filterTypeList;
        private Integer isFee;
        private String openingHours; // 营业开始时间
        private String operatorBrandLogoImg;
        private String operatorBrandName;
        private String operatorShortName;
        private String operatorId;
        /**
         * Holds per-day price entries. Their order and coverage are whatever the setter was given,
         * since nothing here sorts the entries or fills gaps between days.
         */
        private List<PriceCalendarItemBean> priceCalendarItem;
        private String priceRangeId;
        private String ptsId;
        private String seriesId;
        private String stationId;
        private String stationName;
        private String templateId;
        private String templateName;
        private String totalPrice;
        /**
         * The same flag set as the top level, plus freeDeliveryFlag. The two levels are
         * independent fields and nothing copies one into the other, so a station may report true
         * where its parent model reports false.
         */
        private boolean deliveryFlag;
        private boolean mileageFreeFlag;
        private boolean crudeOilReturnFlag;//是否是全油车
        private boolean freeDeliveryFlag;//是否是支持免费配送
        /**
         * Like the other lists, this reference is stored and returned unchanged, and it is null
         * until set.
         */
        private List<OrderDetailCostBean1> chargeGroupDTOS;

        /**
         * A primitive boolean, so it reads false when never set. A station therefore cannot tell
         * an absent flag from an explicit false.
         */
        public boolean isDeliveryFlag() {
            return deliveryFlag;
        }

        public void setDeliveryFlag(boolean deliveryFlag) {
            this.deliveryFlag = deliveryFlag;
        }

        public boolean isMileageFreeFlag() {
            return mileageFreeFlag;
        }

        public void setMileageFreeFlag(boolean mileageFreeFlag) {
            this.mileageFreeFlag = mileageFreeFlag;
        }

        public boolean isCrudeOilReturnFlag() {
            return crudeOilReturnFlag;
        }

        public void setCrudeOilReturnFlag(boolean crudeOilReturnFlag) {
            this.crudeOilReturnFlag = crudeOilReturnFlag;
        }

        public boolean isFreeDeliveryFlag() {
            return freeDeliveryFlag;
        }

        public void setFreeDeliveryFlag(boolean freeDeliveryFlag) {
            this.freeDeliveryFlag = freeDeliveryFlag;
        }

        public String getAvgDayPrice() {
            return avgDayPrice;
        }

        public void setAvgDayPrice(String avgDayPrice) {
            this.avgDayPrice = avgDayPrice;
        }

        public String getBackStationId() {
            return backStationId;
        }

        public void setBackStationId(String backStationId) {
            this.backStationId = backStationId;
        }

        public String getBackStationName() {
            return backStationName;
        }

        public void setBackStationName(String backStationName) {
            this.backStationName = backStationName;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public CarItemModelBean getCarItemModel() {
            return carItemModel;
        }

        public void setCarItemModel(CarItemModelBean carItemModel) {
            this.carItemModel = carItemModel;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getClosiongHours() {
            return closiongHours;
        }

        public void setClosiongHours(String closiongHours) {
            this.closiongHours = closiongHours;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public Integer getIsFee() {
            return isFee;
        }

        public void setIsFee(Integer isFee) {
            this.isFee = isFee;
        }

        public String getOpeningHours() {
            return openingHours;
        }

        public void setOpeningHours(String openingHours) {
            this.openingHours = openingHours;
        }

        public String getOperatorBrandName() {
            return operatorBrandName;
        }

        public void setOperatorBrandName(String operatorBrandName) {
            this.operatorBrandName = operatorBrandName;
        }

        public String getOperatorShortName() {
            return operatorShortName;
        }

        public void setOperatorShortName(String operatorShortName) {
            this.operatorShortName = operatorShortName;
        }

        public String getOperatorBrandLogoImg() {
            return operatorBrandLogoImg;
        }

        public void setOperatorBrandLogoImg(String operatorBrandLogoImg) {
            this.operatorBrandLogoImg = operatorBrandLogoImg;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public List<PriceCalendarItemBean> getPriceCalendarItem() {
            return priceCalendarItem;
        }

        public void setPriceCalendarItem(List<PriceCalendarItemBean> priceCalendarItem) {
            this.priceCalendarItem = priceCalendarItem;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getPtsId() {
            return ptsId;
        }

        public void setPtsId(String ptsId) {
            this.ptsId = ptsId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getPriceRangeId() {
            return priceRangeId;
        }

        public void setPriceRangeId(String priceRangeId) {
            this.priceRangeId = priceRangeId;
        }

        public List<Integer> getFilterTypeList() {
            return filterTypeList;
        }

        public void setFilterTypeList(List<Integer> filterTypeList) {
            this.filterTypeList = filterTypeList;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public boolean isDiscountFlag() {
            return discountFlag;
        }

        public void setDiscountFlag(boolean discountFlag) {
            this.discountFlag = discountFlag;
        }

        public List<OrderDetailCostBean1> getChargeGroupDTOS() {
            return chargeGroupDTOS;
        }

        public void setChargeGroupDTOS(List<OrderDetailCostBean1> chargeGroupDTOS) {
            this.chargeGroupDTOS = chargeGroupDTOS;
        }

        /**
         * One day of the price calendar. Here dayPrice is an Integer, unlike the String prices
         * elsewhere, so it can be summed directly once null entries are skipped. For example, days
         * priced 200, null and 300 add up to 500 after the null is skipped.
         */
        public static class PriceCalendarItemBean {
            private Integer dayPrice;
            private String dayStr;
            private Integer state;

            public Integer getDayPrice() {
                return dayPrice;
            }

            public void setDayPrice(Integer dayPrice) {
                this.dayPrice = dayPrice;
            }

            /**
             * The day is kept as text. Nothing here parses it or orders entries by it, so calendar
             * order depends on the list that was set.
             */
            public String getDayStr() {
                return dayStr;
            }

            public void setDayStr(String dayStr) {
                this.dayStr = dayStr;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }
        }

        /**
         * A narrower copy of the outer CarItemModelBean. It has the same fields except atmId,
         * seatsNumId and electrombileId, so any values held in those three are dropped when data
         * is copied from the outer type into this one.
         */
        public static class CarItemModelBean {
            private String atm;
            private String carClass;
            private Integer carClassId;
            /**
             * The same string label-id list as the outer variant. It is stored by reference and
             * may be null.
             */
            private List<String> carLabelIdList;
            private String comCarTypeName;
            private String comCarTypeStyle;
            private String electrombile;
            private String outType;
            private String outVolume;
            private String seatsNum;
            private String smallImg;

            public String getAtm() {
                return atm;
            }

            public void setAtm(String atm) {
                this.atm = atm;
            }

            public String getCarClass() {
                return carClass;
            }

            public void setCarClass(String carClass) {
                this.carClass = carClass;
            }

            public Integer getCarClassId() {
                return carClassId;
            }

            public void setCarClassId(Integer carClassId) {
                this.carClassId = carClassId;
            }

            public String getComCarTypeName() {
                return comCarTypeName;
            }

            public void setComCarTypeName(String comCarTypeName) {
                this.comCarTypeName = comCarTypeName;
            }

            public String getComCarTypeStyle() {
                return comCarTypeStyle;
            }

            public void setComCarTypeStyle(String comCarTypeStyle) {
                this.comCarTypeStyle = comCarTypeStyle;
            }

            public String getElectrombile() {
                return electrombile;
            }

            public void setElectrombile(String electrombile) {
                this.electrombile = electrombile;
            }

            public String getOutType() {
                return outType;
            }

            public void setOutType(String outType) {
                this.outType = outType;
            }

            public String getOutVolume() {
                return outVolume;
            }

            public void setOutVolume(String outVolume) {
                this.outVolume = outVolume;
            }

            public String getSeatsNum() {
                return seatsNum;
            }

            public void setSeatsNum(String seatsNum) {
                this.seatsNum = seatsNum;
            }

            public String getSmallImg() {
                return smallImg;
            }

            public void setSmallImg(String smallImg) {
                this.smallImg = smallImg;
            }

            public List<String> getCarLabelIdList() {
                return carLabelIdList;
            }

            public void setCarLabelIdList(List<String> carLabelIdList) {
                this.carLabelIdList = carLabelIdList;
            }
        }
    }
}
