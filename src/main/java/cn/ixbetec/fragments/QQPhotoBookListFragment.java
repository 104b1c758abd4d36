/*
 * Shows a carousel of photo books and a control panel for the selected one, and handles the
 * actions on that book. Selecting an item fills the panel. clickMore enters an expanded mode: two
 * rebound springs shift the panel and the carousel, the host activity's bottom bar slides in and
 * its toolbar slides out, and the adapter is narrowed to the selected book. collapseControls and
 * the first branch of clickBtn restore the full list and reselect the same book. Other actions
 * open edit screens or start apiService requests, whose subscribers update the shared BookObj, the
 * status icon and the status text.
 */
package cn.ixbetec.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.BookcreateSteptwoActivity;
import cn.ixbetec.activities.EditBookTemplateActivity;
import cn.ixbetec.activities.MyOrderConfirmActivity;
import cn.ixbetec.activities.PermissionActivity;
import cn.ixbetec.activities.QQPhotoBookSelectPhotoActivity;
import cn.ixbetec.adapters.QQPhotoBookAdapter;
import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.LessResponse;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.OrderResultEvent;
import cn.ixbetec.events.IxbeTecEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlow;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * QQ相册时光书
 *
 */
public class QQPhotoBookListFragment extends BaseFragment implements ActionCallback {

    /**
     * Carousel whose selected item drives the control panel and is the target of every action in
     * clickBtn.
     */
    @Bind(2131624286)
    FancyCoverFlow mBookStore;
    @Bind(2131624803)
    LinearLayout mLlController;
    @Bind(R.id.iv_bookshop_print)
    TextView mIvPrint;
    @Bind(2131624285)
    ImageView btnBookStatus;
    /**
     * Looked up from the host activity, not from this fragment's view; collapseControls fires its
     * click.
     */
    RelativeLayout parentLayout;

    @Bind(R.id.tv_wechat_name)
    TextView mTvWeChatName;

    @Bind(R.id.iv_bookshop_edit_cover)
    TextView mIvEditCover;

    @Bind(R.id.iv_bookshop_editdesc)
    TextView mIvEditDesc;


    /**
     * Swapped between the full books list and a one-element list holding only the selected book
     * while expanded.
     */
    QQPhotoBookAdapter adapter;
    /**
     * A value of 1 hides the edit-description button and picks the WeChat delete message; the
     * value is also sent to each API request.
     */
    int bookType;

    private TFProgressDialog progressDialog;
    private Toast toast;
    Activity activity;

    TextView statusText;
    FrameLayout frameContainer;

    /**
     * Both springs come from one system; controllerSpring's value becomes mLlController's
     * translationY and listSpring's value becomes mBookStore's.
     */
    SpringSystem springSystem = SpringSystem.create();
    Spring controllerSpring = springSystem.createSpring();
    Spring listSpring = springSystem.createSpring();
    AnimatorSet animatorSet = new AnimatorSet();

    LinearLayout bottomLayout;
    private Toolbar toolbar;
    /**
     * True after clickMore expands. While it is set, clickMore, clickEditDesc, clickPrint and the
     * back handler collapse instead of acting, and only clickBtn's collapse branch sets it back to
     * false.
     */
    boolean expanded = false;
    String message = "";

    /**
     * Kept in fields and registered on the springs in initSpringListeners.
     */
    com.facebook.rebound.h listListener;
    com.facebook.rebound.h controllerListener;

