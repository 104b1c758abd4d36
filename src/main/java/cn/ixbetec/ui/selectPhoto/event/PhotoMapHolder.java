/*
 * Wraps a map from album entries to photo lists in one object.
 */
package cn.ixbetec.ui.selectPhoto.event;

import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoMapHolder {

    /**
     * Set only in the constructor; getPhotoMap returns this same instance, so edits through it
     * reach the caller's map.
     */
    private HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> photoMap;

    public PhotoMapHolder(HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> photoMap) {
        this.photoMap = photoMap;
    }

    public HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> getPhotoMap() {
        return photoMap;
    }
}
