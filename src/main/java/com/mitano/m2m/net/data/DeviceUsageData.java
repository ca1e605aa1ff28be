/*
 * Groups an account flag with lists of orders and plans, whose element types are nested in
 * UsageData.
 */
package com.mitano.m2m.net.data;

import java.util.List;

public class DeviceUsageData {

    /**
     * Starts as Boolean false rather than null, but setAccount_flag(null) makes the getter return
     * null, and unboxing that throws.
     */
    private Boolean account_flag = false;
    private List<UsageData.Order> orders;
    private List<UsageData.Plans> plans;

    public Boolean getAccount_flag() {
        return account_flag;
    }

    public void setAccount_flag(Boolean account_flag) {
        this.account_flag = account_flag;
    }

    public List<UsageData.Order> getOrders() {
        return orders;
    }

    public void setOrders(List<UsageData.Order> orders) {
        this.orders = orders;
    }

    public List<UsageData.Plans> getPlans() {
        return plans;
    }

    public void setPlans(List<UsageData.Plans> plans) {
        this.plans = plans;
    }
}
