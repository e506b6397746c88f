/*
 * Amounts are strings exactly as parsed, so convert them before any arithmetic. The class has no
 * setters, so its values come from parsing.
 */
package com.ralsaria.wzc.beans;

/**
 * The user's account: balance, frozen deposit and deposit-free state (zmStatus "1").
 */
public class UserAccountInfo {
    private String availableFunds;
    private String freezingDeposit;
    private String zmStatus;

    public String getAvailableFunds() {
        return availableFunds;
    }

    public String getFreezingDeposit() {
        return freezingDeposit;
    }

    public String getZmStatus() {
        return zmStatus;
    }
}
