/*
 * Shows a photo in a zoomable PhotoView on a black background, with a FaceMaskView overlay for
 * tagged faces. setImageSrc loads the image from the local path when one is set, otherwise from
 * the URL, and replaces the overlay. After that, every matrix change moves and resizes the overlay
 * to the photo's displayed rectangle and rebuilds the face list, so the face info follows zoom and
 * pan. Face positions are divided by 100 before being handed to the overlay.
 */
package cn.ixbetec.circle.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.ImgTagObj;
import cn.ixbetec.api.models.ImgTagObj.FacePosition;
import cn.ixbetec.utils.LogUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.m;

/**
 * 显示带标签的照片
 */
public class FaceFlagImageView extends FrameLayout implements m {

    private PhotoView photoView;
    private FaceMaskView faceMaskView;
    public int offsetY;
    public int offsetX;
    /**
     * Created in setImageSrc; layoutFaceMask rewrites its size and margins on each matrix change,
     * so that method needs setImageSrc to have run first.
     */
    private FrameLayout.LayoutParams maskLayoutParams;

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
        //设置图片显示
        photoView = new PhotoView(getContext());
        FrameLayout.LayoutParams photoViewParams = new FrameLayout.LayoutParams(-1, -1);
        addView(photoView, photoViewParams);
        photoView.setZoomable(true);
        photoView.setOnViewTapListener(this);
    }

    /**
     * Each call replaces the previous call's mask view with a new one. It is added after the
     * PhotoView, so it draws on top of the photo.
     */
    public void setImageSrc(final ImgObj imgObj) {
        //设置图片标签
        removeView(faceMaskView);
        faceMaskView = new FaceMaskView(getContext(), null);
        maskLayoutParams = new FrameLayout.LayoutParams(-1, -1);
        addView(faceMaskView, maskLayoutParams);

        // A null or empty local path falls back to the URL; otherwise the local path wins even
        // when a URL is present.
        final String imagePath = TextUtils.isEmpty(imgObj.getLocalPath()) ? imgObj.getUrl() : imgObj.getLocalPath();

        Glide.b(getContext()).a(imagePath).b().c().a(photoView);
        photoView.setAdjustViewBounds(true);

        /**
         * 图片缩放或移动时回调,调整位置
         */
        photoView.setOnMatrixChangeListener(displayRect -> layoutFaceMask(imgObj, displayRect));

        List<ImgTagObj> tags = imgObj.getTags();
        if (tags != null) {
            List<FaceInfo> faceInfo = buildFaceInfos(tags);
            faceMaskView.setFaceInfo(faceInfo);
        }
    }

    /**
     * Example: a display rectangle from (0, 120) to (1080, 930) gives a 1080 by 810 mask with left
     * margin 0 and top margin 120; float edges are truncated to int.
     */
    final void layoutFaceMask(ImgObj imgObj,RectF displayRect) {
            maskLayoutParams.width = (int) displayRect.width();
            maskLayoutParams.height = (int) displayRect.height();
            maskLayoutParams.leftMargin = (int) displayRect.left;
            maskLayoutParams.topMargin = (int) displayRect.top;

            faceMaskView.setLayoutParams(maskLayoutParams);

            updateFaces(imgObj);
    }

    public void updateFaces(ImgObj imgObj) {
        List<ImgTagObj> tags = imgObj.getTags();
        if (tags != null) {
            List<FaceInfo> faceInfo = buildFaceInfos(tags);
            faceMaskView.setFaceInfo(faceInfo);
        }
    }

    public FaceMaskView getFaceMaskView() {
        return faceMaskView;
    }

    public PhotoView getContentImageView() {
        return photoView;
    }

    public void setZoomable(boolean z) {
        photoView.setZoomable(z);
    }

    private List<FaceInfo> buildFaceInfos(List<ImgTagObj> imgTagObjs){
        List<FaceInfo> faceInfos = new ArrayList<>();

        for (ImgTagObj imgTagObj : imgTagObjs) {

            // The loop stops at the first tag without a face position, so tags after it are left
            // out even if they have one.
            if (imgTagObj.getFacePosition() == null)
                break;

            FacePosition facePosition = imgTagObj.getFacePosition();
            // Percent values become fractions: a pointX of 25 gives 0.25, and a width of 40 gives
            // 0.4.
            FaceInfo faceInfo = new FaceInfo(facePosition.pointX / 100f, facePosition.pointY / 100f, facePosition.width / 100f, facePosition.height / 100f);
            faceInfo.setUserInfo(imgTagObj.getUserInfo());

            faceInfos.add(faceInfo);
        }

        return faceInfos;
    }

    /**
     * Only logs the x and y it is given; this object was registered as the PhotoView's view tap
     * listener in initView.
     */
    @Override
    public void a(View view, float x, float y) {
        LogUtil.debug("TEST", "x : " + x + ", y : " + y);
    }
}
