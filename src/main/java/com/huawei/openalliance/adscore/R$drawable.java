/*
 * Maps each drawable name to a fixed int identifier. Other code reads these fields wherever an int
 * drawable identifier is expected, and nothing here runs beyond static constant initialization.
 */
package com.huawei.openalliance.adscore;

/**
 * The class is final and its only constructor is private, so it can neither be instantiated nor
 * subclassed. Its fields are reached only through the class name.
 */
public final class R$drawable {
    /**
     * Every field is a static final int with a literal initializer, so Java treats each one as a
     * compile-time constant and copies the value into any class that reads it. Editing a value
     * here therefore leaves already-compiled callers holding the old number until they are
     * rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
    public static final int abc_btn_colored_material = 2131165196;
    public static final int abc_btn_default_mtrl_shape = 2131165197;
    public static final int abc_btn_radio_material = 2131165198;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
    public static final int abc_cab_background_internal_bg = 2131165203;
    public static final int abc_cab_background_top_material = 2131165204;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
    public static final int abc_control_background_material = 2131165206;
    public static final int abc_dialog_material_background = 2131165207;
    public static final int abc_edit_text_material = 2131165208;
    public static final int abc_ic_ab_back_material = 2131165209;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
    public static final int abc_ic_clear_material = 2131165211;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
    public static final int abc_ic_go_search_api_material = 2131165213;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
    public static final int abc_ic_menu_overflow_material = 2131165216;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
    public static final int abc_ic_search_api_material = 2131165220;
    /**
     * The value jumps from 2131165220 on the previous field to 2131165227 here. The numbers are
     * not contiguous, so computing one identifier by adding an offset to a neighbour's value would
     * produce the wrong number.
     */
    public static final int abc_ic_voice_search_api_material = 2131165227;
    public static final int abc_item_background_holo_dark = 2131165228;
    public static final int abc_item_background_holo_light = 2131165229;
    public static final int abc_list_divider_material = 2131165230;
    public static final int abc_list_divider_mtrl_alpha = 2131165231;
    public static final int abc_list_focused_holo = 2131165232;
    public static final int abc_list_longpressed_holo = 2131165233;
    public static final int abc_list_pressed_holo_dark = 2131165234;
    public static final int abc_list_pressed_holo_light = 2131165235;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
    public static final int abc_list_selector_background_transition_holo_light = 2131165237;
    public static final int abc_list_selector_disabled_holo_dark = 2131165238;
    public static final int abc_list_selector_disabled_holo_light = 2131165239;
    public static final int abc_list_selector_holo_dark = 2131165240;
    public static final int abc_list_selector_holo_light = 2131165241;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
    public static final int abc_popup_background_mtrl_mult = 2131165243;
    public static final int abc_ratingbar_indicator_material = 2131165244;
    public static final int abc_ratingbar_material = 2131165245;
    public static final int abc_ratingbar_small_material = 2131165246;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
    public static final int abc_seekbar_thumb_material = 2131165252;
    public static final int abc_seekbar_tick_mark_material = 2131165253;
    public static final int abc_seekbar_track_material = 2131165254;
    public static final int abc_spinner_mtrl_am_alpha = 2131165255;
    public static final int abc_spinner_textfield_background_material = 2131165256;
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_text_cursor_material = 2131165261;
    /**
     * Another gap, from 2131165261 on the previous field to 2131165268. Treat each field as an
     * opaque value rather than a position in a sequence.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
    public static final int abc_textfield_default_mtrl_alpha = 2131165269;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_material = 2131165272;
    public static final int abc_vector_test = 2131165273;
    /**
     * This value is 2131165412, far above the 2131165273 just before it. The spacing between
     * neighbouring fields carries no meaning that code here relies on.
     */
    public static final int dialog_bg = 2131165412;
    public static final int hiad_ad_adchoice = 2131165441;
    public static final int hiad_ad_whythisad_i = 2131165442;
    /**
     * The installing, normal and processing variants sit two apart in value (2131165443,
     * 2131165445, 2131165447), so the value of one state cannot be derived from another by a fixed
     * step of one.
     */
    public static final int hiad_app_down_btn_installing = 2131165443;
    public static final int hiad_app_down_btn_normal = 2131165445;
    public static final int hiad_app_down_btn_processing = 2131165447;
    public static final int hiad_ar_btn_3d_chosen = 2131165449;
    public static final int hiad_ar_btn_3d_unchosen = 2131165450;
    public static final int hiad_ar_btn_ar_chosen = 2131165451;
    public static final int hiad_ar_btn_ar_unchosen = 2131165452;
    public static final int hiad_ar_detail_card = 2131165453;
    public static final int hiad_ar_detail_card_button = 2131165454;
    public static final int hiad_ar_detail_card_button_hm = 2131165455;
    public static final int hiad_bg_ad_label = 2131165458;
    public static final int hiad_bg_ad_label_half = 2131165459;
    public static final int hiad_bg_permission_circle = 2131165460;
    public static final int hiad_bg_reward_mute_button = 2131165461;
    public static final int hiad_btn_bg_selector = 2131165463;
    public static final int hiad_btn_open_normal = 2131165466;
    public static final int hiad_btn_open_pressed = 2131165467;
    public static final int hiad_close_btn = 2131165477;
    public static final int hiad_close_button = 2131165478;
    public static final int hiad_default_app_icon = 2131165479;
    public static final int hiad_default_endcard_bg = 2131165480;
    /**
     * Each combination of suffixes is its own constant with its own value. Selecting the variant
     * means selecting the field, because nothing in this class derives one variant's identifier
     * from another.
     */
    public static final int hiad_extand_app_down_btn_installing = 2131165482;
    public static final int hiad_extand_app_down_btn_installing_elderly = 2131165483;
    public static final int hiad_extand_app_down_btn_installing_hm = 2131165484;
    public static final int hiad_extand_app_down_btn_installing_hm_elderly = 2131165485;
    public static final int hiad_extand_app_down_btn_processing = 2131165486;
    public static final int hiad_extand_app_down_btn_processing_elderly = 2131165487;
    public static final int hiad_extand_app_down_btn_processing_hm = 2131165488;
    public static final int hiad_extand_app_down_btn_processing_hm_elderly = 2131165489;
    public static final int hiad_extand_landing_app_down_btn_normal = 2131165490;
    public static final int hiad_extand_landing_app_down_btn_normal_elderly = 2131165491;
    public static final int hiad_extand_landing_app_down_btn_normal_hm = 2131165492;
    public static final int hiad_extand_landing_app_down_btn_normal_hm_elderly = 2131165493;
    public static final int hiad_ic_details_more_normal = 2131165498;
    public static final int hiad_ic_load_fail = 2131165499;
    public static final int hiad_landing_app_down_btn_normal = 2131165501;
    public static final int hiad_linked_app_down_btn_installing = 2131165502;
    public static final int hiad_linked_app_down_btn_installing_elderly = 2131165503;
    public static final int hiad_linked_video_fullscreen = 2131165504;
    public static final int hiad_linked_video_pause = 2131165505;
    public static final int hiad_linked_video_play = 2131165506;
    public static final int hiad_linked_video_refresh = 2131165507;
    public static final int hiad_linked_voice_off = 2131165508;
    public static final int hiad_linked_voice_on = 2131165509;
    public static final int hiad_loading_image = 2131165510;
    public static final int hiad_opendevice_arrow_hm = 2131165511;
    public static final int hiad_play = 2131165513;
    public static final int hiad_selector_3d_btn = 2131165514;
    public static final int hiad_selector_ar_btn = 2131165515;
    public static final int hiad_switch_selector = 2131165519;
    public static final int hiad_video_buffer_progress = 2131165520;
    public static final int hiad_video_mute = 2131165521;
    public static final int hiad_video_progress_horizontal = 2131165522;
    public static final int hiad_video_progress_horizontal_hm = 2131165523;
    public static final int hiad_video_seekbar_thumb = 2131165524;
    public static final int hiad_video_unmute = 2131165525;
    /**
     * No two fields in this class share a value, so a given identifier maps back to exactly one
     * field name here. A reverse lookup built from these fields would therefore find no
     * collisions.
     */
    public static final int hw_button_bg_emui10 = 2131165527;
    public static final int hwbutton_text_normal_emui = 2131165528;
    public static final int ic_opendevice_ic_public_arrow_right_emui10 = 2131165554;
    /**
     * At 2131165290 this value is lower than the preceding fields, which run up to 2131165554.
     * Declaration order follows the names, not the values, so a search that assumes ascending
     * values in declaration order would miss entries.
     */
    public static final int notification_action_background = 2131165290;
    public static final int notification_bg = 2131165291;
    public static final int notification_bg_low = 2131165292;
    public static final int notification_bg_low_normal = 2131165293;
    public static final int notification_bg_low_pressed = 2131165294;
    public static final int notification_bg_normal = 2131165295;
    public static final int notification_bg_normal_pressed = 2131165296;
    public static final int notification_icon_background = 2131165297;
    public static final int notification_template_icon_bg = 2131165298;
    public static final int notification_template_icon_low_bg = 2131165299;
    public static final int notification_tile_bg = 2131165300;
    public static final int notify_panel_notification_icon_bg = 2131165301;
    /**
     * These four fields take 2131166215 through 2131166218, far above their neighbours. The
     * sequence continues by name even though the values jump.
     */
    public static final int opendevice_ic_public_arrow_right = 2131166215;
    public static final int opendevice_ic_wlan = 2131166216;
    public static final int opendevice_ic_wlan_emui10 = 2131166217;
    public static final int opendevice_item_normal_selector = 2131166218;
    /**
     * At 2131165303 and 2131165304 the values drop again, immediately after the 2131166218 above,
     * which confirms the name-based ordering.
     */
    public static final int tooltip_frame_dark = 2131165303;
    public static final int tooltip_frame_light = 2131165304;
    /**
     * The last field has the value 2131166225, so the highest value falls on the last declared
     * name. Elsewhere the highest value does not fall on the last name.
     */
    public static final int transparent_icon = 2131166225;

    /**
     * The private constructor stops any other class from calling new on this type, which keeps it
     * a pure holder of constants.
     */
    private R$drawable() {
    }
}
