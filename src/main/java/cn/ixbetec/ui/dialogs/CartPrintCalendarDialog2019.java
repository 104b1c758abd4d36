/*
 * Shows a bottom-anchored dialog where the user picks print options for a book, enters a quantity,
 * sees a running total, and then adds the item to the print cart or orders it directly.
 * newInstance packs the arguments into a Bundle and onCreate reads them back. onCreateDialog
 * builds and sizes the window, then calls setupViews and refreshPrice. setupViews sorts the option
 * groups by key, selects the first value of each group and wires the two grids, whose clicks
 * request a new unit price. The selected values, the unit price and the loading flag are shared
 * fields read by the quantity watcher, the price request and both submit paths, which send a
 * one-element JSON list and post an EventBus event on success.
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
 * Keeps each chosen option as the raw string from PrintParamObj.getValue and keeps the unit price
 * from the server; every total shown is that unit price times the count currently in the quantity
 * field.
 */
public class CartPrintCalendarDialog2019 extends BaseDialogFragment {
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    /**
     * Set in onCreate before any view exists and used for the price query, add-to-cart and order
     * requests.
     */
    private IxbeTecApi cartApi;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddCart;

    /**
     * Option groups, each holding a key such as pack or casing and a value list; setupViews splits
     * them into the per-group lists declared further down.
     */
    private List<PrintParamResponse> paramResponses;
    /**
     * Passed back inside LessResponseHolder after a successful order, together with original and
     * inList, which are forwarded unchanged.
     */
    public int requestCode;

    private String bookCover;
    public int original = 0;
    public boolean inList = false;
    public String bookId;
    protected String bookType;
    /**
     * Parsed with Integer.parseInt in both submit paths, so it must hold digits; it is also
     * compared with two fixed values to choose the cover's ratio.
     */
    private String podType;

    /**
     * Invoked only from the back-key handler; the close button and successful submits dismiss
     * without calling it, and it stays null unless assigned.
     */
    private DismissCallback dismissCallback;
    /**
     * The quantity text is the only record of the count; it is parsed wherever a total or request
     * is built, so it is kept as digits by NumberInputWatcher.
     */
    @BindView(R.id.book_print_number_et)
    public EditText
            mBookPrintNumberEt;
    @BindView(R.id.book_print_number_minus_ib)
    ImageButton
            mBookPrintNumberMinusIb;
    @BindView(R.id.book_print_number_plus_ib)
    ImageButton
            mBookPrintNumberPlusIb;
    @BindView(R.id.iv_book_cover)
    protected RatioImageView
            mIvBookCover;
    @BindView(R.id.tv_price)
    TextView
            mTvPrice;
    @BindView(R.id.tv_max_amount)
    protected TextView
            tvMaxAmount;
    @BindView(R.id.progressBar)
    ProgressBar
            mProgressBar;
    @BindView(R.id.gv_pack)
    GridView
            gvPrintCasing;
    @BindView(R.id.gv_print_footing)
    NoScrollGridView
            gvPrintPack;

    private Dialog dialog;
    /**
     * Shown on the child fragment manager while add-to-cart or buy-now is in flight and dismissed
     * in both the success and error callbacks.
     */
    private TFProgressDialog progressDialog;
    private Unbinder unbinder;

    /**
     * Selected option values; refreshPrice and the submit paths convert them to int, so a group
     * absent from the parameters leaves its field null and that conversion throws
     * NumberFormatException.
     */
    private String size, color, pack, paper, casing;

    /**
     * Unit price; it stays 0 until the first successful price response, so any total shown before
     * then is 0.
     */
    private float price;

