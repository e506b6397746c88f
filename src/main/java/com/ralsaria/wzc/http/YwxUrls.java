/*
 * Holds the backend endpoint paths as string constants, plus the root addresses they are joined
 * to. Most entries are paths that start with a slash and are appended to a root, as the upload
 * code does with baseUrl plus uploadPicture. The two OCR entries are already complete https
 * addresses of an outside service, so prefixing them with a root would break them. The four root
 * fields at the end are computed through UrlConfig when the interface is first initialized.
 */
package com.ralsaria.wzc.http;

/**
 * Every field here is implicitly public, static and final. The path entries are string literals,
 * so they are compile-time constants copied into each class that reads them. Reading uploadPicture
 * alone therefore does not initialize this interface, while reading baseUrl, baseUrl2, h5Url or
 * SC_SERVER_URL does, because those come from method calls. Values are not unique: regionList and
 * get_regionList hold the same path. getRenewalById ends with a slash, so whatever is concatenated
 * after it forms a further path segment. Renaming a field leaves requests unchanged; editing a
 * value changes the URL the server receives.
 */
public interface YwxUrls {
    //**************************用户相关接口***************************
    //    帐号密码登录
    String newFastLogin = "/user/newFastLogin";
    //    app账号登录
    String authLogin = "/user/loginByLocalMobile";
    //    阿里授权登录
    String alipayAuthLogin = "/v1/alipay/login";
    //    微信登录
    String getWxUniCode = "/v1/weChat/login";
    //    获取验证码
    String getValidateCode = "/user/getValidateCode";
    //    登出
    String logout = "/user/logout";
    //    实名认证
    String verify = "/user/center/verify";
    //    上传身份证照片
    String idCardUpload = "/user/center/idCardUpload";
    //    刷脸认证获取BizToken
    String getBizToken = "/user/center/getBizToken";
    //    车辆详情
    String newCarDetail = "/car/hr/newCarDetail";
    //    获取用户状态
    String checkStatus = "/user/checkStatus";
    //    上传车辆照片
    String newUpCarPic = "/car/newUpCarPic";
    //    上传图片
    String uploadPicture = "/file/uploadPicture";
    //    提交反馈
    String saveUserFeedback = "/user/center/saveUserReview";
    //    认证信息审核状态
    String certiReview = "/user/center/certiReview";
    //    提交开票
    String submitInvoice = "/order/saveInvoice";
    //    获取个人信息
    String userInfo = "/user/center/userInfo";
    //    获取支付宝授权信息
    String authInfo = "/v1/alipay/getAuthInfo";
    //    微信绑定
    String bindingWeChat = "/user/center/saveWechatAppOpen";
    //    注销账号校验
    String logoutUserCheck = "/v1/appUser/unRegistUserVify";
    //    注销账号
    String logoutUser = "/v1/appUser/unRegistUser";
    //**************************协议相关接口*****************************
    //    用户协议
    String agreement = "/company/agreement";
    //    计费规则
    String billingRules = "/company/billingRules";
    //    隐私政策
    String privacy = "/company/privacy";
    //**************************发票相关****************************
    //    新增开票资料
    String addInvoiceInfo = "/order/addInvoiceInfo";
    //    开票信息列表
    String invoiceList = "/order/invoiceList";
    //    获取开票资料
    String getInvoiceInfo = "/order/getInvoiceInfo";
    //    删除开票资料
    String deleteInvoiceInfo = "/order/deleteInvoiceInfo";
    //    可开票订单数量
    String countAbleInvoice = "/order/countAbleInvoice";
    //    可开票订单列表
    String getInvoiceOrderList = "/order/ableInvoiceOrderList";
    //    发票关联订单
    String invoiceDetailOrders = "/order/invoiceOrders";
    //**************************地址相关接口**************************
    //    保存常用地址
    String saveAddress = "/order/saveAddress";
    //    删除常用地址
    String deleteAddress = "/order/deleteAddress";
    //    获取默认地址
    String getDefaultAddress = "/order/getDefaultAddress";
    //    常用地址列表
    String getAddressList = "/order/getAddressList";
    //    热门地址列表
    String hotAddressList = "/v1/hotAddress/getHotAddressList";
    //**************************H5活动接口**********************
    //    分享链接
    String sharedUrl = "/campaign/sharedUrl";
    //    发送分享链接
    String sharedUrlSend = "/campaign/sharedUrlSend";
    //    根据id获取活动内容
    String getCampaignById = "/campaign/getCampaignById";
    //    获取广告页
    String getAdPage = "/sys/getAdPage";
    //    获取活动赠送优惠券列表
    String giveCouponList = "/v1/coupon/v1/getCouponByCampaignId";
    //    领取活动优惠券
    String giveAcCoupon = "/v1/coupon/v1/saveCouponByCampaignId";
    //    获取App广告
    String getAppAd = "/campaign/getAppAd";
    //    活动提现记录
    String campaignWithdrawRecord = "/campaign/campaignWithdrawRecord";
    //**************************余额相关接口*********************
    //    余额提现
    String withdrawDeposit = "/payment/wechat/miniWithdrawal";
    //    查询余额明细列表
    String getUserBalanceDetail = "/user/center/getUserBalanceDetail";
    //    查询提现明细列表
    String getWithdrawalRecord = "/user/center/getUserWithdrawalRecord";
    //**************************保证金相关接口**********************
    //    保证金金额查询
    String getRechargeBond = "/user/center/getRechargeBond";
    //    解除保证金冻结
    String removeFree = "/user/center/unFreezeOrder";
    //    查询退还保证金时间
    String depositRefundDays = "/user/center/getViolationSettingDays";
    //    退还保证金申请
    String depositReturn = "/user/center/request4Bond";
    //    退款记录
    String getRefundList = "/user/center/userRefundList";
    //    保证金退款详情
    String userRefundDetail = "/user/center/userRefundDetail";
    //**************************消息相关接口**********************
    //    获取消息列表
    String myMessages = "/message/getMessage";
    //    消息设置已读
    String updateMessage = "/message/updateMessage";
    //    消息是否未读
    String isUnRead = "/message/isUnRead";
    //**************************违章接口****************************
    //    查询违章列表
    String illegalList = "/violations/list";
    //    违章代缴
    String submitIllegal = "/violations/handle";
    //    查违章详情
    String illegalDetail = "/violations/detail";
    //**************************优惠券接口**************************
    //    用户优惠券列表
    String userCouponList = "/coupon/findUserCoupons";
    //    优惠券数量
    String meCouponNum = "/coupon/findCouponNum";
    //**************************系统接口**************************
    //    手机验证码
    String getSmsCode = "/v1/appUser/getCode";
    //    获取服务器时间
    String getServerTime = "/sys/getServerTime";
    //    检测升级
    String updateAppVersion = "/sys/updateAppVersion";
    //    获取公司信息
    String getComInfo = "/sys/getComInfo";
    //**************************orc识别相关url**********************
    //    旷视驾驶证OCR
    String ocrdlcard = "https://api.megvii.com/faceid/v2/ocr_driver_license";

