/*
 * Holds a cost-detail payload as a tree of plain getter/setter objects: the outer class keeps one
 * DataBean, and DataBean holds scalar order fields, lists, and references to the static nested
 * beans declared after CostDetailsBean's own members. None of the methods compute, validate or
 * copy anything; each getter returns the field exactly as last set, so nested objects and lists
 * stay null until assigned and are shared by reference with whoever set them. Most money amounts
 * are kept as String while the insurance prices use Double, so callers must convert before doing
 * arithmetic across them.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * The only state of this class is the single data field; everything else lives in DataBean and the
 * nested beans, which are static so they can be created without an enclosing CostDetailsBean
 * instance.
 */
public class CostDetailsBean extends BaseBean {

    /**
     * Null until setData is called; getData hands back the same DataBean object, so edits made
     * through the returned reference change this bean too.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Collects the order-level values: the amount strings, the pick and back dates, the day count,
     * the lists of cost entries and coupons, and one reference to each detail bean. It keeps no
     * totals of its own; orderAmount and orderPayAmount are stored as given, and nothing here
     * checks them against the lists or the coupon discount.
     */
    public static class DataBean {

        /**
         * Kept as a String, like orderAmount, so a caller must parse it before comparing or
         * adding; an empty or non-numeric value only fails at that parse, never when it is stored
         * here.
         */
        private String orderPayAmount;
        private BeforeOrderOperatorDetailsVOBean beforeOrderOperatorDetailsVO;
        private MileageLimitOrderShowDetailVOBean mileageLimitOrderShowDetailVO;
        private String storeId;
        private CarModelVOBean carModelVO;
        private CouponsDetailsSelectVOBean couponsDetailsSelectVO;
        private CancelOrderShowDetailVOBean cancelOrderShowDetailVO;
        private String ptsId;
        /**
         * Both dates are plain strings with no format enforced; dayNum is stored separately and is
         * not derived from them, so the three can disagree if they are set independently.
         */
        private String pickCarDate;
        private DeliveryServiceModelVOBean deliveryServiceModelVO;
        /**
         * Primitive int, so an unset day count reads as 0 rather than null; code that divides a
         * total by dayNum to get a daily rate has to guard the zero case itself.
         */
        private int dayNum;
        private OvertimeOrderShowDetailVOBean overtimeOrderShowDetailVO;
        private String backCarDate;
        private String orderAmount;
        private DepositOrderShowDetailVOBean depositOrderShowDetailVO;
        /**
         * Each getter returns the list it was given, so adding to or clearing the returned list
         * alters this bean, and a list that was never set is null rather than empty.
         */
        private List<CostItemBean> incrementServiceList;
        private List<OrderDetailCostBean1> chargeGroupDTOS;

        /**
         * Kept apart from couponsDetailsSelectVO: this field holds a whole list, while the select
         * bean holds one couponsId with its discountAmount.
         */
        private List<Coupon> couponsDetailsVOList;

        /**
         * The type name starts with a lowercase letter, so every reference to it must spell
         * orderPolicyShowDetailVOBean exactly as declared.
         */
        private orderPolicyShowDetailVOBean orderPolicyShowDetailVO;

        private List<InsuranceModelVOSBean> insuranceModelVOS;

        /**
         * Mixes wrapper types: the cover flags are Boolean, the two prices Double and isFixed
         * Integer, so each can be null as well as hold a value. Unboxing one directly, as in if
         * (getCoverGlass()), throws NullPointerException when it is null; compare with
         * Boolean.TRUE.equals or check for null first.
         */
        public static class InsuranceModelVOSBean {
            private String code;
            private String name;
            /**
             * carDamageExcess and tplCoverage are Strings, unlike dailyPrice and totalPrice, so
             * they need parsing before any arithmetic with the Double prices.
             */
            private String carDamageExcess;
            private String tplCoverage;
            private Boolean coverGlass;
            private Boolean coverTyre;
            private Boolean coverChassis;
            private Boolean freeOutage;
            private String freeOutagePrice;
            private Boolean freeDepreciation;
            /**
             * dailyPrice and totalPrice are stored side by side; nothing here multiplies one by
             * dayNum to get the other, so they agree only if whoever sets them keeps them in step.
             */
            private Double dailyPrice;
            private String freeDepreciationMax;
            private Double totalPrice;
            /**
             * Integer rather than boolean, so it can also be null; comparing it with == against an
             * int literal unboxes it and throws on null.
             */
            private Integer isFixed;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCarDamageExcess() {
                return carDamageExcess;
            }

