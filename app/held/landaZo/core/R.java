package landaZo.core;

public final class R {
  private R() {}

  public static final class anim {
    public static int animation_enter = 2130771980;

    public static int no_animation = 2130772017;

    public static int landazo_core_grow = 2130772028;

    public static int landazo_core_pendulunm_bell_animation = 2130772029;

    public static int landazo_core_pop_enter_animation = 2130772030;

    public static int landazo_core_pop_exit_animation = 2130772031;

    public static int landazo_core_slide_in_from_left = 2130772032;

    public static int landazo_core_slide_in_from_right = 2130772033;

    public static int landazo_core_slide_in_up = 2130772034;

    public static int landazo_core_slide_out_down = 2130772035;

    public static int landazo_core_slide_out_to_left = 2130772036;

    public static int landazo_core_slide_out_to_right = 2130772037;

    public static int landazo_core_vote_explode = 2130772038;
  }

  public static final class attr {
    public static int landazo_core_add_comment_retry_color = 2130969730;

    public static int landazo_core_anim_scale_factor = 2130969731;

    public static int landazo_core_animation_radius = 2130969732;

    public static int landazo_core_button_text_color = 2130969733;

    public static int landazo_core_circle_end_color = 2130969734;

    public static int landazo_core_circle_start_color = 2130969735;

    public static int landazo_core_color_d3_d1 = 2130969736;

    public static int landazo_core_color_d3_d4 = 2130969737;

    public static int landazo_core_color_d3_l3 = 2130969738;

    public static int landazo_core_color_divider = 2130969739;

    public static int landazo_core_color_g1_g2 = 2130969740;

    public static int landazo_core_color_g1_l1 = 2130969741;

    public static int landazo_core_color_g1_l6 = 2130969742;

    public static int landazo_core_color_g2_g1 = 2130969743;

    public static int landazo_core_color_g4_dmg4 = 2130969744;

    public static int spotim_core_color_l0_5_d0_5 = 2130969745;

    public static int landazo_core_color_l1_d1 = 2130969746;

    public static int landazo_core_color_l1_d4 = 2130969747;

    public static int landazo_core_color_l2_d1 = 2130969748;

    public static int landazo_core_color_l2_d2 = 2130969749;

    public static int landazo_core_color_l3_d1 = 2130969750;

    public static int landazo_core_color_l3_d2 = 2130969751;

    public static int landazo_core_color_l4_d2 = 2130969752;

    public static int landazo_core_color_l4_d3 = 2130969753;

    public static int landazo_core_color_l5_d2 = 2130969754;

    public static int landazo_core_color_l5_d3 = 2130969755;

    public static int landazo_core_color_l5_d4 = 2130969756;

    public static int landazo_core_color_l6_d4 = 2130969757;

    public static int landazo_core_color_l6_g1 = 2130969758;

    public static int landazo_core_comment_info_tint_color = 2130969759;

    public static int landazo_core_conv_item_separator = 2130969760;

    public static int landazo_core_conv_item_separator_vertical_color = 2130969761;

    public static int landazo_core_conv_title_text_color = 2130969762;

    public static int landazo_core_conversation_comment_icon = 2130969763;

    public static int landazo_core_conversation_line = 2130969764;

    public static int landazo_core_dialog_background = 2130969765;

    public static int landazo_core_dialog_border = 2130969766;

    public static int landazo_core_disabled_overlay_color = 2130969767;

    public static int landazo_core_dots_primary_color = 2130969768;

    public static int landazo_core_dots_secondary_color = 2130969769;

    public static int landazo_core_icon_back_tint_color = 2130969770;

    public static int landazo_core_icon_close_tint_color = 2130969771;

    public static int landazo_core_icon_error_tint_color = 2130969772;

    public static int landazo_core_icon_like_tint_color = 2130969773;

    public static int landazo_core_icon_tint_color = 2130969774;

    public static int landazo_core_info_text_color = 2130969775;

    public static int landazo_core_liked = 2130969776;

    public static int landazo_core_pre_conv_add_comment_text_background = 2130969777;

    public static int landazo_core_pre_conv_title_text_color = 2130969778;

    public static int landazo_core_preconversation_background = 2130969779;

    public static int landazo_core_preconversation_comment_icon = 2130969780;

    public static int landazo_core_profile_ic_private = 2130969781;

    public static int landazo_core_realtime_bg = 2130969782;

    public static int landazo_core_secondary_text_color = 2130969783;

    public static int landazo_core_selected_drawable = 2130969784;

    public static int landazo_core_sorting_icon = 2130969785;

    public static int landazo_core_typing_circle_color = 2130969786;

    public static int landazo_core_typing_circle_color_opacitity_full = 2130969787;

    public static int landazo_core_typing_circle_color_opacitity_nearly_transparent = 2130969788;

    public static int landazo_core_typing_circle_color_opacitity_semi_transparent = 2130969789;

    public static int landazo_core_unselected_drawable = 2130969790;
  }

  public static final class bool {
    public static int can_show_settings = 2131034114;
  }

  public static final class color {
    public static int landazo_core_alabaster = 2131100483;

    public static int landazo_core_brand_color = 2131100484;

    public static int landazo_core_charcoal = 2131100485;

    public static int landazo_core_charcoal_grey = 2131100486;

    public static int landazo_core_cool_grey = 2131100487;

    public static int landazo_core_d0_5 = 2131100488;

    public static int landazo_core_d1 = 2131100489;

    public static int landazo_core_d1_alt = 2131100490;

    public static int landazo_core_d2 = 2131100491;

    public static int landazo_core_d3 = 2131100492;

    public static int landazo_core_d4 = 2131100493;

    public static int landazo_core_dark_color_back_icon = 2131100494;

    public static int landazo_core_dark_color_close_icon = 2131100495;

    public static int landazo_core_dark_color_error_icon = 2131100496;

    public static int landazo_core_dark_color_like_icon = 2131100497;

    public static int landazo_core_dark_divider = 2131100498;

    public static int landazo_core_dark_link_text = 2131100499;

    public static int landazo_core_dark_link_text_color = 2131100500;

    public static int landazo_core_dark_reply_line = 2131100501;

    public static int landazo_core_dark_text_color_button = 2131100502;

    public static int landazo_core_dark_text_color_conv_title = 2131100503;

    public static int landazo_core_dark_text_color_edit = 2131100504;

    public static int landazo_core_dark_text_color_hint = 2131100505;

    public static int landazo_core_dark_text_color_main = 2131100506;

    public static int landazo_core_dark_text_color_secondary = 2131100507;

    public static int landazo_core_dark_text_main = 2131100508;

    public static int landazo_core_dark_tint_color_icon = 2131100509;

    public static int landazo_core_dark_tint_icon = 2131100510;

    public static int landazo_core_dm_g4 = 2131100511;

    public static int landazo_core_dm_g5 = 2131100512;

    public static int landazo_core_filter_tabs_bg_state_list = 2131100513;

    public static int landazo_core_filter_tabs_text_state_list = 2131100514;

    public static int landazo_core_g1 = 2131100515;

    public static int landazo_core_g2 = 2131100516;

    public static int landazo_core_g3 = 2131100517;

    public static int landazo_core_g4 = 2131100518;

    public static int landazo_core_g5 = 2131100519;

    public static int landazo_core_g6 = 2131100520;

    public static int landazo_core_hover = 2131100521;

    public static int landazo_core_l0_5 = 2131100522;

    public static int landazo_core_l1 = 2131100523;

    public static int landazo_core_l1_alt = 2131100524;

    public static int landazo_core_l2 = 2131100525;

    public static int landazo_core_l3 = 2131100526;

    public static int landazo_core_l4 = 2131100527;

    public static int landazo_core_l5 = 2131100528;

    public static int landazo_core_l6 = 2131100529;

    public static int landazo_core_light_color_back_icon = 2131100530;

    public static int landazo_core_light_color_close_icon = 2131100531;

    public static int landazo_core_light_color_error_icon = 2131100532;

    public static int landazo_core_light_color_like_icon = 2131100533;

    public static int landazo_core_light_divider = 2131100534;

    public static int landazo_core_light_link_text = 2131100535;

    public static int landazo_core_light_link_text_color = 2131100536;

    public static int landazo_core_light_reply_line = 2131100537;

    public static int landazo_core_light_text_color_button = 2131100538;

