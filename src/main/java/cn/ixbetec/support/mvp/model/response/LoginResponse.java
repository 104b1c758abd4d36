/*
 * Login result holding the user object, a session token and several integer flags. LoganSquare
 * fills it from JSON via the public no-argument constructor and setters. It also implements
 * Parcelable: writeToParcel and the protected Parcel constructor must handle the seven fields in
 * the same order, and CREATOR is what Android uses to rebuild it.
 */
package cn.ixbetec.support.mvp.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LoginResponse extends BaseResponse implements Parcelable {

    private UserObj userInfo;//用户信息
    private int isFirst;//是否是第一次登录
    private int fresh_sch;//是否初次授权学形迹成功0-没有；1-成功
    private int limitType;//学形迹次数限制 0-没有；1-频繁点击
    private String token;
    private int isBindPhone;//0-没绑定；1-绑定成功
    private int from;//用户来源1-华为2-小米3-iphone;

    /**
     * Lets an empty instance be created and then filled through the setters, since the Parcel
     * constructor is protected.
     */
    public LoginResponse() {
    }

    public int getFresh_sch() {
        return fresh_sch;
    }

    public int getFrom() {
        return from;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getToken() {
        return token;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    /**
     * Derived from fresh_sch, not isFirst: fresh_sch 0 gives true, and any other value, such as 1,
     * gives false.
     */
    public boolean isNewUser() {
        return fresh_sch == 0;
    }

    public void setFresh_sch(int fresh_sch) {
        this.fresh_sch = fresh_sch;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }


    @Override
    public int describeContents() {
        // Zero because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.isFirst);
        dest.writeInt(this.fresh_sch);
        dest.writeInt(this.limitType);
        dest.writeString(this.token);
        dest.writeInt(this.isBindPhone);
        dest.writeInt(this.from);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, so adding a field means adding it at
     * the same position in both places.
     */
    protected LoginResponse(Parcel in) {
        // UserObj's class loader is passed so the nested Parcelable can be resolved; the cast
        // matches what writeParcelable stored, which may be null.
        this.userInfo = (UserObj) in.readParcelable(UserObj.class.getClassLoader());
        this.isFirst = in.readInt();
        this.fresh_sch = in.readInt();
        this.limitType = in.readInt();
        this.token = in.readString();
        this.isBindPhone = in.readInt();
        this.from = in.readInt();
    }

    /**
     * Required static field that Android looks up to rebuild LoginResponse objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {

        @Override
        public LoginResponse createFromParcel(Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
