/*
 * Event payload that ties a status code to an upload request plus an integer value; the
 * two-argument constructor leaves value at its initial 0.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.oss.uploadservice.UploadRequest;

public class UploadTaskHolder {
    public int value = 0;
    public int code;
    public UploadRequest task;

    public UploadTaskHolder(int code, UploadRequest task, int value) {
        this.code = code;
        this.task = task;
        this.value = value;
    }

    public UploadTaskHolder(int code, UploadRequest task) {
        this.code = code;
        this.task = task;
    }
}
