/*
 * Shows one user's time books in a cover-flow shelf and lets the owner manage the selected book
 * through a slide-up action panel. onCreate reads the user and book ids, wires the shelf and
 * layout listeners and starts loadBookList, whose result rebuilds bookItems and selectedBook. Most
 * actions work on selectedBook and reload the list after a server change. actionsShown is shared
 * state: an open panel narrows the adapter to one book and freezes selection, and resetListView,
 * the root click and onBackPressed restore the full list.
 */
package cn.ixbetec.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.MineTimeBookV2Adapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.dialogs.CartPrintPropertyDialog;
import cn.ixbetec.dialogs.SmileDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.dialogs.TougueDialog;
import cn.ixbetec.events.BookChangeEvent;
import cn.ixbetec.events.EventCartAddClick;
import cn.ixbetec.events.EventCartBuyNow;
import cn.ixbetec.events.EventCartItemClick;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.models.BaseLessResponse;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.PrintCartCountResponse;
import cn.ixbetec.models.TimeBookItem;
import cn.ixbetec.models.TimeBookResponse;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.views.fancycoverflow.FancyCoverFlow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.StateView;
import com.nineoldandroids.view.ViewHelper;
import com.wbtech.ums.UmsAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IEventBus through onEvent(Object), which reacts only to EventCartBuyNow. Two further
 * onEvent overloads take cart-add and book-change events.
 */
public class MineTimeBookV2Activity extends BaseActionBarActivity implements IEventBus {

    Toolbar toolbar;
    FancyCoverFlow bookStore;
    TextView tvTitle;
    RelativeLayout contentRoot;
    LinearLayout hideAction;
    RelativeLayout rlRoot;
    ImageView bookStatusButton;
    TextView applyGroundingText;
    TextView changeRightText;
    TextView noDataText;
    StateView stateView;

    LinearLayout footLayout;

    /**
     * True while the action panel is open. While it is set, the adapter holds only selectedBook,
     * shelf selection is ignored, and clicks outside the panel collapse it.
     */
    boolean actionsShown = false;
    /**
     * A single animator set is reused for both opening and closing the panel; each use gives it
     * fresh animators, a 200 ms duration and an accelerate interpolator.
     */
    AnimatorSet actionAnimatorSet = new AnimatorSet();

    /**
     * Id of the current book. It starts from the intent and is updated on each shelf selection; on
     * the TV entry path it names the book whose print status is checked.
     */
    String currBookId = "";
    List<TimeBookItem> bookItems = new ArrayList<>();
    SpringSystem springSystem = SpringSystem.c();
    /**
     * scaleSpring drives contentRoot's scale as 1 minus its value, and translationSpring drives
     * its vertical translation directly; see initSpringListeners.
     */
    Spring scaleSpring = springSystem.b();
    Spring translationSpring = springSystem.b();

    /**
     * Built on the shelf's first layout pass, or by a list response if it is still null at that
     * point.
     */
    MineTimeBookV2Adapter bookAdapter;
    String userId;
    /**
     * The book that every action works on. It is null before the first load that returns books,
     * after a delete, and after a change event of type 0 or 1.
     */
    TimeBookItem selectedBook;

    TFProgressDialog progressDialog;
    SimpleSpringListener translationListener;
    SimpleSpringListener scaleListener;

    /**
     * The last book-change event received; loadBookList reads its changeType to decide whether to
     * keep the panel's single-book view.
     */
    BookChangeEvent bookChangeEvent = null;

    /**
     * Static, so the view given to startWithTransition stays held across activity instances until
     * the next call replaces it.
     */
    static View transitionView;

    /**
     * Measured height of the action panel, captured on its first layout pass. Opening the panel
     * moves contentRoot up by this amount.
     */
    int hideHeight;

    private MenuItem cartMenuItem;
    /**
     * fromTv marks a one-time entry from startFromTv. originalFrom carries that entry's origin
     * code into the print and order screens and is reset to 0 when the print property dialog
     * closes.
     */
    boolean fromTv = false;
    int originalFrom;

    /**
     * Delegates with an empty book id. Because fromTv stays false, the first loaded book becomes
     * selected.
     */
    public static void startWithView(Context context, String userId, View v) {
        startWithTransition(context, userId, v, "");
    }

