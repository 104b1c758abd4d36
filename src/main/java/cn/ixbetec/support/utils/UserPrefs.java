/*
 * Reads and writes app-wide user and UI state through the static getters and setters inherited
 * from PreferenceUtils, with every key kept as a constant here. Most methods are one-line pairs,
 * each getter with its own default for an absent key. Coupon, gift card and point values are
 * stored under a prefix plus the current uid, so they follow whichever uid setUserUid last stored,
 * and saveUserInfo writes several profile fields in one call.
 */
package cn.ixbetec.support.utils;

import android.text.TextUtils;

import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.IxbeTecOpenSDKModel;

import java.util.List;

public class UserPrefs extends PreferenceUtils {
    /**
     * Held only for getPreferencesName; nothing else in this class reads it.
     */
    private static final String PREFERENCES_NAME = "cn.ixbetec_preferences";

    public static final String PUBLISH_DRAFT = "publish_draft";
    public static final String CIRCLE_DRAFT = "circle_publish_draft";
    public static final String PRE_USER_UID = "pre_user_uid";
    public static final String BOOK_TOPHOTO = "openbooktype";
    public static final String UP_DATE = "up_date"; //软件更新时间
    public static final String NEW_USER = "new_user"; //新用户
    public static final String NEW_USER_TASK = "new_user_task";
    // 与当前用户uid拼接成键
    public static final String USER_COUPON = "user_coupon";
    public static final String DESK_CALENDAR_DRAFT = "desk_calendar_draft";// 台历的草稿
    public static final String USER_TOKEN = "user_token";
    public static final String DNS_LIST = "dns_list";//dns列表
    public static final String APK_PATH = "apk_path";
    public static final String USER_MOBILE = "login_user_mobile";
    public static final String IS_ENFORCE = "is_enforce";
    public static final String FROM = "from";
    public static final String HOMEGUIDE="main_guide";
    public static final String SETTINGGUIDE="setting_guide";
    public static final String PUBLISHGUIDE="publish_guide";
    // 与当前用户uid拼接成键
    public static final String USER_GIFTCARD="user_giftcard";
    // 与当前用户uid拼接成键
    public static final String USER_POINT="user_point";
    public static final String CHANGE_FORMAT="change_format";
    public static final String CHANGE_STYLE="change_style";
    public static final String MINEBOOKTAGNAME="minebooktagname";
    public static final String BOOK_AUTHOR="book_author";
    /**
     * These five keys hold the profile fields written by saveUserInfo and setUserAccount.
     */
    public static final String usrName="username";
    public static final String usrUid="user_uid";
    public static final String userAccount="user_account";
    public static final String usrType="userType";
    public static final String avatar="avatar";

    public static boolean isChangeFormat(){
        return getBoolean(CHANGE_FORMAT,false);
    }

    public static void setChangeFormat(boolean isChangeFormat){
        putBoolean(CHANGE_FORMAT,isChangeFormat);
    }

    public static boolean isChangeStyle(){
        return getBoolean(CHANGE_STYLE,false);
    }

    public static void setChangeStyle(boolean isChangeStyle){
        putBoolean(CHANGE_STYLE,isChangeStyle);
    }

    /**
     * 保存用户uid
     */
    public static void setUserUid(String userUid) {
        // The uid is stored even when it is empty. Only a non-empty uid constructs
        // IxbeTecOpenSDKModel, and the instance is not kept, so only its constructor's effects
        // matter.
        putString(usrUid, userUid);
        if (!TextUtils.isEmpty(userUid)){
            new IxbeTecOpenSDKModel();
        }
    }

    public static String getUserUid() {
        // An empty string, not null, when no uid is stored, so the per-user keys fall back to the
        // bare prefix, e.g. "user_coupon" instead of "user_coupon42" for uid "42".
        return getString(usrUid, "");
    }

    public static void setUsername(String username) {
        putString(usrName, username);
    }

    public static String getUsername() {
        return getString(usrName, null);
    }

    public static void setAvatar(String userAvatar) {
        putString(avatar, userAvatar);
    }

    public static String getAvatar() {
        // An empty stored avatar is returned as null, so callers see one value for both absent and
        // blank; the preference is read twice.
        return !TextUtils.isEmpty(getString(avatar, null)) ? getString(avatar, null) : null;
    }

    public static void setUserAccount(String account) {
        putString(userAccount, account);
    }

    public static String getUserAccount() {
        return getString(userAccount, null);
    }

    public static void setIsEnforce(int isEnforce) {
        putInt(IS_ENFORCE, isEnforce);
    }


    public static void setUserType(int usrType) {
        putInt(UserPrefs.usrType, usrType);
    }

    public static int getUserType() {
        // Reads 0 until saveUserInfo or setUserType has stored a type.
        return getInt(UserPrefs.usrType, 0);
    }

    public static void setPublishDraft(String json) {
        putString(PUBLISH_DRAFT, json);
    }

    public static String getPublishDraft() {
        return getString(PUBLISH_DRAFT, null);
    }

    public static void setMainGuide(int position){
        putInt(HOMEGUIDE,position);
    }

    public static int getMainGuide(){
        // Each of the three guide getters defaults to 1 when nothing has been stored.
        return getInt(HOMEGUIDE,1);
    }

    public static void setSettingGuide(int position){
        putInt(SETTINGGUIDE,position);
    }

