/*
 * A mutable form object filled through setters before it is sent. picList holds picture paths as
 * text and files holds integer ids. Each setter stores the list it is given without copying it, so
 * later changes by the caller show through. The update flag can be written here but has no getter.
 */
package com.dradetix.android.entity.certification;

import java.util.List;

/**
 * A certification to submit: the pictures are uploaded first and their ids sent as files.
 */
public class SendCertificationBean {
    private String type;
    private String name;
    private String number;
    private String desc;
    private List<String> picList;
    /**
     * Integer objects rather than ints, so a list entry may be null.
     */
    private List<Integer> files;
    /**
     * Stays false until setUpdate is called.
     */
    private boolean update;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<Integer> getFiles() {
        return files;
    }

    public void setFiles(List<Integer> files) {
        this.files = files;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
