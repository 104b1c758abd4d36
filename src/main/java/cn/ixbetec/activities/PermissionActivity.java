/*
 * Screen for editing a book's visibility and directory setting, started either with a BookObj or
 * with plain title, author and summary extras. onCreate reads the extras and sets both radio
 * groups. Their shared change listener records directory and authType, and for the two restricted
 * choices loads the users with extra access into a list. The menu action runs submit, which sends
 * any restored user ids, then either blocks or confirms a change for books under sale status 2 or
 * 3, or posts the edited fields to createBook. Success posts a BookDeleteEvent and closes the
 * screen.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookCreateResponse;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.PermissionResponse;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.BookDeleteEvent;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One listener serves both radio groups; onCheckedChanged tells them apart by comparing the group
 * reference.
 */
public class PermissionActivity extends BaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind({R.id.content_choice})RadioGroup mContentChoice;
    @Bind({R.id.bookcreatetwo_open})RadioButton mBookcreatetwoOpen;
    @Bind({R.id.bookcreatetwo_mine})RadioButton mBookcreatetwoMine;
    @Bind({R.id.bookcreatetwo_friend})RadioButton mBookcreatetwoFriend;
    @Bind({R.id.bookcreatetwo_auth})RadioGroup mBookcreatetwoAuth;
    @Bind({R.id.ll_content})LinearLayout mLlContent;
    @Bind({R.id.premission_tip})TextView mPremissionTip;
    @Bind({R.id.premission_list})ListView mPremissionList;
    @Bind({R.id.premission_layout})LinearLayout mPremissionLayout;
    @Bind(R.id.toolbar)Toolbar toolbar;
    @Bind({R.id.content_choice_yes})RadioButton mContentChoiceYes;
    @Bind({R.id.content_choice_no})RadioButton mContentChoiceNo;
    /**
     * bookTitle and authorName start empty so the equals calls in submit have a receiver.
     * authorName stays empty when a BookObj is passed. summary may stay null and is then left out
     * of the request.
     */
    private String bookTitle = "", authorName = "", summary;
    /**
     * authType and directory mirror the checked radio buttons and are set only by
     * onCheckedChanged. bookType comes from the book_type extra and defaults to 0.
     */
    private int bookType, authType, directory;
    private BookObj book;
    /**
     * permissionLabels runs parallel to permissionUsers: index i holds the action text for user i,
     * and getRestoredUserIds pairs the two lists by index.
     */
    List<UserObj> permissionUsers;
    List<String> permissionLabels;
    PermissionAdapter permissionAdapter;

    /**
     * Same as startWithType with bookType 0.
     */
    public static void start(Context activity, BookObj book,String desc) {
       startWithType(activity,book,desc,0);
    }
    /**
     * The book goes under module, which onCreate reads back with getParcelable to choose the
     * existing-book path.
     */
    public static void startWithType(Context activity, BookObj book,String desc, int bookType) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("module", book);
        intent.putExtra("content", desc);
        intent.putExtra("book_type", bookType);
        activity.startActivity(intent);
    }

    /**
     * Starts without a BookObj, so onCreate takes its else branch and book stays null. No
     * book_type is passed, so bookType becomes 0.
     */
    public static void startWithInfo(Context activity, String title, String author,String desc,String bookId) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("author", author);
        bundle.putString("content", desc);
        bundle.putString("bookId", bookId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Binding must happen before the listeners and checks below touch the fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Listeners are attached before restoreRadioChecks, so its check calls go through
        // onCheckedChanged. That sets directory and authType and may start a user fetch.
        mContentChoice.setOnCheckedChangeListener(this);
        mBookcreatetwoAuth.setOnCheckedChangeListener(this);
        // getExtras is used without a null check; every start method here adds at least one extra.
        Bundle bundle = getIntent().getExtras();
        getSupportActionBar().setTitle("修改其他");
        // A module extra means an existing book: the title comes from it and authorName stays
        // empty. Otherwise title and author come from the plain extras.
        if (bundle.containsKey("module")) {
            book = bundle.getParcelable("module");
            bookTitle = book.getTitle();
            summary = bundle.getString("content");
        } else {
            bookTitle = bundle.getString("title");
            authorName = bundle.getString("author");
            summary = bundle.getString("content");
        }


        bookType = bundle.getInt("book_type", 0);

        restoreRadioChecks();

        // onPermissionUsersLoaded clears and refills this list, so it must exist before any fetch
        // result is handled.
        permissionLabels = new ArrayList<>();
        mPremissionList.setOnItemClickListener(new PermissionItemClickListener(this));

    }

    /**
     * Hides the directory section for pod type 8 or for book types 1 and 4. It then checks the
     * buttons matching the book's stored values. With no book, it checks directory yes and
     * bookcreatetwo_mine.
     */
    private void restoreRadioChecks() {
        if (book != null && book.getPodType() == 8 ) {
            mLlContent.setVisibility(View.GONE);
        }
        if (bookType==1||bookType==4){
            mLlContent.setVisibility(View.GONE);
        }

        // restore radio checked status
        if (book!=null){
            // right 0, 1 and 2 select open, mine and friend. Any other value, e.g. 5, falls back
            // to mine.
            switch (book.getRight()){
                case 0:
                    mBookcreatetwoAuth.check(R.id.bookcreatetwo_open);
                    break;
                case 1:
                    mBookcreatetwoAuth.check(R.id.bookcreatetwo_mine);
                    break;
                case 2:
                    mBookcreatetwoAuth.check(R.id.bookcreatetwo_friend);
                    break;
                default:
                    mBookcreatetwoAuth.check(R.id.bookcreatetwo_mine);
                    break;
            }
            // directory 1 checks yes; 0 and any other value check no.
            switch (book.getDirectory()){
                case 0:
                    mContentChoice.check(R.id.content_choice_no);
                    break;
                case 1:
                    mContentChoice.check(R.id.content_choice_yes);
                    break;
                default:
                    mContentChoice.check(R.id.content_choice_no);
                    break;
            }
        }else {
            // These checks fire onCheckedChanged, setting directory and authType to 1. With book
            // null, fetchPermissionUsers does nothing.
            mContentChoice.check(R.id.content_choice_yes);
            mBookcreatetwoAuth.check(R.id.bookcreatetwo_mine);

        }


    }
    /* 初始化菜单 */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.book_create_two,menu);
        return super.onCreateOptionsMenu(menu);
    }
     /* 菜单响应 */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only book_two_action submits; all other items go to the superclass.
        if (item.getItemId() == R.id.book_two_action) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For the directory group, sets the field and, if present, the book's directory. For the
     * visibility group, sets authType to 0, 1 or 2. An id matching no case, such as -1, changes
     * nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mContentChoice) {
            switch (checkedId) {
                case R.id.content_choice_yes:
                    if (null != book){
                        book.setDirectory(1);
                    }
                    directory = 1;
                    break;
                case R.id.content_choice_no:
                    if (null != book){
                        book.setDirectory(0);
                    }
                    directory = 0;
                    break;
            }
        } else if (group == mBookcreatetwoAuth) {
            switch (checkedId){
                case R.id.bookcreatetwo_open:
                    authType = 0;
                    // The user list is hidden on every visibility change and shown again only when
                    // a fetch returns at least one user.
                    mPremissionLayout.setVisibility(View.GONE);
                    break;
                case R.id.bookcreatetwo_mine:
                    authType = 1;
                    mPremissionLayout.setVisibility(View.GONE);
                    // Called after authType is set because the request sends getAuthType().
                    fetchPermissionUsers();
                    mPremissionTip.setText("这本书除了自己，您还对以下用户开放权限");
                    break;
                case R.id.bookcreatetwo_friend:
                    authType = 2;
                    mPremissionLayout.setVisibility(View.GONE);
                    fetchPermissionUsers();
                    mPremissionTip.setText("这本书除了好友，您还对以下用户开放权限");
                    break;
            }
        }
    }

    private int getAuthType() {
        return authType;
    }

    /**
     * Runs updateUserPermissions on every call, including the re-entry from onOffShelfResult and
     * calls that a dialog then stops. Otherwise it clears the stored desc entry and posts all
     * fields to createBook.
     */
    private void submit() {
        updateUserPermissions();
        // Only a changed right triggers either dialog. For example, status 3 with right 1 and
        // authType 1 falls through to createBook.
        if (book!=null && book.getSaleStatus() ==2 && book.getRight() != getAuthType()) {
            // book under review
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setTitle(R.string.warm_prompt);
            tfDialog.setMessage("本书正在审核，不能更改权限！");
            tfDialog.setPositiveButton(R.string.confirm, (v)->{
                        tfDialog.dismiss();
                    }
            );
            tfDialog.show(getSupportFragmentManager(), "");
            return;
        } else if (book != null && book.getSaleStatus() ==3 && book.getRight() != getAuthType()) {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setTitle(R.string.warm_prompt);
            tfDialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            tfDialog.setPositiveButton(R.string.confirm, (v)-> onConfirmReleaseBook(tfDialog,v)
            );
            tfDialog.setNegativeButton(R.string.cancel, (v)-> dismissDialog(tfDialog,v)
            );
            tfDialog.show(getSupportFragmentManager(), "");
            return;
        }
        // Clears the desc entry stored under keyPrefix before the request is sent.
        UserPrefs.putString(keyPrefix+"desc", "");

        TFProgressDialog progressDialog= new TFProgressDialog();
        progressDialog.setMessage("正在提交");
        progressDialog.show(getSupportFragmentManager(), "dialog");
        Map<String, String> params = new HashMap<>();
        // type is the decimal bookType. summary is added only when non-null, and bookId is empty
        // when no BookObj was passed.
        params.put("type", bookType + "");
        if (null!=summary) {
            params.put("summary", summary);
        }
        params.put("bookId", null == book ? "" : book.getBookId());

        // authorName is sent empty when it equals the user's name (no book) or the book's
        // subtitle. With a BookObj, authorName is "" and so is sent as "" either way.
        if (book == null) {
            params.put("authorName", UserPrefs.getUserName().equals(authorName) ? "" : authorName);
        } else {
            params.put("authorName", authorName.equals(book.getSubTitle()) ? "" : authorName);
        }
        // The book's title replaces bookTitle only when bookTitle is empty, a book exists and the
        // two differ. Whichever title is chosen goes through Uri.encode.
        if (TextUtils.isEmpty(bookTitle) && (book != null && !bookTitle.equals(book.getTitle()))){
            params.put("title", Uri.encode(book.getTitle()));
        }else {
            params.put("title", Uri.encode(bookTitle));
        }

        params.put("right", String.valueOf(getAuthType()));
        params.put("directory", String.valueOf(directory));
        params.put("fingerprint", "");
        // The progress dialog is dismissed in both the result handler and the error handler.
        addSubscription(apiService.createBook( params)
                .a(RxSchedulers.applySchedulers())
                .a(response -> onSubmitResult(progressDialog, response),
                        throwable -> onSubmitError(progressDialog, throwable)));
    }

    /**
     * Confirm on the on-sale warning closes the dialog and requests the off-sale change, which
     * resubmits on success.
     */
    private void onConfirmReleaseBook(TFDialog tfDialog, View v) {
        tfDialog.dismiss();
        takeBookOffShelf();
    }

    static void dismissDialog(TFDialog dialog, View v){
        dialog.dismiss();
    }

    /**
     * Shows the server's info whatever the outcome and always closes the screen. On success, posts
     * BookDeleteEvent with 1 when no BookObj was passed and 2 otherwise.
     */
    private void onSubmitResult(TFProgressDialog progressDialog, BookCreateResponse response) {
        progressDialog.dismiss();
        Toast.makeText(this,response.info,Toast.LENGTH_SHORT).show();
        if (response.success()){
            EventBus.getDefault().post(new BookDeleteEvent(UserPrefs.getUserId(), book == null ? 1 : 2));
        }
        finish();
    }


    /**
     * An error leaves the screen open. The toast text depends on whether a BookObj was passed.
     */
    final void onSubmitError(TFProgressDialog progressDialog, Throwable throwable) {
        progressDialog.dismiss();

        Toast.makeText(this,book == null ? R.string.bookcreate_tip : R.string.book_content_tips2,Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests sale status 1 for the book. book is non-null here because this is reached only from
     * the status-3 branch of submit.
     */
    private void takeBookOffShelf() {
        TFProgressDialog progressDialog= new TFProgressDialog();
        progressDialog .show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.updateSaleStatus( book.getBookId(), 1, bookType)
                .a(RxSchedulers.applySchedulers())
                .a( response -> onOffShelfResult(progressDialog, response),
                        throwable -> hideProgressOnError(progressDialog, throwable)));

    }

    /**
     * On success the local status becomes 4, so the re-entered submit skips both dialogs and
     * reaches createBook. On failure the server info is shown and nothing is submitted.
     */
    private void onOffShelfResult(TFProgressDialog progressDialog, BaseResponse baseResponse) {

        progressDialog.dismiss();
        if (baseResponse.success()) {
            book.setSaleStatus(4);
            submit();
        } else {
            Toast.makeText(PermissionActivity.this, baseResponse.info, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Request errors only close the progress dialog; nothing is shown to the user.
     */
    static void hideProgressOnError(TFProgressDialog progressDialog, Throwable t) {
        progressDialog.dismiss();
    }


    /**
     * Runs only for an existing book. It sends bookType and the current authType, so the list
     * matches the selected visibility.
     */
    private void fetchPermissionUsers(){
       if(book!= null) {
           TFProgressDialog progressDialog = new TFProgressDialog();
           progressDialog.show(getSupportFragmentManager(), "dialog");
           addSubscription(apiService.getPermissionUsers(book.getBookId(), String.valueOf(bookType), String.valueOf(getAuthType()))
                   .a(RxSchedulers.applySchedulers())
                   .a(response -> onPermissionUsersLoaded(progressDialog, response),
                           throwable -> hideProgressOnFailure(progressDialog, throwable)));
       }
    }
    /**
     * Replaces permissionUsers and sets one 取消权限 label per user in the same order. An empty result
     * leaves the section hidden and any earlier adapter in place.
     */
    private void onPermissionUsersLoaded(TFProgressDialog progressDialog, PermissionResponse permissionResponse) {
        progressDialog.dismiss();
        if (permissionResponse.success()){
            permissionUsers = permissionResponse.getDataList();
            permissionLabels.clear();
            if (permissionUsers.size() > 0) {
                mPremissionLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i< permissionUsers.size(); i++){
                    permissionLabels.add("取消权限");
                }
                permissionAdapter = new PermissionAdapter(this,this);
                mPremissionList.setAdapter(permissionAdapter);
            }
        }else {
            Toast.makeText( this,permissionResponse.info,Toast.LENGTH_SHORT).show();
        }
    }



    private static void hideProgressOnFailure(TFProgressDialog progressDialog, Throwable t) {
        progressDialog.dismiss();
    }


    /**
     * Sends the ids returned by getRestoredUserIds with the fixed argument "3" and the current
     * authType. Skipped when there is no book or no id; only a failed response is shown.
     */
    private void updateUserPermissions(){
        if (null!= book && null!=getRestoredUserIds()){
            addSubscription( apiService.updatePermissionUsers( book.getBookId(),
                    String.valueOf(bookType),
                    getRestoredUserIds(),
                    "3",
                    String.valueOf(getAuthType()))
                    .a(RxSchedulers.applySchedulers())
                    .c(this::onPermissionUpdated));
        }
    }

    private void onPermissionUpdated(BaseResponse baseResponse) {
        if (!baseResponse.success()){
            Toast.makeText(this,baseResponse.info,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks labels and users by index, appending each user id whose label is 恢复权限 plus a comma,
     * then drops the trailing comma. For example, labels [恢复权限, 取消权限, 恢复权限] with ids 7, 8, 9 give
     * "7,9". Returns null when nothing matches or either list is missing.
     */
    private String getRestoredUserIds(){
        if (null==permissionLabels||permissionUsers==null)return null;
        String userIds = "";
        for (int i = 0;i<permissionLabels.size();i++){
            userIds = permissionLabels.get(i).equals("恢复权限") ? (userIds+permissionUsers.get(i).getUserId()+","):userIds;
        }
        return userIds.length()<=0?null:userIds.substring(0,userIds.length()-1);
    }


}
