/*
 * Handles the home screen's actions for one rental order: ad jumps, repair, station and
 * return-point changes, renewal, navigation, remote door control, horn, car finding, fee
 * estimates, confirmation dialogs and the pickup and return flows. Most methods read the order
 * passed to setOrderData, so it must be set before they run. With a network, door, horn and
 * find-car requests go to the server services and their JSON replies are parsed with Gson. Without
 * one, door commands go over Bluetooth Low Energy through BleManager, using keys cached after an
 * online open. Results appear in two reused dialogs, in newly started screens, or as calls to the
 * use-car listener.
 */
package com.ralsaria.wzc.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.Html;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralsaria.wzc.activity.CancelOrderActivity;
import com.ralsaria.wzc.activity.CarCardActivity;
import com.ralsaria.wzc.activity.CarDetectionActivity;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.activity.FailureActivity;
import com.ralsaria.wzc.activity.RenewActivity;
import com.ralsaria.wzc.activity.SearchNetworkActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.activity.UseCarCheckActivity;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.activity.me.ActivityCouponActivity;
import com.ralsaria.wzc.activity.me.ActivityDetailActivity;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.AppAdBean;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.BizTokenBean;
import com.ralsaria.wzc.beans.CheckReturnCarAreaBean;
import com.ralsaria.wzc.beans.FeiyongygBean;
import com.ralsaria.wzc.beans.IsUploadPicBean;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.OrderMsgBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.callback.OnUesCarListener;
import com.ralsaria.wzc.callback.UseType;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.dialog.PictureDialog;
import com.ralsaria.wzc.dialog.ServiceTelDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.service.bluetooth.LeAesUtil;
import com.ralsaria.wzc.service.bluetooth.LeMessage;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/*
 * 主页工具：开门，寻车，鸣笛，续租等事件
 * */
public class HomeUtils {

    /**
     * Host fragment. Screens are started through it so their results return to it, and its
     * loading, toast and start-for-result helpers are used in every flow below.
     */
    private BaseFragment mFragment;
    /**
     * Taken from the fragment once in the constructor and used for intents, dialogs, caches and
     * network checks.
     */
    private Context mContext;
    /**
     * Coordinates are kept as the cached strings read once in the constructor and sent unchanged
     * with the door, horn, return-area and car-detection requests. They are not refreshed while
     * this instance lives.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Current order, set through setOrderData. Nearly every action dereferences it without a
     * check, so it must be set before they run. Only vehicleIdPhoto allows it to be null.
     */
    private OrderDetails orderData;

    /**
     * Built on the first navigation and then reused, so later calls only refresh its data before
     * showing it again.
     */
    private NavigateBottomDialog navigateDialog;

    public void setOrderData(OrderDetails orderData) {
        this.orderData = orderData;
    }

    /**
     * The listener receives the OPEN and BACK events from the pickup and early-return flows. The
     * coordinates are read here once, so an instance built before the cache holds them keeps
     * whatever those lookups returned.
     */
    public HomeUtils(BaseFragment mFragment, OnUesCarListener uesCarListener) {
        this.mFragment = mFragment;
        this.mContext = mFragment.mContext;
        this.uesCarListener = uesCarListener;

        lat = CacheUtil.getInstance().getString(mContext, "latitude");
        lng = CacheUtil.getInstance().getString(mContext, "longitude");
    }

    /**
     * Static, so callers need no instance. An empty ad value stops with a toast before anything is
     * tracked. The from value picks the analytics tag: adDialog, yyBanner and jjBanner map to
     * Dialog, HomeBanner and TSbanner. Any other source skips tracking but still jumps, and from
     * must not be null because equals is called on it.
     */
    public static void adPageJump(Context context, AppAdBean bean, String from) {
        if (TextUtils.isEmpty(bean.getAdiVal())) {
            ToastUtils.showToast(context, "活动已过期或失效！");
            return;
        }
        if (from.equals("adDialog")) {
            SCUtils.addAdClickEvent("Dialog", bean.getAdiVal(), 1);
        } else if (from.equals("yyBanner")) {
            SCUtils.addAdClickEvent("HomeBanner", bean.getAdiVal(), 1);
        } else if (from.equals("jjBanner")) {
            SCUtils.addAdClickEvent("TSbanner", bean.getAdiVal(), 1);
        }

        // Only two of the three targets get extras: the web view gets title and URL, and the
        // coupon screen gets the ad value as its id.
        Intent intent = new Intent();
        // adiType 为2时打开h5页面
        if (bean.getAdiType() == 2) {
            intent.setClass(context, WebViewActivity.class);
            intent.putExtra("title", bean.getAdiValName());
            intent.putExtra("url", bean.getAdiVal());
        } else {
            // campaignType 为9时打开优惠券活动
            if (bean.getCampaignType() == 9) {
                intent.putExtra("id", bean.getAdiVal());
                intent.setClass(context, ActivityCouponActivity.class);
            } else {
                // Any ad that is neither type 2 nor campaign type 9 opens the activity detail
                // screen, which receives no extras from here.
                intent.setClass(context, ActivityDetailActivity.class);
            }
        }
        context.startActivity(intent);
    }

    /* *
     * 一键报修
     * */
    public void failure() {

        if (!NetworkUtils.hasInternet(mContext)) return;

        // The repair screen always receives type 0 here, together with the order and car ids.
        Intent intent = new Intent(mContext, FailureActivity.class);
        intent.putExtra("orderId", orderData.orderId);
        intent.putExtra("carId", orderData.carId);
        intent.putExtra("type", "0");
        mFragment.startActivity(intent);
    }

