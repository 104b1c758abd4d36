/*
 * A bottom dialog fragment lets the user pick print options for a book (pack and casing from two
 * grids, plus a quantity), shows a live total price, and then either adds the item to the print
 * cart or places an order directly. onCreate reads the arguments that newInstance packs, and
 * onCreateDialog inflates and binds the layout. setupViews then splits the server's parameter list
 * into option lists and picks defaults, and refreshPrice asks the server for a unit price. Grid
 * taps update the selected value strings and the shared selection flags, and any change re-queries
 * the price. Pack "365" switches the casing grid to a separate list through updateCasingOptions.
 * The quantity field, its plus and minus buttons and NumberInputWatcher push the count back into 1
 * to getMaxCount(), and addToCart and buyNow serialize the current choices to JSON, reporting
 * results through EventBus events, toasts or an error dialog.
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
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.order.adapters.NewCalendarCartPrintPropertyGvAdapter;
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

public class CartPrintCalendarDialog2021 extends BaseDialogFragment{
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_max_amount)
    protected TextView tvMaxAmount;
    @BindView(R.id.book_print_number_et)
    public EditText mBookPrintNumberEt;
    @BindView(R.id.book_print_number_minus_ib)
    ImageButton mBookPrintNumberMinusIb;
    @BindView(R.id.book_print_number_plus_ib)
    ImageButton mBookPrintNumberPlusIb;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_book_cover)
    protected RatioImageView mIvBookCover;
    @BindView(R.id.gv_pack)
    NoScrollGridView gvPrintCasing;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    private IxbeTecApi api;
    private Unbinder unbinder;
    private Dialog dialog;
    /**
     * Read from the arguments and forwarded unchanged, with original and inList, in the
     * LessResponseHolder that a successful buyNow posts.
     */
    public int requestCode;
    public int original = 0;
    public boolean inList = false;
    /**
     * Upper bound on the quantity, read only through getMaxCount(); the plus button, the watcher's
     * clamping and the limit label all go through that method, so a subclass override changes all
     * three.
     */
    private int maxCount = 999;

    /**
     * Filled from the "param_response" argument in onCreate; setupViews splits it by key into the
     * option lists below.
     */
    private List<PrintParamResponse> paramList;//印刷参数对象集合
    public String bookId;//书籍id
    protected String bookType;//书籍类型
    private String bookCover;//书籍封面
    /**
     * Parsed to int for both order requests; setupViews also compares it with "440" and "441" to
     * shape the cover view.
     */
    private String podType;//获取印刷类型参数

    @BindView(R.id.gv_print_footing)
    NoScrollGridView gvPrintPack;

    /**
     * Each of these lists starts empty and is replaced in setupViews by the server's list for its
     * key; a key the server omits leaves the empty list in place.
     */
    protected List<PrintParamObj> sizeList = new ArrayList<>();//尺寸选择集合
    protected List<PrintParamObj> colorList = new ArrayList<>();//颜色选择结合选
    protected List<PrintParamObj> packList = new ArrayList<>();//封装选择结合
    protected List<PrintParamObj> paperList = new ArrayList<>();//用纸选择结合
    protected List<PrintParamObj> casingList = new ArrayList<>();//套装选择结合
    /**
     * The casing grid shows one of these two lists at a time, and updateCasingOptions swaps
     * between them.
     */
    protected List<PrintParamObj> casingSelectedList = new ArrayList<>();//套装选择结合
    protected List<PrintParamObj> glossyCasingList = new ArrayList<>();//套装选择结合
    private NewCartPrintPropertyGvAdapter packAdapter;
    private NewCalendarCartPrintPropertyGvAdapter casingAdapter;

    /**
     * Value strings of the current choice in each option group. They are parsed to int for the
     * price query and the order bodies, except size, which the order bodies send as a string.
     */
    private String size;//尺寸
    private String color;//颜色
    private String pack;//包装
    private String paper;//用纸
    private String casing;//套装

    /**
     * Grid positions of the current pack and casing, used to ignore taps on the item already
     * selected; selectedCasingIndex is a position in whichever casing list the adapter currently
     * shows.
     */
    private int selectedPackIndex = 0, selectedCasingIndex = 0;
    /**
     * Unit price from the last successful price query, 0 until one arrives; every total shown is
     * this times the quantity, for example 12.5 × 3 = 37.5.
     */
    private float unitPrice;

    private DismissListener dismissListener;
    private TFProgressDialog progressDialog;
    /**
     * True while a price query is in flight; both grid listeners return early while it is set, so
     * the selection cannot change under a pending request.
     */
    private boolean loading = false;
    /**
     * Holds the first id returned by a successful addToCart and is sent with the next buyNow;
     * empty until then.
     */
    private String printId = "";

    //购买
    public void buyNow() {
        // An empty quantity is replaced with "1" before parsing. setText runs NumberInputWatcher
        // synchronously, so the field already holds "1" when it is read below.
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }
        // The progress dialog is shown before the request and dismissed first thing in both
        // callbacks, so it closes whatever the outcome.
        progressDialog.show(getChildFragmentManager(), "dialog");
        // The body is a JSON array holding one object; Gson turns the one-element list into text
        // of the form [{...}].
        List<PrintPropertyTypeObj> printPropertyTypeObjList = new ArrayList<>();
        PrintPropertyTypeObj printPropertyTypeObj = new PrintPropertyTypeObj();
        printPropertyTypeObj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        printPropertyTypeObj.setSize(size);
        printPropertyTypeObj.setColor(Integer.parseInt(color));
        printPropertyTypeObj.setPack(Integer.parseInt(pack));
        printPropertyTypeObj.setPaper(Integer.parseInt(paper));
        printPropertyTypeObj.setCasing(Integer.parseInt(casing));
        printPropertyTypeObj.setBookId(bookId);
        printPropertyTypeObj.setBookType(Integer.parseInt(bookType));
        printPropertyTypeObj.setPodType(Integer.parseInt(podType));
        // printId is the id kept from a previous successful addToCart, or empty if there was none.
        printPropertyTypeObj.setPrintId(printId);
        printPropertyTypeObj.setDataId("");
        printPropertyTypeObjList.add(printPropertyTypeObj);
        String body = new Gson().toJson(printPropertyTypeObjList).toString();
        addSubscription(api.addOrderByList("1", body)
                .compose(SchedulerTransformers.io())
                .subscribe(lessResponse -> {
                            progressDialog.dismiss();
                            if (lessResponse.success()) {
                                // Success is reported through EventBus rather than a return value,
                                // carrying requestCode, original and inList as read from the
                                // arguments; the dialog closes afterwards.
                                EventBus.getDefault().post(new LessResponseHolder(lessResponse, requestCode, original, inList));
                                dismiss();
                            } else {
                                Toast.makeText(getActivity(), lessResponse.info, Toast.LENGTH_SHORT).show();
                            }
                        }
                        , throwable -> {
                            progressDialog.dismiss();
                            // An ApiResponseException shows its message in a TFDialog whose two
                            // buttons both just close it; any other failure shows a generic toast.
                            if (throwable instanceof ApiResponseException) {
                                TFDialog tfDialog = TFDialog.newInstance();
                                tfDialog.setMessage(throwable.getLocalizedMessage());
                                tfDialog.setPositiveButton(R.string.dialog_ok, v -> {
                                    tfDialog.dismiss();
                                });
                                tfDialog.setNegativeButton(R.string.dialog_cancel, v -> {
                                    tfDialog.dismiss();
                                });
                                tfDialog.show(getActivity().getSupportFragmentManager(), "");
                            } else {
                                Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                )
        );
    }

    /**
     * Protected so a subclass can change the limit; every quantity check and the limit label call
     * this method instead of reading the field.
     */
    protected int getMaxCount() {
        return maxCount;
    }

    /**
     * Asks the server for the unit price of the current pack, size, color, paper and casing and
     * shows unit price times quantity. An empty quantity shows a total of 0 and sends no request.
     */
    public void refreshPrice() {
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            mTvPrice.setText(getString(R.string.total_price, 0f));
            return;
        }
        // Until finishLoading runs in either callback, grid taps are ignored and both action
        // buttons are disabled, so no order is sent while the price is pending.
        loading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        btnAddCart.setEnabled(false);
        btnBuyNow.setEnabled(false);
        // Every option string, size included, is parsed with Integer.valueOf here, so each must
        // hold a number.
        addSubscription(api.queryBookPriceWithCasing(bookId, Integer.valueOf(bookType),
                Integer.valueOf(pack), Integer.valueOf(size), Integer.valueOf(color),
                Integer.valueOf(paper), Integer.valueOf(casing),0)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    finishLoading();
                    // isAdded() keeps the views from being updated once the fragment is gone; if
                    // it is false or success is false, unitPrice keeps its old value.
                    if (response.success() && isAdded()) {
                        unitPrice = response.getPrice();
                        // The quantity is read when the response arrives, not when the request was
                        // sent, so edits made in between are counted; a unit price of 8.0 and a
                        // quantity of 5 show 40.0.
                        mTvPrice.setText(getString(R.string.total_price,
                                response.getPrice() * Integer.parseInt(mBookPrintNumberEt.getText().toString())));
                    }
                }, throwable -> {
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

    /**
     * onCreateDialog calls this after the views are bound. It fills the option lists, sets the
     * defaults and installs the grid listeners.
     */
    public void setupViews() {
        // The false flag puts NumberInputWatcher in its integer mode.
        mBookPrintNumberEt.addTextChangedListener(new NumberInputWatcher(mBookPrintNumberEt, false));
        // Keys other than the five below are ignored, and a repeated key overwrites the earlier
        // list.
        for (PrintParamResponse paramVal : paramList) {
            if ("pack".equals(paramVal.getKey())) {
                packList = paramVal.getValueList();
            } else if ("casing".equals(paramVal.getKey())) {
                casingList = paramVal.getValueList();
            } else if ("size".equals(paramVal.getKey())) {
                sizeList = paramVal.getValueList();
            } else if ("color".equals(paramVal.getKey())) {
                colorList = paramVal.getValueList();
            } else if ("paper".equals(paramVal.getKey())) {
                paperList = paramVal.getValueList();
            }
        }
        // podType is compared as a string. "440" and "441" each get a fixed-width cover with their
        // own width:height ratio, 651:467 and 425:581; any other value keeps the view's layout
        // settings.
        if (TextUtils.equals(podType, String.valueOf(440))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 651, 467);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            // Integer arithmetic truncates at each step, and multiplying first keeps the result
            // from falling to 0. If dp2px returns 240 for 80dp: 240 * 32 = 7680, 7680 / 528 = 14,
            // and 14 / 3 = 4 px of top margin.
            layoutParams.topMargin = DisplayUtils.dp2px(getResources(), 80) * 32 / 528 / 3;
            mIvBookCover.setLayoutParams(layoutParams);
        } else if (TextUtils.equals(podType, String.valueOf(441))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 425, 581);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dp2px(getResources(), 80) * 32 / 528 / 3;
            mIvBookCover.setLayoutParams(layoutParams);
        }
        // The cover loads as a bitmap into the ratio view. The same placeholder shows while
        // loading and on error, and DiskCacheStrategy.ALL caches both the source and the
        // transformed image.
        com.bumptech.glide.BitmapTypeRequest glideRequest = Glide.with(getContext())
                .load(bookCover)
                .asBitmap();
        glideRequest.placeholder(R.drawable.bg_default_holder_img);
        glideRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        glideRequest.error(R.drawable.bg_default_holder_img);
        glideRequest.into(mIvBookCover);

        //初始化包装选中状态
        if (packList != null && packList.size() > 0) {
            // The first pack is the default: it gets both flags and its value goes into pack, and
            // every other entry is cleared.
            for (int i = 0; i < packList.size(); i++) {
                if (i == 0) {
                    packList.get(0).setIsSelect(true);
                    packList.get(0).setIsActive(true);
                    pack = packList.get(0).getValue();
                } else {
                    packList.get(i).setIsSelect(false);
                    packList.get(i).setIsActive(false);
                }
                // Some pack values get a fixed display label that replaces the text from the
                // server; values not listed keep theirs.
                if (TextUtils.equals(packList.get(i).getValue(), "350")) {
                    packList.get(i).setShow("250g哑光铜版纸+岩石灰木纹底座");
                }else if (TextUtils.equals(packList.get(i).getValue(), "351")){
                    packList.get(i).setShow("250g哑光铜版纸+鸢尾蓝牛津纹底座");
                }else if (TextUtils.equals(packList.get(i).getValue(), "352")){
                    packList.get(i).setShow("250g哑光铜版纸+岩石灰木纹底座");
                }else if (TextUtils.equals(packList.get(i).getValue(), "353")){
                    packList.get(i).setShow("250g哑光铜版纸+鸢尾蓝牛津纹底座");
                }else if (TextUtils.equals(packList.get(i).getValue(), "366")){
                    packList.get(i).setShow("250g珠光纸(无底座)");
                }else if (TextUtils.equals(packList.get(i).getValue(), "396")){
                    packList.get(i).setShow("250g珠光纸(无底座)");
                }
            }
        }
        //复制底座选项
        if (casingList != null && casingList.size() > 0) {
            // The pearl casing (value "5") goes to glossyCasingList, shown for pack "365", every
            // other casing to casingSelectedList. Both hold the objects of casingList.
            for (PrintParamObj casingItem : casingList) {
                if (TextUtils.equals(casingItem.getValue(), "5")) {
                    glossyCasingList.add(casingItem);
                } else {
                    casingSelectedList.add(casingItem);
                }
            }
        }

        //初始化底座选中状态
        if (casingSelectedList != null && casingSelectedList.size() > 0) {
            // The first normal casing supplies the starting casing value. The glossy list below
            // only has its flags set, so casing stays on a normal casing until pack "365" is
            // chosen.
            for (int i = 0; i < casingSelectedList.size(); i++) {
                if (i == 0) {
                    casingSelectedList.get(0).setIsSelect(true);
                    casingSelectedList.get(0).setIsActive(true);
                    casing = casingSelectedList.get(0).getValue();
                } else {
                    casingSelectedList.get(i).setIsSelect(false);
                    casingSelectedList.get(i).setIsActive(false);
                }
            }
        }

        if (glossyCasingList != null && glossyCasingList.size() > 0) {
            for (int i = 0; i < glossyCasingList.size(); i++) {
                if (i == 0) {
                    glossyCasingList.get(0).setIsSelect(true);
                    glossyCasingList.get(0).setIsActive(true);
                } else {
                    glossyCasingList.get(i).setIsSelect(false);
                    glossyCasingList.get(i).setIsActive(false);
                }
            }
        }
        // Size and color have no grid here, so each takes the first server value and is never
        // changed afterwards. Paper starts the same way but is reassigned by pack taps.
        if (sizeList != null && sizeList.size() > 0) {
            size = sizeList.get(0).getValue();
        }
        if (colorList != null && colorList.size() > 0) {
            color = colorList.get(0).getValue();
        }
        if (paperList != null && paperList.size() > 0) {
            paper = paperList.get(0).getValue();
        }
        // Both grids start from the lists prepared above, and the casing grid begins on
        // casingSelectedList.
        packAdapter = new NewCartPrintPropertyGvAdapter(getActivity(), packList, "pack");
        if(!TextUtils.equals("365",pack)){
            casingAdapter = new NewCalendarCartPrintPropertyGvAdapter(getActivity(), casingSelectedList, "pack");
        }else {
            casingAdapter = new NewCalendarCartPrintPropertyGvAdapter(getActivity(), casingSelectedList, "pack");
        }
        gvPrintPack.setAdapter(packAdapter);
        gvPrintCasing.setAdapter(casingAdapter);
        gvPrintPack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are dropped while a price query runs, and a tap on the pack already
                // selected does nothing.
                if (loading) {
                    return;
                }

                if (selectedPackIndex != position) {
                    // The casing list swaps only when a tap crosses the "365" boundary. For packs
                    // [350, 365, 396] with 350 selected, tapping 365 calls
                    // updateCasingOptions(false); tapping 396 next calls
                    // updateCasingOptions(true), which sets the first paper, and the 396 rule
                    // below then replaces it with the second. A move between two packs other than
                    // "365" keeps the current casing.
                    if (TextUtils.equals("365", packList.get(selectedPackIndex).getValue())) {
                        if (!TextUtils.equals("365", packList.get(position).getValue())) {
                            updateCasingOptions(true);
                        }
                    } else {
                        if (!TextUtils.equals("365", packList.get(selectedPackIndex).getValue())) {
                            if (TextUtils.equals("365", packList.get(position).getValue())) {
                                updateCasingOptions(false);
                            }
                        }
                    }

                    selectedPackIndex = position;
                    pack = packList.get(position).getValue();
                    // Runs after updateCasingOptions. Pack "396" takes the second paper entry when
                    // at least two exist; pack "365" keeps the paper set there; every other pack
                    // takes the first. With only one paper entry, "396" keeps whatever paper was
                    // already set.
                    if(TextUtils.equals(packList.get(position).getValue(),"396")){
                        if(paperList != null && paperList.size()>1){
                            paper = paperList.get(1).getValue();
                        }
                    }else if(!TextUtils.equals(packList.get(position).getValue(),"365")){
                        if(paperList != null && paperList.size()>0){
                            paper = paperList.get(0).getValue();
                        }
                    }
                    // After this loop exactly one pack carries both flags. notifyDataSetChanged
                    // redraws the grid from them, and refreshPrice then re-queries with the new
                    // pack and paper.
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
            }
        });

        gvPrintCasing.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (loading) {
                    return;
                }

                if (selectedCasingIndex != position) {
                    // updateCasingOptions resets this index to 0 whenever it swaps lists, so the
                    // index always refers to a position in the list on screen.
                    selectedCasingIndex = position;
                    // position indexes the list the adapter shows, casingSelectedList or
                    // glossyCasingList. The value and the flags come from that list.
                    casing = casingAdapter.getData().get(position).getValue();
                    // Only the shown list's flags change here. Entries of the other casing list
                    // keep theirs until updateCasingOptions resets them.
                    for (int i = 0; i < casingAdapter.getData().size(); i++) {
                        if (i == position) {
                            casingAdapter.getData().get(i).setIsActive(true);
                            casingAdapter.getData().get(i).setIsSelect(true);
                        } else {
                            casingAdapter.getData().get(i).setIsActive(false);
                            casingAdapter.getData().get(i).setIsSelect(false);
                        }
                    }
                    casingAdapter.notifyDataSetChanged();
                    refreshPrice();
                }
            }
        });

    }

    /**
     * One handler bound by ButterKnife to the five ids; a view with any other id does nothing.
     */
    @OnClick({R.id.iv_close, R.id.btn_add_to_cart, R.id.btn_buy_now, R.id.book_print_number_plus_ib, R.id.book_print_number_minus_ib})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.btn_add_to_cart) {
            addToCart();
        } else if (view.getId() == R.id.btn_buy_now) {
            buyNow();
        } else if (view.getId() == R.id.book_print_number_plus_ib) {
            // Plus treats an empty field as 0, so it becomes 1, and at getMaxCount() the count
            // stays put. setText runs the watcher, which also sets the total, and the line after
            // writes the same total again.
            int count = TextUtils.isEmpty(mBookPrintNumberEt.getText().toString()) ? 0 : Integer.parseInt(mBookPrintNumberEt.getText().toString());
            if (count < getMaxCount()) {
                count++;
                mBookPrintNumberEt.setText(String.valueOf(count));
            }
            mTvPrice.setText(getString(R.string.total_price, unitPrice * count));
        } else if (view.getId() == R.id.book_print_number_minus_ib) {
            // Minus treats an empty field as 1 and never lowers the count below 1.
            int count = TextUtils.isEmpty(mBookPrintNumberEt.getText().toString()) ? 1 : Integer.parseInt(mBookPrintNumberEt.getText().toString());
            if (count > 1) {
                count--;
                mBookPrintNumberEt.setText(String.valueOf(count));
            }
            mTvPrice.setText(getString(R.string.total_price, unitPrice * count));
        }
    }

    /**
     * Reads each argument newInstance writes, using the same keys; renaming a key on only one side
     * leaves the field at its default.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = NetworkManager.getInstance().getService();
        // Unchecked cast: the bundle value is whatever list newInstance stored under this key.
        paramList = (List<PrintParamResponse>) getArguments().getSerializable("param_response");
        requestCode = getArguments().getInt("request_code", 0);
        getArguments().getInt("print_code", 8800);
        bookCover = getArguments().getString("book_cover");
        original = getArguments().getInt("original", 0);
        inList = getArguments().getBoolean("inList", false);
        bookId = getArguments().getString("book_id");
        bookType = getArguments().getString("book_type");
        getArguments().getString("podId");
        podType = getArguments().getString("podType");
        LogUtils2.printDebug("hep",new Gson().toJson(paramList));
    }

    /**
     * Inflates the layout and binds the view fields with ButterKnife first. tvMaxAmount,
     * setupViews and refreshPrice below all use those fields, so they must come after the bind.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Created here because buyNow and addToCart show it, and they can only be reached through
        // the buttons of this dialog.
        progressDialog = new TFProgressDialog();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_cart_print_calendar_2021, null, false);
        unbinder = ButterKnife.bind(this, view);
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the screen height less 160dp; on a 1920 px screen where 160dp is 480 px, the
        // dialog is 1440 px tall.
        lp.height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dp2px(getResources(), 160);
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(lp);
        // The back key closes the dialog and calls dismissListener if one is set. Returning true
        // consumes the key so the default handling does not also run, while other keys return
        // false and keep their default handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 关闭Dialog
                dismiss();
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
                return true;
            } else {
                return false;
            }
        });

        // With the default limit, %s formats the int into "(上限999本)".
        tvMaxAmount.setText(String.format(Locale.CHINESE, "(上限%s本)", getMaxCount()));
        // setupViews must run before refreshPrice, since the price query parses the pack, size,
        // color, paper and casing values it sets.
        setupViews();
        refreshPrice();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // unbind clears the ButterKnife view references once the view is destroyed.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Uses the same quantity handling and single-item JSON body as buyNow. Here bookId and
     * bookType go as separate request parameters, and the object carries no book id, print id or
     * data id.
     */
    public void addToCart() {
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }
        progressDialog.show(getChildFragmentManager(), "dialog");
        List<PrintPropertyTypeObj> printPropertyTypeObjList = new ArrayList<>();
        PrintPropertyTypeObj printPropertyTypeObj = new PrintPropertyTypeObj();
        printPropertyTypeObj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        printPropertyTypeObj.setSize(size);
        printPropertyTypeObj.setColor(Integer.parseInt(color));
        printPropertyTypeObj.setPack(Integer.parseInt(pack));
        printPropertyTypeObj.setPaper(Integer.parseInt(paper));
        printPropertyTypeObj.setCasing(Integer.parseInt(casing));
        printPropertyTypeObj.setPodType(Integer.parseInt(podType));
        printPropertyTypeObjList.add(printPropertyTypeObj);
        String body = new Gson().toJson(printPropertyTypeObjList).toString();
        addSubscription(api.addCartItemWithList(bookId, Integer.parseInt(bookType), body,"")
                .compose(SchedulerTransformers.io())
                .subscribe(addCartItemResponse -> {
                    progressDialog.dismiss();
                    if (addCartItemResponse.success()) {
                        dismiss();
                        // The first returned print id is kept for a later buyNow, and a
                        // CheckoutPlaceholder with no data is posted through EventBus.
                        printId = addCartItemResponse.getPrintIds().get(0);
                        EventBus.getDefault().post(new CheckoutPlaceholder());
                        Toast.makeText(getActivity(), "恭喜，已添加到印刷车", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), addCartItemResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    if (throwable instanceof ApiResponseException) {
                        TFDialog tfDialog = TFDialog.newInstance();
                        tfDialog.setMessage(throwable.getLocalizedMessage());
                        tfDialog.setPositiveButton(R.string.dialog_ok, v -> {
                            tfDialog.dismiss();
                        });
                        tfDialog.setNegativeButton(R.string.dialog_cancel, v -> {
                            tfDialog.dismiss();
                        });
                        tfDialog.show(getActivity().getSupportFragmentManager(), "");
                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 构造参数
     *
     * @param paramList   印刷参数对象集合
     * @param requestCode 回调code
     * @param printCode   印刷code
     * @param bookCover   书籍封面
     * @param original    来源标识
     * @param inList      是否在列表中
     * @return 印刷dialog
     */
    public static CartPrintCalendarDialog2021 newInstance(List<PrintParamResponse> paramList,
                                                          int requestCode,
                                                          int printCode, String bookCover,
                                                          int original, boolean inList,
                                                          String bookId, String bookType,
                                                          String podId, String podType) {
        // The list is cast to Serializable for the bundle, so it must be a Serializable
        // implementation such as ArrayList, or the cast throws ClassCastException. Bundle
        // arguments survive the system recreating the fragment, and onCreate reads them back with
        // the same keys.
        CartPrintCalendarDialog2021 printDialog = new CartPrintCalendarDialog2021();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_response", (Serializable) paramList);
        bundle.putInt("request_code", requestCode);
        bundle.putInt("print_code", printCode);
        bundle.putString("book_cover", bookCover);
        bundle.putInt("original", original);
        bundle.putBoolean("inList", inList);
        bundle.putString("book_id", bookId);
        bundle.putString("book_type", bookType);
        bundle.putString("podId", podId);
        bundle.putString("podType", podType);
        printDialog.setArguments(bundle);
        return printDialog;
    }

    /**
     * Runs after every edit of the quantity field. Empty text shows a 0 total, integer mode
     * validates and clamps the number and sets the button states, and float mode only parses the
     * text and moves the cursor to the end.
     */
    class NumberInputWatcher implements TextWatcher {
        /**
         * Chooses between integer and decimal handling; the watcher built in setupViews passes
         * false.
         */
        private boolean floatMode;

        public NumberInputWatcher(EditText editText, boolean boolean1) {
            this.floatMode = boolean1;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                mTvPrice.setText(getString(R.string.total_price, 0f));
            } else {
                if (!floatMode) {
                    btnAddCart.setEnabled(true);
                    btnBuyNow.setEnabled(true);
                    updateNumberState(s);
                } else if (!TextUtils.isEmpty(s.toString())) {
                    Float.parseFloat(s.toString());

                    Selection.setSelection(s, s.length());
                }
            }
        }

        /**
         * Edits made here through s.replace run afterTextChanged again before returning, so each
         * correction is checked once more. Typing "0" becomes "1", whose second pass disables
         * minus; typing "1200" becomes "999", whose second pass disables plus.
         */
        private void updateNumberState(Editable s) {
            String numberText = s.toString();
            // Non-digit text, such as a pasted "1a", clears the field; the nested call then sees
            // empty text and shows a 0 total.
            if (!TextUtils.isDigitsOnly(s)) {
                mBookPrintNumberEt.setText("");
            } else {
                // Zero becomes "1" and re-enables plus, and the nested pass for "1" sets the minus
                // button.
                if (TextUtils.isEmpty(s) || Integer.parseInt(numberText) == 0) {
                    s.replace(0, s.length(), "1");
                    mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                    mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                    mBookPrintNumberPlusIb.setEnabled(true);
                } else if (Integer.parseInt(numberText) == 1) {
                    mBookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                    mBookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_default);
                    mBookPrintNumberMinusIb.setEnabled(false);
                } else {
                    // Above 1 the value is capped at getMaxCount(). Plus is disabled at the cap
                    // and enabled below it, and minus is enabled either way.
                    int currentNumber = Integer.parseInt(numberText);
                    if (currentNumber > getMaxCount()) {
                        currentNumber = getMaxCount();
                        s.replace(0, s.length(), String.valueOf(currentNumber));
                    }
                    if (currentNumber >= getMaxCount()) {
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
                // The cursor moves to the end and the total is recomputed from unitPrice and the
                // current field text, so 7 copies at 10.0 show 70.0.
                Selection.setSelection(s, s.length());
                mTvPrice.setText(getString(R.string.total_price, unitPrice * Integer.parseInt(mBookPrintNumberEt.getText().toString())));
            }
        }

    }

    /**
     * Swaps the casing grid between the normal list (true) and the glossy list (false). It selects
     * that list's first entry as casing, picks a matching paper and resets selectedCasingIndex to
     * 0. The pack listener calls it before pack and paper are set for the tapped pack.
     */
    public void updateCasingOptions(boolean isNormal) {
        if (isNormal) {
            if (casingSelectedList != null && casingSelectedList.size() > 0) {
                for (int i = 0; i < casingSelectedList.size(); i++) {
                    if (i == 0) {
                        casingSelectedList.get(0).setIsSelect(true);
                        casingSelectedList.get(0).setIsActive(true);
                        casing = casingSelectedList.get(0).getValue();

                    } else {
                        casingSelectedList.get(i).setIsSelect(false);
                        casingSelectedList.get(i).setIsActive(false);
                    }
                }
            }
            // The normal casings go with the first paper entry.
            if (paperList != null && paperList.size() > 0) {
                paper = paperList.get(0).getValue();
            }
            selectedCasingIndex = 0;

            // setData points the adapter at the list whose flags were just set, so later casing
            // taps index into that list.
            casingAdapter.setData(casingSelectedList);
            casingAdapter.notifyDataSetChanged();
        } else {
            if (glossyCasingList != null && glossyCasingList.size() > 0) {
                for (int i = 0; i < glossyCasingList.size(); i++) {
                    if (i == 0) {
                        glossyCasingList.get(0).setIsSelect(true);
                        glossyCasingList.get(0).setIsActive(true);
                        casing = glossyCasingList.get(0).getValue();
                    } else {
                        glossyCasingList.get(i).setIsSelect(false);
                        glossyCasingList.get(i).setIsActive(false);
                    }
                }
            }
            // The loop does not stop at a match, so the last paper whose label contains "珠光" wins;
            // with no match, paper keeps its value.
            if (paperList != null && paperList.size() > 0) {
                for (PrintParamObj pparam : paperList) {
                    if (!TextUtils.isEmpty(pparam.getShow()) && pparam.getShow().contains("珠光")) {
                        paper = pparam.getValue();
                    }
                }
            }
            selectedCasingIndex = 0;
            casingAdapter.setData(glossyCasingList);
            casingAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Callback run by the back-key handler in onCreateDialog after the dialog is dismissed.
     */
    public interface DismissListener {
        void dismiss();
    }
}
