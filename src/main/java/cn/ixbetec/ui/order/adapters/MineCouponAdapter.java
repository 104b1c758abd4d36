/*
 * Shows the user's coupons: each CouponItem row loads its image URL with Glide, prints an expiry
 * line and shows a status label chosen by coupon type. Types 1, 2 and 3 show "about to expire",
 * "used" and "expired"; any other type hides the label.
 */
package cn.ixbetec.ui.order.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.ui.order.beans.CouponItem;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

public class MineCouponAdapter extends BaseRecyclerAdapter<CouponItem> {

    public MineCouponAdapter(Context context, List<CouponItem> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Passing parent without attaching applies the layout root's XML layout params.
        View itemView = inflater.inflate(R.layout.item_mine_coupon, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CouponItem couponItem = getItem(position);
        // Glide loads into the recycled holder's image view, so each bind issues a request for the
        // current coupon's URL.
        Glide.with(context)
             .load(couponItem.getImgUrl())
             .into(viewHolder.ivCoupon);

        // getExpired is in seconds; the long literal 1000L makes the product long, so 3,000,000
        // seconds gives 3,000,000,000 ms, more than int's 2,147,483,647. The prefix reads "valid
        // until:".
        viewHolder.tvExpired.setText("有效期至：" + DateFormatter.format("yyyy-MM-dd kk:mm", couponItem.getExpired() * 1000L));
        if (couponItem.getType() == 1) {
            viewHolder.tvStatus.setText("即将过期");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else if (couponItem.getType() == 2) {
            viewHolder.tvStatus.setText("已使用");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else if (couponItem.getType() == 3) {
            viewHolder.tvStatus.setText("已过期");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            // Each branch sets visibility explicitly, so a recycled holder that last showed a
            // label hides it for coupons of other types.
            viewHolder.tvStatus.setVisibility(View.GONE);
        }
    }


    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array gives rows no item animation.
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        // All rows share one layout, so there is one view type.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_coupon)
        RatioImageView ivCoupon;
        @BindView(R.id.tv_expired)
        TextView tvExpired;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
