/*
 * Holds 875 named int constants and nothing else: there are no methods and no mutable state, and
 * callers need no particular call order. Each constant is a public static final field, and every
 * value has the form 0x7f05xxxx. The values fall into two interleaved runs. The lower run goes
 * from 0x7f050000 to 0x7f050099 and skips a few values. The upper run goes from 0x7f05009a to
 * 0x7f050377 and skips none. Values rise in declaration order within each run, so no two fields
 * share a value.
 */
package com.eltavo.video;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside. It serves purely as a namespace, and callers read its fields
 * statically.
 */
public final class R$color {
  /**
   * Every field here is a constant variable in the Java sense, so javac copies its value into each
   * class that reads it. After a value changes, every reader must be recompiled, or it keeps the
   * old number. Because the fields are compile-time constants they can be case labels. Since no
   * two values repeat, any set of them can share one switch without a duplicate-label error.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f050000;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f050001;

  public static final int abc_btn_colored_borderless_text_material = 0x7f050002;

  public static final int abc_btn_colored_text_material = 0x7f050003;

  public static final int abc_color_highlight_material = 0x7f050004;

  /**
   * This is the first field of the upper run. Its value 0x7f05009a is above every lower-run value,
   * although it is declared right after abc_color_highlight_material (0x7f050004). Numeric order
   * therefore matches declaration order only inside each run, not across the whole class.
   */
  public static final int abc_decor_view_status_guard = 0x7f05009a;

  public static final int abc_decor_view_status_guard_light = 0x7f05009b;

  /**
   * The lower run resumes here at 0x7f050005, one above the last lower-run value before the two
   * upper-run fields. Each lower-run field's value exceeds every earlier lower-run value.
   */
  public static final int abc_hint_foreground_material_dark = 0x7f050005;

  public static final int abc_hint_foreground_material_light = 0x7f050006;

  /**
   * The lower run jumps from 0x7f050006 on the line above straight to 0x7f050008. No field in this
   * class holds 0x7f050007.
   */
  public static final int abc_primary_text_disable_only_material_dark = 0x7f050008;

  public static final int abc_primary_text_disable_only_material_light = 0x7f050009;

  public static final int abc_primary_text_material_dark = 0x7f05000a;

  public static final int abc_primary_text_material_light = 0x7f05000b;

  public static final int abc_search_url_text = 0x7f05000c;

  public static final int abc_search_url_text_normal = 0x7f05000d;

  public static final int abc_search_url_text_pressed = 0x7f05000e;

  public static final int abc_search_url_text_selected = 0x7f05000f;

  public static final int abc_secondary_text_material_dark = 0x7f050010;

  public static final int abc_secondary_text_material_light = 0x7f050011;

  public static final int abc_tint_btn_checkable = 0x7f050012;

  public static final int abc_tint_default = 0x7f050013;

  public static final int abc_tint_edittext = 0x7f050014;

  public static final int abc_tint_seek_thumb = 0x7f050015;

  public static final int abc_tint_spinner = 0x7f050016;

  public static final int abc_tint_switch_track = 0x7f050017;

  public static final int accent_material_dark = 0x7f050018;

  public static final int accent_material_light = 0x7f050019;

  /**
   * The upper run continues at 0x7f05009c, one above the 0x7f05009b held by
   * abc_decor_view_status_guard_light. Because the upper run is gapless and strictly rising, each
   * upper-run field is exactly one above the previous upper-run field in declaration order.
   */
  public static final int ali_feedback_black = 0x7f05009c;

  public static final int ali_feedback_color_white = 0x7f05009d;

  public static final int ali_feedback_default_title_color = 0x7f05009e;

  public static final int ali_feedback_grey_btn_default = 0x7f05009f;

  public static final int ali_feedback_halftransparentwhite = 0x7f0500a0;

  public static final int ali_feedback_normal_title_bg = 0x7f0500a1;

  public static final int ali_feedback_red = 0x7f0500a2;

  public static final int ali_feedback_white = 0x7f0500a3;

  public static final int ali_feedback_wxtribe_title_color = 0x7f0500a4;

  public static final int androidx_core_ripple_material_light = 0x7f0500a5;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f0500a6;

  /**
   * The lower run continues at 0x7f050020, one step past accent_material_light's 0x7f050019. No
   * field in this class holds a value from 0x7f05001a through 0x7f05001f.
   */
  public static final int background_floating_material_dark = 0x7f050020;

  public static final int background_floating_material_light = 0x7f050021;

  public static final int background_light_dark = 0x7f050022;

  public static final int background_material_dark = 0x7f050023;

  public static final int background_material_light = 0x7f050024;

  public static final int background_pressed = 0x7f0500a7;

  public static final int black = 0x7f050025;

  public static final int black_text = 0x7f0500a8;

  public static final int bright_foreground_disabled_material_dark = 0x7f050026;

  public static final int bright_foreground_disabled_material_light = 0x7f050027;

  public static final int bright_foreground_inverse_material_dark = 0x7f050028;

  public static final int bright_foreground_inverse_material_light = 0x7f050029;

  public static final int bright_foreground_material_dark = 0x7f05002a;

  public static final int bright_foreground_material_light = 0x7f05002b;

  public static final int button_material_dark = 0x7f05002c;

  public static final int button_material_light = 0x7f05002d;

  public static final int cardview_dark_background = 0x7f05002e;

  public static final int cardview_light_background = 0x7f05002f;

  public static final int cardview_shadow_end_color = 0x7f050030;

  public static final int cardview_shadow_start_color = 0x7f050031;

  public static final int checkbox_themeable_attribute_color = 0x7f0500a9;

  public static final int clear_storage_dialog_confirm_color = 0x7f0500aa;

  public static final int clear_storage_dialog_line_color = 0x7f0500ab;

  /**
   * Declarations follow the character-code order of the names. colorAccent through
   * colorTransparent therefore come before color_find_pwd_text, because uppercase letters have
   * lower codes than the underscore. The two runs stay interleaved here: colorControlActivated is
   * 0x7f050033 and colorPrimary is 0x7f0500ac.
   */
  public static final int colorAccent = 0x7f050032;

  public static final int colorControlActivated = 0x7f050033;

  public static final int colorPrimary = 0x7f0500ac;

  public static final int colorPrimaryDark = 0x7f050034;

  public static final int colorSplashBackground = 0x7f050035;

  public static final int colorToolbarText = 0x7f050036;

  public static final int colorTransparent = 0x7f050037;

  public static final int color_find_pwd_text = 0x7f0500ad;

  public static final int color_protocol_text = 0x7f0500ae;

  public static final int defaultDivisionLine = 0x7f050038;

  public static final int defaultHintText = 0x7f050039;

  public static final int defaultLinkText = 0x7f05003a;

  public static final int defaultMainText = 0x7f05003b;

  public static final int design_bottom_navigation_shadow_color = 0x7f05003c;

  public static final int design_box_stroke_color = 0x7f0500af;

  public static final int design_dark_default_color_background = 0x7f0500b0;

  public static final int design_dark_default_color_error = 0x7f0500b1;

  public static final int design_dark_default_color_on_background = 0x7f0500b2;

