/*
 * Shows one category of the user's books as a list and runs the print, share, update and
 * bottom-sheet actions the list items report back through MyBookAdapter.BookActionListener. The
 * category is a MineBookObj read from WeakObjectCache under the bookTypeName argument, and its
 * name drives the empty view, printType and the statistics codes. Print actions show a shared
 * loading dialog, ask the server or a presenter for print parameters, and then open a print dialog
 * chosen by book type. Server print codes are routed through handlePrintCode. Fields such as
 * currentBook, currentCalendarBook and generalBook carry the book between a request and its later
 * callbacks, so each entry point sets them before starting asynchronous work.
 */
package cn.ixbetec.ui.myworks;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.AlbumBookPresenter;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.open.util.LogUtils;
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
import cn.ixbetec.support.utils.WeakObjectCache;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.albumbook.EditBookDialogFragment;
import cn.ixbetec.ui.albumbook.dialog.CartPrintAlbumBookPropertyDialog;
import cn.ixbetec.ui.albumbook.fragment.AlbumBottomDialog;
import cn.ixbetec.ui.albumbook.fragment.BlogBottomDialog;
import cn.ixbetec.ui.albumbook.fragment.CalendarBottomDialog;
import cn.ixbetec.ui.albumbook.fragment.CircleBottomDialog;
import cn.ixbetec.ui.albumbook.fragment.NoteBottomDialog;
import cn.ixbetec.ui.albumbook.fragment.PPTBottomDialog;
import cn.ixbetec.ui.albumbook.fragment.TimeBottomDialog;
import cn.ixbetec.ui.albumbook.fragment.WeChatBottomDialog;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.book.dialogs.ApplyToPrintPPTDialog;
import cn.ixbetec.ui.calendar.CalendarPreviewActivity;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.calendar.dialog.JudgeFuzzyPhotoDialog;
import cn.ixbetec.ui.circle.PreviewCircleBookActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingPrintPropertyDialog;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2019;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2020;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2021;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2022;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2023;
import cn.ixbetec.ui.dialogs.CartPrintCalendarDialog2024;
import cn.ixbetec.ui.dialogs.CartPrintCalendarPropertyDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.group.views.GroupDataEmptyView;
import cn.ixbetec.ui.notebook.dialogs.CartPrintNotebookPropertyDialog;
import cn.ixbetec.ui.order.beans.PrintParamObj;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.ppt.dialog.CartPrintPPTBookDialog;
import cn.ixbetec.ui.timebook.ExportPictureActivity;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.wxbook.AddEditorFriendActivity;
import cn.ixbetec.ui.wxbook.StatusIndicatorsActivity;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.json.JSONObject;
import org.json.JSONException;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookDetailFragment extends BasingPresenterFragment implements BookTagView, EditView,
        MyBookAdapter.BookActionListener, ApplyToPrintPPTDialog.PrintSelectListener,
        JudgeFuzzyPhotoDialog.ActionListener {
    /**
     * Book category whose list is shown. It is read from WeakObjectCache in onCreateView using the
     * bookTypeName argument. Its name selects the empty-view text, printType and the statistics
     * codes. It stays null when the lookup fails, and then no adapter is built.
     */
    protected MineBookObj mineBook;
    /**
     * Created once in onCreateView and reused by the browse-permission prompt and by print codes
     * 8803 and 8804. Its message is overwritten each time it is shown, so it must not be used
     * before the view has been created.
     */
    protected TFDialog rightDialog;
    /**
     * Detailed photo book record set by loadGeneralBook in onPhotoSharing and onPhotoPrint.
     * shareAlbum, readLockStatus, updatePermission and the type 11 branch of handlePrintCode all
     * read it, so those paths depend on one of these loads having finished first.
     */
    protected GeneralBookObj generalBook;
    /**
     * Created in onCreateView. Loads the detailed photo book record into generalBook.
     */
    private BookApi bookInfoPresenter;
    /**
     * Book of the latest print action, stored by most print entry points before any request
     * starts. showError, onNoAddClicked and onPrintSelected receive no book argument and read this
     * field instead.
     */
    BookObj currentBook;
    /**
     * Runs the print-parameter and status queries, with this fragment passed to it as its view at
     * construction.
     */
    BookCalendarApi printPresenter = new CalendarBookPresenter(this);
    /**
     * Single progress dialog shared by every print flow. Each flow shows it before its request and
     * must dismiss it on every outcome. On some paths handlePrintCode and printActivityOrder take
     * over that duty.
     */
    protected TFProgressDialog loadingDialog = TFProgressDialog.newInstance("正在加载...");
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    protected GroupObj group;
    Unbinder unbinder;
    @BindView(R.id.view_empty)
    GroupDataEmptyView emptyView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_publish_desc)
    TextView tvPublishDesc;

    private MyBookAdapter adapter;
    /**
     * Code derived from the category name by resolvePrintType and passed to
     * TimeBookSubjectActivity when the empty view is tapped. It is 0 for names with no mapping.
     */
    private int printType = 0;
    /**
     * Calendar book remembered by printCalendarDialog, so the low-resolution warning callbacks can
     * resume its print flow after the user chooses.
     */
    private CalendarBookObj currentCalendarBook = null;
    /**
     * Set only in onBookLoaded. onCancel dismisses it, so that callback relies on a book having
     * been loaded first.
     */
    private ApplyToPrintPPTDialog pptPrintDialog;
    private JudgeFuzzyPhotoDialog fuzzyPhotoDialog;
    /**
     * Low-resolution photo count last read from the presenter in checkFuzzyPhotos.
     */
    private int fuzzyPhotoCount = 0;

    /**
     * Last privacy flag read from the "islock" key of generalBook's extra JSON. readLockStatus
     * keeps the previous value when there is no record or no extra.
     */
    int lockStatus = 0;

    /**
     * Fetches print parameters for a notebook, takes the "221" option out of the "paper"
     * parameter, and opens the notebook print dialog. obj must be a NotebookExtObj for the cast to
     * succeed.
     */
    private void printNotebook(BookObj obj) {
        loadingDialog.show(getActivity().getSupportFragmentManager(), "progressDialog");
        NotebookExtObj notebookExtObj = (NotebookExtObj) obj;
        printPresenter.cancelLessons(notebookExtObj.getExtraId() + "", notebookExtObj.getIxbetecType(), obj.getBookId(), obj.getBookType(), -1,
                res -> {
                    loadingDialog.dismiss();
                    List<PrintParamResponse> paramResponses = res.getDataList();
                    // Both indexes keep the last match found. Example: if entry 1 has key "paper"
                    // and its value list holds "221" at position 2, the scan ends with paperIndex
                    // 1 and toDeleteIndex 2, and entry 1's list loses that value below.
                    int paperIndex = 0;
                    int toDeleteIndex = -1;
                    for (int i =0;i<paramResponses.size();i++){
                        if (TextUtils.equals(paramResponses.get(i).getKey(),"paper")){
                            paperIndex = i;
                            // remember where the "221" option sits in the paper list
                            List<PrintParamObj> valueLists = paramResponses.get(i).getValueList();
                            for (int j =0;j<valueLists.size();j++){
                                if (TextUtils.equals(paramResponses.get(i).getValueList().get(j).getValue(),"221")){
                                    toDeleteIndex = j;
                                }
                            }
                        }
                    }
                    // Removes the value found by the scan above. When no "paper" key or no "221"
                    // value is present, nothing is removed.
                    if (toDeleteIndex >= 0) {
                        paramResponses.get(paperIndex).getValueList().remove(toDeleteIndex);
                    }
                    // The dialog receives the parameter list, the print code from the response,
                    // the cover, and the book's extra id, type, id and book type as strings.
                    CartPrintNotebookPropertyDialog
                            .newInstance(res.getDataList(), String.valueOf(notebookExtObj.getExtraId()), String.valueOf(notebookExtObj.getIxbetecType()), 6, res.getPrintCode(),
                                    obj.getCoverImage(), true, notebookExtObj.getBookId(), String.valueOf(notebookExtObj.getBookType()))
                            .show(getActivity().getSupportFragmentManager(), "printNoteBook");
                }, error -> {
                    // An ApiResponseException shows the server's message; any other failure shows
                    // a fixed message. The error is logged either way.
                    loadingDialog.dismiss();
                    if (error instanceof ApiResponseException) {
                        Toast.makeText(getActivity(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                });
    }

    /**
     * Queries print pages for a photo book and opens the album print dialog. On an API error the
     * response is cast to LessResponse and passed to handlePrintCode. That method's type 11 branch
     * reads generalBook, which onPhotoPrint loads before calling here.
     */
    private void printAlbumBook(BookObj obj) {
        loadingDialog.show(getActivity().getSupportFragmentManager(), "progressForPrint");
        printPresenter.queryLessonPage(obj.getBookId(), obj.getBookType(), obj.getBook_id(), obj.getThemeId(), res -> {
            LogUtils2.logError("response", res.toString());
            loadingDialog.dismiss();
            try {
                // The theme id comes from the book's extra JSON, and obj must be a
                // PhotoBookExtObj. If the extra is not JSON or has no "themeId", the exception is
                // printed and no dialog opens. The loading dialog was already dismissed above, so
                // the list simply stays on screen.
                int themeId = new JSONObject(((PhotoBookExtObj) obj).getExtra()).getInt("themeId");
                CartPrintAlbumBookPropertyDialog.newInstance(res.getDataList(), obj.getBookId(), String.valueOf(obj.getBookType()), 6,
                        res.getPrintCode(), obj.getCoverImage(), obj.getTitle(), String.valueOf(obj.getTotalPage()),
                        String.valueOf(obj.getTemplateId()), true, themeId, obj.getBook_id(), String.valueOf(obj.getThemeId()), false)
                        .show(getActivity().getSupportFragmentManager(), "albumBookOrder");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            loadingDialog.dismiss();
            if (error instanceof ApiResponseException) {
                // The API error body is expected to be a LessResponse carrying a print code, so
                // limit messages reach the user instead of a plain toast.
                handlePrintCode((LessResponse) ((ApiResponseException) error).getResponse(), obj);
            } else {
                Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
            }
            LogUtils2.logErrorWithTrace(tag, "error", error);
        });
    }

    /**
     * Print path for activity books whose own type is 0. Nothing happens unless obj is an
     * ActivitiesBookObj with a non-empty data id. Otherwise it loads pre-book info and opens
     * either the calendar print dialog or the general property dialog with a page limit.
     */
    private void printActivityBook(BookObj obj) {
        if (obj instanceof ActivitiesBookObj) {
            ActivitiesBookObj activitiesBook = (ActivitiesBookObj) obj;
            if (!TextUtils.isEmpty(activitiesBook.getDataId())) {
                loadingDialog.show(getChildFragmentManager(), "printBook");
                addSubscription(appComponent.getPreBookInfo(activitiesBook.getDataId())
                        .compose(RxUtils.applySchedulers())
                        .subscribe(res -> {
                            if (res.success()) {
                                // Page limit for the general dialog: 99 by default, 999 for the
                                // listed types. Example: type 52 gets 999 and reaches the default
                                // branch below with limit 999. Type 103 also gets 999, but the
                                // second switch sends it to the calendar dialog, which takes no
                                // limit, so only type 52 carries 999 into a dialog.
                                int i = 99;
                                switch (obj.getBookType()) {
                                    case 52:
                                    case 103:
                                    case 227:
                                    case 232:
                                    case 234:
                                    case 235:
                                        i = 999;
                                    default:
                                        break;
                                }
                                switch (obj.getBookType()) {
                                    case 69:
                                    case 70:
                                    case 103:
                                    case 227:
                                    case 232:
                                    case 234:
                                    case 235:
                                        // Calendar-like types get CartPrintCalendarPropertyDialog
                                        // with the print code fixed at 8800 here rather than taken
                                        // from the response.
                                        CartPrintCalendarPropertyDialog.newInstance(null, null,
                                                res.getDataList(), obj.getBookId(), obj.getBookType() + "", 5, 8800,
                                                obj.getCoverImage(), 0, "", true)
                                                .show(getActivity().getSupportFragmentManager(), "calendar");
                                        break;
                                    default:
                                        CartPrintPropertyDialog dialog = CartPrintPropertyDialog
                                                .newInstance(null, null, res.getDataList(), activitiesBook.getBookId(),
                                                        String.valueOf(activitiesBook.getBookType()), 0, 8800,
                                                        obj.getCoverImage(), 0, activitiesBook.getDataId());
                                        // inList and limit are written into the dialog's argument
                                        // bundle after newInstance and before show.
                                        dialog.getArguments().putBoolean("inList", true);
                                        dialog.getArguments().putInt("limit", i);
                                        dialog.show(getChildFragmentManager(), "minebookV2");
                                        break;
                                }
                            } else {
                                // A response that is not a success shows only a fixed toast; no
                                // dialog opens.
                                ToastUtil.showToast("抢购人数挤爆了,请稍后再试.");
                            }

                            // Reached on both the success and the non-success path, after the
                            // dialog or toast has been started.
                            loadingDialog.dismiss();
                        }, throwable -> {
                            loadingDialog.dismiss();
                            ToastUtil.showToast("打印打印程序放牛去了,请稍后再试.");
                            LogUtils2.logErrorWithTrace(tag, "error", throwable);
                        }));
            }
        }
    }

    /**
     * Shared print-status check for most book kinds. It asks the server whether the book can be
     * printed and routes the print code through handlePrintCode, both on success and on API
     * errors. It recreates loadingDialog when the field is null before showing it.
     */
    private void checkPrintStatus(BookObj obj) {
        if (loadingDialog == null) {
            loadingDialog = TFProgressDialog.newInstance("正在加载...");
        }
        loadingDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        // Type 21 books also send book_id and theme id; every other type sends null and -1.
        // Example: a type 1 book sends its bookId, 1, null, -1 and -1.
        addSubscription(appComponent.getPrintStatusForBind(obj.getBookId(),
                obj.getBookType(),
                obj.getBookType() == 21 ?
                        obj.getBook_id() : null,
                obj.getBookType() == 21 ? obj.getThemeId() : -1,
                -1)
                .compose(RxUtils.applySchedulers())
                .subscribe(baseResponse -> {
                    loadingDialog.dismiss();
                    // A non-success reply only shows its info text. A success reply still carries
                    // a print code, and that code decides whether an order dialog or a limit
                    // message follows.
                    if (baseResponse.success()) {
                        handlePrintCode(baseResponse, obj);
                    } else {
                        Toast.makeText(getContext(), baseResponse.info, Toast.LENGTH_SHORT)
                                .show();
                    }
                }, e -> {
                    // On an API error the loading dialog is left to handlePrintCode, which
                    // dismisses it itself or through printActivityOrder. Only non-API errors
                    // dismiss it here.
                    if (e instanceof ApiResponseException) {
                        LessResponse lessRes = (LessResponse) ((ApiResponseException) e).getResponse();
                        handlePrintCode(lessRes, obj);
                    } else {
                        loadingDialog.dismiss();
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        LogUtils2.logErrorWithTrace(tag, "printStatus:", e);
                    }
                }));
    }

    /**
     * Asks the server to refresh a WeChat book's data. On success it opens AddEditorFriendActivity
     * with argument 1. API error codes 1 to 4 show a dedicated explanation dialog.
     */
    private void updateWeChatBook(BookObj obj) {
        loadingDialog.setDefaultMessage(getString(R.string.loading));
        loadingDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        addSubscription(appComponent
                .updateWeChatBookData(obj.getBookId())
                .compose(RxUtils.applySchedulers())
                .subscribe(baseResponse -> {
                    loadingDialog.dismiss();
                    AddEditorFriendActivity.start(getActivity(), 1);
                }, throwable -> {
                    loadingDialog.dismiss();
                    LogUtils2.logErrorWithTrace(tag, "updateWeChatBook: ", throwable);
                    // Codes 1, 2, 3 and 4 each pick their own string resource for a confirmation
                    // dialog. Other codes and non-API errors show the raw message as a toast.
                    if (throwable instanceof ApiResponseException) {
                        switch (((ApiResponseException) throwable).getCode()) {
                            case 1:
                                showConfirmDialog(getString(R.string.wx_book_creating_information));
                                break;
                            case 2:
                                showConfirmDialog(getString(R.string.wx_book_updating_information));
                                break;
                            case 4:
                                showConfirmDialog(getString(R.string.wx_book_cannot_updating_information));
                                break;
                            case 3:
                                showConfirmDialog(getString(R.string.wx_book_apply_count_information));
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
     * Looks up the dialog tagged "editBookDialogFragment" in the activity's fragment manager. It
     * dismisses the dialog only when the tagged fragment is an EditBookDialogFragment, and does
     * nothing when none is found.
     */
    private void dismissEditDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("editBookDialogFragment");
        if (fragment != null && fragment instanceof EditBookDialogFragment) {
            ((EditBookDialogFragment) fragment).dismiss();
        }
    }

    /**
     * Cancel from the PPT print selection dialog. It relies on pptPrintDialog having been created
     * by onBookLoaded.
     */
    @Override
    public void onCancel() {
        pptPrintDialog.dismiss();
    }

    @Override
    public void onPrint(BookObj b) {
        // Stored first so that showError can route a later API error for this same book.
        currentBook = b;
        checkPrintStatus(b);
    }

    /**
     * Returns false and shows the warning dialog when the presenter reports any low-resolution
     * photos. The caller then stops, and printing resumes only through onNoAddClicked or
     * onAddClicked. The loading dialog shown by the caller stays up until one of those callbacks
     * dismisses it.
     */
    private boolean checkFuzzyPhotos() {
        // The count comes from the presenter's getBookCount. Zero or a negative value lets
        // printing continue immediately.
        fuzzyPhotoCount = printPresenter.getBookCount();
        if (fuzzyPhotoCount > 0) {
            String message = "您提交的作品中有" + String.valueOf(fuzzyPhotoCount) + "张照片尺寸低于800X800，清晰度较低，影响打印效果。";
            SpannableString spannableString = new SpannableString(message);
            // Colors only the number. Example: for 12 photos the span starts one character after
            // the first "有" and ends before the first "张", so it covers exactly "12".
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), message.indexOf("有") + 1, message.indexOf("张"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fuzzyPhotoDialog = JudgeFuzzyPhotoDialog.newInstance();
            // This fragment is the dialog's listener, so its two buttons come back as onAddClicked
            // and onNoAddClicked.
            fuzzyPhotoDialog.setListener(this);
            fuzzyPhotoDialog.setMessage(spannableString);
            fuzzyPhotoDialog.show(getFragmentManager(), "judgeFuzzyPhotoDialog.");
            return false;
        }

        return true;
    }

    /**
     * Opens the calendar bottom sheet only for CalendarBookObj items; any other book object is
     * ignored.
     */
    @Override
    public void onCalendarMore(BookObj b) {
        if (b instanceof CalendarBookObj) {
            CalendarBottomDialog dialog = CalendarBottomDialog
                    .newInstance((CalendarBookObj) b);
            dialog.show(getActivity().getSupportFragmentManager(), "calendarDialog");
        }
    }

    /**
     * Shows the empty view only when the category has no books. Its text, image and button are
     * chosen by exact category name, and unknown names get the generic text built from the name
     * itself. It calls emptyView, so the views must be bound first.
     */
    private void updateEmptyView(MineBookObj book) {
        if (book.getDataList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            // Names are compared with equals on book.getName(), so a null name throws here.
            if (book.getName().equals("时光甄选")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_activity_none));
                emptyView.setImageVisibility(View.VISIBLE);
                emptyView.setTvNext("我要参加");
                emptyView.setTvNextBg(R.drawable.shape_btn_edit_blue);
            } else if (book.getName().equals("圈时光书")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_circle_time_none));
                emptyView.setTvNext("查看我的时光圈");
                emptyView.setTvNextBg(R.drawable.shape_btn_edit);
                emptyView.setImageVisibility(View.VISIBLE);
            } else if (book.getName().equals("圈照片书")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_circle_photo_none));
                emptyView.setTvNext("查看我的时光圈");
                emptyView.setTvNextBg(R.drawable.shape_btn_edit);
                emptyView.setImageVisibility(View.VISIBLE);
            } else if (book.getName().equals("博客书")) {
                // The blog, PPT and "其他" branches do not call setTvNext or setTvNextBg at all.
                emptyView.setTvEmptyInfo(getString(R.string.book_blog_none));
                emptyView.setImageVisibility(View.GONE);
            } else if (book.getName().equals("PPT内容书")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_ppt_none));
                emptyView.setImageVisibility(View.GONE);
            } else if (book.getName().equals("全部")) {
                emptyView.setTvEmptyInfo(getString(R.string.book_other_none, "时光书"));
                emptyView.setImageVisibility(View.VISIBLE);
                emptyView.setTvNextBg(R.drawable.shape_btn_edit_blue);
                emptyView.setTvNext("新做一本");
            } else if (book.getName().equals("其他")) {
                emptyView.setImageVisibility(View.GONE);
                emptyView.setTvEmptyInfo("暂无作品");
            } else {
                emptyView.setTvEmptyInfo(getString(R.string.book_other_none, book.getName()));
                emptyView.setImageVisibility(View.VISIBLE);
                emptyView.setTvNextBg(R.drawable.shape_btn_edit_blue);
                emptyView.setTvNext("新做一本");
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the category name to the code used by the empty view. Example: "照片书" gives 8, "全部" and
     * "时光书" both give 2, and the three circle names all give 4. Any unlisted name resets it to 0,
     * and a null name throws in the string switch.
     */
    private void resolvePrintType(MineBookObj book) {
        switch (book.getName()) {
            case "全部": {
                printType = 2;
                break;
            }
            case "时光书": {
                printType = 2;
                break;
            }
            case "照片书": {
                printType = 8;
                break;
            }
            case "微信书": {
                printType = 3;
                break;
            }
            case "QQ相册书": {
                printType = 6;
                break;
            }
            case "时光台历": {
                printType = 99;
                break;
            }
            case "时光记事本": {
                printType = 52;
                break;
            }
            case "博客书": {
                printType = 7;
                break;
            }
            case "圈作品": {
                printType = 4;
                break;
            }
            case "圈时光书": {
                printType = 4;
                break;
            }
            case "圈照片书": {
                printType = 4;
                break;
            }
            default: {
                printType = 0;
                break;
            }
        }
    }

    /**
     * The name is also the key into WeakObjectCache. A MineBookObj must be cached under it before
     * the view is created, or no list is shown.
     */
    public static BookDetailFragment newInstance(String bookTypeName) {
        BookDetailFragment fragment = new BookDetailFragment();
        Bundle countBundle = new Bundle();
        countBundle.putString("bookTypeName", bookTypeName);
        fragment.setArguments(countBundle);
        return fragment;
    }


    /**
     * Parses generalBook's extra JSON and stores its "islock" value in lockStatus. It throws
     * JSONException when the extra is not JSON or lacks "islock". With no record or a null extra
     * it returns the previous lockStatus unchanged. Example: an extra of {"islock":2} returns 2.
     */
    private int readLockStatus() throws JSONException {
        if (generalBook != null) {
            String extra = generalBook.getExtra();
            if (extra != null) {
                JSONObject objectWrapper = new JSONObject(extra);
                lockStatus = objectWrapper.getInt("islock");
            }
        }
        return lockStatus;
    }

    /**
     * With permission 0 the shared rightDialog offers to send a browse request. Any other value
     * opens the circle book preview. In both branches obj must be a CalendarBookObj for the casts
     * to succeed.
     */
    @Override
    public void onCircleRightChanged(int permission, BookObj obj) {
        if (permission == 0) {
            rightDialog.setMessage("主人设置了权限，您暂时无法浏览");
            rightDialog.setNegativeButton("取消", view -> {
                rightDialog.dismiss();
            });
            rightDialog.setPositiveButton("申请浏览", view -> {
                // The request sends the book's extra id and the constant "2". The dialog closes
                // only on success; otherwise it stays open and the server info appears as a toast.
                addSubscription(appComponent
                        .previewApply(String.valueOf(((CalendarBookObj) obj).getExtraId()), String.valueOf(2))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(res -> {
                            if (res.success()) {
                                rightDialog.dismiss();
                                ToastUtil.showToast("申请成功，请耐心等待");
                            } else {
                                ToastUtil.showToast(res.info);
                            }
                        }, e -> {
                            ToastUtil.showToast("申请失败");
                        }));
            });
            rightDialog.show(getChildFragmentManager(), "right");
        } else {
            String circleId = "";

            try {
                // When the extra has "islock", a value of 1 sets open to 0 and any other value
                // sets it to 1, and circleId is read from the same object. Without the key, or on
                // a parse failure, circleId stays empty.
                JSONObject objectWrapper = new JSONObject(((CalendarBookObj) obj).getExtra());
                if (objectWrapper.has("islock")) {
                    obj.setOpen(objectWrapper.getInt("islock") == 1 ? 0 : 1);
                    circleId = objectWrapper.getString("circleId");
                }
            } catch (JSONException e) {
                Observable.error(e);
            }
            // The fourth argument is true when the signed-in user's uid equals the author's user
            // id. The open flag is passed as 0 when obj.isOpen() is true and 1 otherwise.
            PreviewCircleBookActivity.start(getActivity(), obj.getBookType(), obj.getBookId(),
                    UserPrefs.getUserUid().equals(obj.getAuthor().getUserId()), obj.isOpen() ? 0 : 1,
                    String.valueOf(((CalendarBookObj) obj).getExtraId()), circleId);
        }
    }

    @Override
    public void onWechatPrint(BookObj b) {
        // WeChat books use the shared print-status check, with currentBook stored first for
        // showError.
        currentBook = b;
        checkPrintStatus(b);
    }

    @Override
    public void showBookTags(List<BookTagItem> b) {

    }

    @Override
    public void onNoteMore(BookObj obj) {
        NoteBottomDialog dialog = NoteBottomDialog.newInstance(obj);
        dialog.show(getActivity().getSupportFragmentManager(), "notebottomdialog");
    }

    /**
     * Circle books skip the status check and go straight to the parameter query. The cast requires
     * a CalendarBookObj.
     */
    @Override
    public void onCirclePrint(BookObj b) {
        printCircleBook(((CalendarBookObj) b));
    }

    /**
     * Loads print parameters for a circle book and opens the general property dialog keyed by the
     * book's extra id. The author name is the group's real name when a group is set, else the
     * signed-in user's name. API errors show the server info through showMessage rather than a
     * toast.
     */
    private void printCircleBook(final CalendarBookObj calendarBook) {
        loadingDialog.show(getActivity().getSupportFragmentManager(), "progressDialog");
        printPresenter.refreshLessons(calendarBook.getExtraId() + "", calendarBook.getIxbetecType(),
                calendarBook.getBookId() + "", calendarBook.getBookType(), -1,
                res -> {
                    loadingDialog.dismiss();
                    CartPrintPropertyDialog.newInstance(null, null, res.getDataList(),
                            calendarBook.getExtraId() + "", "2", 0, res.getPrintCode(),
                            calendarBook.getCoverImage(), calendarBook.getTitle(),
                            String.valueOf(calendarBook.getTotalPage()),
                            String.valueOf(calendarBook.getTemplateId()), 0, "",
                            true, group == null ? UserPrefs.getUsername() : group.getRealName(),
                            calendarBook.getBookId(), String.valueOf(calendarBook.getBookType()))
                            .show(getActivity().getSupportFragmentManager(), "circlebook");
                }, error -> {
                    loadingDialog.dismiss();
                    if (error instanceof ApiResponseException) {
                        showMessage(((ApiResponseException) error).getResponse().info);
                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                });
    }

    /**
     * Calendar printing step reached from onHorizentalPrint after its extension query. It
     * remembers the book and shows the loading dialog. It then either stops at the low-resolution
     * warning or loads parameters and opens the dialog matching the book type.
     */
    private void printCalendarDialog(final CalendarBookObj calendarBook) {
        currentCalendarBook = calendarBook;
        loadingDialog.show(getActivity().getSupportFragmentManager(), "progressDialog");
        // When low-resolution photos are found, nothing is loaded here. onNoAddClicked repeats
        // this load using currentCalendarBook, which is set just above.
        if (checkFuzzyPhotos()) {
            printPresenter.loadLessons(currentCalendarBook.getExtraId() + "", currentCalendarBook.getIxbetecType(),
                    currentCalendarBook.getBookId(), currentCalendarBook.getBookType(), -1,
                    res -> {
                        loadingDialog.dismiss();

                        // Each pair of book types opens the same year-specific calendar dialog,
                        // and any other type falls back to the generic calendar property dialog.
                        // onNoAddClicked repeats this mapping, so the two must be kept in step.
                        switch (calendarBook.getBookType()) {
                            // Example: a type 446 book opens CartPrintCalendarDialog2022 with the
                            // constant 5 and the print code from the response. A type that is not
                            // listed, such as 400, falls to the default dialog.
                            case 458:
                            case 459:
                                CartPrintCalendarDialog2024.newInstance(res.getDataList(), 5,
                                        res.getPrintCode(), calendarBook.getCoverImage(), 0, true,
                                        currentCalendarBook.getExtraId() + "",
                                        currentCalendarBook.getIxbetecType() + "",
                                        currentCalendarBook.getBookId(),
                                        calendarBook.getBookType() + "")
                                        .show(getActivity().getSupportFragmentManager(), "calendar");
                                break;
                            case 451:
                            case 452:
                                CartPrintCalendarDialog2023.newInstance(res.getDataList(), 5,
                                        res.getPrintCode(), calendarBook.getCoverImage(), 0, true,
                                        currentCalendarBook.getExtraId() + "",
                                        currentCalendarBook.getIxbetecType() + "",
                                        currentCalendarBook.getBookId(),
                                        calendarBook.getBookType() + "")
                                        .show(getActivity().getSupportFragmentManager(), "calendar");
                                break;
                            case 446:
                            case 447:
                                CartPrintCalendarDialog2022.newInstance(res.getDataList(), 5,
                                        res.getPrintCode(), calendarBook.getCoverImage(), 0, true,
                                        currentCalendarBook.getExtraId() + "",
                                        currentCalendarBook.getIxbetecType() + "",
                                        currentCalendarBook.getBookId(),
                                        calendarBook.getBookType() + "")
                                        .show(getActivity().getSupportFragmentManager(), "calendar");
                                break;
                            case 440:
                            case 441:
                                CartPrintCalendarDialog2021.newInstance(res.getDataList(), 5,
                                        res.getPrintCode(), calendarBook.getCoverImage(), 0, true,
                                        currentCalendarBook.getExtraId() + "",
                                        currentCalendarBook.getIxbetecType() + "",
                                        currentCalendarBook.getBookId(),
                                        calendarBook.getBookType() + "")
                                        .show(getActivity().getSupportFragmentManager(), "calendar");
                                break;

                            case 405:
                            case 406:
                                CartPrintCalendarDialog2020.newInstance(res.getDataList(), 5,
                                        res.getPrintCode(), calendarBook.getCoverImage(), 0, true,
                                        currentCalendarBook.getExtraId() + "",
                                        currentCalendarBook.getIxbetecType() + "",
                                        currentCalendarBook.getBookId(),
                                        calendarBook.getBookType() + "")
                                        .show(getActivity().getSupportFragmentManager(), "calendar");
                                break;

                            case 344:
                            case 358:
                                CartPrintCalendarDialog2019.newInstance(res.getDataList(), 5,
                                        res.getPrintCode(), calendarBook.getCoverImage(), 0, true,
                                        currentCalendarBook.getExtraId() + "",
                                        currentCalendarBook.getIxbetecType() + "",
                                        currentCalendarBook.getBookId(),
                                        calendarBook.getBookType() + "")
                                        .show(getActivity().getSupportFragmentManager(), "calendar");
                                break;
                            default: {
                                CartPrintCalendarPropertyDialog.newInstance(null, null, res.getDataList(),
                                        currentCalendarBook.getExtraId() + "",
                                        currentCalendarBook.getIxbetecType() + "", 5,
                                        res.getPrintCode(), calendarBook.getCoverImage(), 0, "",
                                        true, currentCalendarBook.getBookId(),
                                        String.valueOf(calendarBook.getBookType()))
                                        .show(getActivity().getSupportFragmentManager(), "calendar");
                            }
                        }
                    }, error -> {
                        // On failure the loading dialog is closed here, because the warning path
                        // was not taken and no other callback will close it.
                        loadingDialog.dismiss();
                        if (error instanceof ApiResponseException) {
                            Toast.makeText(getActivity(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                        }
                        LogUtils2.logErrorWithTrace(tag, "error", error);
                    });
        }
    }

    /**
     * Second status query used when handlePrintCode receives 8800, 8801 or 8805; type carries that
     * code into CartPrintPropertyDialog. Type 21 books query by book_id and theme id, others by
     * their type as a string. From here on this method owns the loading dialog and dismisses it in
     * both callbacks.
     */
    private void printActivityOrder(int type, BookObj obj) {
        addSubscription((obj.getBookType() == 21
                ? appComponent.getPrintStatus(obj.getBookId(),
                        obj.getBookType(), obj.getBook_id(),
                        obj.getThemeId())
                : appComponent.getPrintStatusByType(obj.getBookId(),
                        String.valueOf(obj.getBookType())))
                .compose(RxUtils.applySchedulers())
                .subscribe(res -> {
                    loadingDialog.dismiss();
                    if (res.success()) {
                        loadingDialog.dismiss();
                        // Activity books also pass their data id, others an empty string. The
                        // author name follows the same group-or-user rule as printCircleBook.
                        CartPrintPropertyDialog propertyDialog = CartPrintPropertyDialog
                                .newInstance(null, null, res.getDataList(), obj.getBookId(),
                                        String.valueOf(obj.getBookType()), 0, type,
                                        obj.getCoverImage(), obj.getTitle(),
                                        String.valueOf(obj.getTotalPage()),
                                        String.valueOf(obj.getTemplateId()), 0,
                                        obj instanceof ActivitiesBookObj ? ((ActivitiesBookObj) obj).getDataId() : "",
                                        true,
                                        group == null ? UserPrefs.getUsername() : group.getRealName(),
                                        obj.getBook_id(), String.valueOf(obj.getThemeId()));
                        propertyDialog.show(getActivity().getSupportFragmentManager(), "minebookV2");
                    } else {
                        Toast.makeText(getActivity(), res.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    loadingDialog.dismiss();
                    Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Binds the views, reads the category from WeakObjectCache and builds the list. attached is
     * set here and is never cleared in this class, so setUserVisibleHint records stay time only
     * after the first view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        attached = true;
        try {
            // Any failure in the lookup or the cast is printed and leaves mineBook null, so the
            // layout shows without a list.
            mineBook = (MineBookObj) WeakObjectCache.getInstance().get2(getArguments().getString
                    ("bookTypeName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mineBook != null) {
            setupRecyclerView();
        }
        // The click handler reads printType when tapped, so it reflects the latest
        // resolvePrintType call, including those made by refreshBookList.
        emptyView.setOnClickListener(view1 -> TimeBookSubjectActivity.start(getActivity(), printType));
        rightDialog = TFDialog.newInstance();
        // adapter is non-null here only when setupRecyclerView has just built it, because
        // onDestroyView clears it. Item actions reach this fragment through the listener set here.
        if (adapter != null) {
            adapter.setOnBookActionListener(this);
        }
        // Created after the list is set up; the photo print and share paths use it only after a
        // user tap.
        bookInfoPresenter = new AlbumBookPresenter(this);
        return view;
    }

    /**
     * Unbinds the views and drops the adapter. The next onCreateView then builds a fresh adapter
     * and adds the divider to the new RecyclerView exactly once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        adapter = null;
    }

    /**
     * Requires mineBook to be set. The first call builds the adapter, a vertical layout manager
     * and the divider. Later calls only swap the data list and refresh, so the decoration is not
     * added twice.
     */
    protected void setupRecyclerView() {
        resolvePrintType(mineBook);
        updateEmptyView(mineBook);
        if (adapter == null) {
            adapter = new MyBookAdapter(getActivity(), mineBook.getDataList());
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mPullRefreshList.setLayoutManager(linearLayoutManager);
            mPullRefreshList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).sizeResId(R.dimen.size_12).colorResId(R.color.bg34).build());
            mPullRefreshList.setAdapter(adapter);
        } else {
            adapter.setListData(mineBook.getDataList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Public refresh from a new MineBookObj. It updates printType, the empty view and the adapter
     * data, but not mineBook, so onPhotoMore and the statistics codes still use the cached
     * category. It touches emptyView, so it must run while the view is bound.
     */
    public void refreshBookList(MineBookObj item) {
        resolvePrintType(item);
        updateEmptyView(item);
        if (adapter != null) {
            adapter.setListData(item.getDataList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the current stay code only; no statistics row is written here.
        LogUtils.d("BookDetailClass", stayCode);

    }

    /**
     * Set true in onCreateView. It gates the stay-time record in setUserVisibleHint.
     */
    private boolean attached;
    /**
     * Exposure statistics code set in onViewCreated from the category name. It is empty for names
     * that have no code.
     */
    private String exposureCode;

    /**
     * Maps the category name to an exposure code and a stay code. Names outside the five cases
     * leave exposureCode empty and stayCode at its previous value, which is null on first
     * creation, so no statistics rows are written for them. A null mineBook is treated as the
     * empty name.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String name = mineBook != null ? mineBook.getName() : "";
        exposureCode = "";
        switch (name) {
            case "时光书":
                exposureCode = "TF_BP_APP_E_003";
                stayCode = "TF_BP_APP_R_009";
                break;
            case "微信书":
                exposureCode = "TF_BP_APP_E_004";
                stayCode = "TF_BP_APP_R_011";
                break;
            case "照片书":
                exposureCode = "TF_BP_APP_E_005";
                stayCode = "TF_BP_APP_R_010";
                break;
            case "时光台历":
                exposureCode = "TF_BP_APP_E_006";
                stayCode = "TF_BP_APP_R_012";
                break;
            case "时光记事本":
                exposureCode = "TF_BP_APP_E_007";
                stayCode = "TF_BP_APP_R_013";
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("BookDetailClass", attached + "----" + attached);
        // Becoming visible starts the stay timer and inserts an exposure row. Becoming hidden
        // inserts a stay row with the elapsed time, but only after the view has been created once.
        // If this runs before onViewCreated, both codes are still null, and TextUtils.isEmpty
        // treats null as empty, so nothing is written.
        if (isVisibleToUser) {
            //开始计算停留时间
            StatisticsTimeUtils.setStartTime();
            if (!TextUtils.isEmpty(exposureCode)) {
                FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo(exposureCode, 0));
            }
        } else {
            if (!TextUtils.isEmpty(stayCode) && attached) {
                FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo(stayCode, 0, StatisticsTimeUtils
                        .getStayTime()));
            }
        }

    }

    /**
     * Same flow as queryWeChatStatus: it shows the wait dialog, queries the WeChat status and
     * opens StatusIndicatorsActivity only for statuses 7 and 8. b supplies only the book id.
     */
    @Override
    public void onWechatUnusual(BookObj b) {
        showProgress("");
        printPresenter.queryBookStatus2(response -> {
            dismissProgress();
            if (response.getWeChatStatus() == 7) {
                StatusIndicatorsActivity.startWithBookId(getContext(), 7, response.getWeChatName(),
                        b.getBookId(), true);
            } else if (response.getWeChatStatus() == 8) {
                StatusIndicatorsActivity.startWithBookId(getContext(), 8, response.getWeChatName(),
                        b.getBookId(), true);
            }
        }, throwable -> {
            dismissProgress();
            LogUtils2.logErrorWithTrace(tag, "queryBookStatus", throwable);
            ToastUtil.showToast(throwable.getMessage());
        });
    }

    /**
     * Stores the book for onPrintSelected, which prints only when currentBook is a
     * CalendarBookObj, then hands the book to the presenter's deleteBook.
     */
    @Override
    public void onPPTPrint(BookObj obj) {
        currentBook = obj;
        printPresenter.deleteBook(obj);
    }

    /**
     * The cast requires a CalendarBookObj. The sheet is shown in the activity's fragment manager.
     */
    @Override
    public void onCalendarCircleMore(BookObj b) {
        CircleBottomDialog dialog = CircleBottomDialog.newInstance(((CalendarBookObj) b));
        dialog.show(getActivity().getSupportFragmentManager(), "circlefragmentmanager");
    }

    @Override
    public void onWechatMore(BookObj b) {
        WeChatBottomDialog dialog = WeChatBottomDialog.newInstance(b);
        dialog.show(getActivity().getSupportFragmentManager(), "wechatbottomdialog");
    }

    @Override
    public void onTimeMore(BookObj book) {
        TimeBottomDialog dialog = TimeBottomDialog.newInstance(book);
        dialog.show(getActivity().getSupportFragmentManager(), "timebottomdialog");
    }

    @Override
    public void onActivityMore(BookObj book) {
        BlogBottomDialog dialog = BlogBottomDialog.newInstance(book);
        dialog.show(getActivity().getSupportFragmentManager(), "blogfragmentmanager");
    }

    @Override
    public void onPPTMore(BookObj b) {
        PPTBottomDialog dialog = PPTBottomDialog.newInstance((CalendarBookObj) b);
        dialog.show(getActivity().getSupportFragmentManager(), "pptfragmentmanager");
    }

    /**
     * Records a click row, loads the detailed photo book into generalBook, and then shares it.
     * When islock is 1 or 2, a confirmation appears first. Confirming sets islock to 0 on the
     * server through updatePermission and shares at once, without waiting for that request. A
     * JSONException from readLockStatus stops the flow after printing the trace.
     */
    @Override
    public void onPhotoSharing(BookObj book) {
        FlowManager.getModelAdapter(StatisticsClickInfo.class)
                .insert(new StatisticsClickInfo("TF_BP_APP_C_032", 4, "3", book.getBookId()));
        // Load failures are only logged, so the user sees no share sheet and no message.
        bookInfoPresenter.loadGeneralBook(book.getBookId(), 11, response -> {
            generalBook = response;
            try {
                if (readLockStatus() == 1 || readLockStatus() == 2) {
                    TFDialog dialog = TFDialog.newInstance();
                    dialog.setTitle("分享");
                    dialog.setMessage("本书已设置隐私权限，分享后用户可以直接浏览本书所有内容，云册将不提供隐私保护，确定分享吗？");
                    dialog.setPositiveButton(R.string.dialog_submit, view -> {
                        dialog.dismiss();
                        updatePermission(0, null);
                        shareAlbum(book);
                    });
                    dialog.setNegativeButton(R.string.dialog_cancle, view -> dialog.dismiss());
                    dialog.show(getActivity().getSupportFragmentManager(), "changeRightDialog");
                    return;
                }
                shareAlbum(book);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable));
    }

    /**
     * Only PhotoBookExtObj items open the album sheet. It receives the whole category list from
     * mineBook, the constant 0 and the book id, plus a click row recorded before it opens.
     */
    @Override
    public void onPhotoMore(BookObj book) {
        if (book instanceof PhotoBookExtObj) {
            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                    .insert(new StatisticsClickInfo("TF_BP_APP_C_035", 4,
                            "3", book.getBookId()));
            AlbumBottomDialog dialog = AlbumBottomDialog.newInstance(mineBook.getDataList(), 0, book.getBookId());
            dialog.setPageCount(book.getBookType());
            dialog.setBookTitle(book.getTitle());
            dialog.show(getActivity().getSupportFragmentManager(), "albumBottomDialog");
        }

    }

    @Override
    public void onBlogPrint(BookObj book) {
        // Blog books use the shared print-status check, with currentBook stored first for
        // showError.
        currentBook = book;
        checkPrintStatus(book);
    }

    /**
     * Stay-time statistics code set together with exposureCode in onViewCreated. onResume,
     * setUserVisibleHint and getStayCode also read it.
     */
    private String stayCode;

    public String getExposureCode() {
        return exposureCode;
    }

    public String getStayCode() {
        return stayCode;
    }

    /**
     * Calendar print entry. It first queries the calendar extension with the book's extra id and
     * type, and on success hands over to printCalendarDialog, which shows the shared loading
     * dialog again. The cast requires a CalendarBookObj.
     */
    @Override
    public void onHorizentalPrint(BookObj book) {
        currentBook = book;
        loadingDialog.show(getChildFragmentManager(), "CalendarBook");
        printPresenter.queryCalendarExtend(((CalendarBookObj) book).getExtraId() + "", String.valueOf(book.getBookType()), response -> {
            loadingDialog.dismiss();
            printCalendarDialog(((CalendarBookObj) book));
        }, throwable -> {
            loadingDialog.dismiss();
            Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });
    }

    /**
     * Loads the detailed record before printing, so generalBook is ready for handlePrintCode's
     * type 11 page check. If the load fails, the error is only logged and printing does not start.
     */
    @Override
    public void onPhotoPrint(BookObj book) {
        currentBook = book;
        bookInfoPresenter.loadGeneralBook(book.getBookId(), 11, response -> {
            generalBook = response;
            printAlbumBook(book);
        }, throwable -> {
            LogUtils2.logErrorWithTrace(tag, "error", throwable);
        });

    }

    @Override
    public void onQQMore(BookObj b) {
        BlogBottomDialog dialog = BlogBottomDialog.newInstance((b));
        dialog.show(getActivity().getSupportFragmentManager(), "blogfragmentmanager");
    }

    @Override
    public void onNotePrint(BookObj book) {
        // Notebooks go straight to their own parameter query without the shared status check.
        currentBook = book;
        printNotebook(book);

    }

    @Override
    public void onQQPrint(BookObj book) {
        // QQ album books use the shared print-status check, with currentBook stored first for
        // showError.
        currentBook = book;
        checkPrintStatus(book);
    }

    @Override
    public void onWechatUpdate(BookObj b) {
        // A genStatus of 3 leads to the status query instead of an update. Any other status
        // records a click row and asks for confirmation before updateWeChatBook runs.
        if (b.getGenStatus() == 3) {
            queryWeChatStatus(b);
        } else {
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new
                    StatisticsClickInfo("TF_BP_APP_C_051", 5,
                    "2", b.getBookId()));
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle("提示");
            dialog.setMessage("确认更新您的微信时光书数据？");
            dialog.setNegativeButton("取消", view -> {
                dialog.dismiss();

            });
            dialog.setPositiveButton("确认", view -> {
                dialog.dismiss();
                updateWeChatBook(b);
            });
            dialog.show(getActivity().getSupportFragmentManager(), "update content");
        }
    }

    /**
     * Uses waitDialog rather than loadingDialog, so it is shown and dismissed on its own. Statuses
     * 7 and 8 open StatusIndicatorsActivity with that status, the WeChat name and the book id. Any
     * other status only closes the dialog, and failures show their message as a toast.
     */
    public void queryWeChatStatus(BookObj bookObj) {
        showProgress("");
        printPresenter.queryBookStatus2( response -> {
            dismissProgress();
            if (response.getWeChatStatus() == 7) {
                StatusIndicatorsActivity.startWithBookId(getContext(), 7, response.getWeChatName(),
                        bookObj.getBookId(), true);
            } else if (response.getWeChatStatus() == 8) {
                StatusIndicatorsActivity.startWithBookId(getContext(), 8, response.getWeChatName(),
                        bookObj.getBookId(), true);
            }
        }, throwable -> {
            dismissProgress();
            LogUtils2.logErrorWithTrace(tag, "queryBookStatus", throwable);
            ToastUtil.showToast(throwable.getMessage());
        });
    }

    /**
     * These interface callbacks, from showBar through edit, are left empty; this list screen does
     * not react to any of them.
     */
    @Override
    public void showBar() {

    }

    @Override
    public void hideBar() {

    }

    @Override
    public void updateUi() {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void switchPage(int pageNo) {

    }

    @Override
    public void showPreview() {

    }

    @Override
    public void toggleMode() {

    }

    @Override
    public void save() {

    }

    @Override
    public void edit() {

    }

    /**
     * Dispatches on the activity book's own type: 0 goes to printActivityBook, 2 to the shared
     * status check, and anything else to pre-book info and the crowdfunding print dialog. b must
     * be an ActivitiesBookObj. An empty data id in the last case does nothing.
     */
    @Override
    public void onActivityPrint(BookObj b) {
        currentBook = b;
        ActivitiesBookObj actObj = (ActivitiesBookObj) b;
        switch (actObj.getType()) {
            case 0:
                printActivityBook(b);
                break;
            case 2:
                checkPrintStatus(b);
                break;
            default:
                if (!TextUtils.isEmpty(actObj.getDataId())) {
                    loadingDialog.show(getChildFragmentManager(), "printBook");
                    addSubscription(appComponent
                            .getPreBookInfo(actObj.getDataId())
                            .compose(RxUtils.applySchedulers())
                            .subscribe(res -> {
                                if (res.success()) {
                                    CrowdfundingPrintPropertyDialog dialog = CrowdfundingPrintPropertyDialog
                                            .newInstance(actObj, res);
                                    // inList is added to the dialog's argument bundle after
                                    // newInstance and before show, as in printActivityBook.
                                    dialog.getArguments().putBoolean("inList", true);
                                    dialog.show(getChildFragmentManager(), "minebookV2");
                                } else {
                                    ToastUtil.showToast("抢购人数挤爆了,请稍后再试.");
                                }
                                loadingDialog.dismiss();
                            }, throwable -> {
                                loadingDialog.dismiss();
                                ToastUtil.showToast("打印打印程序放牛去了,请稍后再试.");
                                LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            }));
                }
                break;
        }
    }

    /**
     * Presenter error callback. API errors are treated like a print-status reply for currentBook,
     * so the error body must be a LessResponse and currentBook must already be set by the entry
     * point. handlePrintCode may dismiss the loading dialog again.
     */
    @Override
    public void showError(Throwable e) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (e instanceof ApiResponseException) {
            handlePrintCode(((LessResponse) ((ApiResponseException) e).getResponse()), currentBook);
        } else {
            Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
        }
        LogUtils2.logErrorWithTrace(tag, "error", e);
    }

    /**
     * Presenter result callbacks that show the server info in a dialog. Of the three, only the
     * delete callback also closes the loading dialog.
     */
    @Override
    public void onLessonsLoaded(LessResponse res) {
        showMessage(res.info);

    }

    @Override
    public void onLessonsSaved(LessResponse res) {
        showMessage(res.info);
    }

    @Override
    public void onLessonsDeleted(LessResponse res) {
        loadingDialog.dismiss();
        showMessage(res.info);
    }

    /**
     * Warning dialog choice to review the calendar. It closes the loading dialog left open by
     * printCalendarDialog and opens the calendar preview for currentCalendarBook with the constant
     * "6" and the flags false and true.
     */
    @Override
    public void onAddClicked() {
        loadingDialog.dismiss();
        CalendarPreviewActivity.start(getActivity(), currentCalendarBook.getBookId(),
                String.valueOf(currentCalendarBook.getBookType()), String.valueOf(currentCalendarBook.getExtraId()), "6", false, true);
    }

    /**
     * Warning dialog choice to print anyway. It repeats printCalendarDialog's load and
     * type-to-dialog mapping for currentCalendarBook but skips the photo check. The type switch
     * and the cover read currentBook, which onHorizentalPrint set to the same book before calling
     * printCalendarDialog.
     */
    @Override
    public void onNoAddClicked() {
        printPresenter.loadLessons(String.valueOf(currentCalendarBook.getExtraId()), currentCalendarBook.getIxbetecType(),
                currentCalendarBook.getBookId(), currentCalendarBook.getBookType(), -1,
                res -> {
                    loadingDialog.dismiss();
                    switch (currentBook.getBookType()) {
                        case 458:
                        case 459:
                            CartPrintCalendarDialog2024.newInstance(res.getDataList(), 5,
                                    res.getPrintCode(), currentBook.getCoverImage(), 0, true,
                                    currentCalendarBook.getExtraId() + "",
                                    currentCalendarBook.getIxbetecType() + "",
                                    currentCalendarBook.getBookId(),
                                    currentBook.getBookType() + "")
                                    .show(getActivity().getSupportFragmentManager(), "calendar");
                            break;
                        case 451:
                        case 452:
                            CartPrintCalendarDialog2023.newInstance(res.getDataList(), 5,
                                    res.getPrintCode(), currentBook.getCoverImage(), 0, true,
                                    currentCalendarBook.getExtraId() + "",
                                    currentCalendarBook.getIxbetecType() + "",
                                    currentCalendarBook.getBookId(),
                                    currentBook.getBookType() + "")
                                    .show(getActivity().getSupportFragmentManager(), "calendar");
                            break;
                        case 446:
                        case 447:
                            CartPrintCalendarDialog2022.newInstance(res.getDataList(), 5,
                                    res.getPrintCode(), currentBook.getCoverImage(), 0, true,
                                    currentCalendarBook.getExtraId() + "",
                                    currentCalendarBook.getIxbetecType() + "",
                                    currentCalendarBook.getBookId(),
                                    currentBook.getBookType() + "")
                                    .show(getActivity().getSupportFragmentManager(), "calendar");
                            break;
                        case 440:
                        case 441:
                            CartPrintCalendarDialog2021.newInstance(res.getDataList(), 5,
                                    res.getPrintCode(), currentBook.getCoverImage(), 0, true,
                                    currentCalendarBook.getExtraId() + "",
                                    currentCalendarBook.getIxbetecType() + "",
                                    currentCalendarBook.getBookId(),
                                    currentBook.getBookType() + "")
                                    .show(getActivity().getSupportFragmentManager(), "calendar");
                            break;

                        case 405:
                        case 406:
                            CartPrintCalendarDialog2020.newInstance(res.getDataList(), 5,
                                    res.getPrintCode(), currentBook.getCoverImage(), 0, true,
                                    currentCalendarBook.getExtraId() + "",
                                    currentCalendarBook.getIxbetecType() + "",
                                    currentCalendarBook.getBookId(),
                                    currentBook.getBookType() + "")
                                    .show(getActivity().getSupportFragmentManager(), "calendar");
                            break;

                        case 344:
                        case 358:
                            CartPrintCalendarDialog2019.newInstance(res.getDataList(), 5,
                                    res.getPrintCode(), currentBook.getCoverImage(), 0, true,
                                    currentCalendarBook.getExtraId() + "",
                                    currentCalendarBook.getIxbetecType() + "",
                                    currentCalendarBook.getBookId(),
                                    currentBook.getBookType() + "")
                                    .show(getActivity().getSupportFragmentManager(), "calendar");
                            break;
                        default: {
                            CartPrintCalendarPropertyDialog.newInstance(null, null, res.getDataList(),
                                    currentCalendarBook.getExtraId() + "",
                                    currentCalendarBook.getIxbetecType() + "", 5,
                                    res.getPrintCode(), currentBook.getCoverImage(), 0, "",
                                    true, currentCalendarBook.getBookId(), String.valueOf(currentBook.getBookType()))
                                    .show(getActivity().getSupportFragmentManager(), "calendar");
                        }
                    }
                }, error -> {
                    loadingDialog.dismiss();
                    if (error instanceof ApiResponseException) {
                        Toast.makeText(getActivity(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                });
    }

    /**
     * Shows info in a new one-button dialog on each call, using the activity's fragment manager
     * and an empty tag.
     */
    public void showMessage(String info) {
        TFDialog infoTip = TFDialog.newInstance();
        infoTip.setMessage(info);
        infoTip.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoTip.dismiss();
            }
        });
        infoTip.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Opens the PPT print selection for a calendar-type book and registers this fragment as
     * listener, so onCancel and onPrintSelected come back here. The cast requires a
     * CalendarBookObj, and currentBook is replaced by the loaded book.
     */
    @Override
    public void onBookLoaded(BookObj book) {
        currentBook = book;
        pptPrintDialog = ApplyToPrintPPTDialog.newInstance("" + ((CalendarBookObj) book).getExtraId(), book.getBookType());
        pptPrintDialog.setListener(this);
        pptPrintDialog.show(getFragmentManager(), "");
    }

    /**
     * Opens the share sheet for a photo book with generalBook's title and cover, plus two extra
     * entries: saving a share picture and copying the link. generalBook must already be loaded, as
     * onPhotoSharing ensures. Each extra entry records its own click row before acting.
     */
    private void shareAlbum(BookObj item) {
        ShareDialog dialog = new ShareDialog(getActivity());
        dialog.showShareWithTitles(item.getBookId(),
                "3",
                "我的照片书《" + generalBook.getBookTitle() + "》",
                "在云册，上传图片或文字，体验自动排版，分秒成书",
                generalBook.getBookCover(), "http://m.album.example/photobook/" + generalBook
                        .getId() + "/pod", createShareLogo("保存图片",
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_save_book),
                        view -> {
                            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                                    .insert(new StatisticsClickInfo("TF_BP_APP_C_085", 7,
                                            "3", item
                                            .getBookId()));
                            // The exported picture reuses the same title, summary, cover and page
                            // link as the share sheet, adding the item's author, date and time
                            // count.
                            ExportPictureActivity.launch(getActivity(),
                                    "我的照片书《" + generalBook.getBookTitle() + "》",
                                    "在云册，上传图片或文字，体验自动排版，分秒成书",
                                    generalBook.getBookCover(),
                                    item.getAuthorName(),
                                    item.getDate(),
                                    "http://m.album.example/photobook/" + generalBook
                                            .getId() + "/pod",
                                    item.getTimeCount(),
                                    "照片书");

                        }),
                createShareLogo("复制链接",
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_copy_slice),
                        view -> {
                            FlowManager.getModelAdapter(StatisticsClickInfo.class)
                                    .insert(new StatisticsClickInfo("TF_BP_APP_C_086", 7,
                                            "3", item
                                            .getBookId()));
                            ClipboardManager cmb = (ClipboardManager) getActivity()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            // The copied link comes from the list item's getShareUrl(1), not from
                            // the link built from generalBook above.
                            cmb.setText(item.getShareUrl(1));
                            ToastUtil.showToast("复制成功");
                        })
        );
    }

    /**
     * Separate progress dialog for the WeChat status queries, created on first use and then
     * reused.
     */
    private TFProgressDialog waitDialog;

    /**
     * After the first call the same dialog is reused with its message updated. It is shown through
     * getFragmentManager rather than the activity's manager.
     */
    public void showProgress(String message) {
        if (waitDialog == null) {
            waitDialog = TFProgressDialog.newInstance(message);
        } else {
            waitDialog.updateMessage(message);
        }
        waitDialog.show(getFragmentManager(), "progressDialog");
    }

    /**
     * Dismisses only when the dialog exists and is not hidden. Before the first showProgress call
     * it does nothing.
     */
    public void dismissProgress() {
        if (waitDialog != null && !waitDialog.isHidden()) {
            waitDialog.dismiss();
        }
    }


    /**
     * Leaving edit mode closes the edit dialog if one is showing.
     */
    @Override
    public void confirmExit() {
        dismissEditDialog();
    }

    /**
     * Called by the PPT dialog with the chosen pod. Printing continues only when currentBook is a
     * CalendarBookObj; otherwise the choice is ignored.
     */
    @Override
    public void onPrintSelected(PPTBookObj pptBook) {
        if (currentBook instanceof CalendarBookObj) {
            printPptBook((CalendarBookObj) currentBook, pptBook);
        }
    }

    /**
     * Queries print parameters using the calendar book's extra id and the chosen pod's id and
     * type, then opens the PPT print dialog with the pod's cover. API errors go through
     * handlePrintCode with the calendar book.
     */
    private void printPptBook(CalendarBookObj calendarBook, PPTBookObj pptBook) {
        loadingDialog.show(getActivity().getSupportFragmentManager(), "progressForPrint");
        printPresenter.queryLessons("" + calendarBook.getExtraId(), calendarBook.getIxbetecType(),
                pptBook.getPodId() + "", pptBook.getPodType(), -1,
                res -> {
                    loadingDialog.dismiss();
                    CartPrintPPTBookDialog.newInstance(res.getDataList(), calendarBook.getExtraId() + "", String.valueOf(calendarBook.getIxbetecType()),
                            6, res.getPrintCode(), pptBook.getPptCoverImage(), calendarBook.getTitle(),
                            String.valueOf(calendarBook.getTotalPage()),
                            String.valueOf(calendarBook.getTemplateId()),
                            true, 0, pptBook.getPodId() + "", pptBook.getPodType() + "")
                            .show(getActivity().getSupportFragmentManager(), "albumBookOrder");


                }, error -> {
                    loadingDialog.dismiss();
                    if (error instanceof ApiResponseException) {
                        handlePrintCode((LessResponse) ((ApiResponseException) error).getResponse(), calendarBook);
                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                });
    }

    /**
     * New one-button dialog for the WeChat update messages; its button only dismisses it.
     */
    private void showConfirmDialog(String message) {
        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage(message);
        dialog.setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Routes a server print code to its UI. Codes 8802, 8803, 8804 and 8807 dismiss the loading
     * dialog here. Codes 8800, 8801 and 8805 hand off to printActivityOrder, which dismisses it in
     * its own callbacks. Any other code only dismisses the loading dialog.
     */
    private void handlePrintCode(LessResponse lesRes, BookObj obj) {
        switch (lesRes.getPrintCode()) {
            case 8802:
                loadingDialog.dismiss();
                final TFDialog dialog = TFDialog.newInstance();
                // The message depends on type. Types 0, 21 and 5 use the time-book wording with
                // "时光书", type 1 uses it with "微信书", and all others use the plain limit text. Each
                // fills in the page count from the response.
                if (obj.getBookType() == 0 || obj.getBookType() == 21 || obj.getBookType() == 5) {
                    dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_tfo_time_book), "时光书", String
                            .valueOf(lesRes.getPageCount())));
                } else if (obj.getBookType() == 1) {
                    dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_tfo_time_book), "微信书", String
                            .valueOf(lesRes.getPageCount())));
                } else {
                    dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less), "时光书", String
                            .valueOf(lesRes.getPageCount())));
                }
                // For types 0 and 21 with a pod type other than 8, the dialog offers to add
                // content. Type 21 opens the publisher with a TimeBookArticleObj whose text tip
                // joins book_id and bookId with a comma; type 0 opens it with mode 5. Example:
                // book_id 12 and bookId "abc" give the tip "12,abc".
                if ((obj.getBookType() == 0 || obj.getBookType() == 21) &&
                        obj.getPodType() != 8) {
                    dialog.setNegativeButton("取消", view -> {
                        dialog.dismiss();
                    });
                    dialog.setPositiveButton("添加内容", view -> {
                        if (obj.getBookType() == 21) {
                            TimeBookArticleObj articleObj = new TimeBookArticleObj();
                            articleObj.setContent_id("1");
                            articleObj.setArticle_id("1");
                            articleObj.setText_tip(obj.getBook_id() + "," + obj.getBookId());
                            PublishEditActivity.startPublishWithArticle(getContext(), 0, obj.getBookId(),
                                    obj.getTitle(), articleObj);
                        } else {
                            PublishEditActivity.startPublishWithTitle(getContext(), 5,
                                    obj.getBookId(), obj.getTitle());
                        }
                        dialog.dismiss();
                    });
                } else {
                    // Pod type 8 replaces the message with the cannot-print text. Type 11 reads
                    // "binding" from generalBook's extra, so generalBook must be loaded or this
                    // throws. Example: binding 226 with 14 pages resets the minimum-page message,
                    // while 18 pages keeps the message set just above.
                    if (obj.getPodType() == 8) {
                        dialog.setMessage(String.format(getString(R.string.cart_print_code_limit_less_can_not_print),
                                "时光书", String
                                        .valueOf(lesRes.getPageCount())));
                    } else if (obj.getBookType() == 11) {
                        final int count = lesRes.getPageCount();
                        dialog.setMessage("您的照片书页数为" + count + "页,低于20页的最低印刷限制，无法印刷。");
                        String extra = generalBook.getExtra();
                        if (extra != null) {
                            try {
                                JSONObject objectWrapper = new JSONObject(extra);
                                int bindingType = objectWrapper.getInt("binding");
                                if (bindingType == 226) {
                                    if (count < 16) {
                                        dialog.setMessage("您的照片书页数为" + count + "页,低于20页的最低印刷限制，无法印刷。");
                                        dialog.setPositiveButton("确定", view -> {
                                            dialog.dismiss();
                                        });
                                    }
                                } else if (bindingType == 227) {
                                    if (count < 20) {
                                        dialog.setMessage("您的照片书页数为" + count + "页,低于20页的最低印刷限制，无法印刷。");
                                        dialog.setPositiveButton("确定", view -> {
                                            dialog.dismiss();
                                        });
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Set last, so this OK button is the positive button in every branch of this
                    // else.
                    dialog.setPositiveButton("确定", view -> {
                        dialog.dismiss();
                    });
                }
                dialog.show(getActivity().getSupportFragmentManager(), "dialog");
                break;
            case 8800:
                printActivityOrder(8800, obj);
                break;
            case 8803:
                loadingDialog.dismiss();
                // 8803 uses the shared rightDialog. Type 11 shows the server info; other types
                // show the over-limit text with the page count.
                if (obj.getBookType() == 11) {
                    rightDialog.setMessage(lesRes.info);
                } else {
                    rightDialog.setMessage(String.format(getString(R.string.cart_print_code_limit_more),
                            String.valueOf(lesRes.getPageCount())));
                }
                rightDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                printActivityOrder(8805, obj);
                break;
            case 8804:

                loadingDialog.dismiss();
                // 8804 shows a fixed string resource in the shared rightDialog.
                rightDialog.setMessage(getString(R.string.cart_print_code_limit_had_delete));
                rightDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                break;
            case 8801:
                printActivityOrder(8801, obj);
                break;
            case 8807:
                loadingDialog.dismiss();
                // 8807 shows the server info in its own dialog with an OK button.
                final TFDialog reportDialog = TFDialog.newInstance();
                reportDialog.setMessage(lesRes.info);
                reportDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportDialog.dismiss();
                    }
                });
                reportDialog.show(getActivity().getSupportFragmentManager(), "PRINT_CODE_LIMIT_TIME_BOOK_CONTENT_ERROR");
                break;
            default:
                // Unknown codes close the loading dialog and show nothing else.
                loadingDialog.dismiss();
                break;
        }
    }

    /**
     * Wraps a label, an icon and a click listener into one extra share-sheet entry.
     */
    private CustomerLogo createShareLogo(String label, Bitmap logo, View.OnClickListener listener) {
        CustomerLogo customerLogo = new CustomerLogo();
        customerLogo.label = label;
        customerLogo.logo = logo;
        customerLogo.listener = listener;
        return customerLogo;
    }

    /**
     * Writes tag into the "islock" key of generalBook's extra and sends the full book record with
     * the updated extra. generalBook's extra is read on the calling thread. The JSON work runs on
     * the io scheduler, and the result is shown as a toast on the main thread.
     */
    private void updatePermission(int tag, Action1<BaseResponse> action) {
        addSubscription(Observable
                .just(generalBook.getExtra())
                .subscribeOn(Schedulers.io())
                .flatMap(extra -> {
                    try {
                        JSONObject objectWrapper = new JSONObject(extra);
                        objectWrapper.put("islock", tag);
                        // The extra is replaced before the request, so generalBook holds the new
                        // flag even when the request fails. A JSON error ends in the failure
                        // toast.
                        generalBook.setExtra(objectWrapper.toString());
                        return appComponent.updateBookInfo
                                (String.valueOf(generalBook.getId()), generalBook.getBookId(),
                                        String.valueOf(11),
                                        "11", generalBook.getBookCover(),
                                        generalBook.getBookAuthor(), generalBook.getAuthorAvatar(), generalBook
                                                .getBookTitle(), generalBook
                                                .getBookSummary(), "",
                                        generalBook.getExtra());
                    } catch (JSONException jsonParseException) {
                        return Observable.error(jsonParseException);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.success()) {
                        ToastUtil.showToast("更新权限成功");
                    } else {
                        ToastUtil.showToast(res.info);
                    }
                }, e -> {
                    ToastUtil.showToast("更新权限失败");
                }));
    }
}
