/*
 * Holds one violation record with its linked order fields, in private fields with matching get/set
 * pairs, plus public display fields that start at fixed defaults. Only setViolationLiability
 * changes its input. Every other setter stores the value as given, so nulls and unexpected formats
 * pass straight through to whoever reads the getters. Nothing in the class fills the display
 * fields from the raw ones, so code that renders a record must set them itself.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

public class IllegalDetails {

    private String offlineLoss;
    /**
     * Typed as Object, so any runtime value is kept as is; a reader must check its type before
     * treating it as text.
     */
    private Object carFrameNum;
    private String plates;
    /**
     * Money-like values here are kept as text, so no numeric parsing or validation happens in this
     * class.
     */
    private String repairMoney;
    private String penaltyType;
    private String orderId;
    private String orderType;
    private String peccancyDescribe;
    private String peccancyPlace;
    private String dealStatus;
    private String peccancyId;
    private String peccancyCost;
    private String status;
    private String peccancyTime;
    private String peccancyCore;
    private String peccancyCode;
    private String violationLevel;
    /**
     * Held as text even though its setter takes any object; see setViolationLiability for the
     * conversion.
     */
    private String violationLiability;
    /**
     * The element type is unchecked, so reading an item needs a cast chosen by the caller.
     */
    private List<?> violationPic;
    private String dealDescription;
    private String pickCarDate;
    private String returnCarDate;
    private String pickCarAddress;
    private String returnCarAddress;
    private String orderNumber;
    private String payStatus;

    private String inputType;
    private List<String> dealPictureList;
    /**
     * Boxed, so it stays null until set, and unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer totalMoney;

    private String businessType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPeccancyId() {
        return peccancyId;
    }

    public void setPeccancyId(String peccancyId) {
        this.peccancyId = peccancyId;
    }

    public String getPeccancyCode() {
        return peccancyCode;
    }

    public void setPeccancyCode(String peccancyCode) {
        this.peccancyCode = peccancyCode;
    }

    public String getPeccancyCore() {
        return peccancyCore;
    }

    public void setPeccancyCore(String peccancyCore) {
        this.peccancyCore = peccancyCore;
    }

    public String getPeccancyCost() {
        return peccancyCost;
    }

    public void setPeccancyCost(String peccancyCost) {
        this.peccancyCost = peccancyCost;
    }

    public String getPeccancyTime() {
        return peccancyTime;
    }

    public void setPeccancyTime(String peccancyTime) {
        this.peccancyTime = peccancyTime;
    }

    public String getPeccancyPlace() {
        return peccancyPlace;
    }

    public void setPeccancyPlace(String peccancyPlace) {
        this.peccancyPlace = peccancyPlace;
    }

    public String getPeccancyDescribe() {
        return peccancyDescribe;
    }

    public void setPeccancyDescribe(String peccancyDescribe) {
        this.peccancyDescribe = peccancyDescribe;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlates() {
        return plates;
    }

    public void setPlates(String plates) {
        this.plates = plates;
    }

    /**
     * Returns exactly what the setter stored, which may be a non-String value or null.
     */
    public Object getCarFrameNum() {
        return carFrameNum;
    }

    public void setCarFrameNum(Object carFrameNum) {
        this.carFrameNum = carFrameNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getViolationLevel() {
        return violationLevel;
    }

    public void setViolationLevel(String violationLevel) {
        this.violationLevel = violationLevel;
    }

    public String getPenaltyType() {
        return penaltyType;
    }

    public void setPenaltyType(String penaltyType) {
        this.penaltyType = penaltyType;
    }

    public String getRepairMoney() {
        return repairMoney;
    }

    public void setRepairMoney(String repairMoney) {
        this.repairMoney = repairMoney;
    }

    public String getOfflineLoss() {
        return offlineLoss;
    }

    public void setOfflineLoss(String offlineLoss) {
        this.offlineLoss = offlineLoss;
    }

    /**
     * Returns whatever list the setter stored, or null if none was set.
     */
    public List<?> getViolationPic() {
        return violationPic;
    }

    public void setViolationPic(List<?> violationPic) {
        this.violationPic = violationPic;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public String getPickCarDate() {
        return pickCarDate;
    }

    public void setPickCarDate(String pickCarDate) {
        this.pickCarDate = pickCarDate;
    }


    public String getReturnCarDate() {
        return returnCarDate;
    }

    public void setReturnCarDate(String returnCarDate) {
        this.returnCarDate = returnCarDate;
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


    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }


    public List<String> getDealPictureList() {
        return dealPictureList;
    }

    public void setDealPictureList(List<String> dealPictureList) {
        this.dealPictureList = dealPictureList;
    }

    public Integer getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Integer totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Returns null only when setViolationLiability was never called, because the setter turns null
     * into an empty string.
     */
    public String getViolationLiability() {
        return violationLiability;
    }

    /**
     * Accepts any object and stores its text form, so the numeric value 2 is stored as "2". A null
     * argument stores "" rather than null, so after any call the getter gives a non-null string.
     */
    public void setViolationLiability(Object violationLiability) {
        if (violationLiability != null) {
            this.violationLiability = String.valueOf(violationLiability);
        } else {
            this.violationLiability = "";
        }

    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    // 违章状态图标
    public int statusIcon = -1;
    //显示的文字需要判断一下
    public String peccancyTimeText = "";
    /**
     * Display strings start as empty text, not null, so they can be shown directly before they are
     * filled in.
     */
    public String peccancyCoreText = "";

    /**
     * Like the other display fields, this is public and mutable, and nothing here keeps it
     * consistent with peccancyCost.
     */
    public String peccancyCostText = "";
    public String peccancyPlaceText = "";
    public String peccancyDescribeText = "";
}
