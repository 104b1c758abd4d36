/*
 * Offers two ways to open the album book preview screen, packing the book type, book id, edit flag
 * and key/value lists into the intent.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.ixbetec.ui.albumbook.PreviewAlbumBookActivity;

import java.util.ArrayList;

public class TFPodPortraitActivity extends PreviewAlbumBookActivity {
    public static void start(Context act, int bookType, String modelId, boolean isDaily, ArrayList<String> podKeys, ArrayList<String> podValues) {
        // Passes modelId as the book id, an empty remoteId and shelf -1, so no remoteId extra is
        // added and the given lists are kept.
        startPodWithShelf(act, bookType, modelId, isDaily, "", -1, podKeys, podValues);
    }

    public static void startPodWithShelf(Context act, int bookType, String bookId, boolean isDaily, String remoteId, int shelvesId, ArrayList<String> podKeys, ArrayList<String> podValues) {
        Intent intent = new Intent(act, TFPodPortraitActivity.class);
        intent.putExtra("book_type", bookType);
        intent.putExtra("book_id", bookId);
        intent.putStringArrayListExtra("pod_keys", podKeys);
        intent.putStringArrayListExtra("pod_values", podValues);
        // isDaily is stored under the key isEdit.
        intent.putExtra("isEdit", isDaily);
        if (!TextUtils.isEmpty(remoteId))
            intent.putExtra("remoteId", remoteId);
        // A positive shelf id replaces the caller's lists with a single pair: shelvesId 12 gives
        // keys [shelves_id] and values [12], and podKeys and podValues are dropped.
        if (shelvesId > 0) {
            ArrayList<String> k = new ArrayList<>();
            ArrayList<String> v = new ArrayList<>();
            k.add("shelves_id");
            v.add(shelvesId + "");
            intent.putStringArrayListExtra("pod_keys", k);
            intent.putStringArrayListExtra("pod_values", v);
        }
        act.startActivity(intent);
    }
}