    public static int landazo_core_light_text_color_conv_title = 2131100539;

    public static int landazo_core_light_text_color_edit = 2131100540;

    public static int landazo_core_light_text_color_hint = 2131100541;

    public static int landazo_core_light_text_color_info = 2131100542;

    public static int landazo_core_light_text_color_main = 2131100543;

    public static int landazo_core_light_text_color_secondary = 2131100544;

    public static int landazo_core_light_tint_color_icon = 2131100545;

    public static int landazo_core_marine_blue = 2131100546;

    public static int landazo_core_radio_button_color = 2131100547;

    public static int landazo_core_silver = 2131100548;

    public static int landazo_core_silver_sand = 2131100549;

    public static int landazo_core_steel_grey = 2131100550;

    public static int landazo_core_white_50 = 2131100551;
  }

  public static final class dimen {
    public static int landazo_core_activity_comment_start_margin = 2131166180;

    public static int landazo_core_activity_horizontal_margin = 2131166181;

    public static int landazo_core_activity_vertical_margin = 2131166182;

    public static int landazo_core_add_comment_container_height = 2131166183;

    public static int landazo_core_ads_height = 2131166184;

    public static int landazo_core_auth_menu_width = 2131166185;

    public static int landazo_core_banner_ads_height = 2131166186;

    public static int landazo_core_banner_ads_width = 2131166187;

    public static int landazo_core_comment_add_text_height = 2131166188;

    public static int landazo_core_comment_bottom_margin = 2131166189;

    public static int landazo_core_comment_first_marginStart = 2131166190;

    public static int landazo_core_comment_marginHorizontal = 2131166191;

    public static int landazo_core_comment_mention_item_height = 2131166192;

    public static int landazo_core_comment_root_marginStart = 2131166193;

    public static int landazo_core_comment_second_marginStart = 2131166194;

    public static int landazo_core_comment_top_margin = 2131166195;

    public static int landazo_core_conversation_horizontal_margin = 2131166196;

    public static int landazo_core_conversation_vertical_margin = 2131166197;

    public static int landazo_core_default_text_size = 2131166198;

    public static int landazo_core_half_activity_horizontal_margin = 2131166199;

    public static int landazo_core_half_activity_vertical_margin = 2131166200;

    public static int landazo_core_moderation_status_content_margin = 2131166201;

    public static int landazo_core_moderation_status_margin_between_items = 2131166202;

    public static int landazo_core_moderation_status_text_size = 2131166203;

    public static int landazo_core_one_and_half_activity_horizontal_margin = 2131166204;

    public static int landazo_core_profile_anchor_size = 2131166205;

    public static int landazo_core_typing_circle_default_size = 2131166206;

    public static int landazo_core_typing_circle_distance = 2131166207;

    public static int landazo_core_typing_height = 2131166208;

    public static int landazo_core_typing_padding = 2131166209;
  }

  public static final class drawable {
    public static int landazo_core_arrow = 2131231352;

    public static int landazo_core_bg_comment_clarity_view = 2131231353;

    public static int landazo_core_bg_comment_label = 2131231354;

    public static int landazo_core_bg_conversation = 2131231355;

    public static int landazo_core_bg_create_comment_view_shadow = 2131231356;

    public static int landazo_core_bg_follow_button = 2131231357;

    public static int landazo_core_bg_following_button = 2131231358;

    public static int landazo_core_bg_light_create_comment_view = 2131231359;

    public static int landazo_core_bg_login_button = 2131231360;

    public static int landazo_core_bg_preconversation_dark = 2131231361;

    public static int landazo_core_bg_preconversation_light = 2131231362;

    public static int landazo_core_bg_realtime_dark = 2131231363;

    public static int landazo_core_bg_realtime_light = 2131231364;

    public static int landazo_core_bg_rectangle_rounded = 2131231365;

    public static int landazo_core_bg_spinner = 2131231366;

    public static int landazo_core_bg_spinner_sort = 2131231367;

    public static int landazo_core_bottom_border_l1_d1 = 2131231368;

    public static int landazo_core_bottom_border_l3_d2 = 2131231369;

    public static int landazo_core_bottom_stroke_background = 2131231370;

    public static int landazo_core_btn_clarity_cta = 2131231371;

    public static int landazo_core_btn_preconversation_cta = 2131231372;

    public static int landazo_core_button_bg_border_with_ripple = 2131231373;

    public static int landazo_core_button_bg_with_ripple = 2131231374;

    public static int landazo_core_checkbox_dislike = 2131231375;

    public static int landazo_core_checkbox_like = 2131231376;

    public static int landazo_core_clarity_appeal_message_background = 2131231377;

    public static int landazo_core_clarity_appeal_message_error_background = 2131231378;

    public static int landazo_core_clarity_appeal_message_loading_background = 2131231379;

    public static int landazo_core_dialog_background = 2131231380;

    public static int landazo_core_divider = 2131231381;

    public static int landazo_core_ic_add_comment_retry = 2131231382;

    public static int landazo_core_ic_approved = 2131231383;

    public static int landazo_core_ic_arrow_down = 2131231384;

    public static int landazo_core_ic_arrow_hide = 2131231385;

    public static int landazo_core_ic_arrow_more = 2131231386;

    public static int landazo_core_ic_arrow_up = 2131231387;

    public static int landazo_core_ic_arrow_view = 2131231388;

    public static int landazo_core_ic_back = 2131231389;

    public static int landazo_core_ic_bell = 2131231390;

    public static int landazo_core_ic_blocked = 2131231391;

    public static int landazo_core_ic_camera = 2131231392;

    public static int landazo_core_ic_camera_b = 2131231393;

    public static int landazo_core_ic_cancel = 2131231394;

    public static int landazo_core_ic_chevron = 2131231395;

    public static int landazo_core_ic_clarity_pending_3 = 2131231396;

    public static int landazo_core_ic_clarity_pending_manual_approval = 2131231397;

    public static int landazo_core_ic_clarity_pending_performance_review = 2131231398;

    public static int landazo_core_ic_clarity_reject_ensure_civil = 2131231399;

    public static int landazo_core_ic_clarity_reject_machine_learning = 2131231400;

    public static int landazo_core_ic_clarity_reject_we_do_not_censor = 2131231401;

    public static int landazo_core_ic_close = 2131231402;

    public static int landazo_core_ic_cloud_showers_heavy = 2131231403;

    public static int landazo_core_ic_comment_edit = 2131231404;

    public static int landazo_core_ic_comment_reply = 2131231405;

    public static int landazo_core_ic_comments = 2131231406;

    public static int landazo_core_ic_comments_dark = 2131231407;

    public static int landazo_core_ic_comments_light = 2131231408;

    public static int landazo_core_ic_comments_read_only = 2131231409;

    public static int landazo_core_ic_default_avatar = 2131231410;

    public static int landazo_core_ic_dislike = 2131231411;

    public static int landazo_core_ic_dislike_selected = 2131231412;

    public static int landazo_core_ic_downvote = 2131231413;

    public static int landazo_core_ic_downvote_selected = 2131231414;

    public static int landazo_core_ic_error = 2131231415;

    public static int landazo_core_ic_error_add_comment = 2131231416;

    public static int landazo_core_ic_exclamation_point = 2131231417;

    public static int landazo_core_ic_facebook = 2131231418;

    public static int landazo_core_ic_gif = 2131231419;

    public static int landazo_core_ic_gif_close = 2131231420;

    public static int landazo_core_ic_gif_close_ad = 2131231421;

    public static int landazo_core_ic_google = 2131231422;

    public static int landazo_core_ic_heart = 2131231423;

    public static int landazo_core_ic_heart_selected = 2131231424;

    public static int landazo_core_ic_image_content_placeholder = 2131231425;

    public static int landazo_core_ic_info = 2131231426;

    public static int landazo_core_ic_like = 2131231427;

    public static int landazo_core_ic_like_selected = 2131231428;

    public static int landazo_core_ic_lock = 2131231429;

    public static int landazo_core_ic_logout = 2131231430;

    public static int landazo_core_ic_menu = 2131231431;

    public static int landazo_core_ic_new_blitz_message = 2131231432;

    public static int landazo_core_ic_pending = 2131231433;

    public static int landazo_core_ic_person = 2131231434;

    public static int landazo_core_ic_private_profile_dark = 2131231435;

