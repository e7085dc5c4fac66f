/*
 * Declares named int constants for string entries of com.eltavo.video; the class has no logic, no
 * state and no methods beyond a private constructor, so code elsewhere only reads its fields.
 * Every field is a public static final int set from a literal, so the Java compiler copies each
 * value into any class that reads it, and a changed number here reaches those classes only after
 * they are recompiled. The 815 values fall in two bands: 46 fields lie between 2131492867 and
 * 2131493008, and the other 769 fill every number from 2131493024 to 2131493792 exactly once.
 * Fields are not listed by value, so lower-band entries sit among upper-band ones, and no two
 * fields share a value.
 */
package com.eltavo.video;

/** There should be one string value per string object. In case of string arrays, there could be one string per array element. */
public final class R$string {
   /**
    * Smallest value in the class. The abc_ fields from here down form one lower-band block whose
    * values are not interleaved with any upper-band number. Because the value is a compile-time
    * constant, it can be used in switch case labels and other constant expressions, where a
    * non-final field could not.
    */
   public static final int abc_action_bar_home_description = 2131492867;

   /**
    * One more than the previous field. The first eight abc_ fields take 2131492867 to 2131492874
    * in listed order, so each can be found from the first by adding its position, counting from
    * zero: 2131492867 + 1 = 2131492868 here.
    */
   public static final int abc_action_bar_up_description = 2131492868;

   public static final int abc_action_menu_overflow_description = 2131492869;

   public static final int abc_action_mode_done = 2131492870;

   /**
    * 2131492871 is the fifth value of the opening run: 2131492867 + 4. Reordering or renaming
    * these fields changes nothing at run time, because any reader already holds the copied number;
    * only the value decides which entry is meant.
    */
   public static final int abc_activity_chooser_view_see_all = 2131492871;

   public static final int abc_activitychooserview_choose_application = 2131492872;

   public static final int abc_capital_off = 2131492873;

   /**
    * Last value of the opening run, 2131492874. The next field jumps to 2131492887, a step of 13,
    * so the twelve numbers from 2131492875 to 2131492886 belong to no field in this class.
    */
   public static final int abc_capital_on = 2131492874;

   /**
    * Starts a second lower-band run that climbs by one through the end of the abc_ fields:
    * 2131492887 to 2131492905, which gives 19 values for the 19 fields from here to
    * abc_toolbar_collapse_description.
    */
   public static final int abc_menu_alt_shortcut_label = 2131492887;

   public static final int abc_menu_ctrl_shortcut_label = 2131492888;

   public static final int abc_menu_delete_shortcut_label = 2131492889;

   public static final int abc_menu_enter_shortcut_label = 2131492890;

   public static final int abc_menu_function_shortcut_label = 2131492891;

   public static final int abc_menu_meta_shortcut_label = 2131492892;

   public static final int abc_menu_shift_shortcut_label = 2131492893;

   public static final int abc_menu_space_shortcut_label = 2131492894;

   public static final int abc_menu_sym_shortcut_label = 2131492895;

   /**
    * 2131492896 sits between the menu shortcut fields above (up to 2131492895) and the search
    * fields below (from 2131492897), so this run has no gaps.
    */
   public static final int abc_prepend_shortcut_label = 2131492896;

   /**
    * The search hint and the five searchview fields after it take the consecutive values
    * 2131492897 to 2131492902.
    */
   public static final int abc_search_hint = 2131492897;

   public static final int abc_searchview_description_clear = 2131492898;

   public static final int abc_searchview_description_query = 2131492899;

   public static final int abc_searchview_description_search = 2131492900;

   public static final int abc_searchview_description_submit = 2131492901;

   public static final int abc_searchview_description_voice = 2131492902;

   public static final int abc_shareactionprovider_share_with = 2131492903;

   public static final int abc_shareactionprovider_share_with_application = 2131492904;

   /**
    * Largest abc_ value, 2131492905. The next field in the listing, a_cache, jumps into the upper
    * band.
    */
   public static final int abc_toolbar_collapse_description = 2131492905;

   /**
    * First upper-band value. The largest lower-band value is 2131493008
    * (status_bar_notification_info_overflow), so the fifteen numbers from 2131493009 to 2131493023
    * belong to no field. From here on each upper-band field is one above the upper-band field
    * listed before it, with lower-band fields skipped over.
    */
   public static final int a_cache = 2131493024;

   public static final int a_delay = 2131493025;

   /**
    * The about_us fields from here to about_us_user take 2131493026 to 2131493036, eleven values
    * for eleven fields.
    */
   public static final int about_us = 2131493026;

   public static final int about_us_app_permissions = 2131493027;

   public static final int about_us_personal_info_list = 2131493028;

   /**
    * The names ending in _xy_url hold the same kind of int as every other field here. The value
    * identifies an entry and is not itself text.
    */
   public static final int about_us_personal_info_list_xy_url = 2131493029;

   public static final int about_us_privacy_statement = 2131493030;

   public static final int about_us_privacy_statement_concise = 2131493031;

   public static final int about_us_qualification_certificate = 2131493032;

   public static final int about_us_qualification_certificate_xy_url = 2131493033;

   public static final int about_us_sdk_list = 2131493034;

   public static final int about_us_sdk_list_xy_url = 2131493035;

   /**
    * Last about_us value, 2131493036. The next field continues at 2131493037 without a break.
    */
   public static final int about_us_user = 2131493036;

   /**
    * The four fields from here to aout_info hold 2131493037 to 2131493040.
    */
   public static final int aenc_init = 2131493037;

   public static final int after_first_frame_decode = 2131493038;

   public static final int androidx_startup = 2131493039;

   public static final int aout_info = 2131493040;

   /**
    * A lower-band value placed inside the upper-band run. The fields around it are aout_info at
    * 2131493040 and app_privilege_xy_url at 2131493041, so the upper numbering passes straight
    * over this entry.
    */
   public static final int app_name = 2131492909;

   /**
    * 2131493041 is aout_info's 2131493040 plus one; the lower-band app_name listed between them
    * does not take a number in this sequence.
    */
   public static final int app_privilege_xy_url = 2131493041;

   /**
    * 2131492910 is app_name's 2131492909 plus one. This pair is one of the few places where two
    * lower-band fields are listed next to each other with adjacent values.
    */
   public static final int appbar_scrolling_view_behavior = 2131492910;

   public static final int audio_codec = 2131493042;

   public static final int basic_info = 2131493043;

   /**
    * Lower band again. basic_info above is 2131493043 and bottomsheet_action_expand_halfway below
    * is 2131493044, so this entry does not break their sequence.
    */
   public static final int bottom_sheet_behavior = 2131492933;

   /**
    * Differs from bottom_sheet_behavior two fields up only by an underscore in its name, and the
    * two hold unrelated numbers (2131493044 against 2131492933). Java treats them as separate
    * identifiers.
    */
   public static final int bottomsheet_action_expand_halfway = 2131493044;

   /**
    * The cache fields from here to cached_total take 2131493045 to 2131493050, in the order
    * listed.
    */
   public static final int cache_buffer_ds_info = 2131493045;

   public static final int cache_enabled = 2131493046;

   public static final int cache_http_connect_ms = 2131493047;

   public static final int cache_total_room = 2131493048;

   public static final int cache_type_info = 2131493049;

   public static final int cached_total = 2131493050;

   /**
    * Lower band, 2131492936. Its lower-band partner character_counter_pattern is 2131492937, even
    * though an upper-band field is listed between them.
    */
   public static final int character_counter_content_description = 2131492936;

   /**
    * Upper band, 2131493051 = cached_total's 2131493050 + 1, although it is listed between two
    * lower-band character_counter fields.
    */
   public static final int character_counter_overflowed_content_description = 2131493051;

   /**
    * 2131492937, one above character_counter_content_description. Adjacent lower-band values do
    * not need to be neighbours in this listing.
    */
   public static final int character_counter_pattern = 2131492937;

   public static final int check_version = 2131493052;

   public static final int chip_text = 2131493053;

