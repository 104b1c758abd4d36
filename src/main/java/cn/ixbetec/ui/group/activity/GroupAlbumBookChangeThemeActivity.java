/*
 * Only the save action differs from the parent theme screen. It sends the book id, the book type
 * and the chosen theme's type, and closes with RESULT_OK only when the server reports success.
 */
package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.albumbook.AlbumBookChangeThemeActivity;

/**
 * Theme change of a group's album book: the themes as for any album book, saved with
 * group/book/changeBookTheme; the caller hears RESULT_OK.
 */
public class GroupAlbumBookChangeThemeActivity extends AlbumBookChangeThemeActivity {

    /**
     * Both extras are read again when saving; bookType falls back to 2 if the extra is absent.
     */
    public static void start(Activity activity, String bookId, int requestCode, int bookType) {
        Intent intent = new Intent(activity, GroupAlbumBookChangeThemeActivity.class);
        intent.putExtra("remoteId", bookId);
        intent.putExtra("bookType", bookType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no theme chosen yet, the press goes to the parent's handler unchanged.
        if (item.getItemId() == R.id.action_save && selectedBook != null) {
            addSubscription(NetworkManager.getInstance().getRxService()
                    .changeBookTheme(getIntent().getStringExtra("remoteId"), getIntent().getIntExtra("bookType", 2),
                            String.valueOf(selectedBook.getBookType()))
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        // The server's message is shown before the success check, so it appears on
                        // failure as well as on success.
                        ToastUtil.showToast(response.info);
                        if (response.success()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, throwable -> ToastUtil.showToast(getString(R.string.state_error_network))));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
