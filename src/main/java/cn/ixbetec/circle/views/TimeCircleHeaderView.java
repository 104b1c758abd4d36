/*
 * A full-width header that inflates a fixed layout, binds its child views through ButterKnife, and
 * fills them from a CircleObj. setData writes the name, id and the member and image counts, loads
 * the cover and logo images, hides the pending, reject and new-count parts, and makes this view
 * the click handler of three text entries. onClick forwards a tap on one of those entries to the
 * matching method of the listener given to setEventListener.
 */
package cn.ixbetec.circle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleObj;
import cn.ixbetec.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 时光圈头部视图
 */
public class TimeCircleHeaderView extends FrameLayout implements View.OnClickListener{

    /**
     * Null until setEventListener is called, and clicks are dropped while it is null.
     */
    private TimeCircleEventListener eventListener;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_time_book)
    TextView tvTimeBook;
    @Bind(R.id.tv_contacts)
    TextView tvContacts;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_new_count)
    TextView tvNewCount;
    @Bind(R.id.tv_group_name)
    TextView tvGroupName;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_group_id)
    TextView tvGroupId;
    @Bind(R.id.tv_member_count)
    TextView tvMemberCount;
    @Bind(R.id.tv_image_count)
    TextView tvImageCount;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.tv_cancel_apply)
    TextView tvCancelApply;
    @Bind(R.id.ll_pending)
    LinearLayout llPending;
    @Bind(R.id.tv_again)
    TextView tvAgain;
    @Bind(R.id.tv_set_disappear)
    TextView tvSetDisappear;
    @Bind(R.id.ll_reject)
    LinearLayout llReject;

    public TimeCircleHeaderView(Context context) {
        super(context);
        initView();
    }

    public TimeCircleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeCircleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated into this frame before bind, which looks the children up inside it.
     */
    private void initView() {
        inflate(getContext(), 2130968813, this);
        ButterKnife.bind(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    /**
     * circleObj must be non-null. Click listeners are attached here rather than in initView, so
     * taps reach onClick only after setData has run once. Numbers are shown through
     * String.valueOf, e.g. a member count of 12 becomes "12".
     */
    public void setData(CircleObj circleObj) {
        tvGroupName.setText(circleObj.getCircleName());
        tvGroupId.setText(String.valueOf(circleObj.getCircleId()));
        tvMemberCount.setText(String.valueOf(circleObj.getMemberCount()));
        tvImageCount.setText(String.valueOf(circleObj.getImgCount()));
        tvTime.setOnClickListener(this);
        tvTimeBook.setOnClickListener(this);
        tvContacts.setOnClickListener(this);
        ImageLoader.loadImage(circleObj.getCoverImg(), ivCover, 2130903042);
        ImageLoader.loadImage(circleObj.getLogo(), ivAvatar, 2130837875);

        // These are hidden on every call, so a header that is filled again never keeps showing
        // pending, reject or new-count content.
        llPending.setVisibility(GONE);
        llReject.setVisibility(GONE);
        tvNewCount.setVisibility(GONE);
    }

    public void setEventListener(TimeCircleEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onClick(View v) {
        if (eventListener != null) {
            // Only the three ids registered in setData are handled; any other id has no effect.
            switch (v.getId()) {
                case R.id.tv_time:
                    eventListener.onTimeClick();
                    break;
                case R.id.tv_time_book:
                    eventListener.onTimeBookClick();
                    break;
                case R.id.tv_contacts:
                    eventListener.onContactsClick();
                    break;
            }
        }
    }
}
