/*
 * Lists one group's members with pull-to-refresh. From each row the adapter can approve or refuse
 * a pending member or open the member's detail screen. newInstance puts groupId and group into the
 * arguments; onCreateView reads them, sets up refresh, and calls loadMembers. A successful load
 * replaces members and rebuilds the adapter through initMemberList. Approving or refusing goes
 * through updateMember, which on success reloads the members and asks a hosting GroupMainActivity
 * to refresh the group info. Member-change events from the event bus also clear the list and
 * reload it.
 */
package cn.ixbetec.ui.group.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.event.group.change.MemberChangedEvent;
import cn.ixbetec.event.group.change.MemberUpdatedEvent;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.group.GroupMemberListObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.group.activity.GroupMainActivity;
import cn.ixbetec.ui.group.activity.GroupMemberDetailActivity;
import cn.ixbetec.ui.group.adapter.GroupMemberAdapter;
import cn.ixbetec.ui.group.base.BaseGroupFragment;
import cn.ixbetec.ui.views.recyclerview.divider.SimpleDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 圈子成员列表界面
 */

public class GroupMemberFragment extends BaseGroupFragment implements ScrollListener {

    /**
     * Null until the first successful load. Each success reassigns it to the response data rather
     * than filling it in place.
     */
    private List<GroupMemberListObj> members;
    @BindView(R.id.rv_circle_member)
    RecyclerView recyclerView;
    private GroupMemberAdapter adapter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept from bind so that onDestroyView can release the views.
     */
    Unbinder unbinder;

    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.my_1, R.color.my_2, R.color.my_3);
        // One pull reloads both the member list and the group info.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadMembers();
            refreshGroupInfo();
        });
    }

    /**
     * Runs after every successful load. It builds a new adapter over the latest members and sets
     * it on the list, applying the layout manager, divider and listener again each time.
     */
    private void initMemberList() {
        adapter = new GroupMemberAdapter(getContext(), members);
        adapter.setGroup(group);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                getActivity(),
                LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new GroupMemberAdapter.OnMemberActionListener() {
            @Override
            public void onAgree(String memberId) {
                // Approve sends type 1 and refuse sends type 0. Approve reuses whatever remark is
                // stored, which starts as null.
                updateMember(1, memberId);
            }

            @Override
            public void onRefuse(String memberId,String remark) {
                // Stored in the field because updateMember reads the remark from there, not from a
                // parameter.
                GroupMemberFragment.this.remark = remark;
                updateMember(0, memberId);
            }

            @Override
            public void onMemberClick(int type, GroupMemberListObj memberObj) {
                GroupMemberDetailActivity.launch(getContext(), memberObj, group);
            }
        });
    }

    private void updateMember(int type, String memberId) {
        // The remark is encoded with Uri.encode before it is sent.
        addSubscription(api.checkMember(memberId, groupId, type, Uri.encode(remark))
                .compose(RxUtils.io())
                .subscribe(response -> {
                    if (response.success()) {
                        // On success the check controls are hidden and both the group info and the
                        // members are reloaded. A failure response only shows its info and leaves
                        // the controls unchanged.
                        adapter.setHideCheck(true);
                        Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                        refreshGroupInfo();
                        loadMembers();
                    } else {
                        Toast.makeText(getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    adapter.setHideCheck(false);
                    Toast.makeText(getContext(), "失败", Toast.LENGTH_SHORT).show();
                    Log.e(tag, throwable.toString());
                }));
    }

    private void loadMembers() {
        // groupId comes from the arguments, so this needs onCreateView to have read them first.
        addSubscription(api.getMemberList(groupId, 0, 0, 0)
                .compose(RxUtils.io())
                .subscribe(response -> {
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.success()) {
                        // The list is replaced only on a success response; the refresh
                        // indicator is stopped on any response or error.
                        members = response.getData();
                        initMemberList();
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    Log.e(tag, throwable.toString());
                }));
    }

    /**
     * 刷新圈子基本信息
     */
    private void refreshGroupInfo() {
        // Does nothing unless the host activity is a GroupMainActivity.
        if (getActivity() instanceof GroupMainActivity) {
            GroupMainActivity activity = (GroupMainActivity) getActivity();
            activity.refreshData();
        }
    }

    /**
     * Both stay null if the fragment was created without arguments.
     */
    private String groupId;
    private GroupObj group;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_member, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments are read before loadMembers runs, because the request and the adapter use
        // groupId and group.
        if (getArguments() != null) {
            groupId = getArguments().getString("groupId");
            group = getArguments().getParcelable("groupObj");
        }
        initRefreshLayout();
        loadMembers();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(MemberChangedEvent event) {
        // Clears the current list before reloading; the adapter is not notified here.
        if (members != null && !members.isEmpty()) {
            members.clear();
        }
        loadMembers();
    }

    /**
     * The "groupId" and "groupObj" keys must match the ones read in onCreateView.
     */
    public static GroupMemberFragment newInstance(String groupId, GroupObj group) {
        GroupMemberFragment fragment = new GroupMemberFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putParcelable("groupObj", group);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onEvent(MemberUpdatedEvent event) {
        // Unlike the handler for MemberChangedEvent, this one notifies the adapter, so the list
        // shows empty until the reload arrives.
        if (members != null && !members.isEmpty()) {
            members.clear();
            adapter.notifyDataSetChanged();
        }
        loadMembers();
    }

    /**
     * Latest refusal remark entered through the adapter, sent by updateMember.
     */
    private String remark = null;
}
