/*
 * Int view-id constants that AppRater passes to findViewById. The rating dialog reads prompt,
 * rate_it, remind_me and no_thanks to find its text and three buttons in the dialog_rating layout.
 * Fields with constant initializers are compile-time constants that javac copies into each class
 * that reads them, so changing one means rebuilding its readers. The four rating-dialog fields are
 * blank and set in the static block, so they are not constant expressions: readers load them from
 * this class at run time, and they cannot serve as switch case labels.
 */
package zw.co.mobility.commons;

public final class IdResources {
  public static final int TextView01 = 2131361909;
  public static final int TextView02 = 2131361913;
  public static final int TextView03 = 2131361915;
  public static final int TextView04 = 2131361917;
  public static final int action0 = 2131361935;
  public static final int action_bar = 2131361859;
  public static final int action_bar_activity_content = 2131361795;
  public static final int action_bar_container = 2131361858;
  public static final int action_bar_root = 2131361854;
  public static final int action_bar_spinner = 2131361794;
  public static final int action_bar_subtitle = 2131361831;
  public static final int action_bar_title = 2131361830;
  public static final int action_context_bar = 2131361860;
  public static final int action_divider = 2131361939;
  public static final int action_menu_divider = 2131361797;
  public static final int action_menu_presenter = 2131361798;
  public static final int action_mode_bar = 2131361856;
  public static final int action_mode_bar_stub = 2131361855;
  public static final int action_mode_close_button = 2131361832;
  public static final int activity_chooser_view_content = 2131361833;
  public static final int alertTitle = 2131361843;
  public static final int always = 2131361818;
  public static final int beginning = 2131361825;
  public static final int button1 = 2131361919;
  public static final int buttonPanel = 2131361849;
  public static final int cancel_action = 2131361936;
  public static final int checkbox = 2131361851;
  public static final int chronometer = 2131361942;
  public static final int collapseActionView = 2131361819;
  public static final int contentPanel = 2131361844;
  public static final int custom = 2131361848;
  public static final int customPanel = 2131361847;
  public static final int decor_content_parent = 2131361857;
  public static final int default_activity_button = 2131361836;
  public static final int dialog = 2131361823;
  public static final int disableHome = 2131361806;
  public static final int dropdown = 2131361824;
  public static final int dummy_button = 2131361876;
  public static final int edit_query = 2131361861;
  public static final int email = 2131361912;
  public static final int end = 2131361826;
  public static final int end_padder = 2131361946;
  public static final int expand_activities_button = 2131361834;
  public static final int expanded_menu = 2131361850;
  public static final int fullscreen_content = 2131361874;
  public static final int fullscreen_content_controls = 2131361875;
  public static final int home = 2131361792;
  public static final int homeAsUp = 2131361807;
  public static final int icon = 2131361838;
  public static final int ifRoom = 2131361820;
  public static final int image = 2131361835;
  public static final int info = 2131361945;
  public static final int line1 = 2131361940;
  public static final int line3 = 2131361944;
  public static final int listMode = 2131361803;
  public static final int list_item = 2131361837;
  public static final int media_actions = 2131361938;
  public static final int message = 2131361918;
  public static final int middle = 2131361827;
  public static final int multiply = 2131361813;
  public static final int name = 2131361910;
  public static final int never = 2131361821;
  /**
   * Id of the button that AppRater wires to NoThanksClickListener with the editor and the dialog.
   * A blank static final must be assigned exactly once in the static block, or the class won't
   * compile.
   */
  public static final int no_thanks;
  public static final int none = 2131361808;
  public static final int normal = 2131361804;
  public static final int parentPanel = 2131361840;
  public static final int phone = 2131361914;
  public static final int progress_circular = 2131361799;
  public static final int progress_horizontal = 2131361800;
  /**
   * Id of the TextView whose text AppRater replaces with a rating request that names the app.
   */
  public static final int prompt;
  public static final int radio = 2131361853;
  /**
   * Id of the button that AppRater relabels with the app name and wires to RateItClickListener.
   */
  public static final int rate_it;
  /**
   * Id of the button that AppRater wires to RemindMeClickListener, which gets only the dialog.
   */
  public static final int remind_me;
  public static final int screen = 2131361814;
  public static final int scrollView = 2131361845;
  public static final int search_badge = 2131361863;
  public static final int search_bar = 2131361862;
  public static final int search_button = 2131361864;
  public static final int search_close_btn = 2131361869;
  public static final int search_edit_frame = 2131361865;
  public static final int search_go_btn = 2131361871;
  public static final int search_mag_icon = 2131361866;
  public static final int search_plate = 2131361867;
  public static final int search_src_text = 2131361868;
  public static final int search_voice_btn = 2131361872;
  public static final int select_dialog_listview = 2131361873;
  public static final int shortcut = 2131361852;
  public static final int showCustom = 2131361809;
  public static final int showHome = 2131361810;
  public static final int showTitle = 2131361811;
  public static final int split_action_bar = 2131361796;
  public static final int src_atop = 2131361815;
  public static final int src_in = 2131361816;
  public static final int src_over = 2131361817;
  public static final int status_bar_latest_event_content = 2131361937;
  public static final int submit_area = 2131361870;
  public static final int tabMode = 2131361805;
  public static final int text = 2131361882;
  public static final int text2 = 2131361943;
  public static final int textSpacerNoButtons = 2131361846;
  public static final int textView1 = 2131361911;
  public static final int time = 2131361941;
  public static final int title = 2131361839;
  public static final int title_template = 2131361842;
  public static final int topPanel = 2131361841;
  public static final int type = 2131361916;
  public static final int up = 2131361793;
  public static final int useLogo = 2131361812;
  public static final int withText = 2131361822;
  public static final int wrap_content = 2131361802;

  static {
    // Runs once during class initialization, before code outside the class can read these four
    // fields. Each value must match the id on the corresponding view in the dialog_rating layout;
    // otherwise findViewById returns null and AppRater fails when it uses the view.
    no_thanks = 2131361923;
    prompt = 2131361920;
    rate_it = 2131361921;
    remind_me = 2131361922;
  }

}
