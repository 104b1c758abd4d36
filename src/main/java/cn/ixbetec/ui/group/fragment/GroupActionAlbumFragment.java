/*
 * Shows a group's albums in a two-column grid with swipe-to-refresh. onViewCreated reads the group
 * id, then builds the list and an adapter that share the albums list. It loads every album in one
 * request, and each result replaces the list's contents. As a ScrollListener it receives EventBus
 * events: a change event edits or appends an album, and a holder event removes one album or
 * reloads them all. Tapping an album opens its detail screen.
 */
package cn.ixbetec.ui.group.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.event2.GroupAlbumChangeEvent;
import cn.ixbetec.event2.GroupAlbumHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.group.GroupAlbumObj;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.group.activity.GroupAlbumDetailActivity;
import cn.ixbetec.ui.group.adapter.GroupActionAlbumAdapter;
import cn.ixbetec.ui.group.base.BaseGroupFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GroupActionAlbumFragment extends BaseGroupFragment implements ScrollListener {


    @BindView(R.id.rv_album_list)
    RecyclerView rvAlbumList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;

    private List<GroupAlbumObj> albums;
    private String groupId;
    private GroupActionAlbumAdapter adapter;


    /**
     * Stores the group id under "groupId", the key onViewCreated reads back.
     */
    public static GroupActionAlbumFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        GroupActionAlbumFragment fragment = new GroupActionAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_action_album, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(GroupAlbumChangeEvent groupAlbumChangeEvent) { // 属性修改

        GroupAlbumObj eventObj = groupAlbumChangeEvent.getAlbum();

        // A nonzero action means an existing album was edited. The album whose id matches gets the
        // event's site, time and title copied into it in place.
        if (groupAlbumChangeEvent.getAction() != 0) {
            int index = -1;
            for (GroupAlbumObj obj : albums) {
                // index is incremented before the id test, so on a match it equals that album's
                // position; a match on the third album gives 2.
                index++;
                if (obj.getAlbumId().equals(eventObj.getAlbumId())) {
                    obj.setActivitySite(eventObj.getActivitySite());
                    obj.setActivityTime(eventObj.getActivityTime());
                    obj.setTitle(eventObj.getTitle());
                    break;
                }
            }

            adapter.notifyItemChanged(index);
            return;
        }

        // Action 0 appends the event's album at the end and notifies that last position,
        // albums.size() - 1.
        if (eventObj != null) {
            albums.add(eventObj);
            adapter.notifyItemInserted(albums.size() - 1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        groupId = getArguments().getString("groupId");
        // The adapter receives this same list instance, so later changes here show up once the
        // adapter is notified.
        albums = new ArrayList<>(10);

        rvAlbumList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new GroupActionAlbumAdapter(albums);
        rvAlbumList.setAdapter(adapter);
        adapter.setItemClickListener((obj, pos, flag) -> GroupAlbumDetailActivity.open(getActivity(), groupId, obj));

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.my_1, R.color.my_2, R.color.my_3);

        loadAlbums();

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is hidden at once, and the reload runs without an indicator.
            swipeRefreshLayout.setRefreshing(false);
            loadAlbums();

        });
    }

    private void loadAlbums() {
        // Page 1 with Integer.MAX_VALUE as the size asks for all albums in one response.
        addSubscription(api.listAlbums(groupId, 1, Integer.MAX_VALUE).compose(RxUtils.io())
                .subscribe(response -> {
                    List<GroupAlbumObj> data = response.getData();
                    // A null data field, or a failed request, leaves the current list unchanged.
                    if (data != null) {
                        albums.clear();
                        albums.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> {

                }));
    }

    @Subscribe
    public void onEvent(GroupAlbumHolder groupAlbumHolder) {
        // check if system need reload list
        GroupAlbumObj obj = groupAlbumHolder.getAlbum();
        if (obj != null) {
            // remove(Object) finds the entry through GroupAlbumObj.equals; a null album in the
            // event triggers a full reload instead.
            albums.remove(obj);
            adapter.notifyDataSetChanged();
        } else {
            loadAlbums();
        }
    }
}
