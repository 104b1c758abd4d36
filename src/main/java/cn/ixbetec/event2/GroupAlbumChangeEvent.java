package cn.ixbetec.event2;

import cn.ixbetec.support.api.models.group.GroupAlbumObj;

/**
 * desc : 相册属性修改. Action 0 = the album is new, any other = an existing album changed.
 */
public class GroupAlbumChangeEvent {
    private final GroupAlbumObj album;
    private final int action;

    public GroupAlbumChangeEvent(GroupAlbumObj album, int action) {
        this.album = album;
        this.action = action;
    }

    public GroupAlbumObj getAlbum() {
        return album;
    }

    public int getAction() {
        return action;
    }
}
