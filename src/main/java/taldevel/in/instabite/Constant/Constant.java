/*
 * Holds the app's shared settings, message texts, key strings, web service names and in-memory
 * data, all as static members of one class. Every list, set and map is created empty when the
 * class is first initialized and then lives as a single shared object for the rest of the process.
 * Nothing in this class fills, clears or checks these collections; any code that reads them sees
 * whatever other code last put there. Fields without final can be reassigned from anywhere, so
 * their current value can differ from the value written here.
 */
package taldevel.in.instabite.Constant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * All members are static and no constructor is declared, so Java supplies a public no-argument
 * one. Creating an instance adds no state of its own.
 */
public class Constant {


    /**
     * These flags are final compile-time constants, so Java copies their values into each class
     * that reads them. Changing one means recompiling those classes too, or they keep the old
     * value.
     */
    public static final boolean DEBUGGING_MODE=false;
    public static final boolean ENABLE_ANIMATIONS=false;
    /**
     * These message texts are not final, so any class can replace them at run time. Everything
     * that reads them afterwards gets the new text.
     */
    public static String ERR_INTERNET_CONNECTION_NOT_FOUND = "No Internet Connection";
    public static String ERR_INTERNET_CONNECTION_NOT_FOUND_MSG = "Click YES to open settings or Click NO to go back";
    public static String ERR_LOCATION_OFF_MSG = "Location is off in your device";
    /**
     * Like most key strings in this class, MESSAGE holds its own field name as its value.
     */
    public static String MESSAGE ="MESSAGE";
    public static final String GOOGLE_PROJ_ID="YOUR_GOOGLE_PROJECT_ID";
    /**
     * MSG_KEY is final, so its one-letter value is copied into every class that reads it.
     */
    public static final String MSG_KEY = "m";
    /**
     * The three EMPLOYEE keys hold their own names as values. Renaming the field without changing
     * the text leaves the key unchanged.
     */
    public static String EMPLOYEE_ID ="EMPLOYEE_ID";
    public static String EMPLOYEE_NAME ="EMPLOYEE_NAME";
    public static String EMPLOYEE_MOBILE_NUMBER ="EMPLOYEE_MOBILE_NUMBER";
    public static String ERR_INTERNET_CONNECTION_SMAILL_MSG = "Please Check your internet connection.";
    public static String NO_INTERNET_MSG = "No Internet Connection.Please try again.";
    /**
     * Unlike its neighbours, PREFS_NAME holds a value that is not its own field name.
     */
    public static String PREFS_NAME ="MyPrefsFile" ;
    public static String NOTIFICATIONCOUNT ="NOTIFICATIONCOUNT" ;
    /**
     * The value here also differs from the field name, so searching the code for the stored text
     * will not find the field's name.
     */
    public static String SHARED_PREFERENCE_SignupRegistrationID ="signupTimegcmId" ;
    public static String ORDER_ID_FORCANCELLATION ="ORDER_ID_FORCANCELLATION" ;
    /**
     * Final int constant, copied into every class that reads it just as the final flags above are.
     */
    public static final int ROWS_IMAGE_GALLERY_SIZE=100;

