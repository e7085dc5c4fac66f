package com.tallalix.welvomex;

/**
 * Resource ids of this package, one nested class per type (moved here from the R$* pieces).
 */
public final class R {

    private R() {}

    /**
     * Attribute ids. The PayPsdInputView array in R.styleable lists these same values in this order.
     */
    public static final class attr {

        private attr() {}

        public static final int bottomLineColor = 2130903610;
        public static final int circleColor = 2130903626;
        public static final int divideLineColor = 2130903716;
        public static final int divideLineWidth = 2130903717;
        public static final int focusedColor = 2130903799;
        public static final int maxCount = 2130904104;
        public static final int psdType = 2130904191;
        public static final int radius = 2130904193;
        public static final int rectAngle = 2130904195;
    }

    /**
     * Color resource ids; each value must match the compiled resource table.
     */
    public static final class color {

        private color() {}

        public static final int colorPrimary = 2131034284;
        public static final int color_find_pwd_text = 2131034285;
        public static final int color_protocol_text = 2131034286;
        public static final int pwd_liner_color = 2131034908;
    }

    /**
     * Drawable resource ids. Values must match the compiled resource table; a changed number resolves
     * to a different or missing drawable.
     */
    public static final class drawable {

        private drawable() {}

        public static final int ic_back_icon = 2131165530;
        public static final int ic_close_bg_image = 2131165533;
        public static final int ic_close_image = 2131165534;
        public static final int ic_content_icon = 2131165535;
        public static final int ic_network_error_image = 2131165553;
        public static final int ic_pwd_icon = 2131165555;
        public static final int ic_right_icon = 2131165556;
        public static final int ic_teen_close_icon = 2131165559;
        public static final int ic_teen_close_image = 2131165560;
        public static final int ic_teen_image = 2131165561;
        public static final int ic_teen_mode_bg = 2131165562;
        public static final int ic_teen_right_icon = 2131165563;
        public static final int ic_teen_time_image = 2131165564;
        public static final int ic_time_icon = 2131165565;
        public static final int my_icon_refresh = 2131166212;
        public static final int ok_bg = 2131166214;
        public static final int teen_bg = 2131166221;
        public static final int video_tab_bg = 2131166445;
    }

    /**
     * View ids used with findViewById. Values must match the compiled resources; a changed number
     * points at a different or missing view.
     */
    public static final class id {

        private id() {}

        public static final int appbar = 2131231054;
        public static final int appeal_layout = 2131231055;
        public static final int bottomLine = 2131231079;
        public static final int btn = 2131231081;
        public static final int change_pwd_btn = 2131231091;
        public static final int close_content_des = 2131231102;
        public static final int close_content_image = 2131231103;
        public static final int close_content_title = 2131231104;
        public static final int close_teen_btn = 2131231105;
        public static final int close_teen_layout = 2131231106;
        public static final int close_time_des = 2131231107;
        public static final int close_time_image = 2131231108;
        public static final int close_time_title = 2131231109;
        public static final int container = 2131230772;
        public static final int content_des = 2131231116;
        public static final int content_image = 2131231117;
        public static final int content_title = 2131231122;
        public static final int des = 2131231136;
        public static final int edu_title = 2131231157;
        public static final int email_content = 2131231159;
        public static final int errorView = 2131231166;
        public static final int exit_edu = 2131231169;
        public static final int find_btn = 2131231175;
        public static final int find_email = 2131231176;
        public static final int find_email_copy = 2131231177;
        public static final int find_email_label = 2131231178;
        public static final int find_note = 2131231179;
        public static final int find_text_1 = 2131231180;
        public static final int find_text_2 = 2131231181;
        public static final int find_text_3 = 2131231182;
        public static final int find_text_4 = 2131231183;
        public static final int image = 2131230813;
        public static final int image_bg = 2131231324;
        public static final int load_retry = 2131232365;
        public static final int modify_pwd_des = 2131232390;
        public static final int modify_pwd_title = 2131232391;
        public static final int ok_btn = 2131232439;
        public static final int open_layout = 2131232443;
        public static final int open_teen_btn = 2131232444;
        public static final int password = 2131232470;
        public static final int progress = 2131232486;
        public static final int progress_indicator = 2131232488;
        public static final int protocol_tview = 2131232489;
        public static final int pwd_check_title = 2131232492;
        public static final int pwd_des = 2131232493;
        public static final int pwd_image = 2131232494;
        public static final int pwd_title = 2131232495;
        public static final int reset_code = 2131232501;
        public static final int reset_code_copy = 2131232502;
        public static final int reset_code_label = 2131232503;
        public static final int teen_close = 2131232572;
        public static final int teen_close_image = 2131232573;
        public static final int teen_close_text = 2131232574;
        public static final int teen_des = 2131232575;
        public static final int teen_image = 2131232576;
        public static final int teen_open = 2131232579;
        public static final int teen_open_layout = 2131232580;
        public static final int teen_right = 2131232582;
        public static final int teen_timeok_btn = 2131232585;
        public static final int teen_timeok_des = 2131232586;
        public static final int teen_timeok_image = 2131232587;
        public static final int teen_timeok_title = 2131232588;
        public static final int teen_title = 2131232589;
        public static final int text = 2131230911;
        public static final int time_des = 2131232609;
        public static final int time_image = 2131232610;
        public static final int time_title = 2131232611;
        /**
         * Same value as com.tallalix.commonxy.R$id.title, so both classes find the same view.
         */
        public static final int title = 2131230922;
        public static final int toolbar = 2131232622;
        public static final int view1 = 2131233114;
        public static final int view2 = 2131233115;
        public static final int weChat = 2131233122;
        /**
         * Same value as com.tallalix.commonxy.R$id.webview, so both classes find the same view.
         */
        public static final int webview = 2131233124;

