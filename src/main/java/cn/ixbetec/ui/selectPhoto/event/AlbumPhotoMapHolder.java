/*
 * Wraps a map from each album entry to its list of packaged photos so it travels as one object;
 * the map is kept by reference, not copied.
 */
package cn.ixbetec.ui.selectPhoto.event;

import cn.ixbetec.ui.selectPhoto.control.AlbumController;

import java.util.ArrayList;
import java.util.HashMap;

public class AlbumPhotoMapHolder {

    private HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> albumPhotos;

    public AlbumPhotoMapHolder(HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> albumPhotos) {
        this.albumPhotos = albumPhotos;
    }

    /**
     * Returns the same instance given to the constructor.
     */
    public HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> getAlbumPhotos() {
        return albumPhotos;
    }
}
