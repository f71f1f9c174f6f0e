/*
 * Carries one pay order from the backend. Data holds the values a client pay request needs, and
 * both classes expose getters only, so nothing here changes a received order.
 */
package com.briroren.suieya.models.entity.pay;

/** A WeChat Pay order as the backend gives it: code "200" and the fields of the pay request. */
public class WXEntity {

    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is the only numeric field; appid, partnerid, prepayid, noncestr and sign stay
         * Strings as received.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
