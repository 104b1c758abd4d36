/*
 * Stacks a MultiTouchImageView with an AbsoluteLayout of tag labels above it. setImgObj takes a
 * String or an ImgObj and loads the image through PicUtil's Picasso. Once an ImgObj's image has
 * loaded, it rebuilds one tag view per ImgTagObj. Each matrix change of the image view reports the
 * image's display rect, and every tag is moved by mapping its centre from original image pixels
 * into that rect. A single tap toggles the tag layer. Edit mode must be set before tags are built
 * for long-press removal to be attached.
 */
package cn.ixbetec.views.photoedit;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.ImgObj;
import cn.ixbetec.models.ImgTagObj;

import com.squareup.picasso.Callback;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher.OnMatrixChangedListener;

public class TagImageView extends FrameLayout implements OnMatrixChangedListener {

    /**
     * showAnim plays only when placeTag gets animate true; hideAnim plays when a tag is
     * long-pressed away in edit mode.
     */
    private Animation showAnim;
    Animation hideAnim;
    private LayoutInflater inflater;
    private MultiTouchImageView imageView;
    AbsoluteLayout tagLayout;
    /**
     * Original image size in pixels, the divisor in placeTag; it is set only when an ImgObj is
     * given.
     */
    Point imgSize;
    ImgObj imgObj;

