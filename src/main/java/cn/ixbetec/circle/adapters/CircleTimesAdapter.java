/*
 * Shows a circle's time entries as cards: each row is a TFTimeCardView built in code with the
 * argument 3, and binding hands the card the entry and its position. Row entry animators come from
 * AnimatorUtils, as in the timeline adapter.
 */
package cn.ixbetec.circle.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.utils.anim.AnimatorUtils;
import cn.ixbetec.views.TFTimeCardView;

import java.util.List;

/**
 * 圈子时光列表适配器
 */

public class CircleTimesAdapter extends BaseRecyclerAdapter<TimeObj> {

        public CircleTimesAdapter(Context context, List<TimeObj> timeList) {
                super(context, timeList);
        }

        @Override
        public int getViewType(int position) {
                // Every row shares one view type, so any recycled card holder can be rebound to
                // any entry.
                return 0;
        }

        @Override
        protected Animator[] getItemAnimators(View view) {
                return AnimatorUtils.getAnimators(view);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                // No layout is inflated; the card view itself becomes the holder's item view.
                return new TimeCardViewHolder(new TFTimeCardView(mContext, 3));
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
                TimeObj timeObj = mListData.get(position);
                TimeCardViewHolder cardHolder = (TimeCardViewHolder) holder;
                cardHolder.cardView.bindData(timeObj,position);
        }
}
