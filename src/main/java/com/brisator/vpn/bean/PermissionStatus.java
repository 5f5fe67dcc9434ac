/*
 * Holds two boolean flags in the shape shown in the class comment, with getters, setters and a
 * toString for logging.
 */
package com.brisator.vpn.bean;

public class PermissionStatus {
    //{"permission_status":true,"subscribe_status":true}

    private boolean permission_status;

    /**
     * Both flags are primitive booleans, so an unset value reads as false rather than null.
     */
    private boolean subscribe_status;

    public boolean isPermission_status() {
        return permission_status;
    }

    public boolean isSubscribe_status() {
        return subscribe_status;
    }

    public void setPermission_status(boolean permission_status) {
        this.permission_status = permission_status;
    }

    public void setSubscribe_status(boolean subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    @Override
    public String toString() {
        return "PermissionStatus{" +
                "permission_status=" + permission_status +
                ", subscribe_status=" + subscribe_status +
                '}';
    }
}
