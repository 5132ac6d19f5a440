/*
 * Carries the details a user submits for certification: name, number, description, organization
 * name and address, phone, and file references, read and written through plain getters and setters
 * with no validation.
 */
package com.dradetix.android.entity.certification;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole object go through Java serialization; that works only while the List
 * stored in files is itself a serializable implementation.
 */
public class UserCertificationData implements Serializable {

    private String name;
    private String number;
    private String desc;
    private String org_name;
    private String org_address;
    private String phone;
    private String file;
    /**
     * Integer entries kept beside the single string in file; the setter stores the caller's list
     * reference, so later changes to that list show up here.
     */
    private List<Integer> files;

    public String getDesc() {
        return desc;
    }

    public String getFile() {
        return file;
    }

    public List<Integer> getFiles() {
        return files;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrg_address() {
        return org_address;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFiles(List<Integer> files) {
        this.files = files;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrg_address(String org_address) {
        this.org_address = org_address;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