    public static void startWithTransition(Context context, String userId, View view, String currBookId) {
        Intent intent = new Intent(context, MineTimeBookV2Activity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("currBookId", currBookId);
        transitionView = view;
        context.startActivity(intent);
    }

    /**
     * Unlike the transition entries, this one stores no view and adds the isFromTv and original
     * extras. These make loadBookList look up currBookId and start a print check once the list
     * arrives.
     */
    public static void startFromTv(Context context, String userId, String currBookId, boolean isFromTv, int original) {
        Intent intent = new Intent(context, MineTimeBookV2Activity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("currBookId", currBookId);
        intent.putExtra("isFromTv", isFromTv);
        intent.putExtra("original", original);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_timebook_v2);
        ButterKnife.a(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On API 21 and later the layout extends under the status bar, which is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        userId = getIntent().getStringExtra("userId");
        currBookId = getIntent().getStringExtra("currBookId");
        // Only the presence of isFromTv is checked, so fromTv becomes true whatever boolean was
        // passed; original defaults to 0.
        if (getIntent().hasExtra("isFromTv")) {
            fromTv = true;
            originalFrom = getIntent().getIntExtra("original", 0);
        }

        // Shared tip dialog used for print codes 8803 and 8804; its single button only dismisses
        // it.
        tipDialog = new TougueDialog(this);
        tipDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // Owner check used throughout: the stored user uid must equal the intent's userId.
        // Visitors get an empty title and a status button that cannot be clicked.
        if (SharedUtil.getInstance().getUserUid().equals(userId)) {
            getSupportActionBar().setTitle("我的时光书");
        } else {
            getSupportActionBar().setTitle("");
            bookStatusButton.setClickable(false);
        }

        // The adapter needs the shelf's measured height, so it is built on the first layout pass,
        // and the listener then removes itself. It is given 8/11 of that height and the full
        // height; for a 660 px shelf that is 480 and 660.
        bookStore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bookStore.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                bookAdapter = new MineTimeBookV2Adapter(MineTimeBookV2Activity.this, bookItems,
                        bookStore.getHeight() * 8 / 11, bookStore.getHeight());

                bookStore.setAdapter(bookAdapter);

                bookStore.setMaxRotation(10);
            }
        });

