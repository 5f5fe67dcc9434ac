/*
 * Holds a user's email, token and other account strings as bare public fields.
 */
package com.brisator.vpn.bean;

public class UserBean {

    public String email;
    public String token;
    public String member_id;
    public String icart_url;
    public String account_url;
    public String sources_brand_id;//子渠道标识id
}
