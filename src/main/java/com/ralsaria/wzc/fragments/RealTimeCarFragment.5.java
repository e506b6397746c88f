package com.ralsaria.wzc.fragments;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.dialog.PictureDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.service.bluetooth.LeAesUtil;
import com.ralsaria.wzc.service.bluetooth.LeMessage;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class RealTimeCarFragment extends BaseFragment implements View.OnClickListener,
        HomeShareDialog.HomeShareInterface {

    private AMap aMap = null;
    //当前地址，定位初始坐标
    private Location myLocation = null;
    private Marker xunche_marker;
    private OrderDetailBean orderData = null;
    private OpenTheDoolBean doolBean;
    //蓝牙指令加密用的密钥
    private String securityCode;
    private int RIDING;

    //蓝牙开始
    private String bleMac; //蓝牙的Mac地址
    private String bleAction;
    private boolean isBleConnecting;  //是不是处于正在连接的状态？
    private String _currentServiceUUID, _currentSharacteristicWriteUUID, _currentSharacteristicNotifyUUID; //连接的设备的UUID
    private BleDevice bleDevice; //连接的设备的信息

    //订单编号
    private String order_id = "";
    private String car_type;
    private PictureDialog pictureDialog;
    final Handler handler;

    private void bleOpenDoor(String random_key) {
        hiddenLoading();
        showLoading("开门中...");
        int command = 0x1003;
        try  {
            LeMessage msg = new LeMessage();
            msg.setCommand(command);
            String enc = LeAesUtil.encode(random_key, securityCode);
            LogUtils.i("open door encode = " + enc);
            // The payload is the encrypted random value followed by one action byte: "01" here and
            // "02" in bleCloseDoor. Both use command 0x1003.
            String data = enc + "01";
            msg.setData(data);
            byte[] value = msg.getBinaryData();
            writeDataToBle(value);
        } catch (Exception e) {
            hiddenLoading();
            e.printStackTrace();
        }
    }

    private void bleCloseDoor(String random_key) {
        hiddenLoading();
        showLoading("关门中...");
        int command = 0x1003;
        try  {
            LeMessage msg = new LeMessage();
            msg.setCommand(command);
            String enc = LeAesUtil.encode(random_key, securityCode);
            LogUtils.i("close door encode = " + enc);
            String data = enc + "02";
            msg.setData(data);
            byte[] value = msg.getBinaryData();
            writeDataToBle(value);
        } catch (Exception e) {
            hiddenLoading();
            e.printStackTrace();
        }
    }

    private void getBleRandom() {
        LeMessage msg = new LeMessage();
        msg.setCommand(0x1001);
        // The order id is sent as the data of command 0x1001, and the device answers with command
        // 0001.
        msg.setData(LeMessage.HexStringFromDes(order_id));
        byte[] value = msg.getBinaryData();
        LogUtils.i("getBleRandom, data = " + msg.Hex2String(value));
        writeDataToBle(value);
    }

    private void writeDataToBle(final byte[] value) {
        BleManager.getInstance().write(
                bleDevice,
                _currentServiceUUID,
                _currentSharacteristicWriteUUID,
                value,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LeMessage msg = new LeMessage();
                        LogUtils.i("onWriteSuccess, data = " +  msg.Hex2String(justWrite));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.i("onWriteFailure, " + exception.toString());
                        hiddenLoading();
                        // Resends the same bytes after every failure. There is no counter, so this
                        // repeats for as long as writes keep failing.
                        writeDataToBle(value);
                    }
                });
    }

    /**
     * Normalises a bare hex MAC into the colon form the scan rule matches on, e.g. "aabbccddeeff"
     * becomes "AA:BB:CC:DD:EE:FF". A null MAC leaves the previous scan rule and bleMac untouched.
     */
    private void initBleConfig(String bleMac) {
        if (bleMac == null) return;
        bleMac = bleMac.toUpperCase();
        int len = bleMac.length();
        StringBuilder strBld = new StringBuilder();
        for (int i = 0; i < len; i ++) {
            strBld.append(bleMac.charAt(i));
            // A colon goes after every odd index (the second char of each pair) but never after
            // the last char, so no trailing colon is added.
            if (i % 2 != 0 && i < len - 1) {
                strBld.append(":");
            }
        }
        this.bleMac = strBld.toString();
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(this.bleMac)    // 只扫描指定mac的设备
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public boolean isBleConnecting() {
        return isBleConnecting;
    }

    public void setBleConnecting(boolean connecting) {
        isBleConnecting = connecting;
    }

    private void scanAndConnect() {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.i("onScanStarted");
                // 208 messages carry a status text and 209 messages carry none. They are sent on
                // every scan and connect step, including failure.
                handler.sendMessage(createMessage(208, "扫描设备中"));
                setBleConnecting(true);
            }

            @Override
            public void onScanning(BleDevice result) {
                LogUtils.i("onScanning, name = " + result.getName());
                handler.sendMessage(createMessage(208, "扫描设备中"));
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                LogUtils.i("onScanFinished");
                handler.sendMessage(createMessage(209, ""));
            }

            @Override
            public void onStartConnect() {
                LogUtils.i("onStartConnect");
                handler.sendMessage(createMessage(208, "连接设备中"));
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                setBleConnecting(false);
                LogUtils.i("onConnectFail, " + exception.toString());
                handler.sendMessage(createMessage(209, ""));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                setBleConnecting(false);
                handler.sendMessage(createMessage(209, ""));
                LogUtils.i("onConnectSuccess, name = " + bleDevice.getName() + ", statue = " + status);
                RealTimeCarFragment.this.bleDevice = bleDevice;
                // The order matters. The UUIDs must be found before notify and write can address
                // them, and notify must be registered before the random request is written, or its
                // reply would not reach onCharacteristicChanged.
                findNotifyAndWriteUuid(gatt);
                notifyBle();
                getBleRandom();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected");
            }
        });
    }

    private void findNotifyAndWriteUuid(BluetoothGatt gatt) {
        List<BluetoothGattService> list = gatt.getServices();
        for (int i = 0; i < list.size(); i ++) {
            BluetoothGattService bluetoothGattService = list.get(i);   //获取设备已有服务
            String serviceUuid = bluetoothGattService.getUuid().toString().toUpperCase();
            // Two service/characteristic UUID families are accepted. If several matching services
            // exist, the last one found wins.
            if (serviceUuid.equals("0000FFF0-0000-1000-8000-00805F9B34FB") || serviceUuid.equals("49535343-FE7D-4AE5-8FA9-9FAFD205E455")) {
                // UUIDs are compared in upper case but stored in lower case for BleManager.
                _currentServiceUUID = serviceUuid.toLowerCase();
                List<BluetoothGattCharacteristic> list1 = bluetoothGattService.getCharacteristics();
                for (int j = 0; j < list1.size(); j ++) {
                    BluetoothGattCharacteristic characteristic = list1.get(j);
                    String characteristicUuid = characteristic.getUuid().toString().toUpperCase();
                    LogUtils.i("characteristicUuid = " + characteristicUuid.toLowerCase());
                    // In the FFF0 family, the same FFF1 characteristic serves as both notify and
                    // write. In the other family, they are separate characteristics.
                    if (characteristicUuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || characteristicUuid.equals("49535343-1E4D-4BD9-BA61-23C647249616")) {
                        _currentSharacteristicNotifyUUID = characteristicUuid.toLowerCase();
                    }
                    if (characteristicUuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || characteristicUuid.equals("49535343-8841-43F4-A8D4-ECBE34729BB3")) {
                        _currentSharacteristicWriteUUID = characteristicUuid.toLowerCase();
                    }
                }
            }
        }
    }

    private void connectBleDevice(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                showLoading("操作中...");
                LogUtils.i("onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                hiddenLoading();
                LogUtils.e("onConnectFail, " + exception.toString());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                hiddenLoading();
                LogUtils.i("onConnectSuccess, status = " + status + ", name = " + bleDevice.getName());
                //找到对应的uuid的服务
                if (TextUtils.isEmpty(_currentSharacteristicNotifyUUID) ||
                        TextUtils.isEmpty(_currentSharacteristicWriteUUID) ||
                        TextUtils.isEmpty(_currentServiceUUID)) {
                    findNotifyAndWriteUuid(gatt);
                }
                getBleRandom();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected");
            }
        });
    }

    private void notifyBle() {
        BleManager.getInstance().notify(
                bleDevice,
                _currentServiceUUID,
                _currentSharacteristicNotifyUUID,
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
                        LeMessage msg = new LeMessage(data);
                        String command = LeMessage.byteToHex(msg.getCommand());
                        String data1 = LeMessage.byteToHex(msg.getData());
                        LogUtils.i("data = " + data1);
                        // This is the reply to the random-value request sent by getBleRandom. The
                        // random value is encrypted and sent back with the door command, so
                        // bleAction must already be set by getopenDoor or getcloseDoor.
                        if (command.equals("0001")) { //获取随机值
                            //根据当前操作发送开门或者关门的命令
                            if (bleAction.equals("openDoor")) {
                                bleOpenDoor(data1);
                            } else if (bleAction.equals("closeDoor")) {
                                bleCloseDoor(data1);
                            }
                        } else if (command.equals("0003")) {
                            //开关门回应
                            String st = data1.substring(2, 4);
                            if (st.equals("00")) {
                                //操作成功
                                String msg1 = bleAction.equals("openDoor") ? "开锁成功" : "锁门成功";
                                getPictureDialog(msg1, "", "");
                            } else {
                                //操作失败
                                String msg1 = bleAction.equals("openDoor") ? "开锁失败" : "锁门失败";
                                String error_data = data1.substring(4);
                                StringBuilder hex_builder = new StringBuilder();
                                for (int i = 0; i < error_data.length(); i ++) {
                                    char ss = error_data.charAt(i);
                                    int i1 = Integer.parseInt(String.valueOf(ss), 16);
                                    String s = Integer.toBinaryString(i1);
                                    // Left-pads each digit's binary form to 4 bits, e.g. 0x3 gives
                                    // "11", which becomes "0011". Without this, bit positions
                                    // would shift.
                                    for (int j = 0; j < 4 - s.length(); j++) {
                                        hex_builder.append("0");
                                    }
                                    hex_builder.append(s);
                                }
                                List<String> alarm_list = new ArrayList<>();
                                // hex_builder holds 4 bits per hex digit of error_data, most
                                // significant first, so index 15 is the lowest bit of the first
                                // four hex digits. For example, error_data "0001" becomes
                                // "0000000000000001", and index 15 is 1, which gives the first
                                // alarm. error_data must have at least four hex digits, or charAt
                                // throws.
                                if (String.valueOf(hex_builder.charAt(15)).equals("1")) {
                                    alarm_list.add("车辆未熄火");
                                }
                                if (String.valueOf(hex_builder.charAt(14)).equals("1")) {
                                    alarm_list.add("请关闭左前车门");
                                }
                                if (String.valueOf(hex_builder.charAt(13)).equals("1")) {
                                    alarm_list.add("请关闭右前车门");
                                }
                                if (String.valueOf(hex_builder.charAt(12)).equals("1")) {
                                    alarm_list.add("请关闭左后车门");
                                }
                                if (String.valueOf(hex_builder.charAt(11)).equals("1")) {
                                    alarm_list.add("请关闭右后车门");
                                }
                                if (String.valueOf(hex_builder.charAt(10)).equals("1")) {
                                    alarm_list.add("请关闭后备箱");
                                }
                                if (String.valueOf(hex_builder.charAt(9)).equals("1")) {
                                    alarm_list.add("请关闭侧窗");
                                }
                                // Indexes 7 and 8 are not checked, so those bits never add an
                                // alarm.
                                if (String.valueOf(hex_builder.charAt(6)).equals("1")) {
                                    alarm_list.add("请关闭车灯");
                                }
                                // When no checked bit is set, the dialog still gets a reason
                                // rather than an empty message.
                                if (alarm_list.size() == 0) {
                                    alarm_list.add("未知错误");
                                }
                                // The builder is reused. Clearing it turns it from the bit string
                                // into the "|"-joined alarm text, e.g. "车辆未熄火|请关闭后备箱".
                                hex_builder.delete(0, hex_builder.length());
                                for (int i = 0; i < alarm_list.size(); i ++) {
                                    if (i == alarm_list.size() - 1) {
                                        hex_builder.append(alarm_list.get(i));
                                    } else {
                                        hex_builder.append(alarm_list.get(i));
                                        hex_builder.append("|");
                                    }
                                }
                                getPictureDialog(msg1, hex_builder.toString(), "ly");
                            }
                        }
                    }
                }
        );
    }

    private void getopenDoor() {
        boolean isConnectedInternet = NetworkUtils.hasInternetNoTip(mContext);
        if (!isConnectedInternet) {
            // Without internet, the door is driven over Bluetooth. bleAction is set first, even
            // when Bluetooth must be enabled, so a later reply is handled as an open.
            bleAction = "openDoor";
            if (!BleManager.getInstance().isBlueEnable()) {
                //去打开蓝牙
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10003);
                return;
            }
            // An existing connection skips scanning and goes straight to the random-value request.
            boolean isConnected = BleManager.getInstance().isConnected(bleMac);
            if (!isConnected) {
                scanAndConnect();
            } else {
                //发送请求
                getBleRandom();
            }
            return;
        }

        showLoading();
        Map<String, String> map = new HashMap<>();
        // myLocation and orderData must be non-null on the online path.
        map.put("longitude", myLocation.getLongitude() + "");
        map.put("latitude", myLocation.getLatitude() + "");
        map.put("orderId", orderData.getData().orderId);
        showLoading("开门中...");
        CarControlService.getInstance().openDoor(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                hiddenLoading();
                LogUtils.e("开门请求失败" + e);
            }

            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                LogUtils.e("开门请求数据" + response);
                Gson gson = new Gson();
                doolBean = gson.fromJson(response, OpenTheDoolBean.class);
                // "ic0001" is the only status treated as success. The order is refreshed before
                // the dialog is shown.
                if (doolBean.getStatus().getCode().equals("ic0001")) {

                    getUserCurrentOrder(""); //更新当前的订单信息
                    getPictureDialog("开门成功", "", "jk");
                } else {
                    getPictureDialog("开门失败", doolBean.getStatus().getMsg(), "jk");
                }
            }
        });
    }

    //弹窗
    private void getPictureDialog(String title, String content, String isNet) {
        pictureDialog = new PictureDialog(mContext, new DialogInterface() {
            @Override
            public void CancelListener() {

            }

            @Override
            public void OkListener() {

            }

            @Override
            public void DismissListener() {

            }
        });

        //设置标题
        pictureDialog.setTitleText(title);
        // Content is shown only for titles containing "失败", and both branches set the same text.
        if (title.contains("失败")) {
            if (isNet.equals("jk")) {
                pictureDialog.setMsgText(content);
            } else {
                pictureDialog.setMsgText(content);
            }
        }

        pictureDialog.show();

        // Failure dialogs stay until the user closes them. Other dialogs are dismissed after 2000
        // ms from the Timer's own thread, and the timer is then cancelled so its thread ends.
        if (title.contains("失败")) { //包含失败字样，不自动消失
        } else {
            //2秒后自动关闭弹窗
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This refers to the field, so if a newer dialog has replaced it within the 2
                    // s, the newer one is dismissed.
                    pictureDialog.dismiss();
                    timer.cancel();
                }
            }, 2000);
        }
    }

    private void getcloseDoor(String type) {
        boolean isConnectedInternet = NetworkUtils.hasInternetNoTip(mContext);
        if (!isConnectedInternet) {
            // Mirrors getopenDoor: bleAction decides that the device's random reply leads to a
            // close command.
            bleAction = "closeDoor";
            if (!BleManager.getInstance().isBlueEnable()) {
                //去打开蓝牙
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10003);
                return;
            }
            boolean isConnected = BleManager.getInstance().isConnected(bleMac);
            if (!isConnected) {
                scanAndConnect();
            } else { //已经连接上了蓝牙，发命令
                getBleRandom();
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
            protected void onFailure(Call call, String e) {
                hiddenLoading();
                LogUtils.e("关门请求失败--" + e);
                ToastUtils.showToast(mContext, "关门失败！");
            }

            protected void onSuccess(Call call, String response) {
                try {
                    hiddenLoading();
                    LogUtils.e("关门请求数据--" + response);
                    Gson gson = new Gson();
                    doolBean = gson.fromJson(response, OpenTheDoolBean.class);
                    if (doolBean.getStatus().getCode().equals("ic0001")) {
                        // type "0" only confirms the close. Any other value goes on to the
                        // picture-upload check for car_type.
                        if (type.equals("0")) {
                            getPictureDialog("关门成功", "", "jk");
                        } else {
                            getisUploadPic(car_type);
                        }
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
     * 寻车
     **/
    private void getfindCar(boolean isShow) {
        // The old marker is removed before the request, so at most one car marker is shown, even
        // if the request fails.
        if (xunche_marker != null) {
            xunche_marker.remove();
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.getData().orderId);
        CarControlService.getInstance().findCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("寻车请求失败" + e);
            }

            protected void onSuccess(Call call, String response) {
                LogUtils.e("寻车请求数据" + response);
                Gson gson = new Gson();
                doolBean = gson.fromJson(response, OpenTheDoolBean.class);
                if (doolBean.getStatus().getCode().equals("ic0001")) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // LatLng takes latitude first, while setMap below takes longitude first.
                    markerOption.position(new LatLng(Double.parseDouble(doolBean.getData().getLatitude()), Double.parseDouble(doolBean.getData().getLongitude())))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_icon)));
                    if (aMap != null) {
                        xunche_marker = aMap.addMarker(markerOption);
                        xunche_marker.setObject(doolBean);
                    }

                }
                // The map is moved whenever isShow is true, whatever the status code.
                if (isShow) {
                    setMap(doolBean.getData().getLongitude(), doolBean.getData().getLatitude(), doolBean.getData().getAddress(), RIDING);
                }
            }
        });
    }

}
