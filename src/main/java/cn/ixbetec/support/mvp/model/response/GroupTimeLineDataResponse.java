/*
 * Adds an album list to a BaseDataResponse of payload type T; the getter swaps a null list for a
 * new empty one.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.api.models.group.GroupAlbumWrapperObj;

import java.util.ArrayList;
import java.util.List;

public class GroupTimeLineDataResponse<T> extends BaseDataResponse<T> {

    private List<GroupAlbumWrapperObj> albumList;

    /**
     * A null albumList gives a new empty list per call, so changes to it are lost.
     */
    public List<GroupAlbumWrapperObj> getAlbumList() {
        return albumList == null ? new ArrayList<GroupAlbumWrapperObj>() : albumList;
    }

    public void setAlbumList(List<GroupAlbumWrapperObj> albumList) {
        this.albumList = albumList;
    }

}
