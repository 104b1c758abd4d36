/*
 * Shows a group's time entries as a paged, pull-to-refresh list with an empty state and a header
 * placeholder that depends on a member picture count. loadTimeList first asks for that count, then
 * for one page of 60 entries. It fills timeList, the same list the adapter draws from, and then
 * sets which pull directions are allowed. pageIndex is shared state: pull-up advances it,
 * pull-down and UrlHolder events reset it to 1, and a failed load rolls it back. EventBus handlers
 * patch entries in place. onCreateView must bind views, build the pull helper and adapter, and
 * only then start the first load, because the load callbacks use all of them.
 */
package cn.ixbetec.ui.group.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.event2.GroupTimeDraft;
import cn.ixbetec.event2.ImageEntry;
import cn.ixbetec.event2.UrlHolder;
import cn.ixbetec.mvp.view.PullToRefreshListener;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.activity.GroupAboutMePicActivity;
import cn.ixbetec.ui.group.activity.GroupMainActivity;
import cn.ixbetec.ui.group.activity.GroupPublishActivity;
import cn.ixbetec.ui.group.adapter.GroupTimeListAdapter;
import cn.ixbetec.ui.group.base.BaseGroupFragment;
import cn.ixbetec.ui.group.views.GroupGiftInfoDialog;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment for one group; the group comes from newInstance arguments and is needed by every
 * request.
 */
public class GroupTimeFragment extends BaseGroupFragment implements ScrollListener {

