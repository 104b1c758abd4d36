/*
 * Carries a begin time, an end time and a search string on top of the BaseResponse fields, with
 * plain getters and setters used by its JSON mapper. The two times are held as longs and the
 * search value as text.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WeChatBookSearchInfoResponse extends BaseResponse {


  /**
   * beginTime : 1476460800000
   * endTime : 1477929600000
   * searchInfo : 2
   */

  private long beginTime;
  private long endTime;
  private String searchInfo;

  public long getBeginTime() {
    return beginTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public String getSearchInfo() {
    return searchInfo;
  }

  public void setBeginTime(long beginTime) {
    this.beginTime = beginTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setSearchInfo(String searchInfo) {
    this.searchInfo = searchInfo;
  }
}
