/*
 * Lets the user set whether a book's contents may be viewed, and saves that choice. The book
 * arrives as a Parcelable extra. onCreate checks the radio that matches its directory flag, and
 * later radio changes write the flag back into the same object. The complete menu item sends type,
 * bookId and directory to saveQqBook. A successful response posts an IdNameHolder event, and any
 * response closes the screen.
 */
package cn.ixbetec.ui.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子-创建图书-权限设置
 */
public class CircleBookPermissionActivity extends BasePresenterAppCompatActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.content_choice_no)
    RadioButton cbContentNo;
    @BindView(R.id.content_choice_yes)
    RadioButton cbContentYes;
    @BindView(R.id.content_choice)
    RadioGroup rgContentChoice;

    /**
     * The book is mutated in place by onCheckedChanged, and submitPermission then reads its
     * directory value from here.
     */
    BookObj book;
    /**
     * The cast makes putExtra use its Parcelable overload, which matches the getParcelableExtra
     * call in onCreate.
     */
    public static void launch(Context context, BookObj book){
        Intent intent = new Intent(context, CircleBookPermissionActivity.class);
        intent.putExtra("module", (Parcelable) book);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_book_permission);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        book = getIntent().getParcelableExtra("module");
        // A directory of 1 checks the viewable option; any other value, 0 included, checks the
        // hidden option.
        if (book.getDirectory() == 1){
            cbContentYes.setChecked(true);
        } else {
            cbContentNo.setChecked(true);
        }

        // The listener is attached after the first check, so setting the radio from the stored
        // value does not go through onCheckedChanged.
        rgContentChoice.setOnCheckedChangeListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the complete item as handled, so the superclass never sees it.
        if (item.getItemId() == R.id.action_complete) {
            submitPermission();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitPermission() {
        // Sets the preference stored under this activity's tag plus "desc" to an empty string
        // before the request starts.
        PreferenceUtils.putString(this.tag + "desc", "");
        // A new dialog is created on each submit; both callbacks dismiss it.
        TFProgressDialog progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage("正在提交");
        progressDialog.show(getSupportFragmentManager(), "dialog");

        // The directory value here is 0 or 1 as set by the radio group, and fingerprint is always
        // sent empty.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(book.getBookType()));
        params.put("bookId", book != null ? book.getBookId() : "");
        params.put("directory", String.valueOf(book.getDirectory()));
        params.put("fingerprint", "");

        addSubscription(
                apiService.saveQqBook(params)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, ((BaseResponse)response).info, Toast.LENGTH_SHORT).show();
                    if (response.success()) {
                        // The event carries the current user uid and 2 when a book is present,
                        // otherwise 1.
                        EventBus.getDefault().post(new IdNameHolder(UserPrefs.getUserUid(), book != null ? 2 : 1));
                    }
                    // Runs on every response, successful or not, after the server's message is
                    // shown; a network error leaves the screen open.
                    finish();
                }, e -> {
                    progressDialog.dismiss();
                    // Shows the modify-failed message when a book is present, otherwise the
                    // create-failed one.
                    Toast.makeText(
                            this,
                            book != null ? R.string.modify_book_fail : R.string.create_book_fail,
                            Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.content_choice_no:
                if (book != null) {
                    book.setDirectory(0);//不可查看
                }
                break;
            case R.id.content_choice_yes:
                if (book != null) {
                    book.setDirectory(1);//可查看
                }
                break;
        }
    }
}
