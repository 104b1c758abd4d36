/*
 * Shows one picture-style timeline entry: an author header, title, ellipsizing body text, and the
 * first image with the total image count. Each constructor runs init, which inflates the layout
 * named by getLayoutId, binds the fields and makes this view the click listener for itself, the
 * author header and the image. setData fills the widgets from a TimeObj and stores that object as
 * a tag on the image. onClick dispatches on the clicked view's id to the detail page, the photo or
 * ad page, or the author's profile. The key 2131231570 is shared by all three tags read here: a
 * TimeObj on the image, a CircleTimeLineResponse on this view and a UserObj on the avatar.
 */
package cn.ixbetec.circle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.activities.MineActivity;
import cn.ixbetec.activities.TimeDetailActivity;
import cn.ixbetec.activities.TimePhotoDetailActivity;
import cn.ixbetec.activities.WebViewActivity;
import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.circle.CircleTimeLineResponse;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.views.CommentView;
import cn.ixbetec.views.EllipsizingTextView;
import cn.ixbetec.views.LikeView;
import cn.ixbetec.views.TFImageView;
import cn.ixbetec.views.TFProfileView;

/**
 * 时光圈图片型动态条目
 */
public class TimeLineDynamicView extends FrameLayout implements View.OnClickListener {

    @Bind(2131625146)
    TFProfileView llUserInfo;
    @Bind(2131624686)
    TextView tvTitle;
    @Bind(2131625086)
    EllipsizingTextView tvContent;
    @Bind(2131624343)
    LinearLayout llContent;

    @Bind(2131625118)
    TFImageView ivImg;

    @Bind(2131625148)
    ImageView ivAdImg;

    @Bind(2131625149)
    TextView tvImgCount;
    @Bind(2131625147)
    FrameLayout rlImg;

    @Bind(2131624145)
    EllipsizingTextView tvBookName;
    @Bind(2131624579)
    LikeView goodView;
    @Bind(2131624580)
    CommentView commentView;
    @Bind(2131624443)
    LinearLayout rlFoot;
    @Bind(2131624900)
    LinearLayout llItemMain;


    public TimeLineDynamicView(Context context) {
        super(context);
        init();
    }

    public TimeLineDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeLineDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    protected void init() {

        // Inflation must come before ButterKnife.bind, or the required-view lookups find nothing
        // and binding throws. getLayoutId is overridable, so a subclass can swap the layout while
        // keeping the same ids.
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);
        // 视图初始化

        int paddingV = getResources().getDimensionPixelOffset(2131361938);
        int padingH = getResources().getDimensionPixelOffset(2131361937);
        setPadding(padingH, paddingV, padingH, paddingV);
        // The like and comment footer starts hidden, and nothing in this class shows it again.
        rlFoot.setVisibility(GONE);

        llUserInfo.setOnClickListener(this);
        ivImg.setOnClickListener(this);
        setOnClickListener(this);
    }

    protected int getLayoutId() {
        return 2130969002;
    }

    /**
     * A null TimeObj leaves every widget as it was, so the view keeps whatever it showed before.
     */
    public void setData(TimeObj timeObj) {
        if (timeObj != null) {
            llUserInfo.setProfile(timeObj.getAuthor());
            tvTitle.setText(timeObj.getTimeTitle());
            tvContent.setText(timeObj.getContent());
            // The TimeObj is kept on the image rather than in a field; onImageClick reads it back
            // from the clicked view under the same key.
            ivImg.setTag(2131231570, timeObj);
            llUserInfo.setTvClient(timeObj.getClient());
            // getDate is multiplied by 1000 before formatting, so it is treated as seconds and
            // turned into milliseconds; for example, 90 becomes 90000.
            llUserInfo.setTvDate(DateFormatter.formatDateTime(1000L * timeObj.getDate()));
            // Only the first image is shown, and the badge shows the list size; for example, three
            // images show the first image and the text 3. A null or empty list hides both the
            // image and the badge.
            if (timeObj.getImageObjList() != null && timeObj.getImageObjList().size() > 0) {
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setImageObj(timeObj.getImageObjList().get(0));
                tvImgCount.setText(String.valueOf(timeObj.getImageObjList().size()));
                tvImgCount.setVisibility(View.VISIBLE);
            } else {
                ivImg.setVisibility(View.GONE);
                tvImgCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only these three ids react; a click from any other view falls through the switch with no
        // action.
        switch (v.getId()) {
            case 2131624249://动态内容
                openTimeDetail();
                break;
            case 2131625118://动态图片
                onImageClick(v);
                break;
            case 2131625146://用户头像
                openUserProfile();
                break;
        }
    }

    /**
     * 点击了图片区域
     * @param v 被点击的view
     */
    private void onImageClick(View v) {

        // This is the tag stored by setData, so setData must have run with a non-null TimeObj
        // before the image can be clicked.
        TimeObj timeObj = (TimeObj) v.getTag(2131231570);
        // Type 2 marks an advertisement, which opens its ad link in a web view. Every other type
        // logs an analytics event and opens the photo detail page for this entry's id.
        if(timeObj.getType() != 2){//非广告内容
            com.wbtech.ums.UmsAgent.onEvent(getContext(), "find_content_picture");
            TimePhotoDetailActivity.open(getContext(), timeObj.getTimeId(), true, null,0 );
        }else{//广告页
            WebViewActivity.start(getContext(), timeObj.getAdInfo().getAdUri(), "");
        }

    }

    /**
     * 打开动态详情页
     */
    private void openTimeDetail() {

        // This class never sets the view's own tag, so whoever owns the view must store a
        // CircleTimeLineResponse under this key before the entry is clicked.
        CircleTimeLineResponse circleTimeLineResponse = (CircleTimeLineResponse) getTag(2131231570);
        TimeDetailActivity.open(getContext(), circleTimeLineResponse.getTimeInfo(), true);
    }

    /**
     * 打开个人资料页
     */
    private void openUserProfile() {
        com.wbtech.ums.UmsAgent.onEvent(getContext(), "find_user_icon");
        // The avatar's tag is read as the profile owner. When it is absent no page opens, although
        // the analytics event above has already been sent.
        UserObj userObj = (UserObj) llUserInfo.ivAvatar.getTag(2131231570);
        if (userObj != null)
            MineActivity.launch(getContext(), userObj);
    }
}
