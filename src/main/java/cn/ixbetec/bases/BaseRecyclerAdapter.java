/*
 * Adapts a list of items for a RecyclerView, placing optional header views before the data rows
 * and footer views after them in one flat position space. getItemViewType encodes headers as -1000
 * plus index and footers as -2000 plus index, and onCreateViewHolder decodes those numbers back
 * into list indices, so both must agree with the header and footer lists. Data rows go to subclass
 * methods with positions shifted past the headers. A lazily built load-more view is kept as the
 * last footer, and rows play subclass-supplied animators the first time a higher position is
 * bound.
 */
package cn.ixbetec.bases;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import cn.ixbetec.utils.anim.ItemAnimationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的适配器基类
 *
 * 1. 支持HeaderView和FooterView
 * 2. 支持加载更多（底部显示）
 * 3. 支持条目动画
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Load-more view, created on the first setFooterVisible call and kept as the last entry of
     * footerViews while shown.
     */
    public cn.ixbetec.utils.views.LoadMoreView footerView;
    /**
     * 数据集合
     */
    public List<T> dataList;
    public LayoutInflater inflater;

    /**
     * Header and footer views in display order; a view's index here is what its view type encodes.
     * None of the add or remove methods notify the RecyclerView, so callers must trigger the
     * refresh themselves.
     */
    private final List<View> headerViews = new ArrayList();
    private final List<View> footerViews = new ArrayList();

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        dataList = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns a new empty list when dataList is null; that list is not stored, so adding to it
     * does not change the adapter.
     */
    public List<T> getDataList() {

        return dataList == null ? new ArrayList<T>() : dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 headers and 5 data items, position 1 gives -999, position 4 asks the
        // subclass for data index 2, and position 7 gives footer type -2000. Subclass types must
        // stay outside the header and footer ranges or onCreateViewHolder treats them as headers
        // or footers.
        if (position < headerViews.size()) {
            return -1000 + position;
        } else if (position < headerViews.size() + getDataCount()) {
            return getDataItemViewType(position - headerViews.size());
        } else {
            return -2000 + position - headerViews.size() - getDataCount();
        }
    }

    /**
     * 由子类实现，为position项指定itemtype类型
     */
    public abstract int getDataItemViewType(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // viewType here is the encoded type, not a position; -999 decodes to header index 1
        // through Math.abs(-999 + 1000).
        if (isHeaderPosition(viewType)) {
            int headerIndex = Math.abs(viewType + 1000);
            View headerView = headerViews.get(headerIndex);

            vh = new HeaderViewHolder(this, headerView);
        } else if (isFooterPosition(viewType)) {
            int footerIndex = Math.abs(viewType + 2000);
            View footerView = footerViews.get(footerIndex);
            vh = new FooterViewHolder(this, footerView);
        } else {
            vh = onCreateDataViewHolder(parent, viewType);
        }

        return vh;
    }

    /**
     * 由子类实现，为数据项创建ViewHolder
     */
    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data rows reach the subclass binder, with the header count subtracted; header and
        // footer views are shown as they are.
        if (position >= headerViews.size() && position < headerViews.size() + getDataCount()) {
            onBindDataViewHolder(holder, position - headerViews.size());
        }

        // 子item关联一个动画
        if (animateItems && position <= lastPosition) {
            // 已经播放过动画的位置不再播放
            ItemAnimationHelper.clear(holder.itemView);
        } else {
            // lastPosition holds the highest position animated so far, so only rows bound beyond
            // it get fresh animators; rows at or below it have their animation state cleared
            // instead.
            for (Animator anim : createItemAnimators(holder.itemView)) {
                anim.setDuration(animDuration).start();
                anim.setInterpolator(interpolator);
            }
            lastPosition = position;
        }
    }

    /**
     * 子类实现，为数据项绑定ViewHolder
     */
    public abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return headerViews.size() + getDataCount() + footerViews.size();
    }

    /**
     * Requires dataList to be non-null, unlike getDataList, and every count and position
     * calculation above goes through it.
     */
    public int getDataCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public void addHeaderView(View v) {
        headerViews.add(v);
    }

    public void addFooterView(View v) {
        // While the load-more view is in the list it is last, so new footers go just before it;
        // footers [A, load-more] plus B give [A, B, load-more].
        if (footerViews.contains(footerView)) {
            footerViews.add(footerViews.size() - 1, v);
        } else {
            footerViews.add(v);
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void removeHeaderView(View v) {
        // Removes only the first occurrence if a view was added twice.
        if (headerViews.contains(v)) {
            headerViews.remove(v);
        }
    }

    public void removeFooterView(View v) {
        if (footerViews.contains(v)) {
            footerViews.remove(v);
        }
    }

    public void clearFooterViews() {
        footerViews.clear();
    }

    private boolean isHeaderPosition(int position) {
        // Takes a view type, not a position; with 2 headers the header range is -1000 to -999.
        return position >= -1000 && position < headerViews.size() - 1000;
    }

    private boolean isFooterPosition(int position) {
        // With 3 footers the footer range is -2000 to -1998.
        return position >= -2000 && position < footerViews.size() - 2000;
    }

    ////////////////////////////////////////加载更多////////////////////////////////////////////////

    public void setFooterVisible(boolean display) {
        // The view is built once and reused; full-width, wrap-content params let it span the row.
        if (footerView == null) {
            footerView = new cn.ixbetec.utils.views.LoadMoreView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
        }

        // Visibility is set as well as list membership, so a hidden view that is still referenced
        // does not show.
        footerView.setVisibility(display ? View.VISIBLE : View.GONE);

        if (display) {
            if (!footerViews.contains(footerView)) {
                addFooterView(footerView);
            }
        } else {
            removeFooterView(footerView);
        }
    }

    /////////////////////////////////////////item动画//////////////////////////////////////////////

    private int animDuration = 300;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * -1 means no position has been animated yet, so position 0 animates on its first bind.
     */
    private int lastPosition = -1;
    private boolean animateItems = true;

    /**
     * 子类实现，为item创建动画
     */
    protected abstract Animator[] createItemAnimators(android.view.View view);

}
