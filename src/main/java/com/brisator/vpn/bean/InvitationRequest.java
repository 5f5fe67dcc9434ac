/*
 * Pairs a product id with a uuid and an optional count; the two constructors differ only in
 * whether count is set.
 */
package com.brisator.vpn.bean;

public class InvitationRequest {
    private Integer productId;

    private String uuid;

    /**
     * count is public while the other fields are private, and it stays null when the two-argument
     * constructor is used.
     */
    public Integer count;

    public InvitationRequest(Integer productId,String uuid,Integer count) {
        this.productId = productId;
        this.uuid = uuid;
        this.count=count;
    }

    @Override
    public String toString() {
        // count is not printed, so log lines show only productId and uuid.
        return "InvitationRequest{" +
                "productId=" + productId +
                ", uuid='" + uuid + '\'' +
                '}';
    }

public InvitationRequest(Integer productId,String uuid) {
        this.productId = productId;
        this.uuid = uuid;
    }


    public Integer getCount() {
        return count;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getUuid() {
        return uuid;
    }
    public void setCount(Integer count) {
        this.count = count;
    }
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }



}
