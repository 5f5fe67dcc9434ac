package com.brisator.vpn;

public final class R$integer {
    /**
     * 0x7F0A0035 is integer type 0x0A, entry 53. Read the number through Resources.getInteger.
     */
    public static final int release_code = 2131361845;
}
