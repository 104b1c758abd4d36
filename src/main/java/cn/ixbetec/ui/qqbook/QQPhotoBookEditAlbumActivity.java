/*
 * Edits an album's name and summary, then returns the changed item to the caller. start opens the
 * screen for a result and passes a QQPhotoItem extra. onCreate reads the item back, prepares the
 * progress dialog and, when an item is present, fills the fields. The save menu item calls
 * saveAlbum. It requires a non-empty name and sends the trimmed, URI-encoded texts through
 * TopicService.editQQAlbum. On success it writes the texts into the item, returns it with
 * RESULT_OK and finishes.
 */
package cn.ixbetec.ui.qqbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.QQPhotoItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.TopicService;

public class QQPhotoBookEditAlbumActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.et_albumName)
    EditText et_albumName;
    @BindView(R.id.et_albumSummary)
    EditText et_albumSummary;
    @BindView(R.id.tv_textLength)
    TextView tv_textLenght;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    /**
     * May be null when the intent has no item. In that case the fields stay empty and saving does
     * nothing.
     */
    private QQPhotoItem photoItem;
    private TFProgressDialog progressDialog;


    private void saveAlbum() {
        if(photoItem == null) {
            return;
        }

        // Only an empty name is refused, with a toast and no request. A name made only of spaces
        // passes this check, and after trim it is sent as an empty string.
        if(TextUtils.isEmpty(et_albumName.getText())) {
            Toast.makeText(this, "请输入相册名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown before the request, and each of the two callbacks dismisses it.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(
                TopicService.editQQAlbum(
                        photoItem.getAlbumId(),
                        Uri.encode(et_albumName.getText().toString().trim()),
                        Uri.encode(et_albumSummary.getText().toString().trim())
                )
                        .compose(SchedulerTransformers.io())
                        .subscribe(
                                response -> {
                                    progressDialog.dismiss();
                                    // If the response does not succeed, the dialog closes and the
                                    // screen stays open with no message.
                                    if(response.success()) {
                                        // The returned item receives the raw field text, untrimmed
                                        // and unencoded, not the value that was sent.
                                        photoItem.setAlbumName(et_albumName.getText().toString());
                                        photoItem.setSummary(et_albumSummary.getText().toString());
                                        Intent intent = new Intent();
                                        intent.putExtra("QQPhotoItem", photoItem);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                },
                                throwable -> {
                                    progressDialog.dismiss();
                                }
                        )
        );
    }

    /**
     * Requires a non-null photoItem whose name and summary are non-null, because their lengths are
     * read. It places the cursor at the end of each field and starts the summary counter.
     */
    private void fillFields() {
        et_albumName.setText(photoItem.getAlbumName());
        et_albumName.setSelection(photoItem.getAlbumName().length());
        et_albumSummary.setText(photoItem.getSummary());
        et_albumSummary.setSelection(photoItem.getSummary().length());
        // The watcher is added after setText, so the initial fill does not trigger it. That is why
        // the counter is set by hand below.
        et_albumSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a 15-character summary shows "(15/2000)". The counter only displays
                // the length and does not enforce the limit.
                tv_textLenght.setText("(" + s.length() + "/2000)");
            }
        });
        tv_textLenght.setText("(" + photoItem.getSummary().length() + "/2000)");
        // While the summary is touched, parent views are asked not to intercept the gesture, so
        // the whole drag reaches the EditText. Returning false lets the EditText still handle the
        // touch.
        et_albumSummary.setOnTouchListener((view, motionEvent) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

    }

    /**
     * The context must be an Activity, because it is cast to one to call startActivityForResult.
     * Any other context makes the cast throw.
     */
    public static void start(Context context, QQPhotoItem photoItem, int requestCode) {
        Intent intent = new Intent(context, QQPhotoBookEditAlbumActivity.class);
        intent.putExtra("QQPhotoItem", photoItem);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_photo_book_edit_album);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Reads the item under the same "QQPhotoItem" key that start and saveAlbum use.
        photoItem = getIntent().getParcelableExtra("QQPhotoItem");
        progressDialog = new TFProgressDialog();
        progressDialog.setDefaultMessage("正在保存...");
        if(photoItem != null) {
            fillFields();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * After action_save runs, the selection is still passed to super, so the base class sees every
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveAlbum();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
