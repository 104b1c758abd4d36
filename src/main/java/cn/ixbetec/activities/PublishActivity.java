/*
 * Runs the screen for writing and publishing a time entry with a title, content, photos, mentioned
 * users, a book, an optional past time and share boxes. onCreate reads the launch extras, starts
 * one location request, restores any saved draft, and for publish types 1 and 2 opens photo
 * selection or scanning at once. Child screens answer through onActivityResult, keyed by request
 * codes 100 to 105. The publish item validates input; publish() then sends a PublishObj and, on
 * success, hands it to PublishTask, shares and finishes. Back and home go through handleExit,
 * which can save the draft that loadDraft later restores and clears.
 */
package cn.ixbetec.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.DateUtil;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.ShareSdkUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.dialogs.PublishPhotoPopupWindow;
import cn.ixbetec.dialogs.SmileDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.managers.tasks.PublishTask;
import cn.ixbetec.models.DraftObj;
import cn.ixbetec.models.PublishObj;
import cn.ixbetec.models.PublishResponse;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.ErrorCodeConstant;
import cn.ixbetec.utils.LocationHelper;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.views.drop.CoverManager;
import cn.ixbetec.views.drop.DropCover;
import cn.ixbetec.views.drop.WaterDrop;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bluelinelabs.logansquare.LoganSquare;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.wbtech.ums.UmsAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Book id, chosen time and guide step are kept as view tags under tag_index on tvBookName,
 * tvHistory and ivGuide, and publish, the draft code and onGuideClick read them back from there.
 */
public class PublishActivity extends BaseActionBarActivity {


    /**
     * Assigned by PublishActivity$$ViewInjector inside ButterKnife.inject in onCreate, and left
     * without an access modifier so that class can write them; they are null before that call.
     */
    EditText etTitle;
    EditText etContent;
    LinearLayout linearLayout;
    ScrollView scrollView;
    TextView tvBookName;
    CheckBox cbSina;
    CheckBox cbWeiChat;
    WaterDrop tvPhotoCount;
    FrameLayout flPhoto;
    WaterDrop tvAtCount;
    FrameLayout flAt;
    TextView tvHistory;
    LinearLayout llBottomController;
    RelativeLayout rlPublishRoot;
    RelativeLayout rlFoot;
    RelativeLayout rlGuide;
    TextView tvGuide;
    ImageView ivGuide;
    Toolbar toolBar;
    LinearLayout llGuide2;
    TextView tvGuide3;


    /**
     * Built in onCreate with the photoList in place at that moment. Because photoList is later
     * replaced rather than edited, updatePhotoCount passes each new list to updatePhotos.
     */
    PublishPhotoPopupWindow photoPopup;

    /**
     * Reassigned by onActivityResult and loadDraft, and a result extra can make it null;
     * updatePhotoCount swaps null for an empty list. Photo selection is always opened with a limit
     * of 9.
     */
    public List<PhotoEditObj> photoList = new ArrayList<>(10);//照片列表

    public List<UserObj> atUserList = new ArrayList<>(10);//@人列表

    /**
     * Limit in units of Utils.calculateLength. The title watcher only calls calculateLength once
     * the raw length reaches 24 / 2 = 12.
     */
    final int maxTitleLength = 24;//标题长度限制

    /**
     * Set once by the global layout listener in onCreate, so it is 0 until the first layout pass;
     * it is used as the offset for the photo popup.
     */
    int footHeight;//发布页面底部控制面板高度


    /**
     * Holds the date and time being picked. doDateTimeSelClick resets it to now when it is null or
     * when tvHistory has an empty tag_universal tag, and timeSetListener writes hour and minute
     * into it.
     */
    Calendar calendar = null;

    /**
     * Made once in onCreate and shown on each over-limit title edit; onDestroy cancels it.
     */
    Toast titleTooLongToast;

    /**
     * Replaced with a fully filled PublishObj in publish(); the success callback sets its time id
     * before passing it to PublishTask.
     */
    PublishObj publishObj = new PublishObj();

    //选择时光书请求码
    public final int bookRequestCode = 100;
    //选择照片请求码
    public final int photoRequestCode = 101;
    //发布时光全屏编辑请求码
    public final int contentRequestCode = 102;
    //@请求码
    public final int atRequestCode = 103;
    //浏览已选照片
    public final int photoViewRequestCode = 104;
    //扫描请求码
    public final int scanRequestCode = 105;

