/*
 * Displays a PPT book with a pager and a seek bar. When opened for a saved book, it also lets the
 * user switch size type, edit covers, delete the book and start printing. Whether the "bookObj"
 * extra is present picks the mode in onCreate, and the ids are handed to the presenter, which
 * calls back through the PptBookView methods. podType is shared state: the type tabs change it,
 * and the edit, print and update calls read it. Print errors from showError and from
 * queryPptOrders both go to handlePrintCode, which turns server print codes into dialogs or a
 * print-parameter request.
 */
package cn.ixbetec.ui.ppt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.calendar.presenter.PptBookApi;
import cn.ixbetec.calendar.presenter.PptBookView;
import cn.ixbetec.calendar.presenter.impl.PPTPresenter;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.response.PPTEditPod;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.PPTBookObj;
import cn.ixbetec.support.mvp.model.bean.PPTBookUpdateObj;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.book.dialogs.ApplyToPrintPPTDialog;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.ppt.dialog.CartPrintPPTBookDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PPTActivity extends BasePresenterAppCompatActivity implements PptBookView, ApplyToPrintPPTDialog.PrintSelectListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.stateView)
    TFStateView stateView;
    /**
     * Opens the editable mode; the cast to Parcelable throws ClassCastException if the given
     * CalendarBookObj does not implement it.
     */
    public static void launchForBook(Context context, CalendarBookObj bookObj) {
        Intent intent = new Intent(context, PPTActivity.class);
        intent.putExtra("bookObj", (Parcelable) bookObj);
        context.startActivity(intent);
    }

    /**
     * Opens the read-only mode; onCreate rejects the launch if any of the four values is -1, which
     * is also the default it reads for a missing extra.
     */
    public static void launchForOpenBook(Context context, long openBookId, int podType, int order, long bindId) {
        Intent intent = new Intent(context, PPTActivity.class);
        intent.putExtra("open_book_id", openBookId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("order", order);
        intent.putExtra("bind_id", bindId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppt);
        // Must run before any bound view is touched, because the fields below are filled only by
        // this call.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.ppt_book);
        if (getIntent().hasExtra("bookObj")) {
            bookObj = getIntent().getParcelableExtra("bookObj");
            extraId = bookObj.getExtraId();
            podType = bookObj.getBookType();
            // -1 marks an unset id; finish() does not return, so the rest of this branch still
            // runs before the activity closes.
            if (extraId != -1 && podType != -1) {
                presenter.setPptStatus(extraId, podType);
            } else {
                showMessage2("ID不能为空");
                finish();
            }
            toolbar.inflateMenu(R.menu.menu_share);
            toolbar.setNavigationOnClickListener(v -> {
                finish();
            });
            // The menu item saves the book; exceptions are caught and shown as a toast, and
            // returning false leaves the click unconsumed.
            toolbar.setOnMenuItemClickListener(item -> {
                try {
                    saveBook();
                } catch (Exception e) {
                    showMessage2("数据错误");
                    LogUtils2.logErrorWithTrace(tag, "error", e);
                }
                return false;
            });
            // alertDialog is created only in this mode; handlePrintCode reuses it for the
            // over-limit and deleted cases.
            alertDialog = TFDialog.newInstance();
            alertDialog.setPositiveButton("确定", v -> alertDialog.dismiss());
            llBottom.setVisibility(View.VISIBLE);
            rgType.setVisibility(View.VISIBLE);
        } else {
            openBookId = getIntent().getLongExtra("open_book_id", -1);
            podType = getIntent().getIntExtra("pod_type", -1);
            int order = getIntent().getIntExtra("order", -1);
            long bindId = getIntent().getLongExtra("bind_id", -1);
            // All four values must be present; for example, an order of -1 ends the screen with
            // the incomplete-data message.
            if (openBookId != -1 && podType != -1 && order != -1 && bindId != -1) {
                presenter.setPptPage(openBookId, podType, order, bindId);
            } else {
                showMessage2("数据不完整");
                finish();
            }
            toolbar.setNavigationOnClickListener(v -> {
                finish();
            });
            // INVISIBLE hides the edit controls and type tabs but keeps their layout space.
            llBottom.setVisibility(View.INVISIBLE);
            rgType.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Created with the activity, so it already exists when onCreate calls it; the activity passes
     * itself as the view for callbacks.
     */
    private PptBookApi presenter = new PPTPresenter(this);
    @BindView(R.id.pod_view)
    BookPodView podView;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    /**
     * Book id used for the status, delete, times and page-update calls; it is set only in the
     * editable mode.
     */
    private long extraId;
    /**
     * The type currently shown; it starts from the intent and is replaced whenever a type tab is
     * checked.
     */
    private int podType;
    private TFProgressDialog loadingDialog;
    private TFOBookModel bookModel;
    /**
     * Types reported by the presenter; the edit button and submitEditedPods both need it, and edit
     * does nothing until it arrives.
     */
    private List<PPTBookObj> bookObjList;
    private ApplyToPrintPPTDialog applyPrintDialog;
    protected TFDialog alertDialog;
    private CalendarBookObj bookObj;
    private long openBookId;


    /**
     * Deletion runs only from the OK button; cancel just closes the dialog.
     */
    private void showDeleteConfirm() {
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setTitle("提示");
        tfDialog.setMessage("确定删除这本PPT内容书吗？");
        tfDialog.setPositiveButton(R.string.dialog_ok, v -> {
            tfDialog.dismiss();
            presenter.deletePptBook(extraId);
        });
        tfDialog.setNegativeButton(R.string.dialog_cancel, v -> tfDialog.dismiss());
        tfDialog.show(getSupportFragmentManager(), "delete");
    }


    private void saveBook() throws Exception {
        presenter.saveCalendarBook(bookObj);
    }

    /**
     * The maximum is the page count. The pod view moves only when the user releases the thumb, not
     * on each progress step. Setting the listener again replaces the old one.
     */
    private void setupSeekBar(int max) {
        seekBar.setMax(max);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                podView.setCurrentIndex(seekBar.getProgress());
            }
        });
    }

    /**
     * A single dialog reused by every print flow, so each success and error path dismisses it.
     */
    protected TFProgressDialog printProgressDialog = TFProgressDialog.newInstance("正在加载...");
    private PPTBookObj selectedPptBook;

    /**
     * Fetches print properties for the book and opens CartPrintPropertyDialog. The argument is the
     * print code that handlePrintCode passes (8800, 8801 or 8805), and it is forwarded to the
     * dialog as is. The author shown is the group's real name, or the stored username when no
     * group is set.
     */
    private void requestPrintParams(int podType) {
        addSubscription(
                apiService.getPrintStatusByType(bookObj.getBookId(), String.valueOf(bookObj.getBookType()))
                        .compose(SchedulerTransformers.io()).subscribe(lessResponse -> {
                    // Dismissed before either outcome, so the spinner never stays up behind the
                    // next dialog or toast.
                    printProgressDialog.dismiss();
                    if (lessResponse.success()) {
                        printProgressDialog.dismiss();
                        CartPrintPropertyDialog.newInstance(null, null,
                                lessResponse.getDataList(),
                                bookObj.getBookId(),
                                bookObj.getBookType() + "",
                                0,
                                podType,
                                bookObj.getCoverImage(),
                                bookObj.getTitle(),
                                bookObj.getTotalPage() + "",
                                bookObj.getTemplateId() + "", 0,
                                "",
                                true,
                                group == null? UserPrefs.getUsername():group.getRealName())
                                .show(getSupportFragmentManager(), "minebookV2");
                    } else {
                        // A failed response shows the server's own info text.
                        Toast.makeText(this, lessResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    printProgressDialog.dismiss();
                    Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Gives the seek bar maximum from the content list. With orientation 1, 22 items give (22-2)/2
     * = 10, and 23 items also give 10 after integer division. Any other orientation subtracts one,
     * so 22 items give 21. A missing model or list gives 0.
     */
    public int getPageCount() {
        if (null == bookModel || bookModel.getContentList() == null) {
            return 0;
        }
        if (bookModel.getBookOrientation() == 1) {
            return (bookModel.getContentList().size() - 2) / 2;
        } else {
            return bookModel.getContentList().size() - 1;
        }
    }

    public void doDialogItemClick(View view) {
        // Hands the click to EventBus subscribers wrapped in a ViewHolder event; this activity
        // does nothing else with it.
        EventBus.getDefault().post(new ViewHolder(view));
    }

    /**
     * A one-button dialog for presenter result messages, shown under an empty tag.
     */
    public void showMessageDialog(String message) {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage(message);
        dialog.setPositiveButton("确定", v -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), "");
    }

    protected GroupObj group;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. Request 1001 comes from the cover editor started in
        // onViewClicked, and all three extras must be present or the result is ignored. super is
        // called for every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null && data.hasExtra("book_title") && data.hasExtra("book_author") && data.hasExtra("extra_info")) {
                        String bookTitle = data.getStringExtra("book_title");
                        String bookAuthor = data.getStringExtra("book_author");
                        PPTEditPod pptEditPod = data.getParcelableExtra("extra_info");
                        submitEditedPods(bookTitle, bookAuthor, pptEditPod);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_delete, R.id.tv_edit, R.id.tv_print})
    public void onViewClicked(View view) {
        // One handler serves the three bottom buttons and dispatches on view id.
        switch (view.getId()) {
            case R.id.tv_delete:
                showDeleteConfirm();
                break;
            case R.id.tv_edit:
                if (bookObjList != null) {
                    ArrayList<String> filterList = new ArrayList<>();
                    // The cover editor receives the ids of every other type, as strings. For
                    // example, pods 5, 6 and 7 with 6 selected give ["5", "7"].
                    long selectedId = presenter.getPptId(podType);
                    for (int i = 0; i < bookObjList.size(); i++) {
                        long id = bookObjList.get(i).getPodId();
                        if(id != selectedId){
                            filterList.add(String.valueOf(id));
                        }
                    }
                    PPTBookCoverEditActivity.start(this, filterList, 1001);
                }
                break;
            case R.id.tv_print:
                // Printing starts by sending the current book to the presenter; the print-type
                // dialog opens later in onBookLoaded.
                presenter.updateCalendarBook(bookObj);
                break;
        }
    }


    @Override
    public void showPptLoading() {
        // The loading dialog is created once and reused for each later show.
        if (loadingDialog == null) {
            loadingDialog = TFProgressDialog.newInstance(getString(R.string.loading));
        }
        loadingDialog.show(getSupportFragmentManager(), "ProgressDialog");
    }

    @Override
    public void hidePptLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLessonsSaved(LessResponse response) {
        showMessageDialog(response.info);
    }

    @Override
    public void showPptBooks(List<PPTBookObj> bookObjList) {
        this.bookObjList = bookObjList;
        if (this.bookObjList != null) {
            rgType.removeAllViews();
            for (int i = 0; i < this.bookObjList.size(); i++) {
                PPTBookObj bookObj = this.bookObjList.get(i);
                // Inflated without a parent, so the layout params are supplied at addView: 80
                // dimension units wide, full height.
                AppCompatRadioButton radioButton = (AppCompatRadioButton) LayoutInflater.from(this).inflate(R.layout.layout_ppt_type_radio, null);
                if (i == 0) {
                    radioButton.setBackgroundResource(R.drawable.selector_ios_style_title_tab_left);
                } else if (i == this.bookObjList.size() - 1) {
                    radioButton.setBackgroundResource(R.drawable.selector_ios_style_title_tab_right);
                } else {
                    radioButton.setBackgroundResource(R.drawable.selector_ios_style_title_middle);
                }
                radioButton.setText(bookObj.getSizeName());
                radioButton.setTag(bookObj.getPodType());
                RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.size_80), ViewGroup.LayoutParams.MATCH_PARENT);
                rgType.addView(radioButton, rp);
                // The tab for the current podType is checked while being built. The first time the
                // tabs are built, the listener below is not yet attached, so this does not trigger
                // a reload.
                if (bookObj.getPodType() == podType) {
                    radioButton.setChecked(true);
                }
            }
            // Views without an Integer tag are ignored. A new selection stores its type, shows
            // loading and requests that type's pages; showPptBook hides the loading again.
            rgType.setOnCheckedChangeListener((group, checkedId) -> {
                View view = group.findViewById(checkedId);
                if (view != null && view.getTag() != null && view.getTag() instanceof Integer) {
                    podType = (Integer) view.getTag();
                    showPptLoading();
                    presenter.setPptTimes(extraId, presenter.getPptId(podType), podType);
                }
            });
        }
    }

    @Override
    public void showPptBook(TFOBookModel book) {
        hidePptLoading();
        stateView.showContent(); // the page is here: the empty state the presenter cleared it with goes
        toolbar.setTitle(book.getBookTitle());
        // Stored before setupSeekBar, because getPageCount reads bookModel.
        bookModel = book;
        setupSeekBar(getPageCount());
        podView.setupPodData(getSupportFragmentManager(), book, false);
        // Keeps the seek bar in step with swipes; the seek bar listener moves the pager the other
        // way.
        podView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Edit is offered only on the first page.
                tvEdit.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                seekBar.setProgress(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The new book starts on its first page, so the seek bar and the edit button are reset to
        // match.
        seekBar.setProgress(0);
        tvEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable error) {
        // Any print spinner is closed first, since an error can arrive in the middle of a print
        // flow.
        if (printProgressDialog != null) {
            printProgressDialog.dismiss();
        }
        if (error instanceof ApiResponseException) {
            // The error's response is treated as a LessResponse so its print code can choose the
            // dialog; any other error gets a generic toast, and every error is logged.
            LessResponse response = (LessResponse) ((ApiResponseException) error).getResponse();
            handlePrintCode(response);
        } else {
            Toast.makeText(PPTActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
        }
        LogUtils2.logErrorWithTrace(tag, "error", error);

    }

    private void handlePrintCode(LessResponse response) {
        // Codes 8800, 8801 and 8805 request print parameters with that same code, 8802 to 8804
        // show limit dialogs, and any other code is ignored.
        switch (response.getPrintCode()) {
            case 8800:
                requestPrintParams(8800);
                break;
            case 8801:
                requestPrintParams(8801);
                break;
            case 8802:
                //页数不足
                printProgressDialog.dismiss();
                final TFDialog ldialog = TFDialog.newInstance();
                ldialog.setMessage(String.format(
                        getString(R.string.cart_print_code_limit_less), "时光书", String.valueOf(response.getPageCount())));
                // Only bookType 0 with a podType other than 8 offers "add content", which opens
                // the publish editor for this book. Every other case gets a single OK button. For
                // podType 8, the message switches to the cannot-print text, and for bookType 11 it
                // switches to the server's info.
                if (bookObj.getBookType() != 0 || bookObj.getPodType() == 8) {
                    if (bookObj.getPodType() == 8) {
                        ldialog.setMessage(String.format(
                                getString(R.string.cart_print_code_limit_less_can_not_print), "时光书", String.valueOf(response.getPageCount())));
                    } else if (bookObj.getBookType() == 11) {
                        ldialog.setMessage(response.info);
                    }
                    ldialog.setPositiveButton("确定", v -> ldialog.dismiss());
                } else {
                    ldialog.setNegativeButton("取消", v -> ldialog.dismiss());
                    ldialog.setPositiveButton("添加内容", v -> PublishEditActivity.startPublishWithTitle(PPTActivity.this, 5, bookObj.getBookId(), bookObj.getTitle()));
                }
                ldialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8803:
                //超页
                printProgressDialog.dismiss();
                // bookType 11 shows the server's info text; other types show the limit string
                // filled with the page count.
                if (bookObj.getBookType() == 11) {
                    alertDialog.setMessage(response.info);
                } else {
                    alertDialog.setMessage(String.format(
                            getString(R.string.cart_print_code_limit_more), String.valueOf(response.getPageCount())));
                }
                alertDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8804:
                //已经删除
                printProgressDialog.dismiss();
                alertDialog.setMessage(
                        getString(R.string.cart_print_code_limit_had_delete));
                alertDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                requestPrintParams(8805);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLessonsLoaded(LessResponse response) {
        showMessageDialog(response.info);
    }

    @Override
    public void onBookLoaded(BookObj bookObj) {
        // The book is cast to CalendarBookObj. The selection dialog gets its extra id and the
        // current podType, and the choice comes back through onPrintSelected.
        applyPrintDialog = ApplyToPrintPPTDialog.newInstance(((CalendarBookObj) bookObj).getExtraId() + "", podType);
        applyPrintDialog.setListener(this);
        applyPrintDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onLessonsDeleted(LessResponse response) {
        showMessageDialog(response.info);
    }

    @Override
    public void showPptEmpty() {
        // The view can be null after the bindings are cleared, so the empty state is skipped then.
        if(stateView != null){
            stateView.showEmpty();
        }
    }

    /**
     * Builds one update per type, each with extraId as the book id. The cover comes from
     * pptEditPod's main cover when its book id matches the pod id; otherwise it comes from the
     * first rel_book entry with that id. No match leaves the cover unset. For example, with edit
     * book id "12" and pods 12 and 13, pod 12 takes getBookCover()[0] and pod 13 takes the cover
     * of rel_book entry "13".
     */
    private void submitEditedPods(String bookTitle, String bookAuthor, PPTEditPod pptEditPod) {
        List<PPTBookUpdateObj> pptBookUpdateObjList = new ArrayList<>(bookObjList.size());
        for (PPTBookObj bookObj : bookObjList) {
            PPTBookUpdateObj updateObj = new PPTBookUpdateObj();
            updateObj.setBookId(String.valueOf(extraId));
            updateObj.setPodId(String.valueOf(bookObj.getPodId()));
            updateObj.setPodType(String.valueOf(bookObj.getPodType()));
            //找到匹配的封面
            if (TextUtils.equals(pptEditPod.getBookId(), String.valueOf(bookObj.getPodId()))) {
                //封面是父节点
                updateObj.setBookCover(pptEditPod.getBookCover()[0]);
            } else {
                //封面是子节点
                for (PPTEditPod.RelBook relBook : pptEditPod.getRel_book()) {
                    if (TextUtils.equals(relBook.getBook_id(), String.valueOf(bookObj.getPodId()))) {
                        updateObj.setBookCover(relBook.getBookCover1());
                        break;
                    }
                }
            }
            pptBookUpdateObjList.add(updateObj);
        }
        // Title and author are percent-encoded with Uri.encode before going to the presenter.
        presenter.updatePptPages(extraId, podType, pptBookUpdateObjList, Uri.encode(bookTitle), Uri.encode(bookAuthor));
    }

    @Override
    public void showMessage(String msg) {
        showMessage2(msg);
    }

    @Override
    public void onPrintSelected(PPTBookObj pptBookObj) {
        // Prints with the activity's own book plus the type chosen in the dialog.
        printAlbumBook(bookObj, pptBookObj);
    }

    private void printAlbumBook(CalendarBookObj bookObj, PPTBookObj pptBookObj) {
        // The cover image comes from the book for the current podType, while the pod id and type
        // come from the chosen pptBookObj.
        selectedPptBook = presenter.getPptBook(podType);
        printProgressDialog.show(getSupportFragmentManager(), "progressForPrint");
        presenter.queryPptOrders(bookObj.getExtraId() + "", String.valueOf(bookObj.getIxbetecType()), pptBookObj.getPodId() + "", lessResponse -> {
            printProgressDialog.dismiss();
            // Print type 6 and the server's print code are passed to the order dialog, together
            // with the chosen pod's id and type.
            CartPrintPPTBookDialog.newInstance(lessResponse.getDataList(),
                    bookObj.getExtraId() + "",
                    String.valueOf(bookObj.getIxbetecType()),
                    6,
                    lessResponse.getPrintCode(),
                    selectedPptBook.getPptCoverImage(),
                    bookObj.getTitle(),
                    String.valueOf(bookObj.getTotalPage()),
                    String.valueOf(bookObj.getTemplateId()),
                    true,
                    0,
                    pptBookObj.getPodId() + "",
                    pptBookObj.getPodType() + "").show(getSupportFragmentManager(), "albumBookOrder");
        }, error -> {
            // Errors take the same path as showError: a print code goes to handlePrintCode,
            // anything else gets a toast, and everything is logged.
            printProgressDialog.dismiss();
            if (error instanceof ApiResponseException) {
                LessResponse response = (LessResponse) ((ApiResponseException) error).getResponse();
                handlePrintCode(response);
            } else {
                Toast.makeText(PPTActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
            }
            LogUtils2.logErrorWithTrace(tag, "error", error);
        });
    }

    /**
     * Cancelling the print selection needs no action.
     */
    @Override
    public void onCancel() {

    }

}