    /**
     * These arrays are declared but never assigned here, so each stays null until other code
     * assigns it. Reading an element or the length before then throws NullPointerException.
     */
    public static String RESNAME[],RESADDRESS[],HOME_options[],HOME_optionID[],HOME_total[];
    public static String NOTIFICATION_ADDED_ON[],citylist[];
    /**
     * Each name in this declaration is a separate String array reference that also starts as null.
     */
    public static String categories[],code[],description[],end_date[],featured[],lmd_id[],offer[],offer_text[],offer_value[],
            smartLink[],start_date[],status[],store[],title[],type[],url[];
    /**
     * ArrayList is not synchronized. If these lists are touched from more than one thread, that
     * code must coordinate access itself.
     */
    public static ArrayList<String> USERNAME=new ArrayList<String>();
    public static ArrayList<String> RELATED_USER_ID=new ArrayList<String>();
    public static ArrayList<String> RELATED_USERNAME=new ArrayList<String>();
    public static ArrayList<String> RELATED_USERIMAGE=new ArrayList<String>();
    public static ArrayList<String> KEY=new ArrayList<String>();
    public static ArrayList<String> POST_TYPE=new ArrayList<String>();
    public static ArrayList<String> WALL_TEXT=new ArrayList<String>();
    public static ArrayList<String> LOCATION=new ArrayList<String>();
    public static ArrayList<String> PLONGITUDE=new ArrayList<String>();
    public static ArrayList<String> PLATITUDE=new ArrayList<String>();
    public static ArrayList<String> EAT_HERE=new ArrayList<String>();
    public static ArrayList<String> COST=new ArrayList<String>();
    public static ArrayList<String> RATING=new ArrayList<String>();
    public static ArrayList<String> IMAGE=new ArrayList<String>();
    public static ArrayList<String> POST_WIDTH=new ArrayList<String>();
    public static ArrayList<String> POST_HEIGHT=new ArrayList<String>();
    public static ArrayList<String> VIDEO_URL=new ArrayList<String>();
    public static ArrayList<String> ADDED_ON=new ArrayList<String>();
    /**
     * LIKE_COUNT holds Integer values, while POST_like_count further down holds String. Moving
     * counts between them needs an explicit conversion.
     */
    public static ArrayList<Integer> LIKE_COUNT=new ArrayList<Integer>();
    public static ArrayList<String> LIKE_COMMENT=new ArrayList<String>();
    public static ArrayList<String> LIKE_STATUS=new ArrayList<String>();
    /**
     * These lower-case lists are separate objects from POST_WIDTH and POST_HEIGHT above. Adding to
     * one pair leaves the other unchanged.
     */
    public static ArrayList<String> post_width_trending=new ArrayList<String>();
    public static ArrayList<String> post_height_trending=new ArrayList<String>();
    /**
     * TTotal and TOTAL are two distinct lists, as are OPTION_ID and OPTIONS. Each needs its own
     * add and clear.
     */
    public static ArrayList<String> TTotal=new ArrayList<String>();
    public static ArrayList<String> POLL_ID=new ArrayList<String>();
    public static ArrayList<String> QUESTION=new ArrayList<String>();
    public static ArrayList<String> OPTION_ID=new ArrayList<String>();
    public static ArrayList<String> OPTIONS=new ArrayList<String>();
    public static ArrayList<String> TOTAL=new ArrayList<String>();
    /**
     * This group of thirteen MAIN_ lists carries one value per event field. No code here keeps
     * their sizes equal, so index alignment across them relies on callers adding to each list in
     * step.
     */
    public static ArrayList<String> MAIN_eventID=new ArrayList<String>();
    public static ArrayList<String> MAIN_event=new ArrayList<String>();
    public static ArrayList<String> MAIN_event_image=new ArrayList<String>();
    public static ArrayList<String> MAIN_description=new ArrayList<String>();
    public static ArrayList<String> MAIN_start_on=new ArrayList<String>();
    public static ArrayList<String> MAIN_et=new ArrayList<String>();
    public static ArrayList<String> MAIN_day=new ArrayList<String>();
    public static ArrayList<String> MAIN_end_on=new ArrayList<String>();
    public static ArrayList<String> MAIN_location=new ArrayList<String>();
    public static ArrayList<String> MAIN_no_of_interested=new ArrayList<String>();
    public static ArrayList<String> MAIN_no_of_going=new ArrayList<String>();
    public static ArrayList<String> MAIN_interested_status=new ArrayList<String>();
    public static ArrayList<String> MAIN_going_status=new ArrayList<String>();


    /**
     * These four keys hold their own names as values. They are plain Strings and are unrelated to
     * the MAIN_ and HOME_MY_SUGG_ lists with similar names.
     */
    public static String NO_OF_INTERESTED ="NO_OF_INTERESTED" ;
    public static String NO_OF_GOING ="NO_OF_GOING" ;
    public static String INTERESTED_STATUS ="INTERESTED_STATUS" ;
    public static String GOING_STATUS ="GOING_STATUS" ;
    /**
     * These thirteen HOME_MY_SUGG_ lists mirror the thirteen MAIN_ event lists name for name, but
     * they are separate objects. Filling or clearing one group has no effect on the other.
     */
    public static ArrayList<String> HOME_MY_SUGG_eventID=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_event=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_event_image=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_description=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_start_on=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_et=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_day=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_end_on=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_location=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_no_of_interested=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_no_of_going=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_interested_status=new ArrayList<String>();
    public static ArrayList<String> HOME_MY_SUGG_going_status=new ArrayList<String>();


