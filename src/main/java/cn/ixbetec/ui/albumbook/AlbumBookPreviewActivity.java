/*
 * Shows one album book, found by the "remote_id" intent extra, and drives the actions on it. Each
 * onResume calls loadBook, which stores the result in generalBook, fills the title and two cover
 * images, and supplies the book the click handlers read, often through its extra JSON (themeId,
 * islock, binding). Clicks on edit, share, add picture, print, the right icon and the toolbar
 * popup menu go to the presenters, to other activities, or back into this activity through
 * actionListener, which onCreate points at the activity itself. Editing opens an editor for result
 * 101; a saved result fetches the book model again, sends its cover and title to the server and
 * then reloads. Print-order outcomes arrive as LessResponseHolder events on the main thread
 * through EventBus, registered in onCreate and unregistered in onDestroy.
 */
package cn.ixbetec.ui.albumbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.AlbumBookPresenter;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.ui.editbook.EditBookActivity;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.bases.BasingPresnterActivity;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.albumbook.dialog.CartPrintAlbumBookPropertyDialog;
import cn.ixbetec.ui.albumbook.photoactivitys.ReEditAlbumImagingActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.views.photoview.XFramelayout;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.json.JSONObject;
import org.json.JSONException;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

/**
 * Implements several view callbacks; many of the EditView and BookTagView methods are left empty
 * because this screen does not act on them.
 */
