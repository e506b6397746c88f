/*
 * Holds an order-detail response as plain accessor pairs. The outer class extends BaseBean and
 * carries one DataBean. That DataBean groups eight sections of the order: car model, pickup and
 * return store data, the order summary, cancellation, overtime text, operator fee flag, charge
 * groups and deposit fields. No method computes anything except setCarId, which turns null into an
 * empty string; every other setter stores its argument as given and every getter returns the field
 * unchanged. All nested classes are static, so each can be built and filled on its own, and any
 * section left unset reads back as null.
 */
package com.ralsaria.wzc.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The only thing added to BaseBean is the single data section, so callers reach every order
 * section by going through getData() first.
 */
public class OrderDetailBean1 extends BaseBean {

    /**
     * Null until setData is called, so a chain such as getData().getOrderDetailModelVO() must
     * check this step before going further.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the eight sections is independent and may be null if never set, so reading
     * getOrderYJModelVO().getYj() needs a null check at every step of the chain.
     */
    public static class DataBean {

        private CarModelVOBean carModelVO;
        private DeliveryServiceModelVOBean deliveryServiceModelVO;
        private OrderDetailModelVOBean orderDetailModelVO;
        private CancelOrderShowDetailVOBean cancelOrderShowDetailVO;
        private OvertimeOrderShowDetailVOBean overtimeOrderShowDetailVO;
        private BeforeOrderOperatorDetailsVOBean beforeOrderOperatorDetailsVO;
        /**
         * Keeps OrderDetailCostBean1 entries in list order. The setter stores the caller's list
         * reference, so adding to that list later also changes what getChargeGroupDTOS returns.
         */
        private List<OrderDetailCostBean1> chargeGroupDTOS;
        private OrderYJModelVOBean orderYJModelVO;

        public CarModelVOBean getCarModelVO() {
            return carModelVO;
        }

        public void setCarModelVO(CarModelVOBean carModelVO) {
            this.carModelVO = carModelVO;
        }

        public BeforeOrderOperatorDetailsVOBean getBeforeOrderOperatorDetailsVO() {
            return beforeOrderOperatorDetailsVO;
        }

        public void setBeforeOrderOperatorDetailsVO(BeforeOrderOperatorDetailsVOBean beforeOrderOperatorDetailsVO) {
            this.beforeOrderOperatorDetailsVO = beforeOrderOperatorDetailsVO;
        }

        public DeliveryServiceModelVOBean getDeliveryServiceModelVO() {
            return deliveryServiceModelVO;
        }

        public void setDeliveryServiceModelVO(DeliveryServiceModelVOBean deliveryServiceModelVO) {
            this.deliveryServiceModelVO = deliveryServiceModelVO;
        }

        public OrderDetailModelVOBean getOrderDetailModelVO() {
            return orderDetailModelVO;
        }

        public void setOrderDetailModelVO(OrderDetailModelVOBean orderDetailModelVO) {
            this.orderDetailModelVO = orderDetailModelVO;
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

        public List<OrderDetailCostBean1> getChargeGroupDTOS() {
            return chargeGroupDTOS;
        }

        public void setChargeGroupDTOS(List<OrderDetailCostBean1> chargeGroupDTOS) {
            this.chargeGroupDTOS = chargeGroupDTOS;
        }


        public OrderYJModelVOBean getOrderYJModelVO() {
            return orderYJModelVO;
        }

        public void setOrderYJModelVO(OrderYJModelVOBean orderYJModelVO) {
            this.orderYJModelVO = orderYJModelVO;
        }

    }

    /**
     * Every field here is a String, including seatsNum and outVolume, so any numeric use needs
     * parsing by the caller, and a null or non-numeric value must be handled there.
     */
    public static class CarModelVOBean {

        private String comCarTypeStyle;
        private String comCarTypeName;
        private String carClass;
        private String atm;
        private String seatsNum;
        private String outVolume;
        private String outType;
        private String electrombile;
        private String smallImg;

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
     * The pick and back fields mirror each other: store, remarks, navigation name, longitude and
     * latitude. Coordinates are kept as Strings, so code that needs numbers must parse them and
     * must handle null.
     */
    public static class DeliveryServiceModelVOBean {