        // Clicks act on selectedBook, not on the clicked position. With the panel open they
        // collapse it; otherwise the owner opens PodActivity for the book, and visitors go through
        // openBookDetail and its access check.
        bookStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (actionsShown) {
                    resetListView();
                } else {
                    if (SharedUtil.getInstance().getUserUid().equals(userId)) {
                        PodActivity.open(MineTimeBookV2Activity.this, SharedUtil.getInstance().getUserUid(), selectedBook.getBookId(),
                                Utils.getPodType(selectedBook.getBookType()), 1);
                    } else {
                        openBookDetail(selectedBook);
                    }
                }
            }
        });


        bookStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While the panel is open the adapter holds only selectedBook, so a position here
                // would not index bookItems correctly. Selection stays frozen until the full list
                // is restored.
                if (actionsShown) {
                    return;
                }

                // Between loads, selection is what sets selectedBook. It also updates currBookId,
                // the status icon and the title.
                selectedBook = bookItems.get(position);
                currBookId = selectedBook.getBookId();
                bookStatusButton.setImageResource(selectedBook.getRightRes());
                tvTitle.setText(selectedBook.getTitle());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Two-stage listener. A pass with hideHeight still 0 stores the measured height; the next
        // layout pass calls resetListView and unregisters. If the measured height is 0, the first
        // branch simply runs again on the following pass.
        hideAction.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (hideHeight == 0) {
                    hideHeight = hideAction.getMeasuredHeight();
                } else {
                    resetListView();
                    hideAction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        initSpringListeners();
        loadBookList();

        // Retrying from the state view repeats loadBookList with the same user id.
        stateView.setOnRetryListener(new StateView.RetryListener() {
            @Override
            public void a() {
                loadBookList();
            }
        });
    }

    /**
     * Narrows the shelf to the one selected book, as used while the panel is open. With no
     * selection but an open panel, it restores the full list instead. Expects bookAdapter to exist
     * already.
     */
    final void refreshCurrentItem() {
        if (selectedBook != null) {
            List<TimeBookItem> currItems = new ArrayList<>();
            currItems.add(selectedBook);
            bookAdapter.setItems(currItems);
        } else if (actionsShown) {
            resetListView();
        }
    }

    /**
     * Restores the full list after the narrowed view. The index is taken before setItems so the
     * shelf returns to the same book; with no selection it goes to position 0.
     */
    final void resetListView() {
        rlRoot.performClick();
        int currItem = selectedBook == null ? 0 : bookItems.indexOf(selectedBook);
        bookAdapter.setItems(bookItems);
        bookStore.setSelection(currItem);
    }

    /**
     * Fetches the user's whole shelf in one request (page 1, page size 10000) and rebuilds the
     * screen from it. The progress dialog is only created here, so this must run before
     * checkPrintStatus, setBookRightPublic or applyForGrounding use it; onCreate calls it first.
     */
    final void loadBookList() {
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog(this);
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", userId);
        params.put("currentPage", "1");
        params.put("pageSize", "10000");

        Svr.a(this, TimeBookResponse.class)
                .a("http://api.bookshelf.example/api/v2/pod/bookList")
                .a(params)
                .a(stateView)
                .a(new VolleyRequest.FinishListener<TimeBookResponse>() {
                    @Override
                    public void onFinishResponse(boolean success, TimeBookResponse response, VolleyError error) {
                        // The dialog is dismissed on every outcome; on failure the previous list
                        // is left as it was.
                        progressDialog.dismiss();

                        if (!success || !response.isSuccess()) {
                            return;
                        }

                        // bookItems is refilled in place rather than replaced, so it stays the
                        // same list object that was handed to the adapter and that resetListView
                        // passes back to it.
                        bookItems.clear();
                        bookItems.addAll(response.getDataList());

                        // Covers a response that arrives before the shelf's first layout pass has
                        // built the adapter.
                        if (bookAdapter == null) {
                            bookAdapter = new MineTimeBookV2Adapter(MineTimeBookV2Activity.this, bookItems,
                                    bookStore.getHeight() * 8 / 11, bookStore.getHeight());
                            bookStore.setAdapter(bookAdapter);
                        }

                        // With books, visitors get an invisible footer and an unclickable status
                        // button. An empty shelf hides the content and footer and shows the
                        // no-data text instead.
                        if (bookItems.size() > 0) {
                            if (SharedUtil.getInstance().getUserUid().equals(userId)) {
                                footLayout.setVisibility(View.VISIBLE);
                            } else {
                                footLayout.setVisibility(View.INVISIBLE);
                                bookStatusButton.setClickable(false);
                            }
                            contentRoot.setVisibility(View.VISIBLE);
                            noDataText.setVisibility(View.GONE);

                            // selectedBook is swapped for the reloaded instance with the same id,
                            // so later edits act on fresh data; if no id matches, the old object
                            // stays selected. After a delete or a change event of type 0 or 1,
                            // selectedBook is null and the first book is chosen.
                            if (selectedBook != null) {
                                for (TimeBookItem item : bookItems) {
                                    if (selectedBook.getBookId().equals(item.getBookId())) {
                                        selectedBook = item;
                                    }
                                }
                            } else {
                                selectedBook = bookItems.get(0);
                            }
                            tvTitle.setText(selectedBook.getTitle());
                            bookStatusButton.setImageResource(selectedBook.getRightRes());


                            // One-time TV entry: fromTv is cleared first so later reloads skip
                            // this block. If currBookId is not in the list, a toast is shown and
                            // the method returns before the adapter refresh below. Otherwise a
                            // print check of type 1 starts for that book.
                            if (fromTv) {
                                fromTv = false;
                                boolean flag = false;
                                for (TimeBookItem book : bookItems) {
                                    if (book.getBookId().equals(currBookId)) {
                                        selectedBook = book;
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    Toast.makeText(MineTimeBookV2Activity.this, "未找到书本", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                checkPrintStatus(1, currBookId);
                            }
                        } else {
                            footLayout.setVisibility(View.GONE);
                            hideAction.setVisibility(View.INVISIBLE);
                            contentRoot.setVisibility(View.GONE);
                            noDataText.setVisibility(View.VISIBLE);
                        }

                        // A type-2 change with the panel open keeps the single-book view. Every
                        // other case refreshes the adapter and restores the full list at the
                        // selected book.
                        if (actionsShown && bookChangeEvent != null && bookChangeEvent.changeType == 2) {
                            refreshCurrentItem();
                        } else {
                            bookAdapter.notifyDataSetChanged();
                            resetListView();
                        }
                    }
                }).a();

    }

    /**
     * Both springs map their value straight onto contentRoot. Scale is 1 minus the value, so 0
     * gives full size and 0.3 gives 0.7. Translation equals the value, so -hideHeight raises the
     * content by the panel's height.
     */
    private void initSpringListeners() {

        scaleListener = new SimpleSpringListener() {
            @Override
            public void a(Spring spring) {
                float currentValue = (float) spring.b();
                float scale = 1 - currentValue;

                contentRoot.setScaleX(scale);
                contentRoot.setScaleY(scale);
            }

            @Override
            public void b(Spring spring) {

            }
        };

        this.scaleSpring.a(scaleListener);

        translationListener = new SimpleSpringListener() {
            @Override
            public void a(Spring spring) {
                float currentValue = (float) spring.b();

                if (contentRoot != null) {
                    contentRoot.setTranslationY(currentValue);
                }

            }
        };

        translationSpring.a(translationListener);
    }

    /**
     * Shared click handler for the screen's buttons, dispatched on view id. While the panel is
     * open, any view other than the root and the five panel actions only restores the list and
     * returns.
     */
    public void onBtnClick(View view) {
        if (actionsShown && view.getId() != R.id.mRlRoot
                && view.getId() != R.id.mApplyGrounding
                && view.getId() != R.id.mModifyCover
                && view.getId() != R.id.mModifyDesc
                && view.getId() != R.id.mChangeRight
                && view.getId() != R.id.mDelete) {
            resetListView();
            return;
        }
        switch (view.getId()) {
            // Closing the panel: both springs go back to 0, giving scale 1 and no offset. The
            // panel slides down by its own height, and the toolbar slides from one toolbar height
            // above back to 0.
            case R.id.mRlRoot: {
                if (!actionsShown) {
                    return;
                }

                scaleSpring.b(0.f);
                translationSpring.b(0f);

                float toYRoot = hideAction.getMeasuredHeight();
                ObjectAnimator objectAnimatorBtn = ObjectAnimator.ofFloat(hideAction, "translationY", 0f, toYRoot);

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toolbar, "translationY", -toolbar.getMeasuredHeight(), 0f);

                actionAnimatorSet.setInterpolator(new AccelerateInterpolator());
                actionAnimatorSet.setDuration(200);
                actionAnimatorSet.playTogether(objectAnimatorBtn, objectAnimator);
                actionAnimatorSet.start();

                actionsShown = false;

                // The index comes from the shelf's selected item rather than from selectedBook,
                // and is taken before the full list is restored.
                int currItem = bookItems.indexOf(bookStore.getSelectedItem());
                bookAdapter.setItems(bookItems);
                bookStore.setSelection(currItem);
            }
            break;
            // Sale status 1 or 4 applies for listing (status "0"); status 3 withdraws it ("1");
            // status 2 and any other value do nothing.
            case R.id.mApplyGrounding:
                if (selectedBook != null) {
                    if (selectedBook.getSaleStatus() == 1 || selectedBook.getSaleStatus() == 4) {
                        operateAlbumStatus("0", selectedBook.getBookId());
                    } else if (selectedBook.getSaleStatus() == 3) {
                        operateAlbumStatus("1", selectedBook.getBookId());
                    }
                }
                break;
            case R.id.mModifyCover:
                modifyCover(view);
                break;
            case R.id.mModifyDesc:
                modifyDesc(view);
                break;
            case R.id.mChangeRight:
                modifyOther(view);
                break;
            case R.id.mDelete:
                deleteTimeBook(view);
                break;
            case R.id.btnBookStatus://权限修改
                modifyRight(view);
                break;
            // Opens PodActivity with the author's user id and 2 as the fourth argument. The last
            // argument is 0 for a listed book (sale status 3) and 1 otherwise. selectedBook must
            // be set here.
            case R.id.mBookStore:
                PodActivity.open(MineTimeBookV2Activity.this, selectedBook.getAuthor().getUserId(), selectedBook.getBookId()
                        , 2, selectedBook.getSaleStatus() == 3 ? 0 : 1);
                break;
            case 2131690017:
                openBookDetail(selectedBook);
                break;
            // These two cases differ only in the type passed to checkPrintStatus, 0 or 1. That
            // value is carried through to the print property dialog or the split-print screen.
            case 2131690018:
                checkPrintStatus(0, selectedBook.getBookId());
                break;
            case 2131690019:
                checkPrintStatus(1, selectedBook.getBookId());
                break;
            // Opening the panel mirrors the close case: the scale spring goes to 0.3 (scale 0.7),
            // the content rises by hideHeight, the panel slides up from its height to 0, and the
            // toolbar slides out upward.
            case 2131690020: {
                scaleSpring.b(0.3f);
                translationSpring.b(-hideHeight);

                float fromYRoot = hideAction.getMeasuredHeight();
                ObjectAnimator objectAnimatorBtn = ObjectAnimator.ofFloat(hideAction, "translationY", fromYRoot, 0f);

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toolbar, "translationY", 0f, -toolbar.getMeasuredHeight());

                actionAnimatorSet.setInterpolator(new AccelerateInterpolator());
                actionAnimatorSet.setDuration(200);
                actionAnimatorSet.playTogether(objectAnimatorBtn, objectAnimator);
                actionAnimatorSet.start();


                // The panel is made visible after the animation starts. The narrowed list, the
                // listing label for the current sale status, and the flag are set last.
                hideAction.setVisibility(View.VISIBLE);

                refreshCurrentItem();
                updateStatusText(selectedBook.getSaleStatus());
                actionsShown = true;
            }
            break;
        }
    }

    TougueDialog tipDialog;

    /**
     * Asks the server whether the book can be printed, always with bookType "0", and hands the
     * print code to handlePrintStatus. The progress dialog stays up through codes 8800 and 8801,
     * which continue into queryPrintParams; codes 8802 to 8805 and the failure paths dismiss it.
     */
    private void checkPrintStatus(final int type, String bookId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("bookType", String.valueOf(0));
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
        Svr.a(this, BaseLessResponse.class).a("http://api.bookshelf.example/api/tf/cartM/printStatue").a(params)
                .a(new Response.Listener<BaseLessResponse>() {
                    @Override
                    public void onResponse(BaseLessResponse response) {
                        if (response.isSuccess()) {
                            handlePrintStatus(response, type);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(MineTimeBookV2Activity.this, response.info, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .a(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(MineTimeBookV2Activity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                }).a();
    }

    /**
     * Dispatches on the print code. 8802 offers PublishActivity for the book; 8803 and 8804 show
     * the shared tip dialog, 8803 with the page count; 8800 and 8801 fetch print parameters; 8805
     * opens the split-print screen. type is passed on unchanged.
     */
    private void handlePrintStatus(BaseLessResponse response, int type) {
        switch (response.getPrintCode()) {
            case 8802:
                progressDialog.dismiss();
                final TougueDialog dialog = new TougueDialog(MineTimeBookV2Activity.this);
                dialog.setPositiveButton("添加内容", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublishActivity.open(MineTimeBookV2Activity.this, selectedBook.getTitle(), selectedBook.getBookId());
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setMessage(String.format(getString(R.string.printContentError), "时光书", String
                        .valueOf(response.getPageCount())));
                dialog.show();
                break;
            case 8803:
                progressDialog.dismiss();
                tipDialog.setMessage(String.format(getString(R.string.printPagesError3), String
                        .valueOf(response.getPageCount())));
                tipDialog.show();
                break;
            case 8804:
                progressDialog.dismiss();
                tipDialog.setMessage(getString(R.string.printPagesError4));
                tipDialog.show();
                break;
            case 8800:
                queryPrintParams(type, 8800);
                break;
            case 8801:
                queryPrintParams(type, 8801);
                break;
            case 8805:
                progressDialog.dismiss();
                // A null cover or title is replaced by an empty string before being passed. The
                // book type code for 2 is prefixed with an empty string to turn it into text.
                SplitPrintActivity.open(MineTimeBookV2Activity.this, 2, selectedBook.getBookId(), "" +
                                Utils.getBookTypeCode(2), (selectedBook.getCoverImage() == null ? "" :
                                selectedBook.getCoverImage()), (selectedBook.getTitle() == null ? "" : selectedBook.getTitle()),
                        selectedBook.getTemplateId(), SharedUtil.getInstance().getUsername(),
                        String.valueOf(selectedBook.getTotalPage()), type,
                        originalFrom);
                break;
        }
    }

    /**
     * 请求定制信息参数列表
     */
    private void queryPrintParams(final int type, int isPrint) {
        // isPrint is the print code that led here, 8800 or 8801, and it is passed into the
        // property dialog along with type and originalFrom.
        HashMap<String, String> map = new HashMap<>();
        map.put("bookId", selectedBook.getBookId());//书id
        map.put("bookType", String.valueOf(0));
        Svr.a(this, BaseLessResponse.class).a("http://api.bookshelf.example/api/tf/cartM/queryParamList")
                .a(map).a(new Response.Listener<BaseLessResponse>() {
                    @Override
                    public void onResponse(BaseLessResponse response) {
                        progressDialog.dismiss();
                        if (response.isSuccess()) {
                            progressDialog.dismiss();
                            CartPrintPropertyDialog dialog = CartPrintPropertyDialog.newInstance(null, null,
                                    response.getDataList(), selectedBook.getBookId(), String.valueOf(0),
                                    type, 0, isPrint, selectedBook.getCoverImage(), originalFrom);
                            dialog.show(getSupportFragmentManager(), "minebookV2");
                            // Closing the property dialog resets originalFrom to 0, so later print
                            // or order flows from this screen no longer carry the original entry
                            // code.
                            dialog.setDismissListener(new CartPrintPropertyDialog.DismissListener() {
                                @Override
                                public void onDismiss() {
                                    originalFrom = 0;
                                }
                            });
                        } else {
                            Toast.makeText(MineTimeBookV2Activity.this, response.info, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).a(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(MineTimeBookV2Activity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
            }
        }).a();
    }

    /**
     * Makes the selected book public (right 0) on the server, then updates the local right and
     * status icon. It then continues into operateAlbumStatus("0"), whose privacy check now passes.
     * On failure a toast shows the server message, or a generic one when there is no response.
     */
    final void setBookRightPublic() {
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("bookId", selectedBook.getBookId());
        params.put("right", "0");
        Svr.a(this, BaseResponse.class)
                .a("http://api.bookshelf.example/api/v2/pod/bookRight")
                .a(params)
                .a(new VolleyRequest.FinishListener<BaseResponse>() {
                    @Override
                    public void onFinishResponse(boolean success, BaseResponse response, VolleyError error) {
                        progressDialog.dismiss();
                        if (!success || !response.isSuccess()) {
                            Toast.makeText(MineTimeBookV2Activity.this, response == null ? "服务器返回失败" : response.info, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedBook.setRight(0);
                        bookStatusButton.setImageResource(selectedBook.getRightRes());
                        operateAlbumStatus("0", selectedBook.getBookId());
                    }
                }).a();
    }

    /**
     * status "0" applies for listing and "1" cancels it. A book with right 1 or 2 first needs
     * confirmation to become public; that runs setBookRightPublic, which re-enters here, and no
     * request is sent on this pass.
     */
    private void operateAlbumStatus(final String status, String bookId) {
        if (selectedBook.getRight() == 1 || selectedBook.getRight() == 2) {
            final TougueDialog dialog = new TougueDialog(this);
            dialog.setTitle(R.string.apply_grounding);//申请上架
            dialog.setMessage("本书已设置隐私权限，申请上架后用户可以直接浏览本书所有内容，云书坊将不提供隐私保护，确定申请上架吗？");
            dialog.setPositiveButton(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    setBookRightPublic();
                }
            });
            dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
            return;
        }
        // An empty summary returns before the progress dialog is shown and opens
        // BookcreateSteptwoActivity for the book instead.
        if (status.equals("0")) {
            if (TextUtils.isEmpty(selectedBook.getSummary())) {//没有序言，不允许上架
                Toast.makeText(MineTimeBookV2Activity.this, getString(R.string.err_no_summary), Toast.LENGTH_SHORT).show();
                BookcreateSteptwoActivity.open(MineTimeBookV2Activity.this, selectedBook);
                return;
            }
            progressDialog.setMessage(getString(R.string.apply_status));
        } else if (status.equals("1")) {
            progressDialog.setMessage(getString(R.string.cancel_status));
        }
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("bookType", "0");
        map.put("type", status);
        Svr.a(this, BaseResponse.class)
                .a("http://api.bookshelf.example/api/tf/mBook/operAlbum")
                .a(map)
                .a(applyGroundingText)
                .a(new VolleyRequest.FinishListener<BaseResponse>() {
                    @Override
                    public void onFinishResponse(boolean success, BaseResponse response, VolleyError error) {
                        progressDialog.dismiss();
                        // Only a successful transport is handled further; a failed request just
                        // closes the progress dialog.
                        if (success) {
                            if (response.isSuccess()) {
                                // A successful apply sets the local book to sale status 2, the
                                // state in which canModifyBook and modifyRight refuse changes.
                                if (status.equals("0")) {
                                    applyGroundingText.setText(getString(R.string.check_ing));
                                    selectedBook.setSaleStatus(2);
                                    ViewHelper.a(applyGroundingText, 0.5f);
                                } else if (status.equals("1")) {
                                    applyGroundingText.setText(getString(R.string.apply_grounding));
                                }
                                if (bookItems.size() == 0) {
                                }
                                // The list is reloaded in either case, so the label and status set
                                // above are then replaced by the server's data.
                                loadBookList();
                            } else {
                                // Error code 2008 shows a dialog offering to publish a new article
                                // to the book; any other error shows the server message.
                                if (response.getErrorCode() == 2008) {
                                    final SmileDialog dialog = new SmileDialog(MineTimeBookV2Activity.this);
                                    dialog.setMessage(R.string.err_missing_params);
                                    dialog.setNegativeButton(R.string.i_know, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.setPositiveButton(R.string.publish_new_article, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PublishActivity.open(MineTimeBookV2Activity.this, selectedBook.getTitle(), selectedBook.getBookId());
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    Toast.makeText(MineTimeBookV2Activity.this, response.info, Toast.LENGTH_SHORT).show();
                                }

                            }

                        }
                    }
                }).a();
    }

    /**
     * Cover, description and other edits all require a selected book that canModifyBook allows,
     * meaning one not in sale status 2.
     */
    public void modifyCover(View view) {
        if (selectedBook != null && canModifyBook()) {
            UmsAgent.b(this, "my_book_modify_cover");

            BookcreateSteponeActivity.startWithBook(this, selectedBook, 0);
        }
    }

    public void modifyDesc(View view) {
        if (selectedBook != null && canModifyBook()) {//不能编辑审核中时光书
            UmsAgent.b(this, "my_book_modify_introduction");

            BookcreateSteptwoActivity.open(MineTimeBookV2Activity.this, selectedBook);
        }
    }

    /**
     * Passes the same event key to UmsAgent as modifyDesc, then opens PremissionActivity with a
     * null third argument.
     */
    public void modifyOther(View view) {
        if (selectedBook != null && canModifyBook()) {//不能编辑审核中时光书
            UmsAgent.b(this, "my_book_modify_introduction");

            PremissionActivity.open(this, selectedBook, null);
        }
    }

    /**
     * Only the author can change rights. Sale status 2 is refused outright. A listed book (status
     * 3) must first be taken off the shelf through applyForGrounding, which calls back into this
     * method. Otherwise the right cycles 0 to 1, 1 to 2, and anything else to 0.
     */
    public void modifyRight(View view) {
        if (selectedBook != null && selectedBook.getAuthor().getUserId().equals(SharedUtil.getInstance().getUserUid())) {
            if (selectedBook.getSaleStatus() == 2) {
                final TougueDialog dialog = new TougueDialog(this);
                dialog.setTitle(R.string.take_off);
                dialog.setMessage("本书正在审核，不能更改权限！");
                dialog.setPositiveButton(R.string.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            }

            if (selectedBook.getSaleStatus() == 3) {//本书已经上架，更改为隐私权限时，本书将下架
                final TougueDialog dialog = new TougueDialog(this);
                dialog.setTitle(R.string.take_off);
                dialog.setMessage("本书已经上架，更改为隐私权限时，本书将下架，确定更改吗？");
                dialog.setPositiveButton(R.string.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        applyForGrounding();
                    }
                });
                dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("bookId", selectedBook.getBookId());
            if (selectedBook.getRight() == 0) {
                params.put("right", "1");
            } else if (selectedBook.getRight() == 1) {
                params.put("right", "2");
            } else {
                params.put("right", "0");
            }
            Svr.a(this, BaseResponse.class)
                    .a("http://api.bookshelf.example/api/v2/pod/bookRight")
                    .a(params)
                    .a(new VolleyRequest.FinishListener<BaseResponse>() {
                        @Override
                        public void onFinishResponse(boolean success, BaseResponse data, VolleyError error) {
                            if (!success || !data.isSuccess()) {
                                Toast.makeText(MineTimeBookV2Activity.this, data == null ? "服务器返回失败" : data.info, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The local right follows the same cycle as the request. For right 2
                            // the request sent "0", and (2+1)%3 gives 0; for right 1 it sent "2",
                            // and (1+1)%3 gives 2.
                            int selectedRight = (selectedBook.getRight() + 1) % 3;
                            selectedBook.setRight(selectedRight);

                            Toast.makeText(MineTimeBookV2Activity.this, getString(selectedBook
                                    .getRightName()), Toast.LENGTH_SHORT).show();
                            bookStatusButton.setImageResource(selectedBook.getRightRes());
                        }
                    }).a();
        }

    }

    /**
     * Withdraws a listed book (type "1"), sets the local sale status to 4, and calls modifyRight
     * again. With status 4, both status checks pass and the privacy right is cycled.
     */
    final void applyForGrounding() {
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("bookId", selectedBook.getBookId());
        map.put("type", "1");
        Svr.a(this, BaseResponse.class)
                .a("http://api.bookshelf.example/api/v2/pod/applyStatus")
                .a(map)
                .a(new VolleyRequest.FinishListener<BaseResponse>() {
                    @Override
                    public void onFinishResponse(boolean success, BaseResponse data, VolleyError error) {
                        progressDialog.dismiss();
                        if (!success || !data.isSuccess()) {
                            Toast.makeText(MineTimeBookV2Activity.this, data == null ? "服务器返回失败" : data.info, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        applyGroundingText.setText(getString(R.string.apply_grounding));
                        selectedBook.setSaleStatus(4);
                        // changeRightText is only passed as the View argument; modifyRight does
                        // not read it.
                        modifyRight(changeRightText);
                    }
                }).a();
    }

    /**
     * Deletion asks for confirmation, then sends the book id with operation type 1. The server's
     * message is shown whenever the request itself succeeds. On server success, selectedBook is
     * cleared so the reload selects the first book.
     */
    public void deleteTimeBook(View view) {
        if (selectedBook != null) {
            UmsAgent.b(this, "my_book_delete");

            final TougueDialog dialog = new TougueDialog(this);
            dialog.setTitle(R.string.menu_delete_item);
            dialog.setMessage("确定删除?");
            dialog.setPositiveButton(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Map<String, String> params = new HashMap<>();
                    params.put("dataId", selectedBook.getBookId());
                    params.put("operationType", "1");
                    Svr.a(MineTimeBookV2Activity.this, BaseResponse.class)
                            .a("http://api.bookshelf.example/api/v2/time/delTime")
                            .a(params).a(new VolleyRequest.FinishListener<BaseResponse>() {
                        @Override
                        public void onFinishResponse(boolean success, BaseResponse response, VolleyError error) {
                            if (success) {
                                Toast.makeText(MineTimeBookV2Activity.this, response.info, Toast.LENGTH_SHORT)
                                        .show();
                                if (response.isSuccess()) {
                                    selectedBook = null;
                                    loadBookList();
                                }

                            }
                        }
                    }).a();
                }
            });
            dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

    }

    /**
     * Returns false and explains with a dialog while the book is in sale status 2; every other
     * status allows edits.
     */
    private boolean canModifyBook() {
        if (selectedBook.getSaleStatus() == 2) {
            TougueDialog dialog = new TougueDialog(this);
            dialog.setMessage("您申请上架的时光书正在审核中，审核完成后才能修改!");
            dialog.setPositiveButton(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return false;
        }
        return true;
    }


    /**
     * Reacts only to buy-now events with quantity 0. Success opens order confirmation with the
     * order id and originalFrom; failure shows the server message.
     */
    @Override
    public void onEvent(Object event) {
        if (event instanceof EventCartBuyNow) {
            //立即购买
            if (((EventCartBuyNow) event).quantity == 0) {
                if (((EventCartBuyNow) event).response.isSuccess()) {
                    MyOrderConfirmActivity.open(MineTimeBookV2Activity.this, ((EventCartBuyNow) event).response
                            .getOrderId(), originalFrom);
                } else {
                    Toast.makeText(MineTimeBookV2Activity.this, ((EventCartBuyNow) event).response.info, Toast
                            .LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Open books go straight to the detail screen; otherwise a dialog offers to request viewing
     * access. The dialog is dismissed as soon as the request is sent, and a null response is
     * ignored without a message.
     */
    private void openBookDetail(TimeBookItem item) {
        if (item.isOpen()) {
            TimeBookDetailActivity.open(this, item.getBookId(), item.getBookType(), 1);
        } else {
            TougueDialog dialog = new TougueDialog(this);
            dialog.setTitleText("提示");
            dialog.setMessage("《" + item.getTitle() + "》未开放浏览权限");
            dialog.setNegativeButton("取消", v -> dialog.dismiss());
            dialog.setPositiveButton("申请浏览", v -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("bookId", item.getBookId());
                map.put("bookType", item.getBookType() + "");
                Svr.a(MineTimeBookV2Activity.this, BaseResponse.class).a("http://api.bookshelf.example/api/tf/mBook/previewApply").a(map).a(new VolleyRequest
                        .FinishListener<BaseResponse>() {
                    @Override
                    public void onFinishResponse(boolean success, BaseResponse response, VolleyError error) {
                        if (response == null) {
                            return;
                        }
                        if (success && response.isSuccess()) {
                            Toast.makeText(MineTimeBookV2Activity.this, "已提交浏览申请，请耐心等候！", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MineTimeBookV2Activity.this, response.info, Toast.LENGTH_LONG).show();
                        }
                    }
                }).a();
                dialog.dismiss();
            });
            dialog.show();
        }
    }


    /**
     * The create and cart menu appears only on the user's own shelf. On other shelves cartMenuItem
     * stays null, so updateCartIcon does nothing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (SharedUtil.getInstance().getUserUid().equals(userId)) {
            getMenuInflater().inflate(R.menu.menu_mine_timebook_v2, menu);
            cartMenuItem = menu.findItem(R.id.action_cart);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return false;
    }

    /**
     * action_create starts book creation with type 0 and action_cart opens the cart; both return
     * true, and other items fall through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_create) {
            BookcreateSteponeActivity.startForType(MineTimeBookV2Activity.this, 0);

            return true;
        } else if (id == R.id.action_cart) {
            CartActivity.open(MineTimeBookV2Activity.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * 购物车item点击事件
     *
     * @param view 被点击的view
     */
    public void doDialogItemClick(View view) {
        // Wraps the clicked view in an EventCartItemClick and hands it to EventBus.a().c.
        EventBus.a().c(new EventCartItemClick(view));
    }

    /**
     * 载入购物车信息
     * 更新购物车icon*/

    private void loadCartCount() {
        // The cart icon is filled when the count is above 0 and hollow otherwise; a failed request
        // leaves the icon as it is.
        Svr.a(this, PrintCartCountResponse.class).a("http://api.bookshelf.example/api/tf/cartM/cartlistcount").a(new VolleyRequest.FinishListener<PrintCartCountResponse>() {
            @Override
            public void onFinishResponse(boolean success, PrintCartCountResponse data, VolleyError error) {
                if (success && data.isSuccess()) {
                    updateCartIcon(data.getCount() > 0);
                }
            }
        }).a();
    }

    private void updateCartIcon(boolean hasCart) {
        if (cartMenuItem != null) {
            cartMenuItem.setIcon(hasCart ? R.drawable.icon_cart_white : R.drawable.icon_cart_hollow);
        }
    }

    /**
     * The cart count is refreshed on every resume, before the base class runs, and again on each
     * cart-add event.
     */
    @Override
    protected void onResume() {
        loadCartCount();
        super.onResume();
    }

    /**
     * 更新购物车
     */
    public void onEvent(EventCartAddClick e) {
        loadCartCount();
    }

    /**
     * 根据上架状态更新申请上架按钮文字
     */
    private void updateStatusText(int status) {
        // Statuses 1 and 4 both show the apply label with 1.0 passed to ViewHelper.a. Status 2
        // shows the review label with 0.5, and status 3 the take-off label with 1.0. Any other
        // value leaves the label unchanged.
        switch (status) {
            case 1:
                applyGroundingText.setText(getString(R.string.apply_grounding));
                ViewHelper.a(applyGroundingText, 1.0f);
                break;
            case 2:
                applyGroundingText.setText(getString(R.string.check_ing));
                ViewHelper.a(applyGroundingText, 0.5f);
                break;
            case 3:
                applyGroundingText.setText(getString(R.string.take_off));
                ViewHelper.a(applyGroundingText, 1.0f);
                break;
            case 4:
                applyGroundingText.setText(getString(R.string.apply_grounding));
                ViewHelper.a(applyGroundingText, 1.0f);
                break;
        }
    }

    /**
     * Types 0 and 1 clear the selection so the reload picks the first book. Type 2 keeps it and,
     * with the panel open, keeps the single-book view. The event is stored before loadBookList
     * reads it.
     */
    public void onEvent(BookChangeEvent bookChangeEvent) {
        if (bookChangeEvent != null) {
            this.bookChangeEvent = bookChangeEvent;

            switch (bookChangeEvent.changeType) {
                case 0:
                    selectedBook = null;
                    break;
                case 1:
                    selectedBook = null;
                    break;
                case 2:
                    break;
            }

            loadBookList();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel: the full list is restored, then the same close
        // animation as the root click runs. The screen itself closes only when the panel is
        // already hidden.
        if (actionsShown) {
            resetListView();
            scaleSpring.b(0.f);
            translationSpring.b(0f);

            float toYRoot = hideAction.getMeasuredHeight();
            ObjectAnimator objectAnimatorBtn = ObjectAnimator.ofFloat(hideAction, "translationY", 0f, toYRoot);

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toolbar, "translationY", -toolbar.getMeasuredHeight(), 0f);

            actionAnimatorSet.setInterpolator(new AccelerateInterpolator());
            actionAnimatorSet.setDuration(200);
            actionAnimatorSet.playTogether(objectAnimatorBtn, objectAnimator);
            actionAnimatorSet.start();

            actionsShown = false;
            return;
        }

        super.onBackPressed();
    }
}
