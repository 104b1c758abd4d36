/*
 * Shows a dialog where the user picks print options for a book, sets a copy count, sees a
 * server-quoted price, and then either adds the item to the print cart or orders it at once.
 * onCreate reads the arguments packed by newInstance. onCreateDialog binds the layout and runs
 * initViews, which sorts the option lists, picks the first entries as defaults and wires the pack
 * and casing grids. refreshPrice then asks the server for a unit price. Each grid click changes
 * the selected* strings and asks for a new quote; while a quote is pending, the loading flag
 * ignores grid clicks and both action buttons are disabled. The count field is controlled by
 * NumberInputWatcher and the plus and minus buttons, which work out the total from the cached
 * unitPrice, and the results of a purchase go to other screens as EventBus events.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.RxUtils;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * All selection state lives in fields on this fragment, which the listeners, the watcher and the
 * network callbacks read and write directly.
 */
public class CartPrintCalendarDialog2024 extends BaseDialogFragment{

    /**
     * Disabled by refreshPrice while a quote is pending and enabled again when it ends; the count
     * watcher also enables it.
     */
    @BindView(R.id.btn_add_to_cart)
    Button btnAddCart;

    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;

    @BindView(R.id.iv_book_cover)
    protected RatioImageView mIvBookCover;

    @BindView(R.id.tv_max_amount)
    protected TextView   tvMaxAmount;

