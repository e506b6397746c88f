package com.ralsaria.wzc.beans;

/**
 * Reply of the damage-photo upload; callers read status.success and msg.
 */
public class CarBanShouBean extends BaseBean {
}
