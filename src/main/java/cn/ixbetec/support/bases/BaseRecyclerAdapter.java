/*
 * RecyclerView adapter base that places a list of header views, the data items and a list of
 * footer views in one sequence. Header and footer slots are encoded as negative view types, so
 * onCreateViewHolder can map a type straight back to the stored view. Subclasses supply the data
 * view types, holders, binding and per-item animators; the base shifts positions by the header
 * count before delegating. By default, an item animates only when its position is past the
 * furthest one animated so far. setFooterVisible manages a FooterView that is created on first use
 * and kept last among the footers. None of the mutators notify the RecyclerView, so callers must.
 */
package cn.ixbetec.support.bases;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import cn.ixbetec.support.utils.refresh.FooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带header和footer的ListAdapter的封装
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    public         Context              context;
    public         FooterView           footerView;
    public         LayoutInflater       inflater;
    public         List<T>              data;
    private        int                  animDuration        = 300;
    private        Interpolator         interpolator        = new LinearInterpolator();
    /**
     * Adapter position of the furthest item animated so far. -1 means nothing has been animated
     * yet.
     */
    private        int                  lastAnimatedPosition = -1;
    /**
     * When true, each position animates once as the list moves forward, and binding an earlier
     * position takes the reset branch instead.
     */
    private        boolean              animateOnce         = true;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * True for footer view types, which run from -2000 up to -2000 plus the footer count minus
     * one. With two footers, for example, the types are -2000 and -1999.
     */
    private boolean isFooterPosition(int position) {
        return position >= -2000 && position < footerViews.size() - 2000;
    }

    /**
     * Header view types run from -1000 up to -1000 plus the header count minus one, so types from
     * getDataItemViewType must avoid both negative ranges.
     */
    private boolean isHeaderPosition(int position) {
        return position >= -1000 && position < headerViews.size() - 1000;
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 添加头view
     */
    public void addHeaderView(View headerView) {
        headerViews.add(headerView);
    }

    /**
     * 获取数据
     */
    public List<T> getData() {
        // For null data, a fresh list is returned and not stored, so adding to it never reaches
        // the adapter.
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    /**
     * 移除尾部试图
     */
    public void removeFooterView(View footerView) {
        if (footerViews.contains(footerView)) {
            footerViews.remove(footerView);
        }
    }

    /**
     * 移除头部视图
     */
    public void removeHeaderView(View headerView) {
        if (headerViews.contains(headerView)) {
            headerViews.remove(headerView);
        }
    }

    /**
     * Takes a data index, not an adapter position, so subtract getHeaderCount first. Throws when
     * data is null.
     */
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + getDataCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 data items and 1 footer: positions 0 and 1 give -1000 and
        // -999. Positions 2 to 6 ask getDataItemViewType for indexes 0 to 4. Position 7 gives 7 -
        // 2000 - 2 - 5 = -2000.
        if (position < headerViews.size()) {
            // Header section: header view types start at -1000.
            return position - 1000;
        } else if (position < headerViews.size() + getDataCount()) {
            // Data section: offset position by header view count.
            return getDataItemViewType(position - headerViews.size());
        } else {
            // Footer section: offset position by header view count
            // and data item count. Footer view types start at -2000.
            return (position - 2000) -
                    headerViews.size() - getDataCount();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Adjust position to data index if we're showing data
        if (position >= headerViews.size() && position < headerViews.size() + getDataCount()) {
            // Header and footer slots are not bound here, because their holders wrap views that
            // were supplied ready-made.
            final int dataPosition = position - headerViews.size();
            bindDataViewHolder(holder, dataPosition);

        }
        // Animations
        if (!animateOnce || position > lastAnimatedPosition) {
            // Positions here include headers and footers, so those rows animate too.
            for (Animator anim : createItemAnimators(holder.itemView)) {
                anim.setDuration(animDuration).start();
                anim.setInterpolator(interpolator);
            }
            // Recording the position means later binds at or below it skip the animation while
            // animateOnce is set.
            lastAnimatedPosition = position;
        } else {
            cn.ixbetec.support.utils.animation.ViewResetter.resetViewTransform(holder.itemView);
        }
    }
    protected abstract Animator[] createItemAnimators(View view);

    public abstract void bindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (isHeaderPosition(viewType)) {
            // Reverses the header encoding. Type -999 gives abs(-999 + 1000) = 1, which is the
            // second header view.
            int adjustedViewType = Math.abs(viewType + 1000);
            View view = headerViews.get(adjustedViewType);
            return new RecyclerView.ViewHolder(view) {
            };
        } else if (isFooterPosition(viewType)) {
            // Footer type -2000 + i maps back to index i. For example, -1999 gives
            // footerViews.get(1).
            int adjustedViewType = Math.abs(viewType + 2000);
            View view = footerViews.get(adjustedViewType);
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            return createDataViewHolder(parent, viewType);
        }

    }

    public abstract RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    public abstract int getDataItemViewType(int position);

    public void setListData(List<T> data) {
        this.data = data;
    }

    public void addFooterView(View footerView) {
        // Once the adapter's own footerView is in the list, new footers are inserted before the
        // last entry. setFooterVisible appends footerView at the end and later calls insert in
        // front of it, so footerView stays last.
        if (footerViews.contains(this.footerView)) {
            footerViews.add(footerViews.size() - 1, footerView);
        } else {
            footerViews.add(footerView);
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }


    public void clearFooterViews() {
        footerViews.clear();
    }

    /**
     * Creates the FooterView once, with its width matching the parent. Each call then toggles its
     * visibility and adds it to or removes it from the footer list, so a hidden footer takes no
     * adapter position.
     */
    public void setFooterVisible(boolean visible) {
        if (footerView == null) {
            footerView = new FooterView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
        }
        footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (!footerViews.contains(footerView)) {
                addFooterView(footerView);
            }
        } else {
            removeFooterView(footerView);
        }
    }

}
