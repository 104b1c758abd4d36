/*
 * Drives the time-book preview screen: it inflates and binds the layout, fills it from one book,
 * and reacts to taps on the footer and on a hidden panel of extra actions. The host activity must
 * be set with setActivity before createView, and bindBook must run after createView, because
 * createView binds the view fields that bindBook and every handler use. clickBtn is the single tap
 * entry point; it opens or closes the action panel by sliding views with an AnimatorSet and by
 * moving two springs that scale and shift the content. Server calls go through
 * activity.appComponent, run under SchedulerTransformers.io(), and are registered with
 * activity.addSubscription. Their callbacks update fields on the shared book and the matching
 * views, and usually dismiss the shared progressDialog.
 */
package cn.ixbetec.ui.book;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.book.BookDeletedEvent;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.BookcreateSteptwoActivity;
import cn.ixbetec.ui.activities.EditBookTemplateActivity;
import cn.ixbetec.ui.activities.PermissionActivity;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.activities.RecordDetailActivity;
import cn.ixbetec.ui.activities.SplitPrintActivity;
import cn.ixbetec.ui.activities.StartRecordActivity;
import cn.ixbetec.ui.activities.WeChatBookEditActivity;
import cn.ixbetec.ui.calendar.CalendarPreviewActivity;
import cn.ixbetec.ui.circle.activities.CircleBookPermissionActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingPrintPropertyDialog;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;
import cn.ixbetec.ui.crowdfunding.dialog.CarPrintCrowdfundingNoParamsNotebookDialog;
import cn.ixbetec.ui.crowdfunding.phase.ActivityWrapper;
import cn.ixbetec.ui.crowdfunding.phase.PhaseActionFactory;
import cn.ixbetec.ui.dialogs.CartPrintCalendarPropertyDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.notebook.NotebookPreviewActivity;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.qqbook.QQPhotoBookSelectPhotoActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.ui.wxbook.AddEditorFriendActivity;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import com.nineoldandroids.view.ViewHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：时光书预览页的视图，负责按钮事件与界面状态
 */

public class PreviewTimeBookActivityView {

    /**
     * Length in milliseconds of both the open and the close AnimatorSet in clickBtn.
     */
    private static final int ANIMATION_DURATION = 200;
    /**
     * End values for contentSpring. scaleListener turns a spring value v into scale 1 - v, so
     * SCALE_OPEN 0.3 shrinks the content to 0.7 and SCALE_CLOSE 0 brings it back to 1.0.
     */
    private static final float SCALE_OPEN = 0.3f;
    private static final float SCALE_CLOSE = 0f;
    /**
     * Activity books get the second footer and a left button chosen from their phase; ordinary
     * books get the first footer. The first switch turns the phase string into a status code and
     * the second turns that code into a label and top icon. For example "phase_pay" gives 1, so
     * the label is "继续支付" with the order icon.
     */
    protected void updateLeftButton() {
        if (book instanceof ActivitiesBookObj) {
            //活动订单
            llFoot.setVisibility(View.INVISIBLE);
            llFoot2.setVisibility(View.VISIBLE);

            ActivitiesBookObj activitiesBook = ((ActivitiesBookObj) book);
            // A phase that matches no case sets -1, which sends the second switch to its default
            // branch. Switching on a String needs a non-null phase; a null phase throws
            // NullPointerException here.
            int orderStatus = 0;//0 等待支付  1 继续支付 2 活动结束 3 我的订单 4 立即预购
            switch (activitiesBook.getPhase()) {
                case "phase_reservation":
                    orderStatus = 4;
                    break;
                case "phase_order":
                    orderStatus = 0;
                    break;
                case "phase_pay":
                    orderStatus = 1;
                    break;
                case "phase_end":
                    orderStatus = 2;
                    break;
                case "phase_finish":
                    orderStatus = 3;
                    break;
                default:
                    orderStatus = -1;
                    break;
            }
            // Codes 0 to 4 come only from the phase switch above. Each one sets both the text and
            // the top drawable, so tvLeft never keeps the icon of a previous state.
            switch (orderStatus) {
                case 0:
                    tvLeft.setText("等待支付");
                    setTopDrawable(R.drawable.ic_order_crowdfunding, tvLeft);
                    break;
                case 1:
                    tvLeft.setText("继续支付");
                    setTopDrawable(R.drawable.ic_order_crowdfunding, tvLeft);
                    break;
                case 2:
                    tvLeft.setText("活动结束");
                    setTopDrawable(R.drawable.ic_crowdfunding_end, tvLeft);
                    break;
                case 3:
                    tvLeft.setText("我的订单");
                    setTopDrawable(R.drawable.ic_crowdfunding_finished, tvLeft);
                    break;
                case 4:
                    tvLeft.setText("立即预购");
                    setTopDrawable(R.drawable.ic_reservation_crowdfunding, tvLeft);
                    break;
                default:
                    // Only types 0 and 2 get the apply-print label and icon here. Any other type
                    // with an unknown phase leaves tvLeft as it already was.
                    if (activitiesBook.getType() == 0) {
                        tvLeft.setText("申请印刷");
                        setTopDrawable(R.drawable.ic_time_book_apply_print, tvLeft);
                    } else if (activitiesBook.getType() == 2) {
                        tvLeft.setText("申请印刷");
                        setTopDrawable(R.drawable.ic_time_book_apply_print, tvLeft);
                    }
                    break;
            }
        } else {
            //普通时光书
            llFoot.setVisibility(View.VISIBLE);
            // Ordinary books keep the second footer out of sight, so tvLeft is not visible for
            // them.
            llFoot2.setVisibility(View.INVISIBLE);
        }
    }


