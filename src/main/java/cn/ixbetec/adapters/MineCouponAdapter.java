/*
 * Fills a coupon list from CouponItem entries through a BaseRecyclerAdapter subclass.
 * getViewHolder inflates one row layout and binds its views. bindData shows the coupon picture,
 * its expiry time and a status label chosen by the coupon's type.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;
import cn.ixbetec.api.models.CouponItem;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.common.utils.DateFormatter;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import java.util.List;

/**
 * <p>Description : 优惠券列表<p/>
 */
public class MineCouponAdapter extends BaseRecyclerAdapter<CouponItem> {


    public MineCouponAdapter(Context ctx, List<CouponItem> items) {
        super(ctx, items);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {

        final View view = layoutInflater.inflate(2130968853, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CouponItem item = getItem(position);

        Glide.with(context)
                .load(item.getImgUrl())
                .into(viewHolder.ivCoupon);

        // Multiplying by 1000L makes the product a long even if getExpired returns an int. For
        // example, 1500000000 becomes 1500000000000, which lies beyond int range.
        viewHolder.tvExpired.setText("有效期至：" + DateFormatter.format("yyyy-MM-dd kk:mm", item.getExpired() * 1000L));

        // Type 1 is labelled as expiring soon, 2 as used and 3 as expired. Any other type hides
        // the label, which a recycled row would otherwise keep from its last binding.
        if (item.getType() == 1) {
            viewHolder.tvStatus.setText("即将过期");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else if (item.getType() == 2) {
            viewHolder.tvStatus.setText("已使用");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else if (item.getType() == 3) {
            viewHolder.tvStatus.setText("已过期");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getViewType(int type) {
        // Every row uses the same view type.
        return 0;
    }



    @Override
    protected Animator[] getAnimators(View view) {
        // An empty array gives rows no animators.
        return new Animator[0];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_coupon)
        RatioImageView ivCoupon;
        @Bind(R.id.tv_expired)
        TextView tvExpired;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