  public static final int design_dark_default_color_on_error = 0x7f0500b3;

  public static final int design_dark_default_color_on_primary = 0x7f0500b4;

  public static final int design_dark_default_color_on_secondary = 0x7f0500b5;

  public static final int design_dark_default_color_on_surface = 0x7f0500b6;

  public static final int design_dark_default_color_primary = 0x7f0500b7;

  public static final int design_dark_default_color_primary_dark = 0x7f0500b8;

  public static final int design_dark_default_color_primary_variant = 0x7f0500b9;

  public static final int design_dark_default_color_secondary = 0x7f0500ba;

  public static final int design_dark_default_color_secondary_variant = 0x7f0500bb;

  public static final int design_dark_default_color_surface = 0x7f0500bc;

  public static final int design_default_color_background = 0x7f0500bd;

  public static final int design_default_color_error = 0x7f0500be;

  public static final int design_default_color_on_background = 0x7f0500bf;

  public static final int design_default_color_on_error = 0x7f0500c0;

  public static final int design_default_color_on_primary = 0x7f0500c1;

  public static final int design_default_color_on_secondary = 0x7f0500c2;

  public static final int design_default_color_on_surface = 0x7f0500c3;

  public static final int design_default_color_primary = 0x7f05003d;

  public static final int design_default_color_primary_dark = 0x7f05003e;

  public static final int design_default_color_primary_variant = 0x7f0500c4;

  public static final int design_default_color_secondary = 0x7f0500c5;

  public static final int design_default_color_secondary_variant = 0x7f0500c6;

  public static final int design_default_color_surface = 0x7f0500c7;

  public static final int design_error = 0x7f05003f;

  public static final int design_fab_shadow_end_color = 0x7f050040;

  public static final int design_fab_shadow_mid_color = 0x7f050041;

  public static final int design_fab_shadow_start_color = 0x7f050042;

  public static final int design_fab_stroke_end_inner_color = 0x7f050043;

  public static final int design_fab_stroke_end_outer_color = 0x7f050044;

  public static final int design_fab_stroke_top_inner_color = 0x7f050045;

  public static final int design_fab_stroke_top_outer_color = 0x7f050046;

  public static final int design_icon_tint = 0x7f0500c8;

  public static final int design_snackbar_background_color = 0x7f050047;

  /**
   * No field holds 0x7f050048. The lower run steps from design_snackbar_background_color's
   * 0x7f050047 directly to 0x7f050049 here.
   */
  public static final int dim_foreground_disabled_material_dark = 0x7f050049;

  public static final int dim_foreground_disabled_material_light = 0x7f05004a;

  public static final int dim_foreground_material_dark = 0x7f05004b;

  public static final int dim_foreground_material_light = 0x7f05004c;

  public static final int edit_orange = 0x7f0500c9;

  public static final int emui_button = 0x7f0500ca;

  public static final int emui_button_pressed = 0x7f0500cb;

  public static final int emui_color_bg = 0x7f0500cc;

  public static final int emui_color_clickeffic = 0x7f0500cd;

  public static final int emui_color_list_divider = 0x7f0500ce;

  public static final int emui_color_subheader_divider = 0x7f0500cf;

  public static final int emui_color_text_primary = 0x7f0500d0;

  public static final int emui_color_text_secondary = 0x7f0500d1;

  public static final int emui_functional_blue = 0x7f0500d2;

  public static final int emui_functional_blue_disable = 0x7f0500d3;

  public static final int error_color_material_dark = 0x7f05004d;

  public static final int error_color_material_light = 0x7f05004e;

  public static final int foreground_material_dark = 0x7f05004f;

  public static final int foreground_material_light = 0x7f050050;

  /**
   * A digit in a name affects placement only by character order. hiad_0_percent_black is followed
   * by hiad_10_percent_white, and their values 0x7f0500d4 and 0x7f0500d5 follow that order rather
   * than any numeric meaning in the names.
   */
  public static final int hiad_0_percent_black = 0x7f0500d4;

  public static final int hiad_10_percent_white = 0x7f0500d5;

  public static final int hiad_20_percent_black = 0x7f0500d6;

  public static final int hiad_30_percent_black = 0x7f0500d7;

  public static final int hiad_30_percent_white = 0x7f0500d8;

  public static final int hiad_40_percent_white = 0x7f0500d9;

  public static final int hiad_50_percent_black = 0x7f0500da;

  public static final int hiad_50_percent_black_tv = 0x7f0500db;

  public static final int hiad_62_percent_black = 0x7f0500dc;

  public static final int hiad_70_percent_black = 0x7f0500dd;

  public static final int hiad_80_percent_white = 0x7f0500de;

  public static final int hiad_90_percent_white = 0x7f0500df;

  public static final int hiad_90_percent_white_tv = 0x7f0500e0;

  public static final int hiad_activie_app_desc_color = 0x7f0500e1;

  public static final int hiad_app_down_installing_bg = 0x7f0500e2;

  public static final int hiad_app_down_installing_bg_hm = 0x7f0500e3;

  public static final int hiad_app_down_installing_stroke = 0x7f0500e4;

  public static final int hiad_app_down_installing_text = 0x7f0500e5;

  public static final int hiad_app_down_processing_backgroud = 0x7f0500e6;

  public static final int hiad_app_down_processing_progress = 0x7f0500e7;

  public static final int hiad_app_down_processing_text = 0x7f0500e8;

  public static final int hiad_app_text_color = 0x7f0500e9;

  public static final int hiad_app_text_color_half = 0x7f0500ea;

  public static final int hiad_black = 0x7f0500eb;

  public static final int hiad_color_bg = 0x7f0500ec;

  public static final int hiad_color_black_alpha_20 = 0x7f0500ed;

  public static final int hiad_color_gray_5_dark_no_change = 0x7f0500ee;

  public static final int hiad_continue_play_btn_text = 0x7f0500ef;

  public static final int hiad_dialog_gray_10 = 0x7f0500f0;

  public static final int hiad_down_normal_bg = 0x7f0500f1;

  public static final int hiad_down_normal_bg_hm = 0x7f0500f2;

  public static final int hiad_down_normal_bg_press = 0x7f0500f3;

  public static final int hiad_down_normal_bg_press_hm = 0x7f0500f4;

  public static final int hiad_down_normal_stroke = 0x7f0500f5;

  public static final int hiad_down_normal_text = 0x7f0500f6;

  public static final int hiad_dtimageview_shadow_end_color = 0x7f0500f7;

  public static final int hiad_dtimageview_shadow_start_color = 0x7f0500f8;

  public static final int hiad_emui_8_btn_color = 0x7f0500f9;

  public static final int hiad_emui_accent = 0x7f0500fa;

  public static final int hiad_emui_appbar_title = 0x7f0500fb;

  public static final int hiad_emui_black = 0x7f0500fc;

  public static final int hiad_emui_color_1 = 0x7f0500fd;

  public static final int hiad_emui_color_2 = 0x7f0500fe;

  public static final int hiad_emui_color_subbg = 0x7f0500ff;

  public static final int hiad_emui_gray_2 = 0x7f050100;

  public static final int hiad_emui_white = 0x7f050101;

