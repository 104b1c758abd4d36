/*
 * Response model with four int fields and three String fields, each with a plain getter and
 * setter, added to the fields of BaseResponse.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The JSON mapping calls these getters and setters by name, so renaming one means changing the
 * mapping with it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QueryBookStatusResponse extends BaseResponse {

    /**
     * Int fields start at 0 and keep that value when the JSON omits them, so 0 cannot be told
     * apart from a missing value.
     */
    private int currentPage;
    private int qqStatus;
    /**
     * String fields stay null when they are absent from the JSON or arrive as JSON null.
     */
    private String tfWeChatName;
    private String tfWeChatNickName;
    private int totalPage;
    private String weChatName;
    private int weChatStatus;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getQqStatus() {
        return qqStatus;
    }

    public String getTfWeChatName() {
        return tfWeChatName;
    }

    public String getTfWeChatNickName() {
        return tfWeChatNickName;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public int getWeChatStatus() {
        return weChatStatus;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setQqStatus(int qqStatus) {
        this.qqStatus = qqStatus;
    }

    public void setTfWeChatName(String tfWeChatName) {
        this.tfWeChatName = tfWeChatName;
    }

    public void setTfWeChatNickName(String tfWeChatNickName) {
        this.tfWeChatNickName = tfWeChatNickName;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    public void setWeChatStatus(int weChatStatus) {
        this.weChatStatus = weChatStatus;
    }
}
