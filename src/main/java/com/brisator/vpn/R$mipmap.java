package com.brisator.vpn;

public final class R$mipmap {
    /**
     * 0x7F0E0000 is mipmap type 0x0E, entry 0, the first mipmap entry.
     */
    public static final int bg_home = 2131623936;
    public static final int ic_launcher = 2131623937;
    public static final int ic_launcher_round = 2131623938;
    public static final int ic_title_logo = 2131623939;
}
