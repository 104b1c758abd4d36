/*
 * Second step of creating a time book, where its description is edited. The screen runs in modify
 * mode for a BookObj passed as "module", or new mode from separate title, author and bookId
 * extras. Every edit is saved as a draft in UserPrefs and restored when no book is given. The mode
 * picks the menu: action_next hands the description to PermissionActivity, and action_submit sends
 * the book fields and closes on success.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import cn.ixbetec.R;
import cn.ixbetec.event.book.BookDeleteEvent;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BaseAppCompatActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建时光书第二步，编辑书籍描述
 */
public class BookcreateSteptwoActivity extends BaseAppCompatActivity {

    /**
     * Prefixes the draft key, making it "BookcreateSteptwoActivitydesc".
     */
    private final String TAG = getClass().getSimpleName();
    EditText mBookcreatetwoDesc;
    Toolbar toolbar;
    private String title = "";
    private String author = "";
    private String bookId;
    BookObj bookObj = null;
    private int bookType;
    private String mode = ""; // modify/new

    /**
     * Both launchers put "module", so either one opens the screen in modify mode. In that mode
     * bookType comes from the BookObj rather than a book_type extra.
     */
    public static void startWithFrom(Context context, BookObj bookObj, String from) {
        Intent intent = new Intent(context, BookcreateSteptwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("module", bookObj);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    public static void startWithBookType(Context context, BookObj bookObj, int bookType) {
        Intent intent = new Intent(context, BookcreateSteptwoActivity.class);
        intent.putExtra("module", (android.os.Parcelable) bookObj);
        intent.putExtra("book_type", bookType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookcreate_three);
        mBookcreatetwoDesc = findViewById(R.id.bookcreatetwo_desc);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extras must be non-null, because containsKey is called on them directly.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("module")) {
            bookObj = bundle.getParcelable("module");
            mode = "modify";
            if (bookObj != null) {
                title = bookObj.getTitle();
                bookType = bookObj.getBookType();
            }
        } else {
            // Absent keys give null here, and book_type falls back to 0.
            title = bundle.getString("title");
            mode = "new";
            author = bundle.getString("author");
            bookId = bundle.getString("bookId");
            bookType = bundle.getInt("book_type", 0);
        }

        bindDescription();

    }

    /**
     * 绑定描述
     */
    private void bindDescription() {
        // An existing book shows its summary with the cursor placed at the end. Otherwise the
        // saved draft is restored when it is non-empty.
        if (bookObj != null) {
            mBookcreatetwoDesc.setText(bookObj.getSummary());
            mBookcreatetwoDesc.setSelection(mBookcreatetwoDesc.getText().toString().length());
        } else {
            if (!TextUtils.isEmpty(UserPrefs.getString(TAG + "desc", "")))
                mBookcreatetwoDesc.setText(UserPrefs.getString(TAG + "desc", ""));
        }
        // The watcher is attached after the text is filled in, so that initial setText does not
        // rewrite the draft.
        mBookcreatetwoDesc.addTextChangedListener(descWatcher);
    }

    private TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Saves the full text on every change, in either mode, under the same single key.
            UserPrefs.putString(TAG + "desc", s.toString());
        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private void submitBook() {

        //简介
        String books_desc = mBookcreatetwoDesc.getText().toString();
        books_desc = TextUtils.isEmpty(books_desc) ? "" : books_desc;

        // The draft is cleared before the request is sent, whether or not it later succeeds.
        UserPrefs.putString(TAG + "desc", "");
        final TFProgressDialog loadingDlg = new TFProgressDialog();
        loadingDlg.setDefaultMessage("正在提交");
        loadingDlg.show(getSupportFragmentManager(), "dialog");

        Map<String, String> map = new HashMap<>();
        map.put("type", bookType + "");//书的类型
        map.put("summary", Uri.encode(books_desc));

        // A new book sends an empty bookId.
        map.put("bookId", bookObj != null ? bookObj.getBookId() : "");//书ID
        if (bookObj == null) {
            // authorName is sent empty when it equals the current username for a new book, or the
            // book's subtitle for an existing one.
            map.put("authorName", UserPrefs.getUsername().equals(author) ? "" : author);// 书的作者
        } else {
            map.put("authorName", author.equals(bookObj.getSubTitle()) ? "" : author);
        }
        //书的题目
        if (!TextUtils.isEmpty(title) || (bookObj != null && title.equals(bookObj.getTitle()))) {
            // Uses the title field when it is non-empty. Otherwise it falls back to the book's
            // title, or to "" when there is no book.
            map.put("title", Uri.encode(title));

        } else {
            map.put("title", Uri.encode(bookObj != null ? bookObj.getTitle() : ""));
        }

        map.put("fingerprint", "");
        // On success the dialog closes and the screen finishes. On error only the dialog closes,
        // so the user stays here with the draft already cleared.
        addSubscription(appComponent.createAlbumBookMap(map)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    loadingDlg.dismiss();
                    finish();
                }, error -> loadingDlg.dismiss()));
    }

    /**
     * Passes the description ("" when empty) and bookType to PermissionActivity, then closes this
     * screen.
     */
    private void goToPermission() {
        Bundle bundle = getIntent().getExtras();
        String bookDesc = mBookcreatetwoDesc.getText().toString();
        if (TextUtils.isEmpty(bookDesc))
            bookDesc = "";
        if (bundle.containsKey("module")) {
            PermissionActivity.start(this, bookObj, bookDesc, bookType);
            finish();
        } else {
            PermissionActivity.start(this, bookObj, bookDesc, bookType);
            finish();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_next still falls through to super, while action_submit is consumed by returning
        // true.
        if (item.getItemId() == R.id.action_next) {
            goToPermission();
        } else if (item.getItemId() == R.id.action_submit) {
            submitBook();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This runs after onCreate has set mode, so "new" inflates menu_bookcreate_three and every
        // other mode inflates menu_bookcreate_two.
        if (mode.equals("new"))
            getMenuInflater().inflate(R.menu.menu_bookcreate_three, menu);
        else
            getMenuInflater().inflate(R.menu.menu_bookcreate_two, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Receiving a BookDeleteEvent closes this screen.
     */
    @Subscribe
    public void onEvent(BookDeleteEvent deleteOK) {
        finish();
    }

}