  public static final int hiad_endcard_default_bg = 0x7f050102;

  public static final int hiad_endcard_desc_color = 0x7f050103;

  public static final int hiad_endcard_text_color = 0x7f050104;

  public static final int hiad_font = 0x7f050105;

  public static final int hiad_landing_app_down_normal_bg = 0x7f050106;

  public static final int hiad_landing_app_down_normal_bg_hm = 0x7f050107;

  public static final int hiad_landing_app_down_normal_bg_pressed = 0x7f050108;

  public static final int hiad_landing_app_down_normal_bg_pressed_hm = 0x7f050109;

  public static final int hiad_linked_app_down_installing_bg = 0x7f05010a;

  public static final int hiad_mute_buttto_bg = 0x7f05010b;

  public static final int hiad_open_btn_normal_bg = 0x7f05010c;

  public static final int hiad_open_btn_pressed_bg = 0x7f05010d;

  public static final int hiad_opendevice_arrow = 0x7f05010e;

  public static final int hiad_seekbar_thumb_edge_color = 0x7f05010f;

  public static final int hiad_source_shadow_color = 0x7f050110;

  public static final int hiad_text_color_ad_hiden = 0x7f050111;

  public static final int hiad_transparent = 0x7f050112;

  public static final int hiad_video_buffer_progress_end = 0x7f050113;

  public static final int hiad_video_buffer_progress_start = 0x7f050114;

  public static final int hiad_video_progress_bg = 0x7f050115;

  public static final int hiad_video_progress_blue = 0x7f050116;

  public static final int hiad_video_progress_blue_hm = 0x7f050117;

  public static final int hiad_video_progress_buffer = 0x7f050118;

  public static final int hiad_white = 0x7f050119;

  public static final int hiad_whythisad_btn_fb_bg_normal_color = 0x7f05011a;

  public static final int hiad_whythisad_btn_fb_bg_special_color = 0x7f05011b;

  public static final int hiad_whythisad_btn_fb_text_color = 0x7f05011c;

  public static final int hiad_whythisad_btn_hide_text_color = 0x7f05011d;

  public static final int hiad_whythisad_btn_why_text_color = 0x7f05011e;

  public static final int hiad_whythisad_normal_bg = 0x7f05011f;

  public static final int hiad_whythisad_normal_bg_pressed = 0x7f050120;

  public static final int hiad_whythisad_root_bg = 0x7f050121;

  public static final int highlighted_text_material_dark = 0x7f050051;

  public static final int highlighted_text_material_light = 0x7f050052;

  public static final int ic_launcher_background = 0x7f050122;

  public static final int jad_color_accent = 0x7f050123;

  public static final int jad_color_primary = 0x7f050124;

  public static final int jad_color_primary_dark = 0x7f050125;

  public static final int jad_common_half_alpha = 0x7f050126;

  public static final int jad_common_white = 0x7f050127;

  public static final int jad_default_window_bg = 0x7f050128;

  public static final int jad_white = 0x7f050129;

  public static final int ksad_black_alpha100 = 0x7f05012a;

  public static final int ksad_black_alpha20 = 0x7f05012b;

  public static final int ksad_black_alpha50 = 0x7f05012c;

  public static final int ksad_comment_bottom_ad_btn_color = 0x7f05012d;

  public static final int ksad_comment_bottom_ad_btn_color_2 = 0x7f05012e;

  public static final int ksad_content_more_report_dislike_content_item_color = 0x7f05012f;

  public static final int ksad_content_more_report_dislike_content_item_color_night = 0x7f050130;

  public static final int ksad_default_bg_color = 0x7f050131;

  public static final int ksad_default_dialog_bg_color = 0x7f050132;

  public static final int ksad_default_img_bg_color = 0x7f050133;

  public static final int ksad_default_img_color = 0x7f050134;

  public static final int ksad_default_privacy_link_color = 0x7f050135;

  public static final int ksad_feed_covert_finish = 0x7f050136;

  public static final int ksad_hale_page_loading_error_title_dark_color = 0x7f050137;

  public static final int ksad_hale_page_loading_error_title_light_color = 0x7f050138;

  public static final int ksad_horizontal_video_like_count_color = 0x7f050139;

  public static final int ksad_jinniu_end_origin_color = 0x7f05013a;

  public static final int ksad_main_color_orange = 0x7f05013b;

  public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f05013c;

  public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f05013d;

  public static final int ksad_page_loading_error_container_dark_color = 0x7f05013e;

  public static final int ksad_page_loading_error_container_light_color = 0x7f05013f;

  public static final int ksad_page_loading_error_retry_dark_color = 0x7f050140;

  public static final int ksad_page_loading_error_retry_light_color = 0x7f050141;

  public static final int ksad_page_loading_error_sub_title_dark_color = 0x7f050142;

  public static final int ksad_page_loading_error_sub_title_light_color = 0x7f050143;

  public static final int ksad_page_loading_error_title_dark_color = 0x7f050144;

  public static final int ksad_page_loading_error_title_light_color = 0x7f050145;

  public static final int ksad_photo_hot_text = 0x7f050146;

  public static final int ksad_play_again_desc_text_color = 0x7f050147;

  public static final int ksad_play_again_desc_text_color_horizontal = 0x7f050148;

  public static final int ksad_play_again_horizontal_bg = 0x7f050149;

  public static final int ksad_play_again_horizontal_bg_light = 0x7f05014a;

  public static final int ksad_play_again_title_text_color = 0x7f05014b;

  public static final int ksad_play_again_title_text_color_horizontal = 0x7f05014c;

  public static final int ksad_playable_pre_tips_icon_bg = 0x7f05014d;

  public static final int ksad_profile_home_bg = 0x7f05014e;

  public static final int ksad_reward_main_color = 0x7f05014f;

  public static final int ksad_reward_main_color_orange = 0x7f050150;

  public static final int ksad_reward_original_price = 0x7f050151;

  public static final int ksad_reward_undone_color = 0x7f050152;

  public static final int ksad_secondary_btn_color = 0x7f050153;

  public static final int ksad_translucent = 0x7f050154;

  public static final int ksad_tube_enter_text = 0x7f050155;

  public static final int ksad_tube_episode_title = 0x7f050156;

  public static final int ksad_tube_pannel_bg = 0x7f050157;

  public static final int ksad_tube_pannel_bottom_text = 0x7f050158;

  public static final int ksad_tube_pannel_divider = 0x7f050159;

  public static final int ksad_tube_pannel_enter_bg = 0x7f05015a;

  public static final int ksad_tube_pannel_enter_text = 0x7f05015b;

  public static final int ksad_tube_pannel_item_bg = 0x7f05015c;

  public static final int ksad_tube_pannel_item_choose_bg = 0x7f05015d;

  public static final int ksad_tube_pannel_item_desc = 0x7f05015e;

  public static final int ksad_tube_pannel_item_like = 0x7f05015f;

  public static final int ksad_tube_pannel_item_time = 0x7f050160;

  public static final int ksad_tube_pannel_tab_color = 0x7f050161;

  public static final int ksad_tube_pannel_tab_color_dark = 0x7f050162;

