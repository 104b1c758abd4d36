/*
 * Shows the user's photo books in a rotating cover flow and lets the user act on the selected
 * book: open it, pick photos, change its privacy level, apply to list or delist it, edit it, or
 * delete it. Tapping "more" opens a controller panel: two springs shrink and lift the cover while
 * an animator slides the panel up and the toolbar out. A click on the root layout reverses this,
 * and hideController goes through that click. The controllerOpen flag is shared by the handlers;
 * while it is set, most taps only close the panel. Server calls run on apiService, are registered
 * with addSubscription, and report back through toasts, dialogs and BookListRefreshEvent posts.
 */
package cn.ixbetec.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.events.book.BookListRefreshEvent;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.BookcreateSteptwoActivity;
import cn.ixbetec.ui.activities.EditBookTemplateActivity;
import cn.ixbetec.ui.activities.PermissionActivity;
import cn.ixbetec.ui.adapters.QQPhotoBookAdapter;
import cn.ixbetec.ui.adapters.BookCoverAdapter;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.qqbook.QQPhotoBookSelectPhotoActivity;
import cn.ixbetec.ui.views.fancycoverflow.FancyCoverFlow;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.nineoldandroids.view.ViewHelper;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQPhotoBookListFragment extends BasePresenterFragment implements ScrollListener {
    @BindView(R.id.bookStore)
    FancyCoverFlow mBookStore;
    @BindView(R.id.tvMore)
    TextView mIvEditCover;
    @BindView(R.id.ivEditDesc)
    TextView mIvEditDesc;
    @BindView(R.id.ivPrint)
    TextView mIvPrint;
    @BindView(R.id.llController)
    LinearLayout mLlController;
    @BindView(R.id.tvWeChatName)
    TextView mTvWeChatName;
    /**
     * Shared by the network calls, which dismiss it in both their success and error paths.
     */
    private TFProgressDialog progressDialog;
    private Activity activity;
    private Toolbar toolbar;
    private RelativeLayout rootLayout;
    List<BookObj> bookList;
    /**
     * Measured panel height, recorded once by the layout listener in onCreateView; it stays zero
     * until then and is used as the cover's lift distance.
     */
    private int controllerHeight;
    /**
     * Value 1 picks the cover adapter, hides the description button and selects the WeChat wording
     * in the delete dialog. It is sent to the API as a string and converted with BookTypeUtil for
     * PodActivity.
     */
    private int bookType;
    /**
     * The last toast shown, kept so showToast can cancel it before showing the next one.
     */
    private Toast toast;

    @BindView(R.id.ivStatus)
    ImageView btnBookStatus;
    FrameLayout bookCover;
    QQPhotoBookAdapter bookAdapter;
    SpringSystem springSystem;
    LinearLayout controllerLayout;

    TextView statusText;
    /**
     * scaleSpring drives the cover's scale as one minus its value; translationSpring drives the
     * cover's Y offset directly.
     */
    Spring scaleSpring, translationSpring;
    SimpleSpringListener scaleListener, translationListener;

    /**
     * True while the controller panel is open. The full-list and one-book adapter states follow
     * this flag.
     */
    private boolean controllerOpen = false;

    /**
     * The springs exist from construction. Their listeners are attached only in
     * setupSpringListeners at the end of onCreateView.
     */
    public QQPhotoBookListFragment() {
        springSystem = SpringSystem.create();
        scaleSpring = springSystem.createSpring();
        translationSpring = springSystem.createSpring();
    }

    @Override
    public void onAttach(Activity activity) {
        // Kept for building adapters, launching screens and making toasts.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_qq_phono_book_list, container, false);
        ButterKnife.bind(this, view);
        controllerLayout = mLlController;
        progressDialog = new TFProgressDialog();
        final TFDialog dialog = TFDialog.newInstance();
        dialog.setPositiveButtonText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // With no book list, the bare view is returned: no adapter, item listeners or spring
        // listeners are set up.
        if (bookList == null) {
            return view;
        }
        if(bookType == 1){
            mIvEditDesc.setVisibility(View.GONE);
        }
        // The adapter needs the cover flow's measured height, so creation waits for the first
        // layout. The listener removes itself first so it runs only once. A height of 440 passes
        // 320 and 440 to the adapter.
        mBookStore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBookStore.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if(bookType == 1){
                    bookAdapter = new BookCoverAdapter(activity, bookList, mBookStore.getHeight() * 8 / 11, mBookStore.getHeight());
                }else{
                    bookAdapter = new QQPhotoBookAdapter(activity, bookList, mBookStore.getHeight() * 8 / 11, mBookStore.getHeight());
                }
                mBookStore.setAdapter(bookAdapter);
                mBookStore.setMaxRotation(10);
                if (!pendingTag.equals("")) {

                }
            }
        });
        mBookStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While the panel is open, a tap on a cover only closes it. Otherwise the tapped
                // book opens in PodActivity.
                if (controllerOpen) {
                    hideController();
                } else {
                    BookObj book = bookList.get(position);
                    PodActivity.startPod(activity, book.getBookId(), BookTypeUtil.convertBookType(bookType), 1);
                }
            }
        });

        mBookStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id lookup makes showBookInfo read the bookList instance with that id rather
                // than whatever object the adapter returned.
                BookObj selectedItem = (BookObj) parent.getSelectedItem();
                for (BookObj item : bookList) {
                    if (selectedItem != null && item != null && selectedItem.getBookId().equals(item.getBookId())) {
                        selectedItem = item;
                        break;
                    }
                }
                showBookInfo(selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The first layout with a zero height records the panel height. The next layout fires the
        // root layout's click, the same step hideController uses to close the panel, and removes
        // the listener. If the first measurement is zero, measuring repeats on later layouts.
        controllerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                if (controllerHeight == 0) {
                    controllerHeight = controllerLayout.getMeasuredHeight();
                } else {
                    rootLayout.performClick();
                    controllerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        setupSpringListeners();
        return view;
    }

    /**
     * Runs right after the panel opens. It finds the selected book by id, updates its status label
     * and narrows the adapter to just that book. hideController and the rl_root case restore the
     * full list. If the book is not found and the panel is open, the panel closes instead.
     */
    private void refreshSelectedBook() {
        BookObj selectedItem = (BookObj) mBookStore.getSelectedItem();
        BookObj matchedBook = findBookInList(bookList, selectedItem);
        if (matchedBook != null) {
            updateStatusLabel(matchedBook.getSaleStatus());
            List<BookObj> singleBook = new ArrayList<>();
            singleBook.add(matchedBook);
            bookAdapter.setBooks(singleBook);
        } else if (controllerOpen) {
            hideController();
        }
    }

    /**
     * Resets the book's privacy level to 0 on the server. On success, the local right and icon are
     * updated, and then applySaleStatus(0) is called again. With right now 0, it passes its
     * privacy check and submits the listing request.
     */
    private void makeBookPublic(BookObj book) {
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        addSubscription(apiService.openBook(book.getBookId(), book.getTitle(), String.valueOf(bookType), 0)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        book.setRight(0);
                        btnBookStatus.setImageResource(book.getRightRes());
                        applySaleStatus(0, book.getBookId(), book);
                    } else {
                        showToast(response.info, Toast.LENGTH_SHORT);
                    }
                }, error -> {
                    progressDialog.dismiss();
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Reached from changeBookRight when the book is listed (status 3). It sends status 1, the same
     * value applySaleStatus uses to delist. On success the book is marked locally as status 4 and
     * changeBookRight runs again, which then passes its status checks and cycles the privacy
     * level.
     */
    private void applyForGrounding(BookObj book) {
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        addSubscription(apiService.updateBookStatus(book.getBookId(), String.valueOf(bookType), 1)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        statusText.setText(getString(R.string.apply_grounding));
                        book.setSaleStatus(4);
                        changeBookRight(book);
                    } else {
                        showToast(response.info, Toast.LENGTH_SHORT);
                    }
                }, error -> {
                    progressDialog.dismiss();
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Makes the panel visible and fills the privacy icon and title for the selected book.
     */
    private void showBookInfo(BookObj selectedItem) {
        mLlController.setVisibility(View.VISIBLE);
        btnBookStatus.setImageResource(selectedItem.getRightRes());
        mTvWeChatName.setText(selectedItem.getTitle());
    }

    private void setupSpringListeners() {
        scaleListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // A spring value of 0.3, set by clickMore, gives a scale of 0.7; the value 0, set
                // on close, gives full size 1.
                float val = (float) spring.getCurrentValue();
                val = 1f - val;
                if (bookCover != null) {
                    bookCover.setScaleX(val);
                    bookCover.setScaleY(val);
                }
            }

            @Override
            public void onSpringAtRest(Spring spring) {

            }
        };
        scaleSpring.addListener(scaleListener);
        translationListener = new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // An end value of -controllerHeight lifts the cover by the panel height; 0 puts it
                // back.
                float val = (float) spring.getCurrentValue();
                if (bookCover != null)
                    bookCover.setTranslationY(val);
            }
        };
        translationSpring.addListener(translationListener);
    }

    /**
     * Statuses 1 and 4 show the apply-listing label at full opacity. Status 2 shows the
     * under-review label at half opacity. Status 3 shows the delist label. Any other value leaves
     * the label unchanged.
     */
    private void updateStatusLabel(int status) {
        switch (status) {
            case 1:
                statusText.setText(getString(R.string.apply_grounding));
                ViewHelper.setAlpha(statusText, 1.0f);
                break;
            case 2:
                statusText.setText(getString(R.string.review_begin));
                ViewHelper.setAlpha(statusText, 0.5f);
                break;
            case 3:
                statusText.setText(getString(R.string.apply_sale_status_down));
                ViewHelper.setAlpha(statusText, 1.0f);
                break;
            case 4:
                statusText.setText(getString(R.string.apply_grounding));
                ViewHelper.setAlpha(statusText, 1.0f);
                break;
        }
    }

    public void clickBtn(View view) {
        BookObj selectedItem = (BookObj) mBookStore.getSelectedItem();
        // Every case, including the root close, is skipped when the cover flow has no selected
        // item.
        if (selectedItem == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_root: {
                // Closing does nothing unless the panel is open.
                if (!controllerOpen)
                    return;
                // Both springs return to rest, meaning full scale and no offset. The panel slides
                // down by its own height while the toolbar slides back from above, over 200 ms.
                scaleSpring.setEndValue((float) 0);
                translationSpring.setEndValue((float) 0);
                final ObjectAnimator moveOut = ObjectAnimator.ofFloat(controllerLayout, "translationY", 0, controllerLayout.getMeasuredHeight());
                final ObjectAnimator moveUp = ObjectAnimator
                        .ofFloat(toolbar, "translationY", -toolbar.getMeasuredHeight(), 0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(new AccelerateInterpolator());
                animatorSet.setDuration(200);
                animatorSet.playTogether(moveOut, moveUp);
                animatorSet.start();

                controllerOpen = false;
                // The adapter may hold only the selected book. The full list is restored, and the
                // selection is set again at that book's index in bookList so the same cover stays
                // in front.
                int position = bookList.indexOf(selectedItem);
                bookAdapter.setBooks(bookList);
                mBookStore.setSelection(position);
                break;
            }
            // The three edit actions go through canEditBook, which blocks books under review
            // (status 2) with a dialog.
            case R.id.tv_change_right:
                if (canEditBook(selectedItem)) {
                    PermissionActivity.start(activity, selectedItem, "", bookType);
                }
                break;
            case R.id.tv_change_summary:
                if (canEditBook(selectedItem)) {
                    BookcreateSteptwoActivity.startWithBookType(activity, selectedItem, bookType);
                }
                break;
            case R.id.tv_change_cover:
                if (canEditBook(selectedItem)) {
                    EditBookTemplateActivity.start(activity, selectedItem);
                }
                break;
            case R.id.ivStatus:
                changeBookRight(selectedItem);
                break;
            case R.id.tv_apply_ground:
                // Statuses 1 and 4 request listing (0), and status 3 requests delisting (1).
                // Status 2, under review, does nothing.
                if (selectedItem.getSaleStatus() == 1 || selectedItem.getSaleStatus() == 4)
                    applySaleStatus(0, selectedItem.getBookId(), selectedItem);
                else if (selectedItem.getSaleStatus() == 3)
                    applySaleStatus(1, selectedItem.getBookId(), selectedItem);
                break;
            // Deletion needs confirmation. The server message is toasted whatever the outcome. On
            // success only a BookListRefreshEvent is posted, and bookList is not changed here.
            case R.id.tv_delete:
                final TFDialog dialog = TFDialog.newInstance();
                dialog.setTitle(R.string.dialog_title);
                dialog.setMessage(bookType == 1 ? "确定删除这本微信时光书吗？" : "确定删除这本QQ相册时光书吗？");
                dialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The request is built inside the confirm listener, so it starts and is
                        // registered only when the user confirms.
                        Subscription subscription = apiService.deleteAlbumBook(selectedItem.getBookId(), String.valueOf(bookType), "")
                                .compose(SchedulerTransformers.io())
                                .subscribe(deleteBookResponse -> {
                                    showToast(deleteBookResponse.info, Toast.LENGTH_SHORT);
                                    if (deleteBookResponse.success()) {
                                        EventBus.getDefault().post(new BookListRefreshEvent());
                                    }
                                }, error -> {
                                    if (error instanceof ApiResponseException) {
                                        ToastUtil.showToast(error.getLocalizedMessage());
                                    }
                                });
                        addSubscription(subscription);
                    }
                });
                dialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getActivity().getSupportFragmentManager(), "");
                break;
        }
    }

    @OnClick(R.id.ivEditDesc)
    public void clickEditDesc() {
        if (controllerOpen) {
            hideController();
        } else {
            // Indexing bookList by the cover flow position works here because this branch runs
            // only with the panel closed, when the adapter holds the full bookList.
            BookObj bookObj = bookList.get(mBookStore.getSelectedItemPosition());
            QQPhotoBookSelectPhotoActivity.launch(activity,bookObj.getBookId());
        }
    }

    @OnClick(R.id.tvMore)
    public void clickMore() {
        if (controllerOpen) {
            hideController();
        } else {
            BookObj book = (BookObj) mBookStore.getSelectedItem();
            // A null selection or a book id of "0" counts as no book, and the panel stays closed.
            if (book == null || "0".equals(book.getBookId())) {
                showToast(getString(R.string.no_this_book), Toast.LENGTH_SHORT);
                return;
            }
            // This mirrors the close in clickBtn. The cover shrinks to 0.7 and rises by
            // controllerHeight, the panel slides up from its own height to 0, and the toolbar
            // slides up out of view, over 200 ms.
            scaleSpring.setEndValue((float) 0.3);
            translationSpring.setEndValue((float) -controllerHeight);
            final ObjectAnimator moveButtons = ObjectAnimator.ofFloat(controllerLayout, "translationY", controllerLayout.getMeasuredHeight(), 0);
            final ObjectAnimator moveToolBar = ObjectAnimator
                    .ofFloat(toolbar, "translationY", 0, -toolbar.getMeasuredHeight());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.setDuration(200);
            animatorSet.playTogether(moveButtons, moveToolBar);
            animatorSet.start();
            controllerLayout.setVisibility(View.VISIBLE);

            controllerOpen = true;

            // This runs after the flag is set, so refreshSelectedBook's not-found branch sees the
            // panel open and closes it again.
            refreshSelectedBook();
        }
    }

    @OnClick({R.id.ivPrint, R.id.ivAddCart})
    public void clickPrint(View view) {
        // While the panel is open, both buttons only close it. Otherwise the progress dialog is
        // shown.
        if (controllerOpen) {
            hideController();

        } else {
            progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
            switch (view.getId()) {
                case R.id.ivAddCart:

                    break;
            }
        }
    }

    /**
     * Delivered on the main thread. Only a successful response with code 2 opens the order page
     * for the returned order id. Every other case, including success with another code, toasts the
     * server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessResponseHolder event) {
        if (event.response.success() && event.code == 2) {
            WebOrderActivity.openOrderById(getActivity(), event.response.getOrderId());
        } else {
            showToast(event.response.info, Toast.LENGTH_SHORT);
        }
    }

    public void changeBookRight(BookObj book) {
        // A book under review (status 2) cannot change its privacy level, and only an
        // informational dialog is shown.
        if (book.getSaleStatus() == 2) {
            final TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书正在审核，不能更改权限！");
            dialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "");
            return;
        } else if (book.getSaleStatus() == 3) {
            final TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_sale_status_down);
            dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            dialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    applyForGrounding(book);
                }
            });
            dialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "");
            return;
        }
        if (book == null) {
            return;
        }
        // next right level: 0 -> 1, 1 -> 2, anything else -> 0
        int right = 0;
        if (book.getRight() == 0) {
            right = 1;
        } else if (book.getRight() == 1) {
            right = 2;
        }
        // No progress dialog is shown for this request. On error, only ApiResponseException
        // produces a toast.
        addSubscription(apiService.openBook(book.getBookId(), book.getTitle(), String
                .valueOf(bookType), right)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        // This matches the level requested above for levels 0 to 2. For example, a
                        // right of 1 is sent as 2, and (1 + 1) % 3 gives 2. A right of 2 is sent
                        // as 0, and 3 % 3 gives 0.
                        book.setRight((book.getRight() + 1) % 3);
                        showToast(getString(book.getRightName()), Toast.LENGTH_SHORT);
                        btnBookStatus.setImageResource(book.getRightRes());
                    } else {
                        showToast(response.info, Toast.LENGTH_SHORT);
                    }
                }, error -> {
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    }
                }));
    }

    /**
     * The root click runs the close animation and clears the flag. The list restore and
     * reselection are then repeated, so the full list is back even if that click path returns
     * early.
     */
    private void hideController() {
        rootLayout.performClick();
        int position = bookList.indexOf((BookObj) mBookStore.getSelectedItem());
        bookAdapter.setBooks(bookList);
        mBookStore.setSelection(position);
    }

    /**
     * Matches by book id with equals and returns the first book in the list with that id. It
     * returns null when none matches.
     */
    private BookObj findBookInList(List<BookObj> bookList, BookObj selectedItem) {
        for (BookObj item : bookList) {
            if (item.getBookId().equals(selectedItem.getBookId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Only status 2, under review, blocks editing, and it shows the reason in a dialog. Every
     * other status allows it.
     */
    private boolean canEditBook(BookObj book) {
        if (book.getSaleStatus() == 2) {
            final TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("您申请上架的时光书正在审核中，审核完成后才能修改!");
            dialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "");
            return false;
        }
        return true;
    }

    private String pendingTag = "";

    private void applySaleStatus(final int status, String bookId, final BookObj book) {
        final TFDialog dialog;
        // A private book (right 1 or 2) is not submitted directly. The user first confirms, then
        // makeBookPublic resets the right to 0 and calls back here, so this check passes the
        // second time.
        if (book.getRight() == 1 || book.getRight() == 2) {
            dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.apply_grounding);
            dialog.setMessage("本书已设置隐私权限，申请上架后用户可以直接浏览本书所有内容，云页书坊将不提供隐私保护，确定申请上架吗？");
            dialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    makeBookPublic(book);
                }
            });
            dialog.setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "");
            return;
        }

        // Listing (0) requires a summary. Without one, the user is sent to the summary editor and
        // no request is made. Status values other than 0 and 1 keep the dialog's previous message.
        if (status == 0) {
            if (TextUtils.isEmpty(book.getSummary())) {
                showToast(getString(R.string.please_after_complete_summary_apply), Toast.LENGTH_SHORT);
                BookcreateSteptwoActivity.startWithBookType(activity, book, bookType);
                return;
            }
            progressDialog.setDefaultMessage(getString(R.string.apply_sale_status_up_begin));
        } else if (status == 1) {
            progressDialog.setDefaultMessage(getString(R.string.apply_sale_status_down_begin));
        }

        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        addSubscription(apiService.updateBookStatus(bookId, String.valueOf(bookType), status)
                .compose(SchedulerTransformers.io())
                .subscribe(booksResponse -> {
                    progressDialog.dismiss();
                    if (booksResponse.success()) {
                        // Only a listing request changes the local status, to 2 (under review),
                        // with the label dimmed to match updateStatusLabel. A delist only changes
                        // the label text. Both post a refresh event so the list reloads.
                        if (status == 0) {
                            statusText.setText(getString(R.string.review_begin));
                            book.setSaleStatus(2);
                            ViewHelper.setAlpha(statusText, 0.5f);
                        } else if (status == 1) {
                            statusText.setText(getString(R.string.apply_grounding));
                        }
                        EventBus.getDefault().post(new BookListRefreshEvent());
                    } else {
                        showToast(booksResponse.info, Toast.LENGTH_SHORT);
                    }
                }, error -> {
                    progressDialog.dismiss();
                    if (error instanceof ApiResponseException) {
                        ToastUtil.showToast(error.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Closes the panel for an outside caller. It returns true only if the panel was open and a
     * close was started, and false otherwise.
     */
    public boolean collapseController() {
        if (controllerOpen) {
            hideController();
            return true;
        }
        return false;
    }

    /**
     * Cancelling the previous toast makes a new message replace the shown one instead of queuing
     * behind it.
     */
    private void showToast(String info, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity, info, duration);
        toast.show();
    }
}
