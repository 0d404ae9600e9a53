/*
 * Builds Android data binding objects for the app's layouts. Given an inflated root view and its
 * R.layout id, it returns the matching ViewDataBinding subclass; given a root-view tag string, it
 * returns the R.layout id. A forward lookup takes two steps: INTERNAL_LAYOUT_ID_LOOKUP turns the
 * resource id into a private constant from 1 to 93, then a switch on that constant checks the
 * view's tag against one expected "layout/<name>_0" string before calling the binding's
 * constructor. The HashMap in InnerLayoutIdLookup serves the reverse lookup for getLayoutId. Both
 * tables are filled once in static initializers and only read after that.
 */
package life.ongo.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import app.ongo.client.databinding.DialogBottomCommunityBindingImpl;
import app.ongo.client.databinding.DialogBottomReportBinding;
import app.ongo.client.databinding.CommunityDialogBindingImpl;
import app.ongo.client.databinding.ConfirmationBinding;
import app.ongo.client.databinding.DialogMeasurementBindingImpl;
import app.ongo.client.databinding.DialogPermissionLocationBinding;
import app.ongo.client.databinding.DialogReviewBinding;
import app.ongo.client.databinding.AccountSetupExperienceBindingImpl;
import app.ongo.client.databinding.AccountSetupGoalBindingImpl;
import app.ongo.client.databinding.ChangePasswordBindingImpl;
import app.ongo.client.databinding.CommunityBinding;
import app.ongo.client.databinding.CommunityEntityDetailBindingImpl;
import app.ongo.client.databinding.CommunitySearchBindingImpl;
import app.ongo.client.databinding.ProgressListBindingImpl;
import app.ongo.client.databinding.CommunityShareBindingImpl;
import app.ongo.client.databinding.HomeBinding;
import app.ongo.client.databinding.LibraryBindingImpl;
import app.ongo.client.databinding.LibraryProgramOverviewBinding;
import app.ongo.client.databinding.LibrarySessionOverviewBindingImpl;
import app.ongo.client.databinding.MediaInfoPreviewBinding;
import app.ongo.client.databinding.OnboardingCreateAccountBindingImpl;
import app.ongo.client.databinding.OnboardingForgotBindingImpl;
import app.ongo.client.databinding.OnboardingLandingBindingImpl;
import app.ongo.client.databinding.OnboardingLoginBinding;
import app.ongo.client.databinding.PaymentsFragmentBindingImpl;
import app.ongo.client.databinding.ProfileBindingImpl;
import app.ongo.client.databinding.RunSummaryBindingImpl;
import app.ongo.client.databinding.RunTrackerBindingImpl;
import app.ongo.client.databinding.RunTrackerChooseModeBinding;
import app.ongo.client.databinding.RunTrackerTreadmillBindingImpl;
import app.ongo.client.databinding.RunTreadmillInputBinding;
import app.ongo.client.databinding.SessionInfoCardBindingImpl;
import app.ongo.client.databinding.SessionAudioElementBinding;
import app.ongo.client.databinding.SessionChecklistElementBindingImpl;
import app.ongo.client.databinding.SessionCompleteBindingImpl;
import app.ongo.client.databinding.SessionCountdownBindingImpl;
import app.ongo.client.databinding.SessionCounterBinding;
import app.ongo.client.databinding.SessionLinkElementBindingImpl;
import app.ongo.client.databinding.SessionMultipleChoiceBindingImpl;
import app.ongo.client.databinding.SessionPagerBindingImpl;
import app.ongo.client.databinding.SessionPreviewBindingImpl;
import app.ongo.client.databinding.ScrollTextBindingImpl;
import app.ongo.client.databinding.SessionRunTrackerBindingImpl;
import app.ongo.client.databinding.SessionStopwatchElementBinding;
import app.ongo.client.databinding.SessionStrengthElementBinding;
import app.ongo.client.databinding.SessionSummaryBinding;
import app.ongo.client.databinding.SessionSummaryMeasurementsBindingImpl;
import app.ongo.client.databinding.SessionSummaryNotesBindingImpl2;
import app.ongo.client.databinding.SessionSummaryProgressMediaBindingImpl;
import app.ongo.client.databinding.SessionTextChecklistBinding;
import app.ongo.client.databinding.SessionYesNoElementBindingImpl;
import app.ongo.client.databinding.SystemMaintenanceBindingImpl;
import app.ongo.client.databinding.PaymentPlanBindingImpl;
import app.ongo.client.databinding.ActivityDateBindingImpl;
import app.ongo.client.databinding.ActivityHistoryBindingImpl;
import app.ongo.client.databinding.CatalogCardBindingImpl;
import app.ongo.client.databinding.CatalogTagBinding;
import app.ongo.client.databinding.CatalogTagBinding2;
import app.ongo.client.databinding.CatalogTagSelectorBinding;
import app.ongo.client.databinding.CatalogToolbarBindingImpl;
import app.ongo.client.databinding.CommunityPostBindingImpl;
import app.ongo.client.databinding.CommunityQuestionBindingImpl;
import app.ongo.client.databinding.CommunityResponseBinding;
import app.ongo.client.databinding.CommunitySearchResultBindingImpl;
import app.ongo.client.databinding.CommunityShareBindingImpl2;
import app.ongo.client.databinding.HomeCardBindingImpl;
import app.ongo.client.databinding.NotificationItemBinding;
import app.ongo.client.databinding.HomeProgramCarouselBindingImpl;
import app.ongo.client.databinding.HomeProgramCarouselSessionBinding;
import app.ongo.client.databinding.CommunityHeaderBindingImpl;
import app.ongo.client.databinding.ViewOptionBinding;
import app.ongo.client.databinding.PaymentPlanBinding2;
import app.ongo.client.databinding.ProfileTimelineDateBindingImpl;
import app.ongo.client.databinding.ProfileGoalBindingImpl;
import app.ongo.client.databinding.ProfileHeaderBindingImpl;
import app.ongo.client.databinding.ProfileCompleteBinding;
import app.ongo.client.databinding.ProfileWorkoutBindingImpl;
import app.ongo.client.databinding.ProfilePostBindingImpl;
import app.ongo.client.databinding.SessionDownloadBindingImpl;
import app.ongo.client.databinding.SessionPreviewDescriptionBinding;
import app.ongo.client.databinding.SessionPreviewExpectationItemBindingImpl;
import app.ongo.client.databinding.SessionPreviewExpectationsBinding;
import app.ongo.client.databinding.SessionPreviewListBindingImpl;
import app.ongo.client.databinding.SessionPreviewPlanElementBinding;
import app.ongo.client.databinding.SessionPreviewPreloadBinding;
import app.ongo.client.databinding.SessionPreviewSetHeaderBindingImpl;
import app.ongo.client.databinding.SessionSummaryHeaderBindingImpl;
import app.ongo.client.databinding.SessionSummaryMeasurementItemBindingImpl;
import app.ongo.client.databinding.SessionSummaryMeasurementsBinding;
import app.ongo.client.databinding.SessionSummaryMediaBindingImpl;
import app.ongo.client.databinding.SessionCompleteMediaItemBindingImpl;
import app.ongo.client.databinding.SessionSummaryNotesBindingImpl;
import app.ongo.client.databinding.UpsellCardBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for the app's layouts. Adding a layout takes
 * four matching edits: a new constant, a put in the first static block, a case in the single-view
 * getDataBinder, and an sKeys entry. If any one is left out, getDataBinder returns null or
 * getLayoutId returns 0 for that layout, and nothing fails at build time. Unknown layouts give
 * null or 0 rather than an exception, so a caller that holds several mappers, such as the one
 * listed by collectDependencies, can move on to the next.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants number the layouts 1 through 93, in the same order the static block registers
   * them. Zero is kept free because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads that 0 as "not one of ours". Values must stay unique and positive. A
   * duplicate would not compile, because the switch would have two equal case labels. A value of 0
   * or below would be stopped by the > 0 test, so its case could never run.
   */
  private static final int LAYOUT_DIALOGBOTTOMCOMMUNITYOPTION = 1;

  private static final int LAYOUT_DIALOGBOTTOMCOMMUNITYREPORT = 2;

  private static final int LAYOUT_DIALOGCOMMUNITYEDIT = 3;

  private static final int LAYOUT_DIALOGCOMMUNITYINFOTIP = 4;

  private static final int LAYOUT_DIALOGMEASUREMENTINPUT = 5;

  private static final int LAYOUT_DIALOGPERMISSIONLOCATION = 6;

  private static final int LAYOUT_DIALOGREVIEW = 7;

  /**
   * The numbering follows the alphabetical order of the layout names and nothing else. Only the
   * static block and the switch read these values, and both refer to them by name, so renumbering
   * is harmless as long as the values stay unique and positive.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTSETUPEXP = 8;

  private static final int LAYOUT_FRAGMENTACCOUNTSETUPGOAL = 9;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 11;

  private static final int LAYOUT_FRAGMENTCOMMUNITYENTITYDETAIL = 12;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCH = 13;

  /**
   * fragment_community_selector gets its own constant, yet its case builds
   * ProgressListBindingImpl. The binding class for a layout has to be read from its case, not
   * inferred from the constant's name.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITYSELECTOR = 14;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSHARE = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTLIBRARY = 17;

  private static final int LAYOUT_FRAGMENTLIBRARYPROGRAMOVERVIEW = 18;

  private static final int LAYOUT_FRAGMENTLIBRARYSESSIONOVERVIEW = 19;

  private static final int LAYOUT_FRAGMENTMEDIAINFOPREVIEW = 20;

  private static final int LAYOUT_FRAGMENTONBOARDINGCREATEACCOUNT = 21;

  private static final int LAYOUT_FRAGMENTONBOARDINGFORGOTPASSWORD = 22;

  private static final int LAYOUT_FRAGMENTONBOARDINGLANDING = 23;

  private static final int LAYOUT_FRAGMENTONBOARDINGLOGIN = 24;

  private static final int LAYOUT_FRAGMENTPAYMENT = 25;

  private static final int LAYOUT_FRAGMENTPROFILE = 26;

  private static final int LAYOUT_FRAGMENTRUNSUMMARY = 27;

  private static final int LAYOUT_FRAGMENTRUNTRACKER = 28;

  private static final int LAYOUT_FRAGMENTRUNTRACKERCHOOSEMODE = 29;

  private static final int LAYOUT_FRAGMENTRUNTRACKERTREADMILL = 30;

  private static final int LAYOUT_FRAGMENTRUNTREADMILLINPUT = 31;

  /**
   * Constant 32 belongs to fragment_session_activity_info, whose case returns
   * SessionInfoCardBindingImpl. Here too, the class name does not echo the layout name.
   */
  private static final int LAYOUT_FRAGMENTSESSIONACTIVITYINFO = 32;

  private static final int LAYOUT_FRAGMENTSESSIONAUDIOELEMENT = 33;

  private static final int LAYOUT_FRAGMENTSESSIONCHECKLISTELEMENT = 34;

  private static final int LAYOUT_FRAGMENTSESSIONCOMPLETE = 35;

  private static final int LAYOUT_FRAGMENTSESSIONCOUNTDOWNELEMENT = 36;

  private static final int LAYOUT_FRAGMENTSESSIONCOUNTERELEMENT = 37;

  private static final int LAYOUT_FRAGMENTSESSIONLINKELEMENT = 38;

  private static final int LAYOUT_FRAGMENTSESSIONMULTIPLECHOICEELEMENT = 39;

  private static final int LAYOUT_FRAGMENTSESSIONPAGER = 40;

  /**
   * The V2 is part of the layout name, so the tag this constant leads to is
   * "layout/fragment_session_preview_v2_0": the _v2 followed by the usual _0.
   */
  private static final int LAYOUT_FRAGMENTSESSIONPREVIEWV2 = 41;

  /**
   * Constant 42 is the quote-element layout, which is bound by ScrollTextBindingImpl rather than
   * by a class carrying "quote" in its name.
   */
  private static final int LAYOUT_FRAGMENTSESSIONQUOTEELEMENT = 42;

  private static final int LAYOUT_FRAGMENTSESSIONRUNTRACKERELEMENT = 43;

  private static final int LAYOUT_FRAGMENTSESSIONSTOPWATCHELEMENT = 44;

  private static final int LAYOUT_FRAGMENTSESSIONSTRENGTHELEMENT = 45;

  private static final int LAYOUT_FRAGMENTSESSIONSUMMARY = 46;

  private static final int LAYOUT_FRAGMENTSESSIONSUMMARYMEASUREMENTS = 47;

  private static final int LAYOUT_FRAGMENTSESSIONSUMMARYNOTES = 48;

  private static final int LAYOUT_FRAGMENTSESSIONSUMMARYPROGRESSMEDIA = 49;

  private static final int LAYOUT_FRAGMENTSESSIONTEXTCHECKLISTELEMENT = 50;

  private static final int LAYOUT_FRAGMENTSESSIONYESNOELEMENT = 51;

  private static final int LAYOUT_FRAGMENTSYSTEMMAINTENANCE = 52;

  /**
   * item_payment_plan (53) and view_payment_plan (72) are separate layouts with separate
   * constants. Their cases build PaymentPlanBindingImpl and PaymentPlanBinding2, so a mix-up
   * between these two classes still compiles.
   */
  private static final int LAYOUT_ITEMPAYMENTPLAN = 53;

  private static final int LAYOUT_VIEWACTIVITYDATE = 54;

  private static final int LAYOUT_VIEWACTIVITYLOG = 55;

  private static final int LAYOUT_VIEWCATALOGCARD = 56;

  /**
   * view_catalog_tag (57) and view_catalog_tag_collection (58) are bound by CatalogTagBinding and
   * CatalogTagBinding2. The trailing 2 is the only difference between the class names, so check
   * which case builds which when editing.
   */
  private static final int LAYOUT_VIEWCATALOGTAG = 57;

  private static final int LAYOUT_VIEWCATALOGTAGCOLLECTION = 58;

  private static final int LAYOUT_VIEWCATALOGTAGSELECTOR = 59;

  private static final int LAYOUT_VIEWCATALOGTOOLBAR = 60;

  private static final int LAYOUT_VIEWCOMMUNITYPOST = 61;

  private static final int LAYOUT_VIEWCOMMUNITYQUESTION = 62;

  private static final int LAYOUT_VIEWCOMMUNITYRESPONSE = 63;

  private static final int LAYOUT_VIEWCOMMUNITYSEARCHRESULT = 64;

  private static final int LAYOUT_VIEWCOMMUNITYSHARE = 65;

  private static final int LAYOUT_VIEWHOMECARD = 66;

  private static final int LAYOUT_VIEWHOMENOTIFICATION = 67;

  private static final int LAYOUT_VIEWHOMEPROGRAMCAROUSEL = 68;

  private static final int LAYOUT_VIEWHOMEPROGRAMCAROUSELSESSION = 69;

  /**
   * view_my_community is bound by CommunityHeaderBindingImpl. Searching the switch by binding name
   * will not find it under "my community".
   */
  private static final int LAYOUT_VIEWMYCOMMUNITY = 70;

  private static final int LAYOUT_VIEWOPTIONCOMMUNITY = 71;

  private static final int LAYOUT_VIEWPAYMENTPLAN = 72;

  private static final int LAYOUT_VIEWPROFILEDATE = 73;

  private static final int LAYOUT_VIEWPROFILEGOAL = 74;

  private static final int LAYOUT_VIEWPROFILEHEADER = 75;

  private static final int LAYOUT_VIEWPROFILETIMELINECOMPLETE = 76;

  private static final int LAYOUT_VIEWPROFILETIMELINEDATAWORKOUTRUN = 77;

  private static final int LAYOUT_VIEWPROFILETIMELINEPOST = 78;

  private static final int LAYOUT_VIEWSESSIONDOWNLOAD = 79;

  private static final int LAYOUT_VIEWSESSIONPREVIEWDESCRIPTION = 80;

  private static final int LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONITEM = 81;

  private static final int LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONS = 82;

  private static final int LAYOUT_VIEWSESSIONPREVIEWLIST = 83;

  private static final int LAYOUT_VIEWSESSIONPREVIEWPLANELEMENT = 84;

  /**
   * view_session_preview_plan_header maps to SessionPreviewPreloadBinding, not a class named after
   * a plan header. Go by its case when tracing this layout.
   */
  private static final int LAYOUT_VIEWSESSIONPREVIEWPLANHEADER = 85;

  private static final int LAYOUT_VIEWSESSIONPREVIEWSETHEADER = 86;

  private static final int LAYOUT_VIEWSESSIONSUMMARYHEADERCARD = 87;

  private static final int LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTITEM = 88;

  private static final int LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTS = 89;

  private static final int LAYOUT_VIEWSESSIONSUMMARYMEDIA = 90;

  private static final int LAYOUT_VIEWSESSIONSUMMARYMEDIAITEM = 91;

  private static final int LAYOUT_VIEWSESSIONSUMMARYNOTES = 92;

  /**
   * The highest constant, 93, equals both the entry count and the initial capacity given to the
   * two lookup tables. A new layout would take 94, and both capacities would then be one short,
   * which costs only a resize.
   */
  private static final int LAYOUT_VIEWUPSELLCARD = 93;

  /**
   * Keyed by R.layout resource id and valued by the constants above. SparseIntArray stores plain
   * ints without boxing, keeps its keys sorted and finds them by binary search. The initial
   * capacity of 93 equals the number of puts in the static block, so the backing arrays do not
   * need to grow while it runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);

  static {
    // Runs once, when the class is initialised, which is before any getDataBinder call can read
    // the table. R.layout fields need not be compile-time constants, and a switch case label must
    // be one. That is why each resource id is first mapped to a private constant that the switch
    // can use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_community_option, LAYOUT_DIALOGBOTTOMCOMMUNITYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_community_report, LAYOUT_DIALOGBOTTOMCOMMUNITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_edit, LAYOUT_DIALOGCOMMUNITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_community_info_tip, LAYOUT_DIALOGCOMMUNITYINFOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_measurement_input, LAYOUT_DIALOGMEASUREMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_location, LAYOUT_DIALOGPERMISSIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review, LAYOUT_DIALOGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setup_exp, LAYOUT_FRAGMENTACCOUNTSETUPEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setup_goal, LAYOUT_FRAGMENTACCOUNTSETUPGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_entity_detail, LAYOUT_FRAGMENTCOMMUNITYENTITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search, LAYOUT_FRAGMENTCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_selector, LAYOUT_FRAGMENTCOMMUNITYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_share, LAYOUT_FRAGMENTCOMMUNITYSHARE);
    // Worked example of the whole forward path. getDataBinder(component, view,
    // R.layout.fragment_home) reads 16 from this entry and lands in case LAYOUT_FRAGMENTHOME. It
    // then returns new HomeBinding(component, view) only when the root's tag is exactly
    // "layout/fragment_home_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_program_overview, LAYOUT_FRAGMENTLIBRARYPROGRAMOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library_session_overview, LAYOUT_FRAGMENTLIBRARYSESSIONOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_info_preview, LAYOUT_FRAGMENTMEDIAINFOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_create_account, LAYOUT_FRAGMENTONBOARDINGCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_forgot_password, LAYOUT_FRAGMENTONBOARDINGFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_landing, LAYOUT_FRAGMENTONBOARDINGLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_login, LAYOUT_FRAGMENTONBOARDINGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_summary, LAYOUT_FRAGMENTRUNSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_tracker, LAYOUT_FRAGMENTRUNTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_tracker_choose_mode, LAYOUT_FRAGMENTRUNTRACKERCHOOSEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_tracker_treadmill, LAYOUT_FRAGMENTRUNTRACKERTREADMILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_treadmill_input, LAYOUT_FRAGMENTRUNTREADMILLINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_activity_info, LAYOUT_FRAGMENTSESSIONACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_audio_element, LAYOUT_FRAGMENTSESSIONAUDIOELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_checklist_element, LAYOUT_FRAGMENTSESSIONCHECKLISTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_complete, LAYOUT_FRAGMENTSESSIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_countdown_element, LAYOUT_FRAGMENTSESSIONCOUNTDOWNELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_counter_element, LAYOUT_FRAGMENTSESSIONCOUNTERELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_link_element, LAYOUT_FRAGMENTSESSIONLINKELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_multiple_choice_element, LAYOUT_FRAGMENTSESSIONMULTIPLECHOICEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_pager, LAYOUT_FRAGMENTSESSIONPAGER);
    // The key is R.layout.fragment_session_preview_v2 and the value is 41. The tag for the same
    // layout is checked in case LAYOUT_FRAGMENTSESSIONPREVIEWV2, so the resource name, the
    // constant and the tag literal must all agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_preview_v2, LAYOUT_FRAGMENTSESSIONPREVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_quote_element, LAYOUT_FRAGMENTSESSIONQUOTEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_run_tracker_element, LAYOUT_FRAGMENTSESSIONRUNTRACKERELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_stopwatch_element, LAYOUT_FRAGMENTSESSIONSTOPWATCHELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_strength_element, LAYOUT_FRAGMENTSESSIONSTRENGTHELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_summary, LAYOUT_FRAGMENTSESSIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_summary_measurements, LAYOUT_FRAGMENTSESSIONSUMMARYMEASUREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_summary_notes, LAYOUT_FRAGMENTSESSIONSUMMARYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_summary_progress_media, LAYOUT_FRAGMENTSESSIONSUMMARYPROGRESSMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_text_checklist_element, LAYOUT_FRAGMENTSESSIONTEXTCHECKLISTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_yesno_element, LAYOUT_FRAGMENTSESSIONYESNOELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_maintenance, LAYOUT_FRAGMENTSYSTEMMAINTENANCE);
    // This entry and the view_payment_plan put further down key different resource ids, so both
    // survive. A put with a key that is already present would replace the earlier value and hide
    // one layout from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_plan, LAYOUT_ITEMPAYMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_date, LAYOUT_VIEWACTIVITYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_log, LAYOUT_VIEWACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_catalog_card, LAYOUT_VIEWCATALOGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_catalog_tag, LAYOUT_VIEWCATALOGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_catalog_tag_collection, LAYOUT_VIEWCATALOGTAGCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_catalog_tag_selector, LAYOUT_VIEWCATALOGTAGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_catalog_toolbar, LAYOUT_VIEWCATALOGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_post, LAYOUT_VIEWCOMMUNITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_question, LAYOUT_VIEWCOMMUNITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_response, LAYOUT_VIEWCOMMUNITYRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_search_result, LAYOUT_VIEWCOMMUNITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_community_share, LAYOUT_VIEWCOMMUNITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_card, LAYOUT_VIEWHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_notification, LAYOUT_VIEWHOMENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_program_carousel, LAYOUT_VIEWHOMEPROGRAMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_program_carousel_session, LAYOUT_VIEWHOMEPROGRAMCAROUSELSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_community, LAYOUT_VIEWMYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_option_community, LAYOUT_VIEWOPTIONCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_plan, LAYOUT_VIEWPAYMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_date, LAYOUT_VIEWPROFILEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_goal, LAYOUT_VIEWPROFILEGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_header, LAYOUT_VIEWPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_timeline_complete, LAYOUT_VIEWPROFILETIMELINECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_timeline_data_workout_run, LAYOUT_VIEWPROFILETIMELINEDATAWORKOUTRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_timeline_post, LAYOUT_VIEWPROFILETIMELINEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_download, LAYOUT_VIEWSESSIONDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_description, LAYOUT_VIEWSESSIONPREVIEWDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_expectation_item, LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_expectations, LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_list, LAYOUT_VIEWSESSIONPREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_plan_element, LAYOUT_VIEWSESSIONPREVIEWPLANELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_plan_header, LAYOUT_VIEWSESSIONPREVIEWPLANHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_preview_set_header, LAYOUT_VIEWSESSIONPREVIEWSETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_header_card, LAYOUT_VIEWSESSIONSUMMARYHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_measurement_item, LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_measurements, LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_media, LAYOUT_VIEWSESSIONSUMMARYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_media_item, LAYOUT_VIEWSESSIONSUMMARYMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_summary_notes, LAYOUT_VIEWSESSIONSUMMARYNOTES);
    // The last of 93 puts. A layout whose case exists but whose put is missing here still gets 0
    // from the lookup, so getDataBinder returns null for it before the switch is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upsell_card, LAYOUT_VIEWUPSELLCARD);
  }

  /**
   * Single-root lookup. It resolves the local constant, requires a non-null tag, then lets the
   * switch compare that tag with the one string expected for the layout. A match returns a new
   * binding. A mismatched tag throws IllegalArgumentException and a missing tag throws
   * RuntimeException. Any layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP returns null. Only the
   * exact tag string is accepted, so a root tagged for another resource folder or index is
   * rejected, not bound.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0 from SparseIntArray.get, so an id not registered in the static block,
    // such as one from a library's layout, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test sends unknown ids straight to the final return null without reading the view.
    // Untagged views from layouts this class doesn't know therefore never cause an exception here.
    if(localizedLayoutId > 0) {
      // The tag is read once, then used both for the comparison and for the error message in
      // whichever case runs.
      final Object tag = view.getTag();
      // Checked before the switch so that a known layout with no tag fails with its own message.
      // Without this check the case would still reject it, since a string literal's equals(null)
      // is false, but as an IllegalArgumentException reading "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, build a binding from component and view on
      // a match, otherwise throw with the received tag in the message. Calling equals on the
      // literal rather than on the tag also copes with a tag that is not a String; equals just
      // returns false and the case throws.
      switch(localizedLayoutId) {
        // For dialog_bottom_community_option the constant is 1. Only a root whose tag is exactly
        // "layout/dialog_bottom_community_option_0" produces DialogBottomCommunityBindingImpl. A
        // tag naming any other layout throws here instead of being tried against another case.
        case  LAYOUT_DIALOGBOTTOMCOMMUNITYOPTION: {
          if ("layout/dialog_bottom_community_option_0".equals(tag)) {
            return new DialogBottomCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_community_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMCOMMUNITYREPORT: {
          if ("layout/dialog_bottom_community_report_0".equals(tag)) {
            return new DialogBottomReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_community_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMUNITYEDIT: {
          if ("layout/dialog_community_edit_0".equals(tag)) {
            return new CommunityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_community_edit is invalid. Received: " + tag);
        }
        // dialog_community_info_tip returns ConfirmationBinding. When locating the binding for a
        // layout, go by the case rather than by matching class names.
        case  LAYOUT_DIALOGCOMMUNITYINFOTIP: {
          if ("layout/dialog_community_info_tip_0".equals(tag)) {
            return new ConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_community_info_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEASUREMENTINPUT: {
          if ("layout/dialog_measurement_input_0".equals(tag)) {
            return new DialogMeasurementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_measurement_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONLOCATION: {
          if ("layout/dialog_permission_location_0".equals(tag)) {
            return new DialogPermissionLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIEW: {
          if ("layout/dialog_review_0".equals(tag)) {
            return new DialogReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETUPEXP: {
          if ("layout/fragment_account_setup_exp_0".equals(tag)) {
            return new AccountSetupExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setup_exp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETUPGOAL: {
          if ("layout/fragment_account_setup_goal_0".equals(tag)) {
            return new AccountSetupGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setup_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        // Worked failure case. If the root's tag were "layout/fragment_community_1", the equals
        // test fails and the exception message ends with that tag. That makes a mismatched tag
        // easy to spot in a crash log.
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new CommunityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYENTITYDETAIL: {
          if ("layout/fragment_community_entity_detail_0".equals(tag)) {
            return new CommunityEntityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_entity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYSEARCH: {
          if ("layout/fragment_community_search_0".equals(tag)) {
            return new CommunitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_search is invalid. Received: " + tag);
        }
        // fragment_community_selector builds ProgressListBindingImpl. Renaming that class needs
        // only the import and this line changed, because nothing else in the mapper refers to it.
        case  LAYOUT_FRAGMENTCOMMUNITYSELECTOR: {
          if ("layout/fragment_community_selector_0".equals(tag)) {
            return new ProgressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_selector is invalid. Received: " + tag);
        }
        // fragment_community_share builds CommunityShareBindingImpl, while view_community_share
        // further down builds CommunityShareBindingImpl2. The two imports differ only by the
        // trailing 2.
        case  LAYOUT_FRAGMENTCOMMUNITYSHARE: {
          if ("layout/fragment_community_share_0".equals(tag)) {
            return new CommunityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_share is invalid. Received: " + tag);
        }
        // The worked fragment_home example from the static block ends here. The constant 16 brings
        // control to this case, and the exact tag match makes it return HomeBinding.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new LibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYPROGRAMOVERVIEW: {
          if ("layout/fragment_library_program_overview_0".equals(tag)) {
            return new LibraryProgramOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_program_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYSESSIONOVERVIEW: {
          if ("layout/fragment_library_session_overview_0".equals(tag)) {
            return new LibrarySessionOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_session_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAINFOPREVIEW: {
          if ("layout/fragment_media_info_preview_0".equals(tag)) {
            return new MediaInfoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_info_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGCREATEACCOUNT: {
          if ("layout/fragment_onboarding_create_account_0".equals(tag)) {
            return new OnboardingCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGFORGOTPASSWORD: {
          if ("layout/fragment_onboarding_forgot_password_0".equals(tag)) {
            return new OnboardingForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGLANDING: {
          if ("layout/fragment_onboarding_landing_0".equals(tag)) {
            return new OnboardingLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGLOGIN: {
          if ("layout/fragment_onboarding_login_0".equals(tag)) {
            return new OnboardingLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new PaymentsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNSUMMARY: {
          if ("layout/fragment_run_summary_0".equals(tag)) {
            return new RunSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNTRACKER: {
          if ("layout/fragment_run_tracker_0".equals(tag)) {
            return new RunTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNTRACKERCHOOSEMODE: {
          if ("layout/fragment_run_tracker_choose_mode_0".equals(tag)) {
            return new RunTrackerChooseModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_tracker_choose_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNTRACKERTREADMILL: {
          if ("layout/fragment_run_tracker_treadmill_0".equals(tag)) {
            return new RunTrackerTreadmillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_tracker_treadmill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNTREADMILLINPUT: {
          if ("layout/fragment_run_treadmill_input_0".equals(tag)) {
            return new RunTreadmillInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_treadmill_input is invalid. Received: " + tag);
        }
        // fragment_session_activity_info returns SessionInfoCardBindingImpl. It is one of several
        // cases where the binding name and the layout name share only part of their words.
        case  LAYOUT_FRAGMENTSESSIONACTIVITYINFO: {
          if ("layout/fragment_session_activity_info_0".equals(tag)) {
            return new SessionInfoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONAUDIOELEMENT: {
          if ("layout/fragment_session_audio_element_0".equals(tag)) {
            return new SessionAudioElementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_audio_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONCHECKLISTELEMENT: {
          if ("layout/fragment_session_checklist_element_0".equals(tag)) {
            return new SessionChecklistElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_checklist_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONCOMPLETE: {
          if ("layout/fragment_session_complete_0".equals(tag)) {
            return new SessionCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONCOUNTDOWNELEMENT: {
          if ("layout/fragment_session_countdown_element_0".equals(tag)) {
            return new SessionCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_countdown_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONCOUNTERELEMENT: {
          if ("layout/fragment_session_counter_element_0".equals(tag)) {
            return new SessionCounterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_counter_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONLINKELEMENT: {
          if ("layout/fragment_session_link_element_0".equals(tag)) {
            return new SessionLinkElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_link_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONMULTIPLECHOICEELEMENT: {
          if ("layout/fragment_session_multiple_choice_element_0".equals(tag)) {
            return new SessionMultipleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_multiple_choice_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONPAGER: {
          if ("layout/fragment_session_pager_0".equals(tag)) {
            return new SessionPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_pager is invalid. Received: " + tag);
        }
        // The expected tag keeps both suffixes, _v2 then _0. Dropping either one from the literal
        // would make every inflation of this layout throw.
        case  LAYOUT_FRAGMENTSESSIONPREVIEWV2: {
          if ("layout/fragment_session_preview_v2_0".equals(tag)) {
            return new SessionPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_preview_v2 is invalid. Received: " + tag);
        }
        // The quote-element layout is bound by ScrollTextBindingImpl; its tag literal still names
        // fragment_session_quote_element.
        case  LAYOUT_FRAGMENTSESSIONQUOTEELEMENT: {
          if ("layout/fragment_session_quote_element_0".equals(tag)) {
            return new ScrollTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_quote_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONRUNTRACKERELEMENT: {
          if ("layout/fragment_session_run_tracker_element_0".equals(tag)) {
            return new SessionRunTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_run_tracker_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONSTOPWATCHELEMENT: {
          if ("layout/fragment_session_stopwatch_element_0".equals(tag)) {
            return new SessionStopwatchElementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_stopwatch_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONSTRENGTHELEMENT: {
          if ("layout/fragment_session_strength_element_0".equals(tag)) {
            return new SessionStrengthElementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_strength_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONSUMMARY: {
          if ("layout/fragment_session_summary_0".equals(tag)) {
            return new SessionSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_summary is invalid. Received: " + tag);
        }
        // The fragment-level measurements layout uses SessionSummaryMeasurementsBindingImpl. The
        // view-level view_session_summary_measurements uses SessionSummaryMeasurementsBinding. The
        // names differ only by the Impl suffix.
        case  LAYOUT_FRAGMENTSESSIONSUMMARYMEASUREMENTS: {
          if ("layout/fragment_session_summary_measurements_0".equals(tag)) {
            return new SessionSummaryMeasurementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_summary_measurements is invalid. Received: " + tag);
        }
        // fragment_session_summary_notes builds SessionSummaryNotesBindingImpl2, while
        // view_session_summary_notes builds SessionSummaryNotesBindingImpl. The 2 belongs to the
        // fragment layout, not the view one.
        case  LAYOUT_FRAGMENTSESSIONSUMMARYNOTES: {
          if ("layout/fragment_session_summary_notes_0".equals(tag)) {
            return new SessionSummaryNotesBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_summary_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONSUMMARYPROGRESSMEDIA: {
          if ("layout/fragment_session_summary_progress_media_0".equals(tag)) {
            return new SessionSummaryProgressMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_summary_progress_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONTEXTCHECKLISTELEMENT: {
          if ("layout/fragment_session_text_checklist_element_0".equals(tag)) {
            return new SessionTextChecklistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_text_checklist_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONYESNOELEMENT: {
          if ("layout/fragment_session_yesno_element_0".equals(tag)) {
            return new SessionYesNoElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_yesno_element is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMMAINTENANCE: {
          if ("layout/fragment_system_maintenance_0".equals(tag)) {
            return new SystemMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_maintenance is invalid. Received: " + tag);
        }
        // item_payment_plan pairs with PaymentPlanBindingImpl. Its sibling view_payment_plan,
        // constant 72, pairs with PaymentPlanBinding2.
        case  LAYOUT_ITEMPAYMENTPLAN: {
          if ("layout/item_payment_plan_0".equals(tag)) {
            return new PaymentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVITYDATE: {
          if ("layout/view_activity_date_0".equals(tag)) {
            return new ActivityDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_activity_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVITYLOG: {
          if ("layout/view_activity_log_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_activity_log is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATALOGCARD: {
          if ("layout/view_catalog_card_0".equals(tag)) {
            return new CatalogCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_catalog_card is invalid. Received: " + tag);
        }
        // view_catalog_tag builds CatalogTagBinding. The next case, view_catalog_tag_collection,
        // builds CatalogTagBinding2, so these two adjacent cases are the easiest to swap by
        // mistake.
        case  LAYOUT_VIEWCATALOGTAG: {
          if ("layout/view_catalog_tag_0".equals(tag)) {
            return new CatalogTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_catalog_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATALOGTAGCOLLECTION: {
          if ("layout/view_catalog_tag_collection_0".equals(tag)) {
            return new CatalogTagBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_catalog_tag_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATALOGTAGSELECTOR: {
          if ("layout/view_catalog_tag_selector_0".equals(tag)) {
            return new CatalogTagSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_catalog_tag_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATALOGTOOLBAR: {
          if ("layout/view_catalog_toolbar_0".equals(tag)) {
            return new CatalogToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_catalog_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMUNITYPOST: {
          if ("layout/view_community_post_0".equals(tag)) {
            return new CommunityPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_community_post is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMUNITYQUESTION: {
          if ("layout/view_community_question_0".equals(tag)) {
            return new CommunityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_community_question is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMUNITYRESPONSE: {
          if ("layout/view_community_response_0".equals(tag)) {
            return new CommunityResponseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_community_response is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMUNITYSEARCHRESULT: {
          if ("layout/view_community_search_result_0".equals(tag)) {
            return new CommunitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_community_search_result is invalid. Received: " + tag);
        }
        // The counterpart of case LAYOUT_FRAGMENTCOMMUNITYSHARE. This view-level layout takes the
        // class with the trailing 2.
        case  LAYOUT_VIEWCOMMUNITYSHARE: {
          if ("layout/view_community_share_0".equals(tag)) {
            return new CommunityShareBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_community_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMECARD: {
          if ("layout/view_home_card_0".equals(tag)) {
            return new HomeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMENOTIFICATION: {
          if ("layout/view_home_notification_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEPROGRAMCAROUSEL: {
          if ("layout/view_home_program_carousel_0".equals(tag)) {
            return new HomeProgramCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_program_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEPROGRAMCAROUSELSESSION: {
          if ("layout/view_home_program_carousel_session_0".equals(tag)) {
            return new HomeProgramCarouselSessionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_program_carousel_session is invalid. Received: " + tag);
        }
        // view_my_community is bound by CommunityHeaderBindingImpl; the tag literal is the place
        // to search by layout name.
        case  LAYOUT_VIEWMYCOMMUNITY: {
          if ("layout/view_my_community_0".equals(tag)) {
            return new CommunityHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_community is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPTIONCOMMUNITY: {
          if ("layout/view_option_community_0".equals(tag)) {
            return new ViewOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_option_community is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTPLAN: {
          if ("layout/view_payment_plan_0".equals(tag)) {
            return new PaymentPlanBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_payment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROFILEDATE: {
          if ("layout/view_profile_date_0".equals(tag)) {
            return new ProfileTimelineDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROFILEGOAL: {
          if ("layout/view_profile_goal_0".equals(tag)) {
            return new ProfileGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROFILEHEADER: {
          if ("layout/view_profile_header_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_header is invalid. Received: " + tag);
        }
        // view_profile_timeline_complete builds ProfileCompleteBinding, and the neighbouring
        // timeline cases build ProfileWorkoutBindingImpl and ProfilePostBindingImpl.
        case  LAYOUT_VIEWPROFILETIMELINECOMPLETE: {
          if ("layout/view_profile_timeline_complete_0".equals(tag)) {
            return new ProfileCompleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_timeline_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROFILETIMELINEDATAWORKOUTRUN: {
          if ("layout/view_profile_timeline_data_workout_run_0".equals(tag)) {
            return new ProfileWorkoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_timeline_data_workout_run is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROFILETIMELINEPOST: {
          if ("layout/view_profile_timeline_post_0".equals(tag)) {
            return new ProfilePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile_timeline_post is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONDOWNLOAD: {
          if ("layout/view_session_download_0".equals(tag)) {
            return new SessionDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_download is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONPREVIEWDESCRIPTION: {
          if ("layout/view_session_preview_description_0".equals(tag)) {
            return new SessionPreviewDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_preview_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONITEM: {
          if ("layout/view_session_preview_expectation_item_0".equals(tag)) {
            return new SessionPreviewExpectationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_preview_expectation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONPREVIEWEXPECTATIONS: {
          if ("layout/view_session_preview_expectations_0".equals(tag)) {
            return new SessionPreviewExpectationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_preview_expectations is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONPREVIEWLIST: {
          if ("layout/view_session_preview_list_0".equals(tag)) {
            return new SessionPreviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_preview_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONPREVIEWPLANELEMENT: {
          if ("layout/view_session_preview_plan_element_0".equals(tag)) {
            return new SessionPreviewPlanElementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_preview_plan_element is invalid. Received: " + tag);
        }
        // The plan-header layout returns SessionPreviewPreloadBinding, while the set-header layout
        // two cases later returns SessionPreviewSetHeaderBindingImpl.
        case  LAYOUT_VIEWSESSIONPREVIEWPLANHEADER: {
          if ("layout/view_session_preview_plan_header_0".equals(tag)) {
            return new SessionPreviewPreloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_preview_plan_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONPREVIEWSETHEADER: {
          if ("layout/view_session_preview_set_header_0".equals(tag)) {
            return new SessionPreviewSetHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_preview_set_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONSUMMARYHEADERCARD: {
          if ("layout/view_session_summary_header_card_0".equals(tag)) {
            return new SessionSummaryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_summary_header_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTITEM: {
          if ("layout/view_session_summary_measurement_item_0".equals(tag)) {
            return new SessionSummaryMeasurementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_summary_measurement_item is invalid. Received: " + tag);
        }
        // The view-level measurements layout builds SessionSummaryMeasurementsBinding, the class
        // without Impl. The fragment-level one earlier in the switch builds the Impl class.
        case  LAYOUT_VIEWSESSIONSUMMARYMEASUREMENTS: {
          if ("layout/view_session_summary_measurements_0".equals(tag)) {
            return new SessionSummaryMeasurementsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_summary_measurements is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSESSIONSUMMARYMEDIA: {
          if ("layout/view_session_summary_media_0".equals(tag)) {
            return new SessionSummaryMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_summary_media is invalid. Received: " + tag);
        }
        // view_session_summary_media_item builds SessionCompleteMediaItemBindingImpl; its binding
        // class name uses "Complete" where the layout says "summary".
        case  LAYOUT_VIEWSESSIONSUMMARYMEDIAITEM: {
          if ("layout/view_session_summary_media_item_0".equals(tag)) {
            return new SessionCompleteMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_summary_media_item is invalid. Received: " + tag);
        }
        // The view-level notes layout takes SessionSummaryNotesBindingImpl; the Impl2 variant
        // belongs to fragment_session_summary_notes.
        case  LAYOUT_VIEWSESSIONSUMMARYNOTES: {
          if ("layout/view_session_summary_notes_0".equals(tag)) {
            return new SessionSummaryNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_session_summary_notes is invalid. Received: " + tag);
        }
        // Last case, constant 93. Like every case before it, it ends in a throw, so no case can
        // fall through to the code after the switch.
        case  LAYOUT_VIEWUPSELLCARD: {
          if ("layout/view_upsell_card_0".equals(tag)) {
            return new UpsellCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_upsell_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown. Every known id either returns or throws inside its
    // case, so a null result always means "not registered here", never "registered but failed".
    return null;
  }

  /**
   * Returns the one other mapper that sits alongside this one: the mapper of the androidx data
   * binding base adapters module. The list capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The View[] overload of DataBinderMapper takes the root views of a layout that has more than
   * one root. A null or empty array gives null before any lookup. For a known layout id, the first
   * view must carry a tag or a RuntimeException is thrown. Every path that gets past those checks
   * returns null, so none of the 93 layouts gets a binding from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray lookup as the single-view overload, with 0 again meaning the id is
    // not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the remaining entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag such as "layout/fragment_home_0" back to its R.layout id, for
   * DataBindingUtil.bind on a view inflated without data binding. An unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, but none is stored, so sKeys.get(null) would also yield null and
    // thus 0. The early return only skips the lookup and, with it, the loading of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // This read is the first use of InnerLayoutIdLookup, which runs its static block. The map is
    // therefore built on the first call with a non-null tag, not when DataBinderMapperImpl itself
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit check. A tag
    // such as "layout/fragment_home_1", which differs from a key by a single character, gets 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variable ids are compiled into the bindings as plain numbers, so only the "_all" id 0 has a
   * name here; any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The test is exact equality, so negative ids give null as well.
    return localId == 0 ? "_all" : null;
  }

  /**
   * A holder class: Java initialises a nested class on its first active use, so the string map
   * costs nothing until getLayoutId needs it. Its keys are the same tag strings the switch
   * expects, and its values are R.layout ids. It is the reverse of the path that
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch take together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 93 rounds up to a table of 128 buckets. At the default load factor of
     * 0.75 the resize threshold is 96, so the 93 puts complete without rehashing. Only the static
     * block below writes to the map.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(93);

    static {
      // Keys must match the switch's tag literals character for character. A key spelled
      // differently still compiles, but getLayoutId then returns 0 for that layout's real tag.
      sKeys.put("layout/dialog_bottom_community_option_0", R.layout.dialog_bottom_community_option);
      sKeys.put("layout/dialog_bottom_community_report_0", R.layout.dialog_bottom_community_report);
      sKeys.put("layout/dialog_community_edit_0", R.layout.dialog_community_edit);
      sKeys.put("layout/dialog_community_info_tip_0", R.layout.dialog_community_info_tip);
      sKeys.put("layout/dialog_measurement_input_0", R.layout.dialog_measurement_input);
      sKeys.put("layout/dialog_permission_location_0", R.layout.dialog_permission_location);
      sKeys.put("layout/dialog_review_0", R.layout.dialog_review);
      sKeys.put("layout/fragment_account_setup_exp_0", R.layout.fragment_account_setup_exp);
      sKeys.put("layout/fragment_account_setup_goal_0", R.layout.fragment_account_setup_goal);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_community_entity_detail_0", R.layout.fragment_community_entity_detail);
      sKeys.put("layout/fragment_community_search_0", R.layout.fragment_community_search);
      sKeys.put("layout/fragment_community_selector_0", R.layout.fragment_community_selector);
      sKeys.put("layout/fragment_community_share_0", R.layout.fragment_community_share);
      // Reverse of the fragment_home example: getLayoutId("layout/fragment_home_0") finds this
      // entry and returns R.layout.fragment_home. That same id sent to getDataBinder resolves to
      // constant 16.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_library_program_overview_0", R.layout.fragment_library_program_overview);
      sKeys.put("layout/fragment_library_session_overview_0", R.layout.fragment_library_session_overview);
      sKeys.put("layout/fragment_media_info_preview_0", R.layout.fragment_media_info_preview);
      sKeys.put("layout/fragment_onboarding_create_account_0", R.layout.fragment_onboarding_create_account);
      sKeys.put("layout/fragment_onboarding_forgot_password_0", R.layout.fragment_onboarding_forgot_password);
      sKeys.put("layout/fragment_onboarding_landing_0", R.layout.fragment_onboarding_landing);
      sKeys.put("layout/fragment_onboarding_login_0", R.layout.fragment_onboarding_login);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_run_summary_0", R.layout.fragment_run_summary);
      sKeys.put("layout/fragment_run_tracker_0", R.layout.fragment_run_tracker);
      sKeys.put("layout/fragment_run_tracker_choose_mode_0", R.layout.fragment_run_tracker_choose_mode);
      sKeys.put("layout/fragment_run_tracker_treadmill_0", R.layout.fragment_run_tracker_treadmill);
      sKeys.put("layout/fragment_run_treadmill_input_0", R.layout.fragment_run_treadmill_input);
      sKeys.put("layout/fragment_session_activity_info_0", R.layout.fragment_session_activity_info);
      sKeys.put("layout/fragment_session_audio_element_0", R.layout.fragment_session_audio_element);
      sKeys.put("layout/fragment_session_checklist_element_0", R.layout.fragment_session_checklist_element);
      sKeys.put("layout/fragment_session_complete_0", R.layout.fragment_session_complete);
      sKeys.put("layout/fragment_session_countdown_element_0", R.layout.fragment_session_countdown_element);
      sKeys.put("layout/fragment_session_counter_element_0", R.layout.fragment_session_counter_element);
      sKeys.put("layout/fragment_session_link_element_0", R.layout.fragment_session_link_element);
      sKeys.put("layout/fragment_session_multiple_choice_element_0", R.layout.fragment_session_multiple_choice_element);
      sKeys.put("layout/fragment_session_pager_0", R.layout.fragment_session_pager);
      // The key keeps the _v2 that is part of the layout name, matching the literal in case
      // LAYOUT_FRAGMENTSESSIONPREVIEWV2.
      sKeys.put("layout/fragment_session_preview_v2_0", R.layout.fragment_session_preview_v2);
      sKeys.put("layout/fragment_session_quote_element_0", R.layout.fragment_session_quote_element);
      sKeys.put("layout/fragment_session_run_tracker_element_0", R.layout.fragment_session_run_tracker_element);
      sKeys.put("layout/fragment_session_stopwatch_element_0", R.layout.fragment_session_stopwatch_element);
      sKeys.put("layout/fragment_session_strength_element_0", R.layout.fragment_session_strength_element);
      sKeys.put("layout/fragment_session_summary_0", R.layout.fragment_session_summary);
      sKeys.put("layout/fragment_session_summary_measurements_0", R.layout.fragment_session_summary_measurements);
      sKeys.put("layout/fragment_session_summary_notes_0", R.layout.fragment_session_summary_notes);
      sKeys.put("layout/fragment_session_summary_progress_media_0", R.layout.fragment_session_summary_progress_media);
      sKeys.put("layout/fragment_session_text_checklist_element_0", R.layout.fragment_session_text_checklist_element);
      sKeys.put("layout/fragment_session_yesno_element_0", R.layout.fragment_session_yesno_element);
      sKeys.put("layout/fragment_system_maintenance_0", R.layout.fragment_system_maintenance);
      sKeys.put("layout/item_payment_plan_0", R.layout.item_payment_plan);
      sKeys.put("layout/view_activity_date_0", R.layout.view_activity_date);
      sKeys.put("layout/view_activity_log_0", R.layout.view_activity_log);
      sKeys.put("layout/view_catalog_card_0", R.layout.view_catalog_card);
      sKeys.put("layout/view_catalog_tag_0", R.layout.view_catalog_tag);
      sKeys.put("layout/view_catalog_tag_collection_0", R.layout.view_catalog_tag_collection);
      sKeys.put("layout/view_catalog_tag_selector_0", R.layout.view_catalog_tag_selector);
      sKeys.put("layout/view_catalog_toolbar_0", R.layout.view_catalog_toolbar);
      sKeys.put("layout/view_community_post_0", R.layout.view_community_post);
      sKeys.put("layout/view_community_question_0", R.layout.view_community_question);
      sKeys.put("layout/view_community_response_0", R.layout.view_community_response);
      sKeys.put("layout/view_community_search_result_0", R.layout.view_community_search_result);
      sKeys.put("layout/view_community_share_0", R.layout.view_community_share);
      sKeys.put("layout/view_home_card_0", R.layout.view_home_card);
      sKeys.put("layout/view_home_notification_0", R.layout.view_home_notification);
      sKeys.put("layout/view_home_program_carousel_0", R.layout.view_home_program_carousel);
      sKeys.put("layout/view_home_program_carousel_session_0", R.layout.view_home_program_carousel_session);
      sKeys.put("layout/view_my_community_0", R.layout.view_my_community);
      sKeys.put("layout/view_option_community_0", R.layout.view_option_community);
      sKeys.put("layout/view_payment_plan_0", R.layout.view_payment_plan);
      sKeys.put("layout/view_profile_date_0", R.layout.view_profile_date);
      sKeys.put("layout/view_profile_goal_0", R.layout.view_profile_goal);
      sKeys.put("layout/view_profile_header_0", R.layout.view_profile_header);
      sKeys.put("layout/view_profile_timeline_complete_0", R.layout.view_profile_timeline_complete);
      sKeys.put("layout/view_profile_timeline_data_workout_run_0", R.layout.view_profile_timeline_data_workout_run);
      sKeys.put("layout/view_profile_timeline_post_0", R.layout.view_profile_timeline_post);
      sKeys.put("layout/view_session_download_0", R.layout.view_session_download);
      sKeys.put("layout/view_session_preview_description_0", R.layout.view_session_preview_description);
      sKeys.put("layout/view_session_preview_expectation_item_0", R.layout.view_session_preview_expectation_item);
      sKeys.put("layout/view_session_preview_expectations_0", R.layout.view_session_preview_expectations);
      sKeys.put("layout/view_session_preview_list_0", R.layout.view_session_preview_list);
      sKeys.put("layout/view_session_preview_plan_element_0", R.layout.view_session_preview_plan_element);
      sKeys.put("layout/view_session_preview_plan_header_0", R.layout.view_session_preview_plan_header);
      sKeys.put("layout/view_session_preview_set_header_0", R.layout.view_session_preview_set_header);
      sKeys.put("layout/view_session_summary_header_card_0", R.layout.view_session_summary_header_card);
      sKeys.put("layout/view_session_summary_measurement_item_0", R.layout.view_session_summary_measurement_item);
      sKeys.put("layout/view_session_summary_measurements_0", R.layout.view_session_summary_measurements);
      sKeys.put("layout/view_session_summary_media_0", R.layout.view_session_summary_media);
      sKeys.put("layout/view_session_summary_media_item_0", R.layout.view_session_summary_media_item);
      sKeys.put("layout/view_session_summary_notes_0", R.layout.view_session_summary_notes);
      // The 93rd entry, matching the 93 constants. A second put with an existing key would
      // overwrite the first, so the later value would win.
      sKeys.put("layout/view_upsell_card_0", R.layout.view_upsell_card);
    }
  }
}
