/*
 * Shows a form for one contact in a circle: on create it loads the contact's avatar and field list
 * from the server, builds one editable row per field, and on save checks the rows and sends them
 * back as a JSON array. Rows live both in the layout and in fieldViews, and addFields, save and
 * buildContactJson all walk that map. The avatar comes either from the server URL kept in
 * avatarUrl or from a picked and cropped local file in avatarFile. When avatarFile is set,
 * submitContact uploads it first and saves with the returned object key in place of the URL.
 */
package cn.ixbetec.ui.circle.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ContactFieldItem;
import cn.ixbetec.support.api.models.FieldsItem;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ImageLoader;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.CropPicActivity;
import cn.ixbetec.ui.activities.PhotoSelectionActivity;
import cn.ixbetec.ui.circle.views.CircleInfoCordItemView;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 通讯录-添加页
 */
public class CircleContactAddActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    /**
     * Passed to the photo picker as the current selection and replaced by the picker's result
     * list; only the first entry is cropped.
     */
    public ArrayList<ImgObj> selectedImages = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell the picker result apart from the crop
     * result.
     */
    private int pickImageRequestCode = 101;
    private int cropImageRequestCode = 121;


    /**
     * Overwritten in onCreate, which falls back to "0" when the starting intent has no contactId
     * extra.
     */
    private String contactId = "";
    private String circleId;
    /**
     * The image picked before cropping, kept as the avatar fallback when the crop step returns no
     * path.
     */
    private File selectedImageFile;
    /**
     * Local image waiting to be uploaded; when it is set, submitContact uploads it before saving.
     */
    private File avatarFile;
    /**
     * Avatar reference sent on save: the server's URL after loading, cleared after a new crop,
     * then set to the uploaded object key.
     */
    private String avatarUrl = "";

    private TFProgressDialog progressDialog;

    // required fields are keyed by their negated field id
    private Map<Integer, CircleInfoCordItemView> fieldViews = new LinkedHashMap<>();

    /**
     * Shared base for the choice dialogs in setupFieldInput: every dialog gets a cancel button
     * that only dismisses it.
     */
    private AlertDialog.Builder buildAlertDialogBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_DialogTheme);
        builder.setNegativeButton(R.string.dialog_cancel, (di, which) -> {
            di.dismiss();
        });
        return builder;
    }

    /**
     * Serialises every row in fieldViews order, which for a LinkedHashMap is insertion order:
     * required, then suggested, then custom fields. The hash is the item's own field id, so the
     * negated map key of a required row is never sent. Two rows give "[\n{...},\n{...}\n]"; an
     * empty map gives "[\n]".
     */
    private String buildContactJson() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");

        int size = fieldViews.size();
        int index = 0;

        for (Integer fieldKey : fieldViews.keySet()) {
            CircleInfoCordItemView view = fieldViews.get(fieldKey);

            buffer.append("\n{");

            ContactFieldItem tag = (ContactFieldItem) view.getTag(R.string.tag_ex);
            buffer.append("\"hash\":");
            buffer.append(tag.getFieldId());
            buffer.append(",\"name\":");
            // Name and value go through JSONObject.quote, so quotes and backslashes in user text
            // are escaped; the id is written as a bare number.
            buffer.append(JSONObject.quote(tag.getName().trim()) + ",");
            buffer.append("\"value\":");
            buffer.append(JSONObject.quote(view.etSubTitle.getText().toString().trim()) + ",");
            buffer.append("\"dataType\":");
            buffer.append("\"" + tag.getDataType() + "\"");

            buffer.append("}");

            // A comma follows every object except the last: with size 3, index becomes 1 and 2
            // (comma added), then 3 (no comma).
            if (++index != size) buffer.append(",");
        }

        return buffer.append("\n]").toString();
    }

    private void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * Two paths: with a new local avatar, upload it and save with the returned key; otherwise save
     * at once with avatarUrl, which then holds the URL loaded from the server. Both paths close
     * the screen only after a successful save; on error they just log and leave the form open.
     */
    private void submitContact() {
        if (avatarFile != null) {
            // A failed upload ends the stream with an error, so saveContact only ever runs
            // with a non-empty key.
            Observable<String> uploadObservable = uploadAvatar()
                    .filter(s -> !TextUtils.isEmpty(s))
                    .compose(SchedulerTransformers.io())
                    .doOnNext(m -> avatarUrl = m);

            showProgress();
            // flatMap chains the save onto the upload, so the request starts only after the upload
            // has emitted its key and carries that key as s.
            addSubscription(uploadObservable
                    .flatMap(new Func1<String, Observable<BaseResponse>>() {
                        @Override
                        public Observable<BaseResponse> call(String s) {
                            return appComponent.saveCircleContactInfo(circleId, s, contactId, buildContactJson())
                                    .compose(SchedulerTransformers.io());
                        }
                    })
                    .subscribe(response -> {
                        dismissProgress();
                        finish();
                    }, e -> {
                        dismissProgress();
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }));
        } else {
            showProgress();
            addSubscription(appComponent.saveCircleContactInfo(circleId, avatarUrl, contactId, buildContactJson())
                    .compose(SchedulerTransformers.io())
                    .subscribe(response -> {
                        dismissProgress();
                        finish();
                    }, e -> {
                        dismissProgress();
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                    }));
        }
    }


    /**
     * Emits the current avatarFile, skips it if it is null or missing on disk, and maps it to its
     * object key. An upload exception is rethrown, so the stream ends with an error.
     */
    private Observable<String> uploadAvatar() {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                subscriber.onNext(avatarFile);
            }
        })
                .filter(file -> file != null && file.exists())
                .flatMap(file -> {
                    // The object key is built by TFUploadFile under the "avatar" label and is the
                    // value the save request later receives as the avatar.
                    TFUploadFile uploadFile = new TFUploadFile(file.getAbsolutePath(), "avatar");
                    String objectKey = uploadFile.getObjectKey();
                    try {
                        // The upload call blocks inside flatMap; Observable.just is reached only
                        // when it returns without throwing.
                        OssUploader.getInstance(this).upload(objectKey, uploadFile.getFilePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new RuntimeException(e);
                    }
                    return Observable.just(objectKey);
                });
    }

    private void showProgress() {
        // The null check covers the time after onDestroy, which sets progressDialog to null.
        if (progressDialog != null) {
            progressDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    private void reqData() {
        // Loads the contact and its field definitions; the avatar is both shown and stored in
        // avatarUrl, so a save without a new image can reuse it.
        addSubscription(appComponent.getCircleContactInfo(circleId, contactId)
                .compose(SchedulerTransformers.io())
                .doOnSubscribe(() -> showProgress())
                .doOnCompleted(() -> dismissProgress())
                .subscribe(response -> {
                    ImageLoader.load(response.getContactInfo().getAvatar(), ivAvatar);
                    avatarUrl = response.getContactInfo().getAvatar();
                    addFields(response.getFields());
                }, e -> {
                    // doOnCompleted does not run when the stream fails, so the error handler
                    // closes the dialog itself.
                    dismissProgress();
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }));
    }

    /**
     * The avatar image and its small overlay icon both open the same single-image picker.
     */
    @OnClick({R.id.iv_avatar, R.id.iv_avatar_sub})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar_sub:
            case R.id.iv_avatar:
                // Cleared so the picker opens with nothing preselected; max_count 1 limits the
                // choice to one image.
                selectedImages.clear();
                Intent intent = new Intent(this, PhotoSelectionActivity.class);
                intent.putExtra("title_name", "选择时光圈头像");
                intent.putParcelableArrayListExtra("sel_image_list", selectedImages);
                intent.putExtra("max_count", 1);
                intent.putExtra("direct_return", true);
                intent.putExtra("take_photo", false);
                intent.putExtra("show_count_flag", true);
                startActivityForResult(intent, pickImageRequestCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the current avatar as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        if (requestCode == pickImageRequestCode) {

            // Picker result: the first image goes to the cropper with a 1:1 ratio and 150x150
            // output.
            selectedImages = data.getParcelableArrayListExtra("result_select_image_list");
            Intent i = new Intent(this, CropPicActivity.class);
            i.putExtra("photo_edit_obj", selectedImages.get(0));
            i.putExtra("ratio_w", 1);
            i.putExtra("ratio_h", 1);
            i.putExtra("out_w", 150);
            i.putExtra("out_h", 150);
            startActivityForResult(i, cropImageRequestCode);

            // Stored after the crop is launched so that the crop result can fall back to this file
            // when no crop_path is returned.
            selectedImageFile = new File(selectedImages.get(0).getLocalPath());


        } else if (requestCode == cropImageRequestCode) {

            String string = data.getStringExtra("crop_path");
            if (TextUtils.isEmpty(string)) {
                avatarFile = selectedImageFile;
            } else {
                avatarFile = new File(string);
            }
            // Clearing the URL makes save rely on avatarFile, so the new image is uploaded instead
            // of the old URL being sent again.
            avatarUrl = "";

            Glide.with(this)
                    .load(avatarFile)
                    .into(ivAvatar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // circleId is read without a default; contactId becomes "0" when the caller, such as
        // startWithCircleId, passed none.
        circleId = getIntent().getStringExtra("circleId");
        if (getIntent().hasExtra("contactId")) {
            contactId = getIntent().getStringExtra("contactId");
        } else {
            contactId = "0";
        }

        setContentView(R.layout.activity_circle_contact_add);

        // Binding must follow setContentView so the views exist, and must come before
        // setSupportActionBar, which uses toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getResources().getColor(R.color.text_color12);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.member_info_card);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The dialog has to exist before reqData, whose doOnSubscribe shows it.
        progressDialog = new TFProgressDialog();

        reqData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_circle_contacts_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving does not consume the event; the result from super is still returned.
        if (item.getItemId() == R.id.action_save) {
            save();
        }
        return super.onOptionsItemSelected(item);
    }

    @BindView(R.id.action_save)
    TextView actionSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_field_wrapper)
    LinearLayout llFieldWrapper;
    @BindView(R.id.iv_avatar_sub)
    ImageView ivAvatarSub;

    /**
     * Checks rows in map order and stops at the first problem with a message. A row with a
     * negative key, meaning required, must not be empty. A row named 手机 needs at least 10
     * characters after trimming, so with the 11-character cap only 10 or 11 pass. Then an avatar
     * must exist, as a URL or a picked file, before submitContact runs.
     */
    protected void save() {
        for (Integer fieldKey : fieldViews.keySet()) {
            CircleInfoCordItemView view = fieldViews.get(fieldKey);
            if (fieldKey.intValue() < 0) {
                if (TextUtils.isEmpty(view.etSubTitle.getText())) {
                    showMessage2(String.format("请输入%s", view.getName()));
                    return;
                }
            }

            if ("手机".equals(view.getName())) {
                String subTitle = view.etSubTitle.getText().toString().trim();
                if (subTitle.length() < 10) {
                    showMessage2("手机号码不正确");
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(avatarUrl) && avatarFile == null) {
            showMessage2("请选择一个头像.");
            return;
        }

        submitContact();
    }


    /**
     * Opens the form without a contactId, so onCreate uses "0".
     */
    public static void startWithCircleId(Context context, String circleId) {
        Intent intent = new Intent(context, CircleContactAddActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    /**
     * Opens the form for an existing contact, passing its id as a string extra.
     */
    public static void startWithContact(Context context, CircleContactObj contact, String circleId) {
        Intent intent = new Intent(context, CircleContactAddActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("contactId", String.valueOf(contact.getContactId()));
        context.startActivity(intent);
    }

    /**
     * Same extras as startWithContact, but the result is delivered to the caller under
     * requestCode.
     */
    public static void startForResult(Activity activity, String contactId, String circleId, int requestCode) {
        Intent intent = new Intent(activity, CircleContactAddActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("contactId", contactId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds one row per field in three groups, in this order, and tags each row with its
     * ContactFieldItem for buildContactJson. Only required rows are marked primary and stored
     * under the negated id, so id 7 becomes key -7, which save treats as required. Suggested and
     * custom rows keep the plain id; a later row with an equal key replaces the earlier one in the
     * map, while both stay in the layout.
     */
    private void addFields(FieldsItem fields) {

        for (ContactFieldItem contactFieldItem : fields.getRequire()) {
            CircleInfoCordItemView view = new CircleInfoCordItemView(this);
            view.setName(contactFieldItem.getName());
            view.setIsPrimary(true);
            view.setSubTitle(contactFieldItem.getValue());
            view.setSubTitleHint(contactFieldItem.getName());
            view.setShowRightArrow(true);
            view.setTag(R.string.tag_ex, contactFieldItem);

            llFieldWrapper.addView(view);

            fieldViews.put(contactFieldItem.getFieldId() * -1, view);

            // Must run after setName, because setupFieldInput chooses the input style from the
            // row's name.
            setupFieldInput(view);
        }

        for (ContactFieldItem contactFieldItem : fields.getSuggests()) {
            CircleInfoCordItemView view = new CircleInfoCordItemView(this);
            view.setName(contactFieldItem.getName());
            view.setIsPrimary(false);
            view.setSubTitle(contactFieldItem.getValue());
            view.setSubTitleHint(contactFieldItem.getName());
            view.setShowRightArrow(true);
            view.setTag(R.string.tag_ex, contactFieldItem);

            llFieldWrapper.addView(view);

            fieldViews.put(contactFieldItem.getFieldId(), view);

            setupFieldInput(view);
        }

        for (ContactFieldItem contactFieldItem : fields.getCustomize()) {
            CircleInfoCordItemView view = new CircleInfoCordItemView(this);
            view.setName(contactFieldItem.getName());
            view.setIsPrimary(false);
            view.setSubTitle(contactFieldItem.getValue());
            view.setSubTitleHint(contactFieldItem.getName());
            view.setShowRightArrow(true);
            view.setTag(R.string.tag_ex, contactFieldItem);

            llFieldWrapper.addView(view);

            fieldViews.put(contactFieldItem.getFieldId(), view);

            setupFieldInput(view);
        }
    }

    /**
     * Chooses an input style from the row's name in two steps: the name maps to a type number, and
     * the type selects filters and listeners. Unknown names keep type -1 and fall to default. The
     * three phone names share a phone keyboard with an 11-character cap, the 姓名 row is capped at
     * 6, and all others at 30, with the text selected on focus.
     */
    private void setupFieldInput(CircleInfoCordItemView view) {
        int type = -1;
        String name = view.getName();
        switch (name) {
            case "生日":
                type = 0;
                break;
            case "性别":
                type = 1;
                break;
            case "手机":
                type = 2;
                break;
            case "手机号":
                type = 3;
                break;
            case "mobile":
                type = 4;
                break;
            case "姓名":
                type = 5;
                break;
        }
        switch (type) {
            case 5:
                view.etSubTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case 3:
            case 4:
            case 2:
                view.etSubTitle.setRawInputType(InputType.TYPE_CLASS_PHONE);
                view.etSubTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case 1:
                // TYPE_NULL keeps the keyboard from opening, so focusing the row opens the chooser
                // instead of editing text.
                view.etSubTitle.setInputType(InputType.TYPE_NULL);
                view.etSubTitle.setOnFocusChangeListener((view1, hasFocus) -> {
                    if (hasFocus) {
                        AlertDialog.Builder builder = buildAlertDialogBuilder();
                        // Preselects the first option when the row is empty or already holds 男,
                        // and the second otherwise; the chosen index is stored with setObject.
                        builder.setSingleChoiceItems(new CharSequence[]{"男", "女"},
                                TextUtils.isEmpty(view.getSubTitle()) || "男".equals(view.getSubTitle()) ? 0 : 1,
                                (di, which) -> {
                                    di.dismiss();
                                    if (which == 0) {
                                        view.setSubTitle("男");
                                    } else {
                                        view.setSubTitle("女");
                                    }
                                    view.setObject(which);
                                });
                        Dialog dialog = builder.create();
                        dialog.show();
                        // Clearing focus on dismiss lets the next tap focus the row again and
                        // reopen the dialog.
                        dialog.setOnDismissListener(di -> view.etSubTitle.clearFocus());
                    }
                });
                break;
            case 0:
                view.etSubTitle.setInputType(InputType.TYPE_NULL);
                view.etSubTitle.setOnFocusChangeListener((view1, hasFocus) -> {
                    if (hasFocus) {
                        // The picker starts at 1990-01-01. Its month is zero-based, so year 1992,
                        // month 2, day 5 is written as 1992-03-05, both as the row text and as the
                        // stored object.
                        DatePickerDialog d = new DatePickerDialog(CircleContactAddActivity.this, (view2, year, month, day) -> {
                            String value = String.format("%d-%02d-%02d", year, month + 1, day);
                            view.setSubTitle(value);
                            view.setObject(value);
                        }, 1990, 0, 1);
                        d.show();
                        d.setOnDismissListener(di -> view.etSubTitle.clearFocus());
                    }
                });
                break;
            default:
                view.etSubTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                view.etSubTitle.setOnFocusChangeListener((view2, hasFocus) -> {
                    if (hasFocus) {
                        view.etSubTitle.selectAll();
                    }
                });
        }
    }
}
