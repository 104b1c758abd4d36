/*
 * Lays out one or two remote pictures in a reused FrameLayout row, scaled to the screen width the
 * adapter gives it. setContent clears old children and branches on type: type 3 gets one
 * full-width image, and type 4 gets a side-by-side pair brought to a common height. Each image
 * carries its picture index and time piece index as tags, and a click turns those tags into an
 * ImageClickEvent passed to the default EventBus.
 */
package cn.ixbetec.times.views;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.ixbetec.R;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.times.DoubleImageItem;
import cn.ixbetec.api.models.times.SingleImageItem;
import cn.ixbetec.api.models.times.TimesDtoItem;
import cn.ixbetec.times.event.ImageClickEvent;
import cn.ixbetec.utils.LogUtil;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class TimeDetailImageLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Set by the adapter before content is bound; image sizes are derived from screenWidth.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * card_spacing in pixels, used both as the row's bottom padding and as the gap between paired
     * images.
     */
    private int spacing;

    public TimeDetailImageLayout(Context context) {
        super(context);
        initView();
    }

    public TimeDetailImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeDetailImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        spacing = getResources().getDimensionPixelSize(R.dimen.card_spacing);
        setPadding(0, 0, 0, spacing);
    }

    public void setContent(TimesDtoItem imageItem) {
        // Rows are reused, so earlier images are dropped first; types other than 3 and 4 leave the
        // layout empty.
        removeAllViews();
        if (imageItem.getType() == 3) {
            bindSingleImage(((SingleImageItem) imageItem));
        } else if (imageItem.getType() == 4) {
            bindDoubleImage(((DoubleImageItem) imageItem));
        }
    }

    private void bindSingleImage(SingleImageItem item) {
        if (item == null || item.getImage() == null) {
            return;
        }
        AppCompatImageView imageView = new AppCompatImageView(getContext());

        // Fits the image to the screen width: a 540x720 image on a 1080 px screen gives a scale of
        // 0.5 and a height of 1440.
        float scale = item.getImage().getWidth() * 1f / screenWidth;
        int contentHeight = (int) (item.getImage().getHeight() / scale);
        setMinimumHeight(contentHeight);
        addView(imageView, new LayoutParams(screenWidth, contentHeight));

        imageView.setTag(R.id.tag_first, item.getIndex());
        imageView.setTag(R.id.tag_second, item.getTimePieceIndex());
        setImageAttribute(imageView);

        Glide.with(getContext()).load(item.getImage().getUrl()).a(R.drawable.img_error).b(R.drawable.default_image).a().into(imageView);
    }

    private void bindDoubleImage(DoubleImageItem item) {
        if (item == null || item.getLeft() == null || item.getRight() == null) {
            return;
        }

        ImgObj imgL = item.getLeft();
        ImgObj imgR = item.getRight();
        RectF rectR = new RectF(0, 0, imgR.getWidth(), imgR.getHeight());
        RectF rectF = new RectF(0, 0, imgL.getWidth(), imgL.getHeight());// 原始矩形
        float maxHeight;
        // Scales the shorter picture up to the taller one's height while keeping its aspect ratio.
        if (imgL.getHeight() > imgR.getHeight()) {
            maxHeight = imgL.getHeight();
            rectR.right = (maxHeight / imgR.getHeight()) * imgR.getWidth();
            rectR.bottom = maxHeight;
        } else {
            maxHeight = imgR.getHeight();
            rectF.right = (maxHeight / imgL.getHeight()) * imgL.getWidth();
            rectF.bottom = maxHeight;
        }

        RectF screenRect = new RectF(0, 0, screenWidth - spacing, maxHeight);// 计算矩形
        // Shrinks the pair's total width into the screen minus the gap. With a 1080 px screen and
        // 20 px spacing, left 400x300 and right 300x600 give maxHeight 600 and a left width
        // widened to 800. The scale is then 1100/1060, the height about 578, the left width about
        // 770 and the right about 289.
        float scale = (rectF.width() + rectR.width()) / screenRect.width();

        float resultHeight = maxHeight / scale;

        float left = (rectF.width() / (rectF.width() + rectR.width())) * screenRect.width();
        float right = screenRect.width() - left;

        setMinimumHeight((int) resultHeight);
        // 设置左图
        AppCompatImageView leftImg = new AppCompatImageView(getContext());
        LayoutParams layL = new LayoutParams((int) left, (int) resultHeight);
        addView(leftImg, layL);
        Glide.with(getContext()).load(imgL.getUrl()).a(R.drawable.img_error).b(R.drawable.default_image).a().into(leftImg);
        // 设置右图
        AppCompatImageView rightImg = new AppCompatImageView(getContext());
        LayoutParams layR = new LayoutParams((int) right, (int) resultHeight);
        // In that example the right image starts at 790 and ends at 1079, inside the screen.
        layR.leftMargin = layL.width + spacing;
        addView(rightImg, layR);
        leftImg.setTag(R.id.tag_first, item.getIndex());
        // The right picture's index is one past the left's, and both share the time piece index.
        rightImg.setTag(R.id.tag_first, item.getIndex() + 1);

        leftImg.setTag(R.id.tag_second, item.getTimePieceIndex());
        rightImg.setTag(R.id.tag_second, item.getTimePieceIndex());
        setImageAttribute(leftImg);
        setImageAttribute(rightImg);
        Glide.with(getContext()).load(imgR.getUrl()).a(R.drawable.img_error).b(R.drawable.default_image).a().into(rightImg);
    }

    private void setImageAttribute(AppCompatImageView view) {
        // LOLLIPOP_MR1 is API 22, so the foreground is set only from API 23, where
        // View.setForeground exists; the click listener is attached on every version.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            view.setClickable(true);
            view.setForeground(getResources().getDrawable(R.drawable.bg_image_bind));
        }
        view.setOnClickListener(this);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    @Override
    public void onClick(View v) {
        try {
            // Both tags are unboxed from Integer, so a view missing either one throws here, and
            // the catch only logs it.
            int tag = (Integer) v.getTag(R.id.tag_first);
            int slide = (Integer) v.getTag(R.id.tag_second);
            EventBus.getDefault().d(new ImageClickEvent(tag, slide));
        } catch (Throwable throwable) {
            LogUtil.e("Error", "error of click image item .", throwable);
        }

    }
}
