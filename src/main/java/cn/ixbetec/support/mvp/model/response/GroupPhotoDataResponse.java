/*
 * Adds album and face-member lists to a BaseDataResponse of any payload type T, and both getters
 * never return null.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.api.models.group.GroupAlbumWrapperObj;
import cn.ixbetec.support.api.models.group.GroupFaceMemberObj;

import java.util.ArrayList;
import java.util.List;

public class GroupPhotoDataResponse<T> extends BaseDataResponse<T> {

    private List<GroupAlbumWrapperObj> albumList;

    private List<GroupFaceMemberObj> memberList;

    /**
     * When albumList is null, each call builds a new empty ArrayList, so items added to that
     * result are not kept; use setAlbumList to store a list.
     */
    public List<GroupAlbumWrapperObj> getAlbumList() {
        return albumList == null ? new ArrayList<GroupAlbumWrapperObj>() : albumList;
    }

    /**
     * Same null rule as getAlbumList: a missing memberList yields a fresh, unstored empty list on
     * every call.
     */
    public List<GroupFaceMemberObj> getMemberList() {
        return memberList == null ? new ArrayList<GroupFaceMemberObj>() : memberList;
    }

    public void setAlbumList(List<GroupAlbumWrapperObj> albumList) {
        this.albumList = albumList;
    }

    public void setMemberList(List<GroupFaceMemberObj> memberList) {
        this.memberList = memberList;
    }

}
