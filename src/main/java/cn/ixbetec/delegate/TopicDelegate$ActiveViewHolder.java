/*
 * Holds the views of one topic card and a reference to the delegate that created it. When the join
 * button is clicked, it reads the topic id that the delegate's bind step stored as a tag on that
 * button and opens the topic detail screen with it.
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
import cn.ixbetec.activities.TopicDetailActivity;

import com.github.lorrovia.widget.ratioview.RatioImageView;

class TopicDelegate$ActiveViewHolder extends RecyclerView.ViewHolder {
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
    /**
     * Kept so the click handler can reach the delegate's context field, which onCreateViewHolder
     * sets before this holder is constructed.
     */
    final TopicDelegate delegate;

    public TopicDelegate$ActiveViewHolder(TopicDelegate topicDelegate, View view) {
        super(view);
        this.delegate = topicDelegate;
        // Fields are bound in the constructor, so they are ready by the time onBindViewHolder
        // writes to them.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tv_join_active)
    public void clickJoinActive(View v) {
        String topicId = (String) v.getTag(2131231568);
        // The bind step sets a null tag when the module has no data object, and a null or empty
        // tag makes the click do nothing.
        if (!TextUtils.isEmpty(topicId)){
            TopicDetailActivity.open(delegate.context, topicId);
        }
    }
}