  public static final int ksad_tube_pannel_title_text = 0x7f050163;

  public static final int loading_image_color = 0x7f050164;

  public static final int loading_title_color = 0x7f050165;

  public static final int m3_appbar_overlay_color = 0x7f050166;

  public static final int m3_assist_chip_icon_tint_color = 0x7f050167;

  public static final int m3_assist_chip_stroke_color = 0x7f050168;

  public static final int m3_button_background_color_selector = 0x7f050169;

  public static final int m3_button_foreground_color_selector = 0x7f05016a;

  public static final int m3_button_outline_color_selector = 0x7f05016b;

  public static final int m3_button_ripple_color = 0x7f05016c;

  public static final int m3_button_ripple_color_selector = 0x7f05016d;

  public static final int m3_calendar_item_disabled_text = 0x7f05016e;

  public static final int m3_calendar_item_stroke_color = 0x7f05016f;

  public static final int m3_card_foreground_color = 0x7f050170;

  public static final int m3_card_ripple_color = 0x7f050171;

  public static final int m3_card_stroke_color = 0x7f050172;

  public static final int m3_chip_assist_text_color = 0x7f050173;

  public static final int m3_chip_background_color = 0x7f050174;

  public static final int m3_chip_ripple_color = 0x7f050175;

  public static final int m3_chip_stroke_color = 0x7f050176;

  public static final int m3_chip_text_color = 0x7f050177;

  public static final int m3_dark_default_color_primary_text = 0x7f050178;

  public static final int m3_dark_default_color_secondary_text = 0x7f050179;

  public static final int m3_dark_highlighted_text = 0x7f05017a;

  public static final int m3_dark_hint_foreground = 0x7f05017b;

  public static final int m3_dark_primary_text_disable_only = 0x7f05017c;

  public static final int m3_default_color_primary_text = 0x7f05017d;

  public static final int m3_default_color_secondary_text = 0x7f05017e;

  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f05017f;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f050180;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f050181;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f050182;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f050183;

  public static final int m3_dynamic_default_color_primary_text = 0x7f050184;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f050185;

  public static final int m3_dynamic_highlighted_text = 0x7f050186;

  public static final int m3_dynamic_hint_foreground = 0x7f050187;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f050188;

  public static final int m3_elevated_chip_background_color = 0x7f050189;

  public static final int m3_highlighted_text = 0x7f05018a;

  public static final int m3_hint_foreground = 0x7f05018b;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f05018c;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f05018d;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f05018e;

  public static final int m3_navigation_item_background_color = 0x7f05018f;

  public static final int m3_navigation_item_icon_tint = 0x7f050190;

  public static final int m3_navigation_item_text_color = 0x7f050191;

  public static final int m3_popupmenu_overlay_color = 0x7f050192;

  public static final int m3_primary_text_disable_only = 0x7f050193;

  public static final int m3_radiobutton_ripple_tint = 0x7f050194;

  /**
   * Each palette group below has 13 fields whose name suffixes run 0, 10, 100, 20 through 90, 95
   * and 99. This group spans 0x7f050195 to 0x7f0501a1, one value per field.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f050195;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f050196;

  /**
   * Character order puts the suffix 100 between 10 and 20. This field's value 0x7f050197 therefore
   * falls between neutral10 (0x7f050196) and neutral20 (0x7f050198). Values track name order, not
   * the size of the number in the name.
   */
  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f050197;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f050198;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f050199;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f05019a;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f05019b;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f05019c;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f05019d;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f05019e;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f05019f;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f0501a0;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f0501a1;

  /**
   * The _variant group sorts after neutral99 because the digit 9 has a lower character code than
   * the underscore. Its values start at 0x7f0501a2, directly after neutral99's 0x7f0501a1.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0501a2;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0501a3;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0501a4;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0501a5;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0501a6;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0501a7;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0501a8;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0501a9;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0501aa;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0501ab;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0501ac;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0501ad;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0501ae;

  public static final int m3_ref_palette_dynamic_primary0 = 0x7f0501af;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f0501b0;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f0501b1;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f0501b2;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f0501b3;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f0501b4;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f0501b5;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f0501b6;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f0501b7;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f0501b8;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f0501b9;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f0501ba;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f0501bb;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f0501bc;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f0501bd;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f0501be;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f0501bf;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f0501c0;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f0501c1;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f0501c2;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f0501c3;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f0501c4;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f0501c5;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f0501c6;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f0501c7;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f0501c8;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f0501c9;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f0501ca;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f0501cb;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f0501cc;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f0501cd;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f0501ce;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f0501cf;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f0501d0;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f0501d1;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f0501d2;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f0501d3;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f0501d4;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f0501d5;

  /**
   * The groups without dynamic in the name follow the same 13-field pattern. They start at
   * 0x7f0501d6, right after the last dynamic tertiary field's 0x7f0501d5.
   */
  public static final int m3_ref_palette_error0 = 0x7f0501d6;

  public static final int m3_ref_palette_error10 = 0x7f0501d7;

  public static final int m3_ref_palette_error100 = 0x7f0501d8;

  public static final int m3_ref_palette_error20 = 0x7f0501d9;

  public static final int m3_ref_palette_error30 = 0x7f0501da;

  public static final int m3_ref_palette_error40 = 0x7f0501db;

  public static final int m3_ref_palette_error50 = 0x7f0501dc;

  public static final int m3_ref_palette_error60 = 0x7f0501dd;

  public static final int m3_ref_palette_error70 = 0x7f0501de;

  public static final int m3_ref_palette_error80 = 0x7f0501df;

  public static final int m3_ref_palette_error90 = 0x7f0501e0;

  public static final int m3_ref_palette_error95 = 0x7f0501e1;

  public static final int m3_ref_palette_error99 = 0x7f0501e2;

  public static final int m3_ref_palette_neutral0 = 0x7f0501e3;

  public static final int m3_ref_palette_neutral10 = 0x7f0501e4;

  public static final int m3_ref_palette_neutral100 = 0x7f0501e5;

  public static final int m3_ref_palette_neutral20 = 0x7f0501e6;

  public static final int m3_ref_palette_neutral30 = 0x7f0501e7;

  public static final int m3_ref_palette_neutral40 = 0x7f0501e8;

  public static final int m3_ref_palette_neutral50 = 0x7f0501e9;

  public static final int m3_ref_palette_neutral60 = 0x7f0501ea;

  public static final int m3_ref_palette_neutral70 = 0x7f0501eb;

  public static final int m3_ref_palette_neutral80 = 0x7f0501ec;

  public static final int m3_ref_palette_neutral90 = 0x7f0501ed;

  public static final int m3_ref_palette_neutral95 = 0x7f0501ee;

  public static final int m3_ref_palette_neutral99 = 0x7f0501ef;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f0501f0;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f0501f1;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f0501f2;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f0501f3;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f0501f4;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f0501f5;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f0501f6;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f0501f7;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f0501f8;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f0501f9;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f0501fa;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f0501fb;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f0501fc;

  public static final int m3_ref_palette_primary0 = 0x7f0501fd;

  public static final int m3_ref_palette_primary10 = 0x7f0501fe;

