package com.brisator.vpn;

/**
 * View IDs for this app package. Each value packs three fields as 0xPPTTEEEE: the package byte
 * 0x7F, a resource type byte, and a 16-bit entry index within that type. Every value in this class
 * has type byte 0x09. The numbers must match the entries in the packaged resource table. A changed
 * or made-up value makes findViewById and similar lookups miss the view or return a different one.
 */
public final class R$id {
    /**
     * For example, 2131296326 is 0x7F090046: package 0x7F, type 0x09, entry 0x46 (70). These are
     * static final int constants, so Java copies each value into every class that reads it.
     * Editing a number here does not reach classes already built against the old value.
     */
    public static final int adView = 2131296326;
    /**
     * IDs rise in the same order as the names, but they are not consecutive. From 2131296326 to
     * 2131296334 eight entries are skipped, so never derive one ID by adding an offset to another.
     */
    public static final int all_copy = 2131296334;
    public static final int black = 2131296353;
    public static final int bnvDashboard = 2131296355;
    public static final int body = 2131296356;
    public static final int bold = 2131296357;
    public static final int bt_send = 2131296368;
    public static final int btn_check_update = 2131296369;
    public static final int btn_login = 2131296370;
    public static final int btn_speed = 2131296371;
    public static final int btn_sub = 2131296372;
    public static final int btn_update = 2131296373;
    public static final int et_code = 2131296463;
    public static final int et_email = 2131296464;
    public static final int et_invitation_code = 2131296465;
    public static final int et_name_first = 2131296466;
    public static final int et_name_last = 2131296467;
    public static final int et_pwd = 2131296468;
    public static final int et_pwd_confirm = 2131296469;
    public static final int et_search = 2131296470;
    public static final int group_sign_in = 2131296498;
    public static final int group_sign_up = 2131296499;
    public static final int help = 2131296505;
    public static final int help_line_1 = 2131296506;
    public static final int help_line_2 = 2131296507;
    public static final int inter = 2131296523;
    public static final int item_searchview = 2131296527;
    public static final int iv_ad_free_and_pure = 2131296529;
    public static final int iv_add = 2131296530;
    public static final int iv_arrow = 2131296531;
    /**
     * iv_arrow_0 through iv_arrow_5 are 2131296532 to 2131296537 in a row here. Still, refer to
     * each one by its own constant, not by arithmetic on the first.
     */
    public static final int iv_arrow_0 = 2131296532;
    public static final int iv_arrow_1 = 2131296533;
    public static final int iv_arrow_2 = 2131296534;
    public static final int iv_arrow_3 = 2131296535;
    public static final int iv_arrow_4 = 2131296536;
    public static final int iv_arrow_5 = 2131296537;
    public static final int iv_arrow_pc = 2131296538;
    public static final int iv_back = 2131296539;
    public static final int iv_back_top = 2131296540;
    public static final int iv_bg = 2131296541;
    public static final int iv_bg_tip = 2131296542;
    public static final int iv_buy = 2131296543;
    public static final int iv_choose = 2131296544;
    public static final int iv_clock = 2131296545;
    public static final int iv_close = 2131296546;
    public static final int iv_connect_state = 2131296547;
    public static final int iv_connect_state_2 = 2131296548;
    public static final int iv_country = 2131296549;
    public static final int iv_cross_platform = 2131296550;
    public static final int iv_delay = 2131296551;
    public static final int iv_delete = 2131296552;
    public static final int iv_download = 2131296553;
    public static final int iv_empty = 2131296554;
    public static final int iv_exclamation = 2131296555;
    public static final int iv_gift = 2131296556;
    public static final int iv_head = 2131296557;
    public static final int iv_help_status = 2131296558;
    public static final int iv_icon = 2131296559;
    public static final int iv_ing = 2131296560;
    public static final int iv_line_vip = 2131296561;
    public static final int iv_log_out = 2131296562;
    public static final int iv_logo = 2131296563;
    public static final int iv_no_ads = 2131296564;
    public static final int iv_refresh = 2131296565;
    public static final int iv_select_state = 2131296566;
    public static final int iv_server = 2131296567;
    public static final int iv_share = 2131296568;
    public static final int iv_small_connect_state = 2131296569;
    public static final int iv_speeds_up = 2131296570;
    public static final int iv_state = 2131296571;
    public static final int iv_title = 2131296572;
    public static final int iv_top_bg = 2131296573;
    public static final int iv_trial = 2131296574;
    public static final int iv_unlimited_data = 2131296575;
    public static final int iv_upload = 2131296576;
    public static final int iv_vip2 = 2131296577;
    public static final int lay = 2131296581;
    public static final int layEmpty = 2131296582;
    public static final int layTitle = 2131296583;
    public static final int line_1 = 2131296591;
    public static final int lottie_loading = 2131296597;
    public static final int ly_add_time = 2131296598;
    public static final int ly_card = 2131296599;
    public static final int ly_choose_node = 2131296600;
    public static final int ly_edit = 2131296601;
    public static final int ly_fun = 2131296602;
    public static final int ly_info = 2131296603;
    public static final int ly_item = 2131296604;
    public static final int ly_share_and_enter = 2131296605;
    public static final int ly_speed = 2131296606;
    public static final int ly_sub = 2131296607;
    public static final int nav_host_fragment = 2131296682;
    public static final int navigation_homepage = 2131296691;
    public static final int navigation_mine = 2131296692;
    public static final int progressBar = 2131296729;
    public static final int recycleView = 2131296736;
    public static final int rv_forecast = 2131296746;
    public static final int rv_list = 2131296747;
    public static final int rv_node = 2131296748;
    public static final int rv_product = 2131296749;
    public static final int scroll = 2131296755;
    /**
     * searview, sv_search and item_searchview are three distinct IDs. Each matches only the view
     * declared with that exact name.
     */
    public static final int searview = 2131296770;
    public static final int select = 2131296771;
    /**
     * subLayout1 (2131296811) and sub_layout_1 (2131296812) are separate IDs. Names that differ
     * only in case or underscores do not alias, so the wrong one finds another view or none.
     */
    public static final int subLayout1 = 2131296811;
    public static final int sub_layout_1 = 2131296812;
    public static final int sv_search = 2131296816;
    public static final int sw_select = 2131296817;
    public static final int test_version = 2131296836;
    public static final int test_version_2 = 2131296837;
    public static final int toolbar = 2131296860;
    public static final int tv_about = 2131296872;
    public static final int tv_accumulated = 2131296873;
    public static final int tv_actual_price = 2131296874;
    public static final int tv_ad_free_and_pure = 2131296875;
    public static final int tv_agree = 2131296876;
    public static final int tv_all_server = 2131296877;
    public static final int tv_appname = 2131296878;
    public static final int tv_auto = 2131296879;
    public static final int tv_auto_renew = 2131296880;
    public static final int tv_buy = 2131296881;
    public static final int tv_cancel = 2131296882;
    public static final int tv_cancel_renewal = 2131296883;
    public static final int tv_code_tip = 2131296884;
    public static final int tv_confirm = 2131296885;
    public static final int tv_confirm_tip = 2131296886;
    public static final int tv_congratulation = 2131296887;
    public static final int tv_connect_state = 2131296888;
    public static final int tv_connect_state_2 = 2131296889;
    public static final int tv_content = 2131296890;
    public static final int tv_content_1 = 2131296891;
    public static final int tv_content_2 = 2131296892;
    public static final int tv_content_3 = 2131296893;
    public static final int tv_copy = 2131296894;
    public static final int tv_country = 2131296895;
    public static final int tv_country_name = 2131296896;
    public static final int tv_cross_platform = 2131296897;
    public static final int tv_date = 2131296898;
    public static final int tv_delay = 2131296899;
    public static final int tv_delete_account = 2131296900;
    public static final int tv_discount = 2131296901;
    public static final int tv_download = 2131296902;
    public static final int tv_download_tip = 2131296903;
    public static final int tv_download_unit = 2131296904;
    public static final int tv_email = 2131296905;
    public static final int tv_email_tip = 2131296906;
    public static final int tv_email_title = 2131296907;
    public static final int tv_enter_tip = 2131296908;
    public static final int tv_enter_tip_2 = 2131296909;
    public static final int tv_enter_tip_3 = 2131296910;
    public static final int tv_exit = 2131296911;
    public static final int tv_firstname = 2131296912;
    public static final int tv_firstname_tip = 2131296913;
    public static final int tv_firstname_title = 2131296914;
    public static final int tv_forgot_pwd = 2131296915;
    public static final int tv_get = 2131296916;
    public static final int tv_guide = 2131296917;
    public static final int tv_guide_content = 2131296918;
    public static final int tv_guide_content_1 = 2131296919;
    public static final int tv_guide_content_2 = 2131296920;
    public static final int tv_guide_content_3 = 2131296921;
    public static final int tv_guide_content_4 = 2131296922;
    public static final int tv_guide_content_5 = 2131296923;
    public static final int tv_guide_content_6 = 2131296924;
    public static final int tv_help = 2131296925;
    public static final int tv_info = 2131296926;
    public static final int tv_invitation_info = 2131296927;
    public static final int tv_lastname = 2131296928;
    public static final int tv_lastname_tip = 2131296929;
    public static final int tv_lastname_title = 2131296930;
    public static final int tv_logout = 2131296931;
    public static final int tv_member = 2131296932;
    public static final int tv_more = 2131296933;
    public static final int tv_name = 2131296934;
    public static final int tv_news = 2131296935;
    public static final int tv_next = 2131296936;
    public static final int tv_no = 2131296937;
    public static final int tv_no_ads = 2131296938;
    public static final int tv_no_content = 2131296939;
    public static final int tv_note = 2131296940;
    public static final int tv_ok = 2131296941;
    public static final int tv_order = 2131296942;
    public static final int tv_ordinary = 2131296943;
    public static final int tv_page_name = 2131296944;
    public static final int tv_pc = 2131296945;
    public static final int tv_people = 2131296946;
    public static final int tv_people_num = 2131296947;
    public static final int tv_plan_name = 2131296948;
    public static final int tv_policy_tip = 2131296949;
    public static final int tv_price = 2131296950;
    public static final int tv_privacy_policy = 2131296951;
    public static final int tv_privacy_policy_and_terms = 2131296952;
    public static final int tv_pwd_confirm_tip = 2131296953;
    public static final int tv_pwd_tip = 2131296954;
    public static final int tv_server = 2131296955;
    public static final int tv_share = 2131296956;
    public static final int tv_share_tip = 2131296957;
    public static final int tv_share_tip_2 = 2131296958;
    public static final int tv_sku = 2131296959;
    public static final int tv_sku_title = 2131296960;
    public static final int tv_speeds_up = 2131296961;
    public static final int tv_status = 2131296962;
    public static final int tv_subscribe = 2131296963;
    public static final int tv_successful_tip = 2131296964;
    public static final int tv_terms_of_use = 2131296965;
    public static final int tv_time = 2131296966;
    public static final int tv_time_desc = 2131296967;
    public static final int tv_time_num = 2131296968;
    public static final int tv_tip = 2131296969;
    /**
     * tv_tip1 (2131296970) and tv_tip_1 (2131296971) are likewise different IDs, not spellings of
     * one view.
     */
    public static final int tv_tip1 = 2131296970;
    public static final int tv_tip_1 = 2131296971;
    public static final int tv_tip_2 = 2131296972;
    public static final int tv_tip_3 = 2131296973;
    public static final int tv_tip_download = 2131296974;
    public static final int tv_tip_end = 2131296975;
    public static final int tv_tip_enter = 2131296976;
    public static final int tv_tip_share_code = 2131296977;
    public static final int tv_title = 2131296978;
    public static final int tv_title_2 = 2131296979;
    public static final int tv_title_3 = 2131296980;
    public static final int tv_to_login = 2131296981;
    public static final int tv_to_sign_in = 2131296982;
    public static final int tv_to_sign_up = 2131296983;
    public static final int tv_unlimited_data = 2131296984;
    public static final int tv_upload = 2131296985;
    public static final int tv_upload_tip = 2131296986;
    public static final int tv_upload_unit = 2131296987;
    public static final int tv_version = 2131296988;
    public static final int tv_view_benefits = 2131296989;
    public static final int tv_vip = 2131296990;
    public static final int tv_virtual_price = 2131296991;
    public static final int v_discount = 2131296999;
    public static final int v_enter_bg = 2131297000;
    public static final int v_help = 2131297001;
    public static final int v_help1 = 2131297002;
    public static final int v_help_bottom = 2131297003;
    public static final int v_help_line = 2131297004;
    public static final int v_help_tip = 2131297005;
    public static final int v_help_top = 2131297006;
    public static final int v_line = 2131297007;
    public static final int v_line_1 = 2131297008;
    public static final int v_line_2 = 2131297009;
    public static final int v_line_3 = 2131297010;
    public static final int v_share_bg = 2131297011;
    public static final int v_show = 2131297012;
    /**
     * This is the highest view ID shown. 2131297022 is 0x7F0902FE, entry 766, well inside the 0 to
     * 65535 entry range of type 0x09.
     */
    public static final int webView = 2131297022;
}
