package com.weldalia.speakerid;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_from_left = 2130772004;
        public static final int slide_from_right = 2130772005;
        public static final int slide_left = 2130772006;
        public static final int slide_right = 2130772007;

        private anim() {
        }
    }

    public static final class attr {
        public static final int colorBackground = 2130903265;
        public static final int colorButton = 2130903267;
        public static final int colorEditBackground = 2130903273;
        public static final int colorEditText = 2130903274;
        public static final int colorEditTextDescriptor = 2130903275;
        public static final int colorText = 2130903308;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int blue_dark = 2131034146;
        public static final int blue_light = 2131034147;
        public static final int blue_lightest = 2131034148;
        public static final int gray = 2131034208;
        public static final int greenLight = 2131034209;
        public static final int orange = 2131034687;
        public static final int red = 2131034697;
        public static final int redLight = 2131034698;
        public static final int white = 2131034716;
        public static final int yellowLight = 2131034717;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
        public static final int fab_margin = 2131099796;
        public static final int font_14 = 2131099800;
        public static final int font_16 = 2131099801;
        public static final int font_18 = 2131099802;
        public static final int font_23 = 2131099803;
        public static final int nav_header_height = 2131100207;
        public static final int nav_header_vertical_spacing = 2131100208;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_about_icon = 2131165272;
        public static final int bg_edit = 2131165273;
        public static final int bg_edit_active = 2131165274;
        public static final int bg_edit_error = 2131165275;
        public static final int bg_menu_item = 2131165276;
        public static final int bg_menu_item_selected = 2131165277;
        public static final int bg_menu_item_unselected = 2131165278;
        public static final int bg_toolbar = 2131165279;
        public static final int bg_voice_list_header = 2131165280;
        public static final int check_box_button = 2131165289;
        public static final int cursor = 2131165290;
        public static final int ic_about = 2131165296;
        public static final int ic_avatar = 2131165297;
        public static final int ic_check_box_false = 2131165298;
        public static final int ic_check_box_true = 2131165299;
        public static final int ic_clear = 2131165300;
        public static final int ic_delete = 2131165302;
        public static final int ic_deselect_all = 2131165303;
        public static final int ic_exit = 2131165304;
        public static final int ic_launcher_background = 2131165306;
        public static final int ic_launcher_foreground = 2131165307;
        public static final int ic_menu_button = 2131165311;
        public static final int ic_profile = 2131165316;
        public static final int ic_select_all = 2131165317;
        public static final int ic_select_state = 2131165318;
        public static final int ic_visibility_off = 2131165319;
        public static final int ic_visibility_on = 2131165320;
        public static final int ic_voice_check = 2131165321;
        public static final int ic_voice_print = 2131165322;
        public static final int ig_auth_mic = 2131165323;
        public static final int ig_auth_stop = 2131165324;
        public static final int ig_play = 2131165325;
        public static final int ig_voice_mic = 2131165326;
        public static final int ig_voice_play = 2131165327;
        public static final int selector_selection_state = 2131165369;
        public static final int selector_voice_item_selection = 2131165370;
        public static final int selector_voice_select_all = 2131165371;
        public static final int side_nav_bar = 2131165372;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto = 2131230720;
        public static final int roboto_regular = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int button_add = 2131296356;
        public static final int button_cancel = 2131296357;
        public static final int button_check = 2131296358;
        public static final int button_delete = 2131296359;
        public static final int button_in = 2131296360;
        public static final int button_menu = 2131296361;
        public static final int button_mic = 2131296362;
        public static final int button_password_visibility = 2131296363;
        public static final int button_play = 2131296364;
        public static final int button_reg = 2131296365;
        public static final int button_repassword_visibility = 2131296366;
        public static final int button_select_all = 2131296367;
        public static final int button_selection_state = 2131296368;
        public static final int button_voice = 2131296369;
        public static final int check_confirm_policy = 2131296382;
        public static final int check_use_phone = 2131296383;
        public static final int container = 2131296402;
        public static final int edit_email = 2131296449;
        public static final int edit_firstname = 2131296450;
        public static final int edit_lastname = 2131296451;
        public static final int edit_login = 2131296452;
        public static final int edit_middlename = 2131296453;
        public static final int edit_password = 2131296454;
        public static final int edit_phone = 2131296455;
        public static final int edit_repassword = 2131296457;
        public static final int header = 2131296494;
        public static final int image_avatar = 2131296507;
        public static final int image_icon = 2131296508;
        public static final int layout_drawer = 2131296520;
        public static final int layout_head = 2131296521;
        public static final int layout_root = 2131296522;
        public static final int layout_toolbar = 2131296523;
        public static final int mobile_navigation = 2131296560;
        public static final int nav_host_fragment_content_main = 2131296594;
        public static final int nav_view = 2131296595;
        public static final int pager = 2131296621;
        public static final int profileFragment = 2131296635;
        public static final int progress = 2131296636;
        public static final int recycler = 2131296642;
        public static final int scroll = 2131296656;
        public static final int scrollView2 = 2131296660;
        public static final int slider = 2131296685;
        public static final int subcontainer = 2131296713;
        public static final int tab_login = 2131296718;
        public static final int tab_voice = 2131296719;
        public static final int tabs = 2131296720;
        public static final int test_login = 2131296736;
        public static final int text_all_right = 2131296746;
        public static final int text_date = 2131296747;
        public static final int text_duration = 2131296748;
        public static final int text_email = 2131296749;
        public static final int text_email_hint = 2131296750;
        public static final int text_firstname = 2131296751;
        public static final int text_forgot_password = 2131296752;
        public static final int text_hint = 2131296753;
        public static final int text_home = 2131296754;
        public static final int text_lastname = 2131296758;
        public static final int text_login = 2131296759;
        public static final int text_middlename = 2131296760;
        public static final int text_name = 2131296761;
        public static final int text_password = 2131296762;
        public static final int text_phone = 2131296763;
        public static final int text_phone_hint = 2131296764;
        public static final int text_privacy = 2131296765;
        public static final int text_repassword = 2131296766;
        public static final int text_title = 2131296767;
        public static final int text_toolbar = 2131296768;
        public static final int text_version = 2131296769;
        public static final int text_warning = 2131296770;
        public static final int toolbar = 2131296782;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int app_bar_main = 2131492893;
        public static final int content_main = 2131492894;
        public static final int fragment_about = 2131492911;
        public static final int fragment_login = 2131492912;
        public static final int fragment_main = 2131492913;
        public static final int fragment_page_auth_login = 2131492914;
        public static final int fragment_page_auth_voice = 2131492915;
        public static final int fragment_page_list = 2131492916;
        public static final int fragment_page_voice_add = 2131492917;
        public static final int fragment_profile = 2131492918;
        public static final int fragment_reg = 2131492919;
        public static final int fragment_voice = 2131492920;
        public static final int layout_header = 2131492921;
        public static final int nav_header_main = 2131492970;
        public static final int recycler_menu_item = 2131492977;
        public static final int recycler_voice_file_item = 2131492978;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131623936;

        private navigation() {
        }
    }

    public static final class string {
        public static final int about_all_right = 2131755035;
        public static final int about_hint = 2131755036;
        public static final int about_home = 2131755037;
        public static final int about_home_link = 2131755038;
        public static final int about_icon = 2131755039;
        public static final int about_privacy = 2131755040;
        public static final int about_privacy_link = 2131755041;
        public static final int about_title = 2131755042;
        public static final int about_version = 2131755043;
        public static final int app_name = 2131755045;
        public static final int auth_cancel = 2131755047;
        public static final int auth_email = 2131755048;
        public static final int auth_enter = 2131755049;
        public static final int auth_error_confirm_policy = 2131755050;
        public static final int auth_error_login = 2131755051;
        public static final int auth_error_login_empty = 2131755052;
        public static final int auth_error_login_length = 2131755053;
        public static final int auth_error_login_symbol = 2131755054;
        public static final int auth_error_login_twins = 2131755055;
        public static final int auth_error_reg_email = 2131755056;
        public static final int auth_error_reg_email_symbol = 2131755057;
        public static final int auth_error_reg_firstname = 2131755058;
        public static final int auth_error_reg_firstname_symbol = 2131755059;
        public static final int auth_error_reg_lastname_symbol = 2131755060;
        public static final int auth_error_reg_middlename_symbol = 2131755061;
        public static final int auth_error_reg_password = 2131755062;
        public static final int auth_error_reg_password_empty = 2131755063;
        public static final int auth_error_reg_phone = 2131755064;
        public static final int auth_error_reg_phone_symbol = 2131755065;
        public static final int auth_error_reg_repassword = 2131755066;
        public static final int auth_forgot_password = 2131755067;
        public static final int auth_lastname = 2131755068;
        public static final int auth_login = 2131755069;
        public static final int auth_middlename = 2131755070;
        public static final int auth_name = 2131755071;
        public static final int auth_password = 2131755072;
        public static final int auth_phone = 2131755073;
        public static final int auth_policy = 2131755074;
        public static final int auth_policy_click = 2131755075;
        public static final int auth_registration = 2131755076;
        public static final int auth_registration_title = 2131755077;
        public static final int auth_repeat_password = 2131755078;
        public static final int auth_tab_login = 2131755079;
        public static final int auth_tab_voice = 2131755080;
        public static final int auth_toolbar_head = 2131755081;
        public static final int auth_use_phone_as_login = 2131755082;
        public static final int menu_about = 2131755133;
        public static final int menu_exit = 2131755134;
        public static final int menu_profile = 2131755135;
        public static final int menu_voice_check = 2131755136;
        public static final int menu_voice_print = 2131755137;
        public static final int profile_email = 2131755181;
        public static final int profile_phone = 2131755182;
        public static final int voice_add = 2131755185;
        public static final int voice_add_check_button = 2131755186;
        public static final int voice_add_print_button = 2131755187;
        public static final int voice_check_reject = 2131755188;
        public static final int voice_check_success = 2131755189;
        public static final int voice_date = 2131755190;
        public static final int voice_duration = 2131755191;
        public static final int voice_error_permission = 2131755192;
        public static final int voice_error_permission_need = 2131755193;
        public static final int voice_file = 2131755194;
        public static final int voice_list = 2131755195;
        public static final int voice_print_error = 2131755196;
        public static final int voice_print_success = 2131755197;
        public static final int voice_remove_body = 2131755198;
        public static final int voice_remove_button_acept = 2131755199;
        public static final int voice_remove_button_cancel = 2131755200;
        public static final int voice_remove_title = 2131755201;
        public static final int voice_result = 2131755202;
        public static final int voice_result_accept = 2131755203;
        public static final int voice_result_error = 2131755204;
        public static final int voice_result_reject = 2131755205;
        public static final int voice_text_warning = 2131755206;
        public static final int voice_timeout_error = 2131755207;

        private string() {
        }
    }

    public static final class style {
        public static final int AboutHintTextStyle = 2131820544;
        public static final int AboutIconTextStyle = 2131820545;
        public static final int AboutTitleTextStyle = 2131820546;
        public static final int AboutVersionTextStyle = 2131820547;
        public static final int AuthCheckBoxStyle = 2131820556;
        public static final int AuthEditTextStyle = 2131820557;
        public static final int AuthHintTextStyle = 2131820558;
        public static final int AuthTabHeadTextStyle = 2131820559;
        public static final int AuthToolbarTextStyle = 2131820560;
        public static final int BaseTextStyle = 2131820822;
        public static final int ButtonStyle = 2131820823;
        public static final int ButtonTextStyle = 2131820824;
        public static final int FlatButtonTextStyle = 2131820829;
        public static final int MainMenuTextStyle = 2131820830;
        public static final int MainToolbarTextStyle = 2131820831;
        public static final int ProfileNameTextStyle = 2131820865;
        public static final int ProfileTitleTextStyle = 2131820866;
        public static final int Theme_SpeakerId = 2131821166;
        public static final int Theme_SpeakerId_AppBarOverlay = 2131821167;
        public static final int Theme_SpeakerId_NoActionBar = 2131821168;
        public static final int Theme_SpeakerId_PopupOverlay = 2131821169;
        public static final int VoiceListTextStyle = 2131821270;
        public static final int VoiceWarningTextStyle = 2131821271;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
