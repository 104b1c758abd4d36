package cn.ixbetec.event;

import cn.ixbetec.support.oss.uploadservice.UploadTask;

/**
 * value stays 0 unless the three-argument constructor supplies it.
 */
public class UploadTaskHolder {
    public int value = 0;
    public int code;
    public UploadTask task;

    public UploadTaskHolder(int code, UploadTask task, int value) {
        this.code = code;
        this.task = task;
        this.value = value;
    }

    public UploadTaskHolder(int code, UploadTask task) {
        this.code = code;
        this.task = task;
    }
}