    /* *
     * 查询网点
     * */
    public void stationDetails(String stationId) {
        // Only the station id is passed; the detail screen loads the rest itself from that id.
        Intent intent = new Intent(mContext, SiteDetailsActivity.class);
        intent.putExtra("stationId", stationId);
        mFragment.startActivity(intent);
    }

    /* *
     * 更改还车位置
     * */
    public void changeStation() {
        // 保存订单id
        PreferencesUtil.saveString(mContext, "order_id", orderData.orderId);
        // The order id is stored in preferences before launching and is also sent as an extra. The
        // other extras pass the current return point's coordinates, station id and address, plus
        // the genggai_huan mode under the YwxConstant.qhtype key.
        Intent intent = new Intent(mContext, SearchNetworkActivity.class);
        intent.putExtra("carId", orderData.carId);
        intent.putExtra("ggtype", "ggtype");
        intent.putExtra("lat", orderData.returnCarLatitude);
        intent.putExtra("lng", orderData.returnCarLongitude);
        intent.putExtra(YwxConstant.qhtype, "genggai_huan");
        intent.putExtra("order_id", orderData.orderId);
        intent.putExtra("return_car_stationId", orderData.returnStationId);                 //预约地点id
        intent.putExtra("return_car_stationName", orderData.returnCarAddress);     //预约地点名称
        mFragment.startActivity(intent);
    }

    /* *
     * 处理事件委托回调
     * */
    private OnUesCarListener uesCarListener;

    /* *
     * 取消订单
     * */
    public void cancelOrder() {
        // Only the order id, car id and order number are handed over; the cancellation request
        // itself is not made here.
        Intent intent = new Intent(mContext, CancelOrderActivity.class);
        intent.putExtra("orderId", orderData.orderId);
        intent.putExtra("carId", orderData.carId);
        intent.putExtra("orderNumber", orderData.orderNumber);
        mFragment.startActivity(intent);
    }

    /* *
     * 行驶执照
     * */
    public void vehicleIdPhoto() {

        if (!NetworkUtils.hasInternet(mContext)) return;

        // Unlike the other launchers, this one allows a missing order and then opens the licence
        // screen without a car id.
        Intent intent = new Intent(mContext, CarCardActivity.class);
        if (orderData != null) {
            intent.putExtra("carId", orderData.carId);
        }
        mFragment.startActivity(intent);
    }

    /* *
     * 续租判断
     * */

    public void renew() {
        // There are three outcomes. An existing renewal record with status 1 reopens the renewal
        // screen for that renewal order, and a record with any other status does nothing. With no
        // record, renewalFlag decides: 2 shows the blxz dialog, whose OK button calls the store,
        // null or 0 shows the no-stock toast, and any other value such as 1 opens a new renewal.
        if (orderData.getAppOrderRenewalRecodeVO() != null) {
            if (orderData.getAppOrderRenewalRecodeVO().getStatus() == 1) {
                Intent intent = new Intent(mContext, RenewActivity.class);
                intent.putExtra("type", orderData.businessType);
                intent.putExtra("orderId", orderData.orderId);
                intent.putExtra("id", orderData.getAppOrderRenewalRecodeVO().getRenewalOrderId());
                mFragment.startActivity(intent);
            }
        } else {
            // 判断是否有续租权限
            if (orderData.renewalFlag != null && orderData.renewalFlag != 0) {
                if (orderData.renewalFlag == 2) {
                    showDialogTips("blxz");
                } else {
                    Intent intent = new Intent(mContext, RenewActivity.class);
                    intent.putExtra("type", orderData.businessType);
                    intent.putExtra("orderId", orderData.orderId);
                    mFragment.startActivity(intent);
                }
            } else {
                mFragment.showToast("当前车辆无库存，请联系门店!");
            }
        }
    }

    /* *
     * 到这里去
     * */
    public void navigationTo(String longitude, String latitude, String address, int type) {

        if (!NetworkUtils.hasInternet(mContext)) return;

        showNavigateDialog(longitude, latitude, address, type);
    }

    /**
     * Only the first call builds the bottom dialog. The type is passed to it unchanged; findCar
     * uses 0.
     */
    private void showNavigateDialog(String longitude, String latitude, String address, int type) {
        if (navigateDialog == null) {
            navigateDialog = new NavigateBottomDialog(mContext);
        }
        navigateDialog.initData(longitude, latitude, address, type);
        navigateDialog.show();
    }

    /* *
     * 客服电话
     * */
    private static ServiceTelDialog telDialog;

    /**
     * Each call builds a new dialog and stores it in the static field, replacing the previous
     * reference. The number is set before show, so it is in place when the dialog opens.
     */
    public static void callServiceTel(Context context, String tel) {

        telDialog = new ServiceTelDialog(context);
        telDialog.setBusinessTel(tel);
        telDialog.show();
    }

