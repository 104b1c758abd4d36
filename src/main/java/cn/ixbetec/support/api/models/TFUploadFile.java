/*
 * Describes a file to upload whose object key can be derived from a folder and the file's hash,
 * and lets it cross a Parcel.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.util.FileHashUtils;
import cn.ixbetec.support.oss.uploadservice.UploadFileObj;

import java.io.File;

/**
 * 自定义key的文件
 */
public class TFUploadFile extends UploadFileObj {
    public TFUploadFile(String filePath) {
        super(filePath);
    }

    public TFUploadFile(String fileAbsolutePath, String folder) {
        // The key is the folder, a slash, the value FileHashUtils.hash gives for the file, then
        // the text from the path's last dot onward. For /sdcard/a/photo.jpg in folder img, that is
        // img/, the hash and .jpg; a path with no dot gets no suffix.
        super(fileAbsolutePath, folder + "/" + FileHashUtils.hash(new File(fileAbsolutePath)) + (fileAbsolutePath.lastIndexOf(".") != -1 ? fileAbsolutePath.substring(fileAbsolutePath.lastIndexOf(".")) : ""));
    }

    protected TFUploadFile(Parcel in) {
        // Java evaluates arguments left to right, so the first string read is the file path and
        // the second the key, matching writeToParcel.
        super(in.readString(), in.readString());
    }

    @Override
    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeString(this.objectKey);
    }

    public static final Parcelable.Creator<UploadFileObj> CREATOR = new Parcelable.Creator<UploadFileObj>() {
        @Override
        public TFUploadFile createFromParcel(Parcel source) {
            return new TFUploadFile(source);
        }

        @Override
        public TFUploadFile[] newArray(int size) {
            return new TFUploadFile[size];
        }
    };
}
