/*
 * Header of the work-detail screen: binds one TimeDetailResponse to the author avatar and name,
 * post and edited times, title, collapsible content, a pager of photos, book title, @-user and
 * like-user rows, comment count and like state. setViewContent copies the like and @ lists into
 * fields, wraps the response in a DynamicItem and attaches new horizontal adapters, then calls
 * bindData only when the author has a non-empty user id. Tapping a photo opens
 * TimePhotoDetailActivity at the pager's current page. The view lookups in initViews must run
 * before setViewContent, which every constructor ensures.
 */
package cn.ixbetec.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.activities.TimePhotoDetailActivity;
import cn.ixbetec.adapters.AtUserAdapter;
import cn.ixbetec.adapters.LikeUserAdapter;
import cn.ixbetec.common.utils.DateUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.models.DynamicItem;
import cn.ixbetec.models.TimeDetailResponse;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.views.emoji.EmojiconTextView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品详情Activity Header 自定义View
 */
public class TimeDetailHeadView extends LinearLayout {

    private RoundedImageView avatarView;//头像
    private TextView nicknameView;//昵称
    private TextView dateView;//时间
    private TextView editedTimeView;//用户修改时间
    private EmojiconTextView titleView;//标题
    private EllipsizingTextView contentView;//内容
    TextView expandView;//展开
    private ScaleViewPager photoPager;//图片
    private TextView photoCountView;//照片数目
    private TextView bookTitleView;//书名
    private CommentView commentView;//评论
    private RecyclerView atUserRecycler;//@人
    private TextView likeCountView;//点赞数量
    private RecyclerView likeUserRecycler;//赞的用户头像
    private RelativeLayout likeLayout;//点赞layout
    private TextView noCommentView;//暂无评论
    DynamicItem dynamicItem;//数据Item
    private LikeUserAdapter likeUserAdapter;//点赞用户适配器
    private AtUserAdapter atUserAdapter;//@适配器
    private GoodView goodView;//点赞View
    /**
     * Adapters are built over these same list objects, which setViewContent clears and refills in
     * place.
     */
    private List<UserObj> topOkUsers = new ArrayList<>();//点赞的人
    private List<UserObj> atUsers = new ArrayList<>();//@的人
    /**
     * Pages for the photo pager, rebuilt by bindData; the pager adapter reads this list directly.
     */
    List<ImageView> imageViews = new ArrayList<ImageView>();//图片集合


    public TimeDetailHeadView(Context context) {
        super(context);
        initViews();
    }