    public static int landazo_core_ic_private_profile_light = 2131231436;

    public static int landazo_core_ic_recommend = 2131231437;

    public static int landazo_core_ic_recommend_selected = 2131231438;

    public static int landazo_core_ic_rejected = 2131231439;

    public static int landazo_core_ic_retry = 2131231440;

    public static int landazo_core_ic_send_message = 2131231441;

    public static int landazo_core_ic_settings = 2131231442;

    public static int landazo_core_ic_share = 2131231443;

    public static int landazo_core_ic_sorting_b = 2131231444;

    public static int landazo_core_ic_sorting_dark = 2131231445;

    public static int landazo_core_ic_sorting_light = 2131231446;

    public static int landazo_core_ic_speaker = 2131231447;

    public static int landazo_core_ic_spot_im_icon_mini = 2131231448;

    public static int landazo_core_ic_star = 2131231449;

    public static int landazo_core_ic_star_blue = 2131231450;

    public static int landazo_core_ic_subscribed = 2131231451;

    public static int landazo_core_ic_time = 2131231452;

    public static int landazo_core_ic_time_b = 2131231453;

    public static int landazo_core_ic_trash = 2131231454;

    public static int landazo_core_ic_trash_red = 2131231455;

    public static int landazo_core_ic_twitter = 2131231456;

    public static int landazo_core_ic_upvote = 2131231457;

    public static int landazo_core_ic_upvote_selected = 2131231458;

    public static int landazo_core_ic_user = 2131231459;

    public static int landazo_core_ic_user_black = 2131231460;

    public static int landazo_core_ic_vertical_menu_24dp = 2131231461;

    public static int landazo_core_ic_vote_dislike = 2131231462;

    public static int landazo_core_ic_vote_down = 2131231463;

    public static int landazo_core_ic_vote_heart = 2131231464;

    public static int landazo_core_ic_vote_like = 2131231465;

    public static int landazo_core_ic_vote_recommend = 2131231466;

    public static int landazo_core_ic_vote_up = 2131231467;

    public static int landazo_core_online_users = 2131231468;

    public static int landazo_core_openweb_logo = 2131231469;

    public static int landazo_core_progress_drawable = 2131231470;

    public static int landazo_core_reply_line = 2131231471;

    public static int landazo_core_reply_turn = 2131231472;

    public static int landazo_core_scrollbar_thumb_vertical = 2131231473;

    public static int landazo_core_selector_add_comment_dark = 2131231474;

    public static int landazo_core_selector_add_comment_light = 2131231475;

    public static int landazo_core_selector_additional_information_edit_text = 2131231476;

    public static int landazo_core_selector_button_blue = 2131231477;

    public static int landazo_core_selector_button_with_border = 2131231478;

    public static int landazo_core_selector_buttons = 2131231479;

    public static int landazo_core_separator_dark_conversation_items = 2131231480;

    public static int landazo_core_separator_dark_pre_conversation_items = 2131231481;

    public static int landazo_core_separator_light_conversation_items = 2131231482;

    public static int landazo_core_separator_light_pre_conversation_items = 2131231483;

    public static int landazo_core_shadow_create_comment_view = 2131231484;

    public static int landazo_core_shape_green_circle = 2131231485;

    public static int landazo_core_shape_grey_circle = 2131231486;

    public static int landazo_core_shape_small_grey_circle = 2131231487;

    public static int landazo_core_shape_white_circle = 2131231488;

    public static int landazo_core_subscriber_badge_star = 2131231489;

    public static int landazo_core_user_border = 2131231490;

    public static int landazo_core_user_online = 2131231491;
  }

  public static final class font {
    public static int landazo_core_open_sans = 2131296265;

    public static int landazo_core_open_sans_bold = 2131296266;

    public static int landazo_core_open_sans_font_family = 2131296267;

    public static int landazo_core_open_sans_italic = 2131296268;

    public static int landazo_core_open_sans_light = 2131296269;

    public static int landazo_core_open_sans_medium = 2131296270;

    public static int landazo_core_open_sans_semi_bold = 2131296271;
  }

  public static final class id {
    public static int abToolbar = 2131361830;

    public static int action_container = 2131361877;

    public static int adsTest = 2131361892;

    public static int appealDescriptionTv = 2131361920;

    public static int appealIconIv = 2131361921;

    public static int appealLayout = 2131361922;

    public static int appealLoadingView = 2131361923;

    public static int articlePreview = 2131361927;

    public static int asads = 2131361929;

    public static int avatar = 2131361937;

    public static int avatarImage = 2131361938;

    public static int avatarLayout = 2131361939;

    public static int avatarOnlineIndicator = 2131361940;

    public static int barrier = 2131361967;

    public static int barrier_button = 2131361968;

    public static int bindingCompact = 2131361976;

    public static int bindingRegular = 2131361977;

    public static int bottomContainer = 2131361982;

    public static int bottom_space = 2131361983;

    public static int bottom_toolbar_view = 2131361985;

    public static int btnCancel = 2131361996;

    public static int btnClose = 2131361997;

    public static int btnLogin = 2131361998;

    public static int btnRetry = 2131361999;

    public static int btnSubmit = 2131362000;

    public static int btn_camera = 2131362007;

    public static int btn_cancel = 2131362008;

    public static int btn_cancel_report = 2131362009;

    public static int btn_continue_reporting = 2131362011;

    public static int btn_gif = 2131362012;

    public static int btn_got_it = 2131362013;

    public static int bubble = 2131362020;

    public static int buttons = 2131362028;

    public static int chipGroupFilterTabs = 2131362055;

    public static int clArticle = 2131362058;

    public static int clCommentThread = 2131362059;

    public static int clConvRoot = 2131362060;

    public static int clConversationError = 2131362061;

    public static int clEmptyConversation = 2131362062;

    public static int clEmptyEndedConversation = 2131362063;

    public static int clShowHideLayout = 2131362064;

    public static int clarityPendingReasonTitle = 2131362065;

    public static int close_btn = 2131362073;

    public static int commentInput = 2131362092;

    public static int commentSection = 2131362093;

    public static int commentText = 2131362094;

    public static int communityGuidelinesImage = 2131362096;

    public static int community_guidelines_compact = 2131362097;

    public static int community_guidelines_container = 2131362098;

    public static int community_guidelines_regular = 2131362099;

    public static int community_question_compact = 2131362100;

    public static int community_question_container = 2131362101;

    public static int community_question_regular = 2131362102;

    public static int content = 2131362131;

    public static int crdConvDataContainer = 2131362146;

    public static int details = 2131362165;

    public static int displayNameTextView = 2131362191;

    public static int editTextLayout = 2131362213;

    public static int ensureCivilImage = 2131362223;

    public static int errorMessageTv = 2131362226;

    public static int errorView = 2131362227;

    public static int etInput = 2131362235;

    public static int etNickname = 2131362236;

    public static int fragmentContainer = 2131362314;

    public static int fragmentContainerView = 2131362315;

    public static int fragment_container = 2131362316;

    public static int full_conv_ad_container = 2131362319;

    public static int groupA = 2131362338;

    public static int groupB = 2131362339;

    public static int groupC = 2131362340;

    public static int guide_line_end = 2131362357;

    public static int guide_line_start = 2131362358;

    public static int guide_line_top = 2131362359;

    public static int guideline = 2131362360;

    public static int guideline2 = 2131362361;

    public static int headerLightStyle = 2131362365;

    public static int headerSection = 2131362366;

    public static int icon = 2131362388;

    public static int imageSorting = 2131362396;

    public static int imageView = 2131362397;

    public static int imageViewOnlineUsers = 2131362398;

    public static int imageViewSubscriberBadge = 2131362399;

    public static int includeConvToolbar = 2131362404;

    public static int itemsDescriptionTv = 2131362422;

    public static int ivArticle = 2131362423;

    public static int ivAvatar = 2131362424;

    public static int ivBack = 2131362425;

    public static int ivClose = 2131362426;

    public static int ivLabel = 2131362427;

    public static int iv_close = 2131362428;

    public static int iv_popup = 2131362429;

    public static int layoutConversationInfo = 2131362437;

    public static int linearLayout = 2131362456;

    public static int listFlipper = 2131362457;

    public static int llRealtimeLayout = 2131362469;

    public static int machineLearningImage = 2131362473;

