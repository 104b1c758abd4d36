/*
 * Holds one content entry with its list of images and counters for how many images there are and
 * how many are selected. selectAllImage and updateSelectedCount bring count and countSelected back
 * in step with the image list. setSelected(boolean) and isSelected map the entry's own selection
 * flag onto the int field selected.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 判断是否选中 {@link #isSelected() isSelected}
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WeChatContentItem extends BaseModule {

  private int count;
  private int countSelected;
  private List<WeChatImgObj> imgObjList;
  /**
   * Int flag read from JSON; isSelected treats only 1 as selected.
   */
  private int selected;
  private long date;
  private String summary;
  private int dataId;
  private long updateDate;

  public int getCount() {
    return count;
  }

  public int getCountSelected() {
    return countSelected;
  }

  public List<WeChatImgObj> getImgObjList() {
    return imgObjList;
  }

  public int getSelected() {
    return selected;
  }

  public String getSummary() {
    return summary;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setCountSelected(int countSelected) {
    this.countSelected = countSelected;
  }

  public void setImgObjList(List<WeChatImgObj> imgObjList) {
    this.imgObjList = imgObjList;
  }

  public void setSelected(int selected) {
    this.selected = selected;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public int getDataId() {
    return dataId;
  }

  public void setDataId(int dataId) {
    this.dataId = dataId;
  }

  public long getDate() {
    return date;
  }

  public void setDate(long date) {
    this.date = date;
  }

  public long getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(long updateDate) {
    this.updateDate = updateDate;
  }

  /**
   * 全选 * @param b true 全选 false 取消全选
   */
  public void selectAllImage(boolean b) {

    // imgObjList must be non-null here. With 5 images, selecting all gives count 5 and
    // countSelected 5, and clearing gives 5 and 0.
    count = imgObjList.size();
    countSelected = b ? imgObjList.size() : 0;

    for (WeChatImgObj imgObj : imgObjList) {
      imgObj.setSelected(b);
    }

  }

  /**
   * Recounts from the images' own flags and needs a non-null imgObjList. For example, 5 images
   * with 2 selected gives count 5 and countSelected 2.
   */
  public void updateSelectedCount() {
    count = imgObjList.size();
    countSelected = 0;
    for (WeChatImgObj imgObj : imgObjList) {
      if (imgObj.isSelected()) {
        countSelected++;
      }
    }
  }

  /**
   * 设置选择
   *
   * @param b
   */
  public void setSelected(boolean b) {
    // false stores 9, not 0; any value other than 1 reads back as not selected.
    this.selected = b ? 1 : 9;
  }

  /**
   * 是否选中
   *
   * @return
   */
  public boolean isSelected() {

    return selected == 1;
  }
}
