/*
 * Runs a Bluetooth Low Energy session with a lock device to open or lock it for an order, using
 * the FastBle BleManager singleton, and reports progress and outcome through BleListener.status
 * codes. init must run first: it stores the order's security code and device address and sets a
 * scan rule for that address. scanAndConnect then scans, connects, finds the service and
 * characteristic UUIDs and turns on notifications. After that, a request carrying the order id is
 * written; the device's 0001 reply supplies data that is encrypted with the security code and sent
 * back with a suffix chosen by bleAction, and a 0003 reply reports success or a list of failure
 * reasons. bleAction must therefore be set before that reply arrives, and the device and UUID
 * fields are state written by the connect callback and read by every write.
 */
package com.ralsaria.wzc.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.OrderMsgBean;
import com.ralsaria.wzc.service.bluetooth.LeAesUtil;
import com.ralsaria.wzc.service.bluetooth.LeMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleUtils {

    private BaseFragment mFragment;
    private BleListener listener;

    /**
     * Set by init; securityCode is the key given to LeAesUtil.encode, and bluetoothMac is the raw
     * address that initBleConfig reformats into bleMac.
     */
    private OrderMsgBean.DataBean macData;
    private String securityCode;
    private String bluetoothMac;
    private String bleMac = "";
    private String deviceNo;

    /**
     * Assigned only in onConnectSuccess; notify and write calls pass it to BleManager, so both
     * need a successful connection first.
     */
    private BleDevice bleDevice = null;
    private String orderId = "";

    /**
     * Set true when scanning starts and cleared only in the connect success and failure callbacks.
     */
    private boolean isBleConnecting = false;
    /**
     * Compared with "openDoor" and "closeDoor" when replies arrive; with any other value a 0001
     * reply sends nothing, and result text uses the lock wording for anything but "openDoor".
     */
    private String bleAction = "";

    // 当前连接的GATT服务UUID
    private String _currentServiceUUID = null;
    // 当前连接的GATT特征Write UUID（以供写数据用）
    private String _currentSharacteristicWriteUUID = null;
    // 当前连接的GATT特征Notify UUID（以供读取数据用）
    private String _currentSharacteristicNotifyUUID = null;


    /**
     * Receives a numeric code and either a String or, for code 2, a Map with "title" and "msg";
     * codes 208 and 209 carry progress text and code 1 carries the success text.
     */
    public interface BleListener {
        void status(int anInt, Object msg);
    }

    public BleUtils(BaseFragment mFragment, BleListener listener) {
        this.mFragment = mFragment;
        this.listener = listener;
    }

    public boolean isBleConnecting() {
        return isBleConnecting;
    }

    public void setBleConnecting(boolean bleConnecting) {
        isBleConnecting = bleConnecting;
    }

    public String getBleAction() {
        return bleAction;
    }

    public void setBleAction(String bleAction) {
        this.bleAction = bleAction;
    }

    /**
     * data and its Bluetooth address must be non-null, or initBleConfig throws a
     * NullPointerException; call this before scanAndConnect so the scan rule is in place.
     */
    public void init(OrderMsgBean.DataBean data, String orderId) {
        this.macData = data;
        this.orderId = orderId;
        securityCode = macData.getSecurityCode();
        bluetoothMac = macData.getBluetoothMac();
        deviceNo = macData.getDeviceNo();
        initBleConfig();
    }

    /**
     * Inserts colons into the upper-cased address so it can be used as a scan filter.
     */
    private void initBleConfig(){
        String str = bluetoothMac.toUpperCase();
        int len = str.length();
        StringBuilder macResult = new StringBuilder();
        for (int i = 0; i < len; i++) {
            macResult.append(str.charAt(i));
            // A colon follows every second character except the last one, so "a1b2c3d4e5f6"
            // becomes "A1:B2:C3:D4:E5:F6", while an odd-length "ABCDE" becomes "AB:CD:E".
            if(i % 2 != 0 && i < len - 1){
                macResult.append(":");
            }

        }
        bleMac = macResult.toString();
        // BleManager keeps the scan rule on its singleton, so the most recent init decides which
        // address the next scan looks for; the timeout is 10000 ms.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(bleMac)                  // 只扫描指定mac的设备
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    //蓝牙开门
    private void bleOpenDoor(String random){
        // The device's reply data is encrypted with the order's security code, and "01" is
        // appended before it is framed as command 0x1003; any exception, including one from
        // encoding, is only printed, so the listener hears nothing.
        try {
            LeMessage msg = new LeMessage();
            msg.setCommand(0x1003);
            String encode = LeAesUtil.encode(random, securityCode);
            LogUtils.i("open door encode = " + encode);
            encode = encode + "01";
            msg.setData(encode);

            byte[] bytes = msg.getBinaryData();
            writeDataToBle(bytes);
        } catch (Exception ue) {
            ue.printStackTrace();
        }
    }

    //蓝牙关门
    private void bleCloseDoor(String random){
        // Same framing as bleOpenDoor, except the suffix is "02".
        try {
            LeMessage msg = new LeMessage();
            msg.setCommand(0x1003);
            String encode = LeAesUtil.encode(random, securityCode);

            LogUtils.i("close door encode = " + encode);
            encode = encode + "02";
            msg.setData(encode);

            byte[] bytes = msg.getBinaryData();
            writeDataToBle(bytes);
        } catch (Exception ue) {
            ue.printStackTrace();
        }
    }

    /**
     * First write of a session, started from onNotifySuccess: command 0x1001 carries orderId
     * converted by LeMessage.HexStringFromDes, and the device answers through
     * onCharacteristicChanged with command 0001.
     */
    public void getBleRandom(){
        LeMessage leMessage = new LeMessage();

        leMessage.setCommand(0x1001);

        String payload = LeMessage.HexStringFromDes(orderId);

        leMessage.setData(payload);
        byte[] bytes = leMessage.getBinaryData();

        LogUtils.i("getBleRandom, data = " + leMessage.Hex2String(bytes));

        writeDataToBle(bytes);
    }

    /**
     * Progress goes out as 208 while scanning, then 209 from scan end on; 209 with empty text is
     * sent at scan end, on connect failure and on connect success, and the open or lock result
     * comes later as code 1 or 2.
     */
    public void scanAndConnect(){
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.i("onScanStarted");
                listener.status(208, "扫描设备中");
                setBleConnecting(true);

            }

            @Override
            public void onScanning(BleDevice result) {
                LogUtils.i("onScanning, name = " + result.getName());
                listener.status(208, "扫描设备中");

            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                LogUtils.i("onScanFinished");
                listener.status(209, "");
            }

            @Override
            public void onStartConnect() {
                LogUtils.i("onStartConnect");
                listener.status(209, "连接设备中");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // After a failed connect nothing more is written, so the listener never gets code
                // 1 or 2 for this attempt.
                setBleConnecting(false);
                LogUtils.i("onConnectFail, " + exception.toString());
                listener.status(209, "");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                setBleConnecting(false);
                listener.status(209, "");
                LogUtils.i("onConnectSuccess, name = " + bleDevice.getName() + ", statue = " + status);

                // Order matters here. The UUIDs must be found before notify and write use them,
                // and the request is sent once notify succeeds, so the reply is not missed.
                BleUtils.this.bleDevice = bleDevice;
                findNotifyAndWriteUuid(gatt);
                notifyBle();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Disconnection is only logged; bleDevice and the UUID fields keep their last
                // values.
                LogUtils.i("onDisConnected");

            }
        });
    }

    // 查找当前已连接的GATT服务UUID,读与写的UUID
    private void findNotifyAndWriteUuid(BluetoothGatt mBluetoothGatt) {

        // Two service UUIDs are accepted, and inside a match the characteristics are chosen by
        // UUID: with the FFF0 service the single FFF1 characteristic serves for both notify and
        // write, while the other service has separate ones. If several services match, the last
        // one wins; if none match, the fields keep their earlier values, which are null on a first
        // connection.
        List<BluetoothGattService> serviceList = mBluetoothGatt.getServices();
        for (int i = 0; i < serviceList.size(); i++) {
            BluetoothGattService service = serviceList.get(i);
            String serviceUuid = service.getUuid().toString().toUpperCase();
            if (serviceUuid.equals("0000FFF0-0000-1000-8000-00805F9B34FB") || serviceUuid.equals("49535343-FE7D-4AE5-8FA9-9FAFD205E455")) {
                _currentServiceUUID = serviceUuid.toLowerCase();

                List<BluetoothGattCharacteristic> gattCharacteristics = service.getCharacteristics();
                for (int j = 0; j < gattCharacteristics.size(); j++) {
                    BluetoothGattCharacteristic item = gattCharacteristics.get(j);
                    String characteristicUuid = item.getUuid().toString().toUpperCase();
                    LogUtils.i("characteristicUuid = " + characteristicUuid.toLowerCase());
                    if (characteristicUuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || characteristicUuid.equals("49535343-1E4D-4BD9-BA61-23C647249616") ) {
                        _currentSharacteristicNotifyUUID = characteristicUuid.toLowerCase();
                    }
                    if (characteristicUuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || characteristicUuid.equals("49535343-8841-43F4-A8D4-ECBE34729BB3")) {
                        _currentSharacteristicWriteUUID = characteristicUuid.toLowerCase();
                    }
                }
            }
        }
    }

    /**
     * Turns on notifications for the characteristic found at connect time; every reply from the
     * device arrives in onCharacteristicChanged below.
     */
    private void notifyBle(){
        BleManager.getInstance().notify(
                bleDevice,
                _currentServiceUUID,
                _currentSharacteristicNotifyUUID,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        LogUtils.i("onNotifySuccess");
                        getBleRandom();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        // On failure no request is written, so the session stops here with no
                        // further status.
                        LogUtils.i("onNotifyFailure，" + exception.toString());

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        LogUtils.i("onCharacteristicChanged, " + new LeMessage().Hex2String(data));

                        LeMessage.byteToHex(data);

                        // The frame is parsed by LeMessage, and its command and data are compared
                        // as hex strings.
                        LeMessage leMsg = new LeMessage(data);
                        byte[] commandNum = leMsg.getCommand();


                        String commandHexStr = LeMessage.byteToHex(commandNum);
                        String dataTemp = LeMessage.byteToHex(leMsg.getData());

                        LogUtils.i("data = " + dataTemp);

                        // The 0001 reply carries the data to encrypt; the value of bleAction at
                        // this moment decides whether the open or the lock command is sent back.
                        if (commandHexStr.equals("0001")) {
                            if(bleAction.equals("openDoor")){
                                bleOpenDoor(dataTemp);
                            }else if(bleAction.equals("closeDoor")){
                                bleCloseDoor(dataTemp);
                            }

                        }else if (commandHexStr.equals("0003") && dataTemp != null && dataTemp.length() >= 4) {
                            // Characters 2 and 3 of the data hex hold the result, with "00"
                            // meaning success; the length check of at least 4 ensures they exist.
                            String statueStr = dataTemp.substring(2, 4);
                            if (statueStr.equals("00")) {
                                String msgStr = "开锁成功";
                                if(!bleAction.equals("openDoor")){
                                    msgStr = "锁门成功";
                                }
                                // Code 1 carries only the text, worded for opening or locking
                                // according to bleAction.
                                listener.status(1, msgStr);
                            } else {
                                String msgStr = "开锁失败";
                                if(!bleAction.equals("openDoor")){
                                    msgStr = "锁门失败";
                                }
                                // 状态位逐个十六进制字符展开成4位二进制
                                String test = dataTemp.substring(4);
                                // Example: remaining data "8041" expands to "1000000001000001";
                                // Integer.toBinaryString drops leading zeros, so the inner loop
                                // pads each digit to 4 characters.
                                StringBuilder bStr = new StringBuilder();
                                for (int i = 0; i < test.length(); i++) {
                                    int nibble = Character.digit(test.charAt(i), 16);
                                    // A non-hex character ends the expansion, which leaves a
                                    // shorter bit string that isBitSet can handle.
                                    if (nibble < 0) {
                                        break;
                                    }
                                    String item = Integer.toBinaryString(nibble);
                                    for (int j = 0; j < 4 - item.length(); j++) {
                                        bStr.append("0");
                                    }
                                    bStr.append(item);
                                }

                                List<String> strList = new ArrayList<>();

                                // Bit indexes count from the left of the expanded string, so index
                                // 15 is the lowest bit of the fourth hex digit and index 6 the
                                // second-lowest of the second; with "8041", indexes 15 and 9 are
                                // set, which adds two messages in that order.
                                if (isBitSet(bStr, 15)) {
                                    strList.add("车辆未熄火");
                                }

                                if (isBitSet(bStr, 14)) {
                                    strList.add("请关闭左前车门");
                                }

                                if (isBitSet(bStr, 13)) {
                                    strList.add("请关闭右前车门");
                                }

                                if (isBitSet(bStr, 12)) {
                                    strList.add("请关闭左后车门");
                                }

                                if (isBitSet(bStr, 11)) {
                                    strList.add("请关闭右后车门");
                                }

                                if (isBitSet(bStr, 10)) {
                                    strList.add("请关闭后备箱");
                                }

                                if (isBitSet(bStr, 9)) {
                                    strList.add("请关闭侧窗");
                                }

                                if (isBitSet(bStr, 6)) {
                                    strList.add("请关闭车灯");
                                }

                                // If none of the checked bits is set, including when fewer bits
                                // were produced, a single unknown-error text is used instead.
                                if (strList.size() == 0) {
                                    strList.add("未知错误");
                                }

                                // The builder is emptied and reused to join the reasons with "|",
                                // so two reasons give "A|B" with no trailing separator.
                                bStr.delete(0, bStr.length());

                                for (int i = 0; i < strList.size(); i++) {
                                    if (i == strList.size() - 1) {
                                        bStr.append(strList.get(i));
                                    } else {
                                        bStr.append(strList.get(i));
                                        bStr.append("|");
                                    }

                                }
                                // Code 2 passes a raw Map with "title" holding the failure text
                                // and "msg" holding the joined reasons; write failures send the
                                // same shape.
                                Map map = new HashMap();
                                map.put("title", msgStr);
                                map.put("msg", bStr.toString());
                                listener.status(2, map);
                            }
                        }
                    }
                });
    }

    private static boolean isBitSet(CharSequence bits, int index) {
        // Indexes past the end count as unset, so short status data does not cause an index error
        // here.
        return index < bits.length() && bits.charAt(index) == '1';
    }

    // 往设备里面写指令
    private void writeDataToBle(byte[] data) {
        // Every write goes to bleDevice on the write characteristic found at connect time; success
        // is only logged, and the device's answer comes through the notify callback.
        BleManager.getInstance().write(
                bleDevice,
                _currentServiceUUID,
                _currentSharacteristicWriteUUID,
                data,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.i("onWriteSuccess, " + "data = " + new LeMessage().Hex2String(justWrite));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.i("onWriteFailure, " + exception.toString());

                        // A failed write is reported to the listener as a failure.
                        String msgStr = "开锁失败";
                        // The title follows bleAction as in the 0003 branch, and "msg" carries the
                        // library's description of the error in place of the reason list.
                        if(!bleAction.equals("openDoor")){
                            msgStr = "锁门失败";
                        }
                        Map map = new HashMap();
                        map.put("title", msgStr);
                        map.put("msg", exception.getDescription());
                        listener.status(2, map);
                    }
                });
    }

}