    /** The fields every post of a feed reply carries; a feed checks them before it adds a post. */
    public static final String[] POST_FIELDS = {"related_userID", "related_username", "related_userimage",
            "key", "post_type", "wall_text", "location", "latitude", "longitude", "eat_here", "cost",
            "rating", "image", "video_url", "added_on", "like_count", "like_comment", "like_status",
            "poll"};
    /**
     * There are twenty-one POST_ lists, with no list for poll, while POST_FIELDS above has no
     * entry for sharedID, shared_name or eventID. Each list here stores String values, including
     * like counts.
     */
    public static ArrayList<String> POST_related_userID=new ArrayList<String>();
    public static ArrayList<String> POST_related_username=new ArrayList<String>();
    public static ArrayList<String> POST_related_userimage=new ArrayList<String>();
    public static ArrayList<String> POST_key=new ArrayList<String>();
    public static ArrayList<String> POST_post_type=new ArrayList<String>();
    public static ArrayList<String> POST_wall_text=new ArrayList<String>();
    public static ArrayList<String> POST_location=new ArrayList<String>();
    public static ArrayList<String> POST_latitude=new ArrayList<String>();
    public static ArrayList<String> POST_longitude=new ArrayList<String>();
    public static ArrayList<String> POST_eat_here=new ArrayList<String>();
    public static ArrayList<String> POST_cost=new ArrayList<String>();
    public static ArrayList<String> POST_rating=new ArrayList<String>();
    public static ArrayList<String> POST_image=new ArrayList<String>();
    public static ArrayList<String> POST_video_url=new ArrayList<String>();
    public static ArrayList<String> POST_added_on=new ArrayList<String>();
    public static ArrayList<String> POST_like_count=new ArrayList<String>();
    public static ArrayList<String> POST_like_comment=new ArrayList<String>();
    public static ArrayList<String> POST_like_status=new ArrayList<String>();
    public static ArrayList<String> POST_sharedID=new ArrayList<String>();
    public static ArrayList<String> POST_shared_name=new ArrayList<String>();
    public static ArrayList<String> POST_eventID=new ArrayList<String>();
    /**
     * This width and height pair is separate from both POST_WIDTH and POST_HEIGHT and the trending
     * pair.
     */
    public static ArrayList<String> post_height_home=new ArrayList<String>();
    public static ArrayList<String> post_width_home=new ArrayList<String>();


    /**
     * LinkedHashSet ignores an add of a key it already holds and keeps first-insertion order. A
     * key added twice appears once, in the position of its first add.
     */
    public static LinkedHashSet<String> POST_save_key=new LinkedHashSet<String>();
    /**
     * Twenty-two String-to-String maps cover the nineteen POST_FIELDS names plus sharedID,
     * shared_name and eventID. LinkedHashMap keeps insertion order. Putting an existing key again
     * replaces its value but leaves its position unchanged, so a refreshed entry keeps its
     * original place in iteration.
     */
    public static LinkedHashMap<String,String> POST_related_userID_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_related_username_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_related_userimage_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_key_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_post_type_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_wall_text_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_location_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_latitude_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_longitude_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_eat_here_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_cost_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_rating_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_image_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_video_url_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_added_on_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_like_count_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_like_comment_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_like_status_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_sharedID_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_shared_name_MAP=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POST_eventID_MAP=new LinkedHashMap<String,String>();
    /**
     * POST_poll_MAP is the only map in this run with no matching POST_ list.
     */
    public static LinkedHashMap<String,String> POST_poll_MAP=new LinkedHashMap<String,String>()
            ;
    /**
     * Twelve COMMENTS_ lists hold one String per comment field. As with the other groups, equal
     * lengths depend on callers adding to every list in step.
     */
    public static ArrayList<String> COMMENTS_actionID=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_userID=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_name=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_img=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_comment=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_comment_type=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_reply_like=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_reply_comment=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_reply=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_comment_on=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_like_comment_status=new ArrayList<String>();
    public static ArrayList<String> COMMENTS_count_like=new ArrayList<String>();

