/*
 * Bottom-sheet dialog fragment where the user picks a book's print size, color, binding (pack),
 * paper and copy count, sees a server-computed total price, and then adds the book to the print
 * cart, orders it at once, or sends edited properties back to the cart. onCreate and
 * onCreateDialog read the arguments and bind the views, initViews fills the four option lists from
 * paramResponses and sets their first selection, and refreshPrice fetches a unit price. Option
 * taps arrive as ViewHolder events on the EventBus; onEvent rewrites the isSelect and isActive
 * flags in the shared lists, keeps pack and paper coupled for some book types, and asks for a new
 * price. Submitting first queries the print status for some book types, and handleLessResponse
 * then routes to the split-print screen, an immediate order or the cart. buildPrintProperty fills
 * the cached request fields (sizeValue, packValue, printListJson and others) as a side effect, and
 * the API call that follows it reads them.
 */
package cn.ixbetec.ui.order.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.api.models.bases.BasePrintProperty;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.activities.SplitPrintActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.order.adapters.CartPrintPropertyGvAdapter;
import cn.ixbetec.ui.order.beans.PrintCartItem;
import cn.ixbetec.ui.order.beans.PrintParamObj;
import cn.ixbetec.ui.order.beans.PrintPropertyPriceObj;
import cn.ixbetec.ui.order.beans.PrintPropertyTypeObj;
import cn.ixbetec.ui.order.beans.SerializableOrderParam;
import cn.ixbetec.ui.order.event.CheckoutPlaceholder;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.event.PrintPropertyHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.views.NoScrollGridView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 书籍属性选择对话框
 */

public class CartPrintPropertyDialog extends BaseDialogFragment implements ScrollListener {
    /**
     * Replaced in onCreateDialog by the "podId" argument, which is null when an overload without
     * podId built the dialog. It is sent with the print-status and param-list queries.
     */
    private String podId = "";
    /**
     * Numeric string parsed with parseInt. It becomes the book type when bookTypeText is "17", and
     * the pod type sent when the book type is 21.
     */
    private String podType;
    private String totalPage;
    private String userName;
    private String templateId;
    /**
     * packValue, sizeValue, colorValue and paperValue hold the selected option values.
     * buildPrintProperty writes them and refreshPrice passes them to queryBookPrice right after.
     */
    private int packValue;
    private int sizeValue;
    private int colorValue;
    private int paperValue;
    /**
     * buildPrintProperty sets this to 1 only for book type 21 with printCode 8805, and to 0
     * otherwise.
     */
    private int childFlag;
    /**
     * JSON of a one-element BasePrintProperty list, written by buildPrintProperty(0) and sent by
     * addToCart.
     */
    private String printListJson;
    /**
     * With a cart item this is the item's book type. Otherwise it is bookTypeText, or podType when
     * bookTypeText is 17.
     */
    private int bookTypeValue;
    private String cartBookId;
    /**
     * podType as an int for book type 21, -1 for every other type.
     */
    private int podTypeValue;
    /**
     * Called only from the back-key handler after dismiss(). The close button dismisses without
     * calling it.
     */
    DismissListener parentDismissListener;

    /**
     * Read from the "inList" argument and handed on in LessResponseHolder so the receiver knows
     * where the order started.
     */
    public boolean inList = false;

    public interface DismissListener {
        void dismiss();
    }

    /**
     * Filled from the first id returned by addCartItem and written into the order JSON by
     * serializeOrderParam.
     */
    public String printId = "";
    /**
     * Taken from the "param_response" argument when there is no cart item, otherwise from
     * cartItem.getParamList(). Entries are told apart by their keys "size", "color", "pack" and
     * "paper".
     */
    private List<PrintParamResponse> paramResponses;
    public PrintCartItem cartItem;
    public PrintPropertyPriceObj propertyPrice;
    /**
     * Defaults to 8800 when the argument is missing. Value 8801 restricts the pack choice in
     * initViews; 8805 with book type 21 sets the child flag.
     */
    private int printCode;
    private String bookCover;
    public int requestCode;
    public String bookId;
    @BindView(R.id.gv_book_size)
    NoScrollGridView mGvBookSize;
    @BindView(R.id.book_print_number_minus_ib)
    ImageButton mBookPrintNumberMinusIb;

