package cn.ixbetec.ui.giftcard.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.Contact;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.giftcard.activities.AddressListFriendActivity;
import cn.ixbetec.ui.giftcard.adapters.AddressListFriendAdapter;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists phone contacts split into two groups: numbers the server reports as friends, and everyone
 * else. It registers itself with the host activity so a permission grant can restart loading.
 */
public class AddressListFriendFragment extends BasePresenterFragment implements AddressListFriendActivity.PermissionGrantedCallback {

    @BindView(R.id.stateView)
    TFStateView mStateView;
    @BindView(R.id.pull_refresh_list)
    RecyclerView mRecyclerView;
    private AddressListFriendAdapter adapter;

    private List<Contact> contacts;

    /**
     * Reads every phone row, sorted by the primary sort key with localized collation, and uploads
     * the collected numbers. Without READ_CONTACTS it only asks for the permission and returns;
     * onComplete calls back in later.
     */
    private void loadPhoneContacts() {
        mStateView.finish();
        if (!hasContactsPermission()) {
            requestContactsPermission();
            return;
        }

        Cursor cursor = null;

        try {
            cursor = getContext().getApplicationContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
                    }, null, null,
                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED ASC");
            // A null cursor or zero rows shows the "no contacts" toast and uploads nothing.
            if (cursor != null && cursor.getCount() != 0) {
                int phoneNumberIndex = cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int nickNameIndex = cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int sortKeyIndex = cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // 得到手机号码
                        String phoneNumber = cursor.getString(phoneNumberIndex).trim();
                        // Rows whose number is empty after trimming are skipped and never reach
                        // the upload.
                        if (TextUtils.isEmpty(phoneNumber)) {
                            continue;
                        }
                        // 得到联系人名称
                        String nickName = cursor.getString(nickNameIndex);

                        // 拼音key
                        String sortKey = cursor.getString(sortKeyIndex);

                        Contact contact = new Contact();
                        contact.setNickName(nickName);
                        // Stored without spaces; uploadContacts compares server numbers to this
                        // value with equals, so both must use the same form.
                        contact.setPhone(phoneNumber.replace(" ", ""));
                        contacts.add(contact);


                    }
                    // The stored numbers are joined with commas into one string for the upload
                    // request.
                    StringBuilder phones = new StringBuilder();

                    for (int i = 0; i < contacts.size(); i++) {
                        phones.append(contacts.get(i).getPhone().replace(" ", ""));
                        phones.append(",");
                        if (i == contacts.size() - 1) {
                            phones.append(contacts.get(i).getPhone().replace(" ", ""));
                        }
                    }

                    uploadContacts(phones.toString());
                }
                cursor.close();
            } else {
                ToastUtil.showToast("手机中无联系人");
                mStateView.finish();
            }
        } catch (Exception e) {
            mStateView.finish();
            Log.e("xbc", e.getLocalizedMessage());
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * On success, local contacts whose number matches a returned entry are removed, so they are
     * listed only in the friends section. Failures are only logged.
     */
    private void uploadContacts(String phone) {
        addSubscription(apiService.queryUserContacts(phone).compose(SchedulerTransformers.io()).subscribe(response -> {
            mStateView.finish();
            if (response.success()) {
                for (Contact contact : response.getDataList()) {
                    for (int i = 0; i < contacts.size(); i++) {
                        if (contact.getPhone().equals(contacts.get(i).getPhone())) {
                            contacts.remove(contacts.get(i));
                        } else {
                            contact.setKey(3);
                        }
                    }
                }
                showContacts(response.getDataList());
            }
        }, e -> {
            Log.e("BlogFragment", e.getMessage());
        }));
    }

    /**
     * Header rows are Contacts carrying only a key. With friends the order is: key 1 header,
     * friends, key 2 header, remaining contacts, and the adapter gets the friend count. Without
     * friends, keys 1 and 2 come first and setFriendCount is not called.
     */
    private void showContacts(List<Contact> friendList) {
        List<Contact> list = new ArrayList<>();

        if (friendList.size() != 0) {
            Contact friendTitle = new Contact();
            friendTitle.setKey(1);
            list.add(friendTitle);
            list.addAll(friendList);
            Contact contactTitle = new Contact();
            contactTitle.setKey(2);
            list.add(contactTitle);
            list.addAll(contacts);
            adapter.setFriendCount(friendList.size());
            adapter.setContacts(list);
        } else {
            Contact contactTitle = new Contact();
            contactTitle.setKey(1);
            list.add(contactTitle);
            Contact noFriendTitle = new Contact();
            noFriendTitle.setKey(2);
            list.add(noFriendTitle);
            list.addAll(contacts);
            adapter.setContacts(list);
        }
    }

    /**
     * Before Marshmallow, permissions are granted at install, so no runtime check is done.
     */
    protected boolean hasContactsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        } else return true;
    }

    /**
     * The request goes through the activity, so the result is delivered to the activity, not to
     * this fragment.
     */
    protected void requestContactsPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 100);
    }

    /**
     * Called by the activity through PermissionGrantedCallback; it retries the whole load.
     */
    @Override
    public void onComplete() {
        loadPhoneContacts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog, container, false);
        ButterKnife.bind(this, view);

        // Must exist before loadPhoneContacts runs, because that method appends to it.
        contacts = new ArrayList<>();
        adapter = new AddressListFriendAdapter(getContext(), contacts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        ((AddressListFriendActivity) getActivity()).setCallback(this);

        loadPhoneContacts();
        return view;
    }
}
