/*
 * Lets the user view and change who may see one album book. onCreate reads the book id from the
 * intent extras that start puts there. onResume shows the loading state and fetches the book on
 * every resume. The fetched object is cached in bookObj, and its JSON extra field decides which
 * radio button is checked. Pressing the complete menu item writes the checked choice back into
 * that extra and sends the whole book to updateBookInfo, closing the screen on success; saving is
 * refused until a load has filled bookObj.
 */
package cn.ixbetec.ui.albumbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.views.stateview.TFStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumBookPermissionActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.rb_book_permission_open)
    RadioButton mRbBookPermissionOpen;
    @BindView(R.id.rb_book_permission_friend)
    RadioButton mRbBookPermissionFriend;
    @BindView(R.id.rb_book_permission_close)
    RadioButton mRbBookPermissionClose;
    @BindView(R.id.rg_book_permission)
    RadioGroup mRgBookPermission;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private String bookId;
    @BindView(R.id.stateView)
    TFStateView stateView;
    private GeneralBookObj bookObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_book_permission);
        ButterKnife.bind(this);
        // Throws if the activity is opened without extras; start supplies the "book_id" extra read
        // here.
        bookId = getIntent().getExtras().getString("book_id");
        // Retry re-runs the same fetch that onResume starts.
        stateView.setOnRetryListener(this::loadPermission);
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("设置权限");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_complete:
                saveBookPermission();
                break;


            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the complete item as handled, so the superclass never sees it.
        return true;
    }

    /**
     * Fetches the book, with "$11" appended to its id, and checks the radio button matching its
     * stored "islock" value. Values other than 0, 1 and 2 fall back to the open button. If the
     * extra is not valid JSON or lacks the key, the stack trace is printed and no button changes.
     * The state view still finishes in that case, because the catch sits inside the success
     * branch.
     */
    private void loadPermission() {
        addSubscription(apiService.getOpenBook(bookId + "$11")
                                    .compose(RxUtils.SchedulerTransformers.io())
                                    .subscribe(response -> {
                                        if (response.success()) {
                                            bookObj = response.getData();
                                            try {
                                                // islock: 0 public, 1 private, 2 friends only
                                                int isopen = new JSONObject(bookObj.getExtra()).getInt("islock");
                                                switch (isopen) {
                                                    case 0:
                                                        mRbBookPermissionOpen.setChecked(true);
                                                        break;
                                                    case 1:
                                                        mRbBookPermissionClose.setChecked(true);
                                                        break;
                                                    case 2:
                                                        mRbBookPermissionFriend.setChecked(true);
                                                        break;
                                                    default:
                                                        mRbBookPermissionOpen.setChecked(true);
                                                        break;
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // A failed response closes the screen and shows the
                                            // server's info text.
                                            finish();
                                            showMessage2(((BaseResponse) response).info);
                                        }
                                        stateView.finish();
                                    }, e -> {
                                        showMessage2(e.getLocalizedMessage());
                                        // On a stream error the state view receives the exception,
                                        // and its retry listener from onCreate can re-run this
                                        // fetch.
                                        stateView.showException(e);
                                    }));

    }

    private void saveBookPermission() {
        if (null == bookObj) {
            showMessage2("数据错误");
            return;
        }
        // Maps the checked button back to the islock codes, the inverse of loadPermission: open 0,
        // friend 2, close 1. If no button is checked, the group reports an id that matches no
        // case, so isopen stays 0.
        int isopen = 0;
        switch (mRgBookPermission.getCheckedRadioButtonId()) {
            case R.id.rb_book_permission_open:
                isopen = 0;
                break;
            case R.id.rb_book_permission_friend:
                isopen = 2;
                break;
            case R.id.rb_book_permission_close:
                isopen = 1;
                break;
            default:
                break;
        }
        try {
            // Only islock is replaced; any other keys in the extra JSON are kept, and the updated
            // string is stored on bookObj before it is sent.
            JSONObject wrapper = new JSONObject(bookObj.getExtra());
            wrapper.put("islock", isopen);
            bookObj.setExtra(wrapper.toString());
            addSubscription(apiService.updateBookInfo(bookObj.getId() + "", bookObj.getBookId(), "11", "11", bookObj.getBookCover(), bookObj.getBookAuthor(),
                                           bookObj
                                                   .getAuthorAvatar(), bookObj.getBookTitle(), "", "", bookObj.getExtra())
                                .compose(RxUtils.SchedulerTransformers.io())
                                .subscribe(publishInfoResponse -> {
                                    // Success shows the server message and closes the screen.
                                    // Error codes 2001, 2002 and 2003 each show their own fixed
                                    // message. Any other failure code shows nothing and leaves the
                                    // screen open.
                                    int code = publishInfoResponse.getErrorCode();
                                    if (publishInfoResponse.success()) {
                                        showMessage2(((BaseResponse) publishInfoResponse).info);
                                        finish();
                                    } else if (code == 2001) {
                                        showMessage2("本书正在审核中,不能更改权限");
                                    } else if (code == 2002) {
                                        showMessage2("照片书已申请上架");
                                    } else if (code == 2003) {
                                        showMessage2("照片书上架15天之内不能修改为隐私");
                                    }
                                }, throwable -> showMessage2("照片书已申请上架")));

        } catch (JSONException e) {
            // Reached when the stored extra is not a JSON object; in that case no request is sent.
            showMessage2(e.getLocalizedMessage());
        }
    }


    /**
     * Reloading on each resume refreshes the checked button after returning from other screens.
     * Until the first load succeeds, saving is refused.
     */
    @Override protected void onResume() {
        super.onResume();
        stateView.setVisibility(View.VISIBLE);
        stateView.loading();
        loadPermission();
    }

    public static void start(Context context, String bookId) {
        Intent intent = new Intent(context, AlbumBookPermissionActivity.class);
        intent.putExtra("book_id", bookId);
        context.startActivity(intent);
    }
}