            public void setCarDamageExcess(String carDamageExcess) {
                this.carDamageExcess = carDamageExcess;
            }

            public String getTplCoverage() {
                return tplCoverage;
            }

            public void setTplCoverage(String tplCoverage) {
                this.tplCoverage = tplCoverage;
            }

            public Boolean getCoverGlass() {
                return coverGlass;
            }

            public void setCoverGlass(Boolean coverGlass) {
                this.coverGlass = coverGlass;
            }

            public Boolean getCoverTyre() {
                return coverTyre;
            }

            public void setCoverTyre(Boolean coverTyre) {
                this.coverTyre = coverTyre;
            }

            public Boolean getCoverChassis() {
                return coverChassis;
            }

            public void setCoverChassis(Boolean coverChassis) {
                this.coverChassis = coverChassis;
            }

            public Boolean getFreeOutage() {
                return freeOutage;
            }

            public void setFreeOutage(Boolean freeOutage) {
                this.freeOutage = freeOutage;
            }

            public String getFreeOutagePrice() {
                return freeOutagePrice;
            }

            public void setFreeOutagePrice(String freeOutagePrice) {
                this.freeOutagePrice = freeOutagePrice;
            }

            public Boolean getFreeDepreciation() {
                return freeDepreciation;
            }

            public void setFreeDepreciation(Boolean freeDepreciation) {
                this.freeDepreciation = freeDepreciation;
            }

            public Double getDailyPrice() {
                return dailyPrice;
            }

            public void setDailyPrice(Double dailyPrice) {
                this.dailyPrice = dailyPrice;
            }

            public String getFreeDepreciationMax() {
                return freeDepreciationMax;
            }

            public void setFreeDepreciationMax(String freeDepreciationMax) {
                this.freeDepreciationMax = freeDepreciationMax;
            }

            public Double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(Double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public Integer getIsFixed() {
                return isFixed;
            }

            public void setIsFixed(Integer isFixed) {
                this.isFixed = isFixed;
            }
        }

        /**
         * The DataBean accessors from here on follow no field order; each only reads or replaces
         * its field, with no validation or null check.
         */
        public orderPolicyShowDetailVOBean getOrderPolicyShowDetailVO() {
            return orderPolicyShowDetailVO;
        }

        public void setOrderPolicyShowDetailVO(orderPolicyShowDetailVOBean orderPolicyShowDetailVO) {
            this.orderPolicyShowDetailVO = orderPolicyShowDetailVO;
        }

        public DepositOrderShowDetailVOBean getDepositOrderShowDetailVO() {
            return depositOrderShowDetailVO;
        }

        public void setDepositOrderShowDetailVO(DepositOrderShowDetailVOBean depositOrderShowDetailVO) {
            this.depositOrderShowDetailVO = depositOrderShowDetailVO;
        }

        public MileageLimitOrderShowDetailVOBean getMileageLimitOrderShowDetailVO() {
            return mileageLimitOrderShowDetailVO;
        }

        public void setMileageLimitOrderShowDetailVO(MileageLimitOrderShowDetailVOBean mileageLimitOrderShowDetailVO) {
            this.mileageLimitOrderShowDetailVO = mileageLimitOrderShowDetailVO;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }


        public String getOrderPayAmount() {
            return orderPayAmount;
        }

        public void setOrderPayAmount(String orderPayAmount) {
            this.orderPayAmount = orderPayAmount;
        }


        public String getPickCarDate() {
            return pickCarDate;
        }

        public void setPickCarDate(String pickCarDate) {
            this.pickCarDate = pickCarDate;
        }

        public String getBackCarDate() {
            return backCarDate;
        }

        public void setBackCarDate(String backCarDate) {
            this.backCarDate = backCarDate;
        }

        /**
         * Returns 0 both when the day count was set to 0 and when it was never set, since the
         * primitive field cannot hold null.
         */
        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public BeforeOrderOperatorDetailsVOBean getBeforeOrderOperatorDetailsVO() {
            return beforeOrderOperatorDetailsVO;
        }

        public void setBeforeOrderOperatorDetailsVO(BeforeOrderOperatorDetailsVOBean beforeOrderOperatorDetailsVO) {
            this.beforeOrderOperatorDetailsVO = beforeOrderOperatorDetailsVO;
        }