    /**
     * A quarter of the carousel height, measured after the first layout. For a height of 800 it is
     * 200, and the list spring targets -200 when expanded. It stays 0 until layout has run.
     */
    int listOffset;
    /**
     * Full list of books. findBook, collapseControls and clickEditDesc read it directly, so it
     * must be non-null before they run.
     */
    List<BookObj> books;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qqphotobook_list, container, false);
        ButterKnife.bind(this, view);
        // These four views belong to the host activity's layout, so that layout must contain these
        // ids.
        bottomLayout = (LinearLayout) getActivity().findViewById(R.id.ll_hide_action);
        toolbar = (Toolbar) getActivity().findViewById(R.id.tool_bar);
        statusText = (TextView) getActivity().findViewById(R.id.apply_grounding);
        parentLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_root);
        progressDialog = new TFProgressDialog();
        final TFDialog dialog = TFDialog.newInstance();
        dialog.setPositiveButtonText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Without books, no carousel listeners, layout callbacks or spring listeners are
        // installed.
        if (books != null) {
            if (bookType == 1) {
                mIvEditDesc.setVisibility(View.GONE);
            }
            // The height is 0 until the first layout pass, so it is read in a global-layout
            // callback that removes itself and runs once.
            mBookStore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    listOffset = mBookStore.getHeight() / 4;
                    mBookStore.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });

            // Tapping any item acts like the edit-cover button.
            mBookStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    clickMore();
                }
            });

            mBookStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    BookObj obj = (BookObj) mBookStore.getSelectedItem();
                    if (obj != null) {
                        showBookControls(obj);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Pushes the bottom bar down by its own measured height so that it starts off-screen;
            // clickMore animates it back to 0.
            bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    bottomLayout.setTranslationY(bottomLayout.getMeasuredHeight());
                    bottomLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            initSpringListeners();
        }
        return view;
    }

    private void initSpringListeners() {
        controllerListener = new com.facebook.rebound.h() {
            @Override
            public void a(Spring spring) {
                // Copies the spring's current value straight into the panel's vertical offset.
                float value = (float) spring.b();

                mLlController.setTranslationY(value);
            }

            @Override
            public void b(Spring spring) {

            }

            @Override
            public void c(Spring spring) {

            }

            @Override
            public void d(Spring spring) {
                // The int cast truncates, so any value strictly between -1 and 1, such as the 0.3
                // target clickMore sets, counts as 0 and leaves the panel visible.
                int value = (int) spring.b();
                if (value == 0) {
                    mLlController.setVisibility(View.VISIBLE);
                } else {
                    mLlController.setVisibility(View.GONE);
                }
            }
        };
        controllerSpring.a(controllerListener);

        listListener = new com.facebook.rebound.h() {
            @Override
            public void a(Spring spring) {
                float value = (float) spring.b();
                mBookStore.setTranslationY(value);
            }

            @Override
            public void b(Spring spring) {

            }

            @Override
            public void c(Spring spring) {

            }

            @Override
            public void d(Spring spring) {
                // The value is truncated as well: -200 passes 0 to com.g.c.a_2.a, and 0 passes 1.
                int value = (int) spring.b();
                if (value != 0) {
                    com.g.c.a_2.a(mBookStore, 0.f);
                } else {
                    com.g.c.a_2.a(mBookStore, 1.0f);
                }
            }
        };
        listSpring.a(listListener);
    }

    /**
     * Shows the panel, sets the status icon from the book's current right, and shows its title.
     */
    private void showBookControls(BookObj obj) {
        mLlController.setVisibility(View.VISIBLE);
        btnBookStatus.setImageResource(obj.getRightRes());
        mTvWeChatName.setText(obj.getTitle());
    }

    @OnClick(R.id.iv_bookshop_edit_cover)
    public void clickMore() {
        if (expanded) {
            collapseControls();
        } else {
            BookObj obj = (BookObj) mBookStore.getSelectedItem();
            // With no selection, or a book whose id is "0", the controls do not expand and the
            // note_empty toast is shown instead.
            if (obj != null && !"0".equals(obj.getBookId())) {
                controllerSpring.b(0.3f);

                // Moves the carousel up by listOffset; clickBtn's collapse branch moves it back to
                // 0.
                listSpring.b(-listOffset);

                // The bottom bar slides from its height to 0 while the toolbar slides from 0 to
                // minus its height. Both run together for 200 ms on the shared animatorSet, which
                // clickBtn reuses for the reverse motion.
                ObjectAnimator slideUpAnim = ObjectAnimator.ofFloat(bottomLayout, "translationY",
                        bottomLayout.getMeasuredHeight(), 0);

                ObjectAnimator slideDownAnim = ObjectAnimator.ofFloat(toolbar, "translationY",
                        0, -toolbar.getMeasuredHeight());

                animatorSet.setInterpolator(new AccelerateInterpolator());
                animatorSet.setDuration(200);
                animatorSet.playTogether(slideUpAnim, slideDownAnim);
                animatorSet.start();
                bottomLayout.setVisibility(View.VISIBLE);
                expanded = true;
                refreshSelectedBook();
            } else {
                showToast(getString(R.string.note_empty), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Finds the selected book in books by id. If found, it updates the status text and narrows the
     * adapter to that single instance from books, which later lets indexOf on books find the
     * carousel's selected item again. If not found while expanded, it collapses.
     */
    private void refreshSelectedBook() {
        BookObj selectedItem = (BookObj) mBookStore.getSelectedItem();

        BookObj obj = findBook(books, selectedItem);
        if (obj != null) {
            updateStatusText(obj.getSaleStatus());
            List<BookObj> list = new ArrayList<>();
            list.add(obj);
            adapter.setBooks(list);
        } else {
            if (expanded) {
                collapseControls();
            }
        }
    }

    /**
     * Linear search that returns the first book with an equal bookId, or null. Every book in the
     * list needs a non-null id.
     */
    private BookObj findBook(List<BookObj> books, BookObj objec) {
        for (BookObj book : books) {
            if (book.getBookId().equals(objec.getBookId())) {
                return book;
            }
        }
        return null;
    }

    /**
     * Statuses 1 and 4 both show sale_edit, 2 shows sale_ing with 0.5 passed to com.g.c.a_2.a
     * instead of 1, and 3 shows sale_ed. Any other value leaves the text unchanged.
     */
    private void updateStatusText(int saleStatus) {
        switch (saleStatus) {
            case 1:
                statusText.setText(getString(R.string.sale_edit));
                com.g.c.a_2.a(statusText, 1.f);
                break;
            case 2:
                statusText.setText(getString(R.string.sale_ing));
                com.g.c.a_2.a(statusText, 0.5f);
                break;
            case 3:
                statusText.setText(getString(R.string.sale_ed));
                com.g.c.a_2.a(statusText, 1.f);
                break;
            case 4:
                statusText.setText(getString(R.string.sale_edit));
                com.g.c.a_2.a(statusText, 1.f);
                break;
            default:
                break;
        }
    }

    /**
     * A book with sale status 2 cannot be edited: a dialog says it is under review, and false is
     * returned.
     */
    private boolean checkEditable(BookObj obj) {

        if (2 == obj.getSaleStatus()) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage("您申请上架的时光书正在审核中，审核完成后才能修改!");
            dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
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

    @OnClick(R.id.iv_bookshop_editdesc)
    public void clickEditDesc() {
        if (expanded) {
            collapseControls();
        } else {
            com.wbtech.ums.a_2.b(activity, "qqbook_list_modify_content");
            // Indexes books by the carousel's position, which matches only while the adapter holds
            // the full list in the same order, as it does when not expanded.
            QQPhotoBookSelectPhotoActivity.open(activity, books.get(mBookStore.getSelectedItemPosition()).getBookId());
        }
    }

    /**
     * Fires the parent layout's click, restores the full list and reselects the same book. For
     * example, if the third book was selected, indexOf returns 2. expanded is not changed here.
     */
    final void collapseControls() {
        parentLayout.performClick();
        int index = books.indexOf(mBookStore.getSelectedItem());
        adapter.setBooks(books);
        mBookStore.setSelection(index);
    }

    @OnClick({R.id.iv_bookshop_print, R.id.iv_bookshop_print2})
    public void clickPrint(View v) {
        if (expanded) {
            collapseControls();
        } else {
            // Only shows the progress dialog when not expanded; no request is started from this
            // method.
            progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
            if (v.getId() != R.id.iv_bookshop_print2 && v.getId() == R.id.iv_bookshop_print) {
            }
        }
    }


    @Override
    public void onAttach(Activity activity) {
        // Saved for starting activities and making toasts, since these run from listeners that may
        // not have getActivity handy.
        this.activity = activity;
        super.onAttach(activity);
    }


    @Subscribe
    public void onEvent(OrderResultEvent event) {
        // A successful response of any type other than 2 also falls through to the toast. The cast
        // requires every response here to be a LessResponse.
        if (event.response.success() && event.type == 2) {
            MyOrderConfirmActivity.open(getActivity(), event.response.getOrderId(), event.extra);
        } else {
            showToast(((LessResponse) event.response).info, Toast.LENGTH_SHORT);
        }
    }

    public void clickBtn(View view) {
        BookObj obj = (BookObj) mBookStore.getSelectedItem();
        // Every branch needs a selected book, so a click with nothing selected does nothing.
        if (obj == null) {
            return;
        }
        switch (view.getId()) {
            // Reverses clickMore: the springs return to 0, the bottom bar slides back down and the
            // toolbar back in.
            case 2131624281:
                if (expanded) {
                    controllerSpring.b(0f);
                    listSpring.b(0f);

                    ObjectAnimator slideUpAnim = ObjectAnimator.ofFloat(bottomLayout, "translationY",
                            0, bottomLayout.getMeasuredHeight());

                    ObjectAnimator slideDownAnim = ObjectAnimator.ofFloat(toolbar, "translationY",
                            -toolbar.getMeasuredHeight(), 0);

                    animatorSet.setInterpolator(new AccelerateInterpolator());
                    animatorSet.setDuration(200);
                    animatorSet.playTogether(slideUpAnim, slideDownAnim);
                    animatorSet.start();
                    expanded = false;

                    // obj is the instance refreshSelectedBook took from books, so indexOf finds
                    // its original position for reselection.
                    int index = books.indexOf(obj);
                    adapter.setBooks(books);
                    mBookStore.setSelection(index);
                }
                break;
            case 2131624369:
                if (checkEditable(obj)) {
                    com.wbtech.ums.a_2.b(activity, "qqbook_list_modify_cover");
                    EditBookTemplateActivity.open(activity, obj);
                }
                break;
            case 2131624370:
                if (checkEditable(obj)) {
                    BookcreateSteptwoActivity.startWithType(activity, obj, bookType);
                }
                break;
            case 2131624371:
                if (checkEditable(obj)) {
                    PermissionActivity.open(activity, obj, "", bookType);

                }
                break;
            case 2131624332:

                final TFDialog dialog = TFDialog.newInstance();
                dialog.setTitle(R.string.confirm_delete);
                // bookType 1 selects the WeChat wording, any other value the QQ album wording.
                dialog.setMessage(bookType == 1 ? "确定删除这本微信时光书吗？" : "确定删除这本QQ相册时光书吗？");
                dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getActivity().getSupportFragmentManager(), "");
                break;
            // Same id btnBookStatus is bound to, so tapping the status icon runs handleSaleStatus.
            case 2131624285:
                handleSaleStatus(obj);
                break;

            case 2131624368:
                // Statuses 1 and 4 request going on sale (action 0), and 3 requests coming off
                // (action 1). Status 2 and other values do nothing.
                if ((obj.getSaleStatus() == 1
                        || obj.getSaleStatus() == 4)) {
                    requestSaleChange(0, obj.getBookId(), obj);
                } else if (obj.getSaleStatus() == 3) {
                    requestSaleChange(1, obj.getBookId(), obj);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Status 2 only shows a dialog. Status 3 asks for confirmation first, and on OK takes the book
     * down, which then re-enters here. Any other status sends the next privacy right straight to
     * the server.
     */
    public void handleSaleStatus(final BookObj obj) {
        if (2 == obj.getSaleStatus()) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.sale_ed);
            dialog.setMessage("本书正在审核，不能更改权限！");
            dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "");
        } else if (3 == obj.getSaleStatus()) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setTitle(R.string.sale_ed);
            dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
            dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    takeDownBook(obj);
                }
            });

            dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "");
        } else {
            if (null != obj) {
                // next right in the cycle 0 -> 1 -> 2 -> 0
                int right = 0;
                if (obj.getRight() == 0) {
                    right = 1;
                } else if (obj.getRight() == 1) {
                    right = 2;
                }
                // The subscriber handles only results; the new right is applied locally in
                // onRightUpdated.
                addSubscription(apiService.setBookRight(obj.getBookId(), obj.getTitle(), String.valueOf(bookType), right).compose(RxSchedulers.<BaseResponse>io_main())
                        .subscribe(new Action1<BaseResponse>() {
                            @Override
                            public void call(BaseResponse response) {
                                onRightUpdated(obj, response);
                            }
                        }));

            }
        }
    }

    final void onRightUpdated(BookObj obj, BaseResponse response) {
        if (response.success()) {
            // Recomputes the same cycle as handleSaleStatus from the local value: right 2 was sent
            // as 0, and (2 + 1) % 3 is also 0.
            obj.setRight((obj.getRight() + 1) % 3);
            showToast(getString(obj.getRightName()), Toast.LENGTH_SHORT);
            btnBookStatus.setImageResource(obj.getRightRes());
        } else {
            showToast(response.info, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sends sale action 1, the same value requestSaleChange uses for taking a book off sale.
     */
    final void takeDownBook(final BookObj obj) {
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        addSubscription(apiService.setBookSaleStatus(obj.getBookId(), 1, bookType).compose(RxSchedulers.<BaseResponse>io_main())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        onTakeDownResult(obj, response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        onTakeDownError(e);
                    }
                }));
    }

    final void onTakeDownResult(final BookObj obj, BaseResponse response) {
        progressDialog.dismiss();
        if (response.success()) {
            statusText.setText(getString(R.string.sale_edit));
            // After setting status 4, handleSaleStatus falls into its last branch and cycles the
            // privacy right. Confirming the take-down dialog therefore also starts a right change.
            obj.setSaleStatus(4);
            handleSaleStatus(obj);
        } else {
            showToast(response.info, Toast.LENGTH_SHORT);
        }
    }

    private void onTakeDownError(Throwable e) {
        // Only closes the progress dialog; no message is shown for a failed request.
        progressDialog.dismiss();
    }

    /**
     * right here is the sale action: 0 puts the book on sale and 1 takes it off. A book whose
     * privacy right is 1 or 2 first gets a confirmation for either action. On OK, requestSale
     * resets the right to 0 and calls back here, and the check then passes.
     */
    private void requestSaleChange(final int right, final String bookId, final BookObj book) {
        if (book.getRight() == 1 || book.getRight() == 2) {
            TFDialog dialog1 = TFDialog.newInstance();
            dialog1.setTitle(R.string.sale_edit);
            dialog1.setMessage("本书已设置隐私权限，申请上架后用户可以直接浏览本书所有内容，时光流影将不提供隐私保护，确定申请上架吗？");
            dialog1.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                    requestSale(book);
                }
            });
            dialog1.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });
            dialog1.show(getActivity().getSupportFragmentManager(), "");
            return;
        }
        if (right == 0) {
            // Going on sale needs a summary. Without one, the user is sent to the edit screen and
            // no request is made.
            if (TextUtils.isEmpty(book.getSummary())) {
                showToast(getString(R.string.note_summary_empty), Toast.LENGTH_SHORT);
                BookcreateSteptwoActivity.startWithType(activity, book, bookType);
                return;
            } else {
                progressDialog.setMessage(getString(R.string.dialog_sale_on));
            }
        } else if (right == 1) {
            progressDialog.setMessage(getString(R.string.dialog_sale_off));
        }
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        addSubscription(apiService.setBookSaleStatus(bookId, right, bookType).compose(RxSchedulers.<BaseResponse>io_main())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        onSaleChanged(right, book, response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        onSaleChangeError(e);
                    }
                }));

    }

    /**
     * Only going on sale updates the local status, to 2; coming off changes the text alone.
     * IxbeTecEvent is posted after any successful change.
     */
    private void onSaleChanged(int right, final BookObj book, BaseResponse response) {
        progressDialog.dismiss();
        if (response.success()) {
            if (right == 0) {
                statusText.setText(getString(R.string.sale_ing));
                book.setSaleStatus(2);
                // Same status and 0.5 value that updateStatusText uses for status 2, keeping the
                // display in step with the local book.
                com.g.c.a_2.a(statusText, 0.5f);
            } else if (right == 1) {
                statusText.setText(getString(R.string.sale_edit));
            }
            EventBus.getDefault().d(new IxbeTecEvent());
        } else {
            showToast(response.info, Toast.LENGTH_SHORT);
        }
    }

    private void onSaleChangeError(Throwable e) {
        progressDialog.dismiss();
    }

    final void requestSale(final BookObj book) {
        // Resets the privacy right to 0 on the server; onRightReset then retries the sale request.
        progressDialog.setMessage(getString(R.string.setting_private));
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        addSubscription(apiService.setBookRight(book.getBookId(), book.getTitle(), String.valueOf(bookType), 0).compose(RxSchedulers.<BaseResponse>io_main())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        onRightReset(book, response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        onSetRightError(e);
                    }
                }));
    }

    private void onRightReset(BookObj book, BaseResponse response) {
        progressDialog.dismiss();
        if (response.success()) {
            // Setting the local right to 0 before re-entering requestSaleChange is what stops the
            // privacy dialog from appearing again.
            book.setRight(0);
            btnBookStatus.setImageResource(book.getRightRes());
            requestSaleChange(0, book.getBookId(), book);
        } else {
            showToast(response.info, Toast.LENGTH_SHORT);
        }
    }

    private void onSetRightError(Throwable e) {
        progressDialog.dismiss();
    }

    /**
     * Returns true when the press was used to collapse the controls, so the host should not handle
     * it further.
     */
    public boolean handleBackPressed() {
        if (expanded) {
            collapseControls();
            return true;
        }

        return false;
    }

    private void showToast(String msg, int length) {
        // Cancels the previous toast so that quick repeated messages replace each other instead of
        // queuing.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity, msg, length);
        toast.show();
    }
}
