/*
 * Carries a single address string, which toString includes in its output.
 */
package com.brisator.vpn.bean;

/**
 * The self config answer: the address the proxy core fetches the node configuration from.
 */
public class GetConfigBean {
    public String address;

    @Override
    public String toString() {
        return "GetConfigBean{address='" + address + "'}";
    }
}
