/*
 * Holds one user's profile and membership data as string fields, with a nested Permission that
 * carries subscription details. isVip reads vip_type_of_product, and Permission.isSubscribe reads
 * automatically_subscribe. Both compare against fixed string codes with the constant on the left,
 * so a null or unknown value gives false instead of an exception. The fields can be reached
 * directly or through the getters and setters, and both routes touch the same state. toString
 * joins every field and uses the nested object's own toString for permission.
 */
package com.ellerix.vpncore.bean;

import androidx.annotation.NonNull;

public class UserInfoBean {
    /**
     * Every field is a String, including IDs, flags and times, so callers must parse any numbers
     * or dates themselves.
     */
    public String id;
    public String uuid;
    public String email;
    public String brand_id;
    public String last_name;
    public String first_name;
    public String gender;
    public String birthday;
    public String country_code;
    public String address;
    public String create_time;
    /**
     * vip_type is only stored and printed; isVip looks at vip_type_of_product, not at this field.
     */
    public String vip_type;
    public String gender_value;
    public String birthday_value;
    public String country_value;
    public String vip_type_of_product;
    /**
     * Kept as a raw string; no method in this class interprets it.
     */
    public String is_free;
    /**
     * May be null, for example after the no-arg constructor; toString then prints permission=null
     * instead of calling Permission.toString.
     */
    public Permission permission;

    /**
     * 通过 vip_type_of_product 判断用户是否开通会员，值为 "2" 时视为会员
     */
    public boolean isVip() {
        // Calling equals on the literal makes a null field return false. So "2" gives true, while
        // "1", "02" or null give false.
        return "2".equals(vip_type_of_product);
    }


    /**
     * Leaves every field null, so isVip is false and getPermission returns null until the fields
     * are set.
     */
    public UserInfoBean() {
    }

    @NonNull
    @Override
    public String toString() {
        // String concatenation turns null into the text "null", so a fresh bean prints id='null'
        // and so on without throwing.
        return "UserInfoBean{" +
                "id='" + id + '\'' +
                ", uuid='" + uuid + '\'' +
                ", email='" + email + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", last_name='" + last_name + '\'' +
                ", first_name='" + first_name + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", country_code='" + country_code + '\'' +
                ", address='" + address + '\'' +
                ", create_time='" + create_time + '\'' +
                ", vip_type='" + vip_type + '\'' +
                ", gender_value='" + gender_value + '\'' +
                ", birthday_value='" + birthday_value + '\'' +
                ", country_value='" + country_value + '\'' +
                ", vip_type_of_product='" + vip_type_of_product + '\'' +
                ", is_free='" + is_free + '\'' +
                ", permission=" + permission +
                '}';
    }

    /**
     * Assigns each argument to the field of the same name. All parameters except the last are
     * Strings, so two swapped arguments still compile and are stored silently in the wrong fields.
     */
    public UserInfoBean(String id, String uuid, String email, String brand_id, String last_name, String first_name, String gender, String birthday, String country_code, String address, String create_time, String vip_type, String gender_value, String birthday_value, String country_value, String vip_type_of_product, String is_free, Permission permission) {
        this.id = id;
        this.uuid = uuid;
        this.email = email;
        this.brand_id = brand_id;
        this.last_name = last_name;
        this.first_name = first_name;
        this.gender = gender;
        this.birthday = birthday;
        this.country_code = country_code;
        this.address = address;
        this.create_time = create_time;
        this.vip_type = vip_type;
        this.gender_value = gender_value;
        this.birthday_value = birthday_value;
        this.country_value = country_value;
        this.vip_type_of_product = vip_type_of_product;
        this.is_free = is_free;
        this.permission = permission;
    }

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getEmail() {
        return email;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getVip_type() {
        return vip_type;
    }

    public String getGender_value() {
        return gender_value;
    }

    public String getBirthday_value() {
        return birthday_value;
    }

    public String getCountry_value() {
        return country_value;
    }

    public String getVip_type_of_product() {
        return vip_type_of_product;
    }

    public String getIs_free() {
        return is_free;
    }

    /**
     * Returns the same Permission object this bean holds, so changes made through it show up in
     * this bean as well.
     */
    public Permission getPermission() {
        return permission;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public void setGender_value(String gender_value) {
        this.gender_value = gender_value;
    }

    public void setBirthday_value(String birthday_value) {
        this.birthday_value = birthday_value;
    }

    public void setCountry_value(String country_value) {
        this.country_value = country_value;
    }

    public void setVip_type_of_product(String vip_type_of_product) {
        this.vip_type_of_product = vip_type_of_product;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    /**
     * Subscription details attached to a user; all fields except automatically_subscribe are
     * private and reached through accessors.
     */
    public static class Permission {
        private String permission_id;
        private String failure_time;
        private String failure_time_text;
        private String pay_channel;
        private String buy_url;
        private String sku_id;
        private String permission_composite_status;
        /**
         * Unlike the other fields, this one is public, and isSubscribe reads it directly.
         */
        public String automatically_subscribe;

        /**
         * Compares against the literals, so null or any other value, for example "0" or "3",
         * returns false.
         */
        public boolean isSubscribe() {
            //1、2 表示已开通自动订阅
            return "1".equals(automatically_subscribe) || "2".equals(automatically_subscribe);
        }

        @NonNull
        @Override
        public String toString() {
            // Each field is wrapped in quotes, so a null field shows as 'null' and an empty one as
            // ''.
            return "Permission{" +
                    "permission_id='" + permission_id + '\'' +
                    ", failure_time='" + failure_time + '\'' +
                    ", failure_time_text='" + failure_time_text + '\'' +
                    ", pay_channel='" + pay_channel + '\'' +
                    ", buy_url='" + buy_url + '\'' +
                    ", sku_id='" + sku_id + '\'' +
                    ", permission_composite_status='" + permission_composite_status + '\'' +
                    ", automatically_subscribe='" + automatically_subscribe + '\'' +
                    '}';
        }

        public String getPermission_id() {
            return permission_id;
        }

        public String getFailure_time() {
            // Returns the raw string; it is not parsed into a time here.
            return failure_time;
        }

        public String getFailure_time_text() {
            return failure_time_text;
        }

        public String getPay_channel() {
            return pay_channel;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getPermission_composite_status() {
            return permission_composite_status;
        }

        public String getAutomatically_subscribe() {
            return automatically_subscribe;
        }

        public void setPermission_id(String permission_id) {
            // Stores the value as given, with no check for null or format.
            this.permission_id = permission_id;
        }

        public void setFailure_time(String failure_time) {
            this.failure_time = failure_time;
        }

        public void setFailure_time_text(String failure_time_text) {
            this.failure_time_text = failure_time_text;
        }

        public void setPay_channel(String pay_channel) {
            this.pay_channel = pay_channel;
        }

        public void setBuy_url(String buy_url) {
            this.buy_url = buy_url;
        }

        public void setPermission_composite_status(String permission_composite_status) {
            // Accepts any string; isSubscribe does not depend on this field.
            this.permission_composite_status = permission_composite_status;
        }
    }
}
