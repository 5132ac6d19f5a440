/*
 * Holds one article; Serializable, so an instance can be written whole through Java serialization.
 * Only the id, the like and comment counts and the liked flag have setters, so a screen can change
 * those in place, for example after a like, without loading the article again.
 */
package com.dradetix.android.entity.info;

import java.io.Serializable;

/**
 * An article with its counts and whether the user liked it.
 */
public class InfoListBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String img;
    private String add_time;
    private String browser_num;
    /**
     * The counts are ints, while browser_num is kept as text.
     */
    private int like_count;
    private int comment_count;
    private boolean has_like;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getBrowser_num() {
        return browser_num;
    }

    public int getLike_count() {
        return like_count;
    }

    /**
     * No range check here; any int given is stored.
     */
    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Read as hasLiked, while the setter keeps the field's name has_like.
     */
    public boolean hasLiked() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }
}
