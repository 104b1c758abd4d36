/*
 * Loads the cached book into two text fields. On save, it sends the new title and the book's cover
 * contents to the server, and returns the title, the author and the server's data to the calling
 * activity. The result is produced only after the request succeeds; failures leave the screen
 * open.
 */
package cn.ixbetec.ui.ppt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import cn.ixbetec.R;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import java.util.ArrayList;

/**
 * Edits the title and author on the cover of the PPT book being previewed (BookModelCache). The
 * server lays the new cover out for the book and for its related pods; the result goes back with
 * the title, the author and the edited pod ("extra_info").
 */
public class PPTBookCoverEditActivity extends BasePresenterAppCompatActivity {
    private EditText etTitle;
    private EditText etAuthor;
    /**
     * Taken from BookModelCache in onCreate; saveCover refuses to run while it is null.
     */
    private TFOBookModel bookModel;

    /**
     * filterList: ids of the book's other pods, whose covers follow this one.
     */
    public static void start(Activity activity, ArrayList<String> filterList, int requestCode) {
        Intent intent = new Intent(activity, PPTBookCoverEditActivity.class);
        intent.putStringArrayListExtra("filter_list", filterList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppt_book_cover_edit);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Safe to dereference here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        etTitle = (EditText) findViewById(R.id.et_book_title);
        etAuthor = (EditText) findViewById(R.id.et_book_author);
        // Read once when the activity is created. If the cache holds no book, both fields stay
        // empty and every save is refused.
        bookModel = BookModelCache.getInstance().getBookModel();
        if (bookModel != null) {
            etTitle.setText(bookModel.getBookTitle());
            etAuthor.setText(bookModel.getBookAuthor());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is handled here; every other item, such as Up, goes to the base class.
        if (item.getItemId() == R.id.action_save) {
            saveCover();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveCover() {
        // Trimming means a title of only spaces counts as empty.
        String title = etTitle.getText().toString().trim();
        String author = etAuthor.getText().toString().trim();
        // A blank title and a missing book show the same message.
        if (TextUtils.isEmpty(title) || bookModel == null) {
            showMessage2("请输入书名");
            return;
        }
        // The cover is every content before the first content page.
        addSubscription(TFOpenDataProvider.get()
                .pptEditPodV2(bookModel.getBookId(), bookModel.getContentList().subList(0, bookModel.getContentStartIndex()), title)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // Only a successful response produces a result; otherwise the server's info
                    // text is shown and the screen stays open.
                    if (response.success()) {
                        Intent data = new Intent();
                        data.putExtra("book_title", title);
                        data.putExtra("book_author", author);
                        // The caller receives the server's data under extra_info along with the
                        // trimmed title and author.
                        data.putExtra("extra_info", response.getData());
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        showMessage2(response.getInfo());
                    }
                }, throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable)));
    }
}
