/*
 * Holds one recharge option: the currency price and points amount as text, plus whether the option
 * is currently selected.
 */
package com.dradetix.android.entity.wallet;

/**
 * 充值对应的人名币及积分数量
 */

public class RechargeItemBean {
    private String cny;//人名币价格
    private String integral;//积分数
    /**
     * Mutable through setSelected, so one instance can be toggled in place instead of being
     * rebuilt.
     */
    private boolean isSelected;//是否选中

    public RechargeItemBean(String cny, String integral, boolean isSelected) {
        this.cny = cny;
        this.integral = integral;
        this.isSelected = isSelected;
    }

    public String getCny() {
        return cny;
    }

    public void setCny(String cny) {
        this.cny = cny;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
