/*
 * Avatar, nickname, date and client labels are created in code, and this panel measures and places
 * them itself. The avatar sits at the top left inside the padding. Nickname and date are stacked
 * to the right of the avatar, and that pair is centred vertically. The client label is
 * right-aligned and vertically centred. setProfile stores the user on the avatar's tag, and a
 * click listener can be set on the avatar only, whose id is iv_header.
 */
package cn.ixbetec.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.utils.glide.transformations.CircleTransformation;
import cn.ixbetec.views.drawable.AvatarPlaceholder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

/**
 * TimeLine 个人信息面板
 */
public class TFProfileView extends ViewGroup {
    /**
     * TFTimeCardView's onClick recognises clicks on this view by its id, iv_header, and toMine
     * reads the UserObj that setProfile leaves on its tag.
     */
    public ImageView ivAvatar;
    TextView tvNickName;
    public TextView tvDate;
    TextView tvClient;

    public TFProfileView(Context context) {
        super(context);
        initView();
    }

    public TFProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TFProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public TFProfileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        int padding = getResources().getDimensionPixelOffset(R.dimen.fb_gap_padding);
        // The same padding dimension is used on all four sides, and onMeasure and onLayout both
        // read it back through the getters.
        setPadding(padding, padding, padding, padding);
        ivAvatar = new ImageView(getContext());
        ivAvatar.setId(R.id.iv_header);
        // Every child needs MarginLayoutParams because measureChildWithMargins casts each child's
        // params to that type; a plain LayoutParams would throw ClassCastException.
        ivAvatar.setLayoutParams(new MarginLayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.fb_tf_profile_header_size),
                getResources().getDimensionPixelOffset(R.dimen.fb_tf_profile_header_size)));
        addView(ivAvatar);
        // One params object is shared by nickname and date, so a change to its size or margins
        // affects both labels.
        MarginLayoutParams mParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvClient = new TextView(getContext());
        tvNickName = new TextView(getContext());
        tvDate = new TextView(getContext());
        tvClient.setSingleLine();
        tvClient.setGravity(Gravity.RIGHT);
        // The client label keeps a fixed width from a dimension, shows one line, and is
        // right-aligned within that width.
        tvClient.setLayoutParams(new MarginLayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.fb_tf_profile_tv_client_width), LayoutParams.WRAP_CONTENT));
        tvNickName.setLayoutParams(mParams);
        tvDate.setLayoutParams(mParams);
        tvNickName.setTextColor(Color.parseColor("#333333"));
        tvDate.setTextColor(Color.parseColor("#999999"));
        tvClient.setTextColor(Color.parseColor("#999999"));
        addView(tvClient);
        addView(tvNickName);
        addView(tvDate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int mUsedWidth = 0;
        int mPaddingHorizontal = getPaddingLeft() + getPaddingRight();
        int mPaddingVertical = getPaddingTop() + getPaddingBottom();
        measureChildWithMargins(ivAvatar, widthMeasureSpec, mPaddingHorizontal, heightMeasureSpec, mPaddingVertical);
        mUsedWidth += mPaddingHorizontal + ivAvatar.getMeasuredWidth();
        width += ivAvatar.getMeasuredWidth();
        height = Math.max(ivAvatar.getMeasuredHeight(), height);
        measureChildWithMargins(tvClient, widthMeasureSpec, mUsedWidth, heightMeasureSpec, mPaddingVertical);
        mUsedWidth += tvClient.getMeasuredWidth();
        width += tvClient.getMeasuredWidth();
        height = Math.max(tvClient.getMeasuredHeight(), height);
        final int childWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(
                        MeasureSpec.getSize(widthMeasureSpec) - mUsedWidth, MeasureSpec.getMode(widthMeasureSpec));
        final int childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - mPaddingVertical, MeasureSpec.getMode(heightMeasureSpec));
        // 测量子view的大小
        measureChildWithMargins(tvNickName, childWidthMeasureSpec, 0, childHeightMeasureSpec, 0);
        // Passing the nickname's measured height as used height keeps the stacked pair within the
        // available height.
        measureChildWithMargins(tvDate, childWidthMeasureSpec, 0, childHeightMeasureSpec, tvNickName.getMeasuredHeight());
        width += Math.max(tvNickName.getMeasuredWidth(), tvDate.getMeasuredWidth());
        // The measured height is the taller of the avatar, the client label, and the nickname plus
        // the date. The measured width is the avatar plus the client label plus the wider text
        // label. resolveSize then fits both to the parent's specs.
        height = Math.max(tvNickName.getMeasuredHeight() + tvDate.getMeasuredHeight(), height);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        final int childWidthMeasureSpec =
                getChildMeasureSpec(parentWidthMeasureSpec, widthUsed + lp.leftMargin + lp.rightMargin, lp.width);
        final int childHeightMeasureSpec =
                getChildMeasureSpec(parentHeightMeasureSpec, heightUsed + lp.topMargin + lp.bottomMargin, lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        // The text labels start 4dp to the right of the avatar. onMeasure does not count this gap
        // in the width.
        final int gap = DensityUtil.dpToPx(getResources(), 4.0F);
        ivAvatar.layout(paddingLeft, paddingTop, paddingLeft + ivAvatar.getMeasuredWidth(), paddingTop + ivAvatar.getMeasuredHeight());
        // The nickname-and-date block is centred in the full measured height, not in the padded
        // area. With a height of 60, a nickname of 20 and a date of 16, the nickname spans 12 to
        // 32 and the date spans 32 to 48.
        tvNickName.layout(
                paddingLeft + ivAvatar.getMeasuredWidth() + gap,
                (getMeasuredHeight() - tvNickName.getMeasuredHeight() - tvDate.getMeasuredHeight()) / 2,
                paddingLeft + ivAvatar.getMeasuredWidth() + tvNickName.getMeasuredWidth() + gap,
                (getMeasuredHeight() - tvNickName.getMeasuredHeight() - tvDate.getMeasuredHeight()) / 2 + tvNickName.getMeasuredHeight());
        // The date starts at the nickname's bottom, so the nickname must be laid out first.
        tvDate.layout(
                paddingLeft + ivAvatar.getMeasuredWidth() + gap,
                tvNickName.getBottom(),
                paddingLeft + ivAvatar.getMeasuredWidth() + tvDate.getMeasuredWidth() + gap,
                tvNickName.getBottom() + tvDate.getMeasuredHeight());
        // The client label is placed against the right padding and centred vertically, whatever
        // the widths of the text labels.
        tvClient.layout(getMeasuredWidth() - tvClient.getMeasuredWidth() - paddingRight,
                (getMeasuredHeight() - tvClient.getMeasuredHeight()) / 2,
                getMeasuredWidth() - paddingRight,
                (getMeasuredHeight() - tvClient.getMeasuredHeight()) / 2 + tvClient.getMeasuredHeight());
    }

    /**
     * userObj must be non-null because its getters are called directly. The chain that follows
     * gets the avatar address, two placeholders built from the nickname and a
     * CircleTransformation, and ends at ivAvatar.
     */
    public void setProfile(UserObj userObj) {
        ivAvatar.setTag(R.id.tag_item_data, userObj);
        setTvNickName(userObj.getNickName());
        Glide.b(getContext())
                .a(userObj.getAvatar())
                .a(AvatarPlaceholder.create(userObj.getNickName()))
                .b(AvatarPlaceholder.create(userObj.getNickName()))
                .a()
                .a(new Transformation[]{new CircleTransformation(getContext())})
                .a(ivAvatar);
    }

    public void setTvNickName(String name) {
        tvNickName.setText(name);
    }

    public void setTvDate(String date) {
        tvDate.setText(date);
    }


    public void setTvClient(String client) {
        tvClient.setText(client);
    }

    /**
     * Only the avatar receives the listener; clicks elsewhere on the panel do not trigger it.
     */
    public void setOnclickHeaderListener(OnClickListener listener) {
        if (ivAvatar != null) {
            ivAvatar.setOnClickListener(listener);
        }
    }
}
