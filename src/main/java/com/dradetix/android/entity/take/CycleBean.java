/*
 * Bottom level of the TypeItemBean to SeafoodBean to CycleBean tree, adding no fields of its own.
 */
package com.dradetix.android.entity.take;

public class CycleBean extends TakeTypeBean{

    public CycleBean(String id, String name) {
        super(id, name);
    }
}
