/*
 * Holds one upload job: an id, a name, the files to upload and an optional notification config.
 * The Context field lets the static start methods in UploadService build and send the service
 * intent.
 */
package cn.ixbetec.support.oss.uploadservice;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 上传的请求信息
 */
public class UploadRequest implements Serializable {
    /**
     * Fixed version for Serializable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Both constructors replace this default list with the argument they are given, so files is
     * null when null is passed.
     */
    public ArrayList<UploadFileObj> files = new ArrayList<>(10);

    // user params
    String id, name;
    /**
     * Not serialized. Only the four-argument Context constructor sets it; requests built otherwise
     * return null from getContext and cannot be passed to the static start methods.
     */
    transient Context context;
    private UploadNotificationConfig notificationConfig;

    /**
     * 概述：创建上传请求消息
     */
    public UploadRequest(String id, String name, ArrayList<UploadFileObj> files, UploadNotificationConfig notificationConfig) {
        this.id = id;
        this.name = name;
        this.files = files;
        this.notificationConfig = notificationConfig;
    }

    /**
     * 概述：设置通知配置
     */
    public void setNotificationConfig(
            int iconResourceID,
            String uploadingTitle,
            String uploadingText,
            String completeTitle,
            String errorText,
            boolean clearOnAction) {
        // Replaces any config set earlier.
        notificationConfig = new UploadNotificationConfig(
                iconResourceID,
                uploadingTitle,
                uploadingText,
                completeTitle,
                errorText,
                clearOnAction
        );
    }

    /**
     * 概述：文件列表
     */
    public ArrayList<UploadFileObj> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public UploadNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public Context getContext() {
        return context;
    }


    /**
     * Leaves notificationConfig null until setNotificationConfig is called. The service builds its
     * notification from the config it receives in the intent.
     */
    public UploadRequest(Context context, String id, String name, ArrayList<UploadFileObj> files) {
        this.id = id;
        this.name = name;
        this.files = files;
        this.context = context;
    }
}