   /**
    * The five clear_storage fields from here take 2131493054 to 2131493058.
    */
   public static final int clear_storage = 2131493054;

   public static final int clear_storage_cancel = 2131493055;

   public static final int clear_storage_complete = 2131493056;

   public static final int clear_storage_confirm = 2131493057;

   public static final int clear_storage_title = 2131493058;

   public static final int clear_text_end_icon_content_description = 2131493059;

   public static final int comment = 2131493060;

   public static final int connect_time = 2131493061;

   public static final int copy = 2131493062;

   public static final int current_read_uri = 2131493063;

   public static final int current_state = 2131493064;

   public static final int default_na_value = 2131493065;

   public static final int dns_analyze_time = 2131493066;

   /**
    * The two dpsdk fields hold 2131493067 and 2131493068, one apart, matching their order here.
    */
   public static final int dpsdk_init_fail_text = 2131493067;

   public static final int dpsdk_init_starting_text = 2131493068;

   public static final int dropped_duration = 2131493069;

   public static final int error_icon_content_description = 2131493070;

   public static final int expand_button_title = 2131493071;

   public static final int exposed_dropdown_menu_content_description = 2131493072;

   /**
    * Lower-band pair with fab_transformation_sheet_behavior: 2131492958 and 2131492959.
    * exposed_dropdown_menu_content_description at 2131493072 and feed_back at 2131493073 surround
    * the pair and are still one apart.
    */
   public static final int fab_transformation_scrim_behavior = 2131492958;

   public static final int fab_transformation_sheet_behavior = 2131492959;

   /**
    * The four feed_back fields take 2131493073 to 2131493076. Despite the _tel and _url endings,
    * each is an int identifier.
    */
   public static final int feed_back = 2131493073;

   public static final int feed_back_tel = 2131493074;

   public static final int feed_back_tel_num = 2131493075;

   public static final int feed_back_url = 2131493076;

   public static final int feedback_error = 2131493077;

   public static final int find_stream_info = 2131493078;

   public static final int first_frame_render = 2131493079;

   public static final int first_screen_time = 2131493080;

   public static final int fps = 2131493081;

   /**
    * 2131493082, directly below the first hiad_ value 2131493083, so it sits just before that
    * block numerically as well as in the listing.
    */
   public static final int haid_third_ad_info = 2131493082;

   /**
    * Opens the hiad_ block, which runs from here to hiad_wifi_loaded_already_zh and covers
    * 2131493083 to 2131493225: 143 fields for 143 values, with no lower-band entry inside.
    */
   public static final int hiad_account_list_scope = 2131493083;

   /**
    * Many hiad_ names come in pairs, one plain and one ending in Tv. Each pair takes two
    * consecutive values, here 2131493084 and 2131493085, so the two are separate entries.
    */
   public static final int hiad_adInfoPath = 2131493084;

   public static final int hiad_adInfoPathTv = 2131493085;

   public static final int hiad_ad_label = 2131493086;

   public static final int hiad_ad_label_new = 2131493087;

   /**
    * 2131493088, with its Tv partner at 2131493089. A caller has to pick the field it means; the
    * two numbers are never the same.
    */
   public static final int hiad_adxServer = 2131493088;

   public static final int hiad_adxServerTv = 2131493089;

   public static final int hiad_analyticsServer = 2131493090;

   public static final int hiad_analyticsServerTv = 2131493091;

   public static final int hiad_appDataServer = 2131493092;

   public static final int hiad_appInsListConfigServer = 2131493093;

   public static final int hiad_app_detail_version = 2131493094;

   public static final int hiad_app_installed = 2131493095;

   public static final int hiad_app_open_notification = 2131493096;

   public static final int hiad_app_permission = 2131493097;

   /**
    * The hiad_calender fields from here to hiad_calender_set take the consecutive values
    * 2131493098 to 2131493113, sixteen entries.
    */
   public static final int hiad_calender_add = 2131493098;

   public static final int hiad_calender_already_appoint = 2131493099;

   public static final int hiad_calender_appoint_dialog_message = 2131493100;

   public static final int hiad_calender_appoint_failed = 2131493101;

   public static final int hiad_calender_appoint_success = 2131493102;

   public static final int hiad_calender_cancel_dialog_message = 2131493103;

   public static final int hiad_calender_cancel_failed = 2131493104;

   public static final int hiad_calender_cancel_success = 2131493105;

   public static final int hiad_calender_delete = 2131493106;

   public static final int hiad_calender_description_new = 2131493107;

   public static final int hiad_calender_dialog = 2131493108;

   public static final int hiad_calender_permission_appoint_message = 2131493109;

   public static final int hiad_calender_permission_cancel_message = 2131493110;

   public static final int hiad_calender_permission_description = 2131493111;

   public static final int hiad_calender_permission_dialog = 2131493112;

   public static final int hiad_calender_set = 2131493113;

   public static final int hiad_camera_permission_description = 2131493114;

   /**
    * The four hiad_choices fields hold 2131493115 to 2131493118.
    */
   public static final int hiad_choices_ad_closed = 2131493115;

   public static final int hiad_choices_ad_no_interest = 2131493116;

   public static final int hiad_choices_hide = 2131493117;

   public static final int hiad_choices_whythisad = 2131493118;

   public static final int hiad_click_to_try_again = 2131493119;

   public static final int hiad_configServer = 2131493120;

   public static final int hiad_configServerTv = 2131493121;

   public static final int hiad_confirm_download_app = 2131493122;

   public static final int hiad_consentConfigServer = 2131493123;

   public static final int hiad_consume_data_to_play_video = 2131493124;

   public static final int hiad_consume_data_to_play_video_no_data_size = 2131493125;

   public static final int hiad_consuming_data_to_play_video = 2131493126;

   public static final int hiad_continue_download = 2131493127;

   public static final int hiad_continue_download_new = 2131493128;

   public static final int hiad_continue_to_play = 2131493129;

   public static final int hiad_copy_link = 2131493130;

   public static final int hiad_data_size_prompt = 2131493131;

   public static final int hiad_default_app_name = 2131493132;

   public static final int hiad_default_skip_text = 2131493133;

   public static final int hiad_default_skip_text_time = 2131493134;

   public static final int hiad_detail = 2131493135;

   public static final int hiad_detail_download_now = 2131493136;

   public static final int hiad_device_list_scope = 2131493137;

   /**
    * The twelve hiad_dialog fields from here to hiad_dialog_title_tip take 2131493138 to
    * 2131493149.
    */
   public static final int hiad_dialog_accept = 2131493138;

   public static final int hiad_dialog_allow = 2131493139;

   public static final int hiad_dialog_cancel = 2131493140;

   public static final int hiad_dialog_close = 2131493141;

   public static final int hiad_dialog_continue = 2131493142;

   public static final int hiad_dialog_dismiss = 2131493143;

   public static final int hiad_dialog_install_desc = 2131493144;

   public static final int hiad_dialog_install_source = 2131493145;

   public static final int hiad_dialog_ok = 2131493146;

   public static final int hiad_dialog_open = 2131493147;

   public static final int hiad_dialog_reject = 2131493148;

   public static final int hiad_dialog_title = 2131493149;

   public static final int hiad_dialog_title_tip = 2131493150;

   public static final int hiad_download_app_via_mobile_data = 2131493151;

   /**
    * The hiad_download fields from here to hiad_download_use_mobile_network_zh take 2131493152 to
    * 2131493165, fourteen in all.
    */
   public static final int hiad_download_download = 2131493152;

   public static final int hiad_download_download_with_size = 2131493153;

   public static final int hiad_download_downloading = 2131493154;

   public static final int hiad_download_failed_toast_content = 2131493155;

   public static final int hiad_download_file_corrupted = 2131493156;

   public static final int hiad_download_file_not_exist = 2131493157;

   public static final int hiad_download_install = 2131493158;

   public static final int hiad_download_installing = 2131493159;

   public static final int hiad_download_no_space = 2131493160;

   public static final int hiad_download_open = 2131493161;

   public static final int hiad_download_resume = 2131493162;

   public static final int hiad_download_retry_toast_content = 2131493163;

