/*
 * Runs the screen where a user writes a titled entry made of pieces, then publishes it, submits an
 * edit or saves a draft. The static starters put extras into an Intent; onCreate copies them into
 * fields before super.onCreate runs, and uses titleEdit only after it returns. The title and the
 * timePieces list are the shared state that publishing, draft saving, draft restoring and the
 * back-handling dialogs all read. UserPrefs holds the single draft string and the novice-task
 * flags, which change publishing, exit confirmation, the first-entry guide and what onDestroy
 * reports over EventBus.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.api.models.DraftObj;
import cn.ixbetec.api.models.PublishObj;
import cn.ixbetec.api.models.TimePiece;
import cn.ixbetec.bases.BasePublishEditActivity;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.RecordStateEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.publish.PublishRequester;

import com.bluelinelabs.logansquare.LoganSquare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;

public class PublishEditActivity extends BasePublishEditActivity implements ActionCallback {
    protected final int modeCreate = 1;
    protected final int modeEdit = 2;
    protected DelayHandler delayHandler;

    EditText titleEdit;

    HighLight highlightGuide;
    ImageButton clearButton;
    TextView bookNameView;
    ImageView historyButton;

    /**
     * Passes -1 as the publish type, so neither the edit path (3) nor the finish-only back path (2
     * or 5) is chosen for event launches.
     */
    public static void startForEvent(Context context, String eventId) {
        startForEventWithType(context, eventId, -1);
    }

    public static void startForEventWithType(Context context, String eventId, int publishType) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("publish_type", publishType);
        context.startActivity(intent);
    }

    /**
     * 打开发布编辑页面
     *
     * @param context      Activity/Context
     * @param publishType  发布类型
     * @param timeBookId   时光书id
     * @param timeBookName 书名称
     */
    public static void startFromTime(Context context, int publishType, String timeBookId, String timeBookName) {
        // Starts with no pieces and empty title and id; only the book id and name carry data.
        startWithPieces(context, publishType, null, "", "", timeBookId, timeBookName);
    }

    /**
     * 打开发布编辑页面
     *
     * @param context      Activity/Context
     * @param eType        发布类型
     * @param pieces       内容
     * @param timeTitle    时光标题
     * @param timeId       时光id
     * @param timeBookId   时光书id
     * @param timeBookName 时光书名称
     */
    public static void startWithPieces(Context context, int eType, List<TimePiece> pieces, String timeTitle, String timeId, String timeBookId, String timeBookName) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putExtra("publish_type", eType);
        intent.putExtra("time_title", timeTitle);
        intent.putExtra("time_id", timeId);
        // pieces must be null or a real ArrayList of Parcelable pieces, because this cast throws
        // for any other List type.
        intent.putParcelableArrayListExtra("publish_data", (ArrayList<? extends Parcelable>) pieces);
        intent.putExtra("book_id", timeBookId);
        intent.putExtra("book_name", timeBookName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A title already set and non-empty is kept; only an empty one is filled from the
        // "time_title" extra.
        timeTitle = TextUtils.isEmpty(timeTitle) ? getIntent().getStringExtra("time_title") : timeTitle;
        timeId = getIntent().getStringExtra("time_id");
        bookId = getIntent().getStringExtra("book_id");
        bookName = getIntent().getStringExtra("book_name");
        eventId = getIntent().getStringExtra("event_id");


        super.onCreate(savedInstanceState);
        titleEdit.setText(timeTitle);
        // Copying the text into timeTitle only on focus loss means timeTitle can lag the EditText
        // while it still has focus.
        titleEdit.setOnFocusChangeListener(
                (view, hasFocus) -> saveTitleOnFocusLost(view, hasFocus)
        );
        //首次进入指引
        scheduleDelayedMessage();
    }

    private void saveTitleOnFocusLost(View v, boolean hasFocus) {
        if (!hasFocus) {
            timeTitle = titleEdit.getText().toString();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing focus fires the title focus listener, so timeTitle holds the typed text before
        // the empty-title check below.
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        if (item.getItemId() == R.id.menu_publish) {
            final double lat;
            final double lng;
            // Without a known position both coordinates fall back to 0.
            lat = position == null ? 0 : position.getLatitude();
            lng = position == null ? 0 : position.getLongitude();
            // Publishing is blocked without a title: the field takes focus, the soft keyboard is
            // toggled, and the snackbar follows 100 ms later; returning true consumes the menu
            // click.
            if (TextUtils.isEmpty(timeTitle)) {
                titleEdit.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                titleEdit.postDelayed(() -> {
                    showTitleRequired();
                }, 100);
                return true;
            } else {
                if (timePieces != null && timePieces.size() > 0) {
                    boolean empty = true;
                    for (TimePiece timePiece :
                            timePieces) {
                        // empty stays true only while every piece has no images, no subtitle and
                        // no content. For example, with two pieces where the second has one image,
                        // the second term is false, so empty ends false and publishing goes on.
                        empty &= (timePiece.getImgObjList() == null || timePiece.getImgObjList().size() <= 0) && (TextUtils.isEmpty(timePiece.getSubTitle()) && TextUtils.isEmpty(timePiece.getContent()));
                    }
                    if (empty) {
                        Toast.makeText(this, "请发布您的内容或者照片", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    Toast.makeText(this, "请发布您的内容或者照片", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // In the novice task the entry goes straight to PublishRequester with the current
                // EditText text, the book id, the current time and the coordinates; step 3
                // advances to 4 first.
                if (UserPrefs.getNoviceTask() == modeCreate) {
                    if (UserPrefs.getNoviceTaskStep() == 3) {
                        UserPrefs.setNoviceTaskStep(4);
                    }
                    PublishObj obj = new PublishObj(timePieces, "", titleEdit.getText().toString(), bookId, System.currentTimeMillis(), "", "", "", lat, lng, 0);
                    new PublishRequester(this).publish(obj, bookService);
                } else {
                    // Type 3 submits an edit of an existing entry; every other type publishes with
                    // argument 0.
                    if (publishType == 3) {
                        submitEdit();
                    } else {
                        submitPublish(0);
                    }
                }

            }
        }
        return super.onOptionsItemSelected(item);
    }


    final void showTitleRequired() {
        rvList.smoothScrollToPosition(0);
        Snackbar.make(toolbar, "请输入时光标题", Snackbar.LENGTH_LONG).show();
    }


    @Override
    protected void restoreDraft() {
        // Type 2 never restores the stored draft.
        if (publishType != 2) {
            String draft = UserPrefs.getPublishDraft();
            if (!TextUtils.isEmpty(draft)) {
                DraftObj draftObj = null;
                try {
                    draftObj = LoganSquare.parse(draft, DraftObj.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The list is created before the null check, so a failed parse still leaves
                // timePieces non-null.
                if (timePieces == null) {
                    timePieces = new ArrayList<>();
                }
                if (draftObj == null) {
                    return;
                }
                timeTitle = draftObj.getTitle();
                // Draft pieces are appended to any pieces already present, not swapped in for
                // them.
                timePieces.addAll(draftObj.getResourceItems());
                titleEdit.setText(timeTitle);
            }
        }
    }

    @Override
    protected void onBackRequested() {
        // The novice task always gets its own exit warning, whatever the publish type.
        if (UserPrefs.getNoviceTask() == modeCreate) {
            showExitDialog();
        } else {
            if (publishType == 3) {
                TFDialog exitDialog = TFDialog.newInstance();
                exitDialog.setMessage("您修改的内容未保存，确认返回吗？");
                exitDialog.setPositiveButton("确认返回", (view -> onConfirmReturn(exitDialog, view)));
                exitDialog.setNegativeButton("留在此页", (view -> onKeepEditing(exitDialog, view)));
                exitDialog.show(getSupportFragmentManager(), "dialog");
            } else {
                if (publishType == 2 || publishType == 5) {
                    finish();
                } else {
                    // 未编辑任何内容
                    boolean edited = true;
                    // edited stays true only when every piece is blank in images, subtitle and
                    // content. With one piece holding text it becomes false, so the save-draft
                    // dialog appears even when the title is empty.
                    for (TimePiece timePiece: timePieces) {
                        edited &= (timePiece.getImgObjList() == null || timePiece.getImgObjList().size() <= 0) &&
                                (TextUtils.isEmpty(timePiece.getSubTitle()) && TextUtils.isEmpty(timePiece.getContent()));
                    }
                    if (TextUtils.isEmpty(timeTitle) && edited) {
                        finish();
                    } else { // 如果已经编辑了, 保存草稿
                        // exitDialog is a field rather than a local, so onSaveDraftClick can
                        // dismiss it later.
                        exitDialog = TFDialog.newInstance();
                        exitDialog.setMessage("是否保存草稿？");
                        // The negative button saves the draft and the positive one discards it.
                        exitDialog.setNegativeButton("保存草稿", (view -> onSaveDraftClick(view)));
                        exitDialog.setPositiveButton("放弃", (view -> onDiscardClick(view)));
                        // Focus is cleared only while no guide overlay has been created.
                        if (highlightGuide == null) {
                            if (getCurrentFocus() != null) {
                                getCurrentFocus().clearFocus();
                            }
                        }
                        exitDialog.show(getSupportFragmentManager(), "");
                    }
                }
            }
        }
    }

    final void onConfirmReturn(TFDialog dialog, View v) {
        dialog.dismiss();
        finish();

    }

    static void onKeepEditing(TFDialog dialog, View v) {
        dialog.dismiss();
    }

    //保存草稿，
    private void onSaveDraftClick(View v) {
        DraftObj draftObj = new DraftObj(timeTitle, timePieces);
        try {
            // The draft is stored as one JSON string; if serializing fails, the old stored draft
            // stays and the screen still closes.
            UserPrefs.setPublishDraft(LoganSquare.serialize(draftObj));
        } catch (IOException e) {
            e.printStackTrace();
        }
        exitDialog.dismiss();
        finish();
    }

    //放弃草稿，
    private void onDiscardClick(View v) {
        // Discarding wipes any stored draft, not only this screen's changes, and closes without
        // confirming.
        UserPrefs.clearPublishDraft();
        finish();
    }

    @Override
    protected void initViews() {
        //初始化标题及封面选择布局
        inflate = getLayoutInflater().inflate(R.layout.widget_header_edit_publish, null);
        titleEdit = (EditText) inflate.findViewById(R.id.et_input_title);
        clearButton = (ImageButton) inflate.findViewById(R.id.ib_delete_title);
        bookNameView  = (TextView) inflate.findViewById(R.id.tv_bookname);
        historyButton = (ImageView) inflate.findViewById(R.id.iv_history_switch);

        // An empty book name leaves the layout's default text.
        if (!TextUtils.isEmpty(bookName)) {
            bookNameView.setText(bookName);
        }
        titleEdit.requestFocus();
        // The watcher gets this activity, so title edits can reach it while the user types.
        titleEdit.addTextChangedListener(new TitleTextWatcher(this));
    }

    @Override
    protected void syncTitleToDrawer() {
        tvDrawerTitle.setText(titleEdit.getText().toString());
    }

    @Override
    protected String getDraftJson() {
        // The single draft slot in UserPrefs is shared by every launch of this screen.
        return UserPrefs.getPublishDraft();
    }

    @Override
    protected void clearDraft() {
        UserPrefs.clearPublishDraft();
    }

    private void showExitDialog() {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage("返回后新手任务中断，无法获得20元印书券，是否确认？")
                .setPositiveButton("确认退出", (view -> onConfirmExit(dialog, view)))
                .setNegativeButton("继续任务", (view -> onCancelExitDialog(dialog, view)));
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    final void onConfirmExit(TFDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    static void onCancelExitDialog(TFDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Clears the field and timeTitle together, so a publish right after fails the empty-title
     * check.
     */
    public void clickDelTitle(View v) {
        timeTitle = "";
        titleEdit.setText(timeTitle);
    }


    /**
     * 首次进入新手引导
     */
    private void scheduleDelayedMessage() {
        // The novice task sends message 1 after 500 ms; otherwise message 2 is sent only when the
        // guide state is 1. Either way the state is reset to 0, so the second guide shows at most
        // once per time it is armed.
        if (UserPrefs.getNoviceTask() == modeCreate) {
            delayHandler = new DelayHandler(this);
            delayHandler.sendEmptyMessageDelayed(1, 500);
            UserPrefs.setEditGuideState(0);
        } else {
            if (UserPrefs.getEditGuideState() == 1) {
                delayHandler = new DelayHandler(this);
                delayHandler.sendEmptyMessageDelayed(2, 500);
                UserPrefs.setEditGuideState(0);
            }
        }
    }

    /**
     * Each highlight places its tip by the highlighted rect: a rect bottom of 200 gives a top
     * margin of 210.
     */
    final void showTitleGuide() {
        highlightGuide = new HighLight(this)
                .addHighLight(R.id.header_drawer_layout, 2130968929,
                        (rightMargin, bottomMargin, rectF, marginInfo) -> {
                            marginInfo.topMargin = rectF.bottom + 10;
                        })
                .addHighLight(2131625438, 2130968930,
                        (rightMargin, bottomMargin, rectF, marginInfo) -> {
                            // With a rect height of 50 and a bottom margin of 20 this gives 80, so
                            // the tip sits above the rect.
                            marginInfo.bottomMargin = (rectF.height() + bottomMargin + 10);
                        });
        highlightGuide.show();
    }

    /**
     * Built the same way as showTitleGuide, with other tip layouts.
     */
    final void showSecondGuide() {
        highlightGuide = new HighLight(this)
                .addHighLight(R.id.header_drawer_layout, 2130968925,
                        (rightMargin, bottomMargin, rectF, marginInfo) -> {
                            marginInfo.topMargin = rectF.bottom + 10;
                        })
                .addHighLight(2131625438, 2130968926,
                        (rightMargin, bottomMargin, rectF, marginInfo) -> {
                            marginInfo.bottomMargin = (rectF.height() + bottomMargin + 10);
                        });
        highlightGuide.show();
    }

    /**
     * Only type 6 events close the screen. In the novice task it closes only at step 4, after
     * posting RecordStateEvent(true). The base handler runs for every event.
     */
    @Subscribe
    @Override
    public void onEvent(AvatarChangedEvent event) {
        if (event.type == 6) {
            if (UserPrefs.getNoviceTask() == modeCreate) {
                if (UserPrefs.getNoviceTaskStep() == 4) {
                    EventBus.getDefault().post(new RecordStateEvent(true));
                    finish();
                }
            } else {
                finish();
            }
        }
        super.onEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The guide overlay is removed after the base back handling has run and before
        // onBackRequested chooses a dialog.
        super.onBackPressed();
        if (highlightGuide != null) {
            highlightGuide.remove();
        }
        onBackRequested();
    }

    @Override
    protected void onDestroy() {
        // A novice task left before step 4 is reset to status 0 and reported as
        // RecordStateEvent(false).
        if (UserPrefs.getNoviceTask() == modeCreate) {
            if (UserPrefs.getNoviceTaskStep() != 4) {
                UserPrefs.setNoviceTaskStatus(0);
                EventBus.getDefault().post(new RecordStateEvent(false));
            }
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, and unknown request codes fall
        // through; super gets every result.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 105:
                    bookNameView.setText(data.getStringExtra("result_book_name"));
                    bookId=data.getStringExtra("result_book_id");
                    // A missing "result_time_book_right" extra becomes 0.
                    bookRight=data.getIntExtra("result_time_book_right",0);
                    break;
                case 106:
                    publishHistory = data.getStringExtra("publish_history");
                    // The history button shows as selected exactly when the returned history
                    // string is non-empty.
                    if (TextUtils.isEmpty(publishHistory)) {
                        historyButton.setSelected(false);
                    } else {
                        historyButton.setSelected(true);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
