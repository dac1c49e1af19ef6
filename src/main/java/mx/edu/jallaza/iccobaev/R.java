package mx.edu.jallaza.iccobaev;

public final class R {

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;

        private anim() {
        }
    }

    public static final class attr {
        public static int avatarIconTint = 2130903115;
        public static int fullscreenBackgroundColor = 2130903581;
        public static int fullscreenTextColor = 2130903582;

        private attr() {
        }
    }

    public static final class color {
        public static int bottom_nav_item_color_selector = 2131034145;
        public static int card_stroke_color_selector = 2131034156;
        public static int jallaza_error_container_dark = 2131034161;
        public static int jallaza_error_container_light = 2131034162;
        public static int jallaza_error_dark = 2131034163;
        public static int jallaza_error_light = 2131034164;
        public static int jallaza_on_error_container_dark = 2131034165;
        public static int jallaza_on_error_container_light = 2131034166;
        public static int jallaza_on_error_dark = 2131034167;
        public static int jallaza_on_error_light = 2131034168;
        public static int jallaza_on_primary_container_dark = 2131034169;
        public static int jallaza_on_primary_container_light = 2131034170;
        public static int jallaza_on_primary_dark = 2131034171;
        public static int jallaza_on_primary_light = 2131034172;
        public static int jallaza_on_secondary_container_dark = 2131034173;
        public static int jallaza_on_secondary_container_light = 2131034174;
        public static int jallaza_on_secondary_dark = 2131034175;
        public static int jallaza_on_secondary_light = 2131034176;
        public static int jallaza_on_surface_dark = 2131034177;
        public static int jallaza_on_surface_light = 2131034178;
        public static int jallaza_on_surface_variant_dark = 2131034179;
        public static int jallaza_on_surface_variant_light = 2131034180;
        public static int jallaza_on_tertiary_container_dark = 2131034181;
        public static int jallaza_on_tertiary_container_light = 2131034182;
        public static int jallaza_on_tertiary_dark = 2131034183;
        public static int jallaza_on_tertiary_light = 2131034184;
        public static int jallaza_outline_dark = 2131034185;
        public static int jallaza_outline_light = 2131034186;
        public static int jallaza_primary_container_dark = 2131034187;
        public static int jallaza_primary_container_light = 2131034188;
        public static int jallaza_primary_dark = 2131034189;
        public static int jallaza_primary_light = 2131034190;
        public static int jallaza_secondary_container_dark = 2131034191;
        public static int jallaza_secondary_container_light = 2131034192;
        public static int jallaza_secondary_dark = 2131034193;
        public static int jallaza_secondary_light = 2131034194;
        public static int jallaza_surface_dark = 2131034195;
        public static int jallaza_surface_light = 2131034196;
        public static int jallaza_surface_variant_dark = 2131034197;
        public static int jallaza_surface_variant_light = 2131034198;
        public static int jallaza_tertiary_container_dark = 2131034199;
        public static int jallaza_tertiary_container_light = 2131034200;
        public static int jallaza_tertiary_dark = 2131034201;
        public static int jallaza_tertiary_light = 2131034202;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;

        private dimen() {
        }
    }

    public static final class id {
        public static int action_navigation_alumnos_to_navigation_calificaciopnes = 2131230787;
        public static int action_refresh = 2131230788;
        public static int app_bar_layout = 2131230805;
        public static int btnLogin = 2131230824;
        public static int button_consultar_aviso = 2131230826;
        public static int container = 2131230853;
        public static int divider = 2131230887;
        public static int ic_badge = 2131230946;
        public static int image_alumno_foto = 2131230954;
        public static int image_logo = 2131230955;
        public static int image_privacy_icon = 2131230956;
        public static int image_tutor_foto = 2131230957;
        public static int input_edit_text_email = 2131230962;
        public static int input_edit_text_password = 2131230963;
        public static int input_layout_email = 2131230964;
        public static int input_layout_password = 2131230965;
        public static int label_cuenta = 2131230972;
        public static int label_final = 2131230973;
        public static int label_informacion = 2131230974;
        public static int label_p1 = 2131230975;
        public static int label_p2 = 2131230976;
        public static int label_p3 = 2131230977;
        public static int layout_cerrar_sesion = 2131230980;
        public static int layout_info_plantel = 2131230981;
        public static int mobile_navigation = 2131231022;
        public static int nav_host_fragment_activity_main = 2131231055;
        public static int nav_view = 2131231057;
        public static int navigation_alumnos = 2131231058;
        public static int navigation_aviso = 2131231059;
        public static int navigation_calificaciopnes = 2131231066;
        public static int navigation_notificaciones = 2131231068;
        public static int navigation_opciones = 2131231069;
        public static int progress_bar = 2131231116;
        public static int recycler_view_alumnos = 2131231122;
        public static int recycler_view_avisos = 2131231123;
        public static int recycler_view_calificaciones = 2131231124;
        public static int swipe_refresh_layout = 2131231197;
        public static int tab_layout_semestres = 2131231199;
        public static int text_alumno_matricula = 2131231220;
        public static int text_alumno_nombre = 2131231221;
        public static int text_alumno_semestre = 2131231222;
        public static int text_alumno_semestre_grupo = 2131231223;
        public static int text_app_version = 2131231224;
        public static int text_aviso_fecha = 2131231225;
        public static int text_aviso_mensaje = 2131231226;
        public static int text_aviso_tipo = 2131231227;
        public static int text_aviso_titulo = 2131231228;
        public static int text_body_aviso = 2131231229;
        public static int text_calificacion_final = 2131231230;
        public static int text_empty_avisos = 2131231231;
        public static int text_empty_list = 2131231232;
        public static int text_error = 2131231233;
        public static int text_loading_message = 2131231237;
        public static int text_materia_nombre = 2131231238;
        public static int text_parcial1 = 2131231239;
        public static int text_parcial2 = 2131231240;
        public static int text_parcial3 = 2131231241;
        public static int text_porcentaje1 = 2131231242;
        public static int text_porcentaje2 = 2131231243;
        public static int text_porcentaje3 = 2131231244;
        public static int text_porcentaje_final = 2131231245;
        public static int text_subtitle = 2131231246;
        public static int text_title = 2131231247;
        public static int text_title_aviso = 2131231248;
        public static int text_tutor_email = 2131231249;
        public static int text_tutor_nombre = 2131231250;
        public static int text_tutor_plantel = 2131231251;
        public static int toolbar = 2131231263;
        public static int view_tipo_materia_indicator = 2131231285;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 2131427356;
        public static int activity_main = 2131427357;
        public static int dialog_loading = 2131427374;
        public static int fragment_alumnos = 2131427375;
        public static int fragment_aviso = 2131427376;
        public static int fragment_avisos = 2131427377;
        public static int fragment_calificaciones = 2131427378;
        public static int fragment_opciones = 2131427379;
        public static int list_item_alumno = 2131427382;
        public static int list_item_aviso = 2131427383;
        public static int list_item_calificacion = 2131427384;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;
        public static int calificaciones_menu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_settings = 2131886107;
        public static int action_sign_in = 2131886108;
        public static int action_sign_in_short = 2131886109;
        public static int app_name = 2131886111;
        public static int firebase_database_url = 2131886155;
        public static int gcm_defaultSenderId = 2131886156;
        public static int google_api_key = 2131886157;
        public static int google_app_id = 2131886158;
        public static int google_crash_reporting_api_key = 2131886159;
        public static int google_storage_bucket = 2131886160;
        public static int hello_blank_fragment = 2131886161;
        public static int invalid_password = 2131886164;
        public static int invalid_username = 2131886165;
        public static int login_btn_text = 2131886167;
        public static int login_error_text = 2131886168;
        public static int login_failed = 2131886169;
        public static int login_forgot_text = 2131886170;
        public static int login_mobile_hint = 2131886171;
        public static int login_mobile_ph = 2131886172;
        public static int login_password_hint = 2131886173;
        public static int login_password_ph = 2131886174;
        public static int login_signup_text = 2131886175;
        public static int login_switch_remember_text = 2131886176;
        public static int login_welcome = 2131886177;
        public static int login_welcome_text = 2131886178;
        public static int menu_gallery = 2131886217;
        public static int menu_home = 2131886218;
        public static int menu_privacidad = 2131886219;
        public static int menu_send = 2131886220;
        public static int menu_sesion = 2131886221;
        public static int menu_slideshow = 2131886222;
        public static int nav_header_desc = 2131886287;
        public static int nav_header_subtitle = 2131886288;
        public static int nav_header_title = 2131886289;
        public static int navigation_drawer_close = 2131886290;
        public static int navigation_drawer_open = 2131886291;
        public static int project_id = 2131886297;
        public static int prompt_email = 2131886298;
        public static int prompt_password = 2131886299;
        public static int title_activity_jallaza = 2131886307;
        public static int title_activity_login = 2131886308;
        public static int title_activity_main = 2131886309;
        public static int title_alumnos = 2131886310;
        public static int title_aviso = 2131886311;
        public static int title_calificaciones = 2131886312;
        public static int title_dashboard = 2131886313;
        public static int title_home = 2131886314;
        public static int title_notificaciones = 2131886315;
        public static int title_notifications = 2131886316;
        public static int title_opciones = 2131886317;
        public static int url_login = 2131886318;
        public static int urlboleta = 2131886319;
        public static int welcome = 2131886320;

        private string() {
        }
    }

    public static final class style {
        public static int ShapeAppearance_App_BottomSheet = 2131951957;
        public static int TextAppearance_App_BodyLarge = 2131952020;
        public static int TextAppearance_App_BodyMedium = 2131952021;
        public static int TextAppearance_App_DisplayLarge = 2131952022;
        public static int TextAppearance_App_HeadlineLarge = 2131952023;
        public static int TextAppearance_App_LabelLarge = 2131952024;
        public static int TextAppearance_App_TitleLarge = 2131952025;
        public static int TextAppearance_App_TitleMedium = 2131952026;
        public static int Theme_App_Base = 2131952147;
        public static int Theme_App_BottomSheetDialog = 2131952148;
        public static int Theme_App_Splash = 2131952149;
        public static int Theme_Jallaza = 2131952172;
        public static int Widget_App_BottomNavigationView = 2131952370;
        public static int Widget_App_BottomSheet = 2131952371;
        public static int Widget_App_Button_IconOnly = 2131952372;
        public static int Widget_App_CardView = 2131952373;
        public static int Widget_App_Toolbar = 2131952374;

        private style() {
        }
    }

    public static final class styleable {
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = {R.attr.fullscreenBackgroundColor, R.attr.fullscreenTextColor};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int network_security_config = 2132082691;

        private xml() {
        }
    }

    public static final class drawable {
        public static int address_account_drawable = 2131165306;
        public static int avatar_1 = 2131165307;
        public static int avatar_10 = 2131165308;
        public static int avatar_11 = 2131165309;
        public static int avatar_12 = 2131165310;
        public static int avatar_13 = 2131165311;
        public static int avatar_14 = 2131165312;
        public static int avatar_15 = 2131165313;
        public static int avatar_16 = 2131165314;
        public static int avatar_2 = 2131165315;
        public static int avatar_3 = 2131165316;
        public static int avatar_4 = 2131165317;
        public static int avatar_5 = 2131165318;
        public static int avatar_6 = 2131165319;
        public static int avatar_7 = 2131165320;
        public static int avatar_8 = 2131165321;
        public static int avatar_9 = 2131165322;
        public static int avatar_background = 2131165323;
        public static int baseline_shield_24 = 2131165326;
        public static int bottom_nav_selector = 2131165327;
        public static int btn_gradient = 2131165332;
        public static int card_item_selector = 2131165337;
        public static int cart_badge = 2131165338;
        public static int chip_background = 2131165339;
        public static int cintillo_full = 2131165340;
        public static int color_radio_normal = 2131165341;
        public static int color_radio_selected = 2131165342;
        public static int color_radio_selector = 2131165343;
        public static int dotted_line_drawable = 2131165368;
        public static int encabezado_style = 2131165369;
        public static int grupo_style = 2131165372;
        public static int heart_icon_drawable = 2131165373;
        public static int ic_add_24 = 2131165374;
        public static int ic_add_48 = 2131165375;
        public static int ic_add_shopping_cart_24 = 2131165376;
        public static int ic_baseline_person_24 = 2131165378;
        public static int ic_baseline_shopping_cart_24 = 2131165379;
        public static int ic_calificaciones = 2131165380;
        public static int ic_camera_black_24dp = 2131165387;
        public static int ic_cancel_24 = 2131165388;
        public static int ic_chevron_left_48 = 2131165389;
        public static int ic_comanda_logoinicial = 2131165392;
        public static int ic_comanda_logoinicialv2 = 2131165393;
        public static int ic_comanda_logoletras = 2131165394;
        public static int ic_dashboard_black_24dp = 2131165395;
        public static int ic_delete_24 = 2131165396;
        public static int ic_edit_24 = 2131165397;
        public static int ic_error = 2131165398;
        public static int ic_favorite_filled_24 = 2131165399;
        public static int ic_favorite_outlined_24 = 2131165400;
        public static int ic_filled_check_circle_24 = 2131165401;
        public static int ic_filled_library_books_24 = 2131165402;
        public static int ic_filled_location_on_24 = 2131165403;
        public static int ic_filled_logout_24 = 2131165404;
        public static int ic_filled_person_24 = 2131165405;
        public static int ic_filter_alt_24 = 2131165406;
        public static int ic_gallery_black_24dp = 2131165407;
        public static int ic_home_black_24dp = 2131165408;
        public static int ic_icon_alumno = 2131165409;
        public static int ic_icon_cart_less = 2131165410;
        public static int ic_icon_noticias = 2131165411;
        public static int ic_icon_salir = 2131165412;
        public static int ic_icon_sesion = 2131165413;
        public static int ic_launcher = 2131165415;
        public static int ic_launcher_background = 2131165416;
        public static int ic_launcher_foreground = 2131165417;
        public static int ic_logout = 2131165418;
        public static int ic_menu_24 = 2131165422;
        public static int ic_menu_camera = 2131165423;
        public static int ic_menu_gallery = 2131165424;
        public static int ic_menu_manage = 2131165425;
        public static int ic_menu_send = 2131165426;
        public static int ic_menu_share = 2131165427;
        public static int ic_menu_slideshow = 2131165428;
        public static int ic_mesa_asset = 2131165429;
        public static int ic_notifications_black_24dp = 2131165434;
        public static int ic_outline_arrow_back_24 = 2131165435;
        public static int ic_outline_email_24 = 2131165436;
        public static int ic_outline_library_books_24 = 2131165437;
        public static int ic_outline_phone_android_24 = 2131165438;
        public static int ic_outlined_home_24 = 2131165439;
        public static int ic_outlined_person_24 = 2131165440;
        public static int ic_outlined_shopping_cart_24 = 2131165441;
        public static int ic_person_placeholder = 2131165442;
        public static int ic_privacy_policy_icon = 2131165443;
        public static int ic_privacy_shield = 2131165444;
        public static int ic_refresh = 2131165445;
        public static int ic_remove_24 = 2131165446;
        public static int ic_remove_shopping_cart_24 = 2131165447;
        public static int ic_school = 2131165448;
        public static int ic_search_24 = 2131165449;
        public static int ic_settings_black_24dp = 2131165451;
        public static int ic_slideshow_black_24dp = 2131165452;
        public static int ic_wifi_error = 2131165453;
        public static int layout_background_rounded_corners = 2131165455;
        public static int liked_heart_drawable = 2131165456;
        public static int login_bg_img = 2131165457;
        public static int logo_jallaza = 2131165458;
        public static int logo_jallaza_bco = 2131165459;
        public static int materia_style = 2131165471;
        public static int orders_account_drawable = 2131165533;
        public static int person_account_drawable = 2131165534;
        public static int radio_normal = 2131165535;
        public static int radio_selected = 2131165536;
        public static int radio_selector = 2131165537;
        public static int round_button = 2131165538;
        public static int round_outline_rect = 2131165539;
        public static int semestre_style = 2131165540;
        public static int side_nav_bar = 2131165541;
        public static int signout_account_drawable = 2131165542;
        public static int sl_favourite_24dp = 2131165543;

        private drawable() {
        }
    }

    private R() {
    }
}
