/*
 * Lets the user pick a receiving address from a list loaded through TopicService, and also edit,
 * delete or mark one as default. Each choice ends in finishWithAddress, which returns the item as
 * the activity result and posts an AddressWrapper with index 1 before closing. Deletions and other
 * address changes come back as AddressWrapper events, and their index decides whether the list is
 * reloaded or the screen closes with a replacement address. The id passed in by launch marks the
 * current selection, and the shared addressList backs both the adapter and the event handling.
 */
package cn.ixbetec.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.util.KeyboardUtil;
import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtils;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.dialogs.GiftCardDialog;
import cn.ixbetec.ui.dialogs.PopBottomDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.adapters.SelectAddressAdapter;
import cn.ixbetec.ui.order.beans.AddressItem;
import cn.ixbetec.ui.order.event.AddressWrapper;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择收货地址页面
 */
public class SelectReceiverAddActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    public static int resultCode;
    @BindView(R.id.lv_list)
    ListView listView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    /**
     * This is the list handed to the adapter in onCreate. reqData refills it in place and then
     * notifies the adapter, so the list object itself must stay the same instance.
     */
    private List<AddressItem> addressList = new ArrayList<>();
    private SelectAddressAdapter adapter;
    /**
     * Assigned in onCreateOptionsMenu. reqData hides it once five or more addresses exist.
     */
    private MenuItem addMenuItem;

    //之前选中的地址的ID
    private String selectedAddressId;

    /**
     * 用来加载地址列表数据
     */
    private void reqData() {
        // On the first call from onCreate the adapter is still null, so the loading state shows.
        // Later reloads, with rows already present, keep the old list visible instead.
        if (adapter == null || adapter.getCount() == 0) {   //地址为空时，则显示加载动画
            mStateView.showLoading();
        }
        addSubscription(TopicService.getAddressList().compose(RxUtils.io())
                        .subscribe(response -> {
                            // The content state is restored before success is checked, so a failed
                            // response leaves the old rows in place with only a toast.
                            mStateView.showContent();
                            if (response.success()) {
                                List<AddressItem> list = response.getDataList();
                                addressList.clear();
                                addressList.addAll(list);
                                adapter.notifyDataSetChanged();
                                // An empty result switches the state view to the no-address
                                // message, and the add item keeps whatever visibility it had.
                                if (addressList == null || addressList.size() == 0) {
                                    mStateView.setState(StateInfo.forCode(-3));
                                    mStateView.setTitle(getString(R.string.no_receive_address));
                                } else {
                                    // Caps the list from the menu: with 5 addresses the add item
                                    // is hidden, and with 4 it is shown again.
                                    if (addressList.size() >= 5)
                                        addMenuItem.setVisible(false);
                                    else
                                        addMenuItem.setVisible(true);
                                }
                            } else
                                Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
                        },
                        throwable -> {
                            mStateView.showError(throwable);
                        }));
    }

    /**
     * Handles the edit, set-default and delete buttons of a row. Each button carries its
     * AddressItem in its tag under R.string.tag_obj, and the view id picks the action.
     */
    public void clickAddress(View view) {
        final AddressItem addressItem = (AddressItem) view.getTag(R.string.tag_obj);
        switch (view.getId()) {
            case R.id.tv_edit:
                AddressAddActivity.launch(this, addressItem, 3);
                break;
            case R.id.tv_set_def:
                setDefaultAddress(addressItem);
                break;
            case R.id.tv_delete:
                GiftCardDialog giftCardDialog = GiftCardDialog.create();
                giftCardDialog.setTitle(R.string.dialog_title);
                giftCardDialog.setMessage("确认删除此地址吗？");
                giftCardDialog.setNegativeButton(R.string.dialog_cancle, v -> giftCardDialog.dismiss());
                // The delete request runs only after the user confirms; cancel just closes the
                // dialog.
                giftCardDialog.setPositiveButton(R.string.dialog_submit, v -> {
                    giftCardDialog.dismiss();
                    deleteAddress(addressItem);
                });
                giftCardDialog.show(getSupportFragmentManager(), "ensureDelete dialog");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // This is null when the caller passed no id. In that case every equals comparison against
        // it below is false, and no row counts as the selected one.
        selectedAddressId = intent.getStringExtra("addressId");

        // Runs before the adapter exists, which is why the first pass of reqData takes the loading
        // branch.
        reqData();

        adapter = new SelectAddressAdapter(this, addressList);
        adapter.setSelectedAddressId(selectedAddressId);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_book_list, menu);
        addMenuItem = menu.findItem(R.id.action_add);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reacts to address changes posted as AddressWrapper. Index 4 reloads. Index 3 closes with the
     * changed address if it is the selected one and otherwise reloads. Index 2 follows a deletion.
     * Index 1, posted by finishWithAddress, matches no case and is ignored.
     */
    @Subscribe
    public void onEvent(AddressWrapper event) {
        AddressItem addressItem = event.getAddress();
        switch (event.index) {
            case 4:
                reqData();
                break;
            case 3:
                if (addressItem.getId().equals(selectedAddressId))
                    finishWithAddress(addressItem);
                else
                    reqData();
                break;
            case 2:
                // Example: the selected address is deleted while two remain, so it is removed from
                // addressList through AddressItem's equals and the first survivor becomes the
                // returned choice. If none remain, the deleted item itself is returned with
                // resultCode instead of RESULT_OK.
                if (addressItem.getId().equals(selectedAddressId)) {
                    addressList.remove(addressItem);
                    if (addressList.size() > 0) {
                        finishWithAddress(addressList.get(0));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("AddressItem", addressItem);
                        setResult(resultCode, intent);
                        finish();
                    }
                } else
                    reqData();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_add) {
            // Opens the add form directly with no address, unlike the edit path, which goes
            // through AddressAddActivity.launch.
            Intent i = new Intent(this, AddressAddActivity.class);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        return super.onPrepareOptionsPanel(view, menu);
    }

    /**
     * 作用：删除地址
     *
     * @param tempAddressItem
     */
    private void deleteAddress(final AddressItem tempAddressItem) {
        // The list is not changed here. On success an AddressWrapper is posted with index 2 and
        // the count left after removal (size minus one), and onEvent does the update. Failures
        // other than ApiResponseException are dropped without any message.
        addSubscription(TopicService.deleteAddress(tempAddressItem.getId())
                .compose(RxUtils.io())
                .subscribe(response -> {
                    if (response.success()) {
                        EventBus.getDefault().post(new AddressWrapper(tempAddressItem, 2, addressList.size() - 1));
                    }
                }, throwable -> {
                    if (throwable instanceof ApiResponseException) {
                        ToastUtils.showToast(throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * 作用：设置默认地址
     *
     * @param addressItem
     */
    private void setDefaultAddress(AddressItem addressItem) {
        // Closes any open keyboard before the progress dialog appears.
        KeyboardUtil.hideKeyboard(this);

        // The update sends every field of the address, not just the flag, with def set to 1. The
        // contacts and address text are percent-encoded by Uri.encode, while the other values are
        // sent as they are.
        HashMap map = new HashMap<>();
        map.put("id", addressItem.getId());
        map.put("contacts", Uri.encode(addressItem.getContacts()));
        map.put("contactsPhone", addressItem.getContactsPhone());
        map.put("address", Uri.encode(addressItem.getAddress()));
        map.put("prov", addressItem.getProv());
        map.put("city", addressItem.getCity());
        map.put("area", addressItem.getArea());
        map.put("def", "1");
        // The dialog is dismissed on both the success and the error path, so it never stays on
        // screen after the request ends.
        TFProgressDialog dialog = new TFProgressDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(TopicService.updateAddress(map)
                        .compose(RxUtils.io())
                        .subscribe(response -> {
                                    dialog.dismiss();
                                    if (response.success()) {
                                        // A successful default change also picks that address and
                                        // closes the screen.
                                        finishWithAddress(addressItem);
                                    }
                                },
                                throwable -> {
                                    dialog.dismiss();
                                    if (throwable instanceof ApiResponseException) {
                                        ToastUtils.showToast(throwable.getLocalizedMessage());
                                    }
                                }));
    }

    /**
     * Hands back the chosen address in two ways: as a RESULT_OK result under the extra key
     * AddressItem, and as an event.
     */
    public void finishWithAddress(AddressItem addressItem) {
        Intent intent = new Intent();
        intent.putExtra("AddressItem", addressItem);
        setResult(RESULT_OK, intent);
        // Screens that open this one with launch() take the choice from this event (index 1).
        EventBus.getDefault().post(new AddressWrapper(addressItem, 1));
        finish();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping a row picks it at once, taking the item from the adapter at the tapped
            // position.
            AddressItem addressItem = (AddressItem) adapter.getItem(position);
            finishWithAddress(addressItem);
        }
    };

    /**
     * 长按item的效果
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            final View dropDownView = adapter.getDropDownView(position, view, parent);
            final AddressItem address = addressList.get(position);
            if (!address.getId().equals(selectedAddressId))   //不是选择的地址
                dropDownView.setBackgroundResource(R.color.bg16);    //设置灰色背景

            PopBottomDialog dialog = PopBottomDialog.newInstance("修改", "删除", "取消");
            dialog.setActionListener(new PopBottomDialog.OnActionListener() {
                @Override
                public void onEdit() {
                    if (!address.getId().equals(selectedAddressId))  //不是选择的地址
                        dropDownView.setBackgroundResource(R.drawable.selector_click_able);   //设置原背景
                    AddressAddActivity.launch(SelectReceiverAddActivity.this, address, 3);   //修改地址
                }

                @Override
                public void onDelete() {
                    if (!address.getId().equals(selectedAddressId))  //不是选择的地址
                        dropDownView.setBackgroundResource(R.drawable.selector_click_able);   //设置原背景
                    deleteAddress(address);   //删除地址
                }

                @Override
                public void onCancel() {
                    if (!address.getId().equals(selectedAddressId))  //不是选择的地址
                        dropDownView.setBackgroundResource(R.drawable.selector_click_able);   //设置原背景
                }
            });
            dialog.show(getSupportFragmentManager(), "dialog");
            return true;
        }
    };

    /**
     * Uses plain startActivity, so the results this screen sets never reach a caller of this
     * helper. The current selection travels under the addressId extra that onCreate reads.
     */
    public static void launch(Context context, String addressId) {
        Intent intent = new Intent(context, SelectReceiverAddActivity.class);
        intent.putExtra("addressId", addressId);
        context.startActivity(intent);
    }
}
