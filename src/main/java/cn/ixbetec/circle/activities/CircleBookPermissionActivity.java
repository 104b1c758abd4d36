/*
 * Screen where the user switches a book's directory flag between on (1) and off (0) and saves it
 * to the server. start packs a BookObj into the intent, onCreate reads it back and checks the
 * matching radio button, and onCheckedChanged writes each change into that same object. The save
 * menu item calls submit, which sends the book's type, id and flag through apiService.updateBook
 * while a progress dialog shows. Any reply shows the server's text and closes the screen, and a
 * successful one also posts a BookDeleteEvent.
 */
package cn.ixbetec.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.BookCreateResponse;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.BookDeleteEvent;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 我道书籍内容选项
 */
public class CircleBookPermissionActivity extends BaseAppCompatActivity implements
        RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.cb_content_no)
    RadioButton cbContentNo;
    @Bind(R.id.cb_content_yes)
    RadioButton cbContentYes;

    @Bind(R.id.rg_content_choice)
    RadioGroup rgContentChoice;

    /**
     * Set in onCreate from the "module" extra; onCheckedChanged edits it and submit reads it, so
     * the user's choice lives only here until it is saved.
     */
    BookObj book;

    public static void start(Context context, BookObj book) {
        Intent intent = new Intent(context, CircleBookPermissionActivity.class);
        intent.putExtra("module", book);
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

        // Any directory value other than 1 preselects No, so the screen starts with exactly one
        // option checked.
        if (book.getDirectory() == 1) {
            cbContentYes.setChecked(true);
        } else {
            cbContentNo.setChecked(true);
        }

        // Registered after the preselection, so setting the initial state does not go through
        // onCheckedChanged.
        rgContentChoice.setOnCheckedChangeListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returning true marks the save item as handled instead of passing it on to the base
            // class.
            case R.id.action_save:
                submit();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // No maps to directory 0 and Yes to 1; ids of other views leave the book unchanged.
        switch (checkedId) {
            case R.id.cb_content_no:
                if (book != null) {
                    book.setDirectory(0);
                }
                break;
            case R.id.cb_content_yes:
                if (book != null) {
                    book.setDirectory(1);
                }
                break;
        }
    }

    private void submit() {
        // Clears the value stored under TAG plus "desc" before the request is sent.
        UserPrefs.putString(TAG + "desc", "");
        TFProgressDialog dialog = new TFProgressDialog();
        dialog.setMessage("正在提交");
        dialog.show(getSupportFragmentManager(), "dialog");
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(book.getBookType()));
        map.put("bookId", book != null ? book.getBookId() : "");
        map.put("directory", String.valueOf(book.getDirectory()));
        map.put("fingerprint", "");
        // The same dialog object is handed to both result callbacks so whichever runs can dismiss
        // it.
        addSubscription(apiService.updateBook(map)
                .a(RxSchedulers.applySchedulers())
                .a(response -> onCreateResponse(dialog, response),
                        throwable -> onCreateError(dialog, throwable)));
    }

    private void onCreateResponse(TFProgressDialog dialog, BookCreateResponse response) {
        dialog.dismiss();
        Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        // A failed reply still shows the server's info text and closes the screen; only success
        // posts the event, with the current user id and 2 because book is set.
        if (response.success()) {
            EventBus.getDefault().post(new BookDeleteEvent(UserPrefs.getUserId(), book != null ? 2 : 1));
        }
        finish();
    }

    private void onCreateError(TFProgressDialog dialog, Throwable throwable) {
        dialog.dismiss();
        // Unlike a reply, an error keeps the screen open so the user can press save again.
        Toast.makeText(this, book == null ? R.string.label_book_create_failed : R.string.label_book_edit_failed, Toast.LENGTH_SHORT).show();
    }
}
