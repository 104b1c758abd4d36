package cn.ixbetec.support.oss.uploadservice;

import android.os.Parcelable;

import java.io.File;

/**
 * A local file and the object key it is stored under. Subclasses supply the Parcelable part.
 */
public abstract class UploadFileObj implements Parcelable {
    protected String filePath;
    protected String objectKey;

    /**
     * The key defaults to the file's name.
     */
    public UploadFileObj(String filePath) {
        this(filePath, new File(filePath).getName());
    }

    public UploadFileObj(String filePath, String objectKey) {
        this.filePath = filePath;
        this.objectKey = objectKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public File getFinalUploadFile() {
        return new File(filePath);
    }
}
