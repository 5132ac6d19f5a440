/*
 * Models one goods category with its nested child categories. Every scalar field is a String,
 * including the ids, level, sort order and the is_parent and is_visible flags, so callers compare
 * or parse text rather than numbers. The outer class and ChildListBean declare the same fifteen
 * scalar fields, and only the outer class holds child_list, so this model has two levels.
 */
package com.dradetix.android.entity.shop;

import java.util.List;

/**
 * Each getter returns its field unchanged and each setter overwrites it; no value is trimmed,
 * parsed or checked.
 */
public class GoodsCategoryItemBean {

    /**
     * The id is text even when it carries digits, so "07" and "7" are different ids here.
     */
    private String category_id;
    private String category_name;
    private String attr_id;
    private String attr_name;
    private String short_name;
    /**
     * level is text; reading it as a number needs Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private String level;
    /**
     * pid is a String like category_id, so matching a child to its parent needs equals rather than
     * ==, since two equal strings may be different objects.
     */
    private String pid;
    /**
     * is_parent and is_visible hold flag values as strings; nothing here maps them to booleans, so
     * a check must compare the stored text.
     */
    private String is_parent;
    private String category_pic;
    private String is_visible;
    /**
     * sort is a string, so sorting on it directly is lexical and puts "10" before "9"; parse it
     * first to get numeric order.
     */
    private String sort;
    private String keywords;
    private String description;
    private String wap_custom_template;
    private String pc_custom_template;
    /**
     * This is the only nesting level, because ChildListBean has no list of its own.
     */
    private List<ChildListBean> child_list;

    public String getAttr_id() {
        return attr_id;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    /**
     * Stored as any string; nothing checks it as an image address.
     */
    public String getCategory_pic() {
        return category_pic;
    }

    /**
     * Returns the live list, so adding to it changes this bean; it may be null.
     */
    public List<ChildListBean> getChild_list() {
        return child_list;
    }

    public String getDescription() {
        return description;
    }

    public String getIs_parent() {
        return is_parent;
    }

    public String getIs_visible() {
        return is_visible;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLevel() {
        return level;
    }

    public String getPc_custom_template() {
        return pc_custom_template;
    }

    public String getPid() {
        return pid;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getSort() {
        return sort;
    }

    public String getWap_custom_template() {
        return wap_custom_template;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_pic(String category_pic) {
        this.category_pic = category_pic;
    }

    /**
     * Stores the given reference, and passing null clears the children.
     */
    public void setChild_list(List<ChildListBean> child_list) {
        this.child_list = child_list;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_parent(String is_parent) {
        this.is_parent = is_parent;
    }

    public void setIs_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPc_custom_template(String pc_custom_template) {
        this.pc_custom_template = pc_custom_template;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setWap_custom_template(String wap_custom_template) {
        this.wap_custom_template = wap_custom_template;
    }

    /**
     * Being static, it can be created without an outer GoodsCategoryItemBean; it repeats the outer
     * scalar fields but has no child_list.
     */
    public static class ChildListBean {

        private String category_id;
        private String category_name;
        private String attr_id;
        private String attr_name;
        private String short_name;
        /**
         * As in the outer class, level, pid, the two flags and sort are strings here too.
         */
        private String level;
        private String pid;
        private String is_parent;
        private String category_pic;
        private String is_visible;
        private String sort;
        private String keywords;
        private String description;
        private String wap_custom_template;
        private String pc_custom_template;

        public String getAttr_id() {
            return attr_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_pic() {
            return category_pic;
        }

        public String getDescription() {
            return description;
        }

        public String getIs_parent() {
            return is_parent;
        }

        public String getIs_visible() {
            return is_visible;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getLevel() {
            return level;
        }

        public String getPc_custom_template() {
            return pc_custom_template;
        }

        /**
         * Returns the parent id as text; compare it to the outer getCategory_id with equals.
         */
        public String getPid() {
            return pid;
        }

        public String getShort_name() {
            return short_name;
        }

        /**
         * Text, so "2" sorts after "10" unless it is parsed.
         */
        public String getSort() {
            return sort;
        }

        public String getWap_custom_template() {
            return wap_custom_template;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setCategory_pic(String category_pic) {
            this.category_pic = category_pic;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIs_parent(String is_parent) {
            this.is_parent = is_parent;
        }

        public void setIs_visible(String is_visible) {
            this.is_visible = is_visible;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setPc_custom_template(String pc_custom_template) {
            this.pc_custom_template = pc_custom_template;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setWap_custom_template(String wap_custom_template) {
            this.wap_custom_template = wap_custom_template;
        }
    }
}