    private GroupObj groupObj;
    /**
     * The adapter holds this same list instance, so the code changes it in place and then notifies
     * the adapter; it is never reassigned. The initial capacity matches the page size of 60.
     */
    private List<TimeObj> timeList = new ArrayList<>(60);
    private GroupTimeListAdapter adapter;
    private PullRefreshHelper pullRefreshHelper;

    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_view)
    TFStateView stateView;
    @BindView(R.id.tv_publish_desc)
    TextView tvPublishDesc;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * One-based page number of the most recently requested page.
     */
    private int pageIndex = 1;

    /**
     * The page request is chained after the count request and runs even when the count response is
     * unsuccessful. In that case the adapter's header state is left as it was. Both success and
     * error paths stop the refresh spinner and the state view.
     */
    private void loadTimeList() {
        addSubscription(api
                .getMemberInPicCount(groupObj.getGroupId())
                .flatMap(integerBaseResponse -> {
                    if (integerBaseResponse.success()) {
                        adapter.isHeaderPosition(integerBaseResponse.getData());
                    }
                    return api.listGroupTimes(groupObj.getGroupId(), pageIndex, 60);
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    stateView.finish();
                    pullRefreshHelper.finishRefresh();
                    if (response.success()) {
                        // Page 1 replaces the list and later pages append, so a pull-down refresh
                        // drops everything loaded before.
                        if (pageIndex == 1) {
                            timeList.clear();
                        }
                        // Re-evaluated on every successful page so the header placeholder follows
                        // the latest count.
                        if (adapter.getPicCount() > 0) {
                            adapter.addHeaderPlaceholder();
                        } else {
                            adapter.removeHeaderPlaceholder();
                        }
                        if (response.getData() != null) {
                            timeList.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                        updateEmptyState();
                        // On the last page only pull-from-start stays enabled, so pull-up cannot
                        // request past the end; otherwise both directions are allowed.
                        pullRefreshHelper.setPullMode(response.isLastPage() ? PullRefreshHelper.PullMode.PULL_FORM_START : PullRefreshHelper.PullMode.BOTH);
                    } else {
                        // Undo the increment made by pull-up so the next pull-up asks for the same
                        // page again. For example, if page 3 fails, pageIndex goes back to 2 and
                        // the next pull-up requests 3. Page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        Toast.makeText(getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Same rollback as an unsuccessful response, but with no toast; the list is
                    // left untouched.
                    if (pageIndex > 1) {
                        pageIndex -= 1;
                    }
                    pullRefreshHelper.finishRefresh();
                    stateView.finish();
                }));
    }

    /**
     * Shows the gift info dialog only when the call succeeds and returns 0. Errors are only
     * logged.
     */
    private void checkGiftDialog() {
        addSubscription(api.getGiftInfo(groupObj.getGroupId(), 1)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (response.success() && response.getData() == 0) {
                        GroupGiftInfoDialog dialog = GroupGiftInfoDialog.newInstance(R.layout.fragment_group_time_dialog, groupObj.getGroupId());
                        dialog.show(getFragmentManager(), "publish");
                    }
                }, throwable -> {
                    Log.e(tag, throwable.toString());
                }));
    }

    /**
     * A progress dialog covers the member lookup and is dismissed on every outcome. On success the
     * header placeholder is removed before the current user's member picture screen opens with
     * their memberId.
     */
    private void openGroupMemberPic() {
        final TFProgressDialog progressDialog = TFProgressDialog.newInstance(getContext().getString(R.string.loading));
        progressDialog.show(getActivity().getSupportFragmentManager(), "ProgressDialog");
        addSubscription(api.getMemberInfo(groupObj.getGroupId(), UserPrefs.getUserUid())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    if (response.success() && response.getData() != null) {
                        adapter.removeHeaderPlaceholder();
                        GroupAboutMePicActivity.start(getActivity(), groupObj.getGroupId(), response.getData().getMemberId());
                    } else {
                        Toast.makeText(getActivity(), response.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "查询圈成员信息失败", Toast.LENGTH_SHORT).show();
                }));
    }

    private void initPullToRefresh() {
        PullToRefreshListener listener = new PullToRefreshListener() {
            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {
                // A pull-down always starts over from the first page.
                pageIndex = 1;
                loadTimeList();
            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // Incremented before loading; loadTimeList rolls it back if the load fails.
                pageIndex += 1;
                loadTimeList();
            }

            @Override
            public void onPullProgress(int progress) {

            }
        };
        PullRefreshHelper refreshHelper=new PullRefreshHelper(getContext(),recyclerView,swipeRefreshLayout);
        refreshHelper.setPullMode(PullRefreshHelper .PullMode.BOTH);
        refreshHelper.setOnRefreshListener(listener);
        // Assigned only after full configuration, since loadTimeList calls finishRefresh and
        // setPullMode on this field.
        pullRefreshHelper=refreshHelper;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The tab bar is hidden while the list is moving and shown again once scrolling
                // stops.
                updateMainTabs(newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    /**
     * With no entries, the empty panel and the publish hint are shown and the tab bar is hidden.
     * Otherwise the panel is hidden and the tab bar may show, still subject to visibleToUser.
     */
    private void updateEmptyState() {
        if (timeList.isEmpty()) {
            updateMainTabs(false);
            llEmpty.setVisibility(View.VISIBLE);
            tvPublishDesc.setText(Html.fromHtml(getString(R.string.group_publish_time_desc)));
        } else {
            updateMainTabs(true);
            llEmpty.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext())
                .colorResId(android.R.color.transparent)
                .sizeResId(R.dimen.view_space_normal)
                .build());
        // Passing timeList itself is what lets later in-place changes plus notify calls show up in
        // the list.
        adapter = new GroupTimeListAdapter(getContext(), groupObj, timeList);
        adapter.setHeaderClickListener(view -> openGroupMemberPic());
        recyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.tv_publish, R.id.tv_invite_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                GroupPublishActivity.start(getContext(), groupObj.getGroupId());
                break;
            case R.id.tv_invite_friend:
                // Inviting works only when the host is a GroupMainActivity; any other host ignores
                // the click.
                if (getActivity() instanceof GroupMainActivity) {
                    GroupMainActivity parent = (GroupMainActivity) getActivity();
                    parent.inviteFriend();
                }
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance stores the group under the key group_obj.
            groupObj = getArguments().getParcelable("group_obj");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_time, container, false);
        // Binding must come first, because the init steps below use recyclerView,
        // swipeRefreshLayout and stateView.
        this.unbinder = ButterKnife.bind(this, view);
        checkGiftDialog();
        initPullToRefresh();
        initRecyclerView();
        loadTimeList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; responses that arrive later still reach stateView and the
        // pull helper.
        this.unbinder.unbind();
    }

    @Subscribe
    public void onEvent(UploadHolder uploadHolder) {
        if (uploadHolder == null)
            return;
        if (uploadHolder.id != 0) return;
        int position = -1;
        for (TimeObj timeObj : timeList) {
            if (timeObj.getTimeId().equals(uploadHolder.text)) {
                // position also tells the step after the loop whether a match was found; it stays
                // -1 otherwise.
                position = timeList.indexOf(timeObj);
                if (uploadHolder.code == 1) {//点赞
                    if (uploadHolder.flag) {
                        timeObj.setLike(1);
                        timeObj.setLikeCount(timeObj.getLikeCount() + 1);
                    } else {
                        timeObj.setLike(0);
                        timeObj.setLikeCount(timeObj.getLikeCount() - 1);
                    }
                    timeList.set(position, timeObj);
                    adapter.notifyItemChanged(position);
                    break;
                } else if (uploadHolder.code == 2) {//评论
                    if (uploadHolder.flag) {
                        timeObj.setCommentCount(timeObj.getCommentCount() + 1);
                    } else if (timeObj.getCommentCount() > 0) {
                        timeObj.setCommentCount(timeObj.getCommentCount() - 1);
                    }
                    timeList.set(position, timeObj);
                    adapter.notifyItemChanged(position);
                    break;
                } else if (uploadHolder.code == 0) {
                    break;
                }
            }
        }
        // Removal is done after the for-each loop, because removing inside it would throw
        // ConcurrentModificationException. updateEmptyState then shows the empty panel if the last
        // entry was removed.
        if (position >= 0 && uploadHolder.code == 0) {//删除动态
            timeList.remove(position);
            adapter.notifyItemRemoved(position);
            updateEmptyState();
        }
    }

    /**
     * Whether the fragment was last marked visible to the user; updateMainTabs uses it so a hidden
     * page cannot show the tab bar.
     */
    private boolean visibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before groupObj or api is set, so the gift check is skipped until
        // both exist.
        if (isVisibleToUser && groupObj != null && api != null) {
            checkGiftDialog();
        }
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    public static GroupTimeFragment newInstance(GroupObj groupObj) {
        GroupTimeFragment fragment = new GroupTimeFragment();
        Bundle args = new Bundle();
        args.putParcelable("group_obj", groupObj);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tab bar shows only when the caller asks for it and this fragment is visible. Assumes the
     * host is a GroupMainActivity.
     */
    public void updateMainTabs(boolean show) {
        ((GroupMainActivity) getActivity()).setTabBarVisible(show && visibleToUser);
    }

    @Subscribe
    public void onEvent(GroupTimeDraft event) {
        if (event == null)
            return;
        for (TimeObj timeObj : timeList) {
            if (timeObj.getTimeId().equals(event.title)) {
                int position = timeList.indexOf(timeObj);
                if (event.draftType == 1) {//@某人
                    timeObj.setAtFriends((ArrayList) event.labels);
                    timeList.set(position, timeObj);
                    adapter.notifyItemChanged(position);
                    break;
                } else if (event.draftType == 2) {//标注圈成员
                    timeObj.addMarkMembers(event.labels);
                    if (timeObj.getImageObjList() != null && event.cover != null) {
                        for (ImgObj imgObj : timeObj.getImageObjList()) {
                            if (TextUtils.equals(event.cover.getId(), imgObj.getId())) {
                                imgObj.setNameLabel(event.labels);
                                break;
                            }
                        }
                    }

                    timeList.set(position, timeObj);
                    adapter.notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onEvent(ImageEntry imageEntry) {
        if (imageEntry != null && imageEntry.image != null) {
            for (TimeObj timeObj : timeList) {
                if (timeObj.getTimeId().equals(imageEntry.path) && timeObj.getImageObjList() != null) {
                    for (ImgObj imgObj : timeObj.getImageObjList()) {
                        if (TextUtils.equals(imageEntry.image.getId(), imgObj.getId())) {
                            imgObj.setRemark(imageEntry.image.getRemark());
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onEvent(UrlHolder urlHolder) {
        // Any UrlHolder event reloads from the first page.
        if (urlHolder != null) {
            pageIndex = 1;
            loadTimeList();
        }
    }

}