  public static final int m3_ref_palette_primary100 = 0x7f0501ff;

  public static final int m3_ref_palette_primary20 = 0x7f050200;

  public static final int m3_ref_palette_primary30 = 0x7f050201;

  public static final int m3_ref_palette_primary40 = 0x7f050202;

  public static final int m3_ref_palette_primary50 = 0x7f050203;

  public static final int m3_ref_palette_primary60 = 0x7f050204;

  public static final int m3_ref_palette_primary70 = 0x7f050205;

  public static final int m3_ref_palette_primary80 = 0x7f050206;

  public static final int m3_ref_palette_primary90 = 0x7f050207;

  public static final int m3_ref_palette_primary95 = 0x7f050208;

  public static final int m3_ref_palette_primary99 = 0x7f050209;

  public static final int m3_ref_palette_secondary0 = 0x7f05020a;

  public static final int m3_ref_palette_secondary10 = 0x7f05020b;

  public static final int m3_ref_palette_secondary100 = 0x7f05020c;

  public static final int m3_ref_palette_secondary20 = 0x7f05020d;

  public static final int m3_ref_palette_secondary30 = 0x7f05020e;

  public static final int m3_ref_palette_secondary40 = 0x7f05020f;

  public static final int m3_ref_palette_secondary50 = 0x7f050210;

  public static final int m3_ref_palette_secondary60 = 0x7f050211;

  public static final int m3_ref_palette_secondary70 = 0x7f050212;

  public static final int m3_ref_palette_secondary80 = 0x7f050213;

  public static final int m3_ref_palette_secondary90 = 0x7f050214;

  public static final int m3_ref_palette_secondary95 = 0x7f050215;

  public static final int m3_ref_palette_secondary99 = 0x7f050216;

  public static final int m3_ref_palette_tertiary0 = 0x7f050217;

  public static final int m3_ref_palette_tertiary10 = 0x7f050218;

  public static final int m3_ref_palette_tertiary100 = 0x7f050219;

  public static final int m3_ref_palette_tertiary20 = 0x7f05021a;

  public static final int m3_ref_palette_tertiary30 = 0x7f05021b;

  public static final int m3_ref_palette_tertiary40 = 0x7f05021c;

  public static final int m3_ref_palette_tertiary50 = 0x7f05021d;

  public static final int m3_ref_palette_tertiary60 = 0x7f05021e;

  public static final int m3_ref_palette_tertiary70 = 0x7f05021f;

  public static final int m3_ref_palette_tertiary80 = 0x7f050220;

  public static final int m3_ref_palette_tertiary90 = 0x7f050221;

  public static final int m3_ref_palette_tertiary95 = 0x7f050222;

  public static final int m3_ref_palette_tertiary99 = 0x7f050223;

  public static final int m3_selection_control_button_tint = 0x7f050224;

  public static final int m3_selection_control_ripple_color_selector = 0x7f050225;

  public static final int m3_slider_active_track_color = 0x7f050226;

  public static final int m3_slider_halo_color = 0x7f050227;

  public static final int m3_slider_inactive_track_color = 0x7f050228;

  public static final int m3_slider_thumb_color = 0x7f050229;

  public static final int m3_switch_thumb_tint = 0x7f05022a;

  public static final int m3_switch_track_tint = 0x7f05022b;

  public static final int m3_sys_color_dark_background = 0x7f05022c;

  public static final int m3_sys_color_dark_error = 0x7f05022d;

  public static final int m3_sys_color_dark_error_container = 0x7f05022e;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f05022f;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f050230;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f050231;

  public static final int m3_sys_color_dark_on_background = 0x7f050232;

  public static final int m3_sys_color_dark_on_error = 0x7f050233;

  public static final int m3_sys_color_dark_on_error_container = 0x7f050234;

  public static final int m3_sys_color_dark_on_primary = 0x7f050235;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f050236;

  public static final int m3_sys_color_dark_on_secondary = 0x7f050237;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f050238;

  public static final int m3_sys_color_dark_on_surface = 0x7f050239;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f05023a;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f05023b;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f05023c;

  public static final int m3_sys_color_dark_outline = 0x7f05023d;

  public static final int m3_sys_color_dark_primary = 0x7f05023e;

  public static final int m3_sys_color_dark_primary_container = 0x7f05023f;

  public static final int m3_sys_color_dark_secondary = 0x7f050240;

  public static final int m3_sys_color_dark_secondary_container = 0x7f050241;

  public static final int m3_sys_color_dark_surface = 0x7f050242;

  public static final int m3_sys_color_dark_surface_variant = 0x7f050243;

  public static final int m3_sys_color_dark_tertiary = 0x7f050244;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f050245;

  public static final int m3_sys_color_dynamic_dark_background = 0x7f050246;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f050247;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f050248;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f050249;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f05024a;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f05024b;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f05024c;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f05024d;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f05024e;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f05024f;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f050250;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f050251;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f050252;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f050253;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f050254;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f050255;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f050256;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f050257;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f050258;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f050259;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f05025a;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f05025b;

  public static final int m3_sys_color_dynamic_light_background = 0x7f05025c;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f05025d;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f05025e;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f05025f;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f050260;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f050261;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f050262;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f050263;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f050264;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f050265;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f050266;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f050267;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f050268;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f050269;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f05026a;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f05026b;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f05026c;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f05026d;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f05026e;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f05026f;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f050270;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f050271;

  public static final int m3_sys_color_light_background = 0x7f050272;

  public static final int m3_sys_color_light_error = 0x7f050273;

  public static final int m3_sys_color_light_error_container = 0x7f050274;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f050275;

  public static final int m3_sys_color_light_inverse_primary = 0x7f050276;

  public static final int m3_sys_color_light_inverse_surface = 0x7f050277;

  public static final int m3_sys_color_light_on_background = 0x7f050278;

  public static final int m3_sys_color_light_on_error = 0x7f050279;

  public static final int m3_sys_color_light_on_error_container = 0x7f05027a;

  public static final int m3_sys_color_light_on_primary = 0x7f05027b;

  public static final int m3_sys_color_light_on_primary_container = 0x7f05027c;

  public static final int m3_sys_color_light_on_secondary = 0x7f05027d;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f05027e;

  public static final int m3_sys_color_light_on_surface = 0x7f05027f;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f050280;

  public static final int m3_sys_color_light_on_tertiary = 0x7f050281;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f050282;

  public static final int m3_sys_color_light_outline = 0x7f050283;

  public static final int m3_sys_color_light_primary = 0x7f050284;

  public static final int m3_sys_color_light_primary_container = 0x7f050285;

  public static final int m3_sys_color_light_secondary = 0x7f050286;

  public static final int m3_sys_color_light_secondary_container = 0x7f050287;

  public static final int m3_sys_color_light_surface = 0x7f050288;

  public static final int m3_sys_color_light_surface_variant = 0x7f050289;

  public static final int m3_sys_color_light_tertiary = 0x7f05028a;

  public static final int m3_sys_color_light_tertiary_container = 0x7f05028b;

  public static final int m3_tabs_icon_color = 0x7f05028c;

  public static final int m3_tabs_ripple_color = 0x7f05028d;

