package com.brisator.vpn;

public final class R$xml {
    /**
     * 0x7F140000 is xml type 0x14, entry 0. network_security_config below is entry 3.
     */
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int network_security_config = 2132017155;
}
