package com.brisator.vpn;

public final class R$raw {
    /**
     * 0x7F100001 is raw type 0x10, entry 1. Open it with Resources.openRawResource.
     */
    public static final int keep = 2131755009;
}
