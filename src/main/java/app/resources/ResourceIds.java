/*
 * Maps symbolic drawable names to fixed int ids through a table of public static final int fields
 * with no methods, so other code can refer to an image or animation by field name instead of by
 * number. Fields appear in ascending name order, and their values rise with that order, so no two
 * fields share a value. Most fields get their value where they are declared and are therefore
 * compile-time constants. Four are blank finals filled in by the static initializer at the end,
 * which changes how callers may use them.
 */
package app.resources;

/**
 * Drawable resource ids.
 */
public final class ResourceIds {
    /**
     * Values from here to abc_spinner_textfield_background_material rise by exactly one per field.
     * After that the sequence skips two values and later three, so a name's id cannot be worked
     * out by counting its position in the list.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * Only two frames of this sequence have fields, _000 and _015, and they hold the adjacent
     * values 2131230732 and 2131230733. The numeric suffix is therefore not an offset from the
     * first id.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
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
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * Follows abc_spinner_textfield_background_material (2131230789) with a gap, because no field
     * in this table holds 2131230790 or 2131230791.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * A second gap: no field here holds 2131230797 to 2131230799, which lie between
     * abc_text_cursor_material (2131230796) and this field.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    /**
     * Last abc_ entry. The next field jumps from 2131230805 to 2131231082, so the prefix groups
     * are separated by ranges of values that this table does not name.
     */
    public static final int abc_vector_test = 2131230805;
    public static final int btn_checkbox_checked_mtrl = 2131231082;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231083;
    public static final int btn_checkbox_unchecked_mtrl = 2131231084;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231085;
    /**
     * The four radio fields are consecutive, 2131231138 to 2131231141. The static and transition
     * entries interleave only because they are sorted by name.
     */
    public static final int btn_radio_off_mtrl = 2131231138;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231139;
    public static final int btn_radio_on_mtrl = 2131231140;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231141;
    public static final int ic_audiotrack_dark = 2131231627;
    public static final int ic_audiotrack_light = 2131231628;
    public static final int ic_checked_checkbox = 2131231639;
    public static final int ic_dialog_close_dark = 2131231656;
    public static final int ic_dialog_close_light = 2131231657;
    /**
     * The sixteen collapse frames are consecutive, so frame n has the value 2131231683 + n. For
     * _05 that gives 2131231683 + 5 = 2131231688, and _15 ends at 2131231698.
     */
    public static final int ic_group_collapse_00 = 2131231683;
    public static final int ic_group_collapse_01 = 2131231684;
    public static final int ic_group_collapse_02 = 2131231685;
    public static final int ic_group_collapse_03 = 2131231686;
    public static final int ic_group_collapse_04 = 2131231687;
    public static final int ic_group_collapse_05 = 2131231688;
    public static final int ic_group_collapse_06 = 2131231689;
    public static final int ic_group_collapse_07 = 2131231690;
    public static final int ic_group_collapse_08 = 2131231691;
    public static final int ic_group_collapse_09 = 2131231692;
    public static final int ic_group_collapse_10 = 2131231693;
    public static final int ic_group_collapse_11 = 2131231694;
    public static final int ic_group_collapse_12 = 2131231695;
    public static final int ic_group_collapse_13 = 2131231696;
    public static final int ic_group_collapse_14 = 2131231697;
    public static final int ic_group_collapse_15 = 2131231698;
    /**
     * The expand frames continue directly after the last collapse frame: _00 is 2131231698 + 1 =
     * 2131231699, and frame n is 2131231699 + n, up to _15 at 2131231714. Each value is a literal,
     * so renaming or reordering fields does not shift any of them.
     */
    public static final int ic_group_expand_00 = 2131231699;
    public static final int ic_group_expand_01 = 2131231700;
    public static final int ic_group_expand_02 = 2131231701;
    public static final int ic_group_expand_03 = 2131231702;
    public static final int ic_group_expand_04 = 2131231703;
    public static final int ic_group_expand_05 = 2131231704;
    public static final int ic_group_expand_06 = 2131231705;
    public static final int ic_group_expand_07 = 2131231706;
    public static final int ic_group_expand_08 = 2131231707;
    public static final int ic_group_expand_09 = 2131231708;
    public static final int ic_group_expand_10 = 2131231709;
    public static final int ic_group_expand_11 = 2131231710;
    public static final int ic_group_expand_12 = 2131231711;
    public static final int ic_group_expand_13 = 2131231712;
    public static final int ic_group_expand_14 = 2131231713;
    public static final int ic_group_expand_15 = 2131231714;
    /**
     * The media control pairs run from 2131231737 to 2131231742 and alternate dark, then light,
     * for pause, play and stop in name order.
     */
    public static final int ic_media_pause_dark = 2131231737;
    public static final int ic_media_pause_light = 2131231738;
    public static final int ic_media_play_dark = 2131231739;
    public static final int ic_media_play_light = 2131231740;
    public static final int ic_media_stop_dark = 2131231741;
    public static final int ic_media_stop_light = 2131231742;
    /**
     * Connected frames alternate dark and light, two ids per frame: frame n has its dark value at
     * 2131231749 + 2n and its light value one above. For n = 10 that gives 2131231769 and
     * 2131231770, matching the _10 fields. The 31 frames _00 to _30 end at 2131231810.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231749;
    public static final int ic_mr_button_connected_00_light = 2131231750;
    public static final int ic_mr_button_connected_01_dark = 2131231751;
    public static final int ic_mr_button_connected_01_light = 2131231752;
    public static final int ic_mr_button_connected_02_dark = 2131231753;
    public static final int ic_mr_button_connected_02_light = 2131231754;
    public static final int ic_mr_button_connected_03_dark = 2131231755;
    public static final int ic_mr_button_connected_03_light = 2131231756;
    public static final int ic_mr_button_connected_04_dark = 2131231757;
    public static final int ic_mr_button_connected_04_light = 2131231758;
    public static final int ic_mr_button_connected_05_dark = 2131231759;
    public static final int ic_mr_button_connected_05_light = 2131231760;
    public static final int ic_mr_button_connected_06_dark = 2131231761;
    public static final int ic_mr_button_connected_06_light = 2131231762;
    public static final int ic_mr_button_connected_07_dark = 2131231763;
    public static final int ic_mr_button_connected_07_light = 2131231764;
    public static final int ic_mr_button_connected_08_dark = 2131231765;
    public static final int ic_mr_button_connected_08_light = 2131231766;
    public static final int ic_mr_button_connected_09_dark = 2131231767;
    public static final int ic_mr_button_connected_09_light = 2131231768;
    public static final int ic_mr_button_connected_10_dark = 2131231769;
    public static final int ic_mr_button_connected_10_light = 2131231770;
    public static final int ic_mr_button_connected_11_dark = 2131231771;
    public static final int ic_mr_button_connected_11_light = 2131231772;
    public static final int ic_mr_button_connected_12_dark = 2131231773;
    public static final int ic_mr_button_connected_12_light = 2131231774;
    public static final int ic_mr_button_connected_13_dark = 2131231775;
    public static final int ic_mr_button_connected_13_light = 2131231776;
    public static final int ic_mr_button_connected_14_dark = 2131231777;
    public static final int ic_mr_button_connected_14_light = 2131231778;
    public static final int ic_mr_button_connected_15_dark = 2131231779;
    public static final int ic_mr_button_connected_15_light = 2131231780;
    public static final int ic_mr_button_connected_16_dark = 2131231781;
    public static final int ic_mr_button_connected_16_light = 2131231782;
    public static final int ic_mr_button_connected_17_dark = 2131231783;
    public static final int ic_mr_button_connected_17_light = 2131231784;
    public static final int ic_mr_button_connected_18_dark = 2131231785;
    public static final int ic_mr_button_connected_18_light = 2131231786;
    public static final int ic_mr_button_connected_19_dark = 2131231787;
    public static final int ic_mr_button_connected_19_light = 2131231788;
    public static final int ic_mr_button_connected_20_dark = 2131231789;
    public static final int ic_mr_button_connected_20_light = 2131231790;
    public static final int ic_mr_button_connected_21_dark = 2131231791;
    public static final int ic_mr_button_connected_21_light = 2131231792;
    public static final int ic_mr_button_connected_22_dark = 2131231793;
    public static final int ic_mr_button_connected_22_light = 2131231794;
    public static final int ic_mr_button_connected_23_dark = 2131231795;
    public static final int ic_mr_button_connected_23_light = 2131231796;
    public static final int ic_mr_button_connected_24_dark = 2131231797;
    public static final int ic_mr_button_connected_24_light = 2131231798;
    public static final int ic_mr_button_connected_25_dark = 2131231799;
    public static final int ic_mr_button_connected_25_light = 2131231800;
    public static final int ic_mr_button_connected_26_dark = 2131231801;
    public static final int ic_mr_button_connected_26_light = 2131231802;
    public static final int ic_mr_button_connected_27_dark = 2131231803;
    public static final int ic_mr_button_connected_27_light = 2131231804;
    public static final int ic_mr_button_connected_28_dark = 2131231805;
    public static final int ic_mr_button_connected_28_light = 2131231806;
    public static final int ic_mr_button_connected_29_dark = 2131231807;
    public static final int ic_mr_button_connected_29_light = 2131231808;
    public static final int ic_mr_button_connected_30_dark = 2131231809;
    public static final int ic_mr_button_connected_30_light = 2131231810;
    /**
     * Connecting frames use the same two-per-frame layout and start right after
     * connected_30_light. The dark value of frame n is 2131231811 + 2n, so _30 gives 2131231871
     * for dark and 2131231872 for light.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231811;
    public static final int ic_mr_button_connecting_00_light = 2131231812;
    public static final int ic_mr_button_connecting_01_dark = 2131231813;
    public static final int ic_mr_button_connecting_01_light = 2131231814;
    public static final int ic_mr_button_connecting_02_dark = 2131231815;
    public static final int ic_mr_button_connecting_02_light = 2131231816;
    public static final int ic_mr_button_connecting_03_dark = 2131231817;
    public static final int ic_mr_button_connecting_03_light = 2131231818;
    public static final int ic_mr_button_connecting_04_dark = 2131231819;
    public static final int ic_mr_button_connecting_04_light = 2131231820;
    public static final int ic_mr_button_connecting_05_dark = 2131231821;
    public static final int ic_mr_button_connecting_05_light = 2131231822;
    public static final int ic_mr_button_connecting_06_dark = 2131231823;
    public static final int ic_mr_button_connecting_06_light = 2131231824;
    public static final int ic_mr_button_connecting_07_dark = 2131231825;
    public static final int ic_mr_button_connecting_07_light = 2131231826;
    public static final int ic_mr_button_connecting_08_dark = 2131231827;
    public static final int ic_mr_button_connecting_08_light = 2131231828;
    public static final int ic_mr_button_connecting_09_dark = 2131231829;
    public static final int ic_mr_button_connecting_09_light = 2131231830;
    public static final int ic_mr_button_connecting_10_dark = 2131231831;
    public static final int ic_mr_button_connecting_10_light = 2131231832;
    public static final int ic_mr_button_connecting_11_dark = 2131231833;
    public static final int ic_mr_button_connecting_11_light = 2131231834;
    public static final int ic_mr_button_connecting_12_dark = 2131231835;
    public static final int ic_mr_button_connecting_12_light = 2131231836;
    public static final int ic_mr_button_connecting_13_dark = 2131231837;
    public static final int ic_mr_button_connecting_13_light = 2131231838;
    public static final int ic_mr_button_connecting_14_dark = 2131231839;
    public static final int ic_mr_button_connecting_14_light = 2131231840;
    public static final int ic_mr_button_connecting_15_dark = 2131231841;
    public static final int ic_mr_button_connecting_15_light = 2131231842;
    public static final int ic_mr_button_connecting_16_dark = 2131231843;
    public static final int ic_mr_button_connecting_16_light = 2131231844;
    public static final int ic_mr_button_connecting_17_dark = 2131231845;
    public static final int ic_mr_button_connecting_17_light = 2131231846;
    public static final int ic_mr_button_connecting_18_dark = 2131231847;
    public static final int ic_mr_button_connecting_18_light = 2131231848;
    public static final int ic_mr_button_connecting_19_dark = 2131231849;
    public static final int ic_mr_button_connecting_19_light = 2131231850;
    public static final int ic_mr_button_connecting_20_dark = 2131231851;
    public static final int ic_mr_button_connecting_20_light = 2131231852;
    public static final int ic_mr_button_connecting_21_dark = 2131231853;
    public static final int ic_mr_button_connecting_21_light = 2131231854;
    public static final int ic_mr_button_connecting_22_dark = 2131231855;
    public static final int ic_mr_button_connecting_22_light = 2131231856;
    public static final int ic_mr_button_connecting_23_dark = 2131231857;
    public static final int ic_mr_button_connecting_23_light = 2131231858;
    public static final int ic_mr_button_connecting_24_dark = 2131231859;
    public static final int ic_mr_button_connecting_24_light = 2131231860;
    public static final int ic_mr_button_connecting_25_dark = 2131231861;
    public static final int ic_mr_button_connecting_25_light = 2131231862;
    public static final int ic_mr_button_connecting_26_dark = 2131231863;
    public static final int ic_mr_button_connecting_26_light = 2131231864;
    public static final int ic_mr_button_connecting_27_dark = 2131231865;
    public static final int ic_mr_button_connecting_27_light = 2131231866;
    public static final int ic_mr_button_connecting_28_dark = 2131231867;
    public static final int ic_mr_button_connecting_28_light = 2131231868;
    public static final int ic_mr_button_connecting_29_dark = 2131231869;
    public static final int ic_mr_button_connecting_29_light = 2131231870;
    public static final int ic_mr_button_connecting_30_dark = 2131231871;
    public static final int ic_mr_button_connecting_30_light = 2131231872;
    /**
     * The remaining ic_mr_button fields follow the connecting frames with no gap and hold
     * 2131231873 through 2131231877.
     */
    public static final int ic_mr_button_disabled_dark = 2131231873;
    public static final int ic_mr_button_disabled_light = 2131231874;
    public static final int ic_mr_button_disconnected_dark = 2131231875;
    public static final int ic_mr_button_disconnected_light = 2131231876;
    public static final int ic_mr_button_grey = 2131231877;
    public static final int ic_unchecked_checkbox = 2131231956;
    public static final int ic_vol_mute = 2131231978;
    public static final int ic_vol_type_speaker_dark = 2131231979;
    public static final int ic_vol_type_speaker_group_dark = 2131231980;
    public static final int ic_vol_type_speaker_group_light = 2131231981;
    public static final int ic_vol_type_speaker_light = 2131231982;
    public static final int ic_vol_type_tv_dark = 2131231983;
    public static final int ic_vol_type_tv_light = 2131231984;
    public static final int ic_vol_unmute = 2131231985;
    /**
     * The eight mr_button fields take 2131232048 to 2131232055 in name order, which puts each
     * _static variant right after its dark or light counterpart.
     */
    public static final int mr_button_connected_dark = 2131232048;
    public static final int mr_button_connected_light = 2131232049;
    public static final int mr_button_connecting_dark = 2131232050;
    public static final int mr_button_connecting_light = 2131232051;
    public static final int mr_button_dark = 2131232052;
    public static final int mr_button_dark_static = 2131232053;
    public static final int mr_button_light = 2131232054;
    public static final int mr_button_light_static = 2131232055;
    /**
     * Declared without a value, so it is a blank final: the static initializer must assign it
     * exactly once or the class does not compile. Unlike the initialized fields, it is not a
     * compile-time constant. It cannot serve as a switch case label or an annotation value, and
     * other classes read it through the field at run time rather than as an inlined literal.
     */
    public static final int mr_cast_checkbox;
    public static final int mr_cast_group_seekbar_track = 2131232057;
    /**
     * Also a blank final set in the static block. Its value 2131232058 sits between
     * mr_cast_group_seekbar_track (2131232057) and mr_cast_route_seekbar_track (2131232059), which
     * keeps the ascending order across both kinds of initialization.
     */
    public static final int mr_cast_mute_button;
    public static final int mr_cast_route_seekbar_track = 2131232059;
    public static final int mr_cast_stop = 2131232060;
    public static final int mr_cast_thumb = 2131232061;
    public static final int mr_dialog_close_dark = 2131232062;
    public static final int mr_dialog_close_light = 2131232063;
    public static final int mr_dialog_material_background_dark = 2131232064;
    public static final int mr_dialog_material_background_light = 2131232065;
    /**
     * This field and mr_group_expand are assigned later in the static block, as 2131232066 and
     * 2131232067. Those values fill the hole between mr_dialog_material_background_light
     * (2131232065) and mr_media_pause_dark (2131232068).
     */
    public static final int mr_group_collapse;
    public static final int mr_group_expand;
    public static final int mr_media_pause_dark = 2131232068;
    public static final int mr_media_pause_light = 2131232069;
    public static final int mr_media_play_dark = 2131232070;
    public static final int mr_media_play_light = 2131232071;
    public static final int mr_media_stop_dark = 2131232072;
    public static final int mr_media_stop_light = 2131232073;
    public static final int mr_vol_type_audiotrack_dark = 2131232074;
    public static final int mr_vol_type_audiotrack_light = 2131232075;
    /**
     * The notification and notify fields are twelve consecutive ids from 2131232089 to 2131232100.
     * They come after a gap that follows mr_vol_type_audiotrack_light at 2131232075.
     */
    public static final int notification_action_background = 2131232089;
    public static final int notification_bg = 2131232090;
    public static final int notification_bg_low = 2131232091;
    public static final int notification_bg_low_normal = 2131232092;
    public static final int notification_bg_low_pressed = 2131232093;
    public static final int notification_bg_normal = 2131232094;
    public static final int notification_bg_normal_pressed = 2131232095;
    public static final int notification_icon_background = 2131232096;
    public static final int notification_template_icon_bg = 2131232097;
    public static final int notification_template_icon_low_bg = 2131232098;
    public static final int notification_tile_bg = 2131232099;
    public static final int notify_panel_notification_icon_bg = 2131232100;
    /**
     * Highest values in the table; the two tooltip frames are adjacent at 2131232218 and
     * 2131232219.
     */
    public static final int tooltip_frame_dark = 2131232218;
    public static final int tooltip_frame_light = 2131232219;

    static {
        // Runs once, when the class is initialized, and a read of these four fields from another
        // class triggers that initialization first. The compiler copies each initialized field
        // above into the classes that use it, so a change to one of those values reaches callers
        // only after they are recompiled. The four fields set here are read at run time, so a new
        // value takes effect without recompiling callers.
        mr_cast_checkbox = 2131232056;
        mr_cast_mute_button = 2131232058;
        mr_group_collapse = 2131232066;
        mr_group_expand = 2131232067;
    }
}