    public static int getSettingGuide(){
        return getInt(SETTINGGUIDE,1);
    }

    public static void setPublishGuide(int position){
        putInt(PUBLISHGUIDE,position);
    }

    public static int getPublishGuide(){
        return getInt(PUBLISHGUIDE,1);
    }

    public static void clearPublishDraft() {
        // Removing the key makes getPublishDraft return its null default again; the other clear
        // methods work the same way for their drafts.
        remove(PUBLISH_DRAFT);
    }

    public static void setCirclePublishDraft(String json) {
        putString(CIRCLE_DRAFT, json);
    }

    public static String getCirclePublishDraft() {
        return getString(CIRCLE_DRAFT, null);
    }

    public static void clearCirclePublishDraft() {
        remove(CIRCLE_DRAFT);
    }

    public static void setPreUserUid(String userUid) {
        putString(PRE_USER_UID, userUid);
    }

    public static String getPreUserUid() {
        return getString(PRE_USER_UID, null);
    }

    public static void setOpenBookTypeFlag(int uiType, int num, int type) {
        // Stores true only when num equals type, under the prefix plus uiType: uiType 2, num 3 and
        // type 3 write true to "openbooktype2".
        putBoolean(BOOK_TOPHOTO + uiType, num == type);
    }

    public static boolean isOpenBookType(int uiType) {
        return getBoolean(BOOK_TOPHOTO + uiType, false);
    }

    public static boolean getBoolean(String key) {
        // Defaults to true, unlike the other boolean reads in this class, which pass false.
        return getBoolean(key, true);
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void setUserCoupon(String userNum) {
        // The key is built at call time from the current uid, so a value set before a uid change
        // is not seen after it; gift card and point values behave the same way.
        putString(USER_COUPON + getUserUid(), userNum);
    }

    public static String getUserCoupon() {
        return getString(USER_COUPON + getUserUid(), "");
    }

    public static void setUpdateDate(long updateDate) {
        putLong(UP_DATE, updateDate);
    }

    public static long getUpdateDate(long updateDate) {
        // The argument is only the fallback returned when no update time is stored.
        return getLong(UP_DATE, updateDate);
    }

    public static void setNewUser(int num) {
        putInt(NEW_USER, num);
    }

    public static int getNewUser() {
        return getInt(NEW_USER, 0);
    }

    public static void setNewUserTask(int flag) {
        putInt(NEW_USER_TASK, flag);
    }

    public static int getNewUserTask() {
        return getInt(NEW_USER_TASK, 0);
    }

    public static void setDeskCalendarDraft(String json) {
        putString(DESK_CALENDAR_DRAFT, json);
    }

    public static String getDeskCalendarDraft() {
        return getString(DESK_CALENDAR_DRAFT, null);
    }

    public static void clearDeskCalendarDraft() {
        remove(DESK_CALENDAR_DRAFT);
    }

    public static void setUserToken(String token) {
        // A null or empty token is replaced by a fixed placeholder, so getUserToken returns null
        // only when the key was never written or was removed.
        putString(USER_TOKEN, TextUtils.isEmpty(token) ? "ixbetec_android" : token);
    }

    public static String getUserToken() {
        return getString(USER_TOKEN, null);
    }


    public static void setDnsList(List<String> dnsList) {
        // The list is kept as one JSON string and decoded again by getDnsList through JsonUtils.
        putString(DNS_LIST, JsonUtils.toJson(dnsList));
    }

    public static List<String> getDnsList() {
        return JsonUtils.fromJsonList(getString(DNS_LIST, ""));
    }

    public static String getPreferencesName() {
        return PREFERENCES_NAME;
    }

    public static void setApkPath(String path) {
        putString(APK_PATH, path);
    }

    public static String getApkPath() {
        return getString(APK_PATH, "");
    }

    public static String getUserGiftcard() {
        return getString(USER_GIFTCARD + getUserUid(), "");
    }

    public static void setUserGiftcard(String userGiftcard) {
        putString(USER_GIFTCARD + getUserUid(), userGiftcard);
    }

    public static void setLoginUserMobile(String mobile){
        putString(USER_MOBILE,mobile);
    }

    public static void saveUserInfo(UserObj user){
        setUsername(user.getNickName());
        // setUserUid runs after the nickname is saved and may construct IxbeTecOpenSDKModel.
        // Account, mobile and token are not updated here.
        setUserUid(user.getUserId());
        setAvatar(user.getAvatar());
        setUserType(user.getType());

    }

    public static String getFrom() {
        return getString(FROM, "");
    }

    public static void setFrom(String from) {
        putString(FROM, from);
    }

    public static void setMinebookTagName(String name){
        putString(MINEBOOKTAGNAME,name);
    }

    public static String getMinebookTagName(){
        return getString(MINEBOOKTAGNAME,"");
    }

    public static void setUserPoint(String userPoint) {
        putString(USER_POINT + getUserUid(), userPoint);
    }

    public static String getUserPoint() {
        // "-1" is the fallback, letting callers tell a missing point value from any stored value
        // other than "-1".
        return getString(USER_POINT + getUserUid(), "-1");
    }


    public static void setBookAuthor(String author){
        putString(BOOK_AUTHOR,author);
    }

    public static String getBookAuthor(){
        return getString(BOOK_AUTHOR,"");
    }
}
