/*
 * Gives each string entry of the app's compiled resource table a Java name: one public static
 * final int per entry, which calls such as Context.getString or Resources.getText take to fetch
 * the text. The class has no methods and no mutable state. Callers only read the fields, and the
 * words themselves stay in the packaged resources, chosen at lookup time by the device's locale
 * and configuration. Each value is a compile-time constant, so javac copies the number into every
 * class that reads it. Those classes, this file and the packaged table must all come from the same
 * build for lookups to hit the intended entry.
 */
package com.cylerex.cleaner;

/** aapt-generated string resource ids. */
public final class R$string {
  /**
   * In the standard aapt id layout, the top byte 0x7f is the app's own package id, the next byte
   * 0x0f is the type slot every field here shares, and the low 16 bits are the entry index. So
   * 0x7f0f0000 reads as package 0x7f, type 0x0f, entry 0, the first name in sort order. No field
   * is 0, the value Resources.ID_NULL uses to mean no resource.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0000;

  /**
   * Indices follow the names in plain character order. abc_action_bar_home_description and
   * abc_action_bar_up_description first differ at 'h' versus 'u', so home takes 0x0000 and up
   * takes 0x0001. A value here is tied to this exact set of names, so code should reference the
   * field and never store or compute the number.
   */
  public static final int abc_action_bar_up_description = 0x7f0f0001;

  /**
   * A call such as getString(R$string.abc_action_menu_overflow_description) passes 0x7f0f0002 to
   * the resource system, which returns the text for the current locale. The int carries no text of
   * its own. A Resources object belonging to another package would map the same number to its own
   * entry or throw Resources.NotFoundException.
   */
  public static final int abc_action_menu_overflow_description = 0x7f0f0002;

  /**
   * Each field is a constant expression, so within this module it can serve as a case label in a
   * switch over a resource id, and comparing ids with == is exact.
   */
  public static final int abc_action_mode_done = 0x7f0f0003;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;

  public static final int abc_activitychooserview_choose_application = 0x7f0f0005;

  public static final int abc_capital_off = 0x7f0f0006;

  public static final int abc_capital_on = 0x7f0f0007;

  public static final int abc_font_family_body_1_material = 0x7f0f0008;

  public static final int abc_font_family_body_2_material = 0x7f0f0009;

  public static final int abc_font_family_button_material = 0x7f0f000a;

  public static final int abc_font_family_caption_material = 0x7f0f000b;

  public static final int abc_font_family_display_1_material = 0x7f0f000c;

  public static final int abc_font_family_display_2_material = 0x7f0f000d;

  public static final int abc_font_family_display_3_material = 0x7f0f000e;

  public static final int abc_font_family_display_4_material = 0x7f0f000f;

  public static final int abc_font_family_headline_material = 0x7f0f0010;

  public static final int abc_font_family_menu_material = 0x7f0f0011;

  public static final int abc_font_family_subhead_material = 0x7f0f0012;

  public static final int abc_font_family_title_material = 0x7f0f0013;

  /**
   * The nine abc_menu_*_shortcut_label entries run from 0x0014 to 0x001c without a gap because no
   * other name sorts between them. abc_prepend_shortcut_label lands at 0x001d only because 'p'
   * sorts after 'm', not because the entries are linked.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f0f0014;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0015;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f0016;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f0017;

  public static final int abc_menu_function_shortcut_label = 0x7f0f0018;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f0019;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f001a;

  public static final int abc_menu_space_shortcut_label = 0x7f0f001b;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f001c;

  public static final int abc_prepend_shortcut_label = 0x7f0f001d;

  public static final int abc_search_hint = 0x7f0f001e;

  public static final int abc_searchview_description_clear = 0x7f0f001f;

  public static final int abc_searchview_description_query = 0x7f0f0020;

  public static final int abc_searchview_description_search = 0x7f0f0021;

  public static final int abc_searchview_description_submit = 0x7f0f0022;

  public static final int abc_searchview_description_voice = 0x7f0f0023;

  public static final int abc_shareactionprovider_share_with = 0x7f0f0024;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0025;

  public static final int abc_toolbar_collapse_description = 0x7f0f0026;

  public static final int about_this_app = 0x7f0f0027;

  public static final int about_toolbar_title1 = 0x7f0f0028;

  public static final int access_close_drawer = 0x7f0f0029;

  public static final int access_open_drawer = 0x7f0f002a;

  public static final int action_settings_2 = 0x7f0f002b;

  public static final int apk_clean_dialog_brandname = 0x7f0f002c;

  public static final int apk_clean_dialog_description = 0x7f0f002d;

  public static final int apk_clean_dialog_space = 0x7f0f002e;

  public static final int apk_clean_dialog_this_saves = 0x7f0f002f;

  public static final int apk_clean_dialog_title = 0x7f0f0030;

  public static final int apk_clean_success_toast = 0x7f0f0031;

  public static final int apk_dialog_installed_message = 0x7f0f0032;

  public static final int app_manager_apk_dialog_clean_title = 0x7f0f0033;

  public static final int app_manager_apk_dialog_cleanup_selected_apks = 0x7f0f0034;

  /**
   * app_manager_apk_dialog_install_selected_apks here and
   * history_clean_dialog_install_selected_apks further down are separate entries, 0x0035 and
   * 0x00f2. Each screen's dialog reads its own text, and editing one leaves the other as it was.
   */
  public static final int app_manager_apk_dialog_install_selected_apks = 0x7f0f0035;

