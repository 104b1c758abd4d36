/*
 * Displays one image in a zoomable PhotoView on a black background, with a FaceMaskView overlay
 * that tracks the image's on-screen rectangle so face boxes follow zoom and pan. setImageSrc loads
 * the image with Glide, from the local path if one is set and otherwise from the URL. It converts
 * the image's tags into face fractions and hands them to the mask. After every matrix change, the
 * mask is resized to the displayed rectangle and the faces are rebuilt from the same ImgObj.
 */
package cn.ixbetec.ui.circle.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.ImgTagObj;
import cn.ixbetec.support.utils.LogUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 人脸识图片
 */
public class FaceFlagImageView extends FrameLayout implements
        PhotoViewAttacher.OnViewTapListener {
    private FaceMaskView faceMaskView;
    private PhotoView photoView;
    public int imageWidth, imageHeight;
    /**
     * These are the layout params of the current mask; the matrix listener mutates them in place
     * and reapplies them.
     */
    private LayoutParams maskLayoutParams;

    public FaceFlagImageView(Context context) {
        super(context);
        initView();
    }

    public FaceFlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FaceFlagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.BLACK);
        photoView = new PhotoView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(photoView, layoutParams);
        photoView.setZoomable(true);
        photoView.setOnViewTapListener(this);

    }

    public PhotoView getContentImageView() {
        return photoView;
    }

    public FaceMaskView getFaceMaskView() {
        return faceMaskView;
    }

    /**
     * Each call replaces the mask child of the previous call with a new one.
     */
    public void setImageSrc(ImgObj imgObj) {
        removeView(faceMaskView);
        faceMaskView = new FaceMaskView(getContext(), null);
        // The mask fills the whole view until the first matrix callback sizes it to the image's
        // displayed rectangle.
        maskLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(faceMaskView, maskLayoutParams);

        // A non-empty local path takes precedence over the remote URL.
        String path = TextUtils.isEmpty(imgObj.getLocalPath()) ? imgObj.getUrl() : imgObj.getLocalPath();

        final DrawableRequestBuilder drawable = Glide.with(getContext())
                                  .load(path);
        // Skipping Glide's crossfade and fitting the image to the centre set how the image is
        // first placed in the PhotoView.
        drawable.dontAnimate();
        drawable.fitCenter();
        drawable.into(photoView);

        photoView.setAdjustViewBounds(true);
        // The rect is the displayed image's bounds in view coordinates. For example, left 0, top
        // 240, width 1080 and height 810 move the mask down 240 px and give it that size. The
        // lambda captures imgObj, so its tags are reread on every change.
        photoView.setOnMatrixChangeListener(rect -> {
            maskLayoutParams.width = (int) rect.width();
            maskLayoutParams.height = (int) rect.height();
            maskLayoutParams.leftMargin = (int) rect.left;
            maskLayoutParams.topMargin = (int) rect.top;
            faceMaskView.setLayoutParams(maskLayoutParams);
            updateFaces(imgObj);
        });
        List<ImgTagObj> tags = imgObj.getTags();
        // With no tags, the new mask gets no faces and draws nothing.
        if (tags == null) {
            return;
        }
        List<FaceMaskView.FaceInfo> faceInfos = toFaceInfos(tags);
        faceMaskView.setFaceInfo(faceInfos);
    }

    public void setZoomable(boolean zoomable) {
        photoView.setZoomable(zoomable);
    }

    /**
     * 更新集合
     *
     * @param imgObj
     */
    public void updateFaces(ImgObj imgObj) {
        // A null tag list returns early and leaves the mask's previous faces unchanged.
        List<ImgTagObj> tags = imgObj.getTags();
        if (tags == null) {
            return;
        }
        List<FaceMaskView.FaceInfo> faceInfos = toFaceInfos(tags);
        faceMaskView.setFaceInfo(faceInfos);
    }

    private List<FaceMaskView.FaceInfo> toFaceInfos(List<ImgTagObj> tags) {
        List<FaceMaskView.FaceInfo> faceInfos = new ArrayList<>();
        for (ImgTagObj tag : tags) {
            // Conversion stops at the first tag without a face position, keeping only the faces
            // before it; later tags are skipped even if they have positions.
            if (tag.getFacePosition() == null)
                return faceInfos;
            ImgTagObj.FacePosition facePosition = tag.getFacePosition();
            // Positions are divided by 100 and treated as percentages of the image. For example,
            // pointX 25 and width 50 become left 0.25 and width 0.5.
            FaceMaskView.FaceInfo faceInfo = new FaceMaskView.FaceInfo(facePosition.pointX / 100f,
                    facePosition.pointY / 100f, facePosition.width / 100f, facePosition.height / 100f);
            faceInfo.setUserInfo(tag.getUserInfo());
            faceInfos.add(faceInfo);
        }
        return faceInfos;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        LogUtils2.logDebug("TEST", "x : " + x + ", y : " + y);
    }
}