  public static final int m3_text_button_background_color_selector = 0x7f05028e;

  public static final int m3_text_button_foreground_color_selector = 0x7f05028f;

  public static final int m3_text_button_ripple_color_selector = 0x7f050290;

  public static final int m3_textfield_filled_background_color = 0x7f050291;

  public static final int m3_textfield_indicator_text_color = 0x7f050292;

  public static final int m3_textfield_input_text_color = 0x7f050293;

  public static final int m3_textfield_label_color = 0x7f050294;

  public static final int m3_textfield_stroke_color = 0x7f050295;

  public static final int m3_timepicker_button_background_color = 0x7f050296;

  public static final int m3_timepicker_button_ripple_color = 0x7f050297;

  public static final int m3_timepicker_button_text_color = 0x7f050298;

  public static final int m3_timepicker_clock_text_color = 0x7f050299;

  public static final int m3_timepicker_display_background_color = 0x7f05029a;

  public static final int m3_timepicker_display_ripple_color = 0x7f05029b;

  public static final int m3_timepicker_display_stroke_color = 0x7f05029c;

  public static final int m3_timepicker_display_text_color = 0x7f05029d;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f05029e;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f05029f;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f0502a0;

  /**
   * The lower run reappears here at 0x7f050053, continuing from highlighted_text_material_light's
   * 0x7f050052. The m3_ fields in between hold upper-run values that end at 0x7f0502a0.
   */
  public static final int material_blue_grey_800 = 0x7f050053;

  public static final int material_blue_grey_900 = 0x7f050054;

  public static final int material_blue_grey_950 = 0x7f050055;

  public static final int material_cursor_color = 0x7f0502a1;

  public static final int material_deep_teal_200 = 0x7f050056;

  public static final int material_deep_teal_500 = 0x7f050057;

  public static final int material_divider_color = 0x7f0502a2;

  /**
   * This block repeats the 13-field suffix pattern per group. It starts at 0x7f0502a3, after
   * material_divider_color's 0x7f0502a2.
   */
  public static final int material_dynamic_neutral0 = 0x7f0502a3;

  public static final int material_dynamic_neutral10 = 0x7f0502a4;

  public static final int material_dynamic_neutral100 = 0x7f0502a5;

  public static final int material_dynamic_neutral20 = 0x7f0502a6;

  public static final int material_dynamic_neutral30 = 0x7f0502a7;

  public static final int material_dynamic_neutral40 = 0x7f0502a8;

  public static final int material_dynamic_neutral50 = 0x7f0502a9;

  public static final int material_dynamic_neutral60 = 0x7f0502aa;

  public static final int material_dynamic_neutral70 = 0x7f0502ab;

  public static final int material_dynamic_neutral80 = 0x7f0502ac;

  public static final int material_dynamic_neutral90 = 0x7f0502ad;

  public static final int material_dynamic_neutral95 = 0x7f0502ae;

  public static final int material_dynamic_neutral99 = 0x7f0502af;

  public static final int material_dynamic_neutral_variant0 = 0x7f0502b0;

  public static final int material_dynamic_neutral_variant10 = 0x7f0502b1;

  public static final int material_dynamic_neutral_variant100 = 0x7f0502b2;

  public static final int material_dynamic_neutral_variant20 = 0x7f0502b3;

  public static final int material_dynamic_neutral_variant30 = 0x7f0502b4;

  public static final int material_dynamic_neutral_variant40 = 0x7f0502b5;

  public static final int material_dynamic_neutral_variant50 = 0x7f0502b6;

  public static final int material_dynamic_neutral_variant60 = 0x7f0502b7;

  public static final int material_dynamic_neutral_variant70 = 0x7f0502b8;

  public static final int material_dynamic_neutral_variant80 = 0x7f0502b9;

  public static final int material_dynamic_neutral_variant90 = 0x7f0502ba;

  public static final int material_dynamic_neutral_variant95 = 0x7f0502bb;

  public static final int material_dynamic_neutral_variant99 = 0x7f0502bc;

  public static final int material_dynamic_primary0 = 0x7f0502bd;

  public static final int material_dynamic_primary10 = 0x7f0502be;

  public static final int material_dynamic_primary100 = 0x7f0502bf;

  public static final int material_dynamic_primary20 = 0x7f0502c0;

  public static final int material_dynamic_primary30 = 0x7f0502c1;

  public static final int material_dynamic_primary40 = 0x7f0502c2;

  public static final int material_dynamic_primary50 = 0x7f0502c3;

  public static final int material_dynamic_primary60 = 0x7f0502c4;

  public static final int material_dynamic_primary70 = 0x7f0502c5;

  public static final int material_dynamic_primary80 = 0x7f0502c6;

  public static final int material_dynamic_primary90 = 0x7f0502c7;

  public static final int material_dynamic_primary95 = 0x7f0502c8;

  public static final int material_dynamic_primary99 = 0x7f0502c9;

  public static final int material_dynamic_secondary0 = 0x7f0502ca;

  public static final int material_dynamic_secondary10 = 0x7f0502cb;

  public static final int material_dynamic_secondary100 = 0x7f0502cc;

  public static final int material_dynamic_secondary20 = 0x7f0502cd;

  public static final int material_dynamic_secondary30 = 0x7f0502ce;

  public static final int material_dynamic_secondary40 = 0x7f0502cf;

  public static final int material_dynamic_secondary50 = 0x7f0502d0;

  public static final int material_dynamic_secondary60 = 0x7f0502d1;

  public static final int material_dynamic_secondary70 = 0x7f0502d2;

  public static final int material_dynamic_secondary80 = 0x7f0502d3;

  public static final int material_dynamic_secondary90 = 0x7f0502d4;

  public static final int material_dynamic_secondary95 = 0x7f0502d5;

  public static final int material_dynamic_secondary99 = 0x7f0502d6;

  public static final int material_dynamic_tertiary0 = 0x7f0502d7;

  public static final int material_dynamic_tertiary10 = 0x7f0502d8;

  public static final int material_dynamic_tertiary100 = 0x7f0502d9;

  public static final int material_dynamic_tertiary20 = 0x7f0502da;

  public static final int material_dynamic_tertiary30 = 0x7f0502db;

  public static final int material_dynamic_tertiary40 = 0x7f0502dc;

  public static final int material_dynamic_tertiary50 = 0x7f0502dd;

  public static final int material_dynamic_tertiary60 = 0x7f0502de;

  public static final int material_dynamic_tertiary70 = 0x7f0502df;

  public static final int material_dynamic_tertiary80 = 0x7f0502e0;

  public static final int material_dynamic_tertiary90 = 0x7f0502e1;

  public static final int material_dynamic_tertiary95 = 0x7f0502e2;

  public static final int material_dynamic_tertiary99 = 0x7f0502e3;

  public static final int material_grey_100 = 0x7f050058;

  public static final int material_grey_300 = 0x7f050059;

  public static final int material_grey_50 = 0x7f05005a;

  public static final int material_grey_600 = 0x7f05005b;

  public static final int material_grey_800 = 0x7f05005c;

  public static final int material_grey_850 = 0x7f05005d;

  public static final int material_grey_900 = 0x7f05005e;

