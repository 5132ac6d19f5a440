/*
 * Row of eleven values for a list entry, with plain getters and setters and no constructor beyond
 * the default. It shares member_id, seafood_id, goods_id, sea_id, cycle_id, num, id and name with
 * TakeAllDataListBean. It adds img and nick, and it has none of the price, order or currency
 * fields.
 */
package com.dradetix.android.entity.take;

public class TakeTodayListBean {

    private int member_id;
    private int seafood_id;
    private int goods_id;
    private int sea_id;
    private int cycle_id;
    private int num;
    /**
     * add_time is a String here but an int in TakeAllDataListBean and ListBean, so converting
     * between them needs parsing, which can fail on non-numeric text.
     */
    private String add_time;
    private int id;
    /**
     * img and nick start null, and their getters return null until the setters run.
     */
    private String img;
    private String nick;
    private String name;

    public String getAdd_time() {
        return add_time;
    }

    public int getCycle_id() {
        return cycle_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public int getNum() {
        return num;
    }

    public int getSea_id() {
        return sea_id;
    }

    public int getSeafood_id() {
        return seafood_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCycle_id(int cycle_id) {
        this.cycle_id = cycle_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSea_id(int sea_id) {
        this.sea_id = sea_id;
    }

    public void setSeafood_id(int seafood_id) {
        this.seafood_id = seafood_id;
    }
}
