package com.ralsaria.wzc.fragments;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CarDetectionActivity;
import com.ralsaria.wzc.activity.UseCarCheckActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.FeiyongygBean;
import com.ralsaria.wzc.beans.IsUploadPicBean;
import com.ralsaria.wzc.beans.KefuPhoneBean;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.dialog.PictureDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.HelpService;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.service.bluetooth.LeMessage;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    TextView tvFeiyongyg;
    FrameLayout fragm_banner;
    ImageView iv_shouye_right;
    private String type1;
    private String type2;
    private String car_type;
    private Marker xunche_marker;
    private PictureDialog pictureDialog;
    private OpenTheDoolBean doolBean;
    private HomeShareDialog shareDialog = null;
    private AMap aMap = null;
    private Location myLocation = null;
    private String order_id = "";
    private Bundle saveBundle = null;
    private boolean isShowTopAd = true;
    private String bleMac = "";
    private String _currentServiceUUID = null;
    private String _currentSharacteristicNotifyUUID = null;
    private BleDevice bleDevice = null;
    private String bleAction = "";
    private FeiyongygBean estimatedCost = null;

    /**
     * Subscribes to notifications on the current service and notify characteristic of bleDevice.
     * Those UUIDs and the device must be set before this is called. Every callback clears the
     * loading indicator, including each characteristic change.
     */
    private void notifyBle() {
        BleManager.getInstance().notify(bleDevice, _currentServiceUUID, _currentSharacteristicNotifyUUID,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        hiddenLoading();
                        LogUtils.i("onNotifySuccess");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        hiddenLoading();
                        LogUtils.i("onNotifyFailure，" + exception.toString());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        hiddenLoading();
                        LogUtils.i("onCharacteristicChanged, " + new LeMessage().Hex2String(data));

                        LeMessage.byteToHex(data);

                        LeMessage leMessage = new LeMessage(data);
                        String command = LeMessage.byteToHex(leMessage.getCommand());               //命令字
                        String back_data = LeMessage.byteToHex(leMessage.getData());                //数据

                        LogUtils.i("data = " + back_data);

                        // Command "0001" is treated as a reply in a multi-step exchange and handed
                        // to the open or close step chosen by bleAction; "0003" carries the final
                        // lock result. Any other command is ignored.
                        if (command.equals("0001")) {
                            if (bleAction.equals("openDoor")) {            //开门
                                bleOpenDoor(back_data);
                            } else if (bleAction.equals("closeDoor")) {      //关门
                                bleCloseDoor(back_data);
                            }
                        } else if (command.equals("0003")) {                   //锁车结果反馈
                            // Byte 0 of the reply data (hex chars 0-1) is skipped; byte 1 (chars
                            // 2-3) is the result code, and only "00" counts as success. A reply
                            // shorter than four hex chars makes substring throw here.
                            if (back_data.substring(2, 4).equals("00")) {      // 00:成功
                                // The result text depends on bleAction, so it must still hold the
                                // action that started this exchange when the reply arrives.
                                String tt = bleAction.equals("openDoor") ? "开锁成功" : "锁门成功";
                                getPictureDialog(tt, "", "");
                            } else {
                                String tt = bleAction.equals("openDoor") ? "开锁失败" : "锁门失败";
                                // Everything after the result byte is the fault status word. It is
                                // expanded to bits below and indexed by character position, so bit
                                // 0 of the string is the most significant bit of the first nibble.
                                String stateC = back_data.substring(4);
                                StringBuilder stateSb = new StringBuilder();
                                // 每个十六进制字符展开为 4 位二进制
                                for (int i = 0; i < stateC.length(); i++) {
                                    // Each hex char becomes exactly four binary digits: e.g. "5"
                                    // gives "101", padded to "0101", so "0081" expands to
                                    // "0000000010000001". A non-hex char makes parseInt throw.
                                    String state = Integer.toBinaryString(Integer.parseInt(String.valueOf(stateC.charAt(i)), 16));
                                    // toBinaryString drops leading zeros, so the loop pads to four
                                    // digits; without it the bit positions checked below would
                                    // shift.
                                    for (int j = 0; j < 4 - state.length(); j++) {
                                        stateSb.append("0");
                                    }
                                    stateSb.append(state);
                                }

                                List<String> list = new ArrayList<>();

                                // Reading charAt(15) needs at least four hex chars of status; a
                                // shorter status throws StringIndexOutOfBoundsException. Position
                                // 15 is the last bit of the fourth hex char.
                                if (String.valueOf(stateSb.charAt(15)).equals("1")) {        //车辆未熄火
                                    list.add("车辆未熄火");
                                }
                                if (String.valueOf(stateSb.charAt(14)).equals("1")) {        //左前门门锁断开
                                    list.add("请关闭左前车门");
                                }
                                if (String.valueOf(stateSb.charAt(13)).equals("1")) {       //右前门门锁断开
                                    list.add("请关闭右前车门");

                                }
                                if (String.valueOf(stateSb.charAt(12)).equals("1")) {       //左后门门锁断开
                                    list.add("请关闭左后车门");
                                }
                                if (String.valueOf(stateSb.charAt(11)).equals("1")) {       //右后门门锁断开
                                    list.add("请关闭右后车门");
                                }
                                if (String.valueOf(stateSb.charAt(10)).equals("1")) {       //后备箱门锁断开
                                    list.add("请关闭后备箱");
                                }
                                if (String.valueOf(stateSb.charAt(9)).equals("1")) {        //车侧窗未闭合
                                    list.add("请关闭侧窗");
                                }
                                // Positions 7 and 8 and 0 to 5 are not checked, so a fault only in
                                // those bits falls through to the "unknown error" entry.
                                if (String.valueOf(stateSb.charAt(6)).equals("1")) {        //车灯未关闭
                                    list.add("请关闭车灯");
                                }
                                // Keeps the failure dialog from showing an empty reason when no
                                // known bit is set.
                                if (list.size() == 0) {
                                    list.add("未知错误");
                                }
                                // The same builder is reused for the message: it is cleared, then
                                // the reasons are joined with "|", e.g. "车辆未熄火|请关闭车灯".
                                stateSb.delete(0, stateSb.length());
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == list.size() - 1) {
                                        stateSb.append(list.get(i));
                                    } else {
                                        stateSb.append(list.get(i));
                                        stateSb.append("|");
                                    }
                                }
                                getPictureDialog(tt, stateSb.toString(), "ly");
                            }

                        }
                    }
                });
    }

    /**
     * With no internet, the door is opened over Bluetooth instead of the server. The server path
     * needs myLocation and orderData to be non-null, and it dereferences them before sending.
     */
    private void getopenDoor() {
        if (!NetworkUtils.hasInternetNoTip(mContext)) {
            // Set before any Bluetooth step so the later notify reply is routed to the open-door
            // handling.
            bleAction = "openDoor";

            if (!BleManager.getInstance().isBlueEnable()) {
                //打开蓝牙
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 10003 is the one the enable-Bluetooth result is returned under;
                // this method returns and the Bluetooth exchange is not started here.
                startActivityForResult(intent, 10003);
                return;
            }

            // An existing connection to bleMac goes straight to the random-number step; otherwise
            // a scan and connect comes first.
            if (BleManager.getInstance().isConnected(bleMac)) {
                getBleRandom();
            } else {
                scanAndConnect();
            }
            return;
        }

        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("longitude", myLocation.getLongitude() + "");
        map.put("latitude", myLocation.getLatitude() + "");
        map.put("orderId", orderData.getData().orderId);
        showLoading("开门中...");
        CarControlService.getInstance().openDoor(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                hiddenLoading();
                LogUtils.e("开门请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                LogUtils.e("开门请求数据" + response);
                doolBean = new Gson().fromJson(response, OpenTheDoolBean.class);
                // "ic0001" is the success code checked for every server reply in this class. On
                // success the current order is reloaded so the screen reflects the opened car.
                if (doolBean.getStatus().getCode().equals("ic0001")) {
                    getUserCurrentOrder("");
                    getPictureDialog("开门成功", "", "jk");
                } else {
                    getPictureDialog("开门失败", doolBean.getStatus().getMsg(), "jk");
                }
            }
        });
    }

    /**
     * Builds a new dialog on every call and keeps only the latest in pictureDialog. Titles
     * containing "失败" show msg and stay open. Any other title closes itself after two seconds. tip
     * does not change the result, since both branches set the same message.
     */
    private void getPictureDialog(String str_type, String msg, String tip) {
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

        pictureDialog.setTitleText(str_type);
        if (str_type.contains("失败")) {
            if (tip.equals("jk")) {
                pictureDialog.setMsgText(msg);
            } else {
                pictureDialog.setMsgText(msg);
            }
        }
        pictureDialog.show();
        if (!str_type.contains("失败")) {
            // The dismiss runs on the Timer's own thread rather than the UI thread. It also reads
            // the field, so if another dialog is created within the two seconds, the newer one is
            // the one dismissed.
            Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    pictureDialog.dismiss();
                    t.cancel();
                }
            }, 2000);// 2000 毫秒后关闭
        }
    }

    /**
     * btn_type "0" means only lock the doors and show the result. Any other value goes on to the
     * return-car photo check with car_type after a successful lock. Offline, btn_type is ignored
     * and Bluetooth locking is used.
     */
    private void getcloseDoor(String btn_type) {
        if (!NetworkUtils.hasInternetNoTip(mContext)) {
            bleAction = "closeDoor";

            if (!BleManager.getInstance().isBlueEnable()) {
                //打开蓝牙
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 10003);
                return;
            }

            if (BleManager.getInstance().isConnected(bleMac)) {
                getBleRandom();
            } else {
                scanAndConnect();
            }
            return;
        }

        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("longitude", myLocation.getLongitude() + "");
        map.put("latitude", myLocation.getLatitude() + "");
        map.put("orderId", orderData.getData().orderId);
        showLoading("关门中...");
        CarControlService.getInstance().closeDoor(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                hiddenLoading();
                LogUtils.e("关门请求失败--" + errorMsg);
                ToastUtils.showToast(mContext, "关门失败！");
            }

            @Override
            protected void onSuccess(Call call, String response) {
                // A malformed reply or a missing status is caught here and only printed, so the
                // loading indicator may already be hidden with no dialog shown.
                try {
                    hiddenLoading();
                    LogUtils.e("关门请求数据--" + response);
                    doolBean = new Gson().fromJson(response, OpenTheDoolBean.class);
                    if (doolBean.getStatus().getCode().equals("ic0001")) {
                        if (btn_type.equals("0")) {
                            getPictureDialog("关门成功", "", "jk");
                            return;
                        }
                        getisUploadPic(car_type);
                    } else {
                        getPictureDialog("关门失败", doolBean.getStatus().getMsg(), "jk");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Removes the previous car marker before asking the server for the car's position, so at most
     * one is on the map. toMap also opens walking navigation. This happens even when the status is
     * not success, in which case the data fields may be absent.
     */
    private void getfindCar(final boolean toMap) {
        if (xunche_marker != null) {
            xunche_marker.remove();
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.getData().orderId);
        CarControlService.getInstance().findCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("寻车请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("寻车请求数据" + response);
                doolBean = new Gson().fromJson(response, OpenTheDoolBean.class);
                if (doolBean.getStatus().getCode().equals("ic0001")) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // LatLng takes latitude first; the server sends both as strings, and a
                    // non-numeric value makes parseDouble throw.
                    markerOption.position(
                            new LatLng(Double.parseDouble(doolBean.getData().getLatitude()),
                                    Double.parseDouble(doolBean.getData().getLongitude())))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.car_icon)));
                    // The marker stores the reply bean so a marker tap can reach the car data.
                    if (null != aMap) {
                        xunche_marker = aMap.addMarker(markerOption);
                        xunche_marker.setObject(doolBean);
                    }
                }
                if (toMap) {
                    showNavigateDialog(doolBean.getData().getLongitude(), doolBean.getData().getLatitude(), doolBean.getData().getAddress(),
                            NavigateBottomDialog.WALKING);
                }
            }
        });
    }

    private void getHelpPhone() {
        HashMap<String, String> map = new HashMap<>();

        HelpService.getInstance().getHelpPhone(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("客服中心电话请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("客服中心电话请求数据" + response);
                KefuPhoneBean phoneBean = new Gson().fromJson(response, KefuPhoneBean.class);
                if (phoneBean.getStatus().getCode().equals("ic0001")) {
                    if (!TextUtils.isEmpty(phoneBean.getData())) {
                        startPhone(mContext, phoneBean.getData());
                    }
                }
            }
        });
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call, so no call
     * permission is needed. NEW_TASK allows starting from a non-activity context.
     */
    public static void startPhone(Context context, String phone) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    private OrderDetailBean orderData = null;

    /**
     * Returns silently when offline. On success the tip shown depends on the current label text:
     * "费用预估" shows the estimate, "超时金额" shows the overtime fee, and any other label only caches
     * the result.
     */
    private void getgetRealTimeBalance() {
        if (!NetworkUtils.hasInternet(getActivity())) {
            return;
        }
        LogUtils.e("order_id--" + orderData.getData().orderId);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.getData().orderId);
        XcxService.getInstance().getRealTimeBalance(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("费用预估请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("费用预估请求数据--" + response);
                FeiyongygBean bean = new Gson().fromJson(response, FeiyongygBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    estimatedCost = bean;
                    if (tvFeiyongyg.getText().toString().equals("费用预估")) {
                        showDialogTips("fyyy");         //估算费用提示
                    } else if (tvFeiyongyg.getText().toString().equals("超时金额")) {
                        showDialogTips("csje");       //显示超时费用
                    }
                }
            }
        });
    }

    /**
     * s_type "1" is the pick-up check, which continues to opening the door. Any other value is
     * treated as return and goes to car detection. When the server reports photos are still
     * needed, the check screen is opened with request code 1 instead.
     */
    private void getisUploadPic(String s_type) {
        final String carId = orderData.getData().carId;
        Map<String, String> map = new HashMap<>();
        // This uses the order_id field, not the order data's id, so the field must be set before
        // this call.
        map.put("orderId", order_id);
        map.put("carId", carId);
        map.put("type", s_type);
        OrderService.getInstance().isUploadPic(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("是否需要上传取还车照片请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("是否需要上传取还车照片请求数据--" + response);
                IsUploadPicBean bean = new Gson().fromJson(response, IsUploadPicBean.class);
                LogUtils.e("是否需要上传取还车照片--" + bean.getStatus().isSuccess());
                if (bean.getStatus().isSuccess()) {
                    if (s_type.equals("1")) {
                        getopenDoor();
                    } else {
                        LogUtils.e("还车拍照结束，跳转还车检测去还车");
                        LogUtils.e("getOrderChargeType()--" + orderData.getData().orderChargeType);
                        Intent i = new Intent(mContext, CarDetectionActivity.class);
                        i.putExtra("type", orderData.getData().orderChargeType+"");
                        // "3" is passed unchanged as type1 to the detection screen.
                        i.putExtra("type1", "3");
                        i.putExtra("order_id", order_id);
                        i.putExtra("longitude", myLocation.getLongitude() + "");
                        i.putExtra("latitude", myLocation.getLatitude() + "");
                        startActivity(i);
                    }
                } else {
                    Intent intent = new Intent(getContext(), UseCarCheckActivity.class);
                    intent.putExtra("type", s_type);
                    intent.putExtra("type1", type1);
                    intent.putExtra("type2", type2);
                    intent.putExtra("img_type", "false");
                    intent.putExtra("orderId", order_id);
                    intent.putExtra("carId", carId);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * The parameter hides the field of the same name. After any reply, even a failed cancel, the
     * order is reloaded and the home layout is reset.
     */
    private void getCancelOrder(String order_id) {
        LogUtils.e("取消订单order_id--" + order_id);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", order_id);
        XcxService.getInstance().cancelOrder(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("取消订单接口请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("取消订单接口请求数据--" + response);
                getUserCurrentOrder("");
                initial();
                iv_shouye_right.setVisibility(View.VISIBLE);                                //显示右侧按钮
                // The top banner is shown only for a stored cookie, that is a logged-in user, and
                // only when isShowTopAd allows it.
                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                    fragm_banner.setVisibility(View.GONE);
                } else {
                    if (isShowTopAd) {
                        fragm_banner.setVisibility(View.VISIBLE);
                    } else {
                        fragm_banner.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Reuses one share dialog for the fragment's lifetime.
     */
    private void showSharedDialog() {
        if (shareDialog == null) {
            shareDialog = new HomeShareDialog(getContext(), this);
            shareDialog.show();
        } else {
            shareDialog.show();
        }
    }

    /**
     * Uses the bundle saved earlier, which is null until one has been stored.
     */
    public void initMaps() {
        initMaps(saveBundle);
    }
}