    /**
     * Puts every argument into the fragment's Bundle so it survives recreation; each key here must
     * match the key that onCreate reads.
     */
    public static CartPrintCalendarDialog2019 newInstance(List<PrintParamResponse> paramResponses, int requestCode, int
            buyCode, String
                                                                  bookCover,
                                                          int
                                                                  original,
                                                          boolean inlist, String bookId, String bookType, String
                                                                  podId, String podType) {
        CartPrintCalendarDialog2019 dialog = new CartPrintCalendarDialog2019();

        Bundle bundle = new Bundle();
        // The list is stored as a Serializable, so the caller must pass a List implementation that
        // is Serializable or this cast throws ClassCastException.
        bundle.putSerializable("param_response", (Serializable) paramResponses);
        bundle.putInt("request_code", requestCode);
        bundle.putInt("print_code", buyCode);
        bundle.putString("book_cover", bookCover);
        bundle.putInt("original", original);
        bundle.putBoolean("inList", inlist);
        bundle.putString("book_id", bookId);
        bundle.putString("book_type", bookType);
        bundle.putString("podId", podId);
        bundle.putString("podType", podType);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartApi = NetworkManager.getInstance().getService();
        // Unchecked cast back to the list stored by newInstance.
        paramResponses = (List<PrintParamResponse>) getArguments().getSerializable("param_response");
        requestCode = getArguments().getInt("request_code");
        getArguments().getInt("print_code", 8800);
        bookCover = getArguments().getString("book_cover");
        // Falls back to 0 and false when the caller omitted these keys.
        original = getArguments().getInt("original", 0);
        inList = getArguments().getBoolean("inList", false);
        bookId = getArguments().getString("book_id");
        bookType = getArguments().getString("book_type");
        getArguments().getString("podId");
        podType = getArguments().getString("podType");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new TFProgressDialog();
        //dialog相关

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.dialog_cart_print_calendar_2019, null, false);
        // Binds the @BindView fields and @OnClick handler against the inflated view; this must run
        // before setupViews and refreshPrice touch those views, and onDestroyView releases the
        // binding.
        unbinder = ButterKnife.bind(this, mView);

        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);  //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Window height is the screen height minus 160dp; for example, if 160dp is 480px on a
        // 1920px-tall screen, the window is 1440px tall.
        lp.height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dpToPx(getResources(), 160f);
        // Uses the full display height as the vertical offset; onWindowAttributesChanged then
        // applies this offset together with the width and height set above.
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(lp);

        // Consumes the back key by returning true, so the default cancel does not run; it
        // dismisses the dialog and then notifies dismissCallback if one is set.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                if (dismissCallback != null) {
                    dismissCallback.dismiss();
                }
                return true;
            }
            return false;
        });
