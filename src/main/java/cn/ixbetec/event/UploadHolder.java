/*
 * Event payload for upload updates. Each constructor fills a different subset of the public
 * fields, and every one of them sets code. Fields a constructor skips keep Java defaults of 0,
 * null or false, and no constructor sets path.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.oss.uploadservice.UploadFileObj;

import java.io.File;
import java.util.List;

public class UploadHolder {
    public int id;
    public int code;
    public File file;
    public String text;
    public String type;
    public boolean flag;
    public List<UploadFileObj> files;
    public String path;
    public UploadHolder(File file, int code) {
        this.code = code;
        this.file = file;
    }

    public UploadHolder(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public UploadHolder(int id, int code, String text, String type) {
        this.id = id;
        this.code = code;
        this.text = text;
        this.type = type;
    }

    /**
     * Takes the same parameter types as the constructor above but in a different order, and stores
     * the continue flag in flag.
     */
    public UploadHolder(int id, String text, int code, boolean isContinue) {
        this.code = code;
        this.id = id;
        this.text = text;
        this.flag = isContinue;
    }

    public UploadHolder(int code, String text, List<UploadFileObj> files) {
        this.code = code;
        this.text = text;
        this.files = files;
    }

    public UploadHolder(int code) {
        this.code = code;
    }
}
