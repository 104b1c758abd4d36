/*
 * A card that inflates tf_time_item_layout, binds its child views with ButterKnife and listens for
 * clicks on several of them. bindData fills the card from a TimeObj: type 2 is shown as an ad with
 * only an ad image, and any other type shows author, text, images and footer. bindData also stores
 * the item in view tags, and onClick dispatches by view id to handlers that read those tags back
 * and open activities. The mode field changes the book-name text and whether it can be clicked,
 * hides the footer in mode 3, and changes what the detail screen is told.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.CommentDetailActivity;
import cn.ixbetec.activities.MineActivity;
import cn.ixbetec.activities.TimeDetailActivity;
import cn.ixbetec.activities.TimePhotoDetailActivity;
import cn.ixbetec.activities.WebViewActivity;
import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.events.ItemClickEvent2;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.UserPrefs;

import com.bumptech.glide.Glide;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

public class TFTimeCardView extends CardView implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    EllipsizingTextView tvContent;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.iv_img)
    TFImageView ivImg;
    @Bind(R.id.iv_adimg)
    ImageView ivAdImg;
    @Bind(R.id.tv_img_count)
    TextView tvImgCount;
    @Bind(R.id.rl_img)
    FrameLayout rlImg;
    @Bind(R.id.tv_book_name)
    EllipsizingTextView tvBookName;
    @Bind(R.id.goodView)
    LikeView goodView;
    @Bind(R.id.comment_view)
    CommentView commentView;
    @Bind(R.id.ll_foot)
    LinearLayout rlFoot;
    @Bind(R.id.root_layout)
    LinearLayout llItemMain;
    @Bind(R.id.ll_user_info)
    TFProfileView llUserInfo;

    /**
     * mode is 0 unless the (Context, int) constructor sets it; only the values 0 to 3 are checked
     * in this class.
     */
    private int mode = 0; // 列表显示模式

    public TFTimeCardView(Context context, int mode) {
        super(context);
        initView();
        // mode is assigned after initView, which does not read it.
        this.mode = mode;
    }

    public TFTimeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TFTimeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * ButterKnife.bind must run after inflate and before the listener calls below, because it
     * fills the fields they use. The card fills its parent's width, with fb_gap_padding margins on
     * the left and right.
     */
    public void initView() {
        inflate(getContext(), R.layout.tf_time_item_layout, this);
        ButterKnife.bind(this);
        LayoutParams gridParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        gridParam.setMargins(getResources().getDimensionPixelOffset(R.dimen.fb_gap_padding), 0,
                getResources().getDimensionPixelOffset(R.dimen.fb_gap_padding), 0);
        setCardBackgroundColor(Color.WHITE);
        setLayoutParams(gridParam);
        // The avatar click reaches onClick through TFProfileView and is dispatched there by the id
        // iv_header; goodView gets no listener here.
        llUserInfo.setOnclickHeaderListener(this);
        llItemMain.setOnClickListener(this);
        ivImg.setOnClickListener(this);
        ivAdImg.setOnClickListener(this);
        tvBookName.setOnClickListener(this);
        commentView.setOnClickListener(this);
    }

    public void bindData(TimeObj item, int position) {
        // Both branches set every one of these views explicitly, so a card bound again with a
        // different type does not keep the visibility from the earlier item.
        if (item.getType() != 2) {
            llUserInfo.setVisibility(VISIBLE);
            llContent.setVisibility(VISIBLE);
            rlFoot.setVisibility(VISIBLE);
            tvImgCount.setVisibility(VISIBLE);
            ivImg.setVisibility(VISIBLE);
            ivAdImg.setVisibility(GONE);
        } else {
            ivImg.setVisibility(GONE);
            ivAdImg.setVisibility(VISIBLE);
            llUserInfo.setVisibility(GONE);
            llContent.setVisibility(GONE);
            rlFoot.setVisibility(GONE);
            tvImgCount.setVisibility(GONE);
        }

        // This check runs after the type branch, so a missing author hides the panel even on a
        // normal item.
        if (item.getAuthor() == null) {
            llUserInfo.setVisibility(GONE);
        } else {
            llUserInfo.setProfile(item.getAuthor());
        }
        llUserInfo.setTvClient("来自 " + item.getClient());
        // Appending "000" to the date's text adds three zeros, so a date of 1500 reaches
        // DateFormatter.format as "1500000".
        llUserInfo.setTvDate(DateFormatter.format
                (item.getDate() + "000"));


        // In mode 2, when the author is not the logged-in user, an empty book title shows as empty
        // text; otherwise a placeholder label is shown. A non-empty title is shown inside 《》 in
        // both cases.
        if (mode == 2 && !item.getAuthor().getUserId().equals(UserPrefs.getUserId())) {
            tvBookName.setText(TextUtils.isEmpty(item.getBookTitle()) ? "" : "《" + item.getBookTitle() + "》");
        } else {
            tvBookName.setText(TextUtils.isEmpty(item.getBookTitle()) ? " 暂无归属 " : "《" + item.getBookTitle() + "》");
        }
        // In modes 0 and 1 the book name can be clicked only when a title exists. In every other
        // mode it is always clickable, and in mode 2 onClick posts an event instead of opening the
        // book.
        if (mode == 0 || mode == 1) {
            tvBookName.setClickable(TextUtils.isEmpty(item.getBookTitle()) ? false : true);
        } else {
            tvBookName.setClickable(true);
        }
        // Mode 3 hides the footer after the type branch has set it. onImageClick and onItemClick
        // later read that visibility.
        if (mode == 3) {
            rlFoot.setVisibility(GONE);
        }
        commentView.setCommentCount(item.getCommentCount());
        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
        }
        tvTitle.setText(item.getTimeTitle());
        tvContent.setText(item.getContent());
        if (item.getType() != 2) {
            // A null or empty image list hides the image block. Otherwise the count is shown
            // (three images give "3") and only the first image is given to ivImg.
            if (item.getImageObjList() == null || item.getImageObjList().size
                    () == 0) {
                rlImg.setVisibility(View.GONE);
            } else {
                rlImg.setVisibility(VISIBLE);
                tvImgCount.setText(item.getImageObjList().size()
                        + "");
                ivImg.setImageObj(item.getImageObjList().get(0));
            }
        } else {
            // For ads this chain gets the ad image address and default_img_big twice, and ends at
            // ivAdImg.
            Glide.b(getContext())
                    .a(item.getAdInfo().getAdImgUrl())
                    .a(R.drawable.default_img_big)
                    .b(R.drawable.default_img_big)
                    .a(ivAdImg);
        }
        // The click handlers read the item back from these tags. goodView instead gets the like
        // object for this position.
        llContent.setTag(R.id.tag_item_data, item);
        tvTitle.setTag(R.id.tag_item_data, item);
        tvContent.setTag(R.id.tag_item_data, item);
        ivImg.setTag(R.id.tag_item_data, item);
        ivImg.setTag(R.id.tag_item_type, "time");
        ivAdImg.setTag(R.id.tag_item_data, item);
        llItemMain.setTag(R.id.tag_item_data, item);
        commentView.setTag(R.id.tag_item_data, item);
        tvBookName.setTag(R.id.tag_item_data, item);
        goodView.setTag(R.id.tag_item_data, item.getLikeObj(position));
        goodView.setLiked(item.getLikeCount(), item.isLike());
    }

    /**
     * v must carry a TimeObj under tag_item_data. An ad item opens its ad address in
     * WebViewActivity. A hidden footer (mode 3, setFootVisible(false) or an ad) picks the photo
     * screen's variant without a footer.
     */
    public void onImageClick(View v) {
        TimeObj item = (TimeObj) v.getTag(R.id.tag_item_data);
        if (item.getType() != 2) {
            UmsAgent.b(getContext(), "find_content_picture");
            if (rlFoot.getVisibility() == View.VISIBLE) {
                TimePhotoDetailActivity.open(getContext(), item.getTimeId(), true, null, 0);
            } else {
                TimePhotoDetailActivity.openWithoutFoot(getContext(), item.getTimeId(), true, null, 0);
            }
        } else {
            WebViewActivity.start(getContext(), item.getAdInfo().getAdUri(), "");
        }
    }


    /**
     * With the footer hidden, the detail screen also receives whether the card is in mode 3.
     */
    public void onItemClick(View v) {
        TimeObj item = (TimeObj) v.getTag(R.id.tag_item_data);
        if (rlFoot.getVisibility() == View.VISIBLE) {
            TimeDetailActivity.open(getContext(), item);
        } else {
            TimeDetailActivity.open(getContext(), item, mode == 3);
        }
    }

    public void onBookClick(View v) {
        TimeObj item = (TimeObj) v.getTag(R.id.tag_item_data);
        if (item != null) {
            // The book id is turned into a string by concatenation before PodActivity receives it.
            PodActivity.startPod(getContext(), item.getBookId() + "", 2, 1);
        }
    }

    public void toCommentDetail(View v) {
        Object data = v.getTag(R.id.tag_item_data);
        // The instanceof test also excludes null, so the cast below cannot fail.
        if (data != null && data instanceof TimeObj) {
            TimeObj timeObj = (TimeObj) data;
            UmsAgent.a(getContext(), "find_content_comment", timeObj == null?"":"" +timeObj.getBookId());
            CommentDetailActivity.start(getContext(), ((TimeObj) data).getTimeId(), "2", v);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header:
                toMine(v);
                break;
            case R.id.iv_img:
            case R.id.iv_adimg:
                onImageClick(v);
                break;
            case R.id.root_layout:
                onItemClick(v);
                break;
            case R.id.tv_book_name:
                if (mode == 2) {
                    EventBus.getDefault().d(new ItemClickEvent2(v));
                } else {
                    onBookClick(v);
                }
                break;
            case R.id.comment_view:
                toCommentDetail(v);
                break;
        }
    }

    public void toMine(View v) {
        UmsAgent.b(v.getContext(), "find_user_icon");
        // The UserObj comes from the avatar tag set by TFProfileView.setProfile, so it is null
        // when no profile was set, and then nothing is opened.
        UserObj author = (UserObj) v.getTag(R.id.tag_item_data);
        if (author != null)
            MineActivity.launch(getContext(), author);
    }

    /**
     * This overrides the footer state that bindData chose, until bindData runs again.
     */
    public void setFootVisible(boolean b) {
        rlFoot.setVisibility(b ? VISIBLE : GONE);
    }
}
