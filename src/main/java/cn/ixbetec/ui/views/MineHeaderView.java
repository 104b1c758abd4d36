/*
 * Profile header that inflates header_mine_info into itself and binds its child views with
 * ButterKnife at construction. setUserInfo fills the header from one MyInfoResponse: the
 * own-profile check, the avatar and background loads through Glide, badges and counters. The
 * getters hand the avatar view and the container frame to the host, and setStatusIcon swaps the
 * relation icon afterwards. Every constructor runs initView(), so the bound fields exist before
 * any setter is called.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.MyInfoResponse;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 我的详情的头部View
 */
public class MineHeaderView extends LinearLayout {

    @BindView(R.id.ivHeaderBg)
    ImageView mIvHeaderBg;
    @BindView(R.id.btnSendMail)
    ImageButton mBtnSendMail;
    @BindView(R.id.btnStatus)
    ImageButton mBtnStatus;
    @BindView(R.id.ivUserLogo)
    ImageView  mIvUserLogo;
    @BindView(R.id.ivIsSuper)
    ImageView  mIvIsSuper;
    @BindView(R.id.tvUserName)
    TextView   mTvUserName;
    @BindView(R.id.ivSex)
    ImageView  mIvSex;
    @BindView(R.id.tvResume)
    TextView   mTvResume;
    @BindView(R.id.tvFollowed)
    TextView   mTvFollowed;
    @BindView(R.id.tvFollowing)
    TextView   mTvFollowing;
    @BindView(R.id.tvBookCount)
    TextView   mTvBookCount;
    @BindView(R.id.rlFollow)
    LinearLayout mRlFollow;
    @BindView(R.id.flViewContainer)
    FrameLayout  mFlViewContainer;
    @BindView(R.id.head_info_root)
    RelativeLayout mHeadInfoRoot;

    public MineHeaderView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // With this view as root, inflate attaches the layout and returns this view, so
        // ButterKnife binds this object's fields. An id missing from the layout fails here.
        View masterView = LinearLayout.inflate(getContext(), R.layout.header_mine_info, this);
        ButterKnife.bind(masterView);
    }

    public FrameLayout getClockView() {
        return mFlViewContainer;
    }

    /**
     * getTop() is relative to the parent and reads 0 before the first layout pass.
     */
    public int getClockViewTop(){
        return mFlViewContainer.getTop();
    }

    public ImageView getHeadIcon(){
        return mIvUserLogo;
    }


    public void setUserInfo(MyInfoResponse myInfoResponse) {
        // When the response's user id equals the stored one, the mail, status and follow views are
        // hidden. Any other user gets the relation icon, and the two buttons slide apart.
        if (myInfoResponse.getUserInfo().getUserId().equals(UserPrefs.getUserUid())) {
            mBtnSendMail.setVisibility(GONE);
            mBtnStatus.setVisibility(GONE);
            mRlFollow.setVisibility(GONE);
        } else {
            mBtnStatus.setImageResource(myInfoResponse.getRelationshipResource());
            AnimatorSet animatorSet=new AnimatorSet();
            // The mail button slides 260 px right and the status button 260 px left on a bounce
            // curve over 1000 ms. These pixel offsets do not scale with density.
            animatorSet.playTogether(Glider.glide(Skill.BounceEaseInOut,1000,ObjectAnimator.ofFloat(mBtnSendMail,"translationX",0,260))
            ,Glider.glide(Skill.BounceEaseInOut,1000,ObjectAnimator.ofFloat(mBtnStatus,"translationX",0,-260)));
            animatorSet.setDuration(1000L);
            animatorSet.start();
        }
        // An empty or null resume hides the text view; a non-empty one is set, and its visibility
        // is left as it is.
        if(TextUtils.isEmpty(myInfoResponse.getResume())){
            mTvResume.setVisibility(GONE);
        }else {
            mTvResume.setText(myInfoResponse.getResume());
        }
        mTvUserName.setText(myInfoResponse.getUserInfo().getNickName());

        DrawableRequestBuilder builder = Glide.with(getContext())
                .load(myInfoResponse.getUserInfo().getAvatar());
        // Placeholder and error use the same TextLinkBuilder.buildLink result, made from the
        // nickname and 80 dp converted to pixels.
        builder.placeholder(TextLinkBuilder.buildLink(myInfoResponse.getUserInfo().getNickName(), DisplayUtils.dpToPx(getResources(),80)));
        builder.error(TextLinkBuilder.buildLink(myInfoResponse.getUserInfo().getNickName(), DisplayUtils.dpToPx(getResources(),80)));
        builder.centerCrop();
        builder.bitmapTransform(new Transformation[]{new CropCircleTransformation(getContext())});
        builder.into(mIvUserLogo);
        // A resource id of 0 means no badge, so the view is hidden; any other id is shown. The
        // gender icon below follows the same rule.
        if (myInfoResponse.getUserInfo().getSuperResource() == 0) {
            mIvIsSuper.setVisibility(GONE);
        } else {
            mIvIsSuper.setVisibility(VISIBLE);
            mIvIsSuper.setImageResource(myInfoResponse.getUserInfo().getSuperResource());
        }
        // Set for every user, including one's own profile, where the button is already hidden.
        mBtnStatus.setImageResource(myInfoResponse.getRelationshipResource());
        if (myInfoResponse.getGenderResource()==0) {
            mIvSex.setVisibility(GONE);
        } else {
            mIvSex.setVisibility(VISIBLE);
            mIvSex.setImageResource(myInfoResponse.getGenderResource());
        }
        // mTvFollowed gets getFollowing() and mTvFollowing gets getFollowers(), each with a fixed
        // label prefix and the raw number appended.
        mTvFollowed.setText("欣赏:" + myInfoResponse.getFollowing());
        mTvFollowing.setText("观众:" + myInfoResponse.getFollowers());
        mTvBookCount.setText("时光书:" + myInfoResponse.getBooks());

        // The background shows bg_time_book_half while loading and on error.
        DrawableRequestBuilder bgBuilder = Glide.with(getContext()).load(myInfoResponse.getUserBgImage());
        bgBuilder.placeholder(R.drawable.bg_time_book_half);
        bgBuilder.error(R.drawable.bg_time_book_half);
        bgBuilder.into(mIvHeaderBg);
    }

    public MineHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Replaces the relation icon that setUserInfo set, without rerunning the slide animation.
     */
    public void setStatusIcon(int resId) {
        mBtnStatus.setImageResource(resId);
    }

    public MineHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Usable only on API 21 and up.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MineHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
