/*
 * Shows the crowdfunding screen, which has a group of crowdfunding cards, a group of group-buying
 * cards and a bookshelf, all filled from one index request. onCreate builds the section helper
 * objects, gives each of them this activity, sets the content from CrowdfundingMainLayout with
 * loading on, and starts reqData. A failed request shows an error whose retry calls reqData again.
 * Clicks on cards, buttons and toolbar icons all reach onClick, which routes by view id and reads
 * the bean from the clicked view's tag_obj tag. The join, buy and add-to-bookshelf buttons all
 * lead to joinCrowdfunding, which forks the book and, on success, posts a CrowdfundingJoinEvent
 * and closes the screen.
 */
package cn.ixbetec.ui.crowdfunding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.ixbetec.R;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.book.error.BookException;
import cn.ixbetec.ui.calendar.CalendarPreviewActivity;
import cn.ixbetec.ui.crowdfunding.beans.CrowdfundingObj;
import cn.ixbetec.ui.crowdfunding.beans.GroupBuyingObj;
import cn.ixbetec.ui.crowdfunding.phase.CrowdfundingJoinEvent;
import cn.ixbetec.ui.crowdfunding.responses.CommonBookResponse;
import cn.ixbetec.ui.crowdfunding.views.BookshelfView;
import cn.ixbetec.ui.crowdfunding.views.CrowdfundingItemView;
import cn.ixbetec.ui.crowdfunding.views.CrowdfundingMainLayout;
import cn.ixbetec.ui.crowdfunding.views.CrowdfundingView;
import cn.ixbetec.ui.crowdfunding.views.GroupBuyingItemView;
import cn.ixbetec.ui.crowdfunding.views.GroupBuyingView;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.notebook.NotebookPreviewActivity;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.widget.stateview.StateView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CrowdfundingActivity extends BasePresenterAppCompatActivity implements View
        .OnClickListener,
        StateView.OnRetryListener {

    /**
     * Section helpers are created in onCreate before reqData, so they exist when the response
     * arrives.
     */
    protected CrowdfundingView crowdfundingView;
    protected GroupBuyingView groupBuyingView;
    protected BookshelfView bookshelfView;

    private ShareDialog shareDialog;

    /**
     * Set once in onCreate from whether the stored user uid is empty; it is not updated here if
     * the user logs in later.
     */
    private boolean notLoggedIn;


    protected CrowdfundingMainLayout mainLayout;

    // 开启方法
    public static void start(Context context, boolean singleTop) {
        // With singleTop, an instance already at the top of the task receives the intent instead
        // of a new one being created.
        Intent starter = new Intent(context, CrowdfundingActivity.class);
        if (singleTop) starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    // 显示书架
    private void showBookshelf(List<CommonBookResponse> booksBeanList) {
        if (booksBeanList == null || booksBeanList.size() < 1) return;
        bookshelfView.getView();
        // This activity is the item listener, so clicks inside the shelf are handled by onClick.
        bookshelfView.setItemClickListener(this);
        bookshelfView.showBooks(booksBeanList);
        mainLayout.addBookshelfView(bookshelfView.getView());
    }

    // 显示众筹
    private void showCrowdfunding(List<CrowdfundingObj> crowdfundingBeanList) throws BookException {
        // A null or empty list adds no crowdfunding section. Otherwise each bean gets its own new
        // card, which is bound and given this activity as both join and item listener, and the
        // section is added to the main layout once, after all cards.
        if (crowdfundingBeanList == null || crowdfundingBeanList.size() == 0) return;
        crowdfundingView.getView();
        for (CrowdfundingObj bean : crowdfundingBeanList) {
            CrowdfundingItemView crowdfundingItemView = new CrowdfundingItemView(this);
            crowdfundingItemView.getView();
            crowdfundingItemView.bindData(bean);
            crowdfundingItemView.setJoinClickListener(this);
            crowdfundingItemView.setItemClickListener(this);
            crowdfundingView.addCard(crowdfundingItemView.getView());
        }
        mainLayout.addCrowdfundingView(crowdfundingView.getView());
    }

    // 显示团购中
    private void showGroupBuying(List<GroupBuyingObj> groupBuyingBeanList) throws BookException {
        // A null list adds no group-buying section.
        if (groupBuyingBeanList == null) return;
        groupBuyingView.getRootView();
        for (GroupBuyingObj bean : groupBuyingBeanList) {
            GroupBuyingItemView groupBuyingItemView = new GroupBuyingItemView(this);
            // Unlike the crowdfunding cards, each group-buying card is added to the section before
            // its data is bound; a non-null empty list still adds the section with no cards.
            groupBuyingView.addCardView(groupBuyingItemView.getView());
            groupBuyingItemView.bindData(bean);
            groupBuyingItemView.setBuyNowListener(this);
            groupBuyingItemView.setItemClickListener(this);
        }
        mainLayout.addGroupBuyingView(groupBuyingView.getRootView());
    }

    // 获取众筹列表数据
    private void reqData() {
        // On success the sections are added in the order crowdfunding, group buying, bookshelf,
        // and loading is turned off only after all three.
        addSubscription(appComponent.getCrowdfundingIndex()
                .compose(SchedulerTransformers.io())
                .subscribe(cfIndexResponse -> {
                            // An unsuccessful response shows the server's message with the retry
                            // instead of any section.
                            if (!cfIndexResponse.success()) {
                                mainLayout.showError(new ApiResponseException(cfIndexResponse.info));
                                return;
                            }
                            // Each section has its own try, so a BookException from the
                            // crowdfunding cards is logged and group buying and the bookshelf are
                            // still shown.
                            try {
                                showCrowdfunding(cfIndexResponse.getCrowdfunding());
                            } catch (BookException e) {
                                LogUtils2.logErrorWithTrace(tag, "error", e);
                            }

                            try {
                                showGroupBuying(cfIndexResponse.getGroupBuying());
                            } catch (BookException e) {
                                LogUtils2.logErrorWithTrace(tag, "error", e);
                            }
                            showBookshelf(cfIndexResponse.getBooks());
                            mainLayout.setLoading(false);
                        }
                        , err -> {
                            // A request failure goes to the same error state as an unsuccessful
                            // response, which offers retry; setLoading(false) is not called on
                            // this path.
                            mainLayout.showError(err);
                            LogUtils2.logErrorWithTrace(tag, "err", err);
                        }
                ));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The bean comes from the clicked button's tag_obj tag; if there is no tag, the click
            // is ignored.
            case R.id.btn_join: {
                LogUtils2.logVerbose(tag, "我要参加");
                CrowdfundingObj crowdfundingBean = (CrowdfundingObj) v.getTag(R.string.tag_obj);
                if (crowdfundingBean != null) {
                    joinCrowdfunding(crowdfundingBean.getDataId(), crowdfundingBean.getBookObj());
                }
            }
            break;
            case R.id.btn_buy_now: {

                LogUtils2.logVerbose(tag, "立即抢购");
                GroupBuyingObj groupBuyingBean = (GroupBuyingObj) v.getTag(R.string.tag_obj);
                // If the user is not logged in, the login screen opens and the method returns, so
                // nothing is bought and this screen stays open.
                if (notLoggedIn) {
                    NewLoginActivity.start(this);
                    return;
                }

                if (groupBuyingBean != null) {
                    joinCrowdfunding(groupBuyingBean.getDataId(), groupBuyingBean.getBookObj());
                }
            }
            break;
            case R.id.tv_put2bookshelf: {
                LogUtils2.logVerbose(tag, "加入书架");
                CommonBookResponse bookResponse = (CommonBookResponse) v.getTag(R.string.tag_obj);

                if (notLoggedIn) {
                    NewLoginActivity.start(this);
                    return;
                }

                if (bookResponse != null) {
                    joinCrowdfunding(bookResponse.getDataId(), bookResponse.getBookObj());
                }
            }
            break;
            // Tapping a cover, title or name opens a preview chosen first by the tag's bean type
            // and then by its book type. A bean whose book is null throws BookException, which is
            // caught below, logged and reported to the user with a message.
            case R.id.iv_cover:
            case R.id.tv_title:
            case R.id.tv_name:
                Object obj = v.getTag(R.string.tag_obj);
                if (obj != null) {
                    try {
                        if (obj instanceof CrowdfundingObj) {
                            CrowdfundingObj bookResponse = (CrowdfundingObj) obj;
                            if (bookResponse.getBookObj() == null) {
                                throw new BookException("book not exits.");
                            }
                            // For crowdfunding beans, type 52 opens the notebook preview, and
                            // types 103, 227, 232, 234 and 235 open the calendar preview with
                            // false as the last flag. Type 21 opens the time-book screen, and any
                            // other type opens PodActivity with source 1 and its type converted by
                            // BookTypeUtil.
                            if (bookResponse.getBookObj().getBookType() == 52) {
                                NotebookPreviewActivity.startNotebookPreview(this, ((CrowdfundingObj) obj).getBookObj().getBook_id(),
                                        bookResponse.getBookObj().getBookId(), true);
                            } else if (bookResponse.getBookObj().getBookType() == 103 ||
                                    bookResponse.getBookObj().getBookType() == 232 ||
                                    bookResponse.getBookObj().getBookType() == 227 ||
                                    bookResponse.getBookObj().getBookType() == 235 ||
                                    bookResponse.getBookObj().getBookType() == 234) {
                                CalendarPreviewActivity.start(this, bookResponse.getBookObj().getBook_id(),
                                        String.valueOf(bookResponse.getBookObj().getBookType()), bookResponse
                                                .getBookObj().getBookId(), true, false);
                            } else if (bookResponse.getBookObj().getBookType() == 21) {
                                TFOTimeBookActivity.start(this, bookResponse.getBookObj(), false);
                            } else {
                                PodActivity.startPod(this, bookResponse.getBookObj().getBookId(),
                                        BookTypeUtil.convertBookType(bookResponse.getBookObj().getBookType()), 1);
                            }
                        } else if (obj instanceof GroupBuyingObj) {
                            GroupBuyingObj bookResponse = (GroupBuyingObj) obj;
                            if (bookResponse.getBookObj() == null) {
                                throw new BookException("book not exits.");
                            }
                            if (bookResponse.getBookObj().getBookType() == 52) {
                                NotebookPreviewActivity.startNotebookPreview(this, ((GroupBuyingObj) obj).getBookObj().getBook_id(),
                                        bookResponse.getBookObj().getBookId(), true);
                            } else if (bookResponse.getBookObj().getBookType() == 103 ||
                                    bookResponse.getBookObj().getBookType() == 232 ||
                                    bookResponse.getBookObj().getBookType() == 227 ||
                                    bookResponse.getBookObj().getBookType() == 235 ||
                                    bookResponse.getBookObj().getBookType() == 234) {
                                CalendarPreviewActivity.start(this, bookResponse.getBookObj().getBook_id(),
                                        String.valueOf(bookResponse.getBookObj().getBookType()), bookResponse
                                                .getBookObj().getBookId(), true, false);
                            } else if (bookResponse.getBookObj().getBookType() == 358 ||
                                    bookResponse.getBookObj().getBookType() == 344) {
                                // Group-buying beans also accept types 358 and 344, which open the
                                // same calendar preview but with true as the last flag.
                                CalendarPreviewActivity.start(this, bookResponse.getBookObj().getBook_id(),
                                        String.valueOf(bookResponse.getBookObj().getBookType()), bookResponse
                                                .getBookObj().getBookId(), true, true);
                            } else if (bookResponse.getBookObj().getBookType() == 21) {
                                TFOTimeBookActivity.start(this, bookResponse.getBookObj(), false);
                            } else {
                                PodActivity.startPod(this, bookResponse.getBookObj().getBookId(),
                                        BookTypeUtil.convertBookType(bookResponse.getBookObj().getBookType()), 1);
                            }
                        } else if (obj instanceof CommonBookResponse) {
                            if (((CommonBookResponse) obj).getBookObj() == null) {
                                throw new BookException("book not exits.");
                            }
                            BookObj book = ((CommonBookResponse) obj).getBookObj();
                            // Bookshelf books have only two routes: type 21 goes to the time-book
                            // screen, and any other type goes to PodActivity.
                            if (book.getBookType() == 21) {
                                TFOTimeBookActivity.start(this, book, false);
                            } else {
                                PodActivity.startPod(this, book.getBookId(), BookTypeUtil.convertBookType(book.getBookType()), 1);
                            }
                        }
                    } catch (BookException e) {
                        LogUtils2.logErrorWithTrace(tag, "error", e);
                        showMessage2("这本书的数据被妖怪抓走了.请稍后再试.");
                    }
                }
                break;
            case R.id.ic_home:
                finish();
                break;
            case R.id.ic_share:
                // Shares a fixed title, an empty description, a fixed image and a fixed page link,
                // whichever card is on screen.
                shareDialog.share("示例书局-众筹", "",
                        "http://ww4.sinaimg.cn/mw690/7d94333cjw1fapfvhholdj20ku0dxmyt.jpg",
                        "http://m.app.example/actives/crowdFunding");
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes before
        // super.onCreate and setContentView; on API 19 and later the status bar is also made
        // translucent.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams
                            .FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);

        notLoggedIn = TextUtils.isEmpty(UserPrefs.getUserUid());

        shareDialog = new ShareDialog(this);

        // Each helper gets the activity before inflateView and setContentView run. The listeners
        // and loading state are set on mainLayout before reqData, so they are already in place
        // when the response arrives.
        mainLayout = new CrowdfundingMainLayout();
        mainLayout.setActivity(this);
        crowdfundingView = new CrowdfundingView();
        crowdfundingView.setActivity(this);
        groupBuyingView = new GroupBuyingView();
        groupBuyingView.initActivity(this);
        bookshelfView = new BookshelfView();
        bookshelfView.setActivity(this);

        setContentView(mainLayout.inflateView());
        mainLayout.setLoading(true);
        mainLayout.setRetryListener(this);
        mainLayout.setHomeClickListener(this);
        mainLayout.setShareClickListener(this);
        reqData();
    }

    @Override
    public void onRetry() {
        // Retry repeats the whole index request.
        reqData();
    }

    // 众筹、团购
    private void joinCrowdfunding(String dataId, BookObj bookObj) {
        // TextUtils.isEmpty treats both null and empty ids as missing; such ids are only logged.
        if (TextUtils.isEmpty(dataId)) {
            LogUtils2.logDebug(tag, "data id can not be empty.");
            return;
        }

        addSubscription(appComponent.forkBook(dataId)
                .compose(SchedulerTransformers.io())
                .subscribe(cfForkResponse -> {
                    // Only a successful fork shows the server's info text, posts
                    // CrowdfundingJoinEvent on the default EventBus for any subscribers and
                    // finishes this activity. An unsuccessful response shows nothing and leaves
                    // the screen open.
                    if (cfForkResponse.success()) {
                        showMessage2(cfForkResponse.info);
                        EventBus.getDefault().post(new CrowdfundingJoinEvent());
                        finish();

                    }
                }, err -> {
                    // Network or other stream errors show a generic try-again-later message, and
                    // the screen stays open.
                    showMessage2("网络不通畅,请稍后再试.");
                    LogUtils2.logErrorWithTrace(tag, "error", err);
                }));
    }
}
