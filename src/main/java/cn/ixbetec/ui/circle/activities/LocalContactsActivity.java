/*
 * Lets the user pick contacts for a circle, either from the device address book or from the
 * circle's contact list on the server, depending on an int mode passed in by one of the start
 * methods. onCreate reads the extras, shows a progress dialog, wires the views in initViews and
 * then runs loadContacts. loadContacts is an Rx pipeline that filters each contact and gives it an
 * index key, collects the results into indexedContacts and, on completion, sorts them and builds
 * the lettered list adapter. Taps toggle entries in selectedContacts, a list shared with both list
 * adapters; mode 400 instead returns the tapped contact at once. The toolbar action runs
 * submitContacts, which uploads avatars, sends the serialized selection and returns it as the
 * activity result; the finish button returns the selection without sending it.
 */
package cn.ixbetec.ui.circle.activities;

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
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.util.KeyboardUtil;
import cn.ixbetec.R;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.api.models.circle.CircleContactsItem;
import cn.ixbetec.support.api.models.circle.CircleContactsListResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.ui.circle.adapters.ContactListAdapter;
import cn.ixbetec.ui.circle.adapters.ContactsItemsAdapter;
import cn.ixbetec.ui.circle.helpers.ContactsHelper;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.letterlistview.LetterListView;
import cn.ixbetec.ui.views.letterlistview.ContactItem;

import com.bluelinelabs.logansquare.LoganSquare;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 通讯录联系人
 */
public class LocalContactsActivity extends BasePresenterAppCompatActivity {

    /**
     * Returns true when any entry has the selected contact's id, whatever its phone and name; a
     * null or empty list gives false. For example, ids 5 and 7 in the list with a selected id of 7
     * gives true even if the names differ.
     */
    private static boolean containsContactId(List<CircleContactObj> uploadedContacts, CircleContactObj selectedContact) {
        if (uploadedContacts == null || uploadedContacts.size() == 0) {
            return false;
        }
        boolean containsContactId = false;
        for (CircleContactObj contact : uploadedContacts) {
            if (contact.getContactId() == selectedContact.getContactId()) {
                containsContactId = true;
                break;
            }
        }
        return containsContactId;
    }

    /**
     * Both start overloads put the same three extras under the keys onCreate reads back, and start
     * the screen for a result so the caller receives selectContacts or contactUser.
     */
    public static void start(BasePresenterFragment fragment, String circleId, int requestCode, ArrayList<CircleContactObj> uploadedContacts, int selectMode) {
        Intent intent = new Intent(fragment.getContext(), LocalContactsActivity.class);
        intent.putParcelableArrayListExtra("upload_contacts", uploadedContacts);
        intent.putExtra("selectMode", selectMode);
        intent.putExtra("circleId", circleId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, String circleId, int requestCode, ArrayList<CircleContactObj> uploadedContacts, int selectMode) {
        Intent intent = new Intent(activity, LocalContactsActivity.class);
        intent.putParcelableArrayListExtra("upload_contacts", uploadedContacts);
        intent.putExtra("selectMode", selectMode);
        intent.putExtra("circleId", circleId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Matches on equal phone and equal real name, ignoring the id; a null or empty list gives
     * false. loadContacts uses it in mode 200 to hide contacts that match an uploaded one.
     */
    private static boolean containsSamePhoneAndName(List<CircleContactObj> uploadedContacts, CircleContactObj selectedContact) {
        if (uploadedContacts == null || uploadedContacts.size() == 0) {
            return false;
        }
        boolean containsSame = false;
        for (CircleContactObj contact : uploadedContacts) {
            if (((contact.getPhone().equals(selectedContact.getPhone())) && (contact.getRealName().equals(selectedContact.getRealName())))) {
                containsSame = true;
                break;
            }
        }
        return containsSame;
    }

    /**
     * The strictest of the three matches, requiring equal id, phone and real name.
     * clickContactItem uses it to decide whether a tap deselects and, outside mode 300, to refuse
     * contacts that are already uploaded.
     */
    private static boolean containsSameContact(List<CircleContactObj> uploadedContacts, CircleContactObj selectedContact) {
        if (uploadedContacts == null || uploadedContacts.size() == 0) {
            return false;
        }
        boolean containsSame = false;
        for (CircleContactObj contact : uploadedContacts) {
            if ((contact.getContactId() == selectedContact.getContactId()) && (contact.getPhone().equals(selectedContact.getPhone())) && (contact.getRealName().equals(selectedContact.getRealName()))) {
                containsSame = true;
                break;
            }
        }
        return containsSame;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_search_address)
    EditText editSearchAddress;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout ptrLayout;
    @BindView(R.id.lvContact)
    LetterListView lvContact;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_selected_contacts)
    LinearLayout llSelectedContacts;


    /**
     * Holds the full, sorted result of the last load. The search filters read from it and the
     * empty-search watcher restores it, so it must never be replaced by a filtered list.
     */
    List<ContactItem> indexedContacts = new ArrayList<>();
    private ContactListAdapter contactAdapter;
    private TFProgressDialog progressDialog;
    private ContactsItemsAdapter selectedItemsAdapter;
    // 上传过的联系人
    private ArrayList<CircleContactObj> uploadedContacts;


    /**
     * Read once from the extras. Values 200, 300 and 400 change filtering, the menu, selection and
     * what is returned; any other value takes the default branches.
     */
    private int selectMode;
    private String circleId;
    /**
     * Shared by reference with ContactListAdapter and, in mode 300, with ContactsItemsAdapter, so
     * after a change here the adapters only need notifyDataSetChanged. This list is also what gets
     * serialized and returned.
     */
    private ArrayList<CircleContactObj> selectedContacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_contacts);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        uploadedContacts = getIntent().getParcelableArrayListExtra("upload_contacts");
        circleId = getIntent().getStringExtra("circleId");

        // A missing extra falls back to 0, which reads device contacts and adds a tapped contact
        // only if it does not match an uploaded one.
        selectMode = getIntent().getIntExtra("selectMode", 0);

        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }

        // Shown before loading starts; the completion handler and the error handler of
        // loadContacts both dismiss it.
        progressDialog.show(getSupportFragmentManager(), "dialog");

        // initViews runs first because it seeds selectedContacts from the uploaded list in mode
        // 300 and creates selectedItemsAdapter, which later taps rely on.
        initViews();
        loadContacts();
    }

    /**
     * Kept so that onPrepareOptionsMenu can hide an item. It is set in onCreateOptionsMenu, which
     * the framework calls before it prepares the menu.
     */
    private Menu optionsMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        indexedContacts.clear();
        selectedContacts.clear();
        indexedContacts = null;
        selectedContacts = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            submitContacts();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // In modes 300 and 400 the first item of menu_add is hidden; every other mode keeps it.
        int selectMode = this.selectMode;
        if (selectMode == 300 || selectMode == 400)
            optionsMenu.getItem(0).setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }

    private Observable<CircleContactObj> loadContactObservable() {
        int selectMode = this.selectMode;
        if (selectMode == 300 || selectMode == 400) {
            // Modes 300 and 400 load the circle's stored contacts from the server. circleId must
            // parse as an int, or parseInt throws before any request is made. Each item's
            // isInCircle flag is copied onto its contact object so the flag travels with it
            // through the rest of the pipeline.
            return apiService.getCircleContactList(Integer.parseInt(circleId))
                    .flatMap(new Func1<CircleContactsListResponse, Observable<CircleContactsItem>>() {
                        @Override
                        public Observable<CircleContactsItem> call(CircleContactsListResponse baseResponse) {
                            return Observable.from(baseResponse.getDataList());
                        }
                    })
                    .map(new Func1<CircleContactsItem, CircleContactObj>() {
                        @Override
                        public CircleContactObj call(CircleContactsItem circleContactsItem) {
                            CircleContactObj contactObj = circleContactsItem.getContactInfo();
                            contactObj.setIsInCircle(circleContactsItem.getIsInCircle());
                            return contactObj;
                        }
                    });
        } else {
            // loadContacts starts reading the device contacts right here, when the chain is built;
            // Observable.from waits for the list on the scheduler set by the io transformer.
            return Observable.from(ContactsHelper.loadContacts())
                    .flatMap(new Func1<List<CircleContactObj>, Observable<CircleContactObj>>() {
                        @Override
                        public Observable<CircleContactObj> call(List<CircleContactObj> contactObjs) {
                            // Flattens the one loaded list into one emission per contact, so that
                            // both branches feed loadContacts the same element type.
                            return Observable.from(contactObjs);
                        }
                    });
        }
    }

    private void loadContacts() {
        // Cleared first because the subscriber below only appends; without this, a pull-to-refresh
        // would duplicate every contact.
        indexedContacts.clear();

        //排除矫正数据
        addSubscription(loadContactObservable().filter(
                obj -> {
                    // Contacts with no real name are dropped here, so the later steps can trim the
                    // name and match on it.
                    return !TextUtils.isEmpty(obj.getRealName());
                }).map(obj -> {
                    // 去掉号码中的空格
                    obj.setPhone(obj.getPhone().replace(" ", ""));
                    return obj;
                }).filter(new Func1<CircleContactObj, Boolean>() {
                    @Override
                    public Boolean call(CircleContactObj obj) {
                        //非200模式，所有联系人都显示
                        if (selectMode != 200) return true;

                        //200模式下，已上传的联系人不显示在待选联系人列表里
                        return !containsSamePhoneAndName(uploadedContacts, obj);
                    }
                }).map(new Func1<CircleContactObj, ContactItem>() {
                    @Override
                    public ContactItem call(CircleContactObj circleContactObj) {
                        String key = toIndexLetter(circleContactObj.getRealName().trim());
                        return new ContactItem(key, circleContactObj);
                    }
                }).filter(new Func1<ContactItem, Boolean>() {
                    @Override
                    public Boolean call(ContactItem contactItem) {
                        // Keeps items whose key appears as a substring of the alphabet plus '#'.
                        // For example, a key of "B" or "#" is kept while "1" is dropped, so only
                        // these section headers reach the lettered list.
                        return String.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray()).contains(contactItem.getKey());
                    }
                }).compose(RxUtils.SchedulerTransformers.io())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // All items have been collected by this point, so the sort runs once.
                        // Collections.sort is stable, so contacts that share a key keep their
                        // arrival order, and '#' (0x23) sorts before 'A' (0x41), which puts that
                        // section first.
                        Collections.sort(indexedContacts, new Comparator<ContactItem>() {
                            @Override
                            public int compare(ContactItem lhs, ContactItem rhs) {
                                return lhs.getKey().compareTo(rhs.getKey());
                            }
                        });
                        // A new adapter is built on every load over the same indexedContacts and
                        // selectedContacts lists, so a refresh keeps the current selection.
                        contactAdapter = new ContactListAdapter(LocalContactsActivity.this, indexedContacts, selectedContacts, selectMode);
                        contactAdapter.setContacts(uploadedContacts);
                        lvContact.setAdapter(contactAdapter);
                        ptrLayout.setRefreshing(false);
                        // With no contacts, pull-to-refresh is disabled here and the
                        // selected-contacts bar below is hidden; otherwise the bar is shown in any
                        // mode.
                        ptrLayout.setEnabled(indexedContacts.size() == 0 ? false : true);
                        lvContact.setEmtyView(llEmptyView);
                        llSelectedContacts.setVisibility(indexedContacts.size() == 0 ? View.GONE : View.VISIBLE);
                        progressDialog.dismiss();
                    }
                }).subscribe(new Action1<ContactItem>() {
                    @Override
                    public void call(ContactItem contactItem) {
                        // Runs for each item before doOnCompleted, so the sort above sees the
                        // complete list.
                        indexedContacts.add(contactItem);
                    }
                }, throwable -> {
                    // On failure no new adapter is set. Items that arrived before the error stay
                    // in indexedContacts, and the bar is shown if there were any.
                    progressDialog.dismiss();
                    ptrLayout.setRefreshing(false);
                    lvContact.setEmtyView(llEmptyView);
                    llSelectedContacts.setVisibility(indexedContacts.size() == 0 ? View.GONE : View.VISIBLE);
                }));
    }

    private void initViews() {
        ptrLayout.setColorSchemeResources(R.color.colorPrimary, R.color.my_1, R.color.my_2, R.color.my_3);

        editSearchAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search reacts only to the IME search action, and an empty query is consumed
                // without filtering. A digits-only query such as "138" filters by phone; anything
                // else, such as "Li3", filters by name.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = editSearchAddress.getText().toString();
                    if (TextUtils.isEmpty(key)) {
                        return true;
                    }
                    if (TextUtils.isDigitsOnly(key)) {
                        filterByPhone(key);
                    } else {
                        filterByName(key);
                    }

                    //自动隐藏软键盘
                    KeyboardUtil.hideKeyboard(LocalContactsActivity.this);
                    return true;
                }

                return false;
            }
        });

        //监听EditText的变化
        editSearchAddress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Clearing the field, including the reset done on refresh, puts the full
                // indexedContacts back into the adapter. A non-empty edit does nothing until
                // search is pressed.
                if (TextUtils.isEmpty(editSearchAddress.getText().toString().trim())) {
                    //恢复完整联系人列表
                    contactAdapter.refreshItems(indexedContacts);
                    contactAdapter.notifyDataSetChanged();
                }
            }
        });
        editSearchAddress.clearFocus();

        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            // A pull hides the keyboard and clears the query, which the text watcher turns into a
            // full-list restore, then reloads from scratch.
            @Override
            public void onRefresh() {
                //自动隐藏软键盘
                KeyboardUtil.hideKeyboard(LocalContactsActivity.this);

                //清空搜索框
                editSearchAddress.setText("");
                //刷新联系人列表
                loadContacts();
            }
        });

        lvContact.setOnItemClickListener((parent, view, position, id) -> {
            // Rows whose view carries no contact tag ignore clicks.
            if (view.getTag(R.string.tag_obj) != null) clickContactItem(view);
        });

        lvContact.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only while the first visible child's top is at or
                // below the list's top edge. With no children the offset counts as 0, so it stays
                // enabled.
                int topRowVerticalPosition = (view == null || view.getChildCount() == 0) ? 0 : view.getChildAt(0).getTop();
                ptrLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });


        // Mode 300 starts with every uploaded contact already selected and shows them in a
        // horizontal strip backed by the same selectedContacts list. Other modes hide the strip
        // and the finish button and leave selectedItemsAdapter null, which the click handlers
        // check before they update it.
        selectedContacts.clear();
        if (selectMode == 300) {
            llSelectedContacts.setVisibility(View.VISIBLE);
            if (uploadedContacts != null && uploadedContacts.size() > 0) {
                selectedContacts.addAll(uploadedContacts);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            selectedItemsAdapter = new ContactsItemsAdapter(selectedContacts);
            recyclerView.setAdapter(selectedItemsAdapter);
        } else {
            llSelectedContacts.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
        }
    }

    /**
     * 提交一个或多个联系人，先把头像上传到oss，再提交带oss key的联系人
     */
    private void submitContacts() {
        // An empty selection only shows a message, and nothing is uploaded.
        if (selectedContacts.size() == 0) {
            showMessage2("还没有选择联系人");
            return;
        }

        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");


        // Avatars are uploaded first and written back into the same objects, so serializing
        // selectedContacts afterwards, rather than the emitted list, still carries the new keys.
        addSubscription(uploadAvatars(selectedContacts).map(new Func1<List<CircleContactObj>, String>() {
            @Override
            public String call(List<CircleContactObj> circleContactObjs) {
                // If serialization throws, the stack trace is printed and null is passed on to the
                // request step.
                String contacts = null;
                try {
                    contacts = LoganSquare.serialize(selectedContacts, CircleContactObj.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return contacts;
            }
        }).flatMap(new Func1<String, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(String contacts) {
                // The JSON is URL-encoded with the single-argument URLEncoder.encode, which uses
                // the platform default charset.
                return apiService.importCircleContacts(circleId, URLEncoder.encode(contacts));
            }
        }).compose(RxUtils.SchedulerTransformers.io()).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                progressDialog.dismiss();

                // Only a successful response returns the selection and closes the screen.
                // Otherwise the dialog is dismissed and the screen stays open with the selection
                // intact.
                if (baseResponse.success()) {
                    showMessage2("上传成功");
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selectContacts", selectedContacts);
                    setResult(RESULT_OK, intent);

                    finish();
                }
            }
        }, throwable -> {
            // Any error in the upload, serialization or request steps ends here with a network
            // toast.
            progressDialog.dismiss();
            showToast(R.string.state_no_network);
        }));


    }

    /**
     * For each contact with a non-empty avatar path, the file is passed to OssUploader and the
     * avatar field is replaced by the object key, or by an empty string if the upload throws.
     * Contacts without an avatar pass through unchanged. toList emits one list, and only after
     * every contact has been processed.
     */
    private Observable<List<CircleContactObj>> uploadAvatars(List<CircleContactObj> selectedContacts) {
        return Observable.from(selectedContacts)
                .map(new Func1<CircleContactObj, CircleContactObj>() {
                    @Override
                    public CircleContactObj call(CircleContactObj contactObj) {
                        //上传到oss
                        String avatar = contactObj.getAvatar();
                        if (!TextUtils.isEmpty(avatar)) {
                            TFUploadFile uploadFile = new TFUploadFile(contactObj.getAvatar(), "avatar");
                            String ossKey = uploadFile.getObjectKey();
                            try {
                                OssUploader ossUploader = OssUploader.getInstance(LocalContactsActivity.this);
                                ossUploader.upload(ossKey, uploadFile.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                                ossKey = "";
                            }
                            contactObj.setAvatar(ossKey);
                        }
                        return contactObj;
                    }
                }).toList();
    }

    @OnClick(R.id.btn_finish)
    public void clickBtnFinish() {
        // Returns the current selection without any upload; the button is visible only in mode
        // 300.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectContacts", selectedContacts);
        setResult(RESULT_OK, intent);

        finish();
    }


    public void clickContactItem(View view) {
        CircleContactObj contact = (CircleContactObj) view.getTag(R.string.tag_obj);
        // Mode 400 picks a single contact: the tapped contact is returned at once and no selection
        // state changes.
        if (selectMode == 400) {
            Intent intent = new Intent();
            intent.putExtra("contactUser", contact);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        // In other modes a tap toggles, so a contact already selected with the same id, phone and
        // name is removed. Mode 300 adds any other contact, while the remaining modes skip
        // contacts that match an uploaded one, so tapping those does nothing.
        if (containsSameContact(selectedContacts, contact)) {
            selectedContacts.remove(contact);
        } else {
            if (selectMode == 300) {
                //不管联系人是否已上传，都添加进去
                selectedContacts.add(contact);
            } else if (!containsSameContact(uploadedContacts, contact)) {
                //联系人不在上传列表里时，添加进去
                selectedContacts.add(contact);
            }
        }

        if (selectedItemsAdapter != null) {
            selectedItemsAdapter.notifyDataSetChanged();
            // The label shows the count when one exists, e.g. three selected contacts append (3)
            // to it.
            btnFinish.setText(selectedContacts.size() == 0 ? "完成" : String.format("完成(%s)", selectedContacts.size()));
        }

        // The main list is refreshed in every mode so its rows reflect the new selection.
        contactAdapter.notifyDataSetChanged();


    }

    /**
     * 点击Icon，删除当前选中的Contact
     */
    public void clickIvDelete(View view) {
        CircleContactObj contact = (CircleContactObj) view.getTag(R.string.tag_obj);
        if (contact == null) {
            return;
        }

        // Removal from the strip matches on contact id alone, which is looser than the tap toggle;
        // a view with no tag has nothing to delete.
        if (containsContactId(selectedContacts, contact)) {
            selectedContacts.remove(contact);
            contactAdapter.notifyDataSetChanged();
            if (selectedItemsAdapter != null) {
                selectedItemsAdapter.notifyDataSetChanged();
                btnFinish.setText(selectedContacts.size() == 0 ? "完成" : String.format("完成(%s)", selectedContacts.size()));
            }
        }
    }

    /**
     * The trimmed name is looked up as a preference key. A stored non-empty value wins,
     * upper-cased; otherwise BookTypeUtil.getTypeKey decides. Keys outside A-Z and '#' are dropped
     * later by loadContacts.
     */
    private String toIndexLetter(String contactName) {
        String key = contactName.trim();
        String keyStr = PreferenceUtils.getString(key, "");
        key = keyStr.toUpperCase();
        if (!TextUtils.isEmpty(key)) {
            return key;
        }
        return BookTypeUtil.getTypeKey(contactName.trim());
    }


    /**
     * 过滤 contact
     */
    private void filterByName(String contactName) {
        // Both filters scan the full indexedContacts with a case-sensitive substring match and
        // hand the adapter a new list, so indexedContacts stays whole for the restore on an empty
        // search.
        ArrayList<ContactItem> filterList = new ArrayList<>();
        for (ContactItem contactItem : indexedContacts) {
            CircleContactObj contactObj = (CircleContactObj) contactItem.getValue();
            if (contactObj.getRealName().contains(contactName)) {
                filterList.add(contactItem);
            }
        }
        //过滤联系人列表
        contactAdapter.refreshItems(filterList);
        contactAdapter.notifyDataSetChanged();
    }


    /**
     * 过滤 contact
     */
    private void filterByPhone(String phone) {
        ArrayList<ContactItem> filterList = new ArrayList<>();
        for (ContactItem contactItem : indexedContacts) {
            CircleContactObj contactObj = (CircleContactObj) contactItem.getValue();
            // Phones had their spaces stripped during loading. For example, a number entered as
            // "138 0013" is stored as "1380013", so the query "80" matches it.
            if (contactObj.getPhone().contains(phone)) {
                filterList.add(contactItem);
            }
        }
        //过滤联系人列表
        contactAdapter.refreshItems(filterList);
        contactAdapter.notifyDataSetChanged();
    }

    public void clickSpecialAdmire(View view) {
    }
}