    /**
     * The six REPLY_COMMENTS_ lists reuse the first six COMMENTS_ field names but are separate
     * objects. Clearing the comment lists leaves these untouched.
     */
    public static ArrayList<String> REPLY_COMMENTS_actionID=new ArrayList<String>();
    public static ArrayList<String> REPLY_COMMENTS_userID=new ArrayList<String>();
    public static ArrayList<String> REPLY_COMMENTS_name=new ArrayList<String>();
    public static ArrayList<String> REPLY_COMMENTS_img=new ArrayList<String>();
    public static ArrayList<String> REPLY_COMMENTS_comment=new ArrayList<String>();
    public static ArrayList<String> REPLY_COMMENTS_comment_type=new ArrayList<String>();


    /**
     * REPLYYY, mapPOST_poll and mapPOST_event are insertion-ordered maps distinct from
     * POST_poll_MAP and POST_eventID_MAP. A value put into one is not seen through the other.
     */
    public static LinkedHashMap<String,String> REPLYYY=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> mapPOST_poll=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> mapPOST_event=new LinkedHashMap<String,String>();

    /**
     * Key strings whose values equal their names; they are not the POST_latitude and
     * POST_longitude lists.
     */
    public static String LATITUDE ="LATITUDE" ;
    public static String LONGITUDE ="LONGITUDE" ;

    /**
     * CITIES is a list that starts empty, while citylist above is an array that starts null. The
     * two share no data.
     */
    public static ArrayList<String> CITIES=new ArrayList<String>();
    /**
     * The ZOOM_ lists, with URL_MAIN, hold one String per field of each entry and start empty.
     * Nothing here ties their sizes together.
     */
    public static ArrayList<String> ZOOM_NAME=new ArrayList<String>();
    public static ArrayList<String> ZOOM_URL=new ArrayList<String>();
    public static ArrayList<String> URL_MAIN=new ArrayList<String>();
    public static ArrayList<String> ZOOM_LOCATION=new ArrayList<String>();
    public static ArrayList<String> ZOOM_EVENT_URL=new ArrayList<String>();
    public static ArrayList<String> ZOOM_PHPTO_URL=new ArrayList<String>();
    public static ArrayList<String> ZOOM_MENU_URL=new ArrayList<String>();
    public static ArrayList<String> ZOOM_AGGREGATE_RATIONG=new ArrayList<String>();
    public static ArrayList<String> ZOOM_CONSINE=new ArrayList<String>();
    public static ArrayList<String> ZOOM_ONLINE_DELIVERY=new ArrayList<String>();
    public static ArrayList<String> ZOOM_TABLE_BOOKING=new ArrayList<String>();
    public static ArrayList<String> ZOOM_WEBSITE_URL=new ArrayList<String>();
    public static ArrayList<String> ZOOM_BOOK_URL=new ArrayList<String>();
    public static ArrayList<String> ZOOM_BIG_IMAGE=new ArrayList<String>();


