/*
 * Holds the values of a created order: amount, channel code, currency, order number, order type
 * and redirect URL. Each value is read and written through a getter or setter with no validation.
 */
package com.brisator.vpn.bean;

public class CreateOrderBean {


    /**
     * amount is kept as a String, so its number format is whatever the setter received.
     */
    private String amount;
    private String channel_code;
    private String currency;
    private String order_no;
    /**
     * order_type is a boxed Integer, so it can be null, and unboxing it to int without a check
     * throws.
     */
    private Integer order_type;
    private String redirect_url;

    public String getAmount() {
        return amount;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOrder_no() {
        return order_no;
    }
    public Integer getOrder_type() {
        return order_type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel_code( String channel_code) {
        this.channel_code = channel_code;
    }

    public void setCurrency( String currency) {
        this.currency = currency;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
