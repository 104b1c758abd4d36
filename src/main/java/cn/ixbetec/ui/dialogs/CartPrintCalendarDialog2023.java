/*
 * Lets a user choose print options and a quantity for one book in a dialog, shows the server
 * price, and sends the choice to the print cart or straight to an order. onCreate copies the
 * arguments written by newInstance into fields. onCreateDialog binds the layout, then setupViews
 * sorts the option groups into lists and selects the first of each, and refreshPrice fetches the
 * unit price. Grid taps and the quantity watcher update the selected* fields and the total.
 * addToCart and buyNow turn that state into a one-item JSON request whose success is posted on
 * EventBus.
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
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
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

/**
 * 加入购物车打印设置
 * 底部弹框
 */
public class CartPrintCalendarDialog2023 extends BaseDialogFragment {
    /**
     * Grid for the casing options. setupViews gives it casingAdapter, whose list switchCasingSet
     * swaps when the pack changes.
     */
    @BindView(R.id.gv_pack)
    NoScrollGridView gvPrintCasing;
    /**
     * Grid for the pack options, backed by packAdapter over packOptions.
     */
    @BindView(R.id.gv_print_footing)
    NoScrollGridView gvPrintPack;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    /**
     * Read from the arguments and passed back unchanged, with inList, in the LessResponseHolder
     * event after a successful direct order.
     */
    public int original = 0;
    public boolean inList = false;
    @BindView(R.id.book_print_number_et)
    public EditText mBookPrintNumberEt;
    @BindView(R.id.book_print_number_minus_ib)
    ImageButton mBookPrintNumberMinusIb;
    @BindView(R.id.book_print_number_plus_ib)
    ImageButton mBookPrintNumberPlusIb;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_book_cover)
    protected RatioImageView mIvBookCover;
    @BindView(R.id.tv_max_amount)
    protected TextView tvMaxAmount;

    /**
     * bookId is sent to both the price and the cart APIs. bookType and podType are parsed with
     * Integer.parseInt when a request is built, so they must hold decimal integers.
     */
    public String bookId;
    protected String bookType;
    private String podType;
    private NewCartPrintPropertyGvAdapter packAdapter;
    private NewCalendarCartPrintPropertyGvAdapter casingAdapter;
    private IxbeTecApi printCartApi;
    private String bookCover;
    private Unbinder unbinder;
    // 最大数量
    private int maxCount = 999;


    /**
     * Each option list starts empty and is replaced in setupViews by the value list of the
     * response group with the matching key. The selection flags set later change the same objects
     * that the adapters display.
     */
    protected List<PrintParamObj> sizeOptions = new ArrayList<>();
    protected List<PrintParamObj> colorOptions = new ArrayList<>();
    protected List<PrintParamObj> packOptions = new ArrayList<>();
    protected List<PrintParamObj> paperOptions = new ArrayList<>();
    protected List<PrintParamObj> casingOptions = new ArrayList<>();
    /**
     * Two parts of casingOptions. The casing grid shows one of them at a time, and switchCasingSet
     * chooses which one by the pack selected.
     */
    protected List<PrintParamObj> casingItems = new ArrayList<>();
    protected List<PrintParamObj> glossCasingItems = new ArrayList<>();
    /**
     * Option value strings sent to the price and order APIs. Each is parsed as an integer when a
     * request is built, and each stays null when its option list is empty.
     */
    private String selectedSize, selectedColor, selectedPack, selectedCasing, selectedPaper;
    /**
     * Position of the selected item in the pack grid and in the casing grid. Both start at 0 to
     * match the first items that setupViews selects, and the item listeners ignore a tap on the
     * current position.
     */
    private int packIndex = 0, casingIndex = 0;
    /**
     * Per-copy price from the last successful price query. It is 0 until the first reply arrives,
     * so totals computed before then show 0.
     */
    private float unitPrice;
    /**
     * True while a price query is in flight. Both grid listeners return early while it is set, so
     * the selection cannot change under a pending request.
     */
    private boolean loading = false;
    /**
     * Called after dismiss when the dialog handles the back key, if it is not null.
     */
    private DismissListener dismissListener;
    private Dialog dialog;
    /**
     * Sent with buyNow. addToCart replaces it with the first print id returned by the cart API.
     */
    private String printId = "";
    /**
     * Taken from the arguments and echoed in the LessResponseHolder event, so the receiver can
     * tell which request the order answers.
     */
    public int requestCode;
    /**
     * Created in onCreateDialog and shown in the child fragment manager while a cart or order
     * request runs. Both result paths dismiss it.
     */
    private TFProgressDialog progressDialog;


    /**
     * 关闭、加入购物车、立即购买及数量加减
     */
    @OnClick({R.id.iv_close, R.id.btn_add_to_cart, R.id.btn_buy_now, R.id.book_print_number_plus_ib, R.id.book_print_number_minus_ib})
    public void onClick(View view) {
        // Handles each of the five bound views by comparing ids: close, the two submit actions,
        // and the quantity steppers.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.btn_add_to_cart) {
            addToCart();
        } else if (view.getId() == R.id.btn_buy_now) {
            buyNow();
        } else if (view.getId() == R.id.book_print_number_plus_ib) {
            // An empty field counts as 0, so plus turns it into 1. With "5" and a cap of 999 the
            // field becomes "6" and the total becomes unitPrice × 6. At the cap the text is left
            // alone and only the total is redrawn. Setting the text also runs NumberInputWatcher,
            // which redraws the total again.
            int count;
            if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
                count = 0;
            } else {
                count = Integer.parseInt(mBookPrintNumberEt.getText().toString());
            }
            if (count < getMaxCount()) {
                count++;
                mBookPrintNumberEt.setText(String.valueOf(count));
            }
            mTvPrice.setText(getString(R.string.total_price, unitPrice * (count)));
        } else if (view.getId() == R.id.book_print_number_minus_ib) {
            // An empty field counts as 1, which is already the floor, so the text stays empty and
            // the total shows one unitPrice. Above 1 the count drops by one, for example "3"
            // becomes "2" with total unitPrice × 2.
            int count;
            if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
                count = 1;
            } else {
                count = Integer.parseInt(mBookPrintNumberEt.getText().toString());
            }
            if (count > 1) {
                mBookPrintNumberEt.setText(String.valueOf(count - 1));
                count--;
            }
            mTvPrice.setText(getString(R.string.total_price, unitPrice * count));
        }
    }

    /**
     * Upper limit shared by the plus button, the text watcher and the max-amount label. A subclass
     * can override it to change all three.
     */
    protected int getMaxCount() {
        return maxCount;
    }

    /**
     * Option groups from the arguments, each with a key and a value list. setupViews reads them
     * once.
     */
    private List<PrintParamResponse> paramResponses;

    /**
     * Needs the arguments bundle written by newInstance, read here under the same keys.
     * request_code and original default to 0 and inList to false when they are absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API service used by refreshPrice, addToCart and buyNow.
        printCartApi = NetworkManager.getInstance().getService();

        paramResponses = (List<PrintParamResponse>) getArguments().getSerializable("param_response");
        requestCode = getArguments().getInt("request_code", 0);
        int printCode = getArguments().getInt("print_code", 8800);
        bookCover = getArguments().getString("book_cover");
        original = getArguments().getInt("original",0);
        inList = getArguments().getBoolean("inList",false);
        bookId = getArguments().getString("book_id");
        bookType = getArguments().getString("book_type");
        String podId = getArguments().getString("podId");
        podType = getArguments().getString("podType");

        LogUtils2.printDebug("hep", new Gson().toJson(paramResponses));
    }

    /**
     * Keeps the quantity field valid. With priceOnly false, a non-empty change enables both submit
     * buttons, clamps the number into 1..getMaxCount, sets the stepper states and redraws the
     * total.
     */
    class NumberInputWatcher implements TextWatcher {

        private boolean priceOnly;

        public NumberInputWatcher(EditText editText, boolean priceOnly) {
            this.priceOnly = priceOnly;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * 更新加减按钮状态
         */
        private void updateButtons(Editable editable) {
            // Edits made through editable.replace or setText run this watcher again before this
            // call returns, so each clamp is followed by a nested pass over the new text.
            String input = editable.toString();
            // TextUtils.isDigitsOnly treats an empty string as digits, so only text with another
            // character reaches this branch. Clearing the field runs the watcher again, and that
            // pass shows a total of 0.
            if (!TextUtils.isDigitsOnly(editable)) {
                mBookPrintNumberEt.setText("");
                return;
            }
            // "0" is replaced by "1" and the plus button is enabled. The nested pass for "1" then
            // disables minus.
            if (TextUtils.isEmpty(editable) || Integer.parseInt(input) == 0) {
                editable.replace(0, editable.length(), "1");
                mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                mBookPrintNumberPlusIb.setEnabled(true);

            } else {
                // At exactly 1 only the minus button changes, to its disabled grey look. The plus
                // state is left as it was.
                if (Integer.parseInt(input) == 1) {
                    mBookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                    mBookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_default);
                    mBookPrintNumberMinusIb.setEnabled(false);
                } else {
                    // With a cap of 999, typing "1500" replaces the text with "999". The nested
                    // pass for "999" disables plus. Because number still holds 1500 here, this
                    // outer pass disables plus too.
                    int number = Integer.parseInt(input);
                    if (number > getMaxCount()) {
                        editable.replace(0, editable.length(), String.valueOf(getMaxCount()));
                    }
                    if (number >= getMaxCount()) {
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

            // Puts the caret after the last digit, since a replacement would otherwise move it.
            // The total uses the field's current text, which may already be clamped. For example,
            // unitPrice 12.5 and "4" give 50.0.
            Selection.setSelection(editable, editable.length());
            mTvPrice.setText(getString(R.string.total_price, unitPrice * Integer.parseInt(mBookPrintNumberEt.getText().toString())));

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field shows a total of 0 and leaves the steppers and submit buttons
            // unchanged, so a later submit has to supply its own quantity.
            if (TextUtils.isEmpty(s)) {
                mTvPrice.setText(getString(R.string.total_price, 0.0f));
                return;
            }

            if (!priceOnly) {
                btnAddCart.setEnabled(true);
                btnBuyNow.setEnabled(true);

                updateButtons(s);

                return;
            }
            // In priceOnly mode the only effect is moving the caret to the end.
            if (!TextUtils.isEmpty(s.toString())) {
                float input = Float.parseFloat(s.toString());
                Selection.setSelection(s, s.length());
            }

        }

    }

    /**
     * Places a direct order for the current selection with the number in the quantity field.
     */
    public void buyNow() {
        // An empty field is filled with "1" before the parse below, and that change also passes
        // through the watcher.
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }

        progressDialog.show(getChildFragmentManager(), "dialog");
        List<PrintPropertyTypeObj> printPropertyTypeObjs = new ArrayList<>();
        PrintPropertyTypeObj obj = new PrintPropertyTypeObj();
        obj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        obj.setSize(selectedSize);
        obj.setColor(Integer.parseInt(String.valueOf(selectedColor)));
        obj.setPack(Integer.parseInt(String.valueOf(selectedPack)));
        obj.setPaper(Integer.parseInt(String.valueOf(selectedPaper)));
        obj.setCasing(Integer.parseInt(String.valueOf(selectedCasing)));
        obj.setBookId(bookId);
        obj.setBookType(Integer.parseInt(bookType));
        obj.setPodType(Integer.parseInt(podType));
        obj.setPrintId(printId);
        obj.setDataId("");
        printPropertyTypeObjs.add(obj);

        String podItemJson = new Gson().toJson(printPropertyTypeObjs).toString();
        // Sends "1" with a JSON array holding the one item. On success it posts LessResponseHolder
        // and closes, and on a failed response it shows the server's info text. An
        // ApiResponseException shows a TFDialog whose two buttons only close it. Any other error
        // shows a generic toast.
        addSubscription(printCartApi.addOrderByList("1", podItemJson)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()){
                        EventBus.getDefault().post(new LessResponseHolder(response, requestCode, original,inList));
                        dismiss();
                    }else {
                        Toast.makeText(getActivity(),   ((BaseResponse) response).info, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    progressDialog.dismiss();
                    if (e instanceof ApiResponseException){
                        TFDialog dialog = TFDialog.newInstance();
                        dialog.setMessage(e.getLocalizedMessage());
                        dialog.setPositiveButton(R.string.dialog_ok, view -> dialog.dismiss());
                        dialog.setNegativeButton(R.string.dialog_cancel, view -> dialog.dismiss());
                        dialog.show(getActivity().getSupportFragmentManager(), "");
                    }else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }

    /**
     * 更新总价
     */
    public void refreshPrice() {
        // With an empty quantity the total shows 0 and no request is sent, so loading and the
        // submit buttons stay as they were.
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            mTvPrice.setText(getString(R.string.total_price, 0.0f));
            return;
        }

        // Sets the loading flag, shows the progress bar and disables both submit buttons until the
        // reply. Both result paths call finishLoading to undo this.
        loading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        btnAddCart.setEnabled(false);
        btnBuyNow.setEnabled(false);
        // Queries the per-copy price for the book and the selected pack, size, color, paper and
        // casing, with a final argument of 0.
        addSubscription(printCartApi.queryBookPriceWithCasing(bookId, Integer.valueOf(bookType), Integer.valueOf(String.valueOf(selectedPack)), Integer.valueOf(selectedSize), Integer.valueOf(String.valueOf(selectedColor)), Integer.valueOf(String.valueOf(selectedPaper)), Integer.valueOf(String.valueOf(selectedCasing)), 0).compose(SchedulerTransformers.computation())
                .subscribe(response -> {
                    finishLoading();
                    // isAdded guards getString and the toast, which need the fragment attached.
                    // The new total is the returned price times the field value, for example 8.0 ×
                    // 3 = 24.0.
                    if (response.success() && isAdded()) {
                        unitPrice = response.getPrice();
                        mTvPrice.setText(getString(R.string.total_price, response.getPrice() * Integer.parseInt(mBookPrintNumberEt.getText().toString())));
                    }
                }, e -> {
                    finishLoading();
                    if (isAdded()) {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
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
     * Must run after ButterKnife.bind in onCreateDialog, because it uses the bound views, and
     * needs paramResponses to be non-null.
     */
    public void setupViews() {
        // 监听书籍数量输入
        mBookPrintNumberEt.addTextChangedListener(new NumberInputWatcher(mBookPrintNumberEt, false));
        // Only the five keys below are used, and any other group is ignored. If a key appears
        // twice, the later group's list replaces the earlier one.
        for (PrintParamResponse obj : paramResponses) {
            if ("pack".equals(obj.getKey())) {
                packOptions = obj.getValueList();
            } else if ("casing".equals(obj.getKey())) {
                casingOptions = obj.getValueList();
            } else if ("size".equals(obj.getKey())) {
                sizeOptions = obj.getValueList();
            } else if ("color".equals(obj.getKey())) {
                colorOptions = obj.getValueList();
            } else if ("paper".equals(obj.getKey())) {
                paperOptions = obj.getValueList();
            }
        }



        // 按作品类型调整封面比例和上边距
        if (TextUtils.equals(podType, String.valueOf(440))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 651f, 467f);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            rl.topMargin = (DisplayUtils.dpToPx(getResources(), 80) * 32) / 528 / 3;
            mIvBookCover.setLayoutParams(rl);
        } else if (TextUtils.equals(podType, String.valueOf(441))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 425f, 581f);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            rl.topMargin = (DisplayUtils.dpToPx(getResources(), 80) * 32) / 528 / 3;
            mIvBookCover.setLayoutParams(rl);
        } else if (TextUtils.equals(podType, String.valueOf(446))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 651f, 467f);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            rl.topMargin = (DisplayUtils.dpToPx(getResources(), 80) * 32) / 528 / 3;
            mIvBookCover.setLayoutParams(rl);
        } else if (TextUtils.equals(podType, String.valueOf(447))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 425f, 581f);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            rl.topMargin = (DisplayUtils.dpToPx(getResources(), 80) * 32) / 528 / 3;
            mIvBookCover.setLayoutParams(rl);
        } else if (TextUtils.equals(podType, String.valueOf(451))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 651f, 467f);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            rl.topMargin = (DisplayUtils.dpToPx(getResources(), 80) * 32) / 528 / 3;
            mIvBookCover.setLayoutParams(rl);
        } else if (TextUtils.equals(podType, String.valueOf(452))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 425f, 581f);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            rl.topMargin = (DisplayUtils.dpToPx(getResources(), 80) * 32) / 528 / 3;
            mIvBookCover.setLayoutParams(rl);
        }

        // Loads the cover URL as a bitmap with Glide. The same drawable is shown while loading and
        // on error, and DiskCacheStrategy.ALL caches both the source and the transformed image.
        com.bumptech.glide.BitmapTypeRequest<String> hacker = Glide.with(getContext()).load(bookCover).asBitmap();
        hacker.placeholder(R.drawable.bg_default_holder_img);
        hacker.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        hacker.error(R.drawable.bg_default_holder_img);
        hacker.into(mIvBookCover);

        // Selects and activates the first pack, which becomes selectedPack, and clears the flags
        // on the rest. The display text is then replaced for six pack values, where 350 and 352
        // share a label, 351 and 353 share one, and 366 and 396 share one.
        if (packOptions != null && packOptions.size() > 0) {
            for (int i = 0; i < packOptions.size(); i++) {
                if (i == 0) {
                    packOptions.get(0).setIsSelect(true);
                    packOptions.get(0).setIsActive(true);
                    selectedPack = packOptions.get(0).getValue();
                } else {
                    packOptions.get(i).setIsSelect(false);
                    packOptions.get(i).setIsActive(false);
                }
                if (TextUtils.equals(packOptions.get(i).getValue(), "350")) {
                    packOptions.get(i).setShow("250g哑光铜版纸+岩石灰木纹底座");
                } else if (TextUtils.equals(packOptions.get(i).getValue(), "351")) {
                    packOptions.get(i).setShow("250g哑光铜版纸+鸢尾蓝牛津纹底座");
                } else if (TextUtils.equals(packOptions.get(i).getValue(), "352")) {
                    packOptions.get(i).setShow("250g哑光铜版纸+岩石灰木纹底座");
                } else if (TextUtils.equals(packOptions.get(i).getValue(), "353")) {
                    packOptions.get(i).setShow("250g哑光铜版纸+鸢尾蓝牛津纹底座");
                } else if (TextUtils.equals(packOptions.get(i).getValue(), "366")) {
                    packOptions.get(i).setShow("250g珠光纸(无底座)");
                } else if (TextUtils.equals(packOptions.get(i).getValue(), "396")) {
                    packOptions.get(i).setShow("250g珠光纸(无底座)");
                }
            }
        }

        if (casingOptions != null && casingOptions.size() > 0) {
            // The pearl casing (value "5") goes to glossCasingItems, shown for pack "365", every
            // other casing to casingItems. Both hold the option objects of casingOptions.
            for (PrintParamObj option : casingOptions) {
                if (TextUtils.equals(option.getValue(), "5")) {
                    glossCasingItems.add(option);
                } else {
                    casingItems.add(option);
                }
            }
        }


        // The casing grid starts on casingItems, so its first item becomes selectedCasing.
        if (casingItems != null && casingItems.size() > 0) {
            for (int i = 0; i < casingItems.size(); i++) {
                if (i == 0) {
                    casingItems.get(0).setIsSelect(true);
                    casingItems.get(0).setIsActive(true);
                    selectedCasing = casingItems.get(0).getValue();
                } else {
                    casingItems.get(i).setIsSelect(false);
                    casingItems.get(i).setIsActive(false);
                }
            }


        }


        // The first gloss item is flagged but selectedCasing is not changed, because that list is
        // shown only after switchCasingSet(false) picks it.
        if (glossCasingItems != null && glossCasingItems.size() > 0) {
            for (int i = 0; i < glossCasingItems.size(); i++) {
                if (i == 0) {
                    glossCasingItems.get(0).setIsSelect(true);
                    glossCasingItems.get(0).setIsActive(true);
                } else {
                    glossCasingItems.get(i).setIsSelect(false);
                    glossCasingItems.get(i).setIsActive(false);
                }
            }

        }
        // Size, color and paper have no grid here, so each takes the first value of its list.
        if (sizeOptions != null && sizeOptions.size() > 0) {
            selectedSize = sizeOptions.get(0).getValue();
        }

        if (colorOptions != null && colorOptions.size() > 0) {
            selectedColor = colorOptions.get(0).getValue();
        }
        //纸张 选择
        if (paperOptions != null && paperOptions.size() > 0) {
            selectedPaper = paperOptions.get(0).getValue();
        }


        packAdapter = new NewCartPrintPropertyGvAdapter(getActivity(), packOptions, "pack");
        // The casing grid starts with casingItems whatever selectedPack is.
        if (!TextUtils.equals("365", selectedPack)) {
            casingAdapter = new NewCalendarCartPrintPropertyGvAdapter(getActivity(), casingItems, "pack");
        } else {
            casingAdapter = new NewCalendarCartPrintPropertyGvAdapter(getActivity(), casingItems, "pack");

        }
        gvPrintPack.setAdapter(packAdapter);
        gvPrintCasing.setAdapter(casingAdapter);
        gvPrintPack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored during a price query and on the pack that is already selected.
                if (loading) {
                    return;
                }

                if (packIndex == position) {
                    return;
                }
                // The casing list changes only when the selection crosses pack "365". Leaving it
                // calls switchCasingSet(true) to show casingItems, and entering it calls
                // switchCasingSet(false) to show glossCasingItems. For packs [350, 365], a tap on
                // position 1 from 0 shows the gloss list. A move between two other packs keeps the
                // current casing.
                if (TextUtils.equals("365", packOptions.get(packIndex).getValue())) {
                    if (!TextUtils.equals("365", packOptions.get(position).getValue())) {

                        switchCasingSet(true);
                    }
                } else if (!TextUtils.equals("365", packOptions.get(packIndex).getValue())) {
                    if (TextUtils.equals("365", packOptions.get(position).getValue())) {

                        switchCasingSet(false);
                    }
                }
                packIndex = position;
                selectedPack = packOptions.get(packIndex).getValue();

                // This runs after switchCasingSet. Pack "396" takes the second paper option when
                // there is one, pack "365" keeps the paper that method chose, and every other pack
                // takes the first.
                if (TextUtils.equals(packOptions.get(position).getValue(), "396")) {

                    if (paperOptions != null && paperOptions.size() > 1) {
                        selectedPaper = paperOptions.get(1).getValue();

                    }
                } else if (!TextUtils.equals(packOptions.get(position).getValue(), "365")) {
                    if (paperOptions != null && paperOptions.size() > 0) {
                        selectedPaper = paperOptions.get(0).getValue();

                    }
                }
                // Moves the selected and active flags to the tapped pack, redraws the grid, and
                // re-queries the price with the new pack, paper and casing.
                for (int i = 0; i < packOptions.size(); i++) {
                    if (i == position) {
                        packOptions.get(i).setIsActive(true);
                        packOptions.get(i).setIsSelect(true);
                    } else {
                        packOptions.get(i).setIsActive(false);
                        packOptions.get(i).setIsSelect(false);
                    }
                }
                packAdapter.notifyDataSetChanged();

                refreshPrice();
            }
        });

        gvPrintCasing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // switchCasingSet sets casingIndex to 0, so after a list swap a tap on the first
                // item is ignored, and that item is already selected.
                if (loading) {
                    return;
                }
                if (casingIndex == position) {
                    return;
                }
                casingIndex = position;
                // The casing value is read from the shown list at the tapped position.
                selectedCasing = casingAdapter.getData().get(casingIndex).getValue();
                // Flags are set on whatever list the adapter holds now, which is casingItems or
                // glossCasingItems.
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
        });


    }

    /**
     * Shows casingItems when isCalendar is true and glossCasingItems otherwise. It selects the
     * first item of the shown list as selectedCasing, picks the paper to match, and sets
     * casingIndex to 0 so it points at that first item. The pack listener calls it before it
     * updates packIndex and selectedPack.
     */
    public void switchCasingSet(boolean isCalendar) {

        //当外包装改变时，替换套餐的items。
        if (isCalendar) {
            if (casingItems != null && casingItems.size() > 0) {
                for (int i = 0; i < casingItems.size(); i++) {
                    if (i == 0) {
                        casingItems.get(0).setIsSelect(true);
                        casingItems.get(0).setIsActive(true);
                        selectedCasing = casingItems.get(0).getValue();
                    } else {
                        casingItems.get(i).setIsSelect(false);
                        casingItems.get(i).setIsActive(false);
                    }
                }

            }
            // Returning to casingItems puts the paper back to the first option.
            if (paperOptions != null && paperOptions.size() > 0) {
                selectedPaper = paperOptions.get(0).getValue();
            }
            casingIndex = 0;
            casingAdapter.setData(casingItems);
            casingAdapter.notifyDataSetChanged();
        } else {
            if (glossCasingItems != null && glossCasingItems.size() > 0) {
                for (int i = 0; i < glossCasingItems.size(); i++) {
                    if (i == 0) {
                        glossCasingItems.get(0).setIsSelect(true);
                        glossCasingItems.get(0).setIsActive(true);
                        selectedCasing = glossCasingItems.get(0).getValue();
                    } else {
                        glossCasingItems.get(i).setIsSelect(false);
                        glossCasingItems.get(i).setIsActive(false);
                    }
                }

            }
            // Picks the last paper option whose display text contains "珠光". If none matches,
            // selectedPaper keeps its previous value.
            if (paperOptions != null && paperOptions.size() > 0) {
                for (PrintParamObj printParamObj : paperOptions) {
                    if (!TextUtils.isEmpty(printParamObj.getShow()) && (printParamObj.getShow()).contains("珠光")) {
                        selectedPaper = printParamObj.getValue();
                    }
                }
            }
            casingIndex = 0;

            casingAdapter.setData(glossCasingItems);
            casingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Created first, because addToCart and buyNow show it and both can be reached once the
        // dialog is up.
        progressDialog = new TFProgressDialog();

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_cart_print_calendar_2023, null, false);
        // Binds the fields annotated with @BindView. onDestroyView releases this unbinder.
        unbinder = ButterKnife.bind(this, view);

        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, with a height of the screen minus 160 dp. For example, a 1920 px screen at 3
        // px per dp gives 1920 − 480 = 1440 px. lp.y is set to the display height.
        lp.height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dpToPx(getResources(), 160);
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(lp);

        // The back key closes the fragment and then tells dismissListener. Returning true consumes
        // the key, and other keys go on to the default handling.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                dismiss();
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
                return true;
            }
            return false;
        });
        // Fills the max-amount label from getMaxCount, for example "(上限999本)".
        tvMaxAmount.setText(String.format(Locale.CHINESE, "(上限%s本)", getMaxCount()));
        // setupViews must run before refreshPrice, because the price query reads the selected
        // values that setupViews sets.
        setupViews();
        refreshPrice();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus and releases the ButterKnife bindings made in onCreateDialog.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * Adds the current selection to the print cart. An empty quantity is set to "1" first, as in
     * buyNow.
     */
    public void addToCart() {
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }
        progressDialog.show(getChildFragmentManager(), "dialog");

        List<PrintPropertyTypeObj> printPropertyTypeObjs = new ArrayList<>();
        PrintPropertyTypeObj obj = new PrintPropertyTypeObj();
        obj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        obj.setSize(selectedSize);
        obj.setColor(Integer.parseInt(String.valueOf(selectedColor)));
        obj.setPack(Integer.parseInt(String.valueOf(selectedPack)));
        obj.setPaper(Integer.parseInt(String.valueOf(selectedPaper)));
        obj.setCasing(Integer.parseInt(String.valueOf(selectedCasing)));
        obj.setPodType(Integer.parseInt(podType));



        printPropertyTypeObjs.add(obj);

        String podItemJson = new Gson().toJson(printPropertyTypeObjs).toString();
        // Unlike buyNow, this call takes bookId and bookType as separate arguments, and the item
        // carries only the options, quantity and podType. On success it closes, keeps the first
        // returned print id in printId, posts CheckoutPlaceholder and shows a toast. Failures are
        // handled as in buyNow.
        addSubscription(printCartApi.addCartItemWithList(bookId, Integer.parseInt(bookType),  podItemJson, "")
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        dismiss();
                        printId = response.getPrintIds().get(0);


                        EventBus.getDefault().post(new CheckoutPlaceholder());
                        Toast.makeText(getActivity(), "恭喜，已添加到印刷车", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    progressDialog.dismiss();
                    if (e instanceof ApiResponseException)
                    {
                        TFDialog dialog = TFDialog.newInstance();
                        dialog.setMessage(e.getLocalizedMessage());
                        dialog.setPositiveButton(R.string.dialog_ok, view -> dialog.dismiss());
                        dialog.setNegativeButton(R.string.dialog_cancel, view -> dialog.dismiss());
                        dialog.show(getActivity().getSupportFragmentManager(), "");
                    }else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }

                })
        );
    }


    /**
     * Builds the dialog and stores every parameter under the key onCreate reads. The list is cast
     * to Serializable, so it must be a serializable list at runtime.
     */
    public static CartPrintCalendarDialog2023 newInstance(List<PrintParamResponse> paramResponses, int request_code, int print_code,
                                                          String bookCover, int original, boolean inList, String bookId, String bookType,String podId,String podType) {
        CartPrintCalendarDialog2023 cartPrintDialog = new CartPrintCalendarDialog2023();
        Bundle args = new Bundle();
        args.putSerializable("param_response", (Serializable) paramResponses);
        args.putInt("request_code", request_code);
        args.putInt("print_code", print_code);
        args.putString("book_cover", bookCover);
        args.putInt("original", original);
        args.putBoolean("inList", inList);
        args.putString("book_id", bookId);
        args.putString("book_type", bookType);
        args.putString("podId", podId);
        args.putString("podType", podType);
        cartPrintDialog.setArguments(args);
        return cartPrintDialog;
    }

    /**
     * Callback run after the dialog handles the back key.
     */
    public interface DismissListener {

        void dismiss();

    }
}