   public static final int hiad_download_use_mobile_network = 2131493164;

   /**
    * Same name as the field above plus a _zh suffix, at one higher value (2131493165 against
    * 2131493164). The suffix gives a separate identifier, not a variant of the same entry.
    */
   public static final int hiad_download_use_mobile_network_zh = 2131493165;

   public static final int hiad_eventServer = 2131493166;

   public static final int hiad_eventServerTv = 2131493167;

   public static final int hiad_exSplashConfig = 2131493168;

   public static final int hiad_go_to_settings = 2131493169;

   public static final int hiad_installAuthServer = 2131493170;

   public static final int hiad_install_completed = 2131493171;

   public static final int hiad_kitConfigServer = 2131493172;

   public static final int hiad_kitConfigServerTv = 2131493173;

   public static final int hiad_landing_page_open_app = 2131493174;

   public static final int hiad_link_already_copied = 2131493175;

   public static final int hiad_loading_tips = 2131493176;

   public static final int hiad_mobile_download_prompt = 2131493177;

   public static final int hiad_net_error = 2131493178;

   public static final int hiad_network_disconnect_to_try = 2131493179;

   public static final int hiad_network_error = 2131493180;

   public static final int hiad_network_no_available = 2131493181;

   public static final int hiad_no_more_remind = 2131493182;

   public static final int hiad_non_wifi_download_prompt = 2131493183;

   /**
    * Another suffixed pair: 2131493184 for the _zh form, 2131493183 for the plain one just above.
    */
   public static final int hiad_non_wifi_download_prompt_zh = 2131493184;

   public static final int hiad_oaidPath = 2131493185;

   public static final int hiad_oaidPathTv = 2131493186;

   public static final int hiad_oaidServer = 2131493187;

   public static final int hiad_oaidServerTv = 2131493188;

   public static final int hiad_open_in_browser = 2131493189;

   public static final int hiad_page_load_failed = 2131493190;

   public static final int hiad_permissionServer = 2131493191;

   public static final int hiad_permission_camera = 2131493192;

   public static final int hiad_permission_dialog_title = 2131493193;

   public static final int hiad_prepare_download = 2131493194;

   public static final int hiad_prepare_download_title = 2131493195;

   public static final int hiad_prepare_download_zh = 2131493196;

   /**
    * From here to hiad_privacyThirdPathTv the hiad_privacy fields take 2131493197 to 2131493206.
    * Each path or server name has a Tv partner at the next number.
    */
   public static final int hiad_privacyOverseaPath = 2131493197;

   public static final int hiad_privacyOverseaPathTv = 2131493198;

   public static final int hiad_privacyPath = 2131493199;

   public static final int hiad_privacyPathTv = 2131493200;

   public static final int hiad_privacyServer = 2131493201;

   public static final int hiad_privacyServerTv = 2131493202;

   public static final int hiad_privacyServer_host = 2131493203;

   public static final int hiad_privacyServer_hostTv = 2131493204;

   public static final int hiad_privacyThirdPath = 2131493205;

   public static final int hiad_privacyThirdPathTv = 2131493206;

   public static final int hiad_privacy_policy = 2131493207;

   public static final int hiad_refresh = 2131493208;

   public static final int hiad_reminder_app_over_size = 2131493209;

   public static final int hiad_reward_close_dialog_close = 2131493210;

   public static final int hiad_reward_close_dialog_continue = 2131493211;

   public static final int hiad_reward_close_dialog_message = 2131493212;

   public static final int hiad_setting_location_based_ad_new = 2131493213;

   public static final int hiad_splash_pro_desc = 2131493214;

   public static final int hiad_start_ownload_failed_downloading = 2131493215;

   public static final int hiad_statisticsPath = 2131493216;

   public static final int hiad_statisticsPathTv = 2131493217;

   public static final int hiad_statisticsServer = 2131493218;

   /**
    * hiad_str_2 and hiad_str_3 hold 2131493219 and 2131493220. The digits are part of the names
    * and do not relate to the values.
    */
   public static final int hiad_str_2 = 2131493219;

   public static final int hiad_str_3 = 2131493220;

   public static final int hiad_tmsServer = 2131493221;

   public static final int hiad_tmsServerTv = 2131493222;

   public static final int hiad_whether_download = 2131493223;

   public static final int hiad_wifi_loaded_already = 2131493224;

   /**
    * Last hiad_ value, 2131493225. The next upper-band field, host, is 2131493226.
    */
   public static final int hiad_wifi_loaded_already_zh = 2131493225;

   /**
    * Lower band, 2131492964, between the last hiad_ field (2131493225) and host (2131493226).
    */
   public static final int hide_bottom_view_on_scroll_behavior = 2131492964;

   public static final int host = 2131493226;

   public static final int host_info = 2131493227;

   /**
    * Lower band, 2131492967. host_info above is 2131493227 and http_1st_pkt_time below is
    * 2131493228, so the upper run is unbroken around it.
    */
   public static final int hours_ago = 2131492967;

   public static final int http_1st_pkt_time = 2131493228;

   public static final int icon_content_description = 2131493229;

   /**
    * Camel-case name among underscore names. The value 2131493230 follows
    * icon_content_description's 2131493229, and is_playing takes 2131493231.
    */
   public static final int isLiveAdaptive = 2131493230;

   public static final int is_playing = 2131493231;

   public static final int item_view_role_description = 2131493232;

   /**
    * The four jad_ fields take 2131493233 to 2131493236.
    */
   public static final int jad_ad_txt = 2131493233;

   public static final int jad_download_now = 2131493234;

   public static final int jad_logo_txt = 2131493235;

   public static final int jad_sdk_name = 2131493236;

   /**
    * Lower band, 2131492970, between jad_sdk_name at 2131493236 and keywords_ad_checker at
    * 2131493237.
    */
   public static final int just_now = 2131492970;

   public static final int keywords_ad_checker = 2131493237;

   /**
    * Opens the ksad_ block, from here to ksad_watch_next_video, covering 2131493238 to 2131493305:
    * 68 fields, one per value.
    */
   public static final int ksad_ad_default_adDescription_normal = 2131493238;

   public static final int ksad_ad_default_author = 2131493239;

   public static final int ksad_ad_default_username = 2131493240;

   public static final int ksad_ad_default_username_normal = 2131493241;

   public static final int ksad_ad_function_disable = 2131493242;

   public static final int ksad_buy_good = 2131493243;

   public static final int ksad_click_immediate = 2131493244;

   public static final int ksad_click_to_next_video = 2131493245;

   public static final int ksad_data_error_toast = 2131493246;

   public static final int ksad_deep_link_dialog_content = 2131493247;

   public static final int ksad_default_no_more_tip_or_toast_txt = 2131493248;

   public static final int ksad_download_kwai_waiting = 2131493249;

   /**
    * Several ksad_ names end in _format. Like every field here, the constant is an int identifier;
    * it carries no placeholders itself.
    */
   public static final int ksad_draw_ad_force_look_count_down_format = 2131493250;

   public static final int ksad_entry_tab_like_format = 2131493251;

   public static final int ksad_half_page_loading_error_tip = 2131493252;

   public static final int ksad_half_page_loading_no_comment_tip = 2131493253;

   public static final int ksad_half_page_loading_no_related_tip = 2131493254;

   public static final int ksad_has_joined_blacklist = 2131493255;

   public static final int ksad_has_removed_blacklist = 2131493256;

   public static final int ksad_home_banner_installed_format = 2131493257;

   public static final int ksad_home_banner_uninstalled_format = 2131493258;

   public static final int ksad_in_blacklist = 2131493259;

   public static final int ksad_install_tips = 2131493260;

   public static final int ksad_launch_tips = 2131493261;

   public static final int ksad_look_related_button = 2131493262;

   public static final int ksad_look_related_title = 2131493263;

   public static final int ksad_network_dataFlow_tip = 2131493264;

   public static final int ksad_network_error_toast = 2131493265;

   public static final int ksad_news_expand_tip = 2131493266;

   public static final int ksad_news_feed_title = 2131493267;

