/*
 * Lets the user edit the text of one book element and hands the result back to the caller.
 * open4result starts it for a result with an extra_info Bundle and the element as a Parcelable.
 * onCreate reads both, sizes the EditText by the element flag and fills it from EditTextPresenter,
 * which reads the same element through EditTextModel. The elementFlag and title fields are set
 * only in getPresenter, so that must run before setupActionBar and getText use them. Saving starts
 * from the toolbar menu in reqData, which either returns the edited text straight to the caller or
 * sends it through the presenter, whose success comes back to saveEditStateSuccess.
 */
package cn.ixbetec.open.ui.edittext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOEditTextObj;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.model.TimeContentCache;
import cn.ixbetec.open.ui.base.TFOBaseMvpActivity;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.ToastUtls;
import cn.ixbetec.open.util.Utils;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class EditTextActivity extends TFOBaseMvpActivity<EditTextPresenter> implements EditTextContract.IEditTextView {

    Toolbar toolbar;
    TextView tvTip;
    EditText etContent;
    ImageView ivRight;
    ImageView ivCenter;
    ImageView ivLeft;

    String contentId;
    /**
     * Overwritten from extra_info in onCreate, where Bundle.getInt gives 0 when the key is absent,
     * so the default 1 only holds before onCreate; the alignment buttons end up visible only for
     * type 3.
     */
    int contentType = 1;


    String bookId;

    /**
     * The caller's Bundle; the result paths write content ids into this same Bundle and send it
     * back as extra_info.
     */
    private Bundle extra;
    private TFOBookModel bookModel;
    private TFOBookElementModel elementModel;

    private String reContentId; // 父级内容id
    private String reSubContentId;
    private String title = "";
    /**
     * Set in getPresenter from the element model; onCreate and its listeners use a local copy of
     * the same value instead.
     */
    private int elementFlag;
    /**
     * Edit type sent by saveEditText, derived in onCreate from the flag: 11 gives 1, 15 gives 2,
     * 12 gives 3, 0 gives 4, and any other flag leaves 0.
     */
    private int type = 0;
    private TextView tv_line;
    private LinearLayout ll_line_count;
    private TextView tv_count;
    private TextView tv_max_count;
    /**
     * Last measured line count of the editor, refreshed after layout passes and read by the flag
     * 13/14 editor-action listener to stop new lines.
     */
    private int mCount;


    /**
     * Only the save item does anything: it hides the soft keyboard of the focused view, then runs
     * reqData; returning true marks every item as handled.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.menu_save) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                reqData();
            }
            return true;
        }
    };

    /**
     * Empty input comes back as "". Only for pod type 1 or 11 together with element flag 13 or 14
     * is the text passed through Utils.changeNtoBR and then Utils.changePtoN; otherwise it is
     * returned as typed.
     */
    private String getText() {
        String content = TextUtils.isEmpty(etContent.getText()
                .toString()) ? "" : etContent.getText().toString();

        if (TextUtils.isEmpty(content)) {
            return content;
        }

        if (BookModelCache.getInstance().getBookModel().getPodType() == 1 || BookModelCache.getInstance().getBookModel().getPodType() == 11) {
            if (elementFlag == 13 || elementFlag == 14) {
                return Utils.changePtoN(Utils.changeNtoBR(content));
            }
        }
        return content;
    }

    /**
     * extra must not be null; its is_land flag, false when absent, picks EditTextLandActivity
     * instead of this class, and the result returns to the caller under requestCode.
     */
    public static void open4result(Activity activity, int requestCode, Bundle extra, TFOBookElementModel elementModel) {
        Class<?> activityClass = extra.getBoolean("is_land") ? EditTextLandActivity.class : EditTextActivity.class;
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("extra_info", extra);
        intent.putExtra("element_model", elementModel);
        activity.startActivityForResult(intent, requestCode);
    }

    private void reqData() {
        // Book types 344 and 358 skip all flag checks: the trimmed text is saved through the
        // presenter, and blank input is replaced by a fixed prompt string so the element is never
        // saved empty.
        if (bookModel.getBookType() == 344 || bookModel.getBookType() == 358) {
            String content = getText().trim();
            if (TextUtils.isEmpty(content)) {
                content = "请输入文字";
            }
            presenter.saveEditTextInfo(bookId, contentId, content, etContent.getGravity());
            return;
        }

        // The presenter's flag comes from the same element model as the elementFlag field. Flags 1
        // and 2 refuse blank or whitespace-only text; flag 11 refuses only text that getText
        // returns empty.
        int elementFalg = presenter.getTextElementFlag();
        if (TextUtils.isEmpty(etContent.getText().toString().trim()) && (elementFalg == 1 || elementFalg == 2)){
            showToast("输入内容不能为空");
            return;
        }
        String content = getText();
        if (TextUtils.isEmpty(content) && elementFlag == 11) {
            ToastUtls.showToast(this, R.string.title_isempty_tip);
            return;
        }
        content = getText();
        // Flag 0 converts with Utils.changeNtoBR and falls through to the network save below;
        // flags 11 to 14 return to the caller without any request; any other flag saves the text
        // unchanged.
        switch (elementFalg) {
            case 0:
                content = Utils.changeNtoBR(content);
                break;
            case 11:
            case 12:
                // Flags 11 and 12 send the text back in extra_info under RICH_EDIT_TEXT together
                // with both content ids, and return the element model without the new text.
                Intent intent = new Intent();
                extra.putString("content_id", contentId);
                extra.putString("recontent_id", reContentId);
                extra.putString("RICH_EDIT_TEXT", content);
                intent.putExtra("extra_info", extra);
                intent.putParcelableArrayListExtra("element_model_list",
                        new ArrayList<>(Collections.singletonList(elementModel)));
                setResult(RESULT_OK, intent);
                finish();
                return;

            case 13:
            case 14:
                // Flags 13 and 14 write the text into the element model itself, so the caller
                // receives the edited element rather than a separate string.
                elementModel.setElementContent(content);
                Intent intent1 = new Intent();
                intent1.putParcelableArrayListExtra("element_model_list",
                        new ArrayList<>(Collections.singletonList(elementModel)));
                intent1.putExtra("content_id", contentId);
                intent1.putExtra("extra_info", extra);
                setResult(RESULT_OK, intent1);
                finish();
                return;
        }

        presenter.saveEditTextInfo(bookId, contentId, content, etContent.getGravity());

    }

    /**
     * Saves through the time-book endpoint, then rewrites the cached book model. It needs a
     * current time content id cached under reContentId and returns silently without one; flag 11
     * with empty text stops with a tip first.
     */
    private void saveEditText() {
        String content = getText();
        if (TextUtils.isEmpty(content) && elementFlag == 11) {
            ToastUtls.showToast(this, R.string.title_isempty_tip);
            return;
        }

        String timeContentCurrentId = TimeContentCache.getInstance().getTimeContentInfo(reContentId);

        if (TextUtils.isEmpty(timeContentCurrentId)) {
            return;
        }

        TFOpenDataProvider.get().timeBookEditText2(bookId,
                contentId,
                type,
                content,
                timeContentCurrentId)
                .map(res -> {
                    // Every cached content sharing reContentId is removed and the returned list
                    // goes where the edited content was. With A(p1), B(p2, id c), C(p2), D(p3),
                    // reContentId p2 and contentId c: B is found at index 1, B and C are removed
                    // leaving A, D, and the new list is inserted at index 1, before D.
                    TFOBookModel timeBookModel = BookModelCache.getInstance().getBookModel();

                    // Stays 0 when no content matches contentId, so the returned list is then
                    // inserted at the front.
                    int startIndex = 0;

                    // 用返回的内容替换同一父级下的全部内容
                    TFOEditTextObj model = res.getData();
                    ArrayList<TFOBookContentModel> list_ = model.getContent_list();
                    List<TFOBookContentModel> contentList = timeBookModel.getContentList();
                    // Removal goes through the iterator so the list can shrink while it is walked;
                    // indexOf runs before the match is removed and so counts only earlier items
                    // that were kept.
                    for (Iterator<TFOBookContentModel> iterator = contentList.iterator(); iterator.hasNext(); ) {
                        TFOBookContentModel next = iterator.next();
                        if (next.getReContentId().equals(reContentId)) {
                            if (next.getContentId().equals(contentId)) {
                                startIndex = contentList.indexOf(next);
                            }
                            iterator.remove();
                        }
                    }
                    contentList.addAll(startIndex, list_);

                    return timeBookModel;
                })
                .compose(SchedulersCompat.<TFOBookModel>applyIoSchedulers())
                .subscribe(model -> {
                    // On success the caller gets only the content ids in extra_info; the new
                    // contents live in the cached book model.
                    Intent intent = new Intent();
                    extra.putString("content_id", contentId);
                    extra.putString("recontent_id", reContentId);
                    intent.putExtra("extra_info", extra);
                    setResult(RESULT_OK, intent);
                    finish();
                }, e -> {
                });
    }

    /**
     * Counts with Utils.getTextCount and clamps at zero: with max 50, a count of 20 shows 30 left
     * and a count of 53 shows 0.
     */
    private void setCount(int max) {
        int contentLen = Utils.getTextCount(etContent.getText().toString());
        int surplus = max - contentLen;
        surplus = surplus < 0 ? 0 : surplus;
        tvTip.setText(String.format(Locale.getDefault(), "还可以输入%d字", surplus));
    }

    /**
     * Uses the title chosen in getPresenter and routes toolbar menu clicks to onMenuItemClick.
     */
    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        getSupportActionBar().setTitle(title);
        toolbar.setOnMenuItemClickListener(onMenuItemClick);
    }

    /**
     * Click handler for the three alignment buttons. Each keeps the text at the top and writes the
     * same code into both the horizontal and vertical alignment of the element: 1 for left, 2 for
     * right, 3 for centre. On vertical pages the left and right buttons show top and bottom icons
     * but store the same codes.
     */
    public void clickParagraph(View v) {
        if (v.getId() == R.id.iv_left) {
            etContent.setGravity(Gravity.LEFT | Gravity.TOP);
            elementModel.getTextContentExpand().setTextAlign(1);
            elementModel.getTextContentExpand().setTextVerticalAlign(1);
        } else if (v.getId() == R.id.iv_right) {
            etContent.setGravity(Gravity.RIGHT | Gravity.TOP);
            elementModel.getTextContentExpand().setTextAlign(2);
            elementModel.getTextContentExpand().setTextVerticalAlign(2);
        } else if (v.getId() == R.id.iv_center) {
            etContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            elementModel.getTextContentExpand().setTextAlign(3);
            elementModel.getTextContentExpand().setTextVerticalAlign(3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tfo_activity_edit_text);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        etContent = (EditText) findViewById(R.id.et_content);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        ivCenter = (ImageView) findViewById(R.id.iv_center);
        ivLeft = (ImageView) findViewById(R.id.iv_left);

        ll_line_count = (LinearLayout) findViewById(R.id.ll_line_count);

        // Both extra_info and element_model are required here; the book model comes from the
        // shared BookModelCache.
        extra = getIntent().getBundleExtra("extra_info");
        contentId = extra.getString("content_id");
        contentType = extra.getInt("content_type");

        bookModel = BookModelCache.getInstance().getBookModel();

        elementModel = getIntent().getParcelableExtra("element_model");
        reContentId = elementModel.getReContentId();
        reSubContentId = elementModel.getReSubContentId();

        int elementFlag = elementModel.getElementFlag();
        switch (elementFlag) {
            case 11:
                type = 1;
                break;
            case 15:
                type = 2;
                break;
            case 12:
                type = 3;
                break;
            case 0:
                type = 4;
                break;
        }

        // INVISIBLE keeps the buttons' space in the layout while hiding them; the later check for
        // type 1 hides them again.
        if (contentType != 3) {
            ivRight.setVisibility(View.INVISIBLE);
            ivCenter.setVisibility(View.INVISIBLE);
            ivLeft.setVisibility(View.INVISIBLE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
            ivCenter.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
        }

        if (contentType == 1) {
            ivRight.setVisibility(View.INVISIBLE);
            ivCenter.setVisibility(View.INVISIBLE);
            ivLeft.setVisibility(View.INVISIBLE);
        }

        // Only flags 13 and 14 make the line and character counters visible.
        if (elementFlag == 13 || elementFlag == 14)
            ll_line_count.setVisibility(View.VISIBLE);


        // Flag 14 uses a fixed 605sp width; flag 13 a 260sp box centred by its left margin, e.g. a
        // 1080px window and a 780px box give a 150px margin; other flags fill the window width.
        // The LinearLayout casts require the editor's parent to be a LinearLayout.
        if (elementFlag == 14) {
            ViewGroup.LayoutParams params = etContent.getLayoutParams();
            params.width = DeviceUtil.spToPx(this, 605);
            etContent.setPadding(35, 10, 10, 0);
            etContent.setLayoutParams(params);
            etContent.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));

        } else if (elementFlag == 13) {

            int x = DeviceUtil.getWindowWith(this);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) etContent.getLayoutParams();
            params.leftMargin = (x - DeviceUtil.spToPx(this, 260)) / 2;
            params.width = DeviceUtil.spToPx(this, 260);
            etContent.setPadding(35, 10, 10, 0);
            etContent.setLayoutParams(params);
            etContent.setBackground(getResources().getDrawable(R.drawable.shape_edit_text));
        } else {
            int x = DeviceUtil.getWindowWith(this);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)etContent.getLayoutParams();
            params.width = x;
            etContent.setPadding(10, 10, 10, 10);
            etContent.setLayoutParams(params);
        }

        // The line count is only known after layout, so it is read in a posted runnable.
        etContent.post(new Runnable() {
            @Override
            public void run() {
                mCount = etContent.getLineCount();
            }
        });

        tv_line = (TextView) findViewById(R.id.tv_line);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_max_count = (TextView) findViewById(R.id.tv_max_count);


        // Lets the text scroll inside the view when it has more lines than fit.
        etContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        bookId = extra.getString("book_id");

        setupActionBar();

        // Orientation, gravity, limit and content all come from the element model through the
        // presenter.
        boolean isVertical = presenter.isVerticalPage();

        int gravity = presenter.getTextGravity();
        int maxTextCount = presenter.getTextMaxCount();

        ivLeft.setImageResource(isVertical ? R.drawable.paragraph_top : R.drawable.paragraph_left);
        ivRight.setImageResource(isVertical ? R.drawable.paragraph_bottom : R.drawable.paragraph_right);

        etContent.setGravity(gravity);

        String textContent = presenter.getTextContent();

        // The placeholder resource text counts as no content, so the user starts with a blank
        // field instead of editing the prompt.
        if (textContent.equals(getResources().getString(R.string.please_input_text))) {
            etContent.setText("");
        } else {
            LogUtils.dLog("textContent", textContent);
            etContent.setText(textContent);

        }

        etContent.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = etContent.getLineCount();
                tv_line.setText(String.valueOf(lineCount));
            }
        });

        bookModel.getBookType();

        // Puts the cursor after the loaded text.
        etContent.setSelection(etContent.getText().length());

        // A limit of zero or less hides the remaining-count tip and skips the watcher and both
        // editor-action listeners below.
        tvTip.setVisibility(maxTextCount <= 0 ? View.GONE : View.VISIBLE);

        tv_max_count.setText("/ " + maxTextCount + " 字");

        tv_count.setText(String.valueOf(Utils.getTextCount(etContent.getText().toString()) + " "));
        if (maxTextCount > 0) {
            setCount(maxTextCount);
            etContent.addTextChangedListener(new TextWatcher() {
                // Last text that fit the line limit; the flag 13/14 check restores it when a
                // change runs over.
                String currentText = etContent.getText().toString();

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Over the limit, the text from just before the cursor to the selection end is
                    // cut: with max 10 and an eleventh character typed at the end, index goes from
                    // 11 to 10 and range 10 to 11 is deleted. Changing s here calls this watcher
                    // again on the shorter text.
                    int index = etContent.getSelectionStart();
                    int editEndIndex = etContent.getSelectionEnd();

                    // 统计中英合并字数
                    if (Utils.getTextCount(s.toString()) > maxTextCount && index > 0) {
                        --index;
                        s.delete(index, editEndIndex);
                        etContent.setTextKeepState(s);
                    }
                    setCount(maxTextCount);

                    // For flags 13 and 14 the counters refresh, and after layout a line count
                    // above the editor's maxLines puts back currentText with a toast; a change
                    // that fits becomes the new currentText.
                    if (elementFlag == 13 || elementFlag == 14) {
                        tv_count.setText(String.valueOf(Utils.getTextCount(etContent.getText().toString())));
                        etContent.post(new Runnable() {
                            @Override
                            public void run() {
                                mCount = etContent.getLineCount();
                                tv_line.setText(String.valueOf(mCount));
                                if (mCount > etContent.getMaxLines()) {
                                    etContent.setText(currentText);
                                    etContent.setSelection(currentText.length());
                                    Toast toast = Toast.makeText(EditTextActivity.this, null, Toast.LENGTH_SHORT);
                                    toast.setText("行数超出限制（最多18行）,请修改后保存");
                                    toast.show();
                                } else {
                                    currentText = s != null ? s.toString() : "";
                                }
                            }
                        });
                    }
                }
            });

            // Once 18 or more lines are measured, send, done and Enter-down are consumed with a
            // toast so no further line can start; below that they pass through.
            if (elementFlag == 13 || elementFlag == 14) {
                etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        if ((actionId == EditorInfo.IME_ACTION_SEND ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                                && mCount > 17) {
                            Toast toast = Toast.makeText(EditTextActivity.this, null, Toast.LENGTH_SHORT);
                            toast.setText("行数超出限制（最多18行）,请修改后保存");
                            toast.show();
                            handled = true;
                        }
                        return handled;

                    }
                });
            }

            // Book types 344 and 358 consume send, done and Enter-down outright; when flag 13 or
            // 14 also applies, this listener replaces the one set above, since an EditText holds
            // one editor-action listener.
            if (bookModel.getBookType() == 344 || bookModel.getBookType() == 358) {
                etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_SEND ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                            handled = true;
                        }
                        return handled;

                    }
                });
            }
        }
    }


    /**
     * The inflated menu holds the save item handled by onMenuItemClick.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_book_menu, menu);
        return true;
    }


    /**
     * Called by the presenter after a successful save; returns the element model from the server
     * response, the content id, the caller's Bundle and, under from_element_content_list, the
     * element's content from before the edit.
     */
    @Override
    public void saveEditStateSuccess(String contentId, String origText, TFOBookElementModel elementModel) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("element_model_list", new ArrayList<>(Collections.singletonList(elementModel)));
        intent.putExtra("content_id", contentId);
        intent.putExtra("extra_info", extra);
        intent.putStringArrayListExtra("from_element_content_list", new ArrayList<>(Collections.singletonList(origText)));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showTipMsg(String msg) {
        showToast(msg);
    }

    /**
     * Reads the element from the intent separately, then sets elementFlag and the toolbar title:
     * flags 1, 2 and 13 get their own titles, every other flag the general one.
     */
    @Override
    public EditTextPresenter getPresenter() {
        TFOBookElementModel elementModel = getIntent().getParcelableExtra("element_model");

        elementFlag = elementModel.getElementFlag();
        switch (elementFlag) {
            default:
                title = "修改文字";
                break;
            case 1:
                title = "修改书名";
                break;
            case 2:
                title = "修改作者名";
                break;
            case 13:
                title = "修改简介";
                break;
        }

        return new EditTextPresenter(this, elementModel);
    }
}