        private String pickStore;
        private String backStore;
        private String pickRemarks;
        private String backRemarks;
        private String pickNavigationCustomName;
        private String pickNavigationLongitude;
        private String pickNavigationLatitude;
        private String backNavigationCustomName;
        private String backNavigationLongitude;
        private String backNavigationLatitude;
        /**
         * A primitive int, so an unset flag reads as 0 and cannot be told apart from an explicit 0
         * sent in.
         */
        private int deliverFlag;

        public int getDeliverFlag() {
            return deliverFlag;
        }

        public void setDeliverFlag(int deliverFlag) {
            this.deliverFlag = deliverFlag;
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
     * Times and amounts here are all Strings, including orderTime, stopPayOrderTime, currentTime,
     * showAmount and preferentialAmount, so any comparison or arithmetic between them depends on
     * the caller parsing them first.
     */
    public static class OrderDetailModelVOBean {

        private String mobile;
        /**
         * Reads 0 until set. typeName is stored separately, and nothing here checks that the two
         * agree.
         */
        private int type;
        private String typeName;
        private String orderNumber;
        private String orderTime;
        private String stopPayOrderTime;
        private String currentTime;
        private String showAmount;
        private String license;
        private String carId;
        private String pickCarDate;
        private String backCarDate;
        private String preferentialAmount;
        /**
         * Declared as ArrayList rather than List, so setCarImgModelVOS accepts only an ArrayList
         * or a subclass of it; the reference is stored as given, not copied.
         */
        private ArrayList<CarImgList> carImgModelVOS;
        /**
         * An Integer, so it can be null. Assigning getDayNum() to an int throws
         * NullPointerException when the value was never set.
         */
        private Integer dayNum;
        private String headerTips;
        /**
         * Plain Strings with no value checks here; the list reference is kept as passed in.
         */
        private List<String> orderMidStyleEnums;
        /**
         * Also an Integer, so the same null check applies before unboxing, for example before a
         * switch on it.
         */
        private Integer payJumpType;


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getStopPayOrderTime() {
            return stopPayOrderTime;
        }

        public void setStopPayOrderTime(String stopPayOrderTime) {
            this.stopPayOrderTime = stopPayOrderTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getShowAmount() {
            return showAmount;
        }

        public void setShowAmount(String showAmount) {
            this.showAmount = showAmount;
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

        /**
         * This is the only setter that changes its input: null becomes "", so after setCarId(null)
         * a call to getCarId().isEmpty() returns true. A bean whose setCarId was never called
         * still returns null, because the field starts null.
         */
        public void setCarId(String carId) {
            this.carId = carId==null?"":carId;
        }



        public ArrayList<CarImgList> getCarImgModelVOS() {
            return carImgModelVOS;
        }

        public void setCarImgModelVOS(ArrayList<CarImgList> carImgModelVOS) {
            this.carImgModelVOS = carImgModelVOS;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public List<String> getOrderMidStyleEnums() {
            return orderMidStyleEnums;
        }

        public void setOrderMidStyleEnums(List<String> orderMidStyleEnums) {
            this.orderMidStyleEnums = orderMidStyleEnums;
        }

        public Integer getPayJumpType() {
            return payJumpType;
        }

        public void setPayJumpType(Integer payJumpType) {
            this.payJumpType = payJumpType;
        }

        public String getPreferentialAmount() {
            return preferentialAmount;
        }

        public void setPreferentialAmount(String preferentialAmount) {
            this.preferentialAmount = preferentialAmount;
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

        public Integer getDayNum() {
            return dayNum;
        }

        public void setDayNum(Integer dayNum) {
            this.dayNum = dayNum;
        }

        public String getHeaderTips() {
            return headerTips;
        }

        public void setHeaderTips(String headerTips) {
            this.headerTips = headerTips;
        }

    }

    /**
     * cancelOrderTime is an Integer and cancelFee is a String, and both read null until set, so
     * cancelOrderTime needs a null check before it is unboxed into an int.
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
     * Wraps one String. An absent section (null in DataBean) and a present section whose str is
     * null are two different states for callers.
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

    /**
     * isFee is an int, so an unset value reads 0; operatorShortName reads null until set.
     */
    public static class BeforeOrderOperatorDetailsVOBean {

        private int isFee;
        private String operatorShortName;

        public int getIsFee() {
            return isFee;
        }

        public void setIsFee(int isFee) {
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
     * Mixes primitive and wrapper types. carDepositBackType and violationDepositBackType are ints
     * that read 0 when unset, while creditType, clxyf, readyMoneyType, creditShow and
     * readyMoneyShow are wrappers that read null. Amounts such as carDeposit and violationDeposit
     * are Strings.
     */
    public static class OrderYJModelVOBean {

        private Integer creditType;
        private String zmViolationDeposit;
        private String carDeposit;
        private int carDepositBackType;
        private String violationDeposit;
        private int violationDepositBackType;
        private String violationDepositBackDay;
        /**
         * A String, the same type as the yj field in OrderDetails, so the value can pass between
         * the two without conversion.
         */
        private String yj;
        /**
         * Testing this directly in an if statement unboxes it and throws NullPointerException when
         * it is null. Boolean.TRUE.equals(getCreditShow()) instead treats null as false.
         */
        private Boolean creditShow;
        /**
         * An Integer here, but OrderDetails keeps a field of the same name as a primitive int, so
         * copying from this bean into that one needs a null check.
         */
        private Integer clxyf;
        /**
         * Stored separately from carDeposit, and nothing here relates the two values.
         */
        private String zmCarDeposit;
        private Integer readyMoneyType;
        /**
         * Same unboxing risk as creditShow: null until set.
         */
        private Boolean readyMoneyShow;

        public Boolean getCreditShow() {
            return creditShow;
        }

        public void setCreditShow(Boolean creditShow) {
            this.creditShow = creditShow;
        }

        public Integer getCreditType() {
            return creditType;
        }

        public void setCreditType(Integer creditType) {
            this.creditType = creditType;
        }

        public Boolean getReadyMoneyShow() {
            return readyMoneyShow;
        }

        public void setReadyMoneyShow(Boolean readyMoneyShow) {
            this.readyMoneyShow = readyMoneyShow;
        }

        public Integer getReadyMoneyType() {
            return readyMoneyType;
        }

        public void setReadyMoneyType(Integer readyMoneyType) {
            this.readyMoneyType = readyMoneyType;
        }

        public Integer getClxyf() {
            return clxyf;
        }

        public void setClxyf(Integer clxyf) {
            this.clxyf = clxyf;
        }

        public String getZmViolationDeposit() {
            return zmViolationDeposit;
        }

        public void setZmViolationDeposit(String zmViolationDeposit) {
            this.zmViolationDeposit = zmViolationDeposit;
        }

        public String getZmCarDeposit() {
            return zmCarDeposit;
        }

        public void setZmCarDeposit(String zmCarDeposit) {
            this.zmCarDeposit = zmCarDeposit;
        }


        public String getCarDeposit() {
            return carDeposit;
        }

        public void setCarDeposit(String carDeposit) {
            this.carDeposit = carDeposit;
        }

        public int getCarDepositBackType() {
            return carDepositBackType;
        }

        public void setCarDepositBackType(int carDepositBackType) {
            this.carDepositBackType = carDepositBackType;
        }

        public String getViolationDeposit() {
            return violationDeposit;
        }

        public void setViolationDeposit(String violationDeposit) {
            this.violationDeposit = violationDeposit;
        }

        public int getViolationDepositBackType() {
            return violationDepositBackType;
        }

        public void setViolationDepositBackType(int violationDepositBackType) {
            this.violationDepositBackType = violationDepositBackType;
        }

        public String getViolationDepositBackDay() {
            return violationDepositBackDay;
        }

        public void setViolationDepositBackDay(String violationDepositBackDay) {
            this.violationDepositBackDay = violationDepositBackDay;
        }

        public String getYj() {
            return yj;
        }

        public void setYj(String yj) {
            this.yj = yj;
        }
    }
}