   public static final int ksad_no_title_common_dialog_negativebtn_title = 2131493268;

   public static final int ksad_no_title_common_dialog_positivebtn_title = 2131493269;

   public static final int ksad_operation_failed_tips = 2131493270;

   public static final int ksad_out_blacklist = 2131493271;

   public static final int ksad_page_load_more_tip = 2131493272;

   public static final int ksad_page_load_no_more_tip = 2131493273;

   /**
    * The eight ksad_page_loading fields from here to ksad_page_loading_no_more_data_error_title
    * take 2131493274 to 2131493280, apart from ksad_page_load_more_tip and
    * ksad_page_load_no_more_tip just above them at 2131493272 and 2131493273.
    */
   public static final int ksad_page_loading_data_error_sub_title = 2131493274;

   public static final int ksad_page_loading_data_error_title = 2131493275;

   public static final int ksad_page_loading_data_limit_error_title = 2131493276;

   public static final int ksad_page_loading_error_retry = 2131493277;

   public static final int ksad_page_loading_network_error_sub_title = 2131493278;

   public static final int ksad_page_loading_network_error_title = 2131493279;

   public static final int ksad_page_loading_no_more_data_error_title = 2131493280;

   public static final int ksad_photo_hot_enter_label_text = 2131493281;

   public static final int ksad_photo_hot_enter_watch_count_format = 2131493282;

   public static final int ksad_photo_hot_scroll_more_hot_label = 2131493283;

   public static final int ksad_progress_panel_text_format = 2131493284;

   /**
    * The four ksad_request_install fields take 2131493285 to 2131493288. Two of their names share
    * the stem but differ in suffix, and each has its own value.
    */
   public static final int ksad_request_install_content = 2131493285;

   public static final int ksad_request_install_nagative = 2131493286;

   public static final int ksad_request_install_positive = 2131493287;

   public static final int ksad_request_install_title = 2131493288;

   public static final int ksad_return_back = 2131493289;

   public static final int ksad_reward_default_tip = 2131493290;

   public static final int ksad_reward_playable_load_error_toast = 2131493291;

   public static final int ksad_reward_success_tip = 2131493292;

   public static final int ksad_shield_relief = 2131493293;

   public static final int ksad_shield_tip = 2131493294;

   public static final int ksad_slide_left_tips = 2131493295;

   public static final int ksad_slide_up_tips = 2131493296;

   public static final int ksad_trend_is_no_valid = 2131493297;

   public static final int ksad_trend_list_item_photo_count_format = 2131493298;

   public static final int ksad_trend_list_panel_title = 2131493299;

   public static final int ksad_trend_title_info_format = 2131493300;

   public static final int ksad_tube_enter_title = 2131493301;

   public static final int ksad_tube_no_more_tip = 2131493302;

   public static final int ksad_tube_recommend_title = 2131493303;

   public static final int ksad_video_no_found = 2131493304;

   public static final int ksad_watch_next_video = 2131493305;

   /**
    * The fields from here to liveVideoTotalBytes take 2131493306 to 2131493333, 28 entries with no
    * lower-band value between them.
    */
   public static final int last_error = 2131493306;

   public static final int liveAEncInit = 2131493307;

   public static final int liveAudioBufLen = 2131493308;

   public static final int liveAudioBufTime = 2131493309;

   public static final int liveAudioTotalBytes = 2131493310;

   public static final int liveBandwidth = 2131493311;

   public static final int liveComment = 2131493312;

   public static final int liveDroppedTotal = 2131493313;

   public static final int liveE2EDelay = 2131493314;

   /**
    * The twelve liveFirstScreenTime fields from here to liveFirstScreenTimeWaitForPlay take the
    * consecutive values 2131493315 to 2131493326.
    */
   public static final int liveFirstScreenTimeCodecOpen = 2131493315;

   public static final int liveFirstScreenTimeDecode = 2131493316;

   public static final int liveFirstScreenTimeDnsAnalyze = 2131493317;

   public static final int liveFirstScreenTimeDroppedDuration = 2131493318;

   public static final int liveFirstScreenTimeHttpConnect = 2131493319;

   public static final int liveFirstScreenTimeInputOpen = 2131493320;

   public static final int liveFirstScreenTimePktRecv = 2131493321;

   public static final int liveFirstScreenTimePreDecode = 2131493322;

   public static final int liveFirstScreenTimeRender = 2131493323;

   public static final int liveFirstScreenTimeStreamFind = 2131493324;

   public static final int liveFirstScreenTimeTotal = 2131493325;

   public static final int liveFirstScreenTimeWaitForPlay = 2131493326;

   public static final int liveHostInfo = 2131493327;

   public static final int livePlayingBitrate = 2131493328;

   public static final int liveVEncDynamic = 2131493329;

   public static final int liveVEncInit = 2131493330;

   public static final int liveVideoBufLen = 2131493331;

   public static final int liveVideoBufTime = 2131493332;

   public static final int liveVideoTotalBytes = 2131493333;

   /**
    * The underscore forms live_attention_page and live_main_page come after the camel-case live
    * fields, at 2131493334 and 2131493335.
    */
   public static final int live_attention_page = 2131493334;

   public static final int live_main_page = 2131493335;

   /**
    * Opens the m3_ block, 25 fields from 2131493336 to 2131493360 that end at
    * m3_sys_typescale_title_small_font.
    */
   public static final int m3_ref_typeface_brand_display_regular = 2131493336;

   public static final int m3_ref_typeface_brand_medium = 2131493337;

   public static final int m3_ref_typeface_brand_regular = 2131493338;

   public static final int m3_ref_typeface_plain_medium = 2131493339;

   public static final int m3_ref_typeface_plain_regular = 2131493340;

   /**
    * The five m3_sys_motion_easing fields hold 2131493341 to 2131493345. Five
    * material_motion_easing fields with the same suffixes hold 2131493367 to 2131493371, so
    * matching suffixes never mean matching values.
    */
   public static final int m3_sys_motion_easing_accelerated = 2131493341;

   public static final int m3_sys_motion_easing_decelerated = 2131493342;

   public static final int m3_sys_motion_easing_emphasized = 2131493343;

   public static final int m3_sys_motion_easing_linear = 2131493344;

   public static final int m3_sys_motion_easing_standard = 2131493345;

   /**
    * The fifteen m3_sys_typescale fields from here take 2131493346 to 2131493360, three size
    * variants for each of five groups.
    */
   public static final int m3_sys_typescale_body_large_font = 2131493346;

   public static final int m3_sys_typescale_body_medium_font = 2131493347;

   public static final int m3_sys_typescale_body_small_font = 2131493348;

   public static final int m3_sys_typescale_display_large_font = 2131493349;

   public static final int m3_sys_typescale_display_medium_font = 2131493350;

   public static final int m3_sys_typescale_display_small_font = 2131493351;

   public static final int m3_sys_typescale_headline_large_font = 2131493352;

   public static final int m3_sys_typescale_headline_medium_font = 2131493353;

   public static final int m3_sys_typescale_headline_small_font = 2131493354;

   public static final int m3_sys_typescale_label_large_font = 2131493355;

   public static final int m3_sys_typescale_label_medium_font = 2131493356;

   public static final int m3_sys_typescale_label_small_font = 2131493357;

   public static final int m3_sys_typescale_title_large_font = 2131493358;

   public static final int m3_sys_typescale_title_medium_font = 2131493359;

   public static final int m3_sys_typescale_title_small_font = 2131493360;

   /**
    * Opens the material_ block: twenty fields from 2131493361 to 2131493380, ending at
    * material_timepicker_text_input_mode_description.
    */
   public static final int material_clock_display_divider = 2131493361;

   public static final int material_clock_toggle_content_description = 2131493362;

   public static final int material_hour_selection = 2131493363;

   public static final int material_hour_suffix = 2131493364;

   public static final int material_minute_selection = 2131493365;

   public static final int material_minute_suffix = 2131493366;

   public static final int material_motion_easing_accelerated = 2131493367;

   public static final int material_motion_easing_decelerated = 2131493368;