public class AlbumBookPreviewActivity extends BasingPresnterActivity implements EditView, BookTagView, ScrollListener,View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_book_cover)
    ImageView ivBookCover;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_add_picture)
    TextView mTvAddPicture;
    @BindView(R.id.tv_book_edit)
    TextView tvBookEdit;
    @BindView(R.id.tv_apply_share)
    TextView tvApplyShare;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.gosh_cover)
    ImageView imageView;
    @BindView(R.id.tv_apply_print)
    TextView tvApplyPrint;

    @BindView(R.id.stateView)
    TFStateView stateView;

    /**
     * Set to this activity in onCreate; the edit, add-picture and delete paths call through it, so
     * setActionListener can redirect them to another EditView.
     */
    private EditView actionListener;
    /**
     * Replaced by a new window on every showMenuPopup; the menu branches of onClick dismiss it, so
     * they expect the popup to have been shown.
     */
    private PopupWindow popupWindow;
    /**
     * Read from the "remote_id" extra and passed to every server call and statistic record; an
     * empty value makes onCreate call finish.
     */
    private String remoteId;
    /**
     * Null until loadBook first succeeds; every handler that reads the cover, title or extra JSON
     * depends on that load having finished.
     */
    private GeneralBookObj generalBook;
    private BookApi presenter;
    private BookCalendarApi permissionPresenter;
    /**
     * Optional serializable extra; when it is absent onCreate hides the share button, so only
     * startWithBookObj leads to sharing.
     */
    private BookObj bookObj;


    /**
     * Subscribes to clicks on the bound views, so it must run after ButterKnife.bind; onCreate
     * calls it last, after the presenters exist.
     */
    private void initListeners() {
        RxView.clicks(tvBookEdit).subscribe(aVoid -> {
                    // When the presenter reports the book is not editable, no statistic is
                    // recorded and a dialog appears instead, saying it is under review and cannot
                    // be changed.
                    if (presenter.isEditable()) {
                        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_037", 5, "3",remoteId));
                        actionListener.edit();
                    } else {
                        TFDialog tfDialog = TFDialog.newInstance();
                        tfDialog.setTitle("提示");
                        tfDialog.setMessage("正在审核中，不能修改任何信息！");
                        tfDialog.show(getSupportFragmentManager(), "editDialog");
                        tfDialog.setPositiveButton(R.string.dialog_ok, v -> tfDialog.dismiss());
                    }
                }
                , throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable)
        );

        ivBookCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The cover preview needs themeId from the extra JSON; if it is missing, the
                    // JSONException is only printed and nothing opens.
                    int themeId = new JSONObject(generalBook.getExtra()).getInt("themeId");
                    // authority == 0 passes whether the last authority code seen by
                    // getAuthorityIcon was 0; the field starts at 0.
                    PreviewAlbumBookActivity.start(AlbumBookPreviewActivity.this, themeId, generalBook.getBookId(), true, authority == 0, String.valueOf(generalBook.getId()), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        RxView.clicks(tvApplyShare).subscribe(aVoid -> {
            Log.d("trace", "11");

            try {
                // islock is read from the extra on every click; values 1 and 2 need confirmation
                // first, because sharing makes the whole book viewable.
                if(getLockState()==1||getLockState()==2 ) {
                    Log.d("trace","222");
                    TFDialog tfDialog = TFDialog.newInstance();
                    tfDialog.setTitle("分享");
                    tfDialog.setMessage("本书已设置隐私权限，分享后用户可以直接浏览本书所有内容，云册将不提供隐私保护，确定分享吗？");
                    tfDialog.setPositiveButton(R.string.dialog_submit, v -> {
                        tfDialog.dismiss();
                        //免密设置为公开
                        updateLockState(0, null);
                        presenter.saveBookInfo(bookObj);
                    });
                    tfDialog.setNegativeButton(R.string.dialog_cancle, v -> {
                        tfDialog.dismiss();
                    });

                    tfDialog.show(getSupportFragmentManager(), "changeRightDialog");
                    // The locked path returns here, so the statistic and the direct save below run
                    // only when the book is not locked.
                    return;
                }

                Log.d("trace","333");

                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_040", 4, "3",remoteId));
                Log.d("trace","333-----");

                Log.d("trace",new Gson().toJson(bookObj));
                presenter.saveBookInfo(bookObj);
            } catch (Exception e) {
                Log.d("trace","44");
                e.printStackTrace();
            }

        }
                , throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable)
        );

        // onCreate has already set this same finish listener; this call replaces it with an equal
        // one.
        toolbar.setNavigationOnClickListener(v -> finish());


        RxView.clicks(mTvAddPicture).subscribe(aVoid -> {
                    // Guards the case where setActionListener was given null.
                    if (actionListener == null) {
                        return;
                    }
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_038", 4, "3",remoteId));
                    actionListener.confirmExit();
                }
                , throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable)
        );

        // throttleFirst ignores taps within one second of the last accepted one, so a double tap
        // opens one progress dialog and sends one request.
        RxView.clicks(tvApplyPrint).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5, "3",remoteId));
                    TFProgressDialog progressDialog = TFProgressDialog.newInstance("加载中");
                    progressDialog.show(getSupportFragmentManager(), "progressForPrint");
                    // On success the page detail goes into the print property dialog; on failure
                    // an ApiResponseException is taken as a page-count rejection.
                    permissionPresenter.fetchLessonDetail(remoteId, "11"
                            , lessResponse -> {
                                progressDialog.dismiss();
                                try {
                                    // A missing themeId stops the order dialog after the progress
                                    // dialog has already been dismissed; the error is only
                                    // printed.
                                    int themeId = new JSONObject(generalBook.getExtra()).getInt("themeId");
                                    CartPrintAlbumBookPropertyDialog.newInstance(lessResponse.getDataList(), remoteId, "11", 6, lessResponse.getPrintCode(), generalBook.getBookCover(), generalBook.getBookTitle(), "", "", false, themeId, generalBook.getBookId(), String.valueOf(generalBook.getBookType()), false)
                                            .show(getSupportFragmentManager(), "albumBookOrder");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            , throwable -> {
                                progressDialog.dismiss();
                                // The cast assumes the API error carries a LessResponse; its page
                                // count builds the message shown to the user.
                                if (throwable instanceof ApiResponseException) {
                                    TFDialog tfDialog = TFDialog.newInstance();


                                    int page = ((LessResponse) ((ApiResponseException) throwable).getResponse()).getPageCount();
                                    tfDialog.setMessage("您的照片书页数为" + page + "页,低于20页的最低印刷限制，无法印刷。");
                                    String extra = generalBook.getExtra();
                                    // A null extra returns before the dialog is shown and before
                                    // the error is logged at the end of this handler.
                                    if (extra == null) {
                                        return;
                                    }

                                    try {
                                        // Binding 226 uses a 16-page threshold and 227 a 20-page
                                        // one, but each branch sets the same text as the default
                                        // above. For example, binding 226 with 18 pages skips its
                                        // branch and still shows the dialog with the default
                                        // message.
                                        int binding = new JSONObject(extra).getInt("binding");
                                        if (binding == 226) {
                                            if (page < 16){
                                                tfDialog.setMessage("您的照片书页数为" + page + "页,低于20页的最低印刷限制，无法印刷。");
                                                tfDialog.setPositiveButton("确定", v -> {
                                                    tfDialog.dismiss();
                                                });
                                            }
                                        } else if (binding == 227) {
                                            if (page < 20){
                                                tfDialog.setMessage("您的照片书页数为" + page + "页,低于20页的最低印刷限制，无法印刷。");
                                                tfDialog.setPositiveButton("确定", v -> {
                                                    tfDialog.dismiss();
                                                });
                                            }
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Set on every path, so the confirm button exists even when
                                    // neither binding branch ran.
                                    tfDialog.setPositiveButton("确定", v -> {
                                        tfDialog.dismiss();
                                    });
                                    tfDialog.show(getSupportFragmentManager(), "dialog");
                                } else {
                                    // Errors that are not ApiResponseException get only a generic
                                    // toast.
                                    Toast.makeText(AlbumBookPreviewActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                                }
                                LogUtils2.logErrorWithTrace(tag, "error", throwable);
                            });
                }
                , throwable -> {
                });

    }

    /**
     * Throws JSONException when the extra has no int "islock"; the share handler catches it.
     */
    private int getLockState() throws JSONException {
        return  new JSONObject(generalBook.getExtra()).getInt("islock");
    }




    /**
     * Closes the dialog tagged "editBookDialogFragment" only if it is an EditBookDialogFragment;
     * otherwise this does nothing.
     */
    private void dismissEditDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("editBookDialogFragment");
        if (fragment != null && fragment instanceof EditBookDialogFragment) {
            EditBookDialogFragment editBookDialogFragment = (EditBookDialogFragment) fragment;
            editBookDialogFragment.dismiss();
        }
    }

    /**
     * Loads the book as type 11; the error branch shows the exception in stateView, whose retry
     * listener set in onCreate calls this method again.
     */
    private void loadBook() {
        // The lambda parameter hides the field, which is why the assignment uses this.
        presenter.loadGeneralBook(remoteId, 11, generalBook -> {
                    this.generalBook = generalBook;

                    // Stores the author in user prefs so other screens can read it.
                    UserPrefs.setBookAuthor(generalBook.getBookAuthor());
                    tvBookName.setText(generalBook.getBookTitle());
                    // The cover goes into ivBookCover with a placeholder while loading and
                    // dontTransform, so Glide applies no fitting transformation.
                    DrawableRequestBuilder thumbnail = Glide.with(getActivity2())
                            .load(generalBook.getBookCover());
                    thumbnail.placeholder(R.drawable.book_default_bg);
                    thumbnail.skipMemoryCache(false);
                    thumbnail.crossFade();
                    thumbnail.dontTransform();
                    thumbnail.into(ivBookCover);
                    // A second request loads the cover URL with a fixed suffix into the background
                    // image, centre-cropped.
                    DrawableRequestBuilder blur = Glide.with(getActivity2())
                            .load(generalBook.getBookCover() + "@ex8-4bl");
                    blur.centerCrop();
                    blur.crossFade();
                    blur.into(imageView);
                    stateView.finish();
                }, throwable -> {
                    showMessage("数据错误");
                    stateView.showException(throwable);
                }
        );


    }

    /**
     * Menu rows of the popup, looked up again each time the menu layout is inflated.
     */
    XFramelayout changeSizeLayout;
    XFramelayout applySaleLayout;
    XFramelayout setPermissionLayout;
    XFramelayout deleteLayout;

    /**
     * Needs generalBook loaded, since the sale label depends on its shelf status.
     */
    private void initMenuViews(View view) {

        changeSizeLayout = (XFramelayout) view.findViewById(R.id.xfl_change_size);
        changeSizeLayout.setOnClickListener(this);
        applySaleLayout = (XFramelayout) view.findViewById(R.id.xfl_apply_sale);
        applySaleLayout.setOnClickListener(this);
        setPermissionLayout = (XFramelayout) view.findViewById(R.id.xfl_set_permission);
        setPermissionLayout.setOnClickListener(this);
        deleteLayout = (XFramelayout) view.findViewById(R.id.xfl_delete);
        deleteLayout.setOnClickListener(this);

        applySaleText = (TextView) view.findViewById(R.id.tv_apply_sale);

        int shelfStatus = generalBook.getBookShelve();
        // Only statuses 2, 3 and 4 change the label; any other value keeps the text from the
        // layout.
        switch (shelfStatus) {
            case 2:
                applySaleText.setText(R.string.review_begin);
                break;
            case 3:
                applySaleText.setText(R.string.apply_grounding);
                break;
            case 4:
                applySaleText.setText("已下架");
                break;
        }


    }

    /**
     * showAsDropDown with a gravity argument needs API 19, which is why the lint check is
     * suppressed here.
     */
    @SuppressLint("NewApi")
    private void showMenuPopup(View view) {
        // A new window and a newly inflated menu on each call, so the menu fields always point at
        // the rows currently shown.
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View menu = LayoutInflater.from(this).inflate(R.layout.menu_layout_album_book, null);
        initMenuViews(menu);

        popupWindow.setContentView(menu);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The menu has not been laid out yet, so menu.getWidth() gives 0 and the x offset is the
        // anchor width less size_8; the y offset is size_12.
        popupWindow.showAsDropDown(view, view.getWidth() - menu.getWidth() - getResources().getDimensionPixelSize(R.dimen.size_8)
                , getResources().getDimensionPixelSize(R.dimen.size_12), Gravity.RIGHT);

    }

    /**
     * 处理Dialog item的点击事件
     *
     * @param view
     */
    public void doDialogItemClick(View view) {
        // Handles nothing itself; any EventBus subscriber to ViewHolder receives the clicked view.
        EventBus.getDefault().post(new ViewHolder(view));

    }

    /**
     * Reached through actionListener from the edit button. It fetches the book model for the book
     * id and themeId, passing 1 when the book id is empty and 0 otherwise.
     */
    @Override
    public void edit() {
        dismissEditDialog();
        int themeId = parseThemeId();
        TFProgressDialog progressDialog = TFProgressDialog.newInstance("加载中");
        String bookId = generalBook.getBookId();
        TFOpenDataProvider.get().getBook(
                bookId, themeId, TextUtils.isEmpty(generalBook.getBookId()) ? 1 : 0, null, new ArrayMap<>())
                .compose(RxUtils.io())
                .filter(tfoBookModelTFOResponseTFDataResponse -> tfoBookModelTFOResponseTFDataResponse != null)
                .doOnSubscribe(() -> {
                    progressDialog.show(getSupportFragmentManager(), "progressForPrint");
                })
                .doOnTerminate(() -> {
                    progressDialog.dismiss();
                })
                .subscribe(tfoBookModelTFOResponseTFDataResponse -> {
                    // Starts the stay timer that onActivityResult reads when the editor returns.
                    StatisticsTimeUtils.setStartTime();
                    TFOBookModel model = tfoBookModelTFOResponseTFDataResponse.getData();
                    // The editor gets the model through BookModelCache rather than the intent, so
                    // the cache must be set before open4result.
                    BookModelCache.getInstance().setBookModel(model);
                    // Request code 101 is the one onActivityResult checks.
                    EditBookActivity.open4result(this, 101, 0, model.isLandScape());
                }, throwable -> {
                    ToastUtil.showToast("数据错误");
                    LogUtils2.logErrorWithTrace(tag, "call: ", throwable);
                });
    }

    /**
     * The themeId from the book's extra JSON, or 0 when it cannot be parsed.
     */
    private int parseThemeId() {
        int themeId = 0;
        try {
            themeId = new JSONObject(generalBook.getExtra()).getInt("themeId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return themeId;
    }

    /**
     * Only result 101 with RESULT_OK is handled here; an unsaved edit returns early, and that
     * return also skips super.onActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Records how long the user stayed in the editor, measured from the start time set in
            // edit.
            FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_018", 5, StatisticsTimeUtils.getStayTime()));
            boolean save = data.getBooleanExtra("IS_SAVE", false);
            if (!save) {
                return;
            }
            List list = data.getParcelableArrayListExtra("CHANGE_STEPS");


            // Change steps go to the presenter only when there are some; the model is fetched
            // again either way.
            if (list != null && list.size() > 0) {
                presenter.applyChanges(list);
            }
            TFProgressDialog progressDialog = TFProgressDialog.newInstance("请求数据");
            int themeId = parseThemeId();
            // Fetches the edited model, caches it, then updateBookCover sends the cover, author
            // and title to the server and reloads on success.
            TFOpenDataProvider.get().getBook(generalBook.getBookId(), themeId, TextUtils.isEmpty(generalBook.getBookId()) ? 1 : 0, null, new ArrayMap<>())
                    .compose(RxUtils.io())
                    .filter(tfoBookModelTFOResponseTFDataResponse -> tfoBookModelTFOResponseTFDataResponse != null)
                    .doOnSubscribe(() -> {
                        progressDialog.show(getSupportFragmentManager(), "progressForPrint");
                    })
                    .doOnTerminate(() -> {
                        progressDialog.dismiss();
                    })
                    .subscribe(tfoBookModelTFOResponseTFDataResponse -> {
                        TFOBookModel bookModel = tfoBookModelTFOResponseTFDataResponse.getData();
                        BookModelCache.getInstance().setBookModel(bookModel);

                        updateBookCover(bookModel);
                    }, throwable -> {
                        ToastUtil.showToast("数据错误");
                        LogUtils2.logErrorWithTrace(tag, "call: ", throwable);
                    });


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty EditView callback; this screen has no preview, bar, save, mode or UI-refresh behaviour
     * of its own.
     */
    @Override
    public void showPreview() {

    }

    @Override
    public void showBar() {
    }

    @Override
    public void hideBar() {
    }

    @Override
    public void save() {

    }

    @Override
    public void toggleMode() {

    }

    @Override
    public void updateUi() {

    }

    /**
     * Shared by the popup menu rows and ivRight, which onCreate registers; only the menu branches
     * dismiss the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xfl_change_size:
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_060", 5, "3",remoteId));
                // Editability is checked here and again inside runIfEditable; when it is false the
                // dialog appears and the popup stays open.
                if (presenter.isEditable()) {
                    runIfEditable(() ->
                            AlbumBookChangeSizeActivity.start(this, remoteId, 19, 11));
                    popupWindow.dismiss();
                    break;
                } else {
                    TFDialog tfDialog = TFDialog.newInstance();
                    tfDialog.setTitle("提示");
                    tfDialog.setMessage("正在审核中，不能修改任何信息！");
                    tfDialog.show(getSupportFragmentManager(), "editDialog");
                    tfDialog.setPositiveButton(R.string.dialog_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tfDialog.dismiss();

                        }
                    });
                }
                break;
            case R.id.xfl_set_permission:
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_064", 5, "3",remoteId));
                AlbumBookPermissionActivity.start(this, remoteId);
                popupWindow.dismiss();
                break;
            case R.id.xfl_apply_sale:
                // The sale row only clears the presenter cache and closes the menu.
                presenter.clearCache();
                popupWindow.dismiss();
                break;
            case R.id.xfl_delete:
                // Delete goes through actionListener.resetView, which by default is this
                // activity's resetView.
                if (actionListener == null) {
                    return;
                }
                actionListener.resetView();
                popupWindow.dismiss();
                break;
            case R.id.iv_right:
                // The right icon asks the presenter to start a preview.
                presenter.startPreview();
                break;

        }
    }

    /**
     * Calls super and only logs; nothing is reloaded on a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils2.logDebug(tag, "change screen.");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_book_preview);
        // Views must be bound before any of them is used below.
        ButterKnife.bind(this);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        remoteId = getIntent().getStringExtra("remote_id");
        bookObj = (BookObj) getIntent().getSerializableExtra("book_obj");
        if(bookObj==null){
            tvApplyShare.setVisibility(View.GONE);
        }


        // finish only schedules closing, so the rest of onCreate still runs with the empty id.
        if (TextUtils.isEmpty(remoteId)) {
            showMessage("数据错误");
            finish();
        }
        tvApplyShare.setText("分享");
        setActionListener(this);
        ivRight.setOnClickListener(this);
        // Shows loading until loadBook, called from onResume, finishes or fails.
        stateView.loading();
        presenter = new AlbumBookPresenter(this);
        permissionPresenter = new CalendarBookPresenter(this);
        stateView.setOnRetryListener(() -> {
            loadBook();
        });


        toolbar.setNavigationOnClickListener(view -> finish());

        // Inflate a menu to be displayed in the toolbar
        toolbar.inflateMenu(R.menu.menu_calendar_share);
        // The share menu item opens the popup under the toolbar; returning false leaves the click
        // unconsumed.
        toolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_share) {
                toolbar.getNavigationIcon();
                showMenuPopup(toolbar);
            }

            return false;
        });
        initListeners();
        // Records one exposure statistic per creation of the activity.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_019", 5));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; only code 6 is handled, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder event) {
        if (event != null) {
            int typeCode = event.code;
            switch (typeCode) {
                case 6://跳转订单预览页
                    LessResponse response = event.response;
                    // A successful response opens order confirmation for its order id; otherwise
                    // its info text is shown as a toast.
                    if (response.success()) {
                        WebOrderActivity.openConfirmOrder(this, response.getOrderId());
                    } else
                        Toast.makeText(AlbumBookPreviewActivity.this, ((BaseResponse) response).info, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }


    @Override
    public void onBookLoaded(BookObj book) {

    }

    /**
     * Reloads every time the activity comes to the front, so changes made in screens opened from
     * here appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stateView.setVisibility(View.VISIBLE);
        stateView.loading();
        loadBook();
    }

    @Override
    public void showBookTags(List<BookTagItem> items) {

    }

    @Override
    public void onLessonsLoaded(LessResponse response) {

    }

    @Override
    public void onLessonsSaved(LessResponse lessResponse) {

    }

    @Override
    public void onLessonsDeleted(LessResponse response) {

    }

    @Override
    public void showError(Throwable throwable) {

    }


    /**
     * Reached from the add-picture button through actionListener; it closes the edit dialog and
     * opens the re-edit screen for this book.
     */
    @Override
    public void confirmExit() {
        dismissEditDialog();
        ReEditAlbumImagingActivity.start(this, remoteId, true);
    }

    /**
     * Deleting goes ahead only when presenter.hasChanges() is true; otherwise a message says books
     * on sale cannot be deleted.
     */
    @Override
    public void resetView() {
        if (!presenter.hasChanges()) {
            showMessage("已经上架的书不能删除");
            return;
        }
        dismissEditDialog();
        TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在删除");
        TFDialog tfDialog = TFDialog.newInstance();
        tfDialog.setMessage("确定删除这本照片书吗？");
        tfDialog.setPositiveButton(R.string.dialog_ok, v -> {
            progressDialog.show(getSupportFragmentManager(), "deleteDialog");
            // On OK the progress dialog shows and presenter.loadBookList runs; success records a
            // statistic and closes the activity, and failure shows a toast and hides the progress.
            presenter.loadBookList(bookObjBaseResponse -> {
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_066", 5, "3",remoteId));
                finish();
            }, throwable -> {
                ToastUtil.showToast("删除失败");
                progressDialog.dismiss();
            });
        });
        tfDialog.setNegativeButton(R.string.dialog_cancel, v -> tfDialog.dismiss());
        tfDialog.show(getSupportFragmentManager(), "deleteBookDialog");
    }

    /**
     * Passes only the remote id, so the book object is absent and the share button is hidden.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AlbumBookPreviewActivity.class);
        intent.putExtra("remote_id", id);
        context.startActivity(intent);
    }


    /**
     * Same intent as startWithType, with an extra debug log.
     */
    public static void startWithTypeDebug(Context context, String id,int typeTemp) {
        Log.d("trace","======----");
        Intent intent = new Intent(context, AlbumBookPreviewActivity.class);
        intent.putExtra("remote_id", id);
        intent.putExtra("book_type", typeTemp);
        context.startActivity(intent);
    }

    /**
     * Also stores the code in authority, which the cover click reads. For example, code 5 returns
     * the open icon but leaves authority at 5, so the cover click then passes false.
     */
    public int getAuthorityIcon(int authorityCode) {
        authority = authorityCode;
        switch (authorityCode) {
            case 0:
                return R.drawable.bookauthority_open;
            case 1:
                return R.drawable.bookauthority_mine;
            case 2:
                return R.drawable.bookauthority_friend;
        }
        return R.drawable.bookauthority_open;
    }

    /**
     * The scroll position is used directly as an authority code to choose the right-hand icon.
     */
    @Override
    public void switchPage(int position) {
        ivRight.setImageResource(getAuthorityIcon(position));
    }

    /**
     * Sends the edited model's book id, cover, author, avatar and title with an empty summary and
     * the current extra; on success loadBook refreshes the screen.
     */
    private void updateBookCover(TFOBookModel bookModel) {
        addSubscription(NetworkManager.getInstance().getService().updateBookInfo("" + generalBook.getId(), bookModel.getBookId(), generalBook.getBookType() + "", "11"
                , bookModel.getBookCover(), bookModel.getBookAuthor(), bookModel.getAuthorAvatar(), bookModel.getBookTitle()
                , "", "", generalBook.getExtra())
                .compose(RxUtils.io()).subscribe(baseResponse -> {
                    if (baseResponse.success()) {
                        loadBook();
                    } else {
                        showMessage(baseResponse.info);
                    }
                }, throwable -> {
                    showMessage("书本封面更新失败");
                })
        );
    }


    /**
     * Puts the remote id and book type on the intent; no book object is added.
     */
    public static void startWithType(Context context, String id,int typeTemp) {
        Intent intent = new Intent(context, AlbumBookPreviewActivity.class);
        intent.putExtra("remote_id", id);
        intent.putExtra("book_type", typeTemp);
        context.startActivity(intent);
    }


    /**
     * The only starter that passes a book object, and so the only one that keeps the share button
     * visible.
     */
    public static void startWithBookObj(Context context,  BookObj bookObj,String remoteId,int bookType) {
        Intent intent = new Intent(context, AlbumBookPreviewActivity.class);
        intent.putExtra("remote_id", remoteId);
        intent.putExtra("book_type", bookType);
        intent.putExtra("book_obj", (Serializable) bookObj);
        context.startActivity(intent);
    }


    /**
     * Writes authorityType into islock and stores the new extra in generalBook before the request,
     * so the local value changes even if the server call fails.
     */
    private void updateLockState(int authorityType, rx.functions.Action1<BaseResponse> success) {
        addSubscription(
                rx.Observable.just(generalBook.getExtra())
                .observeOn(Schedulers.io())
                .flatMap(extra -> {
                    try {
                        JSONObject jsonObjectWrapper=new JSONObject(extra);
                        jsonObjectWrapper.put("islock", authorityType);
                        generalBook.setExtra(jsonObjectWrapper.toString());
                        // The book type is sent as 11 here, while updateBookCover sends the book's
                        // own type.
                        return NetworkManager.getInstance().getService().updateBookInfo(String.valueOf(generalBook.getId()), generalBook.getBookId(), String.valueOf(11), "11"
                                , generalBook.getBookCover(), generalBook.getBookAuthor(), generalBook.getAuthorAvatar(), generalBook.getBookTitle(), generalBook.getBookSummary(), "", generalBook.getExtra());
                    } catch (JSONException e) {
                        // A broken extra becomes an error on the stream and ends in the failure
                        // toast.
                        return rx.Observable.error(e);
                    }
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    if (baseResponse.success()) {
                                // On success getAuthorityIcon updates both the icon and the
                                // authority field.
                                ivRight.setImageResource(getAuthorityIcon(authorityType));
                                ToastUtil.showToast("更新权限成功");
                    } else {
                        ToastUtil.showToast(baseResponse.info);
                    }
                }, throwable -> {
                    ToastUtil.showToast("更新权限失败");
                })
        );
    }



    /**
     * Starts at 0 and is changed only by getAuthorityIcon.
     */
    private int authority = 0;

    public void setActionListener(EditView actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Runs the action only when the presenter reports the book is editable; otherwise a dialog
     * says only books not on sale allow this.
     */
    private void runIfEditable(rx.functions.Action0 action) {
        if (presenter.isEditable()) {
            action.call();
        } else {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setTitle("提示");
            tfDialog.setMessage("只有未上架的书才可以进行次操作");
            tfDialog.show(getSupportFragmentManager(), "editDialog");
            tfDialog.setPositiveButton(R.string.dialog_ok, v -> tfDialog.dismiss());
        }
    }

    /**
     * Sale label in the popup menu, set again each time initMenuViews runs.
     */
    TextView applySaleText;
}
