/*
 * Describes a permission together with three lists of child permissions; each child has its own
 * usage counters and a list of purchase options. Status-like values are strings at the top level
 * but ints in ChildPermission, so the helper methods here compare strings against fixed literals.
 * All fields are public and mutable, and the lists may be null.
 */
package com.brisator.vpn.bean;

import java.util.List;

public class PermissionBean {

    public String id;
    public String permissions_name;
    public String failure_time;
    public String failure_time_text;
    public String button_text;
    public String button_type;
    public String buy_url;
    public String product_name;
    public String status;
    public String sku_id;
    public String automatically_subscribe;
    public String pay_channel;
    public String is_unsubscribe;
    /**
     * self_data, alone_data and exclude_data share the ChildPermission type; nothing here merges
     * them or checks them for overlap.
     */
    public List<ChildPermission> self_data;
    public List<ChildPermission> alone_data;
    public List<ChildPermission> exclude_data;


    public static class ChildPermission{

        public String id;
        public String f_sku_id;
        public String permissions_id;
        public String permissions_name;
        public String name;
        public String sku_id;
        public String feature_id;
        /**
         * total_num, use_num and surplus_num are primitive ints, so they default to 0 when unset;
         * no code here keeps surplus_num equal to total_num minus use_num.
         */
        public int total_num;
        public int use_num;
        public String unit;
        public int automatically_subscribe;
        public int status;
        public int surplus_num;
        /**
         * The _text fields sit beside the numeric counters and are not derived from them here.
         */
        public String total_num_text;
        public String surplus_num_text;
        public String button_type;
        public String available_text;
        public String button_text;
        public String pay_channel;
        public String is_unsubscribe;
        public List<BuyInfo> buy_list;

        @Override
        public String toString() {
            return "ChildPermission{" +
                    "id='" + id + '\'' +
                    ", f_sku_id='" + f_sku_id + '\'' +
                    ", permissions_id='" + permissions_id + '\'' +
                    ", permissions_name='" + permissions_name + '\'' +
                    ", name='" + name + '\'' +
                    ", sku_id='" + sku_id + '\'' +
                    ", feature_id='" + feature_id + '\'' +
                    ", total_num=" + total_num +
                    ", use_num=" + use_num +
                    ", unit='" + unit + '\'' +
                    ", automatically_subscribe=" + automatically_subscribe +
                    ", status=" + status +
                    ", surplus_num=" + surplus_num +
                    ", total_num_text='" + total_num_text + '\'' +
                    ", surplus_num_text='" + surplus_num_text + '\'' +
                    ", button_type='" + button_type + '\'' +
                    ", available_text='" + available_text + '\'' +
                    ", button_text='" + button_text + '\'' +
                    ", pay_channel='" + pay_channel + '\'' +
                    ", is_unsubscribe='" + is_unsubscribe + '\'' +
                    ", buy_list=" + buy_list +
                    '}';
        }
    }

    /**
     * One purchase option; actual_price is a primitive double while virtual_price is a String, so
     * the two need different handling before they can be compared.
     */
    public static class BuyInfo{
        public String sku_id;
        public String buy_url;
        public String button_text;
        public String func_name;
        public double actual_price;
        public String virtual_price;
    }

    /**
     * The literal is on the left, so a null field returns false instead of throwing; values such
     * as "01" or " 1" also return false.
     */
    public boolean isSubscribe(){
        return "1".equals(automatically_subscribe);
    }
    public boolean isActive(){
        return "1".equals(status);
    }

    /**
     * Returns true only for the exact string "18"; null returns false.
     */
    public boolean isGooglePay(){
        return "18".equals(pay_channel);
    }

    /**
     * Accepts either "18" or "19", so every value isGooglePay accepts is accepted here too.
     */
    public boolean isGoogleOrApplePay(){
        return "18".equals(pay_channel) || "19".equals(pay_channel);
    }

    @Override
    public String toString() {
        return "PermissionBean{" +
                "id='" + id + '\'' +
                ", permissions_name='" + permissions_name + '\'' +
                ", failure_time='" + failure_time + '\'' +
                ", failure_time_text='" + failure_time_text + '\'' +
                ", button_text='" + button_text + '\'' +
                ", button_type='" + button_type + '\'' +
                ", buy_url='" + buy_url + '\'' +
                ", product_name='" + product_name + '\'' +
                ", status='" + status + '\'' +
                ", sku_id='" + sku_id + '\'' +
                ", automatically_subscribe='" + automatically_subscribe + '\'' +
                ", pay_channel='" + pay_channel + '\'' +
                ", is_unsubscribe='" + is_unsubscribe + '\'' +
                ", self_data=" + self_data +
                ", alone_data=" + alone_data +
                ", exclude_data=" + exclude_data +
                '}';
    }
}