    /**
     * Sent with the price query, the cart request and the order request.
     */
    public String        bookId;
    @BindView(R.id.gv_print_footing)
    NoScrollGridView gvPrintPack;

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.progressBar)
    ProgressBar         mProgressBar;

    private IxbeTecApi printService;
    /**
     * Shown on the child fragment manager by addToCart and buyNow, and dismissed in both the
     * success and error callbacks.
     */
    private TFProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printService = NetworkManager.getInstance().getService();
        paramResponses = (List<PrintParamResponse>)getArguments().getSerializable("param_response");
        requestCode = getArguments().getInt("request_code", 0);
        getArguments().getInt("print_code",8800);
        bookCover = getArguments().getString("book_cover");
        original = getArguments().getInt("original", 0);
        inList = getArguments().getBoolean("inList", false);
        bookId = getArguments().getString("book_id");
        bookType = getArguments().getString("book_type");
        getArguments().getString("podId");
        podType = getArguments().getString("podType");
        // Logs the option lists as JSON under the tag "hep" so the server's option data can be
        // inspected.
        LogUtils2.printDebug("hep",new Gson().toJson(paramResponses));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        progressDialog = new TFProgressDialog();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_cart_print_calendar_2024, null, false);
        // Binding must come before tvMaxAmount is set and before initViews, since both use the
        // bound views.
        unbinder = ButterKnife.bind( this,view);
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: on a 1920 px screen at density 3, 160 dp is 480 px, so the dialog is 1440 px
        // tall and spans the full width.
        layoutParams.height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dpToPx(getResources(), 160f);
        layoutParams.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(layoutParams);
        // Returning true consumes the back key, so the default cancel never runs; the dialog is
        // dismissed and the optional listener is told instead.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//退出键的值
                    dismiss();
                    if (dismissListener!=null){
                        dismissListener.dismiss();
                    }
                    return true; // 不再往下传递
                }
                return false;
            }
        });

        // Shows the cap from getMaxCount, 999, inside the fixed label text.
        tvMaxAmount.setText(String.format(Locale.CHINESE,"(上限%s本)", getMaxCount()));

        // initViews must run first: it fills the selected pack, casing, size, colour and paper
        // that refreshPrice parses with Integer.valueOf.
        initViews();
        refreshPrice();
        return dialog;

    }

    /**
     * Sorts the server option lists by key, sets the first entry of each as selected, sizes and
     * loads the cover, and installs the grid adapters and click handlers.
     */
    public void initViews() {

        mBookPrintNumberEt.addTextChangedListener(new NumberInputWatcher(mBookPrintNumberEt, false));
        // Only the keys pack, casing, size, colour and paper are used. If a key repeats, the later
        // list replaces the earlier one. A missing key leaves that field as its initial empty
        // list.
        for (PrintParamResponse response : paramResponses) {
            if ("pack".equals(response.getKey())) {
                packParams = response.getValueList();
            } else if ("casing".equals(response.getKey())) {
                casingParams = response.getValueList();
            } else if ("size".equals(response.getKey())) {
                sizeParams = response.getValueList();
            } else if ("color".equals(response.getKey())) {
                colorParams = response.getValueList();
            } else if ("paper".equals(response.getKey())) {
                paperParams = response.getValueList();
            }
        }

        // The listed podType values fall into two groups, and each group passes its own pair of
        // numbers to the cover view. Any other podType leaves the view and its margin as the
        // layout defines them.
        if(TextUtils.equals(podType, String.valueOf(440))){
            mIvBookCover.a(a_2.FIX_WIDTH, 651f, 467f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            // Integer arithmetic truncates at each step. Example: if 80 dp is 240 px, then 240*32
            // = 7680, /528 = 14, /3 = 4 px of top margin.
            params.topMargin = DisplayUtils.dpToPx(getResources(),80f)*32/528/3;
            mIvBookCover.setLayoutParams(params);
        }else if(TextUtils.equals(podType, String.valueOf(441))){
            mIvBookCover.a(a_2.FIX_WIDTH, 425f, 581f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(getResources(),80f)*32/528/3;
            mIvBookCover.setLayoutParams(params);

        }else if(TextUtils.equals(podType, String.valueOf(446))){
            mIvBookCover.a(a_2.FIX_WIDTH, 651f, 467f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(getResources(),80f)*32/528/3;
            mIvBookCover.setLayoutParams(params);
        }else if(TextUtils.equals(podType, String.valueOf(447))){
            mIvBookCover.a(a_2.FIX_WIDTH, 425f, 581f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(getResources(),80f)*32/528/3;
            mIvBookCover.setLayoutParams(params);
        }else if(TextUtils.equals(podType, String.valueOf(451))){
            mIvBookCover.a(a_2.FIX_WIDTH, 651f, 467f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(getResources(),80f)*32/528/3;
            mIvBookCover.setLayoutParams(params);
        }else if(TextUtils.equals(podType, String.valueOf(452))){
            mIvBookCover.a(a_2.FIX_WIDTH, 425f,581f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(getResources(),80f)*32/528/3;
            mIvBookCover.setLayoutParams(params);
        }else if(TextUtils.equals(podType, String.valueOf(458))){
            mIvBookCover.a(a_2.FIX_WIDTH, 651f, 467f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(getResources(),80f)*32/528/3;
            mIvBookCover.setLayoutParams(params);
        }else if(TextUtils.equals(podType, String.valueOf(459))){
            mIvBookCover.a(a_2.FIX_WIDTH, 425f, 581f);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvBookCover.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(getResources(),80f)*32/528/3;
            mIvBookCover.setLayoutParams(params);
        }
        // Loads the cover path as a bitmap and shows the default holder image while loading and on
        // failure; every cache form goes to disk.
        com.bumptech.glide.BitmapTypeRequest requestBuilder = Glide.with(getContext()).load(this.bookCover).asBitmap();

        requestBuilder.placeholder(R.drawable.bg_default_holder_img);

        requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        requestBuilder.error(R.drawable.bg_default_holder_img);

        requestBuilder.into(mIvBookCover);

        // The first pack starts selected and active, matching selectedPackIndex = 0; all other
        // packs are cleared.
        if (packParams!=null&&packParams.size()>0){
            for (int i = 0; i < packParams.size(); i++) {
                if (i==0){
                    packParams.get(0).setIsSelect(true);
                    packParams.get(0).setIsActive(true);
                    selectedPack =packParams.get(0).getValue();
                }else{
                    packParams.get(i).setIsSelect(false);
                    packParams.get(i).setIsActive(false);
                }
                // Replaces the display label of the listed pack values with fixed text; any other
                // pack keeps the label the server sent.
                if (TextUtils.equals(packParams.get(i).getValue(),"350")){
                    packParams.get(i).setShow("250g哑光铜版纸+岩石灰木纹底座");
                }else if (TextUtils.equals(packParams.get(i).getValue(),"351")){
                    packParams.get(i).setShow("250g哑光铜版纸+鸢尾蓝牛津纹底座");
                }else if (TextUtils.equals(packParams.get(i).getValue(),"352")){
                    packParams.get(i).setShow("250g哑光铜版纸+岩石灰木纹底座");
                }else if (TextUtils.equals(packParams.get(i).getValue(),"353")){
                    packParams.get(i).setShow("250g哑光铜版纸+鸢尾蓝牛津纹底座");
                }else if (TextUtils.equals(packParams.get(i).getValue(),"366")){
                    packParams.get(i).setShow("250g珠光纸(无底座)");
                }else if (TextUtils.equals(packParams.get(i).getValue(),"396")){
                    packParams.get(i).setShow("250g珠光纸(无底座)");
                }
            }
        }
        if (casingParams!=null&&casingParams.size()>0){
            // The pearl casing (value "5") goes to the list shown for pack "365", every other
            // casing to the calendar list. Both hold the objects of casingParams.
            for (PrintParamObj casing : casingParams) {
                if (TextUtils.equals(casing.getValue(), "5")) {
                    pearlCasingParams.add(casing);
                } else {
                    calendarCasingParams.add(casing);
                }
            }
        }
        // The first calendar casing becomes the default, and its value is what the first price
        // query sends.
        if (calendarCasingParams!=null&&calendarCasingParams.size()>0){
            for (int i = 0; i < calendarCasingParams.size(); i++) {
                if (i==0){
                    calendarCasingParams.get(0).setIsSelect(true);
                    calendarCasingParams.get(0).setIsActive(true);
                    selectedCasing = calendarCasingParams.get(0).getValue();
                }else{
                    calendarCasingParams.get(i).setIsSelect(false);
                    calendarCasingParams.get(i).setIsActive(false);
                }
            }
        }
        // Only the flags are set here; selectedCasing picks up a pearl casing value only in
        // switchCasingList(false).
        if (pearlCasingParams!=null&&pearlCasingParams.size()>0){
            for (int i = 0; i < pearlCasingParams.size(); i++) {
                if (i==0){
                    pearlCasingParams.get(0).setIsSelect(true);
                    pearlCasingParams.get(0).setIsActive(true);
                }else{
                    pearlCasingParams.get(i).setIsSelect(false);
                    pearlCasingParams.get(i).setIsActive(false);
                }
            }
        }
        // An empty size, colour or paper list leaves its selected value null.
        if (sizeParams!=null&&sizeParams.size()>0) {
            selectedSize = sizeParams.get(0).getValue();
        }
        if (colorParams!=null&&colorParams.size()>0) {
            selectedColor = colorParams.get(0).getValue();
        }
        if (paperParams!=null&&paperParams.size()>0) {
            selectedPaper = paperParams.get(0).getValue();
        }

        // The pack grid shows packParams. The casing grid starts on the calendar casing list, and
        // switchCasingList replaces its data later.
        packAdapter = new NewCartPrintPropertyGvAdapter(getActivity(), this.packParams,"pack");
        if (!TextUtils.equals("365", selectedPack)) {
            casingAdapter = new NewCalendarCartPrintPropertyGvAdapter(getActivity(), this.calendarCasingParams,"pack");
        } else {
            casingAdapter = new NewCalendarCartPrintPropertyGvAdapter(getActivity(), this.calendarCasingParams,"pack");
        }

        gvPrintPack.setAdapter(packAdapter);
        gvPrintCasing.setAdapter(casingAdapter);
        // Pack clicks may swap the casing list and change the paper before the pack flags are
        // updated and a new quote is requested.
        gvPrintPack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicks while a quote is in flight, so the selected values cannot change
                // under a pending request.
                if (loading){
                    return;
                }
                if (selectedPackIndex == position) {
                    return;
                } else {
                    // Leaving pack "365" for any other pack switches to the calendar casings.
                    // Entering "365" from any other pack switches to the pearl casings. Moving
                    // between two non-"365" packs keeps the current casing list.
                    if (TextUtils.equals("365", packParams.get(selectedPackIndex).getValue())) {
                        if (!TextUtils.equals("365", packParams.get(position).getValue())) {
                            switchCasingList(true);
                        }
                    } else {
                        if (!TextUtils.equals("365", packParams.get(selectedPackIndex).getValue())) {
                            if (TextUtils.equals("365", packParams.get(position).getValue())) {
                                switchCasingList(false);
                            }
                        }
                    }
                    // The index and value are updated after the switch, because the switch check
                    // above needs the previous index.
                    selectedPackIndex = position;
                    selectedPack = packParams.get(position).getValue();

                    // This runs after switchCasingList; a "365" pack keeps the paper chosen there.
                    // "396" takes the second paper entry, or leaves the paper unchanged if there
                    // is only one; every other pack takes the first entry.
                    if (TextUtils.equals(packParams.get(position).getValue(), "396")) {
                        if (paperParams!=null&&paperParams.size()>1){
                            selectedPaper = paperParams.get(1).getValue();
                        }

                    } else if (!TextUtils.equals(packParams.get(position).getValue(), "365")) {
                        if (paperParams!=null&&paperParams.size()>0){
                            selectedPaper = paperParams.get(0).getValue();
                        }

                    }
                    // Only the clicked pack stays selected and active, so the adapter draws a
                    // single highlight.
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
                    // Requests a new quote, which sets loading and blocks further clicks until the
                    // request finishes.
                    refreshPrice();
                }



            }
        });

        // Reads through casingAdapter.getData(), so the positions refer to whichever casing list
        // is shown at the moment.
        gvPrintCasing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (loading){
                    return;
                }
                if (selectedCasingIndex == position) {
                    return;
                } else {
                    selectedCasingIndex = position;
                    // The new casing value is stored before the flags are redrawn; refreshPrice
                    // then sends it.
                    selectedCasing = (casingAdapter.getData().get(position).getValue());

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
     * One handler covers close, the two purchase buttons and the two count buttons.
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
            // An empty field counts as 0, so one press of plus gives 1.
            int amount = 0;
            if(TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())){
                amount = 0;
            }else{
                amount  = Integer.parseInt(mBookPrintNumberEt.getText().toString());
            }

            // Stops at getMaxCount; at 999 the text is left unchanged.
            if (amount < getMaxCount()) {
                amount = amount + 1;
                mBookPrintNumberEt.setText(String.valueOf(amount));
            }
            // The total uses the cached unitPrice. Example: a unit price of 12.5 and a count of 3
            // show 37.5. setText also fires the watcher, which writes the same total.
            mTvPrice.setText(getString(R.string.total_price, unitPrice * amount));
        } else if (view.getId() == R.id.book_print_number_minus_ib) {
            // An empty field counts as 1 here, so minus leaves it at 1 and shows the price of one
            // copy.
            int amount = 0;
            if(TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())){
                amount = 1;
            }else{
                amount  = Integer.parseInt(mBookPrintNumberEt.getText().toString());
            }
            // The count never goes below 1 through this button.
            if (amount > 1) {
                mBookPrintNumberEt.setText(String.valueOf(amount - 1));
                amount = amount -1;
            }

            mTvPrice.setText(getString(R.string.total_price, unitPrice * amount));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
    /**
     * Keeps the count field a whole number from 1 to getMaxCount, updates the plus and minus
     * button looks, and rewrites the total. It works on the outer mBookPrintNumberEt field.
     */
    class NumberInputWatcher implements TextWatcher {
        /**
         * initViews passes false, so the whole-number path in afterTextChanged is the one in use.
         */
        private boolean decimalMode = false;

        public NumberInputWatcher(EditText mBookPrintNumberEt, boolean b) {
            decimalMode = b;
        }
        /**
         * Calling s.replace inside afterTextChanged runs the watcher again with the new text, so
         * each correction passes through this method a second time before the outer call finishes.
         */
        private void clampInput(Editable s) {
            String input = s.toString();
            // Any non-digit text clears the field, and that re-entry shows a total of 0.
            if (!TextUtils.isDigitsOnly(s)) {
                mBookPrintNumberEt.setText("");
                return;
            }
            // Empty or 0 becomes "1". Example: typing "0" results in "1" and the plus button is
            // enabled.
            if (TextUtils.isEmpty(s) || Integer.parseInt(input) == 0) {
                s.replace(0, s.length(), "1");
                mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                mBookPrintNumberPlusIb.setEnabled(true);
            }else if (Integer.parseInt(input) == 1){
                mBookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                mBookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_default);
                mBookPrintNumberMinusIb.setEnabled(false);
            } else {
                int number = Integer.parseInt(input);
                // Example: "1200" with a cap of 999 is replaced by "999". The re-entered call
                // disables plus, and this call, still holding 1200, disables it again.
                if (number > getMaxCount()) {
                    s.replace(0, s.length(), String.valueOf(getMaxCount()));
                }
                if (number >= getMaxCount()){
                    mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_grey_border_bg);
                    mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_default);
                    mBookPrintNumberPlusIb.setEnabled(false);
                }else{
                    mBookPrintNumberPlusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                    mBookPrintNumberPlusIb.setImageResource(R.drawable.ic_plus_press);
                    mBookPrintNumberPlusIb.setEnabled(true);
                }
                mBookPrintNumberMinusIb.setBackgroundResource(R.drawable.shape_red_border_bg);
                mBookPrintNumberMinusIb.setImageResource(R.drawable.ic_minus_press);
                mBookPrintNumberMinusIb.setEnabled(true);
            }
            // Puts the cursor at the end after a replace, so typing goes on after the last digit.
            Selection.setSelection(s, s.length());
            // Reads the field again instead of the local value, so the total reflects any
            // replacement made above.
            mTvPrice.setText(getString(R.string.total_price, unitPrice *
                    Integer.parseInt(mBookPrintNumberEt.getText().toString())));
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
                return;
            }
            if (!decimalMode) {
                // Any non-empty integer input enables both purchase buttons before clamping.
                btnAddCart.setEnabled(true);
                btnBuyNow.setEnabled(true);
                clampInput(s);
            } else {
                // Decimal mode does not clamp; it only moves the cursor after parsing the text as
                // a float.
                if (!TextUtils.isEmpty(s.toString())) {
                    Float.parseFloat(s.toString());
                    Selection.setSelection(s, s.length());
                }


            }
        }

    }

    /**
     * Sends the current selection as a one-item list to the cart endpoint; on success it closes
     * this dialog and posts a checkout event.
     */
    public void addToCart() {
        // An empty count is set to 1 with a notice before it is parsed below, so Integer.parseInt
        // never sees empty text.
        if(TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())){
            Toast.makeText(getContext(),"最低购买数量为一本哦",Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }
        progressDialog.show(getChildFragmentManager(), "dialog");
        List<PrintPropertyTypeObj> printPropertyTypeList = new ArrayList<>();
        PrintPropertyTypeObj obj = new PrintPropertyTypeObj();
        // Size is sent as a string and the other options are parsed to int, so each selected value
        // must be numeric text.
        obj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        obj.setSize(selectedSize);
        obj.setColor(Integer.parseInt(selectedColor));
        obj.setPack(Integer.parseInt(selectedPack));
        obj.setPaper(Integer.parseInt(selectedPaper));
        obj.setCasing(Integer.parseInt(selectedCasing));
        obj.setPodType(Integer.parseInt(podType));
        printPropertyTypeList.add(obj);
        // The server receives the one-element list as a JSON array string.
        String listStr = new Gson().toJson(printPropertyTypeList).toString();

        addSubscription(printService.addCartItemWithList(bookId, Integer.parseInt(bookType),listStr,"")
                .compose(RxUtils.io())
                .subscribe(response->{
                    progressDialog.dismiss();
                    if (response.success()) {
                        dismiss();
                        // Keeps the first print id the server returned; buyNow sends it later if
                        // this instance is still in use.
                        printId = response.getPrintIds().get(0);
                        EventBus.getDefault().post(new CheckoutPlaceholder());
                        Toast.makeText(getActivity(), "恭喜，已添加到印刷车", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                },throwable -> {
                    progressDialog.dismiss();
                    // An ApiResponseException shows its message in a dialog whose two buttons both
                    // close it; any other error shows a generic toast.
                    if (throwable instanceof ApiResponseException){
                        final TFDialog tfDialog = TFDialog.newInstance();
                        tfDialog.setMessage(((Throwable) throwable).getLocalizedMessage());
                        tfDialog.setPositiveButton(R.string.dialog_ok, view -> {
                            tfDialog.dismiss();
                        });
                        tfDialog.setNegativeButton(R.string.dialog_cancel, view -> {
                            tfDialog.dismiss();
                        });
                        tfDialog.show(getActivity().getSupportFragmentManager(), "");
                    }else{
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                })
        );

    }

    /**
     * Builds the same one-item list as addToCart plus the book and print identifiers, and sends it
     * to the order endpoint.
     */
    public void buyNow() {
        if(TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())){
            Toast.makeText(getContext(),"最低购买数量为一本哦",Toast.LENGTH_SHORT).show();
            mBookPrintNumberEt.setText("1");
        }
        progressDialog.show(getChildFragmentManager(), "dialog");
        List<PrintPropertyTypeObj> printOrderList = new ArrayList<>();
        PrintPropertyTypeObj obj = new PrintPropertyTypeObj();
        obj.setNum(Integer.parseInt(mBookPrintNumberEt.getText().toString()));
        obj.setSize(selectedSize);
        obj.setColor(Integer.parseInt(selectedColor));
        obj.setPack(Integer.parseInt(selectedPack));
        obj.setPaper(Integer.parseInt(selectedPaper));
        obj.setCasing(Integer.parseInt(selectedCasing));
        obj.setBookId(bookId);
        obj.setBookType(Integer.parseInt(bookType));
        obj.setPodType(Integer.parseInt(podType));
        // printId is empty unless an addToCart call in this instance succeeded.
        obj.setPrintId(printId);
        obj.setDataId("");
        printOrderList.add(obj);
        String listStr = new Gson().toJson(printOrderList).toString();
        addSubscription(printService.addOrderByList("1",listStr)
                .compose(RxUtils.io())
                .subscribe(response->{
                    progressDialog.dismiss();
                    if (response.success()) {
                        // The order response is passed on together with the requestCode, original
                        // and inList arguments, so the receiving screen can tell which caller
                        // asked, and only then is the dialog closed.
                        EventBus.getDefault().post(new LessResponseHolder(response,requestCode,original,inList));
                        CartPrintCalendarDialog2024.this.dismiss();
                    } else {
                        Toast.makeText(getActivity(), response.info, Toast.LENGTH_SHORT).show();
                    }
                },throwable -> {
                    progressDialog.dismiss();
                    if (throwable instanceof ApiResponseException){
                        final TFDialog tfDialog = TFDialog.newInstance();
                        tfDialog.setMessage(((Throwable) throwable).getLocalizedMessage());
                        tfDialog.setPositiveButton(R.string.dialog_ok, view -> {
                            tfDialog.dismiss();
                        });
                        tfDialog.setNegativeButton(R.string.dialog_cancel, view -> {
                            tfDialog.dismiss();
                        });
                        tfDialog.show(getActivity().getSupportFragmentManager(), "");
                    }else{
                        Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
                })
        );

    }

    /**
     * Always returns maxCount, 999, because nothing in the shown code changes the field.
     */
    protected int getMaxCount() {
        return maxCount;
    }

    /**
     * Does nothing but show 0 when the count is empty; otherwise it asks for a unit price for the
     * current selection and shows price times count.
     */
    public void refreshPrice() {
        if (TextUtils.isEmpty(mBookPrintNumberEt.getText().toString())){
            mTvPrice.setText(getString(R.string.total_price, 0f));
            return;
        }
        // loading stays true until one of the two callbacks runs, and the grid click handlers
        // check it.
        loading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        btnAddCart.setEnabled(false);
        btnBuyNow.setEnabled(false);
        // Every selected value except the book id is converted with Integer.valueOf, so each must
        // be numeric text; the final argument is always 0.
        addSubscription(printService.queryBookPriceWithCasing(
                bookId, Integer.valueOf(bookType), Integer.valueOf(selectedPack), Integer.valueOf(selectedSize),
                Integer.valueOf(selectedColor), Integer.valueOf(selectedPaper),Integer.valueOf(selectedCasing),0)
                .compose(RxUtils.computation())
                .subscribe(response -> {
                    loading =false;
                    mProgressBar.setVisibility(View.GONE);
                    btnAddCart.setEnabled(true);
                    btnBuyNow.setEnabled(true);
                    // The view is updated only while the fragment is still attached, because
                    // getString needs an attached context.
                    if (response.success() && isAdded()) {
                        unitPrice = response.getPrice();
                        // Example: a price of 20 and a count of 4 show 80; unitPrice keeps 20 for
                        // the plus, minus and watcher totals.
                        mTvPrice.setText(getString(R.string.total_price, response.getPrice() * (Integer.parseInt(mBookPrintNumberEt.getText().toString()))));
                    }
                },throwable -> {
                    // On failure the buttons are enabled again but unitPrice and the shown total
                    // keep their previous values.
                    loading = false;
                    mProgressBar.setVisibility(View.GONE);
                    btnAddCart.setEnabled(true);
                    btnBuyNow.setEnabled(true);
                }));
    }




    /**
     * The only shown way to build this dialog; every value goes into the arguments bundle so that
     * it survives recreation.
     */
    public static CartPrintCalendarDialog2024 newInstance(List<PrintParamResponse> paramResponses, int requestCode,
                                                          int printCode,
                                                          String imgPath, int original, boolean inList,
                                                          String bookId, String bookType, String podId, String podType) {


        CartPrintCalendarDialog2024 dialog = new CartPrintCalendarDialog2024();
        Bundle args = new Bundle();
        // The cast succeeds only if the list's class implements Serializable, as ArrayList does.
        args.putSerializable("param_response", (Serializable) paramResponses);
        args.putInt("request_code", requestCode);
        args.putInt("print_code", printCode);
        args.putString("book_cover", imgPath);
        args.putInt("original", original);
        args.putBoolean("inList", inList);
        args.putString("book_id", bookId);
        args.putString("book_type",bookType);
        args.putString("podId",podId);
        args.putString("podType",podType);
        dialog.setArguments(args);
        return dialog;
    }
    /**
     * Shows the casing options; its adapter's data is swapped between the calendar and pearl
     * lists.
     */
    @BindView(R.id.gv_pack)
    NoScrollGridView gvPrintCasing;
    /**
     * Passed back unchanged in LessResponseHolder after a successful order.
     */
    public    int requestCode;

    private String bookCover;

    protected String bookType;

    /**
     * Both come from the arguments and are passed on only in the order event.
     */
    public int     original = 0;
    public boolean inList   = false;

    /**
     * Set while a price request is pending; grid clicks are ignored while it is true.
     */
    private boolean loading = false;
    /**
     * Last unit price from the server; it stays 0 until the first successful quote, so totals
     * shown before then are 0.
     */
    private float     unitPrice;

    private NewCartPrintPropertyGvAdapter packAdapter;
    private NewCalendarCartPrintPropertyGvAdapter casingAdapter;

    /**
     * The selected option values, kept as strings and parsed to integers when a request is built.
     */
    private String selectedSize;
    private String selectedColor;
    private String selectedPack;
    private String selectedPaper;

    private String selectedCasing;

    private String podType;

    /**
     * Upper bound for the count, used by the label, the plus button and the watcher.
     */
    private int    maxCount          = 999;

    /**
     * Start empty so that a missing key in the server options gives an empty list instead of null.
     */
    protected  List<PrintParamObj> sizeParams   = new ArrayList<>();
    protected  List<PrintParamObj> colorParams  = new ArrayList<>();
    protected  List<PrintParamObj> packParams   = new ArrayList<>();
    protected  List<PrintParamObj> paperParams  = new ArrayList<>();
    protected  List<PrintParamObj> casingParams  = new ArrayList<>();
    /**
     * Both hold the same objects as casingParams, so flag changes through either list change those
     * shared objects.
     */
    protected  List<PrintParamObj> calendarCasingParams  = new ArrayList<>();
    protected  List<PrintParamObj> pearlCasingParams  = new ArrayList<>();

    private    List<PrintParamResponse> paramResponses;
    @BindView(R.id.book_print_number_et)
    public     EditText mBookPrintNumberEt;

    @BindView(R.id.book_print_number_minus_ib)
    ImageButton mBookPrintNumberMinusIb;
    @BindView(R.id.book_print_number_plus_ib)
    ImageButton mBookPrintNumberPlusIb;
    /**
     * Starts at 0 to match the first pack that initViews selects by default.
     */
    private int selectedPackIndex = 0;
    /**
     * Reset to 0 by switchCasingList, since the first entry of the new list becomes the selection.
     */
    private int selectedCasingIndex = 0;
    private Unbinder unbinder;
    private Dialog dialog;
    /**
     * Called only from the back-key handler, after dismiss.
     */
    private DismissListener dismissListener;

    /**
     * Empty string by default; filled from the cart response and sent with an order.
     */
    private String printId = "";



    /**
     * Lets a caller learn when the dialog closes through the back key.
     */
    public interface DismissListener{
        void dismiss();
    }

    /**
     * true selects the first calendar casing and the first paper; false selects the first pearl
     * casing and a paper whose label contains the pearl text. Either way the casing grid shows the
     * new list.
     */
    public void switchCasingList(boolean isCalendar) {
        if (isCalendar) {
            if (calendarCasingParams!=null&&calendarCasingParams.size()>0){
                for (int i = 0; i < calendarCasingParams.size(); i++) {
                    if (i==0){
                        calendarCasingParams.get(0).setIsSelect(true);
                        calendarCasingParams.get(0).setIsActive(true);
                        selectedCasing = calendarCasingParams.get(0).getValue();
                    }else{
                        calendarCasingParams.get(i).setIsSelect(false);
                        calendarCasingParams.get(i).setIsActive(false);
                    }
                }
            }
            if (paperParams!=null&&paperParams.size()>0) {
                selectedPaper = paperParams.get(0).getValue();
            }
            selectedCasingIndex =0;
            // The adapter's data is swapped and redrawn, so the casing click handler's positions
            // match the new list.
            casingAdapter.setData(calendarCasingParams);
            casingAdapter.notifyDataSetChanged();
        } else {
            if (pearlCasingParams!=null&&pearlCasingParams.size()>0){
                for (int i = 0; i < pearlCasingParams.size(); i++) {
                    if (i==0){
                        pearlCasingParams.get(0).setIsSelect(true);
                        pearlCasingParams.get(0).setIsActive(true);
                        selectedCasing = pearlCasingParams.get(0).getValue();
                    }else{
                        pearlCasingParams.get(i).setIsSelect(false);
                        pearlCasingParams.get(i).setIsActive(false);
                    }
                }
            }
            // The last paper whose label contains the pearl text wins; if none matches,
            // selectedPaper keeps its previous value.
            if (paperParams!=null&&paperParams.size()>0){
                for (PrintParamObj objItem:paperParams) {
                    if (!TextUtils.isEmpty(objItem.getShow())){
                        if (objItem.getShow().contains("珠光")){
                            selectedPaper = objItem.getValue();
                        }
                    }

                }
            }
            // Index 0 matches the first entry of the pearl list, which was just selected.
            selectedCasingIndex =0;
            casingAdapter.setData(pearlCasingParams);
            casingAdapter.notifyDataSetChanged();

        }
    }
}
