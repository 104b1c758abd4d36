/*
 * A movable sticker made of a framed StickerImageView that fills the layout, a delete button at
 * the top-left and a rotate button at the bottom-right, each OFFSET_SIZE*2 square. Touches on the
 * frame and on the rotate button go to listeners given this view, and the view's own translation,
 * scale and rotation hold the edit. One constructor shows an asset bitmap and records a scale for
 * getTransformObj. Another shows a book element beneath the frame, and getFixedElementModel turns
 * the view's transform back into the element's place and size.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.model.BookModelCache;

import java.io.IOException;
import java.io.InputStream;

public class StickerView extends RelativeLayout {

	StickerImageView imageView;
	ImageView deleteButton;
	ImageView rotateButton;

	/**
	 * Asset path of the sticker bitmap. setSticker stores it before opening, so it is kept even
	 * when the open fails.
	 */
	String stickerPath;
	/**
	 * Divisor for translation and view scale in getTransformObj. It stays 1 unless the id
	 * constructor sets it.
	 */
	float scale = 1;
	Size bitmapSize;
	Bitmap bitmap = null;

	/**
	 * The element shown, the page it is on and whether that page is a cover.
	 */
	TFOBookElementModel elementModel;
	String contentId;
	boolean cover;
	static final int OFFSET_SIZE = 20;


	public StickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StickerView(Context context, long id, float scale, int width, int height) {
		this(context, null);
		deleteButton.setTag(R.id.sticker_id, id);
		this.scale = scale;
		bitmapSize = new Size(width, height);
	}

	/**
	 * Shows elementModel, drawn with OFFSET_SIZE of room on each side for the buttons.
	 */
	public StickerView(Context context, String contentId, TFOBookElementModel elementModel, String stickerId) {
		this(context, null);
		this.contentId = contentId;
		this.elementModel = elementModel;
		setTag(stickerId);
		float scale = BookModelCache.getInstance().getBookScale();
		View elementView = SingleContentView.createElementView(context, elementModel, null, scale, 0);
		// Re-wraps the size that createElementView put in the view's layout params as
		// RelativeLayout params, so that margins can be set below. That call must leave params on
		// the view.
		elementView.setLayoutParams(new RelativeLayout.LayoutParams(elementView.getLayoutParams().width, elementView.getLayoutParams().height));
		elementView.setRotation(0);
		((RelativeLayout.LayoutParams) elementView.getLayoutParams()).setMargins(OFFSET_SIZE, OFFSET_SIZE, OFFSET_SIZE, OFFSET_SIZE);
		// Index 0 puts the element under the frame and the buttons, which initViews added first
		// and which now draw over it.
		addView(elementView, 0);
		// The element's rotation goes on the whole sticker, not on the element view, so the frame
		// and buttons turn with it.
		setRotation(elementModel.getElementRotation());
	}

	public StickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		imageView = new StickerImageView(getContext());
		deleteButton = new ImageView(getContext());
		rotateButton = new ImageView(getContext());
		deleteButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		rotateButton.setImageResource(android.R.drawable.ic_menu_rotate);
		addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(OFFSET_SIZE * 2, OFFSET_SIZE * 2);
		addView(deleteButton, deleteParams);
		RelativeLayout.LayoutParams rotateParams = new RelativeLayout.LayoutParams(OFFSET_SIZE * 2, OFFSET_SIZE * 2);
		rotateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rotateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(rotateButton, rotateParams);
		// Delete only hides the sticker; it stays a child of its parent.
		deleteButton.setOnClickListener(v -> setVisibility(View.GONE));

		imageView.setOnTouchListener(new TFStickerTouchListener(this));
		// rotate
		rotateButton.setOnTouchListener(new TFStickerMoveTouchListener(this));
	}


	public void setSticker(String stickerPath) throws IOException {
		this.stickerPath = stickerPath;
		InputStream ims = getContext().getAssets().open(this.stickerPath);
		// decodeStream yields null for data it cannot decode, which leaves the frame empty.
		bitmap = BitmapFactory.decodeStream(ims);
		imageView.setImageBitmap(bitmap);
	}

	public TransformObj getTransformObj() {
		// bitmapSize is set only by the id constructor. With scale 2 and translationX 100, x comes
		// out as 50.
		TransformObj transformObj = new TransformObj(stickerPath, bitmap, bitmapSize.getWidth(), bitmapSize.getHeight(),
				getTranslationX() / scale, getTranslationY() / scale, getScaleX() / scale,
				getScaleY() / scale,
				getRotation());
		return transformObj;
	}

	public void isCover(boolean cover) {
		this.cover = cover;
	}

	/**
	 * Room left round the element on each side, for the buttons.
	 */
	public int getOffsetSize() {
		return OFFSET_SIZE;
	}

	/**
	 * Shows or hides the frame and the delete and rotate buttons; what the element may not do has
	 * no button.
	 */
	public void showControlItems(boolean show) {
		// Alpha, not visibility, hides the frame, so it stays touchable and its touch listener
		// keeps working while hidden.
		imageView.setAlpha(show ? 1f : 0f);
		deleteButton.setVisibility(show && !cover && elementModel != null && elementModel.canDelete() ? View.VISIBLE : View.GONE);
		// With no element model, as with the id constructor, neither button is shown.
		rotateButton.setVisibility(show && elementModel != null && (elementModel.canRotate() || elementModel.canZoom()) ? View.VISIBLE : View.GONE);
	}

	public String getContentId() {
		return contentId;
	}

	public TFOBookElementModel getElementModel() {
		return elementModel;
	}

	/**
	 * A copy of the element with the place, size and rotation it was moved, zoomed and turned to,
	 * in book units.
	 */
	public TFOBookElementModel getFixedElementModel() {
		float scale = BookModelCache.getInstance().getBookScale();
		TFOBookElementModel fixed = new TFOBookElementModel(elementModel);
		// The view scale is applied as it is, not divided by the book scale, because it is a
		// ratio.
		float width = elementModel.getElementWidth() * getScaleX();
		float height = elementModel.getElementHeight() * getScaleY();
		// The formula treats scaling as centred, so the edge moves out by half the growth.
		// Example: left 100, width 200, scaleX 1.5, translationX 60 and book scale 2 give width
		// 300 and left 100 + 30 − 50 = 80.
		fixed.setElementLeft(elementModel.getElementLeft() + getTranslationX() / scale - (width - elementModel.getElementWidth()) / 2);
		fixed.setElementTop(elementModel.getElementTop() + getTranslationY() / scale - (height - elementModel.getElementHeight()) / 2);
		fixed.setElementWidth(width);
		fixed.setElementHeight(height);
		fixed.setElementRotation(getRotation());
		return fixed;
	}
}
