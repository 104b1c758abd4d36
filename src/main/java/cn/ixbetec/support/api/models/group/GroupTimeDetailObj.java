/*
 * Adds group data to the inherited time detail response: an album, a sync value and a list of
 * mentioned members. It merges new mentions into that list and gathers the images of every content
 * piece into one list. It also builds share text and a LikeObj from inherited fields such as
 * content, author, like count and time id.
 */
package cn.ixbetec.support.api.models.group;

import android.text.TextUtils;

import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.LikeObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈单个时光detailResponse
 */

public class GroupTimeDetailObj extends TimeDetailResponse {
    private GroupAlbumObj album;

    private int sync;
    private ArrayList<GroupNameLabelObj> atFriends;


    /**
     * New members are merged without duplicates, with ArrayList.contains deciding equality through
     * GroupNameLabelObj.equals. For example, existing [A, B] plus members [B, C] gives [A, B, C].
     * If atFriends is null or empty, it is replaced by a fresh list holding members as given, so
     * duplicates inside members are kept in that branch only. A null members list leaves atFriends
     * unchanged.
     */
    public void addMarkMembers(List<GroupNameLabelObj> members) {
        if (getAtFriends() != null && getAtFriends().size() > 0) {
            if (members != null) {
                for (GroupNameLabelObj member : members) {
                    if (!atFriends.contains(member)) {
                        atFriends.add(member);
                    }
                }
            }
        } else if (members != null) {
            atFriends = new ArrayList<>(members.size());
            atFriends.addAll(members);
        }
    }

    public GroupAlbumObj getAlbum() {
        return album;
    }

    /**
     * Images are added piece by piece in content-list order, and pieces with a null image list are
     * skipped. The result is a new list and is empty rather than null when there is no content.
     */
    public List<ImgObj> getAllImages() {
        List<ImgObj> imgObjs = new ArrayList<>(10);
        if (getContentList() != null) {
            for (TimePiece piece : getContentList()) {
                if (piece.getImgObjList() != null) {
                    imgObjs.addAll(piece.getImgObjList());
                }
            }
        }
        return imgObjs;
    }

    public ArrayList<GroupNameLabelObj> getAtFriends() {
        return atFriends;
    }

    public int getAtFriendsCount() {
        return atFriends != null ? atFriends.size() : 0;
    }

    public String getCircleName(GroupObj circleObj) {
        return circleObj.getName();
    }

    public String getCircleShareName() {
        return getAuthor().getRealName();
    }

    /**
     * The like state, count and time id come from the inherited response, and circlePosition is
     * passed through unchanged.
     */
    public LikeObj getLikeObj(int circlePosition) {
        return new LikeObj(getLikeCount(), getLike(), getTimeId(), 2, circlePosition);
    }

    /**
     * Content longer than 10 chars is cut to its first 10 UTF-16 units, so 12 chars give 10.
     * Content of 10 chars or fewer is returned whole, and null or empty content gives a fixed
     * promotional sentence.
     */
    public String getShareContent(String circleShareName) {
        String content;
        if (TextUtils.isEmpty(getContent())) {
            content = "在时光流影，你记录的一切都可以快速成书。";
        } else {
            content = getContent().length() > 10 ? getContent().substring(0, 10) : getContent();
        }
        return content;
    }

    /**
     * The title joins the author's real name, the circle's name and the time title with fixed
     * Chinese phrases, and needs a non-null circleObj and author.
     */
    public String getShareTitle(GroupObj circleObj) {
        return getCircleShareName() + "在" + getCircleName(circleObj) + "发布了一条新动态" + getTimeTitle() + ",求围观";
    }

    public int getSync() {
        return sync;
    }

    public void setAlbum(GroupAlbumObj album) {
        this.album = album;
    }

    public void setAtFriends(ArrayList<GroupNameLabelObj> atFriends) {
        this.atFriends = atFriends;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }


}
