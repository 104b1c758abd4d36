/*
 * Holds one image's transform state: an assets path, an optional decoded Bitmap, the original
 * width and height, and offsets for position, scale and angle. The JSON annotations and the
 * Parcelable methods cover the same eight values, the path, five deltas and two sizes. The bitmap
 * is in neither form, so an object rebuilt from JSON or from a Parcel starts with a null bitmap.
 * getBitmap then decodes it from assets on its first call.
 */
package cn.ixbetec.open.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.IxbeTecApp;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;

/**
 * 图片各项属性变形对象
 */
@JsonObject
public class TransformObj implements Parcelable {
    /**
     * Cache for getBitmap; stays null after JSON or Parcel restore until getBitmap decodes it.
     */
    public Bitmap bitmap;
    @JsonField
    public String assetsFilePath;
    @JsonField
    public float deltaX;
    @JsonField
    public float deltaY;
    @JsonField
    public float deltaScaleX;
    @JsonField
    public float deltaScaleY;
    @JsonField
    public float deltaAngle;
    @JsonField
    public int origW;
    @JsonField
    public int origH;

    public TransformObj() {
    }

    /**
     * Parameter order differs from field order: origW and origH come before the five deltas.
     */
    public TransformObj(String assetsPath, Bitmap bitmap, int origW,
                        int origH, float deltaX, float deltaY, float deltaScaleX,
                        float deltaScaleY, float deltaAngle) {
        this.assetsFilePath = assetsPath;
        this.bitmap = bitmap;
        this.origW = origW;
        this.origH = origH;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.deltaScaleX = deltaScaleX;
        this.deltaScaleY = deltaScaleY;
        this.deltaAngle = deltaAngle;
    }

    /**
     * 获取图片Bitmap，未加载时从assets中读取
     *
     * @return 图片Bitmap，无法获取时为null
     */
    public Bitmap getBitmap() {
        // Once decoded, the bitmap is reused, so later calls never touch assets again.
        if (bitmap != null) {
            return bitmap;
        }
        // A null or empty path gives null without reading assets.
        if (!TextUtils.isEmpty(assetsFilePath)) {
            try {
                // If BitmapFactory cannot decode the stream it returns null, the field stays null
                // and the next call tries again.
                bitmap = BitmapFactory.decodeStream(IxbeTecApp.getInstance()
                        .getAssets().open(assetsFilePath));
                return bitmap;
            } catch (IOException e) {
                // A missing asset or read error is only logged, and the method falls through to
                // return null.
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor below; the bitmap is not
        // written.
        dest.writeString(this.assetsFilePath);
        dest.writeFloat(this.deltaX);
        dest.writeFloat(this.deltaY);
        dest.writeFloat(this.deltaScaleX);
        dest.writeFloat(this.deltaScaleY);
        dest.writeFloat(this.deltaAngle);
        dest.writeInt(this.origW);
        dest.writeInt(this.origH);
    }

    /**
     * Reads the eight values in the exact order writeToParcel wrote them, leaving bitmap null.
     */
    TransformObj(Parcel in) {
        this.assetsFilePath = in.readString();
        this.deltaX = in.readFloat();
        this.deltaY = in.readFloat();
        this.deltaScaleX = in.readFloat();
        this.deltaScaleY = in.readFloat();
        this.deltaAngle = in.readFloat();
        this.origW = in.readInt();
        this.origH = in.readInt();
    }

    public static final Parcelable.Creator<TransformObj> CREATOR = new Parcelable.Creator<TransformObj>() {
        @Override
        public TransformObj createFromParcel(Parcel source) {
            return new TransformObj(source);
        }

        @Override
        public TransformObj[] newArray(int size) {
            return new TransformObj[size];
        }
    };
}
