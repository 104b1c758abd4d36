/*
 * Bottom-sheet dialog fragment where the user picks print options for a calendar work, sets a copy
 * count and then adds it to the print cart or places an order. The option lists arrive as a
 * serialized argument. setupViews splits them by key into per-property lists, marks the first
 * entry of each as the default and binds the base and casing lists to two grids. Each change of
 * base, casing or count leads to a total price: refreshPrice asks the server for a unit price and
 * multiplies it by the count, and while that query runs the loading flag blocks grid taps.
 * Choosing or leaving the base whose value is "365" swaps the casing grid between the ordinary and
 * premium casing lists through switchCasing. addToCart and buyNow serialize the current selections
 * as a one-element JSON list, and on success they post an EventBus event and close the dialog.
 */
package cn.ixbetec.ui.dialogs;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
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
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.order.adapters.NewCartPrintPropertyGvAdapter;
import cn.ixbetec.ui.order.beans.PrintParamObj;
import cn.ixbetec.ui.order.beans.PrintPropertyTypeObj;
import cn.ixbetec.ui.order.event.CheckoutPlaceholder;
import cn.ixbetec.ui.order.event.LessResponseHolder;
import cn.ixbetec.ui.order.responses.PrintParamResponse;
import cn.ixbetec.ui.views.NoScrollGridView;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.github.lorrovia.widget.ratioview.a.a_2;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Create this through newInstance: onCreate reads every input from the arguments bundle, and
 * setupViews iterates printParams with no null check.
 */
public class CartPrintCalendarDialog2020 extends BaseDialogFragment {

    @BindView(R.id.iv_book_cover)
    protected RatioImageView mIvBookCover;
    /**
     * Service taken from NetworkManager in onCreate; it carries the price query and both order
     * requests.
     */
    private IxbeTecApi printApi;
    /**
     * Raw option groups from the arguments. setupViews uses only the groups keyed pack, casing,
     * size, color and paper.
     */
    private List<PrintParamResponse> printParams;

    @BindView(R.id.book_print_number_et)
    public EditText mBookPrintNumberEt;

    /**
     * Forwarded unchanged in the LessResponseHolder posted after a successful buyNow, together
     * with original and inList.
     */
    public int requestCode;
    public int original = 0;
    public boolean inList = false;
    private String bookCover;
    public String bookId;

    /**
     * Unit price from the last successful price query. It is 0 until the first one returns, so
     * totals shown earlier read zero.
     */
    private float unitPrice;
    protected String bookType;
    private String podType;

    @BindView(R.id.tv_max_amount)
    protected TextView tvMaxAmount;

