/*
 * Shows one member's pictures in a group as a three-column grid and opens a preview when an item
 * is tapped. onCreateView reads the group id, member id, type and self flag from the arguments,
 * starts a fresh list and requests the items. The response is appended to backList, and only then
 * is the grid built. backList is passed to the adapter and the preview launcher, and the handlers
 * for PageIndex and MemberListRefreshEvent events edit it or toggle the empty label.
 */
package cn.ixbetec.ui.group.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event2.MemberListRefreshEvent;
import cn.ixbetec.event2.PageIndex;
import cn.ixbetec.support.api.models.group.GroupBackListObj;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.group.activity.GroupPhotoPreviewActivity;
import cn.ixbetec.ui.group.adapter.GroupMemberCircledAdapter;
import cn.ixbetec.ui.group.base.BaseGroupFragment;
import cn.ixbetec.ui.views.recyclerview.divider.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GroupCircledFragment extends BaseGroupFragment implements ScrollListener {

    Unbinder unbinder;
    @BindView(R.id.rv_fragment_circled)
    RecyclerView recyclerview;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private GroupMemberCircledAdapter adapter;
    /**
     * Replaced with a new list in every onCreateView, so items from an earlier view are not kept.
     */
    private List<GroupBackListObj> backList = new ArrayList<>(10);
    private String groupId;
    private int memberId;
    private int type;
    private boolean isSelf;

    /**
     * On success every returned item is appended and the grid is built. A failed response shows
     * its info text as a toast, and an error is only logged, so the grid is never set up in either
     * case.
     */
    private void loadGroupMembers() {
        addSubscription(api.findContactPicList(groupId, memberId, type)
                .compose(RxUtils.SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        for (GroupBackListObj backObj : response.getData()) {
                            backList.add(backObj);
                        }
                        setupRecyclerView();
                    } else {
                        Toast.makeText(getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e(tag, throwable.toString())));
    }

    public static GroupCircledFragment newInstance(int memberId, String groupId, int type, boolean isSelf) {
        GroupCircledFragment groupListFragment = new GroupCircledFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putInt("memberId", memberId);
        args.putInt("type", type);
        args.putBoolean("isSelf", isSelf);
        groupListFragment.setArguments(args);
        return groupListFragment;
    }

    /**
     * Runs after each successful load and builds a new adapter over backList. The empty label is
     * shown here when nothing came back.
     */
    private void setupRecyclerView() {
        adapter = new GroupMemberCircledAdapter(getContext(), backList);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        int space = getResources().getDimensionPixelSize(R.dimen.size_4);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, space, true));
        recyclerview.setAdapter(adapter);
        if (backList.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        // A tap passes the position, the whole list, the member id, the type and the self flag to
        // the preview activity.
        adapter.setListener(position -> GroupPhotoPreviewActivity.start(getActivity(), position, memberId, type, isSelf, backList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_circled, container, false);
        unbinder = ButterKnife.bind(this, view);
        groupId = getArguments().getString("groupId");
        memberId = getArguments().getInt("memberId");
        type = getArguments().getInt("type");
        isSelf = getArguments().getBoolean("isSelf", false);
        // Starting from an empty list means a recreated view does not append the reloaded items
        // after the old ones.
        backList = new ArrayList<>(10);
        loadGroupMembers();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(PageIndex index) {
        if (index != null) {
            backList.remove(index.index);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(MemberListRefreshEvent event) {
        if (backList.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
