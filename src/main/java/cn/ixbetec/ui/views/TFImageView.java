/*
 * Shows one image at screen width with a height taken from its aspect ratio, capped at screen
 * height. Each constructor runs initView, which caps the view at screen size. setImageObj then
 * stores the image data, starts the Glide load and resizes the layout height, and both of those
 * steps get their height from getShowHeight.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.util.DisplayUtils;

import com.bumptech.glide.Glide;

public class TFImageView extends ImageView {

    /**
     * Set by setImageObj and read by getShowHeight; it is null until then, so getShowHeight must
     * not run earlier.
     */
    ImgObj imgObj;

    public TFImageView(Context context) {
        super(context);
        initView();
    }

    public TFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TFImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TFImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void initView() {

        setAdjustViewBounds(true);

        // The context is cast to Activity, so the view must be created with an Activity context or
        // this throws ClassCastException.
        setMaxHeight(DisplayUtils.getScreenHeight((Activity) getContext()));
        setMaxWidth(DisplayUtils.getScreenWidth((Activity) getContext()));
    }

    public void setImageObj(ImgObj imgObj) {
        this.imgObj = imgObj;
        setImgUri(imgObj.getUrl());

        // This is null until the view has layout params, so setImageObj must be called after the
        // view is placed in a parent.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // Example: on a 1080x1920 screen, a 1000x2000 image gives a show height of 2160, which is
        // capped to 1920.
        layoutParams.height = Math.min(getShowHeight(), DisplayUtils.getScreenHeight((Activity) getContext()));

        setLayoutParams(layoutParams);
    }

    private void setImgUri(String imgUri) {

        int screenHeight = DisplayUtils.getScreenHeight((Activity) getContext());

        // The decode size matches the height set in setImageObj: screen width by the capped
        // height, centre-cropped. The error drawable is shown if the load fails.
        Glide.with(getContext()).
                load(imgUri).
                centerCrop().
                override(DisplayUtils.getScreenWidth((Activity) getContext()), Math.min(getShowHeight(), screenHeight)).
                error(R.drawable.bg_default_holder_img).
                into(this);
    }

    private int getShowHeight() {
        // Screen width scaled by the image's aspect ratio; an image without a width or height is
        // shown square.
        if (imgObj.getWidth() <= 0 || imgObj.getHeight() <= 0) {
            return DisplayUtils.getScreenWidth((Activity) getContext());
        }
        return DisplayUtils.getScreenWidth((Activity) getContext()) * imgObj.getHeight() / imgObj.getWidth();
    }
}