    @BindView(R.id.book_print_number_et)
    public EditText mBookPrintNumberEt;
    @BindView(R.id.book_print_number_plus_ib)
    ImageButton mBookPrintNumberPlusIb;
    @BindView(R.id.gv_pack)
    NoScrollGridView mGvPack;
    @BindView(R.id.gv_paper)
    NoScrollGridView mGvPaper;

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.gv_print_color)
    NoScrollGridView mGvPrintColor;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_book_tag)
    ImageView mIvBookTag;

    /**
     * Each adapter wraps the same list object as the matching *Params field, so flag changes on
     * list entries show up after notifyDataSetChanged.
     */
    private CartPrintPropertyGvAdapter colorAdapter;
    private CartPrintPropertyGvAdapter sizeAdapter;
    private CartPrintPropertyGvAdapter packAdapter;
    private CartPrintPropertyGvAdapter paperAdapter;
    private Dialog dialog;

    /**
     * Last price from queryBookPrice, 0 until the first success. The total shown is unitPrice ×
     * copies, e.g. 12.5 × 3 = 37.5.
     */
    private float unitPrice;
    private Unbinder unbinder;
    private String bookTitle;

    public String dataId;

    /** 封面 */
    @BindView(R.id.rl_cover)
    protected RelativeLayout mRlCover;

    @BindView(R.id.fl_cover)
    protected RelativeLayout mFlCover;

    /** 底部分割线 */
    @BindView(R.id.divider_size)
    protected View dividerSize;

    /** 底部分割线 */
    @BindView(R.id.divider_pack)
    protected View dividerPack;

    /** 底部分割线 */
    @BindView(R.id.divider_paper)
    protected View dividerPaper;

    /** 底部分割线 */
    @BindView(R.id.divider_color)
    protected View dividerColor;

    /** 书本尺寸说明控件 */
    @BindView(R.id.ll_print_size)
    protected LinearLayout llPrintSize;

    /** 书本封装方式说明控件 */
    @BindView(R.id.ll_print_pack)
    protected LinearLayout llPrintPack;

    /** 纸质说明控件 */
    @BindView(R.id.ll_print_paper)
    protected LinearLayout llPrintPaper;

    /** 打印颜色说明控件 */
    @BindView(R.id.ll_print_color)
    protected LinearLayout llPrintColor;

    /** 书本尺寸说明 */
    @BindView(R.id.tv_size)
    protected TextView tvSize;

    /** 书本封装方式说明 */
    @BindView(R.id.tv_pack)
    protected TextView tvPack;

    /**
     * 封面 view
     */
    @BindView(R.id.iv_book_cover)
    protected RatioImageView mIvBookCover;

    /**
     * Replaced by the response list in initViews. Selection lives in each entry's isSelect flag.
     * When several entries are selected, the build loops keep the last one and the selectedXValue
     * helpers return the first.
     */
    protected List<PrintParamObj> sizeParams = new ArrayList<>();

    @BindView(R.id.tv_pack_label)
    TextView mTvPack;

    /** book size content */
    @BindView(R.id.ll_size_pack)
    protected LinearLayout llSizePack;

    @BindView(R.id.iv_calendar_top_new)
    protected ImageView ivCalendarTopNew;

    /** 上限提示 */
    @BindView(R.id.tv_max_amount)
    protected TextView tvMaxAmount;

    @BindView(R.id.ll_content)
    protected LinearLayout llContent;
    /** 拍照书颜色 */
    protected List<PrintParamObj> colorParams = new ArrayList<>();
    /** 书封面包装形式 */
    protected List<PrintParamObj> packParams = new ArrayList<>();

    @BindView(R.id.tv_print_back_info)
    public TextView mPrintBackInfo;

    /** 纸张 */
    protected List<PrintParamObj> paperParams = new ArrayList<>();

    /** 价格调整是否繁忙 */
    private boolean priceLoading = false;

    /** 接口服务 */
    public IxbeTecApi printApiService;

    /**
     * Read from the "original" argument. The immediate order sends originalCount + 1 as its first
     * parameter.
     */
    public int originalCount = 0;
    /**
     * Upper copy count. onCreateDialog reassigns it from the "limit" argument, with 99 as the
     * default.
     */
    private int printLimit = 99;

    private TFProgressDialog progressDialog;

    /**
     * 添加到购物车
     */
    private void addToCart() {
        // The progress dialog is dismissed in both callbacks below.
        progressDialog.show(getChildFragmentManager(), "dialog");
        // Called for its side effects: it sets cartBookId, bookTypeValue, podTypeValue and
        // printListJson, which the request on the next line reads. The returned map is not used
        // here.
        buildCartParams();
        addSubscription(printApiService.addCartItem(cartBookId, bookTypeValue, podTypeValue, printListJson, dataId)
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                progressDialog.dismiss();
                if (response.success()) {
                    // On success the response must carry at least one print id; only the first is
                    // kept.
                    printId = response.getPrintIds().get(0);
                    dismiss();
                    // A non-null propertyPrice means the dialog was opened with existing
                    // properties. The new print id is attached and posted as PrintPropertyHolder.
                    // For a first add, a CheckoutPlaceholder event is posted and a toast confirms
                    // it.
                    if (propertyPrice != null) {
                        propertyPrice.setPrintId(response.getPrintIds().get(0));
                        EventBus.getDefault().post(new PrintPropertyHolder(propertyPrice));
                    } else {
                        EventBus.getDefault().post(new CheckoutPlaceholder());
                        Toast.makeText(getActivity(), "恭喜，已添加到印刷车", Toast.LENGTH_LONG)
                            .show();
                    }
                } else {
                    Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT)
                        .show();
                }
            }, throwable -> {
                progressDialog.dismiss();
                // Server-side ApiResponseException messages appear in a TFDialog whose two buttons
                // both just close it. Any other failure shows a generic toast.
                if (throwable instanceof ApiResponseException) {
                    final TFDialog alertDialog = TFDialog.newInstance();
                    alertDialog.setMessage(throwable.getLocalizedMessage());
                    alertDialog.setPositiveButton(R.string.dialog_ok, v -> {
                        alertDialog.dismiss();
                    });
                    alertDialog.setNegativeButton(R.string.dialog_cancel, v -> {
                        alertDialog.dismiss();
                    });
                    alertDialog.show(getActivity().getSupportFragmentManager(), "");
                } else {
                    Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT)
                        .show();
                }
            }));
    }


    /**
     * 构建dataId参数
     *
     * @return map
     */
    private HashMap<String, String> buildCartParams() {
        // buildPrintProperty(0) supplies bookId, bookType, child and printList. This adds dataId,
        // so the map carries five keys when serialization succeeds.
        HashMap<String, String> map = buildPrintProperty(0);
        map.put("dataId", dataId);
        return map;
    }

    /**
     * 立即购买, 提交印刷单
     */
    private void updatePrintProperty() {
        // serializeOrderParam also shows progressDialog and disables btnOk. The callbacks below
        // dismiss that dialog.
        String orderPramStr = serializeOrderParam();
        btnOk.setEnabled(false);
        // Evaluated left to right, so with originalCount 2 the integers are added first to 3 and
        // then turned into "3", not "21".
        addSubscription(printApiService.addOrderByList(originalCount + 1 + "", orderPramStr)
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                progressDialog.dismiss();
                if (response.success()) {
                    // Success records a statistics click row through FlowManager, re-enables OK,
                    // and posts a LessResponseHolder with requestCode, originalCount and inList
                    // before closing.
                    FlowManager.getModelAdapter(StatisticsClickInfo.class)
                        .insert(new StatisticsClickInfo("TF_BP_APP_C_067", 3, bookId));
                    btnOk.setEnabled(true);
                    EventBus.getDefault().post(new LessResponseHolder(response, requestCode, originalCount, inList));
                    dismiss();
                } else {
                    Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT)
                        .show();
                }
            }, throwable -> {
                btnOk.setEnabled(true);
                progressDialog.dismiss();
                if (throwable instanceof ApiResponseException) {
                    final TFDialog alertDialog = TFDialog.newInstance();
                    alertDialog.setMessage(throwable.getLocalizedMessage());
                    alertDialog.setPositiveButton(R.string.dialog_ok, v -> {
                        alertDialog.dismiss();
                    });
                    alertDialog.setNegativeButton(R.string.dialog_cancel, v -> {
                        alertDialog.dismiss();
                    });
                    alertDialog.show(getActivity().getSupportFragmentManager(), "");
                } else {
                    Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT)
                        .show();
                }
            }));
    }

    /**
     * @return 序列化json 字符串, 用于直接提交印刷单
     */
    private String serializeOrderParam() {
        // Builds a single PrintPropertyTypeObj from the selected options. Color, pack and paper
        // values must be numeric strings for parseInt; size is kept as a string.
        List<PrintPropertyTypeObj> add = new ArrayList<>();
        PrintPropertyTypeObj printType = new PrintPropertyTypeObj();
        for (PrintParamObj paramObj : sizeParams) {
            if (paramObj.isSelect()) {
                printType.setSize(paramObj.getValue());
            }
        }
        for (PrintParamObj printParamObj : colorParams) {
            if (printParamObj.isSelect()) {
                printType.setColor(Integer.parseInt(printParamObj.getValue()));
            }
        }
        for (PrintParamObj printParamObj : packParams) {
            if (printParamObj.isSelect()) {
                printType.setPack(Integer.parseInt(printParamObj.getValue()));
            }
        }
        for (PrintParamObj printParamObj : paperParams) {
            if (printParamObj.isSelect()) {
                printType.setPaper(Integer.parseInt(printParamObj.getValue()));
            }
        }
        printType.setDataId(dataId);
        printType.setBookId(bookId);
        // Book type 17 is replaced by podType, e.g. bookTypeText "17" with podType "225" sends
        // book type 225.
        if (Integer.valueOf(bookTypeText) == 17) {
            printType.setBookType(Integer.parseInt(podType));
        } else {
            printType.setBookType(Integer.parseInt(bookTypeText));
        }
        printType.setPrintId(printId);
        // The copy count must be non-empty digits. Both click paths check for empty text before
        // getting here, and the watcher clears any non-digit text.
        printType.setNum(Integer.parseInt(mBookPrintNumberEt.getText()
            .toString()));
        add.add(printType);
        progressDialog.show(getChildFragmentManager(), "dialog");
        btnOk.setEnabled(false);
        // Serializes the one-element list. On IOException the method returns "".
        try {
            return LoganSquare.serialize(add, PrintPropertyTypeObj.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * onCreateDialog overwrites printLimit from the arguments, so only a call made after the
     * dialog is created lasts. Such a call affects later watcher, plus-button and add-to-cart
     * checks, but not the tvMaxAmount text set at creation.
     */
    public void setPrintLimit(int limit) {
        this.printLimit = limit;
    }

    /**
     * 显示 页面值
     */
    public void initViews() {
        // The watcher is attached before the stored count is set further down, so that setText
        // already runs through it. Passing false selects the path that updates the +/- buttons and
        // the price.
        mBookPrintNumberEt.addTextChangedListener(new PrintNumberWatcher(mBookPrintNumberEt, false));
        if (UserPrefs.isOpenBookType(themeId)) {
            mIvBookCover.a(com.github.lorrovia.widget.ratioview.a.a_2.FIX_WIDTH, 1, 1 );
        }
        if (podType!=null){
            if (Integer.valueOf(podType)==224) {
                mIvBookCover.a(com.github.lorrovia.widget.ratioview.a.a_2.FIX_WIDTH, 25, 18 );
            }
            if (Integer.valueOf(podType)==225) {
                mIvBookCover.a(com.github.lorrovia.widget.ratioview.a.a_2.FIX_WIDTH, 18, 25 );
            }
            if (Integer.valueOf(podType)==226) {
                mIvBookCover.a(com.github.lorrovia.widget.ratioview.a.a_2.FIX_WIDTH, 1, 1 );
            }
        }
        // 从json 中获取val值
        for (PrintParamResponse printParamResponse : paramResponses) {
            if ("size".equals(printParamResponse.getKey())) {
                sizeParams = printParamResponse.getValueList();
            } else if ("color".equals(printParamResponse.getKey())) {
                colorParams = printParamResponse.getValueList();
            } else if ("pack".equals(printParamResponse.getKey())) {
                packParams = printParamResponse.getValueList();
            } else if ("paper".equals(printParamResponse.getKey())) {
                paperParams = printParamResponse.getValueList();
            }
        }
        //封面显示
        com.bumptech.glide.BitmapTypeRequest
            requestBuilder = Glide.with(getContext())
            .load(getCoverResource() > 0 ? getCoverResource() : bookCover)
            .asBitmap();
        requestBuilder.placeholder(R.drawable.bg_default_holder_img);
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        requestBuilder.error(R.drawable.bg_default_holder_img);
        requestBuilder.into(mIvBookCover);
        // The pack shown as "法式精装" is removed before any index-based pack logic, so positions 0
        // and 1 refer to the remaining entries. When no entry matches, obj stays null and
        // remove(null) leaves the list unchanged.
        PrintParamObj obj = null;
        //书封面包装形式，书页样式隐藏法式精装
        for (PrintParamObj paramObj : packParams) {
            if ("法式精装".equals(paramObj.getShow())) {
                obj = paramObj;
            }
        }
        packParams.remove(obj);
        // Without a cart item only add-to-cart and buy-now are visible. From the cart only OK is
        // visible, and the tag image is set for book types 1 and 4 and hidden for the rest.
        if (cartItem == null) { //从属性确认页面进来的
            mIvBookTag.setVisibility(View.GONE);
            btnAddCart.setVisibility(View.VISIBLE);
            btnBuyNow.setVisibility(View.VISIBLE);
            //添加到购物车显示//其他是确定
            btnOk.setVisibility(View.GONE);
        } else { //购物车进来的
            btnAddCart.setVisibility(View.GONE);
            btnBuyNow.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
            switch (cartItem.getBookType()) {
                case 1:
                    mIvBookTag.setImageResource(R.drawable.ic_time_book_tag_wechat); //微信书
                    break;
                case 4:
                    mIvBookTag.setImageResource(R.drawable.ic_time_book_tag_qq); //qq
                    break;
                default:
                    mIvBookTag.setVisibility(View.GONE);
                    break;
            }
        }
        // With no stored properties, the first size, color and paper entries are selected by
        // default.
        if (propertyPrice == null) {
            //第一次绑定,设置选中
            if (sizeParams != null && sizeParams.size() > 0) {
                sizeParams.get(0)
                    .setIsSelect(true);
            }
            if (colorParams != null && colorParams.size() > 0) {
                colorParams.get(0)
                    .setIsSelect(true);
            }
            // Book type 11 needs at least two pack entries: index 1 is selected and active and
            // index 0 is made inactive. loadCrossPageState(true) may swap this once the server
            // reports a cross-page template.
            if (Integer.parseInt(bookTypeText) == 11) {
                if (packParams != null && packParams.size() > 0) {
                    packParams.get(0)
                        .setIsActive(false);
                    packParams.get(0)
                        .setIsSelect(false);
                    packParams.get(1)
                        .setIsSelect(true);
                    packParams.get(1)
                        .setIsActive(true);
                    if (paperParams.size()>0){
                        paperParams.get(0).setIsSelect(true);
                    }
                    loadCrossPageState(true);
                }
            } else {
                if (packParams != null && packParams.size() > 0) {
                    packParams.get(0)
                        .setIsSelect(true);
                }
                if (paperParams.size() > 0) {
                    paperParams.get(0)
                        .setIsSelect(true);
                }
            }

            // For printCode 8801 the pack label text changes and only the entry shown as "平装"
            // stays active. Selection flags are left as set above.
            for (PrintParamObj paramObj : packParams) {
                if (printCode == 8801) {
                    mTvPack.setText(getString(R.string.cart_print_code_limit_soft_pack_2));
                    if (paramObj.getShow()
                        .equals("平装")) {
                        paramObj.setIsActive(true);
                    } else {
                        paramObj.setIsActive(false);
                    }
                }
            }
        } else {
            //其他情况 初始化选中属性
            mBookPrintNumberEt.setText(String.valueOf(propertyPrice.getNum()));
            for (PrintParamObj paramObj : sizeParams) {
                if (paramObj.getValue()
                    .equals(propertyPrice.getSize())) {
                    paramObj.setIsSelect(true);
                }
            }
            for (PrintParamObj printParamObj : colorParams) {
                if (printParamObj.getValue()
                    .equals(String.valueOf(propertyPrice.getColor()))) {
                    printParamObj.setIsSelect(true);
                }
            }
            for (PrintParamObj printParamObj : packParams) {
                if (printParamObj.getValue()
                    .equals(String.valueOf(propertyPrice.getPack()))) {
                    printParamObj.setIsSelect(true);
                }
                if (cartItem.getPrintCode() == 8801) {
                    mTvPack.setText(getString(R.string.cart_print_code_limit_soft_pack_2));
                    if (printParamObj.getShow()
                        .equals("平装")) {
                        printParamObj.setIsActive(true);
                    } else {
                        printParamObj.setIsActive(false);
                    }
                }
            }
            for (PrintParamObj printParamObj : paperParams) {
                if (printParamObj.getValue()
                    .equals(String.valueOf(propertyPrice.getPaper()))) {
                    printParamObj.setIsSelect(true);
                }
            }
        }
        // For book type 52 the size entry at index 1 is made inactive and unselected, whatever was
        // chosen above.
        if (Integer.parseInt(bookTypeText) == 52) {
            for (PrintParamObj paramObj : sizeParams) {
                int index = sizeParams.indexOf(paramObj);
                if (index == 1) {
                    paramObj.setIsActive(false);
                    paramObj.setIsSelect(false);
                }
            }
        }
        // The group names passed here match the cases of the switch in onEvent.
        packAdapter = new CartPrintPropertyGvAdapter(getActivity(), packParams, "pack");
        packAdapter.notifyDataSetChanged();
        sizeAdapter = new CartPrintPropertyGvAdapter(getActivity(), sizeParams, "size");
        colorAdapter = new CartPrintPropertyGvAdapter(getActivity(), colorParams, "color");
        paperAdapter = new CartPrintPropertyGvAdapter(getActivity(), paperParams, "paper");
        mGvBookSize.setAdapter(sizeAdapter);
        mGvPrintColor.setAdapter(colorAdapter);
        mGvPack.setAdapter(packAdapter);
        mGvPaper.setAdapter(paperAdapter);
        // mTvPack ends hidden for every book type.
        int mBookTytpe = Integer.parseInt(bookTypeText);
        if (mBookTytpe == 2) {
            mTvPack.setVisibility(View.GONE);
        } else if (mBookTytpe == 11) {
            mTvPack.setVisibility(View.GONE);
        } else {
            mTvPack.setVisibility(View.GONE);
        }
    }

    /**
     * 印刷数量输入监听
     */
    class PrintNumberWatcher implements TextWatcher {

        /**
         * When true, afterTextChanged skips the button and price update and only moves the cursor.
         * The EditText passed to the constructor is not stored; the watcher works on
         * mBookPrintNumberEt.
         */
        private boolean hasCrossPageFlag;

        public PrintNumberWatcher(EditText mEtNewQty, boolean hasCrossPageFlag) {
            this.hasCrossPageFlag = hasCrossPageFlag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Applies the copy-count rules: non-digit text is cleared, empty or 0 becomes 1, 1
         * disables minus, and values above the limit are clamped. For example, with limit 99,
         * typing 150 is replaced by "99". Editable.replace runs afterTextChanged again with "99",
         * and that pass disables plus.
         */
        private void updateNumberButtons(Editable s) {
            String number = s.toString();
            if (!TextUtils.isDigitsOnly(s)) {
                mBookPrintNumberEt.setText("");
                return;
            }
            // The replacement re-enters the watcher with "1", which then disables the minus
            // button.
            if (TextUtils.isEmpty(s) || Integer.parseInt(number) == 0) {
                s.replace(0, s.length(), "1");
                mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                mBookPrintNumberPlusIb.setEnabled(true);

            } else {
                int reduce;
                // At exactly 1 only the minus button changes; the plus button keeps its current
                // state.
                if (Integer.parseInt(number) == 1) {
                    mBookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                    mBookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_default);
                    mBookPrintNumberMinusIb.setEnabled(false);
                } else {
                    reduce = Integer.parseInt(number);
                    // reduce still holds the typed value here, so 150 both triggers the clamp and
                    // disables plus in the same pass.
                    if (reduce > getPrintLimit()) {
                        s.replace(0, s.length(), String.valueOf(getPrintLimit()));
                    }
                    if (reduce >= getPrintLimit()) {
                        mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                        mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_default);
                        mBookPrintNumberPlusIb.setEnabled(false);
                    } else {
                        mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                        mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                        mBookPrintNumberPlusIb.setEnabled(true);
                    }
                    mBookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                    mBookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_press);
                    mBookPrintNumberMinusIb.setEnabled(true);
                }
            }
            // Keeps the cursor at the end after any replacement.
            Selection.setSelection(s, s.length());
            // The total is read from the field after any replacement, so a clamped entry prices 99
            // copies, e.g. 99 × 2.0 = 198.0.
            mTvPrice.setText(
                getString(R.string.total_price, unitPrice * Integer.parseInt(mBookPrintNumberEt.getText()
                    .toString()))
            );
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field shows a total of 0 without refilling it, so the user can clear the
            // field and type. The buttons keep their state.
            if (TextUtils.isEmpty(s)) {
                mTvPrice.setText(getString(R.string.total_price, 0f));
                return;
            }
            // The normal path re-enables add and buy, which refreshPrice disables while it loads.
            if (!hasCrossPageFlag) {
                btnAddCart.setEnabled(true);
                btnBuyNow.setEnabled(true);
                updateNumberButtons(s);
            } else {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                Float.parseFloat(s.toString());
                Selection.setSelection(s, s.length());
            }
        }
    }

    /**
     * 加载最新的价格
     */
    public void refreshPrice() {
        // An empty count shows 0 and sends no request.
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText()
            .toString())) {
            mTvPrice.setText(getString(R.string.total_price, 0f));
            return;
        }
        // The flag and the disabled buttons block option taps and submissions until the response
        // comes back.
        priceLoading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        btnAddCart.setEnabled(false);
        btnBuyNow.setEnabled(false);
        btnOk.setEnabled(false);
        // Called only to fill sizeValue, packValue, colorValue, paperValue, bookTypeValue,
        // cartBookId and childFlag for the query below; the map is ignored.
        buildPrintProperty(1);
        addSubscription(printApiService.queryBookPrice(cartBookId, bookTypeValue, packValue, sizeValue, colorValue,
            paperValue, childFlag)
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                priceLoading = false;
                mProgressBar.setVisibility(View.GONE);
                btnAddCart.setEnabled(true);
                btnBuyNow.setEnabled(true);
                btnOk.setEnabled(true);
                // On success unitPrice is stored and the total is written only if the fragment is
                // still added. A non-success response re-enables the buttons but leaves the price
                // text unchanged.
                if (response.success()) {
                    if (isAdded()) {
                        unitPrice = response.getPrice();
                        mTvPrice.setText(getString(R.string.total_price,
                            response.getPrice() * Integer.parseInt(mBookPrintNumberEt.getText()
                                .toString())));
                    }
                }
            }, throwable -> {
                // On error the loading state is reset the same way and no message is shown.
                priceLoading = false;
                mProgressBar.setVisibility(View.GONE);
                btnAddCart.setEnabled(true);
                btnBuyNow.setEnabled(true);
                btnOk.setEnabled(true);
            }));
    }

    /**
     * 加载是否有跨页属性
     */
    private void loadCrossPageState(boolean hasTitle) {
        // Acts only for book type 11 and sends the currently selected pack value.
        int bookType = Integer.valueOf(bookTypeText);
        String pack = selectedPackValue();
        if (bookType == 11) {
            //判断是不是跨页书页模板
            String boBookType = bookTypeText.equals("17") ? podType : bookTypeText;
            addSubscription(printApiService.getPrintStatusForBind(bookId, Integer.valueOf(boBookType), podId, Integer.parseInt
                (podType),
                Integer.parseInt(pack))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    LogUtils2.logError("page", response.getCrossPage() + "");
                    // With hasTitle false the response is ignored. Otherwise crossPage 1 forces
                    // pack 0 and paper 1 and sets crossPageFlag, which locks the pack and paper
                    // taps in onEvent. Any other value forces pack 1 and paper 0. Both branches
                    // need at least two pack entries, and two paper entries when paper is
                    // non-empty.
                    if (hasTitle) {
                        if (response.getCrossPage() == 1) {
                            //如果跨页模板
                            crossPageFlag = true;
                            packParams.get(1)
                                .setIsActive(false);
                            packParams.get(1)
                                .setIsSelect(false);
                            packParams.get(0)
                                .setIsSelect(true);
                            packParams.get(0)
                                .setIsActive(true);
                            if (paperParams.size() > 0) {
                                paperParams.get(0)
                                    .setIsSelect(false);
                                paperParams.get(1)
                                    .setIsSelect(true);
                            }
                            mPrintBackInfo.setVisibility(View.VISIBLE);
                            mPrintBackInfo.setText("*书内包含跨页模板，为保证印刷质量，请选择硬壳精装");
                        } else {
                            crossPageFlag = false;
                            packParams.get(0)
                                .setIsActive(false);
                            packParams.get(0)
                                .setIsSelect(false);
                            packParams.get(1)
                                .setIsSelect(true);
                            packParams.get(1)
                                .setIsActive(true);
                            if (paperParams.size() > 0) {
                                paperParams.get(0)
                                    .setIsSelect(true);
                                paperParams.get(1)
                                    .setIsSelect(false);
                            }
                            mPrintBackInfo.setVisibility(View.VISIBLE);
                        }
                        // updatePackOptions then adjusts for the page count and requests a new
                        // price.
                        updatePackOptions();
                        packAdapter.notifyDataSetChanged();
                        paperAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    // A failed query only shows the error message; the selections from initViews
                    // stay.
                    ToastUtil.showToast(throwable.getMessage());
                }));
        }
    }

    /**
     * 更新套餐类型属性
     */
    private void updatePackOptions() {
        // For book type 11 this fetches the param list to read the page count. For 16 ≤ pageCount
        // < 20, e.g. 18, pack 1 is selected, and pack 0, pack 1 and paper 1 are all made inactive,
        // so taps on them are ignored. Otherwise, e.g. 15 or 20, a non-cross-page book gets both
        // packs active with pack 1 selected.
        int bookType = Integer.valueOf(bookTypeText);
        if (bookType == 11) {
            String boBookType = bookTypeText.equals("17") ? podType : bookTypeText;
            addSubscription(printApiService.getParamList(bookId, Integer.valueOf(boBookType), podId, Integer.parseInt
                (podType))
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.getPageCount()>=16&&response.getPageCount()<20){
                        if (packParams != null && packParams.size() > 0) {
                            packParams.get(1)
                                .setIsSelect(true);
                            packParams.get(0)
                                .setIsSelect(false);
                            packParams.get(0)
                                .setIsActive(false);
                            // paperParams is indexed at 1 without a size check, so this path needs
                            // at least two paper entries.
                            paperParams.get(1).setIsActive(false);
                            paperParams.get(1).setIsSelect(false);
                            packParams.get(1).setIsActive(false);
                        }
                        // Both branches request a new price after changing the flags.
                        refreshPrice();
                    }else {
                        if (packParams != null && packParams.size() > 0) {
                            if (!crossPageFlag) {
                                packParams.get(1)
                                    .setIsActive(true);
                                packParams.get(1)
                                    .setIsSelect(true);
                                packParams.get(0)
                                    .setIsActive(true);
                                packParams.get(0)
                                    .setIsSelect(false);
                            }
                        }
                        refreshPrice();
                    }
                }, throwable -> {
                    LogUtils2.logDebug("error", throwable.getMessage());
                }));
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_buy_now, R.id.btn_ok, R.id.btn_add_to_cart, R.id.book_print_number_plus_ib, R
        .id.book_print_number_minus_ib})
    public void onBtnClick(View view) {
        // bookTypeText is parsed before the switch, so every button, including close, needs a
        // numeric book type.
        int bookType = Integer.valueOf(bookTypeText);
        switch (view.getId()) {
            //关闭
            case R.id.iv_close:
                dismiss();
                break;
            //立即购买
            case R.id.btn_buy_now:
                if (TextUtils.isEmpty(mBookPrintNumberEt.getText()
                    .toString())) {
                    Toast.makeText(getActivity(), "请输入购买数量", Toast.LENGTH_SHORT)
                        .show();
                    return;
                }
                // Types 0, 21, 5, 4 and 1 query the print status without a pack value. Types 2, 17
                // and 11 query it with a pack value. Any other type places the order without a
                // status query.
                if (bookType == 0 || bookType == 21 || bookType == 5 || bookType == 4 || bookType == 1) {
                    submitDirect(true);
                } else if (bookType == 2 || bookType == 17 || bookType == 11) {
                    submitByPrintType(true);
                } else {
                    updatePrintProperty();
                }
                break;
            //确定
            case R.id.btn_ok:
                //购物车更新印刷属性
                List<BasePrintProperty> printList = null;
                try {
                    // Rebuilds the printList JSON from the current selection and parses it back,
                    // then posts the first entry with unitPrice. If parsing fails, nothing is
                    // posted and the dialog still closes.
                    printList = LoganSquare.parseList(buildPrintProperty(0).get("printList"), BasePrintProperty.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (printList != null)
                    EventBus.getDefault().post(new PrintPropertyHolder(printList.get(0), unitPrice));
                dismiss();
                break;
            //添加到购物车
            case R.id.btn_add_to_cart:
                if (TextUtils.isEmpty(mBookPrintNumberEt.getText()
                    .toString())) {
                    Toast.makeText(getActivity(), "请输入购买数量", Toast.LENGTH_SHORT)
                        .show();
                    return;
                }
                // For an existing cart item, adding is refused when an entry with the same size,
                // pack, color and paper already holds the limit. For example, with limit 99, an
                // entry of 99 copies blocks the add.
                if (cartItem != null) { //表示不是第一次添加购物车
                    List<PrintPropertyPriceObj> priceList = cartItem.getPrintList();
                    for (PrintPropertyPriceObj objBase : priceList) {
                        if (objBase.getSize()
                            .equals(selectedSizeValue()) && objBase.getPack() == Integer.parseInt(selectedPackValue()) &&
                            objBase.getColor() == Integer.parseInt(selectedColorValue()) &&
                            objBase.getPaper() == Integer.parseInt(selectedPaperValue())) {
                            if (objBase.getNum() >= getPrintLimit()) {
                                Toast.makeText(getActivity(), "印刷数量不可超过上限！", Toast.LENGTH_SHORT)
                                    .show();
                                return;
                            }
                        }
                    }
                }
                // Same routing as buy-now, ending in addToCart instead of an order.
                if (bookType == 0 || bookType == 21 || bookType == 5 || bookType == 4 || bookType == 1) {
                    submitDirect(false);
                } else if (bookType == 2 || bookType == 11 || bookType == 17) {
                    submitByPrintType(false);
                } else
                    addToCart();
                break;
            case R.id.book_print_number_minus_ib:
                // Empty text counts as 1 and is not decremented. For example, "5" becomes "4" and
                // the price shows unitPrice × 4. setText also runs the watcher, which writes the
                // price again.
                int minusAmount =
                    TextUtils.isEmpty(mBookPrintNumberEt.getText()
                        .toString()) ? 1 :
                        Integer.parseInt(mBookPrintNumberEt.getText()
                            .toString());
                if (minusAmount > 1) {
                    mBookPrintNumberEt.setText(String.valueOf(minusAmount - 1));
                    minusAmount--;
                }
                mTvPrice.setText(getString(R.string.total_price, unitPrice * minusAmount));
                break;
            //购买册数加
            case R.id.book_print_number_plus_ib:
                // Empty text counts as 0, so one tap gives 1. At the limit the text stays and the
                // total for the limit is shown.
                int plusAmount =
                    TextUtils.isEmpty(mBookPrintNumberEt.getText()
                        .toString()) ? 0 :
                        Integer.parseInt(mBookPrintNumberEt.getText()
                            .toString());
                if (plusAmount < getPrintLimit()) {
                    plusAmount++;
                    mBookPrintNumberEt.setText(String.valueOf(plusAmount));
                }
                mTvPrice.setText(getString(R.string.total_price, unitPrice * plusAmount));
                break;
        }

    }

    /**
     * 依据bookType获取对应的印刷属性
     */
    private void submitByPrintType(final boolean isBuyToConfirm) {
        // defaultPackValue reads index 1, so at least two pack entries are needed. podType must be
        // numeric, and it replaces the book type when bookTypeText is "17". On error nothing is
        // submitted and no message is shown.
        String pack = defaultPackValue();
        //判断是不是跨页书页模板
        String boBookType = bookTypeText.equals("17") ? podType : bookTypeText;
        addSubscription(printApiService.getPrintStatusForBind(bookId, Integer.valueOf(boBookType), podId, Integer.parseInt(podType),
            Integer.parseInt(pack))
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                handleLessResponse(response, pack, isBuyToConfirm);
            }, throwable -> {
            }));
    }

    /**
     * 查询限印信息后提交
     */
    private void submitDirect(boolean isBuyToConfirm) {
        // Only book type 21 sends podId and its parsed podType; other types send null and -1. The
        // pack is always -1. On error nothing is submitted and no message is shown.
        addSubscription(printApiService.getPrintStatusForBind(bookId, Integer.parseInt(bookTypeText),
            Integer.parseInt(bookTypeText) == 21 ? podId : null, Integer.parseInt(bookTypeText) == 21 ? Integer.parseInt(podType) : -1, -1)
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
                handleLessResponse(response, selectedPackValue(), isBuyToConfirm);
            }, throwable -> {
            }));
    }

    /**
     * 构建获取打印属性参数
     *
     * @param buildType 0 : 构建用于确认订单的printList; 1: 构建用于获取价格的参数
     */
    private HashMap<String, String> buildPrintProperty(int buildType) {
        // Besides the returned map, this writes cartBookId, bookTypeValue, podTypeValue, the four
        // option values, childFlag and, for buildType 0, printListJson, which later requests read.
        // A cart item supplies its own book id and type. Otherwise book type 17 is replaced by
        // podType.
        HashMap<String, String> params = new HashMap<String, String>();
        BasePrintProperty printProperty = new BasePrintProperty();
        List<BasePrintProperty> printList = new ArrayList<>();
        if (cartItem == null) {
            params.put("bookId", bookId);
            cartBookId = bookId;
            if (Integer.valueOf(bookTypeText) == 17) {
                params.put("bookType", podType);
                bookTypeValue = Integer.parseInt(podType);
            } else {
                params.put("bookType", bookTypeText);
                bookTypeValue = Integer.parseInt(bookTypeText);
            }
        } else {
            //购物车订单
            params.put("bookId", cartItem.getBookId());
            params.put("bookType", String.valueOf(cartItem.getBookType()));
            cartBookId = cartItem.getBookId();
            bookTypeValue = cartItem.getBookType();
        }
        // The copy count must be non-empty digits; refreshPrice returns early on empty text before
        // calling this.
        printProperty.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        if (propertyPrice != null)
            printProperty.setPrintId(propertyPrice.getPrintId());
        if (Integer.parseInt(bookTypeText) == 21) {
            podTypeValue = Integer.parseInt(podType);
        } else {
            podTypeValue = -1;
        }
        // Each loop keeps the last selected entry. Size is stored as a string in the property, but
        // it is also parsed into sizeValue, so it must be numeric.
        for (PrintParamObj paramObj : sizeParams) {
            if (paramObj.isSelect()) {
                printProperty.setSize(paramObj.getValue());
                sizeValue = Integer.parseInt(paramObj.getValue());
            }
        }
        for (PrintParamObj printParamObj : colorParams) {
            if (printParamObj.isSelect()) {
                printProperty.setColor(Integer.parseInt(printParamObj.getValue()));
                colorValue = Integer.parseInt(printParamObj.getValue());
            }
        }
        for (PrintParamObj printParamObj : packParams) {
            if (printParamObj.isSelect()) {
                printProperty.setPack(Integer.parseInt(printParamObj.getValue()));
                packValue = Integer.parseInt(printParamObj.getValue());
            }
        }
        for (PrintParamObj printParamObj : paperParams) {
            if (printParamObj.isSelect()) {
                printProperty.setPaper(Integer.parseInt(printParamObj.getValue()));
                paperValue = Integer.parseInt(printParamObj.getValue());
            }
        }
        printList.add(printProperty);

        // Only book type 21 with printCode 8805 is split into child orders; every other case sends
        // "0".
        if (Integer.valueOf(bookTypeText) == 21 && printCode == 8805) {//限印码为8805时需要拆单
            params.put("child", "1");
            childFlag = 1;
        } else {
            params.put("child", "0");
            childFlag = 0;
        }
        try {
            // buildType 1 adds the price-query keys printId, size, color, pack and paper.
            // buildType 0 serializes the one-element list into both the map and printListJson. If
            // serialization fails, those keys are missing from the result.
            if (buildType == 1) {
                if (propertyPrice != null)
                    params.put("printId", propertyPrice.getPrintId());
                params.put("size", printProperty.getSize());
                params.put("color", String.valueOf(printProperty.getColor()));
                params.put("pack", String.valueOf(printProperty.getPack()));
                params.put("paper", String.valueOf(printProperty.getPaper()));
            } else {
                params.put("printList", LoganSquare.serialize(printList, BasePrintProperty.class));
                printListJson = LoganSquare.serialize(printList, BasePrintProperty.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 选中的包装值
     */
    private String selectedPackValue() {
        // Returns the first selected pack, or index 0 when none is selected. An empty list throws
        // IndexOutOfBoundsException, as do the paper, color and size helpers below.
        for (PrintParamObj printParamObj : packParams) {
            if (printParamObj.isSelect()) {
                return printParamObj.getValue();
            }
        }
        return packParams.get(0)
            .getValue();
    }

    /**
     * 选中的纸张值
     */
    private String selectedPaperValue() {
        for (PrintParamObj printParamObj : paperParams) {
            if (printParamObj.isSelect()) {
                return printParamObj.getValue();
            }
        }
        return paperParams.get(0)
            .getValue();
    }

    /**
     * 获取默认展示值
     */
    private String defaultPackValue() {
        // Only index 1 is checked. With pack 1 selected its value is returned; in any other case
        // index 0 is returned, even if a later entry is selected. At least two entries are needed.
        if (packParams.get(1)
            .isSelect()) {
            return packParams.get(1)
                .getValue();
        }
        return packParams.get(0)
            .getValue();
    }

    /**
     * 颜色值
     */
    private String selectedColorValue() {
        for (PrintParamObj printParamObj : colorParams) {
            if (printParamObj.isSelect()) {
                return printParamObj.getValue();
            }
        }
        return colorParams.get(0)
            .getValue();
    }

    /**
     * 选择中的size 值
     */
    private String selectedSizeValue() {
        for (PrintParamObj paramObj : sizeParams) {
            if (paramObj.isSelect()) {
                return paramObj.getValue();
            }
        }
        return sizeParams.get(0)
            .getValue();
    }

    /**
     * Numeric string parsed with Integer.valueOf or parseInt throughout the dialog. It comes from
     * the "book_type" argument.
     */
    protected String bookTypeText;

    /**
     * @param pbItem           原来的属性选择
     * @param propertyPriceObj 原来价格对象
     * @param paramResposesObj 网络请求缓存
     * @param printCode        印刷限制
     * @param totalPage        图书总页数
     * @param templateId       书籍模板id
     * @return CartPrintPropertyDialog
     */
    public static CartPrintPropertyDialog newInstance(PrintCartItem pbItem, PrintPropertyPriceObj propertyPriceObj,
                                                      List<PrintParamResponse> paramResposesObj, String bookId, String
                                                          bookType, int requestCode, int printCode, String bookCover,
                                                      String bookTitle, String totalPage, String templateId, int
                                                          original, String dataId) {
        // Stores the arguments under the keys that onCreate and onCreateDialog read back. The
        // option list must be Serializable at runtime because of the cast. No overload puts
        // "themeId" or "limit", so those take their defaults 0 and 99.
        CartPrintPropertyDialog mPrintPropertyDialog = new CartPrintPropertyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_item", pbItem);
        bundle.putSerializable("print_property", propertyPriceObj);
        bundle.putSerializable("param_response", (Serializable) paramResposesObj);
        bundle.putString("book_id", bookId);
        bundle.putString("book_type", bookType);
        bundle.putInt("request_code", requestCode);
        bundle.putInt("print_code", printCode);
        bundle.putString("book_cover", bookCover);
        bundle.putString("book_title", bookTitle);
        bundle.putString("totalPage", totalPage);
        bundle.putString("templateId", templateId);
        bundle.putInt("original", original);
        bundle.putString("dataId", dataId);
        mPrintPropertyDialog.setArguments(bundle);

        return mPrintPropertyDialog;
    }


    public static CartPrintPropertyDialog newInstance(PrintCartItem pbItem, PrintPropertyPriceObj propertyPriceObj,
                                                      List<PrintParamResponse> paramResposesObj, String bookId, String
                                                          bookType, int requestCode, int printCode, String bookCover,
                                                      String bookTitle, String totalPage, String templateId, int
                                                          original, String dataId, boolean inList, String userName) {
        // Adds inList and user_name. An empty user name is replaced by UserPrefs.getUsername()
        // when the split-print screen opens.
        CartPrintPropertyDialog mPrintPropertyDialog = new CartPrintPropertyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_item", pbItem);
        bundle.putSerializable("print_property", propertyPriceObj);
        bundle.putSerializable("param_response", (Serializable) paramResposesObj);
        bundle.putString("book_id", bookId);
        bundle.putString("book_type", bookType);
        bundle.putInt("request_code", requestCode);
        bundle.putInt("print_code", printCode);
        bundle.putString("book_cover", bookCover);
        bundle.putString("book_title", bookTitle);
        bundle.putString("totalPage", totalPage);
        bundle.putString("templateId", templateId);
        bundle.putInt("original", original);
        bundle.putString("dataId", dataId);
        bundle.putBoolean("inList", inList);
        bundle.putString("user_name", userName);
        mPrintPropertyDialog.setArguments(bundle);

        return mPrintPropertyDialog;
    }

    public static CartPrintPropertyDialog newInstance(PrintCartItem pbItem, PrintPropertyPriceObj propertyPriceObj,
                                                      List<PrintParamResponse> paramResposesObj, String bookId, String
                                                          bookType, int requestCode, int printCode, String bookCover,
                                                      String bookTitle, String totalPage, String templateId, int
                                                          original, String dataId, boolean inList, String userName,
                                                      String podId, String podType) {
        // Adds podId and podType, which the book type 11, 17 and 21 paths parse or send.
        CartPrintPropertyDialog mPrintPropertyDialog = new CartPrintPropertyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_item", pbItem);
        bundle.putSerializable("print_property", propertyPriceObj);
        bundle.putSerializable("param_response", (Serializable) paramResposesObj);
        bundle.putString("book_id", bookId);
        bundle.putString("book_type", bookType);
        bundle.putInt("request_code", requestCode);
        bundle.putInt("print_code", printCode);
        bundle.putString("book_cover", bookCover);
        bundle.putString("book_title", bookTitle);
        bundle.putString("totalPage", totalPage);
        bundle.putString("templateId", templateId);
        bundle.putInt("original", original);
        bundle.putString("dataId", dataId);
        bundle.putBoolean("inList", inList);
        bundle.putString("user_name", userName);
        bundle.putString("podId", podId);
        bundle.putString("podType", podType);
        mPrintPropertyDialog.setArguments(bundle);

        return mPrintPropertyDialog;
    }

    public static CartPrintPropertyDialog newInstance(PrintCartItem pbItem, PrintPropertyPriceObj propertyPriceObj,
                                                      List<PrintParamResponse> paramResposesObj, String bookId, String
                                                          bookType, int requestCode, int printCode, String bookCover,
                                                      int original, String dataId) {
        // Passes "" for the title, total pages and template id.
        return newInstance(pbItem, propertyPriceObj, paramResposesObj, bookId, bookType, requestCode, printCode,
            bookCover, "", "", "", original, dataId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive the ViewHolder events raised by option taps.
        EventBus.getDefault()
            .register(this);
        printApiService = NetworkManager.getInstance()
            .getService();
        bookId = getArguments().getString("book_id");
        // cartItem is read here because onCreateDialog, which runs after onCreate, uses it to
        // choose where paramResponses comes from.
        cartItem = (PrintCartItem) getArguments().getSerializable("cart_item");
        dataId = getArguments().getString("dataId");
        getArguments().getBoolean("shoft_bind", false);
    }

    /**
     * From the "themeId" argument, default 0; initViews passes it to UserPrefs.isOpenBookType.
     */
    private int themeId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are read before binding and before initViews, because initViews depends on
        // paramResponses, bookTypeText, podType, printCode and propertyPrice.
        progressDialog = new TFProgressDialog();
        propertyPrice = (PrintPropertyPriceObj) getArguments().getSerializable("print_property");
        if (cartItem == null) {
            paramResponses = (List<PrintParamResponse>) getArguments().getSerializable("param_response");
        } else {
            paramResponses = cartItem.getParamList();
        }
        bookTypeText = getArguments().getString("book_type");
        podId = getArguments().getString("podId");
        requestCode = getArguments().getInt("request_code", 0);
        printCode = getArguments().getInt("print_code", 8800);
        bookCover = getArguments().getString("book_cover");
        bookTitle = getArguments().getString("book_title");
        totalPage = getArguments().getString("totalPage");
        podType = getArguments().getString("podType");
        templateId = getArguments().getString("templateId");
        originalCount = getArguments().getInt("original", 0);
        inList = getArguments().getBoolean("inList", false);
        themeId = getArguments().getInt("themeId", 0);
        printLimit = getArguments().getInt("limit", 99);
        userName = getArguments().getString("user_name");
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.fragment_dialog_cart_print_property, null, false);
        // Views are bound before initViews, which reads and configures them.
        unbinder = ButterKnife.bind(this, contentView);
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        initViews();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the screen height minus 160 dp. For example, a 1920 px screen at density 3
        // gives 1920 − 480 = 1440 px.
        lp.height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dp2px(getResources(), 160);
        lp.y = getActivity().getWindowManager()
            .getDefaultDisplay()
            .getHeight(); // 新位置Y坐标
        dialog.onWindowAttributesChanged(lp);
        // Runs after initViews so that the default or restored selections exist when the first
        // price is fetched.
        refreshPrice();
        // Back dismisses this dialog and then the parent through parentDismissListener. Returning
        // true consumes the key; other keys pass through.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                if (parentDismissListener != null) {
                    parentDismissListener.dismiss();
                }
                return true;
            } else {
                return false;
            }
        });
        // Formats the limit as it stands at creation, e.g. "(上限99本)" for the default.
        tvMaxAmount.setText(String.format(Locale.CHINESE, "(上限%s本)", getPrintLimit()));
        // Runs last, after views are bound, options are set up and the first price request has
        // started.
        onInitExtraViews(contentView);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ViewHolder events from reaching this fragment once its views are gone, and
        // releases the ButterKnife bindings.
        EventBus.getDefault()
            .unregister(this);
        unbinder.unbind();
    }

    /**
     * Empty hook; a subclass can configure more views from the same content view.
     */
    protected void onInitExtraViews(View contentView) {
    }

    /**
     * Set by loadCrossPageState. While true, pack taps for book type 11 and all paper taps are
     * ignored.
     */
    boolean crossPageFlag = false;

    @Subscribe
    public void onEvent(ViewHolder viewHolder) {
        if (priceLoading) { //由于事件机制是共享的 这里表示的是价格加载当中不能修改相应的属性
            return;
        }
        if (viewHolder == null) {
            return;
        }

        // The group name and the option object come from the tapped view's tags. Inactive options
        // are ignored.
        String exTag = (String) viewHolder.view.getTag(R.string.tag_ex);
        PrintParamObj printParamObj = (PrintParamObj) viewHolder.view.getTag(R.string.tag_obj);
        //不可选状态不处理
        if (!printParamObj.isActive()) {
            return;
        }
        switch (exTag) {
            case "size": {
                // Clears every size selection and selects the tapped one. Tapping the option that
                // is already selected returns before any notify or price refresh.
                for (PrintParamObj paramObj : sizeParams) {
                    // 同一个最优条件遍历完成  设置状态 提前 返回
                    if (paramObj.getValue() == printParamObj.getValue() && paramObj.isSelect() && printParamObj.isSelect
                        ()) {
                        return;
                    }
                    paramObj.setIsSelect(false);
                }
                printParamObj.setIsSelect(true);
                sizeAdapter.notifyDataSetChanged();
                break;
            }
            case "color": {
                for (PrintParamObj paramObj : colorParams) {
                    // 同一个最优条件遍历完成  设置状态 提前 返回
                    if (paramObj.getValue() == printParamObj.getValue() && paramObj.isSelect() && printParamObj
                        .isSelect()) {
                        return;
                    }
                    paramObj.setIsSelect(false);
                }
                printParamObj.setIsSelect(true);
                colorAdapter.notifyDataSetChanged();
                break;
            }

            case "pack": {
                // The position of the tapped pack is used below to couple the paper choice by
                // index.
                int pos = packParams.indexOf(printParamObj);
                // For book type 11 a cross-page book cannot change its pack. Otherwise every pack
                // is cleared, with no early return for an already selected option.
                if (Integer.parseInt(bookTypeText) == 11) {
                    //跨页状态禁掉选择
                    if (crossPageFlag) {
                        return;
                    } else {
                        for (PrintParamObj paramObj : packParams) {
                            paramObj.setIsSelect(false);
                        }
                    }
                } else {
                    for (PrintParamObj paramObj : packParams) {
                        // 同一个最优条件遍历完成  设置状态 提前 返回
                        if (paramObj.getValue() == printParamObj.getValue() && paramObj.isSelect() && printParamObj
                            .isSelect()) {
                            return;
                        }
                        paramObj.setIsSelect(false);
                    }
                }
                // For book type 2 the paper follows the pack by position: pack 0 selects paper 0
                // and pack 1 selects paper 1. Other positions leave the paper unchanged.
                if (Integer.parseInt(bookTypeText) == 2) {
                    for (PrintParamObj paramObj : paperParams) {
                        int pos2 = paperParams.indexOf(paramObj);
                        if (pos == 0) {
                            if (pos2 == 0) {
                                paramObj.setIsActive(true);
                                paramObj.setIsSelect(true);
                            } else {
                                paramObj.setIsSelect(false);
                            }
                        } else if (pos == 1) {
                            if (pos2 == 1) {
                                paramObj.setIsSelect(true);
                                paramObj.setIsActive(true);
                            } else {
                                paramObj.setIsSelect(false);
                            }
                        }
                        paperAdapter.notifyDataSetChanged();
                    }
                }
                printParamObj.setIsSelect(true);
                // For book type 11, pack "软面平装" selects paper 0 and any other pack selects paper
                // 1. All paper entries are left active.
                if (Integer.parseInt(bookTypeText) == 11) {
                    if (packParams.get(1)
                        .isSelect() && packParams.get(1)
                        .getShow()
                        .equals("软面平装")) {
                        if (crossPageFlag) {
                            mPrintBackInfo.setVisibility(View.VISIBLE);
                            mPrintBackInfo.setText("*书内包含跨页模板，为保证印刷质量，请选择硬壳精装");
                        }
                    } else {
                        mPrintBackInfo.setVisibility(View.VISIBLE);
                    }
                    for (PrintParamObj paramObj : paperParams) {
                        int pos2 = paperParams.indexOf(paramObj);
                        String pack = packParams.get(pos).getShow();
                        if (pack != null) {
                            if ("软面平装".equals(pack)) {
                                if (pos2 == 0) {
                                    paramObj.setIsActive(true);
                                    paramObj.setIsSelect(true);

                                } else {
                                    paramObj.setIsSelect(false);
                                    paramObj.setIsActive(true);
                                }
                            } else {
                                if (pos2 == 1) {
                                    paramObj.setIsSelect(true);
                                    paramObj.setIsActive(true);
                                } else {
                                    paramObj.setIsActive(true);
                                    paramObj.setIsSelect(false);
                                    mPrintBackInfo.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    paperAdapter.notifyDataSetChanged();
                }
                packAdapter.notifyDataSetChanged();
                break;
            }
            case "paper": {
                // The paper's position is used below to couple the pack choice.
                int pos = paperParams.indexOf(printParamObj);
                //跨页状态禁掉选择
                if (crossPageFlag) {
                    return;
                }
                for (PrintParamObj paramObj : paperParams) {
                    // 同一个最优条件遍历完成  设置状态 提前 返回
                    if (paramObj.getValue() == printParamObj.getValue() && paramObj.isSelect() && printParamObj
                        .isSelect()) {
                        return;
                    }
                    paramObj.setIsSelect(false);
                }
                // For book type 2 this mirrors the pack case: paper 0 selects pack 0 and paper 1
                // selects pack 1.
                if (Integer.parseInt(bookTypeText) == 2) {
                    for (PrintParamObj paramObj : packParams) {
                        int pos2 = packParams.indexOf(paramObj);
                        if (pos == 0) {
                            if (pos2 == 0) {
                                paramObj.setIsActive(true);
                                paramObj.setIsSelect(true);
                            } else {
                                paramObj.setIsSelect(false);
                            }
                        } else if (pos == 1) {
                            if (pos2 == 1) {
                                paramObj.setIsActive(true);
                                paramObj.setIsSelect(true);
                            } else {
                                paramObj.setIsSelect(false);
                            }
                        }
                        packAdapter.notifyDataSetChanged();
                    }
                }

                // For book type 11, paper "157g铜版纸" selects pack 1 and any other paper selects
                // pack 0; both packs are left active.
                if (Integer.parseInt(bookTypeText) == 11) {
                    for (PrintParamObj paramObj : packParams) {
                        int pos2 = packParams.indexOf(paramObj);
                        String paper = paperParams.get(pos).getShow();
                        if (paper != null) {
                            if ("157g铜版纸".equals(paper)) {
                                if (pos2 == 0) {
                                    paramObj.setIsActive(true);
                                    paramObj.setIsSelect(false);
                                } else {
                                    paramObj.setIsActive(true);
                                    paramObj.setIsSelect(true);
                                    if (crossPageFlag) {
                                        mPrintBackInfo.setVisibility(View.VISIBLE);
                                        mPrintBackInfo.setText("*书内包含跨页模板，为保证印刷质量，请选择硬壳精装");
                                    }
                                }
                            } else {
                                if (pos2 == 1) {
                                    paramObj.setIsActive(true);
                                    paramObj.setIsSelect(false);
                                } else {
                                    paramObj.setIsActive(true);
                                    paramObj.setIsSelect(true);
                                    mPrintBackInfo.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    packAdapter.notifyDataSetChanged();
                }

                // The tapped paper is selected after the coupled packs are updated.
                printParamObj.setIsSelect(true);
                paperAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
        // Every accepted change requests a new price, which also blocks further taps until it
        // returns.
        refreshPrice();
    }

    public static CartPrintPropertyDialog newInstance(PrintCartItem pbItem, PrintPropertyPriceObj propertyPriceObj,
                                                      List<PrintParamResponse> paramResposesObj, String bookId, String
                                                          booktype, int requestCode, int printCode, String bookCover,
                                                      String bookTitle, String totalPage, String templateId, int
                                                          original) {
        // Passes "" as dataId.
        return CartPrintPropertyDialog.newInstance(pbItem, propertyPriceObj, paramResposesObj, bookId, booktype,
            requestCode, printCode,
            bookCover, bookTitle, totalPage, templateId, original, "");
    }

    /**
     * 处理限印返回结果
     *
     * @param response             限印对象
     * @param selectedPackValue    选中的package 值
     * @param isShoppingCartAction true : 立即购买, false: 加入印刷车
     */
    private void handleLessResponse(LessResponse response, String selectedPackValue, boolean isShoppingCartAction) {
        // For print code 8805 the cart map, including dataId, and the order JSON are both built
        // and handed to SplitPrintActivity along with the book details, and this dialog then
        // closes. serializeOrderParam also shows the progress dialog here. For any other code,
        // isShoppingCartAction true places the order and false adds to the cart.
        if (response.getPrintCode() == 8805) {
            HashMap<String, String> cartParams = buildCartParams();
            String orderParam = serializeOrderParam();
            SerializableOrderParam serializableOrderParam = new SerializableOrderParam();
            serializableOrderParam.setCartParam(cartParams);
            serializableOrderParam.setOrderParam(orderParam);
            SplitPrintActivity.startWithParam(
                getContext(),
                serializableOrderParam,
                isShoppingCartAction,
                BookTypeUtil.convertBookType(Integer.parseInt(bookTypeText)),
                bookId,
                bookTypeText,
                TextUtils.isEmpty(bookCover) ? "" : bookCover,
                TextUtils.isEmpty(bookTitle) ? "" : bookTitle,
                templateId,
                TextUtils.isEmpty(userName) ? UserPrefs.getUsername() : userName,
                totalPage,
                selectedPackValue,
                0,
                0,
                podType);
            dismiss();
        } else if (isShoppingCartAction) {
            updatePrintProperty();
        } else {
            addToCart();
        }
    }

    /**
     * @return 封面资源id
     */
    protected int getCoverResource() {
        // A subclass can return a positive drawable id, which initViews loads instead of
        // bookCover.
        return 0;
    }

    /**
     * Every limit check and the limit label go through this method, so a subclass can override the
     * limit.
     */
    protected int getPrintLimit() {
        return printLimit;
    }
}
