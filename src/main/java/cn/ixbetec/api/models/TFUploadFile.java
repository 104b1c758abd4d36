package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.common.utils.FileHasher;
import cn.ixbetec.oss.uploadservice.UploadFileObj;

import java.io.File;

/**
 * <pre>
 *      自定义上传文件
 * </pre>
 */

public class TFUploadFile extends UploadFileObj {

    /**
     * Typed as an UploadFileObj creator but always builds a TFUploadFile.
     */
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

    public TFUploadFile(String fileName, String bucketName) {
        // Object key is bucket, "/", file hash, then the extension from the last dot, e.g.
        // "a/b.jpg" in bucket "x" gives "x/<hash>.jpg". A name with no dot gets no
        // extension.
        super(fileName, bucketName + "/" + FileHasher.hash(new File(fileName))
                + (fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName.lastIndexOf("."))));
    }

    public TFUploadFile(String fileName) {
        super(fileName);
    }

    @Override
    public String getObjectKey() {
        return objectKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor.
        dest.writeString(filePath);
        dest.writeString(objectKey);
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    protected TFUploadFile(Parcel in) {
        // Arguments evaluate left to right, so filePath is read before objectKey.
        super(in.readString(), in.readString());
    }
}
