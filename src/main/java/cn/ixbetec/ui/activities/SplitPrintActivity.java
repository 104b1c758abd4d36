/*
 * Shows a book that is too long for one volume split into several printable books, and lets the
 * user open, edit, buy or cart them. onCreate reads the extras that startWithParam writes and
 * builds a list with a header and a footer. loadData then asks the server to split the book: by
 * print size when order options were passed for book types 0, 1, 4 and 5, and by pack and pod id
 * otherwise. The reply fills the header message and a SplitPrintAdapter. The loading flag, shared
 * by loadData and onBackPressed, decides whether leaving must be confirmed, and the two event
 * handlers reload the split or open an order.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.AddCartItemResponse;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.SplitItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.SplitPrintAdapter;
import cn.ixbetec.ui.albumbook.PreviewAlbumBookActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.beans.PrintPropertyTypeObj;
import cn.ixbetec.ui.order.beans.SerializableOrderParam;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.ppt.PPTActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookSplitActivity;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateView;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 拆分印刷界面
 */
public class SplitPrintActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.lv_split)
    ListView splitLv;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    TextView headTextView;
    Button footerButton;

    private SplitPrintAdapter adapter;
    private LayoutInflater inflater;

    /**
     * Filled from the launch intent in onCreate; the empty-string defaults are overwritten there,
     * so a missing extra leaves null.
     */
    private String bookId = "", bookType = "", bookName = "", userName = "";
    private int podType;
    /**
     * Starts as the "s_type" extra and becomes 1 once an IdNameHolder event arrives; retries pass
     * its current value to loadData.
     */
    private int sType = 0;
    /**
     * True from the start of loadData until its request succeeds or fails; onBackPressed reads it
     * to decide whether to warn before leaving.
     */
    private boolean loading;
    private TFDialog dialog;
    /**
     * Chooses both the footer label and the branch clickPrint takes, so buying goes straight to an
     * order and the other path goes to the print cart.
     */
    private boolean forBuy;
    /**
     * Sent to addOrderByList as original + 1, so 0 becomes "1", and passed on inside
     * LessResponseHolder.
     */
    private int original = 0;
    private String pack = "";
    /**
     * Null when the activity was opened through startWithBookInfo; its presence sends loadData to
     * the size-based split and clickPrint to the prepared cart parameters.
     */
    private SerializableOrderParam orderParam;
    private String podId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_print);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        inflater = LayoutInflater.from(this);
        bookId = getIntent().getStringExtra("book_id");
        forBuy = getIntent().getBooleanExtra("forBuy", false);
        bookType = getIntent().getStringExtra("book_type");
        String coverImage = getIntent().getStringExtra("cover_image");
        bookName = getIntent().getStringExtra("book_name");
        String templateId = getIntent().getStringExtra("template_id");
        userName = getIntent().getStringExtra("user_name");
        String totalPage = getIntent().getStringExtra("total_page");
        podId = getIntent().getStringExtra("podId");
        pack = getIntent().getStringExtra("pack");
        podType = getIntent().getIntExtra("pod_type", 0);
        original = getIntent().getIntExtra("original", 0);
        sType = getIntent().getIntExtra("s_type", 0);

        // The "param" extra is written by startWithParam as the caller's object, and the cast
        // assumes it is a SerializableOrderParam.
        Serializable param = getIntent().getSerializableExtra("param");

        if (param != null) {
            orderParam = (SerializableOrderParam) param;
        }

        dialog = TFDialog.create();
        dialog.setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setupViews();
    }


    private void setupViews() {
        mStateView.setOnRetryListener(new StateView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadData(sType);
            }
        });
        // The header holds the split explanation and the footer holds the buy or cart button; both
        // are added before the adapter is set.
        View header = inflater.inflate(R.layout.header_split_print, null);
        View footer = inflater.inflate(R.layout.footer_split_print, null);
        headTextView = ButterKnife.findById(header, R.id.tv_split_head);
        footerButton = ButterKnife.findById(footer, R.id.btn_footer);
        if (forBuy) {
            footerButton.setText("立即购买");
        } else {
            footerButton.setText("加入印刷车");
        }
        splitLv.addHeaderView(header);
        splitLv.addFooterView(footer);
        loadData(sType);
    }

    /**
     * Shows the full-screen loading state only when no split is listed yet, so a reload from an
     * event keeps the current list on screen while the request runs.
     */
    private void loadData(int mType) {
        if (adapter == null || adapter.getCount() == 0) {
            mStateView.showLoading();
            mStateView.setTitle("正在拆分处理");
            mStateView.setTitleColor(Color.BLACK);
            mStateView.setProgressVisible(true);
            mStateView.setSubtitleColor(getResources().getColor(R.color.edit_hint_textcolor));
            mStateView.getSubtitleTextView().setGravity(Gravity.CENTER);
            mStateView.setSubtitle("大约需要1分钟，请耐心等待哦");
        }
        loading = true;
        //这几种书型按尺寸请求拆分
        if (orderParam != null && (TextUtils.equals(bookType, String.valueOf(1)) || TextUtils.equals(bookType, String
                .valueOf(5)) || TextUtils.equals(bookType, String.valueOf(4)) || TextUtils.equals(bookType, String
                .valueOf(0)))) {
            // The order parameter is a JSON list of print property objects; only the size of the
            // first entry is sent, so an empty list fails at get(0).
            String oriStr = orderParam.getOrderParam();
            try {
                List<PrintPropertyTypeObj> list = LoganSquare.parseList(oriStr, PrintPropertyTypeObj.class);
                // bookType must be a number here, since Integer.valueOf throws on any other text;
                // it has already matched "0", "1", "4" or "5".
                addSubscription(apiService.splitBook(bookId, Integer.valueOf(bookType), list.get(0).getSize())
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            loading = false;
                            mStateView.showContent();
                            // When the reply is not a success, the content state is shown but the
                            // header and adapter are left as they were.
                            if (response.success()) {
                                // For example, user "Li", book "Trip", a max size of 200 and 3
                                // returned items give a message that names Li in blue, says the
                                // book exceeds the 200-page limit and says it was split into 3
                                // books.
                                String text = String.format(Locale.CHINA, "亲爱的<font color='#039ae3'>" +
                                        "%s</font>" + "您申请印刷的" + "《%s》" + "，超出了单本页数限制（%d页）。为了保证排版效果和印刷质量，我" +
                                        "们帮您拆分成%d本来进行印刷！", userName, bookName, response
                                        .getMaxSize(), response.getDataList().size());

                                headTextView.setText(Html.fromHtml(text));

                                // A new adapter replaces any earlier one, so a reload shows only
                                // the latest split.
                                adapter = new SplitPrintAdapter(SplitPrintActivity.this, podType, response
                                        .getDataList());
                                splitLv.setAdapter(adapter);
                            }
                        }, throwable -> {
                            loading = false;
                            mStateView.showError(throwable);
                        }));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Used when there are no print options or for any other book type; the split is
            // requested by pack and pod id instead of by size.
            addSubscription(apiService.separateBook(bookId, bookType, pack, podId).compose
                    (SchedulerTransformers.io()).subscribe(response -> {
                mStateView.showContent();
                loading = false;
                if (response.success()) {
                    String text = String.format(Locale.CHINA, "亲爱的<font color='#039ae3'>" +
                            "%s</font>" + "您申请印刷的" + "《%s》" + "，超出了单本页数限制（%d页）。为了保证排版效果和印刷质量，我们" +
                            "帮您拆分成%d本来进行印刷！", userName, bookName, response.getMaxSize(),
                            response.getDataList().size());

                    headTextView.setText(Html.fromHtml(text));

                    adapter = new SplitPrintAdapter(this, podType, response.getDataList());
                    splitLv.setAdapter(adapter);
                }
            }, throwable -> {
                loading = false;
                mStateView.showError(throwable);
            }));
        }
    }

    /**
     * The tapped view carries the BookObj under tag_obj; the book id is set on it before the
     * template editor opens so the edit applies to this book.
     */
    public void clickEditCover(View view) {
        BookObj book = (BookObj) view.getTag(R.string.tag_obj);
        book.setBookId(bookId);
        EditBookTemplateActivity.start(this, book);
    }

    /**
     * The button stays disabled until the request ends, which blocks double submission; the
     * progress dialog closes in doAfterTerminate on both success and error.
     */
    public void clickPrint(View v) {
        v.setEnabled(false);
        TFProgressDialog dialog = TFProgressDialog.newInstance("");
        dialog.show(getSupportFragmentManager(), "");

        if (forBuy) {
            // Buying needs orderParam, which only startWithParam supplies.
            String payJsonData = orderParam.getOrderParam();
            addSubscription(apiService.addOrderByList(original + 1 + "", payJsonData).compose(SchedulerTransformers.io()
            ).doAfterTerminate(dialog::dismiss).subscribe(addCartItemResponse -> {
                v.setEnabled(true);
                // Code 4 is the value onEvent(LessResponseHolder) checks before it opens the order
                // page for the new order id.
                LessResponseHolder lessResponseHolder = new LessResponseHolder(addCartItemResponse, 4, original,
                        true);
                EventBus.getDefault().post(lessResponseHolder);
            }, e -> {
                v.setEnabled(true);
                if (e instanceof ApiResponseException) {
                    Toast.makeText(SplitPrintActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SplitPrintActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }
            }));
        } else {
            HashMap<String, String> cartAddMap;
            // With print options, the cart request uses the parameters prepared by the caller.
            if (orderParam != null) {
                cartAddMap = orderParam.getCartParam();
            } else {
                // Opened by startWithBookInfo, with no print options chosen: the book goes in by
                // its id and type alone, as DeskCalendarActivity adds a calendar.
                cartAddMap = new HashMap<>();
                cartAddMap.put("bookId", bookId);
                cartAddMap.put("bookType", bookType);
            }
            addSubscription(apiService.addCartItemMap(cartAddMap).compose(SchedulerTransformers.io()).doAfterTerminate(dialog::dismiss).subscribe
                    (response -> {
                        v.setEnabled(true);
                        Toast.makeText(SplitPrintActivity.this, "已加入印刷车", Toast.LENGTH_SHORT).show();

                    }, e -> {
                v.setEnabled(true);
                if (e instanceof ApiResponseException) {
                    Toast.makeText(SplitPrintActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SplitPrintActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                }
            }));
        }

    }

    /**
     * Acts only for the cover image or the info block of a row, and only when that view holds a
     * SplitItem under tag_obj.
     */
    public void clickToPod(View v) {
        if ((v.getId() == R.id.book_cover_iv || v.getId() == R.id.ll_info) && v.getTag(R.string.tag_obj) != null) {
            SplitItem splitItem = (SplitItem) v.getTag(R.string.tag_obj);
            if (splitItem != null) {
                // bookType selects the viewer: 11, 2, 17 and 21 each have their own screen, and
                // anything else opens PodActivity; a non-numeric bookType throws here.
                Integer type = Integer.valueOf(bookType);
                // The keys pair by position with the values below, so "order" carries the child id
                // and "bind_id" carries the pack.
                ArrayList<String> keys = new ArrayList<>();
                keys.add("order");
                keys.add("bind_id");
                ArrayList<String> values = new ArrayList<>();
                values.add(splitItem.getChildId());
                values.add(pack);
                if (type == 11) {
                    PreviewAlbumBookActivity.start(this, Integer.parseInt(splitItem.getPodType()), splitItem
                            .getBook_id(), false, keys, values);
                } else if (type == 2) {
                    TFPodPortraitActivity.start(this, Integer.parseInt(splitItem.getPodType()), splitItem.getBook_id
                            (), false, keys, values);
                } else if (type == 17) {
                    // PPT and time-book types parse the book id and pack as numbers, so an empty
                    // pack such as the one from startWithBookInfo fails here.
                    PPTActivity.launchForOpenBook(this, Long.parseLong(splitItem.getBook_id()), Integer.parseInt
                            (splitItem.getPodType()), Integer.parseInt(splitItem.getChildId()), Long.parseLong(pack));
                } else if (type == 21) {
                    TFOTimeBookSplitActivity.start(this, Long.parseLong(splitItem.getBook_id()), Integer.parseInt
                            (splitItem.getPodType()), splitItem.getChildId(), pack);
                } else {
                    // The default viewer opens the parent book id at the child with the split's
                    // base index instead of a separate book id.
                    PodActivity.startPodWithChild(this, bookId, splitItem.getChildId(), podType, 1,
                            splitItem.getBaseIndex());
                }
            }
        }
    }

    /**
     * Forwards the tapped view as an event so a subscriber elsewhere can handle the dialog choice.
     */
    public void doDialogItemClick(View v) {
        EventBus.getDefault().post(new ViewHolder(v));
    }

    @Override
    public void onBackPressed() {
        // While a split request is running, leaving first asks for confirmation; "中断拆分" finishes
        // the activity and "再等等" only closes the dialog.
        if (loading) {
            TFDialog dialog = TFDialog.create();
            dialog.setMessage("返回后拆分处理将中断，确认中断吗？");
            dialog.setPositiveButton("中断拆分", v -> {
                finish();
            });
            dialog.setNegativeButton("再等等", v -> {
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "");
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow goes through the same confirmation as the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Any IdNameHolder event switches to s_type 1 and requests the split again with the list kept
     * on screen.
     */
    @Subscribe
    public void onEvent(IdNameHolder event) {
        sType = 1;
        loadData(sType);
    }

    /**
     * Opens the screen without order options, for cart use, with empty pack and pod id; loadData
     * therefore uses separateBook and clickPrint builds the cart entry from id and type alone.
     */
    public static void startWithBookInfo(Context context, int podType, String bookId, String bookType, String
            coverImage, String bookName, String templateId, String userName, String totalPage, int original, int sType) {
        startWithParam(context, null, false, podType, bookId, bookType, coverImage, bookName, templateId, userName,
                totalPage, "", original, sType, "");
    }

    /**
     * Writes every extra that onCreate reads; the cover image, template id and total page count
     * are read there but not used further in this class.
     */
    public static void startWithParam(Context context, Serializable param, boolean forBuy, int podType, String
            bookId, String bookType, String coverImage, String bookName, String templateId, String userName, String
                                              totalPage, String pack, int original, int sType, String
                                              podId) {
        Intent intent = new Intent(context, SplitPrintActivity.class);
        intent.putExtra("param", param);
        intent.putExtra("forBuy", forBuy);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book_type", bookType);
        intent.putExtra("cover_image", coverImage);
        intent.putExtra("book_name", bookName);
        intent.putExtra("template_id", templateId);
        intent.putExtra("user_name", userName);
        intent.putExtra("total_page", totalPage);
        intent.putExtra("pod_type", podType);
        intent.putExtra("podId", podId);
        intent.putExtra("original", original);
        intent.putExtra("s_type", sType);
        intent.putExtra("pack", pack);
        context.startActivity(intent);
    }

    @Subscribe
    public void onEvent(LessResponseHolder holder) {
        if (holder != null) {
            LessResponse response = holder.response;
            // Opens the order page only for a successful reply marked with code 4, the code
            // clickPrint uses; any other holder shows the reply's info text.
            if (response.success() && holder.code == 4) {
                WebOrderActivity.openOrderById(this, holder.response.getOrderId());
            } else {
                ToastUtil.showToast(holder.response.info);
            }
        }
    }

}