    //    旷视身份证OCR
    String ocridcard = "https://api.megvii.com/faceid/v3/ocridcard";
    //**************************车辆及站点相关**************************
    //    城市列表
    String cityList = "/location/cityList";
    //    城市信息
    String getCityInfo = "/location/cityInfo";
    //    地区列表
    String districtInfo = "/location/districtInfo";
    //    全部城市列表
    String allCityList = "/location/allCityList";
    //    查找车辆
    String findCar = "/carControl/findCar";
    //    鸣笛
    String whistled = "/carControl/whistled";
    //    开门
    String openDoor = "/carControl/openDoor";
    //    关门
    String closeDoor = "/carControl/closeDoor";
    //    还车
    String returnCar = "/carControl/returnCar";
    //    服务电话
    String getHelpPhone = "/helpCenter/getHelpPhone";
    //    更换手机号
    String changePhone = "/user/doChangePhone";
    //    校验用户信息
    String checkUserInfo = "/user/changePhone";
    //    实时余额
    String getRealTimeBalance = "/xcx/order/getRealTimeBalance";
    //    车辆车型选择列表
    String getCarModels = "/v1/car/getCarTypeListByCityId";
    //    租车成本明细
    String orderCostDetails = "/v1/order/v1/getBeforeOrderCostDetails";
    //    即时租车费用明细
    String carTemplateDetails = "/v1/order/immediately/v1/getBeforeOrderCostDetails";
    //    月租车列表
    String monthlyRentCarModels = "/v1/car/super/v1/getSuperCarTypeList";
    //    月租下单
    String monthlyRentData = "/v1/order/super/v1/addOrder";
    //    价格日历
    String priceCalendar = "/v1/order/immediately/v1/getPriceCalendarList";
    //    查询单车列表
    String findCarsByStationId = "/car/findCarsByStationIdV2";
    //    查询公司站点
    String findCompanyStation = "/car/findCompanyStation";
    //    站点列表
    String stationList = "/v1/car/immediately/v1/getNearbyStationByLocation";
    //    站点详情
    String stationDetail = "/location/stationDetail";
    //    可用车位数
    String availableParkingNum = "/location/availableParkingNum";
    //    切换站点
    String changeStation = "/location/changeStation";
    //    还车站点统计
    String returnCarStat = "/location/returnCarStat";
    //    按城市查询还车站点统计
    String returnCarStatByCityId = "/location/returnCarStatByCityId";
    //    还车站点区域列表
    String returnCarStatRegionList = "/location/returnCarStatRegionList";
    //    按城市查询还车站点区域列表
    String returnCarStatRegionListByCityId = "/location/returnCarStatRegionListByCityId";
    //    条件筛选
    String getFilterParams = "/car/getFilterParams";
    //    根据站点id获取车辆列表
    String carListByStationId = "/v1/car/immediately/v1/getCarListByStationId";
    //    预约费用
    String bookAmount = "/cz/bookAmount";
    //    立即租车
    String czOrderSubmit = "/cz/newOrderSubmitV2";
    //    首页中部导航
    String functionalZone = "/v1/common/v1/getHomeMidNavigation";
    //**************************区域及续租相关接口**************************
    //    获取区域列表
    String regionList = "/cz/regionList";
    //    区域内站点
    String stationsByRid = "/cz/stationsByRid";
    //    获取续租订单
    String getRenewalById = "/v1/order/renewal/v1/";
    //    获取月租续费价格
    String renewalCost = "/v1/order/renewal/v1/orderDetailPreview";
    //    提交续租订单
    String addRenewal = "/v1/order/renewal/v1/addOrder";
    //    获取区域列表
    String get_regionList = "/cz/regionList";
    //    查询超时计费模板
    String overTimeRules = "/cz/findTemplateByOid";
    //    创建订单
    String createAppOrderYj = "/cz/createAppOrderYj";
    //    线索留资
    String submitClue = "/cz/subDemand";
    //**************************车辆控制相关**************************
    //    检测是否能还车
    String checkReturnCarArea = "/carControl/checkReturnCarArea";
    //    是否已上传照片
    String isUploadPic = "/order/isUploadPic";
    //    车辆故障反馈
    String carFailure = "/car/carFeedback";
    //**************************订单相关接口**************************
    //    订单列表
    String orderList = "/xcx/order/newOrderList";
    //    新订单详情V2
    String newOrderDetailV2 = "/xcx/order/newOrderDetailV2";
    //    取消订单
    String cancelOrder = "/xcx/order/cancleOrder";
    //    取消订单标签
    String cancelOrderTag = "/v1/order/v1/getOrderCancelTags";
    //    保存取消订单评价
    String saveCancelOrderTag = "/order/saveAppraised";
    //    新的订单提交 （预付费）
    String newOrderSubmit = "/xcx/order/newOrderSubmit";
    //    新的订单提交 （后付费）
    String newOrderSubmitOfPostpaid = "/xcx/order/newOrderSubmitOfPostpaid";
    //    订单详情
    String orderDetails = "/v1/order/v1/getOrderDetails";
    //    提前还车
    String advanceReturnCar = "/xcx/order/advanceReturnCar";
    //    计算日均价格
    String calDayAvgPrice = "/xcx/order/calDayAvgPrice";
    //    当前订单列表
    String currentOrders = "/xcx/order/getCurrentOrders";
    //    当前订单
    String currentOrder = "/xcx/order/currentOrderV2";
    //    租车时长订单续租费用
    String rzOrderRenewal = "/xcx/order/calLeaseRenewalPrice";
    //    提交租车时长订单续租提交
    String newRzOrderSubmit = "/xcx/order/newRzOrderSubmit";
    //    查询是否可赊账
    String getAppOrderOverdraft = "/xcx/order/getAppOrderOverdraft";
    //    获取订单消息
    String getOrderMsg = "/xcx/order/getOrderMsg";
    //**************************充值相关*****************************
    //    获取充值方式是否支持支付宝
    String getRechargePayType = "/payment/getRechargePayType";
    //    余额充值支付宝
    String rechargeByAlipay = "/payment/ali/rechargeByApp";
    //    余额充值微信
    String rechargeByWechat = "/payment/wechat/rechargeByApp";
    //**************************优惠券包相关**************************
    //    优惠券包活动列表
    String getYyCouponList = "/v1/activity/v1/getCouponBagActivityList";
    //    领取优惠券包
    String giveYyCouponAction = "/v1/activity/v1/receiveCouponBag";
    //    查询领取结果
    String getExchangeCouponResult = "/campaign/getExchangeCouponResult";
    //**************************金融相关接口**************************
    //    余额支付
    String balancePay = "/payment/remaining/pay";
    //    支付宝支付
    String aliCreateOrderByApp = "/payment/ali/createOrderByApp";
    //    微信支付
    String wechatCreateOrderByApp = "/payment/wechat/createOrderByApp";
    //    创建冻结保证金订单
    String createFreezeOrder = "/freeze/createFreezeOrder";
    //    余额流水
    String balanceList = "/user/center/balanceList";
    //    余额提现详情
    String getBalanceWithdrawDetail = "/user/center/getBalanceWithdrawDetail";
    //    用户账户信息
    String userAccountInfo = "/user/center/userAccountInfo";