        public CarModelVOBean getCarModelVO() {
            return carModelVO;
        }

        public void setCarModelVO(CarModelVOBean carModelVO) {
            this.carModelVO = carModelVO;
        }

        public DeliveryServiceModelVOBean getDeliveryServiceModelVO() {
            return deliveryServiceModelVO;
        }

        public void setDeliveryServiceModelVO(DeliveryServiceModelVOBean deliveryServiceModelVO) {
            this.deliveryServiceModelVO = deliveryServiceModelVO;
        }

        /**
         * Returns the shared list reference; a null result means setChargeGroupDTOS was never
         * called or was given null.
         */
        public List<OrderDetailCostBean1> getChargeGroupDTOS() {
            return chargeGroupDTOS;
        }

        public void setChargeGroupDTOS(List<OrderDetailCostBean1> chargeGroupDTOS) {
            this.chargeGroupDTOS = chargeGroupDTOS;
        }

        public List<CostItemBean> getIncrementServiceList() {
            return incrementServiceList;
        }

        public void setIncrementServiceList(List<CostItemBean> incrementServiceList) {
            this.incrementServiceList = incrementServiceList;
        }

        public CouponsDetailsSelectVOBean getCouponsDetailsSelectVO() {
            return couponsDetailsSelectVO;
        }

        public void setCouponsDetailsSelectVO(CouponsDetailsSelectVOBean couponsDetailsSelectVO) {
            this.couponsDetailsSelectVO = couponsDetailsSelectVO;
        }

        public List<Coupon> getCouponsDetailsVOList() {
            return couponsDetailsVOList;
        }

        public void setCouponsDetailsVOList(List<Coupon> couponsDetailsVOList) {
            this.couponsDetailsVOList = couponsDetailsVOList;
        }

        public CancelOrderShowDetailVOBean getCancelOrderShowDetailVO() {
            return cancelOrderShowDetailVO;
        }

        public void setCancelOrderShowDetailVO(CancelOrderShowDetailVOBean cancelOrderShowDetailVO) {
            this.cancelOrderShowDetailVO = cancelOrderShowDetailVO;
        }

        public OvertimeOrderShowDetailVOBean getOvertimeOrderShowDetailVO() {
            return overtimeOrderShowDetailVO;
        }

        public void setOvertimeOrderShowDetailVO(OvertimeOrderShowDetailVOBean overtimeOrderShowDetailVO) {
            this.overtimeOrderShowDetailVO = overtimeOrderShowDetailVO;
        }

        public String getPtsId() {
            return ptsId;
        }

        public void setPtsId(String ptsId) {
            this.ptsId = ptsId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * Returns the list itself, so a caller that sorts or filters it in place changes the order
         * every other reader of this bean sees.
         */
        public List<InsuranceModelVOSBean> getInsuranceModelVOS() {
            return insuranceModelVOS;
        }

        public void setInsuranceModelVOS(List<InsuranceModelVOSBean> insuranceModelVOS) {
            this.insuranceModelVOS = insuranceModelVOS;
        }
    }

    /**
     * Declares its accessors before its fields, which Java allows; the three fields still default
     * to null until set, and papersContent is handed out by reference like the other lists.
     */
    public static class orderPolicyShowDetailVOBean {
        public String getEnter() {
            return enter;
        }

        public void setEnter(String enter) {
            this.enter = enter;
        }

        public String getQuit() {
            return quit;
        }

        public void setQuit(String quit) {
            this.quit = quit;
        }

        public List<String> getPapersContent() {
            return papersContent;
        }

        public void setPapersContent(List<String> papersContent) {
            this.papersContent = papersContent;
        }


        private String enter;
        private String quit;
        private List<String> papersContent;

    }

    /**
     * Pairs each deposit amount with a display name, carDeposit with carDepositName and
     * violationDeposit with violationDepositName, all as Strings; isFee and feeInfo sit alongside
     * them.
     */
    public static class DepositOrderShowDetailVOBean {

        private String violationDepositName;
        private String carDepositName;
        /**
         * Boxed, so it may be null; it is a separate field from the isFee in
         * BeforeOrderOperatorDetailsVOBean, and setting one never touches the other.
         */
        private Integer isFee;
        private String carDeposit;
        private String violationDeposit;
        private String feeInfo;

