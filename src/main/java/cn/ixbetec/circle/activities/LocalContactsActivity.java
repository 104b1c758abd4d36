/*
 * Lets the user pick contacts. In modes 300 and 400 the list comes from the CircleService invite
 * list; in any other mode it is read from the device through ContactsReader. Each contact becomes
 * a ContactItem keyed by a sort letter and is shown in a LetterListView whose adapter the search
 * box can narrow. Mode 400 returns the single tapped contact under "contactUser". Other modes
 * toggle taps in and out of selectedContacts, which mode 300 seeds from the caller's
 * "upload_contacts" and shows in a horizontal strip, and return that list under "selectContacts".
 * The search filters need contactAdapter, which exists only after a load has finished.
 */
package cn.ixbetec.circle.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleContactObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.circle.adapters.ContactListAdapter;
import cn.ixbetec.circle.adapters.ContactsItemsAdapter;
import cn.ixbetec.circle.contacts.ContactsReader;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.letterlistview.ContactItem;
import cn.ixbetec.views.letterlistview.LetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * selectMode 300: multi-select with the selected-contacts bar; 400: pick a single contact.
 */
public class LocalContactsActivity extends BaseAppCompatActivity{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_search_address)
    EditText editSearchAddress;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.ptrLayout)
    SwipeRefreshLayout ptrLayout;
    @Bind(R.id.lvContact)
    LetterListView lvContact;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.btn_finish)
    Button btnFinish;
    @Bind(R.id.ll_emptyView)
    LinearLayout llEmptyView;
    @Bind(R.id.ll_selected_contacts)
    LinearLayout llSelectedContacts;


    /**
     * Holds every loaded item, unfiltered. The filters read from this list and hand the adapter a
     * new subset, so clearing the search can restore the full list.
     */
    List<ContactItem> allContacts = new ArrayList<>();
    /**
     * The same list object is given to selectedAdapter in mode 300, so changes made here appear in
     * the strip after notifyDataSetChanged.
     */
    ArrayList<CircleContactObj> selectedContacts = new ArrayList<>();
    private ContactsItemsAdapter selectedAdapter;
    /**
     * Read from the "upload_contacts" extra and may be null when the caller passed none; the
     * containsXxx helpers treat null as empty.
     */
    ArrayList<CircleContactObj> uploadContacts;
    ContactListAdapter contactAdapter;
    String circleId;
    /**
     * Read with a default of 0, which takes the device-contacts branch in createContactObservable.
     */
    int selectMode;
    TFProgressDialog progressDialog;
    /**
     * Saved in onCreateOptionsMenu so that onPrepareOptionsMenu can hide the first item.
     */
    private Menu optionsMenu;

    /**
     * The extra keys written here ("upload_contacts", "selectMode", "circleId") must match the
     * keys onCreate reads.
     */
    public static void startContactPicker(Activity activity, String circleId, int requestCode, ArrayList<CircleContactObj> uploadContacts, int selectMode) {
        Intent intent = new Intent(activity, LocalContactsActivity.class);
        intent.putParcelableArrayListExtra("upload_contacts", uploadContacts);
        intent.putExtra("selectMode", selectMode);
        intent.putExtra("circleId", circleId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the Activity overload, but the result is delivered to the fragment's
     * onActivityResult instead of the activity's.
     */
    public static void startContactPicker(BaseFragment fragment, String circleId, int requestCode, ArrayList<CircleContactObj> uploadContacts, int selectMode) {
        Intent intent = new Intent(fragment.getContext(), LocalContactsActivity.class);
        intent.putParcelableArrayListExtra("upload_contacts", uploadContacts);
        intent.putExtra("selectMode", selectMode);
        intent.putExtra("circleId", circleId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_contacts);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Extras are read before initViews and loadContacts because both of them branch on
        // selectMode.
        uploadContacts = getIntent().getParcelableArrayListExtra("upload_contacts");
        circleId = getIntent().getStringExtra("circleId");
        selectMode = getIntent().getIntExtra("selectMode", 0);
        // A fresh instance has no dialog yet, so one is created here. Either the load's success
        // step or onLoadError dismisses it.
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        initViews();
        loadContacts();
    }

    private void initViews() {
        ptrLayout.setColorSchemeResources(R.color.common_red, R.color.tf_theme_light, R.color.tf_green, R.color.common_lightblue);
        // Returning false leaves the keyboard action to default handling.
        editSearchAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        editSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text typed while the field has focus triggers filtering. The focus is
                // cleared after setup, so no filter runs before the user taps the field.
                if (editSearchAddress.hasFocus()) {
                    String number = editSearchAddress.getText().toString();
                    //输入号码
                    if (number.matches("[0-9]+")) {
                        filterByPhone(number);
                    }//字符
                    else {
                        filterByName(number);
                    }

                }

            }
        });
        editSearchAddress.clearFocus();
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContacts();
            }
        });

        lvContact.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Top edge of the first visible row, or 0 when the list has no children.
                int topRowVerticalPosition = (view == null || view.getChildCount() == 0) ? 0 : view.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when the list sits at its very top: row 0
                // visible and its top not above the list's edge. In the middle of the list, a
                // downward drag scrolls instead of refreshing.
                ptrLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        // Cleared before seeding, so the selection starts from upload_contacts only.
        selectedContacts.clear();

        // Mode 300 pre-selects the passed contacts in a horizontal strip. Other modes hide the
        // strip and the finish button and leave selectedAdapter null, which clickContactItem and
        // clickIvDelete check before updating the strip.
        if (selectMode == 300) {
            llSelectedContacts.setVisibility(View.VISIBLE);
            if (uploadContacts != null && uploadContacts.size() > 0) {
                selectedContacts.addAll(uploadContacts);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            selectedAdapter = new ContactsItemsAdapter(selectedContacts);
            recyclerView.setAdapter(selectedAdapter);
        } else {
            llSelectedContacts.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
        }
    }

    /**
     * Case-sensitive substring match on the phone, e.g. "800" matches "13800001111". The result
     * replaces the adapter's items while allContacts is left unchanged.
     */
    private void filterByPhone(String number) {
        ArrayList<ContactItem> filteredList = new ArrayList<>();

        for (ContactItem item : allContacts) {
            CircleContactObj contact = (CircleContactObj) item.getData();
            if (contact.getPhone().contains(number)) {
                filteredList.add(item);
            }
        }

        contactAdapter.setItems(filteredList);
        contactAdapter.notifyDataSetChanged();
    }



    /**
     * Case-sensitive substring match on the real name, handled the same way as filterByPhone.
     */
    private void filterByName(String number) {
        ArrayList<ContactItem> filteredList = new ArrayList<>();

        for (ContactItem item : allContacts) {
            CircleContactObj contact = (CircleContactObj) item.getData();
            if (contact.getRealName().contains(number)) {
                filteredList.add(item);
            }
        }
        contactAdapter.setItems(filteredList);
        contactAdapter.notifyDataSetChanged();
    }

    public void clickSpecialAdmire(View v) {
    }

    public void clickContactItem(View v) {
        // The contact is carried on the tapped view as a tag under a fixed key.
        CircleContactObj contact = (CircleContactObj) v.getTag(2131231570);
        if (selectMode == 400) {
            Intent intent = new Intent();
            intent.putExtra("contactUser", contact);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // A contact counts as selected only when its id, phone and real name all match an
            // entry, and a matching tap removes it. When there is no match, mode 300 always adds
            // the contact, and other modes add it only if it is not already among the uploaded
            // contacts.
            if (containsExactContact(selectedContacts, contact)) {  //如果选择名单中包含该联系人
                selectedContacts.remove(contact);                   //移除这个联系人
            } else {
                if (selectMode == 300) {
                    selectedContacts.add(contact);
                } else if (!containsExactContact(uploadContacts, contact)) {    //如果该联系人不存在于上传联系人名单中，则添加
                    selectedContacts.add(contact);
                }
            }

            if (selectedAdapter != null) {
                selectedAdapter.notifyDataSetChanged();
                // The label shows the count, e.g. three selected gives "完成(3)" and none gives
                // plain "完成".
                btnFinish.setText(selectedContacts.size() == 0 ? "完成" : String.format("完成(%s)", selectedContacts.size()));
            }
            contactAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_finish)
    public void clickBtnFinish() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectContacts", selectedContacts);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The chain drops contacts without a real name, strips spaces from phones, drops contacts
     * whose phone is now empty, and wraps each remaining one in a ContactItem keyed by
     * toLetterKey. The subscriber appends each item to allContacts, and the no-argument step
     * dismisses the spinner and builds a new ContactListAdapter over that list.
     */
    final void loadContacts() {
        // Clearing first makes a pull-to-refresh rebuild the list instead of appending duplicates.
        allContacts.clear();
        plug(createContactObservable()
                .b(obj -> hasRealName(obj))
                .e(obj -> normalizePhone(obj))
                .b(obj -> !TextUtils.isEmpty(obj.getPhone()))
                .e(obj -> new ContactItem(toLetterKey(obj.getRealName()), obj))
                .b(item -> item.getData() != null)
                .a(RxSchedulers.compose())
                .a(() -> {  //更新UI
                    progressDialog.dismiss();
                    ptrLayout.setRefreshing(false);
                    contactAdapter = new ContactListAdapter(LocalContactsActivity.this, allContacts);
                    lvContact.setAdapter(contactAdapter);
                })
                .a(item -> allContacts.add(item), this::onLoadError));
    }

    private static Boolean hasRealName(CircleContactObj obj) {
        String name = obj.getRealName();
        return !TextUtils.isEmpty(name);
    }

    /**
     * Changes the object in place and returns the same instance, e.g. "138 0000 1111" becomes
     * "13800001111"; any other list holding this object sees the new phone. The service branch
     * replaces null phones with "" before this step runs.
     */
    private static CircleContactObj normalizePhone(CircleContactObj obj) {
        String phone = obj.getPhone();
        phone = phone.replace(" ", "");
        obj.setPhone(phone);
        return obj;
    }

    /**
     * Makes llEmptyView the list's empty view, and shows the selected strip only if some contacts
     * arrived before the error.
     */
    private void onLoadError(Throwable throwable) {
        progressDialog.dismiss();
        ptrLayout.setRefreshing(false);
        lvContact.setEmtyView(llEmptyView);
        llSelectedContacts.setVisibility(allContacts.size() == 0 ? View.GONE : View.VISIBLE);
    }

    private Observable<CircleContactObj> createContactObservable() {
        // Integer.parseInt throws NumberFormatException if circleId is not numeric. The response's
        // data list is flattened into single contacts, and null phones become "" so later string
        // calls on the phone work.
        if (selectMode == 300 || selectMode == 400) {
            return CircleService.getInviteList(Integer.parseInt(circleId))
                    .c(response -> Observable.a(response.getDataList()))
                    .e(contact -> {
                        if (contact.getPhone() == null) {
                            contact.setPhone("");
                        }
                        return contact;
                    });
        } else {
            return Observable.a(ContactsReader.readContacts())
                    .c(contact -> Observable.a(contact == null        //做防空处理
                            ? Collections.<CircleContactObj>emptyList()
                            : Collections.singletonList(contact)));
        }
    }

    /**
     * The sort key is the value UserPrefs.getPinyin returns for the trimmed name (default ""),
     * upper-cased. When that is empty, BookTypeUtil.getSortLetter supplies the key instead.
     */
    private String toLetterKey(String name) {
        name = name.trim();
        String unicode = UserPrefs.getPinyin(name, "");
        unicode = unicode.toUpperCase();
        if (TextUtils.isEmpty(unicode)) {
            unicode = BookTypeUtil.getSortLetter(name);
        }
        return unicode;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the first menu item in modes 300 and 400, where the finish button or a single tap
        // ends the screen. This relies on optionsMenu having been saved by onCreateOptionsMenu.
        if (selectMode == 300 || selectMode == 400) {
            optionsMenu.getItem(0).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The done item runs finishSelection; every other item, including home, goes to super.
        if (item.getItemId() == R.id.done) {
            finishSelection();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void finishSelection() {
        // An empty selection only shows a toast. Otherwise phones are normalised, the list is
        // wrapped in an intent and setResult is called inside the stream, so the result is already
        // set when the subscriber calls finish.
        if (selectedContacts.size() == 0) {
            showToast("还没有选择联系人");
        } else {

            if (progressDialog == null) {
                progressDialog = new TFProgressDialog();
            }
            progressDialog.show(getSupportFragmentManager(), "dialog");

            plug(toObservable(selectedContacts)
                    .e(contacts -> {
                        Intent intent = new Intent();
                        // Copies the collected list into a new ArrayList for
                        // putParcelableArrayListExtra.
                        intent.putParcelableArrayListExtra("selectContacts", new ArrayList<CircleContactObj>(contacts));
                        return intent;
                    })
                    .c(intent -> {
                        setResult(Activity.RESULT_OK, intent);
                        return Observable.a(Collections.singletonList(intent));
                    })
                    .a(RxSchedulers.compose())
                    .a(intent -> {
                        progressDialog.dismiss();
                        finish();
                    }, this::onSubmitError));
        }
    }

    private void onSubmitError(Throwable throwable) {
        progressDialog.dismiss();
        showToastRes(R.string.confirm_host_error_try_again);
    }

    /**
     * Matches on phone and real name only, ignoring the contact id. A null or empty list gives
     * false.
     */
    static boolean containsSameContact(List<CircleContactObj> allList, CircleContactObj ontest) {
        if (allList == null || allList.size() == 0) {
            return false;
        }

        for (CircleContactObj obj : allList) {
            if (obj.getPhone().equals(ontest.getPhone())
                    && obj.getRealName().equals(ontest.getRealName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Requires the contact id, phone and real name to all match. A null or empty list gives false.
     */
    private static boolean containsExactContact(List<CircleContactObj> allList, CircleContactObj ontest) {
        if (allList == null || allList.size() == 0) {
            return false;
        }

        for (CircleContactObj obj : allList) {
            if (obj.getContactId() == ontest.getContactId()
                    && obj.getPhone().equals(ontest.getPhone())
                    && obj.getRealName().equals(ontest.getRealName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches on contact id alone. clickIvDelete uses it to check that a removal target is
     * currently selected.
     */
    private static boolean containsContactId(List<CircleContactObj> allList, CircleContactObj ontest) {
        if (allList == null || allList.size() == 0) {
            return false;
        }

        for (CircleContactObj obj : allList) {
            if (obj.getContactId() == ontest.getContactId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Emits the contacts one at a time, strips spaces from each phone in place, and gathers them
     * back into a single list emission.
     */
    private Observable<List<CircleContactObj>> toObservable(List<CircleContactObj> selectedContacts) {
        return Observable.a(selectedContacts)
                .e(contact -> normalizePhone(contact))
                .i();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both lists are cleared and set to null, so no handler may touch them after this point.
        allContacts.clear();
        selectedContacts.clear();
        allContacts = null;
        selectedContacts = null;
    }

    /**
     * Handles a delete tap on the selected strip. It acts only if a selected contact has the same
     * id, then refreshes the main list, the strip and the finish label the same way
     * clickContactItem does.
     */
    public void clickIvDelete(View v) {
        CircleContactObj contact = (CircleContactObj) v.getTag(2131231570);
        if (contact != null && containsContactId(selectedContacts, contact)) {
            selectedContacts.remove(contact);
            contactAdapter.notifyDataSetChanged();
            if (selectedAdapter != null) {
                selectedAdapter.notifyDataSetChanged();
                btnFinish.setText(selectedContacts.size() == 0 ? "完成" : String.format("完成(%s)", selectedContacts.size()));
            }
        }
    }
}
