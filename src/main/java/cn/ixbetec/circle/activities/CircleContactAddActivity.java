/*
 * Screen that creates or edits one contact in a circle. onCreate reads circleId and contactId from
 * the intent and asks apiService.getContactInfo for the contact's avatar and three lists of
 * fields, which addFields turns into editable rows kept in fieldViews. Tapping the avatar opens a
 * photo picker and then a 1:1 crop, whose file replaces the avatar shown. On save the required and
 * phone rows are checked, a new avatar file is uploaded through OssClient, and saveContact
 * receives the avatar key plus every row serialized by buildFieldsJson; avatarUrl and
 * croppedAvatarFile together decide whether an upload happens.
 */
package cn.ixbetec.circle.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.CropPicActivity;
import cn.ixbetec.activities.PhotoSelectionActivity;
import cn.ixbetec.api.models.ContactFieldItem;
import cn.ixbetec.api.models.FieldsItem;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.TFUploadFile;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.api.models.circle.CircleContactObj;
import cn.ixbetec.api.models.circle.ContactInfoResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.views.CircleInfoCordItemView;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.oss.OssClient;
import cn.ixbetec.utils.ImageLoader;
import cn.ixbetec.utils.LogUtil;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.c_2;

public class CircleContactAddActivity extends BaseAppCompatActivity {

    @Bind(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @Bind(R.id.ivAvatarSub)
    ImageView ivAvatarSub;
    @Bind(R.id.actionSave)
    TextView actionSave;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_field_wrapper)
    LinearLayout llFieldWrapper;
    /**
     * Images returned by the picker; only the first one is passed on to the crop screen.
     */
    public ArrayList<ImgObj> selectedImages = new ArrayList<>();
    int primaryColor = 0;
    private TFProgressDialog progressDialog;
    /**
     * The two request codes let onActivityResult tell the picker's result from the crop result.
     */
    private int requestCodeAvatar = 101;
    private int requestCodeCrop = 121;
    /**
     * The picked image before cropping; it becomes the avatar if the crop screen returns no path.
     */
    private File tempAvatarFile;
    /**
     * Non-null once a picked or cropped image exists; submitContact then uploads it before saving.
     */
    File croppedAvatarFile;
    String circleId;
    /**
     * Replaced in onCreate, with "0" when the intent carries no contactId.
     */
    String contactId = "";
    /**
     * Key or URL of the current avatar; an empty value with no cropped file blocks saving.
     */
    private String avatarUrl = "";
    /**
     * Keyed by field id, negated for required fields; the insertion order from addFields is the
     * order used by save and buildFieldsJson.
     */
    private Map<Integer, CircleInfoCordItemView> fieldViews = new LinkedHashMap<>();

