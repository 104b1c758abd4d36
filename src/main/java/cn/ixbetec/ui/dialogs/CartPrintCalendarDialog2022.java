/*
 * Shows a dialog where the user picks print options (pack, casing, size, color and paper) and a
 * quantity, fetches the unit price for that choice from the server, and then either adds the item
 * to the print cart or places an order at once. newInstance packs the settings into the arguments
 * bundle and onCreate reads them back. onCreateDialog inflates and binds the layout, and initViews
 * sorts the option lists and preselects the first entry of each. Only then can updatePrice query a
 * price, because it needs the id fields that initViews fills. After that, grid clicks change the
 * ids and query the price again, while quantity changes only multiply the stored unit price.
 * addToCart and buyNow send the current ids and quantity as a JSON list and post an EventBus event
 * on success.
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
import android.view.ViewGroup;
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
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.net.error.ApiResponseException;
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
 * Build it through newInstance, because onCreate reads every setting from the arguments bundle
 * without checking that the bundle exists.
 */
public class CartPrintCalendarDialog2022 extends BaseDialogFragment {
    @BindView(R.id.btn_add_to_cart)
    Button btnAddCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.book_print_number_minus_ib)
    ImageButton mBookPrintNumberMinusIb;
    @BindView(R.id.book_print_number_plus_ib)
    ImageButton mBookPrintNumberPlusIb;
    @BindView(R.id.iv_book_cover)
    protected RatioImageView mIvBookCover;
    @BindView(R.id.gv_pack)
    NoScrollGridView gvPrintCasing;

    /**
     * The quantity field's text is the only place the quantity is stored. Every total and request
     * parses it again, and NumberTextWatcher keeps it either empty or a digit string from 1 to
     * getMaxCount().
     */
    @BindView(R.id.book_print_number_et)
    public EditText mBookPrintNumberEt;

    @BindView(R.id.gv_print_footing)
    NoScrollGridView gvPrintPack;
    @BindView(R.id.tv_max_amount)
    protected TextView tvMaxAmount;
    /**
     * packAdapter always shows packParams. The list behind casingAdapter is swapped by
     * selectCasingSet between casingItems and alternateCasingParams.
     */
    private NewCartPrintPropertyGvAdapter packAdapter;
    private NewCalendarCartPrintPropertyGvAdapter casingAdapter;


    /**
     * Option groups from the arguments, each with a key ("pack", "casing", "size", "color",
     * "paper") and a value list; initViews copies each list into the matching field below.
     */
    private List<PrintParamResponse> paramResponses;
    /**
     * The value strings of the options currently chosen. They are parsed to int for the requests,
     * except sizeId, which addToCart and buyNow send as a string.
     */
    private String sizeId;
    private String colorId;
    private String paperId;
    private String packId;
    private String casingId;
    private String podType;
    public String bookId;
    private Unbinder unbinder;
    private Dialog dialog;
    /**
     * requestCode, original and inList are not used inside the dialog; buyNow passes them on in
     * the LessResponseHolder event.
     */
    public int requestCode;
    private String bookCover;
    public int original = 0;
    public boolean inList = false;
    /**
     * Last unit price returned by queryBookPriceWithCasing; stays 0 until the first successful
     * reply, so totals computed before that show 0.
     */
    private float unitPrice;
    private TFProgressDialog progressDialog;
    private IxbeTecApi bookService;
    private DismissCallback dismissCallback;
    /**
     * Upper limit for the quantity, read only through getMaxCount() so that a subclass can
     * override the limit.
     */
    private int maxCount = 999;
    protected List<PrintParamObj> sizeParams = new ArrayList<>();
    protected List<PrintParamObj> colorParams = new ArrayList<>();
    protected List<PrintParamObj> packParams = new ArrayList<>();
    protected List<PrintParamObj> paperParams = new ArrayList<>();
    protected List<PrintParamObj> casingParams = new ArrayList<>();
    /**
     * casingParams split in two by initViews: casingItems holds every casing except value "5", and
     * alternateCasingParams holds the value "5" entries.
     */
    protected List<PrintParamObj> casingItems = new ArrayList<>();
    protected List<PrintParamObj> alternateCasingParams = new ArrayList<>();
    protected String bookType;

    /**
     * Both start at 0 to match initViews, which marks the first pack and the first casing as
     * selected.
     */
    private int selectedPackIndex = 0;
    private int selectedCasingIndex = 0;
    /**
     * True while a price request is running; both grid click listeners ignore taps during that
     * time, so the ids can't change under a pending price.
     */
    private boolean loading = false;
    /**
     * Empty until addToCart succeeds, then the first print id from the server; buyNow sends it
     * with the order.
     */
    private String printId = "";

    /**
     * Handles close, add to cart, buy now and the two quantity buttons; the quantity buttons set
     * the field text, and NumberTextWatcher then runs again on that text.
     */
    @OnClick({R.id.iv_close, R.id.btn_add_to_cart, R.id.btn_buy_now, R.id.book_print_number_plus_ib, R.id
            .book_print_number_minus_ib})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.btn_add_to_cart) {
            addToCart();
        } else if (view.getId() == R.id.btn_buy_now) {
            buyNow();
        } else if (view.getId() == R.id.book_print_number_plus_ib) {
            // An empty field counts as 0, so pressing plus on an empty field sets "1". At the
            // limit (999 by default) the number is not raised, but the total is still redrawn.
            int printNum = 0;
            if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
                printNum = 0;
            } else {
                printNum = Integer.parseInt(mBookPrintNumberEt.getText().toString());
            }
            if (printNum < getMaxCount()) {
                printNum++;
                mBookPrintNumberEt.setText(String.valueOf(printNum));
            }
            // Example: unitPrice 39.9 and printNum 3 give a total of 119.7, formatted by the
            // total_price string resource.
            mTvPrice.setText(getString(R.string.total_price, unitPrice * printNum));
        } else if (view.getId() == R.id.book_print_number_minus_ib) {
            // An empty field counts as 1 here. Nothing is decremented, and the total shows one
            // unit's price while the field stays empty.
            int printNum = 1;
            if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
                printNum = 1;
            } else {
                printNum = Integer.parseInt(mBookPrintNumberEt.getText().toString());
            }
            // Keeps the quantity at 1 or more; at 1 the text is not set again, and only the total
            // is recomputed.
            if (printNum > 1) {
                printNum--;
                mBookPrintNumberEt.setText(String.valueOf(printNum));
            }
            mTvPrice.setText(getString(R.string.total_price, unitPrice * printNum));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookService = NetworkManager.getInstance().getService();
        // Read as the list that newInstance stored; the arguments must come from newInstance or
        // the cast and the later lookups by key fail.
        paramResponses = (List<PrintParamResponse>) getArguments().getSerializable("param_response");
        requestCode = getArguments().getInt("request_code", 0);
        getArguments().getInt("print_code", 8800);
        bookCover = getArguments().getString("book_cover");
        original = getArguments().getInt("original", 0);
        inList = getArguments().getBoolean("inList", false);
        bookId = getArguments().getString("book_id");
        bookType = getArguments().getString("book_type");
        getArguments().getString("podId");
        podType = getArguments().getString("podType");
        // Debug log of the option groups, serialized to JSON with Gson.
        LogUtils2.printDebug("hep", new Gson().toJson(paramResponses));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Made here and shown by addToCart and buyNow while their request runs; both callbacks of
        // each request dismiss it.
        progressDialog = new TFProgressDialog();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_cart_print_calendar_2022, null, false);
        // Binding must happen before any bound view is used below, including tvMaxAmount and the
        // fields that initViews reads.
        unbinder = ButterKnife.bind(this, view);

        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Window height is the screen height minus 160dp; for example, a 1920px screen at density
        // 3 gives 1920 - 480 = 1440px.
        params.height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dpToPx(getResources(), 160);
        // The y offset is set to the full display height.
        params.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(params);

        // Back is consumed here: the dialog dismisses itself and then calls dismissCallback if one
        // is set. Returning true stops the default back handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                if (dismissCallback != null)
                    dismissCallback.dismiss();
                return true;
            }
            return false;
        });

        // Shows the limit from getMaxCount() inside the label; with the default it reads
        // "(上限999本)".
        tvMaxAmount.setText(String.format(Locale.CHINESE, "(上限%s本)", getMaxCount()));
        // initViews must run first: it fills packId, sizeId, colorId, paperId and casingId, which
        // updatePrice parses for its request.
        initViews();
        updatePrice();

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
     * Adds the current choice to the print cart. On success it dismisses the dialog, stores the
     * returned print id and posts CheckoutPlaceholder.
     */
    public void addToCart() {

        // An empty quantity is replaced by "1" with a toast saying the minimum is one, so the
        // parse below gets a number.
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }

        progressDialog.show(getChildFragmentManager(), "dialog");

        int finalNum = Integer.parseInt(mBookPrintNumberEt.getText().toString());

        // The API takes a JSON array, so the single choice is wrapped in a one-element list before
        // Gson serializes it.
        List<PrintPropertyTypeObj> propertyTypeList = new ArrayList<>();
        PrintPropertyTypeObj printPropertyType = new PrintPropertyTypeObj();
        printPropertyType.setNum(finalNum);
        printPropertyType.setSize(sizeId);
        // colorId, packId, paperId, casingId and podType must hold integer strings here; initViews
        // and the grid clicks fill them from option values.
        printPropertyType.setColor(Integer.parseInt(colorId));
        printPropertyType.setPack(Integer.parseInt(packId));
        printPropertyType.setPaper(Integer.parseInt(paperId));
        printPropertyType.setCasing(Integer.parseInt(casingId));

        printPropertyType.setPodType(Integer.parseInt(podType));

        propertyTypeList.add(printPropertyType);

        String jsonList = new Gson().toJson(propertyTypeList).toString();

        // Sends bookId and bookType as separate arguments beside the JSON list, with an empty
        // string as the last argument.
        addSubscription(bookService.addCartItemWithList(bookId, Integer.parseInt(bookType), jsonList, "").compose
                (SchedulerTransformers.io())
                .subscribe(addCartItemResponse -> {
                    progressDialog.dismiss();
                    if (addCartItemResponse.success()) {
                        dismiss();
                        // Only the first print id is kept, because the request carried a single
                        // property entry.
                        printId = addCartItemResponse.getPrintIds().get(0);
                        EventBus.getDefault().post(new CheckoutPlaceholder());
                        Toast.makeText(getActivity(), "恭喜，已添加到印刷车", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getActivity(), addCartItemResponse.info, Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    progressDialog.dismiss();
                    // An ApiResponseException shows its message in a TFDialog whose two buttons
                    // both just close it; any other error shows the generic "服务器返回失败" toast.
                    if (throwable instanceof ApiResponseException) {
                        TFDialog dialog = TFDialog.newInstance();
                        dialog.setMessage(throwable.getLocalizedMessage());
                        dialog.setPositiveButton(R.string.dialog_ok, view1 -> dialog.dismiss());
                        dialog.setNegativeButton(R.string.dialog_cancel, view1 -> dialog.dismiss());
                        dialog.show(getActivity().getSupportFragmentManager(), "");
                    } else
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }


    /**
     * Stores each argument in the bundle under the key that onCreate reads back; print_code and
     * podId are written even though onCreate discards them after reading.
     */
    public static CartPrintCalendarDialog2022 newInstance(List<PrintParamResponse> paramResponses, int
            requestCode, int print_code, String bookCover, int original, boolean inList, String bookId, String
                                                                  bookType, String podId, String podType) {
        CartPrintCalendarDialog2022 dialog = new CartPrintCalendarDialog2022();
        Bundle bundle = new Bundle();
        // The list passed in must itself be Serializable, such as an ArrayList, or this cast
        // throws.
        bundle.putSerializable("param_response", (Serializable) paramResponses);
        bundle.putInt("request_code", requestCode);
        bundle.putInt("print_code", print_code);
        bundle.putString("book_cover", bookCover);
        bundle.putInt("original", original);
        bundle.putBoolean("inList", inList);
        bundle.putString("book_id", bookId);
        bundle.putString("book_type", bookType);
        bundle.putString("podId", podId);
        bundle.putString("podType", podType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Places an order directly. Unlike addToCart, it puts bookId, bookType, printId and an empty
     * dataId inside the property entry instead of passing them as separate arguments.
     */
    public void buyNow
            () {

        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            Toast.makeText(getContext(), "最低购买数量为一本哦", Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }

        progressDialog.show(getChildFragmentManager(), "dialog");

        int finalNum = Integer.parseInt(mBookPrintNumberEt.getText().toString());

        List<PrintPropertyTypeObj> propertyTypeList = new ArrayList<>();
        PrintPropertyTypeObj printPropertyType = new PrintPropertyTypeObj();
        printPropertyType.setNum(finalNum);
        printPropertyType.setSize(sizeId);
        printPropertyType.setColor(Integer.parseInt(colorId));
        printPropertyType.setPack(Integer.parseInt(packId));
        printPropertyType.setPaper(Integer.parseInt(paperId));
        printPropertyType.setCasing(Integer.parseInt(casingId));
        printPropertyType.setBookId(bookId);
        printPropertyType.setBookType(Integer.parseInt(bookType));
        printPropertyType.setPodType(Integer.parseInt(podType));
        // printId is still "" unless an earlier addToCart in this instance succeeded.
        printPropertyType.setPrintId(printId);
        printPropertyType.setDataId("");

        propertyTypeList.add(printPropertyType);

        String jsonList = new Gson().toJson(propertyTypeList).toString();

        // On success the response is posted in a LessResponseHolder together with requestCode,
        // original and inList, and the dialog is closed after the post.
        addSubscription(bookService.addOrderByList("1", jsonList).compose(SchedulerTransformers
                .io())
                .subscribe(addOrderResponse -> {
                    progressDialog.dismiss();
                    if (addOrderResponse.success()) {
                        EventBus.getDefault().post(new LessResponseHolder(addOrderResponse, requestCode, original, inList));
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), addOrderResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    if (throwable instanceof ApiResponseException) {
                        TFDialog dialog = TFDialog.newInstance();
                        dialog.setMessage(throwable.getLocalizedMessage());
                        dialog.setPositiveButton(R.string.dialog_ok, view -> dialog.dismiss());
                        dialog.setNegativeButton(R.string.dialog_cancel, view -> dialog.dismiss());
                        dialog.show(getActivity().getSupportFragmentManager(), "");
                    } else
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Watches the quantity field. Whole-number mode checks and clamps the text and updates the
     * plus and minus buttons and the total; the other mode only parses the text as a float and
     * moves the cursor to the end.
     */
    class NumberTextWatcher implements TextWatcher {

        private boolean allowDecimal;

        public NumberTextWatcher(EditText editText, boolean allowDecimal) {
            super();
            this.allowDecimal = allowDecimal;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the field shows a total of 0 and does not touch the buttons.
            if (TextUtils.isEmpty(s)) {
                mTvPrice.setText(getString(R.string.total_price, 0.0f));
            } else if (!allowDecimal) {
                // Re-enables the action buttons on every non-empty edit, even if an earlier
                // updatePrice request disabled them.
                btnAddCart.setEnabled(true);
                btnBuyNow.setEnabled(true);
                updateNumberControls(s);
            } else if (!TextUtils.isEmpty(s.toString())) {
                Float.parseFloat(s.toString());
                Selection.setSelection(s, s.length());
            }
        }

        private void updateNumberControls(Editable s) {
            String number = s.toString();
            // Any non-digit text clears the field. That change runs afterTextChanged again, which
            // takes the empty branch and sets the total to 0.
            if (!TextUtils.isDigitsOnly(s)) {
                mBookPrintNumberEt.setText("");
                return;
            }
            // "0" is rewritten to "1". The replace runs afterTextChanged again, this time taking
            // the "== 1" branch that disables minus; then this call goes on and enables plus.
            if (TextUtils.isEmpty(s) || Integer.parseInt(number) == 0) {
                s.replace(0, s.length(), "1");
                mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                mBookPrintNumberPlusIb.setEnabled(true);
            } else if (Integer.parseInt(number) == 1) {
                mBookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                mBookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_default);
                mBookPrintNumberMinusIb.setEnabled(false);
            } else {
                int next = Integer.parseInt(number);
                // Example with limit 999: typing "1200" is replaced by "999". The nested pass
                // handles 999, and this pass still greys out plus because 1200 >= 999.
                if (next > getMaxCount()) {
                    s.replace(0, s.length(),
                            String.valueOf(getMaxCount()));
                }
                if (next >= getMaxCount()) {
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
            // Moves the cursor to the end, since the replace calls above would otherwise leave it
            // elsewhere.
            Selection.setSelection(s, s.length());
            // The total parses the field again instead of using number, so a value clamped above
            // is priced at the clamped amount.
            mTvPrice.setText(getString(R.string.total_price, unitPrice * Integer.parseInt
                    (mBookPrintNumberEt.getText().toString())));
        }
    }

    protected int getMaxCount() {
        return maxCount;
    }

    /**
     * Empty quantity shows 0 with no request. Otherwise it disables both action buttons and sets
     * loading until either callback runs, and on success it stores unitPrice and shows unitPrice
     * times the current quantity.
     */
    public void updatePrice() {
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())) {
            mTvPrice.setText(getString(R.string.total_price, 0.0f));
        } else {
            loading = true;
            mProgressBar.setVisibility(View.VISIBLE);
            btnAddCart.setEnabled(false);
            btnBuyNow.setEnabled(false);

            // Every id is parsed with Integer.valueOf, so each must be set from the option lists
            // before the first call; the last argument is always 0.
            addSubscription(bookService.queryBookPriceWithCasing(bookId, Integer.valueOf(bookType),
                    Integer.valueOf(packId),
                    Integer.valueOf(sizeId), Integer.valueOf(colorId), Integer.valueOf(paperId), Integer.valueOf
                            (casingId), 0)
                    .compose(SchedulerTransformers.computation())
                    .subscribe(bookPriceResponse -> {
                        loading = false;
                        mProgressBar.setVisibility(View.GONE);
                        btnAddCart.setEnabled(true);
                        btnBuyNow.setEnabled(true);
                        // isAdded() keeps getString and the view update from running after the
                        // fragment is detached; the loading and button reset above runs either
                        // way.
                        if (bookPriceResponse.success() && isAdded()) {
                            unitPrice = bookPriceResponse.getPrice();
                            mTvPrice.setText(getString(R.string.total_price, bookPriceResponse.getPrice() * Integer
                                    .parseInt(mBookPrintNumberEt.getText().toString())));
                        }

                    }, throwable -> {
                        // On failure the controls are unlocked, but unitPrice keeps its previous
                        // value.
                        loading = false;
                        mProgressBar.setVisibility(View.GONE);
                        btnAddCart.setEnabled(true);
                        btnBuyNow.setEnabled(true);
                    }));
        }
    }

    /**
     * Must run after binding and after onCreate has set paramResponses; it attaches the quantity
     * watcher, lays out the cover, preselects the first option in each group and installs the grid
     * click listeners.
     */
    public void initViews() {
        mBookPrintNumberEt.addTextChangedListener(new NumberTextWatcher(mBookPrintNumberEt, false));

        // Entries with other keys are ignored, and a later entry with the same key replaces an
        // earlier one.
        for (PrintParamResponse printParamResponse : paramResponses) {
            if ("pack".equals(printParamResponse.getKey())) {
                packParams = printParamResponse.getValueList();
            } else if ("casing".equals(printParamResponse.getKey())) {
                casingParams = printParamResponse.getValueList();
            } else if ("size".equals(printParamResponse.getKey())) {
                sizeParams = printParamResponse.getValueList();
            } else if ("color".equals(printParamResponse.getKey())) {
                colorParams = printParamResponse.getValueList();
            } else if ("paper".equals(printParamResponse.getKey())) {
                paperParams = printParamResponse.getValueList();
            }
        }

        // The four podType values fall into two groups: 440 and 446 pass 651 and 467 to the cover
        // view, and 441 and 447 pass 425 and 581. Any other podType leaves the cover layout as
        // inflated.
        if (TextUtils.equals(podType, String.valueOf(440))) {
            mIvBookCover.a(a_2.FIX_WIDTH, (float) 651, (float) 467);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            int i = DisplayUtils.dpToPx(getResources(), 80);
            // Integer arithmetic: at density 3, dpToPx(80) is 240, so 32 * 240 = 7680, / 528 = 14
            // (truncated), / 3 = 4px top margin.
            layoutParams.topMargin = 32 * i / 528 / 3;
            mIvBookCover.setLayoutParams(layoutParams);
        } else if (TextUtils.equals(podType, String.valueOf(441))) {
            mIvBookCover.a(a_2.FIX_WIDTH, (float) 425, (float) 581);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            int i = DisplayUtils.dpToPx(getResources(), 80);
            layoutParams.topMargin = 32 * i / 528 / 3;
            mIvBookCover.setLayoutParams(layoutParams);
        } else if (TextUtils.equals(podType, String.valueOf(446))) {
            mIvBookCover.a(a_2.FIX_WIDTH, (float) 651, (float) 467);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            int i = DisplayUtils.dpToPx(getResources(), 80);
            layoutParams.topMargin = 32 * i / 528 / 3;
            mIvBookCover.setLayoutParams(layoutParams);
        } else if (TextUtils.equals(podType, String.valueOf(447))) {
            mIvBookCover.a(a_2.FIX_WIDTH, (float) 425, (float) 581);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            int i = DisplayUtils.dpToPx(getResources(), 80);
            layoutParams.topMargin = 32 * i / 528 / 3;
            mIvBookCover.setLayoutParams(layoutParams);
        }

        // Loads bookCover as a bitmap, cached on disk, with the same placeholder drawable shown
        // while loading and on error.
        com.bumptech.glide.BitmapTypeRequest requestBuilder = Glide.with(getContext()).load(bookCover).asBitmap();
        requestBuilder.placeholder(R.drawable.bg_default_holder_img);
        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        requestBuilder.error(R.drawable.bg_default_holder_img);
        requestBuilder.into(mIvBookCover);


        // Marks only the first pack as selected and active and takes packId from it. Values 350
        // and 352 share one display label, 351 and 353 another, and 366 and 396 a third; other
        // packs keep their own labels.
        if (packParams != null && packParams.size() > 0) {
            for (int index = 0; index < packParams.size(); index++) {
                if (index == 0) {
                    packParams.get(0).setIsSelect(true);
                    packParams.get(0).setIsActive(true);
                    packId = packParams.get(0).getValue();
                } else {
                    packParams.get(index).setIsSelect(false);
                    packParams.get(index).setIsActive(false);
                }
                if (TextUtils.equals(packParams.get(index).getValue(), "350")) {
                    packParams.get(index).setShow("250g哑光铜版纸+岩石灰木纹底座");
                } else if (TextUtils.equals(packParams.get(index).getValue(), "351")) {
                    packParams.get(index).setShow("250g哑光铜版纸+鸢尾蓝牛津纹底座");
                } else if (TextUtils.equals(packParams.get(index).getValue(), "352")) {
                    packParams.get(index).setShow("250g哑光铜版纸+岩石灰木纹底座");
                } else if (TextUtils.equals(packParams.get(index).getValue(), "353")) {
                    packParams.get(index).setShow("250g哑光铜版纸+鸢尾蓝牛津纹底座");
                } else if (TextUtils.equals(packParams.get(index).getValue(), "366")) {
                    packParams.get(index).setShow("250g珠光纸(无底座)");
                } else if (TextUtils.equals(packParams.get(index).getValue(), "396")) {
                    packParams.get(index).setShow("250g珠光纸(无底座)");
                }
            }
        }
        if (casingParams != null && casingParams.size() > 0) {
            // The pearl casing (value "5") goes to alternateCasingParams, shown for pack "365",
            // every other casing to casingItems. Both hold the objects of casingParams.
            for (PrintParamObj casing : casingParams) {
                if (TextUtils.equals(casing.getValue(), "5")) {
                    alternateCasingParams.add(casing);
                } else {
                    casingItems.add(casing);
                }
            }
        }

        // The first non-"5" casing becomes the starting casingId; if every casing is "5", casingId
        // stays null.
        if (casingItems != null && casingItems.size() > 0) {
            for (int index = 0; index < casingItems.size(); index++) {
                if (index == 0) {
                    casingItems.get(0).setIsSelect(true);
                    casingItems.get(0).setIsActive(true);
                    casingId = casingItems.get(0).getValue();
                } else {
                    casingItems.get(index).setIsSelect(false);
                    casingItems.get(index).setIsActive(false);
                }
            }
        }

        // The alternate list gets its flags set now, but casingId is taken from it only when
        // selectCasingSet(false) runs.
        if (alternateCasingParams != null && alternateCasingParams.size() > 0) {
            for (int index = 0; index < alternateCasingParams.size(); index++) {
                if (index == 0) {
                    alternateCasingParams.get(0).setIsSelect(true);
                    alternateCasingParams.get(0).setIsActive(true);
                } else {
                    alternateCasingParams.get(index).setIsSelect(false);
                    alternateCasingParams.get(index).setIsActive(false);
                }
            }
        }

        // Size, color and paper have no grid, so the first entry of each is the value that gets
        // sent.
        if (sizeParams != null && sizeParams.size() > 0) {
            sizeId = sizeParams.get(0).getValue();
        }
        if (colorParams != null && colorParams.size() > 0) {
            colorId = colorParams.get(0).getValue();
        }
        if (paperParams != null && paperParams.size() > 0) {
            paperId = paperParams.get(0).getValue();
        }

        // The pack grid uses the same "pack" label argument as the casing grid below.
        packAdapter = new NewCartPrintPropertyGvAdapter(getActivity(), packParams, "pack");

        if (!TextUtils.equals("365", packId)) {
            casingAdapter = new NewCalendarCartPrintPropertyGvAdapter(getActivity(), casingItems, "pack");
        } else {
            casingAdapter = new NewCalendarCartPrintPropertyGvAdapter(getActivity(), casingItems, "pack");
        }

        gvPrintPack.setAdapter(packAdapter);
        gvPrintCasing.setAdapter(casingAdapter);
        // Changing pack: ignored while loading or when the same pack is tapped again. It swaps the
        // casing set when moving into or out of "365", sets packId and paperId, redraws the
        // selection and requests a new price.
        gvPrintPack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (loading || selectedPackIndex == position)
                    return;
                // switching into or out of pack "365" swaps the casing list
                if (TextUtils.equals("365", packParams.get(selectedPackIndex).getValue())) {
                    if (!TextUtils.equals("365", packParams.get(position).getValue())) {
                        // Example: moving from pack "365" to any other pack restores casingItems
                        // with its first entry selected and the first paper chosen.
                        selectCasingSet(true);
                    }
                } else {
                    if (!TextUtils.equals("365", packParams.get(selectedPackIndex).getValue()) && TextUtils.equals
                            ("365", packParams.get(position).getValue())) {
                        // Example: moving from pack "350" to "365" shows the alternate casings,
                        // selects the first one as casingId and picks a paper whose label contains
                        // "珠光".
                        selectCasingSet(false);
                    }
                }
                selectedPackIndex = position;
                packId = packParams.get(position).getValue();
                // This runs after selectCasingSet. Pack "396" takes the second paper entry when
                // there is one; pack "365" keeps the paper that method chose; every other pack
                // takes the first.
                if (TextUtils.equals(packParams.get(position).getValue(), "396")) {
                    if (paperParams != null && paperParams.size() > 1) {
                        paperId = paperParams.get(1).getValue();
                    }
                } else if (!TextUtils.equals(packParams.get(position).getValue(), "365")) {
                    if (paperParams != null && paperParams.size() > 0) {
                        paperId = paperParams.get(0).getValue();
                    }
                }
                // Exactly one pack, the tapped one, ends up selected and active.
                for (int i = 0; i < packParams.size(); i++) {
                    if (i == position) {
                        packParams.get(i).setIsActive(true);
                        packParams.get(i).setIsSelect(true);
                    } else {
                        packParams.get(i).setIsActive(false);
                        packParams.get(i).setIsSelect(false);
                    }
                }
                packAdapter.notifyDataSetChanged();
                // Runs on every accepted pack change, so the casing and paper chosen above are
                // priced together with the new pack.
                updatePrice();
            }
        });

        // Changing casing: it works on casingAdapter.getData(), so it acts on whichever casing
        // list is shown, and positions match that list.
        gvPrintCasing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (loading || selectedCasingIndex == position)
                    return;

                selectedCasingIndex = position;
                // The index is stored so that a second tap on the same casing is ignored;
                // selectCasingSet sets it back to 0 when the list is swapped.
                casingId = casingAdapter.getData().get(position).getValue();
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
                // Requests a price for the new casing; the other ids keep their current values.
                updatePrice();
            }
        });

    }

    /**
     * true restores casingItems and the first paper; false switches to alternateCasingParams and
     * its first casing. Both reset the casing index to 0 and update the casing grid, but leave the
     * price request to the caller.
     */
    public void selectCasingSet(boolean select) {
        if (select) {
            if (casingItems != null && casingItems.size() > 0) {
                for (int index = 0; index < casingItems.size(); index++) {
                    if (index == 0) {
                        casingItems.get(0).setIsSelect(true);
                        casingItems.get(0).setIsActive(true);
                        casingId = casingItems.get(0).getValue();
                    } else {
                        casingItems.get(index).setIsSelect(false);
                        casingItems.get(index).setIsActive(false);
                    }
                }
            }
            if (paperParams != null && paperParams.size() > 0) {
                paperId = paperParams.get(0).getValue();
            }
            // The casing grid now shows casingItems again with its first entry selected, so the
            // stored index is reset to match.
            selectedCasingIndex = 0;
            casingAdapter.setData(casingItems);
            casingAdapter.notifyDataSetChanged();
        } else {
            if (alternateCasingParams != null && alternateCasingParams.size() > 0) {
                for (int index = 0; index < alternateCasingParams.size(); index++) {
                    if (index == 0) {
                        alternateCasingParams.get(0).setIsSelect(true);
                        alternateCasingParams.get(0).setIsActive(true);
                        casingId = alternateCasingParams.get(0).getValue();
                    } else {
                        alternateCasingParams.get(index).setIsSelect(false);
                        alternateCasingParams.get(index).setIsActive(false);
                    }
                }
            }
            // Scans every paper, so the last one whose label contains "珠光" wins; if none matches,
            // paperId keeps its previous value.
            if (paperParams != null && paperParams.size() > 0) {
                for (PrintParamObj obj : paperParams) {
                    if (!TextUtils.isEmpty(obj.getShow()) && obj.getShow().contains("珠光")) {
                        paperId = obj.getValue();
                    }
                }
            }
            selectedCasingIndex = 0;
            casingAdapter.setData(alternateCasingParams);
            casingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from the back-key handler after the dialog is dismissed.
     */
    public interface DismissCallback {
        void dismiss();
    }

}