  public static final int app_manager_apk_dialog_install_title = 0x7f0f0036;

  public static final int app_manager_apk_dialog_total_size = 0x7f0f0037;

  public static final int app_manager_apk_sort_by = 0x7f0f0038;

  public static final int app_manager_app_installed_flag = 0x7f0f0039;

  public static final int app_manager_app_not_installed_flag = 0x7f0f003a;

  public static final int app_manager_app_version_name_prefix = 0x7f0f003b;

  public static final int app_manager_button_apk_delete = 0x7f0f003c;

  public static final int app_manager_button_apk_no_apps = 0x7f0f003d;

  public static final int app_manager_button_installed = 0x7f0f003e;

  public static final int app_manager_button_preinstalled_disable = 0x7f0f003f;

  public static final int app_manager_button_preinstalled_enable = 0x7f0f0040;

  public static final int app_manager_no_apk_found = 0x7f0f0041;

  public static final int app_manager_radio_button_disabled = 0x7f0f0042;

  public static final int app_manager_radio_button_enabled = 0x7f0f0043;

  public static final int app_manager_sort_by = 0x7f0f0044;

  public static final int app_manager_sort_type_date = 0x7f0f0045;

  public static final int app_manager_sort_type_name = 0x7f0f0046;

  public static final int app_manager_sort_type_size = 0x7f0f0047;

  public static final int app_manager_title_apk = 0x7f0f0048;

  public static final int app_manager_title_installed = 0x7f0f0049;

  public static final int app_manager_title_pre_installed = 0x7f0f004a;

  public static final int app_manager_total_size = 0x7f0f004b;

  /**
   * app_name and app_name_cleaner are two distinct entries, 0x004c and 0x004d. Code that shows one
   * does not pick up changes made to the other's text.
   */
  public static final int app_name = 0x7f0f004c;

  public static final int app_name_cleaner = 0x7f0f004d;

  public static final int appbar_scrolling_view_behavior = 0x7f0f004e;

  /**
   * Month names take ids by alphabetical position, not calendar order: april is 0x004f, august
   * 0x0050, and january sits at 0x010c. Mapping a month number to its text therefore needs an
   * explicit array of the twelve fields. An offset from january lands on the wrong entry: january
   * + 1 is 0x010d, which is july.
   */
  public static final int april = 0x7f0f004f;

  public static final int august = 0x7f0f0050;

  public static final int battery_saver_downloads_subtitle = 0x7f0f0051;

  public static final int battery_saver_downloads_title = 0x7f0f0052;

  public static final int battery_saver_force_stop_subtitle = 0x7f0f0053;

  public static final int battery_saver_force_stop_title = 0x7f0f0054;

  public static final int battery_saver_one_tap_subtitle = 0x7f0f0055;

  public static final int battery_saver_one_tap_title = 0x7f0f0056;

  public static final int battery_saver_start_saving_button = 0x7f0f0057;

  public static final int battery_saver_subtitle = 0x7f0f0058;

  /**
   * Names ending in title1 and title2 differ only in the last digit, so each such pair sits at
   * adjacent indices, here 0x0059 and 0x005a. A screen that shows both must name both fields,
   * since the adjacency comes only from sort order.
   */
  public static final int battery_saver_title1 = 0x7f0f0059;

  public static final int battery_saver_title2 = 0x7f0f005a;

  public static final int bottom_sheet_behavior = 0x7f0f005b;

  public static final int bs_more = 0x7f0f005c;

  /**
   * The size-unit labels are scattered by name order: byte_short 0x005d, gigabyte_short 0x00da,
   * kilobyte_short 0x0120, megabyte_short 0x0126, petabyte_short 0x0153 and terabyte_short 0x0197.
   * A formatter that steps up one unit per division should pick the label for each step from an
   * array ordered by magnitude. The ids themselves do not rise with unit size.
   */
  public static final int byte_short = 0x7f0f005d;

  public static final int call_detail_button = 0x7f0f005e;

  public static final int call_sms_all_calls = 0x7f0f005f;

  public static final int call_sms_button_clean = 0x7f0f0060;

  public static final int call_sms_call_all = 0x7f0f0061;