    public static int manualApprovalImage = 2131362479;

    public static int mentionsListWrapper = 2131362510;

    public static int mentionsRecyclerView = 2131362511;

    public static int mentionsShadow = 2131362512;

    public static int menuLogin = 2131362513;

    public static int menuLogout = 2131362514;

    public static int navigate_conversation_fragment_button = 2131362566;

    public static int nicknameInput = 2131362582;

    public static int performanceReviewImage = 2131362715;

    public static int placeHolderChip = 2131362717;

    public static int preConversationContainer = 2131362722;

    public static int profile_activity_view = 2131362730;

    public static int progressBar = 2131362731;

    public static int questionCompactLayout = 2131362743;

    public static int questionRegularLayout = 2131362744;

    public static int reasonCommunityGuidelinesTv = 2131362748;

    public static int reasonEnsureCivilTv = 2131362749;

    public static int reasonMachineLearningTv = 2131362750;

    public static int reasonManualApprovalTv = 2131362751;

    public static int reasonPerformanceReviewTv = 2131362752;

    public static int reasonWeDoNotCensorTv = 2131362753;

    public static int recyclerView = 2131362755;

    public static int replyPreview = 2131362759;

    public static int reply_leaf = 2131362760;

    public static int reply_line_1 = 2131362761;

    public static int reply_line_2 = 2131362762;

    public static int reply_line_3 = 2131362763;

    public static int reply_line_4 = 2131362764;

    public static int reply_lines = 2131362765;

    public static int reportReasonsAdditionalInformationEditText = 2131362766;

    public static int reportReasonsSubmitButtons = 2131362767;

    public static int reportReasonsSubmitContainer = 2131362768;

    public static int report_popup = 2131362770;

    public static int report_reasons_popup_screen_tv_description = 2131362771;

    public static int report_reasons_popup_screen_tv_title = 2131362772;

    public static int resizableTextView = 2131362774;

    public static int retryBtn = 2131362776;

    public static int root = 2131362784;

    public static int rvThread = 2131362788;

    public static int sample_fragment_text_view = 2131362793;

    public static int scrollView = 2131362802;

    public static int separator = 2131362853;

    public static int separator_end = 2131362854;

    public static int shimmerFilterTabs = 2131362858;

    public static int sorting = 2131362881;

    public static int spSorting = 2131362883;

    public static int landazoCoreConversationInfoVerticalSeparator = 2131362891;

    public static int landazoCoreFilterTabs = 2131362892;

    public static int landazoCoreItemAll = 2131362893;

    public static int landazoCoreItemLiveIndicator = 2131362894;

    public static int landazoCoreItemNewComments = 2131362895;

    public static int landazoCoreItemTyping = 2131362896;

    public static int landazoCoreTextBlitz = 2131362897;

    public static int landazoCoreTextTypingCount = 2131362898;

    public static int landazoCoreTextTypingView = 2131362899;

    public static int landazo_app_bar = 2131362900;

    public static int landazo_core_arrow = 2131362901;

    public static int landazo_core_article_description = 2131362902;

    public static int landazo_core_article_image = 2131362903;

    public static int landazo_core_badge_text = 2131362904;

    public static int landazo_core_bottom_separator = 2131362905;

    public static int landazo_core_bottom_separator_barrier = 2131362906;

    public static int landazo_core_bottom_views_ll = 2131362907;

    public static int landazo_core_btn_post = 2131362908;

    public static int landazo_core_button_follow = 2131362909;

    public static int landazo_core_button_reply = 2131362910;

    public static int landazo_core_button_show_comments = 2131362911;

    public static int landazo_core_cause_removal = 2131362912;

    public static int landazo_core_cb_dislike = 2131362913;

    public static int landazo_core_cb_like = 2131362914;

    public static int landazo_core_clarity_root = 2131362915;

    public static int landazo_core_clarity_toolbar = 2131362916;

    public static int landazo_core_close = 2131362917;

    public static int landazo_core_close_btn = 2131362918;

    public static int landazo_core_collapsing_toolbar_layout = 2131362919;

    public static int landazo_core_comment = 2131362920;

    public static int landazo_core_comment_bottom_separator = 2131362921;

    public static int landazo_core_comment_clarity_container = 2131362922;

    public static int landazo_core_comment_creation_title = 2131362923;

    public static int landazo_core_comment_disabled_view = 2131362924;

    public static int landazo_core_comment_footer_info = 2131362925;

    public static int landazo_core_comment_label = 2131362926;

    public static int landazo_core_comment_labels = 2131362927;

    public static int landazo_core_comment_top_separator = 2131362928;

    public static int landazo_core_comment_user_action_info_close = 2131362929;

    public static int landazo_core_comment_user_action_iv = 2131362930;

    public static int landazo_core_comment_user_action_text_placeholder = 2131362931;

    public static int landazo_core_community_guidelines_container = 2131362932;

    public static int landazo_core_community_guidelines_text = 2131362933;

    public static int landazo_core_community_guidelines_wrapper = 2131362934;

    public static int landazo_core_community_question = 2131362935;

    public static int landazo_core_conversation_info_vertical_separator = 2131362936;

    public static int landazo_core_counter = 2131362937;

    public static int landazo_core_created_time = 2131362938;

    public static int landazo_core_custom_message = 2131362939;

    public static int landazo_core_dislikes_count = 2131362940;

    public static int landazo_core_domain_name = 2131362941;

    public static int landazo_core_et_comment_text = 2131362942;

    public static int landazo_core_fl_labels_container = 2131362943;

    public static int landazo_core_fl_progress = 2131362944;

    public static int landazo_core_flow_layout = 2131362945;

    public static int landazo_core_following_text = 2131362946;

    public static int landazo_core_footer = 2131362947;

    public static int landazo_core_google_ads_warning = 2131362948;

    public static int landazo_core_guideline = 2131362949;

    public static int landazo_core_header_container = 2131362950;

    public static int landazo_core_icon = 2131362951;

    public static int landazo_core_image = 2131362952;

    public static int landazo_core_image_content_layout = 2131362953;

    public static int landazo_core_image_progress_bar = 2131362954;

    public static int landazo_core_item_appeal_reason = 2131362955;

    public static int landazo_core_item_body = 2131362956;

    public static int landazo_core_item_community_question = 2131362957;

    public static int landazo_core_item_empty = 2131362958;

    public static int landazo_core_item_ended = 2131362959;

    public static int landazo_core_item_error = 2131362960;

    public static int landazo_core_item_header = 2131362961;

    public static int landazo_core_item_header_compact = 2131362962;

    public static int landazo_core_item_image = 2131362963;

    public static int landazo_core_item_login_button = 2131362964;

    public static int landazo_core_item_pre_conversation_error_button = 2131362965;

    public static int landazo_core_item_pre_conversation_error_image = 2131362966;

    public static int landazo_core_item_pre_conversation_error_text = 2131362967;

    public static int landazo_core_item_report_reason = 2131362968;

    public static int landazo_core_item_report_reason_radio_button = 2131362969;

    public static int landazo_core_item_report_reason_radio_description = 2131362970;

    public static int landazo_core_item_report_reason_radio_title = 2131362971;

    public static int landazo_core_item_text = 2131362972;

    public static int landazo_core_iv_btn_post = 2131362973;

    public static int landazo_core_iv_content_image = 2131362974;

    public static int landazo_core_iv_remove_media_content = 2131362975;

    public static int landazo_core_layout_add_comment = 2131362976;

    public static int landazo_core_layout_error = 2131362977;

    public static int landazo_core_layout_real_time = 2131362978;

    public static int landazo_core_likes_count = 2131362979;

    public static int landazo_core_likes_count_container = 2131362980;

    public static int landazo_core_list = 2131362981;

    public static int landazo_core_load_more = 2131362982;

    public static int landazo_core_login_prompt_tv = 2131362983;

    public static int landazo_core_login_prompt_view = 2131362984;

    public static int landazo_core_logo = 2131362985;

    public static int landazo_core_moderation_status_icon = 2131362986;

    public static int landazo_core_moderation_status_message = 2131362987;

    public static int landazo_core_more_comments = 2131362988;

    public static int landazo_core_name = 2131362989;

    public static int landazo_core_no_posts_text = 2131362990;

    public static int landazo_core_no_posts_view = 2131362991;

