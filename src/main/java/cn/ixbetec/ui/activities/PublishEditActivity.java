/*
 * Hosts the screen where a user writes a titled post made of pieces of text and photos. It can
 * restore and save a local draft, and it adds a one-time guide layer and a new-user task flow on
 * top of the base publish screen. The header's title field is capped at 40 weighted characters by
 * its text watchers. The next menu item checks the title and pieces, then either publishes through
 * PublishHelper for new users or calls the base class's submit or publish by mode. Results from
 * the book chooser, history picker and photo picker come back through onActivityResult, and an
 * upload event with code 6 closes the screen.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.event.BoolFlagHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.support.api.models.DraftObj;
import cn.ixbetec.support.api.models.PublishObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePublishEditActivity;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.publish.PublishHelper;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.dialogs.TFDialog;

import com.bluelinelabs.logansquare.LoganSquare;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhy.com.highlight.HighLight;

public class PublishEditActivity extends BasePublishEditActivity implements ScrollListener {

    ImageButton delTitleButton;
    TextView bookNameView;
    ImageView historyView;
    /**
     * Read from the "publish_type" extra. 2 skips draft loading and leaves without a prompt, 3
     * asks before discarding edits and submits with submitTimeBook, and 5 leaves without a prompt.
     */
    int publishMode;
    /**
     * Set by clickAddPhoto and read when the photo picker returns (request 101), so it must still
     * name the piece whose add tile was tapped.
     */
    int pieceIndex;
    protected GuideHandler guideHandler;
    /**
     * Stays null until a guide layer is built. While it is non-null, back removes the guide and
     * leaving does not clear focus.
     */
    HighLight highlighter;
    EditText titleEdit;
    private String bookType = "";
    private TimeBookArticleObj articleObj;
    private TextView numView;

    /**
     * Each character inside this range counts as one unit in countWeightedLength, and every other
     * character counts as half.
     */
    private static Pattern CHINESE_PATTERN = Pattern.compile("[\u0391-\uffe5]+");

    /**
     * 新手任务中返回时的确认弹窗
     */
    private void initDrawerListener() {
        // Shown instead of the draft prompt whenever the new-user flag is 1, so leaving mid-task
        // never saves a draft.
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("返回后新手任务中断，无法获得20元印书券，是否确认？")
                .setPositiveButton("确认退出", view -> {
                    tfDialog.dismiss();
                    finish();
                })
                .setNegativeButton("继续任务", view -> {
                    tfDialog.dismiss();
                });
        tfDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 按引导标记延时显示引导图层
     */
    private void initDrawerAdapter() {
        // The new-user check wins over the publish-guide flag. Both paths reset the publish-guide
        // flag to 0 so the guide appears once, and the 500 ms delay lets the layout exist before
        // the handler highlights its views.
        if (UserPrefs.getNewUser() == 1) {
            guideHandler = new GuideHandler(this);
            guideHandler.sendEmptyMessageDelayed(1, 500);
            UserPrefs.setPublishGuide(0);
        } else if (UserPrefs.getPublishGuide() == 1) {
            guideHandler = new GuideHandler(this);
            guideHandler.sendEmptyMessageDelayed(2, 500);
            UserPrefs.setPublishGuide(0);
        }
    }

    /**
     * 发布页引导图层
     */
    private void initListAdapter() {
        HighLight guideHighlighter = new HighLight(this);
        guideHighlighter.addHighLight(R.id.ll_foot_menu, R.layout.layout_guide_publish_down,
                (rectF, location, view, location2F) -> location2F.bottomMargin = location + view.height() + 10);
        guideHighlighter.addHighLight(R.id.menu_preview, R.layout.layout_guide_publish_up,
                (rectF, location, view, location2F) -> location2F.topMargin = view.bottom + 10);
        highlighter = guideHighlighter;
        highlighter.show();
    }

    /**
     * 第四步指导图层
     */
    private void showStepFourGuide() {
        HighLight guideHighlighter = new HighLight(this);
        guideHighlighter.addHighLight(R.id.ll_foot_menu, R.layout.layout_guide_stepfour_down,
                (rectF, location, view, location2F) -> location2F.bottomMargin = location + view.height() + 10);
        guideHighlighter.addHighLight(R.id.menu_preview, R.layout.layout_guide_stepfour_up,
                (rectF, location, view, location2F) -> location2F.topMargin = view.bottom + 10);
        highlighter = guideHighlighter;
        highlighter.show();
    }

    @Override protected void refreshCatalog() {
        tvDrawerTitle.setText(titleEdit.getText().toString());
    }

    @Override protected String getDraftKey() {
        return UserPrefs.getPublishDraft();
    }

    @Override protected void loadTimeBook() {
        // Mode 2 never restores the stored draft. A draft that fails to parse is only printed,
        // leaving whatever timePieces already held.
        if (publishMode == 2) return;
        String dataJson = UserPrefs.getPublishDraft();
        if (TextUtils.isEmpty(dataJson)) {
            return;
        }
        try {
            DraftObj draftObj = LoganSquare.parse(dataJson, DraftObj.class);
            if (timePieces == null) {
                timePieces = new ArrayList<>();
            }
            title = draftObj.getTitle();
            // Draft pieces are appended to any pieces already present, not swapped in.
            timePieces.addAll(draftObj.getResourceItems());
            titleEdit.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected void onFinishAction() {
        // Runs when the base class finishes the action, so a stored draft is removed after it is
        // used.
        UserPrefs.clearPublishDraft();
    }

    @Override protected void onHomeSelected() {
        // Checks run in a fixed order: the new-user dialog, then mode 3's discard prompt, then a
        // silent exit for modes 2 and 5, then the draft prompt.
        if (UserPrefs.getNewUser() == 1) {
            initDrawerListener();
            return;
        }
        if (publishMode == 3) {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setMessage("您修改的内容未保存，确认返回吗？");
            tfDialog.setPositiveButton("确认返回", (view) -> {
                tfDialog.dismiss();
                finish();
            });
            tfDialog.setNegativeButton("留在此页", (view) -> tfDialog.dismiss());
            tfDialog.show(getSupportFragmentManager(), "dialog");
            return;
        }
        if (publishMode == 2 || publishMode == 5) {
            finish();
            return;
        }
        boolean isEmpty = true;
        // A piece counts as non-empty when it has at least one image, a subtitle or content. One
        // non-empty piece is enough to trigger the draft prompt.
        for (TimePiece piece : timePieces) {
            boolean pieceEmpty = true;
            if (piece.getImgObjList() != null && piece.getImgObjList().size() > 0) pieceEmpty = false;
            if (!TextUtils.isEmpty(piece.getSubTitle())) pieceEmpty = false;
            if (!TextUtils.isEmpty(piece.getContent())) pieceEmpty = false;

            if (!pieceEmpty) {
                isEmpty = false;
            }
        }
        if (TextUtils.isEmpty(title) && isEmpty) {
            finish();
            return;
        }
        tipDialog = TFDialog.newInstance();
        tipDialog.setMessage("是否保存草稿？");
        // The negative button saves: the title and pieces are serialized with LoganSquare under
        // the draft key. A serialization failure is printed and the screen still closes.
        tipDialog.setNegativeButton("保存草稿", view -> {
            DraftObj obj = new DraftObj(title, timePieces);
            try {
                UserPrefs.setPublishDraft(LoganSquare.serialize(obj));
            } catch (IOException e) {
                e.printStackTrace();
            }
            tipDialog.dismiss();
            finish();
        });
        tipDialog.setPositiveButton("放弃", (view) -> {
            // The positive button discards any stored draft before closing.
            UserPrefs.clearPublishDraft();
            finish();
        });
        // Focus is cleared only when no guide layer exists, likely so the keyboard is not left
        // over the dialog.
        if (highlighter == null && getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        tipDialog.show(getSupportFragmentManager(), "");
    }

    @Override protected void initPresenter() {
        // The title field, delete button, book name, history icon and counter all live in this
        // header. onCreate writes to them, so they must exist by then.
        headerView = getLayoutInflater().inflate(R.layout.header_publish_edit, null);
        titleEdit = (EditText) headerView.findViewById(R.id.et_time_title);
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                int st = titleEdit.getSelectionStart();
                int ed = titleEdit.getSelectionEnd();
                // If the new text goes over 40 weighted units, the character just before the
                // cursor is removed. For example, typing a 41st Chinese character deletes that
                // character again.
                if (countWeightedLength(s.toString()) > 40) {
                    st--;
                    s.delete(st, ed);
                    titleEdit.setTextKeepState(s);
                }
            }
        });
        delTitleButton = (ImageButton) headerView.findViewById(R.id.btn_del_title);
        bookNameView = (TextView) headerView.findViewById(R.id.tv_book_name);
        historyView = (ImageView) headerView.findViewById(R.id.iv_history);
        numView = (TextView) headerView.findViewById(R.id.tv_num);

        if (!TextUtils.isEmpty(sourceId)) {
            bookNameView.setText(sourceId);
        }
        titleEdit.requestFocus();
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Registered after the first watcher, so it measures text that has already been
            // trimmed. It toasts and trims again only if the length is still over 40, then shows
            // the delete button for a non-empty title and updates the counter as "n/40".
            @Override public void afterTextChanged(Editable s) {
                int st = titleEdit.getSelectionStart();
                int ed = titleEdit.getSelectionEnd();
                if (s.toString().length() > 0) {
                    delTitleButton.setVisibility(View.VISIBLE);
                } else {
                    delTitleButton.setVisibility(View.GONE);
                }
                if (countWeightedLength(titleEdit.getText().toString()) > 40) {
                    Toast.makeText(PublishEditActivity.this, String.format("时光标题不能超过%d字", 40),
                            Toast.LENGTH_SHORT).show();
                    s.delete(st - 1, ed);
                    titleEdit.setTextKeepState(s);
                }
                numView.setText(countWeightedLength(titleEdit.getText().toString()) + "/" + 40);
            }
        });
    }

    /**
     * 中文字符按一个字计，其余字符两个算一个字（不足两个按一个计）
     */
    private static int countWeightedLength(String s) {
        // Finds every run of characters in the pattern's range and adds their lengths. For
        // example, for "ab中" the run "中" gives 1, the two other characters give 2/2 + 0 = 1, so
        // the total is 2. For "abc", 3/2 + 3%2 = 2.
        Matcher m = CHINESE_PATTERN.matcher(s);
        int count = 0;
        while (m.find()) {
            count += m.group(0).length();
        }
        int nonCn = s.length() - count;
        count += nonCn / 2 + nonCn % 2;
        return count;
    }

    public void clickDelTitle(View view) {
        // Emptying the field fires the watchers, which hide the delete button and set the counter
        // to 0/40.
        title = "";
        titleEdit.setText(title);
    }

    /** A piece's add tile (its tags: the piece, the cell, the piece's pictures) opens the photo picker. */
    public void clickAddPhoto(View view) {
        pieceIndex = (Integer) view.getTag(R.string.tag_ex);
        // The picker opens only when the cell index is at or past the end of the piece's picture
        // list, which is the add tile. Tapping an existing photo cell does nothing here.
        if ((int) view.getTag(R.string.tag_index) >= ((List<?>) view.getTag(R.string.tag_obj)).size()) {
            PhotoSelectionActivity.start(this, "选择照片", new ArrayList<PhotoModel>(), 9, false, 101, true);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 105:
                    // Request 105 returns the chosen book. Its name becomes sourceId, and its type
                    // is kept for the later publish(0, bookType) call.
                    bookNameView.setText(data.getStringExtra("result_book_name"));
                    sourceId = data.getStringExtra("result_book_name");
                    bookId = data.getStringExtra("result_book_id");
                    bookType = data.getStringExtra("result_book_type");
                    activityFlag = data.getIntExtra("result_time_book_right", 0);
                    break;
                case 106:
                    historyTime = data.getStringExtra("publish_history");
                    // An empty history string unselects the icon, so the icon's selected state
                    // shows whether a history time is set.
                    if (!TextUtils.isEmpty(historyTime)) {
                        historyView.setSelected(true);
                    } else {
                        historyView.setSelected(false);
                    }
                    break;
                case 101:
                    // the picker's photos join the piece whose add tile was tapped
                    ArrayList<PhotoModel> picked = data.getParcelableArrayListExtra("result_select_image_list");
                    if (picked != null) for (PhotoModel photo : picked) timePieces.get(pieceIndex).getImgObjList().add(photo.getImgObj());
                    // The full list is pushed to the adapter again so the new photos appear in
                    // their piece.
                    adapter.setListData(timePieces);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
        // The base class receives every result, including cancelled ones and ones without data.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        // The guide layer is removed first so it does not remain over the exit dialog.
        if (highlighter != null) highlighter.remove();
        onHomeSelected();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent's "time_title" is used only when title is still empty after super.onCreate,
        // so an existing title is not overwritten.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("time_title");
        }
        timeId = getIntent().getStringExtra("time_id");
        bookId = getIntent().getStringExtra("book_id");
        sourceId = getIntent().getStringExtra("book_name");
        activityId = getIntent().getStringExtra("event_id");
        // Null when the starter passed no article. The new-user publish path then sends content id
        // "1".
        articleObj = getIntent().getParcelableExtra("articleid");
        publishMode = getIntent().getIntExtra("publish_type", 0);
        if (!TextUtils.isEmpty(sourceId)) {
            bookNameView.setText(sourceId);
        }
        titleEdit.setText(title);
        // A third watcher on the title. Its onInput also validates the title and piece text when
        // next is pressed.
        titleEdit.addTextChangedListener(new SimpleTextWatcher());
        initDrawerAdapter();
        // Starts the stay timer that onDestroy reads when recording its statistic.
        StatisticsTimeUtils.setStartTime();
    }

    @Override protected void onDestroy() {
        // A new user who leaves before the task reaches step 4 loses new-user status, and
        // listeners are told through a false BoolFlagHolder.
        if (UserPrefs.getNewUser() == 1) {
            if (UserPrefs.getNewUserTask() != 4) {
                UserPrefs.setNewUser(0);
                EventBus.getDefault().post(new BoolFlagHolder(false));
            }
        }
        super.onDestroy();
        // Stores one stay-time record with code 5, measured from the timer started in onCreate,
        // through DBFlow.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(
                new StatisticsStayInfo("TF_BP_APP_R_014",
                        5,
                        StatisticsTimeUtils.getStayTime()));
    }

    @Subscribe
    @Override public void onEvent(UploadHolder holder) {
        // Code 6 closes the screen. For a new user this happens only once the task reached step 4,
        // and it first posts a true flag. super.onEvent always runs.
        if (holder.code == 6) {
            if (UserPrefs.getNewUser() == 1) {
                if (UserPrefs.getNewUserTask() == 4) {
                    EventBus.getDefault().post(new BoolFlagHolder(true));
                    finish();
                }
            } else {
                finish();
            }
        }
        super.onEvent(holder);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing focus first lets any pending edit in the focused field settle before the title
        // and pieces are read.
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        if (item.getItemId() == R.id.menu_next && editable) {
            //是否输入标题
            title = titleEdit.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                titleEdit.requestFocus();
                // The soft keyboard is toggled for the empty title. After 100 ms the list scrolls
                // to the header and a Snackbar asks for a title.
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                titleEdit.postDelayed(() -> {
                    rvList.smoothScrollToPosition(0);
                    Snackbar.make(toolbar, "请输入时光标题", Snackbar.LENGTH_LONG)
                            .show();
                }, 100);
                return true;
            }
            if (timePieces == null || timePieces.size() <= 0) {
                Toast.makeText(this, "请发布您的内容或者照片", Toast.LENGTH_SHORT).show();
                return true;
            }
            // editable blocks repeated taps while a publish runs. Each validation failure below
            // sets it back to true, and onResume resets it too.
            editable = false;
            boolean hasContent = false;
            for (TimePiece piece : timePieces) {
                boolean empty = true;
                if (piece.getImgObjList() != null && piece.getImgObjList().size() > 0) {
                    empty = false;
                }
                if (!TextUtils.isEmpty(piece.getSubTitle())) {
                    empty = false;
                }
                if (!TextUtils.isEmpty(piece.getContent())) {
                    empty = false;
                }
                if (!empty) {
                    hasContent = true;
                }
                // Each pass checks the title again along with that piece's content and subtitle.
                // The first PublishException stops the loop and shows its message.
                try {
                    SimpleTextWatcher textWatcher = new SimpleTextWatcher();
                    textWatcher.onInput(title);
                    textWatcher.onInput(piece.getContent());
                    textWatcher.onInput(piece.getSubTitle());
                } catch (PublishException e) {
                    ToastUtil.showToast(e.getMessage());
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                    editable = true;
                    return true;
                }
            }
            if (!hasContent) {
                Toast.makeText(this, "请发布您的内容或者照片", Toast.LENGTH_SHORT).show();
                editable = true;
                return true;
            }
            if (UserPrefs.getNewUser() == 1) {
                //新手引导第四步
                if (UserPrefs.getNewUserTask() == 3) {
                    // Moving from task step 3 to 4 means the code 6 upload event and onDestroy
                    // will treat the new user as finished.
                    UserPrefs.setNewUserTask(4);
                }
                PublishObj publishData = new PublishObj(timePieces, "", titleEdit.getText()
                        .toString(), bookId, System.currentTimeMillis(), "", "", "", 0D, 0D,
                        0, articleObj != null ? articleObj.getContent_id() : "1");
                // New users publish straight through PublishHelper, skipping the mode check. The
                // timestamp is the current time, and location values are zeroed.
                new PublishHelper(this).publish(publishData, appComponent);
            } else {
                editable = false;
                if (publishMode == 3) {
                    // Mode 3 goes to the base class's submitTimeBook, and every other mode goes to
                    // publish.
                    submitTimeBook();
                } else {
                    publish(0, bookType);
                }
            }
        } else {
            // Any other item, or next while a publish is running, only copies the trimmed title to
            // the base class's book title.
            setBookTitle(titleEdit.getText().toString().trim());
        }

        // Reached only when validation passed or for other items. Early failures return true and
        // do not call the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onResume() {
        editable = true;
        super.onResume();
    }

    public static void startEventPublish(Context context, String eventId) {
        // -1 is the publish type for events, so none of the mode-specific branches apply.
        startPublish(context, eventId, -1);
    }

    public static void startPublish(Context context, String activityId, int publishType) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putExtra("event_id", activityId);
        intent.putExtra("publish_type", publishType);
        context.startActivity(intent);
    }

    public static void startPublishWithArticle(Context context, int publishMode, String bookId, String bookName, TimeBookArticleObj articleObject) {
        // Starts with no pieces and an empty title and time id. onCreate then leaves title empty
        // unless a draft filled it.
        startPublishWithData(context, publishMode, null, "", "", bookId, bookName, articleObject);
    }

    public static void startPublishWithTitle(Context context, int publishMode, String bookId, String bookName) {
        startPublishWithData(context, publishMode, null, "", "", bookId, bookName, null);

    }

    public static void startPublishWithData(Context context, int publishMode, List<TimePiece> timePieces,
                                            String timeTitle, String timeId, String bookId, String bookName, TimeBookArticleObj articleObj) {
        Intent intent = new Intent(context, PublishEditActivity.class);
        intent.putExtra("publish_type", publishMode);
        intent.putExtra("time_title", timeTitle);
        intent.putExtra("time_id", timeId);
        // "publish_data" is put on the intent, but onCreate here reads only the title, id, book
        // and article extras.
        intent.putParcelableArrayListExtra("publish_data", (ArrayList<? extends Parcelable>) timePieces);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_name", bookName);
        // Added only when non-null, so onCreate's getParcelableExtra returns null when there is no
        // article.
        if (articleObj != null) intent.putExtra("articleid", articleObj);
        context.startActivity(intent);
    }

    /**
     * Shows the guide layers after the delay. Message 1 shows the step-four guide and message 2
     * shows the publish guide.
     */
    static class GuideHandler extends Handler {

        /**
         * Held weakly so a delayed message does not keep a closed activity alive. If the activity
         * is gone, the message is dropped.
         */
        private WeakReference<PublishEditActivity> activityRef;

        public GuideHandler(PublishEditActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override public void handleMessage(Message msg) {
            PublishEditActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == 1) {
                    // Errors from building a guide layer are printed and dropped, so a missing
                    // view does not crash the screen.
                    try {
                        activity.showStepFourGuide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.what == 2) {
                    try {
                        activity.initListAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
