/*
 * Lets the user set a book's visibility to public, friends only or private and sends the choice to
 * the server. start passes the book as a serialized extra, and onCreate binds the views, reads the
 * book and preselects the matching radio button. The complete menu item calls saveBookPermission.
 * It may block the change, or first confirm and call updateSaleStatus, which re-enters
 * saveBookPermission after success. Otherwise it sends the chosen scope and closes the screen when
 * the server accepts.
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

public class WeChatPermissionActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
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
    @BindView(R.id.stateView)
    TFStateView stateView;
    /**
     * One dialog is created with the activity and is reused for every sale status request.
     */
    private TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在加载...");
    private BookObj book;

    /**
     * Needs book loaded and views bound, so it runs at the end of onCreate.
     */
    private void setupViews() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("设置权限");
        // 0: public, 1: private, 2: friends only
        int startperm = book.getRight();
        if (startperm == 0) {
            mRbBookPermissionOpen.setChecked(true);
        } else if (startperm == 1) {
            mRbBookPermissionClose.setChecked(true);
        } else if (startperm == 2) {
            mRbBookPermissionFriend.setChecked(true);
        } else {
            mRbBookPermissionOpen.setChecked(true);
        }
    }

    /**
     * Runs only after the user confirms taking a listed book private, and sends value 1 as the new
     * status.
     */
    private void updateSaleStatus() {
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.updateBookStatus(book.getBookId(), String.valueOf(book.getBookType()), 1)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    // The dialog is dismissed on both the success and error paths.
                    progressDialog.dismiss();
                    if (response.success()) {
                        // Marking the local book as status 4 before re-entering saveBookPermission
                        // stops it from matching the status 3 branch again, so the permission
                        // request goes out instead of a second confirmation. Example: status 3
                        // with private chosen, confirm, server success, then status 4 and a
                        // request with scope 1.
                        book.setSaleStatus(4);
                        saveBookPermission();
                    } else {
                        Toast.makeText(WeChatPermissionActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.dismiss();
                    Toast.makeText(WeChatPermissionActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * The sale status is checked before saving. Status 2 blocks any change. Status 3 with private
     * chosen asks for confirmation and changes the sale status first. Anything else saves directly.
     */
    private void saveBookPermission() {
        if (book.getSaleStatus() == 2) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书正在审核，不能更改权限！");
            dialog.setPositiveButton(R.string.dialog_submit, v -> {
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "");
            return;
        } else if (book.getSaleStatus() == 3
                && mRgBookPermission.getCheckedRadioButtonId() == R.id.rb_book_permission_close) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            // Confirming starts the status change; cancelling below just closes the dialog and
            // saves nothing.
            dialog.setPositiveButton(R.string.dialog_submit, v -> {
                dialog.dismiss();
                updateSaleStatus();
            });
            dialog.setNegativeButton(R.string.dialog_cancle, v -> {
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "");
            return;
        }
        if (book == null) {
            return;
        }

        int scope;
        // The ids map to the same numbers setupViews reads, for example friends gives 2. When no
        // button is checked the id is -1, which falls to the default of 0.
        switch (mRgBookPermission.getCheckedRadioButtonId()) {
            case R.id.rb_book_permission_close:
                scope = 1;
                break;
            case R.id.rb_book_permission_friend:
                scope = 2;
                break;
            case R.id.rb_book_permission_open:
                scope = 0;
                break;
            default:
                scope = 0;
        }

        addSubscription(
                apiService.openBookWithRight(book.getBookId(), scope, book.getBookType())
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            // On success the server's message is shown and the screen closes; on
                            // failure it stays open so the user can try again.
                            if (response.success()) {
                                showMessage2(response.info);
                                finish();
                            } else {
                                Toast.makeText(WeChatPermissionActivity.this, response.info, Toast.LENGTH_SHORT).show();
                            }
                        }, error -> {
                            Toast.makeText(WeChatPermissionActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }));

    }

    public static void start(Context context, BookObj book) {
        Intent starter = new Intent(context, WeChatPermissionActivity.class);
        // The key must match the one onCreate reads, and the cast fails at runtime if BookObj is
        // not Serializable.
        starter.putExtra("bookObj", (Serializable) book);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is the one whose ids the binding classes look up.
        setContentView(R.layout.activity_time_book_permission);
        // Binding must come before setupViews, which touches the radio buttons and toolbar.
        ButterKnife.bind(this);
        book = (BookObj) getIntent().getSerializableExtra("bookObj");
        // The state view stays hidden; nothing in this activity shows it again.
        stateView.setVisibility(View.GONE);
        setupViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the action_complete item handled below.
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This menu action is the only caller of saveBookPermission besides updateSaleStatus.
        if (item.getItemId() == R.id.action_complete) {
            saveBookPermission();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
