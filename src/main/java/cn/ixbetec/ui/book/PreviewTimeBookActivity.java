/*
 * Shows a preview of one book and runs its share, reload and order actions. loadFromIntent reads
 * the book in one of three ways: a parcelled object, an id and type that loadBook fetches from the
 * server, or a serializable wrapper. Any other intent shows an error and finishes.
 * PreviewTimeBookActivityView builds the layout and handles buttons, while this activity owns
 * bookObj and rebinds the view each time it changes. Main-thread EventBus handlers (payment,
 * resource key, reload and order results) change bookObj locally or fetch it again.
 */
package cn.ixbetec.ui.book;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.util.BitmapSaver;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.core.contract.views.BookViewCallback;
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.event.IntGetterHolder;
import cn.ixbetec.data.events.PodCreatingEvent;
import cn.ixbetec.event.ResourceHolder;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.timebook.ExportPictureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewTimeBookActivity extends BasePresenterAppCompatActivity implements BookViewCallback
{
    /**
     * Companion view created by initView. Every bind, reload and button click goes through it, so
     * it must exist before loadFromIntent runs.
     */
    PreviewTimeBookActivityView view;
    TFProgressDialog progressDialog;
    /**
     * Current book, null until loadFromIntent or loadBook sets it. The event handlers below call
     * methods on it directly, so they rely on a book having been loaded first.
     */
    protected BookObj bookObj;
    /**
     * Set by the PodCreatingEvent handler and dismissed in onPause if it is still visible.
     */
    private TFProgressDialog waitDialog;

    /**
     * Does nothing without a book. An ActivitiesBookObj gets a fixed title, text, image and link.
     * For other books, only a getRight() of 0 shares at once and adds the save-image and copy-link
     * entries. Any other value first asks for confirmation, then shares without extra entries. If
     * the cover is empty, the launcher icon is saved as an image and shared instead.
     */
    private void showShareDialog()
    {
        if (bookObj == null) {
            return;
        }
        if (bookObj instanceof ActivitiesBookObj) {
            new ShareDialog(this)
                    .share("时光甄选，为你甄别优质时光",
                            "优质好书、定制时光台历，专属的记事本，更多优品，尽在时光甄选！",
                            "http://static.example/game/rushBuy/images/banner.jpg",
                            "http://m.example/actives/crowdFunding");
        } else {
            if (bookObj.getRight() == 0) {
                new ShareDialog(this)
                        .share(bookObj.getShareTitle(), bookObj.getShareContent(1), TextUtils.isEmpty(bookObj.getCoverImage()) ? BitmapSaver.saveResourceImage(this, R.mipmap.ic_launcher) : bookObj.getCoverImage(), bookObj.getShareUrl(1),
                                createLogo("保存图片", BitmapFactory.decodeResource(getResources(), R.drawable.ic_save_book), v -> {
                                    // Hands the book's share fields to ExportPictureActivity to
                                    // render a picture, with a fixed type label.
                                    ExportPictureActivity.launch(this, bookObj.getShareTitle(), bookObj.getShareContent(1), bookObj.getCoverImage(), bookObj.getAuthorName(), bookObj.getDate(), bookObj.getShareUrl(1), bookObj.getTimeCount(), "时光书");
                                }),
                                createLogo("复制链接", BitmapFactory.decodeResource(getResources(), R.drawable.ic_copy_slice), v -> {
                                    // Copies the same share URL the share panel uses, so the
                                    // copied link matches the shared one.
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setText(bookObj.getShareUrl(1));
                                    ToastUtil.showToast("复制成功");
                                }));
            } else {
                // Confirmation step that guards sharing for any right value other than 0.
                TFDialog dialog = TFDialog.newInstance();
                dialog.setTitle(R.string.book_share_toast_title);
                dialog.setMessage(R.string.book_share_toast);
                dialog.setPositiveButton(R.string.book_share_continue, v -> {
                    new ShareDialog(this)
                            .share(bookObj.getShareTitle(), bookObj.getShareContent(1), TextUtils.isEmpty(bookObj.getCoverImage()) ? BitmapSaver.saveResourceImage(this, R.mipmap.ic_launcher) : bookObj.getCoverImage(), bookObj.getShareUrl(1));
                    dialog.dismiss();
                });
                dialog.setNegativeButton(R.string.dialog_cancle, v->{
                    dialog.dismiss();
                });
                dialog.show(getSupportFragmentManager(),"");
            }
        }
    }

    /**
     * The cast requires the BookObj to implement Parcelable, or it throws ClassCastException.
     * loadFromIntent reads it back under "book_obj".
     */
    public static void start(Context context, BookObj bookObj)
    {
        Intent intent = new Intent(context, PreviewTimeBookActivity.class);
        intent.putExtra("book_obj", (Parcelable) bookObj);
        context.startActivity(intent);
    }

    /**
     * Called by onCreate before setActivity and createView. An override must still assign view.
     */
    protected void initView()
    {
        view = new PreviewTimeBookActivityView();
    }

    /**
     * Extras are checked in a fixed order: book_obj, then book_id, then book_wrapper. Only the
     * wrapper path shows the label. For example, startWithId(ctx, "42", 0) sets only book_id and
     * book_type, so the second branch calls loadBook("42", 0), and the view is bound later when
     * the response arrives.
     */
    protected void loadFromIntent()
    {
        if (getIntent().hasExtra("book_obj")) {
            bookObj = getIntent().getParcelableExtra("book_obj");
            view.bindBook(bookObj);
        } else if (getIntent().hasExtra("book_id")) {
            // A missing book_type defaults to 0.
            loadBook(getIntent().getStringExtra("book_id"), getIntent().getIntExtra("book_type", 0));
        } else {
            BookObjWrapper wrapper = (BookObjWrapper) getIntent().getSerializableExtra("book_wrapper");
            if (wrapper != null && wrapper.bookObj != null) {
                bookObj = wrapper.bookObj;
                view.setLabelVisibility(View.VISIBLE);
                view.bindBook(bookObj);
            } else {
                // Reached when there is no wrapper or the wrapper holds no book. The screen cannot
                // show anything, so it closes.
                showMessage2("数据异常");
                finish();
            }
        }
    }

    /**
     * Loads the book's data for screens that bring their own (the notebook and calendar previews
     * override it); the time book gets its data in loadFromIntent.
     */
    protected void loadBookData()
    {
    }

    @Override public void reloadView()
    {
        view.printBook();
    }

    @Override public void clickBtn(View view)
    {
        this.view.clickBtn(view);
    }

    @Override public void doDialogItemClick(View view)
    {
        EventBus.getDefault().post(new ViewHolder(view));
    }

    /**
     * The view must be created and attached before loadFromIntent, because every branch there
     * binds to it.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
        view.setActivity(this);
        setContentView(view.createView());
        loadFromIntent();
        getSupportActionBar().setTitle("");
    }


    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_calendar_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only holders with code 0 are handled. A successful response opens the confirm-order page for
     * its order id; otherwise its info text is shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(LessResponseHolder holder)
    {
        if (holder != null && holder.code == 0) {
            if (holder.response.success()) {
                WebOrderActivity.openConfirmOrder(this, holder.response.getOrderId());
            } else {
                Toast.makeText(this, ((BaseResponse) (holder.response)).info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            showShareDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses the wait dialog only while it is visible, so the dialog is not left on screen when
     * the activity pauses.
     */
    @Override protected void onPause()
    {
        super.onPause();
        if (waitDialog != null && waitDialog.isVisible())
            waitDialog.dismiss();
    }

    /**
     * The wrapper is read back with getSerializableExtra, so it travels as a Serializable.
     */
    public static void startWithWrapper(Context context, BookObjWrapper wrapper)
    {
        Intent intent = new Intent(context, PreviewTimeBookActivity.class);
        intent.putExtra("book_wrapper", wrapper);
        context.startActivity(intent);
    }

    /**
     * Fetches the book again using the id and type it already has, then refreshes the action
     * buttons. PublishConfirmActivity posts this event when its complete item is chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(IdNameHolder event)
    {
        if (event != null) {
            loadBook(bookObj.getBookId(), bookObj.getBookType());
            view.prepareActions();
        }
    }

    public static void startWithId(Context context, String bookId, int bookType)
    {
        Intent intent = new Intent(context, PreviewTimeBookActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_type", bookType);
        context.startActivity(intent);
    }

    /**
     * Ignores failed payments. For an activity book, the phase moves forward locally with no
     * request: reservation becomes order, pay becomes end, and any other phase is unchanged. Other
     * books are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(PayResult result)
    {
        if (result.isPaySuccess()) {
            if (bookObj instanceof ActivitiesBookObj) {
                if ("phase_reservation".equals(((ActivitiesBookObj) bookObj).getPhase())) {
                    ((ActivitiesBookObj) bookObj).setPhase("phase_order");
                } else if ("phase_pay".equals(((ActivitiesBookObj) bookObj).getPhase())) {
                    ((ActivitiesBookObj) bookObj).setPhase("phase_end");
                }
                view.bindBook(bookObj);
            } else {
                loadBook(bookObj.getBookId(), bookObj.getBookType());
            }
        }
    }

    /**
     * Stores the new resource key on the current book and rebinds so the view picks it up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(ResourceHolder holder)
    {
        bookObj.setResourceKey(holder.getResource());
        view.bindBook(bookObj);
    }

    /**
     * Creates a new dialog on every event and overwrites waitDialog, so onPause can dismiss only
     * the latest one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(PodCreatingEvent event)
    {
        waitDialog = TFProgressDialog.newInstance(getString(R.string.pod_data_create));
        waitDialog.show(getSupportFragmentManager(), "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(IntGetterHolder holder)
    {
        // Only the value 2 triggers a reload; other values are ignored.
        if (holder.getValue() == 2) {
            loadBook(bookObj.getBookId(), bookObj.getBookType());
        }
    }

    /**
     * Builds an extra entry for the share panel from a label, an icon and a click action.
     */
    private CustomerLogo createLogo(String label, Bitmap logo, View.OnClickListener listener)
    {
        CustomerLogo customLogo = new CustomerLogo();
        customLogo.label = label;
        customLogo.logo = logo;
        customLogo.listener = listener;
        return customLogo;
    }

    /**
     * The progress dialog is created once and reused on later calls. Type and the literal 1 are
     * sent as strings. doOnTerminate dismisses the dialog on both success and error. On success,
     * the response's book replaces bookObj and the view is rebound. On error, every failure is
     * logged, but only ApiResponseException messages are shown to the user.
     */
    private void loadBook(String bookId, int bookType)
    {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance("正在加载");
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getPodBookInfo(bookId, String.valueOf(bookType), String.valueOf(1))
                .compose(SchedulerTransformers.io())
                .doOnTerminate(() -> progressDialog.dismiss())
                .subscribe(bookInfoResponse -> {
                    bookObj = bookInfoResponse.getBookInfo();
                    view.bindBook(bookObj);
                }, error -> {
                    if (error instanceof ApiResponseException) {
                        showMessage2(error.getMessage());
                    }
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                }));
    }
}