    /**
     * Modal spinner shown while an add-to-cart or buy request is in flight. It is created anew in
     * each onCreateDialog.
     */
    private TFProgressDialog progressDialog;
    private Unbinder unbinder;

    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.book_print_number_minus_ib)
    ImageButton mBookPrintNumberMinusIb;
    @BindView(R.id.book_print_number_plus_ib)
    ImageButton mBookPrintNumberPlusIb;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddCart;
    @BindView(R.id.gv_print_footing)
    NoScrollGridView gvPrintPack;//封底
    @BindView(R.id.gv_pack)
    GridView gvPrintCasing;//封套

    /**
     * casingAdapter's data is swapped between the ordinary and premium casing lists, so casing
     * code reads selections through casingAdapter.getData() rather than a fixed list.
     */
    private NewCartPrintPropertyGvAdapter casingAdapter;//封套适配器
    private NewCartPrintPropertyGvAdapter packAdapter;//封底适配器

    private Dialog dialog;
    /**
     * Notified only when the back key closes the dialog. The close button and successful orders
     * call dismiss() alone.
     */
    private Dismissable dismissable;

    /**
     * Copy-count cap. The cap label, the plus button and updateButtons all read it through
     * getMaxNumber.
     */
    private int maxNumber = 999;
    //尺寸
    protected List<PrintParamObj> sizeList = new ArrayList<PrintParamObj>();
    //封面
    protected List<PrintParamObj> colorList = new ArrayList<PrintParamObj>();
    //封底
    protected List<PrintParamObj> packList = new ArrayList<PrintParamObj>();
    //内页
    protected List<PrintParamObj> paperList = new ArrayList<PrintParamObj>();
    //封套全部
    protected List<PrintParamObj> casingList = new ArrayList<PrintParamObj>();
    //封套-普通封套
    protected List<PrintParamObj> casingSelectList = new ArrayList<PrintParamObj>();
    //封套-珠光封套
    protected List<PrintParamObj> casingPremiumList = new ArrayList<PrintParamObj>();

    /**
     * The selected option values are kept as strings and parsed to int for the price query and the
     * orders, so each must hold a numeric value by then.
     */
    private String size;
    private String color;
    private String pack;
    /**
     * Index into packList of the active base. It starts at 0 to match the default that setupViews
     * marks.
     */
    private int selectedPackPos = 0;
    private String casing;
    /**
     * Index into whichever list casingAdapter currently shows. switchCasing resets it to 0 on
     * every swap.
     */
    private int selectedCasingPos = 0;
    private String paper;

    /**
     * True from the start of refreshPrice until finishLoading. Both grid click listeners return
     * early while it is set.
     */
    private boolean loading = false;
    /**
     * Empty until a successful addToCart stores the first returned print id. buyNow sends whatever
     * value it holds.
     */
    private String printId = "";

    /**
     * 封套弹框
     *
     * @param printParams    打印参数
     * @param acRequestCode  请求码
     * @param actPrintCode   打印码
     * @param bookCover      图片cover
     * @param bookId         作品ID
     * @param bookType       作品类型
     * @return CartPrintCalendarDialog2020
     */
    public static CartPrintCalendarDialog2020 newInstance(List<PrintParamResponse> printParams, int acRequestCode,
                                                      int actPrintCode, String bookCover, int original, boolean isList,
                                                      String bookId, String bookType, String podId, String podType) {

        CartPrintCalendarDialog2020 fragment =  new CartPrintCalendarDialog2020();

        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the list implementation is Serializable, as
        // ArrayList is.
        args.putSerializable("param_response", (Serializable) printParams);
        args.putInt("request_code", acRequestCode);
        args.putInt("print_code", actPrintCode);
        args.putString("book_cover", bookCover);
        args.putInt("original", original);
        args.putBoolean("inList", isList);
        args.putString("book_id", bookId);
        args.putString("book_type", bookType);
        args.putString("podId", podId);
        args.putString("podType", podType);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Single access point for the cap, so the label and every count check use the same value.
     */
    protected int getMaxNumber() {
        return maxNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printApi = NetworkManager.getInstance().getService();
        // Raises ClassCastException if the bundle value is not a List.
        printParams = (List<PrintParamResponse>) getArguments().getSerializable("param_response");
        requestCode = getArguments().getInt("request_code", 0);
        getArguments().getInt("print_code", 8800);
        bookCover = getArguments().getString("book_cover");
        original = getArguments().getInt("original", 0);
        inList = getArguments().getBoolean("inList", false);
        bookId = getArguments().getString("book_id");
        bookType = getArguments().getString("book_type");
        getArguments().getString("podId");
        podType = getArguments().getString("podType");
        Gson g = new Gson();
        LogUtils2.printDebug("hep", g.toJson(printParams));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new TFProgressDialog();
        // 获取Dialog布局
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without a parent because the Dialog takes it as its content view
        // below.
        View view = inflater.inflate(R.layout.dialog_cart_print_calendar_2020, null, false);
        // Binding must come before the cap label, setupViews and refreshPrice, since all of them
        // touch bound views.
        unbinder = ButterKnife.bind(this, view);
        // 设置Dialog的属性

        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the screen height minus 160dp. For example, a 1920px screen at density 3 gives
        // 1920 − 480 = 1440px.
        wl.height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dpToPx(getResources(), 160);
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(wl);

        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Returning true consumes the key, so back dismisses
            // through this path, which also notifies the Dismissable listener.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                if (dismissable != null) {
                    dismissable.dismiss();
                }
                return true;
            }
            return false;
        });
        // With the default cap this prints 999 inside the label.
        tvMaxAmount.setText(String.format(Locale.CHINESE, "(上限%s本)", getMaxNumber()));
        // setupViews must run first: it fills the size, color, pack, paper and casing values that
        // refreshPrice parses.
        setupViews();
        refreshPrice();
        return dialog;
    }

    /**
     * 设置提交布局
     */
    public void setupViews() {

        // Constructed with priceOnly false, so every edit goes through updateButtons, which
        // corrects the text and recomputes the total.
        mBookPrintNumberEt.addTextChangedListener(new NumberTextWatcher(mBookPrintNumberEt, false));

        //初始化
        for (PrintParamResponse printParam : this.printParams) {
            if ("pack".equals(printParam.getKey())) {
                packList = printParam.getValueList();
            } else if ("casing".equals(printParam.getKey())) {
                casingList = printParam.getValueList();
            } else if ("size".equals(printParam.getKey())) {
                sizeList = printParam.getValueList();
            } else if ("color".equals(printParam.getKey())) {
                colorList = printParam.getValueList();
            } else if ("paper".equals(printParam.getKey())) {
                paperList = printParam.getValueList();
            }
        }

        /*Dialog 页面布局*/
        if (TextUtils.equals(podType, String.valueOf(405))) {
            mIvBookCover.a(a_2.FIX_WIDTH,651,467);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            // Integer arithmetic truncates at each division. For example, 80dp = 240px at density
            // 3, then 240 × 32 = 7680, 7680 / 528 = 14, and 14 / 3 = 4px.
            lp.topMargin = DisplayUtils.dpToPx(getResources(), 80) * 32 / 528 / 3;
            mIvBookCover.setLayoutParams(lp);
        }else if (TextUtils.equals(podType, String.valueOf(406))) {
            mIvBookCover.a(a_2.FIX_WIDTH,425,581);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            lp.topMargin = DisplayUtils.dpToPx(getResources(), 80) * 32 / 528 / 3;
            mIvBookCover.setLayoutParams(lp);
        }

        // The same drawable serves as placeholder and error image, so a failed load looks like a
        // pending one.
        com.bumptech.glide.BitmapTypeRequest requestBuilder = Glide.with(getContext()).load(bookCover).asBitmap();
        requestBuilder.placeholder(R.drawable.bg_default_holder_img);
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        requestBuilder.error(R.drawable.bg_default_holder_img);
        requestBuilder.into(mIvBookCover);
        /*Dialog 页面布局*/

        //封底数据处理
        if (null != packList && packList.size() > 0) {
            for (int i = 0; i < packList.size(); i++) {
                if (i == 0) {
                    packList.get(0).setIsSelect(true);
                    packList.get(0).setIsActive(true);
                    pack = packList.get(0).getValue();
                } else {
                    packList.get(i).setIsSelect(false);
                    packList.get(i).setIsActive(false);
                }
                if (TextUtils.equals(packList.get(i).getValue(), "350")) {
                    packList.get(i).setShow("岩石灰木纹底座");
                } else if (TextUtils.equals(packList.get(i).getValue(), "351")) {
                    packList.get(i).setShow("鸢尾蓝牛津纹底座");
                }
            }
        }

        //封套 数据处理，为封套显示标签，和过滤普通封套还是珠光封套
        if (null != casingList && casingList.size() > 0) {
            for (int i = 0; i < casingList.size(); i++) {
                if (TextUtils.equals(casingList.get(i).getValue(), "1")) {
                    //经济装
                    casingList.get(i).setShow("经济装");
                } else if (TextUtils.equals(casingList.get(i).getValue(), "3")) {
                    //礼盒装
                    casingList.get(i).setShow("进口礼盒装，奢华有面子+10元\n");
                }

                //封套类型
                if (TextUtils.equals(casingList.get(i).getValue(), "5")) {
                    //珠光包装
                    casingPremiumList.add(casingList.get(i));
                } else {
                    // 普通封套
                    casingSelectList.add(casingList.get(i));
                }
            }
        }

        //截取普通封套中第一选中为默认
        if (null != casingSelectList && casingSelectList.size() > 0) {
            for (int i = 0; i < casingSelectList.size(); i++) {
                if (i == 0) {
                    casingSelectList.get(0).setIsSelect(true);
                    casingSelectList.get(0).setIsActive(true);
                    casing = casingSelectList.get(0).getValue();
                } else {
                    casingSelectList.get(i).setIsSelect(false);
                    casingSelectList.get(i).setIsActive(false);
                }
            }
        }

        //截取珠光封面中第一选中为默认
        if (null != casingPremiumList && casingPremiumList.size() > 0) {
            for (int i = 0; i < casingPremiumList.size(); i++) {
                if (i == 0) {
                    casingPremiumList.get(0).setIsSelect(true);
                    casingPremiumList.get(0).setIsActive(true);
                } else {
                    casingPremiumList.get(i).setIsSelect(false);
                    casingPremiumList.get(i).setIsActive(false);
                }
            }
        }

        //尺寸
        if (null != sizeList && sizeList.size() > 0) {
            size = sizeList.get(0).getValue();
        }
        //封面
        if (null != colorList && colorList.size() > 0) {
            color = colorList.get(0).getValue();
        }
        //内页
        if (null != paperList && paperList.size() > 0) {
            paper = paperList.get(0).getValue();
        }

        //封底适配器
        packAdapter = new NewCartPrintPropertyGvAdapter(getActivity(), packList, "pack");
        // When the default base is "365" the casing grid starts on the premium list. A null pack
        // compares unequal, so it starts on the ordinary list.
        if (!TextUtils.equals("365", pack)) {
            //封套适配器
            casingAdapter = new NewCartPrintPropertyGvAdapter(getActivity(), casingSelectList, "pack");
        } else {
            //封套适配器
            casingAdapter = new NewCartPrintPropertyGvAdapter(getActivity(), casingPremiumList, "pack");
        }
        //封底
        gvPrintPack.setAdapter(packAdapter);

        //封套
        gvPrintCasing.setAdapter(casingAdapter);

        //封底点击事件
        gvPrintPack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Ignores taps during a price query and repeated taps on the current base, which
                // would otherwise trigger another query with the same values.
                if (loading || selectedPackPos == position) {
                    return;
                }
                // Only a change across the "365" boundary swaps casing lists. For example,
                // "365"→"350" loads the ordinary list, "350"→"365" loads the premium list, and
                // "350"→"351" swaps nothing.
                if (TextUtils.equals("365", packList.get(selectedPackPos).getValue())) {
                    if (!TextUtils.equals("365", packList.get(position).getValue())) {
                        //隐藏珠光封套
                        switchCasing(true);
                    }
                } else {
                    if (!TextUtils.equals("365", packList.get(selectedPackPos).getValue())) {
                        if (TextUtils.equals("365", packList.get(position).getValue())) {
                            //加载珠光封套
                            switchCasing(false);
                        }
                    }
                }
                // The selection state is updated after any swap, so switchCasing sees the old
                // selectedPackPos but both end states are consistent before the price refresh.
                selectedPackPos = position;
                pack = packList.get(position).getValue();
                for (int i = 0; i < packList.size(); i++) {
                    if (i == position) {
                        packList.get(i).setIsActive(true);
                        packList.get(i).setIsSelect(true);
                    } else {
                        packList.get(i).setIsActive(false);
                        packList.get(i).setIsSelect(false);
                    }
                }
                packAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });

        //封套点击事件
        gvPrintCasing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Same guard as the base grid: no change while loading or when the current casing
                // is tapped again.
                if (loading || selectedCasingPos == position) {
                    return;
                }
                selectedCasingPos = position;
                // The position indexes the adapter's current data, which may be either casing
                // list.
                casing = casingAdapter.getData().get(position).getValue();
                for (int i = 0; i < casingAdapter.getData().size(); i++) {
                    if (i == position) {
                        casingAdapter.getData().get(i).setIsActive(true);
                        casingAdapter.getData().get(i).setIsSelect(true);
                    } else {
                        casingAdapter.getData().get(i).setIsActive(false);
                        casingAdapter.getData().get(i).setIsSelect(false);
                    }
                }
                // The grid is redrawn so the new active flags show, then the total is requoted
                // with the new casing.
                casingAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });
    }

    /**
     * 切换封套类型，普通封套和珠光封套的切换
     */
    public void switchCasing(boolean isSelectCasing) {
        // Chooses the ordinary list when true and the premium list when false. In both cases the
        // first entry becomes the selected casing, paper is reset and the grid is rebound.
        if (isSelectCasing) {
            //普通封套
            if (null != casingSelectList && casingSelectList.size() > 0) {
                for (int i = 0; i < casingSelectList.size(); i++) {
                    if (i == 0) {
                        casingSelectList.get(0).setIsSelect(true);
                        casingSelectList.get(0).setIsActive(true);
                        casing = casingSelectList.get(0).getValue();
                    } else {
                        casingSelectList.get(i).setIsSelect(false);
                        casingSelectList.get(i).setIsActive(false);
                    }
                }
            }
            // Returning to ordinary casing restores the first paper entry as the default.
            if (null != paperList && paperList.size() > 0) {
                paper = paperList.get(0).getValue();
            }

            selectedCasingPos = 0;
            casingAdapter.setData(casingSelectList);
            casingAdapter.notifyDataSetChanged();
        } else {
            //珠光封套
            if (null != casingPremiumList && casingPremiumList.size() > 0) {
                for (int i = 0; i < casingPremiumList.size(); i++) {
                    if (i == 0) {
                        casingPremiumList.get(0).setIsSelect(true);
                        casingPremiumList.get(0).setIsActive(true);
                        casing = casingPremiumList.get(0).getValue();
                    } else {
                        casingPremiumList.get(i).setIsSelect(false);
                        casingPremiumList.get(i).setIsActive(false);
                    }
                }
            }
            // Picks the paper whose label contains the pearl marker. If several match the last one
            // wins, and if none match paper keeps its previous value.
            if (null != paperList && paperList.size() > 0) {
                for (PrintParamObj print : paperList) {
                    if (!TextUtils.isEmpty(print.getShow())) {
                        if (print.getShow().contains("珠光")) {
                            paper = print.getValue();
                        }
                    }
                }
            }
            selectedCasingPos = 0;
            // selectedCasingPos was reset to 0 above, so it matches the entry just marked
            // selected.
            casingAdapter.setData(casingPremiumList);
            casingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the ButterKnife-bound views when the dialog's view is torn down.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.btn_add_to_cart, R.id.btn_buy_now, R.id.book_print_number_plus_ib, R.id.book_print_number_minus_ib})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.btn_add_to_cart) {
            addToCart();
        } else if (view.getId() == R.id.btn_buy_now) {
            buyNow();
        } else if (view.getId() == R.id.book_print_number_plus_ib) {
            // An empty field counts as 0, so plus turns it into 1. At the cap the count is left
            // unchanged.
            int count = 0;
            if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
                count = 0;
            } else {
                count = Integer.parseInt(mBookPrintNumberEt.getText().toString());
            }
            if (count < getMaxNumber()) {
                // setText also fires NumberTextWatcher, which recomputes the total itself. The
                // line below then writes the same product again.
                mBookPrintNumberEt.setText(String.valueOf(++count));
            }
            mTvPrice.setText(getString(R.string.total_price, count * unitPrice));
        } else if (view.getId() == R.id.book_print_number_minus_ib) {
            int count = 0;
            // An empty field counts as 1, so minus leaves it as is and shows the price of one
            // copy.
            if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
                count = 1;
            } else {
                count = Integer.parseInt(mBookPrintNumberEt.getText().toString());
            }
            if (count > 1) {
                mBookPrintNumberEt.setText(String.valueOf(--count));
            }
            mTvPrice.setText(getString(R.string.total_price, count * unitPrice));
        }
    }

    /**
     * Text watcher for the count field. An empty field shows a zero total, and any other text goes
     * to updateButtons unless priceOnly is set.
     */
    class NumberTextWatcher implements TextWatcher {
        private boolean priceOnly;

        public NumberTextWatcher(EditText editText, boolean priceOnly) {
            this.priceOnly = priceOnly;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Returns before updateButtons, so the plus and minus buttons keep their last state
            // while the field is empty.
            if (TextUtils.isEmpty(editable)) {
                mTvPrice.setText(getString(R.string.total_price, 0f));
                return;
            }

            // Price-only mode only checks that the text parses as a float and moves the cursor to
            // the end. Float.parseFloat throws NumberFormatException on other text.
            if (priceOnly) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    Float.parseFloat(editable.toString());
                    Selection.setSelection(editable, editable.length());
                }
                return;
            } else {
                // Both action buttons are re-enabled on each count edit before updateButtons
                // adjusts plus and minus.
                btnAddCart.setEnabled(true);
                btnBuyNow.setEnabled(true);
                updateButtons(editable);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }

    /**
     * Normalises the count text in place and sets plus/minus state. Edits to s re-enter
     * afterTextChanged, so a corrected value passes through here a second time before this call
     * finishes.
     */
    private void updateButtons(Editable s) {
        String count = s.toString();
        // Non-digit text is cleared. The watcher then sees an empty field and shows a zero total.
        if (!TextUtils.isDigitsOnly(s)) {
            mBookPrintNumberEt.setText("");
            return;
        }
        // Zero becomes "1". The re-entrant pass with "1" disables minus.
        if (TextUtils.isEmpty(s) || Integer.parseInt(count) == 0) {
            s.replace(0, s.length(), "1");
            mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
            mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
            mBookPrintNumberPlusIb.setEnabled(true);
        } else if (Integer.parseInt(count) == 1) {
            mBookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
            mBookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_default);
            mBookPrintNumberMinusIb.setEnabled(false);
        } else {
            int number = Integer.parseInt(count);
            // The count is clamped to the cap. For example, typing 1200 with cap 999 rewrites the
            // text to "999", and the nested pass disables plus; this pass still holds 1200, which
            // is ≥ 999, so plus stays disabled.
            if (number > getMaxNumber()) {
                s.replace(0, s.length(), String.valueOf(getMaxNumber()));
            }
            if (number >= getMaxNumber()) {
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
        Selection.setSelection(s, s.length());
        // The total reads the field again rather than count, so it reflects any clamping done
        // above.
        mTvPrice.setText(getString(R.string.total_price, unitPrice * Integer.parseInt(mBookPrintNumberEt.getText().toString())));
    }

    public void buyNow() {
        // An empty count is forced to "1" before submitting, and the order proceeds with one copy.
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }
        progressDialog.show(getChildFragmentManager(), "dialog");
        List<PrintPropertyTypeObj> list = new ArrayList<>();
        PrintPropertyTypeObj printPropertyTypeObj = new PrintPropertyTypeObj();
        // Integer.parseInt throws NumberFormatException if any of these values is null or not
        // numeric, so each option group must have supplied a first entry.
        printPropertyTypeObj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        printPropertyTypeObj.setSize(size);
        printPropertyTypeObj.setColor(Integer.parseInt(color));
        printPropertyTypeObj.setPack(Integer.parseInt(pack));
        printPropertyTypeObj.setPaper(Integer.parseInt(paper));
        printPropertyTypeObj.setCasing(Integer.parseInt(casing));
        printPropertyTypeObj.setBookId(bookId);
        printPropertyTypeObj.setBookType(Integer.parseInt(bookType));
        printPropertyTypeObj.setPodType(Integer.parseInt(podType));
        // Holds the id from an earlier addToCart in this dialog, or the empty initial value.
        printPropertyTypeObj.setPrintId(printId);
        printPropertyTypeObj.setDataId("");
        list.add(printPropertyTypeObj);
        Gson gson = new Gson();
        String listString = gson.toJson(list).toString();
        // The request runs through the io scheduler transformer, and both callbacks close the
        // spinner first.
        addSubscription(printApi.addOrderByList("1", listString)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        // The event carries the caller's request code, original and inList so the
                        // receiver can match it to its request. The dialog closes only on success.
                        EventBus.getDefault().post(new LessResponseHolder(response, requestCode, original, inList));
                        dismiss();
                    } else {
                        // On a server-side refusal the dialog stays open and shows the server's
                        // info text.
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.dismiss();
                    // ApiResponseException messages appear in a confirm dialog whose two buttons
                    // only close it. Any other error shows a generic failure toast.
                    if (error instanceof ApiResponseException) {
                        TFDialog tDialog = TFDialog.newInstance();
                        tDialog.setMessage(error.getLocalizedMessage());
                        tDialog.setPositiveButton(R.string.dialog_ok, v -> tDialog.dismiss());
                        tDialog.setNegativeButton(R.string.dialog_cancel, v -> tDialog.dismiss());
                        tDialog.show(getActivity().getSupportFragmentManager(), "");

                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Requotes the unit price for the current options. An empty count shows a zero total without
     * any request.
     */
    public void refreshPrice() {
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            mTvPrice.setText(getString(R.string.total_price, 0f));
            return;
        }
        // The flag and disabled buttons stay in effect until finishLoading runs in either
        // callback.
        loading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        btnAddCart.setEnabled(false);
        btnBuyNow.setEnabled(false);
        // Integer.valueOf throws NumberFormatException on a null or non-numeric option value,
        // before any request is made.
        addSubscription(printApi.queryBookPriceWithCasing(bookId, Integer.valueOf(bookType), Integer.valueOf(pack),
                Integer.valueOf(size), Integer.valueOf(color), Integer.valueOf(paper), Integer.valueOf(casing), 0)
                .compose(SchedulerTransformers.computation())
                .subscribe(response -> {
                    finishLoading();
                    // isAdded guards getString, which throws IllegalStateException on a fragment
                    // that is no longer attached.
                    if (response.success() && isAdded()) {
                        unitPrice = response.getPrice();
                        // Total is unit price × count. For example, 59.9 × 2 shows 119.8.
                        mTvPrice.setText(getString(R.string.total_price, response.getPrice() * Integer.parseInt(mBookPrintNumberEt.getText().toString())));
                    }
                }, error -> {
                    // On failure only the loading state ends, and the last shown total stays.
                    finishLoading();
                }));
    }

    /**
     * Ends a price query, successful or not: taps are taken again, the progress bar hides and
     * add-to-cart and buy are enabled.
     */
    private void finishLoading() {
        loading = false;
        mProgressBar.setVisibility(View.GONE);
        btnAddCart.setEnabled(true);
        btnBuyNow.setEnabled(true);
    }

    public void addToCart() {
        // Same empty-count rule as buyNow: it is forced to "1" and the request goes ahead.
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }
        progressDialog.show(getChildFragmentManager(), "dialog");
        List<PrintPropertyTypeObj> list = new ArrayList<>();
        // bookId and bookType go as call arguments here rather than inside the object, and no
        // printId or dataId is set.
        PrintPropertyTypeObj printPropertyTypeObj = new PrintPropertyTypeObj();
        printPropertyTypeObj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        printPropertyTypeObj.setSize(size);
        printPropertyTypeObj.setColor(Integer.parseInt(color));
        printPropertyTypeObj.setPack(Integer.parseInt(pack));
        printPropertyTypeObj.setPaper(Integer.parseInt(paper));
        printPropertyTypeObj.setCasing(Integer.parseInt(casing));
        printPropertyTypeObj.setPodType(Integer.parseInt(podType));
        list.add(printPropertyTypeObj);
        Gson gson = new Gson();
        String listString = gson.toJson(list).toString();

        addSubscription(printApi.addCartItemWithList(bookId, Integer.parseInt(bookType), listString, "")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        // The dialog closes first, then the first returned print id is kept in
                        // printId.
                        dismiss();
                        printId = response.getPrintIds().get(0);
                        // A CheckoutPlaceholder event is posted after the first returned print id
                        // is stored in printId.
                        EventBus.getDefault().post(new CheckoutPlaceholder());
                        Toast.makeText(getActivity(), "恭喜，已添加到印刷车", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.dismiss();
                    if (error instanceof ApiResponseException) {
                        TFDialog tDialog = TFDialog.newInstance();
                        tDialog.setMessage(error.getLocalizedMessage());
                        tDialog.setPositiveButton(R.string.dialog_ok, v -> tDialog.dismiss());
                        tDialog.setNegativeButton(R.string.dialog_cancel, v -> tDialog.dismiss());
                        tDialog.show(getActivity().getSupportFragmentManager(), "");

                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Callback implemented by the host, run after the back key has closed the dialog.
     */
    public interface Dismissable {
        void dismiss();
    }
}