  /**
   * call_sms_call_all, _incoming, _missed and _outgoing fill 0x0061 to 0x0064 in the letter order
   * of their suffixes only. A selector that turns a list position into one of these should map
   * each position to a named field rather than add the position to call_sms_call_all.
   */
  public static final int call_sms_call_incoming = 0x7f0f0062;

  public static final int call_sms_call_missed = 0x7f0f0063;

  public static final int call_sms_call_outgoing = 0x7f0f0064;

  public static final int call_sms_history_cleaned = 0x7f0f0065;

  public static final int call_sms_message_draft = 0x7f0f0066;

  public static final int call_sms_message_error = 0x7f0f0067;

  public static final int call_sms_message_received = 0x7f0f0068;

  public static final int call_sms_message_sent = 0x7f0f0069;

  public static final int call_sms_no_call_sms = 0x7f0f006a;

  public static final int call_sms_phone_history = 0x7f0f006b;

  public static final int call_sms_please_select_item = 0x7f0f006c;

  public static final int call_sms_selected_history_cleaned = 0x7f0f006d;

  public static final int call_sms_selected_history_has_been_cleaned = 0x7f0f006e;

  public static final int call_sms_text_message = 0x7f0f006f;

  public static final int call_sms_toolbar_title1 = 0x7f0f0070;

  public static final int call_sms_toolbar_title2 = 0x7f0f0071;

  public static final int call_sms_total_calls = 0x7f0f0072;

  /**
   * cancel at 0x0073 and common_cancel at 0x0083 are separate entries, so editing the text behind
   * one leaves the other unchanged, even where both are shown as a cancel action.
   */
  public static final int cancel = 0x7f0f0073;

  public static final int character_counter_content_description = 0x7f0f0074;

  public static final int character_counter_pattern = 0x7f0f0075;

  public static final int charge_full = 0x7f0f0076;

  public static final int charge_left = 0x7f0f0077;

  public static final int charge_remain_time_tip = 0x7f0f0078;

  public static final int charge_slide_unlock = 0x7f0f0079;

  public static final int charge_status_continuous = 0x7f0f007a;

  public static final int charge_status_normal = 0x7f0f007b;

  public static final int charge_status_trickle = 0x7f0f007c;

  public static final int check_update = 0x7f0f007d;

  public static final int checking_update_msg = 0x7f0f007e;

  public static final int clean = 0x7f0f007f;

  public static final int clear_all = 0x7f0f0080;

  public static final int com_crashlytics_android_build_id = 0x7f0f0081;

  public static final int common_app = 0x7f0f0082;

  public static final int common_cancel = 0x7f0f0083;

  public static final int common_google_play_services_enable_button = 0x7f0f0084;

  public static final int common_google_play_services_enable_text = 0x7f0f0085;

  public static final int common_google_play_services_enable_title = 0x7f0f0086;

  public static final int common_google_play_services_install_button = 0x7f0f0087;

  public static final int common_google_play_services_install_text = 0x7f0f0088;

  public static final int common_google_play_services_install_title = 0x7f0f0089;

  public static final int common_google_play_services_notification_channel_name = 0x7f0f008a;

  public static final int common_google_play_services_notification_ticker = 0x7f0f008b;

  public static final int common_google_play_services_unknown_issue = 0x7f0f008c;

  public static final int common_google_play_services_unsupported_text = 0x7f0f008d;

  public static final int common_google_play_services_update_button = 0x7f0f008e;

  public static final int common_google_play_services_update_text = 0x7f0f008f;

  public static final int common_google_play_services_update_title = 0x7f0f0090;

  public static final int common_google_play_services_updating_text = 0x7f0f0091;

  public static final int common_google_play_services_wear_update_text = 0x7f0f0092;

  public static final int common_ok = 0x7f0f0093;

  public static final int common_open_on_phone = 0x7f0f0094;

  public static final int common_percentage = 0x7f0f0095;

  public static final int common_signin_button_text = 0x7f0f0096;

  public static final int common_signin_button_text_long = 0x7f0f0097;

  /**
   * cpb_default_rotation_speed and cpb_default_sweep_speed are string entries, so getString
   * returns text. Any numeric use requires the caller to parse that text, and the ids 0x0098 and
   * 0x0099 are not the values themselves.
   */
  public static final int cpb_default_rotation_speed = 0x7f0f0098;

  public static final int cpb_default_sweep_speed = 0x7f0f0099;

  public static final int create = 0x7f0f009a;

  public static final int december = 0x7f0f009b;

  /**
   * Entries such as this one only point at text in the resource table. Reading the field yields
   * the index 0x7f0f009c, not the configured value. Getting the value takes a getString call
   * through a Context or Resources object.
   */
  public static final int default_web_client_id = 0x7f0f009c;

  public static final int dialog_permissions_message = 0x7f0f009d;

  public static final int dialog_permissions_positive_button = 0x7f0f009e;

