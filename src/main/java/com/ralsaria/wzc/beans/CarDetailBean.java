/*
 * Models a car detail response as a tree of plain mutable beans, with no behavior beyond accessors
 * and two toString methods. CarDetailBean adds a self-typed status and one DataBean to what it
 * inherits from Status. DataBean carries the station, address, company and contact strings for one
 * car, and links to CarInfoBean, PriceTemplateBean, PriceTemplateDailyRent and a list of
 * ComboInfoListBean. Pricing detail branches further into InsuranceBean, no-deposit options,
 * custom fees, packages and an overtime snapshot. Getters hand back the stored references, so
 * nested beans and lists read from one object are the same instances held inside it, and nothing
 * here validates, copies or synchronizes anything.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * Top-level holder whose own state is only the status and data fields. Both are object references
 * that stay null until their setters run, so any reader must check them before walking down into
 * DataBean.
 */
public class CarDetailBean extends Status {


    /**
     * Typed as CarDetailBean itself, so a status value can carry its own data and its own nested
     * status. Any walk along getStatus ends at the first null.
     */
    private CarDetailBean status;

    /**
     * Returns null until setStatus has been called.
     */
    public CarDetailBean getStatus() {
        return status;
    }

    public void setStatus(CarDetailBean status) {
        this.status = status;
    }

    /**
     * Stores the given reference without copying it, so later edits to that DataBean are visible
     * through getData. Passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns null until setData has been called, so a chained call such as getData().getCarInfo()
     * throws NullPointerException on a holder that was never filled.
     */
    public DataBean getData() {
        return data;
    }

    private DataBean data;

    /**
     * 费用信息，一天和多天的
     */
    public static class DataBean {

        /**
         * Produces a one-line dump of every DataBean field. String fields are wrapped in single
         * quotes, while returnStationNum, carInfo, priceTemplate, priceTemplateDailyRent and
         * comboInfoList are appended bare.
         */
        @Override
        public String toString() {
            // String concatenation turns any null into the text null, so this never fails on
            // missing fields; a DataBean with only carId set to 7 begins DataBean{carId='7',
            // stationId='null'. CarInfoBean, PriceTemplateBean and PriceTemplateDailyRent define
            // no toString, so they print as class name plus hash code, while each
            // ComboInfoListBean in the list prints through its own toString.
            return "DataBean{" +
                    "carId='" + carId + '\'' +
                    ", stationId='" + stationId + '\'' +
                    ", stationName='" + stationName + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", pickCarAddress='" + pickCarAddress + '\'' +
                    ", returnCarAddress='" + returnCarAddress + '\'' +
                    ", pickCarStationName='" + pickCarStationName + '\'' +
                    ", returnCarStationName='" + returnCarStationName + '\'' +
                    ", returnStationNum=" + returnStationNum +
                    ", carInfo=" + carInfo +
                    ", priceTemplate=" + priceTemplate +
                    ", priceTemplateDailyRent=" + priceTemplateDailyRent +
                    ", companyName='" + companyName + '\'' +
                    ", companyContact='" + companyContact + '\'' +
                    ", storeContact='" + storeContact + '\'' +
                    ", wzcToken='" + wzcToken + '\'' +
                    ", carBusiness='" + carBusiness + '\'' +
                    ", comboInfoList=" + comboInfoList +
                    ", restrictionsUrl='" + restrictionsUrl + '\'' +
                    '}';
        }

        /**
         * 车辆id
         */
        private String carId;

        /**
         * 车辆限行
         */
        private String restrictionsUrl;

        /**
         * Distinct from CarInfoBean's restrictionUrl, which has its own field and accessors.
         * Nothing here copies one into the other, so code reading restriction data has to choose
         * which of the two it uses.
         */
        public String getRestrictionsUrl() {
            return restrictionsUrl;
        }

        public void setRestrictionsUrl(String restrictionsUrl) {
            this.restrictionsUrl = restrictionsUrl;
        }

        /**
         * Primitive int, so a response that omits it reads as 0, which cannot be told apart from
         * an explicit zero.
         */
        public int getReturnStationNum() {
            return returnStationNum;
        }

        public void setReturnStationNum(int returnStationNum) {
            this.returnStationNum = returnStationNum;
        }

        private int returnStationNum;

        /**
         * 套餐
         */
        public PriceTemplateDailyRent getPriceTemplateDailyRent() {
            return priceTemplateDailyRent;
        }

        public void setPriceTemplateDailyRent(PriceTemplateDailyRent priceTemplateDailyRent) {
            this.priceTemplateDailyRent = priceTemplateDailyRent;
        }

