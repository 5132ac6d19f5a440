/*
 * Holds one comment as a Serializable bean filled by Gson. The author's id, nick and image are
 * stored as flat fields and are exposed together as a UserInfoBean through getCommentUser and
 * setCommentUser.
 */
package com.dradetix.android.entity.info;

import com.dradetix.android.entity.account.UserInfoBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 资讯评论
 */
public class InfoCommentBean implements Serializable {

    private long id;
    private long user_id;
    private String nick;
    private String img;
    /**
     * Gson reads the JSON key add_time into this field, and content into body below.
     */
    @SerializedName("add_time")
    private String created_at;
    @SerializedName("content")
    private String body;

    public String getBody() {
        return body;
    }

    /**
     * Builds a new UserInfoBean on each call from the three flat author fields, so changes to the
     * returned object do not reach this comment.
     */
    public UserInfoBean getCommentUser() {
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setUser_id(user_id);
        userInfo.setName(nick);
        userInfo.setAvatar(img);
        return userInfo;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Copies the id, name and avatar out of the given user; a null argument throws
     * NullPointerException.
     */
    public void setCommentUser(UserInfoBean userInfo) {
        this.user_id = userInfo.getUser_id();
        this.nick = userInfo.getName();
        this.img = userInfo.getAvatar();
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

}
