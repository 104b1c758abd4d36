package cn.ixbetec.support.api.models.db;

/**
 * 可选照片类
 */
public class PhotoModelSelectable extends PhotoModel {
    //是否被选中
    public boolean selected = false;
}
