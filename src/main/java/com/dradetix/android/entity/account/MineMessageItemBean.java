/*
 * Plain data holder for one message entry, with a getter and a setter for each field and three int
 * codes for message kinds.
 */
package com.dradetix.android.entity.account;

public class MineMessageItemBean {
    /**
     * The three codes share message_type's int type, but the class never compares against them, so
     * a value outside 1–3 is stored as is.
     */
    public static final int TYPE_COMPANY_AUTH = 1; // 企业认证
    public static final int TYPE_DYNAMIC = 2;
    public static final int TYPE_SYSTEM = 3;

    private String art_pic;
    /**
     * Kept as a String rather than a number or enum, so whatever text arrives is stored unchanged.
     */
    private String certificate_status;
    private String company;
    private String content;
    /**
     * Stored as text. Turning it into millis needs a parse such as DateUtil.parseDateTime, which
     * returns -1 for text not in its pattern.
     */
    private String created_time;
    private int id;
    private int m_user_id;
    private int message_type;
    private String reason;

    public String getArt_pic() {
        return art_pic;
    }

    public String getCertificate_status() {
        return certificate_status;
    }

    public String getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public int getId() {
        return id;
    }

    public int getM_user_id() {
        return m_user_id;
    }

    public int getMessage_type() {
        return message_type;
    }

    public String getReason() {
        return reason;
    }

    public void setArt_pic(String art_pic) {
        this.art_pic = art_pic;
    }

    public void setCertificate_status(String certificate_status) {
        this.certificate_status = certificate_status;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setM_user_id(int m_user_id) {
        this.m_user_id = m_user_id;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
