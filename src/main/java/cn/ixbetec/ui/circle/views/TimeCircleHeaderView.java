/*
 * Header for a circle's timeline: it inflates a layout, binds its child views through ButterKnife,
 * fills names, counts and images from a CircleObj, and forwards taps on three text entries to a
 * HeaderActionListener. setData must run before any tap is routed, because that is where the click
 * listeners are attached. setEventListener may be called before or after setData, since onClick
 * reads the listener only when a tap arrives. Each setData call also hides the pending, reject and
 * new-count areas, whatever they showed before.
 */
package cn.ixbetec.ui.circle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimeCircleHeaderView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_new_count)
    TextView tvNewCount;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_group_id)
    TextView tvGroupId;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * 审核等待中
     */
    @BindView(R.id.tv_cancel_apply)
    TextView tvCancelApply;
    @BindView(R.id.ll_pending)
    LinearLayout llPending;
    /**
     * 审核不通过
     */
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_set_disappear)
    TextView tvSetDisappear;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_book)
    TextView tvTimeBook;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;

    /**
     * Receives the three header taps; it stays null until setEventListener is called, and onClick
     * drops taps while it is null.
     */
    private HeaderActionListener eventListener;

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

    private void initView() {
        inflate(getContext(), R.layout.header_time_line_circle, this);
        // Must follow inflate, because binding looks up the child views by id inside this frame
        // and fails if one of them is missing.
        ButterKnife.bind(this);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (null == eventListener) {
            return;
        }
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

    /**
     * The counts go through String.valueOf so they are shown as text; passing a bare int to
     * setText would be read as a string resource id instead of a number such as 12.
     */
    public void setData(CircleObj circleObj) {
        tvGroupName.setText(circleObj.getCircleName());
        tvGroupId.setText(String.valueOf(circleObj.getCircleId()));
        tvMemberCount.setText(String.valueOf(circleObj.getMemberCount()));
        tvImageCount.setText(String.valueOf(circleObj.getImgCount()));
        tvTime.setOnClickListener(this);
        tvTimeBook.setOnClickListener(this);
        tvContacts.setOnClickListener(this);
        // Each image call passes its own fallback resource: a background for the cover and a
        // default avatar for the logo.
        ImageLoader.load(circleObj.getCoverImg(), ivCover, R.mipmap.default_bg_schoolmate);
        ImageLoader.load(circleObj.getLogo(), ivAvatar, R.drawable.ic_circle_user_avatar_default);

        llPending.setVisibility(GONE);
        llReject.setVisibility(GONE);
        tvNewCount.setVisibility(GONE);
    }

    public void setEventListener(HeaderActionListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Extends View.OnClickListener, so an implementer must also provide onClick(View) in addition
     * to the three tap callbacks below.
     */
    public interface HeaderActionListener extends View.OnClickListener {
        void onTimeClick();

        void onTimeBookClick();

        void onContactsClick();
    }
}