    /**
     * 移动定位点
     *
     * @param location
     */
    public void moveLocate(AMap mAMap, Location location) {
        // The camera is first centred on the fix with zoom, tilt and bearing all 0, then a second
        // update zooms to level 14, so the final view is the location at zoom 14. Any exception,
        // such as one from a null location, is caught and only printed.
        try {
            LatLng locate = new LatLng(location.getLatitude(),
                    location.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(locate, 0, 0, 0));
            if ((mAMap != null ? mAMap : null) != null) {
                mAMap.moveCamera(cameraUpdate);
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------------------[ 开门关门 ]-----------------------------------------------------------//

    private BleDevice bleDevice = null;
    /**
     * Set to openDoor or closeDoor before a Bluetooth exchange starts. The notification handler
     * reads it later to choose the command that answers the device's challenge and the result
     * titles to show. bleMac, the colon-separated form built by initBleConfig, is what connection
     * checks compare against.
     */
    private String bleAction = "";
    //     ----- 以下属性为蓝牙动作所需值 -----
    private String bleMac = "";
    private String bluetoothMac;            //蓝牙mac地址
    private String securityCode;            //蓝牙所需密码
    private String deviceNo;            //设备编号

    /**
     * Filled by findNotifyAndWriteUuid after connecting and null until a match is found. Every
     * write and the notification subscription pass these values to BleManager.
     */
    private String _currentServiceUUID = null;
    private String _currentSharacteristicWriteUUID = null;
    private String _currentSharacteristicNotifyUUID = null;

    /* *
     * 获取订单蓝牙密钥和设备蓝牙mac地址
     * */
    private void getOrderMsg() {

        // Runs after a successful online open when nothing is cached for the order's business
        // type. On success the order is marked with status 2, attached to the returned data and
        // cached under that business type, and then initBleConfig loads it, so later offline opens
        // have keys. Failures and parse errors are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.orderId);

        XcxService.getInstance().getOrderMsg(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取订单密钥和设备蓝牙mac地址失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String success) {
                LogUtils.i("获取订单密钥和设备蓝牙mac地址数据--" + success);
                try {
                    Gson gson = new Gson();
                    OrderMsgBean bean = gson.fromJson(success, OrderMsgBean.class);
                    // The cache is written only when the code is ic0001 and data is non-null; any
                    // other reply leaves it unchanged.
                    if (bean.getStatus().getCode().equals("ic0001")) {

                        OrderMsgBean.DataBean data = bean.getData();
                        if (data != null) {
                            orderData.status = "2";
                            data.setOrderDetails(orderData);
                            CacheUtil.getInstance().saveOrderBlue(mContext, data, orderData.businessType);
                            initBleConfig();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /* *
     * 设置蓝牙配置
     * */
    public void initBleConfig() {

        // Reads the cached keys for this order's business type. With no cached entry it returns
        // and leaves the fields as they were. An entry without a MAC sets bluetoothMac to null
        // before returning, and that is how openDoor and closeDoor detect missing data.
        OrderMsgBean.DataBean bleBean = CacheUtil.getInstance().getOrderBlue(mContext, orderData.businessType);
        if (bleBean == null) return;
        bluetoothMac = bleBean.getBluetoothMac();
        if (bluetoothMac == null) return;

        securityCode = bleBean.getSecurityCode();
        deviceNo = bleBean.getDeviceNo();
        // The MAC is uppercased, and a colon is added after every odd index except the last
        // character. For example, a1b2c3d4e5f6 becomes A1:B2:C3:D4:E5:F6: colons follow indices 1,
        // 3, 5, 7 and 9 but not 11. The loop counts every character, so it assumes bare hex digits
        // with no separators.
        bluetoothMac = bluetoothMac.toUpperCase();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bluetoothMac.length(); i++) {

            char ch = bluetoothMac.charAt(i);
            sb.append(ch);
            if (i % 2 != 0 && i < (bluetoothMac.length() - 1)) {
                sb.append(":");
            }
        }
        bleMac = sb.toString();

        // The rule limits scanning to this one MAC with a 10000 ms timeout. It is set on the
        // BleManager singleton, so the next scanAndConnect uses it.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(bleMac)                  // 只扫描指定mac的设备
                .setScanTimeOut(10000)    // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /* *
     * 开门
     * type 为1时为取车开门
     * */
    public void openDoor(String type) {

        // With no network, the door is controlled over Bluetooth using cached order keys. Those
        // keys are saved only after an earlier online open succeeded, possibly by another card's
        // HomeUtils, so they are read from the cache here when this one has none yet.
        if (!NetworkUtils.hasInternetNoTip(mContext)) {

            if (bluetoothMac == null) initBleConfig();//另一卡片取车时缓存的密钥
            if (bluetoothMac == null) {
                mFragment.showToast("蓝牙数据不全，请先在网络环境开门！");
                return;
            }
            // The action must be recorded before any Bluetooth step, because the challenge reply
            // arrives later in the notification callback and is routed by this field.
            bleAction = "openDoor";
            // If Bluetooth is off, the user is asked to enable it and the method returns. The
            // fragment gets that result under BLUE_OPEN_CODE, and nothing in this method retries
            // the open.
            if (!BleManager.getInstance().isBlueEnable()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                mFragment.startActivityForResult(enableBtIntent, HomeUseCar.BLUE_OPEN_CODE);
                return;
            }
            // An existing connection to the formatted MAC skips scanning and requests the
            // challenge directly; otherwise scanAndConnect requests it after connecting. Both
            // branches return without calling the server.
            if (BleManager.getInstance().isConnected(bleMac)) {
                getBleRandom();
            } else {
                scanAndConnect();
            }
            return;
        }
        // On the online path, the cached coordinates and order id go to the server. The outcome is
        // shown in the picture dialog, with the server's message when the code is not ic0001.
        Map<String, String> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("orderId", orderData.orderId);

        mFragment.showLoading();
        CarControlService.getInstance().openDoor(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                mFragment.hiddenLoading();
                LogUtils.e("开门请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String success) {
                mFragment.hiddenLoading();

                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(success, BaseBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {

                    // Only a pickup open (type 1) reports the OPEN event to the listener. Opens
                    // from other buttons just show the result.
                    if (type.equals("1")) {
                        uesCarListener.useCarCall(UseType.OPEN, orderData.orderId);
                    }
                    // Bluetooth keys are requested only while none are cached for this business
                    // type, so the first successful online open prepares later offline ones.
                    if (CacheUtil.getInstance().getOrderBlue(mContext, orderData.businessType) == null) {
                        getOrderMsg();
                    }
                    getPictureDialog("开门成功", "");
                } else {
                    getPictureDialog("开门失败", bean.getStatus().getMsg());
                }
            }
        });
    }

    /* *
     * 获取蓝牙随机数
     * */
    private void getBleRandom() {

        // First step of every Bluetooth door exchange. Command 0x1001, carrying the order id as
        // converted by LeMessage.HexStringFromDes, is written to the device. The reply arrives in
        // notifyBle's handler as command 0001, and its data becomes the challenge for the open or
        // close command.
        LeMessage mSendCmd = new LeMessage();
        mSendCmd.setCommand(0x1001);
        mSendCmd.setData(LeMessage.HexStringFromDes(orderData.orderId));

        byte[] bData = mSendCmd.getBinaryData();
        final byte[] data = bData;
        LogUtils.i("getBleRandom, data = " + mSendCmd.Hex2String(bData));
        writeDataToBle(data);
    }

    /**
     * 发送数据到蓝牙设备
     */
    private void writeDataToBle(byte[] data) {

        // Uses the device, service and write characteristic captured when the connection was made.
        // Success and failure are only logged, so a failed write shows nothing to the user.
        BleManager.getInstance().write(
                bleDevice,
                _currentServiceUUID,
                _currentSharacteristicWriteUUID,
                data,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.i("onWriteSuccess, data = " + new LeMessage().Hex2String(justWrite));
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.i("onWriteFailure, " + exception.toString());
                    }
                });
    }

    /* *
     * 扫描并连接设备
     * */
    private void scanAndConnect() {

        // Scans with the rule set by initBleConfig and connects to the matching device. The
        // progress titles contain no 失败, so they close themselves after two seconds. The
        // connect-failure title contains it, so that dialog stays open.
        BleManager.getInstance().scanAndConnect(
                new BleScanAndConnectCallback() {

                    @Override
                    public void onScanStarted(boolean success) {
                        LogUtils.i("onScanStarted");
                        getPictureDialog("扫描设备中", "");
                    }

                    @Override
                    public void onScanning(BleDevice bleDevice) {
                        LogUtils.i("onScanning, name = " + bleDevice.getName());
                        getPictureDialog("扫描设备中", "");
                    }

                    @Override
                    public void onScanFinished(BleDevice bleDevice) {
                        // The end of the scan only hides the loading indicator; the connect
                        // callbacks report how the connection went.
                        LogUtils.i("onScanFinished,name=" + bleDevice);
                        mFragment.hiddenLoading();
                    }

                    @Override
                    public void onStartConnect() {
                        LogUtils.i("onStartConnect");
                        getPictureDialog("连接设备中", "");
                    }

                    @Override
                    public void onConnectFail(BleDevice bleDevice, BleException exception) {
                        LogUtils.i("onConnectFail, " + exception.toString());
                        getPictureDialog("连接设备失败", "");
                    }

                    @Override
                    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                        LogUtils.i("onConnectSuccess, name = " + bleDevice.getName() + ", statue = " + status);
                        getPictureDialog("连接设备成功", "");
                        // Order matters here. The device is stored and the UUIDs are found first,
                        // because notifyBle and writeDataToBle both read those fields. The
                        // subscription is requested before the challenge is sent, since the reply
                        // comes back as a notification.
                        HomeUtils.this.bleDevice = bleDevice;
                        findNotifyAndWriteUuid(gatt);
                        notifyBle();
                        getBleRandom();
                    }

                    @Override
                    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                        LogUtils.i("onDisConnected");
                    }
                });
    }

    // 在指定服务中找到通知和写入特征值的UUID
    private void findNotifyAndWriteUuid(final BluetoothGatt gatt) {

        // Only services whose uppercased UUID equals one of two fixed values are examined, and a
        // matching one is stored in lowercase. Characteristics matching the notify pair set the
        // notify UUID, and those matching the write pair set the write UUID.
        // 0000FFF1-0000-1000-8000-00805F9B34FB is in both pairs, so one such characteristic serves
        // both roles. If several services match, the service field holds the last one; if none
        // match, the fields keep their previous values.
        List<BluetoothGattService> serverslist = gatt.getServices();
        for (int i = 0; i < serverslist.size(); i++) {
            BluetoothGattService gattService = serverslist.get(i);
            String server_uuid = gattService.getUuid().toString();
            server_uuid = server_uuid.toUpperCase();
            if (server_uuid.equals("0000FFF0-0000-1000-8000-00805F9B34FB") ||
                    server_uuid.equals("49535343-FE7D-4AE5-8FA9-9FAFD205E455")) {
                _currentServiceUUID = server_uuid.toLowerCase();
                List<BluetoothGattCharacteristic> characterslist = gattService.getCharacteristics();
                for (int j = 0; j < characterslist.size(); j++) {
                    BluetoothGattCharacteristic characteristic = characterslist.get(j);
                    String characteristic_uuid = characteristic.getUuid().toString();
                    characteristic_uuid = characteristic_uuid.toUpperCase();
                    LogUtils.i("characteristicUuid = " + characteristic_uuid.toLowerCase());
                    if (characteristic_uuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") ||
                            characteristic_uuid.equals("49535343-1E4D-4BD9-BA61-23C647249616")) {
                        _currentSharacteristicNotifyUUID = characteristic_uuid.toLowerCase();
                    }

                    if (characteristic_uuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") ||
                            characteristic_uuid.equals("49535343-8841-43F4-A8D4-ECBE34729BB3")) {
                        _currentSharacteristicWriteUUID = characteristic_uuid.toLowerCase();
                    }
                }
            }
        }
    }

    /**
     * 订阅从蓝牙那里返回的信息
     */
    private void notifyBle() {

        // Every callback here hides the loading indicator, including the first data notification
        // after a command was written.
        BleManager.getInstance().notify(
                bleDevice,
                _currentServiceUUID,
                _currentSharacteristicNotifyUUID,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        mFragment.hiddenLoading();
                        LogUtils.i("onNotifySuccess");
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        mFragment.hiddenLoading();
                        LogUtils.i("onNotifyFailure，" + exception.toString());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        mFragment.hiddenLoading();
                        LogUtils.i("onCharacteristicChanged, " + new LeMessage().Hex2String(data));
                        LogUtils.i("byteToHex = " + LeMessage.byteToHex(data));

                        // Each notification is parsed into a command and data, both rendered as
                        // hex strings. Command 0001 carries the challenge and is answered with the
                        // open or close command according to bleAction. Command 0003 reports the
                        // result, with the status in hex characters 2 to 3, where 00 means
                        // success. Other commands are ignored.
                        LeMessage leMsg = new LeMessage(data);
                        String command = LeMessage.byteToHex(leMsg.getCommand());
                        String blData = LeMessage.byteToHex(leMsg.getData());
                        LogUtils.i("data = " + blData);
                        String title = "";
                        if (command.equals("0001")) {
                            if (bleAction.equals("openDoor")) {
                                bleOpenDoor(blData);
                            } else if (bleAction.equals("closeDoor")) {
                                bleCloseDoor(blData);
                            }

                        } else if (command.equals("0003")) {
                            if (blData.substring(2, 4).equals("00")) {
                                title = bleAction.equals("openDoor") ? "开锁成功" : "锁门成功";
                                getPictureDialog(title, "");
                            } else {
                                title = bleAction.equals("openDoor") ? "开锁失败" : "锁门失败";
                                // On the failure path, each remaining hex digit expands to four
                                // bits, so the bit string is four times the digit count. Indices
                                // 15 down to 9 and index 6 are checked, index 15 being the lowest
                                // bit of the fourth digit. This assumes at least four hex digits
                                // follow the status, and bits past index 15 are not read.
                                String chilitu = blData.substring(4);
                                // 把十六进制错误码转成二进制位，逐位判断失败原因
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < chilitu.length(); i++) {
                                    String num = Integer.toBinaryString(Integer.parseInt(String.valueOf(chilitu.charAt(i)), 16));
                                    for (int j = 0; j < 4 - num.length(); j++) {
                                        sb.append("0");
                                    }
                                    sb.append(num);
                                }
                                // Worked example: remaining data 0005 expands to 0000000000000101.
                                // Indices 15 and 13 are 1, so the list holds 车辆未熄火 then 请关闭右前车门
                                // and the message becomes 车辆未熄火|请关闭右前车门.
                                List<String> list = new ArrayList<>();
                                if (String.valueOf(sb.charAt(15)).equals("1")) {
                                    list.add("车辆未熄火");
                                }
                                if (String.valueOf(sb.charAt(14)).equals("1")) {
                                    list.add("请关闭左前车门");
                                }
                                if (String.valueOf(sb.charAt(13)).equals("1")) {
                                    list.add("请关闭右前车门");
                                }
                                if (String.valueOf(sb.charAt(12)).equals("1")) {
                                    list.add("请关闭左后车门");
                                }
                                if (String.valueOf(sb.charAt(11)).equals("1")) {
                                    list.add("请关闭右后车门");
                                }
                                if (String.valueOf(sb.charAt(10)).equals("1")) {
                                    list.add("请关闭后备箱");
                                }
                                if (String.valueOf(sb.charAt(9)).equals("1")) {
                                    list.add("请关闭侧窗");
                                }
                                if (String.valueOf(sb.charAt(6)).equals("1")) {
                                    list.add("请关闭车灯");
                                }
                                // With no recognised bit set, the message falls back to 未知错误. The
                                // same builder is then cleared and reused to join the items with |
                                // between them, with no trailing separator.
                                if (list.size() == 0) {
                                    list.add("未知错误");
                                }
                                sb.delete(0, sb.length());
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == list.size() - 1) {
                                        sb.append(list.get(i));
                                    } else {
                                        sb.append(list.get(i));
                                        sb.append("|");
                                    }
                                }
                                getPictureDialog(title, sb.toString());
                            }
                        }
                    }
                });
    }

    /* *
     * 蓝牙开门
     * */
    private void bleOpenDoor(String bleChallengeNumber) {

        // Answers the device's challenge. The challenge hex is encrypted with the order's security
        // code through LeAesUtil.encode, 01 is appended, and the result is sent as command 0x1003.
        // The loading indicator shown here is hidden by the next notification, or at once if
        // encoding throws.
        mFragment.showLoading("开门中...");
        try {
            LeMessage mSendCmd = new LeMessage();
            mSendCmd.setCommand(0x1003);
            String encode = LeAesUtil.encode(bleChallengeNumber, securityCode);
            LogUtils.i("open door encode = " + encode);
            mSendCmd.setData(encode + "01");

            byte[] bData = mSendCmd.getBinaryData();
            final byte[] data = bData;
            writeDataToBle(data);
        } catch (Exception e) {
            mFragment.hiddenLoading();
            e.printStackTrace();
        }
    }

    /* *
     * 蓝牙关门
     * */
    private void bleCloseDoor(String bleChallengeNumber) {

        // Same exchange as bleOpenDoor, except that 02 is appended instead of 01 and the loading
        // text differs.
        mFragment.showLoading("关门中...");
        try {
            LeMessage mSendCmd = new LeMessage();
            mSendCmd.setCommand(0x1003);
            String encode = LeAesUtil.encode(bleChallengeNumber, securityCode);
            LogUtils.i("close door encode = " + encode);
            mSendCmd.setData(encode + "02");

            byte[] bData = mSendCmd.getBinaryData();
            final byte[] data = bData;
            writeDataToBle(data);
        } catch (Exception e) {
            mFragment.hiddenLoading();
            e.printStackTrace();
        }
    }

    /* *
     * 关门
     * type 为2时关门后进入还车流程
     * */
    public void closeDoor(int type) {

        // The offline path mirrors openDoor but records closeDoor and asks for Bluetooth under
        // BLUE_CLOSE_CODE. It never reaches the return-photo step, even when type is 2.
        if (!NetworkUtils.hasInternetNoTip(mContext)) {

            if (bluetoothMac == null) initBleConfig();//另一卡片取车时缓存的密钥
            if (bluetoothMac == null) {
                mFragment.showToast("蓝牙数据不全，请先在网络环境开门！");
                return;
            }
            bleAction = "closeDoor";
            if (!BleManager.getInstance().isBlueEnable()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                mFragment.startActivityForResult(enableBtIntent, HomeUseCar.BLUE_CLOSE_CODE);
                return;
            }
            if (BleManager.getInstance().isConnected(bleMac)) {
                getBleRandom();
            } else {
                scanAndConnect();
            }
            return;
        }
        mFragment.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("orderId", orderData.orderId);
        mFragment.showLoading();
        CarControlService.getInstance().closeDoor(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                mFragment.hiddenLoading();
                LogUtils.e("关门请求失败--" + errorMsg);
                mFragment.showToast("关门失败！");
            }

            @Override
            protected void onSuccess(Call call, String success) {
                LogUtils.e("关门请求数据--" + success);
                try {
                    mFragment.hiddenLoading();

                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(success, BaseBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        // Type 1 only reports the result. Any other type, such as the 2 sent by
                        // getCheckReturnCarArea, continues to isUploadPic with 2, the return-photo
                        // check.
                        if (type == 1) {
                            getPictureDialog("关门成功", "");
                        } else {
                            isUploadPic("2");
                        }
                    } else {
                        getPictureDialog("关门失败", bean.getStatus().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /* *
     * 鸣笛
     * */
    public void whistled() {

        if (!NetworkUtils.hasInternet(mContext)) return;

        // The horn request sends the cached position. Only a success reply shows a dialog; other
        // codes and failures just hide the loading indicator.
        Map<String, String> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("orderId", orderData.orderId);

        mFragment.showLoading();
        CarControlService.getInstance().whistled(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("鸣笛请求失败" + errorMsg);
                mFragment.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String success) {
                mFragment.hiddenLoading();

                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(success, BaseBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    getPictureDialog("鸣笛成功", "");
                }
            }
        });
    }

    /* *
     * 寻车
     * */
    public void findCar() {

        if (!NetworkUtils.hasInternet(mContext)) return;

        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.orderId);

        mFragment.showLoading();
        CarControlService.getInstance().findCar(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("寻车请求失败" + errorMsg);
                mFragment.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String success) {
                mFragment.hiddenLoading();

                LogUtils.e("寻车请求数据" + success);
                Gson gson = new Gson();
                OpenTheDoolBean bean = gson.fromJson(success, OpenTheDoolBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    // The returned coordinates and address open the navigation dialog with type 0
                    // through navigationTo, which checks the network again before showing it.
                    navigationTo(bean.getData().getLongitude(), bean.getData().getLatitude(),
                            bean.getData().getAddress(), 0);
                }
            }
        });
    }

    //--------------------------[ 费用预估 ]-----------------------------------------------------------//

    private FeiyongygBean excessCharges = null;

    /**
     * Fetches the live balance, stores the whole reply in excessCharges, and then shows the dialog
     * of the given type; the fyyg and csje texts read that field. A failed request is only logged,
     * and a non-success code is ignored, so in those cases no dialog appears.
     */
    public void showExcessCharges(String type) {

        if (!NetworkUtils.hasInternet(mContext)) return;

        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.orderId);
        XcxService.getInstance().getRealTimeBalance(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("费用预估请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String success) {
                Gson gson = new Gson();
                FeiyongygBean bean = gson.fromJson(success, FeiyongygBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    excessCharges = bean;
                    showDialogTips(type);
                }
            }
        });
    }

    //--------------------------[ 执行动作 ]--------------------------------------------------------------//

    private String dialogType = "";                             //当前弹出动作

    private PictureDialog pictureDialog;
    private ButtonDialog dialogTips = null;

    /**
     * One dialog is built on first use and reused, so each call replaces the title and message of
     * the one already showing. Titles without 失败 are dismissed after 2000 ms by a one-shot Timer,
     * which cancels itself after running. Failure titles stay until the user closes them.
     */
    private void getPictureDialog(String titleText, String msgText) {
        if (pictureDialog == null) {
            // The listener methods are empty, so this dialog's buttons only close it and start
            // nothing here.
            pictureDialog = new PictureDialog(mContext, new DialogInterface() {
                @Override
                public void OkListener() {

                }

                @Override
                public void CancelListener() {

                }

                @Override
                public void DismissListener() {

                }
            });
        }
        pictureDialog.setTitleText(titleText);
        pictureDialog.setMsgText(msgText);
        pictureDialog.show();

        if (!titleText.contains("失败")) {
            Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    pictureDialog.dismiss();
                    t.cancel();
                }
            }, 2000);
        }
    }

    /**
     * The type is saved first because the button listeners are created only once and read
     * dialogType when clicked, so they always act on the latest type. Each block below sets the
     * title, message and buttons for one type. An unknown type shows the dialog with whatever text
     * the previous call left.
     */
    public void showDialogTips(String type) {
        dialogType = type;

        if (dialogTips == null) {
            dialogTips = new ButtonDialog(mContext, new DialogInterface() {
                @Override
                public void OkListener() {

                    // The xetx OK action opens payment of the arrears amount with consumType 39
                    // and back type js_yj. PayUtils is created on first use with the fragment's
                    // activity, which must be a BaseActivity for the cast to succeed.
                    if (dialogType.equals("xetx")) {
                        if (payUtils == null) {
                            payUtils = new PayUtils((BaseActivity) mFragment.getActivity(), payListener);
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", orderData.orderId);
                        map.put("carId", orderData.carId);
                        map.put("consumType", "39");            //超时余金预缴：39
                        payUtils.setBackType("js_yj");
                        payUtils.showPayDialog(orderData.arrearsAmount, map);
                    }

                    // The tqhc OK action ends the rental early through advanceReturnCar.
                    if (dialogType.equals("tqhc")) {
                        advanceReturnCar();
                    }

                    if (dialogType.equals("blxz")) {
                        // The blxz OK action calls the order's contact phone, or the company
                        // contact when that phone is empty.
                        String phone = !TextUtils.isEmpty(orderData.contactPhone) ? orderData.contactPhone : orderData.companyContact;
                        HomeUtils.callServiceTel(mContext, phone);
                    }
                }

                @Override
                public void CancelListener() {
                    // For qrhc the buttons are swapped: OK is labelled to keep using the car and
                    // does nothing, while Cancel confirms the return and starts the return-area
                    // check.
                    if (dialogType.equals("qrhc")) {
                        getCheckReturnCarArea();
                    }
                }

                @Override
                public void DismissListener() {

                }
            });
        }
        if (dialogType.equals("tqhc")) {
            dialogTips.setTitleText("还车确认");
            dialogTips.setMsgText("确认后订单将还车并结束计费，提前还车已缴纳费用不予退还");
            dialogTips.setOkButton("确认");
            dialogTips.setCancelBtnText("取消");
        }

        if (dialogType.equals("qrhc")) {
            dialogTips.setTitleText("还车确认");
            dialogTips.setMsgText("您确认还车吗？如果确认请带好随身物品");
            dialogTips.setOkButton("继续用车");
            dialogTips.setCancelBtnText("确认还车");
        }

        if (dialogType.equals("fyyg")) {
            dialogTips.setTitleText("预估费用");

            if (excessCharges != null) {
                // Driving time is treated as minutes and converted to milliseconds for
                // TimeUtils.formatDuring; for example, 90 minutes become 5400000 ms. If the fee
                // reply is missing, the previous message stays.
                int time = excessCharges.getData().getDrivingTime();
                String formatTime = TimeUtils.formatDuring(time * 60 * 1000);
                String ygFy = "行驶时间：" + formatTime + Html.fromHtml("<br/>")
                        + "预估费用：" + excessCharges.getData().getVehicleExpenses() + "元";
                dialogTips.setMsgText(ygFy);
            }
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        if (dialogType.equals("csje")) {
            dialogTips.setTitleText("超时金额");
            if (excessCharges != null) {
                // The overtime text reuses the vehicle expenses value from the same balance reply
                // as the estimate.
                String csje = "超时金额" + excessCharges.getData().getVehicleExpenses() + "元";
                dialogTips.setMsgText(csje);
            }
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        if (dialogType.equals("xztx")) {
            dialogTips.setTitleText("用车提醒");
            // xztx, xetx and xetx_sj all build their text around the order's arrears amount. The
            // OK listener acts only for xetx, so xetx_sj's pay button has no branch of its own.
            String xztx = "您当前已经超过最大订单预支额度" + orderData.arrearsAmount + "元，" +
                    "如需继续用车请在30分钟内操作办理续租，超时未续租将限制用车，感谢你的配合！";
            dialogTips.setMsgText(xztx);
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        if (dialogType.equals("xetx")) {
            dialogTips.setTitleText("限额提醒");
            String xetx = "您当前已经超过最大订单预支额度" + orderData.arrearsAmount + "元，" +
                    "如需继续用车请在30分钟内操作预缴费用，超时未缴费将限制用车，感谢你的配合！";
            dialogTips.setMsgText(xetx);
            dialogTips.setCancelBtnText("取消");
            dialogTips.setOkButton("去缴费");
        }

        if (dialogType.equals("xetx_sj")) {
            dialogTips.setTitleText("限额提醒");
            String xetx = "您当前已经超过最大订单预支额度" + orderData.arrearsAmount + "元，" +
                    "请在30分钟内还车至指定位置，超时未还将限制用车，感谢你的配合！";
            dialogTips.setMsgText(xetx);
            dialogTips.setCancelBtnText("取消");
            dialogTips.setOkButton("去缴费");
        }

        if (dialogType.equals("blxz")) {
            dialogTips.setTitleText("续租提醒");
            // This text is shown when renewalFlag is 2; its OK button leads to the phone call in
            // the listener.
            String blxz = "如需续租，请提前一天联系门店，门店确认同意，并通过任意支付方式缴费至门店后，则续租成功！";
            dialogTips.setMsgText(blxz);
            dialogTips.setCancelBtnText("取消");
            dialogTips.setOkButton("联系客服");
        }

        dialogTips.show();
    }

    /**
     * Created by the xetx OK action on first use and kept for later payments.
     */
    private PayUtils payUtils = null;

    /**
     * Runs after a successful prepayment and only shows a toast; the message argument is not read.
     */
    private PayUtils.PayCallBackListener payListener = message -> {
        mFragment.showToast("预缴成功");
    };

    /* *
     * 判断车辆是否在还车区域内
     * */
    private void getCheckReturnCarArea() {

        if (!NetworkUtils.hasInternet(mContext)) return;

        // Sends the cached position. Only when the server replies ic0001 does closeDoor(2) run,
        // which goes on to the return-photo check after closing. Otherwise the server's message
        // appears as a toast.
        Map<String, String> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("orderId", orderData.orderId);

        CarControlService.getInstance().checkReturnCarArea(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("判断车辆是否在还车区域内请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String success) {
                LogUtils.e("判断车辆是否在还车区域内请求数据" + success);
                Gson gson = new Gson();
                CheckReturnCarAreaBean checkArea = gson.fromJson(success, CheckReturnCarAreaBean.class);
                if (checkArea.getStatus().getCode().equals("ic0001")) {
                    closeDoor(2);
                } else {
                    mFragment.showToast(checkArea.getStatus().getMsg());
                }
            }
        });
    }

    /* *
     * 提前还车
     * */
    private void advanceReturnCar() {

        // On a success reply the listener receives BACK with the order id; failures and other
        // codes are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.orderId);
        OrderService.getInstance().advanceReturnCar(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("提前还车失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String success) {
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(success, BaseBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        uesCarListener.useCarCall(UseType.BACK, orderData.orderId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //--------------------------[ 开关门流程 ]--------------------------------------------------------------//

    /* * 取车开门流程
     * type：1:先判断人脸识别，2:先检查取车照片，3:直接开门
     * */

    public void pickOpenDoor(String type) {

        // Every path that reaches openDoor passes type 1, so a successful online open reports OPEN
        // to the listener. Values other than 1, 2 and 3 do nothing.
        if (type.equals("1")) {
            checkControlCar();
        } else if (type.equals("2")) {
            isUploadPic("1");
        } else if (type.equals("3")) {
            openDoor("1");
        }
    }

    public void checkControlCar() {
        // Reads the company settings from a JSON file, and the flow stops silently when there are
        // none. appFaceOrder 0 skips face verification and goes to the pickup-photo check, 1
        // requests a face-verification token, and other values stop the flow.
        YwxComInfo comInfo = FileUtils.readObjectFromJsonFile(mContext, FileUtils.comInfo, YwxComInfo.class);
        if (comInfo == null) return;

        String appFaceOrder = comInfo.getAppFaceOrder();
        LogUtils.i("人脸识别开关：" + (appFaceOrder.equals("1") ? "启用" : "未启用"));

        if (appFaceOrder.equals("0")) {
            isUploadPic("1");
        } else if (appFaceOrder.equals("1")) {
            BizToken();
        }
    }

    /**
     * 向后台请求获取bizToken
     */
    public void BizToken() {

        // Requests a token with type 2 for this order. On success the face screen is started for a
        // result under FACE_CODE, so the flow continues in the fragment's result handling. Codes
        // other than success and ec00151 show the server's message.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("orderId", orderData.orderId);
        UserService.getInstance().getBizToken(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("face++获取bizToken请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String success) {
                Gson gson = new Gson();
                BizTokenBean bean = gson.fromJson(success, BizTokenBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    String token = bean.getData().getBizToken();
                    Intent faceIntent = new Intent(mContext, FaceActivity.class);       //人脸识别界面
                    faceIntent.putExtra("bizToken", token);
                    faceIntent.putExtra("index", "index");
                    faceIntent.putExtra("type", "2");
                    faceIntent.putExtra("orderid", orderData.orderId);
                    mFragment.startActivityForResult(faceIntent, HomePickCar.FACE_CODE);
                } else if (bean.getStatus().getCode().equals("ec00151")) {
                    //错误码为ec00151时检测是否需要上传取车照片
                    isUploadPic("1");
                } else {
                    mFragment.showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    /* *
     * 车辆检测界面
     * */

    public void CarDetection() {
        // Opens the detection screen with the charge type as text, type1 3, the order id and the
        // cached coordinates. isUploadPic reaches it when a non-pickup check succeeds.
        Intent carIntent = new Intent(mContext, CarDetectionActivity.class);
        carIntent.putExtra("type", orderData.orderChargeType + "");
        carIntent.putExtra("type1", "3");
        carIntent.putExtra("order_id", orderData.orderId);
        carIntent.putExtra("longitude", lng);
        carIntent.putExtra("latitude", lat);
        mFragment.startActivity(carIntent);
    }

    /* *
     * 查询是否需要上传取还车照片
     * type 1为取车，2为还车
     * */

    public void isUploadPic(String type) {

        // A success status continues the flow: type 1 opens the door as a pickup, and any other
        // type goes to car detection. Any other status opens the photo check screen for a result,
        // with extras 6 and 8 for pickup or 7 and 9 for return and the matching PICK_CODE or
        // RETURN_CODE. The next step then runs in the fragment after the photos.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.orderId);
        map.put("carId", orderData.carId);
        map.put("type", type);
        OrderService.getInstance().isUploadPic(map, new YwxOkhttpCallback() {

            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("是否需要上传取还车照片请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String success) {
                LogUtils.i("是否需要上传取还车照片请求数据--" + success);
                Gson gson = new Gson();
                IsUploadPicBean bean = gson.fromJson(success, IsUploadPicBean.class);
                if (bean.getStatus().isSuccess()) {
                    if (type.equals("1")) {
                        openDoor(type);
                    } else {
                        CarDetection();
                    }
                } else {
                    Intent carIntent = new Intent(mContext, UseCarCheckActivity.class);
                    carIntent.putExtra("type", type);
                    carIntent.putExtra("type1", type.equals("1") ? "6" : "7");
                    carIntent.putExtra("type2", type.equals("1") ? "8" : "9");
                    carIntent.putExtra("img_type", "false");
                    carIntent.putExtra("orderId", orderData.orderId);
                    carIntent.putExtra("carId", orderData.carId);
                    mFragment.startActivityForResult(carIntent, type.equals("1") ? HomePickCar.PICK_CODE : HomeUseCar.RETURN_CODE);
                }
            }
        });
    }
}
