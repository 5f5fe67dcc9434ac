/*
 * Wraps a single nullable Boolean flag whose shape follows the one-key object in the class
 * comment; toString prints it for logging.
 */
package com.brisator.vpn.bean;

public class InChineseMainland {
    //{“isInChineseMainland”:false}

    public InChineseMainland(Boolean isInChineseMainland) {
        this.isInChineseMainland = isInChineseMainland;
    }

    /**
     * A boxed Boolean, so it is null after the no-argument constructor and getInChineseMainland
     * can return null rather than false.
     */
    private Boolean isInChineseMainland;

    public Boolean getInChineseMainland() {
        return isInChineseMainland;
    }

    public void setInChineseMainland(Boolean inChineseMainland) {
        isInChineseMainland = inChineseMainland;
    }

    @Override
    public String toString() {
        return "InChineseMainland{" +
                "isInChineseMainland=" + isInChineseMainland +
                '}';
    }

    public InChineseMainland() {
    }
}
