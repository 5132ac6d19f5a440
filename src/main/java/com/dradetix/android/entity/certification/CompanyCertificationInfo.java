/*
 * Holds one company certification record as plain fields, each read and written through its own
 * getter and setter with no checks or conversion. The snake_case names match incoming keys only if
 * a mapper uses field names as they are; check_status stays 0 and the strings stay null when
 * nothing sets them.
 */
package com.dradetix.android.entity.certification;

public class CompanyCertificationInfo {

    private String remark;
    private String business_name;
    private String img;
    private int check_status;
    private String created_time;

    public String getBusiness_name() {
        return business_name;
    }

    public int getCheck_status() {
        return check_status;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getImg() {
        return img;
    }

    public String getRemark() {
        return remark;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
