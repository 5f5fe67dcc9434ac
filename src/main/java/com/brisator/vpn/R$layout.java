package com.brisator.vpn;

/**
 * Layout IDs, with type byte 0x0C for every value. They are passed to setContentView or
 * LayoutInflater.inflate. A value missing from the packaged table throws
 * Resources.NotFoundException on inflation.
 */
public final class R$layout {
    /**
     * 2131492892 is 0x7F0C001C: type 0x0C, entry 28.
     */
    public static final int activity_about = 2131492892;
    public static final int activity_buy_product = 2131492893;
    public static final int activity_enter_share_id = 2131492895;
    public static final int activity_forget_psw = 2131492896;
    public static final int activity_guide = 2131492897;
    public static final int activity_help = 2131492898;
    public static final int activity_information = 2131492899;
    public static final int activity_login = 2131492900;
    public static final int activity_main = 2131492901;
    public static final int activity_order = 2131492902;
    public static final int activity_pay_success = 2131492903;
    public static final int activity_select = 2131492904;
    public static final int activity_select_app = 2131492905;
    public static final int activity_select_line = 2131492906;
    public static final int activity_share = 2131492907;
    public static final int activity_splash = 2131492908;
    public static final int activity_web = 2131492909;
    /**
     * IDs jump here from 2131492909 to 2131492929. Neighbouring layouts cannot be reached by
     * incrementing an ID.
     */
    public static final int dialog_congratulation = 2131492929;
    public static final int dialog_delete_confirm = 2131492930;
    public static final int dialog_delete_success = 2131492931;
    public static final int dialog_delete_tip = 2131492932;
    public static final int dialog_forbidden = 2131492933;
    public static final int dialog_has_rights = 2131492934;
    public static final int dialog_invitation = 2131492935;
    public static final int dialog_loading = 2131492936;
    public static final int dialog_log_out = 2131492937;
    public static final int dialog_network_error = 2131492938;
    public static final int dialog_privacy_policy = 2131492939;
    public static final int dialog_send_email_success = 2131492940;
    public static final int dialog_trial_ended = 2131492941;
    public static final int dialog_update = 2131492942;
    public static final int fragment_home_page = 2131492943;
    public static final int fragment_mine = 2131492944;
    public static final int item_app = 2131492945;
    public static final int item_mail_box_name = 2131492946;
    public static final int item_node = 2131492947;
    public static final int item_order = 2131492948;
    public static final int item_product = 2131492949;
    public static final int item_sub_node = 2131492950;
    public static final int view_loading = 2131493034;
}
