/*
 * Carries one item: its author's id, avatar and nick, text content, time, browse count, a business
 * name and attached images as a list of ImageBean. Every member is a plain getter or setter with
 * no checks.
 */
package com.dradetix.android.entity.publish;

import com.dradetix.android.entity.ImageBean;

import java.io.Serializable;
import java.util.List;

public class DynamicItemBean implements Serializable {

    /**
     * Ids and the browse count are ints, so they stay 0 when never set.
     */
    private int id;
    private int p_user_id;
    private String head_img;
    private String nick;
    /**
     * Kept as a raw string next to file_info; nothing here parses it or keeps the two in step.
     */
    private String file_with_id;
    private String content;
    /**
     * The time stays an unparsed string; no format is enforced here.
     */
    private String add_time;
    private int browse_num;
    private String business_name;
    private List<ImageBean> file_info;

    public String getAdd_time() {
        return add_time;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, which stays null if never set, so callers that iterate must
     * check for null.
     */
    public List<ImageBean> getFile_info() {
        return file_info;
    }

    public String getFile_with_id() {
        return file_with_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public int getP_user_id() {
        return p_user_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through here.
     */
    public void setFile_info(List<ImageBean> file_info) {
        this.file_info = file_info;
    }

    public void setFile_with_id(String file_with_id) {
        this.file_with_id = file_with_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setP_user_id(int p_user_id) {
        this.p_user_id = p_user_id;
    }

    /**
     * Static nested holder of an image URL, width, height and id; it keeps no link to an outer
     * instance.
     */
    public static class FileInfoBean {

        private String imgUrl;
        private int width;
        private int height;
        private int id;

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
