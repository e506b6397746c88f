/*
 * Holds one user's profile as plain mutable state: personal details, document photo fields, a
 * review status per document, face check state, emergency contact, extra document fields, and the
 * company and department tied to uploads. Each field is private and read or written only through
 * its own getter and setter. None of them validates input, sets defaults or checks one field
 * against another, so any mix of values, nulls included, can be stored. toString joins most fields
 * into one line for logs. There is no static or shared state, so each instance stands alone.
 */
package com.ralsaria.wzc.beans;

/**
 * 用户信息
 */
public class UserInfo {

    /**
     * userId is the only identifier here, but equals and hashCode are not overridden, so two
     * instances with the same userId are still unequal.
     */
    private String userId; //用户id
    private String name; //用户姓名
    private String phoneNum; //手机号
    private String gender; //性别
    /**
     * The front and back of each document sit in separate fields (idPic/idPic2,
     * driverCardPic/driverCardPic2). Nothing here ties a pair together, so setting one side leaves
     * the other unchanged.
     */
    private String idPic; //身份证正面照片
    private String driverCardPic; //驾驶证正面照片
    private String idPic2; //身份证反面照片
    private String driverCardPic2; //驾驶证反面照片
    private String driveArchivesNumber; //驾驶档案编号
    private String headPic; //头像
    /**
     * Review statuses are Strings rather than an enum, so callers must compare them with equals.
     * An unset status is null, and calling equals on null throws, so put the literal first.
     */
    private String idStatus; //身份证审核状态
    private String driverStatus; //驾驶证审核状态
    private String credentials;//驾驶证证号
    private String driveType; //准驾车型
    private String effective;  //有效期

    /**
     * Primitive int: a record whose state was never set reads as 0, so 0 cannot be told apart from
     * a missing value.
     */
    private int faceState; //人脸识别状态
    private String handIdPic; //手持身份证照
    //紧急联系人
    private String emergencyPerson;
    private String emergencyPhone;
    //其他证件
    private short otherPicType;
    private String otherPic;
    private String otherPicStatus;

    /**
     * Kept apart from otherPic and otherPicStatus; no code here copies values from one set into
     * the other.
     */
    private String othersPicture; //其他证件路径
    private String othersPictureStatus; //其他证件审核状态
    private String userStatus; //用户状态
    private String uploadPicCompany;  //上传企业
    private String uploadPicDept;  //用车部门

    /**
     * Boxed Integer, so it is null until set; unlike faceState, it can show that no type was
     * given.
     */
    private Integer driverLicenseType;        //驾驶证证件类型
    /**
     * Stored as a String with no parsing or check.
     */
    private String wechatPayPoints;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdPic() {
        return idPic;
    }

    public void setIdPic(String idPic) {
        this.idPic = idPic;
    }

    public String getDriverCardPic() {
        return driverCardPic;
    }

    /**
     * Returns null when unset; assigning the result to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getDriverLicenseType() {
        return driverLicenseType;
    }

    public void setDriverLicenseType(Integer driverLicenseType) {
        this.driverLicenseType = driverLicenseType;
    }

    public void setDriverCardPic(String driverCardPic) {
        this.driverCardPic = driverCardPic;
    }

    public String getIdPic2() {
        return idPic2;
    }

    public void setIdPic2(String idPic2) {
        this.idPic2 = idPic2;
    }

    public String getDriverCardPic2() {
        return driverCardPic2;
    }

    public void setDriverCardPic2(String driverCardPic2) {
        this.driverCardPic2 = driverCardPic2;
    }

    public String getDriveArchivesNumber() {
        return driveArchivesNumber;
    }

    public void setDriveArchivesNumber(String driveArchivesNumber) {
        this.driveArchivesNumber = driveArchivesNumber;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(String idStatus) {
        this.idStatus = idStatus;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public int getFaceState() {
        return faceState;
    }

    public void setFaceState(int faceState) {
        this.faceState = faceState;
    }

    public String getHandIdPic() {
        return handIdPic;
    }

    public void setHandIdPic(String handIdPic) {
        this.handIdPic = handIdPic;
    }

    public String getEmergencyPerson() {
        return emergencyPerson;
    }

    public void setEmergencyPerson(String emergencyPerson) {
        this.emergencyPerson = emergencyPerson;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public short getOtherPicType() {
        return otherPicType;
    }

    public void setOtherPicType(short otherPicType) {
        this.otherPicType = otherPicType;
    }

    public String getOtherPic() {
        return otherPic;
    }

    public void setOtherPic(String otherPic) {
        this.otherPic = otherPic;
    }

    public String getOtherPicStatus() {
        return otherPicStatus;
    }

    public void setOtherPicStatus(String otherPicStatus) {
        this.otherPicStatus = otherPicStatus;
    }

    public String getOthersPicture() {
        return othersPicture;
    }

    public void setOthersPicture(String othersPicture) {
        this.othersPicture = othersPicture;
    }

    public String getOthersPictureStatus() {
        return othersPictureStatus;
    }

    public void setOthersPictureStatus(String othersPictureStatus) {
        this.othersPictureStatus = othersPictureStatus;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUploadPicCompany() {
        return uploadPicCompany;
    }

    public void setUploadPicCompany(String uploadPicCompany) {
        this.uploadPicCompany = uploadPicCompany;
    }

    public String getUploadPicDept() {
        return uploadPicDept;
    }

    public void setUploadPicDept(String uploadPicDept) {
        this.uploadPicDept = uploadPicDept;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getEffective() {
        return effective;
    }

    public void setEffective(String effective) {
        this.effective = effective;
    }

    public String getWechatPayPoints() {
        return wechatPayPoints;
    }

    public void setWechatPayPoints(String wechatPayPoints) {
        this.wechatPayPoints = wechatPayPoints;
    }

    @Override
    public String toString() {
        // Builds one line with each String value in single quotes and the two numeric fields
        // unquoted. A null name prints as name='null', and a faceState of 0 prints as faceState=0.
        // driveArchivesNumber and driverLicenseType are not included, so a new field shows up here
        // only if it is appended by hand.
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", gender='" + gender + '\'' +
                ", idPic='" + idPic + '\'' +
                ", driverCardPic='" + driverCardPic + '\'' +
                ", idPic2='" + idPic2 + '\'' +
                ", driverCardPic2='" + driverCardPic2 + '\'' +
                ", headPic='" + headPic + '\'' +
                ", idStatus='" + idStatus + '\'' +
                ", driverStatus='" + driverStatus + '\'' +
                ", faceState=" + faceState +
                ", handIdPic='" + handIdPic + '\'' +
                ", emergencyPerson='" + emergencyPerson + '\'' +
                ", emergencyPhone='" + emergencyPhone + '\'' +
                ", otherPicType=" + otherPicType +
                ", otherPic='" + otherPic + '\'' +
                ", otherPicStatus='" + otherPicStatus + '\'' +
                ", othersPicture='" + othersPicture + '\'' +
                ", othersPictureStatus='" + othersPictureStatus + '\'' +
                ", userStatus='" + userStatus + '\'' +
                ", uploadPicCompany='" + uploadPicCompany + '\'' +
                ", uploadPicDept='" + uploadPicDept + '\'' +
                ", credentials='" + credentials + '\'' +
                ", driveType='" + driveType + '\'' +
                ", effective='" + effective + '\'' +
                ", wechatPayPoints='" + wechatPayPoints + '\'' +
                '}';
    }
}