  public static final int material_on_background_disabled = 0x7f0502e4;

  public static final int material_on_background_emphasis_high_type = 0x7f0502e5;

  public static final int material_on_background_emphasis_medium = 0x7f0502e6;

  public static final int material_on_primary_disabled = 0x7f0502e7;

  public static final int material_on_primary_emphasis_high_type = 0x7f0502e8;

  public static final int material_on_primary_emphasis_medium = 0x7f0502e9;

  public static final int material_on_surface_disabled = 0x7f0502ea;

  public static final int material_on_surface_emphasis_high_type = 0x7f0502eb;

  public static final int material_on_surface_emphasis_medium = 0x7f0502ec;

  public static final int material_on_surface_stroke = 0x7f0502ed;

  public static final int material_slider_active_tick_marks_color = 0x7f0502ee;

  public static final int material_slider_active_track_color = 0x7f0502ef;

  public static final int material_slider_halo_color = 0x7f0502f0;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0502f1;

  public static final int material_slider_inactive_track_color = 0x7f0502f2;

  public static final int material_slider_thumb_color = 0x7f0502f3;

  public static final int material_timepicker_button_background = 0x7f0502f4;

  public static final int material_timepicker_button_stroke = 0x7f0502f5;

  public static final int material_timepicker_clock_text_color = 0x7f0502f6;

  public static final int material_timepicker_clockface = 0x7f0502f7;

  public static final int material_timepicker_modebutton_tint = 0x7f0502f8;

  /**
   * The lower run jumps from material_grey_900's 0x7f05005e to 0x7f050062 here. No field holds
   * 0x7f05005f, 0x7f050060 or 0x7f050061.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f050062;

  public static final int mtrl_btn_ripple_color = 0x7f050063;

  public static final int mtrl_btn_stroke_color_selector = 0x7f050064;

  /**
   * This is an upper-run value, 0x7f0502f9, placed between lower-run neighbours 0x7f050064 and
   * 0x7f050065 because declarations follow name order.
   */
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0502f9;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f050065;

  public static final int mtrl_btn_text_color_disabled = 0x7f050066;

  public static final int mtrl_btn_text_color_selector = 0x7f050067;

  public static final int mtrl_btn_transparent_bg_color = 0x7f050068;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0502fa;

  public static final int mtrl_calendar_selected_range = 0x7f0502fb;

  public static final int mtrl_card_view_foreground = 0x7f0502fc;

  public static final int mtrl_card_view_ripple = 0x7f0502fd;

  public static final int mtrl_chip_background_color = 0x7f050069;

  public static final int mtrl_chip_close_icon_tint = 0x7f05006a;

  public static final int mtrl_chip_surface_color = 0x7f0502fe;

  /**
   * No field holds 0x7f05006b. The lower run goes from mtrl_chip_close_icon_tint's 0x7f05006a to
   * 0x7f05006c here. mtrl_chip_surface_color, declared between them, belongs to the upper run.
   */
  public static final int mtrl_chip_text_color = 0x7f05006c;

  public static final int mtrl_choice_chip_background_color = 0x7f0502ff;

  public static final int mtrl_choice_chip_ripple_color = 0x7f050300;

  public static final int mtrl_choice_chip_text_color = 0x7f050301;

  public static final int mtrl_error = 0x7f050302;

  public static final int mtrl_fab_bg_color_selector = 0x7f050303;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f050304;

  public static final int mtrl_fab_ripple_color = 0x7f05006d;

  public static final int mtrl_filled_background_color = 0x7f050305;

  public static final int mtrl_filled_icon_tint = 0x7f050306;

  public static final int mtrl_filled_stroke_color = 0x7f050307;

  public static final int mtrl_indicator_text_color = 0x7f050308;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f050309;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f05030a;

  public static final int mtrl_navigation_bar_item_tint = 0x7f05030b;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f05030c;

  public static final int mtrl_navigation_item_background_color = 0x7f05030d;

  public static final int mtrl_navigation_item_icon_tint = 0x7f05030e;

  public static final int mtrl_navigation_item_text_color = 0x7f05030f;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f050310;

  public static final int mtrl_on_surface_ripple_color = 0x7f050311;

  public static final int mtrl_outlined_icon_tint = 0x7f050312;

  public static final int mtrl_outlined_stroke_color = 0x7f050313;

  public static final int mtrl_popupmenu_overlay_color = 0x7f050314;

  public static final int mtrl_scrim_color = 0x7f05006e;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f05006f;

  public static final int mtrl_tabs_icon_color_selector = 0x7f050070;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f050071;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f050072;

  public static final int mtrl_tabs_ripple_color = 0x7f050073;

  public static final int mtrl_text_btn_text_color_selector = 0x7f050074;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f050075;

  public static final int mtrl_textinput_disabled_color = 0x7f050076;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050077;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f050315;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f050078;

  public static final int notification_action_color_filter = 0x7f050079;

  public static final int notification_icon_bg_color = 0x7f05007a;

  public static final int notification_material_background_media_default_color = 0x7f05007b;

  public static final int p_color_orange = 0x7f050316;

  public static final int popup_window_toast_bubble_background = 0x7f050317;

  public static final int preference_fallback_accent_color = 0x7f050318;

  public static final int primary_dark_material_dark = 0x7f05007c;

  public static final int primary_dark_material_light = 0x7f05007d;

  public static final int primary_material_dark = 0x7f05007e;

  public static final int primary_material_light = 0x7f05007f;

  public static final int primary_text_default_material_dark = 0x7f050080;

  public static final int primary_text_default_material_light = 0x7f050081;

  public static final int primary_text_disabled_material_dark = 0x7f050082;

  public static final int primary_text_disabled_material_light = 0x7f050083;

  public static final int purple_200 = 0x7f050319;

  public static final int purple_500 = 0x7f05031a;

  public static final int purple_700 = 0x7f05031b;

  public static final int pwd_liner_color = 0x7f05031c;

  public static final int radiobutton_themeable_attribute_color = 0x7f05031d;

  /**
   * No field holds 0x7f050084. The lower run steps from primary_text_disabled_material_light's
   * 0x7f050083 to 0x7f050085 here.
   */
  public static final int ripple_material_dark = 0x7f050085;

  public static final int ripple_material_light = 0x7f050086;

  public static final int secondary_text_default_material_dark = 0x7f050087;

  public static final int secondary_text_default_material_light = 0x7f050088;

  public static final int secondary_text_disabled_material_dark = 0x7f050089;

  public static final int secondary_text_disabled_material_light = 0x7f05008a;

  public static final int settings_background = 0x7f05031e;

  public static final int style_statusBarColor = 0x7f05031f;

  public static final int style_windowBackground = 0x7f050320;

  public static final int switch_blue = 0x7f05008b;

  public static final int switch_thumb_disabled_material_dark = 0x7f05008c;

  public static final int switch_thumb_disabled_material_light = 0x7f05008d;

  public static final int switch_thumb_material_dark = 0x7f05008e;

  public static final int switch_thumb_material_light = 0x7f05008f;

  public static final int switch_thumb_normal_material_dark = 0x7f050090;

