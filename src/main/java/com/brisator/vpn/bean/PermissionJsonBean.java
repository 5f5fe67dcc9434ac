/*
 * Pairs a permission id with a permission detail id as two public strings.
 */
package com.brisator.vpn.bean;

public class PermissionJsonBean {
    public String permissions_detail_id;
    public String permissions_id;
}
