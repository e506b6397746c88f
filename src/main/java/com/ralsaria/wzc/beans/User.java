/*
 * Holds a user's profile in private fields behind getters and setters. These cover identity and
 * contact details, account figures such as fund balance, coupons and points, the traffic-violation
 * count, the verification type and pictures with their descriptions, and two login tokens. It has
 * no logic of its own, and every method stores or returns a single field.
 */
package com.ralsaria.wzc.beans;

public class User {

    private String id;
    private String userName;
    private String phone;
    private String headPic;
    private String status;
    private String degree;
    /**
     * Kept as a String rather than a number, so callers parse it before any arithmetic.
     */
    private String avaliableFund;
    /**
     * The int fields from here on default to 0, so an unset count cannot be told apart from a real
     * zero.
     */
    private int couponCount;
    private int point;
    //违章条数
    private int illegalItems;
    //用户类型：用于判断实名认证的类型
    private int userType;
    private String zmCreditView;
    /**
     * An int rather than a boolean, so callers compare it against a numeric value. It defaults to
     * 0.
     */
    private int isNewRegist;
    /**
     * Because this is a short, setOtherPicType needs a short argument. An int literal such as 1
     * must be cast, as in setOtherPicType((short) 1), because method calls do not narrow constants
     * implicitly.
     */
    private short otherPicType;

    private String otherPicDesc;
    /**
     * Each picture string is paired with its own Content string, and the first and second pictures
     * are stored independently.
     */
    private String otherPicFist;
    private String otherPicFistContent;
    private String otherPicSecond;
    private String otherPicSecondContent;

    /**
     * These accessors come before the field declarations they use, which Java allows because
     * fields are visible throughout the class body.
     */
    public String getLoginToken2() {
        return loginToken2;
    }

    public void setLoginToken2(String loginToken2) {
        this.loginToken2 = loginToken2;
    }

    /**
     * Two separate token fields with independent accessors, so setting one leaves the other
     * unchanged.
     */
    private String loginToken;
    private String loginToken2;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDegree() {
        return degree;
    }

    public void setAvaliableFund(String avaliableFund) {
        this.avaliableFund = avaliableFund;
    }

    public String getAvaliableFund() {
        return avaliableFund;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPoint() {
        return point;
    }

    public void setIllegalItems(int illegalItems) {
        this.illegalItems = illegalItems;
    }

    public int getIllegalItems() {
        return illegalItems;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }

    public void setOtherPicType(short otherPicType) {
        this.otherPicType = otherPicType;
    }

    public short getOtherPicType() {
        return otherPicType;
    }

    public void setZmCreditView(String zmCreditView) {
        this.zmCreditView = zmCreditView;
    }

    public String getZmCreditView() {
        return zmCreditView;
    }

    public void setOtherPicDesc(String otherPicDesc) {
        this.otherPicDesc = otherPicDesc;
    }

    public String getOtherPicDesc() {
        return otherPicDesc;
    }

    public void setOtherPicFist(String otherPicFist) {
        this.otherPicFist = otherPicFist;
    }

    public String getOtherPicFist() {
        return otherPicFist;
    }

    public void setOtherPicFistContent(String otherPicFistContent) {
        this.otherPicFistContent = otherPicFistContent;
    }

    public String getOtherPicFistContent() {
        return otherPicFistContent;
    }

    public void setOtherPicSecond(String otherPicSecond) {
        this.otherPicSecond = otherPicSecond;
    }

    public String getOtherPicSecond() {
        return otherPicSecond;
    }

    public void setOtherPicSecondContent(String otherPicSecondContent) {
        this.otherPicSecondContent = otherPicSecondContent;
    }

    public String getOtherPicSecondContent() {
        return otherPicSecondContent;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getLoginToken() {
        return loginToken;
    }


    public void setIsNewRegist(int isNewRegist) {
        this.isNewRegist = isNewRegist;
    }

    public int getIsNewRegist() {
        return isNewRegist;
    }




}
