package cn.ixbetec.ui.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.Contact;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.FindFriendsActivity;
import cn.ixbetec.ui.adapters.PhoneContractAdapter;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The address-book page of finding friends (fragment_blog): the device's phone numbers go to
 * member/queryUserContacts; the contacts already here are listed first (to follow), the others after
 * (to invite). Without READ_CONTACTS it asks for it (request 100); FindFriendsActivity calls back
 * through its CompleteListener once granted.
 */
public class BlogFragment extends BasePresenterFragment implements FindFriendsActivity.CompleteListener {

    private TFStateView mStateView;
    private RecyclerView mRecyclerView;
    private PhoneContractAdapter adapter;
    private final List<Contact> contacts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog, container, false);
        mStateView = view.findViewById(R.id.stateView);
        mRecyclerView = view.findViewById(R.id.pull_refresh_list);
        adapter = new PhoneContractAdapter(getContext(), contacts);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        ((FindFriendsActivity) getActivity()).setCompleteListener(this);
        onComplete();
        return view;
    }

    @Override
    public void onComplete() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 100);
            return;
        }
        contacts.clear();
        StringBuilder phones = new StringBuilder();
        try (Cursor cursor = getContext().getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER},
                null, null, Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                String phone = cursor.getString(1) == null ? "" : cursor.getString(1).replace(" ", "");
                if (TextUtils.isEmpty(phone)) continue;
                Contact contact = new Contact();
                contact.setNickName(cursor.getString(0));
                contact.setPhone(phone);
                contacts.add(contact);
                phones.append(phones.length() == 0 ? "" : ",").append(phone);
            }
        }
        if (contacts.isEmpty()) {
            mStateView.setState(StateInfo.forCode(-6));
            mStateView.setTitle("手机中无联系人");
            return;
        }
        mStateView.loading();
        addSubscription(apiService.queryUserContacts(phones.toString()).compose(SchedulerTransformers.io()).subscribe(response -> {
            mStateView.finish();
            List<Contact> list = new ArrayList<>();
            Contact friendsTitle = new Contact();
            friendsTitle.setKey(PhoneContractAdapter.TYPE_TF);
            list.add(friendsTitle);
            for (Contact friend : response.getDataList()) {
                list.add(friend);
                for (int i = contacts.size() - 1; i >= 0; i--) {
                    if (contacts.get(i).getPhone().equals(friend.getPhone())) contacts.remove(i);
                }
            }
            Contact othersTitle = new Contact();
            othersTitle.setKey(PhoneContractAdapter.TYPE_NORMAL);
            list.add(othersTitle);
            list.addAll(contacts);
            adapter.setDividerPosition(response.getDataList().size());
            adapter.setContacts(list);
        }, e -> mStateView.showException(e)));
    }
}