    public TimeDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TimeDetailHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflates into this layout, so the lookups below search the inflated children.
        inflate(getContext(), R.layout.time_detail_header, this);
        avatarView = ButterKnife.findById(this, R.id.vortex_avatar);
        nicknameView = ButterKnife.findById(this, R.id.vortex_nickname);
        dateView = ButterKnife.findById(this, R.id.vortex_date);
        editedTimeView = ButterKnife.findById(this, R.id.vortex_edited_time);
        titleView = ButterKnife.findById(this, R.id.vortex_title);
        contentView = ButterKnife.findById(this, R.id.vortex_content);
        expandView = ButterKnife.findById(this, R.id.vortex_expand);
        photoPager = ButterKnife.findById(this, R.id.vortex_photo_viewpager);
        photoCountView = ButterKnife.findById(this, R.id.vortex_photo_count);
        bookTitleView = ButterKnife.findById(this, R.id.book_title);
        commentView = ButterKnife.findById(this, R.id.vortex_comment);
        goodView = ButterKnife.findById(this, R.id.gvGood);
        atUserRecycler = ButterKnife.findById(this, R.id.rvAtUserList);
        likeCountView = ButterKnife.findById(this, R.id.tvLikeCount);
        likeUserRecycler = ButterKnife.findById(this, R.id.rvLikeUserList);
        likeLayout = ButterKnife.findById(this, R.id.llLikeImage);
        noCommentView = ButterKnife.findById(this, R.id.noComment);
    }

    /**
     * 设置数据
     */
    public void setViewContent(TimeDetailResponse response){
        //判断点赞的人集合是否为null
        if (response.getTopOkList() != null) {
            // Reached only for a non-null list; a null list keeps whatever users an earlier call
            // stored.
            topOkUsers.clear();
            topOkUsers.addAll(response.getTopOkList());
        }
        //判断@的人集合是否为null
        if (response.getAtUser() != null) {
            // Same rule as the like list: null keeps the earlier @ users.
            atUsers.clear();
            atUsers.addAll(response.getAtUser());
        }
        //封装数据
        dynamicItem = new DynamicItem(response);
        //初始化@人布局数据
        atUserAdapter = new AtUserAdapter(getContext(), atUsers);
        // New adapters and layout managers are attached on each call, so calling again rebinds
        // both rows from the refreshed lists.
        LinearLayoutManager atManager = new LinearLayoutManager(getContext());
        atManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        atUserRecycler.setLayoutManager(atManager);
        atUserRecycler.setHasFixedSize(true);
        atUserRecycler.setAdapter(atUserAdapter);
        //点赞头像数据
        likeUserAdapter = new LikeUserAdapter(getContext(), topOkUsers);
        LinearLayoutManager likeUserManager = new LinearLayoutManager(getContext());
        likeUserManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        likeUserRecycler.setLayoutManager(likeUserManager);
        likeUserRecycler.setHasFixedSize(true);
        likeUserRecycler.setAdapter(likeUserAdapter);
        //作者存在且有用户ID时才填充数据
        if (dynamicItem.getAuthor() != null && StringUtil.isNotEmpty(dynamicItem.getAuthor().getUserId())) {
            //给控件填充数据
            bindData();
        }
    }

    /**
     * Lets the owner show or hide the no-comment text; takes a View visibility constant.
     */
    public void setNoCommentVisibility(int visibility){
        noCommentView.setVisibility(visibility);
    }

    /**
     * 填充数据
     */
    private void bindData() {
        //头像
        PicUtil.getPicasso().a(dynamicItem.getAuthor().getAvatar()).a().c().a(TextDrawableUtil.createTextDrawable(dynamicItem.getAuthor().getNickName())).b(TextDrawableUtil.createTextDrawable(dynamicItem.getAuthor().getNickName())).a(avatarView);
        //昵称
        nicknameView.setText(dynamicItem.getAuthor().getNickName());
        //判断用户是否修改了TA的时间，如果有则显示用户所修改的时间
        if (!StringUtil.isEmpty(dynamicItem.getCorrectTime()) && !dynamicItem.getCorrectTime().equals(dynamicItem.getDate())) {
            // Correct time is in seconds, e.g. "90" becomes 90000 ms; it is shown only when
            // non-empty and different from the post time string.
            long date = Long.parseLong(dynamicItem.getCorrectTime()) * 1000L;
            // Prefixes the edited_time string to the date formatted as yyyy-MM-dd kk:mm, where kk
            // is the hour from 1 to 24.
            editedTimeView.setText(getContext().getString(R.string.edited_time) + DateUtil.formatDate("yyyy-MM-dd kk:mm", date));
            editedTimeView.setVisibility(VISIBLE);
        } else {
            editedTimeView.setVisibility(GONE);
        }
        //时间
        dateView.setText(DateUtil.formatDate("yyyy-MM-dd kk:mm", Long.parseLong(dynamicItem.getDate() + "000")) + "  " + dynamicItem.getClient());
        //标题
        if (StringUtil.isEmpty(dynamicItem.getTimeTitle())) {
            // An empty title hides the view; a non-empty one sets the text without touching
            // visibility, so the layout's own setting applies.
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(dynamicItem.getTimeTitle());
        }
        //内容
        if (StringUtil.isEmpty(dynamicItem.getContent())) {
            // Empty content hides the text view and leaves the expand view as it is.
            contentView.setVisibility(GONE);
        } else {
            contentView.setText(dynamicItem.getContent());
            //当文本过长时显示展开操作
            contentView.addEllipsizeListener(new EllipsizingTextView.EllipsizeListener() {
                @Override
                public void onEllipsizeChanged(boolean ellipsized) {
                    // When the content is cut short, shows the expand control and tags it with the
                    // current item under the integer key.
                    if (ellipsized) {
                        expandView.setVisibility(VISIBLE);
                        expandView.setTag(2131231523, dynamicItem);
                    }
                }
            });

        }
        //照片
        if (dynamicItem.getImageObjList() != null && dynamicItem.getImageObjList().size() > 0) {
            // Clears earlier pages so a rebind does not append duplicates.
            imageViews.clear();
            for (String url : dynamicItem.getImageUrlList()) {
                //过滤空URL
                if (StringUtil.isNotEmpty(url)) {
                    // 5:4 and width-based, so each page's height is four fifths of its measured
                    // width.
                    ImageView logo = new ScaledImageView(getContext(), 5, 4, true);
                    ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                    params.width = ViewPager.LayoutParams.MATCH_PARENT;
                    params.height = ViewPager.LayoutParams.WRAP_CONTENT;
                    logo.setLayoutParams(params);
                    logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    //加载图片
                    PicUtil.getPicasso().a(url).a().c().a(R.drawable.bg_default_square).b(R.drawable.bg_default_square).a(logo);
                    logo.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UmsAgent.b(getContext(), "details_content_picture");
                            onPhotoClick(view);
                        }
                    });
                    // Only non-empty URLs get a page, so the page count can be lower than the
                    // image list size.
                    imageViews.add(logo);
                }
                // These steps run for every URL, empty or not, so the pager gets a fresh adapter
                // over the pages built so far each time and ends with one covering all of them.
                photoPager.setVisibility(VISIBLE);
                photoPager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return imageViews.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        ((ViewPager) container).addView(imageViews.get(position));
                        // The page view itself is the key object, which isViewFromObject matches
                        // by identity.
                        return imageViews.get(position);
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        ((ViewPager) container).removeView(imageViews.get(position % imageViews.size()));
                    }
                });

                photoPager.setCurrentItem(0);

            }
            //照片总数
            photoCountView.setText("" + dynamicItem.getImageObjList().size());
        } else {
            // No photos hides both the pager and the count.
            photoPager.setVisibility(GONE);
            photoCountView.setVisibility(GONE);
        }

        // Wraps the title in book-title brackets; an empty title hides the view instead.
        bookTitleView.setText("《" + dynamicItem.getBookTitle() + "》");
        bookTitleView.setVisibility(TextUtils.isEmpty(dynamicItem.getBookTitle()) ? GONE : VISIBLE);


        if (atUsers.size() <= 0) {
            // An empty @ list hides its row.
            atUserRecycler.setVisibility(GONE);
        } else {
            atUserRecycler.setVisibility(VISIBLE);
        }
        //评论数
        updateCommentCount();

        // Tags the like view with the item's first like object, under the same integer key used
        // for the expand view.
        goodView.setTag(2131231523, dynamicItem.getLikeObj(0));
        //点赞数
        updateLikeInfo();
    }

    /**
     * 处理点击event
     */
    final void onPhotoClick(View view) {
        // Passes the time id and the current page index so the detail screen opens at the photo
        // that was tapped.
        TimePhotoDetailActivity.open(getContext(), dynamicItem.getTimeId(), true, null, photoPager.getCurrentItem());
    }

    /**
     * 评论数
     */
    private void updateCommentCount() {
        commentView.setCommentCount(dynamicItem.getCommentCount());
    }

    /**
     * 更新点赞数
     */
    private void updateLikeInfo() {
        // A zero or negative count hides the like row, but the like view's state is still set
        // below.
        if (dynamicItem.getLikeCount() <= 0) {
            likeLayout.setVisibility(GONE);
        } else {
            likeLayout.setVisibility(VISIBLE);
            // like_count is a format string filled with the count.
            likeCountView.setText(String.format(getContext().getString(R.string.like_count), dynamicItem.getLikeCount()));
        }

        // Sets the like count and liked flag on the like view in both branches.
        goodView.setLikeState(dynamicItem.getLikeCount(), dynamicItem.isLike());
    }

}
