/*
 * Configuration for the open platform SDK, assembled through Builder, which requires appId and
 * secret and generates a user when none is given. The constructor copies the builder's fields and
 * substitutes default image and edit-text interceptors when none were supplied. appId, secret and
 * user are mirrored into Remember under APP_INFO_* keys. Their setters write through to storage,
 * and their getters fall back to the stored value when the field is null or empty, so a config
 * built without them can still return the last saved values.
 */
package cn.ixbetec.open;

import android.text.TextUtils;

import cn.ixbetec.open.api.OpenApi;
import cn.ixbetec.open.api.bean.obj.TFOUserObj;
import cn.ixbetec.open.managers.interfaces.IClickElementListener;
import cn.ixbetec.open.managers.interfaces.IEditTextInterceptor;
import cn.ixbetec.open.managers.interfaces.IImageTransformerInterceptor;
import cn.ixbetec.open.managers.interfaces.IUploadServices;
import cn.ixbetec.open.managers.interfaces.UploadDelegate;
import cn.ixbetec.open.model.TFOFastData;
import cn.ixbetec.open.util.DefaultEditTextInterceptor;
import cn.ixbetec.open.util.DefaultImageTransformerInterceptor;
import cn.ixbetec.open.util.Remember;

import com.google.gson.Gson;

/**
 * 开放平台SDK配置类
 */

public final class TFOpenConfig {

    /**
     * Filled lazily from Remember by getAppId when null or empty.
     */
    private String appId;
    private String secret;
    /**
     * Null until given by the Builder, set, or parsed back from stored JSON in getUser.
     */
    private TFOUserObj user;
    private boolean debug = false;
    private boolean https = false;
    //feature 配置项目 -- 是否在编辑状态下点击文本、图片后可以直接编辑
    private boolean clickDirectEdit = false;

    /**
     * Not copied from the Builder, so it stays false unless setNestDebug is called on the built
     * config.
     */
    private boolean nestDebug = false;

    //设置OkHttpClient参数
    private OpenApi.OkHttpClientBuildCustor clientBuildCustor;

    /**
     * Stays at -1 unless the builder sets a value.
     */
    private int offscreenPageLimit = -1;

    private IUploadServices uploadServices;
    private UploadDelegate asyncUploadDelegate;

    private IImageTransformerInterceptor imageTransformerInterceptor;
    private IEditTextInterceptor editTextInterceptor;

    private IClickElementListener clickElementListener;

    /**
     * Missing interceptors are replaced by the default implementations, and this class has no
     * setters for them, so those two getters never return null.
     */
    private TFOpenConfig(Builder builder) {
        this.appId = builder.appId;
        this.secret = builder.secret;
        this.user = builder.user;
        this.debug = builder.debug;
        this.uploadServices = builder.uploadServices;
        this.asyncUploadDelegate = builder.asyncUploadDelegate;
        this.https = builder.https;
        this.clickElementListener = builder.clickElementListener;
        this.imageTransformerInterceptor = builder.imageTransformerInterceptor == null ? new DefaultImageTransformerInterceptor() : builder.imageTransformerInterceptor;
        this.editTextInterceptor = builder.editTextInterceptor == null ? new DefaultEditTextInterceptor() : builder.editTextInterceptor;
        this.clickDirectEdit = builder.clickDirectEdit;
        this.offscreenPageLimit = builder.offscreenPageLimit;
        this.clientBuildCustor = builder.clientBuildCustor;
    }

