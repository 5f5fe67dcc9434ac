/*
 * Pairs a reward count with an invited count. With the empty constructor, both counts stay null
 * until they are set.
 */
package com.brisator.vpn.bean;

public class RewardCountInfo {

    /**
     * Boxed Integers, so the getters may return null; the two counts are independent, and nothing
     * here ties one to the other.
     */
    private Integer rewardCount;
    private Integer invitedCount;

    public RewardCountInfo(Integer rewardCount,Integer invitedCount){
        this.rewardCount = rewardCount;
        this.invitedCount = invitedCount;
    }

    public RewardCountInfo(){}

    public Integer getInvitedCount() {
        return invitedCount;
    }

    public Integer getRewardCount() {
        return rewardCount;
    }

    public void setInvitedCount(Integer invitedCount) {
        this.invitedCount = invitedCount;
    }

    public void setRewardCount(Integer rewardCount) {
        this.rewardCount = rewardCount;
    }


    @Override
    public String toString() {
        // Prints both counts, showing null for any count that was never set.
        return "RewardCountInfo{" +
                "rewardCount=" + rewardCount +
                ", invitedCount=" + invitedCount +
                '}';
    }
}