    /**
     * Interface fields are initialized in textual order, so this one runs first. The first read of
     * any of the four computed fields initializes all of them. Through UrlConfig, that read also
     * runs the static lookup of the "service" cache entry with the application context. This
     * address comes from no system property and already contains a query part, so anything
     * appended to it would land after that query.
     */
    String SC_SERVER_URL = UrlConfig.SC_SERVER_URL();

    /**
     * Evaluated once: System.getProperty runs at initialization, so setting "wzc.backend" later
     * leaves this value unchanged, while a fresh UrlConfig.BASE_URL() call would see the new
     * value. With the property unset, the result is the default host plus "/app", and baseUrl +
     * uploadPicture gives that host plus "/app/file/uploadPicture". With the property set to a
     * host H, the upload goes to H + "/app/file/uploadPicture". A trailing slash on H would
     * produce a double slash there.
     */
    String baseUrl = UrlConfig.BASE_URL();
    /**
     * Reads the same "wzc.backend" property as baseUrl and differs only in its "/mini-app" suffix,
     * so setting that property moves both roots to the same host. The caller chooses the root for
     * a path when concatenating. Joining a path to the other root changes only the segment after
     * the host: for example, H + "/mini-app/file/uploadPicture" instead of H +
     * "/app/file/uploadPicture". Like baseUrl, this value is fixed at initialization.
     */
    String baseUrl2 = UrlConfig.BASE_URL2();

    /**
     * Taken from the separate "wzc.h5" property, so pointing the backend elsewhere does not move
     * this address, and no suffix is added. It is also captured once at initialization, and a path
     * joined to it needs its own leading slash, as the paths here have; for example, joining "/x"
     * gives the H5 host followed by "/x".
     */
    String h5Url = UrlConfig.H5_URL();

}