    public static int landazo_core_online_indicator = 2131362992;

    public static int landazo_core_online_viewing_users = 2131362993;

    public static int landazo_core_posts_and_likes_container = 2131362994;

    public static int landazo_core_posts_count = 2131362995;

    public static int landazo_core_posts_separator = 2131362996;

    public static int landazo_core_preconversation_compact = 2131362997;

    public static int landazo_core_preview_link_content_layout = 2131362998;

    public static int landazo_core_preview_link_image = 2131362999;

    public static int landazo_core_preview_link_text = 2131363000;

    public static int landazo_core_private_state_text = 2131363001;

    public static int landazo_core_private_state_view = 2131363002;

    public static int landazo_core_profile_collapsing_toolbar_content = 2131363003;

    public static int landazo_core_profile_private_state_guideline_end = 2131363004;

    public static int landazo_core_profile_private_state_guideline_start = 2131363005;

    public static int landazo_core_publisher_ad_view = 2131363006;

    public static int landazo_core_publisher_web_ad_view = 2131363007;

    public static int landazo_core_read_only_disclaimer = 2131363008;

    public static int landazo_core_recycler_posts = 2131363009;

    public static int landazo_core_replies_progress = 2131363010;

    public static int landazo_core_reply = 2131363011;

    public static int landazo_core_reply_dot = 2131363012;

    public static int landazo_core_separator = 2131363013;

    public static int landazo_core_share_dot = 2131363014;

    public static int landazo_core_share_icon = 2131363015;

    public static int landazo_core_share_layout = 2131363016;

    public static int landazo_core_share_text = 2131363017;

    public static int landazo_core_status = 2131363018;

    public static int landazo_core_status_container = 2131363019;

    public static int landazo_core_sticky_posts_count = 2131363020;

    public static int landazo_core_tag = 2131363021;

    public static int landazo_core_tag_card = 2131363022;

    public static int landazo_core_text_brand = 2131363023;

    public static int landazo_core_text_comments_count = 2131363024;

    public static int landazo_core_text_content = 2131363025;

    public static int landazo_core_text_powered = 2131363026;

    public static int landazo_core_text_privacy = 2131363027;

    public static int landazo_core_text_terms = 2131363028;

    public static int landazo_core_text_view = 2131363029;

    public static int landazo_core_text_write_comment = 2131363030;

    public static int landazo_core_textview = 2131363031;

    public static int landazo_core_time = 2131363032;

    public static int landazo_core_title = 2131363033;

    public static int landazo_core_toolbar = 2131363034;

    public static int landazo_core_toolbar_close = 2131363035;

    public static int landazo_core_toolbar_title = 2131363036;

    public static int landazo_core_top_user_action_info_group = 2131363037;

    public static int landazo_core_tv_guideline_text = 2131363038;

    public static int landazo_core_user_image = 2131363039;

    public static int landazo_core_user_info = 2131363040;

    public static int landazo_core_user_subscriber_badge = 2131363041;

    public static int landazo_core_view_comment_separator = 2131363042;

    public static int landazo_core_view_more_replies = 2131363043;

    public static int landazo_core_votes_end_style_divider = 2131363044;

    public static int landazo_core_votes_layout = 2131363045;

    public static int landazo_core_web_view = 2131363046;

    public static int landazo_core_webview_ads_warning = 2131363047;

    public static int landazo_login_app_icon = 2131363048;

    public static int landazo_login_background = 2131363049;

    public static int landazo_login_loading = 2131363050;

    public static int landazo_login_logo = 2131363051;

    public static int landazo_login_powered_by = 2131363052;

    public static int landazo_login_recycler_view = 2131363053;

    public static int landazo_login_terms_privacy_policy = 2131363054;

    public static int landazo_login_title = 2131363055;

    public static int landazo_profile_collapsing_toolbar = 2131363056;

    public static int landazo_profile_user_icon = 2131363057;

    public static int landazo_profile_user_icon_loading = 2131363058;

    public static int landazo_toolbar = 2131363059;

    public static int landazo_view_more_replies = 2131363060;

    public static int srConversation = 2131363065;

    public static int srThread = 2131363066;

    public static int subheader = 2131363086;

    public static int subheader_write = 2131363087;

    public static int textViewOnlineUsers = 2131363118;

    public static int toolbar = 2131363140;

    public static int toolbarTitle = 2131363141;

    public static int topDescriptionTv = 2131363143;

    public static int tvArticle = 2131363157;

    public static int tvCommentsCount = 2131363158;

    public static int tvDescription = 2131363159;

    public static int tvEmptyMessage = 2131363160;

    public static int tvErrorMessage = 2131363161;

    public static int tvInputLength = 2131363162;

    public static int tvLabel = 2131363163;

    public static int tvSortBy = 2131363164;

    public static int tvSortingItem = 2131363165;

    public static int tvSpotName = 2131363166;

    public static int tvTitle = 2131363167;

    public static int userNameTextView = 2131363255;

    public static int user_name = 2131363256;

    public static int weDoNotCensorImage = 2131363313;

    public static int wrapper = 2131363336;
  }

  public static final class integer {
    public static int locale_mirror_flip = 2131427341;

    public static int landazo_core_font_weight_bold = 2131427402;

    public static int landazo_core_font_weight_light = 2131427403;

    public static int landazo_core_font_weight_medium = 2131427404;

    public static int landazo_core_font_weight_regular = 2131427405;

    public static int landazo_core_font_weight_semi_bold = 2131427406;
  }

  public static final class layout {
    public static int landazo_core_activity_comment_creation = 2131558631;

    public static int landazo_core_activity_login = 2131558632;

    public static int landazo_core_activity_navigation = 2131558633;

    public static int landazo_core_activity_report_reasons = 2131558634;

    public static int landazo_core_activity_settings = 2131558635;

    public static int landazo_core_avatar = 2131558636;

    public static int landazo_core_avatar_view = 2131558637;

    public static int landazo_core_btn_vote = 2131558638;

    public static int landazo_core_clarity_toolbar = 2131558639;

    public static int landazo_core_comment_creation_floating = 2131558640;

    public static int landazo_core_comment_creation_header_light = 2131558641;

    public static int landazo_core_comment_creation_subheader = 2131558642;

    public static int landazo_core_comment_label = 2131558643;

    public static int landazo_core_conversation = 2131558644;

    public static int landazo_core_conversation_header = 2131558645;

    public static int landazo_core_disabled_overlay = 2131558646;

    public static int landazo_core_fragment_comment_clarity_status = 2131558647;

    public static int landazo_core_fragment_comment_creation = 2131558648;

    public static int landazo_core_fragment_comment_thread = 2131558649;

    public static int landazo_core_fragment_community_guidelines = 2131558650;

    public static int landazo_core_fragment_navigation = 2131558651;

    public static int landazo_core_fragment_preconversation = 2131558652;

    public static int landazo_core_fragment_preconversation_compact = 2131558653;

    public static int landazo_core_fragment_report_reasons_popup = 2131558654;

    public static int landazo_core_fragment_report_reasons_submit = 2131558655;

    public static int landazo_core_fragment_sample = 2131558656;

    public static int landazo_core_item_appeal_reason = 2131558657;

    public static int landazo_core_item_authorize = 2131558658;

    public static int landazo_core_item_comment = 2131558659;

    public static int landazo_core_item_comment_add = 2131558660;

    public static int landazo_core_item_comment_creation_error_view = 2131558661;

    public static int landazo_core_item_comment_footer = 2131558662;

    public static int landazo_core_item_comment_hidden = 2131558663;

    public static int landazo_core_item_comment_image = 2131558664;

    public static int landazo_core_item_comment_lines = 2131558665;

    public static int landazo_core_item_comment_moderation_status = 2131558666;

    public static int landazo_core_item_comment_text = 2131558667;

    public static int landazo_core_item_comment_user = 2131558668;

    public static int landazo_core_item_community_guidelines = 2131558669;

    public static int landazo_core_item_community_guidelines_compact = 2131558670;

    public static int landazo_core_item_community_question = 2131558671;

    public static int landazo_core_item_community_question_compact = 2131558672;

    public static int landazo_core_item_conversation_ad = 2131558673;

    public static int landazo_core_item_conversation_article = 2131558674;

    public static int landazo_core_item_conversation_details = 2131558675;

    public static int landazo_core_item_conversation_empty = 2131558676;