  public static final int switch_thumb_normal_material_light = 0x7f050091;

  public static final int tab_item_select_text_color = 0x7f050321;

  public static final int teal_200 = 0x7f050322;

  public static final int teal_700 = 0x7f050323;

  public static final int test_color = 0x7f050324;

  public static final int test_mtrl_calendar_day = 0x7f050325;

  public static final int test_mtrl_calendar_day_selected = 0x7f050326;

  public static final int text_default_color = 0x7f050327;

  public static final int text_orange_color_2 = 0x7f050328;

  public static final int text_popup_window_toast_bubble_color = 0x7f050329;

  public static final int theme_color = 0x7f05032a;

  public static final int tooltip_background_dark = 0x7f050092;

  public static final int tooltip_background_light = 0x7f050093;

  public static final int tt_appdownloader_notification_material_background_color = 0x7f05032b;

  public static final int tt_appdownloader_notification_title_color = 0x7f05032c;

  public static final int tt_appdownloader_s1 = 0x7f05032d;

  public static final int tt_appdownloader_s13 = 0x7f05032e;

  public static final int tt_appdownloader_s18 = 0x7f05032f;

  /**
   * Character order places s13 and s18 ahead of s4. s4 therefore gets 0x7f050330, which is larger
   * than s13's 0x7f05032e and s18's 0x7f05032f.
   */
  public static final int tt_appdownloader_s4 = 0x7f050330;

  public static final int tt_appdownloader_s8 = 0x7f050331;

  public static final int ttdownloader_transparent = 0x7f050332;

  public static final int ttdp_background_switch_on = 0x7f050333;

  public static final int ttdp_background_tab_pressed = 0x7f050334;

  public static final int ttdp_banner_up_text_color = 0x7f050335;

  public static final int ttdp_black_color = 0x7f050336;

  public static final int ttdp_comment_background = 0x7f050337;

  public static final int ttdp_comment_delete = 0x7f050338;

  public static final int ttdp_comment_delete_cancel_text = 0x7f050339;

  public static final int ttdp_comment_dialog_background = 0x7f05033a;

  public static final int ttdp_comment_dialog_line = 0x7f05033b;

  public static final int ttdp_comment_dialog_text = 0x7f05033c;

  public static final int ttdp_comment_hint = 0x7f05033d;

  public static final int ttdp_comment_input_division = 0x7f05033e;

  public static final int ttdp_dislike_dialog_bg = 0x7f05033f;

  public static final int ttdp_dislike_divider_color = 0x7f050340;

  public static final int ttdp_dislike_index_dislike_color = 0x7f050341;

  public static final int ttdp_dislike_index_dislike_des_color = 0x7f050342;

  public static final int ttdp_divider = 0x7f050343;

  public static final int ttdp_divider_privacy_dialog = 0x7f050344;

  public static final int ttdp_draw_author_activity_bg = 0x7f050345;

  public static final int ttdp_draw_comment_error_btn_color = 0x7f050346;

  public static final int ttdp_edittext_hint_color = 0x7f050347;

  public static final int ttdp_favorite_invalid_clear = 0x7f050348;

  public static final int ttdp_feed_grid_card_background_color = 0x7f050349;

  public static final int ttdp_homepage_indicator_text_color = 0x7f05034a;

  public static final int ttdp_loading_color1 = 0x7f05034b;

  public static final int ttdp_loading_color2 = 0x7f05034c;

  public static final int ttdp_meiyou_bg_color = 0x7f05034d;

  public static final int ttdp_native_ad_click_area_bg_color = 0x7f05034e;

  public static final int ttdp_news_default_color = 0x7f05034f;

  public static final int ttdp_news_detail_like_divide_line_color = 0x7f050350;

  public static final int ttdp_news_error_toast_bg_color = 0x7f050351;

  public static final int ttdp_news_error_toast_text_color = 0x7f050352;

  public static final int ttdp_news_item_divider_color = 0x7f050353;

  public static final int ttdp_news_no_network_tip_color = 0x7f050354;

  public static final int ttdp_news_source_text_color = 0x7f050355;

  public static final int ttdp_news_stick_text_color = 0x7f050356;

  public static final int ttdp_news_tab_divider_color = 0x7f050357;

  public static final int ttdp_news_tab_indicator_color = 0x7f050358;

  public static final int ttdp_news_tab_text_color = 0x7f050359;

  public static final int ttdp_news_title_text_color = 0x7f05035a;

  public static final int ttdp_news_update_toast_bg_color = 0x7f05035b;

  public static final int ttdp_news_video_duration_bg_color = 0x7f05035c;

  public static final int ttdp_privacy_setting_title_color = 0x7f05035d;

  public static final int ttdp_report_btn_background_disabled = 0x7f05035e;

  public static final int ttdp_report_btn_background_enabled = 0x7f05035f;

  public static final int ttdp_report_et_limit_text_color = 0x7f050360;

  public static final int ttdp_report_link_guide_known_color = 0x7f050361;

  public static final int ttdp_report_link_guide_seperate_line_color = 0x7f050362;

  public static final int ttdp_report_link_guide_tip_color = 0x7f050363;

  public static final int ttdp_report_link_guide_title_color = 0x7f050364;

  public static final int ttdp_report_split_line_color = 0x7f050365;

  public static final int ttdp_report_text_color = 0x7f050366;

  public static final int ttdp_report_title_text_color = 0x7f050367;

  public static final int ttdp_text_color_privacy_btn = 0x7f050368;

  public static final int ttdp_text_color_privacy_dialog = 0x7f050369;

  public static final int ttdp_transparent_color = 0x7f05036a;

  public static final int ttdp_video_card_item_bg_color = 0x7f05036b;

  public static final int ttdp_video_card_load_anim_color = 0x7f05036c;

  public static final int ttdp_video_card_load_text_color = 0x7f05036d;

  public static final int ttdp_webview_error_text_color = 0x7f05036e;

  public static final int ttdp_white_80 = 0x7f05036f;

  public static final int ttdp_white_color = 0x7f050370;

  public static final int ttdp_white_e6 = 0x7f050371;

  public static final int updateself_notification_button_text = 0x7f050372;

  public static final int version_text_color = 0x7f050373;

  /**
   * w1 through w5 and white hold 0x7f050094 to 0x7f050099, the last six lower-run values.
   * 0x7f050099 is the top of the lower run.
   */
  public static final int w1 = 0x7f050094;

  public static final int w2 = 0x7f050095;

  public static final int w3 = 0x7f050096;

  public static final int w4 = 0x7f050097;

  public static final int w5 = 0x7f050098;

  public static final int white = 0x7f050099;

  /**
   * The last four fields hold 0x7f050374 to 0x7f050377. 0x7f050377 is the highest value in the
   * class and closes the gapless upper run.
   */
  public static final int xy_cancel_color = 0x7f050374;

  public static final int xy_cancel_text_color = 0x7f050375;

  public static final int xy_link_color = 0x7f050376;

  public static final int xy_text1_color = 0x7f050377;

  /**
   * This constructor has no callers inside the class, so no instance of the class exists unless it
   * is created reflectively. All state the class offers is the static constants above.
   */
  private R$color() {}
}
