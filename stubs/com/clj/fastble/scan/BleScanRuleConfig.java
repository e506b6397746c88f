package com.clj.fastble.scan;

/** Stand-in for FastBle's BleScanRuleConfig: which device a scan looks for, and for how long. */
public class BleScanRuleConfig {
    private final String deviceMac;
    private final long scanTimeOut;

    private BleScanRuleConfig(String deviceMac, long scanTimeOut) {
        this.deviceMac = deviceMac;
        this.scanTimeOut = scanTimeOut;
    }

    /** The MAC to look for, or null for any device. */
    public String getDeviceMac() {
        return deviceMac;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private String deviceMac;
        private long scanTimeOut = 10000;

        public Builder setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
            return this;
        }

        public Builder setScanTimeOut(long scanTimeOut) {
            this.scanTimeOut = scanTimeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(deviceMac, scanTimeOut);
        }
    }
}
