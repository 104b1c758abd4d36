/*
 * Widget holder for the create-book screen: it inflates the layout, binds the widget fields
 * through ButterKnife, sets up the toolbar and a four-column label grid, and gives the activity
 * the book name and the visibility right. The right lives in a private BookObj that stays inside
 * this class; setRight stores it and swaps the button icon. setActivity must come before
 * inflateView and setupActionBar, which both use the activity, and release clears those references
 * when the activity is destroyed.
 */
package cn.ixbetec.ui.book;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.book.error.BookStateException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class CreateTimeBookActivityView {
    private BasePresenterAppCompatActivity activity;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_rights)
    ImageView btnRights;
    @BindView(R.id.et_book_name)
    EditText etBookName;
    private GridLayoutManager layoutManager;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    private View rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private BookObj book = new BookObj();

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Inflates and binds only once; later calls return the same root view.
     */
    public View inflateView() {
        if (this.rootView == null) {
            this.rootView = this.activity.getLayoutInflater().inflate(R.layout.activity_create_time_book, null, false);
            ButterKnife.bind(this, this.rootView);
            this.activity.setSupportActionBar(this.toolbar);
            // swallow the Enter key so the book name stays on one line
            this.etBookName.setOnEditorActionListener((textView, actionId, event) -> {
                // Returning true consumes the event; other keys, and editor actions that come
                // without a KeyEvent, return false and get the default handling.
                return event != null && event.getKeyCode() == 66;
            });
            this.layoutManager = new GridLayoutManager(this.activity, 4);
            this.rvTags.setLayoutManager(this.layoutManager);
        }
        return this.rootView;
    }

    public int getRight() {
        return this.book.getRight();
    }

    public String getRightName() {
        return this.activity.getString(this.book.getRightName());
    }

    public void setupActionBar() {
        ActionBar supportActionBar = this.activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("创建时光书");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDefaultDisplayHomeAsUpEnabled(true);
        }
    }

    public void release() {
        this.activity = null;
        this.rootView = null;
    }

    /**
     * Trims and URL-encodes the name as UTF-8, e.g. "  my book " becomes "my+book"; a blank name
     * encodes to an empty string and raises BookStateException.
     */
    public String getEncodedBookName() throws BookStateException, UnsupportedEncodingException {
        String encode = URLEncoder.encode(this.etBookName.getText().toString().trim(), "UTF-8");
        if (TextUtils.isEmpty(encode)) {
            throw new BookStateException("书名不能为空.");
        }
        return encode;
    }

    /**
     * Stores the right in the local BookObj, then shows on btnRights the icon that BookObj gives
     * for that right.
     */
    public void setRight(int right) {
        this.book.setRight(right);
        LogUtils2.logInfo("DEBUG", "right : " + right);
        this.btnRights.setImageResource(this.book.getRightRes());
    }

    public void setTagAdapter(RecyclerView.Adapter adapter) {
        this.rvTags.setAdapter(adapter);
    }
}
