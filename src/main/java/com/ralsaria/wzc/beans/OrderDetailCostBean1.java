/*
 * Holds a group name, a total price as text and its CostItemBean lines, all read-only and filled
 * only by deserialization.
 */
package com.ralsaria.wzc.beans;

import java.util.List;

/**
 * A fee group of a quote or order (chargeGroupDTOS) with its lines.
 */
public class OrderDetailCostBean1 {
    private String groupName;
    private String price;
    private List<CostItemBean> chargeItemList;

    public String getGroupName() {
        return groupName;
    }

    public String getPrice() {
        return price;
    }

    public List<CostItemBean> getChargeItemList() {
        return chargeItemList;
    }
}
