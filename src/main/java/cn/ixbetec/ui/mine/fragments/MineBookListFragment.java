/*
 * Shows one category of the user's books in a RecyclerView and turns taps on list items into
 * opening, previewing, sharing, data updates or printing. onCreateView fetches the category's
 * MineBookObj from WeakObjectCache, and setupList or refreshList then feed it to the adapter.
 * updateCategory and updateEmptyView derive listType and the empty-state text from the category
 * name. onClick stores the tapped book in the bookObj field, which most later methods read without
 * taking it as a parameter. The print path branches on the book's class and type and goes through
 * appComponent requests or the calendarApi and bookApi presenters. handlePrintCode turns the
 * server's print code into a dialog, while the shared progressDialog is shown before each request
 * and dismissed in its callbacks.
 */
package cn.ixbetec.ui.mine.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.AlbumBookPresenter;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.api.models.MineBookObj;
import cn.ixbetec.support.api.models.PhotoBookExtObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.bases.BasingPresenterFragment;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.bean.PPTBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.WeakObjectCache;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.albumbook.EditBookDialogFragment;
import cn.ixbetec.ui.albumbook.PreviewAlbumBookActivity;
import cn.ixbetec.ui.albumbook.dialog.CartPrintAlbumBookPropertyDialog;
import cn.ixbetec.ui.albumbook.fragment.AlbumBottomDialog;
import cn.ixbetec.ui.albumbook.fragment.CalendarBottomDialog;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.book.dialogs.ApplyToPrintPPTDialog;
import cn.ixbetec.ui.calendar.CalendarPreviewActivity;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.calendar.dialog.JudgeFuzzyPhotoDialog;
import cn.ixbetec.ui.circle.PreviewCircleBookActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingPrintPropertyDialog;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2019;
import cn.ixbetec.ui.dialogs.CartPrintCalendarPropertyDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.activity.GroupBookPreviewActivity;
import cn.ixbetec.ui.group.views.GroupDataEmptyView;
import cn.ixbetec.ui.mine.adapter.MineBookAdapter;
import cn.ixbetec.ui.notebook.NotebookPreviewActivity;
import cn.ixbetec.ui.notebook.dialogs.CartPrintNotebookPropertyDialog;
import cn.ixbetec.ui.order.beans.PrintParamObj;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.ppt.PPTActivity;
import cn.ixbetec.ui.ppt.dialog.CartPrintPPTBookDialog;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.wxbook.AddEditorFriendActivity;
import cn.ixbetec.ui.wxbook.StatusIndicatorsActivity;
import cn.ixbetec.ui.qqbook.event.ShowOtherBooksEvent;
import cn.ixbetec.net.error.ApiResponseException;

import org.json.JSONObject;
import org.json.JSONException;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Acts as the view for two presenters (calendarApi and bookApi) and as the listener for the PPT
 * print-selection dialog and the low-resolution photo dialog. Those collaborators call back into
 * the interface methods below.
 */
public class MineBookListFragment extends BasingPresenterFragment implements BookTagView, View.OnClickListener, ApplyToPrintPPTDialog.PrintSelectListener, JudgeFuzzyPhotoDialog.ActionListener, EditView {


    /**
     * The three ButterKnife-bound views plus rlRoot are only usable between ButterKnife.bind in
     * onCreateView and unbinder.unbind in onDestroyView. Anything touching them, such as
     * setupList, refreshList or updateEmptyView, must run inside that window.
     */
    @BindView(R.id.ptr_layout)
    protected SwipeRefreshLayout mPtrLayout;
    @BindView(R.id.pull_refresh_list)
    protected RecyclerView mPullRefreshList;
    @BindView(R.id.view_empty)
    protected GroupDataEmptyView emptyView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    protected Unbinder unbinder;
    /**
     * Created once by setupList. Later data changes go through setListData and
     * notifyDataSetChanged on this same instance, so the layout manager and divider are never
     * added a second time.
     */
    protected MineBookAdapter adapter;
    /**
     * Taken from WeakObjectCache in onCreateView. It stays null if the lookup fails, and then
     * setupList is skipped and the list is left without an adapter.
     */
    protected MineBookObj mineBookObj;
    /**
     * A shared dialog created in onCreateView with a dismissing "确定" button. It is reused for the
     * locked circle-book prompt and for print codes 8803 and 8804. Each use overwrites its
     * message, so the text shown is always the one set by the latest caller.
     */
    protected TFDialog tfDialog;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Created afresh by checkFuzzyPhotos each time the low-resolution count is positive. This
     * fragment is registered as its listener, so its buttons land in onAddClicked or
     * onNoAddClicked.
     */
    private JudgeFuzzyPhotoDialog fuzzyPhotoDialog;
    /**
     * Built at field initialisation with this fragment as its view. Results of its requests come
     * back either through the lambdas passed to each call or through the view callbacks such as
     * onLessonsLoaded, onLessonsSaved, onLessonsDeleted and onBookLoaded.
     */
    BookCalendarApi calendarApi = new CalendarBookPresenter(this);
    /**
     * Assigned in onCreateView, so onShareClicked and the photo-book print branch must not run
     * before the view exists.
     */
    private BookApi bookApi;
    /**
     * One progress dialog shared by nearly every request in this fragment. Each flow shows it
     * before its request and dismisses it in the success and error callbacks, or hands it to
     * handlePrintCode, which dismisses it on every code.
     */
    protected TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在加载...");
    /**
     * Optional group context. Where it is null, the print dialogs use UserPrefs.getUsername() as
     * the author name instead of group.getRealName(), and GroupBookPreviewActivity receives null.
     */
    protected GroupObj group;
    /**
     * Set in onBookLoaded and dismissed in onCancel, so onCancel assumes onBookLoaded has already
     * run.
     */
    private ApplyToPrintPPTDialog applyPrintDialog;
    /**
     * Filled by the bookApi.loadGeneralBook callbacks in onShareClicked and in the photo-book
     * print branch. getLockState, updateLockState and the type-11 part of print code 8802 read it.
     */
    GeneralBookObj generalBook;
    /**
     * Separate from progressDialog. It is created lazily by showProgress and used only around the
     * status query in showWeChatStatus.
     */
    private TFProgressDialog loadingDialog;