    /**
     * CITYNAME holds a lower-case value, unlike the upper-case keys that mirror their own names.
     */
    public static String CITYNAME ="cityname" ;
    public static String SWITCH_SATATUS ="SWITCH_SATATUS" ;
    /**
     * Unlike DEBUGGING_MODE and ENABLE_ANIMATIONS, this flag is not final. It can be switched at
     * run time, and readers see the change without recompiling.
     */
    public static boolean ENABLE_CRASH_HANDLER = true;
    /**
     * CURRENT_AREA is never assigned here, so it is null until other code sets it.
     */
    public static String[] CURRENT_AREA;
    /**
     * Three insertion-ordered maps. A repeated key overwrites its earlier value in place rather
     * than adding a second entry.
     */
    public static LinkedHashMap<String,String> POLL_optionID=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POLL_options=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> POLL_total=new LinkedHashMap<String,String>();
    /**
     * One declaration creates two separate String fields, each holding its own name as its value.
     */
    public static String terms="terms",privacy="privacy";
    public static String WEB="web";
    /**
     * Fourteen NOTI_ lists hold one String per notification field and start empty.
     */
    public static ArrayList<String> NOTI_notificationID=new ArrayList<String>();
    public static ArrayList<String> NOTI_userID=new ArrayList<String>();
    public static ArrayList<String> NOTI_notification_type=new ArrayList<String>();
    public static ArrayList<String> NOTI_notification=new ArrayList<String>();
    public static ArrayList<String> NOTI_related_userID=new ArrayList<String>();
    public static ArrayList<String> NOTI_related_username=new ArrayList<String>();
    public static ArrayList<String> NOTI_related_userimage=new ArrayList<String>();
    public static ArrayList<String> NOTI_related_follow_status=new ArrayList<String>();
    public static ArrayList<String> NOTI_related_followID=new ArrayList<String>();
    public static ArrayList<String> NOTI_related_followname=new ArrayList<String>();
    public static ArrayList<String> NOTI_eventID=new ArrayList<String>();
    public static ArrayList<String> NOTI_sharedID=new ArrayList<String>();
    public static ArrayList<String> NOTI_shared_name=new ArrayList<String>();
    public static ArrayList<String> NOTI_postID=new ArrayList<String>();

    /**
     * These two maps are separate from the POST_ and poll maps above, even where their values may
     * describe the same items.
     */
    public static LinkedHashMap<String,String> mapNOTI_events=new LinkedHashMap<String,String>();
    public static LinkedHashMap<String,String> mapNOTI_post=new LinkedHashMap<String,String>();
    /**
     * The OTHER_ lists are separate from the USERNAME and RELATED_ lists near the top of the
     * class.
     */
    public static ArrayList<String> OTHER_USERID=new ArrayList<String>();
    public static ArrayList<String> OTHER_USERNAME=new ArrayList<String>();
    public static ArrayList<String> OTHER_USERIMAGE=new ArrayList<String>();
    public static ArrayList<String> OTHER_USERPOSTCOUNT=new ArrayList<String>();
    public static ArrayList<String> OTHER_LOCATION=new ArrayList<String>();
    public static ArrayList<String> OTHER_TAGCOUNT=new ArrayList<String>();
    public static ArrayList<String> OTHER_TAGS=new ArrayList<String>();
    /**
     * SOTHER_USERID is a String whose value matches the name of the list OTHER_USERID, but the two
     * fields are unrelated objects.
     */
    public static String SOTHER_USERID="OTHER_USERID";
    public static String GROUP_ID="GROUP_ID";


    /**
     * FOLLOW_STATUS holds a lower-case value that does not match its field name.
     */
    public static String FOLLOW_STATUS="followstatus";

    /**
     * These key strings each hold their own field name as their value.
     */
    public static String SAVE_CAMERA_IMAGES = "SAVE_CAMERA_IMAGES";
    public static String SHOW_POPUS_AT_HOME = "SHOW_POPUS_AT_HOME";
    public static String USER_ID = "USER_ID";
    public static String USER_NAME = "USER_NAME";
    public static String USER_IMAGE = "USER_IMAGE";
    public static String USER_MOBILE_NUMBER = "USER_MOBILE_NUMBER";
    public static String SIGNUP_OTP = "SIGNUP_OTP";


    /**
     * These key strings hold lower-case values that differ from their field names, so a search for
     * the field name will not find the stored text.
     */
    public static String COUNT_POST="countpost";
    public static String COUNT_FOLLOWER="countfollower";
    public static String COUNT_FOLLOWING="countfollowing";
    public static String ACCOUNT_TYPE="accounttype";
    public static String BIO="bio";
    public static String EMAIL="email";
    public static String BACKGROUND_IMAGE="background";
    public static String GENDER ="gender";
    public static String RANK ="rank";


