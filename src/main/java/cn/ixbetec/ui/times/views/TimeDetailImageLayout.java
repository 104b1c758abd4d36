/*
 * Lays out one image item of a time detail page: either one picture scaled to the screen width, or
 * two pictures side by side at a common height. setContent clears earlier children and chooses a
 * layout from the item type. Each image view carries its index and time piece index as tags, and a
 * click posts those two numbers as a Point2 on the default EventBus. All sizes derive from
 * screenWidth, so setScreenWidth has to be called before setContent.
 */
package cn.ixbetec.ui.times.views;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.ixbetec.R;
import cn.ixbetec.geometry.Point2;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.times.DoubleImageItem;
import cn.ixbetec.support.api.models.times.SingleImageItem;
import cn.ixbetec.support.api.models.times.TimesDtoItem;
import cn.ixbetec.support.utils.LogUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * 时光详情图文版式显示层
 */
public class TimeDetailImageLayout extends FrameLayout implements
		View.OnClickListener {

	/**
	 * Width in pixels available for images; stays 0 until setScreenWidth is called.
	 */
	private int screenWidth;
	/**
	 * Small spacing in pixels, used as the bottom padding and as the gap between the two images of
	 * a pair.
	 */
	private int spaceSmall;

	public TimeDetailImageLayout(Context context) {
		super(context);
		init();
	}

	public TimeDetailImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TimeDetailImageLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		spaceSmall = getResources().getDimensionPixelSize(R.dimen.view_space_small);
		setPadding(0, 0, 0, spaceSmall);
		setBackgroundResource(R.drawable.bg_export_time_rc_detail);
	}

	public void setContent(TimesDtoItem item) {
		// Clears the images of any previous item so they do not stack under the new ones.
		removeAllViews();
		// Type 3 is laid out as a single image and type 4 as a pair; any other type leaves the
		// layout empty. The casts rely on the item's class matching its type code.
		if (item.getType() == 3) {
			bindSingleImage((SingleImageItem) item);
		} else if (item.getType() == 4) {
			bindDoubleImage((DoubleImageItem) item);
		}
	}

	/**
	 * 绑定单图
	 */
	private void bindSingleImage(SingleImageItem item) {
		if (item == null) return;
		if (item.getImage() == null) return;
		AppCompatImageView imageView = new AppCompatImageView(getContext());
		// Scales the image so its width fills screenWidth while keeping the aspect ratio: a
		// 2000x1500 image with a width of 1000 gives whPercent 2.0 and displayHeight 750.
		float whPercent = item.getImage().getWidth() / (float) screenWidth;
		int displayHeight = (int) (item.getImage().getHeight() / whPercent);
		setMinimumHeight(displayHeight);
		FrameLayout.LayoutParams lp = new LayoutParams(screenWidth,
				displayHeight);
		addView(imageView, lp);
		// Both tags are read back in onClick to build the posted event.
		imageView.setTag(R.string.tag_index, item.getIndex());
		imageView.setTag(R.string.tag_obj, item.getTimePieceIndex());

		setImageAttribute(imageView);

		// The placeholder shows while loading and also on failure; centerCrop fills the view,
		// which already has the image's aspect ratio.
		DrawableRequestBuilder requestBuilder = Glide.with(getContext()).load(item.getImage().getUrl());
		requestBuilder.placeholder(R.drawable.bg_default_holder_img);
		requestBuilder.error(R.drawable.bg_default_holder_img);
		requestBuilder.centerCrop();
		requestBuilder.into(imageView);
	}

	/**
	 * 绑定双图
	 */
	private void bindDoubleImage(DoubleImageItem item) {
		if (item == null) return;
		if (item.getLeft() == null || item.getRight() == null) return;
		PhotoModel left = item.getLeft();
		PhotoModel right = item.getRight();

		RectF rightRect = new RectF(0, 0, right.getWidth(), right.getHeight());
		RectF leftRect = new RectF(0, 0, left.getWidth(), left.getHeight());

		float wholeHeight = 0;
		// Scales the shorter picture up to the taller one's height, keeping its aspect ratio, so
		// both rects share wholeHeight. For example, left 400x800 and right 600x400 give
		// wholeHeight 800, and right becomes 1200x800.
		if (left.getHeight() > right.getHeight()) {
			wholeHeight = left.getHeight();
			rightRect.right = wholeHeight / right.getHeight()
					* right.getWidth();
			rightRect.bottom = wholeHeight;
		} else {
			wholeHeight = right.getHeight();
			leftRect.right = wholeHeight / left.getHeight()
					* left.getWidth();
			leftRect.bottom = wholeHeight;
		}

		// Available width is the screen width minus the single gap between the images.
		RectF wholeRect = new RectF(0, 0, screenWidth - spaceSmall,
				wholeHeight);
		// Ratio of the combined scaled width to the available width; dividing wholeHeight by it
		// shrinks the pair to fit. Continuing with screenWidth 1010 and spaceSmall 10: 1600 / 1000
		// = 1.6, so displayHeight is 800 / 1.6 = 500.
		float whPercent = (leftRect.width() + rightRect.width())
				/ wholeRect.width();
		float displayHeight = wholeHeight / whPercent;

		float totalWidth = wholeRect.width();
		// Splits the available width in proportion to the scaled widths: left 400 / 1600 * 1000 =
		// 250, and right 1000 - 250 = 750, so each keeps its aspect ratio at height 500.
		float leftWidth = leftRect.width() / (leftRect.width() + rightRect.width()) * totalWidth;
		float rightWidth = wholeRect.width() - leftWidth;

		setMinimumHeight((int) displayHeight);

		AppCompatImageView leftImageView = new AppCompatImageView(getContext());
		FrameLayout.LayoutParams flp = new LayoutParams(
				(int) leftWidth, (int) displayHeight);
		addView(leftImageView, flp);


		DrawableRequestBuilder requestBuilder = Glide.with(getContext()).load(left.getUrl());
		requestBuilder.placeholder(R.drawable.bg_default_holder_img);
		requestBuilder.error(R.drawable.bg_default_holder_img);
		requestBuilder.centerCrop();
		requestBuilder.into(leftImageView);

		//right
		AppCompatImageView rightImageView = new AppCompatImageView(getContext());
		LayoutParams flp1 = new LayoutParams(
				(int) rightWidth, (int) displayHeight);
		// The right image starts after the left width plus the gap, so left, gap and right add up
		// to screenWidth (250 + 10 + 750 = 1010).
		flp1.leftMargin = flp.width + spaceSmall;
		addView(rightImageView, flp1);
		leftImageView.setTag(R.string.tag_index, item.getIndex());
		// The right image takes the next index, so a pair occupies two consecutive indices while
		// both share the time piece index.
		rightImageView.setTag(R.string.tag_index, item.getIndex() + 1);
		leftImageView.setTag(R.string.tag_obj, item.getTimePieceIndex());
		rightImageView.setTag(R.string.tag_obj, item.getTimePieceIndex());

		setImageAttribute(leftImageView);
		setImageAttribute(rightImageView);


		DrawableRequestBuilder requestBuilder1 = Glide.with(getContext()).load(right.getUrl());
		requestBuilder1.placeholder(R.drawable.bg_default_holder_img);
		requestBuilder1.error(R.drawable.bg_default_holder_img);
		requestBuilder1.centerCrop();
		requestBuilder1.into(rightImageView);
	}

	private void setImageAttribute(AppCompatImageView imageView) {
		// The pressed-state foreground is added only above LOLLIPOP_MR1, where View.setForeground
		// exists; the click listener is set on every version.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			imageView.setClickable(true);
			imageView.setForeground(getResources().getDrawable(R.drawable.selector_foreground_image));
		}
		imageView.setOnClickListener(this);
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setScreenHeight(int screenHeight) {

	}

	@Override
	public void onClick(View v) {
		try {
			// A view without these tags fails the unboxing cast, and the catch block below logs
			// that error instead of crashing.
			int index = (int) v.getTag(R.string.tag_index);
			int outer = (int) v.getTag(R.string.tag_obj);
			Point2 point2 = new Point2(index, outer);
			// Posts the (index, time piece index) pair; whichever Point2 subscribers are
			// registered on the default bus handle it.
			EventBus.getDefault().post(point2);
		} catch (Throwable e) {
			LogUtils2.logErrorWithTrace("Error", "error of click image item .",
					e);
		}
	}
}