    /**
     * 0 is the default. 1 opens photo selection and 2 opens scanning straight from onCreate, and
     * cancelling that screen finishes this one. Type 2 also skips loading and saving drafts.
     */
    private int publishType = 0;
    /**
     * Overwritten in onCreate by getStringExtra, so it is null when the launch had no eventId
     * extra, as with startWithBook. The event check uses TextUtils.isEmpty, which accepts null.
     */
    private String eventId = "";

    //时光书名称控件位置
    Rect bookNameRect = new Rect();
    //引导图标位置
    Rect guideIconRect = new Rect();

    /**
     * Opens the screen for an event with publish type 0.
     */
    public static void startForEvent(Context context, String eventId) {
        startWithPublishType(context, eventId, 0);
    }

    //包含活动ID, 发布类型的启动方法
    public static void startWithPublishType(Context context, String eventId, int publishType) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("publish_type", publishType);
        context.startActivity(intent);
    }

    //包含指定时光书名称和ID的启动方法
    public static void startWithBook(Context context, String bookName, String bookId) {
        // No publish_type extra is added, so onCreate reads type 0 and eventId ends up null.
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("book_name", bookName);
        intent.putExtra("book_id", bookId);
        context.startActivity(intent);
    }


    /**
     * Both are replaced by intent extras in onCreate and are null when the launcher did not supply
     * them. The book name only reaches tvBookName when it is non-empty, but the id is always put
     * in its tag.
     */
    private String bookId = "";
    private String bookName = "";
    //获取当前位置信息
    LocationHelper locationHelper;
    /**
     * Set by the location callback in onCreate; stays null if no callback arrives.
     */
    BDLocation location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Must run after setContentView, since the injector looks up the ids of activity_publish,
        // and before any use of the view fields below.
        ButterKnife.inject(this);

        progressDialog = new TFProgressDialog(this);
        progressDialog.setMessage("");
        setSupportActionBar(toolBar);
        photoList.clear();
        titleTooLongToast = Toast.makeText(this, "标题名称超长", Toast.LENGTH_SHORT);
        publishType = getIntent().getIntExtra("publish_type", 0);
        eventId = getIntent().getStringExtra("eventId");
        bookName = getIntent().getStringExtra("book_name");
        bookId = getIntent().getStringExtra("book_id");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("记录时光");
        // Sizes and screen positions are only known after layout, so footHeight and the two rects
        // are captured here. The listener removes itself after the first pass, so guide step 1 is
        // placed once, from these values.
        rlFoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                footHeight = rlFoot.getHeight();
                tvBookName.getGlobalVisibleRect(bookNameRect);
                ivGuide.getGlobalVisibleRect(guideIconRect);
                showGuideStep(1);
                rlFoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //照片操作弹窗
        photoPopup = new PublishPhotoPopupWindow(this, photoList, new PublishPhotoPopupWindow.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // Item views without a tag_universal tag open photo selection with the current
                // list and a limit of 9, then close the popup. Tagged ones open the viewer at that
                // position. Both results land in onActivityResult.
                if (view.getTag(R.id.tag_universal) == null) {
                    PhotoSelectionActivity.startForResult(PublishActivity.this, "选择照片", photoList, 9, false, photoRequestCode);
                    photoPopup.dismiss();
                } else {
                    PhotoViewerActivity.startForResult(PublishActivity.this, photoList, position, "", photoViewRequestCode);
                }
            }
        });

        // The first callback keeps its location and stops the helper, so only one fix is taken per
        // screen; onPause stops it as well.
        locationHelper = new LocationHelper(this, new BDLocationListener() {
            @Override
            public void a(BDLocation bdLocation) {
                location = bdLocation;
                locationHelper.stop();
            }
        });
        locationHelper.start();


        if (!TextUtils.isEmpty(bookName)) {
            tvBookName.setText(bookName);
        }
        // The book id lives in this tag. doBookSelClick, publish and the draft code read it back,
        // and onActivityResult and loadDraft replace it.
        tvBookName.setTag(R.id.tag_index, bookId);
        // An empty tag means no past time was chosen. timeSetListener stores the chosen time here
        // in milliseconds as a string, and publish sends this tag.
        tvHistory.setTag(R.id.tag_index, "");
        tvHistory.setText("");
        tvGuide3.setText("");
        etTitle.addTextChangedListener(new TextWatcher() {

            private int selStart;
            private int selEnd;
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selStart = etTitle.getSelectionStart();
                selEnd = etTitle.getSelectionEnd();

                // Titles shorter than 12 characters skip calculateLength. Over the limit, the text
                // from one character before the cursor up to the selection end is removed, and the
                // cursor is put back at its old start, or at the text end if that is shorter.
                if (lastText.length() >= maxTitleLength / 2 && Utils.calculateLength(lastText.toString()) > maxTitleLength) {
                    titleTooLongToast.show();
                    // Example: typing one character at the end leaves selStart = selEnd = 20, so
                    // delete(19, 20) removes just that character.
                    s.delete(selStart - 1, selEnd);
                    int tempSelection = selStart;
                    // setText re-enters this watcher with the shortened text and moves the cursor,
                    // hence the explicit setSelection clamped to the new length.
                    etTitle.setText(s);
                    etTitle.setSelection(Math.min(tempSelection, etTitle.length()));
                }
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initDropViews();//初始化拖动删除视图
        // A draft that fails to parse only prints the stack trace. The fields keep what onCreate
        // set, and the stored draft is not cleared because the clear call comes after parsing.
        try {
            loadDraft();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after loadDraft, so for type 1 the photos from a draft are passed into the
        // selection screen.
        if (publishType == 1) {
            PhotoSelectionActivity.startForResult(PublishActivity.this, "选择照片", photoList, 9, false, photoRequestCode);
        } else if (publishType == 2) {
            ScanActivity.startForResult(PublishActivity.this, scanRequestCode);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
        // Stops location updates while the screen is not in front.
        locationHelper.stop();
    }

    //显示第 step 步引导提示 (1~3)
    final void showGuideStep(int step) {
        // The preference is read on every step, so once onGuideClick stores false the overlay
        // stays invisible on later launches, although its views are still positioned.
        boolean showGuide = SharedUtil.getInstance().getBoolean("show_publish_guide", true);
        rlGuide.setVisibility(showGuide ? View.VISIBLE : View.INVISIBLE);
        if (step == 1) {
            // bookNameRect is in screen coordinates, so the status bar height is subtracted.
            // Example: a rect left of 40 px and dpToPx(14) returning 28 give posX = 68; the icon
            // sits half the book name's width further right, one icon height above.
            int posX = bookNameRect.left + DeviceUtil.dpToPx(this.getResources(), 14);
            int posY = bookNameRect.top - DeviceUtil.getStatusBarHeight((Context) this);
            Utils.setViewPosition(tvGuide, posX, posY);
            Utils.setViewPosition(ivGuide, posX + bookNameRect.width() / 2, posY - guideIconRect.height());
            tvGuide.setVisibility(View.VISIBLE);
            llGuide2.setVisibility(View.GONE);
            tvGuide3.setVisibility(View.GONE);
        } else if (step == 2) {
            // Step 2 aligns llGuide2 and the icon with the right screen edge, at the same height
            // as step 1.
            int posX = DeviceUtil.getScreenWidth(this) - llGuide2.getWidth();
            int posY = bookNameRect.top - DeviceUtil.getStatusBarHeight((Context) this);
            ivGuide.setImageResource(R.drawable.icon_guide_2);
            Utils.setViewPosition(llGuide2, posX, posY);
            Utils.setViewPosition(ivGuide, DeviceUtil.getScreenWidth(this) - guideIconRect.width(), bookNameRect.top - DeviceUtil.getStatusBarHeight((Context) this) - guideIconRect.height());
            tvGuide.setVisibility(View.GONE);
            llGuide2.setVisibility(View.VISIBLE);
            tvGuide3.setVisibility(View.GONE);
        } else if (step == 3) {
            // Step 3 places tvGuide3 at tvHistory's left edge, 16 dp plus tvHistory's height above
            // the screen bottom less the status bar, with the icon over tvHistory's right end.
            int left = tvHistory.getLeft();
            int posY = DeviceUtil.getScreenHeight(this) - tvHistory.getHeight() - DeviceUtil.getStatusBarHeight((Context) this) - DeviceUtil.dpToPx(this.getResources(), 16);
            ivGuide.setImageResource(R.drawable.icon_guide_3);
            Utils.setViewPosition(tvGuide3, left, posY);
            Utils.setViewPosition(ivGuide, left + tvHistory.getWidth() - guideIconRect.width(), posY - guideIconRect.height() - tvHistory.getHeight());
            tvGuide.setVisibility(View.GONE);
            llGuide2.setVisibility(View.GONE);
            tvGuide3.setVisibility(View.VISIBLE);
        }
        // Records the step shown, which onGuideClick reads back from the clicked view.
        ivGuide.setTag(R.id.tag_index,step);
    }

    //控制当前显示guide
    public void onGuideClick(View view) {
        // The clicked view needs an Integer under tag_index, as showGuideStep puts on ivGuide.
        // Steps 1 and 2 advance to the next step; after step 3 the overlay hides and
        // show_publish_guide is stored as false.
        int step = (int) view.getTag(R.id.tag_index);
        if (step == 3) {
            rlGuide.setVisibility(View.INVISIBLE);
            SharedUtil.getInstance().putBoolean("show_publish_guide", false);
        } else {
            showGuideStep(step + 1);
            view.setTag(step + 1);
        }
    }

    //拖动删除视图设置
    private void initDropViews() {
        // CoverManager is a singleton set up for this activity, with both the drag distance and
        // the explosion time set to 150. Both badges start hidden until a count above 0 is shown.
        CoverManager.getInstance().init(this);
        CoverManager.getInstance().setMaxDragDistance(150);
        CoverManager.getInstance().setExplosionTime(150);
        tvPhotoCount.setVisibility(View.GONE);
        tvAtCount.setVisibility(View.GONE);
        // Dragging the photo badge away empties photoList in place and refreshes the badge and the
        // popup through updatePhotoCount.
        tvPhotoCount.setOnDragCompeteListener(new DropCover.OnDragCompeteListener() {
            @Override
            public void onDragComplete() {
                if (photoList != null) {
                    photoList.clear();
                    updatePhotoCount();
                    Toast.makeText(PublishActivity.this, "所选照片已清除", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Dragging the mention badge away empties atUserList in place and shows a toast.
        tvAtCount.setOnDragCompeteListener(new DropCover.OnDragCompeteListener() {
            @Override
            public void onDragComplete() {
                if (atUserList != null) {
                    atUserList.clear();
                    Toast.makeText(PublishActivity.this, "@人员已清除", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //全屏输入
    public void onFullEditClick(View view) {
        UmsAgent.b(this, "record_time_input_full");
        // The current content goes to the full-screen editor; its text comes back under
        // contentRequestCode and replaces etContent.
        PublishWriteActivity.startForResult(this, etContent.getText().toString(), contentRequestCode);
    }

    //查看/选择 照片
    public void onPhotoClick(View view) {
        // With no photos it goes straight to selection; otherwise the popup opens, using
        // footHeight as its offset.
        if (photoList.size() == 0) {
            PhotoSelectionActivity.startForResult(this, "选择照片", photoList, 9, false, photoRequestCode);
        } else
            photoPopup.showAtBottom(view, footHeight);
    }

    /**
     * 选择时光
     *
     * @param view
     */
    public void doBookSelClick(View view) {
        UmsAgent.b(this, "record_time_delete_contact");
        // Passes the current book id from the tag; String.valueOf turns a null tag into the text
        // "null". The choice returns under bookRequestCode.
        BookListActivity.startForResult(this, String.valueOf(tvBookName.getTag(R.id.tag_index)), bookRequestCode, 1);
    }

    /**
     * @ 人员
     *
     * @param view
     */
    public void toAt(View view) {
        UmsAgent.b(this, "record_time_contact");
        // Passes the current atUserList; the selection comes back under atRequestCode as
        // sel_users.
        ContactActivity.startForResult(this, 1, atUserList, atRequestCode);
    }

    /**
     * 分享
     */
    public void doShare(View view) {
        // Only logs an event. The checkbox states are read later by doShare(String), after a
        // successful publish.
        if (view.getId() == R.id.cb_sina) {
            UmsAgent.b(this, "record_time_contact");

        } else if (view.getId() == R.id.cb_wei_chat) {
            UmsAgent.b(this, "record_time_contact");
        }
    }

    /**
     * 年月日选择
     *
     * @param view
     */
    public void doDateTimeSelClick(View view) {
        // Opens a date dialog; choosing a date sets calendar and opens a 24-hour time dialog that
        // reports to timeSetListener. Both dialogs start from calendar, which is reset under the
        // condition below.
        UmsAgent.b(this, "record_time_select_date");
        if (calendar == null || TextUtils.isEmpty((String) tvHistory.getTag(R.id.tag_universal))) {
            calendar = Calendar.getInstance();
        }
        //日期选择回调
        DatePickerDialog pickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (datePicker.isShown()) {
                    // set(year, month, day) keeps the hour and minute already in calendar, and
                    // these seed the time dialog.
                    calendar.set(year, month, day);

                    TimePickerDialog dialog = new TimePickerDialog(PublishActivity.this, timeSetListener,
                            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                    dialog.show();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }

    //时间选择回调
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int h, int min) {
            calendar.set(Calendar.HOUR_OF_DAY, h);
            calendar.set(Calendar.MINUTE, min);
            // Future times are refused with a toast. tvHistory and its tag stay as before,
            // although calendar keeps the refused values.
            if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                Toast.makeText(PublishActivity.this, "时光不能追溯到未来呦", Toast.LENGTH_LONG).show();
            } else {
                // The tag keeps epoch milliseconds as a string, which publish sends; the text is
                // for display and for drafts. Calendar.MONTH counts from 0, hence the + 1, so
                // month index 0 prints as 01.
                tvHistory.setTag(R.id.tag_index, calendar.getTimeInMillis() + "");
                tvHistory.setText(String.format("%04d-%02d-%02d %02d:%02d", calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE)
                ));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries data; other results may end the screen in the else branch.
        if (resultCode == RESULT_OK) {
            // The request codes work as case labels because they are final int fields with
            // constant initializers; making them non-final or computed would stop this switch from
            // compiling.
            switch (requestCode) {
                case bookRequestCode://时光
                    if (data != null) {
                        // A missing result_time_book_right extra reads as 0, which counts as an
                        // allowed book; isBookRight feeds the event check before publishing.
                        isBookRight = data.getIntExtra("result_time_book_right", 0) == 0;
                        tvBookName.setTag(R.id.tag_index, data.getStringExtra("result_book_id"));
                        tvBookName.setText(data.getStringExtra("result_book_name"));
                    }
                    break;
                case photoRequestCode://选择照片
                case photoViewRequestCode://浏览照片
                    if (data != null) {
                        // Both photo screens hand back the full list, which replaces photoList. A
                        // missing extra yields null, which updatePhotoCount turns into an empty
                        // list.
                        photoList = data.getParcelableArrayListExtra("result_select_image_list");
                        updatePhotoCount();
                    }
                    break;
                case contentRequestCode://全屏编辑文字
                    if (data != null) {
                        String content = (String) data.getSerializableExtra("result_content");
                        etContent.setText(content);
                        etContent.setSelection(etContent.length());
                    }
                    break;
                case atRequestCode://@人
                    if (data != null) {
                        // The cast is unchecked, so the extra must really be a List of UserObj;
                        // null is handled by updateAtCount.
                        atUserList = (List<UserObj>) data.getSerializableExtra("sel_users");
                        updateAtCount();
                    }
                    break;
                case scanRequestCode://扫描
                    if (data != null) {
                        // The scanned file is appended as one more photo, unlike the other photo
                        // results, which replace the list.
                        File file = (File) data.getSerializableExtra("result_scan_file");
                        photoList.add(PhotoEditObj.getInstance(Uri.fromFile(file)));
                        updatePhotoCount();
                    }
                    break;
            }
        } else {
            // On cancel, a type 1 launch with no photos and any non-OK scan result for type 2
            // close the screen, since it was opened only for that step.
            if (requestCode == photoRequestCode && publishType == 1) {
                if (photoList == null || photoList.size() == 0) finish();
            } else if (requestCode == scanRequestCode && publishType == 2) {
                finish();
            }
        }
    }

    /**
     * A null list, possible after a result or a draft, is replaced with an empty one before
     * counting. The badge shows the size, so 3 users gives "3", and it is hidden at 0.
     */
    public void updateAtCount() {
        if (atUserList == null) {
            atUserList = new ArrayList<>(10);
        }
        tvAtCount.setText("" + atUserList.size());
        tvAtCount.setVisibility(atUserList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rules as updateAtCount. The popup also gets the current list, because photoList may now
     * be a different object.
     */
    public void updatePhotoCount() {
        if (photoList == null) {
            photoList = new ArrayList<>(10);
        }
        tvPhotoCount.setText("" + photoList.size());
        tvPhotoCount.setVisibility(photoList.size() > 0 ? View.VISIBLE : View.GONE);
        photoPopup.updatePhotos(photoList, footHeight);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Adds the menu_action_bar items, including menu_publish, each time the menu is prepared.
        getMenuInflater().inflate(R.menu.menu_action_bar, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * True until a book result says otherwise; it only matters when eventId is set.
     */
    private boolean isBookRight = true;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home takes the same exit path as the back key.
        if (item.getItemId() == android.R.id.home) {
            handleExit();
            return false;
        }
        if (item.getItemId() == R.id.menu_publish) {//发布
            // isSubmitting blocks a second publish while one is running. Each branch that does not
            // publish clears it, and publish's callback clears it on failure.
            if (isSubmitting) {
                return false;
            }
            isSubmitting = true;
            // The checks run in order: a non-blank title, then content or at least one photo,
            // then, for events, a book that passes isBookRight.
            if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
                isSubmitting = false;
            } else if (TextUtils.isEmpty(etContent.getText().toString().trim()) && (photoList == null || photoList.size() == 0)) {
                Toast.makeText(this, "请发布您的内容或者照片", Toast.LENGTH_SHORT).show();
                isSubmitting = false;
            } else if (!TextUtils.isEmpty(eventId) && !isBookRight) {
                if (permissionDialog == null) {
                    permissionDialog = new SmileDialog(this);
                }
                permissionDialog.setMessage("参与活动的时光必须放置在公开的时光书中，发布后请及时修改时光书浏览权限！");
                permissionDialog.setPositiveButton("确认发布", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        permissionDialog.dismiss();
                        publish();
                    }
                });
                permissionDialog.setNegativeButton("修改权限", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        permissionDialog.dismiss();
                    }
                });
                permissionDialog.show();
                isSubmitting = false;
            } else {
                publish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    SmileDialog permissionDialog;

    boolean isSubmitting = false;//防止重复提交

    final void publish() {
        // Builds the mention string with a comma after each id, so ids 7 and 9 give "7,9,", and an
        // empty list gives an empty string.
        StringBuffer atUserStr = new StringBuffer(10);
        for (UserObj obj : atUserList) {
            atUserStr.append(obj.getUserId());
            atUserStr.append(",");
        }

        // Both coordinates are 0 when no location has arrived yet. The PublishObj is then built
        // from the fields, tags and current time, and the progress dialog stays up until the
        // response arrives.
        double latitude = location == null ? 0 : location.b(), longitude = location == null ? 0 : location.c();
        //发布时光

        publishObj = new PublishObj("", etTitle.getText().toString(), etContent.getText().toString(), photoList, (String) tvBookName.getTag(R.id.tag_index),
                System.currentTimeMillis(), atUserStr.toString(), (String) tvHistory.getTag(R.id.tag_index), eventId, latitude, longitude);
        progressDialog.show();

        // The chain on Svr is given publishObj's URL, its string parameter map and a finish
        // listener that always dismisses the progress dialog first.
        Svr.a(this, PublishResponse.class)
                .a(publishObj.getPublishUrl())
                .a(publishObj.getStringParamsMap())
                .a(new VolleyRequest.FinishListener<PublishResponse>() {
                    @Override
                    public void onFinishResponse(boolean success, PublishResponse response, VolleyError error) {
                        progressDialog.dismiss();
                        // success is checked before response in each branch, so a failed request
                        // falls to the last branch. A response flagged forbidden or nospeak goes
                        // to ErrorCodeConstant, and the user may try again.
                        if (success && (response.isForbidden() || response.isNospeak())) {
                            ErrorCodeConstant.handleError(response, PublishActivity.this);
                            isSubmitting = false;
                        } else if (success && response.isSuccess()) {
                            // The server's time id goes into publishObj before PublishTask runs,
                            // and the same id builds the share links. The screen then finishes
                            // with isSubmitting still true.
                            publishObj.setTimeId(response.getTimeId());
                            new PublishTask(publishObj).execute();
                            Toast.makeText(PublishActivity.this, "正在后台发布...", Toast.LENGTH_SHORT).show();
                            doShare(response.getTimeId());
                            PublishActivity.this.finish();
                        } else {
                            isSubmitting = false;
                            Toast.makeText(PublishActivity.this, "发布时光失败, 请检查您的网络！", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .a();
    }


    TFProgressDialog progressDialog;

    /**
     * 加载草稿箱
     *
     */
    private void loadDraft() throws IOException {
        // Type 2 never restores a draft, matching handleExit, which never saves one for it.
        if (publishType != 2) {
            String draft = SharedUtil.getInstance().getPublishDraft();
            if (!TextUtils.isEmpty(draft)) {
                // LoganSquare parses the JSON stored by handleExit; the list fields may come back
                // null, which the two update calls handle.
                DraftObj draftObj = LoganSquare.parse(draft, DraftObj.class);
                etTitle.setText(draftObj.getTitle());
                etContent.setText(draftObj.getContent());
                photoList = draftObj.getSelectedImg();
                atUserList = draftObj.getAtUsers();
                cbWeiChat.setChecked(draftObj.isShareWeiChat());
                cbSina.setChecked(draftObj.isShareSina());
                tvBookName.setText(draftObj.getBookName());
                tvBookName.setTag(R.id.tag_index, draftObj.getBookId());
                tvHistory.setText(draftObj.getTimeContent());
                tvHistory.setTag(R.id.tag_index, draftObj.getTimeTag());
                updateAtCount();
                updatePhotoCount();
                // Cleared after restoring, so a draft is used once; leaving again can store a new
                // one.
                SharedUtil.getInstance().clearPublishDraft();
            }
        }

    }

    /**
     * 退出编辑页面
     *
     */
    private void handleExit() {
        // Scan-launched screens close without a draft prompt.
        if (publishType == 2) {
            finish();
        } else {
            String title = etTitle.getText().toString(), content = etContent.getText().toString();
            // With no title, content or photos there is nothing to keep; mentions, book and time
            // on their own do not trigger the prompt.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && photoList.size() == 0) {
                finish();
            } else {
                draftDialog = new SmileDialog(this);
                draftDialog.setMessage("是否保存草稿？");
                draftDialog.setPositiveButton("保存草稿", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no chosen time, the draft stores the current time formatted as
                        // yyyy-MM-dd kk:mm (kk is hour 1 to 24) as its display text, while the
                        // time tag is stored as it is.
                        DraftObj draftObj = new DraftObj("", etTitle.getText().toString(), etContent.getText().toString(), photoList, atUserList,
                                cbWeiChat.isChecked(), cbSina.isChecked(), tvBookName.getText().toString(), (String) tvBookName.getTag(R.id.tag_index),
                                TextUtils.isEmpty(tvHistory.getText().toString()) ? DateUtil.formatDate("yyyy-MM-dd kk:mm", System.currentTimeMillis()) : tvHistory.getText().toString(),
                                (String) tvHistory.getTag(R.id.tag_index)
                        );
                        // A serialization failure only prints the stack trace; the dialog still
                        // closes and the screen finishes with nothing new stored.
                        try {
                            SharedUtil.getInstance().setPublishDraft(LoganSquare.serialize(draftObj));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        draftDialog.dismiss();
                        finish();
                    }
                });
                // Discarding finishes without writing a draft.
                draftDialog.setNegativeButton("放弃", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                draftDialog.show();
            }
        }
    }

    SmileDialog draftDialog;

    /**
     * 分享到新浪微博或者微信
     */
    private void doShare(String _timeId) {
        // Each checked box shares on its own. Sina gets the title plus a tag and the time's URL as
        // text; WeChat gets the title as both title and text, with the URL as the link. Both use
        // the ic_launcher_2 image.
        if (cbSina.isChecked()) {
            ShareSdkUtil.shareToSina(this, etTitle.getText().toString(),
                    etTitle.getText().toString() + "  (来自#每日记录#)" + Constant.getTimeUrl(_timeId), ShareSdkUtil.getImagePath(this, R.drawable.ic_launcher_2), Constant.getTimeUrl(_timeId));
        }
        if (cbWeiChat.isChecked()) {
            ShareSdkUtil.shareToPlatform(this, etTitle.getText().toString(),
                    etTitle.getText().toString()
                    , ShareSdkUtil.getImagePath(this, R.drawable.ic_launcher_2), Constant.getTimeUrl(_timeId),
                    ShareSDK.getPlatform(this, Wechat.NAME)
            );
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the title toast so it is not left showing after the activity is gone.
        titleTooLongToast.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same draft prompt as home rather than finishing at once.
        handleExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PostTime| |" + this.getClass().getSimpleName());
    }
}
