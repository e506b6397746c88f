package com.clj.fastble.data;

/** Stand-in for FastBle's BleDevice: a Bluetooth LE device found by a scan, by name and MAC. */
public class BleDevice {
    private final String name;
    private final String mac;

    /**
     * Takes a name and MAC directly, while FastBle's wraps a BluetoothDevice.
     */
    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
