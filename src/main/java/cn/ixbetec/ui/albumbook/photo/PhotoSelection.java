/*
 * A shared, lazily created singleton that holds the photos found by a query and the subset marked
 * as chosen, so one set of lists is shared across its callers.
 */
package cn.ixbetec.ui.albumbook.photo;

import cn.ixbetec.support.api.models.db.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 保存照片信息
 */
public class PhotoSelection {
    private static volatile PhotoSelection instance;

    /**
     * 查询到的照片
     */
    private List<PhotoModel> photos = new ArrayList<>(10);

    /**
     * 已选中的照片
     */
    private List<PhotoModel> chosen = new ArrayList<>(10);

    private PhotoSelection() {
    }

    public static PhotoSelection getInstance() {
        if (instance == null) {
            synchronized (PhotoSelection.class) {
                if (instance == null) {
                    instance = new PhotoSelection();
                }
            }
        }
        return instance;
    }

    public void setPhotos(List<PhotoModel> photos) {
        // Stores the caller's list itself, so later changes made through either reference are seen
        // by both.
        this.photos = photos;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public List<PhotoModel> getChosen() {
        return chosen;
    }

    /**
     * Empties the lists in place, so any caller holding them sees them empty, then sets both
     * fields to null; getPhotos and getChosen return null until the setters are called again.
     */
    public void clear() {
        if (null != photos) {
            photos.clear();
            photos = null;
        }

        if (null != chosen) {
            chosen.clear();
            chosen = null;
        }
    }

    public void setChosen(List<PhotoModel> chosen) {
        this.chosen = chosen;
    }
}
