/*
 * Wraps one page of recharge history: a total count plus the records for that page. The records
 * are held as WalletRecordItemBean entries. The nested ListBean describes a record with a
 * success_at time, set and read only through its own accessors.
 */
package com.dradetix.android.entity.wallet;

import java.util.List;

public class RechargeRecordBean {

     /**
      * Kept apart from the list, so it can differ from list.size(), for example a total across
      * pages while the list holds one page.
      */
     private int count;
     /**
      * May be null if it was never set; callers should check before iterating.
      */
     private List<WalletRecordItemBean> list;
    public int getCount() {
         return count;
     }
    public void setCount(int count) {
         this.count = count;
     }
    public List<WalletRecordItemBean> getList() {
         return list;
     }
    public void setList(List<WalletRecordItemBean> list) {
         this.list = list;
     }

    /**
     * Same record fields as WalletRecordItemBean, except that its completion time is named
     * success_at where that class uses handle_time.
     */
    public static class ListBean {

        private int id;
        private int member_id;
        private int currency_id;
        /**
         * Amount kept as text, so its formatting and precision are left as they were supplied.
         */
        private String num;
        private String add_time;
        /**
         * Plain int with no constants defined here, so what each value means has to come from
         * whoever supplies the data.
         */
        private int status;
        private String currency_name;
        private String success_at;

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

        public int getCurrency_id() {
            return currency_id;
        }

        public void setCurrency_id(int currency_id) {
            this.currency_id = currency_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCurrency_name() {
            return currency_name;
        }

        public void setCurrency_name(String currency_name) {
            this.currency_name = currency_name;
        }

        public String getSuccess_at() {
            return success_at;
        }

        public void setSuccess_at(String success_at) {
            this.success_at = success_at;
        }
    }
}