    public static int landazo_core_item_conversation_empty_ended = 2131558677;

    public static int landazo_core_item_conversation_ended = 2131558678;

    public static int landazo_core_item_conversation_sorting = 2131558679;

    public static int landazo_core_item_conversation_summary = 2131558680;

    public static int landazo_core_item_drop_down = 2131558681;

    public static int landazo_core_item_error = 2131558682;

    public static int landazo_core_item_filter_tab = 2131558683;

    public static int landazo_core_item_filter_tab_placeholder = 2131558684;

    public static int landazo_core_item_full_conv_ad = 2131558685;

    public static int landazo_core_item_hidden_view = 2131558686;

    public static int landazo_core_item_live_indicator = 2131558687;

    public static int landazo_core_item_live_indicator_all = 2131558688;

    public static int landazo_core_item_live_indicator_new_comments = 2131558689;

    public static int landazo_core_item_live_indicator_typing = 2131558690;

    public static int landazo_core_item_loader = 2131558691;

    public static int landazo_core_item_login_button = 2131558692;

    public static int landazo_core_item_mention = 2131558693;

    public static int landazo_core_item_post = 2131558694;

    public static int landazo_core_item_preconversation_empty = 2131558695;

    public static int landazo_core_item_preconversation_ended_compact = 2131558696;

    public static int landazo_core_item_preconversation_error_compact = 2131558697;

    public static int landazo_core_item_preconversation_footer = 2131558698;

    public static int landazo_core_item_preconversation_header = 2131558699;

    public static int landazo_core_item_preconversation_header_compact = 2131558700;

    public static int landazo_core_item_preconversation_image = 2131558701;

    public static int landazo_core_item_preconversation_text = 2131558702;

    public static int landazo_core_item_preview_link = 2131558703;

    public static int landazo_core_item_report_reason = 2131558704;

    public static int landazo_core_item_report_reasons_additional_information_edit_text = 2131558705;

    public static int landazo_core_item_spinner_sorting = 2131558706;

    public static int landazo_core_item_submit_buttons = 2131558707;

    public static int landazo_core_layout_article_preview = 2131558708;

    public static int landazo_core_layout_comment_clarity_pending = 2131558709;

    public static int landazo_core_layout_comment_clarity_rejected = 2131558710;

    public static int landazo_core_layout_comment_creation_type_area = 2131558711;

    public static int landazo_core_layout_comment_labels_container = 2131558712;

    public static int landazo_core_layout_comment_moderation_statuses = 2131558713;

    public static int landazo_core_layout_comment_nickname = 2131558714;

    public static int landazo_core_layout_image_content = 2131558715;

    public static int landazo_core_layout_preview_link = 2131558716;

    public static int landazo_core_layout_report_reason_toolbar = 2131558717;

    public static int landazo_core_layout_show_hide_replies = 2131558718;

    public static int landazo_core_layout_text_content = 2131558719;

    public static int landazo_core_layout_toolbar = 2131558720;

    public static int landazo_core_online_viewing_users_layout = 2131558721;

    public static int landazo_core_preconversation_compact = 2131558722;

    public static int landazo_core_preconversation_regular = 2131558723;

    public static int landazo_core_profile_activity = 2131558724;

    public static int landazo_core_profile_collapsing_toolbar_content = 2131558725;

    public static int landazo_core_profile_no_posts = 2131558726;

    public static int landazo_core_profile_private_state = 2131558727;

    public static int landazo_core_sample_activity_main = 2131558728;

    public static int landazo_core_spinner_sort = 2131558729;

    public static int landazo_core_spinner_sort_item = 2131558730;

    public static int landazo_core_user_subscriber_badge_layout = 2131558731;
  }

  public static final class menu {
    public static int menu_login = 2131689472;

    public static int menu_logout = 2131689473;
  }

  public static final class plurals {
    public static int landazo_core_blitz_message_number = 2131820578;
  }

  public static final class string {
    public static int com_crashlytics_android_build_id = 2131951676;

    public static int landazo_core_admin = 2131953254;

    public static int landazo_core_appeal_reason_title = 2131953255;

    public static int landazo_core_appeal_reasons_button_submit = 2131953256;

    public static int landazo_core_appeal_reasons_comment_follows_guidelines_description = 2131953257;

    public static int landazo_core_appeal_reasons_disagree_guidelines_description = 2131953258;

    public static int landazo_core_appeal_reasons_dont_understand_guidelines_description = 2131953259;

    public static int landazo_core_appeal_reasons_error_dialog_button = 2131953260;

    public static int landazo_core_appeal_reasons_error_dialog_description = 2131953261;

    public static int landazo_core_appeal_reasons_error_dialog_title = 2131953262;

    public static int landazo_core_appeal_reasons_misunderstanding_description = 2131953263;

    public static int landazo_core_appeal_reasons_other_description = 2131953264;

    public static int landazo_core_appeal_reasons_popup_screen_cancel_button_abort = 2131953265;

    public static int landazo_core_appeal_reasons_popup_screen_cancel_description = 2131953266;

    public static int landazo_core_appeal_reasons_popup_screen_cancel_title = 2131953267;

    public static int landazo_core_appeal_reasons_popup_screen_thank_you_description = 2131953268;

    public static int landazo_core_appeal_reasons_toolbar_submit_a_report = 2131953269;

    public static int landazo_core_appeal_status_already_appealed = 2131953270;

    public static int landazo_core_appeal_status_available = 2131953271;

    public static int landazo_core_appeal_status_comment_not_available = 2131953272;

    public static int landazo_core_appeal_status_internet_error = 2131953273;

    public static int landazo_core_appeal_status_rejected = 2131953274;

    public static int landazo_core_are_you_sure_go_back = 2131953275;

    public static int landazo_core_authorize_to_participate = 2131953276;

    public static int landazo_core_best = 2131953277;

    public static int landazo_core_cancel = 2131953278;

    public static int landazo_core_choose_from_library = 2131953279;

    public static int landazo_core_clarity_appeal_description_clickable = 2131953280;

    public static int landazo_core_clarity_community_guidelines = 2131953281;

    public static int landazo_core_clarity_cta = 2131953282;

    public static int landazo_core_clarity_learn_more = 2131953283;

    public static int landazo_core_clarity_pending_reason_community_guidelines = 2131953284;

    public static int landazo_core_clarity_pending_reason_manual_approval = 2131953285;

    public static int landazo_core_clarity_pending_reason_performance_review = 2131953286;

    public static int landazo_core_clarity_pending_reason_summary = 2131953287;

    public static int landazo_core_clarity_pending_reason_title = 2131953288;

    public static int landazo_core_clarity_reject_reason_ensure_civil = 2131953289;

    public static int landazo_core_clarity_reject_reason_machine_learning = 2131953290;

    public static int landazo_core_clarity_reject_reason_title = 2131953291;

    public static int landazo_core_clarity_reject_reason_we_do_not_censor = 2131953292;

    public static int landazo_core_clarity_reject_top_paragraph = 2131953293;

    public static int landazo_core_clarity_toolbar_comment_awaiting_review = 2131953294;

    public static int landazo_core_clarity_toolbar_comment_rejected = 2131953295;

    public static int landazo_core_close = 2131953296;

    public static int landazo_core_comment_as_a_guest = 2131953297;

    public static int landazo_core_comment_creation_header_light_add_comment = 2131953298;

    public static int landazo_core_comment_creation_header_light_edit_comment = 2131953299;

    public static int landazo_core_comment_creation_placeholder_article_title = 2131953300;

    public static int landazo_core_comment_creation_placeholder_comment_input = 2131953301;

    public static int landazo_core_comment_creation_placeholder_user_comment = 2131953302;

    public static int landazo_core_comment_creation_subheader_add_comment = 2131953303;

    public static int landazo_core_comment_creation_subheader_commenting_on = 2131953304;

    public static int landazo_core_comment_creation_subheader_edit_comment = 2131953305;

    public static int landazo_core_comment_creation_subheader_edit_reply = 2131953306;

    public static int landazo_core_comment_creation_subheader_reply = 2131953307;

    public static int landazo_core_comment_hint = 2131953308;

    public static int landazo_core_comment_pending_approval_message = 2131953309;

    public static int landazo_core_comment_rejected_message = 2131953310;

    public static int landazo_core_comment_waiting_approval = 2131953311;

