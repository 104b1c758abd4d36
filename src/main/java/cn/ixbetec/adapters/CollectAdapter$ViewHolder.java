/*
 * Row holder for CollectAdapter's getView: a plain object, not a RecyclerView holder, kept as the
 * row view's tag so a reused view needs no new lookups; the constructor fills all eight fields
 * through ButterKnife.bind.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.views.emoji.EmojiconTextView;

import com.github.lorrovia.widget.ratioview.RatioImageView;

class CollectAdapter$ViewHolder{
    @Bind({2131624842})
    RatioImageView mIvTbCover;
    @Bind({2131625022})
    EmojiconTextView mStoreTopic;
    @Bind({2131625023})
    TextView mStoreTopicTime;
    @Bind({2131625021})
    RelativeLayout mStoreTopicMain;
    @Bind({2131625017})
    Button mBtnDelete;
    @Bind({2131625018})
    LinearLayout mSwipe;
    @Bind({2131625020})
    TextView mTvHostName;
    @Bind({2131624896})
    TextView mTvTitle;

    CollectAdapter$ViewHolder(View itemView){
        ButterKnife.bind(this, itemView);
    }
}
