/*
 * Middle level of the type tree: a TakeTypeBean that also owns a list of CycleBean children.
 */
package com.dradetix.android.entity.take;

import java.util.List;

public class SeafoodBean extends TakeTypeBean{
    /**
     * Null until setCycle runs, because the constructor does not create a list.
     */
    private List<CycleBean> cycle;

    public SeafoodBean(String id, String name) {
        super(id, name);
    }

    public List<CycleBean> getCycle() {
        return cycle;
    }

    public void setCycle(List<CycleBean> cycle) {
        this.cycle = cycle;
    }
}
