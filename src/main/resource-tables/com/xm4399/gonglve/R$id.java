/*
 * Holds a flat table of named int constants, each a public static final field set to a hexadecimal
 * literal that begins 0x7f0a, for other code to read by name. Nothing here runs: there are no
 * methods or initialisers with logic, so there is no mutable state and no required call order.
 * Each field is a constant variable, so javac copies its literal into every class compiled against
 * it, and changing a value here has no effect on such a class until it is rebuilt. The same
 * property lets these names serve as case labels in a switch over an int.
 */
package com.xm4399.gonglve;

/**
 * Being final, the class cannot be subclassed. javac still gives it a public no-argument
 * constructor because none is written, but an instance would carry no data since every member is
 * static.
 */
public final class R$id {
    /**
     * This first block follows no single value order. progress_circular, progress_horizontal,
     * gridview, webview, scrollview and selected_view hold 0x7f0a0007 through 0x7f0a000c, yet they
     * are spread far apart in the text, so neighbours in the text need not be neighbours in value.
     */
    public static final int gridview = 0x7f0a0009;
    /**
     * auto_focus through search_book_contents_succeeded fill every value from 0x7f0a000d to
     * 0x7f0a0018 with no gap, twelve fields for twelve values. They are numbered in name order
     * rather than the order written: quit is 0x7f0a0014 though it is listed after
     * return_scan_result at 0x7f0a0016.
     */
    public static final int auto_focus = 0x7f0a000d;
    public static final int restart_preview = 0x7f0a0015;
    /**
     * decode, decode_failed and decode_succeeded are 0x7f0a000e, 0x7f0a000f and 0x7f0a0010, so
     * decode_succeeded minus decode is 2. Code that stepped between them by arithmetic rather than
     * by name would depend on this spacing.
     */
    public static final int decode = 0x7f0a000e;
    public static final int decode_failed = 0x7f0a000f;
    public static final int decode_succeeded = 0x7f0a0010;
    public static final int selected_view = 0x7f0a000c;
    public static final int launch_product_query = 0x7f0a0013;
    public static final int return_scan_result = 0x7f0a0016;
    public static final int quit = 0x7f0a0014;
    public static final int search_book_contents_failed = 0x7f0a0017;
    public static final int search_book_contents_succeeded = 0x7f0a0018;
    /**
     * encode_failed at 0x7f0a0011 comes before encode_succeeded at 0x7f0a0012, the same
     * failed-then-succeeded order as the decode pair and the search_book_contents pair.
     */
    public static final int encode_failed = 0x7f0a0011;
    public static final int encode_succeeded = 0x7f0a0012;
    /**
     * com_pgd_ring, com_pgd_textview, LinearLayout1 and network_progress_bar run from 0x7f0a0198
     * to 0x7f0a019b in that case-insensitive name order.
     */
    public static final int com_pgd_ring = 0x7f0a0198;
    public static final int com_pgd_textview = 0x7f0a0199;
    public static final int network_progress_bar = 0x7f0a019b;
    /**
     * LinearLayout1 (0x7f0a019a) and linearLayout1 (0x7f0a0098, further down) are separate fields
     * because Java names are case-sensitive. A reference with the other capitalisation still
     * compiles but yields the other number.
     */
    public static final int LinearLayout1 = 0x7f0a019a;
    /**
     * contentLayout, headerView and headerContent hold 0x7f0a0073, 0x7f0a0074 and 0x7f0a0075 in
     * that order, though contentLayout is written second; fragment_container at 0x7f0a0072 sits
     * just below them.
     */
    public static final int headerView = 0x7f0a0074;
    public static final int contentLayout = 0x7f0a0073;
    public static final int headerContent = 0x7f0a0075;
    /**
     * The five head_ fields are consecutive, from 0x7f0a01e5 (head_contentLayout) to 0x7f0a01e9
     * (head_lastUpdatedTextView), in the order written. They directly follow the xlistview_ run,
     * which ends at 0x7f0a01e4.
     */
    public static final int head_contentLayout = 0x7f0a01e5;
    public static final int head_arrowImageView = 0x7f0a01e6;
    public static final int head_progressBar = 0x7f0a01e7;
    public static final int head_tipsTextView = 0x7f0a01e8;
    public static final int head_lastUpdatedTextView = 0x7f0a01e9;
    /**
     * The six xlistview_header_ fields occupy 0x7f0a01df to 0x7f0a01e4, but not in written order.
     * content is lowest at 0x7f0a01df, while arrow, written first, is 0x7f0a01e3.
     */
    public static final int xlistview_header_arrow = 0x7f0a01e3;
    public static final int xlistview_header_progressbar = 0x7f0a01e4;
    public static final int xlistview_header_content = 0x7f0a01df;
    public static final int xlistview_header_text = 0x7f0a01e0;
    public static final int xlistview_header_hint_textview = 0x7f0a01e1;
    public static final int xlistview_header_time = 0x7f0a01e2;
    /**
     * The three xlistview_footer_ fields hold 0x7f0a01dc, 0x7f0a01dd and 0x7f0a01de, just below
     * the header fields, so footer and header together fill 0x7f0a01dc to 0x7f0a01e4 without a
     * gap.
     */
    public static final int xlistview_footer_content = 0x7f0a01dc;
    public static final int xlistview_footer_progressbar = 0x7f0a01dd;
    public static final int xlistview_footer_hint_textview = 0x7f0a01de;
    /**
     * mediacontroller_progress at 0x7f0a01aa sits between pause (0x7f0a01a9) and leftButtons
     * (0x7f0a01ab). brightness, volume and rightButtons follow at 0x7f0a01ac to 0x7f0a01ae.
     */
    public static final int mediacontroller_progress = 0x7f0a01aa;
    public static final int home = 0x7f0a0000;
    public static final int search_his_view = 0x7f0a0164;
    public static final int progress_circular = 0x7f0a0007;
    public static final int progress_horizontal = 0x7f0a0008;
    /**
     * scrollview (0x7f0a000b) and scrollView (0x7f0a0055, a few lines below) differ only in one
     * capital letter, so they are two independent constants. Using one in place of the other
     * compiles and silently gives the other number.
     */
    public static final int scrollview = 0x7f0a000b;
    public static final int webview = 0x7f0a000a;
    /**
     * icon, title, parentPanel, topPanel, title_template, alertTitle, contentPanel, scrollView,
     * textSpacerNoButtons, customPanel, custom and buttonPanel together take every value from
     * 0x7f0a004e to 0x7f0a0059. icon and title are written after title_template, though they are
     * the two lowest.
     */
    public static final int custom = 0x7f0a0058;
    public static final int customPanel = 0x7f0a0057;
    public static final int scrollView = 0x7f0a0055;
    public static final int textSpacerNoButtons = 0x7f0a0056;
    public static final int buttonPanel = 0x7f0a0059;
    public static final int parentPanel = 0x7f0a0050;
    public static final int topPanel = 0x7f0a0051;
    public static final int title_template = 0x7f0a0052;
    public static final int title = 0x7f0a004f;
    public static final int icon = 0x7f0a004e;
    public static final int alertTitle = 0x7f0a0053;
    public static final int contentPanel = 0x7f0a0054;
    /**
     * fragment_search_spinner, search_input, search_input_img, fragment_search_ll,
     * search_record_clean, search_his_view, search_hot_view and
     * fragment_search_associated_listview run without a gap from 0x7f0a015f to 0x7f0a0166, mixing
     * two name prefixes in one sequence.
     */
    public static final int fragment_search_spinner = 0x7f0a015f;
    /**
     * The guide_mine_ run starts at guide_mine_gridview (0x7f0a013e) and goes through footer_grid
     * and the three grid_item_ fields to 0x7f0a0142. The head fields none, prompt, add and exist
     * then continue to 0x7f0a0146, with fragment_guide_mine_head_prompt at 0x7f0a0144 falling
     * inside it.
     */
    public static final int guide_mine_footer_grid = 0x7f0a013f;
    public static final int guide_mine_grid_item_new = 0x7f0a0142;
    public static final int guide_mine_grid_item_txt = 0x7f0a0141;
    public static final int guide_mine_gridview = 0x7f0a013e;
    public static final int fragment_search_ll = 0x7f0a0162;
    public static final int leftButtons = 0x7f0a01ab;
    public static final int rightButtons = 0x7f0a01ae;
    /**
     * webview_base_page through webview_progressbar fill twelve consecutive values, 0x7f0a019c to
     * 0x7f0a01a7, with the navigation_ and check_network_ fields interleaved. For example,
     * navigation_title is 0x7f0a01a1, between webview_page at 0x7f0a01a0 and
     * navigation_right_view_group at 0x7f0a01a2.
     */
    public static final int webview_network_error = 0x7f0a019d;
    public static final int navigation_title = 0x7f0a01a1;
    public static final int check_network_info = 0x7f0a01a5;
    public static final int check_network_bkimg = 0x7f0a01a4;
    public static final int check_network_btn = 0x7f0a01a6;
    public static final int webview_base_page = 0x7f0a019c;
    public static final int navigation_right_view_group = 0x7f0a01a2;
    public static final int navigation_btn = 0x7f0a01a3;
    /**
     * The fragment_guide_all_item_ values are img 0x7f0a0136, title 0x7f0a0137, introduction
     * 0x7f0a0138, subscribe 0x7f0a0139 and subscribenum 0x7f0a013a; the two written here are the
     * middle pair.
     */
    public static final int fragment_guide_all_item_introduction = 0x7f0a0138;
    public static final int fragment_guide_all_item_subscribe = 0x7f0a0139;
    /**
     * The activity_guide_ values are viewPager 0x7f0a0079, btnSkip 0x7f0a007a, ll 0x7f0a007b and
     * btnStart 0x7f0a007c. The written order (ll, btnStart, viewPager, btnSkip) does not match
     * value order.
     */
    public static final int activity_guide_ll = 0x7f0a007b;
    public static final int activity_guide_btnStart = 0x7f0a007c;
    public static final int activity_guide_viewPager = 0x7f0a0079;
    public static final int activity_guide_btnSkip = 0x7f0a007a;
    /**
     * activity_list_listview is 0x7f0a007d. The next two values go to nocontent_rl and
     * textview000000, and then activity_list_item_img, title and time take 0x7f0a0080 to
     * 0x7f0a0082.
     */
    public static final int activity_list_listview = 0x7f0a007d;
    public static final int activity_list_item_img = 0x7f0a0080;
    public static final int activity_list_item_title = 0x7f0a0081;
    public static final int activity_list_item_time = 0x7f0a0082;
    public static final int activity_main_root_ll = 0x7f0a0083;
    public static final int activity_my_collection_ll = 0x7f0a0096;
    /**
     * The activity_news_detail_ fields plus no_wifi_btnReload fill 0x7f0a009e to 0x7f0a00ad with
     * no gap. root_layout is lowest and nocomment highest, while negative (0x7f0a009f) and
     * listview (0x7f0a00a0) sit just above the root.
     */
    public static final int activity_news_detail_root_layout = 0x7f0a009e;
    public static final int activity_news_detail_loading_ll = 0x7f0a00a4;
    public static final int activity_news_detail_listview = 0x7f0a00a0;
    public static final int activity_news_detail_title = 0x7f0a00a5;
    public static final int activity_news_detail_author = 0x7f0a00a6;
    public static final int activity_news_detail_time = 0x7f0a00a7;
    public static final int activity_news_detail_scancounter = 0x7f0a00a8;
    public static final int activity_news_detail_webview = 0x7f0a00a9;
    public static final int activity_news_detail_mylistView = 0x7f0a00aa;
    public static final int activity_news_detail_textview = 0x7f0a00ab;
    public static final int activity_news_detail_commentNum = 0x7f0a00ac;
    public static final int activity_news_detail_nocomment = 0x7f0a00ad;
    public static final int activity_news_detail_comment = 0x7f0a00a1;
    /**
     * fragment_gameguide_listview is 0x7f0a0113, far from the news-detail values around it. Where
     * a field is written in this class has no bearing on its value or on how it is read.
     */
    public static final int fragment_gameguide_listview = 0x7f0a0113;
    public static final int activity_news_detail_nonetwork = 0x7f0a00a2;
    /**
     * no_wifi_btnReload (0x7f0a00a3) and activity_video_detail_no_wifi_btnReload (0x7f0a00da) are
     * separate constants. The shorter name falls inside the news-detail run and is not shared with
     * the video fields.
     */
    public static final int no_wifi_btnReload = 0x7f0a00a3;
    /**
     * The activity_video_detail_ fields take every value from 0x7f0a00c9 (root_layout) to
     * 0x7f0a00e2 (nocomment), 26 values in all. The video_ player fields from surfaceview at
     * 0x7f0a00cb to icon at 0x7f0a00d6 form one unbroken stretch inside that span.
     */
    public static final int activity_video_detail_root_layout = 0x7f0a00c9;
    /**
     * activity_video_detail_listView (0x7f0a00df) and activity_video_detail_listlView (0x7f0a00d7,
     * below) differ by one letter and by value. Each must be referenced exactly as spelled.
     */
    public static final int activity_video_detail_listView = 0x7f0a00df;
    public static final int fragment_gamedetail_download = 0x7f0a0118;
    public static final int activity_video_detail_loading_ll = 0x7f0a00db;
    public static final int activity_video_detail_time = 0x7f0a00dc;
    public static final int activity_video_detail_author = 0x7f0a00dd;
    public static final int activity_video_detail_introduction = 0x7f0a00de;
    public static final int activity_video_detail_commentNum = 0x7f0a00e1;
    public static final int activity_video_detail_no_wifi_btnReload = 0x7f0a00da;
    public static final int activity_video_detail_nocomment = 0x7f0a00e2;
    public static final int activity_video_detail_nonetwork = 0x7f0a00d9;
    public static final int activity_video_detail_comment = 0x7f0a00d8;
    public static final int activity_video_detail_listlView = 0x7f0a00d7;
    /**
     * In value order the player fields run surfaceview, progressbar, ll_topPart, btn_back, title,
     * ll_bottomPart, btn_play, tv_playTime, seekbar, tv_durationTime, btn_fullScreen and icon.
     * ll_bottomPart (0x7f0a00d0) is listed much later in the class.
     */
    public static final int activity_video_detail_video_surfaceview = 0x7f0a00cb;
    public static final int activity_video_detail_video_progressbar = 0x7f0a00cc;
    public static final int activity_video_detail_video_ll_topPart = 0x7f0a00cd;
    public static final int activity_video_detail_video_btn_back = 0x7f0a00ce;
    public static final int activity_video_detail_video_title = 0x7f0a00cf;
    public static final int activity_video_detail_video_btn_play = 0x7f0a00d1;
    public static final int activity_video_detail_video_tv_playTime = 0x7f0a00d2;
    public static final int activity_video_detail_video_seekbar = 0x7f0a00d3;
    public static final int activity_video_detail_video_tv_durationTime = 0x7f0a00d4;
    public static final int activity_video_detail_video_btn_fullScreen = 0x7f0a00d5;
    public static final int activity_video_detail_video_icon = 0x7f0a00d6;
    public static final int activity_web_webview = 0x7f0a00e3;
    /**
     * The five dialog fields, cus_dialog through dialog_update, are consecutive from 0x7f0a00e5 to
     * 0x7f0a00e9. cus_dialog, written third, is the lowest.
     */
    public static final int dialog_title = 0x7f0a00e6;
    public static final int dialog_small_msg = 0x7f0a00e7;
    public static final int cus_dialog = 0x7f0a00e5;
    public static final int dialog_cancel = 0x7f0a00e8;
    public static final int dialog_update = 0x7f0a00e9;
    /**
     * imgCommentIcon (0x7f0a00ec) through comment_replay_prompt (0x7f0a00f5) run without a gap,
     * with rbCommentLevel filling 0x7f0a00ee between tvCommentNickname and tvReply.
     * comment_footer_pb and comment_footer_prompt sit just below at 0x7f0a00ea and 0x7f0a00eb.
     */
    public static final int imgCommentIcon = 0x7f0a00ec;
    public static final int tvCommentNickname = 0x7f0a00ed;
    public static final int tvReply = 0x7f0a00ef;
    public static final int tvCommentItemTime = 0x7f0a00f0;
    public static final int tvCommentItemContent = 0x7f0a00f1;
    public static final int gamedetail_comment_audit = 0x7f0a00f2;
    public static final int gamedetail_comment_replay_ll = 0x7f0a00f3;
    public static final int comment_item_replyList = 0x7f0a00f4;
    public static final int comment_replay_prompt = 0x7f0a00f5;
    /**
     * The common_comment_part_ fields occupy 0x7f0a00f6 to 0x7f0a00ff. commentLinear takes
     * 0x7f0a00f9, between rbCommentLevel and CommentContent.
     */
    public static final int common_comment_part_textview = 0x7f0a00f7;
    /**
     * common_comment_part_rbCommentLevel (0x7f0a00f8) and the bare rbCommentLevel (0x7f0a00ee) are
     * different constants, so the prefix matters.
     */
    public static final int common_comment_part_rbCommentLevel = 0x7f0a00f8;
    public static final int common_comment_part_layout_score = 0x7f0a00f6;
    public static final int comment_footer_pb = 0x7f0a00ea;
    public static final int common_comment_part_CommentContent = 0x7f0a00fa;
    public static final int common_comment_part_commentsend = 0x7f0a00fb;
    public static final int common_comment_part_layout_collect = 0x7f0a00fc;
    public static final int common_comment_part_layout_collect_icon = 0x7f0a00fd;
    public static final int common_comment_part_layout_collect_title = 0x7f0a00fe;
    public static final int common_comment_part_layout_share = 0x7f0a00ff;
    /**
     * common_item_title and common_item_time (0x7f0a0102, 0x7f0a0103) follow
     * common_video_item_img_rl and common_item_img at 0x7f0a0100 and 0x7f0a0101, which are listed
     * in the later name-ordered block.
     */
    public static final int common_item_title = 0x7f0a0102;
    public static final int common_item_time = 0x7f0a0103;
    /**
     * The file_picker_dialog_ fields take 0x7f0a0105 to 0x7f0a0109 and 0x7f0a010b. The two fields
     * spelled file_pikcer_dialog_listitem_img_ take 0x7f0a010a and 0x7f0a010c, so the three
     * list-item fields are consecutive; references must match each spelling to compile.
     */
    public static final int file_picker_dialog_back = 0x7f0a0106;
    public static final int file_picker_dialog_cancel = 0x7f0a0109;
    public static final int file_picker_dialog_listitem_txt_name = 0x7f0a010b;
    public static final int file_picker_dialog_listview = 0x7f0a0107;
    public static final int file_picker_dialog_ok = 0x7f0a0108;
    public static final int file_picker_dialog_txt_path = 0x7f0a0105;
    public static final int file_pikcer_dialog_listitem_img_select = 0x7f0a010c;
    public static final int file_pikcer_dialog_listitem_img_type = 0x7f0a010a;
    /**
     * From about_version_code onward the fields are written largely in case-insensitive name
     * order, unlike the grouped block above. Searching by name is easiest here, while the values
     * jump around.
     */
    public static final int about_version_code = 0x7f0a0019;
    /**
     * action0 (0x7f0a01cb), cancel_action, status_bar_latest_event_content, media_actions,
     * action_divider, line1, time, chronometer, text2, line3, text, info and end_padder run
     * unbroken to 0x7f0a01d7. Name ordering scatters them across this block.
     */
    public static final int action0 = 0x7f0a01cb;
    public static final int action_bar = 0x7f0a0063;
    public static final int action_bar_activity_content = 0x7f0a0003;
    public static final int action_bar_container = 0x7f0a0062;
    public static final int action_bar_root = 0x7f0a005e;
    public static final int action_bar_spinner = 0x7f0a0002;
    public static final int action_bar_subtitle = 0x7f0a0047;
    public static final int action_bar_title = 0x7f0a0046;
    public static final int action_context_bar = 0x7f0a0064;
    public static final int action_divider = 0x7f0a01cf;
    public static final int action_menu_divider = 0x7f0a0005;
    public static final int action_menu_presenter = 0x7f0a0006;
    public static final int action_mode_bar = 0x7f0a0060;
    public static final int action_mode_bar_stub = 0x7f0a005f;
    public static final int action_mode_close_button = 0x7f0a0048;
    public static final int action_settings = 0x7f0a021e;
    public static final int activity_chooser_view_content = 0x7f0a0049;
    /**
     * activity_game_detail_subscribe_ll, icon and title are 0x7f0a0182 to 0x7f0a0184, and
     * review_ll is 0x7f0a0185. So the subscribe trio comes before review in value, though name
     * order lists review first; activity_game_detail_top stands apart at 0x7f0a0076.
     */
    public static final int activity_game_detail_review_ll = 0x7f0a0185;
    public static final int activity_game_detail_subscribe_icon = 0x7f0a0183;
    public static final int activity_game_detail_subscribe_ll = 0x7f0a0182;
    public static final int activity_game_detail_subscribe_title = 0x7f0a0184;
    public static final int activity_game_detail_top = 0x7f0a0076;
    public static final int activity_my_access_record_listview = 0x7f0a0092;
    /**
     * mine_collection_listview (0x7f0a0091) through activity_my_collection_item_time (0x7f0a009d)
     * form one run. Its list-item part goes item_img, video_item_img_paly, item_title,
     * item_checkbox and item_time from 0x7f0a0099, with linearLayout1 at 0x7f0a0098 just before.
     */
    public static final int activity_my_collection_checkbox = 0x7f0a0094;
    public static final int activity_my_collection_delete_num = 0x7f0a0097;
    public static final int activity_my_collection_item_checkbox = 0x7f0a009c;
    public static final int activity_my_collection_item_img = 0x7f0a0099;
    public static final int activity_my_collection_item_time = 0x7f0a009d;
    public static final int activity_my_collection_item_title = 0x7f0a009b;
    public static final int activity_my_collection_listview = 0x7f0a0095;
    public static final int activity_my_collection_rl = 0x7f0a0093;
    public static final int activity_news_detail_negative = 0x7f0a009f;
    /**
     * The settings-page fields lie between scan_viewfinder (0x7f0a00af) and btnOK (0x7f0a00c3).
     * activity_set_clean_cache_ll is 0x7f0a00b1 and cache_text follows it at 0x7f0a00b2.
     */
    public static final int activity_set_clean_cache_ll = 0x7f0a00b1;
    public static final int activity_set_new = 0x7f0a00b8;
    public static final int activity_setting_feedback_contact = 0x7f0a00be;
    public static final int activity_video_detail_negative = 0x7f0a00ca;
    public static final int activity_video_detail_textview = 0x7f0a00e0;
    public static final int activity_video_detail_video_ll_bottomPart = 0x7f0a00d0;
    /**
     * always, collapseActionView, ifRoom, never and withText hold 0x7f0a002b to 0x7f0a002f in that
     * name order. Like every field here they are plain ints: code comparing against them sees only
     * the number, not the name.
     */
    public static final int always = 0x7f0a002b;
    /**
     * appIcon, progress_text, description, progress_bar and paused_text are consecutive from
     * 0x7f0a01ff to 0x7f0a0203, and his_ly continues at 0x7f0a0204.
     */
    public static final int appIcon = 0x7f0a01ff;
    public static final int article_other_look_tvTitle1 = 0x7f0a00e4;
    public static final int banner_cp = 0x7f0a010d;
    public static final int beginning = 0x7f0a0032;
    public static final int both = 0x7f0a0035;
    /**
     * brightness (0x7f0a01ac), brightnessView (0x7f0a01b2) and brightnessBar (0x7f0a01b3) are not
     * adjacent. volumeView, volumeBar and mute take 0x7f0a01af to 0x7f0a01b1, between the first
     * and the other two.
     */
    public static final int brightness = 0x7f0a01ac;
    public static final int brightnessBar = 0x7f0a01b3;
    public static final int brightnessView = 0x7f0a01b2;
    public static final int btnFeedbackSend = 0x7f0a00c1;
    public static final int btnOK = 0x7f0a00c3;
    public static final int cache_text = 0x7f0a00b2;
    public static final int cancel_action = 0x7f0a01cc;
    public static final int checkbox = 0x7f0a005b;
    public static final int chronometer = 0x7f0a01d2;
    public static final int collapseActionView = 0x7f0a002c;
    public static final int commentLinear = 0x7f0a00f9;
    public static final int comment_footer_prompt = 0x7f0a00eb;
    public static final int common_item_img = 0x7f0a0101;
    public static final int common_video_item_img_rl = 0x7f0a0100;
    public static final int decor_content_parent = 0x7f0a0061;
    public static final int default_activity_button = 0x7f0a004c;
    public static final int description = 0x7f0a0201;
    public static final int dialog = 0x7f0a0030;
    public static final int disableHome = 0x7f0a001f;
    public static final int disabled = 0x7f0a0036;
    public static final int dividerView = 0x7f0a0114;
    public static final int dropdown = 0x7f0a0031;
    public static final int edit_query = 0x7f0a0065;
    public static final int end = 0x7f0a0033;
    public static final int end_padder = 0x7f0a01d7;
    public static final int etContactInformation = 0x7f0a00c2;
    public static final int et_activity_sina_share_content = 0x7f0a00c7;
    public static final int expand_activities_button = 0x7f0a004a;
    public static final int expanded_menu = 0x7f0a005a;
    public static final int fl_inner = 0x7f0a01ea;
    public static final int flip = 0x7f0a003c;
    public static final int fragment_container = 0x7f0a0072;
    /**
     * fragment_gamedetail_comment_root_layout, listview and send_comment take 0x7f0a010e to
     * 0x7f0a0110. textview01 and the comment_header_ field follow at 0x7f0a0111 and 0x7f0a0112,
     * and the run continues without a gap to fragment_gamedetail_guide_share_ll at 0x7f0a0119.
     */
    public static final int fragment_gamedetail_comment_header_commentTotalNum = 0x7f0a0112;
    public static final int fragment_gamedetail_comment_listview = 0x7f0a010f;
    public static final int fragment_gamedetail_comment_root_layout = 0x7f0a010e;
    public static final int fragment_gamedetail_comment_send_comment = 0x7f0a0110;
    public static final int fragment_gamedetail_guide_item_subjectiTitle = 0x7f0a0124;
    public static final int fragment_gamedetail_guide_new_time = 0x7f0a0126;
    public static final int fragment_gamedetail_guide_new_title = 0x7f0a0125;
    public static final int fragment_gamedetail_guide_share_ll = 0x7f0a0119;
    public static final int fragment_gamedetail_subscribe_icon = 0x7f0a0116;
    public static final int fragment_gamedetail_subscribe_ll = 0x7f0a0115;
    public static final int fragment_gamedetail_subscribe_title = 0x7f0a0117;
    public static final int fragment_guide_all_item_img = 0x7f0a0136;
    public static final int fragment_guide_all_item_subscribenum = 0x7f0a013a;
    public static final int fragment_guide_all_item_title = 0x7f0a0137;
    public static final int fragment_guide_all_search_ll = 0x7f0a012d;
    public static final int fragment_guide_mine_head_prompt = 0x7f0a0144;
    public static final int fragment_search_associated_listview = 0x7f0a0166;
    public static final int fragment_search_guide_all_listview = 0x7f0a016d;
    public static final int fragment_search_guide_all_result_listview = 0x7f0a016e;
    public static final int fragment_search_guide_all_search = 0x7f0a016c;
    public static final int fragment_search_guide_all_search_input = 0x7f0a016b;
    public static final int fragment_search_internal_search_input = 0x7f0a0170;
    public static final int fragment_search_internal_search_input_img = 0x7f0a0171;
    public static final int fragment_search_internal_search_result_new_listview = 0x7f0a0172;
    public static final int fragment_search_internal_search_result_video_listview = 0x7f0a0173;
    public static final int fragment_search_internal_spinner = 0x7f0a016f;
    public static final int fragment_search_result_gameproject_listview = 0x7f0a0168;
    public static final int fragment_search_result_item = 0x7f0a0167;
    public static final int fragment_search_result_news_listview = 0x7f0a0169;
    public static final int fragment_search_result_video_listview = 0x7f0a016a;
    public static final int fragment_search_word_item_name = 0x7f0a0174;
    public static final int fullscreen = 0x7f0a0040;
    public static final int game_detail_top_title = 0x7f0a017e;
    public static final int game_detail_top_type = 0x7f0a017f;
    public static final int game_detail_top_type2 = 0x7f0a0180;
    public static final int game_detail_top_type3 = 0x7f0a0181;
    /**
     * The gamedetail_guide_footer_video_ fields go left, image1, title1 at 0x7f0a011a to
     * 0x7f0a011c, then right, image2, title2 at 0x7f0a011d to 0x7f0a011f. On each side the left or
     * right field comes first, followed by its image and title.
     */
    public static final int gamedetail_guide_footer_video_image1 = 0x7f0a011b;
    public static final int gamedetail_guide_footer_video_image2 = 0x7f0a011e;
    public static final int gamedetail_guide_footer_video_left = 0x7f0a011a;
    public static final int gamedetail_guide_footer_video_right = 0x7f0a011d;
    public static final int gamedetail_guide_footer_video_title1 = 0x7f0a011c;
    public static final int gamedetail_guide_footer_video_title2 = 0x7f0a011f;
    public static final int gamedetail_guide_header_more_gridView = 0x7f0a0121;
    public static final int gamedetail_guide_header_more_guide = 0x7f0a0123;
    public static final int gamedetail_guide_header_search_ll = 0x7f0a0120;
    public static final int gamedetail_guide_layout_moregame_rl = 0x7f0a0122;
    public static final int gamedetail_top_gameicon = 0x7f0a017d;
    public static final int goto_top_img = 0x7f0a018e;
    public static final int guide_all_head_grid = 0x7f0a0135;
    public static final int guide_all_listview = 0x7f0a012c;
    public static final int guide_all_tag_item_txt = 0x7f0a013b;
    public static final int guide_grid_item_img = 0x7f0a013c;
    public static final int guide_grid_item_txt = 0x7f0a013d;
    public static final int guide_mine_grid_item_img = 0x7f0a0140;
    public static final int guide_mine_head_add = 0x7f0a0145;
    public static final int guide_mine_head_exist = 0x7f0a0146;
    public static final int guide_mine_head_none = 0x7f0a0143;
    public static final int guide_parent_layout = 0x7f0a0127;
    public static final int guide_radio_group_guide = 0x7f0a0129;
    public static final int guide_radio_group_mine = 0x7f0a012a;
    public static final int guide_viewpager = 0x7f0a012b;
    /**
     * his_ly (0x7f0a0204) and his_ly1 (0x7f0a0205) come first. his_word1 to his_word4 take
     * 0x7f0a0206 to 0x7f0a0209, his_ly2 takes 0x7f0a020a, and his_word5 to his_word8 take
     * 0x7f0a020b to 0x7f0a020e; his_no_ly ends the run at 0x7f0a020f.
     */
    public static final int his_ly = 0x7f0a0204;
    public static final int his_ly1 = 0x7f0a0205;
    public static final int his_ly2 = 0x7f0a020a;
    public static final int his_no_ly = 0x7f0a020f;
    /**
     * Because his_ly2 sits inside the run, his_word1 + 4 equals 0x7f0a020a, which is his_ly2
     * rather than his_word5. Code reaching the eight word fields by offset would need to skip that
     * value, while naming each field avoids the issue.
     */
    public static final int his_word1 = 0x7f0a0206;
    public static final int his_word2 = 0x7f0a0207;
    public static final int his_word3 = 0x7f0a0208;
    public static final int his_word4 = 0x7f0a0209;
    public static final int his_word5 = 0x7f0a020b;
    public static final int his_word6 = 0x7f0a020c;
    public static final int his_word7 = 0x7f0a020d;
    public static final int his_word8 = 0x7f0a020e;
    public static final int homeAsUp = 0x7f0a0020;
    /**
     * hotword1 to hotword10 are not consecutive, because the hotword_ly fields break the run. For
     * example, hotword2 is 0x7f0a0212, hotword_ly2 is 0x7f0a0213 and hotword3 is 0x7f0a0214;
     * likewise hotword_ly3 sits at 0x7f0a0217 and hotword_ly4 at 0x7f0a021a.
     */
    public static final int hotword1 = 0x7f0a0211;
    /**
     * hotword10 is written before hotword2 because the text sorts character by character, yet its
     * value 0x7f0a021d is the highest of the ten.
     */
    public static final int hotword10 = 0x7f0a021d;
    public static final int hotword2 = 0x7f0a0212;
    public static final int hotword3 = 0x7f0a0214;
    public static final int hotword4 = 0x7f0a0215;
    public static final int hotword5 = 0x7f0a0216;
    public static final int hotword6 = 0x7f0a0218;
    public static final int hotword7 = 0x7f0a0219;
    public static final int hotword8 = 0x7f0a021b;
    public static final int hotword9 = 0x7f0a021c;
    /**
     * hotword_ly1 at 0x7f0a0210 comes just before hotword1. The ten hotword fields and the four
     * hotword_ly fields therefore fill 0x7f0a0210 to 0x7f0a021d with no gap, directly after
     * his_no_ly.
     */
    public static final int hotword_ly1 = 0x7f0a0210;
    public static final int hotword_ly2 = 0x7f0a0213;
    public static final int hotword_ly3 = 0x7f0a0217;
    public static final int hotword_ly4 = 0x7f0a021a;
    public static final int ifRoom = 0x7f0a002d;
    public static final int image = 0x7f0a004b;
    /**
     * imageviewhhh (0x7f0a0130), textviewhhh (0x7f0a0131) and imageviewjjj (0x7f0a0134) sit in one
     * run with recommend_radio_title and recommend_radio_grid at 0x7f0a0132 and 0x7f0a0133.
     */
    public static final int imageviewhhh = 0x7f0a0130;
    public static final int imageviewjjj = 0x7f0a0134;
    public static final int info = 0x7f0a01d6;
    public static final int ivCommentTabline = 0x7f0a018b;
    public static final int ivGuideTabline = 0x7f0a0188;
    public static final int iv_activity_sina_share_back = 0x7f0a00c5;
    public static final int iv_activity_sina_share_send = 0x7f0a00c6;
    public static final int layout_about = 0x7f0a00b9;
    public static final int layout_accessRecord = 0x7f0a014d;
    public static final int layout_accessRecord_icon = 0x7f0a014e;
    public static final int layout_associated4399 = 0x7f0a00b0;
    public static final int layout_check_new_version = 0x7f0a00b5;
    public static final int layout_comment = 0x7f0a0189;
    public static final int layout_contact = 0x7f0a00bc;
    public static final int layout_feed = 0x7f0a00b3;
    public static final int layout_function_introduced = 0x7f0a00b4;
    public static final int layout_guide = 0x7f0a0186;
    public static final int layout_maybeyoulike_icon = 0x7f0a014f;
    /**
     * layout_myCollection, layout_myGame and layout_accessRecord each sit one below their _icon
     * field: 0x7f0a0149 and 0x7f0a014a, 0x7f0a014b and 0x7f0a014c, 0x7f0a014d and 0x7f0a014e.
     */
    public static final int layout_myCollection = 0x7f0a0149;
    public static final int layout_myCollection_icon = 0x7f0a014a;
    public static final int layout_myGame = 0x7f0a014b;
    public static final int layout_myGame_icon = 0x7f0a014c;
    public static final int layout_usersubscribe = 0x7f0a012f;
    public static final int left = 0x7f0a003e;
    public static final int left_layout = 0x7f0a01b4;
    public static final int left_msg = 0x7f0a01b5;
    public static final int line1 = 0x7f0a01d0;
    public static final int line3 = 0x7f0a01d4;
    public static final int linearLayout1 = 0x7f0a0098;
    public static final int listMode = 0x7f0a001c;
    public static final int list_item = 0x7f0a004d;
    public static final int ll__activity_sina_share_navigate = 0x7f0a00c4;
    /**
     * The four interpolator fields take 0x7f0a0042 to 0x7f0a0045 in name order, right after margin
     * at 0x7f0a0041.
     */
    public static final int m4399spb_interpolator_accelerate = 0x7f0a0042;
    public static final int m4399spb_interpolator_acceleratedecelerate = 0x7f0a0043;
    public static final int m4399spb_interpolator_decelerate = 0x7f0a0044;
    public static final int m4399spb_interpolator_linear = 0x7f0a0045;
    /**
     * activity_main_root_ll (0x7f0a0083) starts a gapless run. It goes through nav_rl, nav_more,
     * nav_search, main_container, main_radio_group and its four options, then main_anime,
     * nav_common_back, nav_common_txt and nav_edit_txt, ending at 0x7f0a0090.
     */
    public static final int main_anime = 0x7f0a008d;
    public static final int main_container = 0x7f0a0087;
    public static final int main_img = 0x7f0a01b8;
    public static final int main_radio_group = 0x7f0a0088;
    /**
     * The four main_radio_group_ options are numbered news 0x7f0a0089, guide 0x7f0a008a, video
     * 0x7f0a008b and mine 0x7f0a008c, directly after main_radio_group at 0x7f0a0088. They are
     * written guide, mine, news, video, so value order and written order differ.
     */
    public static final int main_radio_group_guide = 0x7f0a008a;
    public static final int main_radio_group_mine = 0x7f0a008c;
    public static final int main_radio_group_news = 0x7f0a0089;
    public static final int main_radio_group_video = 0x7f0a008b;
    public static final int main_set_about_ver = 0x7f0a00ba;
    public static final int manualOnly = 0x7f0a0037;
    public static final int margin = 0x7f0a0041;
    public static final int media_actions = 0x7f0a01ce;
    public static final int middle = 0x7f0a0034;
    public static final int mine_collection_listview = 0x7f0a0091;
    public static final int mine_grid = 0x7f0a0150;
    public static final int mine_login_img = 0x7f0a0147;
    public static final int mine_login_name = 0x7f0a0148;
    public static final int msg_list_view = 0x7f0a00bf;
    public static final int multiply = 0x7f0a0026;
    public static final int mute = 0x7f0a01b1;
    public static final int nav_common_back = 0x7f0a008e;
    public static final int nav_common_txt = 0x7f0a008f;
    public static final int nav_edit_txt = 0x7f0a0090;
    public static final int nav_more = 0x7f0a0085;
    public static final int nav_rl = 0x7f0a0084;
    public static final int nav_search = 0x7f0a0086;
    /**
     * navigatebar_rl, back, title and edit run from 0x7f0a01c4 to 0x7f0a01c7. The no_wifi_ fields
     * continue at 0x7f0a01c8 to 0x7f0a01ca, just before action0 at 0x7f0a01cb.
     */
    public static final int navigatebar_back = 0x7f0a01c5;
    public static final int navigatebar_edit = 0x7f0a01c7;
    public static final int navigatebar_rl = 0x7f0a01c4;
    public static final int navigatebar_title = 0x7f0a01c6;
    public static final int never = 0x7f0a002e;
    public static final int new_icon = 0x7f0a018f;
    public static final int new_right_ll = 0x7f0a0190;
    public static final int new_time = 0x7f0a0192;
    public static final int new_title = 0x7f0a0191;
    /**
     * news_group is 0x7f0a0151. choiceness, new, subject, riyou, industry and hardware follow in
     * that order at 0x7f0a0152 to 0x7f0a0157, then news_viewpager and news_listview at 0x7f0a0158
     * and 0x7f0a0159.
     */
    public static final int news_choiceness = 0x7f0a0152;
    public static final int news_group = 0x7f0a0151;
    public static final int news_hardware = 0x7f0a0157;
    public static final int news_industry = 0x7f0a0156;
    public static final int news_listview = 0x7f0a0159;
    public static final int news_new = 0x7f0a0153;
    public static final int news_riyou = 0x7f0a0155;
    public static final int news_subject = 0x7f0a0154;
    public static final int news_viewpager = 0x7f0a0158;
    public static final int no_wifi_disconnected = 0x7f0a01ca;
    public static final int no_wifi_hint_container = 0x7f0a01c8;
    public static final int no_wifi_hint_icon = 0x7f0a01c9;
    public static final int nocontent_rl = 0x7f0a007e;
    public static final int none = 0x7f0a0021;
    public static final int normal = 0x7f0a001d;
    /**
     * Among the nva_menu_ fields each _rl value sits just below its partners: scanning_rl
     * 0x7f0a01b9 and scanning 0x7f0a01ba, set_rl 0x7f0a01bb and set 0x7f0a01bc, login_rl
     * 0x7f0a01bf then login_img and login_state, exit_rl 0x7f0a01c2 and exit 0x7f0a01c3.
     * textviewset and new_img fill 0x7f0a01bd and 0x7f0a01be.
     */
    public static final int nva_menu_exit = 0x7f0a01c3;
    public static final int nva_menu_exit_rl = 0x7f0a01c2;
    public static final int nva_menu_login_img = 0x7f0a01c0;
    public static final int nva_menu_login_rl = 0x7f0a01bf;
    public static final int nva_menu_login_state = 0x7f0a01c1;
    public static final int nva_menu_new_img = 0x7f0a01be;
    public static final int nva_menu_scanning = 0x7f0a01ba;
    public static final int nva_menu_scanning_rl = 0x7f0a01b9;
    public static final int nva_menu_set = 0x7f0a01bc;
    public static final int nva_menu_set_rl = 0x7f0a01bb;
    public static final int pause = 0x7f0a01a9;
    public static final int paused_text = 0x7f0a0203;
    public static final int progress_bar = 0x7f0a0202;
    public static final int progress_text = 0x7f0a0200;
    /**
     * The four pull direction fields are 0x7f0a0038 to 0x7f0a003b, far from the pull_to_refresh_
     * fields at 0x7f0a01eb to 0x7f0a01ef. fl_inner, at 0x7f0a01ea, sits just below the latter.
     */
    public static final int pullDownFromTop = 0x7f0a0038;
    public static final int pullFromEnd = 0x7f0a0039;
    public static final int pullFromStart = 0x7f0a003a;
    public static final int pullUpFromBottom = 0x7f0a003b;
    /**
     * Within pull_to_refresh_ the value order is image, progress, text, time_text, sub_text. So
     * sub_text (0x7f0a01ef) is highest, though name order writes it before text.
     */
    public static final int pull_to_refresh_image = 0x7f0a01eb;
    public static final int pull_to_refresh_progress = 0x7f0a01ec;
    public static final int pull_to_refresh_sub_text = 0x7f0a01ef;
    public static final int pull_to_refresh_text = 0x7f0a01ed;
    public static final int pull_to_refresh_time_text = 0x7f0a01ee;
    public static final int radio = 0x7f0a005d;
    public static final int radio_group = 0x7f0a0128;
    public static final int rbCommentLevel = 0x7f0a00ee;
    /**
     * recommend_grid_item_margin, img, title and total hold 0x7f0a015a to 0x7f0a015d.
     * recommend_banner_img follows at 0x7f0a015e, one below fragment_search_spinner.
     */
    public static final int recommend_banner_img = 0x7f0a015e;
    public static final int recommend_grid_item_img = 0x7f0a015b;
    public static final int recommend_grid_item_margin = 0x7f0a015a;
    public static final int recommend_grid_item_title = 0x7f0a015c;
    public static final int recommend_grid_item_total = 0x7f0a015d;
    public static final int recommend_radio = 0x7f0a012e;
    public static final int recommend_radio_grid = 0x7f0a0133;
    public static final int recommend_radio_title = 0x7f0a0132;
    public static final int relativeLayout = 0x7f0a01a8;
    public static final int replyContent = 0x7f0a018d;
    public static final int right = 0x7f0a003f;
    public static final int right_layout = 0x7f0a01b6;
    public static final int right_msg = 0x7f0a01b7;
    public static final int rotate = 0x7f0a003d;
    public static final int scan_preview = 0x7f0a00ae;
    public static final int scan_viewfinder = 0x7f0a00af;
    public static final int screen = 0x7f0a0027;
    /**
     * search_bar through search_voice_btn, together with edit_query at 0x7f0a0065 and submit_area
     * at 0x7f0a006e, cover 0x7f0a0065 to 0x7f0a0070. They share the search_ prefix with
     * search_input (0x7f0a0160) but form a separate, much lower group.
     */
    public static final int search_badge = 0x7f0a0067;
    public static final int search_bar = 0x7f0a0066;
    public static final int search_button = 0x7f0a0068;
    public static final int search_close_btn = 0x7f0a006d;
    public static final int search_edit_frame = 0x7f0a0069;
    public static final int search_go_btn = 0x7f0a006f;
    public static final int search_hot_view = 0x7f0a0165;
    public static final int search_input = 0x7f0a0160;
    public static final int search_input_img = 0x7f0a0161;
    public static final int search_mag_icon = 0x7f0a006a;
    public static final int search_plate = 0x7f0a006b;
    public static final int search_record_clean = 0x7f0a0163;
    /**
     * The search_result_item_ values go img 0x7f0a01f0, title 0x7f0a01f1, type 0x7f0a01f2,
     * introduction 0x7f0a01f3 and enter 0x7f0a01f4, which does not match the name order written
     * here.
     */
    public static final int search_result_item_enter = 0x7f0a01f4;
    public static final int search_result_item_img = 0x7f0a01f0;
    public static final int search_result_item_introduction = 0x7f0a01f3;
    public static final int search_result_item_title = 0x7f0a01f1;
    public static final int search_result_item_type = 0x7f0a01f2;
    public static final int search_src_text = 0x7f0a006c;
    public static final int search_voice_btn = 0x7f0a0070;
    public static final int select_dialog_listview = 0x7f0a0071;
    public static final int set_baout_web = 0x7f0a00bb;
    public static final int share_QQ_ll = 0x7f0a01f9;
    /**
     * share_container_ll (0x7f0a01f5) is the lowest share field. The six other share_ fields
     * ending in _ll follow through 0x7f0a01fb, and tvCancelShare takes 0x7f0a01fc; the options'
     * value order differs from the name order written here.
     */
    public static final int share_container_ll = 0x7f0a01f5;
    public static final int share_copy_url_ll = 0x7f0a01fb;
    public static final int share_qzone_ll = 0x7f0a01fa;
    public static final int share_sina_wb_ll = 0x7f0a01f8;
    public static final int share_wechat_friend_ll = 0x7f0a01f6;
    public static final int share_wechat_friend_zone_ll = 0x7f0a01f7;
    public static final int shortcut = 0x7f0a005c;
    public static final int showCustom = 0x7f0a0022;
    public static final int showHome = 0x7f0a0023;
    public static final int showTitle = 0x7f0a0024;
    public static final int simpleImage = 0x7f0a01fd;
    public static final int spinner_item_title = 0x7f0a01fe;
    public static final int split = 0x7f0a001a;
    public static final int split_action_bar = 0x7f0a0004;
    /**
     * multiply, screen, src_atop, src_in and src_over are consecutive from 0x7f0a0026 to
     * 0x7f0a002a, just before always at 0x7f0a002b.
     */
    public static final int src_atop = 0x7f0a0028;
    public static final int src_in = 0x7f0a0029;
    public static final int src_over = 0x7f0a002a;
    public static final int status_bar_latest_event_content = 0x7f0a01cd;
    public static final int submit_area = 0x7f0a006e;
    public static final int tabMode = 0x7f0a001e;
    public static final int tabs = 0x7f0a0077;
    public static final int text = 0x7f0a01d5;
    public static final int text2 = 0x7f0a01d3;
    public static final int textview000000 = 0x7f0a007f;
    public static final int textview01 = 0x7f0a0111;
    public static final int textview12121 = 0x7f0a00b6;
    public static final int textviewhhh = 0x7f0a0131;
    public static final int textviewset = 0x7f0a01bd;
    public static final int time = 0x7f0a01d1;
    public static final int topPart = 0x7f0a0078;
    /**
     * tvPromptTitle (0x7f0a01d8), tvPromptContent, tvCancel and tvConfire (0x7f0a01db) run
     * consecutively. The xlistview_footer_ fields start right after, at 0x7f0a01dc.
     */
    public static final int tvCancel = 0x7f0a01da;
    public static final int tvCancelShare = 0x7f0a01fc;
    public static final int tvComment = 0x7f0a018a;
    public static final int tvConfire = 0x7f0a01db;
    public static final int tvContact = 0x7f0a00bd;
    public static final int tvFeedbackProblem = 0x7f0a00c0;
    public static final int tvGuide = 0x7f0a0187;
    public static final int tvPromptContent = 0x7f0a01d9;
    public static final int tvPromptTitle = 0x7f0a01d8;
    public static final int tvUsername = 0x7f0a018c;
    public static final int tvVersionName = 0x7f0a00b7;
    public static final int tv_activity_sina_share_prompt = 0x7f0a00c8;
    public static final int tv_common_input = 0x7f0a0104;
    public static final int up = 0x7f0a0001;
    public static final int useLogo = 0x7f0a0025;
    public static final int videoContainer = 0x7f0a017c;
    /**
     * video_group (0x7f0a0175) leads the video_ run. all, new, total and real follow at 0x7f0a0176
     * to 0x7f0a0179, then video_viewpager, video_listview and videoContainer at 0x7f0a017a to
     * 0x7f0a017c.
     */
    public static final int video_all = 0x7f0a0176;
    public static final int video_group = 0x7f0a0175;
    /**
     * video_icon, video_right_ll, video_title and video_time follow the same order as new_icon,
     * new_right_ll, new_title and new_time (0x7f0a018f to 0x7f0a0192), with video_paly inserted at
     * 0x7f0a0194. video_paly and video_item_img_paly are separate values.
     */
    public static final int video_icon = 0x7f0a0193;
    public static final int video_item_img_paly = 0x7f0a009a;
    public static final int video_listview = 0x7f0a017b;
    public static final int video_new = 0x7f0a0177;
    public static final int video_paly = 0x7f0a0194;
    public static final int video_real = 0x7f0a0179;
    public static final int video_right_ll = 0x7f0a0195;
    public static final int video_time = 0x7f0a0197;
    public static final int video_title = 0x7f0a0196;
    public static final int video_total = 0x7f0a0178;
    public static final int video_viewpager = 0x7f0a017a;
    public static final int volume = 0x7f0a01ad;
    public static final int volumeBar = 0x7f0a01b0;
    public static final int volumeView = 0x7f0a01af;
    /**
     * webview_back_btn, webview_navigation_bar and webview_page are 0x7f0a019e, 0x7f0a019f and
     * 0x7f0a01a0, inside the run that starts at webview_base_page. webview_progressbar at
     * 0x7f0a01a7 closes that run.
     */
    public static final int webview_back_btn = 0x7f0a019e;
    public static final int webview_navigation_bar = 0x7f0a019f;
    public static final int webview_page = 0x7f0a01a0;
    public static final int webview_progressbar = 0x7f0a01a7;
    public static final int withText = 0x7f0a002f;
    /**
     * wrap_content is 0x7f0a001b, among the lowest values, though name order puts it last in the
     * class. A field's position in the text implies nothing about its value.
     */
    public static final int wrap_content = 0x7f0a001b;

}
