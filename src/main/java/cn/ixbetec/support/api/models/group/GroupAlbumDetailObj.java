/*
 * Holds one album together with its list of image items, mapped to JSON through the album and
 * images accessors by its generated LoganSquare mapper.
 */
package cn.ixbetec.support.api.models.group;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupAlbumDetailObj {
    private GroupAlbumObj album;
    private List<GroupAlbumImageItem> images;

    public GroupAlbumObj getAlbum() {
        return album;
    }

    public List<GroupAlbumImageItem> getImages() {
        return images;
    }

    public void setAlbum(GroupAlbumObj album) {
        this.album = album;
    }

    public void setImages(List<GroupAlbumImageItem> images) {
        this.images = images;
    }
}