        /**
         * Stored independently of priceTemplate. Both can be present at once, and nothing in this
         * class chooses between them.
         */
        private PriceTemplateDailyRent priceTemplateDailyRent;
        /**
         * 门店id
         */
        private String stationId;
        /**
         * 门店名称
         */
        private String stationName;
        /**
         * 经度
         */
        private String longitude;
        /**
         * 纬度
         */
        private String latitude;
        /**
         * 取车地址
         */
        private String pickCarAddress;
        /**
         * 还车地址
         */
        private String returnCarAddress;
        /**
         * 取车站点名称
         */
        private String pickCarStationName;
        /**
         * 还车站点名称
         */
        private String returnCarStationName;
        /**
         * 车辆详情
         */
        private CarInfoBean carInfo;
        /**
         * 租价, 天
         */
        private PriceTemplateBean priceTemplate;
        /**
         * 公司名称
         */
        private String companyName;
        /**
         * 公司联系方式
         */
        private String companyContact;
        /**
         * 门店联系方式
         */
        private String storeContact;
        /**
         * token
         */
        private String wzcToken;
        /**
         * 车辆业务
         */
        private String carBusiness;
        /**
         * 租期(月,日,时)
         */
        private List<ComboInfoListBean> comboInfoList;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        /**
         * stationId and stationName are separate strings, as are the pick-up and return station
         * names below. Nothing keeps them consistent with one another.
         */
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

        /**
         * Coordinates are kept as strings, so callers must parse them before any distance or map
         * arithmetic. A null or non-numeric value fails at that parse, not here.
         */
        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getPickCarAddress() {
            return pickCarAddress;
        }

        public void setPickCarAddress(String pickCarAddress) {
            this.pickCarAddress = pickCarAddress;
        }

        public String getReturnCarAddress() {
            return returnCarAddress;
        }

        public void setReturnCarAddress(String returnCarAddress) {
            this.returnCarAddress = returnCarAddress;
        }

        public String getPickCarStationName() {
            return pickCarStationName;
        }

        public void setPickCarStationName(String pickCarStationName) {
            this.pickCarStationName = pickCarStationName;
        }

        public String getReturnCarStationName() {
            return returnCarStationName;
        }

        public void setReturnCarStationName(String returnCarStationName) {
            this.returnCarStationName = returnCarStationName;
        }


        /**
         * Returns the nested CarInfoBean, or null until set.
         */
        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        /**
         * Returns the template bean or null. Its isOnline, unitCharging, crudeOilReturn and
         * dayMile read as 0 whenever they were never set.
         */
        public PriceTemplateBean getPriceTemplate() {
            return priceTemplate;
        }

