/*
 * Holds a recharge order's client part as received. It is one ClientBean whose fields are all
 * strings with getters only. A caller reads key for one payment way and the remaining fields for
 * the other.
 */
package com.dradetix.android.entity.wallet;

import com.google.gson.annotations.SerializedName;

/**
 * A recharge order: key is the Alipay order string, the other fields the WeChat pay request.
 */
public class RechargeBean {
    public static class ClientBean {
        private String key;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON name package is a Java keyword, so the field is named packageX and Gson maps it
         * back by this annotation.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getKey() {
            return key;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }

    /**
     * Null when the response has no client object, so it needs a check before any payment field is
     * read.
     */
    private ClientBean client;

    public ClientBean getClient() {
        return client;
    }
}
