/*
 * Top of the type tree: a TakeTypeBean that owns SeafoodBean children, each of which owns
 * CycleBean children.
 */
package com.dradetix.android.entity.take;

import java.util.List;

public class TypeItemBean extends TakeTypeBean {

    /**
     * Null until setSeafood runs.
     */
    private List<SeafoodBean> seafood;

    public TypeItemBean(String id, String name) {
        super(id, name);
    }

    public List<SeafoodBean> getSeafood() {
        return seafood;
    }

    public void setSeafood(List<SeafoodBean> seafood) {
        this.seafood = seafood;
    }
}