  public static final int dont_ask_again = 0x7f0f009f;

  public static final int drawer_title_quiet_notifications = 0x7f0f00a0;

  public static final int enable = 0x7f0f00a1;

  public static final int enable_quiet_notifications = 0x7f0f00a2;

  /**
   * This entry is in the string table rather than a plurals table, so it is read with getString.
   * If its text holds a format specifier, the number goes in through getString(id, args) and no
   * quantity-based wording is chosen.
   */
  public static final int every_n_days = 0x7f0f00a3;

  public static final int fab_transformation_scrim_behavior = 0x7f0f00a4;

  public static final int fab_transformation_sheet_behavior = 0x7f0f00a5;

  public static final int fcm_fallback_notification_channel_label = 0x7f0f00a6;

  public static final int feature_suggestions_action_app_mgr = 0x7f0f00a7;

  public static final int feature_suggestions_action_game = 0x7f0f00a8;

  /**
   * The feature_suggestions_action_*, _desc_* and _title_* names form runs sorted by their middle
   * word, so one feature's strings sit several ids apart. For junk they are 0x00a9, 0x00b0 and
   * 0x00b8. A suggestion card has to name each field rather than derive one id from another by an
   * offset.
   */
  public static final int feature_suggestions_action_junk = 0x7f0f00a9;

  public static final int feature_suggestions_action_power_boost = 0x7f0f00aa;

  public static final int feature_suggestions_action_quiet_notification = 0x7f0f00ab;

  public static final int feature_suggestions_action_widget = 0x7f0f00ac;

  public static final int feature_suggestions_desc_app_mgr = 0x7f0f00ad;

  public static final int feature_suggestions_desc_game = 0x7f0f00ae;

  public static final int feature_suggestions_desc_history_clean = 0x7f0f00af;

  public static final int feature_suggestions_desc_junk = 0x7f0f00b0;

  public static final int feature_suggestions_desc_power_boost = 0x7f0f00b1;

  public static final int feature_suggestions_desc_quiet_notification = 0x7f0f00b2;

  public static final int feature_suggestions_desc_widget = 0x7f0f00b3;

  public static final int feature_suggestions_history_clean = 0x7f0f00b4;

  public static final int feature_suggestions_title_app_mgr = 0x7f0f00b5;

  public static final int feature_suggestions_title_game = 0x7f0f00b6;

  public static final int feature_suggestions_title_history_clean = 0x7f0f00b7;

  public static final int feature_suggestions_title_junk = 0x7f0f00b8;

  public static final int feature_suggestions_title_power_boost = 0x7f0f00b9;

  public static final int feature_suggestions_title_quiet_notification = 0x7f0f00ba;

  public static final int feature_suggestions_title_widget = 0x7f0f00bb;

  public static final int february = 0x7f0f00bc;

  public static final int fileSizeSuffix = 0x7f0f00bd;

  public static final int firebase_database_url = 0x7f0f00be;

  public static final int font_proximanova_light = 0x7f0f00bf;

  public static final int font_proximanova_regular = 0x7f0f00c0;

  public static final int font_proximanova_semibold = 0x7f0f00c1;

  /**
   * font_roboto_bold through font_roboto_thin, like the font_proximanova_* entries above, are
   * string entries. getString hands back text, and turning that text into a Typeface is left to
   * the caller.
   */
  public static final int font_roboto_bold = 0x7f0f00c2;

  public static final int font_roboto_light = 0x7f0f00c3;

  public static final int font_roboto_regular = 0x7f0f00c4;

  public static final int font_roboto_thin = 0x7f0f00c5;

  public static final int free = 0x7f0f00c6;

  public static final int free_app_a_day_dialog = 0x7f0f00c7;

  public static final int free_app_a_day_dialog_title = 0x7f0f00c8;

  public static final int free_app_a_day_ok = 0x7f0f00c9;

  public static final int gameboost_add_edit = 0x7f0f00ca;

  public static final int gameboost_edit_add_apps = 0x7f0f00cb;

  public static final int gameboost_shortcut_created = 0x7f0f00cc;

  public static final int gameboost_shortcut_name = 0x7f0f00cd;

  public static final int gameboost_shortcut_top_booster = 0x7f0f00ce;

  public static final int gameboost_shortcut_top_game = 0x7f0f00cf;

  public static final int gameboost_shortcut_top_memory_available = 0x7f0f00d0;

  public static final int gameboost_toolbar_title1 = 0x7f0f00d1;

  public static final int gameboost_toolbar_title2 = 0x7f0f00d2;

  public static final int gameboost_top_add = 0x7f0f00d3;

  public static final int gameboost_top_boost = 0x7f0f00d4;

  public static final int gameboost_top_boosting = 0x7f0f00d5;

  public static final int gameboost_top_create_shortcut = 0x7f0f00d6;