    /**
     * A null or empty appId is replaced by the value stored under APP_INFO_ID, defaulting to "". A
     * non-empty result is cached in the field, while an empty one makes the lookup repeat on every
     * call.
     */
    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            appId = Remember.getString("APP_INFO_ID", "");
        }
        return appId;
    }

    /**
     * @return 异步回调
     */
    public UploadDelegate getAsyncUploadDelegate() {
        return asyncUploadDelegate;
    }

    public OpenApi.OkHttpClientBuildCustor getClientBuildCustor() {
        return clientBuildCustor;
    }

    public IClickElementListener getClickElementListener() {
        return clickElementListener;
    }

    public IEditTextInterceptor getEditTextInterceptor() {
        return editTextInterceptor;
    }

    public IImageTransformerInterceptor getImageTransformerInterceptor() {
        return imageTransformerInterceptor;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    /**
     * Same fallback as getAppId, but reading APP_INFO_SECRET.
     */
    public String getSecret() {
        if (TextUtils.isEmpty(secret)) {
            secret = Remember.getString("APP_INFO_SECRET", "");
        }
        return secret;
    }

    public IUploadServices getUploadServices() {
        return uploadServices;
    }

    /**
     * Parses the JSON saved by setUser. When nothing is stored, Gson returns null for the empty
     * string, so the lookup repeats on the next call.
     */
    public TFOUserObj getUser() {
        if (null == user) {
            user = new Gson().fromJson(Remember.getString("APP_INFO_USER", ""), TFOUserObj.class);
        }
        return user;
    }

    public boolean isClickDirectEdit() {
        return clickDirectEdit;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isHttps() {
        return https;
    }

    public boolean isNestDebug() {
        return nestDebug;
    }

    /**
     * Writes through to Remember, so a later config with an empty appId can recover it in
     * getAppId.
     */
    public void setAppId(String appId) {
        this.appId = appId;
        Remember.putString("APP_INFO_ID", appId);
    }

    public void setAsyncUploadDelegate(UploadDelegate asyncUploadDelegate) {
        this.asyncUploadDelegate = asyncUploadDelegate;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public void setNestDebug(boolean nestDebug) {
        this.nestDebug = nestDebug;
    }

    public void setOffscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
    }

    public void setSecret(String secret) {
        this.secret = secret;
        Remember.putString("APP_INFO_SECRET", secret);
    }

    public void setUploadServices(IUploadServices uploadServices) {
        this.uploadServices = uploadServices;
    }

    /**
     * Clears the stored authorisation info before persisting the new user as JSON, so
     * authorisation saved for the previous user is dropped.
     */
    public void setUser(TFOUserObj user) {
        this.user = user;
        TFOFastData.clearAuthorizeInfo();
        Remember.putString("APP_INFO_USER", new Gson().toJson(user));
    }

    /**
     * Collects options through fluent setters. clickDirectEdit and https can only be switched on,
     * and there is no nestDebug option.
     */
    public static class Builder {

        private String appId;

        private String secret;

        private TFOUserObj user;

        private UploadDelegate asyncUploadDelegate;

        private OpenApi.OkHttpClientBuildCustor clientBuildCustor;

        private IImageTransformerInterceptor imageTransformerInterceptor = null;
        private IEditTextInterceptor editTextInterceptor = null;

        private IClickElementListener clickElementListener = null;
        private boolean debug = false, clickDirectEdit = false;
        private boolean https = false;
        private int offscreenPageLimit = -1;

        private IUploadServices uploadServices;

        /**
         * Supplies a user from TFOUserObj.genUserObj when the caller gives none.
         */
        public Builder(String appId, String secret) {
            this(appId, secret, TFOUserObj.genUserObj());
        }

        /**
         * appId and secret are kept as given; null or empty values fall back to Remember later
         * through the config getters.
         */
        public Builder(String appId, String secret, TFOUserObj user) {
            this.appId = appId;
            this.secret = secret;
            this.user = user;
        }

        /**
         * Each call creates a new config from the builder's current state, so one builder can
         * produce several configs.
         */
        public TFOpenConfig build() {
            return new TFOpenConfig(this);
        }

        public Builder clickDirectEdit() {
            this.clickDirectEdit = true;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder https() {
            this.https = true;
            return this;
        }

        public Builder setAsyncUploadDelegate(UploadDelegate asyncUploadDelegate) {
            this.asyncUploadDelegate = asyncUploadDelegate;
            return this;
        }

        public Builder setClickElementListener(IClickElementListener clickElementListener) {
            this.clickElementListener = clickElementListener;
            return this;
        }

        public Builder setClientBuildCustor(OpenApi.OkHttpClientBuildCustor clientBuildCustor) {
            this.clientBuildCustor = clientBuildCustor;
            return this;
        }

        public Builder setEditTextInterceptor(IEditTextInterceptor editTextInterceptor) {
            this.editTextInterceptor = editTextInterceptor;
            return this;
        }

        public Builder setImageTransformerInterceptor(IImageTransformerInterceptor imageTransformerInterceptor) {
            this.imageTransformerInterceptor = imageTransformerInterceptor;
            return this;
        }

        public Builder setOffscreenPageLimit(int offscreenPageLimit) {
            this.offscreenPageLimit = offscreenPageLimit;
            return this;
        }

        public Builder setUploadServices(IUploadServices uploadServices) {
            this.uploadServices = uploadServices;
            return this;
        }

        /**
         * Replaces the user chosen in the constructor, including a generated one.
         */
        public Builder setUser(TFOUserObj user) {
            this.user = user;
            return this;
        }
    }
}
