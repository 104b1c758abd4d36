/*
 * Holds the views of one activity row and opens the row's link when the join text is clicked. The
 * constructor stores the owning delegate before binding. The click handler needs two things from
 * the delegate side: the link tag that ActiveDelegate.onBindViewHolder set on the clicked view,
 * and the context that the delegate kept.
 */
package cn.ixbetec.delegate;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.WebViewActivity;

import com.github.lorrovia.widget.ratioview.RatioImageView;

class ActiveDelegate$ActiveViewHolder extends RecyclerView.ViewHolder {

    public ActiveDelegate$ActiveViewHolder(ActiveDelegate activeDelegate, View itemView) {
        super(itemView);
        delegate = activeDelegate;
        ButterKnife.bind(this, itemView);
    }

        @Bind(R.id.tv_catalogue_name)
        TextView tvCatalogueName;
        @Bind(R.id.iv_setting)
        ImageView ivSetting;
        @Bind(R.id.iv_active_pic)
        RatioImageView ivActivePic;
        @Bind(R.id.tv_active_title)
        TextView tvActiveTitle;
        @Bind(R.id.tv_join_active)
        TextView tvJoinActive;
        @Bind(R.id.cardView)
        CardView cardView;

        @OnClick(R.id.tv_join_active)
        public void clickJoinActive(View view) {
            // ActiveDelegate.onBindViewHolder stores the link under this same tag key, and stores
            // null when the row had no module data.
            String url = (String) view.getTag(2131231568);

            // A null or empty link makes the click do nothing.
            if (!TextUtils.isEmpty(url)) {

                WebViewActivity.start(delegate.context, url, "");
            }

        }

    final ActiveDelegate delegate;
}