    /**
     * Endpoint names; WE_DELETEPOST here and WE_delete_post further down hold the same text.
     */
    public static String WE_PROFILEPOST_LIKE="action_like";
    public static String WE_EDITPROFILE="edit_profile";
    public static String WE_LIST_FOLLOWERS="list_followers";
    public static String WE_DELETEPOST="delete_post";
    /**
     * WE_CHANGEPASSWORD holds the same text as WE_change_password further down. Changing one field
     * leaves the other with the old text.
     */
    public static String WE_CHANGEPASSWORD="change_password";
    public static String WE_PROFILE="user_profile";

    /**
     * WE_Notification starts with an upper-case letter, unlike the other endpoint values. Any
     * comparison against it is case-sensitive.
     */
    public static String WE_PeopleSearch="people_search";
    public static String WE_TagSearch="hastags_search";
    public static String WE_Notification="Notification";

    /**
     * WS_URL ends in a slash, so joining it directly with one of the names below gives a path with
     * exactly one separator between them.
     */
    public static String WS_URL ="https://api.foodsocial.example/app/webservice/";

    /**
     * WS_Login, WS_Varify, WS_SIGNUP, WS_RE_SEND and WS_forgot_password hold lower-case endpoint
     * names, not their own field names.
     */
    public static String WS_Login ="login";
    public static String WS_Varify ="is_verify";
    public static String WS_SIGNUP ="signup";
    public static String WS_RE_SEND ="resend_otp";
    public static String WS_forgot_password ="forgot_password_email";

    /**
     * Each WE_ value here is a lower-case name with underscores. Because none of them is final,
     * any can be reassigned at run time.
     */
    public static String WE_add_status ="add_status";
    public static String WE_add_poll ="add_poll";
    public static String WE_location_search ="location_search";
    public static String WE_chat ="chat";
    public static String WE_city ="city";
    public static String WE_individual_groupID ="individual_groupID";
    public static String WE_list_chat_users ="list_chat_users";
    public static String WE_list_comment ="list_comment";
    public static String WE_list_following ="list_following";
    public static String WE_trending_post ="trending_post";
    public static String WE_hastags_posts ="hastags_posts";
    public static String WE_list_share ="list_followers";
    public static String WE_add_follower ="add_follower";
    public static String WE_add_follower_notification ="add_follower_notification";
    public static String WE_block_user ="block_user";
    public static String WE_block_user_list ="block_user_list";
    public static String WE_event_activity ="event_activity";
    public static String WE_web_link ="web_link";
    public static String WE_event_list ="event_list";
    /**
     * WE_add_event is not final, so it can be reassigned at run time like its neighbours.
     */
    public static String WE_add_event = "add_event";
    public static String WE_post_share ="post_share";
    public static String WE_delete_post ="delete_post";
    public static String WE_report_app ="report_app";
    public static String WE_update_user ="update_user";
    public static String WE_report_reason1 ="report_reason1";
    public static String WE_action_comment ="action_comment";
    public static String WE_action_like ="action_reply_like";
    public static String WE_action_reply_like ="action_reply_like";
    public static String WE_action_reply_comment ="action_reply_comment";
    /**
     * WE_change_password_profile holds a different name from both WE_CHANGEPASSWORD and
     * WE_change_password.
     */
    public static String WE_change_password_profile ="change_password_profile";
    public static String WE_get_coupon_api ="get_coupon_api";
    public static String WE_change_password ="change_password";
    public static String WE_user_poll_answer ="user_poll_answer";
    public static String WE_follow_requests ="follow_requests";
    public static String WE_event_share ="event_share";
    /**
     * WE_home_activity is a name string only; it is unrelated to the HOME_ arrays and
     * HOME_MY_SUGG_ lists.
     */
    public static String WE_home_activity ="home_activity";



    /**
     * FOOD_DAY holds its own name as its value, like the key strings near the top of the class.
     */
    public static String FOOD_DAY ="FOOD_DAY" ;
    /**
     * social_connectWS holds a value that differs from its field name, so a search for the stored
     * text will not find the field.
     */
    public static String social_connectWS ="connect_fb" ;
}