        public String getCarDeposit() {
            return carDeposit;
        }

        public void setCarDeposit(String carDeposit) {
            this.carDeposit = carDeposit;
        }

        public String getCarDepositName() {
            return carDepositName;
        }

        public void setCarDepositName(String carDepositName) {
            this.carDepositName = carDepositName;
        }

        public String getFeeInfo() {
            return feeInfo;
        }

        public void setFeeInfo(String feeInfo) {
            this.feeInfo = feeInfo;
        }

        public Integer getIsFee() {
            return isFee;
        }

        public void setIsFee(Integer isFee) {
            this.isFee = isFee;
        }

        public String getViolationDeposit() {
            return violationDeposit;
        }

        public void setViolationDeposit(String violationDeposit) {
            this.violationDeposit = violationDeposit;
        }

        public String getViolationDepositName() {
            return violationDepositName;
        }

        public void setViolationDepositName(String violationDepositName) {
            this.violationDepositName = violationDepositName;
        }

    }

    /**
     * Holds an operator short name and that operator's own isFee flag, both nullable.
     */
    public static class BeforeOrderOperatorDetailsVOBean {

        private String operatorShortName;
        private Integer isFee;

        public Integer getIsFee() {
            return isFee;
        }

        public void setIsFee(Integer isFee) {
            this.isFee = isFee;
        }

        public String getOperatorShortName() {
            return operatorShortName;
        }

        public void setOperatorShortName(String operatorShortName) {
            this.operatorShortName = operatorShortName;
        }
    }

    /**
     * mileageLimitFlage is a nullable Integer paired with the text in mileageLimitInfo; the
     * accessors keep the field's spelling, so getMileageLimitFlage and setMileageLimitFlage are
     * the only way to reach it.
     */
    public static class MileageLimitOrderShowDetailVOBean {

        private String mileageLimitInfo;
        private Integer mileageLimitFlage;

        public String getMileageLimitInfo() {
            return mileageLimitInfo;
        }

        public void setMileageLimitInfo(String mileageLimitInfo) {
            this.mileageLimitInfo = mileageLimitInfo;
        }

        public Integer getMileageLimitFlage() {
            return mileageLimitFlage;
        }

        public void setMileageLimitFlage(Integer mileageLimitFlage) {
            this.mileageLimitFlage = mileageLimitFlage;
        }
    }

    /**
     * Every field, seatsNum and outVolume included, is a String, so number-like values such as a
     * seat count must be parsed before use; Integer.parseInt on an empty string throws
     * NumberFormatException.
     */
    public static class CarModelVOBean {

        private String comCarTypeStyle;
        private String seatsNum;
        private String smallImg;
        private String atm;
        private String outType;
        private String electrombile;
        private String carClass;
        private String comCarTypeName;
        private String outVolume;

        public String getComCarTypeStyle() {
            return comCarTypeStyle;
        }

        public void setComCarTypeStyle(String comCarTypeStyle) {
            this.comCarTypeStyle = comCarTypeStyle;
        }

        public String getComCarTypeName() {
            return comCarTypeName;
        }

        public void setComCarTypeName(String comCarTypeName) {
            this.comCarTypeName = comCarTypeName;
        }

        public String getCarClass() {
            return carClass;
        }

        public void setCarClass(String carClass) {
            this.carClass = carClass;
        }

        public String getAtm() {
            return atm;
        }

        public void setAtm(String atm) {
            this.atm = atm;
        }

        public String getSeatsNum() {
            return seatsNum;
        }

        public void setSeatsNum(String seatsNum) {
            this.seatsNum = seatsNum;
        }

        public String getOutVolume() {
            return outVolume;
        }

        public void setOutVolume(String outVolume) {
            this.outVolume = outVolume;
        }

        public String getOutType() {
            return outType;
        }

        public void setOutType(String outType) {
            this.outType = outType;
        }

        /**
         * The accessor keeps the field name electrombile as spelled, so callers must use
         * getElectrombile and setElectrombile.
         */
        public String getElectrombile() {
            return electrombile;
        }

        public void setElectrombile(String electrombile) {
            this.electrombile = electrombile;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }


    }

    /**
     * Describes one chosen coupon as three Strings; discountAmount must be parsed before it can be
     * set against orderAmount or orderPayAmount, and no such subtraction happens in this class.
     */
    public static class CouponsDetailsSelectVOBean {

