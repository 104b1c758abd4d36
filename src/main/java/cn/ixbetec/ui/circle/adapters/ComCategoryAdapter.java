/*
 * Shows circle categories as image tiles with a press effect. Each holder owns a Rebound spring:
 * touch down pushes it toward 0.6, release or cancel returns it to 0, and every update scales the
 * tile by 1 - value*0.5. Binding highlights the tile whose type equals selectedType by starting
 * its background TransitionDrawable, and records that position in focusPosition.
 */
package cn.ixbetec.ui.circle.adapters;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ComCategoryItem;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

/**
 * Description: 圈子分类
 */

public class ComCategoryAdapter extends RecyclerView.Adapter<ComCategoryAdapter.CategoryHolder> {

    private final List<ComCategoryItem> items;
    /**
     * Category type to highlight. A change only affects rows bound afterwards.
     */
    private int selectedType;
    /**
     * Position of the last bound row whose type matched selectedType. It changes only during
     * binding, so it keeps its earlier value (0 at start) until the matching row is bound.
     */
    private int focusPosition;

    /**
     * 创建圈子分类
     */
    public ComCategoryAdapter(List<ComCategoryItem> items) {

        this.items = items;
    }

    public int getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public void onBindViewHolder(CategoryHolder holder, int position) {
        ComCategoryItem food = items.get(position);
        // Setting the background on every bind also drops any transition started for an earlier
        // item in this recycled view.
        holder.waveView.setBackgroundResource(food.getResId());
        // For the selected type, the resource must be a TransitionDrawable, because the background
        // is cast to one. startTransition(1000) then fades it over one second.
        if (food.getType() == selectedType){
            focusPosition = position;
            ((TransitionDrawable) holder.waveView.getBackground()).startTransition(1000);
        }
        holder.itemView.setTag(R.string.tag_obj,food);
        // The position tag lets a click handler know which tile was tapped, in addition to the
        // item itself.
        holder.itemView.setTag(R.string.tag_index,position);
        // reset
        holder.resetScale();
    }

    @Override public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        return new CategoryHolder(LayoutInflater.from(ctx).inflate(R.layout.item_com_category, parent, false));
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.waveView) ImageView waveView;
        private SpringSystem controller;
        private Spring spring;

        public CategoryHolder(final View rootView) {
            super(rootView);
            // Each holder creates its own SpringSystem and Spring, so tiles animate independently
            // of one another.
            this.controller = SpringSystem.create();
            this.spring = controller.createSpring();
            ButterKnife.bind(this, rootView);
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        spring.setEndValue(0.6f);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP|| event.getAction() ==MotionEvent.ACTION_CANCEL) {
                        spring.setEndValue(0);
                    }
                    // Returns false so the touch is not consumed and the row's click handling
                    // still runs.
                    return false;
                }
            });
            spring.addListener(new SimpleSpringListener() {

                @Override public void onSpringUpdate(Spring spring) {
                    float value = (float) spring.getCurrentValue();
                    // At the pressed target of 0.6, the scale is 1 - 0.3 = 0.7; at the rest value
                    // of 0, it is back to 1.
                    float scale = 1f - (value * 0.5f);
                    ViewHelper.setScaleX(rootView, scale);
                    ViewHelper.setScaleY(rootView, scale);
                }
            });
        }

        public void resetScale() {
            // Called on each bind so a recycled tile caught mid-press springs back to full size.
            spring.setEndValue(0);
        }
    }

}
