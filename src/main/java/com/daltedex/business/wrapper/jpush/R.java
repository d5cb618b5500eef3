package com.daltedex.business.wrapper.jpush;

public final class R {
    private R() { }

    public static final class style {
        private style() { }

        public static final int MyDialogStyle = 2131886344;
        public static final int push_alias = 2131886828;
        public static final int push_mobilenumber = 2131886829;
        public static final int push_style = 2131886830;
        public static final int push_tag = 2131886831;
    }

    public static final class string {
        private string() { }

        public static final int alias_hint = 2131820580;
        public static final int error_alias_empty = 2131820715;
        public static final int error_network = 2131820717;
        public static final int error_style_empty = 2131820718;
        public static final int error_tag_empty = 2131820719;
        public static final int error_tag_gs_empty = 2131820720;
        public static final int jg_channel_name_p_default = 2131820782;
        public static final int jg_channel_name_p_high = 2131820783;
        public static final int jg_channel_name_p_low = 2131820784;
        public static final int jg_channel_name_p_min = 2131820785;
        public static final int logining = 2131820796;
        public static final int mobilenumber_empty_guide = 2131820860;
        public static final int mobilenumber_hint = 2131820861;
        public static final int setting_su = 2131821023;
        public static final int style_hint = 2131821054;
        public static final int tag_hint = 2131821055;
    }

    public static final class layout {
        private layout() { }

        public static final int customer_notitfication_layout = 2131492931;
        public static final int customer_notitfication_layout_one = 2131492932;
        public static final int jpush_popwin_layout = 2131493012;
        public static final int jpush_webview_layout = 2131493013;
        public static final int push_notification = 2131493091;
        public static final int push_set_dialog = 2131493092;
        public static final int set_push_time = 2131493098;
    }

    public static final class id {
        private id() { }

        public static final int actionbarLayoutId = 2131296324;
        public static final int bt_addtag = 2131296398;
        public static final int bt_checktag = 2131296399;
        public static final int bt_cleantag = 2131296400;
        public static final int bt_deletealias = 2131296401;
        public static final int bt_deletetag = 2131296402;
        public static final int bt_getalias = 2131296403;
        public static final int bt_getalltag = 2131296404;
        public static final int bt_setalias = 2131296405;
        public static final int bt_setmobileNumber = 2131296406;
        public static final int bt_settag = 2131296407;
        public static final int bu_setTime = 2131296423;
        public static final int cb_friday = 2131296435;
        public static final int cb_monday = 2131296436;
        public static final int cb_saturday = 2131296437;
        public static final int cb_sunday = 2131296438;
        public static final int cb_thursday = 2131296439;
        public static final int cb_tuesday = 2131296440;
        public static final int cb_wednesday = 2131296441;
        public static final int end_time = 2131296543;
        public static final int et_alias = 2131296552;
        public static final int et_mobilenumber = 2131296554;
        public static final int et_tag = 2131296557;
        public static final int fullWebView = 2131296590;
        public static final int icon = 2131296614;
        public static final int imgRichpushBtnBack = 2131296624;
        public static final int imgView = 2131296625;
        public static final int layout_root = 2131296678;
        public static final int m_icon = 2131296703;
        public static final int m_text = 2131296704;
        public static final int m_title = 2131296705;
        public static final int popLayoutId = 2131296804;
        public static final int pushPrograssBar = 2131296833;
        public static final int push_notification_big_icon = 2131296834;
        public static final int push_notification_content = 2131296835;
        public static final int push_notification_content_one_line = 2131296836;
        public static final int push_notification_date = 2131296837;
        public static final int push_notification_dot = 2131296838;
        public static final int push_notification_layout_lefttop = 2131296839;
        public static final int push_notification_small_icon = 2131296840;
        public static final int push_notification_style_1 = 2131296841;
        public static final int push_notification_style_1_big_icon = 2131296842;
        public static final int push_notification_style_1_content = 2131296843;
        public static final int push_notification_style_1_date = 2131296844;
        public static final int push_notification_style_1_title = 2131296845;
        public static final int push_notification_style_default = 2131296846;
        public static final int push_notification_sub_title = 2131296847;
        public static final int push_notification_title = 2131296848;
        public static final int push_root_view = 2131296849;
        public static final int rlRichpushTitleBar = 2131296874;
        public static final int setStyle0 = 2131296910;
        public static final int setStyle1 = 2131296911;
        public static final int setStyle2 = 2131296912;
        public static final int start_time = 2131296935;
        public static final int text = 2131296967;
        public static final int time = 2131296990;
        public static final int title = 2131296991;
        public static final int tvRichpushTitle = 2131297159;
        public static final int v = 2131297212;
        public static final int wvPopwin = 2131297232;
    }

    public static final class drawable {
        private drawable() { }

        public static final int border_bg = 2131230936;
        public static final int bottom_bg = 2131230937;
        public static final int corners_bg = 2131230996;
        public static final int ic_launcher = 2131231085;
        public static final int jpush_ic_richpush_actionbar_back = 2131231134;
        public static final int jpush_ic_richpush_actionbar_divider = 2131231135;
        public static final int jpush_notification_icon = 2131231136;
        public static final int richpush_btn_selector = 2131231195;
        public static final int richpush_progressbar = 2131231196;
        public static final int stripes = 2131231201;
        public static final int tiledstripes = 2131231203;
        public static final int top_bg = 2131231206;
    }
}
