/*
 * Maps drawable names to int identifiers so that code can pass a drawable to Android resource
 * calls by number rather than by string. Each field is a static final int with a constant
 * initializer, so javac copies its value into every class that reads it. A class compiled against
 * an earlier copy keeps the earlier number until it is rebuilt. The values must also match the
 * resource table packaged with the app, or lookups return the wrong image or fail. The class holds
 * no state and has no methods. In this listing the values rise strictly from top to bottom, so no
 * two names share an identifier.
 */
package com.bytedance.gromore;

/**
 * Declared final, and its constructor is private, so it works only as a namespace of constants: it
 * cannot be subclassed or instantiated. Because each field is a constant expression, callers can
 * use it in switch case labels as well as in plain resource calls.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the class, 2131230727. Every later constant is larger, but the
     * values do not always step by one, so code should name each drawable it needs rather than
     * compute one identifier from another.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    /**
     * The next value is 2131230732, not 2131230731, so one number is skipped here. Adding 1 to
     * this constant would not give the constant declared after it.
     */
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * The digits at the end of these names have no arithmetic link to the values. Name suffix
     * 00001 maps to 2131230740 and suffix 00012 maps to 2131230741, one apart.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    /**
     * A caller resolves one of these by passing the field to a resource method, for example
     * Context.getDrawable(R$drawable.abc_ic_ab_back_material), which passes 2131230748. Passing a
     * number not defined in the packaged table makes Resources throw Resources.NotFoundException.
     */
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    /**
     * Long names like this one are ordinary identifiers. The _dark and _light pair are two
     * separate constants, 2131230769 and 2131230770, and nothing in this class picks one over the
     * other.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    /**
     * After this value, 2131230789, the next declared constant is 2131230792, so two numbers in
     * between have no name here.
     */
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    /**
     * Three numbers are skipped after 2131230796, and the next constant is 2131230800. The name
     * order still matches the number order because the underscore character sorts before the
     * letter f: text_cursor comes before textfield.
     */
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    /**
     * The gap after 2131230805 is large: the next constant, bg_round_blue, is 2131231031, which
     * leaves 225 numbers between them without a field in this class.
     */
    public static final int abc_vector_test = 2131230805;
    public static final int bg_round_blue = 2131231031;
    public static final int bg_round_white = 2131231032;
    /**
     * The two launcher entries are consecutive, 2131231081 and 2131231082. The next field jumps to
     * 2131231394, so 311 numbers in between are unnamed here.
     */
    public static final int ic_launcher_background = 2131231081;
    public static final int ic_launcher_foreground = 2131231082;
    /**
     * This pair is consecutive, anim 2131231394 and background 2131231395. Like every field, each
     * refers only to a drawable entry; what the drawable draws is defined by the resource it
     * points to, not by this class.
     */
    public static final int live_loading_anim = 2131231394;
    public static final int live_loading_background = 2131231395;
    /**
     * From here through notify_panel_notification_icon_bg there are twelve names with twelve
     * consecutive values, 2131231426 to 2131231437. The ordering holds because notifi sorts before
     * notify, since the letter i comes before y.
     */
    public static final int notification_action_background = 2131231426;
    public static final int notification_bg = 2131231427;
    public static final int notification_bg_low = 2131231428;
    public static final int notification_bg_low_normal = 2131231429;
    public static final int notification_bg_low_pressed = 2131231430;
    public static final int notification_bg_normal = 2131231431;
    public static final int notification_bg_normal_pressed = 2131231432;
    public static final int notification_icon_background = 2131231433;
    public static final int notification_template_icon_bg = 2131231434;
    public static final int notification_template_icon_low_bg = 2131231435;
    public static final int notification_tile_bg = 2131231436;
    public static final int notify_panel_notification_icon_bg = 2131231437;
    /**
     * From this line to the last field, the values run without a break from 2131231507 to
     * 2131231665: 159 names for 159 consecutive numbers. Inserting a name in the middle of this
     * run would shift every later value by one.
     */
    public static final int tooltip_frame_dark = 2131231507;
    public static final int tooltip_frame_light = 2131231508;
    /**
     * Names beginning with tt_ start here. tooltip sorts before tt_ because o comes before t.
     * Within this run each value is the previous one plus one, for example tt_ad_logo is
     * 2131231509 + 1 = 2131231510.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131231509;
    public static final int tt_ad_logo = 2131231510;
    public static final int tt_ad_logo_backup = 2131231511;
    public static final int tt_ad_logo_new = 2131231512;
    public static final int tt_ad_logo_small = 2131231513;
    public static final int tt_ad_skip_btn_bg = 2131231514;
    /**
     * tt_adapter sorts after tt_ad_skip_btn_bg because the underscore, code 95, comes before the
     * letter a, code 97. The three adapter logo entries are simply three consecutive constants,
     * 2131231515 to 2131231517.
     */
    public static final int tt_adapter_baidu_logo = 2131231515;
    public static final int tt_adapter_gdt_logo = 2131231516;
    public static final int tt_adapter_ks_logo = 2131231517;
    public static final int tt_adl_action_bg = 2131231518;
    public static final int tt_adl_action_new_bg = 2131231519;
    public static final int tt_adl_download_progress_bar_horizontal = 2131231520;
    public static final int tt_adl_download_progress_bar_horizontal_new = 2131231521;
    public static final int tt_adl_install_action_bg = 2131231522;
    public static final int tt_app_detail_back_btn = 2131231523;
    public static final int tt_app_detail_black = 2131231524;
    public static final int tt_app_detail_info = 2131231525;
    public static final int tt_appdownloader_action_bg = 2131231526;
    public static final int tt_appdownloader_action_new_bg = 2131231527;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231528;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231529;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231530;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231531;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231532;
    public static final int tt_arrow_down = 2131231533;
    public static final int tt_arrow_left = 2131231534;
    public static final int tt_arrow_right = 2131231535;
    public static final int tt_arrow_up = 2131231536;
    public static final int tt_back_video = 2131231537;
    public static final int tt_blue_hand = 2131231538;
    public static final int tt_browser_progress_style = 2131231539;
    public static final int tt_close_btn = 2131231540;
    public static final int tt_close_move_details_normal = 2131231541;
    public static final int tt_copy_privacy_url_btn = 2131231542;
    public static final int tt_coupon_bg = 2131231543;
    public static final int tt_dislike_icon = 2131231544;
    /**
     * The numbered and _night variants are separate constants. The digit 2 sorts before the
     * underscore, so tt_dislike_icon2 (2131231545) comes before tt_dislike_icon_inter_night
     * (2131231546). Choosing a variant is left to the code that reads these fields.
     */
    public static final int tt_dislike_icon2 = 2131231545;
    public static final int tt_dislike_icon_inter_night = 2131231546;
    public static final int tt_dislike_icon_night = 2131231547;
    public static final int tt_download_btn_bg = 2131231548;
    public static final int tt_download_dialog_btn_bg = 2131231549;
    public static final int tt_ecomm_page_backup_img = 2131231550;
    public static final int tt_ecomm_page_btn_bg = 2131231551;
    public static final int tt_ecomm_page_line = 2131231552;
    public static final int tt_enlarge_video = 2131231553;
    public static final int tt_forward_video = 2131231554;
    public static final int tt_ic_back_light = 2131231555;
    public static final int tt_ic_top_again_bg = 2131231556;
    public static final int tt_ic_top_arrow_right = 2131231557;
    public static final int tt_icon_live_video = 2131231558;
    public static final int tt_im_fs_handle = 2131231559;
    public static final int tt_im_fs_tip = 2131231560;
    public static final int tt_live_ad_loading_btn_status = 2131231561;
    public static final int tt_live_ad_status_icon = 2131231562;
    public static final int tt_live_avatar_bg = 2131231563;
    public static final int tt_live_feed_status_icon = 2131231564;
    public static final int tt_live_icon_red = 2131231565;
    public static final int tt_live_loading = 2131231566;
    public static final int tt_live_video_loading_progress = 2131231567;
    public static final int tt_lu_backup_img = 2131231568;
    /**
     * Mute and unmute images are independent fields: tt_mute is 2131231569 and tt_unmute is
     * 2131231646. Toggling between them means passing one or the other; no value here is derived
     * from its partner.
     */
    public static final int tt_mute = 2131231569;
    public static final int tt_new_pause_video = 2131231570;
    public static final int tt_new_play_video = 2131231571;
    public static final int tt_normalscreen_loading = 2131231572;
    public static final int tt_open_app_detail_download_btn_bg = 2131231573;
    public static final int tt_open_app_detail_list_item = 2131231574;
    public static final int tt_play_movebar_textpage = 2131231575;
    public static final int tt_playable_btn_bk = 2131231576;
    public static final int tt_playable_game_icon = 2131231577;
    public static final int tt_ratingbar_empty_star2 = 2131231578;
    public static final int tt_ratingbar_full_star2 = 2131231579;
    public static final int tt_refreshing_video_textpage = 2131231580;
    public static final int tt_refreshing_video_textpage_normal = 2131231581;
    public static final int tt_refreshing_video_textpage_pressed = 2131231582;
    public static final int tt_retain_gift = 2131231583;
    public static final int tt_reward_again_gift = 2131231584;
    public static final int tt_reward_auth_gold_icon = 2131231585;
    public static final int tt_reward_box_time_bg = 2131231586;
    public static final int tt_reward_browse_multi_icon = 2131231587;
    public static final int tt_reward_chest_box = 2131231588;
    public static final int tt_reward_chest_btn_bg = 2131231589;
    /**
     * The gift and open-gift chest images are adjacent values, 2131231590 and 2131231591. That
     * closeness comes from name order and is not a relation that code should depend on.
     */
    public static final int tt_reward_chest_gift2 = 2131231590;
    public static final int tt_reward_chest_gift_open2 = 2131231591;
    public static final int tt_reward_chest_tip = 2131231592;
    public static final int tt_reward_coin = 2131231593;
    public static final int tt_reward_dislike_icon = 2131231594;
    public static final int tt_reward_full_feedback = 2131231595;
    public static final int tt_reward_full_mute = 2131231596;
    public static final int tt_reward_full_unmute = 2131231597;
    public static final int tt_right_arrow = 2131231598;
    public static final int tt_saas_close = 2131231599;
    public static final int tt_shadow_fullscreen_top = 2131231600;
    public static final int tt_shop_page_red_bag = 2131231601;
    public static final int tt_shop_page_return = 2131231602;
    public static final int tt_shrink_fullscreen = 2131231603;
    public static final int tt_shrink_video = 2131231604;
    public static final int tt_skip_btn = 2131231605;
    public static final int tt_splash_ad_backup_bg = 2131231606;
    public static final int tt_splash_ad_backup_btn_bg = 2131231607;
    public static final int tt_splash_arrow = 2131231608;
    public static final int tt_splash_card_btn_bg = 2131231609;
    public static final int tt_splash_card_close = 2131231610;
    public static final int tt_splash_card_feedback_bg = 2131231611;
    public static final int tt_splash_card_shake = 2131231612;
    public static final int tt_splash_click_bar_go = 2131231613;
    public static final int tt_splash_hand = 2131231614;
    public static final int tt_splash_hand2 = 2131231615;
    public static final int tt_splash_hand3 = 2131231616;
    public static final int tt_splash_mute = 2131231617;
    public static final int tt_splash_rock = 2131231618;
    public static final int tt_splash_shake_hand = 2131231619;
    public static final int tt_splash_slide_right_bg = 2131231620;
    public static final int tt_splash_slide_right_circle = 2131231621;
    /**
     * The digits 10 sort before arrow because the digit 1 comes before the letter a. So
     * tt_splash_slide_up_10 takes 2131231622 and tt_splash_slide_up_arrow takes 2131231623.
     */
    public static final int tt_splash_slide_up_10 = 2131231622;
    public static final int tt_splash_slide_up_arrow = 2131231623;
    public static final int tt_splash_slide_up_bg = 2131231624;
    public static final int tt_splash_slide_up_circle = 2131231625;
    public static final int tt_splash_slide_up_finger = 2131231626;
    public static final int tt_splash_twist = 2131231627;
    public static final int tt_splash_unlock_btn_bg = 2131231628;
    public static final int tt_splash_unlock_icon_empty = 2131231629;
    public static final int tt_splash_unlock_image_arrow = 2131231630;
    public static final int tt_splash_unlock_image_go = 2131231631;
    public static final int tt_splash_unmute = 2131231632;
    /**
     * A shorter name that is a prefix of longer ones sorts first. tt_star is 2131231633, ahead of
     * tt_star_empty_bg, tt_star_full_bg and tt_star_thick at 2131231634 to 2131231636.
     */
    public static final int tt_star = 2131231633;
    public static final int tt_star_empty_bg = 2131231634;
    public static final int tt_star_full_bg = 2131231635;
    public static final int tt_star_thick = 2131231636;
    public static final int tt_stop_movebar_textpage = 2131231637;
    public static final int tt_suggestion_logo = 2131231638;
    public static final int tt_tooltip_people = 2131231639;
    public static final int tt_ugen_back = 2131231640;
    public static final int tt_ugen_close = 2131231641;
    public static final int tt_ugen_logo = 2131231642;
    public static final int tt_ugen_muted = 2131231643;
    public static final int tt_ugen_rating_star = 2131231644;
    public static final int tt_ugen_unmuted = 2131231645;
    public static final int tt_unmute = 2131231646;
    public static final int tt_user = 2131231647;
    public static final int tt_video_close_drawable = 2131231648;
    public static final int tt_video_loading_progress_bar = 2131231649;
    public static final int tt_white_hand = 2131231650;
    public static final int tt_white_righterbackicon_titlebar = 2131231651;
    public static final int tt_white_slide_up = 2131231652;
    public static final int tt_wriggle_union = 2131231653;
    public static final int tt_wriggle_union_white = 2131231654;
    /**
     * ttdownloader_ names come after every tt_ name because the underscore, code 95, sorts before
     * the letter d, code 100. So this group starts at 2131231655, right after
     * tt_wriggle_union_white at 2131231654.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131231655;
    public static final int ttdownloader_bg_appinfo_dialog = 2131231656;
    public static final int ttdownloader_bg_button_blue_corner = 2131231657;
    public static final int ttdownloader_bg_kllk_btn1 = 2131231658;
    public static final int ttdownloader_bg_kllk_btn2 = 2131231659;
    public static final int ttdownloader_bg_transparent = 2131231660;
    public static final int ttdownloader_bg_white_corner = 2131231661;
    public static final int ttdownloader_dash_line = 2131231662;
    public static final int ttdownloader_icon_back_arrow = 2131231663;
    public static final int ttdownloader_icon_download = 2131231664;
    /**
     * This is the highest value in the class, 2131231665. Any drawable outside the names listed
     * here has no constant in this class and would have to be looked up another way.
     */
    public static final int ttdownloader_icon_yes = 2131231665;

    /**
     * The private constructor keeps other classes from creating instances, since every member is
     * static and an instance would hold nothing.
     */
    private R$drawable() {
    }
}
