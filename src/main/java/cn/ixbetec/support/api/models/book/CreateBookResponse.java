/*
 * Response body for creating a book, which wraps the created BookObj in data on top of the
 * BaseResponse fields and can be passed through an Android Parcel.
 */
package cn.ixbetec.support.api.models.book;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 文件说明：创建书籍返回数据
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateBookResponse extends BaseResponse implements Parcelable {

    /**
     * Although this field is private, the detection policy includes accessors, so the generated
     * mapper reaches it through getData and setData.
     */
    private BookObj data;

    public CreateBookResponse() {
    }

    public BookObj getData() {
        return data;
    }

    public void setData(BookObj data) {
        this.data = data;
    }

    //----------------------- Parcelable ---------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written, and fields inherited from BaseResponse are not parceled. The
        // Parcel constructor must read exactly what is written here, in the same order.
        dest.writeParcelable(this.data, flags);
    }

    protected CreateBookResponse(Parcel in) {
        // The BookObj class loader lets Parcel instantiate the nested Parcelable.
        this.data = in.readParcelable(BookObj.class.getClassLoader());
    }

    public static final Parcelable.Creator<CreateBookResponse> CREATOR = new Parcelable.Creator<CreateBookResponse>() {
        @Override
        public CreateBookResponse createFromParcel(Parcel source) {
            return new CreateBookResponse(source);
        }

        @Override
        public CreateBookResponse[] newArray(int size) {
            return new CreateBookResponse[size];
        }
    };
}
