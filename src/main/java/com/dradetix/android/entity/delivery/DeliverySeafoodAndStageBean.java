/*
 * Pairs a seafood item list with a stage item list so that both can travel as one value. The
 * constructor and the setters store the given list references directly, so later changes made
 * through those lists show here, and null lists are accepted.
 */
package com.dradetix.android.entity.delivery;

import java.util.List;

/**
 * 海货名称和期限的bean
 */
public class DeliverySeafoodAndStageBean {
    private List<DeliverySeafoodItemBean> seafoodItemBeans;
    private List<DeliveryStageItemBean> stageItemBeans;

    public DeliverySeafoodAndStageBean(List<DeliverySeafoodItemBean> seafoodItemBeans, List<DeliveryStageItemBean> stageItemBeans) {
        this.seafoodItemBeans = seafoodItemBeans;
        this.stageItemBeans = stageItemBeans;
    }

    public List<DeliverySeafoodItemBean> getSeafoodItemBeans() {
        return seafoodItemBeans;
    }

    public List<DeliveryStageItemBean> getStageItemBeans() {
        return stageItemBeans;
    }

    public void setSeafoodItemBeans(List<DeliverySeafoodItemBean> seafoodItemBeans) {
        this.seafoodItemBeans = seafoodItemBeans;
    }

    public void setStageItemBeans(List<DeliveryStageItemBean> stageItemBeans) {
        this.stageItemBeans = stageItemBeans;
    }
}