//view相关start
        tvMaxAmount.setText(String.format(Locale.CHINESE, "(上限%s本)", getMaxCount()));

        // setupViews fills pack, size, color, paper and casing, which refreshPrice converts to
        // int, so this order is required.
        setupViews();
        refreshPrice();
        return dialog;
    }

    /**
     * Single source of the quantity cap for the plus button, the validator and the label;
     * subclasses can override it.
     */
    protected int getMaxCount() {
        return maxCount;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.btn_buy_now, R.id.btn_add_to_cart, R.id.iv_close, R.id.book_print_number_minus_ib, R.id
            .book_print_number_plus_ib})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.btn_add_to_cart) {
            addToCart();
        } else if (view.getId() == R.id.btn_buy_now) {
            buyNow();
        } else if (view.getId() == R.id.book_print_number_plus_ib) {
            int num = TextUtils.isEmpty(mBookPrintNumberEt.getText().toString()) ? 0 : Integer.parseInt
                    (mBookPrintNumberEt
                            .getText().toString());
            // At the cap the count stays unchanged; for example, 999 stays 999 and the total stays
            // price times 999.
            if (num < getMaxCount()) {
                mBookPrintNumberEt.setText(String.valueOf(++num));
            }
            mTvPrice.setText(getString(R.string.total_price, price * num));
        } else if (view.getId() == R.id.book_print_number_minus_ib) {
            int num = TextUtils.isEmpty(mBookPrintNumberEt.getText().toString()) ? 1 : Integer.parseInt
                    (mBookPrintNumberEt.getText().toString());
            if (num > 1) {
                mBookPrintNumberEt.setText(String.valueOf(--num));
            }
            mTvPrice.setText(getString(R.string.total_price, price * num));
        }
    }

    /**
     * Builds a single PrintPropertyTypeObj from the quantity and the current selections, sends it
     * as a JSON array with the book id and type, and posts CheckoutPlaceholder on success.
     */
    public void addToCart() {
        // An empty quantity is replaced with 1 before it is parsed below, so the request never
        // carries an empty count.
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }
        progressDialog.show(getChildFragmentManager(), "dialog");
        List<PrintPropertyTypeObj> printPropertyTypeObjs = new ArrayList<>();
        PrintPropertyTypeObj printPropertyTypeObj;
        printPropertyTypeObj = new PrintPropertyTypeObj();
        printPropertyTypeObj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        printPropertyTypeObj.setSize(size);
        printPropertyTypeObj.setColor(Integer.parseInt(color));
        printPropertyTypeObj.setPack(Integer.parseInt(pack));
        printPropertyTypeObj.setPaper(Integer.parseInt(paper));
        printPropertyTypeObj.setCasing(Integer.parseInt(casing));
        printPropertyTypeObj.setPodType(Integer.parseInt(podType));
        printPropertyTypeObjs.add(printPropertyTypeObj);

        String json = new Gson().toJson(printPropertyTypeObjs).toString();
        // The response callbacks update the UI and only dismiss the progress dialog after the
        // request finishes, whether it succeeds or fails.
        addSubscription(cartApi.addCartItemWithList(bookId, Integer.parseInt(bookType), json, "")
                .compose(SchedulerTransformers.io()).subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success()) {
                        dismiss();
                        // Remembers the first returned print id; buyNow sends it as printId, so it
                        // stays empty unless add-to-cart succeeded earlier in this instance.
                        printId = response.getPrintIds().get(0);
                        EventBus.getDefault().post(new CheckoutPlaceholder());
                        Toast.makeText(getActivity(), "恭喜，已添加到印刷车", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    progressDialog.dismiss();
                    if (e instanceof ApiResponseException) {
                        final TFDialog dialog = TFDialog.newInstance();
                        dialog.setMessage(e.getLocalizedMessage());
                        dialog.setPositiveButton(R.string.dialog_ok, v -> dialog.dismiss());
                        dialog.setNegativeButton(R.string.dialog_cancel, v -> dialog.dismiss());
                        dialog.show(getActivity().getSupportFragmentManager(), "");
                    } else {
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Same one-item list as addToCart, but it also carries the book id, the book type, the
     * remembered printId and an empty dataId, and it goes to addOrderByList instead of the cart.
     */
    public void buyNow() {
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }
        progressDialog.show(getChildFragmentManager(), "dialog");
        List<PrintPropertyTypeObj> printPropertyTypeObjs = new ArrayList<>();
        PrintPropertyTypeObj printPropertyTypeObj;
        printPropertyTypeObj = new PrintPropertyTypeObj();
        printPropertyTypeObj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        printPropertyTypeObj.setSize(size);
        printPropertyTypeObj.setColor(Integer.parseInt(color));
        printPropertyTypeObj.setPack(Integer.parseInt(pack));
        printPropertyTypeObj.setPaper(Integer.parseInt(paper));
        printPropertyTypeObj.setCasing(Integer.parseInt(casing));
        printPropertyTypeObj.setBookId(bookId);
        printPropertyTypeObj.setBookType(Integer.parseInt(bookType));
        printPropertyTypeObj.setPodType(Integer.parseInt(podType));
        printPropertyTypeObj.setPrintId(printId);
        printPropertyTypeObj.setDataId("");
        printPropertyTypeObjs.add(printPropertyTypeObj);

        String json = new Gson().toJson(printPropertyTypeObjs).toString();
        addSubscription(cartApi.addOrderByList("1", json).compose(SchedulerTransformers.io()).subscribe(response -> {
            progressDialog.dismiss();
            if (response.success()) {
                // A successful order is handed to subscribers with the response and the caller's
                // requestCode, original and inList values before the dialog closes.
                EventBus.getDefault().post(new LessResponseHolder(response, requestCode, this.original, this
                        .inList));
                dismiss();
            } else {
                Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
            }
        }, e -> {
            progressDialog.dismiss();
            if (e instanceof ApiResponseException) {
                final TFDialog dialog = TFDialog.newInstance();
                dialog.setMessage(e.getLocalizedMessage());
                dialog.setPositiveButton(R.string.dialog_ok, v -> dialog.dismiss());
                dialog.setNegativeButton(R.string.dialog_cancel, v -> dialog.dismiss());
                dialog.show(getActivity().getSupportFragmentManager(), "");
            } else {
                Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * Empty by default so the setup loops run safely; setupViews replaces them with the value
     * lists of matching keys.
     */
    protected List<PrintParamObj> sizeList = new ArrayList<>();
    protected List<PrintParamObj> colorList = new ArrayList<>();
    protected List<PrintParamObj> packList = new ArrayList<>();
    protected List<PrintParamObj> paperList = new ArrayList<>();

    protected List<PrintParamObj> casingList = new ArrayList<>();

    private String printId = "";

    private NewCartPrintPropertyGvAdapter packAdapter;

    private NewCartPrintPropertyGvAdapter casingAdapter;


    /**
     * Start at 0 to match the first item that setupViews preselects; clicking the item already
     * selected returns early and makes no new price request.
     */
    private int selectedPackIndex = 0;
    private int selectedCasingIndex = 0;
    /**
     * True while a price request is in flight; both grids ignore clicks then, so the selection
     * cannot change under a pending request.
     */
    private boolean loading = false;
    private int maxCount = 999;

    public void setupViews() {

        // priceMode is false, so each edit re-enables the buttons and goes through validateNumber.
        mBookPrintNumberEt.addTextChangedListener(new NumberInputWatcher(this.mBookPrintNumberEt, false));

        // Keys must match exactly; unknown keys are ignored, and a repeated key overwrites the
        // earlier list.
        for (PrintParamResponse paramResponse : paramResponses) {
            if ("pack".equals(paramResponse.getKey())) {
                packList = paramResponse.getValueList();
            } else if ("casing".equals(paramResponse.getKey())) {
                casingList = paramResponse.getValueList();
            } else if ("size".equals(paramResponse.getKey())) {
                sizeList = paramResponse.getValueList();
            } else if ("color".equals(paramResponse.getKey())) {
                colorList = paramResponse.getValueList();
            } else if ("paper".equals(paramResponse.getKey())) {
                paperList = paramResponse.getValueList();
            }
        }


        // Locks the cover's ratio for two specific podType values; any other value keeps the ratio
        // the layout gives the view.
        if (TextUtils.equals(podType, String.valueOf(344))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 651, 467);
        } else if (TextUtils.equals(podType, String.valueOf(358))) {
            mIvBookCover.a(a_2.FIX_WIDTH, 425, 581);
        }
        // Loads the cover as a bitmap with the same placeholder for loading and failure, caching
        // it on disk.
        com.bumptech.glide.BitmapTypeRequest type = Glide.with(getContext())
                .load(bookCover).asBitmap();
        type.placeholder(R.drawable.bg_default_holder_img);
        type.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        type.error(R.drawable.bg_default_holder_img);
        type.into(mIvBookCover);

        // Marks only the first pack item selected and active and makes its value the current pack;
        // two known values also get fixed display labels.
        if (packList != null && packList.size() > 0) {
            for (int i = 0; i < packList.size(); i++) {
                if (i == 0) {
                    packList.get(0).setIsSelect(true);
                    packList.get(0).setIsActive(true);
                    pack = packList.get(0).getValue();

                } else {
                    packList.get(i).setIsSelect(false);
                    packList.get(i).setIsActive(false);
                }
                if (TextUtils.equals(packList.get(i).getValue(),"350")) {
                    packList.get(i).setShow("岩石灰木纹底座");
                } else if (TextUtils.equals(packList.get(i).getValue(),"351")) {
                    packList.get(i).setShow("鸢尾蓝牛津纹底座");
                }
            }
        }
        // Same default selection and labelling for casing, so both grids open with their first
        // item chosen.
        if (casingList != null && casingList.size() > 0) {
            for (int i = 0; i < casingList.size(); i++) {
                if (i == 0) {
                    casingList.get(0).setIsSelect(true);
                    casingList.get(0).setIsActive(true);
                    casing = casingList.get(0).getValue();

                } else {
                    casingList.get(i).setIsSelect(false);
                    casingList.get(i).setIsActive(false);
                }
                if (TextUtils.equals(casingList.get(i).getValue(),"1")) {
                    casingList.get(i).setShow("经济装");
                } else if (TextUtils.equals(casingList.get(i).getValue(),"2")) {
                    casingList.get(i).setShow("进口礼盒装，奢华有面子+11元\n");
                }
            }
        }


        // Size, color and paper have no grid, so the first value of each group is always the one
        // sent.
        if (sizeList != null && sizeList.size() > 0) {
            size = sizeList.get(0).getValue();
        }

        if (colorList != null && colorList.size() > 0) {
            color = colorList.get(0).getValue();
        }

        if (paperList != null && paperList.size() > 0) {
            paper = paperList.get(0).getValue();
        }



        // The adapters hold the same list instances, so flipping the flags in place and calling
        // notifyDataSetChanged redraws the selection.
        packAdapter = new NewCartPrintPropertyGvAdapter(getActivity(), packList, "pack");
        casingAdapter = new NewCartPrintPropertyGvAdapter(getActivity(), casingList, "pack");


        gvPrintPack.setAdapter(packAdapter);
        gvPrintCasing.setAdapter(casingAdapter);
        gvPrintPack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                if (loading) {
                    return;
                }
                if (selectedPackIndex == position) {
                    return;
                }
                selectedPackIndex = position;
                pack = packList.get(position).getValue();


                // Leaves exactly one item flagged before redrawing and requesting the new price.
                for (int vIndex = 0; vIndex < packList.size(); vIndex++) {
                    if (vIndex == position) {
                        packList.get(vIndex).setIsActive(true);
                        packList.get(vIndex).setIsSelect(true);
                    } else {
                        packList.get(vIndex).setIsActive(false);
                        packList.get(vIndex).setIsSelect(false);
                    }
                }
                packAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });

        gvPrintCasing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                if (loading) {
                    return;
                }
                if (selectedCasingIndex == position) {
                    return;
                }
                selectedCasingIndex = position;
                casing = casingList.get(position).getValue();


                for (int vIndex = 0; vIndex < casingList.size(); vIndex++) {
                    if (vIndex == position) {
                        casingList.get(vIndex).setIsActive(true);
                        casingList.get(vIndex).setIsSelect(true);
                    } else {
                        casingList.get(vIndex).setIsActive(false);
                        casingList.get(vIndex).setIsSelect(false);
                    }
                }
                casingAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });
    }

    /**
     * Runs after every edit of the quantity field and keeps the count within 1 and the cap.
     */
    class NumberInputWatcher implements TextWatcher {
        private boolean priceMode;

        public NumberInputWatcher(EditText editText, boolean priceMode) {
            this.priceMode = priceMode;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field shows a total of 0 and leaves the buttons as they are.
            if (TextUtils.isEmpty(s)) {
                mTvPrice.setText(getString(R.string.total_price, 0f));
            } else {
                if (!priceMode) {
                    btnAddCart.setEnabled(true);
                    btnBuyNow.setEnabled(true);
                    validateNumber(s);
                } else {
                    if (!TextUtils.isEmpty(s.toString())) {
                        Float.parseFloat(s.toString());
                        Selection.setSelection(s, s.length());
                    }
                }
            }
        }

        /**
         * 输入数量限制在 1 到上限之间，并更新加减按钮状态和总价
         */
        private void validateNumber(Editable s) {
            // Changing the text from inside this method fires afterTextChanged again for the new
            // text, so the nested call restyles the buttons before the outer call finishes.
            String sNum = s.toString();

            // Clearing the field re-enters the watcher with empty text, which shows a total of 0.
            if (!TextUtils.isDigitsOnly(s)) {
                mBookPrintNumberEt.setText("");
                return;
            }
            // Zero becomes 1; for example, typing 0 triggers a nested pass on "1" that disables
            // minus, and then this pass shows price times 1.
            if (TextUtils.isEmpty(s) || (Integer.parseInt(sNum)) == 0) {
                s.replace(0, s.length(), "1");
                mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                mBookPrintNumberPlusIb.setEnabled(true);
            } else if (Integer.parseInt(sNum) == 1) {
                mBookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                mBookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_default);
                mBookPrintNumberMinusIb.setEnabled(false);
            } else {
                // A digits-only string beyond int range, such as eleven nines, makes parseInt
                // throw NumberFormatException.
                int count = Integer.parseInt(sNum);
                // Input over the cap is cut to the cap; for example, 1200 becomes 999, and because
                // count still holds 1200 the check below disables plus.
                if (count > getMaxCount()) {
                    s.replace(0, s.length(), String.valueOf(getMaxCount()));
                }
                if (count >= getMaxCount()) {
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

            // Keeps the cursor at the end after any replacement.
            Selection.setSelection(s, s.length());

            // Reads the field again rather than using count, so the total reflects any clamping
            // done above.
            mTvPrice.setText(getString(R.string.total_price, price * Integer.parseInt(mBookPrintNumberEt.getText()
                    .toString())));
        }
    }

    /**
     * Requests the unit price for the current selections, disabling the buttons and grid clicks
     * until the request finishes; an empty quantity just shows 0 and sends nothing.
     */
    public void refreshPrice() {
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            mTvPrice.setText(getString(R.string.total_price, 0f));
            return;
        }
        loading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        btnAddCart.setEnabled(false);
        btnBuyNow.setEnabled(false);
        addSubscription(cartApi
                .queryBookPriceWithCasing(
                        bookId,
                        Integer.valueOf(bookType),
                        Integer.valueOf(pack),
                        Integer.valueOf(size),
                        Integer.valueOf(color),
                        Integer.valueOf(paper),
                        Integer.valueOf(casing),
                        0
                )
                .compose(SchedulerTransformers.computation())
                .subscribe(response -> {
                    // Both callbacks restore the loading flag, spinner and buttons; on error the
                    // previous unit price stays in use.
                    loading = false;
                    mProgressBar.setVisibility(View.GONE);
                    btnAddCart.setEnabled(true);
                    btnBuyNow.setEnabled(true);
                    // isAdded guards getString, which needs an attached fragment; on success the
                    // unit price is stored and the total becomes that price times the current
                    // count.
                    if (response.success() && isAdded()) {
                        this.price = response.getPrice();
                        mTvPrice.setText(getString(R.string.total_price, response.getPrice() * Integer.parseInt(
                                mBookPrintNumberEt.getText().toString())));
                    }
                }, e -> {
                    loading = false;
                    mProgressBar.setVisibility(View.GONE);
                    btnAddCart.setEnabled(true);
                    btnBuyNow.setEnabled(true);
                }));

    }


    /**
     * Implemented by a caller that wants to know when the back key closed the dialog.
     */
    public interface DismissCallback {
        void dismiss();
    }


}
