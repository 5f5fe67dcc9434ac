/*
 * Describes one invitation record: an id, a uuid, the invitation code, a product id, a free-form
 * extension string and two reward counters. All numeric fields are boxed Integers, so any of them
 * may be null when never set. The class has only a no-argument constructor, so every field starts
 * null and is filled through setters. toString prints every field and quotes the string ones.
 */
package com.brisator.vpn.bean;

public class InvitationInfo {
    private Integer id;

    private String uuid;

    /**
     * awardedRewardCount is stored beside rewardCount; nothing here links them or keeps one below
     * the other.
     */
    private Integer awardedRewardCount;

    private String invitationCode;

    private Integer productId;

    /**
     * extension is stored as an opaque string and nothing here parses it.
     */
    private String extension;

    private Integer rewardCount;

    public InvitationInfo() {
    }

    @Override
    public String toString() {
        return "InvitationInfo{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", awardedRewardCount=" + awardedRewardCount +
                ", invitationCode='" + invitationCode + '\'' +
                ", productId=" + productId +
                ", extension='" + extension + '\'' +
                ", rewardCount=" + rewardCount +
                '}';
    }

    public Integer getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getAwardedRewardCount() {
        return awardedRewardCount;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getExtension() {
        return extension;
    }

    public Integer getRewardCount() {
        return rewardCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAwardedRewardCount(Integer awardedRewardCount) {
        this.awardedRewardCount = awardedRewardCount;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setRewardCount(Integer rewardCount) {
        this.rewardCount = rewardCount;
    }


}