   public static final int material_motion_easing_emphasized = 2131493369;

   public static final int material_motion_easing_linear = 2131493370;

   public static final int material_motion_easing_standard = 2131493371;

   public static final int material_slider_range_end = 2131493372;

   public static final int material_slider_range_start = 2131493373;

   /**
    * The six material_timepicker fields from here take 2131493374 to 2131493379, with the text
    * input description after them at 2131493380.
    */
   public static final int material_timepicker_am = 2131493374;

   public static final int material_timepicker_clock_mode_description = 2131493375;

   public static final int material_timepicker_hour = 2131493376;

   public static final int material_timepicker_minute = 2131493377;

   public static final int material_timepicker_pm = 2131493378;

   public static final int material_timepicker_select_time = 2131493379;

   public static final int material_timepicker_text_input_mode_description = 2131493380;

   /**
    * Lower band, 2131492978. The material_ block ends at 2131493380 and
    * mtrl_badge_numberless_content_description continues at 2131493381.
    */
   public static final int minutes_ago = 2131492978;

   /**
    * Opens the upper-band mtrl_ fields, which run to mtrl_timepicker_confirm and cover 2131493381
    * to 2131493415, 35 values. The lower-band mtrl_chip_close_icon_content_description is listed
    * among them.
    */
   public static final int mtrl_badge_numberless_content_description = 2131493381;

   /**
    * Lower band, 2131492980, between 2131493381 above and 2131493382 below, so the mtrl_ numbering
    * is unbroken across it.
    */
   public static final int mtrl_chip_close_icon_content_description = 2131492980;

   public static final int mtrl_exceed_max_badge_number_content_description = 2131493382;

   public static final int mtrl_exceed_max_badge_number_suffix = 2131493383;

   /**
    * The mtrl_picker fields from here to mtrl_picker_toggle_to_year_selection take 2131493384 to
    * 2131493414, thirty-one entries.
    */
   public static final int mtrl_picker_a11y_next_month = 2131493384;

   public static final int mtrl_picker_a11y_prev_month = 2131493385;

   public static final int mtrl_picker_announce_current_selection = 2131493386;

   public static final int mtrl_picker_cancel = 2131493387;

   public static final int mtrl_picker_confirm = 2131493388;

   public static final int mtrl_picker_date_header_selected = 2131493389;

   public static final int mtrl_picker_date_header_title = 2131493390;

   public static final int mtrl_picker_date_header_unselected = 2131493391;

   public static final int mtrl_picker_day_of_week_column_header = 2131493392;

   public static final int mtrl_picker_invalid_format = 2131493393;

   public static final int mtrl_picker_invalid_format_example = 2131493394;

   public static final int mtrl_picker_invalid_format_use = 2131493395;

   public static final int mtrl_picker_invalid_range = 2131493396;

   public static final int mtrl_picker_navigate_to_year_description = 2131493397;

   public static final int mtrl_picker_out_of_range = 2131493398;

   public static final int mtrl_picker_range_header_only_end_selected = 2131493399;

   public static final int mtrl_picker_range_header_only_start_selected = 2131493400;

   public static final int mtrl_picker_range_header_selected = 2131493401;

   public static final int mtrl_picker_range_header_title = 2131493402;

   public static final int mtrl_picker_range_header_unselected = 2131493403;

   public static final int mtrl_picker_save = 2131493404;

   /**
    * The six mtrl_picker_text_input fields hold 2131493405 to 2131493410. The three abbreviation
    * fields are the last three of these.
    */
   public static final int mtrl_picker_text_input_date_hint = 2131493405;

   public static final int mtrl_picker_text_input_date_range_end_hint = 2131493406;

   public static final int mtrl_picker_text_input_date_range_start_hint = 2131493407;

   public static final int mtrl_picker_text_input_day_abbr = 2131493408;

   public static final int mtrl_picker_text_input_month_abbr = 2131493409;

   public static final int mtrl_picker_text_input_year_abbr = 2131493410;

   public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131493411;

   public static final int mtrl_picker_toggle_to_day_selection = 2131493412;

   public static final int mtrl_picker_toggle_to_text_input_mode = 2131493413;

   public static final int mtrl_picker_toggle_to_year_selection = 2131493414;

   public static final int mtrl_timepicker_confirm = 2131493415;

   /**
    * The sixteen my_web fields from here to my_web_view_string_open_pic_chooser take 2131493416 to
    * 2131493431.
    */
   public static final int my_web_copy_success = 2131493416;

   public static final int my_web_view_action_share = 2131493417;

   public static final int my_web_view_actionbar_more = 2131493418;

   public static final int my_web_view_actionbar_share = 2131493419;

   public static final int my_web_view_back = 2131493420;

   public static final int my_web_view_copy = 2131493421;

   public static final int my_web_view_open = 2131493422;

   public static final int my_web_view_refresh = 2131493423;

   public static final int my_web_view_ssl_cancel = 2131493424;

   public static final int my_web_view_ssl_continue = 2131493425;

   public static final int my_web_view_ssl_fail = 2131493426;

   public static final int my_web_view_string_click_load = 2131493427;

   public static final int my_web_view_string_loading = 2131493428;

   public static final int my_web_view_string_network_err = 2131493429;

   public static final int my_web_view_string_open_file_chooser = 2131493430;

   public static final int my_web_view_string_open_pic_chooser = 2131493431;

   /**
    * The five fields from here to open_input hold 2131493432 to 2131493436.
    */
   public static final int no_browser_tips = 2131493432;

   public static final int no_network = 2131493433;

   public static final int not_set = 2131493434;

   public static final int open_decoder = 2131493435;

   public static final int open_input = 2131493436;

   /**
    * Opens the opendevice_ block, 34 fields from 2131493437 to 2131493470, ending at
    * opendevice_view_ad_info.
    */
   public static final int opendevice_ad_info = 2131493437;

   public static final int opendevice_ad_privacy_statement = 2131493438;

   public static final int opendevice_all_advertisers = 2131493439;

   public static final int opendevice_bt_cancel = 2131493440;

   public static final int opendevice_bt_reset = 2131493441;

   public static final int opendevice_dlg_msg_ad_reset = 2131493442;

   public static final int opendevice_dlg_title_reset_ad = 2131493443;

   public static final int opendevice_here = 2131493444;

   public static final int opendevice_hw_ad_service = 2131493445;

   public static final int opendevice_hw_ad_service_new = 2131493446;

   /**
    * The opendevice_item fields from here to opendevice_item_your_oaid_desc take 2131493447 to
    * 2131493458. Names that differ only by a trailing _new, such as the reset_ad_des pair at
    * 2131493455 and 2131493456, are separate entries.
    */
   public static final int opendevice_item_ad_reset_desc = 2131493447;

   public static final int opendevice_item_collection_ad_desc_more_info = 2131493448;

   public static final int opendevice_item_disable_collection_ad = 2131493449;

   public static final int opendevice_item_disable_collection_ad_desc = 2131493450;

   public static final int opendevice_item_disable_collection_ad_desc_new = 2131493451;

   public static final int opendevice_item_more_settings = 2131493452;

   public static final int opendevice_item_oaid_desc = 2131493453;

   public static final int opendevice_item_reset_ad = 2131493454;

   public static final int opendevice_item_reset_ad_des = 2131493455;

   public static final int opendevice_item_reset_ad_des_new = 2131493456;

   public static final int opendevice_item_your_oaid = 2131493457;

   public static final int opendevice_item_your_oaid_desc = 2131493458;

   public static final int opendevice_limit_ad_tracking = 2131493459;

   public static final int opendevice_limit_ad_tracking_detail = 2131493460;

   public static final int opendevice_network_no_available = 2131493461;

   public static final int opendevice_privacy_desc = 2131493462;

   public static final int opendevice_privacy_desc_new = 2131493463;

   public static final int opendevice_privacy_oversea_desc = 2131493464;

   public static final int opendevice_privacy_oversea_desc_new = 2131493465;

   public static final int opendevice_setting_network = 2131493466;

   public static final int opendevice_title_oaid = 2131493467;

