/*
 * Lets the user whose id is stored in UserPrefs search their own books by title, then preview,
 * edit or print a tapped result. Each onResume reloads the books through the presenter and puts
 * all of them into the first of ten groups. If a keyword is set, the search is run again, so
 * results reflect the fresh data. The list is only filled by filterBooks, through showBooks. Taps
 * from the adapter reach onClick, which stores the tapped book in currentBook and dispatches on
 * the view id and the book's runtime type. The print helpers share loadingDialog and currentBook,
 * and route print codes through handlePrintLimit and showPrintDialog.
 */
package cn.ixbetec.ui.mine.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.api.models.MineBookObj;
import cn.ixbetec.support.api.models.PhotoBookExtObj;
import cn.ixbetec.support.api.models.TimeBookResponse;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.albumbook.PreviewAlbumBookActivity;
import cn.ixbetec.ui.albumbook.dialog.CartPrintAlbumBookPropertyDialog;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.calendar.CalendarPreviewActivity;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.circle.PreviewCircleBookActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingPrintPropertyDialog;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;
import cn.ixbetec.ui.dialogs.CartPrintCalendarPropertyDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.activity.GroupBookPreviewActivity;
import cn.ixbetec.ui.mine.adapter.MineBookAdapter;
import cn.ixbetec.ui.notebook.NotebookPreviewActivity;
import cn.ixbetec.ui.notebook.dialogs.CartPrintNotebookPropertyDialog;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.qqbook.event.ShowOtherBooksEvent;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;

import common.ExceptionHandler;

import org.json.JSONObject;

import org.json.JSONException;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen that also serves as the BookTagView for its presenter and as the click listener
 * the list adapter reports item taps to.
 */
public class SearchBookActivity extends BasePresenterAppCompatActivity implements BookTagView, View.OnClickListener {

