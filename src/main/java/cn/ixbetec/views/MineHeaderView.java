/*
 * A profile header that inflates R.layout.top_bar_view into itself, binds its children with
 * ButterKnife, and fills them from a MyInfoResponse in setUserInfo. When the profile's user id
 * equals UserPrefs.getUserId(), setUserInfo hides the mail, status and follow views. Otherwise it
 * sets the relationship icon and moves the two buttons apart. It then fills the name, resume,
 * avatar, badge, gender, counts and background. The getters give other code the avatar view, the
 * container and the container's top.
 */
package cn.ixbetec.views;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.MyInfoResponse;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.drawable.AvatarPlaceholder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.g;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.g.a.d;
import com.g.a.s;

/**
 * 我的内容顶部背景图像
 */

public class MineHeaderView extends LinearLayout {

    /**
     * Each bound field is written by MineHeaderView$$ViewBinder during init, so it must stay
     * non-private.
     */
    @Bind(R.id.iv_header_bg)
    ImageView mIvHeaderBg;
    @Bind(R.id.btn_send_mail)
    ImageButton mBtnSendMail;
    @Bind(R.id.btn_status)
    ImageButton mBtnStatus;
    @Bind(R.id.iv_user_logo)
    ImageView mIvUserLogo;
    @Bind(R.id.iv_is_super)
    ImageView mIvIsSuper;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.iv_sex)
    ImageView mIvSex;
    @Bind(R.id.tv_resume)
    TextView mTvResume;
    @Bind(R.id.tv_followed)
    TextView mTvFollowed;
    @Bind(R.id.tv_following)
    TextView mTvFollowing;
    @Bind(R.id.tv_book_count)
    TextView mTvBookCount;
    @Bind(R.id.rl_follow)
    LinearLayout mRlFollow;
    @Bind(R.id.fl_view_container)
    FrameLayout mFlViewContainer;
    @Bind(R.id.head_info_root)
    RelativeLayout mHeadInfoRoot;

    public MineHeaderView(Context context) {
        super(context);
        init();
    }

    public MineHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MineHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // inflate with this as root attaches the layout's views as children of this view and
        // returns this view, so the bind covers the inflated children.
        ButterKnife.bind(inflate(getContext(), R.layout.top_bar_view, this));
    }

    public void setUserInfo(MyInfoResponse myInfoResponse){
        if(myInfoResponse.getUserInfo().getUserId().equals(UserPrefs.getUserId())){
            mBtnSendMail.setVisibility(GONE);
            mBtnStatus.setVisibility(GONE);
            mRlFollow.setVisibility(GONE);
        }else {
            mBtnStatus.setImageResource(myInfoResponse.getRelationshipResource());

            d animatorSet = new d();
            // The mail button gets translationX from 0 to 260 px and the status button from 0 to
            // -260 px, both wrapped by Glider.glide with Skill.BounceEaseInOut and 1000.
            animatorSet.a(
                    Glider.glide(Skill.BounceEaseInOut, 1000, s.a(mBtnSendMail, "translationX", new float[]{0, 260})),
                    Glider.glide(Skill.BounceEaseInOut, 1000, s.a(mBtnStatus, "translationX", new float[]{0, -260}))
            );
            animatorSet.b(1000);
            animatorSet.a();
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the resume line.
        if(TextUtils.isEmpty(myInfoResponse.getResume())){
            mTvResume.setVisibility(GONE);
        }else {
            mTvResume.setText(myInfoResponse.getResume());
        }

        mTvUserName.setText(myInfoResponse.getUserInfo().getNickName());


        // The avatar chain gets the URL, a placeholder drawn from the nickname at 80 dp converted
        // to pixels (passed to both .a and .b), and a CircleTransformation, and targets
        // mIvUserLogo.
        Glide.b(getContext())
                .a( myInfoResponse.getUserInfo().getAvatar())
                .a(AvatarPlaceholder.create(myInfoResponse.getUserInfo().getNickName(),DensityUtil.dp2px(getResources(), 80)))
                .b(AvatarPlaceholder.create(myInfoResponse.getUserInfo().getNickName(), DensityUtil.dp2px(getResources(), 80))).a()
                .a(new g[]{new CircleTransformation(getContext())}).a(mIvUserLogo);
        // A resource id of 0 means no badge and hides the view; any other id shows the view with
        // that drawable. The gender icon below follows the same rule.
        if(myInfoResponse.getUserInfo().getSuperResource()==0){
            mIvIsSuper.setVisibility(GONE);
        }else {
            mIvIsSuper.setVisibility(VISIBLE);
            mIvIsSuper.setImageResource(myInfoResponse.getUserInfo().getSuperResource());
        }

        mBtnStatus.setImageResource(myInfoResponse.getRelationshipResource());
        if(myInfoResponse.getGenderResource()==0){
            mIvSex.setVisibility(GONE);
        }else {
            mIvSex.setVisibility(View.VISIBLE);
            mIvSex.setImageResource(myInfoResponse.getGenderResource());
        }
        // The labels pair as written: 欣赏 with getFollowing(), 观众 with getFollowers(), 时光书 with
        // getBooks(), with the number appended by string concatenation.
        mTvFollowed.setText("欣赏:"+myInfoResponse.getFollowing());
        mTvFollowing.setText("观众:"+myInfoResponse.getFollowers());
        mTvBookCount.setText("时光书:"+myInfoResponse.getBooks());

        // The background falls back to R.drawable.pic_default_episode, which is passed to both .a
        // and .b.
        Glide.b(getContext())
                .a(myInfoResponse.getUserBgImage())
                .a(R.drawable.pic_default_episode)
                .b(R.drawable.pic_default_episode)
                .a(mIvHeaderBg);


    }


    /**
     * The container's top relative to this view; it is meaningful only after layout, and before
     * the first layout getTop() returns 0.
     */
    public int getClockViewTop() {
        return mFlViewContainer.getTop();
    }

    public FrameLayout getClockView() {
        return mFlViewContainer;
    }

    public ImageView getHeadIcon() {
        return mIvUserLogo;
    }

    public void setStatusIcon(int resId){
        mBtnStatus.setImageResource(resId);
    }
}