   public static final int opendevice_title_oaid_statement = 2131493468;

   public static final int opendevice_title_stattistics_statement = 2131493469;

   /**
    * Last opendevice_ value, 2131493470. The next upper-band field, player_config_info, is
    * 2131493471.
    */
   public static final int opendevice_view_ad_info = 2131493470;

   /**
    * The five lower-band fields from here to path_password_strike_through take the consecutive
    * values 2131492987 to 2131492991. They are listed between 2131493470 and 2131493471 of the
    * upper run.
    */
   public static final int password_toggle_content_description = 2131492987;

   public static final int path_password_eye = 2131492988;

   public static final int path_password_eye_mask_strike_through = 2131492989;

   public static final int path_password_eye_mask_visible = 2131492990;

   /**
    * Last of that lower-band run, 2131492991. The upper run then continues at 2131493471.
    */
   public static final int path_password_strike_through = 2131492991;

   /**
    * The seven fields from here to reopen_count take 2131493471 to 2131493477.
    */
   public static final int player_config_info = 2131493471;

   public static final int pre_first_frame_decode = 2131493472;

   public static final int pre_load_finish = 2131493473;

   public static final int preference_copied = 2131493474;

   public static final int privacy_concise_xy_url = 2131493475;

   public static final int privacy_xy_url = 2131493476;

   public static final int reopen_count = 2131493477;

   /**
    * Lower band, 2131493004. reopen_count (2131493477) above and section_cache_not_used
    * (2131493478) below stay consecutive.
    */
   public static final int search_menu_title = 2131493004;

   public static final int section_cache_not_used = 2131493478;

   public static final int section_cache_used = 2131493479;

   public static final int server_ip = 2131493480;

   /**
    * Largest lower-band value, 2131493008. server_ip is 2131493480 and
    * summary_collapsed_preference_list is 2131493481. Every lower-band number is below 2131493024,
    * so a value alone shows which band a field is in.
    */
   public static final int status_bar_notification_info_overflow = 2131493008;

   public static final int summary_collapsed_preference_list = 2131493481;

   /**
    * Opens the teen_ block, 52 fields from 2131493482 to 2131493533, ending at
    * teen_tool_title_label.
    */
   public static final int teen_check_error_pwd = 2131493482;

   public static final int teen_content_des_text = 2131493483;

   public static final int teen_content_title_text = 2131493484;

   /**
    * The teen_find_password and teen_find_pwd fields use two spellings of one stem. They are
    * distinct identifiers with distinct values, here 2131493485 for the first of them.
    */
   public static final int teen_find_password_code = 2131493485;

   public static final int teen_find_password_copy = 2131493486;

   public static final int teen_find_password_des_text = 2131493487;

   public static final int teen_find_password_email = 2131493488;

   public static final int teen_find_password_email_content_des_text = 2131493489;

   public static final int teen_find_password_email_content_text = 2131493490;

   public static final int teen_find_password_email_des_text = 2131493491;

   public static final int teen_find_password_email_text = 2131493492;

   public static final int teen_find_password_label = 2131493493;

   public static final int teen_find_pwd_copy_success = 2131493494;

   public static final int teen_find_pwd_email = 2131493495;

   public static final int teen_find_pwd_email_content_des_text = 2131493496;

   /**
    * Suffixes such as _1 create separate fields: 2131493497 here against 2131493496 for the name
    * without it.
    */
   public static final int teen_find_pwd_email_content_des_text_1 = 2131493497;

   public static final int teen_find_pwd_email_content_text = 2131493498;

   public static final int teen_find_pwd_email_copy_text = 2131493499;

   public static final int teen_find_pwd_email_des_text = 2131493500;

   public static final int teen_find_pwd_email_label = 2131493501;

   public static final int teen_find_pwd_email_text = 2131493502;

   public static final int teen_find_pwd_label_text = 2131493503;

   public static final int teen_find_pwd_notes = 2131493504;

   public static final int teen_find_pwd_notes_1 = 2131493505;

   public static final int teen_find_pwd_reset_code_labe = 2131493506;

   public static final int teen_find_pwd_title_text = 2131493507;

   public static final int teen_input_error_pwd = 2131493508;

   public static final int teen_modify_pwd_failed = 2131493509;

   public static final int teen_modify_pwd_suceess = 2131493510;

   public static final int teen_modify_pwd_text = 2131493511;

   public static final int teen_modify_pwd_text_1 = 2131493512;

   public static final int teen_ok_text = 2131493513;

   public static final int teen_open_btn_text = 2131493514;

   public static final int teen_protocol_label = 2131493515;

   public static final int teen_protocol_text = 2131493516;

   public static final int teen_protocol_text_1 = 2131493517;

   public static final int teen_pwd_des_text = 2131493518;

   public static final int teen_pwd_title_text = 2131493519;

   public static final int teen_reset_pwd_label_text = 2131493520;

   public static final int teen_reset_pwd_text = 2131493521;

   public static final int teen_time_des_text = 2131493522;

   public static final int teen_time_title_text = 2131493523;

   public static final int teen_timeok_btn_text = 2131493524;

   public static final int teen_timeok_des_text = 2131493525;

   public static final int teen_timeok_title_text = 2131493526;

   public static final int teen_timeslot_des_text = 2131493527;

   /**
    * The six teen_tool fields take 2131493528 to 2131493533.
    */
   public static final int teen_tool_mode_text = 2131493528;

   public static final int teen_tool_report_text = 2131493529;

   public static final int teen_tool_state_open_text = 2131493530;

   public static final int teen_tool_state_text = 2131493531;

   public static final int teen_tool_tel_text = 2131493532;

   public static final int teen_tool_title_label = 2131493533;

   /**
    * The three fields from here to title_activity_settings hold 2131493534 to 2131493536.
    */
   public static final int time_dialog_tip_text = 2131493534;

   public static final int title_activity_about_us = 2131493535;

   public static final int title_activity_settings = 2131493536;

   /**
    * Opens the tt_appdownloader_ block, 49 fields from 2131493537 to 2131493585, ending at
    * tt_appdownloader_wifi_required_title.
    */
   public static final int tt_appdownloader_button_cancel_download = 2131493537;

   public static final int tt_appdownloader_button_queue_for_wifi = 2131493538;

   public static final int tt_appdownloader_button_start_now = 2131493539;

   public static final int tt_appdownloader_download_percent = 2131493540;

   public static final int tt_appdownloader_download_remaining = 2131493541;

   public static final int tt_appdownloader_download_unknown_title = 2131493542;

   public static final int tt_appdownloader_duration_hours = 2131493543;

   public static final int tt_appdownloader_duration_minutes = 2131493544;

   public static final int tt_appdownloader_duration_seconds = 2131493545;

   public static final int tt_appdownloader_jump_unknown_source = 2131493546;

   public static final int tt_appdownloader_label_cancel = 2131493547;

   public static final int tt_appdownloader_label_cancel_directly = 2131493548;

   public static final int tt_appdownloader_label_ok = 2131493549;

   public static final int tt_appdownloader_label_reserve_wifi = 2131493550;

   /**
    * The twenty-nine notification fields from here to
    * tt_appdownloader_notification_waiting_download_complete_handler take 2131493551 to
    * 2131493579.
    */
   public static final int tt_appdownloader_notification_download = 2131493551;

   public static final int tt_appdownloader_notification_download_complete_open = 2131493552;

   public static final int tt_appdownloader_notification_download_complete_with_install = 2131493553;

   public static final int tt_appdownloader_notification_download_complete_without_install = 2131493554;

   public static final int tt_appdownloader_notification_download_continue = 2131493555;

   public static final int tt_appdownloader_notification_download_delete = 2131493556;

   public static final int tt_appdownloader_notification_download_failed = 2131493557;

   public static final int tt_appdownloader_notification_download_install = 2131493558;

   public static final int tt_appdownloader_notification_download_open = 2131493559;

   public static final int tt_appdownloader_notification_download_pause = 2131493560;

   public static final int tt_appdownloader_notification_download_restart = 2131493561;

   public static final int tt_appdownloader_notification_download_resume = 2131493562;

