/*
 * Wraps a list of order records: the outer class exposes data as a public field, and the nested
 * OrderInfoBean carries the per-order values through getters and setters. Nothing is computed;
 * every field is stored as given and may be null, since all are reference types. Only amount is
 * numeric (a Double); every other value, including the coupon and discount amounts, is a String,
 * so callers that do arithmetic on them must parse them first. toString renders each field for
 * logging.
 */
package com.brisator.vpn.bean;

import java.util.List;

public class OrderBean {


    /**
     * data is null until it is assigned, so callers must check for null separately from an empty
     * list.
     */
    public List<OrderInfoBean> data;


    /**
     * A static nested class, so instances can be created on their own without an enclosing
     * OrderBean.
     */
    public static class OrderInfoBean {

        /**
         * id and order_id are separate strings; nothing here ties one to the other or to order_no.
         */
        private String id;
        private String order_id;
        private String sku_id;
        private String sku_name;
        private String flow_type;
        private String payment_channel_id;
        private String flow_currency_id;
        /**
         * A boxed Double, so getAmount may return null, and unboxing it to double without a check
         * throws NullPointerException.
         */
        private Double amount;
        /**
         * created_at is kept as a raw string with no date parsing, so its format is whatever was
         * set.
         */
        private String created_at;
        private String order_no;
        private String register_email;
        private String user_email;
        /**
         * subscribe_status, subscribe_status_text and subscribe_status_name are three independent
         * strings; setting one does not update the others.
         */
        private String subscribe_status;
        /**
         * coupon_amount and discount_amount are strings, unlike amount; a value such as "1.50"
         * must be parsed before it can be subtracted from amount.
         */
        private String coupon_amount;
        private String currency_code;
        private String order_status_text;
        private String subscribe_status_text;
        private String amount_type;
        private String discount_amount;
        private String subscribe_status_name;
        /**
         * The getters and setters below are plain field reads and writes, with no validation and
         * no copying.
         */
        public String getId() {
            return id;
        }
        public String getOrder_id() {
            return order_id;
        }
        public String getSku_id() {
            return sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getFlow_type() {
            return flow_type;
        }

        public String getPayment_channel_id() {
            return payment_channel_id;
        }

        public String getFlow_currency_id() {
            return flow_currency_id;
        }

        public Double getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getRegister_email() {
            return register_email;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getSubscribe_status() {
            return subscribe_status;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getCurrency_code() {
            return currency_code;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public String getSubscribe_status_text() {
            return subscribe_status_text;
        }

        public String getAmount_type() {
            return amount_type;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getSubscribe_status_name() {
            return subscribe_status_name;
        }



        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setFlow_type(String flow_type) {
            this.flow_type = flow_type;
        }

        public void setPayment_channel_id(String payment_channel_id) {
            this.payment_channel_id = payment_channel_id;
        }

        public void setFlow_currency_id(String flow_currency_id) {
            this.flow_currency_id = flow_currency_id;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setRegister_email(String register_email) {
            this.register_email = register_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public void setSubscribe_status(String subscribe_status) {
            this.subscribe_status = subscribe_status;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setCurrency_code(String currency_code) {
            this.currency_code = currency_code;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public void setSubscribe_status_text(String subscribe_status_text) {
            this.subscribe_status_text = subscribe_status_text;
        }

        public void setAmount_type(String amount_type) {
            this.amount_type = amount_type;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public void setSubscribe_status_name(String subscribe_status_name) {
            this.subscribe_status_name = subscribe_status_name;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes while amount is not, so a null amount
            // prints as amount=null and a null string prints as 'null'.
            return "OrderInfoBean{" +
                    "id='" + id + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", sku_id='" + sku_id + '\'' +
                    ", sku_name='" + sku_name + '\'' +
                    ", flow_type='" + flow_type + '\'' +
                    ", payment_channel_id='" + payment_channel_id + '\'' +
                    ", flow_currency_id='" + flow_currency_id + '\'' +
                    ", amount=" + amount +
                    ", created_at='" + created_at + '\'' +
                    ", order_no='" + order_no + '\'' +
                    ", register_email='" + register_email + '\'' +
                    ", user_email='" + user_email + '\'' +
                    ", subscribe_status='" + subscribe_status + '\'' +
                    ", coupon_amount='" + coupon_amount + '\'' +
                    ", currency_code='" + currency_code + '\'' +
                    ", order_status_text='" + order_status_text + '\'' +
                    ", subscribe_status_text='" + subscribe_status_text + '\'' +
                    ", amount_type='" + amount_type + '\'' +
                    ", discount_amount='" + discount_amount + '\'' +
                    ", subscribe_status_name='" + subscribe_status_name + '\'' +
                    '}';
        }
    }
}
