package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.views.collageviews.TFStickerMoveTouchListener;
import cn.ixbetec.views.collageviews.TFStickerTouchListener;

import com.lightbox.android.photoprocessing.utils.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;

public class StickerView extends RelativeLayout {

	StickerImageView imageView;
	ImageView deleteButton;
	ImageView rotateButton;

	String stickerPath;
	float scale = 1;
	BitmapUtils.BitmapSize bitmapSize;
	Bitmap bitmap = null;


	public StickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * bitmapSize is set only here, and getTransformObj needs it.
	 */
	public StickerView(Context context, long id, float scale, int width, int height) {
		this(context, null);
		// The sticker id is carried on the delete button's tag under sticker_id.
		deleteButton.setTag(R.id.sticker_id, id);
		this.scale = scale;
		bitmapSize = new BitmapUtils.BitmapSize(width, height);
	}

	public StickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		View view = View.inflate(getContext(), R.layout.layout_sticker_view, this);
		ButterKnife.a(view);

		// The listeners are attached only after the layout has been inflated into this view.
		imageView.setOnTouchListener(new TFStickerTouchListener(this));
		// rotate
		rotateButton.setOnTouchListener(new TFStickerMoveTouchListener(this));
	}


	/**
	 * stickerPath is already set when opening the asset throws.
	 */
	public void setSticker(String stickerPath) throws IOException {
		this.stickerPath = stickerPath;
		InputStream ims = getContext().getAssets().open(this.stickerPath);
		bitmap = BitmapFactory.decodeStream(ims);
		imageView.setImageBitmap(bitmap);
	}

	public TransformObj getTransformObj() {
		// Dividing by scale maps view values back to image size. At scale 0.5, a translation of 50
		// becomes 100. Rotation is passed through unchanged.
		TransformObj transformObj = new TransformObj(stickerPath, bitmap, bitmapSize.a, bitmapSize.b,
				getTranslationX() / scale, getTranslationY() / scale, getScaleX() / scale,
				getScaleY() / scale,
				getRotation());
		return transformObj;
	}
}
