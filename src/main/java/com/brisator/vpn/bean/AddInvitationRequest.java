/*
 * Holds an invitation code together with a uuid as a request object; the fields are public and
 * also have getters and setters, so both access paths read and write the same values.
 */
package com.brisator.vpn.bean;

public class AddInvitationRequest {
    public String invitationCode;

    public String uuid;

    /**
     * The no-argument constructor leaves both fields null until the setters run.
     */
    public AddInvitationRequest(){}
    public AddInvitationRequest(String invitationCode, String uuid) {
        this.invitationCode = invitationCode;
        this.uuid = uuid;

    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
