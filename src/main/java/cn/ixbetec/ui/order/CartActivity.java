/*
 * Shows the user's print cart: it loads the cart list from the API into a RecyclerView, lets the
 * user select items, change counts and print properties, edit or delete entries, and send the
 * selected properties as an order. The list `items` is shared with CartAdapter. Every change to
 * selection, count or property ends in notifyDataSetChanged and then updatePrice, which recomputes
 * the total and promotion text from the selected properties. Selections are kept per book id in
 * selectedStates, so the reload run in each onResume restores them. The public click handlers take
 * a View whose tags carry the cart item, the property or indexes.
 */
package cn.ixbetec.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.bases.BasePrintProperty;
import cn.ixbetec.support.api.models.db.PrintPropertyModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.activities.CalendarPodActivity;
import cn.ixbetec.ui.activities.MineTimeBookActivity;
import cn.ixbetec.ui.activities.SplitPrintActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.adapters.CartAdapter;
import cn.ixbetec.ui.order.adapters.CartPrintPropertyAdapter;
import cn.ixbetec.ui.order.beans.PrintCartItem;
import cn.ixbetec.ui.order.beans.PrintPropertyPriceObj;
import cn.ixbetec.ui.order.beans.PrintPropertyTypeObj;
import cn.ixbetec.ui.order.event.PrintPropertyHolder;
import cn.ixbetec.ui.order.event.ViewHolder;
import cn.ixbetec.ui.order.responses.PrintCartListResponse;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车
 */
