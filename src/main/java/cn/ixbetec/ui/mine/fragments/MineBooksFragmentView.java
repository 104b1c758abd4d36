/*
 * Holds the views of the book grid. createView inflates and binds once, then keeps returning the
 * same root until clearView drops it. The refresh helper is built during that first call with
 * pulling disabled. setAdapter must run after createView because it uses the bound list.
 */
package cn.ixbetec.ui.mine.fragments;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.refresh.PullRefreshHelper;
import cn.ixbetec.ui.views.stateview.TFStateView;

public class MineBooksFragmentView {

    private View rootView;

    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;

    @BindView(R.id.stateView)
    TFStateView stateView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;


    private PullRefreshHelper refreshHelper;

    public MineBooksFragmentView() {
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {

        if (null == rootView) {
            rootView = inflater.inflate(R.layout.content_recycler_view, container, false);
            ButterKnife.bind(this, rootView);
            setupRefresh(inflater.getContext());

            int space = DisplayUtils.dp2px(inflater.getContext().getResources(), 10);
            // Left padding is twice the 10dp step and top padding once: if dp2px gives 30, padding
            // is 60 left, 30 top, 0 right and bottom.
            contentRecyclerView.setPadding(space + space, space, 0, 0);
        }

        return rootView;
    }

    public PullRefreshHelper getRefreshHelper() {
        return refreshHelper;
    }

    public void clearView() {
        // Only forgets the root; the bound fields still point at the old views until the next
        // createView rebinds them.
        rootView = null;
    }

    private void setupRefresh(Context context) {
        refreshHelper = new PullRefreshHelper(context, contentRecyclerView, swipeRefreshLayout);
        refreshHelper.setPullMode(PullRefreshHelper.PullMode.DISABLED);
        refreshHelper.init();
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        // Three columns, taking the context from the adapter rather than the inflater.
        GridLayoutManager layoutManager = new GridLayoutManager(adapter.context, 3);

        contentRecyclerView.setLayoutManager(layoutManager);
        contentRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return contentRecyclerView;
    }
}