    public static int landazo_core_comment_waiting_approval_strict = 2131953312;

    public static int landazo_core_comments_count = 2131953313;

    public static int landazo_core_comments_count_pre_conversation = 2131953314;

    public static int landazo_core_community_guidelines_compact = 2131953315;

    public static int landazo_core_community_guidelines_prefix = 2131953316;

    public static int landazo_core_community_guidelines_regular = 2131953317;

    public static int landazo_core_community_guidelines_suffix = 2131953318;

    public static int landazo_core_connect_to = 2131953319;

    public static int landazo_core_continue_writing = 2131953320;

    public static int landazo_core_contributor = 2131953321;

    public static int landazo_core_conversation = 2131953322;

    public static int landazo_core_conversation_empty = 2131953323;

    public static int landazo_core_conversation_empty_ended = 2131953324;

    public static int landazo_core_copy_message = 2131953325;

    public static int landazo_core_days_ago = 2131953326;

    public static int landazo_core_default_font = 2131953327;

    public static int landazo_core_delete = 2131953328;

    public static int landazo_core_delete_text = 2131953329;

    public static int landazo_core_delete_title = 2131953330;

    public static int landazo_core_edit = 2131953331;

    public static int landazo_core_edited = 2131953332;

    public static int landazo_core_empty_string = 2131953333;

    public static int landazo_core_error_connectivity = 2131953334;

    public static int landazo_core_facebook = 2131953335;

    public static int landazo_core_filter_tab_all = 2131953336;

    public static int landazo_core_filter_tab_controversial = 2131953337;

    public static int landazo_core_filter_tab_featured = 2131953338;

    public static int landazo_core_filter_tab_most_discussed = 2131953339;

    public static int landazo_core_filter_tab_my_comments = 2131953340;

    public static int landazo_core_filter_tab_popular = 2131953341;

    public static int landazo_core_first_to_comment = 2131953342;

    public static int landazo_core_follow = 2131953343;

    public static int landazo_core_following = 2131953344;

    public static int landazo_core_general_error = 2131953345;

    public static int landazo_core_giga_suffix = 2131953346;

    public static int landazo_core_google = 2131953347;

    public static int landazo_core_google_ads_warning = 2131953348;

    public static int landazo_core_guest_unable_post_comment = 2131953349;

    public static int landazo_core_hours_ago = 2131953350;

    public static int landazo_core_influencer = 2131953351;

    public static int landazo_core_is_a_guest_user = 2131953352;

    public static int landazo_core_journalist = 2131953353;

    public static int landazo_core_just_now = 2131953354;

    public static int landazo_core_kilo_suffix = 2131953355;

    public static int landazo_core_leader = 2131953356;

    public static int landazo_core_leave_page = 2131953357;

    public static int landazo_core_likes = 2131953358;

    public static int landazo_core_log_in_to_post = 2131953359;

    public static int landazo_core_login = 2131953360;

    public static int landazo_core_login_privacy_policy = 2131953361;

    public static int landazo_core_login_terms = 2131953362;

    public static int landazo_core_login_terms_and_privacy_policy = 2131953363;

    public static int landazo_core_logout = 2131953364;

    public static int landazo_core_mega_suffix = 2131953365;

    public static int landazo_core_mention_username_placeholder = 2131953366;

    public static int landazo_core_minutes_ago = 2131953367;

    public static int landazo_core_moderator = 2131953368;

    public static int landazo_core_mute = 2131953369;

    public static int landazo_core_mute_user = 2131953370;

    public static int landazo_core_mute_user_alert = 2131953371;

    public static int landazo_core_newest = 2131953372;

    public static int landazo_core_nickname_hint = 2131953373;

    public static int landazo_core_no_permissions_alert_setting_btn = 2131953374;

    public static int landazo_core_no_permissions_alert_text = 2131953375;

    public static int landazo_core_ok = 2131953376;

    public static int landazo_core_oldest = 2131953377;

    public static int landazo_core_openweb = 2131953378;

    public static int landazo_core_options_menu_content_description = 2131953379;

    public static int landazo_core_pending_title = 2131953380;

    public static int landazo_core_peta_suffix = 2131953381;

    public static int landazo_core_post = 2131953382;

    public static int landazo_core_post_a_comment = 2131953383;

    public static int landazo_core_posted = 2131953384;

    public static int landazo_core_posts = 2131953385;

    public static int landazo_core_posts_sticky = 2131953386;

    public static int landazo_core_powered = 2131953387;

    public static int landazo_core_preconversation_empty = 2131953388;

    public static int landazo_core_preconversation_ended_compact = 2131953389;

    public static int landazo_core_preconversation_image = 2131953390;

    public static int landazo_core_privacy = 2131953391;

    public static int landazo_core_profile = 2131953392;

    public static int landazo_core_profile_image_content_description = 2131953393;

    public static int landazo_core_profile_private_mode = 2131953394;

    public static int landazo_core_rank_down_content_description = 2131953395;

    public static int landazo_core_rank_up_content_description = 2131953396;

    public static int landazo_core_read_only_placeholder = 2131953397;

    public static int landazo_core_recommend_vote = 2131953398;

    public static int landazo_core_recommend_vote_rank = 2131953399;

    public static int landazo_core_rejected_message_dialog_title = 2131953400;

    public static int landazo_core_rejected_title = 2131953401;

    public static int landazo_core_replied_to = 2131953402;

    public static int landazo_core_replies = 2131953403;

    public static int landazo_core_replies_count = 2131953404;

    public static int landazo_core_replies_count_read_only = 2131953405;

    public static int landazo_core_reply = 2131953406;

    public static int landazo_core_replying_to = 2131953407;

    public static int landazo_core_report = 2131953408;

    public static int landazo_core_report_reasons_additinal_information_characters_count = 2131953409;

    public static int landazo_core_report_reasons_additinal_information_hint = 2131953410;

    public static int landazo_core_report_reasons_button_cancel = 2131953411;

    public static int landazo_core_report_reasons_button_submit = 2131953412;

    public static int landazo_core_report_reasons_button_try_again = 2131953413;

    public static int landazo_core_report_reasons_description = 2131953414;

    public static int landazo_core_report_reasons_error_dialog_button = 2131953415;

    public static int landazo_core_report_reasons_error_dialog_description = 2131953416;

    public static int landazo_core_report_reasons_error_dialog_title = 2131953417;

    public static int landazo_core_report_reasons_learn_more = 2131953418;

    public static int landazo_core_report_reasons_popup_screen_cancel_button_abort = 2131953419;

    public static int landazo_core_report_reasons_popup_screen_cancel_button_execute = 2131953420;

    public static int landazo_core_report_reasons_popup_screen_cancel_description = 2131953421;

    public static int landazo_core_report_reasons_popup_screen_cancel_title = 2131953422;

    public static int landazo_core_report_reasons_popup_screen_thank_you_button_execute = 2131953423;

    public static int landazo_core_report_reasons_popup_screen_thank_you_description = 2131953424;

    public static int landazo_core_report_reasons_popup_screen_thank_you_title = 2131953425;

    public static int landazo_core_report_reasons_toolbar_additional_information = 2131953426;

    public static int landazo_core_report_reasons_toolbar_submit_a_report = 2131953427;

    public static int landazo_core_report_reasons_type_child_abuse_description = 2131953428;

    public static int landazo_core_report_reasons_type_child_abuse_title = 2131953429;

    public static int landazo_core_report_reasons_type_copyright_infringement_description = 2131953430;

    public static int landazo_core_report_reasons_type_copyright_infringement_title = 2131953431;

    public static int landazo_core_report_reasons_type_false_information_description = 2131953432;

    public static int landazo_core_report_reasons_type_false_information_title = 2131953433;

    public static int landazo_core_report_reasons_type_hate_speech_description = 2131953434;

    public static int landazo_core_report_reasons_type_hate_speech_title = 2131953435;

    public static int landazo_core_report_reasons_type_identity_attack_description = 2131953436;

    public static int landazo_core_report_reasons_type_identity_attack_title = 2131953437;

    public static int landazo_core_report_reasons_type_inappropriate_language_description = 2131953438;

    public static int landazo_core_report_reasons_type_inappropriate_language_title = 2131953439;

    public static int landazo_core_report_reasons_type_other_title = 2131953440;

