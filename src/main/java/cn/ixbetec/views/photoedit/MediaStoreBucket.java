/*
 * A holder for one photo album: its id, display name, cover image and item count.
 * `createAllBucket` builds the combined entry, which has a null id and no cover.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.net.Uri;

public class MediaStoreBucket {

    /**
     * 相册编号
     */
    private final String bucketId;

    /**
     * 相册显示名
     */
    private final String displayName;

    /**
     * 相册的封面Uri
     */
    private Uri coverUri;


    /**
     * Starts at 0 and is set later through `setCount`. For the combined bucket, the loading task
     * sets it to the sum of all the counts.
     */
    private int count = 0;

    public MediaStoreBucket(String bucketId, String displayName, Uri coverUri) {
        this.bucketId = bucketId;
        this.displayName = displayName;
        this.coverUri = coverUri;
        count = 0;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return displayName;
    }


    public static MediaStoreBucket createAllBucket(Context context) {
        // The id and cover are null. The loading task copies the cover from the first real bucket
        // when one exists.
        return new MediaStoreBucket(null, context.getString(2131230957), null);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(Uri coverUri) {
        this.coverUri = coverUri;
    }
}