    @BindView(R.id.tv_foot_more)
    TextView tvFootMore;
    @BindView(R.id.tv_record_message)
    TextView tvRecordMessage;
    @BindView(R.id.tv_copy_wechatbook)
    TextView tvCopyWeChatBook;
    @BindView(R.id.tv_modify_content)
    TextView tvModifyContent;
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.iv_top_calendar)
    ImageView ivTopCalendar;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.iv_book_cover)
    RatioImageView ivBookCover;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_apply_ground)
    TextView tvApplyGround;
    @BindView(R.id.tv_change_cover)
    TextView tvChangeCover;
    @BindView(R.id.tv_change_summary)
    TextView tvChangeSummary;
    @BindView(R.id.tv_change_right)
    TextView tvChangeRight;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.ll_foot_2)
    LinearLayout llFoot2;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_add_content)
    TextView tvAddContent;
    @BindView(R.id.tv_apply_print)
    TextView tvApplyPrint;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_hide_action)
    LinearLayout llHideAction;
    @BindView(R.id.rl_content_root)
    RelativeLayout rlContentRoot;
    @BindView(R.id.tfs_stateView)
    TFStateView tfsStateView;

    /**
     * Host activity from setActivity. It supplies the fragment manager for dialogs, the
     * appComponent API, and the subscription list that every request joins.
     */
    BasePresenterAppCompatActivity activity;
    /**
     * Set by bindBook. When it is an ActivitiesBookObj, many branches change: footer, hidden
     * buttons, print path and cover preview.
     */
    protected BookObj book;
    /**
     * True while the hidden action panel is open. The tv_more branch and prepareActions set it;
     * the rl_root close branch clears it.
     */
    private boolean actionsShown = false;
    /**
     * Created again on each bindBook. handlePrintCode reuses it for codes 8803 and 8804 by
     * changing only its message.
     */
    private TFDialog messageDialog;
    protected View rootView;
    /**
     * Replaced by a new AnimatorSet on every open and every close.
     */
    AnimatorSet actionAnimator;

    // animation
    SpringSystem springSystem = SpringSystem.create();
    /**
     * contentSpring feeds scaleListener, which scales rlContentRoot. translationSpring feeds
     * translationListener, which moves rlContentRoot vertically. Both springs come from the same
     * SpringSystem.
     */
    Spring contentSpring = springSystem.createSpring();
    SimpleSpringListener scaleListener;
    SimpleSpringListener translationListener;
    Spring translationSpring = springSystem.createSpring();
    /**
     * Half of llHideAction's measured height, taken once in createView's layout listener. Opening
     * the panel moves the content up by this amount. Until it is measured it is 0, so opening
     * moves nothing.
     */
    protected int hideActionHalfHeight;


    /**
     * 进度弹窗
     */
    private TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在加载...");

    /**
     * Copies the current book on the server. On success the screen closes; otherwise the server's
     * info or a generic error is shown. Every path dismisses the progress dialog first.
     */
    private void copyWeChatBook() {
        // A local dialog that hides the progressDialog field, so the shared dialog and its message
        // are left alone while copying.
        TFProgressDialog progressDialog = TFProgressDialog.newInstance("正在复制...");
        progressDialog.show(activity.getSupportFragmentManager(), "copy progress");
        // The book type is sent as a string; for example type 1 is sent as "1".
        activity.addSubscription(activity.appComponent.copyTimeBook(book.getBookId(), String.valueOf(book.getBookType()))
                .compose(SchedulerTransformers.io())
                .subscribe(booksResponse -> {
                    if (booksResponse.success()) {
                        progressDialog.dismiss();
                        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
                        // After a successful copy the preview finishes instead of showing the
                        // copied book.
                        activity.finish();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(activity, booksResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "复制出错", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Gives the activity data id for activity books and "" for every other book; confirmDelete
     * sends this value with the delete request.
     */
    private String getActivityDataId() {
        return book instanceof ActivitiesBookObj ? ((ActivitiesBookObj) book).getDataId() : "";
    }


    //设为隐私
    private void setBookPrivate() {
        // Sets the book's right to 0 on the server, then goes on to the sale request.
        // applySaleStatus reaches here when the right is 1 or 2.
        progressDialog.setDefaultMessage(activity.getString(R.string.loading));
        progressDialog.show(activity.getSupportFragmentManager(), "dialog");
        activity.addSubscription(activity.appComponent.openBookWithRight(book.getBookId(), 0,
                book.getBookType())
                .compose(SchedulerTransformers.io())
                .subscribe(booksResponse -> {
                    progressDialog.dismiss();
                    if (booksResponse.success()) {
                        // book.setRight(0) must happen before applySaleStatus: that method asks
                        // again about privacy while the right is 1 or 2, so with the old right the
                        // confirm dialog would come back instead of sending the request.
                        book.setRight(0);
                        ivStatus.setImageResource(book.getRightRes());
                        // Always asks for sale status 0, whatever status was asked for in the
                        // applySaleStatus call that led here.
                        applySaleStatus(0, book.getBookId());
                    } else {
                        Toast.makeText(activity, booksResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                }));
    }

    //下架
    private void takeDownBook() {
        // Sends sale status 1 for this book. On success it records status 4 and relabels the
        // ground button, then goes on to change the right.
        progressDialog.show(activity.getSupportFragmentManager(), "dialog");
        activity.addSubscription(activity.appComponent.updateBookStatus(book.getBookId(),
                String.valueOf(book.getBookType()),
                1)
                .compose(SchedulerTransformers.io())
                .subscribe(booksResponse -> {
                    progressDialog.dismiss();
                    if (booksResponse.success()) {
                        tvApplyGround.setText(activity.getString(R.string.apply_grounding));
                        // Status 4 must be set before clickModifyRight. With status 3 still in
                        // place, that method would show the take-down confirm dialog again instead
                        // of sending the next right.
                        book.setSaleStatus(4);
                        clickModifyRight(tvChangeRight);
                    } else {
                        Toast.makeText(activity, booksResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                }));

    }


    /**
     * Does something only for activity books with a non-empty data id; any other book gets no
     * dialog and no request. It fetches the pre-book info and opens the crowdfunding print dialog
     * with the whole response.
     */
    private void showCrowdfundingPrint() {
        if (book instanceof ActivitiesBookObj) {
            ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) book;
            if (!TextUtils.isEmpty(activitiesBookObj.getDataId())) {
                // Recreates the shared dialog if it is null, so the show call below always has a
                // dialog.
                if (progressDialog == null) {
                    progressDialog = TFProgressDialog.newInstance("正在加载");
                }
                progressDialog.show(activity.getSupportFragmentManager(), "printBook");
                activity.addSubscription(activity.appComponent.getPreBookInfo(activitiesBookObj.getDataId())
                        .compose(SchedulerTransformers.io())
                        .subscribe(printArgumentsResponse -> {
                            if (printArgumentsResponse.success()) {
                                CrowdfundingPrintPropertyDialog.newInstance(
                                        activitiesBookObj,
                                        printArgumentsResponse)
                                        .show(activity.getSupportFragmentManager(), "minebookV2");
                            } else {
                                Toast.makeText(activity, "抢购人数挤爆了,请稍后再试.", Toast.LENGTH_SHORT).show();
                            }
                            // On success the dismiss comes after the print dialog is shown, so the
                            // loading dialog stays up until the new dialog is on screen.
                            progressDialog.dismiss();
                        }, throwable -> {
                            progressDialog.dismiss();
                            Toast.makeText(activity, "打印打印程序放牛去了,请稍后再试.", Toast.LENGTH_SHORT).show();
                        }));
            }
        }
    }


    /**
     * Same guard and request as showCrowdfundingPrint. A successful response then picks one of
     * three print dialogs by the activity book's type, and each gets the response's data list.
     */
    private void showPrintDialogByType() {
        if (book instanceof ActivitiesBookObj) {
            final ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) book;
            if (!TextUtils.isEmpty(activitiesBookObj.getDataId())) {
                progressDialog.show(activity.getSupportFragmentManager(), "printBook");
                activity.addSubscription(activity.appComponent.getPreBookInfo(activitiesBookObj.getDataId())
                        .compose(SchedulerTransformers.io())
                        .subscribe(printArgumentsResponse -> {
                            if (printArgumentsResponse.success()) {
                                // For example, type 69 takes the calendar dialog, type 52 the
                                // notebook dialog, and type 21 the general dialog in the default
                                // branch.
                                switch (activitiesBookObj.getBookType()) {
                                    case 103:
                                    case 227:
                                    case 232:
                                    case 69:
                                    case 70:
                                    case 234:
                                    case 235:
                                        // Passes the literal 8800 in the same argument position
                                        // where showCartPrintDialog passes its printCode. book and
                                        // activitiesBookObj are the same object here.
                                        CartPrintCalendarPropertyDialog
                                                .newInstance(null, null,
                                                        printArgumentsResponse.getDataList(),
                                                        book.getBookId(),
                                                        "" + book.getBookType(),
                                                        5,
                                                        8800,
                                                        book.getCoverImage(),
                                                        0, "", true)
                                                .show(activity.getSupportFragmentManager(), "calendar");
                                        break;
                                    case 52:
                                        // Unlike the other two dialogs, this one also gets the
                                        // book_id and the theme id as a string.
                                        CarPrintCrowdfundingNoParamsNotebookDialog
                                                .newInstance(
                                                        null,
                                                        null,
                                                        printArgumentsResponse.getDataList(),
                                                        activitiesBookObj.getBookId(),
                                                        String.valueOf(activitiesBookObj.getBookType()),
                                                        0,
                                                        8800,
                                                        book.getCoverImage(),
                                                        0, activitiesBookObj.getDataId(),
                                                        activitiesBookObj.getBook_id(),
                                                        String.valueOf(activitiesBookObj.getThemeId())
                                                )
                                                .show(activity.getSupportFragmentManager(), "minebookV2");
                                        break;
                                    default:
                                        // The general dialog also gets the title, total page count
                                        // and template id, each turned into a string.
                                        CartPrintPropertyDialog.newInstance(
                                                null,
                                                null,
                                                printArgumentsResponse.getDataList(),
                                                activitiesBookObj.getBookId(),
                                                String.valueOf(activitiesBookObj.getBookType()),
                                                0,
                                                8800,
                                                book.getCoverImage(),
                                                book.getTitle(),
                                                String.valueOf(book.getTotalPage()),
                                                String.valueOf(book.getTemplateId()),
                                                0, activitiesBookObj.getDataId()
                                        )
                                                .show(activity.getSupportFragmentManager(), "minebookV2");
                                        break;
                                }
                            } else {
                                Toast.makeText(activity, "抢购人数挤爆了,请稍后再试.", Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.dismiss();
                        }, throwable -> {
                            progressDialog.dismiss();
                            Toast.makeText(activity, "打印打印程序放牛去了,请稍后再试.", Toast.LENGTH_SHORT).show();
                        }));
            }
        }
    }


    //申请印刷系列
    private void applyPrint() {
        // Asks the server for this book's print status and hands a successful response to
        // handlePrintCode. The progress dialog is dismissed before that, so the later dismiss
        // calls in handlePrintCode and showCartPrintDialog act on a dialog that is already closed.
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("正在加载...");
        }
        progressDialog.show(activity.getSupportFragmentManager(), "dialog");
        activity.addSubscription(activity.appComponent.getPrintStatusByType(book.getBookId(), String.valueOf(book.getBookType()))
                .compose(SchedulerTransformers.io())
                .subscribe(lessResponse -> {
                    progressDialog.dismiss();
                    if (lessResponse.success()) {
                        handlePrintCode(lessResponse);
                    } else {
                        Toast.makeText(activity, lessResponse.info, Toast.LENGTH_SHORT).show();
                    }

                }, error -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));

    }


    /**
     * Closes the panel by firing rlRoot's click, so it takes the same listener path as a real tap
     * on the root.
     */
    private void collapseActions() {
        rlRoot.performClick();//收缩
    }

    /**
     * Asks the server to refresh this WeChat book's data. On success the screen finishes and
     * AddEditorFriendActivity starts with 1.
     */
    private void updateWeChatBook() {
        progressDialog.setDefaultMessage(activity.getString(R.string.loading));
        progressDialog.show(activity.getSupportFragmentManager(), "dialog");
        activity.addSubscription(activity.appComponent.updateWeChatBookData(book.getBookId())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    activity.finish();
                    AddEditorFriendActivity.start(activity, 1);
                }, e -> {
                    progressDialog.dismiss();
                    // The error is logged before it is sorted, so every failure leaves a log
                    // entry.
                    Log.e("更新微信书", "updateWeChatBook: ", e);
                    if (e instanceof ApiResponseException) {
                        // ApiResponseException codes 1 to 4 each show a fixed string resource in
                        // an info dialog. Any other code, and any other kind of error, shows the
                        // exception message through showMessage2.
                        switch (((ApiResponseException) e).getCode()) {
                            case 1:
                                showInfoDialog(activity.getString(R.string.wx_book_creating_information));
                                break;
                            case 2:
                                showInfoDialog(activity.getString(R.string.wx_book_updating_information));
                                break;
                            case 3:
                                showInfoDialog(activity.getString(R.string.wx_book_apply_count_information));
                                break;
                            case 4:
                                showInfoDialog(activity.getString(R.string.wx_book_cannot_updating_information));
                                break;
                            default:
                                activity.showMessage2(e.getMessage());
                                break;
                        }
                    } else {
                        activity.showMessage2(e.getMessage());
                    }
                }));
    }

    /**
     * Must be called before createView, which inflates through this activity.
     */
    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 各按钮点击事件
     */
    public void clickBtn(View v) {
        //判断是否处于展开状态，如果处于展开并未点击收缩或者隐藏事件内的按钮，则收缩
        if (actionsShown && v.getId() != R.id.rl_root && v.getId() != R.id.tv_apply_ground && v.getId() != R.id.tv_change_cover && v.getId() != R.id.tv_change_summary && v.getId() != R.id.tv_change_right && v.getId() != R.id.tv_delete) {
            // While the panel is open, a tap on anything except the root or the five panel buttons
            // only closes the panel and is used up. For example, tapping tv_apply_print while open
            // closes the panel and starts no print.
            collapseActions();
            return;
        }
        // Dispatch by view id. The panel-only buttons and a few others fall into default, behind
        // isEditable.
        switch (v.getId()) {
            case R.id.tv_more:
            case R.id.tv_foot_more:
                //展开隐藏的操作按钮，需在llHideAction测量之后展开，才能获取到正确的高度
                if (book instanceof ActivitiesBookObj) {
                    //活动书隐藏上架，修改封面，修改简介，修改权限
                    tvApplyGround.setVisibility(View.GONE);
                    // Activity books hide four panel buttons, so only delete and the other
                    // children stay.
                    tvChangeCover.setVisibility(View.GONE);
                    tvChangeSummary.setVisibility(View.GONE);
                    tvChangeRight.setVisibility(View.GONE);
                } else if (book.getBookType() == 21) {
                    // Type 21 hides cover, summary and right, but leaves tvApplyGround as it was
                    // set before.
                    tvChangeCover.setVisibility(View.GONE);
                    tvChangeSummary.setVisibility(View.GONE);
                    tvChangeRight.setVisibility(View.GONE);
                } else {
                    // 全部显示
                    for (int i = 0; i < llHideAction.getChildCount(); i++) {
                        // Makes every child visible again, which also undoes hiding done in
                        // bindBook; for example tvApplyGround hidden for type 4 shows again here.
                        llHideAction.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
                // Springs start toward scale 0.7 and an upward shift. For example, a 400px panel
                // gives hideActionHalfHeight 200, so the content's target translationY is -200.
                contentSpring.setEndValue(SCALE_OPEN);
                translationSpring.setEndValue(-hideActionHalfHeight);
                // The panel slides up from one full height below to its place while the toolbar
                // slides up by its own height. Both run together over 200ms with an accelerating
                // curve.
                ObjectAnimator translationY = ObjectAnimator.ofFloat(llHideAction, "translationY",
                        llHideAction.getMeasuredHeight(), 0);
                ObjectAnimator translationY2 = ObjectAnimator.ofFloat(tbToolbar, "translationY",
                        0, -tbToolbar.getMeasuredHeight());
                actionAnimator = new AnimatorSet();
                actionAnimator.setInterpolator(new AccelerateInterpolator());
                actionAnimator.setDuration(ANIMATION_DURATION);
                actionAnimator.playTogether(translationY, translationY2);
                actionAnimator.start();
                // Made visible right after the animator starts; the first frame already has it at
                // its offset position.
                llHideAction.setVisibility(View.VISIBLE);
                // With a book set, prepareActions hides both footers and sets actionsShown; the
                // next line sets it again.
                prepareActions();
                // Labels and dims the ground button from the current sale status.
                updateApplyGroundButton(book.getSaleStatus());
                actionsShown = true;
                // Must come after the show-all loop above, which would otherwise make the ground
                // button visible again for type-1 books from the WeChat helper.
                if (book.getBookType() == 1 && book.fromWeChatHelper()) {
                    //微信助手制作的书
                    tvApplyGround.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_root:
                // Ignored when the panel is closed. This also lets the createView layout listener
                // fire rlRoot's click safely.
                if (!actionsShown) {
                    return;
                }
                // Reverses the open step: springs back to scale 1 and shift 0, panel slides down
                // by its height, toolbar slides back to 0.
                contentSpring.setEndValue(SCALE_CLOSE);
                translationSpring.setEndValue(0);
                ObjectAnimator translationY1 = ObjectAnimator.ofFloat(llHideAction, "translationY", 0,
                        llHideAction.getMeasuredHeight());
                ObjectAnimator translationY3 = ObjectAnimator.ofFloat(tbToolbar, "translationY",
                        -tbToolbar.getMeasuredHeight(), 0);
                actionAnimator = new AnimatorSet();
                actionAnimator.setInterpolator(new AccelerateInterpolator());
                actionAnimator.setDuration(ANIMATION_DURATION);
                actionAnimator.playTogether(translationY1, translationY3);
                actionAnimator.start();
                // prepareActions hid both footers on open. This brings back the one that fits the
                // book type.
                updateLeftButton();
                actionsShown = false;
                break;
            case R.id.tv_left:
                // The cast needs book to be an ActivitiesBookObj; a plain BookObj here throws
                // ClassCastException.
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) book;
                // With no phase, type 0 opens the type-based print dialog and type 2 starts
                // applyPrint; other types do nothing. With a phase, PhaseActionFactory chooses and
                // runs the action.
                if (TextUtils.isEmpty(activitiesBookObj.getPhase())) {
                    switch (activitiesBookObj.getType()) {
                        case 0:
                            showPrintDialogByType();
                            break;
                        case 2:
                            //print
                            applyPrint();
                            break;
                    }
                } else {
                    PhaseActionFactory.forPhase(activitiesBookObj)
                            .perform(new ActivityWrapper(activity), activitiesBookObj);
                }
                break;
            case R.id.tv_apply_print:
                applyPrint();
                break;
            // Opens an editor that depends on the book type. Types 0, 21, 1 and 4 each have their
            // own target; the empty switch leaves every other type with no action.
            case R.id.tv_add_content:
            case R.id.tv_add_content_guide:
                if (book.getBookType() == 0) {
                    PublishEditActivity.startPublishWithTitle(activity,
                            5, book.getBookId(), book.getTitle());
                } else if (book.getBookType() == 21) {
                    // Type 21 goes through an article with content and article ids "1". Its text
                    // tip joins book_id and bookId with a comma; for example "7" and "12" give
                    // "7,12".
                    TimeBookArticleObj timeBookArticleObj = new TimeBookArticleObj();
                    timeBookArticleObj.setContent_id("1");
                    timeBookArticleObj.setArticle_id("1");
                    timeBookArticleObj.setText_tip(book.getBook_id() + "," + book.getBookId());
                    PublishEditActivity.startPublishWithArticle(activity, 0,
                            book.getBookId(), book.getTitle(), timeBookArticleObj);
                } else if (book.getBookType() == 1) {
                    WeChatBookEditActivity.launch(activity, book.getBookId());
                } else if (book.getBookType() == 4) {
                    QQPhotoBookSelectPhotoActivity.launch(activity, book.getBookId());
                } else {
                    switch (book.getBookType()) {

                    }
                }
                break;
            default:
                // isEditable returns true, so every case below runs whenever its button is tapped.
                if (isEditable()) {
                    switch (v.getId()) {
                        case R.id.tv_apply_ground:
                            // Status 1 or 4 asks for status 0 and status 3 asks for status 1.
                            // Status 2, or any other value, does nothing. For example, a book at
                            // status 4 goes to applySaleStatus(0, id).
                            if (book == null) return;
                            if (book.getSaleStatus() == 1 || book.getSaleStatus() == 4) {
                                //上架
                                applySaleStatus(0, book.getBookId());
                            } else if (book.getSaleStatus() == 3) {
                                //下架
                                applySaleStatus(1, book.getBookId());
                            }
                            break;
                        case R.id.tv_change_cover:
                            clickModifyCover(v);
                            break;
                        case R.id.tv_change_summary:
                            clickModifyDesc(v);
                            break;
                        case R.id.tv_change_right:
                            // tv_change_right opens the permission screen, while ivStatus below
                            // moves the right to the next value in place.
                            clickModifyOther(v);
                            break;
                        case R.id.ivStatus:
                            clickModifyRight(v);
                            break;
                        case R.id.tv_modify_content:
                            //微信书更新
                            TFDialog dialog = TFDialog.create();
                            dialog.setTitle("提示");
                            dialog.setMessage("确认更新您的微信时光书数据？");
                            dialog.setNegativeButton("取消", view -> dialog.dismiss());
                            dialog.setPositiveButton("确认", view -> {
                                dialog.dismiss();
                                updateWeChatBook();
                            });
                            dialog.show(activity.getSupportFragmentManager(), "update content");
                            break;
                        case R.id.tv_copy_wechatbook:
                            // The copy likewise runs only after this confirm dialog.
                            TFDialog copyDialog = TFDialog.create();
                            copyDialog.setTitle("提示");
                            copyDialog.setMessage("确认要将当前微信书复制一本吗？");
                            copyDialog.setNegativeButton("取消", view -> copyDialog.dismiss());
                            copyDialog.setPositiveButton("确认", view -> {
                                copyDialog.dismiss();
                                copyWeChatBook();
                            });
                            copyDialog.show(activity.getSupportFragmentManager(), "copy content");
                            break;

                        case R.id.tv_delete:
                            confirmDelete(v);
                            break;
                        case R.id.tv_record_message:
                            // 没有录音时跳转到开始录音页面，否则跳转到录音详情页面
                            if (TextUtils.isEmpty(book.getResourceKey().getResourceKey())) {
                                StartRecordActivity.startRecordWithRight(activity,
                                        book.getAuthor().getUserId(),
                                        book.getBookId(),
                                        BookTypeUtil.convertBookType(book.getBookType()),
                                        book.getBookType(),
                                        book.getSaleStatus() == 3 ? 0 : 1,
                                        book.getRight());
                            } else {
                                RecordDetailActivity.launch(activity, book.getResourceKey(), book.getBookId(),
                                        book.getBookType(), book.getRight());
                            }
                            break;
                        case R.id.iv_book_cover:
                            // Activity books open a preview picked by type: 52 the notebook
                            // preview, the six listed types the calendar preview, 21 the time-book
                            // screen, and anything else a pod view of the wrapped book. Other
                            // books open the time-book screen for 21 and a sample pod view
                            // otherwise.
                            if (book instanceof ActivitiesBookObj) {
                                if (book.getBookType() == 52) {
                                    NotebookPreviewActivity.startNotebookPreview(activity, book.getBook_id(), book.getBookId(), true);
                                } else if(book.getBookType() == 232 ||
                                        book.getBookType() == 227
                                        || book.getBookType() == 70
                                        || book.getBookType() == 69
                                        || book.getBookType() == 235
                                        || book.getBookType() == 234) {
                                    CalendarPreviewActivity.start(activity, book.getBook_id(),
                                            String.valueOf(book.getBookType()),
                                            book.getBookId(), true, true);
                                } else if (book.getBookType() == 21) {
                                    TFOTimeBookActivity.start(activity, book);
                                } else {
                                    // The cast is safe within this branch because of the
                                    // instanceof test above it.
                                    PodActivity.startPodWithBook(activity, new BookObjWrapper((ActivitiesBookObj) book));
                                }
                            } else {
                                if (book.getBookType() == 21) {
                                    TFOTimeBookActivity.start(activity, book);
                                } else {
                                    PodActivity.startPodWithSample(activity, book.getBookId(),
                                            BookTypeUtil.convertBookType(book.getBookType()), 1, book.getSampleBook());
                                }
                            }
                            break;
                    }
                }

        }
    }


    //编辑封面
    public void clickModifyCover(View v) {
        // Returns at once if no book is bound yet; otherwise opens the cover template editor for
        // it.
        if (book == null) return;
        if (isEditable()) {
            EditBookTemplateActivity.start(activity, book);
        }
    }

    //编辑简介
    public void clickModifyDesc(View v) {
        // Same null guard; opens the second book-creation step for editing, with "" as the origin
        // argument.
        if (book == null) return;
        if (isEditable()) {
            BookcreateSteptwoActivity.startWithFrom(activity,book,"");
        }
    }

    //编辑权限
    public void clickModifyOther(View v) {
        // Type 2 books use the circle permission screen; every other type uses the general one,
        // which also gets the type.
        if (book == null) return;
        if (isEditable()) {
            if (book.getBookType() == 2) {
                CircleBookPermissionActivity.launch(activity,book);
            } else {
                PermissionActivity.start(activity, book, "", book.getBookType());
            }
        }
    }

    //右上角权限
    public void clickModifyRight(View v) {
        // Status 2 only shows a blocking notice. Status 3 asks to take the book down first;
        // takeDownBook then sets status 4 and calls back here, which reaches the last branch. Any
        // other status sends the book's next right. book must be non-null, since its sale status
        // is read before the null check below.
        if (book.getSaleStatus() == 2) {
            TFDialog dialog = TFDialog.create();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书正在审核，不能更改权限！");
            dialog.setPositiveButton(R.string.dialog_submit, view -> {
                dialog.dismiss();
            });
            dialog.show(activity.getSupportFragmentManager(), "");
        } else if (book.getSaleStatus() == 3) {
            TFDialog dialog = TFDialog.create();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            dialog.setPositiveButton(R.string.dialog_submit, view -> {
                dialog.dismiss();
                takeDownBook();
            });
            dialog.setNegativeButton(R.string.dialog_cancle, view -> dialog.dismiss());
            dialog.show(activity.getSupportFragmentManager(), "");
        } else {
            if (book == null) return;
            activity.addSubscription(activity.appComponent.openBookWithRight(book.getBookId(), book.getNextRight(),
                    book.getBookType())
                    .compose(SchedulerTransformers.io())
                    .subscribe(booksResponse -> {
                        if (booksResponse.success()) {
                            // The book's right has not changed since the request was built, so
                            // getNextRight gives the same value that was sent.
                            int right = book.getNextRight();
                            book.setRight(right);
                            // The toast names the new right, and the icon shows it.
                            Toast.makeText(activity, activity.getString(book.getRightName()), Toast.LENGTH_SHORT).show();
                            ivStatus.setImageResource(book.getRightRes());
                        } else {
                            Toast.makeText(activity, booksResponse.info, Toast.LENGTH_SHORT).show();
                        }
                    }, error -> {
                        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * 更新右上角权限图标的显示
     */
    protected void updateStatusVisibility() {
        // Sample books and activity books hide the right icon; every other book shows it. bindBook
        // calls this after forcing the icon visible, so this result wins.
        if (book.isSampleBook()) { //是样书
            ivStatus.setVisibility(View.GONE);
        } else {
            ivStatus.setVisibility(book instanceof ActivitiesBookObj ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 是否允许编辑
     */
    private boolean isEditable() {
        // Returns true, so every isEditable() gate in this class passes.
        return true;
    }

    /**
     * 创建view
     */
    public View createView() {
        // ButterKnife.bind must run before anything else here, because the lines that follow use
        // bound fields.
        rootView = activity.getLayoutInflater().inflate(R.layout.activity_preview_time_book, null, false);
        ButterKnife.bind(this, rootView);
        // The state view shows loading until code outside this view changes it.
        tfsStateView.loading();
        // Runs on layout passes until it removes itself. The first pass with a nonzero height
        // stores half of it; for example 401px gives 200 by integer division. The next pass fires
        // rlRoot's click and removes the listener.
        llHideAction.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                // A panel that measures under 2px leaves the half height at 0, so this branch runs
                // again on later passes and the listener is not removed.
                if (hideActionHalfHeight == 0) {
                    //初始化获取height
                    hideActionHalfHeight = llHideAction.getMeasuredHeight() / 2;
                } else {
                    //初始化布局后立刻收回
                    rlRoot.performClick();
                    // Removing the listener means the collapse runs once and later layout passes
                    // leave the panel alone.
                    llHideAction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Needs tbToolbar from the binding above, and the springs need their listeners before the
        // first open.
        setupActionBar();
        initAnimationListeners();
        return rootView;
    }

    /**
     * setup action bar toolbar
     */
    public void setupActionBar() {
        // getSupportActionBar returns the toolbar just set, so the up arrow applies to this
        // toolbar.
        activity.setSupportActionBar(tbToolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 动画监听
     */
    protected void initAnimationListeners() {
        // Maps the spring's current value to an equal X and Y scale of the content.
        scaleListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float mappedValue = (float) spring.getCurrentValue();
                // For example, a spring at 0.3 gives scale 0.7 and a spring at 0 gives 1.0.
                float scaleValue = 1.0f - mappedValue;
                rlContentRoot.setScaleX(scaleValue);
                rlContentRoot.setScaleY(scaleValue);
            }

            @Override
            public void onSpringAtRest(Spring spring) {

            }
        };
        contentSpring.addListener(scaleListener);

        // Moves the content vertically to the spring's value in pixels. The null check skips
        // updates while rlContentRoot is unset.
        translationListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                if (rlContentRoot != null) {
                    rlContentRoot.setTranslationY(value);
                }
            }
        };
        translationSpring.addListener(translationListener);
    }


    /**
     * Must follow createView. It keeps the book, then fills title, right icon and cover, and sets
     * button visibility by type. Later checks override earlier ones for the same view, so the
     * order of these blocks matters.
     */
    public void bindBook(final BookObj book) {
        messageDialog = TFDialog.create();
        // The positive button only closes the dialog; handlePrintCode sets the message before each
        // show.
        messageDialog.setPositiveButton("确定", v -> messageDialog.dismiss());
        //控件初始化
        this.book = book;
        tvBookTitle.setText(book.getTitle());
        ivStatus.setImageResource(book.getRightRes());

        //设置封面图片
        String cover = TextUtils.isEmpty(book.getCoverImage()) ? null : book.getCoverImage();
        Glide.with(activity)
                .load(cover)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.book_back_default)
                .error(R.drawable.book_back_default)
                .into(ivBookCover);
        // Forced visible here; updateStatusVisibility below may hide it again.
        ivStatus.setVisibility(View.VISIBLE);
        // Types 1 and 4 get an edit label and icon and no apply-print button. Type 1 also shows
        // the copy button, and shows the refresh button only when fromType is 0. Type 4 hides the
        // ground button.
        if (book.getBookType() == 4 || book.getBookType() == 1) {
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_modify_paragraph);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
            tvAddContent.setCompoundDrawables(null, drawable, null, null);
            tvAddContent.setText("编辑内容");
            tvApplyPrint.setVisibility(View.GONE);
            if (book.getBookType() == 1) {
                tvCopyWeChatBook.setVisibility(View.VISIBLE);
            }
            if (book.getBookType() == 1 && book.getFromType() == 0) {
                //微信书且来源类型为0时显示更新按钮
                tvModifyContent.setVisibility(View.VISIBLE);
            } else {
                tvModifyContent.setVisibility(View.GONE);
            }
            if (book.getBookType() == 4) {
                tvApplyGround.setVisibility(View.GONE);
            }
        } else {
            tvAddContent.setText("添加内容");
        }

        // Runs after the block above, so for types 0 and 21 the refresh button is always hidden.
        if (book.getBookType() == 0 || book.getBookType() == 21) {
            tvModifyContent.setVisibility(View.GONE);
        }
        if (book.getBookType() == 5) {
            tvModifyContent.setVisibility(View.GONE);
            tvAddContent.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so this is (type 0 and pod type 8) or type 2. For example type
        // 0 with pod type 3 keeps its add button.
        if (book.getBookType() == 0 && book.getPodType() == 8 || book.getBookType() == 2) {
            tvAddContent.setVisibility(View.GONE);
        }
        tvRecordMessage.setVisibility(View.VISIBLE);
        tvFootMore.setVisibility(View.VISIBLE);
        updateStatusVisibility();
        // Shows the footer that fits the book; activity books also get their phase-based left
        // button.
        updateLeftButton();

        //日历类书籍显示顶部日历，并调整标签位置
        if (book.getBookType() == 232 ||
                book.getBookType() == 235
                || book.getBookType() == 69) {
            // Types 232, 235 and 69 show the top calendar with the label at 125dp and the calendar
            // at 101dp. Types 227, 70 and 234 use 35dp and 15dp. All other books hide the calendar
            // and put the label at 35dp. The right margin is 0 in every case.
            ivTopCalendar.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) tvLabel.getLayoutParams();
            // Margins are set in dp and changed to pixels for the screen's density through the
            // activity's resources.
            layoutParams.topMargin = DisplayUtils.dpToPx(activity.getResources(), 125);
            layoutParams
                    .rightMargin = DisplayUtils.dpToPx(activity.getResources(), 0);

            RelativeLayout.LayoutParams dateLayoutParams =
                    (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
            dateLayoutParams.topMargin = DisplayUtils.dpToPx(activity.getResources(), 101);
        } else if (book.getBookType() == 227
                || book.getBookType() == 70
                || book.getBookType() == 234) {
            ivTopCalendar.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) tvLabel.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dpToPx(activity.getResources(), 35);
            layoutParams
                    .rightMargin = DisplayUtils.dpToPx(activity.getResources(), 0);

            RelativeLayout.LayoutParams dateLayoutParams =
                    (RelativeLayout.LayoutParams) ivTopCalendar.getLayoutParams();
            dateLayoutParams.topMargin = DisplayUtils.dpToPx(activity.getResources(), 15);
        } else {
            ivTopCalendar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) tvLabel.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dpToPx(activity.getResources(), 35);
            layoutParams
                    .rightMargin = DisplayUtils.dpToPx(activity.getResources(), 0);
        }
    }

    /**
     * 打印
     */
    public void printBook() {
        // Goes only through the crowdfunding path, so a book that is not an activity book with a
        // data id gets nothing.
        showCrowdfundingPrint();
    }

    /**
     * A one-button notice whose button only closes it; updateWeChatBook uses it for refresh
     * errors.
     */
    private void showInfoDialog(String msg) {
        final TFDialog alert = TFDialog.create();
        alert.setMessage(msg);
        alert.setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Statuses 1 and 4 both show the apply label at full opacity. Status 2 shows the review label
     * dimmed to 0.5, and status 3 the take-down label. Any other value leaves the button
     * unchanged.
     */
    private void updateApplyGroundButton(int saleStatus) {
        switch (saleStatus) {
            case 1:
                tvApplyGround.setText(activity.getString(R.string.apply_grounding));
                ViewHelper.setAlpha(tvApplyGround, 1f);
                break;
            case 2:
                tvApplyGround.setText(activity.getString(R.string.review_begin));
                ViewHelper.setAlpha(tvApplyGround, 0.5f);
                break;
            case 3:
                tvApplyGround.setText(activity.getString(R.string.apply_sale_status_down));
                ViewHelper.setAlpha(tvApplyGround, 1f);
                break;
            case 4:
                tvApplyGround.setText(activity.getString(R.string.apply_grounding));
                ViewHelper.setAlpha(tvApplyGround, 1f);
                break;
        }
    }

    /**
     * Asks before deleting. After confirming, the server's info is shown as a toast whether or not
     * the delete succeeded. On success the screen finishes and a BookDeletedEvent goes to the
     * default EventBus. Failures that are not ApiResponseException show nothing.
     */
    public void confirmDelete(View view) {
        if (book == null)
            return;
        TFDialog alert = TFDialog.create();
        alert.setTitle(R.string.dialog_title);
        alert.setMessage("确定删除?");
        alert.setPositiveButton(R.string.dialog_submit, v -> {
            alert.dismiss();
            activity.addSubscription(activity.appComponent
                    .deleteAlbumBook(book.getBookId(), String.valueOf(book.getBookType()), getActivityDataId())
                    .compose(SchedulerTransformers.io())
                    .subscribe(booksResponse -> {
                        Toast.makeText(activity, booksResponse.info, Toast.LENGTH_SHORT).show();
                        if (booksResponse.success()) {
                            activity.finish();
                            EventBus.getDefault().post(new BookDeletedEvent());
                        }
                    }, error -> {
                        if (error instanceof ApiResponseException) {
                            ToastUtil.showToast(error.getLocalizedMessage());
                        }
                    }));
        });
        alert.setNegativeButton(R.string.dialog_cancle, view1 -> alert.dismiss());
        alert.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * 打印处理
     */
    private void handlePrintCode(LessResponse lessResponse) {
        // Codes 8800 and 8801 both open the cart print dialog and pass the code on. 8802 to 8805
        // and 8807 each have their own dialog or screen. Any other code does nothing.
        switch (lessResponse.getPrintCode()) {
            case 8800:
                showCartPrintDialog(8800);
                break;
            case 8801:
                showCartPrintDialog(8801);
                break;
            case 8802:
                progressDialog.dismiss();
                TFDialog dialog = TFDialog.create();
                // Types 0, 21, 1 and 5 use a different format string. Both are filled with the
                // same label and the page count from the response.
                if (book.getBookType() == 0 || book.getBookType() == 21 ||
                        book.getBookType() == 1 || book.getBookType() == 5) {
                    dialog.setMessage(String.format(activity.getString(R.string.cart_print_code_limit_less_tfo_time_book), "时光书", String.valueOf(lessResponse.getPageCount())));
                } else {
                    dialog.setMessage(String.format(activity.getString(R.string.cart_print_code_limit_less), "时光书", String.valueOf(lessResponse.getPageCount())));
                }

                // Types 0 and 21 with a pod type other than 8 get an add-content button beside
                // cancel. Everything else gets a single confirm button, and pod type 8 also swaps
                // in the cannot-print message.
                if ((book.getBookType() == 0 || book.getBookType() == 21)
                        && book.getPodType() != 8) {
                    dialog.setNegativeButton("取消", view1 -> dialog.dismiss());
                    dialog.setPositiveButton("添加内容", view1 -> {
                        // Type 21 takes the same article path as the add-content tap in clickBtn;
                        // type 0 opens the titled editor.
                        if(book.getBookType()==21){
                            TimeBookArticleObj timeBookArticleObj = new TimeBookArticleObj();
                            timeBookArticleObj.setContent_id("1");
                            timeBookArticleObj.setArticle_id("1");
                            timeBookArticleObj.setText_tip(book.getBook_id() + "," + book.getBookId());
                            PublishEditActivity.startPublishWithArticle(activity, 0,
                                    book.getBookId(), book.getTitle(), timeBookArticleObj);
                        }else {
                            PublishEditActivity.startPublishWithTitle(activity,
                                    5, book.getBookId(), book.getTitle());
                        }

                        dialog.dismiss();
                    });
                } else {
                    if (book.getPodType() == 8) {
                        dialog.setMessage(String.format(activity.getString(R.string.cart_print_code_limit_less_can_not_print), "时光书", String.valueOf(lessResponse.getPageCount())));
                    }
                    dialog.setPositiveButton("确定", view1 -> dialog.dismiss());
                }
                dialog.show(activity.getSupportFragmentManager(), "dialog");
                break;
            case 8803:
                progressDialog.dismiss();
                // Needs the messageDialog from bindBook. Only its message changes before it is
                // shown again.
                messageDialog.setMessage(String.format(activity.getString(R.string.cart_print_code_limit_more),
                        String.valueOf(lessResponse.getPageCount())));
                messageDialog.show(activity.getSupportFragmentManager(), "dialog");
                break;
            case 8804:
                progressDialog.dismiss();
                messageDialog.setMessage(activity.getString(R.string.cart_print_code_limit_had_delete));
                messageDialog.show(activity.getSupportFragmentManager(), "dialog");
                break;
            case 8805:
                progressDialog.dismiss();
                // A null cover or title is sent as "". Template id and total page count are sent
                // as strings together with the saved user name.
                SplitPrintActivity.startWithBookInfo(activity,
                        BookTypeUtil.convertBookType(book.getBookType()),
                        book.getBookId(),
                        String.valueOf(book.getBookType()),
                        book.getCoverImage() == null ? "" : book.getCoverImage(),
                        book.getTitle() == null ? "" : book.getTitle(),
                        String.valueOf(book.getTemplateId()),
                        UserPrefs.getUsername(),
                        book.getTotalPage() + "",
                        0,
                        0);
                break;
            case 8807:
                // Shows the response's own info text with a single confirm button.
                final TFDialog alert = TFDialog.create();
                alert.setMessage(lessResponse.info);
                alert.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });
                alert.show(activity.getSupportFragmentManager(), "PRINT_CODE_LIMIT_TIME_BOOK_CONTENT_ERROR");
                break;
        }
    }

    public void setLabelVisibility(int visible) {
        // visible is passed straight to setVisibility, so it should be one of View's visibility
        // constants.
        tvLabel.setVisibility(visible);
    }


    /**
     * Gives the drawable its minimum size as bounds and sets it as the view's top drawable. A null
     * drawable clears the top drawable.
     */
    private void setTopDrawable(int resId, TextView textView) {
        Drawable drawable = activity.getResources().getDrawable(resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(null, drawable, null, null);
    }


    /**
     * With a book bound it hides both footers and marks the panel open. With no book and the panel
     * open, it collapses and calls updateLeftButton, which for a null book shows the first footer
     * because instanceof is false for null.
     */
    public void prepareActions() {
        if (book != null) {
            llFoot2.setVisibility(View.INVISIBLE);
            llFoot.setVisibility(View.INVISIBLE);
            actionsShown = true;
        } else if (actionsShown) {
            collapseActions();
            updateLeftButton();
        }
    }


    /**
     * A right of 1 or 2 first asks to make the book private; on confirm, setBookPrivate sets right
     * 0 and calls this again with 0, which then skips this branch. Otherwise it sends
     * nextSaleStatus and updates the ground button from the result.
     */
    private void applySaleStatus(int nextSaleStatus, String bookId) {
        // 权限为1或2时，先询问用户是否更改权限
        if (book.getRight() == 2 || book.getRight() == 1) {
            TFDialog dialog = TFDialog.create();
            dialog.setTitle(R.string.apply_grounding);
            dialog.setMessage(R.string.publish_permission_dialog_title);
            dialog.setPositiveButton(R.string.dialog_submit, view -> {
                dialog.dismiss();
                setBookPrivate();
            });
            dialog.setNegativeButton(R.string.dialog_cancle, view -> dialog.dismiss());
            dialog.show(activity.getSupportFragmentManager(), "");
        } else {
            // Only 0 and 1 set a progress message; any other value keeps the dialog's previous
            // message.
            if (nextSaleStatus == 0) {
                progressDialog.setDefaultMessage(activity.getString(R.string.apply_sale_status_up_begin));
            } else if (nextSaleStatus == 1) {
                progressDialog.setDefaultMessage(activity.getString(R.string.apply_sale_status_down_begin));
            }
            progressDialog.show(activity.getSupportFragmentManager(), "dialog");
            activity.addSubscription(activity.appComponent.updateBookStatus(bookId,
                    String.valueOf(book.getBookType()),
                    nextSaleStatus)
                    .compose(SchedulerTransformers.io())
                    .subscribe(booksResponse -> {
                        progressDialog.dismiss();
                        if (booksResponse.success()) {
                            // Success with 0 records status 2 and dims the button to 0.5; success
                            // with 1 records status 4 and restores the apply label. The server's
                            // info toast appears after success and after failure.
                            if (nextSaleStatus == 0) {
                                tvApplyGround.setText(activity.getString(R.string.review_begin));
                                book.setSaleStatus(2);
                                ViewHelper.setAlpha(tvApplyGround, 0.5f);
                            } else if (nextSaleStatus == 1) {
                                tvApplyGround.setText(activity.getString(R.string.apply_grounding));
                                book.setSaleStatus(4);
                            }
                        }
                        Toast.makeText(activity, booksResponse.info, Toast.LENGTH_SHORT).show();
                    }, error -> {
                        progressDialog.dismiss();
                        Log.v("PreviewTimeBookActivity", "applySaleStatusNew:", error);
                        // Errors that are not ApiResponseException only get the dismiss and the
                        // log entry.
                        if (error instanceof ApiResponseException) {
                            ToastUtil.showToast(error.getMessage());
                        }
                    }));
        }

    }

    /**
     * 显示打印属性弹窗
     */
    private void showCartPrintDialog(int printCode) {

        // Sends book_id as the third argument only for type 21 books, and null for all others.
        activity.addSubscription(activity.appComponent.getOpenBookPrintStatus(book.getBookId(),
                String.valueOf(book.getBookType()),
                book.getBookType() == 21 ? book.getBook_id() : null)
                .compose(SchedulerTransformers.io())
                .subscribe(booksResponse -> {
                    progressDialog.dismiss();
                    if (booksResponse.success()) {
                        progressDialog.dismiss();
                        // The switch has only a default branch, so every type gets the same dialog
                        // with printCode in the seventh argument.
                        switch (book.getBookType()) {
                            default:
                                CartPrintPropertyDialog
                                        .newInstance(
                                                null,
                                                null,
                                                booksResponse.getDataList(),
                                                book.getBookId(),
                                                String.valueOf(book.getBookType()),
                                                0,
                                                printCode,
                                                book.getCoverImage(),
                                                book.getTitle(),
                                                String.valueOf(book.getTotalPage()),
                                                String.valueOf(book.getTemplateId()),
                                                0,
                                                book instanceof ActivitiesBookObj ?
                                                        ((ActivitiesBookObj) book).getDataId() : "",
                                                false,
                                                UserPrefs.getUsername(),
                                                book.getBook_id(),
                                                book.getThemeId() + ""
                                        )
                                        .show(activity.getSupportFragmentManager(), "minebookV2");
                                break;
                        }
                    } else {
                        Toast.makeText(activity, booksResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }
}