    public static void startCreate(Context context, String circleId) {
        Intent intent = new Intent(context, CircleContactAddActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }


    public static void startEdit(Context context, CircleContactObj circleContactObj, String circleId) {
        Intent intent = new Intent(context, CircleContactAddActivity.class);
        intent.putExtra("circleId", circleId);
        // The id is sent as a string, the same type getContactInfo and saveContact receive.
        intent.putExtra("contactId", String.valueOf(circleContactObj.getContactId()));
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, String groupId, String circleId, int requestCode) {
        Intent intent = new Intent(activity, CircleContactAddActivity.class);
        intent.putExtra("circleId", circleId);
        // The groupId argument travels as the contactId extra, so it is the id that gets loaded
        // and saved.
        intent.putExtra("contactId", groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circleId = getIntent().getStringExtra("circleId");
        // Without the extra, contactId becomes "0", which getContactInfo and saveContact then
        // receive.
        if (getIntent().hasExtra("contactId")) {
            contactId = getIntent().getStringExtra("contactId");
        } else {
            contactId = "0";
        }
        setContentView(R.layout.activity_contact_add);
        // Must run before setSupportActionBar, since toolbar is a bound field and stays null until
        // this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        primaryColor = getResources().getColor(R.color.primary);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.circle_title_add_contact);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Created before loadContactInfo, which hands showProgress and hideProgress, both using
        // this dialog, to its request chain.
        progressDialog = new TFProgressDialog();

        loadContactInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_live_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionSave:
                // The call still falls through to the base class afterwards and returns its
                // result.
                save();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // showProgressDialog skips showing once this is null.
        progressDialog = null;
    }

    private void loadContactInfo() {
        addSubscription(apiService.getContactInfo(circleId, contactId)
                .a(RxSchedulers.applySchedulers())
                .b(this::showProgress)
                .a(this::hideProgress)
                .a(this::onContactInfoLoaded, this::onLoadError));
    }

    final void showProgress() {
        showProgressDialog();
    }

    final void hideProgress() {
        dismissProgressDialog();
    }

    private void onContactInfoLoaded(ContactInfoResponse response) {
        // Keeping the loaded avatar in avatarUrl lets save pass its avatar check when the user
        // picks no new image.
        ImageLoader.displayImage(response.getContactInfo().getAvatar(), ivAvatar);
        avatarUrl = response.getContactInfo().getAvatar();
        addFields(response.getFields());
    }

    private void onLoadError(Throwable throwable) {
        dismissProgressDialog();
        // Only logged; no rows are added, so the screen stays without fields.
        LogUtil.error(TAG, "error", throwable);
    }

    private void addFields(FieldsItem fields) {
        // Required rows are marked primary; the three loops differ only in that flag and in the
        // sign of the map key.
        for (ContactFieldItem fieldItem : fields.getRequire()) {
            CircleInfoCordItemView itemView = new CircleInfoCordItemView(this);
            itemView.setName(fieldItem.getName());
            itemView.setIsPrimary(true);
            itemView.setSubTitle(fieldItem.getValue());
            itemView.setSubTitleHint(fieldItem.getName());
            itemView.setShowRightArrow(true);
            // The field item is kept on the view so buildFieldsJson can read its id, name and data
            // type back.
            itemView.setTag(R.string.tag_contact_field, fieldItem);
            llFieldWrapper.addView(itemView);
            // required fields are stored under negative keys
            fieldViews.put(fieldItem.getFieldId() * (-1), itemView);
            setupFieldInput(itemView);
        }
        for (ContactFieldItem fieldItem : fields.getSuggests()) {
            CircleInfoCordItemView itemView = new CircleInfoCordItemView(this);
            itemView.setName(fieldItem.getName());
            itemView.setIsPrimary(false);
            itemView.setSubTitle(fieldItem.getValue());
            itemView.setSubTitleHint(fieldItem.getName());
            itemView.setShowRightArrow(true);
            itemView.setTag(R.string.tag_contact_field, fieldItem);
            llFieldWrapper.addView(itemView);
            // A suggested and a custom field with the same id share one key: the later view
            // replaces the earlier one in the map while both stay in the layout, and the entry
            // keeps its first position.
            fieldViews.put(fieldItem.getFieldId(), itemView);
            setupFieldInput(itemView);
        }
        for (ContactFieldItem fieldItem : fields.getCustomize()) {
            CircleInfoCordItemView itemView = new CircleInfoCordItemView(this);
            itemView.setName(fieldItem.getName());
            itemView.setIsPrimary(false);
            itemView.setSubTitle(fieldItem.getValue());
            itemView.setSubTitleHint(fieldItem.getName());
            itemView.setShowRightArrow(true);
            itemView.setTag(R.string.tag_contact_field, fieldItem);
            llFieldWrapper.addView(itemView);
            fieldViews.put(fieldItem.getFieldId(), itemView);
            setupFieldInput(itemView);
        }
    }

    private void setupFieldInput(CircleInfoCordItemView itemView) {
        // Input behavior is chosen by the displayed field name, compared exactly.
        switch (itemView.getName()) {
            case "性别":
                // TYPE_NULL keeps the keyboard closed, so gaining focus opens the gender dialog
                // instead of letting the user type.
                itemView.etSubTitle.setInputType(InputType.TYPE_NULL);
                itemView.etSubTitle.setOnFocusChangeListener((v, hasFucus) -> onGenderFocusChanged(itemView, v, hasFucus));
                break;
            case "生日":
                itemView.etSubTitle.setInputType(InputType.TYPE_NULL);
                itemView.etSubTitle.setOnFocusChangeListener((v, hasFucus) -> onBirthdayFocusChanged(itemView, v, hasFucus));
                break;
            case "手机":
            case "手机号":
            case "mobile":
                // Phone rows allow at most 11 characters; save separately rejects fewer than 10,
                // but only for the name "手机".
                itemView.etSubTitle.setRawInputType(InputType.TYPE_CLASS_PHONE);
                itemView.etSubTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case "姓名":
                itemView.etSubTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            default:
                // Only rows in this default branch select their whole text on focus.
                itemView.etSubTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                itemView.etSubTitle.setOnFocusChangeListener((v, hasFucus) -> onValueFocusChanged(itemView, v, hasFucus));
                break;
        }
    }

    final void onBirthdayFocusChanged(CircleInfoCordItemView itemView, View v, boolean hasFucus) {
        // Acts on focus gain only; the dismiss listener clears focus so the next tap gains focus
        // again and reopens the picker.
        if (hasFucus) {
            // The picker always opens at 1 January 1990 (month 0 is January), whatever the row
            // currently holds.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) ->
                onBirthdaySet(itemView, view, year, monthOfYear, dayOfMonth), 1990, 0, 1);
            datePickerDialog.show();
            datePickerDialog.setOnDismissListener(dialog -> onDatePickerDismissed(itemView, dialog));
        }
    }

    static void onBirthdaySet(CircleInfoCordItemView itemView, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so year 1990, month 0, day 5 becomes "1990-01-05".
        String value = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        itemView.setSubTitle(value);
        itemView.setObject(value);
    }

    static void onDatePickerDismissed(CircleInfoCordItemView itemView, DialogInterface dialogInterface) {
        itemView.etSubTitle.clearFocus();
    }

    final void onGenderFocusChanged(CircleInfoCordItemView itemView, View v, boolean hasFucus) {
        if (hasFucus) {
            AlertDialog.Builder builder = createGenderDialogBuilder();
            // Preselects 女 (index 1) only when the current text is non-empty and not 男; an empty
            // text or 男 preselects index 0.
            builder.setSingleChoiceItems(new CharSequence[]{"男", "女"},
                    !TextUtils.isEmpty(itemView.getSubTitle()) && !"男".equals(itemView.getSubTitle()) ? 1 : 0,
                    (dialogInterface, i) -> onGenderChosen(itemView, dialogInterface, i));
            Dialog dialog = builder.create();
            dialog.show();
            // Set after show, as with the birthday picker; clearing focus on dismiss lets a later
            // tap reopen the dialog.
            dialog.setOnDismissListener(dialogInterface -> onGenderDialogDismissed(itemView, dialogInterface));
        }
    }

    private static void onGenderChosen(CircleInfoCordItemView itemView, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        itemView.setSubTitle(i == 0 ? "男" : "女");
        // The object keeps the index 0 or 1 while the subtitle shows the word; buildFieldsJson
        // sends the edit text, not this object.
        itemView.setObject(i);
    }

    static void onGenderDialogDismissed(CircleInfoCordItemView itemView, DialogInterface dialogInterface) {
        itemView.etSubTitle.clearFocus();
    }

    private static void onValueFocusChanged(CircleInfoCordItemView itemView, View v, boolean hasFucus) {
        if (hasFucus) {
            // Selecting everything lets the first keystroke overwrite the current value.
            itemView.etSubTitle.selectAll();
        }
    }

    private AlertDialog.Builder createGenderDialogBuilder() {
        // Cancel only closes the dialog; the dismiss listener set by the caller still clears
        // focus.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BaseDialogTheme);
        builder.setNegativeButton(R.string.label_cancel, (dialogInterface, i) ->
            onNegativeClick(dialogInterface, i));
        return builder;
    }

    static void onNegativeClick(DialogInterface dialogInterface, int i) {dialogInterface.dismiss();}

    protected void save() {
        // Checks rows in fieldViews order and stops at the first failure, showing one toast for
        // that field.
        for (Integer fieldId : fieldViews.keySet()) {
            CircleInfoCordItemView itemView = fieldViews.get(fieldId);
            // A negative key marks a required row, so an empty one blocks saving, e.g. with the
            // toast "请输入姓名" for a row named 姓名.
            if (fieldId < 0 && TextUtils.isEmpty(itemView.etSubTitle.getText())) {
                showToast(String.format("请输入%s", itemView.getName()));
                return;
            } else if ("手机".equals(itemView.getName())) {
                String mobile = itemView.etSubTitle.getText().toString().trim();
                // Length is taken after trimming, so "123456789" (9 characters) is rejected while
                // a 10-character number passes.
                if (mobile.length() < 10) {
                    showToast("手机号码不正确");
                    return;
                }
            }
        }
        // An avatar is needed: either the one loaded from the server or a new cropped file.
        if (TextUtils.isEmpty(avatarUrl) && croppedAvatarFile == null) {
            showToast("请选择一个头像.");
        } else {
            submitContact();
        }
    }

    private void submitContact() {
        // With a new avatar file the upload runs first; otherwise the current avatarUrl is sent
        // unchanged.
        if (croppedAvatarFile != null) {
            // upload the new avatar first, then save the contact with its object key
            c_2<String> avatarUpload = prepareAvatarUpload()
                    .b(CircleContactAddActivity::isNotEmpty)
                    .a(RxSchedulers.applySchedulers())
                    .b(this::setAvatarUrl);
            showProgressDialog();
            // The saveContact lambda ignores its url argument and passes the avatarUrl field,
            // which setAvatarUrl has set from the uploaded key.
            addSubscription(avatarUpload
                    .c(url -> apiService
                            .saveContact(circleId, avatarUrl, contactId, buildFieldsJson()))
                    .a(this::onUpdateDone, this::onUpdateFailed));
        } else {
            showProgressDialog();
            // Here avatarUrl is the value loaded in onContactInfoLoaded.
            addSubscription(apiService
                    .saveContact(circleId, avatarUrl, contactId, buildFieldsJson())
                    .a(RxSchedulers.applySchedulers())
                    .a(this::onSaveDone, this::onSaveFailed));
        }
    }

    /**
     * True for a non-empty object key. uploadAvatar reports a failed upload as an error.
     */
    private static Boolean isNotEmpty(String value) {return !TextUtils.isEmpty(value);}

    /**
     * Writes the uploaded key into avatarUrl so the following saveContact call sends it.
     */
    private void setAvatarUrl(String destPath) {
        avatarUrl = destPath;
    }

    /**
     * Both success callbacks dismiss the progress dialog and close the screen without checking the
     * response.
     */
    private void onUpdateDone(BaseResponse response) {
        dismissProgressDialog();
        finish();
    }

    /**
     * Failures only dismiss the dialog and log, leaving the screen open for another save.
     */
    private void onUpdateFailed(Throwable throwable) {
        dismissProgressDialog();
        LogUtil.error(TAG, "error", throwable);
    }

    private void onSaveDone(BaseResponse baseResponse) {
        dismissProgressDialog();
        finish();
    }

    private void onSaveFailed(Throwable throwable) {
        dismissProgressDialog();
        LogUtil.error(TAG, "error", throwable);
    }

    @OnClick({R.id.ivAvatar, R.id.ivAvatarSub})
    public void clickView(View view) {
        // Both avatar views open the same picker; any other id does nothing.
        switch (view.getId()) {
            case R.id.ivAvatar:
            case R.id.ivAvatarSub:
                selectAvatar();
                break;
            default:
                return;
        }
    }

    private void selectAvatar() {
        // Cleared so the picker starts with no image preselected.
        selectedImages.clear();
        Intent intent;
        //相册
        intent = new Intent(this, PhotoSelectionActivity.class);
        intent.putExtra("title_name", "选择时光圈头像");
        intent.putParcelableArrayListExtra("sel_image_list", selectedImages);
        // One image at most, returned right away, with taking a photo turned off.
        intent.putExtra("max_count", 1);
        intent.putExtra("direct_return", true);
        intent.putExtra("take_photo", false);
        intent.putExtra("show_count_flag", true);
        startActivityForResult(intent, requestCodeAvatar);
    }

    private void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    private void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    // emits the object key of the uploaded cropped avatar
    private c_2<String> prepareAvatarUpload() {
        // croppedAvatarFile is read inside the lambda, then checked by isFileExist and handed to
        // uploadAvatar.
        return c_2.a(() -> c_2.a(croppedAvatarFile))
                .b(CircleContactAddActivity::isFileExist)
                .c(this::uploadAvatar);
    }

    /**
     * False for a null file or one that no longer exists on disk.
     */
    private static Boolean isFileExist(File croppedFile) {return croppedFile != null && croppedFile.exists();}

    /**
     * The object key comes from TFUploadFile before the upload runs. Any exception is printed and
     * rethrown, so the stream ends with an error.
     */
    private c_2 uploadAvatar(File file) {
        TFUploadFile uploadFile = new TFUploadFile(file.getAbsolutePath(), "avatar");
        String objectKey = uploadFile.getObjectKey();
        try {
            OssClient.getInstance(this).upload(objectKey, uploadFile.getFilePath());
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // The key is returned only after the upload call finished without an exception.
        return c_2.a(objectKey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<ImgObj> resultList;
        if (requestCode == requestCodeAvatar) {
            // With max_count 1 the list holds the single picked image; the get(0) calls below
            // expect it to be non-empty.
            resultList = data.getParcelableArrayListExtra("result_select_image_list");
            this.selectedImages = resultList;
            Intent intent = new Intent(this, CropPicActivity.class);
            intent.putExtra("photo_edit_obj", selectedImages.get(0));
            // Asks for a square 1:1 crop scaled to 150 by 150.
            intent.putExtra("ratio_w", 1);
            intent.putExtra("ratio_h", 1);
            int containerWidth = 150;
            int containerHeight = 150;
            intent.putExtra("out_w", containerWidth);
            intent.putExtra("out_h", containerHeight);
            startActivityForResult(intent, requestCodeCrop);
            // Stored after launching the crop screen; it is the fallback when the crop returns no
            // path.
            tempAvatarFile = new File(selectedImages.get(0).getLocalPath());
        } else if (requestCode == requestCodeCrop) {
            String cropFile = data.getStringExtra("crop_path");
            if (TextUtils.isEmpty(cropFile)) {
                croppedAvatarFile = tempAvatarFile;
            } else {
                croppedAvatarFile = new File(cropFile);
            }
            // Clearing the old URL means the key from the coming upload is the one that gets
            // saved.
            avatarUrl = "";
            // Shows the new file right away, before any upload.
            Glide.with(this)
                    .load(croppedAvatarFile)
                    .into(ivAvatar);
        }
    }

    // builds the JSON array of field values sent to the server
    final String buildFieldsJson() {
        // Built by hand, e.g. one row with id 3, name 姓名 and text Li gives "[", a newline,
        // {"hash":3,"name":"姓名","value":"Li","dataType":...}, a newline and "]"; hash is the
        // item's own id, not the negated map key.
        StringBuffer fieldBuffer = new StringBuffer();
        fieldBuffer.append("[");
        int i = 0, size = fieldViews.size();
        for (Integer fieldId : fieldViews.keySet()) {
            CircleInfoCordItemView itemView = fieldViews.get(fieldId);
            fieldBuffer.append("\n{");
            ContactFieldItem fieldItem = (ContactFieldItem) itemView.getTag(R.string.tag_contact_field);
            fieldBuffer.append("\"hash\":").append(fieldItem.getFieldId()).append(",");
            fieldBuffer.append("\"name\":").append("\"" + escapeJson(fieldItem.getName().trim()) + "\",");
            fieldBuffer.append("\"value\":").append("\"" + escapeJson(itemView.etSubTitle.getText().toString().trim()) + "\",");
            fieldBuffer.append("\"dataType\":").append("\"" + fieldItem.getDataType() + "\"");
            fieldBuffer.append("}");
            i++;
            // A comma follows every object except the last: with size 2, only after the first one.
            if (i != size) {
                fieldBuffer.append(",");
            }
        }
        fieldBuffer.append("\n]");
        return fieldBuffer.toString();
    }

    private static String escapeJson(String value) {
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}