   public static final int tt_appdownloader_notification_download_space_failed = 2131493563;

   public static final int tt_appdownloader_notification_download_waiting_net = 2131493564;

   public static final int tt_appdownloader_notification_download_waiting_wifi = 2131493565;

   public static final int tt_appdownloader_notification_downloading = 2131493566;

   public static final int tt_appdownloader_notification_install_finished_open = 2131493567;

   public static final int tt_appdownloader_notification_insufficient_space_error = 2131493568;

   public static final int tt_appdownloader_notification_need_wifi_for_size = 2131493569;

   public static final int tt_appdownloader_notification_no_internet_error = 2131493570;

   public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131493571;

   public static final int tt_appdownloader_notification_paused_in_background = 2131493572;

   public static final int tt_appdownloader_notification_pausing = 2131493573;

   public static final int tt_appdownloader_notification_prepare = 2131493574;

   public static final int tt_appdownloader_notification_request_btn_no = 2131493575;

   public static final int tt_appdownloader_notification_request_btn_yes = 2131493576;

   public static final int tt_appdownloader_notification_request_message = 2131493577;

   public static final int tt_appdownloader_notification_request_title = 2131493578;

   public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131493579;

   public static final int tt_appdownloader_resume_in_wifi = 2131493580;

   public static final int tt_appdownloader_tip = 2131493581;

   public static final int tt_appdownloader_wifi_recommended_body = 2131493582;

   public static final int tt_appdownloader_wifi_recommended_title = 2131493583;

   public static final int tt_appdownloader_wifi_required_body = 2131493584;

   public static final int tt_appdownloader_wifi_required_title = 2131493585;

   /**
    * Opens the ttdp_ block, the largest here at 154 fields, from 2131493586 to 2131493739, ending
    * at ttdp_video_card_text.
    */
   public static final int ttdp_author_desc_more = 2131493586;

   public static final int ttdp_author_loadmore_no = 2131493587;

   public static final int ttdp_author_loadmore_yes = 2131493588;

   public static final int ttdp_author_works_count = 2131493589;

   public static final int ttdp_back_tip = 2131493590;

   /**
    * The ttdp_block_author fields from here to ttdp_block_author_success take 2131493591 to
    * 2131493599. Numbered hint names like hint1 and hint2 are separate entries.
    */
   public static final int ttdp_block_author = 2131493591;

   public static final int ttdp_block_author_dialog_hint = 2131493592;

   public static final int ttdp_block_author_dialog_hint1 = 2131493593;

   public static final int ttdp_block_author_dialog_hint2 = 2131493594;

   public static final int ttdp_block_author_dialog_hint3 = 2131493595;

   public static final int ttdp_block_author_failed = 2131493596;

   public static final int ttdp_block_author_hint1 = 2131493597;

   public static final int ttdp_block_author_hint2 = 2131493598;

   public static final int ttdp_block_author_success = 2131493599;

   public static final int ttdp_comment_add_fail = 2131493600;

   public static final int ttdp_comment_base_msg = 2131493601;

   public static final int ttdp_comment_base_msg2 = 2131493602;

   public static final int ttdp_comment_cancel = 2131493603;

   public static final int ttdp_comment_delete = 2131493604;

   public static final int ttdp_comment_delete_fail = 2131493605;

   public static final int ttdp_comment_delete_success = 2131493606;

   public static final int ttdp_comment_delete_v2 = 2131493607;

   public static final int ttdp_complete = 2131493608;

   public static final int ttdp_contract_text = 2131493609;

   public static final int ttdp_dislike_index_dislike_hint = 2131493610;

   public static final int ttdp_dislike_index_dislike_text = 2131493611;

   public static final int ttdp_dislike_toast = 2131493612;

   public static final int ttdp_dislike_video = 2131493613;

   public static final int ttdp_double_lick_to_like = 2131493614;

   public static final int ttdp_draw_ad_coupon_click_txt = 2131493615;

   public static final int ttdp_draw_ad_coupon_tips = 2131493616;

   public static final int ttdp_draw_ad_coupon_title = 2131493617;

   public static final int ttdp_draw_follow_no_body = 2131493618;

   public static final int ttdp_draw_follow_no_body_btn = 2131493619;

   public static final int ttdp_draw_follow_succ = 2131493620;

   public static final int ttdp_draw_item_native_ad_avatar_pendent = 2131493621;

   public static final int ttdp_draw_item_native_ad_click_retry_text = 2131493622;

   public static final int ttdp_draw_item_native_ad_enter_live_room = 2131493623;

   public static final int ttdp_draw_item_native_ad_enter_live_tv = 2131493624;

   public static final int ttdp_dynamic_skip = 2131493625;

   public static final int ttdp_empty_favorite_video_hint1 = 2131493626;

   public static final int ttdp_empty_favorite_video_hint2 = 2131493627;

   public static final int ttdp_empty_focus_hint1 = 2131493628;

   public static final int ttdp_empty_focus_hint2 = 2131493629;

   public static final int ttdp_expand_text = 2131493630;

   public static final int ttdp_follow_blocked_author_hint = 2131493631;

   public static final int ttdp_follow_failed_tips = 2131493632;

   public static final int ttdp_follow_hint = 2131493633;

   public static final int ttdp_follow_hint_title = 2131493634;

   public static final int ttdp_follow_part = 2131493635;

   public static final int ttdp_follow_part_hint = 2131493636;

   public static final int ttdp_follow_when_author_blocked = 2131493637;

   public static final int ttdp_go_to_watch_video = 2131493638;

   public static final int ttdp_got_it = 2131493639;

   public static final int ttdp_guest = 2131493640;

   public static final int ttdp_guide_for_follow_step1_content_1 = 2131493641;

   public static final int ttdp_guide_for_follow_step1_content_2 = 2131493642;

   public static final int ttdp_guide_for_follow_step1_title = 2131493643;

   public static final int ttdp_home_page_focus_text = 2131493644;

   public static final int ttdp_home_page_focused_text = 2131493645;

   public static final int ttdp_home_page_my_favorite_video_count = 2131493646;

   public static final int ttdp_home_page_my_focus_count = 2131493647;

   public static final int ttdp_invalid_video_hint = 2131493648;

   public static final int ttdp_network_error_hint = 2131493649;

   public static final int ttdp_news_draw_video_text = 2131493650;

   public static final int ttdp_news_error_toast_text = 2131493651;

   public static final int ttdp_news_favor_cancel_text = 2131493652;

   public static final int ttdp_news_favor_success_text = 2131493653;

   public static final int ttdp_news_favor_text = 2131493654;

   public static final int ttdp_news_has_favor_text = 2131493655;

   public static final int ttdp_news_has_like_text = 2131493656;

   public static final int ttdp_news_like_text = 2131493657;

   public static final int ttdp_news_loading_text = 2131493658;

   public static final int ttdp_news_no_data = 2131493659;

   public static final int ttdp_news_no_network_tip = 2131493660;

   public static final int ttdp_news_no_update_toast_text = 2131493661;

   public static final int ttdp_news_share_text = 2131493662;

   public static final int ttdp_news_stick_text = 2131493663;

   public static final int ttdp_news_update_toast_text = 2131493664;

   public static final int ttdp_news_update_toast_text_for_recommendation = 2131493665;

   public static final int ttdp_next_step = 2131493666;

   public static final int ttdp_no_more_data_tip = 2131493667;

   public static final int ttdp_no_more_follow_hint1 = 2131493668;

   public static final int ttdp_no_more_follow_hint2 = 2131493669;

   public static final int ttdp_no_more_mix_data_tip = 2131493670;

   public static final int ttdp_no_more_video_hint1 = 2131493671;

   public static final int ttdp_no_more_video_hint2 = 2131493672;

   public static final int ttdp_open_live_from_micro_video_failed_hint = 2131493673;

   public static final int ttdp_privacy_desc = 2131493674;

   public static final int ttdp_red_first_tip = 2131493675;

   /**
    * The fifteen ttdp_report fields from here to ttdp_report_success_tip take 2131493676 to
    * 2131493690.
    */
   public static final int ttdp_report_commit = 2131493676;