        private String couponsId;
        private String appName;
        private String discountAmount;

        public String getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(String couponsId) {
            this.couponsId = couponsId;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }


    }

    /**
     * cancelOrderTime is a nullable Integer while cancelFee is a String, so the time can be
     * compared numerically once null is excluded, but the fee needs parsing first.
     */
    public static class CancelOrderShowDetailVOBean {

        private Integer cancelOrderTime;
        private String cancelFee;

        public Integer getCancelOrderTime() {
            return cancelOrderTime;
        }

        public void setCancelOrderTime(Integer cancelOrderTime) {
            this.cancelOrderTime = cancelOrderTime;
        }

        public String getCancelFee() {
            return cancelFee;
        }

        public void setCancelFee(String cancelFee) {
            this.cancelFee = cancelFee;
        }
    }

    /**
     * Keeps a pick-side and a back-side copy of the same five values: store, remarks, navigation
     * custom name, longitude and latitude. The coordinates are Strings, so converting them, for
     * example with Double.parseDouble, is left to the caller and fails on empty or null input.
     */
    public static class DeliveryServiceModelVOBean {

        private String backNavigationLatitude;
        private String pickNavigationLatitude;
        private String pickRemarks;
        private String pickNavigationCustomName;
        private String pickNavigationLongitude;
        private String backRemarks;
        private String backStore;
        private String backNavigationCustomName;
        private String pickStore;
        private String backNavigationLongitude;
        /**
         * deliverFlag is a nullable Integer but orderDeliveryFlag is a primitive boolean that
         * reads false when never set; they are separate fields, and setting one leaves the other
         * unchanged.
         */
        private Integer deliverFlag;
        private boolean orderDeliveryFlag;

        public Integer getDeliverFlag() {
            return deliverFlag;
        }

        public void setDeliverFlag(Integer deliverFlag) {
            this.deliverFlag = deliverFlag;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean, unlike getDeliverFlag,
         * which returns a possibly null Integer.
         */
        public boolean isOrderDeliveryFlag() {
            return orderDeliveryFlag;
        }

        public void setOrderDeliveryFlag(boolean orderDeliveryFlag) {
            this.orderDeliveryFlag = orderDeliveryFlag;
        }

        public String getPickStore() {
            return pickStore;
        }

        public void setPickStore(String pickStore) {
            this.pickStore = pickStore;
        }

        public String getBackStore() {
            return backStore;
        }

        public void setBackStore(String backStore) {
            this.backStore = backStore;
        }

        public String getPickRemarks() {
            return pickRemarks;
        }

        public void setPickRemarks(String pickRemarks) {
            this.pickRemarks = pickRemarks;
        }

        public String getBackRemarks() {
            return backRemarks;
        }

        public void setBackRemarks(String backRemarks) {
            this.backRemarks = backRemarks;
        }


        public String getPickNavigationCustomName() {
            return pickNavigationCustomName;
        }

        public void setPickNavigationCustomName(String pickNavigationCustomName) {
            this.pickNavigationCustomName = pickNavigationCustomName;
        }

        public String getPickNavigationLongitude() {
            return pickNavigationLongitude;
        }

        public void setPickNavigationLongitude(String pickNavigationLongitude) {
            this.pickNavigationLongitude = pickNavigationLongitude;
        }

        public String getPickNavigationLatitude() {
            return pickNavigationLatitude;
        }

        public void setPickNavigationLatitude(String pickNavigationLatitude) {
            this.pickNavigationLatitude = pickNavigationLatitude;
        }

        public String getBackNavigationCustomName() {
            return backNavigationCustomName;
        }

        public void setBackNavigationCustomName(String backNavigationCustomName) {
            this.backNavigationCustomName = backNavigationCustomName;
        }

        public String getBackNavigationLongitude() {
            return backNavigationLongitude;
        }

        public void setBackNavigationLongitude(String backNavigationLongitude) {
            this.backNavigationLongitude = backNavigationLongitude;
        }

        public String getBackNavigationLatitude() {
            return backNavigationLatitude;
        }

        public void setBackNavigationLatitude(String backNavigationLatitude) {
            this.backNavigationLatitude = backNavigationLatitude;
        }
    }

    /**
     * Holds one String, str, and nothing else.
     */
    public static class OvertimeOrderShowDetailVOBean {

        private String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }
}