        public void setPriceTemplate(PriceTemplateBean priceTemplate) {
            this.priceTemplate = priceTemplate;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * companyContact and storeContact are separate strings, and CompanyBrandBean carries its
         * own phone as well. Nothing here relates the three.
         */
        public String getCompanyContact() {
            return companyContact;
        }

        public void setCompanyContact(String companyContact) {
            this.companyContact = companyContact;
        }

        public String getStoreContact() {
            return storeContact;
        }

        public void setStoreContact(String storeContact) {
            this.storeContact = storeContact;
        }

        /**
         * Held as a plain string with no handling of its own. The DataBean toString includes it in
         * full.
         */
        public String getWzcToken() {
            return wzcToken;
        }

        public void setWzcToken(String wzcToken) {
            this.wzcToken = wzcToken;
        }

        public String getCarBusiness() {
            return carBusiness;
        }

        public void setCarBusiness(String carBusiness) {
            this.carBusiness = carBusiness;
        }

        /**
         * Returns the stored list itself, or null if it was never set. Adding or removing entries
         * through the returned list changes this bean's contents.
         */
        public List<ComboInfoListBean> getComboInfoList() {
            return comboInfoList;
        }

        /**
         * Keeps the caller's list rather than a copy, so the caller and this bean share one list
         * afterwards.
         */
        public void setComboInfoList(List<ComboInfoListBean> comboInfoList) {
            this.comboInfoList = comboInfoList;
        }

        /**
         * Every scalar attribute is a string, including numeric-looking ones such as
         * electricVolume, electricPercent and mileLeft, so units and parsing are left to the
         * caller. certificatePics and companyBrand are the only members of other types.
         */
        public static class CarInfoBean {
            /**
             * 排放
             */
            private String capacity;
            /**
             * 车牌
             */
            private String license;
            /**
             * 功率
             */
            private String power;
            /**
             * 变速箱
             */
            private String transmission;
            /**
             * 车龄
             */
            private String age;
            /**
             * 排量
             */
            private String sweptVolume;
            /**
             * 搭载燃料
             */
            private String fuel;
            /**
             * 电能容量，单位kWh
             */
            private String electricVolume;
            /**
             * 电池电量百分数
             */
            private String electricPercent;
            /**
             * 续航，单位km
             */
            private String mileLeft;
            /**
             * 品牌名称
             */
            private String brandName;
            /**
             * 车系名称
             */
            private String seriesName;
            /**
             * 车型
             */
            private String carName;
            /**
             * 车辆图片：单车默认封面图
             */
            private String carPic;
            /**
             * 车辆证件照
             */
            private String certificatePic;
            /**
             * 证件照片
             */
            private List<String> certificatePics;
            /**
             * Null until set. When present, it groups the brand id, name, icons, title and phone
             * in one object.
             */
            private CompanyBrandBean companyBrand;

            public CompanyBrandBean getCompanyBrand() {
                return companyBrand;
            }

            public void setCompanyBrand(CompanyBrandBean companyBrand) {
                this.companyBrand = companyBrand;
            }

            /**
             * Its six fields have package access rather than private, so code in
             * com.ralsaria.wzc.beans can read or assign them directly, bypassing these accessors.
             */
            public static class CompanyBrandBean {

                String id;
                String name;
                String icon;
                String iconRight;
                String title;
                String phone;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getIconRight() {
                    return iconRight;
                }

                public void setIconRight(String iconRight) {
                    this.iconRight = iconRight;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }
            }

            /**
             * 限行区域
             */

            private String restrictionUrl;

            /**
             * Independent of the single certificatePic string; both may be populated, and nothing
             * keeps them consistent. Returns the held list, which may be null.
             */
            public List<String> getCertificatePics() {
                return certificatePics;
            }

            public void setCertificatePics(List<String> certificatePics) {
                this.certificatePics = certificatePics;
            }


            public String getCapacity() {
                return capacity;
            }

            public void setCapacity(String capacity) {
                this.capacity = capacity;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public String getTransmission() {
                return transmission;
            }

            public void setTransmission(String transmission) {
                this.transmission = transmission;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getSweptVolume() {
                return sweptVolume;
            }

            public void setSweptVolume(String sweptVolume) {
                this.sweptVolume = sweptVolume;
            }

            public String getFuel() {
                return fuel;
            }

            public void setFuel(String fuel) {
                this.fuel = fuel;
            }

            public String getElectricVolume() {
                return electricVolume;
            }

            public void setElectricVolume(String electricVolume) {
                this.electricVolume = electricVolume;
            }

            public String getElectricPercent() {
                return electricPercent;
            }

            public void setElectricPercent(String electricPercent) {
                this.electricPercent = electricPercent;
            }

            public String getMileLeft() {
                return mileLeft;
            }

            public void setMileLeft(String mileLeft) {
                this.mileLeft = mileLeft;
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

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getCarPic() {
                return carPic;
            }

            public void setCarPic(String carPic) {
                this.carPic = carPic;
            }

            public String getCertificatePic() {
                return certificatePic;
            }

            public void setCertificatePic(String certificatePic) {
                this.certificatePic = certificatePic;
            }

            public String getRestrictionUrl() {
                return restrictionUrl;
            }

            public void setRestrictionUrl(String restrictionUrl) {
                this.restrictionUrl = restrictionUrl;
            }
        }

        /**
         * Amounts such as startingPrice, mileagePrice and cappedPrice are strings, while isOnline,
         * unitCharging, crudeOilReturn and dayMile are int and default to 0. Every other member,
         * including insurance and both lists, defaults to null.
         */
        public static class PriceTemplateBean {
            private String comTempId;

            /**
             * An absent value reads as 0, so only a nonzero value can be told apart from a missing
             * one.
             */
            public int getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            /**
             * 是否启动
             */
            private int isOnline;

            public String getComTempId() {
                return comTempId;
            }

            public void setComTempId(String comTempId) {
                this.comTempId = comTempId;
            }

            public String getTempName() {
                return tempName;
            }

            public void setTempName(String tempName) {
                this.tempName = tempName;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCarDeposit() {
                return carDeposit;
            }

            public void setCarDeposit(String carDeposit) {
                this.carDeposit = carDeposit;
            }

            public String getBjmp() {
                return bjmp;
            }

            public void setBjmp(String bjmp) {
                this.bjmp = bjmp;
            }

            /**
             * Both are held as strings, with no parsing or checks in this class. Any arithmetic on
             * the deposit needs a conversion that copes with null.
             */
            private String carDeposit;
            private String bjmp;

            /**
             * 开始价格
             */
            private String startingPrice;
            /**
             * 开始时间
             */
            private String startTime;
            /**
             * 开始里程
             */
            private String startingMileage;
            /**
             * 里程单价
             */
            private String mileagePrice;
            /**
             * 时长单价
             */
            private String durationPrice;
            /**
             * 上限封顶价格
             */
            private String cappedPrice;
            /**
             * 最长时间（单位：分钟）
             */
            private String longestTime;
            /**
             * 是否选择里程
             */
            private String isChoose;
            /**
             * 封顶时间（单位：分钟）
             */
            private String capFee;
            /**
             * 计费单元
             */
            private int unitCharging;
            /**
             * 计价名称
             */
            private String tempName;
            /**
             * 公司id
             */
            private String companyId;
            /**
             * 保险对象集合
             */
            private InsuranceBean insurance;

            /**
             * Returns the stored list or null. An empty list and a missing one are different
             * states to the caller.
             */
            public List<NoCarDepositListBean> getNoCarDepositList() {
                return noCarDepositList;
            }

            public void setNoCarDepositList(List<NoCarDepositListBean> noCarDepositList) {
                this.noCarDepositList = noCarDepositList;
            }

            /**
             * 免押方式集合
             */
            private List<NoCarDepositListBean> noCarDepositList;

            /**
             * All three members are strings, even for numeric-looking values. Comparisons must use
             * the string form or parse first, and null is distinct from the text 0.
             */
            public static class NoCarDepositListBean {

                /**
                 * type : 2
                 * isFee : 0
                 * depositScore : 0
                 */

                private String type;
                private String isFee;
                private String depositScore;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getIsFee() {
                    return isFee;
                }

                public void setIsFee(String isFee) {
                    this.isFee = isFee;
                }

                public String getDepositScore() {
                    return depositScore;
                }

                public void setDepositScore(String depositScore) {
                    this.depositScore = depositScore;
                }

            }

            /**
             * 其它费用集合
             */
            private List<OtherFee> otherFee;

            /**
             * Same InsuranceBean type that PriceTemplateDailyRent uses. Each template holds its
             * own reference unless the same object is set on both.
             */
            public InsuranceBean getInsurance() {
                return insurance;
            }

            public void setInsurance(InsuranceBean insurance) {
                this.insurance = insurance;
            }

            /**
             * Int that defaults to 0. PriceTemplateDailyRent has its own crudeOilReturn field, and
             * nothing links the two.
             */
            private int crudeOilReturn;

            public String getStartingPrice() {
                return startingPrice;
            }

            public void setStartingPrice(String startingPrice) {
                this.startingPrice = startingPrice;
            }

            /**
             * Returned as a raw string; no date or duration parsing happens in this class.
             */
            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getStartingMileage() {
                return startingMileage;
            }

            public void setStartingMileage(String startingMileage) {
                this.startingMileage = startingMileage;
            }

            public String getMileagePrice() {
                return mileagePrice;
            }

            public void setMileagePrice(String mileagePrice) {
                this.mileagePrice = mileagePrice;
            }

            public String getDurationPrice() {
                return durationPrice;
            }

            public void setDurationPrice(String durationPrice) {
                this.durationPrice = durationPrice;
            }

            public String getCappedPrice() {
                return cappedPrice;
            }

            public void setCappedPrice(String cappedPrice) {
                this.cappedPrice = cappedPrice;
            }

            public String getLongestTime() {
                return longestTime;
            }

            public void setLongestTime(String longestTime) {
                this.longestTime = longestTime;
            }

            /**
             * A String, unlike the int flags elsewhere in this template, so it has to be compared
             * as text.
             */
            public String getIsChoose() {
                return isChoose;
            }

            public void setIsChoose(String isChoose) {
                this.isChoose = isChoose;
            }

            public String getCapFee() {
                return capFee;
            }

            public void setCapFee(String capFee) {
                this.capFee = capFee;
            }

            /**
             * Int that defaults to 0 when unset. No range check is made when it is set.
             */
            public int getUnitCharging() {
                return unitCharging;
            }

            public void setUnitCharging(int unitCharging) {
                this.unitCharging = unitCharging;
            }


            /**
             * Returns the held OtherFee list or null. The entries are the same objects this bean
             * holds.
             */
            public List<OtherFee> getOtherFee() {
                return otherFee;
            }

            public void setOtherFee(List<OtherFee> otherFee) {
                this.otherFee = otherFee;
            }

            /**
             * 每日限制里程
             */
            private int dayMile;

            public int getCrudeOilReturn() {
                return crudeOilReturn;
            }

            public void setCrudeOilReturn(int crudeOilReturn) {
                this.crudeOilReturn = crudeOilReturn;
            }

            /**
             * An unset limit reads as 0, the same as an explicit 0, so this value alone cannot
             * tell "no limit given" from "zero".
             */
            public int getDayMile() {
                return dayMile;
            }

            public void setDayMile(int dayMile) {
                this.dayMile = dayMile;
            }
        }

        /**
         * One package entry. durationVal and type are int and default to 0; every other field is a
         * String, including the hour and minute bounds, so any time-window check must parse them
         * and handle null.
         */
        public static class ComboInfoListBean {
            /**
             * comboId : 6201db8308ca407bb3aa94203d78f3de
             * comboName : 30分钟
             * price : 0.02
             * comboType : 3
             * durationVal : 1800
             * cappedMileage : null
             * isDiscountShare : 0
             * description : null
             * type : 1
             * startHour : 0
             * endHour : 24
             * startMinute : 0
             * endMinute : 60
             * ranges :
             */

            private String comboId;
            private String comboName;
            private String price;
            private String comboType;
            private int durationVal;
            private String cappedMileage;
            private String isDiscountShare;
            private String description;
            /**
             * Separate from the String comboType. Nothing here links the two, and because their
             * types differ, each has to be compared in its own form.
             */
            private int type;
            private String startHour;
            private String endHour;
            private String startMinute;
            private String endMinute;
            private String ranges;

            public String getComboId() {
                return comboId;
            }

            public void setComboId(String comboId) {
                this.comboId = comboId;
            }

            public String getComboName() {
                return comboName;
            }

            public void setComboName(String comboName) {
                this.comboName = comboName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getComboType() {
                return comboType;
            }

            public void setComboType(String comboType) {
                this.comboType = comboType;
            }

            public int getDurationVal() {
                return durationVal;
            }

            public void setDurationVal(int durationVal) {
                this.durationVal = durationVal;
            }

            public String getCappedMileage() {
                return cappedMileage;
            }

            public void setCappedMileage(String cappedMileage) {
                this.cappedMileage = cappedMileage;
            }

            public String getIsDiscountShare() {
                return isDiscountShare;
            }

            public void setIsDiscountShare(String isDiscountShare) {
                this.isDiscountShare = isDiscountShare;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getStartHour() {
                return startHour;
            }

            public void setStartHour(String startHour) {
                this.startHour = startHour;
            }

            public String getEndHour() {
                return endHour;
            }

            public void setEndHour(String endHour) {
                this.endHour = endHour;
            }

            public String getStartMinute() {
                return startMinute;
            }

            public void setStartMinute(String startMinute) {
                this.startMinute = startMinute;
            }

            public String getEndMinute() {
                return endMinute;
            }

            public void setEndMinute(String endMinute) {
                this.endMinute = endMinute;
            }

            public String getRanges() {
                return ranges;
            }

            public void setRanges(String ranges) {
                this.ranges = ranges;
            }

            /**
             * Uses the same quoting scheme as DataBean's toString: strings go in single quotes and
             * the two int fields are bare, so a null description prints as description='null'.
             */
            @Override
            public String toString() {
                return "ComboInfoListBean{" +
                        "comboId='" + comboId + '\'' +
                        ", comboName='" + comboName + '\'' +
                        ", price='" + price + '\'' +
                        ", comboType='" + comboType + '\'' +
                        ", durationVal=" + durationVal +
                        ", cappedMileage='" + cappedMileage + '\'' +
                        ", isDiscountShare='" + isDiscountShare + '\'' +
                        ", description='" + description + '\'' +
                        ", type=" + type +
                        ", startHour='" + startHour + '\'' +
                        ", endHour='" + endHour + '\'' +
                        ", startMinute='" + startMinute + '\'' +
                        ", endMinute='" + endMinute + '\'' +
                        ", ranges='" + ranges + '\'' +
                        '}';
            }
        }

        /**
         * 保险购买的详情
         */
        public static class InsuranceBean {
            /**
             * 购买保险  1 购买保险 2 不购买保险
             */
            private int buyStatus;

            /**
             * 保险id
             */
            private String insuranceId;
            /**
             * 计费模板id
             */
            private String ptsId;

            public String getInsuranceId() {
                return insuranceId;
            }

            public void setInsuranceId(String insuranceId) {
                this.insuranceId = insuranceId;
            }

            /**
             * InsuranceBean, PriceTemplateDailyRent and OvertimeSnapshotVOBean each keep their own
             * ptsId string, and nothing here checks that they match.
             */
            public String getPtsId() {
                return ptsId;
            }

            public void setPtsId(String ptsId) {
                this.ptsId = ptsId;
            }

            /**
             * 费用名称
             */
            private String feeName;
            /**
             * 费用
             */
            private double amount;
            /**
             * 天计费
             */
            private double dayPrice;
            /**
             * 保险内容
             */
            private String insuranceContent;
            /**
             * 创建时间
             */
            private String createTime;
            /**
             * 是否启用灯强制启用：0.否 1是
             */
            private int openStatus;
            /**
             * 月计费
             */
            private String monthPrice;

            public String getFeeName() {
                return feeName;
            }

            public void setFeeName(String feeName) {
                this.feeName = feeName;
            }

            /**
             * amount and dayPrice are double, while monthPrice is a String. Combining them needs a
             * parse step for monthPrice that can meet null.
             */
            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getDayPrice() {
                return dayPrice;
            }

            public void setDayPrice(double dayPrice) {
                this.dayPrice = dayPrice;
            }

            public String getInsuranceContent() {
                return insuranceContent;
            }

            public void setInsuranceContent(String insuranceContent) {
                this.insuranceContent = insuranceContent;
            }

            /**
             * Returned as a raw string with no date parsing.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Unset reads as 0, which matches the documented "no" value, so a missing flag looks
             * the same as one explicitly turned off.
             */
            public int getOpenStatus() {
                return openStatus;
            }

            public void setOpenStatus(int openStatus) {
                this.openStatus = openStatus;
            }

            /**
             * Unset reads as 0, which is neither of the two documented codes. A switch over codes
             * 1 and 2 falls to its default case for a missing value.
             */
            public int getBuyStatus() {
                return buyStatus;
            }

            public void setBuyStatus(int buyStatus) {
                this.buyStatus = buyStatus;
            }

            public String getMonthPrice() {
                return monthPrice;
            }

            public void setMonthPrice(String monthPrice) {
                this.monthPrice = monthPrice;
            }
        }


        /**
         * Overtime charges live in two places: the four string fields overtimeFeeOne to
         * overtimeFeeFour here, and the Double fields inside overtimeSnapshotVO. They are stored
         * independently, and nothing in this class keeps them in step.
         */
        public static class PriceTemplateDailyRent {


            /**
             * ptId and ptsId are separate string identifiers, each with its own accessor pair, and
             * setting one leaves the other untouched.
             */
            private String ptId;
            /**
             * 租期
             */
            private String templateName;
            /**
             * 车型ID
             */
            private String cartypeId;
            /**
             * 押金
             */
            private String yj;
            /**
             * 保险对象集合
             */
            private InsuranceBean insurance;
            /**
             * 是否有车损费(1：是 0:否)
             */
            private int isFee;
            /**
             * 日租价
             */
            private String dayPrice;
            /**
             * 最大天数
             */
            private int maxDay;
            /**
             * 逾期1小时
             */
            private String overtimeFeeOne;
            /**
             * 逾期2小时
             */
            private String overtimeFeeTwo;
            /**
             * 逾期3小时
             */
            private String overtimeFeeThree;
            /**
             * 逾期4小时
             */
            private String overtimeFeeFour;
            /**
             * 是否超里程还油(0：否 1：是)
             */
            private int crudeOilReturn;
            /**
             * 计费模板Id
             */
            private String ptsId;
            /**
             * 其它费用VO
             */
            private List<TemplateCustomList> templateCustomList;

            /**
             * Has no default value; it stays null until setTemplatePackageList runs.
             */
            private List<TemplatePackageList> templatePackageList;

            public void setPtsId(String ptsId) {
                this.ptsId = ptsId;
            }

            public String getPtsId() {
                return ptsId;
            }

            public void setPtId(String ptId) {
                this.ptId = ptId;
            }

            public String getPtId() {
                return ptId;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public String getTemplateName() {
                return templateName;
            }

            public void setCartypeId(String cartypeId) {
                this.cartypeId = cartypeId;
            }

            public String getCartypeId() {
                return cartypeId;
            }

            public void setYj(String yj) {
                this.yj = yj;
            }

            public String getYj() {
                return yj;
            }

            /**
             * Int that defaults to 0, which the field's comment maps to "no", so an omitted value
             * and an explicit 0 look the same.
             */
            public void setIsFee(int isFee) {
                this.isFee = isFee;
            }

            public int getIsFee() {
                return isFee;
            }

            public void setDayPrice(String dayPrice) {
                this.dayPrice = dayPrice;
            }

            public String getDayPrice() {
                return dayPrice;
            }

            /**
             * Stored as given and 0 when unset. It is not checked against package durations or any
             * other limit.
             */
            public void setMaxDay(int maxDay) {
                this.maxDay = maxDay;
            }

            public int getMaxDay() {
                return maxDay;
            }

            public void setOvertimeFeeOne(String overtimeFeeOne) {
                this.overtimeFeeOne = overtimeFeeOne;
            }

            public String getOvertimeFeeOne() {
                return overtimeFeeOne;
            }

            public void setOvertimeFeeTwo(String overtimeFeeTwo) {
                this.overtimeFeeTwo = overtimeFeeTwo;
            }

            public String getOvertimeFeeTwo() {
                return overtimeFeeTwo;
            }

            public void setOvertimeFeeThree(String overtimeFeeThree) {
                this.overtimeFeeThree = overtimeFeeThree;
            }

            public String getOvertimeFeeThree() {
                return overtimeFeeThree;
            }

            public void setOvertimeFeeFour(String overtimeFeeFour) {
                this.overtimeFeeFour = overtimeFeeFour;
            }

            public String getOvertimeFeeFour() {
                return overtimeFeeFour;
            }

            /**
             * Independent of PriceTemplateBean's crudeOilReturn. An unset value reads as 0.
             */
            public void setCrudeOilReturn(int crudeOilReturn) {
                this.crudeOilReturn = crudeOilReturn;
            }

            public int getCrudeOilReturn() {
                return crudeOilReturn;
            }


            /**
             * Keeps the caller's list reference, so later edits to that list change this
             * template's custom fees.
             */
            public void setTemplateCustomList(List<TemplateCustomList> templateCustomList) {
                this.templateCustomList = templateCustomList;
            }

            public List<TemplateCustomList> getTemplateCustomList() {
                return templateCustomList;
            }

            public void setTemplatePackageList(List<TemplatePackageList> templatePackageList) {
                this.templatePackageList = templatePackageList;
            }

            public List<TemplatePackageList> getTemplatePackageList() {
                return templatePackageList;
            }

            public void setInsurance(InsuranceBean insurance) {
                this.insurance = insurance;
            }

            public InsuranceBean getInsurance() {
                return insurance;
            }

            /**
             * 逾期费用快照
             */
            private OvertimeSnapshotVOBean overtimeSnapshotVO;

            /**
             * Returns null until set, and readers of its boxed numbers must also null-check each
             * one.
             */
            public OvertimeSnapshotVOBean getOvertimeSnapshotVO() {
                return overtimeSnapshotVO;
            }

            public void setOvertimeSnapshotVO(OvertimeSnapshotVOBean overtimeSnapshotVO) {
                this.overtimeSnapshotVO = overtimeSnapshotVO;
            }

        }

        /**
         * Every numeric field is a boxed Integer or Double, unlike the primitives used in the
         * other beans here, so each one can be null. Unboxing a null, as in int u =
         * snap.getPriceUnit(), throws NullPointerException.
         */
        public static class OvertimeSnapshotVOBean {

            /**
             * id : 12
             * ptsId : 2e20f4c9c614447eb8ac07ebb6801028
             * overtimeFeeType : 1
             * price : 50.0
             * overtimeHours : null
             * overtimeFeeOne : null
             * overtimeFeeTwo : null
             * overtimeFeeThree : null
             * overtimeFeeFour : null
             * priceUnit : 1
             */

            private Integer id;
            /**
             * A ptsId string of its own; nothing enforces a link to the ptsId values held in the
             * other beans.
             */
            private String ptsId;
            /**
             * 费用类型
             */
            private Integer overtimeFeeType;
            /**
             * 价格
             */
            private Double price;
            /**
             * 逾期超多少小时
             */
            private Integer overtimeHours;
            /**
             * 逾期1小时收费
             */
            private Double overtimeFeeOne;
            /**
             * 逾期2小时收费
             */
            private Double overtimeFeeTwo;
            /**
             * 逾期3小时收费
             */
            private Double overtimeFeeThree;
            /**
             * 逾期4小时收费
             */
            private Double overtimeFeeFour;
            /**
             * 费用单位(1:每小时,2:每次)
             */
            private Integer priceUnit;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getPtsId() {
                return ptsId;
            }

            public void setPtsId(String ptsId) {
                this.ptsId = ptsId;
            }

            public Integer getOvertimeFeeType() {
                return overtimeFeeType;
            }

            public void setOvertimeFeeType(Integer overtimeFeeType) {
                this.overtimeFeeType = overtimeFeeType;
            }

            /**
             * May return null, in which case double p = getPrice() throws. Check for null first or
             * keep the Double.
             */
            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            /**
             * May be null, as may the four fee tiers below.
             */
            public Integer getOvertimeHours() {
                return overtimeHours;
            }

            public void setOvertimeHours(Integer overtimeHours) {
                this.overtimeHours = overtimeHours;
            }

            /**
             * A nullable Double, separate from the String overtimeFeeOne in
             * PriceTemplateDailyRent.
             */
            public Double getOvertimeFeeOne() {
                return overtimeFeeOne;
            }

            public void setOvertimeFeeOne(Double overtimeFeeOne) {
                this.overtimeFeeOne = overtimeFeeOne;
            }

            public Double getOvertimeFeeTwo() {
                return overtimeFeeTwo;
            }

            public void setOvertimeFeeTwo(Double overtimeFeeTwo) {
                this.overtimeFeeTwo = overtimeFeeTwo;
            }

            public Double getOvertimeFeeThree() {
                return overtimeFeeThree;
            }

            public void setOvertimeFeeThree(Double overtimeFeeThree) {
                this.overtimeFeeThree = overtimeFeeThree;
            }

            public Double getOvertimeFeeFour() {
                return overtimeFeeFour;
            }

            public void setOvertimeFeeFour(Double overtimeFeeFour) {
                this.overtimeFeeFour = overtimeFeeFour;
            }

            /**
             * Compare with Integer.valueOf(1).equals(getPriceUnit()), or after a null check.
             * getPriceUnit() == 1 unboxes and throws when the value is null.
             */
            public Integer getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(Integer priceUnit) {
                this.priceUnit = priceUnit;
            }
        }

        /**
         * durationVal is a float here but an int in ComboInfoListBean, and price is a String, so
         * values moved between the two need conversion.
         */
        public static class TemplatePackageList {
            /**
             * 名称
             */
            private String packageName;
            /**
             * 时长
             */
            private float durationVal;
            /**
             * 单价
             */
            private String price;
            /**
             * 是否支持活动
             */
            private int campaignSupport;
            /**
             * 租车须知
             */
            private String description;

            private String ptpsId;

            public void setPtpsId(String ptpsId) {
                this.ptpsId = ptpsId;
            }

            public String getPtpsId() {
                return ptpsId;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getPackageName() {
                return packageName;
            }

            /**
             * A float holds fractional values such as 1.5 exactly, but it keeps only about seven
             * significant decimal digits, so large or finely divided durations can round.
             */
            public void setDurationVal(float durationVal) {
                this.durationVal = durationVal;
            }

            public float getDurationVal() {
                return durationVal;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Int flag that reads as 0 when unset.
             */
            public void setCampaignSupport(int campaignSupport) {
                this.campaignSupport = campaignSupport;
            }

            public int getCampaignSupport() {
                return campaignSupport;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * billingType is an int that defaults to 0, which is none of the four codes listed for it.
         * An omitted type therefore shows up as 0.
         */
        public static class TemplateCustomList {
            /**
             * 费用名称
             */

            private String customName;
            /**
             * 费用价格
             */

            private String customPrice;
            /**
             * 其它费用备注
             */

            private String description;
            /**
             * 计费方式
             * 1:超过几天计费
             * 2:折算日租按天计费
             * 3:折算月租按天计费
             * 4:固定金额
             */

            private int billingType;

            public void setCustomName(String customName) {
                this.customName = customName;
            }

            public String getCustomName() {
                return customName;
            }

            public void setCustomPrice(String customPrice) {
                this.customPrice = customPrice;
            }

            public String getCustomPrice() {
                return customPrice;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDescription() {
                return description;
            }

            /**
             * Stores any int as given, with no check against the four listed codes.
             */
            public void setBillingType(int billingType) {
                this.billingType = billingType;
            }

            public int getBillingType() {
                return billingType;
            }
        }

        /**
         * Fields have package access rather than private, so classes in the same package can set
         * name, price and description directly. price is a String and is never parsed here.
         */
        public static class OtherFee {
            /**
             * 名称
             */
            String name;
            /**
             * 价格
             */
            String price;
            /**
             * 描述
             */
            String description;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

        }
    }

}