    /**
     * Created lazily by the first showBooks call with a non-empty list, then reused for every
     * later result set.
     */
    protected MineBookAdapter bookAdapter;
    @BindView(R.id.iv_empty_view)
    ImageView ivEmptyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Book behind the most recent tap, read from the tapped view's tag in onClick. Every open,
     * preview and print helper reads this field, some inside async callbacks, so they act on
     * whichever book was tapped last.
     */
    private BookObj currentBook;
    BookCalendarApi presenter;
    /**
     * Ten slots, of which onCreate fills only index 0; onBooksLoaded builds one group per slot, so
     * nine groups carry whatever the other slots hold.
     */
    String[] groupNames;
    /**
     * Chooses the tv_next branch in onClick; it starts at 0.
     */
    private int tabType = 0;
    private List<MineBookObj> mineBooks;
    /**
     * Same groups as mineBooks, reordered so non-empty groups come first; filterBooks searches
     * only its first entry.
     */
    private List<MineBookObj> groupedBooks;
    /**
     * Shared by the print flows, separate from progressDialog, which covers only the book load; it
     * is built once here and the print code shows and dismisses the same instance.
     */
    protected TFProgressDialog loadingDialog;
    /**
     * One dialog instance reused for the circle-book permission prompt; its message and buttons
     * are set again on each use.
     */
    protected TFDialog alertDialog;
    protected GroupObj group;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.layout)
    RelativeLayout layout;


    private TFProgressDialog progressDialog;
    /**
     * Last keyword submitted from the search box, kept so that a reload in onBooksLoaded can
     * re-apply it.
     */
    private String searchKeyword;
    /**
     * Reused result list: filterBooks clears and refills this one instance and passes it to
     * showBooks each time.
     */
    List<BookObj> searchResults;

    public SearchBookActivity() {
        // The presenter is given this activity as its view, and every presenter call below also
        // passes its own callbacks.
        presenter = new CalendarBookPresenter(this);
        mineBooks = new ArrayList<>();
        groupedBooks = new ArrayList<>();
        groupNames = new String[10];
        // Created in the constructor, before onCreate, so the print helpers can show it without a
        // null check; printDefaultBook still checks.
        loadingDialog = TFProgressDialog.newInstance("正在加载...");
        alertDialog = TFDialog.newInstance();
        searchResults=new ArrayList<>();
    }

    /**
     * Closes the load dialog if it was ever created; safe to call from both load callbacks even
     * when nothing is showing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_book);
        ButterKnife.bind(this);

        // Only the first group gets a label; all loaded books are put into this group.
        groupNames[0] = "全部";

        setupSearchListener();

        // Cancel closes the screen without keeping any search state.
        tvCancle.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from a preview or print screen, so edits made
        // there show up in the next search. The -1 is passed as the config type.
        String userId = UserPrefs.getUserUid();
        loadBooks(userId, -1);
        super.onResume();
    }

    private void loadBooks(String uid, int configType) {
        showProgressDialog();
            // Success goes to onBooksLoaded; on failure the dialog is closed, a server-side
            // ApiResponseException shows its message as a toast, and every failure is logged.
            presenter.loadTimeBook(uid, configType, this::onBooksLoaded, throwable -> {
                dismissProgressDialog();
                if (throwable instanceof ApiResponseException) {
                    ToastUtil.showToast(throwable.getMessage());
                }
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            });
    }


    /**
     * Rebuilds both group lists from scratch on each load. For example, 3 returned books give
     * group 0 three entries and nine empty groups, and groupedBooks becomes group 0 followed by
     * the nine empty groups. With no books, all ten are empty and keep their order, so group 0
     * still comes first.
     */
    private void onBooksLoaded(TimeBookResponse response) {
        dismissProgressDialog();

        LogUtils2.logDebug(tag, "book size : " + response.getDataList().size());

        List<BookObj> bookObjs = response.getDataList();

        // Cleared before rebuilding so repeated resumes do not add a second set of groups.
        mineBooks.clear();
        for (String group : groupNames) {
            mineBooks.add(new MineBookObj(group, new ArrayList<>()));
        }

        // No sorting by group: every book goes to index 0, the 全部 group.
        for (BookObj bookObj : bookObjs) {
            mineBooks.get(0).getDataList().add(bookObj);
        }


        // Two passes place non-empty groups ahead of empty ones, which keeps any group that has
        // books at index 0 for filterBooks.
        groupedBooks.clear();
        for (MineBookObj mineBook : mineBooks) {
            if (mineBook.getDataList().size() > 0) {
                groupedBooks.add(mineBook);
            }
        }
        for (MineBookObj mineBook : mineBooks) {
            if (mineBook.getDataList().size() == 0) {
                groupedBooks.add(mineBook);
            }
        }

        // With no keyword yet, nothing is shown after a load; the list appears only after the
        // first search.
        if (!TextUtils.isEmpty(searchKeyword)){
            filterBooks(searchKeyword);
        }


    }





    /**
     * These BookTagView callbacks have empty bodies; the presenter calls made in this class pass
     * their own success and error lambdas instead.
     */
    @Override
    public void showBookTags(List<BookTagItem> tags) {

    }

    @Override
    public void onBookLoaded(BookObj book) {
    }

    @Override
    public void onLessonsLoaded(LessResponse response) {

    }

    @Override
    public void onLessonsSaved(LessResponse response) {
    }

    @Override
    public void showError(Throwable throwable) {
    }

    @Override
    public void onLessonsDeleted(LessResponse response) {
    }

    /**
     * Searching runs on the editor action of the search box rather than on every keystroke.
     */
    private void setupSearchListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only acts when the action comes with a KeyEvent; a call with a null event leaves
                // the results unchanged.
                if (keyEvent!=null){

                    //自定义过滤逻辑
                    searchKeyword = etSearch.getText().toString();
                    filterBooks(searchKeyword);
                }
                // Returning false leaves the action to the default handling as well.
                return false;
            }
        });
    }

    /**
     * Matches titles with String.contains, which is case-sensitive. For example, keyword "rip"
     * keeps "Trip Album" and drops "Family", while "trip" would drop both. An empty keyword
     * matches every title.
     */
    private void filterBooks(String keyword) {
        // 书籍尚未加载时不过滤，加载完成后会按关键字重新过滤
        if (groupedBooks.isEmpty()) {
            return;
        }
        searchResults.clear();
        // Searches only the first group, which after onBooksLoaded holds every loaded book.
        for (BookObj bookObj:groupedBooks.get(0).getDataList()){
            if (bookObj.getTitle().contains(keyword)){
                searchResults.add(bookObj);
            }
        }

        // An empty result shows the empty-state view instead of the list.
        showBooks(searchResults);
    }

    @Override
    public void onClick(View v) {
        // The adapter stores the book in the tag under R.string.tag_obj; the view id then tells
        // which part of the item was tapped.
        currentBook = (BookObj) v.getTag(R.string.tag_obj);
        switch (v.getId()) {
            case R.id.iv_bookcover:

                // Cover taps dispatch on runtime type: notebooks and most calendar books open
                // through openBook, circle calendar books go through the permission check, and all
                // other types go to previewBook.
                if (currentBook instanceof NotebookExtObj) {
                    openBook();
                } else if (currentBook instanceof CalendarBookObj) {
                    if (((CalendarBookObj) currentBook).getIxbetecType() == 2) {
                        // For circle books (ixbetecType 2), a tag_ex of 0 blocks browsing and
                        // offers a browse request instead of opening the preview.
                        if (((Integer) v.getTag(R.string.tag_ex)) == 0) {
                            alertDialog.setMessage("主人设置了权限，您暂时无法浏览");
                            alertDialog.setNegativeButton("取消", (v1) -> {
                                alertDialog.dismiss();
                            });
                            alertDialog.setPositiveButton("申请浏览", (v1) -> {
                                // Sends the browse request with the book's extraId and type "2".
                                // The dialog closes only on success; a server refusal shows its
                                // info and leaves the dialog open for another try.
                                addSubscription(apiService.previewApply(String.valueOf(((CalendarBookObj) currentBook).getExtraId()), String.valueOf(2))
                                        .compose(SchedulerTransformers.io())
                                        .subscribe((resp) -> {
                                            if (resp.success()) {
                                                alertDialog.dismiss();
                                                ToastUtil.showToast("申请成功，请耐心等待");
                                            } else {
                                                ToastUtil.showToast(resp.info);
                                            }
                                        }, (e) -> ToastUtil.showToast("申请失败")));
                            });
                            // The same alertDialog instance is shown each time, with its message
                            // and buttons set again just above.
                            alertDialog.show(getSupportFragmentManager(), "right");
                        } else {
                            // Stays "" unless the extra JSON has an "islock" key, in which case
                            // circleId is read from the same object.
                            String circleId = "";
                            try {
                                JSONObject object = new JSONObject(((CalendarBookObj) currentBook).getExtra());
                                if (object.has("islock")) {
                                    int islock = object.getInt("islock");
                                    // islock 1 sets open to 0, and any other islock value sets it
                                    // to 1. The preview below is passed 0 or 1 from isOpen, plus
                                    // an owner flag that is true when the current user id equals
                                    // the author's id.
                                    currentBook.setOpen(islock == 1 ? 0 : 1);
                                    circleId = object.getString("circleId");
                                }
                            } catch (JSONException e) {
                                // A parse failure is handed to ExceptionHandler and the preview
                                // still starts with whatever circleId was reached.
                                ExceptionHandler.handle(e);
                            }
                            PreviewCircleBookActivity.start(this, currentBook.getBookType(), currentBook.getBookId(), UserPrefs.getUserUid().equals(currentBook.getAuthor().getUserId()), (currentBook.isOpen() ? 0 : 1), String.valueOf(((CalendarBookObj) currentBook).getExtraId()), circleId);
                        }
                    } else {
                        openBook();
                    }
                } else {
                    previewBook();

                }
                break;
            case R.id.tv_edit:
                openBook();
                break;
            case R.id.tv_print:
                // The instanceof checks run in this order, so the first matching type picks the
                // print flow. Activity books are further split by getType: 0 uses the activity
                // flow and 2 the default flow. Any other value fetches pre-book info, but only
                // when a dataId is present.
                if (currentBook instanceof ActivitiesBookObj) {
                    ActivitiesBookObj book = (ActivitiesBookObj) currentBook;
                    switch (book.getType()) {
                        case 0:
                            printActivityBook(currentBook);
                            break;
                        case 2:
                            printDefaultBook();
                            break;
                        default:
                            if (!TextUtils.isEmpty(book.getDataId())) {
                                loadingDialog.show(getSupportFragmentManager(), "printBook");
                                addSubscription(apiService.getPreBookInfo(book.getDataId())
                                        .compose(SchedulerTransformers.io())
                                        .subscribe((resp) -> {
                                            if (resp.success()) {
                                                CrowdfundingPrintPropertyDialog dialog = CrowdfundingPrintPropertyDialog.newInstance(book, resp);
                                                // Marks the dialog as opened from a list before it
                                                // is shown.
                                                dialog.getArguments().putBoolean("inList", true);
                                                dialog.show(getSupportFragmentManager(), "minebookV2");
                                            } else {
                                                showMessage2("抢购人数挤爆了,请稍后再试.");
                                            }

                                            // Runs after either branch, so the loading dialog
                                            // closes whether or not the print dialog opened.
                                            loadingDialog.dismiss();
                                        }, (e) -> {
                                            loadingDialog.dismiss();
                                            showMessage2("打印打印程序放牛去了,请稍后再试.");
                                            LogUtils2.logErrorWithTrace(tag, "error", e);
                                        }));
                            }
                            break;
                    }
                } else if (currentBook instanceof CalendarBookObj) {


                    // Circle calendar books (ixbetecType 2) use the lesson refresh flow. Other
                    // calendar books use the lesson detail flow.
                    if (((CalendarBookObj) currentBook).getIxbetecType() == 2) {
                        printCircleBook((CalendarBookObj) currentBook);
                    } else {
                        printCalendarBook((CalendarBookObj) currentBook);
                    }
                } else if (currentBook instanceof NotebookExtObj) {
                    printNotebook();
                } else if (currentBook instanceof PhotoBookExtObj) {
                    printAlbumBook();
                } else {
                    printDefaultBook();
                }
                break;
            case R.id.tv_next: {
                // With tabType 0 this starts the crowdfunding screen. With 4 it posts
                // ShowOtherBooksEvent(2) on the default EventBus and closes this screen. Any other
                // value opens TimeBookSubjectActivity for that tab.
                if (tabType == 0) {
                    CrowdfundingActivity.start(this, false);
                } else if (tabType == 4) {
                    EventBus.getDefault().post(new ShowOtherBooksEvent(2));
                    finish();
                } else {
                    TimeBookSubjectActivity.start(this, tabType);
                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * Null and empty both count as no results: the empty view replaces the list.
     */
    protected void showBooks(List<BookObj> bookObjs) {
        if (bookObjs==null||bookObjs.size()==0){
            rlEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            rlEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager, divider and click listener are set up only once, together with
            // the adapter, so repeated searches do not stack dividers.
            if (bookAdapter == null) {
                bookAdapter = new MineBookAdapter(this, bookObjs);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.addItemDecoration(
                        new HorizontalDividerItemDecoration.Builder(this).
                                // 设置间隔的宽度 (dimension resource)
                                        sizeResId(R.dimen.size_12)
                                // 设置间隔的颜色 (color resource)
                                .colorResId(R.color.bg34)
                                .build());
                recyclerView.setAdapter(bookAdapter);
                // Routes item taps back into onClick of this activity.
                bookAdapter.setItemClickListener(this);
            } else {
                // Later searches reuse the adapter and swap its data in place.
                bookAdapter.setListData(bookObjs);
                bookAdapter.notifyDataSetChanged();
            }
        }

    }




    /**
     * 月历书打印
     */
    private void printCalendarBook(CalendarBookObj book) {

        loadingDialog.show(getSupportFragmentManager(), "progressDialog");
        // The extraId and book type are sent as strings, built by concatenating with "". The print
        // code from the response and the fixed value 5 go into the calendar print dialog.
        presenter.fetchLessonDetail(book.getExtraId() + "", book.getBookType() + "", lessResponse -> {
            loadingDialog.dismiss();
            CartPrintCalendarPropertyDialog dialog = CartPrintCalendarPropertyDialog.newInstance
                    (null, null, lessResponse.getDataList(),
                            book.getExtraId() + "", book.getBookType() + "", 5,
                            lessResponse.getPrintCode(), book.getCoverImage(), 0, "", true);
            dialog.show(getSupportFragmentManager(), "calendar");

        }, throwable -> {
            loadingDialog.dismiss();
            // Server-side errors show their own message; any other failure gets a generic toast,
            // and every failure is logged.
            if (throwable instanceof ApiResponseException) {
                Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
            }
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });
    }

    /**
     * 圈书打印
     */
    private void printCircleBook(CalendarBookObj book) {

        loadingDialog.show(getSupportFragmentManager(), "progressDialog");
        // Uses the lesson refresh call with -1 as the last numeric argument. The dialog's user
        // name is the group's real name when a group is set, otherwise the stored user name.
        presenter.refreshLessons(book.getExtraId() + "", book.getIxbetecType(), book.getBookId() + "", book.getBookType(), -1, lessResponse -> {
            loadingDialog.dismiss();
            CartPrintPropertyDialog dialog = CartPrintPropertyDialog.newInstance
                    (null, null, lessResponse.getDataList(), book.getExtraId() + "", book.getIxbetecType() + "", 0, lessResponse.getPrintCode(), book.getCoverImage(), book.getTitle(), book.getTotalPage() + "", book.getTemplateId() + "", 0, "", true, group == null ? UserPrefs.getUsername() : group.getRealName(), book.getBookId(), String.valueOf(book.getBookType()));
            dialog.show(getSupportFragmentManager(), "circlebook");
        }, throwable -> {
            loadingDialog.dismiss();
            if (throwable instanceof ApiResponseException) {
                // Server-side errors go to showErrorDialog with the response info, which also
                // closes loadingDialog.
                showErrorDialog(((ApiResponseException) throwable).getResponse().info);
            } else {
                Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
            }
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });
    }

    /**
     * 活动书进入打印
     */
    private void printActivityBook(BookObj book) {
        // Does nothing unless the book is an activity book with a non-empty dataId.
        if (book instanceof ActivitiesBookObj) {
            if (!TextUtils.isEmpty(((ActivitiesBookObj) book).getDataId())) {
                loadingDialog.show(getSupportFragmentManager(), "printBook");
                addSubscription(apiService.getPreBookInfo(((ActivitiesBookObj) book).getDataId())
                        .compose(SchedulerTransformers.io())
                        .subscribe((resp) -> {
                            if (resp.success()) {
                                int limit;
                                // Book types 52, 103, 227 and 232 get a limit of 999; every other
                                // type gets 99. For example, type 103 gives 999 and type 21 gives
                                // 99.
                                switch (book.getBookType()) {
                                    case 52:
                                    case 103:
                                    case 227:
                                    case 232:
                                        limit = 999;
                                        break;
                                    default:
                                        limit = 99;
                                        break;
                                }
                                // Always opens with print code 8800, whatever the server returns,
                                // and passes the dataId so the order refers to this activity book.
                                CartPrintPropertyDialog dialog = CartPrintPropertyDialog.newInstance(null, null, resp.getDataList(), ((ActivitiesBookObj) book).getBookId(), String.valueOf(((ActivitiesBookObj) book).getBookType()), 0, 8800, book.getCoverImage(), 0, ((ActivitiesBookObj) book).getDataId());
                                dialog.getArguments().putBoolean("inList", true);
                                // The inList flag and the limit are written into the dialog's
                                // argument bundle before show is called.
                                dialog.getArguments().putInt("limit", limit);
                                dialog.show(getSupportFragmentManager(), "minebookV2");
                            } else {
                                showMessage2("抢购人数挤爆了,请稍后再试.");
                            }
                            loadingDialog.dismiss();
                        }, (e) -> {
                            loadingDialog.dismiss();
                            showMessage2("打印打印程序放牛去了,请稍后再试.");
                            LogUtils2.logErrorWithTrace(tag, "error", e);
                        }));
            }
        }
    }

    private void printNotebook() {
        loadingDialog.show(getSupportFragmentManager(), "progressDialog");
        // Passes extraId, ixbetecType, bookId, bookType and -1. The success callback casts
        // currentBook to NotebookExtObj again when the response arrives.
        this.presenter.cancelLessons(((NotebookExtObj) currentBook).getExtraId() + "",
                ((NotebookExtObj) currentBook).getIxbetecType(),
                ((NotebookExtObj) currentBook).getBookId(),
                ((NotebookExtObj) currentBook).getBookType(), -1,
                lessResponse -> {
                    loadingDialog.dismiss();
                    // Opens the notebook print dialog with the fixed value 6 and the print code
                    // from the response.
                    CartPrintNotebookPropertyDialog dialog = CartPrintNotebookPropertyDialog.newInstance
                            (lessResponse.getDataList(), ((NotebookExtObj) currentBook).getExtraId() + "",
                                    ((NotebookExtObj) currentBook).getIxbetecType() + "", 6,
                                    lessResponse.getPrintCode(), currentBook.getCoverImage(), true,
                                    ((NotebookExtObj) currentBook).getBookId(),
                                    ((NotebookExtObj) currentBook).getBookType() + "");
                    dialog.show(getSupportFragmentManager(), "printNoteBook");

                },
                throwable -> {
                    loadingDialog.dismiss();
                    if (throwable instanceof ApiResponseException) {
                        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                }

        );
    }

    /**
     * 默认的打印
     */
    private void printDefaultBook() {
        // Recreated here if it is null, so this flow can run even without the instance from the
        // constructor.
        if (loadingDialog == null) {
            loadingDialog = TFProgressDialog.newInstance("正在加载...");
        }
        loadingDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(
                (apiService.getPrintStatusForBind(currentBook.getBookId(), currentBook.getBookType(), currentBook.getBookType() == 21 ? currentBook.getBook_id() : null,
                        currentBook.getBookType() == 21 ? currentBook.getThemeId() : -1, -1)).compose(SchedulerTransformers.io())
                        .subscribe((lessResponse) -> {
                            loadingDialog.dismiss();
                            // On success the print code decides the next step. A non-success
                            // response shows its info as a toast.
                            if (lessResponse.success()) {
                                handlePrintLimit(lessResponse);
                            } else {
                                Toast.makeText(this, lessResponse.info, Toast.LENGTH_SHORT).show();
                            }
                        }, (e) -> {
                            // A server-side error still carries a LessResponse, so its print code
                            // goes through handlePrintLimit too. Every case there ends by closing
                            // loadingDialog, directly or in showPrintDialog's callbacks.
                            if (e instanceof ApiResponseException) {
                                LessResponse lessResponse = (LessResponse) ((ApiResponseException) e).getResponse();
                                handlePrintLimit(lessResponse);
                            } else {
                                loadingDialog.dismiss();
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                LogUtils2.logErrorWithTrace(tag, "printStatus:", e);
                            }

                        })
        );
    }

    /**
     * 跳转到影集的打印流程
     */
    private void printAlbumBook() {
        loadingDialog.show(getSupportFragmentManager(), "progressForPrint");
        // Sends bookId, bookType, book_id and themeId. The success path shows the album print
        // dialog; the error path hands any server-side response to handlePrintLimit.
        presenter.queryLessonPage(currentBook.getBookId(), currentBook.getBookType(), currentBook.getBook_id(), currentBook.getThemeId(), (response) -> {
            loadingDialog.dismiss();
            try {
                JSONObject wrapper = new JSONObject(((PhotoBookExtObj) currentBook).getExtra());
                // The theme id for the dialog comes from the extra JSON, not from getThemeId. If
                // the JSON cannot be read, the stack trace is printed and no dialog opens.
                int temId = wrapper.getInt("themeId");
                CartPrintAlbumBookPropertyDialog dialog = CartPrintAlbumBookPropertyDialog.newInstance(response.getDataList(), currentBook.getBookId(), String
                                .valueOf(currentBook.getBookType()), 6,
                        response.getPrintCode(), currentBook.getCoverImage(), currentBook.getTitle(),
                        String.valueOf(currentBook.getTotalPage()), String.valueOf(currentBook.getTemplateId()),
                        true, temId, currentBook.getBook_id(), String.valueOf(currentBook.getThemeId()), false);
                dialog.show(getSupportFragmentManager(), "albumBookOrder");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, (e) -> {
            loadingDialog.dismiss();
            if (e instanceof ApiResponseException) {
                LessResponse res = ((LessResponse) ((ApiResponseException) e).getResponse());
                handlePrintLimit(res);
            } else {
                Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
            }
            LogUtils2.logErrorWithTrace(tag, "error", e);

        });
    }

    //按打印码处理打印流程的结果
    private void handlePrintLimit(LessResponse lessResponse) {
        // Codes 8800, 8801 and 8805 fetch print arguments and open the property dialog with that
        // code. Codes 8802 to 8804 show a message. Any other code only closes the loading dialog.
        switch (lessResponse.getPrintCode()) {
            case 8800:
                showPrintDialog(8800);
                break;
            case 8801:
                showPrintDialog(8801);
                break;
            case 8802:
                loadingDialog.dismiss();
                TFDialog dialog = TFDialog.newInstance();
                // The format fills in the label 时光书 and the page count. For example, a pageCount
                // of 12 puts "12" into the less-content message.
                dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less), "时光书", String.valueOf(lessResponse.getPageCount())));
                // For 8802, a type 0 book that is not pod type 8 gets an add-content button, which
                // opens the publish screen with 5, the book id and its title. Pod type 8 gets the
                // cannot-print text. Type 11 shows the server info. Every other book keeps the
                // page-count message with a single OK button.
                if (currentBook.getBookType() == 0 && currentBook.getPodType() != 8) {
                    dialog.setNegativeButton("取消", (v) -> {
                        dialog.dismiss();
                    });
                    dialog.setPositiveButton("添加内容", (v) -> {
                        PublishEditActivity.startPublishWithTitle(this, 5, currentBook.getBookId(), currentBook.getTitle());
                    });
                } else {
                    if (currentBook.getPodType() == 8) {
                        dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_can_not_print), "时光书", String.valueOf(lessResponse.getPageCount())));
                    } else if (currentBook.getBookType() == 11) {
                        dialog.setMessage(lessResponse.info);
                    }
                    dialog.setPositiveButton("确定", (v) -> {
                        dialog.dismiss();
                    });
                }
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8803:
                loadingDialog.dismiss();
                TFDialog limitDialog = TFDialog.newInstance();
                // Type 11 books show the server's own info; every other type formats the page
                // count into the too-many-pages message.
                if (currentBook.getBookType() == 11) {
                    limitDialog.setMessage(lessResponse.info);
                } else {
                    limitDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_more), String.valueOf(lessResponse.getPageCount())));
                }
                limitDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8804:
                loadingDialog.dismiss();
                TFDialog deletedDialog = TFDialog.newInstance();
                deletedDialog.setMessage(getString(R.string.cart_print_code_limit_had_delete));
                deletedDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                showPrintDialog(8805);
                break;
            default:
                loadingDialog.dismiss();
                break;
        }
    }

    private void showPrintDialog(int printCode) {
        // Type 21 books fetch print arguments with their book_id and theme id; every other type
        // uses the by-type call with the type as a string.
        addSubscription((currentBook.getBookType() == 21
                ? apiService.getPrintStatus(currentBook.getBookId(), currentBook.getBookType(), currentBook.getBook_id(), currentBook.getThemeId())
                : apiService.getPrintStatusByType(currentBook.getBookId(), String.valueOf(currentBook.getBookType())))
                .compose(SchedulerTransformers.io())
                .subscribe((printArgumentResponse) -> {
                    // Closed before the success check, so the loading dialog goes away on any
                    // server reply.
                    loadingDialog.dismiss();
                    if (printArgumentResponse.success()) {
                        loadingDialog.dismiss();
                        List<PrintParamResponse> list = printArgumentResponse.getDataList();
                        // Passes the print code chosen by handlePrintLimit, and the dataId only
                        // for activity books ("" otherwise). The user name is the group's real
                        // name when a group is set, otherwise the stored user name.
                        CartPrintPropertyDialog minebookV2 = CartPrintPropertyDialog.newInstance(null, null, list, currentBook.getBookId(), String.valueOf(currentBook.getBookType()), 0, printCode,
                                currentBook.getCoverImage(), currentBook.getTitle(), String.valueOf(currentBook.getTotalPage()), String.valueOf(currentBook.getTemplateId()), 0, (currentBook instanceof ActivitiesBookObj) ? ((ActivitiesBookObj) currentBook).getDataId() : "", true, group == null ? UserPrefs.getUsername() : group.getRealName(), currentBook.getBook_id(), String.valueOf(currentBook.getThemeId()));
                        minebookV2.show(getSupportFragmentManager(), "minebookV2");
                    } else {
                        Toast.makeText(this, printArgumentResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, (e) -> {
                    loadingDialog.dismiss();
                    Toast.makeText(this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Created on first use and reused afterwards, under the same fragment tag each time.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("加载中");

        }
        progressDialog.show(getSupportFragmentManager(), "progressDialog");
    }


    /**
     * Activity books pick the preview by book type: 52 opens the notebook preview, 227 and 232 the
     * calendar preview, and any other type the pod screen. Album books read themeId from their
     * extra JSON. All remaining books open the pod screen as a sample, with the type converted by
     * BookTypeUtil.
     */
    public void previewBook() {
        if (currentBook instanceof ActivitiesBookObj) {
            if (currentBook.getBookType() == 52) {
                NotebookPreviewActivity.startNotebookPreview(this, currentBook.getBook_id(), currentBook.getBookId(), true);
            } else if (currentBook.getBookType() == 232 || currentBook.getBookType() == 227) {
                CalendarPreviewActivity.start(this, currentBook.getBook_id(), String.valueOf(currentBook.getBookType()), currentBook.getBookId(), true, true);
            } else {
                PodActivity.startPodWithBook(this, new BookObjWrapper((ActivitiesBookObj) currentBook));
            }
        } else if (currentBook instanceof PhotoBookExtObj) {
            try {
                JSONObject wrapper = new JSONObject(((PhotoBookExtObj) currentBook).getExtra());
                int themeId = wrapper.getInt("themeId");
                // The preview gets a boolean that is true when getRight returns 0, and -1 as the
                // last argument.
                PreviewAlbumBookActivity.start(this, themeId, ((PhotoBookExtObj) currentBook).getExtraId(), true, currentBook.getRight() == 0,
                        currentBook.getBookId(), -1);
            } catch (JSONException e) {
                ExceptionHandler.handle(e);
            }
        } else {
            PodActivity.startPodWithSample(this, currentBook.getBookId(), BookTypeUtil.convertBookType(currentBook.getBookType()), 1, currentBook.getSampleBook());
        }
    }

    public void openBook() {
        // A null book only logs a warning, which guards the call from onClick when the tapped view
        // had no book tag.
        if (currentBook != null) {
            if (currentBook instanceof CalendarBookObj && ((CalendarBookObj) currentBook).getIxbetecType() == 2) {
                // Circle books whose book_id is empty get their bookId copied in before the group
                // preview is opened.
                if (TextUtils.isEmpty(currentBook.getBook_id())) {
                    currentBook.setBook_id(currentBook.getBookId());
                }
                try {
                    JSONObject object = new JSONObject(((CalendarBookObj) currentBook).getExtra());
                    // Same islock rule as in onClick: 1 sets open to 0, and any other value sets
                    // it to 1. A missing key leaves it unchanged.
                    if (object.has("islock")) {
                        int islock = object.getInt("islock");
                        currentBook.setOpen(islock == 1 ? 0 : 1);
                    }
                } catch (JSONException e) {
                    ExceptionHandler.handle(e);
                }
                GroupBookPreviewActivity.start(this, currentBook, ((CalendarBookObj) currentBook).getExtra(), String.valueOf(((CalendarBookObj) currentBook).getExtraId()), group);
            } else {
                // Every other book is handed to presenter.saveBook.
                presenter.saveBook(currentBook);
            }
        } else {
            LogUtils2.logWarn(tag, "can not open4Result this book , the book object is null.");
        }
    }

    /**
     * Shows a one-button message dialog and also closes loadingDialog if it exists, so error paths
     * can call it while loading is still on screen.
     */
    public void showErrorDialog(String error) {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage(error);
        dialog.setPositiveButton("确定", (v) -> {
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "");
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

}
