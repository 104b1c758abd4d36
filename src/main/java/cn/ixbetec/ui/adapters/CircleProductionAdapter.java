/*
 * Shows circle productions as cards with cover, title, author, group name and last-modified time,
 * built on BaseRecyclerAdapter's context, inflater and data. The click listener given to the
 * constructor is copied onto each holder at bind time together with the item, and the holder's
 * RxView click streams tag the tapped view with that item before calling the listener. The
 * listener can therefore tell the three tap targets apart by the view passed in and read the
 * production from its tag_obj tag.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.CircleProductionObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.utils.LogUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.jakewharton.rxbinding.view.RxView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CircleProductionAdapter extends BaseRecyclerAdapter<CircleProductionObj> {
    /**
     * currentItem and currentHolder only hold the latest bind's values; nothing else in this class
     * reads them.
     */
    private CircleProductionObj currentItem;
    private CircleViewHolder currentHolder;
    private View.OnClickListener clickListener;
    /**
     * Renders update times as year-month-day hour:minute in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_circle_production,null,false);
        return new CircleViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        currentItem = data.get(position);
        currentHolder = (CircleViewHolder) holder;
        // Copying the listener and item onto the holder on every bind keeps the click streams,
        // created once in the constructor, pointed at the item currently shown.
        currentHolder.clickListener = clickListener;
        currentHolder.item = currentItem;
        DrawableRequestBuilder builder = Glide.with(context).load(currentItem.getCoverImage());
        builder.centerCrop();
        builder.placeholder(R.drawable.bg_default_holder_img);
        builder.error(R.drawable.bg_default_holder_img);
        builder.into(currentHolder.rvCircleProduction);

        currentHolder.tvCircleproductionTitle.setText(currentItem.getTitle());

        currentHolder.tvCircleproductionAuthor.setText("作者："+currentItem.getAuthor().getNickName());
        currentHolder.tvCircleproductionName.setText("圈名："+currentItem.getGroupName());

        // getUpdateTime is passed straight to Date, so it is read as epoch milliseconds; a value
        // of 0 would print as 1970-01-01 08:00 in a zone eight hours ahead of UTC.
        currentHolder.tvCircleproductionDate.setText("最后修改："+dateFormat.format(new Date(currentItem.getUpdateTime())));
    }

    /**
     * Protected, so instances come from subclasses or from this package.
     */
    protected CircleProductionAdapter(Context context, List<CircleProductionObj> data, View.OnClickListener clickListener) {
        super(context, data);
        this.clickListener = clickListener;
    }

    class CircleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_circle_production)
        RatioImageView rvCircleProduction;
        @BindView(R.id.tv_circleproduction_title)
        TextView tvCircleproductionTitle;
        @BindView(R.id.tv_circleproduction_author)
        TextView tvCircleproductionAuthor;
        @BindView(R.id.tv_circleproduction_name)
        TextView tvCircleproductionName;
        @BindView(R.id.tv_circleproduction_date)
        TextView tvCircleproductionDate;
        @BindView(R.id.iv_circleproduction_share)
        ImageView ivCircleproductionShare;
        @BindView(R.id.ll_circle_production)
        LinearLayout llCircleProduction;
        @BindView(R.id.tv_circleproduction_print)
        TextView tvCircleproductionPrint;
        public CircleProductionObj item;
        public View.OnClickListener clickListener;
        public CircleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each stream is subscribed once per holder; the handler tags the view with the
            // holder's item just before the callback, so the tag matches the item this holder last
            // bound.
            RxView.clicks(rvCircleProduction).subscribe(v -> {
                rvCircleProduction.setTag(R.string.tag_obj, item);
                clickListener.onClick(rvCircleProduction);
            }, e -> {
                // Errors are logged rather than rethrown; after an error the RxJava stream ends,
                // so that view stops reporting clicks.
                LogUtils2.logErrorWithTrace("Book", "error", e);
            });

            RxView.clicks(ivCircleproductionShare).subscribe(v -> {
                ivCircleproductionShare.setTag(R.string.tag_obj, item);
                clickListener.onClick(ivCircleproductionShare);
            }, e -> {
                LogUtils2.logErrorWithTrace("Book", "error", e);
            });
            RxView.clicks(tvCircleproductionPrint).subscribe(v -> {
                tvCircleproductionPrint.setTag(R.string.tag_obj, item);
                clickListener.onClick(tvCircleproductionPrint);
            }, e -> {
                LogUtils2.logErrorWithTrace("Book", "error", e);
            });
        }
    }
}
