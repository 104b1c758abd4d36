/*
 * Holds a sign-in result as four ints that the matching mapper fills from keys of the same names,
 * alongside the fields of BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Daily sign-in: points won today, total, days in a row and tomorrow's points.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SignInResponse extends BaseResponse {

    /**
     * Each of these is 0 until set, and the mapper leaves it at 0 when its key is missing, so a
     * real 0 can't be told apart from an absent value.
     */
    private int point;
    private int totalPoint;
    private int days;
    private int nextPoint;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getNextPoint() {
        return nextPoint;
    }

    public void setNextPoint(int nextPoint) {
        this.nextPoint = nextPoint;
    }

}
