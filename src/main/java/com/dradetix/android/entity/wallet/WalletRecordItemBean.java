/*
 * Plain record of one wallet transaction: ids, currency, amount text, status and two time strings.
 * Every field has a matching getter and setter, and nothing here converts or checks values.
 */
package com.dradetix.android.entity.wallet;

public class WalletRecordItemBean {

     /**
      * Time values stay as strings and are never parsed here, so their format is whatever was
      * supplied.
      */
     private String add_time;
     private int currency_id;
     private String currency_name;
     private String handle_time;
     private int id;
     private int member_id;
     /**
      * Amount kept as text, so its precision is not lost to floating point.
      */
     private String num;
     /**
      * No constants are defined for this int, so its meanings live outside this class.
      */
     private int status;
    public String getAdd_time() {
         return add_time;
     }
    public void setAdd_time(String add_time) {
         this.add_time = add_time;
     }
    public int getCurrency_id() {
         return currency_id;
     }
    public void setCurrency_id(int currency_id) {
         this.currency_id = currency_id;
     }
    public String getCurrency_name() {
         return currency_name;
     }
    public void setCurrency_name(String currency_name) {
         this.currency_name = currency_name;
     }
    public String getHandle_time() {
         return handle_time;
     }
    public void setHandle_time(String handle_time) {
         this.handle_time = handle_time;
     }
    public int getId() {
         return id;
     }
    public void setId(int id) {
         this.id = id;
     }
    public int getMember_id() {
         return member_id;
     }
    public void setMember_id(int member_id) {
         this.member_id = member_id;
     }
    public String getNum() {
         return num;
     }
    public void setNum(String num) {
         this.num = num;
     }
    public int getStatus() {
         return status;
     }
    public void setStatus(int status) {
         this.status = status;
     }
}
