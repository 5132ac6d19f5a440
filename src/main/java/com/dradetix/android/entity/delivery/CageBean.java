/*
 * Groups a named item with its seafood id and a list of cage numbers; unlike CageSearchItemBean
 * and ContractCageBean, where cage_no is a single String, here it holds several, and an unset list
 * stays null.
 */
package com.dradetix.android.entity.delivery;

import java.util.List;

public class CageBean {

    private int id;
    private String name;
    private int seafood_id;
    private List<String> cage_no;

    public List<String> getCage_no() {
        return cage_no;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSeafood_id() {
        return seafood_id;
    }

    public void setCage_no(List<String> cage_no) {
        this.cage_no = cage_no;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeafood_id(int seafood_id) {
        this.seafood_id = seafood_id;
    }
}
