/*
 * Wraps the app's default SharedPreferences in a lazily created singleton, giving typed get and
 * put calls plus named accessors for user identity, update state and saved publish drafts. A
 * single editor, created with the instance, is reused for every write. Each put or remove commits
 * at once, so the value is on disk when the call returns. Reads go straight to the preferences,
 * using a default supplied by the caller or fixed per key.
 */
package cn.ixbetec.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * SharedPreference工具
 */
public class SharedUtil {

    private SharedPreferences preferences = null;
    /**
     * Created once in the constructor and shared by all writes; because each write commits
     * straight away, no change waits on a later write.
     */
    private SharedPreferences.Editor editor = null;
    private Context context;
    private static SharedUtil instance;

    private SharedUtil(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        editor = preferences.edit();
    }

    public static SharedUtil getInstance() {
        // Needs IxbeTecUtilInit.init to have run; the context is read only when the instance is
        // first created.
        if (instance == null) {
            instance = new SharedUtil(IxbeTecUtilInit.getContext());
        }
        return instance;
    }

    private SharedUtil(Context context) {
        this(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here and in the other setters.
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void remove(String key) {
        editor.remove(key);
        // Commits right away, so a following get returns the caller's default.
        editor.commit();
    }

    public void setUserUid(String userUid) {
        putString("user_uid", userUid);
    }

    public String getUserUid() {
        // Null means no user id has been saved; the other user fields below also default to null.
        return getString("user_uid", null);
    }

    public String getUserAccount() {
        return getString("user_account", null);
    }

    public void setUserAccount(String userAccount) {

        putString("user_account", userAccount);
    }

    public String getUserToken() {
        return getString("user_token", null);
    }

    public void setUserToken(String userToken) {

        putString("user_token", userToken);
    }

    public String getUsername() {
        return getString("username", null);
    }

    public void setUsername(String username) {
        putString("username", username);
    }

    public String getAvatar() {
        // An empty stored avatar comes back as null, so callers need only one check; the
        // preference is read twice.
        if (!TextUtils.isEmpty(getString("avatar", null))) {
            return getString("avatar", null);
        } else {
            return null;
        }
    }

    public void setAvatar(String avatar) {
        putString("avatar", avatar);
    }


    public void setUserType(int userType) {
        putInt("userType", userType);
    }

    /**
     * 获取用户类型
     *
     * @return 用户类型，默认为0
     */
    public int getUserType() {
        return getInt("userType", 0);
    }

    public long getUpdateDate(long defaultTime){
        // Returns defaultTime until setUpdateDate has stored a value under up_date.
        return getLong("up_date",defaultTime);
    }


    public void setUpdateDate(long time){
        putLong("up_date",time);
    }

    public void setApkPath(String path){
        putString("apk_path",path);
    }

    public String getApkPath() {
        // Defaults to an empty string rather than null, unlike the user fields.
        return getString("apk_path","");
    }

    public void setIsEnforce(int isEnforce){
        putInt("is_enforce",isEnforce);
    }

    public int getIsEnforce() {
        // -1 is what callers get when nothing has been stored.
        return getInt("is_enforce",-1);
    }

    /**
     * 保存发布书的草稿生成的json
     */
    public void setPublishDraft(String json) {
        putString("publish_draft", json);
    }

    public void clearPublishDraft() {
        // Removes the key, so getPublishDraft then returns null, the same as for a draft that was
        // never saved.
        remove("publish_draft");
    }

    /**
     * 获取发布书的草稿json
     */
    public String getPublishDraft() {
        return getString("publish_draft", null);
    }

    /**
     * 保存圈子发布书的草稿生成的json
     */
    public void setCirclePublishDraft(String json) {
        putString("circle_publish_draft", json);
    }

    public void clearCirclePublishDraft() {
        remove("circle_publish_draft");
    }

    /**
     * 获取圈子发布书的草稿json
     */
    public String getCirclePublishDraft() {
        return getString("circle_publish_draft", null);
    }

    public void setPreUserUid(String userUid) {
        // Kept under its own key, so it survives setUserUid overwriting the current uid.
        putString("pre_user_uid", userUid);
    }

    public String getPreUserUid() {
        return getString("pre_user_uid", null);
    }

}
