/*
 * Holds one GroupAlbumObj for other code to read. getAlbum returns null when the two-string
 * constructor was used, because that constructor stores nothing.
 */
package cn.ixbetec.event2;

import cn.ixbetec.support.api.models.group.GroupAlbumObj;

/**
 * desc : 创建新相册Holder
 */

public class GroupAlbumHolder {

    private GroupAlbumObj album;

    public GroupAlbumHolder(GroupAlbumObj album) {
        this.album = album;
    }

    public GroupAlbumHolder(String deleteId, String json) {
    }

    public GroupAlbumObj getAlbum() {
        return album;
    }
}
