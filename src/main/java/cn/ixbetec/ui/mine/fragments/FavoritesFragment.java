/*
 * Shows the user's collected items as a list loaded from the API in pages of 30, and appends each
 * page to the adapter when the user pulls up from the end of the list. currentPage and totalPage
 * are shared by the pull listener and loadFavorites: the listener advances currentPage only while
 * it is below totalPage, and a failed load steps it back. The fragment is also the adapter's item
 * listener, so it removes items through the API and opens items that are selected. The root view
 * is cached, so the list and its loaded data outlive view recreation.
 */
package cn.ixbetec.ui.mine.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.CollectItem;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.adapter.FavoritesAdapter;
import cn.ixbetec.ui.mine.model.CollectItemListener;
import cn.ixbetec.ui.mine.model.CollectTypeFlag;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalSpaceItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.widget.stateview.StateInfo;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.view.PullToRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class FavoritesFragment extends BasePresenterFragment implements CollectItemListener {

    private TFProgressDialog progressDialog;
    private View rootView;
    private PullRefreshHelper refreshHelper;
    /**
     * Both counters start at 1, so the first load asks for page 1; each response then replaces
     * totalPage.
     */
    private int currentPage = 1, totalPage = 1;
    private Unbinder unbinder;
    private FavoritesAdapter adapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    @BindView(R.id.stateView)
    TFStateView stateView;

    private void initRefreshHelper() {
        refreshHelper = new PullRefreshHelper(getContext(), contentRecyclerView, swipeRefreshLayout);
        // Only the pull-up callback below does any work; the pull-down, progress and scroll
        // callbacks are empty.
        refreshHelper.setRefreshEnable(false);
        refreshHelper.setMode(PullRefreshHelper.PullMode.PULL_FROM_END);
        refreshHelper.setOnRefreshListener(new PullToRefreshListener() {
            @Override
            public void onPullProgress(int progressY) {

            }

            @Override
            public void onTFPullDownToRefresh(View refreshView) {

            }

            @Override
            public void onTFPullUpToRefresh(View refreshView) {
                // This guard stops loads past the last page: with totalPage 3 and currentPage 3,
                // further pulls are ignored.
                if (currentPage < totalPage) {
                    currentPage++;
                    loadFavorites(currentPage);
                }
            }

            @Override
            public void onScrollStateChanged(int scrollState) {

            }
        });
    }

    public static Fragment newInstance() {
        return new FavoritesFragment();
    }

    /**
     * The parameter shadows the field, so the error handler writes back through
     * FavoritesFragment.this.
     */
    private void loadFavorites(int currentPage) {
        addSubscription(apiService.getCollectList(String.valueOf(30),
                String.valueOf(currentPage)).compose(RxUtils.io()).subscribe(collectListResponse -> {
                    stateView.finish();
                    refreshHelper.finishRefresh();
                    totalPage = collectListResponse.getTotalPage();
                    // The old count is read before addAll, so the inserted range starts at the old
                    // end: with 30 items shown and 30 returned, items 30 to 59 are announced.
                    int count = adapter.getDataCount();
                    adapter.getData().addAll(collectListResponse.getDataList());
                    adapter.notifyItemRangeInserted(count, collectListResponse.getDataList().size());

                    // The empty-state title is shown whenever the returned page has no items.
                    if(collectListResponse.getDataList().size()==0&&stateView!=null){
                        stateView.setVisibility(View.VISIBLE);
                        stateView.setState(StateInfo.forCode(-3));
                        stateView.setTitle(getString(R.string.no_list_data));
                    }
                }, e -> {
                    refreshHelper.finishRefresh();
                    // A failed page is rolled back so the next pull asks for it again: if page 2
                    // fails, the field drops to 1 and the next pull requests 2. A failure on page
                    // 1 leaves the counter unchanged.
                    if (currentPage > 1) {
                        FavoritesFragment.this.currentPage = currentPage - 1;
                    }
                    stateView.showException(e);
                    LogUtils2.logWarnWithTrace(tag, "error", e);
                })
        );
    }

    private void initAdapter() {
        // The adapter starts with an empty ArrayList, and loadFavorites appends to it through
        // getData().
        adapter = new FavoritesAdapter(getContext(), new ArrayList<>());
        adapter.setEventListener(FavoritesFragment.this);
        int space = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        contentRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(space, space));
        contentRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One progress dialog is created here and reused for every removal.
        progressDialog =
                TFProgressDialog.newInstance("正在操作");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation, the loading state, helper setup and the first load happen only once, while
        // rootView is still null.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.content_recycler_view, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            stateView.loading();
            initRefreshHelper();
            initAdapter();
            loadFavorites(currentPage);
        }
        // Binding is repeated on every call because onDestroyView unbinds, which nulls the view
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCollectItemRemoved(CollectItem collectItem) {
        // The progress dialog is dismissed in both the success and the error handler.
        progressDialog.show(getChildFragmentManager(), "deleteItem");
        // The request sends the item's id, its data type as a string, "0" and its book type.
        addSubscription(apiService.collectData(collectItem.getDataId(),
                collectItem.getDataType() + "", "0", String.valueOf(collectItem.getBookType()))
                .compose(RxUtils.io()).subscribe(response -> {
                    progressDialog.dismiss();
                    ToastUtil.showToast(response.info);
                    // The index is read before removal so notifyItemRemoved gets the position the
                    // item held; indexOf matches by equals.
                    int position = adapter.getData().indexOf(collectItem);
                    adapter.getData().remove(collectItem);
                    adapter.notifyItemRemoved(position);
                    // A CollectTypeFlag(0) is posted on the default EventBus so that other
                    // subscribers learn of the change.
                    EventBus.getDefault().post(new CollectTypeFlag(0));
                }, e -> {
                    // Only ApiResponseException messages are shown to the user; every error is
                    // logged.
                    if (e instanceof ApiResponseException) {
                        ToastUtil.showToast(e.getMessage());
                    }
                    progressDialog.dismiss();
                    LogUtils2.logErrorWithTrace("Delete", "error", e);
                }));
    }

    @Override
    public void onCollectItemSelected(CollectItem collectItem) {
        // The private-book notice appears only when getOpen() is 0 and the author is not the
        // current user. A closed item owned by the current user still opens.
        if (collectItem.getOpen() == 0 && !collectItem.getAuthor().getUserId().equals(UserPrefs.getUserUid())) {
            TFDialog dialog = TFDialog.newInstance();
            dialog.setMessage(R.string.book_private).setPositiveButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }).show(getFragmentManager(), "");
        } else {
            // The item's book type is converted through BookTypeUtil before the pod screen starts.
            PodActivity.startPod(getActivity(), collectItem.getDataId(), BookTypeUtil.convertBookType(collectItem.getBookType()), 0);
        }
    }
}