        /** Ids that the bindings look up and no earlier table named. */
        public static final int email_desc_text = 2131234112;
        public static final int email_text = 2131234113;
        public static final int notes_text = 2131234114;
        public static final int pwd_input_view = 2131234115;
        public static final int reset_code_text = 2131234116;
    }

    /**
     * Layout ids for setContentView and inflate. Each value must match the compiled resource table;
     * changing one by hand loads a different or missing layout.
     */
    public static final class layout {

        private layout() {}

        public static final int activity_close_pwd = 2131427403;
        public static final int activity_education = 2131427405;
        public static final int activity_find_pwd = 2131427406;
        public static final int activity_modify_pwd = 2131427408;
        public static final int activity_modify_pwd_check = 2131427409;
        public static final int activity_password = 2131427410;
        public static final int activity_password_check = 2131427411;
        public static final int activity_reset_pwd = 2131427412;
        public static final int activity_teen_mode = 2131427413;
        public static final int activity_webview = 2131427415;
        public static final int digit_keyboard = 2131427438;
        public static final int fragment_edu_layout = 2131427441;
        public static final int fragment_teen_mode = 2131427443;
        public static final int my_web_view_video_loading_progress = 2131427832;
        public static final int teen_mode_dialog_fragment = 2131427863;
        public static final int teen_tiemok_dialog_fragment = 2131427864;
        public static final int time_dialog_fragment = 2131427880;
        public static final int webview_load_error_layout = 2131428037;
    }

    /**
     * Mipmap resource ids; each value must match the compiled resource table.
     */
    public static final class mipmap {

        private mipmap() {}

        public static final int teen_mode_image = 2131755013;
    }

    /**
     * String ids. Names that differ only slightly are separate strings with separate ids, such as
     * teen_find_password_email and teen_find_pwd_email, or a name with a trailing _1. Use the exact
     * field.
     */
    public static final class string {

        private string() {}

        public static final int no_network = 2131493433;
        public static final int teen_check_error_pwd = 2131493482;
        public static final int teen_content_des_text = 2131493483;
        public static final int teen_content_title_text = 2131493484;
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
        public static final int teen_tool_mode_text = 2131493528;
        public static final int teen_tool_report_text = 2131493529;
        public static final int teen_tool_state_open_text = 2131493530;
        public static final int teen_tool_state_text = 2131493531;
        public static final int teen_tool_tel_text = 2131493532;
        public static final int teen_tool_title_label = 2131493533;
        public static final int time_dialog_tip_text = 2131493534;
    }

    /**
     * Style ids; each value must match the compiled resource table.
     */
    public static final class style {

        private style() {}

        public static final int BaseTheme = 2131558994;
        public static final int DialogTheme = 2131559002;
        public static final int Toolbar_TitleText = 2131559318;
    }

    public static final class styleable {

        private styleable() {}

        /**
         * Attribute ids for PayPsdInputView, in the same order as R.attr. Each index constant below is
         * a position in this array. For example, PayPsdInputView_maxCount = 5 selects 2130904104,
         * which is R.attr.maxCount. Reordering the array breaks every index.
         */
        public static final int[] PayPsdInputView = {
            2130903610, 2130903626, 2130903716, 2130903717, 2130903799,
            2130904104, 2130904191, 2130904193, 2130904195
        };

        public static final int PayPsdInputView_bottomLineColor = 0;
        public static final int PayPsdInputView_circleColor = 1;
        public static final int PayPsdInputView_divideLineColor = 2;
        public static final int PayPsdInputView_divideLineWidth = 3;
        public static final int PayPsdInputView_focusedColor = 4;
        public static final int PayPsdInputView_maxCount = 5;
        public static final int PayPsdInputView_psdType = 6;
        public static final int PayPsdInputView_radius = 7;
        public static final int PayPsdInputView_rectAngle = 8;
    }
}
