/*
 * Holds shared key strings, user-facing permission prompts and integer request codes as static
 * fields, so other classes can use the same text instead of repeating literals. The fields without
 * final can be reassigned at runtime, and any such write changes the value every reader sees.
 */
package com.ralsaria.wzc.utils;

public class YwxConstant {
    /**
     * Only the string text matters to code using these as keys: changing a value means anything
     * stored under the old text no longer matches.
     */
    public static String has_login = "has_login";
    public static String BACK_TO_HOME = "pay_to_home";
    public static String GOTO_PERSON_CENTER = "GOTO_PERSON_CENTER";

    public static final String Permission_Location_Tip = "地图需要使用您的位置权限";
    /**
     * Each prompt is paired by name with the code below it: location, camera and storage.
     */
    public static final int Permission_Location_Code = 10000;
    public static final String Permission_Camera_Tip = "拍照需要使用您的摄像头权限";
    public static final int Permission_Camera_Code = 10002;
    public static final String Permission_Storage_Tip = "需要访问您的存储文件";
    public static final int Permission_Storage_Code = 100001;
    public static final int Permission_REQUEST_ENABLE_BT = 10003;

    /**
     * Codes for results coming back to a screen, kept separate from the permission codes above.
     */
    public static final int Result_From_Camera = 10000;
    public static final int Result_Get_Huan_StationId = 10001;

    public static String noNetWorkOrderId = "noNetWorkOrderId";
    public static String noNetWorkOrderId_Yu_Yue = "noNetWorkOrderId_yu_yue";

    //人脸识别
    public static String faceState = "faceState";
    public static String zmStatus = "zmStatus";
    public static String appFaceRegist = "appFaceRegist";
    public static String appFaceOrder = "appFaceOrder";

    public static String comCode = "GOK0001";
    //访问来源
    public static String visitSource = "3";
    /**
     * Both source fields hold the text "3"; changing one does not change the other.
     */
    public static String visitSourceAndroid ="3";
    public static String WX_APPID = "wx_appid";
    public static String WX_APPSECRET = "wx_appsecret";

    public static String wx_appId = "YOUR_WX_APP_ID";
    public static String helpPhone = "helpPhone";
    /**
     * Kept as a String, so any numeric comparison needs parsing first.
     */
    public static String versionCode = "55";

    public static String qhtype = "qhtype";
    public static String YJ = "YJ";

    public static String face_api_key = "YOUR_FACE_API_KEY";

    public static String face_api_secret = "YOUR_FACE_API_SECRET";

    public static String wxPayType = "wxPayType";
    public static String aliPayType = "aliPayType";
    public static String slidingCaptcha = "slidingCaptcha";
    public static String wxMiniAppOriginalPass = "wxMiniAppOriginalPass";


    public static String orderid = "orderid";

    //保存Ble
    public static String Ble_File_Name = "ble.json";
    /**
     * Two JSON file names, one plain and one with the Yu_Yue suffix, so the two kinds are saved in
     * separate files.
     */
    public static String Ble_Yu_Yue_File_Name = "ble_yu_yue.json";

    /**
     * This text matches the keys LocationUtils uses when it caches coordinates, so readers using
     * these constants get the values it saved.
     */
    public static String Longitude = "longitude";
    public static String Latitude = "latitude";


    public static String idStatus="idStatus";//身份认证状态

    //取车状态
    public static String driverStatus = "driverStatus";
    //冻结押金
    public static String freezingDeposit = "freezingDeposit";
    //取车站点信息
    public static String qcStationId = "qcStationId";
    public static String hcStationId = "hcStationId";
    public static String qcname = "qcname";
    public static String hcname = "hcname";
    public static String cityId = "cityId";
    public static String taocan_type = "taocan_type";
}
