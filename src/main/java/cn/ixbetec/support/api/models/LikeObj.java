/*
 * A mutable bean: every field has a getter and a setter, and the five-argument constructor fills
 * all of them at once. JSON reads and writes go through these accessors.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * What a like button needs: counts, state and the liked object's id and type.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LikeObj extends BaseModule {

    private int likeCount;
    private int like;
    private String id;
    private int type;
    /**
     * position is stored and carried through JSON, but no logic in this class uses it.
     */
    private int position;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public LikeObj() {
    }

    /**
     * The arguments run likeCount, like, id, type, position. like and likeCount are both ints, so
     * swapping them compiles without any warning.
     */
    public LikeObj(int likeCount, int like, String id, int type, int position) {
        this.likeCount = likeCount;
        this.like = like;
        this.id = id;
        this.type = type;
        this.position = position;
    }

    /**
     * like is 1 when the current user has liked it.
     */
    public boolean isLike() {
        // Only exactly 1 counts as liked: 0, 2 and -1 all return false.
        return like == 1;
    }
}