  public static final int gameboost_top_game = 0x7f0f00d7;

  public static final int gameboost_top_ready = 0x7f0f00d8;

  public static final int gcm_defaultSenderId = 0x7f0f00d9;

  public static final int gigabyte_short = 0x7f0f00da;

  public static final int good = 0x7f0f00db;

  public static final int google_api_key = 0x7f0f00dc;

  public static final int google_app_id = 0x7f0f00dd;

  public static final int google_crash_reporting_api_key = 0x7f0f00de;

  public static final int google_storage_bucket = 0x7f0f00df;

  public static final int have_a_look = 0x7f0f00e0;

  public static final int hidden = 0x7f0f00e1;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00e2;

  public static final int history_clean_app_history = 0x7f0f00e3;

  public static final int history_clean_clipboard = 0x7f0f00e4;

  public static final int history_clean_clipboard_button = 0x7f0f00e5;

  public static final int history_clean_clipboard_empty_content = 0x7f0f00e6;

  public static final int history_clean_clipboard_header = 0x7f0f00e7;

  public static final int history_clean_clipboard_history_cleaned = 0x7f0f00e8;

  public static final int history_clean_dialog_button_apk_install = 0x7f0f00e9;

  public static final int history_clean_dialog_cleanup_completed_button = 0x7f0f00ea;

  public static final int history_clean_dialog_cleanup_completed_storage_remaining = 0x7f0f00eb;

  public static final int history_clean_dialog_cleanup_completed_subtitle = 0x7f0f00ec;

  public static final int history_clean_dialog_cleanup_completed_title = 0x7f0f00ed;

  public static final int history_clean_dialog_delete_button = 0x7f0f00ee;

  public static final int history_clean_dialog_delete_files_title = 0x7f0f00ef;

  public static final int history_clean_dialog_delete_selected_files = 0x7f0f00f0;

  public static final int history_clean_dialog_install_apks = 0x7f0f00f1;

  public static final int history_clean_dialog_install_selected_apks = 0x7f0f00f2;

  public static final int history_clean_dialog_total_size = 0x7f0f00f3;

  public static final int history_clean_dlfiles_all_type = 0x7f0f00f4;

  public static final int history_clean_dlfiles_button = 0x7f0f00f5;

  public static final int history_clean_dlfiles_documents_type = 0x7f0f00f6;

  public static final int history_clean_dlfiles_media_type = 0x7f0f00f7;

  public static final int history_clean_dlfiles_other_time = 0x7f0f00f8;

  public static final int history_clean_dlfiles_other_type = 0x7f0f00f9;

  /**
   * history_clean_dlfiles_today, _week and _yesterday take 0x00fa, 0x00fb and 0x00fc, with
   * _other_time earlier at 0x00f8. Adjacent ids therefore do not follow elapsed time. A
   * time-bucket filter must map each bucket to its field explicitly.
   */
  public static final int history_clean_dlfiles_today = 0x7f0f00fa;

  public static final int history_clean_dlfiles_week = 0x7f0f00fb;

  public static final int history_clean_dlfiles_yesterday = 0x7f0f00fc;

  public static final int history_clean_downloaded_files = 0x7f0f00fd;

  public static final int history_clean_google_account = 0x7f0f00fe;

  public static final int history_clean_google_chrome = 0x7f0f00ff;

  public static final int history_clean_missing_application = 0x7f0f0100;

  public static final int history_clean_no_files_found = 0x7f0f0101;

  public static final int history_clean_no_selection = 0x7f0f0102;

  public static final int history_clean_play_services = 0x7f0f0103;

  public static final int history_clean_play_store = 0x7f0f0104;

  public static final int history_clean_youtube = 0x7f0f0105;

  public static final int history_toolbar_title1 = 0x7f0f0106;

  public static final int history_toolbar_title2 = 0x7f0f0107;

  public static final int holder_notification_message = 0x7f0f0108;

  public static final int hot = 0x7f0f0109;

  public static final int ignore_list_section_text = 0x7f0f010a;

  public static final int install = 0x7f0f010b;

  public static final int january = 0x7f0f010c;

  public static final int july = 0x7f0f010d;

  public static final int june = 0x7f0f010e;

  public static final int junk_clean_junk = 0x7f0f010f;

  public static final int junk_cleaning_junk_cleaned = 0x7f0f0110;

  public static final int junk_ignore_list_section_text = 0x7f0f0111;

  /**
   * The four junk_loading_section_* labels span 0x0112 to 0x0115 in the letter order of their
   * suffixes: cache, memory, obsolete, residual. A list showing them in any other order must map
   * each row to its field.
   */
  public static final int junk_loading_section_cache_junk = 0x7f0f0112;

  public static final int junk_loading_section_memory_boost = 0x7f0f0113;

  public static final int junk_loading_section_obsolete_apks = 0x7f0f0114;

