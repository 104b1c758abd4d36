/*
 * Callback that receives the list of album buckets once loading has finished.
 */
package cn.ixbetec.views.photoedit;

import java.util.List;

public interface MediaStoreBucketsAsyncTask$MediaStoreBucketsResultListener {
  void onBucketsLoaded(List<MediaStoreBucket> mediaStoreBuckets);
}
