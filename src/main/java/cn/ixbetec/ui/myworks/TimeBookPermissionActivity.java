/*
 * Lets the user set a book's visibility using the open, friend or close button, for the book
 * passed in the Intent. onCreate binds the views, reads the book and checks the button that
 * matches its current right. The toolbar's complete action calls savePermission. Depending on the
 * book's sale status, that call refuses the change, asks to take the book down first, or sends the
 * chosen right to the API and closes the screen on success. After a takedown succeeds,
 * savePermission runs again with the new status and saves the right.
 */
package cn.ixbetec.ui.myworks;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.io.Serializable;

/**
 * Description : 权限设置界面
 */

public class TimeBookPermissionActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.rb_book_permission_open)
    RadioButton mRbBookPermissionOpen;
    @BindView(R.id.rb_book_permission_friend)
    RadioButton mRbBookPermissionFriend;
    @BindView(R.id.rb_book_permission_close)
    RadioButton mRbBookPermissionClose;
    @BindView(R.id.rg_book_permission)
    RadioGroup mRgBookPermission;

    /**
     * Read from the "bookObj" extra in onCreate. The sale status set after a takedown is stored on
     * this object, so the repeated save sees it.
     */
    private BookObj book;
    private TFProgressDialog progressDialog;

    /**
     * The progress dialog is created at construction and reused for every takedown request.
     */
    public TimeBookPermissionActivity() {
        progressDialog = TFProgressDialog.newInstance("正在加载...");
    }

    private void setupPermissionView() {
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("设置权限");

        // Maps the stored right to a button: 0 checks the open button, 1 the close button and 2
        // the friend button. Any other value falls back to open. savePermission maps the buttons
        // back to the same numbers.
        int right = book.getRight();
        if (right == 0) {
            mRbBookPermissionOpen.setChecked(true);
        } else if (right == 1) {
            mRbBookPermissionClose.setChecked(true);
        } else if (right == 2) {
            mRbBookPermissionFriend.setChecked(true);
        } else {
            mRbBookPermissionOpen.setChecked(true);
        }
    }

    /**
     * Sends status 1 for this book. On success the local sale status becomes 4 and savePermission
     * is called again, which now takes its last branch and saves the chosen right. Example: status
     * 3 with close chosen, the user confirms, the takedown succeeds, the status becomes 4, and
     * right 1 is saved.
     */
    private void takeDownBook() {
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.updateBookStatus(book.getBookId(), String.valueOf(book.getBookType()), 1)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        book.setSaleStatus(4);
                        savePermission();
                    } else {
                        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
                }));

    }

    private void savePermission() {

        // Status 2 blocks any change. Status 3 with private chosen asks for confirmation and then
        // takes the book down first. Anything else saves the right directly.
        if (book.getSaleStatus() == 2) {

            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书正在审核，不能更改权限！");
            dialog.setPositiveButton(R.string.dialog_submit, v -> dialog.dismiss());
            dialog.show(getSupportFragmentManager(), "");

        } else if (book.getSaleStatus() == 3
                && mRgBookPermission.getCheckedRadioButtonId() == R.id.rb_book_permission_close) {

            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            dialog.setPositiveButton(R.string.dialog_submit, v -> {
                //下架
                dialog.dismiss();
                takeDownBook();
            });
            dialog.setNegativeButton(R.string.dialog_cancle, v -> dialog.dismiss());
            dialog.show(getSupportFragmentManager(), "");

        } else {

            if (book == null) {
                return;
            }

            // Stays 0, the open right, when no button is checked.
            int permission = 0;
            switch (mRgBookPermission.getCheckedRadioButtonId()) {
                case R.id.rb_book_permission_open:
                    permission = 0;
                    break;
                case R.id.rb_book_permission_close:
                    permission = 1;
                    break;
                case R.id.rb_book_permission_friend:
                    permission = 2;
                    break;
            }

            // On success it shows the server message and finishes. On failure the screen stays
            // open with a toast.
            addSubscription(apiService.openBookWithRight(book.getBookId(), permission, book.getBookType())
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        if (response.success()) {
                            showMessage2(response.info);
                            finish();
                        } else {
                            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                        }
                    }, e -> {
                        Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
                    }));

        }
    }

    /**
     * The book must be Serializable for this cast, and onCreate reads it back under the same key.
     */
    public static void start(Context context, BookObj book) {
        Intent intent = new Intent(context, TimeBookPermissionActivity.class);
        intent.putExtra("bookObj", (Serializable) book);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_book_permission);
        ButterKnife.bind(this);

        // The book must be set before setupPermissionView, which reads its right.
        book = (BookObj) getIntent().getSerializableExtra("bookObj");
        stateView.setVisibility(View.GONE);
        setupPermissionView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The complete action is the only place a save starts.
        if (id == R.id.action_complete) {
            savePermission();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