  public static final int junk_loading_section_residual_junk = 0x7f0f0115;

  public static final int junk_memory_complete_amount = 0x7f0f0116;

  public static final int junk_stop = 0x7f0f0117;

  public static final int junk_system_cache = 0x7f0f0118;

  public static final int junk_toolbar_title1 = 0x7f0f0119;

  public static final int junk_toolbar_title2 = 0x7f0f011a;

  public static final int junk_top_cleanable = 0x7f0f011b;

  public static final int junk_top_scanning = 0x7f0f011c;

  public static final int junk_total_found = 0x7f0f011d;

  public static final int junk_white_list_toolbar_title1 = 0x7f0f011e;

  public static final int junk_white_list_toolbar_title2 = 0x7f0f011f;

  public static final int kilobyte_short = 0x7f0f0120;

  public static final int language_toolbar_title1 = 0x7f0f0121;

  public static final int language_toolbar_title2 = 0x7f0f0122;

  public static final int manage = 0x7f0f0123;

  public static final int march = 0x7f0f0124;

  public static final int may = 0x7f0f0125;

  public static final int megabyte_short = 0x7f0f0126;

  public static final int memory_boost_space = 0x7f0f0127;

  public static final int memory_boosted = 0x7f0f0128;

  public static final int memory_cleaning = 0x7f0f0129;

  public static final int memory_complete_amount = 0x7f0f012a;

  public static final int memory_memory_speed = 0x7f0f012b;

  public static final int memory_percent_increase = 0x7f0f012c;

  public static final int memory_running_apps = 0x7f0f012d;

  public static final int memory_scanning = 0x7f0f012e;

  public static final int memory_selected_apps = 0x7f0f012f;

  public static final int memory_toolbar_title1 = 0x7f0f0130;

  public static final int memory_toolbar_title2 = 0x7f0f0131;

  public static final int memory_top_freeable = 0x7f0f0132;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0f0133;

  /**
   * mute_app_toggle_toast at 0x0134 and unmute_app_toggle_toast at 0x01c9 are far apart only
   * because 'u' sorts late. Code that picks one by a flag must name both fields, because neither
   * can be reached from the other by an offset.
   */
  public static final int mute_app_toggle_toast = 0x7f0f0134;

  public static final int muted_notifications_title1 = 0x7f0f0135;

  public static final int muted_notifications_title2 = 0x7f0f0136;

  public static final int n_days_ago = 0x7f0f0137;

  public static final int network_error_msg = 0x7f0f0138;

  public static final int no_hidden_notifications = 0x7f0f0139;

  public static final int normal = 0x7f0f013a;

  public static final int notification_access_dialog_message = 0x7f0f013b;

  public static final int notification_access_tutorial_line1 = 0x7f0f013c;

  public static final int notification_access_tutorial_line2 = 0x7f0f013d;

  public static final int notification_junk_action = 0x7f0f013e;

  public static final int notification_junk_description = 0x7f0f013f;

  public static final int notification_junk_title = 0x7f0f0140;

  public static final int notification_memory_action = 0x7f0f0141;

  public static final int notification_memory_description = 0x7f0f0142;

  public static final int notification_memory_title = 0x7f0f0143;

  public static final int notification_title = 0x7f0f0144;

  public static final int notification_widget_accessibility_dialog_message = 0x7f0f0145;

  public static final int november = 0x7f0f0146;

  public static final int number_font_name = 0x7f0f0147;

  public static final int october = 0x7f0f0148;

  public static final int password_toggle_content_description = 0x7f0f0149;

  public static final int path_password_eye = 0x7f0f014a;

  public static final int path_password_eye_mask_strike_through = 0x7f0f014b;

  public static final int path_password_eye_mask_visible = 0x7f0f014c;

  public static final int path_password_strike_through = 0x7f0f014d;

  /**
   * The four permission_* labels run from 0x014e to 0x0151. They are display text only. A runtime
   * permission request still takes the android.Manifest.permission name, not these ids.
   */
  public static final int permission_contacts = 0x7f0f014e;

  public static final int permission_phone = 0x7f0f014f;

  public static final int permission_storage = 0x7f0f0150;

  public static final int permission_usage = 0x7f0f0151;

  public static final int permit = 0x7f0f0152;

  public static final int petabyte_short = 0x7f0f0153;

  public static final int power_boost = 0x7f0f0154;

  public static final int power_boost_accessibility_description = 0x7f0f0155;

  public static final int power_boost_accessibility_dialog_message = 0x7f0f0156;

  public static final int power_boost_activity_apps_to_force_close = 0x7f0f0157;

  public static final int power_boost_activity_cleans_up_xx = 0x7f0f0158;

  public static final int power_boost_activity_function_description = 0x7f0f0159;

  public static final int power_boost_anim_closing_app_label = 0x7f0f015a;

