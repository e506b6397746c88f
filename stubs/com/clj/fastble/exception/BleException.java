package com.clj.fastble.exception;

/** Stand-in for FastBle's BleException: why a Bluetooth LE operation failed. */
public class BleException {
    public static final int ERROR_CODE_TIMER = 100;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    /**
     * This stub builds the exception directly, while FastBle uses subclasses such as
     * TimeoutException and OtherException.
     */
    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