public class CartActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    /**
     * Shared progress dialog, shown while an edit, order or delete request is running and
     * dismissed in both the success and error callbacks.
     */
    private TFProgressDialog progressDialog;
    private CartAdapter cartAdapter;
    /**
     * The list the adapter renders. loadCart replaces it with the response list and hands that
     * same reference to the adapter, so removals made here show up after notifyDataSetChanged.
     */
    List<PrintCartItem> items;
    @BindView(R.id.tb_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.ptr_layout)
    RelativeLayout mPtrLayout;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mPullRefreshList;
    @BindView(R.id.ll_cart_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.tv_total_balance)
    TextView mTvTotalPrice;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.foot_cart_list)
    RelativeLayout mFoot;

    @BindView(R.id.tv_promotion_info)
    TextView tvPromotionInfo;
    /**
     * Last successful cart response. updatePrice and clickDetail read its promotion fields, so
     * they rely on loadCart having succeeded at least once.
     */
    private PrintCartListResponse cartResponse;
    /**
     * Selection state per book id, written by clickItem and clickSelectAll and applied again to
     * the fresh items after each reload.
     */
    private HashMap<String, Boolean> selectedStates = new HashMap<>(5);
    /**
     * Read only by clickPrint, as the book_type extra.
     */
    private String bookType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView so the @BindView fields are found in the
        // inflated layout; the toolbar field is used right after.
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Starts as an empty list so the adapter has data before the first loadCart reply arrives.
        items = new ArrayList<>();
        progressDialog = new TFProgressDialog();
        cartAdapter = new CartAdapter(this, items);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mPullRefreshList.setLayoutManager(llm);
        DividerItemDecoration ddv = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f2f2f2"));
        ddv.setPaint(paint);
        // The divider height comes from a dimension resource, which leaves a gap between cart
        // rows.
        ddv.setDividerSize(getResources().getDimensionPixelOffset(R.dimen.view_space_medium));
        mPullRefreshList.addItemDecoration(ddv);
        mPullRefreshList.setAdapter(cartAdapter);
        // The state view's retry action sends the same cart request again.
        mStateView.setOnRetryListener(() -> loadCart());
    }

    /**
     * Applies a property change posted on EventBus. Every print property whose printId matches
     * gets the holder's scale as its price, plus the holder property's size, color, pack, paper
     * and count. The break leaves only the inner loop, so other items are still scanned, and each
     * match refreshes the list and the total.
     */
    @Subscribe
    public void onEvent(PrintPropertyHolder holder) {
        BasePrintProperty printProperty = holder.property;
        for (PrintCartItem printCartItem : items) {
            List<PrintPropertyPriceObj> list = printCartItem.getPrintList();
            for (PrintPropertyPriceObj printPropertyPriceObj : list) {
                if (printPropertyPriceObj.getPrintId().equals(printProperty.getPrintId())) {
                    printPropertyPriceObj.setPrice(holder.scale);
                    printPropertyPriceObj.setData(printProperty.getSize(), printProperty.getColor(), printProperty.getPack(), printProperty.getPaper(), printProperty.getNum());
                    cartAdapter.notifyDataSetChanged();
                    updatePrice();
                    break;
                }
            }
        }
    }

    public void onPrintMoreClick(View view) {
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first one after onCreate, so the cart reflects
        // changes made in screens opened from here.
        loadCart();
        super.onResume();
    }

    public void loadCart() {
        mStateView.loading();
        // The request is scheduled through RxUtils.io and registered with addSubscription, as
        // every request in this class is.
        addSubscription(apiService.getCartList().compose(RxUtils.io()).subscribe(response -> {
            mStateView.finish();
            if (response.success()) {
                cartResponse = response;
                items = response.getDataList();

                cartAdapter.setListData(items);

                // Stored selections are applied only when some exist; an item whose book id has no
                // entry keeps the selection flag sent by the server.
                boolean hasSelectedStates = selectedStates.size() > 0;
                for (PrintCartItem item : items) {
                    if (hasSelectedStates) {
                        Boolean isSelect = selectedStates.get(item.getBookId());
                        if (isSelect != null) {
                            item.setIsSelect(isSelect);
                        }
                    }
                    item.checkAllSelect();

                }

                // The total is recomputed before the select-all icon and the empty or list
                // visibility are set from the new list.
                updatePrice();

                mIvSelectAll.setSelected(isAllSelected());
                // An empty cart hides the list and footer and shows the empty layout instead.
                if (items.size() > 0) {
                    mLlEmpty.setVisibility(View.GONE);
                    mPtrLayout.setVisibility(View.VISIBLE);
                    mFoot.setVisibility(View.VISIBLE);

                } else {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mPtrLayout.setVisibility(View.GONE);
                    mFoot.setVisibility(View.GONE);

                }
                cartAdapter.notifyDataSetChanged();
            } else {
                // A reply without success only shows the server's info message; items keeps its
                // previous contents.
                Toast.makeText(CartActivity.this, response.info, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {

            // On failure the state view shows the exception and a toast appears; items is left
            // unchanged.
            mStateView.showException(throwable);

            Toast.makeText(CartActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
        }));
    }

    /**
     * Sums price times count over every selected property of every item; promotionPrice is the
     * same sum limited to items of book type 6. The fee is subtracted only when the response has a
     * promotion, at least one type-6 property is selected, and the rest of the selection reaches
     * the promotion term. Example: a type-6 property at 30 × 2 and another at 50 × 1 give price
     * 110 and promotionPrice 60; with a term of 50, 110 − 60 = 50 passes, and the fee comes off
     * 110.
     */
    private void updatePrice() {
        float price = 0;
        float promotionPrice = 0;
        for (PrintCartItem cartItem : items) {
            int bookType = cartItem.getBookType();
            List<PrintPropertyPriceObj> list = cartItem.getPrintList();
            for (PrintPropertyPriceObj printPropertyPriceObj : list) {
                if (printPropertyPriceObj.isSelect()) {
                    if (bookType == 6) {//台历
                        promotionPrice += printPropertyPriceObj.getPrice() * printPropertyPriceObj.getNum();
                    }
                    price += printPropertyPriceObj.getPrice() * printPropertyPriceObj.getNum();
                }
            }
        }

        float totalPrice = price;
        if (cartResponse.hasPromotion() && promotionPrice > 0 && price - promotionPrice >= cartResponse.getPromotionTerm()) {//满减
            totalPrice -= cartResponse.getPromotionFee();
        }
        // The formatted total goes through Html.fromHtml, so the string resource can carry markup.
        mTvTotalPrice.setText(Html.fromHtml(
                getString(R.string.cart_total_settlement,
                        totalPrice)));

        // With a promotion, the label first shows the promotion info, plus a colored detail hint
        // when a promotion URL exists (clickDetail opens that URL). Once the condition is met,
        // that text is replaced by the fee message.
        if (cartResponse.hasPromotion()) {
            tvPromotionInfo.setVisibility(View.VISIBLE);

            String info = cartResponse.getPromotionInfo() + (TextUtils.isEmpty(cartResponse.getPromotionUrl()) ? "" : "<font color = '#069bf2'>查看活动详情>></font>");
            tvPromotionInfo.setText(Html.fromHtml(
                    info));
            if (price - promotionPrice >= cartResponse.getPromotionTerm() && promotionPrice > 0) {//满足条件
                tvPromotionInfo.setVisibility(View.VISIBLE);
                tvPromotionInfo.setText(String.format(getString(R.string.cart_promotion_fee), "台历", cartResponse.getPromotionFee()));
            }

        } else {
            // Without a promotion the label is hidden.
            tvPromotionInfo.setVisibility(View.GONE);
            tvPromotionInfo.setVisibility(View.GONE);
        }
    }

    //是否全选
    private boolean isAllSelected() {
        // Returns false as soon as any item is unselected or carries one of the restricted print
        // codes 8802, 8803 or 8804, so the icon never shows checked while such an item exists. An
        // empty list yields true.
        for (PrintCartItem item : items) {
            if (!item.isSelect() || item.getPrintCode() == 8802 ||
                item.getPrintCode() == 8803 || item.getPrintCode() == 8804) {
                return false;
            }
        }
        return true;
    }

    public void clickToPod(View view) {
        // The cart item comes from the clicked view's tag_obj tag. Items with children open the
        // split-print screen, with a null cover or title passed as an empty string. Otherwise type
        // 6 opens the calendar editor and other types open PodActivity.
        final PrintCartItem obj = (PrintCartItem) view.getTag(R.string.tag_obj);
        if (obj.getChildNum() > 0) {
            SplitPrintActivity.startWithBookInfo(this, BookTypeUtil.convertBookType(obj.getBookType()), obj.getBookId(), String.valueOf(obj.getBookType())
                , obj.getCoverImage() == null ? "" : obj.getCoverImage(), obj.getTitle() == null ? "" : obj.getTitle(), "0", UserPrefs.getUsername()
                , String.valueOf(obj.getTotalPage()), 0, 1);
        } else {
            if (obj.getBookType() == 6) {//台历进入编辑页面
                CalendarPodActivity.open(this, obj.getBookId(), false);
            } else {
                PodActivity.startPod(this, obj.getBookId(), BookTypeUtil.convertBookType(obj.getBookType()), 1);
            }
        }
    }

    public void clickDetail(View view) {
        // Acts only when the response has a promotion URL, the same condition under which
        // updatePrice appends the detail hint.
        if (!TextUtils.isEmpty(cartResponse.getPromotionUrl())) {
            WebViewActivity.startWebView(this, cartResponse.getPromotionUrl(), "活动详情", true);
        }
    }

    //点击编辑
    public void clickEdit(View view) {
        // tag_obj carries the item, and tag_index carries its adapter position, which is used to
        // fetch that row's property adapter.
        PrintCartItem itemObj = (PrintCartItem) view.getTag(R.string.tag_obj);
        final int position = (int) view.getTag(R.string.tag_index);
        CartPrintPropertyAdapter adapter = cartAdapter.getPropertyAdapter(position);
        // Mode 1 means the row is already being edited, so this click submits it. Any other mode
        // only switches editing on through toggleEditState.
        if (adapter.mode == 1) {

            // Restricted items cannot be saved; the toast text comes from getLimitHint.
            if (itemObj.getPrintCode() == 8804 || itemObj.getPrintCode() == 8803 || itemObj.getPrintCode() == 8802) {//过滤不符合要求的书
                Toast.makeText(CartActivity.this, getLimitHint(itemObj.getPrintCode()), Toast.LENGTH_SHORT).show();
                return;
            }
            List<PrintPropertyPriceObj> list = adapter.getListData();
            HashMap<String, String> hashMap = new HashMap<>();
            List<BasePrintProperty> newList = new ArrayList<>();
            // Each shown property is copied into a BasePrintProperty with its print id, size,
            // color, pack, paper and count. The list is then serialized to JSON for the printList
            // field.
            for (PrintPropertyPriceObj printPropertyPriceObj : list) {
                BasePrintProperty basePrintProperty = new BasePrintProperty();
                basePrintProperty.setPrintId(printPropertyPriceObj.getPrintId());
                basePrintProperty.setData(printPropertyPriceObj.getSize(), printPropertyPriceObj.getColor(), printPropertyPriceObj.getPack(),
                    printPropertyPriceObj.getPaper(), printPropertyPriceObj.getNum());
                newList.add(basePrintProperty);
            }
            try {
                hashMap.put("dataId", cartAdapter.getItem(position).getDataId());
                hashMap.put("bookId", cartAdapter.getItem(position).getBookId());
                hashMap.put("bookType", String.valueOf(cartAdapter.getItem(position).getBookType()));

                hashMap.put("printList", LoganSquare.serialize(newList, BasePrintProperty.class));


                saveEditedProperties(hashMap, adapter);
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
            toggleEditState(adapter, view);
        }
    }

    /**
     * Sends the edited properties. A failed reply or an error puts the row back in mode 1 so the
     * user can try again. Success reloads the whole cart and returns the row to mode 0.
     */
    private void saveEditedProperties(HashMap<String, String> hashMap, CartPrintPropertyAdapter adapter) {
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.addCartItemMap(hashMap).compose(RxUtils.io()).subscribe(response -> {
            progressDialog.dismiss();
            if (!response.success()) {
                adapter.setMode(1);

                Toast.makeText(CartActivity.this, response.info, Toast.LENGTH_SHORT).show();
                return;
            }
            loadCart();
            adapter.setMode(0);
            adapter.notifyDataSetChanged();
        }, throwable -> {
            adapter.setMode(1);
            progressDialog.dismiss();
            Toast.makeText(CartActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
        }));
    }

    //切换编辑状态
    private void toggleEditState(final CartPrintPropertyAdapter adapter, final View view) {
        // Flips 0 to 1; any other value becomes 0. The clicked view is cast to TextView and
        // labelled with the finish text while editing and the edit text otherwise.
        adapter.setMode(adapter.mode == 0 ? 1 : 0);

        if (adapter.mode == 1) {
            ((TextView) view).setText(getString(R.string.finish));
        } else if (adapter.mode == 0) {
            ((TextView) view).setText(getString(R.string.edit));
        } else {
            ((TextView) view).setText(getString(R.string.edit));
        }


    }

    /**
     * Maps each restricted print code to its hint string; any other code yields an empty message.
     */
    private String getLimitHint(int printCode) {
        String msg = "";
        switch (printCode) {
            case 8802:
                msg = getString(R.string.cart_print_code_limit_less_2);
                break;
            case 8803:
                msg = getString(R.string.cart_print_code_limit_more_2);
                break;
            case 8804:
                msg = getString(R.string.cart_print_code_limit_had_delete);
                break;
            default:
                break;

        }
        return msg;

    }

    //单击当前条目的checkbox
    public void clickItem(View view) {
        // Restricted items cannot be toggled. A toggle is recorded in selectedStates so it
        // survives the next reload.
        PrintCartItem itemObj = (PrintCartItem) view.getTag(R.string.tag_obj);

        if (itemObj.getPrintCode() == 8804 || itemObj.getPrintCode() == 8803 || itemObj.getPrintCode() == 8802) {//过滤不符合要求的书
            Toast.makeText(CartActivity.this, getLimitHint(itemObj.getPrintCode()), Toast.LENGTH_SHORT).show();

            return;
        }
        itemObj.setIsSelect(!itemObj.isSelect());// 状态改变
        selectedStates.put(itemObj.getBookId(), itemObj.isSelect());


        mIvSelectAll.setSelected(false);
        cartAdapter.notifyDataSetChanged();
        updatePrice();

        // After the refresh, the select-all icon matches isAllSelected for the new state.
        mIvSelectAll.setSelected(isAllSelected());

        // Each property of the toggled item is written through PrintPropertyModel.saveUpdate after
        // the toggle.
        List<PrintPropertyPriceObj> list = itemObj.getPrintList();
        for (PrintPropertyPriceObj printPropertyPriceObj : list) {
            PrintPropertyModel.saveUpdate(printPropertyPriceObj);
        }
    }

    public void clickMinus(View view) {
        // The tag_ex value read into position is used as the current count. Minus lowers it only
        // while it is above 1, so 3 becomes 2 and 1 stays 1.
        int position = (int) view.getTag(R.string.tag_ex);
        BasePrintProperty itemObj = (PrintPropertyPriceObj) view.getTag(R.string.tag_obj);
        if (position > 1) {
            position--;
            itemObj.setNum(position);
        }
        cartAdapter.notifyDataSetChanged();
        updatePrice();
    }

    public void clickPlus(View view) {
        // Plus raises the count only below 99, so 98 becomes 99 and 99 stays 99. The change is
        // local; no request is sent here.
        int position = (int) view.getTag(R.string.tag_ex);
        BasePrintProperty itemObj = (PrintPropertyPriceObj) view.getTag(R.string.tag_obj);
        if (position < 99) {
            position++;
            itemObj.setNum(position);
        }
        cartAdapter.notifyDataSetChanged();
        updatePrice();
    }

    public void clickChangeProperty(View view) {
        // Unlike the other handlers, tag_ex carries the cart item here and tag_obj carries the
        // print property being changed.
        PrintCartItem itemObj = (PrintCartItem) view.getTag(R.string.tag_ex);
        if (itemObj.getPrintCode() == 8804 || itemObj.getPrintCode() == 8803 || itemObj.getPrintCode() == 8802) {//过滤不符合要求的书
            Toast.makeText(CartActivity.this, getLimitHint(itemObj.getPrintCode()), Toast.LENGTH_SHORT).show();
            return;
        }
        PrintPropertyPriceObj properties = (PrintPropertyPriceObj) view.getTag(R.string.tag_obj);
        CartPrintPropertyDialog propertyDialog = CartPrintPropertyDialog.newInstance(itemObj, properties, null, itemObj.getBookId(), String.valueOf(itemObj.getBookType()), 0, itemObj.getPrintCode()
            , itemObj.getCoverImage(), itemObj.getTitle(), String.valueOf(itemObj.getTotalPage()), "", 0);

        propertyDialog.show(getSupportFragmentManager(), "dialog");
    }

    public void clickPrint(View view) {
        // Opens MineTimeBookActivity with the user id and the bookType field.
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward by clearing the activities
        // above it.
        Intent intent = new Intent(CartActivity.this, MineTimeBookActivity.class);
        intent.putExtra("userId", UserPrefs.getUserUid());
        intent.putExtra("book_type", bookType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //点击结算
    public void clickAddOrder(View view) {
        // Builds one order entry per selected property, combining the item's data id, book id and
        // type with the property's print id, size, pack, paper, count and color.
        List<PrintPropertyTypeObj> printPropertyTypeObjList = new ArrayList<>();//存放被选中的打印参数
        for (PrintCartItem cartItem : items) {
            List<PrintPropertyPriceObj> list = cartItem.getPrintList();
            for (PrintPropertyPriceObj printPropertyPriceObj : list) {
                if (printPropertyPriceObj.isSelect()) {

                    PrintPropertyTypeObj typeObj = new PrintPropertyTypeObj();
                    typeObj.setDataId(cartItem.getDataId());
                    typeObj.setBookId(cartItem.getBookId());
                    typeObj.setBookType(cartItem.getBookType());
                    typeObj.setPrintId(printPropertyPriceObj.getPrintId());
                    typeObj.setSize(printPropertyPriceObj.getSize());
                    typeObj.setPack(printPropertyPriceObj.getPack());
                    typeObj.setPaper(printPropertyPriceObj.getPaper());
                    typeObj.setNum(printPropertyPriceObj.getNum());
                    typeObj.setColor(printPropertyPriceObj.getColor());
                    printPropertyTypeObjList.add(typeObj);
                }
            }
        }
        // With nothing selected, the user is asked to choose a book and no request is made.
        if (printPropertyTypeObjList.size() <= 0) {
            Toast.makeText(this, "请选择您要打印的书！", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        String json = "";
        try {
            json = LoganSquare.serialize(printPropertyTypeObjList, PrintPropertyTypeObj.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String finalJson = json;
        addSubscription(apiService.addOrderByData(finalJson).compose(RxUtils.io()).subscribe(response -> {
            progressDialog.dismiss();
            // On success, the local records of the ordered properties are deleted before the order
            // page opens with the returned order id.
            if (response.success()) {//创建订单成功，清除所有已选中打印参数
                List<PrintCartItem> printCartItems = items;
                for (PrintCartItem cartItem : printCartItems) {
                    List<PrintPropertyPriceObj> list = cartItem.getPrintList();
                    for (PrintPropertyPriceObj printPropertyPriceObj : list) {
                        if (printPropertyPriceObj.isSelect()) {
                            PrintPropertyModel.deleteById(printPropertyPriceObj.getPrintId());
                        }
                    }
                }

                WebOrderActivity.openOrderById(CartActivity.this, response.getOrderId());


            } else {
                Toast.makeText(CartActivity.this, response.info, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            progressDialog.dismiss();
            // Only ApiResponseException messages are shown; other errors just close the dialog.
            if (throwable instanceof ApiResponseException) {
                //服务器返回错误
                ToastUtil.showToast(throwable.getLocalizedMessage());
            }

        }));

    }

    public void clickDeleteItem(View view) {
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // tag_index holds the property's index within the item, and tag_ex holds the item's index
        // in items.
        int itemPosition = (int) view.getTag(R.string.tag_index);
        int position = (int) view.getTag(R.string.tag_ex);

        // The property is fetched before the request, and the callback removes it by object rather
        // than by index.
        PrintPropertyPriceObj itemObj = items.get(position).getPrintList().get(itemPosition);
        addSubscription(apiService.deleteCartItem(itemObj.getPrintId()).compose(RxUtils.io()).subscribe(response -> {
            progressDialog.dismiss();
            if (response.success()) {
                items.get(position).getPrintList().remove(itemObj);
                PrintPropertyModel.deleteById(itemObj.getPrintId());
                // An item left without properties is dropped and cartAdapter.resetPropertyAdapters
                // is called, since row positions change.
                if (items.get(position).getPrintList().size() <= 0) {
                    items.remove(items.get(position));
                    cartAdapter.resetPropertyAdapters();
                }

                // Removing the last item switches to the empty layout.
                if (items.size() <= 0) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mPtrLayout.setVisibility(View.GONE);
                    mFoot.setVisibility(View.GONE);
                }
                cartAdapter.notifyDataSetChanged();
                updatePrice();
            }
        }, throwable -> {
            progressDialog.dismiss();
        }));
    }

    /**
     * Every item gets the inverse of the button's current state, except items with a restricted
     * code, which are left unselected. The button flips its state.
     */
    public void clickSelectAll(View view) {
        for (PrintCartItem item : items) {
            boolean select = !view.isSelected();
            if (item.getPrintCode() == 8804 || item.getPrintCode() == 8803 || item.getPrintCode() == 8802) {//过滤不符合要求的书
                select = false;
            }
            item.setIsSelect(select);// 状态改变
            selectedStates.put(item.getBookId(), item.isSelect());
        }
        // The button flips only after the loop. Flipping it earlier would invert the value read at
        // the top of the loop for the remaining items.
        view.setSelected(!view.isSelected());
        cartAdapter.notifyDataSetChanged();
        updatePrice();

    }

    public void doDialogItemClick(View view) {
        // Forwards the clicked view on EventBus, wrapped in a ViewHolder, to whichever subscriber
        // handles ViewHolder events.
        EventBus.getDefault().post(new ViewHolder(view));
    }
}