  public static final int power_boost_boosted_app_count = 0x7f0f015b;

  public static final int power_boost_boosted_label = 0x7f0f015c;

  public static final int power_boost_complete_closed_app_count = 0x7f0f015d;

  public static final int power_boost_memory_card_description = 0x7f0f015e;

  public static final int power_boost_memory_card_title = 0x7f0f015f;

  public static final int power_boost_toolbar_title1 = 0x7f0f0160;

  public static final int power_boost_toolbar_title2 = 0x7f0f0161;

  public static final int power_boost_write_system_settings_dialog_message = 0x7f0f0162;

  public static final int power_optimize_accessibility_overlay_line1 = 0x7f0f0163;

  public static final int power_optimize_accessibility_overlay_line2 = 0x7f0f0164;

  public static final int power_optimize_write_settings_overlay_line2 = 0x7f0f0165;

  public static final int powerboost_no_app_found = 0x7f0f0166;

  public static final int pref_title_temperature_unit = 0x7f0f0167;

  /**
   * pref_value_temperature_unit_c and _f sit at 0x0168 and 0x0169. Ids belong to one build's
   * table, so a setting persisted as one of these ints can point at other text once the table
   * changes. Persisting the resolved text or a fixed key does not depend on the numbering.
   */
  public static final int pref_value_temperature_unit_c = 0x7f0f0168;

  public static final int pref_value_temperature_unit_f = 0x7f0f0169;

  public static final int privacy_policy_title1 = 0x7f0f016a;

  public static final int privacy_policy_title2 = 0x7f0f016b;

  public static final int privacy_policy_url = 0x7f0f016c;

  public static final int project_id = 0x7f0f016d;

  public static final int pulldown_widget_boost = 0x7f0f016e;

  public static final int pulldown_widget_flash = 0x7f0f016f;

  public static final int pulldown_widget_game = 0x7f0f0170;

  public static final int pulldown_widget_home = 0x7f0f0171;

  public static final int pulldown_widget_optimize = 0x7f0f0172;

  public static final int pulldown_widget_wifi = 0x7f0f0173;

  public static final int quiet_notifications_title1 = 0x7f0f0174;

  public static final int quiet_notifications_title2 = 0x7f0f0175;

  public static final int retry = 0x7f0f0176;

  /**
   * s1 through s7 occupy consecutive indices 0x0177 to 0x017d only because their names sort
   * together. Reaching sN as s1 + (N - 1) holds for this table alone, so an int array of the seven
   * fields keeps the mapping explicit.
   */
  public static final int s1 = 0x7f0f0177;

  public static final int s2 = 0x7f0f0178;

  public static final int s3 = 0x7f0f0179;

  public static final int s4 = 0x7f0f017a;

  public static final int s5 = 0x7f0f017b;

  public static final int s6 = 0x7f0f017c;

  public static final int s7 = 0x7f0f017d;

  public static final int search_menu_title = 0x7f0f017e;

  public static final int september = 0x7f0f017f;

  public static final int setting_header_general = 0x7f0f0180;

  public static final int setting_header_ignore_list = 0x7f0f0181;

  public static final int setting_header_notification = 0x7f0f0182;

  public static final int setting_header_widget_shortcut = 0x7f0f0183;

  public static final int setting_sub_title_delete_apk = 0x7f0f0184;

  public static final int setting_sub_title_gameboost_shortcut = 0x7f0f0185;

  public static final int setting_sub_title_ignore_list = 0x7f0f0186;

  public static final int setting_sub_title_junk_reminder = 0x7f0f0187;

  public static final int setting_sub_title_memory_reminder = 0x7f0f0188;

  public static final int setting_sub_title_toggle_widget = 0x7f0f0189;

  public static final int setting_title_apk_clean_prompt = 0x7f0f018a;

  public static final int setting_title_gameboost_shortcut = 0x7f0f018b;

  public static final int setting_title_ignore_list = 0x7f0f018c;

  public static final int setting_title_ignore_list_junk = 0x7f0f018d;

  public static final int setting_title_junk_reminder = 0x7f0f018e;

  public static final int setting_title_junk_reminder_frequency = 0x7f0f018f;

  public static final int setting_title_language = 0x7f0f0190;

  public static final int setting_title_memory_reminder = 0x7f0f0191;

  public static final int setting_title_toggle_widget = 0x7f0f0192;

  public static final int settings_language = 0x7f0f0193;

  public static final int sliding_icon = 0x7f0f0194;

  public static final int status_bar_notification_info_overflow = 0x7f0f0195;

  public static final int stop = 0x7f0f0196;

  public static final int terabyte_short = 0x7f0f0197;

  /**
   * The 25 title_activity_* entries run from 0x0198 to 0x01b0. They are ordinary strings, and
   * Activity.setTitle(int) accepts any of these ids directly, resolving the text at call time.
   */
  public static final int title_activity_about = 0x7f0f0198;

