package com.brisator.vpn;

public final class R$menu {
    /**
     * 0x7F0D0000 is menu type 0x0D, entry 0, the first menu entry.
     */
    public static final int bottom_navigation_menu = 2131558400;
    public static final int my_menu = 2131558401;
}