    /**
     * The name passed here becomes the "bookTypeName" argument, and onCreateView uses it as the
     * key to look up the MineBookObj in WeakObjectCache. The caller must therefore put the
     * category object into that cache under the same name before the fragment creates its view.
     */
    public static MineBookListFragment newInstance(String bookTypeName) {
        MineBookListFragment fragment = new MineBookListFragment();
        Bundle b = new Bundle();
        b.putString("bookTypeName", bookTypeName);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Builds a one-button dialog whose button only dismisses it. The listener captures the local
     * instance, so each call gets its own independent dialog.
     */
    private void showMessageDialog(String msg) {
        TFDialog instance = TFDialog.newInstance();
        instance.setMessage(msg);
        instance.setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instance.dismiss();
            }
        });
        instance.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Shows progressDialog, then asks the server to refresh the book's data. On success it opens
     * AddEditorFriendActivity with argument 1; on failure the error handler below picks a dialog
     * or a toast.
     */
    private void updateWeChatBook(BookObj book) {
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        addSubscription(appComponent.updateWeChatBookData(book.getBookId())
                .compose(RxUtils.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    AddEditorFriendActivity.start(getActivity(), 1);
                }, throwable -> {
                    progressDialog.dismiss();
                    LogUtils2.logErrorWithTrace(tag, "updateWeChatBook: ", throwable);
                    // Only ApiResponseException carries a server code. Codes 1 to 4 each map to
                    // one string resource shown in a dismiss-only dialog. Any other code, and any
                    // non-API error, falls back to a toast of the exception message.
                    if (throwable instanceof ApiResponseException) {
                        switch (((ApiResponseException) throwable).getCode()) {
                            case 1:
                                showMessageDialog(getString(R.string.wx_book_creating_information));
                                break;
                            case 2:
                                showMessageDialog(getString(R.string.wx_book_updating_information));
                                break;
                            case 3:
                                showMessageDialog(getString(R.string.wx_book_apply_count_information));
                                break;
                            case 4:
                                showMessageDialog(getString(R.string.wx_book_cannot_updating_information));
                                break;
                            default:
                                ToastUtil.showToast(throwable.getMessage());
                                break;

                        }
                    } else {
                        ToastUtil.showToast(throwable.getMessage());
                    }
                }));
    }
    /**
     * Cached result of getLockState. When generalBook or its extra is null, the previous value,
     * initially 0, is returned unchanged.
     */
    int lockState = 0;

    /**
     * Reads the integer "islock" from generalBook's extra JSON and caches it in lockState. For
     * example, an extra of {"islock":2} returns 2. An extra that is not JSON, or one without
     * "islock", makes JSONObject or getInt throw JSONException, which the caller must handle.
     */
    private int getLockState() throws JSONException {
        if (generalBook != null){
            String extra = generalBook.getExtra();
            if (extra != null){
                lockState = new JSONObject(extra).getInt("islock");
            }
        }
        return lockState;
    }

    /**
     * Writes a new "islock" value into generalBook's extra and sends the whole book record back
     * with updateBookInfo. The JSON work and request run after observeOn(Schedulers.io()), and the
     * toasts after observeOn(mainThread). The result is only reported by toast and is not awaited
     * by the caller.
     */
    private void updateLockState(int islock, Action1<BaseResponse> response) {
        // getExtra() is read when the chain is built, on the calling thread, and not when the io
        // scheduler runs the flatMap.
        addSubscription(Observable.just(generalBook.getExtra())
                .observeOn(Schedulers.io())
                .flatMap(s -> {
                    try {
                        JSONObject wrapper = new JSONObject(s);
                        // put replaces any existing "islock". setExtra runs before the request, so
                        // the updated extra is both sent and kept locally even if the request
                        // later fails.
                        wrapper.put("islock", islock);
                        generalBook.setExtra(wrapper.toString());
                        return appComponent.updateBookInfo(String.valueOf(generalBook.getId()), generalBook.getBookId(),
                                String.valueOf(11), "11", generalBook.getBookCover(), generalBook.getBookAuthor(),
                                generalBook.getAuthorAvatar(), generalBook.getBookTitle(), generalBook.getBookSummary(),
                                "", generalBook.getExtra());
                    } catch (JSONException e) {
                        // A malformed extra becomes an Rx error, which reaches the subscriber's
                        // error branch and shows the failure toast.
                        return Observable.error(e);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response1 -> {
                    if (response1.success()) {
                        ToastUtil.showToast("更新权限成功");
                    } else {
                        ToastUtil.showToast(response1.info);
                    }
                }, throwable -> ToastUtil.showToast("更新权限失败")));
    }


    /**
     * Looks the dialog up by the tag "editBookDialogFragment" in the activity's fragment manager.
     * If nothing is registered under that tag, or the fragment is another type, nothing happens.
     * instanceof is already false for null, so the null check adds no extra case.
     */
    private void dismissEditDialog() {
        Fragment editDialog = getActivity().getSupportFragmentManager().findFragmentByTag("editBookDialogFragment");
        if (editDialog != null && editDialog instanceof EditBookDialogFragment) {
            ((EditBookDialogFragment) editDialog).dismiss();
        }
    }

    /**
     * Last count reported by calendarApi.getBookCount(), kept so the message below can include it.
     */
    private int fuzzyCount = 0;

    /**
     * Returns true only when the count is zero or less, so the caller may go straight on to
     * printing. Otherwise it shows the low-resolution dialog and returns false, and printing
     * continues only through onNoAddClicked.
     */
    private boolean checkFuzzyPhotos() {
        // The count comes from the presenter's current state. No book is passed in, so a calendar
        // query must have filled it first, as onPrintClicked does with queryCalendarExtend before
        // calling printCalendarProperty.
        fuzzyCount = calendarApi.getBookCount();
        if (fuzzyCount > 0) {
            String msg = "您提交的作品中有" + String.valueOf(fuzzyCount) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";
            SpannableString spannableString = new SpannableString(msg);
            // Colours only the number between "有" and "张". With a count of 12, "有" sits at index
            // 7, so the span runs from 8 to 10 (exclusive) and covers exactly "12". A three-digit
            // count such as 105 widens the span to 8 through 11 with no change to the code.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), msg.indexOf("有") + 1, msg.indexOf("张"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fuzzyPhotoDialog = JudgeFuzzyPhotoDialog.newInstance();
            fuzzyPhotoDialog.setListener(this);
            fuzzyPhotoDialog.setMessage(spannableString);
            fuzzyPhotoDialog.show(getFragmentManager(), "judgeFuzzyPhotoDialog.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Derived from the category name by updateCategory and read only by the empty-view button in
     * onClick. The default 0 sends that button to the crowdfunding screen.
     */
    private int listType = 0;

    /**
     * Refreshes listType and the empty view first, then wires the RecyclerView. On the first call
     * it builds the adapter, a vertical LinearLayoutManager and a divider, and registers this
     * fragment as the item click listener. Later calls only replace the data. Requires a non-null
     * mineBookObj and bound views.
     */
    protected void setupList() {
        updateCategory(mineBookObj);
        updateEmptyView(mineBookObj);
        if (this.adapter == null) {
            this.adapter = new MineBookAdapter(getActivity(), mineBookObj.getDataList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mPullRefreshList.setLayoutManager(layoutManager);
            mPullRefreshList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).sizeResId(R.dimen.size_12).colorResId(R.color.bg34).build());
            mPullRefreshList.setAdapter(this.adapter);
            // Item taps arrive in onClick, which reads the book from the view tag R.string.tag_obj
            // and, for some buttons, the tags tag_ex and tag_index. Views handed to this listener
            // are expected to carry those tags.
            adapter.setItemClickListener(this);
        } else {
            adapter.setListData(mineBookObj.getDataList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty list shows the empty view with text, image and button chosen by exact category
     * name; a non-empty list hides it. The name must be non-null when the list is empty, because
     * equals is called on it.
     */
    private void updateEmptyView(MineBookObj obj) {
        if (obj.getDataList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            // Only the first matching name applies. "全部" fills the shared book_other_none string
            // with the fixed word "时光书", while any unknown name is inserted as itself. The "博客书"
            // and "PPT内容书" branches hide the image and do not set any button text or background.
            if (obj.getName().equals("时光甄选")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_activity_none));
                emptyView.setImageVisibility(View.VISIBLE);
                emptyView.setTvNext("我要参加");
                emptyView.setTvNextBg(R.drawable.shape_btn_edit_blue);
            } else if (obj.getName().equals("圈时光书")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_circle_time_none));
                emptyView.setTvNext("查看我的时光圈");
                emptyView.setTvNextBg(R.drawable.shape_btn_edit);
                emptyView.setImageVisibility(View.VISIBLE);
            } else if (obj.getName().equals("圈照片书")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_circle_photo_none));
                emptyView.setTvNext("查看我的时光圈");
                emptyView.setTvNextBg(R.drawable.shape_btn_edit);
                emptyView.setImageVisibility(View.VISIBLE);
            } else if (obj.getName().equals("博客书")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_blog_none));
                emptyView.setImageVisibility(View.GONE);
            } else if (obj.getName().equals("PPT内容书")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_ppt_none));
                emptyView.setImageVisibility(View.GONE);
            } else if (obj.getName().equals("全部")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_other_none, "时光书"));
                emptyView.setImageVisibility(View.VISIBLE);
                emptyView.setTvNext("新做一本");
                emptyView.setTvNextBg(R.drawable.shape_btn_edit_blue);
            } else {
                emptyView.setTvEmptyInfo(getString(R.string.book_other_none, obj.getName()));
                emptyView.setImageVisibility(View.VISIBLE);
                emptyView.setTvNext("新做一本");
                emptyView.setTvNextBg(R.drawable.shape_btn_edit_blue);
            }

        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The book from the most recent tap. onClick overwrites it on every click, including taps on
     * views without the tag, which leave it null. openBook, openPreview, the print methods,
     * onShareClicked and the dialog callbacks all read this field instead of taking a parameter.
     */
    private BookObj bookObj;

    @Override
    public void switchPage(int index) {

    }

    /**
     * Called when the user chooses to print despite the low-resolution warning. It repeats the
     * success path of printCalendarProperty using calendarObj, which that method saved. It also
     * dismisses the progressDialog that printCalendarProperty left showing when checkFuzzyPhotos
     * returned false.
     */
    @Override
    public void onNoAddClicked() {
        calendarApi.loadLessons(String.valueOf(calendarObj.getExtraId()), calendarObj.getIxbetecType(), calendarObj.getBookId(),
                calendarObj.getBookType(), -1, lessResponse -> {
                    progressDialog.dismiss();

                    // The type and cover come from bookObj, while the ids come from calendarObj.
                    // When the flow starts in onPrintClicked, both fields refer to the same book,
                    // because printCalendarProperty receives bookObj. Types 344 and 358 use the
                    // 2019 calendar dialog, and every other type uses the property dialog.
                    if (bookObj.getBookType() == 344 || bookObj.getBookType() == 358) {
                        CartPrintCalendarDialog2019
                                .newInstance(lessResponse.getDataList(), 5, lessResponse.getPrintCode(), bookObj
                                                .getCoverImage(), 0, true, String.valueOf(calendarObj.getExtraId()), String.valueOf(calendarObj.getIxbetecType()),
                                        calendarObj.getBookId(), String.valueOf(bookObj.getBookType()))
                                .show(getActivity().getSupportFragmentManager(), "calendar");
                    } else {
                        CartPrintCalendarPropertyDialog.newInstance(null, null, lessResponse.getDataList(),
                                "" + calendarObj.getExtraId(), "" + calendarObj.getIxbetecType(), 5, lessResponse.getPrintCode(),
                                bookObj.getCoverImage(), 0, "", true, calendarObj.getBookId(), String.valueOf(bookObj.getBookType()))
                                .show(getActivity().getSupportFragmentManager(), "calendar");
                    }

                }, throwable -> {
                    progressDialog.dismiss();
                    // Server-side errors show the server's own message. Any other error shows a
                    // fixed toast. Both are logged.
                    if (throwable instanceof ApiResponseException) {
                        Toast.makeText(getActivity(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
    }

    /**
     * Circle books (ixbetecType 2) copy BookId into Book_id when Book_id is empty. They then take
     * their open flag from "islock": 1 gives 0, any other value gives 1. A missing key leaves the
     * flag unchanged. Type 17 opens the PPT screen, and every other book goes through
     * calendarApi.saveBook. A null book is only logged.
     */
    public void openBook() {
        // A null bookObj, for example after a tap on a view without the book tag, only produces
        // the warning log in the else branch.
        if (bookObj != null) {
            if (bookObj instanceof CalendarBookObj && ((CalendarBookObj) bookObj).getIxbetecType() == 2) {
                if (TextUtils.isEmpty(bookObj.getBook_id())) {
                    // A circle book whose Book_id is empty gets BookId copied into it before the
                    // preview screen receives it.
                    bookObj.setBook_id(bookObj.getBookId());
                }
                try {
                    JSONObject wrapper = new JSONObject(((CalendarBookObj) bookObj).getExtra());
                    if (wrapper.has("islock")) {
                        int islock = wrapper.getInt("islock");
                        bookObj.setOpen(islock == 1 ? 0 : 1);
                    }
                } catch (JSONException e) {
                    Observable.error(e);
                }
                // The raw extra and the extraId travel alongside the book, and group may be null
                // here.
                GroupBookPreviewActivity.start(getActivity(), bookObj, ((CalendarBookObj) bookObj).getExtra(), String.valueOf(((CalendarBookObj) bookObj).getExtraId()), this.group);
            } else if (bookObj instanceof CalendarBookObj && ((CalendarBookObj) bookObj).getIxbetecType() == 17) {
                PPTActivity.launchForBook(getActivity(), (CalendarBookObj) bookObj);
            } else {
                calendarApi.saveBook(this.bookObj);
            }
        } else {
            LogUtils2.logWarn(tag, "can not open4Result this book , the book object is null.");
        }
    }

    /**
     * Chooses a preview screen by class and type. ActivitiesBookObj type 52 opens the notebook
     * preview. Types 232, 227, 70, 69, 235 and 234 open the calendar preview with a last flag of
     * false. Types 344, 358, 405 and 406 open it with true. Type 21 opens the time-book screen,
     * and anything else opens the pod screen.
     */
    public void openPreview() {
        if (bookObj instanceof ActivitiesBookObj) {
            if (bookObj.getBookType() == 52) {
                NotebookPreviewActivity.startNotebookPreview(getActivity(), bookObj.getBook_id(), bookObj.getBookId(), true);
            } else if (bookObj.getBookType() == 232 || this.bookObj.getBookType() == 227 || this.bookObj.getBookType() == 70 || this.bookObj.getBookType() == 69 || bookObj.getBookType() == 235 || this.bookObj.getBookType() == 234) {
                CalendarPreviewActivity.start(getActivity(), bookObj.getBook_id(), String.valueOf(bookObj.getBookType()), this.bookObj.getBookId(), "6", true, false);
            } else if (bookObj.getBookType() == 344 || bookObj.getBookType() == 358) {
                CalendarPreviewActivity.start(getActivity(), bookObj.getBook_id(), String.valueOf(this.bookObj.getBookType()), this.bookObj.getBookId(), "6", true, true);
            } else if (bookObj.getBookType() == 405 || bookObj.getBookType() == 406) {
                CalendarPreviewActivity.start(getActivity(), bookObj.getBook_id(), String.valueOf(bookObj.getBookType()), this.bookObj.getBookId(), "6", true, true);
            } else if (bookObj.getBookType() == 21) {
                TFOTimeBookActivity.start(getActivity(), this.bookObj, false);
            } else {
                PodActivity.startPodWithBook(getActivity(), new BookObjWrapper((ActivitiesBookObj) this.bookObj));
            }
        } else if (this.bookObj instanceof PhotoBookExtObj) {
            // Both "themeId" and "islock" must exist in the extra, or getInt throws and no screen
            // opens. For example, {"themeId":5,"islock":0} opens the album preview with theme 5
            // and true for the lock-derived flag.
            try {
                JSONObject wrapper = new JSONObject(((PhotoBookExtObj) bookObj).getExtra());
                int themeId = wrapper.getInt("themeId");
                int lockFlag = wrapper.getInt("islock");
                PreviewAlbumBookActivity.start(getActivity(), themeId, ((PhotoBookExtObj) bookObj).getExtraId(), true, lockFlag == 0, bookObj.getBookId(), -1);
            } catch (JSONException e) {
                Observable.error(e);
            }
        } else if (this.bookObj.getBookType() == 21) {
            TFOTimeBookActivity.start(getActivity(), this.bookObj);
        } else {
            PodActivity.startPodWithSample(getActivity(), this.bookObj.getBookId(), BookTypeUtil.convertBookType(this.bookObj.getBookType()), 1, this.bookObj.getSampleBook());
        }
    }

    /**
     * Same as setupList but never creates the adapter. Before setupList has run, only listType and
     * the empty view change. emptyView must still be bound when this is called.
     */
    public void refreshList(MineBookObj mineBookObj) {
        updateCategory(mineBookObj);
        updateEmptyView(mineBookObj);
        if (this.adapter != null) {
            adapter.setListData(mineBookObj.getDataList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Central click handler for the empty-view button and for the buttons of every list item. The
     * tapped book is read from the view's tag first, so every branch, including the empty-view
     * one, overwrites bookObj.
     */
    @Override
    public void onClick(View v) {
        bookObj = (BookObj) v.getTag(R.string.tag_obj);
        switch (v.getId()) {
            // The empty view's action depends on listType. Code 0 opens crowdfunding, 4 posts
            // ShowOtherBooksEvent(2) and finishes the activity, and 6 shows a fixed notice. Any
            // other code opens TimeBookSubjectActivity with listType; for example, "博客书" maps to 7
            // and is passed as 7.
            case R.id.tv_next:
                if (listType == 0) {
                    CrowdfundingActivity.start(getActivity(), false);
                } else if (listType == 4) {
                    EventBus.getDefault().post(new ShowOtherBooksEvent(2));
                    getActivity().finish();
                } else if (listType == 6) {
                    TFDialog instance = TFDialog.newInstance();
                    instance.setMessage("抱歉,系统升级中,\n服务暂不开放");
                    instance.setNegativeButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            instance.dismiss();
                        }
                    });
                    instance.show(getFragmentManager(), "dialog");
                } else {
                    TimeBookSubjectActivity.start(getActivity(), listType);
                }
                break;
            // A cover tap opens notebooks directly. Calendar books go to the circle checks or
            // openBook, and every other class goes to openPreview.
            case R.id.iv_bookcover:
                if (this.bookObj instanceof NotebookExtObj) {
                    openBook();
                } else if (bookObj instanceof CalendarBookObj) {
                    if (((CalendarBookObj) bookObj).getIxbetecType() == 2) {
                        // For circle books, the view tag R.string.tag_ex must hold an Integer.
                        // Unboxing throws if it is absent, and 0 means the viewer may not browse
                        // the book.
                        if ((int) v.getTag(R.string.tag_ex) == 0) {
                            tfDialog.setMessage("主人设置了权限，您暂时无法浏览");
                            tfDialog.setNegativeButton("取消", view -> tfDialog.dismiss());
                            // The apply request sends the extraId with type "2". The shared dialog
                            // closes only when the server reports success; a failed response keeps
                            // it open and shows the server's info.
                            tfDialog.setPositiveButton("申请浏览", view -> addSubscription(appComponent.previewApply(String.valueOf(((CalendarBookObj) bookObj).getExtraId()), String.valueOf(2))
                                    .compose(RxUtils.io())
                                    .subscribe(response -> {
                                        if (response.success()) {
                                            tfDialog.dismiss();
                                            ToastUtil.showToast("申请成功，请耐心等待");
                                        } else {
                                            ToastUtil.showToast(response.info);
                                        }
                                    }, throwable -> {
                                        ToastUtil.showToast("申请失败");
                                    })));
                            tfDialog.show(getChildFragmentManager(), "right");
                        } else {
                            // circleId stays empty unless the extra contains "islock". getString
                            // throws if "circleId" is missing, which leaves the open flag already
                            // updated but circleId empty.
                            String circleId = "";
                            try {
                                JSONObject wrapper = new JSONObject(((CalendarBookObj) bookObj).getExtra());
                                if (wrapper.has("islock")) {
                                    int islock = wrapper.getInt("islock");
                                    bookObj.setOpen(islock == 1 ? 0 : 1);
                                    circleId = wrapper.getString("circleId");
                                }
                            } catch (JSONException e) {
                                Observable.error(e);
                            }
                            // The owner flag is true when the logged-in uid equals the author's
                            // uid. The next argument is 1 for a book that is not open and 0
                            // otherwise. getAuthor() must be non-null here.
                            PreviewCircleBookActivity.start(getActivity(), bookObj.getBookType(), bookObj.getBookId(),
                                    UserPrefs.getUserUid().equals(bookObj.getAuthor().getUserId()), !bookObj.isOpen() ? 1 : 0,
                                    String.valueOf(((CalendarBookObj) bookObj).getExtraId()), circleId);
                        }
                    } else {
                        openBook();
                    }
                } else {
                    openPreview();
                }
                break;
            case R.id.tv_edit:
                openBook();
                break;
            case R.id.tv_update_wechat_book:
                // Gen status 3 goes straight to the status screen. Any other status asks for
                // confirmation before updateWeChatBook runs.
                BookObj book = (BookObj) v.getTag(R.string.tag_obj);
                if (book.getGenStatus() == 3) {
                    showWeChatStatus(book);
                } else {
                    // This local dialog shadows the shared tfDialog field, so the field's message
                    // and buttons stay untouched.
                    TFDialog tfDialog = TFDialog.newInstance();
                    tfDialog.setTitle("提示");
                    tfDialog.setMessage("确认更新您的微信时光书数据？");
                    tfDialog.setNegativeButton("取消", view -> tfDialog.dismiss());
                    tfDialog.setPositiveButton("确认", view -> {
                        tfDialog.dismiss();
                        updateWeChatBook(book);
                    });
                    tfDialog.show(getActivity().getSupportFragmentManager(), "update content");
                }

                break;
            case R.id.tv_unusual: // 状态异常 点击查看
                showWeChatStatus((BookObj) v.getTag(R.string.tag_obj));
                break;
            case R.id.iv_mine_book_more://更多
                // The item's list index comes from the view tag R.string.tag_index and must be an
                // Integer. showBookBottomDialog reads it through selectedPosition.
                selectedPosition = (int) v.getTag(R.string.tag_index);
                runAction(() -> {
                    showBookBottomDialog();
                });
                break;
            case R.id.tv_sharing://分享
                // Share is skipped when the tapped view carried no book.
                if (bookObj != null)
                    onShareClicked();
                break;
            case R.id.tv_print://去印刷
                onPrintClicked();
                break;
            default:
                break;
        }

    }

    /**
     * Loads the general record for type 11 and stores it in generalBook so that getLockState can
     * read its extra. Lock states 1 and 2 ask for confirmation first. Confirming starts
     * updateLockState(0) and immediately calls onShareConfirmed without waiting for the update to
     * finish. Any other state shares directly.
     */
    private void onShareClicked() {
        bookApi.loadGeneralBook(bookObj.getBookId(), 11, generalBook -> {
            this.generalBook = generalBook;
            try {
                // A JSONException from getLockState, for example an extra without "islock", is
                // only printed, so neither the dialog nor the share happens.
                if (getLockState() == 1 || getLockState() == 2) {
                    TFDialog instance = TFDialog.newInstance();
                    instance.setTitle("分享");
                    instance.setMessage("本书已设置隐私权限，分享后用户可以直接浏览本书所有内容，云忆册将不提供隐私保护，确定分享吗？");
                    instance.setPositiveButton(R.string.dialog_submit, view -> {
                        instance.dismiss();
                        //修改为公开状态
                        updateLockState(0, null);
                        onShareConfirmed();
                    });
                    instance.setNegativeButton(R.string.dialog_cancle, view -> instance.dismiss());
                    instance.show(getActivity().getSupportFragmentManager(), "changeRightDialog");
                } else {
                    onShareConfirmed();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable));

    }

    private void onShareConfirmed() {

    }

    /**
     * Closes the edit dialog registered under "editBookDialogFragment" in the activity, if one is
     * showing.
     */
    @Override
    public void confirmExit() {
        dismissEditDialog();
    }

    /**
     * Assumes onBookLoaded has already created applyPrintDialog.
     */
    @Override
    public void onCancel() {
        applyPrintDialog.dismiss();
    }

    @Override
    public void edit() {

    }

    @Override
    public void showBookTags(List<BookTagItem> list) {

    }

    @Override
    public void toggleMode() {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void updateUi() {

    }

    @Override
    public void hideBar() {

    }

    @Override
    public void showBar() {

    }

    @Override
    public void showPreview() {

    }

    @Override
    public void save() {

    }

    /**
     * Shows the separate loading dialog and queries the status through the presenter. Status 7 and
     * status 8 each open StatusIndicatorsActivity with that status, the returned name and the
     * book's id. Any other status only hides the dialog.
     */
    public void showWeChatStatus(BookObj book) {
        showProgress("");
        calendarApi.queryBookStatus2(bookStatusResponse -> {
            hideProgress();
            if (bookStatusResponse.getWeChatStatus() == 7) {
                StatusIndicatorsActivity.startWithBookId(getContext(), 7, bookStatusResponse.getWeChatName(), book.getBookId(), true);
            } else if (bookStatusResponse.getWeChatStatus() == 8) {
                StatusIndicatorsActivity.startWithBookId(getContext(), 8, bookStatusResponse.getWeChatName(), book.getBookId(), true);
            }
        }, throwable -> {
            hideProgress();
            LogUtils2.logErrorWithTrace(tag, "queryBookStatus", throwable);
            ToastUtil.showToast(throwable.getMessage());
        });

    }

    /**
     * Maps the category name to listType. Several names share a code: "时光书" and "全部" give 2, and
     * the three circle names give 4. Unknown names give 0. switch on a String throws for a null
     * name.
     */
    private void updateCategory(MineBookObj bookObj) {
        switch (bookObj.getName()) {
            case "时光书":
                listType = 2;
                break;
            case "圈照片书":
                listType = 4;
                break;
            case "圈作品":
                listType = 4;
                break;
            case "微信书":
                listType = 3;
                break;
            case "博客书":
                listType = 7;
                break;
            case "QQ相册书":
                listType = 6;
                break;
            case "照片书":
                listType = 8;
                break;
            case "全部":
                listType = 2;
                break;
            case "圈时光书":
                listType = 4;
                break;
            case "时光台历":
                listType = 99;
                break;
            case "时光记事本":
                listType = 52;
                break;
            default:
                listType = 0;
                break;
        }
    }


    /**
     * No-op before showProgress has created the dialog, or while the dialog fragment is hidden.
     */
    public void hideProgress() {
        if (loadingDialog == null || loadingDialog.isHidden())
            return;
        loadingDialog.dismiss();
    }

    /**
     * Photo books get the album sheet with the whole list and the tapped index, and calendar books
     * get the calendar sheet. The two checks are independent ifs, and any other class shows
     * nothing.
     */
    private void showBookBottomDialog() {

        if (bookObj != null) {
            if (bookObj instanceof PhotoBookExtObj) {
                AlbumBottomDialog.newInstance(mineBookObj.getDataList(), selectedPosition, bookObj.getBookId())
                        .show(getActivity().getSupportFragmentManager(), "albumBottomDialog");
            }
            if (bookObj instanceof CalendarBookObj) {
                CalendarBottomDialog.newInstance((CalendarBookObj) bookObj).show(getActivity().getSupportFragmentManager()
                        , "calendarDialog");
            }
        }
    }

    /**
     * The order of checks matters. ActivitiesBookObj comes first, then CalendarBookObj, then
     * notebooks (by class), then photo books. Anything else goes through the
     * print-status query.
     */
    private void onPrintClicked() {
        // Activities books branch on getType(): 0 goes to printActivitiesBook, 2 goes to the
        // generic status query, and any other value requests pre-book info by dataId. An empty
        // dataId in that last case makes the tap do nothing.
        if (bookObj instanceof ActivitiesBookObj) {
            ActivitiesBookObj book = (ActivitiesBookObj) bookObj;
            switch (book.getType()) {
                case 0:
                    printActivitiesBook(bookObj);
                    break;
                case 2:
                    printBookStatus();
                    break;
                default:
                    if (!TextUtils.isEmpty(book.getDataId())) {
                        progressDialog.show(getChildFragmentManager(), "printBook");
                        addSubscription(appComponent.getPreBookInfo(book.getDataId()).compose(RxUtils.io())
                                .subscribe(response -> {
                                    if (response.success()) {
                                        CrowdfundingPrintPropertyDialog dialog = CrowdfundingPrintPropertyDialog
                                                .newInstance(book, response);
                                        // Writes into the arguments Bundle that newInstance is
                                        // expected to have created, so the dialog can tell it was
                                        // opened from the list.
                                        dialog.getArguments().putBoolean("inList", true);
                                        dialog.show(getChildFragmentManager(), "minebookV2");
                                    } else {
                                        ToastUtil.showToast("抢购人数挤爆了,请稍后再试.");
                                    }
                                    // Dismissed after either outcome of a successful call. The
                                    // error branch dismisses it separately.
                                    progressDialog.dismiss();
                                }, throwable -> {
                                    progressDialog.dismiss();
                                    ToastUtil.showToast("打印打印程序放牛去了,请稍后再试.");
                                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                                }));
                    }
                    break;
            }
        } else if (bookObj instanceof CalendarBookObj) {
            // Circle books (ixbetecType 2) use printCircleBook. Other non-17 calendar books first
            // run queryCalendarExtend; only its success leads on to printCalendarProperty, and the
            // response itself is not read here.
            if (((CalendarBookObj) bookObj).getIxbetecType() == 2) {
                printCircleBook((CalendarBookObj) bookObj);
            } else if (((CalendarBookObj) bookObj).getIxbetecType() == 17) {
                calendarApi.deleteBook(bookObj);
            } else {
                progressDialog.show(getChildFragmentManager(), "CalendarBook");
                calendarApi.queryCalendarExtend("" + ((CalendarBookObj) bookObj).getExtraId(), String.valueOf(bookObj.getBookType()), queryBookResponse -> {
                    progressDialog.dismiss();
                    // printCalendarProperty shows progressDialog again right after this dismiss,
                    // so the dialog stays visible across the fuzzy-photo check.
                    printCalendarProperty((CalendarBookObj) bookObj);
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });

            }
        } else if (bookObj instanceof NotebookExtObj) {
            printNotebook();
        } else if (bookObj instanceof PhotoBookExtObj) {
            // Loads the general record first, so that generalBook is set if a later print code
            // 8802 for type 11 needs its "binding" value.
            bookApi.loadGeneralBook(bookObj.getBookId(), 11, generalBook -> {
                this.generalBook = generalBook;
                printAlbumBookProperty();
            }, throwable -> {
                LogUtils2.logErrorWithTrace(tag, "error", throwable);
            });

        } else {
            printBookStatus();
        }
    }

    /**
     * Requests the notebook's print parameters through the calendar presenter and removes one
     * paper option from them. It then opens the notebook print dialog with fixed type 6.
     */
    private void printNotebook() {
        progressDialog.show(getActivity().getSupportFragmentManager(), "progressDialog");
        calendarApi.cancelLessons("" + ((NotebookExtObj) bookObj).getExtraId(), ((NotebookExtObj) bookObj).getIxbetecType(), ((NotebookExtObj) bookObj).getBookId(),
                ((NotebookExtObj) bookObj).getBookType(), -1, lessResponse -> {
                    progressDialog.dismiss();
                    List<PrintParamResponse> params = lessResponse.getDataList();
                    // 从纸张参数中去掉值为 "221" 的选项
                    int paperPosition = 0, hardPosition = -1;
                    // paperPosition ends at the last entry keyed "paper", and hardPosition at the
                    // last "221" value found in any paper list. For a paper list
                    // ["220","221","222"], hardPosition becomes 1 and the list becomes
                    // ["220","222"]. With no paper entry, hardPosition stays -1 and nothing is
                    // removed.
                    for (int i = 0; i < params.size(); i++) {
                        if (TextUtils.equals(params.get(i).getKey(), "paper")) {
                            paperPosition = i;
                            List<PrintParamObj> param = params.get(paperPosition).getValueList();
                            for (int j = 0; j < param.size(); j++) {
                                if (TextUtils.equals(param.get(j).getValue(), "221")) {
                                    hardPosition = j;
                                }
                            }
                        }
                    }
                    if (hardPosition >= 0) {
                        params.get(paperPosition).getValueList().remove(hardPosition);
                    }
                    CartPrintNotebookPropertyDialog.newInstance(lessResponse.getDataList(), String
                                    .valueOf(((NotebookExtObj) bookObj)
                                            .getExtraId()), String.valueOf(((NotebookExtObj) bookObj)
                                    .getIxbetecType()), 6, lessResponse.getPrintCode(),
                            bookObj.getCoverImage(), true,
                            ((NotebookExtObj) bookObj).getBookId(),
                            String.valueOf(((NotebookExtObj) bookObj).getBookType()))
                            .show(getActivity().getSupportFragmentManager(), "printNoteBook");
                }, throwable -> {
                    progressDialog.dismiss();
                    if (throwable instanceof ApiResponseException) {
                        Toast.makeText(getActivity(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
    }

    /**
     * Requests the album book's print data and opens the album print dialog. The theme id comes
     * from the extra JSON, which differs from bookObj.getThemeId(), passed later as a string.
     */
    private void
    printAlbumBookProperty() {
        progressDialog.show(getActivity().getSupportFragmentManager(), "progressForPrint");
        calendarApi.queryLessonPage(bookObj.getBookId(), bookObj.getBookType(), bookObj.getBook_id(), bookObj.getThemeId(), lessResponse -> {
            LogUtils2.logError("response", lessResponse.toString());
            progressDialog.dismiss();
            try {
                JSONObject wrapper = new JSONObject(((PhotoBookExtObj) bookObj).getExtra());
                // A missing "themeId" throws here, so the error is only printed and no dialog
                // opens. progressDialog is already dismissed at this point.
                int themeId = wrapper.getInt("themeId");
                CartPrintAlbumBookPropertyDialog.newInstance(lessResponse.getDataList(), bookObj.getBookId(),
                        String.valueOf(bookObj.getBookType()), 6,
                        lessResponse.getPrintCode(), bookObj.getCoverImage(), bookObj.getTitle(),
                        String.valueOf(bookObj.getTotalPage()),
                        String.valueOf(bookObj.getTemplateId()), true, themeId,
                        bookObj.getBook_id(),
                        String.valueOf(bookObj.getThemeId()), false)
                        .show(getActivity().getSupportFragmentManager(), "albumBookOrder");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, throwable -> {
            progressDialog.dismiss();
            if (throwable instanceof ApiResponseException) {
                // Server errors carry a LessResponse, so the same print-code routing applies to
                // them as to successes elsewhere. The cast assumes that response type.
                handlePrintCode((LessResponse) ((ApiResponseException) throwable).getResponse());
            } else {
                Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
            }
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });
    }

    /**
     * Generic print check for books without a dedicated flow. Only type 21 sends its Book_id and
     * theme id; every other type sends null and -1.
     */
    private void printBookStatus() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("正在加载...");
        }
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        addSubscription(appComponent.getPrintStatusForBind(bookObj.getBookId(), bookObj.getBookType(),
                bookObj.getBookType() == 21 ? bookObj.getBook_id() : null,
                bookObj.getBookType() == 21 ? bookObj.getThemeId() : -1, -1)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    // A successful response is routed by its print code. After this dismiss, the
                    // later dismisses in handlePrintCode have nothing left to close.
                    if (response.success()) {
                        handlePrintCode(response);
                    } else {
                        Toast.makeText(getContext(), response.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // On a server error, progressDialog is not dismissed here. handlePrintCode
                    // dismisses it on every code, directly or in the callbacks of
                    // showPrintPropertyDialog.
                    if (throwable instanceof ApiResponseException) {
                        handlePrintCode((LessResponse) ((ApiResponseException) throwable).getResponse());
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        LogUtils2.logErrorWithTrace(tag, "printStatus:", throwable);
                    }

                }));
    }

    /**
     * Creates the loading dialog on first use. Later calls only change its message before showing
     * it again under the tag "progressDialog".
     */
    public void showProgress(String message) {
        if (loadingDialog == null) {
            loadingDialog = TFProgressDialog.newInstance(message);
        } else {
            loadingDialog.updateMessage(message);
        }
        loadingDialog.show(getFragmentManager(), "progressDialog");
    }

    /**
     * Presenter callback that shows the response's info text in a tip dialog.
     */
    @Override
    public void onLessonsLoaded(LessResponse lessResponse) {
        showTipDialog(lessResponse.info);
    }

    /**
     * Routes a server print code to the matching UI. 8800, 8801 and 8805 fetch the print
     * parameters and open the property dialog. 8802 means too few pages, 8803 too many, 8804
     * deleted, and 8807 shows the server text. Any other code only dismisses the progress dialog.
     */
    private void handlePrintCode(LessResponse lessResponse) {
        // progressDialog is still up when this runs from some error paths. Each case below closes
        // it, either directly or inside showPrintPropertyDialog's callbacks.
        switch (lessResponse.getPrintCode()) {
            case 8800:
                showPrintPropertyDialog(lessResponse.getPrintCode());
                break;
            case 8801:
                showPrintPropertyDialog(lessResponse.getPrintCode());
                break;
            case 8802:
                progressDialog.dismiss();
                TFDialog instance = TFDialog.newInstance();
                // Types 0, 21, 1 and 5 use the time-book wording. All other types use the general
                // too-few-pages text, and both are filled with "时光书" and the page count.
                if (bookObj.getBookType() == 0 || bookObj.getBookType() == 21 || bookObj.getBookType() == 1 || bookObj.getBookType() == 5) {
                    instance.setMessage(String.format(getString(R.string.cart_print_code_limit_less_tfo_time_book), "时光书", String.valueOf(lessResponse.getPageCount())));
                } else {
                    instance.setMessage(String.format(getString(R.string.cart_print_code_limit_less), "时光书", String.valueOf(lessResponse.getPageCount())));
                }
                // && binds tighter than ||, so this reads (type is neither 0 nor 21) or podType is
                // 8. For example, type 1 with podType 0 gets only an OK button, and type 21 with
                // podType 8 gets the cannot-print message. Types 0 and 21 with any other podType
                // fall to the else branch.
                if (bookObj.getBookType() != 0 && bookObj.getBookType() != 21 || bookObj.getPodType() == 8) {
                    if (bookObj.getPodType() == 8) {
                        instance.setMessage(String.format(getString(R.string.cart_print_code_limit_less_can_not_print), "时光书", String.valueOf(lessResponse.getPageCount())));
                    } else if (bookObj.getBookType() == 11) {
                        int pageCount = lessResponse.getPageCount();
                        String extra = generalBook.getExtra();
                        if (extra != null){
                            try {
                                int binding = new JSONObject(extra).getInt("binding");
                                if (binding == 226){
                                    if (pageCount < 16){
                                        instance.setMessage("您的照片书页数为" + pageCount + "页,低于16页的最低印刷限制，无法印刷。");
                                        instance.setPositiveButton("确定", view -> instance.dismiss());
                                    }
                                }else if (binding == 227){
                                    if (pageCount < 20){
                                        instance.setMessage("您的照片书页数为" + pageCount + "页,低于20页的最低印刷限制，无法印刷。");
                                        instance.setPositiveButton("确定", view -> instance.dismiss());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Every case in this branch ends with a dismiss-only OK button.
                    instance.setPositiveButton("确定", view -> {
                        instance.dismiss();
                    });


                } else {
                    // Books of types 0 and 21 that are not podType 8 may add content instead of
                    // printing.
                    instance.setNegativeButton("取消", view -> instance.dismiss());
                    instance.setPositiveButton("添加内容",
                            view -> {
                                // Type 21 opens the editor with an article whose text tip is
                                // "Book_id,BookId". For example, Book_id "b7" and BookId "42" give
                                // "b7,42". Other types open the editor in mode 5 with only the id
                                // and title.
                                if (bookObj.getBookType() == 21) {
                                    TimeBookArticleObj timeBookArticleObj = new TimeBookArticleObj();
                                    timeBookArticleObj.setContent_id("1");
                                    timeBookArticleObj.setArticle_id("1");
                                    timeBookArticleObj.setText_tip(bookObj.getBook_id() + "," + bookObj.getBookId());
                                    PublishEditActivity.startPublishWithArticle(getContext(), 0, bookObj.getBookId(), bookObj.getTitle(), timeBookArticleObj);
                                } else {
                                    PublishEditActivity.startPublishWithTitle(getContext(), 5, bookObj.getBookId(), bookObj.getTitle());
                                }
                                instance.dismiss();
                            });
                }
                instance.show(getActivity().getSupportFragmentManager(), "dialog");

                break;
            // Too many pages: type 11 shows the server's own text, and other types format
            // limit_more with the page count. Both reuse the shared tfDialog.
            case 8803:
                progressDialog.dismiss();
                if (bookObj.getBookType() == 11){
                    tfDialog.setMessage(lessResponse.info);
                }else {
                    tfDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_more), String.valueOf(lessResponse.getPageCount())));
                }
                tfDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                break;
            case 8804:
                progressDialog.dismiss();
                tfDialog.setMessage(getString(R.string.cart_print_code_limit_had_delete));
                tfDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                showPrintPropertyDialog(lessResponse.getPrintCode());
                break;
            case 8807:
                progressDialog.dismiss();
                // A new local dialog shadows the shared field, so the field's buttons and message
                // remain as they were.
                TFDialog tfDialog = TFDialog.newInstance();
                tfDialog.setMessage(lessResponse.info);
                tfDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tfDialog.dismiss();
                    }
                });
                tfDialog.show(getActivity().getSupportFragmentManager(), "PRINT_CODE_LIMIT_TIME_BOOK_CONTENT_ERROR");
                break;
            default:
                progressDialog.dismiss();
                break;
        }
    }

    /**
     * Fetches the print parameters and opens CartPrintPropertyDialog, passing the triggering print
     * code through. Type 21 queries with Book_id and theme id, and other types query by the type
     * number as a string. Activities books contribute their dataId, and the author is the group's
     * real name or the logged-in username.
     */
    private void showPrintPropertyDialog(int printCode) {
        addSubscription((bookObj.getBookType() == 21 ? appComponent.getPrintStatus(bookObj.getBookId(), bookObj.getBookType(), bookObj.getBook_id(), bookObj.getThemeId()) : appComponent.getPrintStatusByType(bookObj.getBookId(), String.valueOf(bookObj.getBookType())))
                .compose(RxUtils.io())

                .subscribe(response -> {
                    // Dismissed first, so a failed response or error still leaves no progress
                    // dialog showing.
                    progressDialog.dismiss();
                    if (response.success()) {
                        progressDialog.dismiss();
                        List<PrintParamResponse> params = response.getDataList();
                        CartPrintPropertyDialog dialog = CartPrintPropertyDialog
                                .newInstance(null, null, params,
                                        bookObj.getBookId(), String.valueOf(bookObj.getBookType()), 0, printCode,
                                        bookObj.getCoverImage(), bookObj.getTitle(), String.valueOf(bookObj.getTotalPage()),
                                        String.valueOf(bookObj.getTemplateId()), 0, bookObj instanceof ActivitiesBookObj
                                                ? ((ActivitiesBookObj) bookObj).getDataId() : "",
                                        true, group == null ? UserPrefs.getUsername() : group.getRealName(), bookObj.getBook_id
                                        (), String.valueOf(bookObj.getThemeId()));
                        dialog.show(getActivity().getSupportFragmentManager(), "minebookV2");
                    } else {
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));

    }

    @Override
    public void onLessonsSaved(LessResponse lessResponse) {
        showTipDialog(lessResponse.info);
    }

    /**
     * Runs the action at once on the calling thread; nothing is posted or deferred.
     */
    private void runAction(Action0 action0) {
        action0.call();
    }

    /**
     * Index of the item whose "more" button was tapped, set in onClick from R.string.tag_index.
     */
    int selectedPosition;

    /**
     * Called by the PPT print-selection dialog. bookObj must still be the CalendarBookObj that
     * opened it, or the cast throws.
     */
    @Override
    public void onPrintSelected(PPTBookObj pptBookObj) {
        printPptBook((CalendarBookObj) bookObj, pptBookObj);
    }

    /**
     * Presenter callback that opens the PPT print-selection dialog for the loaded book and keeps
     * it so onCancel can close it. The book must be a CalendarBookObj.
     */
    @Override
    public void onBookLoaded(BookObj book) {
        applyPrintDialog = ApplyToPrintPPTDialog.newInstance("" + ((CalendarBookObj) book).getExtraId(), book.getBookType());
        applyPrintDialog.setListener(this);
        applyPrintDialog.show(getFragmentManager(), "");
    }

    /**
     * Requests print data for the PPT version the user selected, using its pod id and type rather
     * than the book's own id. The dialog uses the PPT's cover but the calendar book's title, page
     * count and template. Errors go to showError.
     */
    private void printPptBook(CalendarBookObj calendarBookObj, PPTBookObj pptBookObj) {
        progressDialog.show(getActivity().getSupportFragmentManager(), "progressForPrint");
        calendarApi.queryLessons(calendarBookObj.getExtraId() + "", calendarBookObj.getIxbetecType(), String.valueOf(pptBookObj.getPodId()),
                pptBookObj.getPodType(), -1, lessResponse -> {
                    progressDialog.dismiss();
                    CartPrintPPTBookDialog.newInstance(lessResponse.getDataList(),
                            calendarBookObj.getExtraId() + "",
                            String.valueOf(calendarBookObj.getIxbetecType()),
                            6, lessResponse.getPrintCode(),
                            pptBookObj.getPptCoverImage(),
                            calendarBookObj.getTitle(),
                            String.valueOf(calendarBookObj.getTotalPage()),
                            String.valueOf(calendarBookObj.getTemplateId()), true, 0,
                            pptBookObj.getPodId() + "",
                            pptBookObj.getPodType() + "").show(getActivity().getSupportFragmentManager(), "albumBookOrder");
                }, this::showError);
    }

    /**
     * Shared error handler for presenter calls. Server errors are routed by their print code
     * through handlePrintCode, which may start a new request for codes 8800, 8801 and 8805. Other
     * errors show a fixed toast, and every error is logged.
     */
    @Override
    public void showError(Throwable e) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (e instanceof ApiResponseException) {
            handlePrintCode((LessResponse) ((ApiResponseException) e).getResponse());
        } else {
            Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
        }
        LogUtils2.logErrorWithTrace(tag, "error", e);
    }


    /**
     * The low-resolution dialog's other choice: instead of printing, it opens
     * CalendarPreviewActivity for calendarObj. calendarObj must have been set by
     * printCalendarProperty.
     */
    @Override
    public void onAddClicked() {
        progressDialog.dismiss();
        CalendarPreviewActivity.start(getActivity(), calendarObj.getBookId(), String.valueOf(calendarObj.getBookType()), String.valueOf(calendarObj.getExtraId()), "6", false, true);
    }

    /**
     * Presenter callback that closes the progress dialog and shows the returned info.
     */
    @Override
    public void onLessonsDeleted(LessResponse lessResponse) {
        progressDialog.dismiss();
        showTipDialog(lessResponse.info);
    }

    /**
     * Only activities books with a non-empty dataId start a request. The page limit is 999 for
     * types 227, 232, 103, 234, 235 and 52, and 99 for all others. Types 70, 69, 227, 232, 103,
     * 234 and 235 open the calendar dialog, which is not given the limit. Every other type,
     * including 52 with limit 999, opens the property dialog with "inList" and "limit". Both
     * dialogs receive the fixed print code 8800.
     */
    private void printActivitiesBook(BookObj item) {
        if (item instanceof ActivitiesBookObj) {
            ActivitiesBookObj book = (ActivitiesBookObj) item;
            if (!TextUtils.isEmpty(book.getDataId())) {
                progressDialog.show(getChildFragmentManager(), "printBook");
                addSubscription(appComponent.getPreBookInfo(book.getDataId()).compose(RxUtils.io())
                        .subscribe(response -> {
                            if (response.success()) {
                                int limitNum = 0;
                                switch (item.getBookType()) {
                                    case 227:
                                    case 232:
                                    case 103:
                                    case 234:
                                    case 235:
                                    case 52:
                                        limitNum = 999;
                                        break;
                                    default:
                                        limitNum = 99;
                                        break;
                                }
                                switch (item.getBookType()) {
                                    case 70:
                                    case 69:
                                    case 227:
                                    case 232:
                                    case 103:
                                    case 234:
                                    case 235:
                                        CartPrintCalendarPropertyDialog.newInstance(null, null, response.getDataList(), item.getBookId(), "" + item.getBookType(), 5, 8800, item.getCoverImage(), 0, "", true).show(getActivity().getSupportFragmentManager(), "calendar");
                                        break;
                                    default:
                                        CartPrintPropertyDialog dialog = CartPrintPropertyDialog.newInstance(null, null,
                                                response.getDataList(), book.getBookId(), String.valueOf(book.getBookType()), 0, 8800, item.getCoverImage(), 0, book.getDataId());
                                        dialog.getArguments().putBoolean("inList", true);
                                        dialog.getArguments().putInt("limit", limitNum);
                                        dialog.show(getChildFragmentManager(), "minebookV2");
                                        break;
                                }
                            } else {
                                ToastUtil.showToast("抢购人数挤爆了,请稍后再试.");
                            }
                            // Dismissed after either outcome of a successful response; the error
                            // branch dismisses it on its own.
                            progressDialog.dismiss();
                        }, throwable -> {
                            progressDialog.dismiss();
                            ToastUtil.showToast("打印打印程序放牛去了,请稍后再试.");
                            LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        }));
            }
        }
    }

    /**
     * Prints a circle book through the presenter. The dialog gets the extraId as its id and the
     * fixed type "2", while the real BookId and type go in the trailing arguments. Server errors
     * show the response's info in a tip dialog.
     */
    private void printCircleBook(CalendarBookObj item) {
        progressDialog.show(getActivity().getSupportFragmentManager(), "progressDialog");
        calendarApi.refreshLessons(item.getExtraId() + "", item.getIxbetecType(),
                item.getBookId() + "", item.getBookType(), -1, lessResponse -> {
                    progressDialog.dismiss();
                    List<PrintParamResponse> params = lessResponse.getDataList();
                    CartPrintPropertyDialog.newInstance(null, null, params, item
                                    .getExtraId() + "", "2", 0, lessResponse.getPrintCode(),
                            item.getCoverImage(), item.getTitle(), String.valueOf(item.getTotalPage()),
                            String.valueOf(item.getTemplateId()), 0, "", true
                            , group == null ? UserPrefs.getUsername() : group.getRealName(), item.getBookId(), String.valueOf(item
                                    .getBookType()))
                            .show(getActivity().getSupportFragmentManager(), "circlebook");
                }, throwable -> {
                    progressDialog.dismiss();
                    if (throwable instanceof ApiResponseException) {
                        showTipDialog(((ApiResponseException) throwable)
                                .getResponse().info);
                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
    }

    /**
     * Set by printCalendarProperty, and read by onNoAddClicked and onAddClicked.
     */
    private CalendarBookObj calendarObj = null;

    /**
     * Stores the book in calendarObj before anything else, because onNoAddClicked and
     * onAddClicked read that field later. The progress dialog is shown before the fuzzy
     * check and stays up if the check returns false.
     */
    private void printCalendarProperty(CalendarBookObj calendarBookObj) {
        calendarObj = calendarBookObj;
        progressDialog.show(getActivity().getSupportFragmentManager(), "progressDialog");
        // When the check fails, progressDialog stays visible, and the flow resumes only through
        // onNoAddClicked or onAddClicked.
        if (checkFuzzyPhotos()) {
            calendarApi.loadLessons(String.valueOf(calendarObj.getExtraId()), calendarObj.getIxbetecType(), calendarObj.getBookId(),
                    calendarObj.getBookType(), -1, lessResponse -> {
                        progressDialog.dismiss();
                        // Type and cover come from the parameter here, while onNoAddClicked reads
                        // them from bookObj.
                        if (calendarBookObj.getBookType() == 344 || calendarBookObj.getBookType() == 358) {
                            CartPrintCalendarDialog2019
                                    .newInstance(lessResponse.getDataList(), 5, lessResponse.getPrintCode(), calendarBookObj
                                                    .getCoverImage(), 0, true, String.valueOf(calendarObj.getExtraId()), String.valueOf(calendarObj.getIxbetecType()),
                                            calendarObj.getBookId(), String.valueOf(calendarBookObj.getBookType()))
                                    .show(getActivity().getSupportFragmentManager(), "calendar");
                        } else {
                            CartPrintCalendarPropertyDialog.newInstance(null, null, lessResponse.getDataList(),
                                    "" + calendarObj
                                            .getExtraId(), "" + calendarObj.getIxbetecType(), 5,
                                    lessResponse.getPrintCode(),
                                    calendarBookObj.getCoverImage(), 0, "", true, calendarObj.getBookId(), String.valueOf
                                            (calendarBookObj.getBookType
                                                    ()))
                                    .show(getActivity().getSupportFragmentManager(), "calendar");
                        }
                    }, throwable -> {
                        progressDialog.dismiss();
                        if (throwable instanceof ApiResponseException) {
                            Toast.makeText(getActivity(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                        }
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    });
        }
    }

    /**
     * Each call builds a new dialog with a dismiss-only "确定" button, so several tips can be open
     * at once.
     */
    public void showTipDialog(String msg) {
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage(msg);
        tfDialog.setPositiveButton("确定", view -> {
            tfDialog.dismiss();
        });
        tfDialog.show(getActivity().getSupportFragmentManager(), "");

    }

    /**
     * Binds views, loads the category from the cache, creates bookApi, fills the list and prepares
     * the shared tfDialog. Empty-view clicks are routed to onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_book, container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            // A missing argument, a cache miss or a wrong type is caught and printed, which leaves
            // mineBookObj null.
            mineBookObj = (MineBookObj) WeakObjectCache.getInstance().get2(getArguments().getString("bookTypeName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bookApi = new AlbumBookPresenter(this);
        if (mineBookObj != null) {
            setupList();
            // Pull-to-refresh stays off when data is present; updates arrive through refreshList
            // instead.
            mPtrLayout.setEnabled(false);
        }
        emptyView.setOnClickListener(this);
        // Created after setupList, so any path that uses tfDialog must run after onCreateView.
        tfDialog = TFDialog.newInstance();
        tfDialog.setPositiveButton("确定", view1 -> tfDialog.dismiss());
        return view;
    }


    @Override
    public void onDestroyView() {
        // Unbinds after the superclass teardown, so the bound views are unusable after this.
        super.onDestroyView();
        unbinder.unbind();
    }
}
