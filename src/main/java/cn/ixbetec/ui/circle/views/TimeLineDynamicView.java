/*
 * Renders one timeline post: setData fills the author, title, text, client, date and a first-image
 * preview with the image count from a TimeObj, and taps open the matching screen. setData stores
 * the TimeObj as a tag on the image view, and the image tap reads it back from there.
 * openUserProfile reads a UserObj tag from the profile's header view, and openDetail reads a
 * CircleTimeLineResponse that the code placing this view must set as this view's own tag.
 * getLayoutId is a hook that lets a subclass inflate another layout with the same ids.
 */
package cn.ixbetec.ui.circle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.circle.CircleTimeLineResponse;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.ui.activities.MineActivity;
import cn.ixbetec.ui.activities.TimePhotoDetailActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.ui.views.CommentView;
import cn.ixbetec.ui.views.EllipsizingTextView;
import cn.ixbetec.ui.views.LikeView;
import cn.ixbetec.ui.views.TFImageView;
import cn.ixbetec.ui.views.TFProfileView;

public class TimeLineDynamicView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.ll_user_info)
    TFProfileView llUserInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    EllipsizingTextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_img)
    TFImageView ivImg;
    @BindView(R.id.iv_ad_img)
    ImageView ivAdImg;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    @BindView(R.id.rl_img)
    FrameLayout rlImg;
    @BindView(R.id.tv_book_name)
    EllipsizingTextView tvBookName;
    @BindView(R.id.good_view)
    LikeView goodView;
    @BindView(R.id.comment_view)
    CommentView commentView;
    @BindView(R.id.rl_foot)
    LinearLayout rlFoot;
    @BindView(R.id.llItemMain)
    LinearLayout llItemMain;

    public TimeLineDynamicView(Context context) {
        super(context);
        initView();
    }

    public TimeLineDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeLineDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected int getLayoutId() {
        return R.layout.view_time_line_dynamic;
    }

    protected void initView() {
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);
        // Vertical padding uses the small spacing and horizontal padding the normal spacing.
        int pd = getResources().getDimensionPixelOffset(R.dimen.view_space_small);
        int pdHorizontal = getResources().getDimensionPixelOffset(R.dimen.view_space_normal);
        setPadding(pdHorizontal, pd, pdHorizontal, pd);
        // The footer holding the like and comment views starts hidden, and nothing in this class
        // shows it.
        rlFoot.setVisibility(GONE);
        llUserInfo.setOnClickListener(this);
        ivImg.setOnClickListener(this);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                openImageDetail(v);
                break;
            case R.id.ll_user_info:
                openUserProfile();
                break;
            case R.id.main_content:
                openDetail();
        }
    }

    private void openDetail() {
        // The cast throws ClassCastException if the tag holds another type, and a missing tag
        // gives a NullPointerException on the next call.
        CircleTimeLineResponse timeLineResponse = (CircleTimeLineResponse) getTag(R.string.tag_obj);
        TimeDetailActivity.launchFromCircle(getContext(), timeLineResponse.getTimeInfo(), true);
    }

    /**
     * 点击图片进入照片详情页，广告则打开网页
     */
    private void openImageDetail(View view) {
        TimeObj timeObj = (TimeObj) view.getTag(R.string.tag_obj);
        // Type 2 takes the ad branch and opens the ad URI in a web view with an empty string as
        // the third argument; every other type opens photo details for the time id.
        if (timeObj.getType() != 2) {
            TimePhotoDetailActivity.start(getContext(), timeObj.getTimeId(), true, null, 0);
        } else {
            WebViewActivity.startWebView(getContext(), timeObj.getAdInfo().getAdUri(), "");
        }
    }

    private void openUserProfile() {
        UserObj userObj = (UserObj) llUserInfo.headerView.getTag(R.string.tag_obj);
        if (userObj == null)
            return;
        MineActivity.start(getContext(), userObj);
    }

    public void setData(TimeObj timeObj) {
        // A null TimeObj leaves whatever the view showed before in place.
        if (null == timeObj)
            return;
        llUserInfo.setProfile(timeObj.getAuthor());
        tvTitle.setText(timeObj.getTimeTitle());
        tvContent.setText(timeObj.getContent());
        ivImg.setTag(R.string.tag_obj, timeObj);
        llUserInfo.setTvClient(timeObj.getClient());
        // The 1000L literal keeps the multiplication in long arithmetic, so a value of
        // 1,600,000,000 becomes 1,600,000,000,000 without int overflow.
        llUserInfo.setTvDate(DateFormatter.formatDate(timeObj.getDate() * 1000L));
        // Only the first image is previewed, while the badge shows the total, so a list of 3
        // images shows the first one and "3". An empty or null list hides both views again, which
        // resets a reused view.
        if (timeObj.getImageObjList() != null && timeObj.getImageObjList().size() > 0) {
            ivImg.setVisibility(VISIBLE);
            ivImg.setImageObj((ImgObj) timeObj.getImageObjList().get(0));
            tvImgCount.setText(String.valueOf(timeObj.getImageObjList().size()));
            tvImgCount.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
            tvImgCount.setVisibility(GONE);
        }
    }
}