   public static final int ttdp_report_fail_tip = 2131493677;

   public static final int ttdp_report_item_select_tip = 2131493678;

   public static final int ttdp_report_link_guide_known = 2131493679;

   public static final int ttdp_report_link_guide_tip = 2131493680;

   public static final int ttdp_report_link_guide_title = 2131493681;

   public static final int ttdp_report_mail = 2131493682;

   public static final int ttdp_report_no_network_tip = 2131493683;

   public static final int ttdp_report_original_correct_link_tip = 2131493684;

   public static final int ttdp_report_original_link_tip = 2131493685;

   public static final int ttdp_report_phone = 2131493686;

   public static final int ttdp_report_please_input = 2131493687;

   public static final int ttdp_report_real_name = 2131493688;

   public static final int ttdp_report_reporter_profile = 2131493689;

   public static final int ttdp_report_success_tip = 2131493690;

   public static final int ttdp_request_fail_tip = 2131493691;

   public static final int ttdp_search_related = 2131493692;

   public static final int ttdp_skip = 2131493693;

   public static final int ttdp_small_video = 2131493694;

   /**
    * The ttdp_str fields from here to ttdp_str_video_replay take 2131493695 to 2131493731,
    * thirty-seven entries.
    */
   public static final int ttdp_str_author_page_error = 2131493695;

   public static final int ttdp_str_back = 2131493696;

   public static final int ttdp_str_cancel = 2131493697;

   public static final int ttdp_str_choose = 2131493698;

   public static final int ttdp_str_clear = 2131493699;

   public static final int ttdp_str_comment_count = 2131493700;

   public static final int ttdp_str_comment_count2 = 2131493701;

   public static final int ttdp_str_comment_tag1 = 2131493702;

   public static final int ttdp_str_comment_tag2 = 2131493703;

   public static final int ttdp_str_copy_success = 2131493704;

   public static final int ttdp_str_copylink = 2131493705;

   public static final int ttdp_str_draw_comment_error = 2131493706;

   public static final int ttdp_str_draw_guide = 2131493707;

   public static final int ttdp_str_draw_more = 2131493708;

   public static final int ttdp_str_draw_ringtone = 2131493709;

   public static final int ttdp_str_error_tip1 = 2131493710;

   public static final int ttdp_str_fav_invalid_clear_msg = 2131493711;

   public static final int ttdp_str_fav_invalid_clear_title = 2131493712;

   public static final int ttdp_str_follow = 2131493713;

   public static final int ttdp_str_follow_no = 2131493714;

   public static final int ttdp_str_live_error = 2131493715;

   public static final int ttdp_str_look_more = 2131493716;

   public static final int ttdp_str_mine = 2131493717;

   public static final int ttdp_str_network_error = 2131493718;

   public static final int ttdp_str_network_error_retry = 2131493719;

   public static final int ttdp_str_no_comment_tip = 2131493720;

   public static final int ttdp_str_no_network_tip = 2131493721;

   public static final int ttdp_str_no_wifi_tip = 2131493722;

   public static final int ttdp_str_privacy_setting = 2131493723;

   public static final int ttdp_str_refresh_error_retry = 2131493724;

   public static final int ttdp_str_report = 2131493725;

   public static final int ttdp_str_retry = 2131493726;

   public static final int ttdp_str_seek_net_tip = 2131493727;

   public static final int ttdp_str_settle = 2131493728;

   public static final int ttdp_str_share_tag1 = 2131493729;

   public static final int ttdp_str_video_error = 2131493730;

   public static final int ttdp_str_video_replay = 2131493731;

   public static final int ttdp_title_personalized_recommendation = 2131493732;

   public static final int ttdp_today_hot = 2131493733;

   public static final int ttdp_unblock_author = 2131493734;

   public static final int ttdp_unblock_author_failed = 2131493735;

   public static final int ttdp_unblock_author_success = 2131493736;

   public static final int ttdp_video_card_load_text = 2131493737;

   public static final int ttdp_video_card_refresh_text = 2131493738;

   /**
    * Last ttdp_ value, 2131493739. The updateself_ fields continue at 2131493740.
    */
   public static final int ttdp_video_card_text = 2131493739;

   /**
    * Opens the updateself_ block, 29 fields from 2131493740 to 2131493768, ending at
    * updateself_version_size.
    */
   public static final int updateself_attention = 2131493740;

   public static final int updateself_download_connect_error = 2131493741;

   public static final int updateself_download_continue = 2131493742;

   public static final int updateself_download_continue_mobile = 2131493743;

   public static final int updateself_download_is_not_wifi = 2131493744;

   public static final int updateself_download_sucessed = 2131493745;

   public static final int updateself_download_use_mobile = 2131493746;

   public static final int updateself_downloaded = 2131493747;

   public static final int updateself_downloaded_file_error = 2131493748;

   public static final int updateself_downloading = 2131493749;

   public static final int updateself_exit = 2131493750;

   public static final int updateself_find_verison_update = 2131493751;

   public static final int updateself_installing = 2131493752;

   public static final int updateself_later = 2131493753;

   public static final int updateself_network_error = 2131493754;

   public static final int updateself_no_enough_space_notice = 2131493755;

   public static final int updateself_no_new = 2131493756;

   public static final int updateself_notify_success_arg = 2131493757;

   public static final int updateself_notify_success_congrate = 2131493758;

   public static final int updateself_try_again = 2131493759;

   public static final int updateself_update = 2131493760;

   public static final int updateself_update_now = 2131493761;

   public static final int updateself_update_right_now = 2131493762;

   public static final int updateself_verison_content = 2131493763;

   public static final int updateself_verison_name = 2131493764;

   public static final int updateself_verison_update = 2131493765;

   public static final int updateself_verison_update_title = 2131493766;

   public static final int updateself_version_code = 2131493767;

   public static final int updateself_version_size = 2131493768;

   /**
    * The ten fields from here to video_codec take 2131493769 to 2131493778.
    */
   public static final int use_pre_load = 2131493769;

   public static final int user_agreement_xy_url = 2131493770;

   public static final int v7_preference_off = 2131493771;

   public static final int v7_preference_on = 2131493772;

   public static final int v_cache = 2131493773;

   public static final int v_delay = 2131493774;

   public static final int vdec = 2131493775;

   public static final int venc_dynamic = 2131493776;

   public static final int venc_init = 2131493777;

   public static final int video_codec = 2131493778;

   /**
    * The xy_ fields take the last fourteen values, 2131493779 to 2131493792. Capitalised names
    * come before lower-case ones, so xy_Agree is 2131493779 while xy_agree is 2131493782.
    */
   public static final int xy_Agree = 2131493779;

   public static final int xy_Disagree = 2131493780;

   public static final int xy_Tip = 2131493781;

   /**
    * Differs from xy_Agree only in letter case. Java identifiers are case-sensitive, so these are
    * two fields with values three apart: 2131493782 and 2131493779.
    */
   public static final int xy_agree = 2131493782;

   public static final int xy_cancel = 2131493783;

   /**
    * xy_content1 (2131493784) and xy_content_1 (2131493786) differ only by an underscore and are
    * distinct fields two values apart.
    */
   public static final int xy_content1 = 2131493784;

   public static final int xy_content2 = 2131493785;

   /**
    * The six xy_content_ fields with an underscore before the digit take 2131493786 to 2131493791.
    */
   public static final int xy_content_1 = 2131493786;

   public static final int xy_content_2 = 2131493787;

   public static final int xy_content_3 = 2131493788;

   public static final int xy_content_4 = 2131493789;

   public static final int xy_content_5 = 2131493790;

   public static final int xy_content_6 = 2131493791;

   /**
    * Largest value in the class, 2131493792. Counting from 2131493024 gives 769 upper-band fields,
    * which together with the 46 lower-band fields makes 815.
    */
   public static final int xy_tip_text = 2131493792;

   /**
    * With no other constructor and a final class, no instance or subclass can be created, so the
    * fields can only be reached through the class name.
    */
   private R$string() {}
}