  public static final int title_activity_app_manager = 0x7f0f0199;

  public static final int title_activity_battery_saver = 0x7f0f019a;

  public static final int title_activity_call_and_sms = 0x7f0f019b;

  public static final int title_activity_call_detail_activity = 0x7f0f019c;

  public static final int title_activity_call_sms_complete = 0x7f0f019d;

  public static final int title_activity_clipbboard = 0x7f0f019e;

  public static final int title_activity_downloaded_files = 0x7f0f019f;

  public static final int title_activity_gameboost = 0x7f0f01a0;

  public static final int title_activity_gameboost_edit = 0x7f0f01a1;

  public static final int title_activity_gameboost_shortcut = 0x7f0f01a2;

  public static final int title_activity_gameboost_shortcut_boot = 0x7f0f01a3;

  public static final int title_activity_history = 0x7f0f01a4;

  public static final int title_activity_junk3 = 0x7f0f01a5;

  public static final int title_activity_junk_cleaning = 0x7f0f01a6;

  public static final int title_activity_junk_ignore = 0x7f0f01a7;

  public static final int title_activity_language_control = 0x7f0f01a8;

  public static final int title_activity_memory = 0x7f0f01a9;

  public static final int title_activity_memory_cleaning = 0x7f0f01aa;

  public static final int title_activity_memory_ignore = 0x7f0f01ab;

  public static final int title_activity_power_boost = 0x7f0f01ac;

  public static final int title_activity_power_boost_complete = 0x7f0f01ad;

  public static final int title_activity_quiet_notification = 0x7f0f01ae;

  public static final int title_activity_quiet_notification_holder = 0x7f0f01af;

  public static final int title_activity_setting = 0x7f0f01b0;

  /**
   * today at 0x01b1 and yesterday at 0x01d0 are different entries from history_clean_dlfiles_today
   * at 0x00fa and history_clean_dlfiles_yesterday at 0x00fc. Changing the text of one pair leaves
   * the other pair as it was.
   */
  public static final int today = 0x7f0f01b1;

  public static final int toolbar_battery_saver_title1 = 0x7f0f01b2;

  public static final int toolbar_battery_saver_title2 = 0x7f0f01b3;

  public static final int toolbar_clipboard_title1 = 0x7f0f01b4;

  public static final int toolbar_clipboard_title2 = 0x7f0f01b5;

  public static final int toolbar_common_manager = 0x7f0f01b6;

  public static final int toolbar_downloaded_files_title1 = 0x7f0f01b7;

  public static final int toolbar_downloaded_files_title2 = 0x7f0f01b8;

  public static final int toolbar_title_app_setting_1 = 0x7f0f01b9;

  public static final int toolbar_title_app_setting_2 = 0x7f0f01ba;

  public static final int top_button_app = 0x7f0f01bb;

  public static final int top_button_game = 0x7f0f01bc;

  public static final int top_button_history = 0x7f0f01bd;

  public static final int top_button_junk = 0x7f0f01be;

  public static final int top_button_memory = 0x7f0f01bf;

  public static final int top_disk_space = 0x7f0f01c0;

  public static final int top_memory_speed = 0x7f0f01c1;

  public static final int try_quiet_notifications_button = 0x7f0f01c2;

  public static final int try_quiet_notifications_subtitle = 0x7f0f01c3;

  public static final int try_quiet_notifications_tag = 0x7f0f01c4;

  public static final int try_quiet_notifications_title = 0x7f0f01c5;

  public static final int tutorial_permissions_line_1 = 0x7f0f01c6;

  public static final int tutorial_permissions_line_2 = 0x7f0f01c7;

  public static final int tutorial_permissions_line_3 = 0x7f0f01c8;

  public static final int unmute_app_toggle_toast = 0x7f0f01c9;

  public static final int update = 0x7f0f01ca;

  public static final int update_available = 0x7f0f01cb;

  public static final int update_no_need = 0x7f0f01cc;

  public static final int update_title = 0x7f0f01cd;

  /**
   * white_list_toolbar_title1 and title2 at 0x01ce and 0x01cf are separate from
   * junk_white_list_toolbar_title1 and title2 at 0x011e and 0x011f. Each toolbar reads its own
   * pair.
   */
  public static final int white_list_toolbar_title1 = 0x7f0f01ce;

  public static final int white_list_toolbar_title2 = 0x7f0f01cf;

  /**
   * yesterday holds the highest value, 0x7f0f01d0, which is entry 464, so the fields cover entries
   * 0 to 464 with no gap, 465 in all. Every value has top byte 0x7f, below 0x80, so each is a
   * positive int. Sorting or comparing these ids as signed Java ints gives the same order as their
   * unsigned values.
   */
  public static final int yesterday = 0x7f0f01d0;
}
