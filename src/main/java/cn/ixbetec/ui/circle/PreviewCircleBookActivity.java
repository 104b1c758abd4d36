package cn.ixbetec.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.ixbetec.ui.albumbook.PreviewAlbumBookActivity;

import java.util.ArrayList;

/**
 * A circle's (group's) photo book, previewed page by page like an album book; the circle and the
 * book's lock state go to the POD request.
 */
public class PreviewCircleBookActivity extends PreviewAlbumBookActivity {

    /**
     * lock: 1 when the book is private to the circle, 0 when it is open.
     */
    public static void start(Context context, int bookType, String bookId, boolean isEdit, int lock, String remoteId, String circleId) {
        Intent intent = new Intent(context, PreviewCircleBookActivity.class);
        intent.putExtra("book_type", bookType);
        intent.putExtra("book_id", bookId);
        intent.putExtra("isEdit", isEdit);
        if (!TextUtils.isEmpty(remoteId)) {
            intent.putExtra("remoteId", remoteId);
        }
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        keys.add("circleId");
        values.add(circleId);
        keys.add("lock");
        values.add(String.valueOf(lock));
        intent.putStringArrayListExtra("pod_keys", keys);
        intent.putStringArrayListExtra("pod_values", values);
        context.startActivity(intent);
    }
}
