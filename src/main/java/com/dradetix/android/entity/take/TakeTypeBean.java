/*
 * Base node for the selectable type tree: each node has a type, id, name, goods_id and a chosen
 * flag. The four-argument constructor sets type and the flag. The two-argument constructor, used
 * by CycleBean, SeafoodBean and TypeItemBean, leaves type at 0, which matches none of the three
 * constants until setType runs.
 */
package com.dradetix.android.entity.take;

public class TakeTypeBean {
    public static final int TYPE_SEA_AREA = 1;
    public static final int TYPE_KIND = 2;
    public static final int TYPE_PERIOD = 3;

    /**
     * 类型：海域/种类/周期
     */
    private int type;
    /*
    * 该组件id
    * */
    private String id;
    /*
    * 该组件名称
    * */
    private String name;
    /**
     * Set only through setGoods_id; both constructors leave it at 0.
     */
    private int goods_id;

    private boolean isChoose = false;

    public TakeTypeBean(int type, String id, String name, boolean isChoose) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.isChoose = isChoose;
    }

    public TakeTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