    public TagImageView(Context context) {
        super(context);
        initViews();
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(21)
    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Read only in createTagView, so a change applies to tag views built by the next refreshTags.
     */
    boolean edit = false;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());

        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.flip_horizontal_in);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.flip_horizontal_out);
        imageView = new MultiTouchImageView(getContext());
        imageView.setOnMatrixChangeListener(this);
        // -1 is MATCH_PARENT; the tag layer is added after the image, so it draws on top of it.
        addView(imageView, -1, -1);
        tagLayout = new AbsoluteLayout(getContext());
        addView(tagLayout, -1, -1);

    }

    ProgressBar progressBar;

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * A String loads just the image, with no tags and no tap listener, and leaves imgObj as it
     * was. Types other than String and ImgObj are ignored.
     */
    public void setImgObj(Object tag) {
        if (tag instanceof String) {
            setImage((String) tag);
        } else if (tag instanceof ImgObj) {
            imgObj = (ImgObj) tag;
            // imgSize is set before the load starts because the load callback may call
            // refreshTags, whose positioning divides by it.
            imgSize = new Point(imgObj.getImgWidth(), imgObj.getImgHeight());
            setImage(imgObj.getImageUrl());

            imageView.setSingleTapListener(new OnSingleTapListener() {
                @Override
                public boolean onSingleTapConfirmed() {
                    // Each confirmed single tap flips the whole tag layer between VISIBLE and
                    // GONE; returning false does not consume the event.
                    if (tagLayout.getVisibility() == VISIBLE)
                        tagLayout.setVisibility(GONE);
                    else
                        tagLayout.setVisibility(VISIBLE);
                    return false;
                }
            });
        }
    }

    /**
     * 设置图片resource,区分网络和本地图片
     *
     * @param tag 网络地址或本地文件路径
     */
    public void setImage(String tag) {
        // The branch is chosen by the substring "http" anywhere in the string, so a file path
        // containing it also takes the URL branch. A null tag throws here.
        if (tag.contains("http")) {
            // Both branches give the same ic_logo resource and the same pair of callbacks. a()
            // rebuilds tags when an ImgObj is set, and both a() and b() hide the progress bar if
            // one was supplied.
            PicUtil.getPicasso()
                    .a(tag)
                    .a()
                    .d()
                    .b(R.drawable.ic_logo)
                    .a(imageView, new Callback() {
                        @Override
                        public void a() {
                            // instanceof is false only when imgObj is null, so a String load after
                            // an ImgObj load still rebuilds the earlier object's tags.
                            if (imgObj instanceof ImgObj)
                                refreshTags();
                            if (progressBar != null)
                                progressBar.setVisibility(GONE);
                        }

                        @Override
                        public void b() {
                            if (progressBar != null)
                                progressBar.setVisibility(GONE);
                        }
                    });

        } else {

            PicUtil.getPicasso()
                    .a(new File(tag))
                    .b(R.drawable.ic_logo)
                    .a()
                    .d()
                    .a(imageView, new Callback() {
                        @Override
                        public void a() {
                            if (imgObj instanceof ImgObj)
                                refreshTags();
                            if (progressBar != null)
                                progressBar.setVisibility(GONE);
                        }

                        @Override
                        public void b() {
                            if (progressBar != null)
                                progressBar.setVisibility(GONE);
                        }
                    });

        }
    }

    /**
     * 视图变换事件触发
     */
    @Override
    public void onMatrixChanged(RectF r) {
        // Fires on every zoom or pan, so repositioning runs many times during a gesture.
        updateTagPositions(r);
    }

    /**
     * 更新标签缩放、位移
     *
     * @param r 图片当前显示区域
     */
    private void updateTagPositions(RectF r) {
        // A null display rect leaves tags where they were.
        if (r != null) {
            Rect vr = new Rect();
            // Drawing rect in this view's own coordinates, used to hide tags whose anchor lies
            // outside the view.
            getDrawingRect(vr);
            int childrenCount = tagLayout.getChildCount();
            for (int i = 0; i < childrenCount; i++) {
                View child = tagLayout.getChildAt(i);
                // animate is false, so showAnim is not replayed on every matrix change.
                placeTag(child, r, vr, false);
            }
        }
    }

    /**
     * 位移标签
     *
     * @param v  标签view
     * @param r  图片当前显示区域
     * @param vr 本视图的可见区域
     */
    private void placeTag(View v, RectF r, Rect vr, boolean animate) {
        // Precondition: each child of tagLayout carries an ImgTagObj as its tag, as createTagView
        // sets; anything else fails the cast.
        ImgTagObj tag = (ImgTagObj) v.getTag();

        int w = v.getWidth();
        // A just-added view has width 0 until layout, so it is measured here to get a width for
        // centring.
        if (w < 1) {
            measureView(v);
            w = v.getMeasuredWidth();
        }

        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) v.getLayoutParams();

        // Worked x: imgSize.x 1000, rect left 20, rect width 500, centerX 400 gives 20 +
        // 400*500/1000 = 220; a width of 80 shifts x to 180.
        float bitX = tag.getCenterX();
        float dispX = r.width();

        float bitY = tag.getCenterY();
        float dispY = r.height();

        // 将图片原始坐标换算为显示坐标，标签水平居中
        params.x = Math.round(r.left + bitX * dispX / imgSize.x) - w / 2;
        // Unlike x, y is not centred. Worked y: imgSize.y 800, rect top 50, rect height 400,
        // centerY 200 gives 50 + 100 = 150.
        params.y = Math.round(r.top + bitY * dispY / imgSize.y);

        v.setLayoutParams(params);
        // Only the label's top-left point is tested, and Rect.contains excludes the right and
        // bottom edges, so a label partly off-screen can still show.
        if (vr.contains(params.x, params.y)) {
            if (animate)
                v.startAnimation(showAnim);

            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * 重新计算标签的测量宽高
     *
     * @param view 标签view
     */
    private void measureView(View view) {
        // A view with no params is measured as MATCH_PARENT wide and WRAP_CONTENT high.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 means UNSPECIFIED with size 0. A fixed layout width is measured
        // exactly, while MATCH_PARENT and WRAP_CONTENT leave the width unconstrained.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // Only a positive fixed height is exact; MATCH_PARENT, WRAP_CONTENT and 0 leave height
        // unconstrained.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 刷新所有标签
     */
    final void refreshTags() {
        // Clearing first keeps repeated loads from stacking duplicate labels. With no ImgObj or no
        // tags the layer stays empty.
        tagLayout.removeAllViews();
        if (imgObj == null || imgObj.getTags() == null) return;
        for (ImgTagObj tag : imgObj.getTags()) {
            View tagView = createTagView(tag);
            // Views are added GONE and become visible only through placeTag.
            tagLayout.addView(tagView);
        }
        // If the display rect is null, the new views stay hidden until the next matrix change.
        updateTagPositions(imageView.getDisplayRect());
    }

    /**
     * 根据tag查找到标签View
     *
     * @param tag 标签数据
     * @return 对应的标签view，没有则为null
     */
    private View findTagView(ImgTagObj tag) {
        // Matches by reference, so only the exact ImgTagObj instance set in createTagView is
        // found; null when none matches.
        View view = null;
        int childrenCount = tagLayout.getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            final View child = tagLayout.getChildAt(i);
            if (tag == child.getTag()) {
                view = child;
                break;
            }
        }
        return view;
    }

    /**
     * 创建一个标签view
     *
     * @param tag 标签数据
     * @return 新建的标签view
     */
    private View createTagView(ImgTagObj tag) {
        // Inflating against tagLayout without attaching gives AbsoluteLayout params, which
        // placeTag casts to; refreshTags attaches the view.
        View view = inflater.inflate(R.layout.layout_tag_text, tagLayout, false);
        View icon = view.findViewById(R.id.icon);
        // Icon and text share the root's ImgTagObj, so a handler on a child can find the root
        // through findTagView.
        icon.setTag(tag);
        TextView content = (TextView) view.findViewById(R.id.text);
        content.setTag(tag);

        if (isEdit()) {
            // Attached only if edit was true when this view was built.
            content.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    View tagView = findTagView((ImgTagObj) v.getTag());
                    tagView.startAnimation(hideAnim);
                    // Removes only the view; imgObj's tag list is unchanged, so the next
                    // refreshTags brings the label back. Returning false does not consume the long
                    // press.
                    tagLayout.removeView(tagView);
                    return false;
                }
            });
        }
        view.setTag(tag);
        // Hidden until placeTag computes a position inside the view.
        view.setVisibility(View.GONE);
        content.setText(tag.getContent());

        return view;
    }

}