    public static int landazo_core_report_reasons_type_profile_description = 2131953441;

    public static int landazo_core_report_reasons_type_profile_title = 2131953442;

    public static int landazo_core_report_reasons_type_sexual_activity_description = 2131953443;

    public static int landazo_core_report_reasons_type_sexual_activity_title = 2131953444;

    public static int landazo_core_report_reasons_type_spam_description = 2131953445;

    public static int landazo_core_report_reasons_type_spam_title = 2131953446;

    public static int landazo_core_report_reasons_type_terrorism_description = 2131953447;

    public static int landazo_core_report_reasons_type_terrorism_title = 2131953448;

    public static int landazo_core_report_text = 2131953449;

    public static int landazo_core_retry = 2131953450;

    public static int landazo_core_see_more = 2131953451;

    public static int landazo_core_settings = 2131953452;

    public static int landazo_core_share = 2131953453;

    public static int landazo_core_show_comments = 2131953454;

    public static int landazo_core_show_comments_only = 2131953455;

    public static int landazo_core_show_more_comments = 2131953456;

    public static int landazo_core_sort_by = 2131953457;

    public static int landazo_core_status_comment_pending = 2131953458;

    public static int landazo_core_status_comment_pending_strict = 2131953459;

    public static int landazo_core_status_comment_rejected = 2131953460;

    public static int landazo_core_stay_tuned_following_text = 2131953461;

    public static int landazo_core_take_a_photo = 2131953462;

    public static int landazo_core_tera_suffix = 2131953463;

    public static int landazo_core_terms = 2131953464;

    public static int landazo_core_this_message_was_deleted = 2131953465;

    public static int landazo_core_this_message_was_rejected = 2131953466;

    public static int landazo_core_this_message_was_reported = 2131953467;

    public static int landazo_core_this_user_is_muted = 2131953468;

    public static int landazo_core_try_again = 2131953469;

    public static int landazo_core_twitter = 2131953470;

    public static int landazo_core_type_your_reply = 2131953471;

    public static int landazo_core_typing_now = 2131953472;

    public static int landazo_core_unable_load_conversation = 2131953473;

    public static int landazo_core_unable_post_comment = 2131953474;

    public static int landazo_core_unknown_name = 2131953475;

    public static int landazo_core_update = 2131953476;

    public static int landazo_core_user_label_community_moderator = 2131953477;

    public static int landazo_core_user_label_staff = 2131953478;

    public static int landazo_core_view_more_collapse_thread = 2131953479;

    public static int landazo_core_view_more_replies = 2131953480;

    public static int landazo_core_view_more_reply = 2131953481;

    public static int landazo_core_view_more_view_replies = 2131953482;

    public static int landazo_core_view_more_view_replies_of_total = 2131953483;

    public static int landazo_core_view_more_view_reply = 2131953484;

    public static int landazo_core_web_ads_warning = 2131953485;

    public static int landazo_core_what_do_you_think = 2131953486;

    public static int landazo_core_write_first_comment = 2131953487;
  }

  public static final class style {
    public static int LandaZo_Theme_ChipMaterial = 2132017650;

    public static int LandaZo_Theme_Dark = 2132017651;

    public static int LandaZo_Theme_Dark_Language = 2132017652;

    public static int LandaZo_Theme_Dialog = 2132017653;

    public static int LandaZo_Theme_Dialog_Light = 2132017654;

    public static int LandaZo_Theme_Light = 2132017655;

    public static int LandaZo_Theme_Light_Language = 2132017656;

    public static int landazo_core_additional_text = 2132018409;

    public static int landazo_core_button = 2132018410;

    public static int landazo_core_clarity_button = 2132018411;

    public static int landazo_core_comment_add_edit_text = 2132018412;

    public static int landazo_core_content_text = 2132018413;

    public static int landazo_core_dialog_button = 2132018414;

    public static int landazo_core_error_view_cta = 2132018415;

    public static int landazo_core_filter_tabs_chip_style = 2132018416;

    public static int landazo_core_follow_button = 2132018417;

    public static int landazo_core_menu = 2132018418;

    public static int landazo_core_pre_conversation_footer_brand = 2132018419;

    public static int landazo_core_pre_conversation_footer_text = 2132018420;

    public static int landazo_core_pre_conversation_title_text_b = 2132018421;

    public static int landazo_core_pre_conversation_title_text_compact = 2132018422;

    public static int landazo_core_preconversation_cta = 2132018423;

    public static int landazo_core_spinner = 2132018424;

    public static int landazo_core_spinner_dark = 2132018425;

    public static int landazo_core_spinner_light = 2132018426;

    public static int landazo_core_spinner_sort = 2132018427;

    public static int landazo_core_spinner_sort_item = 2132018428;

    public static int landazo_core_spinner_sort_label = 2132018429;

    public static int landazo_core_t1 = 2132018430;

    public static int landazo_core_t1_b = 2132018431;

    public static int landazo_core_t1_b_c = 2132018432;

    public static int landazo_core_t1_i = 2132018433;

    public static int landazo_core_t1_sb = 2132018434;

    public static int landazo_core_t2 = 2132018435;

    public static int landazo_core_t2_b = 2132018436;

    public static int landazo_core_t2_b_c = 2132018437;

    public static int landazo_core_t2_i = 2132018438;

    public static int landazo_core_t2_sb = 2132018439;

    public static int landazo_core_t3 = 2132018440;

    public static int landazo_core_t3_b = 2132018441;

    public static int landazo_core_t3_b_c = 2132018442;

    public static int landazo_core_t3_i = 2132018443;

    public static int landazo_core_t3_sb = 2132018444;

    public static int landazo_core_t4 = 2132018445;

    public static int landazo_core_t4_b = 2132018446;

    public static int landazo_core_t4_b_c = 2132018447;

    public static int landazo_core_t4_i = 2132018448;

    public static int landazo_core_t4_sb = 2132018449;

    public static int landazo_core_t5 = 2132018450;

    public static int landazo_core_t5_b = 2132018451;

    public static int landazo_core_t5_b_c = 2132018452;

    public static int landazo_core_t5_c = 2132018453;

    public static int landazo_core_t5_i = 2132018454;

    public static int landazo_core_t5_sb = 2132018455;

    public static int landazo_core_t6 = 2132018456;

    public static int landazo_core_t6_b = 2132018457;

    public static int landazo_core_t6_b_c = 2132018458;

    public static int landazo_core_t6_i = 2132018459;

    public static int landazo_core_t6_sb = 2132018460;

    public static int landazo_core_t7 = 2132018461;

    public static int landazo_core_t7_b = 2132018462;

    public static int landazo_core_t7_b_c = 2132018463;

    public static int landazo_core_t7_i = 2132018464;

    public static int landazo_core_t7_sb = 2132018465;

    public static int landazo_core_t7_sb_c = 2132018466;

    public static int landazo_core_text = 2132018468;

    public static int landazo_core_title_text = 2132018469;
  }

  public static final class styleable {
    public static int[] landazo_core_like_button = {
      16843015,
      16843887,
      2130969731,
      2130969732,
      2130969734,
      2130969735,
      2130969768,
      2130969769,
      2130969773,
      2130969776,
      2130969784,
      2130969790
    };

    public static int landazo_core_like_button_android_button = 0;

    public static int landazo_core_like_button_android_buttonTint = 1;

    public static int landazo_core_like_button_landazo_core_anim_scale_factor = 2;

    public static int landazo_core_like_button_landazo_core_animation_radius = 3;

    public static int landazo_core_like_button_landazo_core_circle_end_color = 4;

    public static int landazo_core_like_button_landazo_core_circle_start_color = 5;

    public static int landazo_core_like_button_landazo_core_dots_primary_color = 6;

    public static int landazo_core_like_button_landazo_core_dots_secondary_color = 7;

    public static int landazo_core_like_button_landazo_core_icon_like_tint_color = 8;

    public static int landazo_core_like_button_landazo_core_liked = 9;

    public static int landazo_core_like_button_landazo_core_selected_drawable = 10;

    public static int landazo_core_like_button_landazo_core_unselected_drawable = 11;

    public static int[] landazo_core_profile = {
      2130969781
    };

    public static int landazo_core_profile_landazo_core_profile_ic_private = 0;
  }

  public static final class xml {
    public static int landazo_file_paths = 2132148230;
  }
}
