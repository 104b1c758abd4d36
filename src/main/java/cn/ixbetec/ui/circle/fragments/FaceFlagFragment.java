/*
 * Shows one image with its detected face rectangles and lets the user assign a contact to a face.
 * A tap on the zoomable image is tested against the rectangles; a hit records that tag index and
 * opens the local contacts picker. When a contact comes back under request code 257, its user info
 * is attached to the tag at the recorded index. The faces are then redrawn, and the changed image
 * is posted on EventBus. The "imgObj" and "circleId" arguments must be set before onCreate.
 */
package cn.ixbetec.ui.circle.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.event.ImgHolder;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.ImgTagObj;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.circle.activities.LocalContactsActivity;
import cn.ixbetec.ui.circle.views.FaceFlagImageView;
import cn.ixbetec.ui.circle.views.FaceMaskView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 人脸标记
 *
 */
@Deprecated
public class FaceFlagFragment extends BasePresenterFragment implements PhotoViewAttacher.OnViewTapListener {
    private String circleId;
    private ImgObj imgObj;

    FaceMaskView faceMaskView;
    List<RectF> faceRects;
    /**
     * Links a tap to the later contact result; -1 means no face was tapped, and results are then
     * ignored.
     */
    private int selectedTagIndex = -1;
    private float offsetX = 0, offsetY = 0;
    private FaceFlagImageView faceFlagImageView;

    /**
     * Face rectangles are stored relative to the mask view, so each is shifted by the mask's
     * position before testing the tap point. The list is scanned from last to first, so the later
     * rectangle wins where rectangles overlap. Example: with the mask at x=20, a rectangle
     * spanning 10..60 becomes 30..80, so a tap at x=50 matches it.
     */
    private int findTagIndexAt(float x, float y) {
        offsetX = ViewCompat.getX(faceMaskView);
        offsetY = ViewCompat.getY(faceMaskView);

        for(int i = faceRects.size() -1; i> -1; --i) {
            RectF rect = new RectF(faceRects.get(i));
            rect.offset(offsetX, offsetY);
            if(rect.contains(x, y)) return i;
        }

        return -1;
    }

    private void chooseContactForTag(int index){
        // Without a circle id or tags no picker opens; the rectangle index is used directly as an
        // index into the tags list.
        if(TextUtils.isEmpty(circleId)) return;
        if(imgObj.getTags() == null) return;
        ImgTagObj tag = imgObj.getTags().get(index);
        if(tag == null) return;

        selectedTagIndex = index;
        // The result returns with request code 257 to onActivityResult below.
        LocalContactsActivity.start(FaceFlagFragment.this, circleId, 257, null, 400);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 257 and RESULT_OK are handled.
        if(requestCode == 257 && resultCode == Activity.RESULT_OK) {
            CircleContactObj user = data.getParcelableExtra("contactUser");
            if(user == null  || selectedTagIndex == -1) return;
            if(user.getUserInfo() == null) {
                LogUtils2.logError(tag, "error : contact user info is null");
                return;
            }
            // The contact's real name and avatar are copied into its user info, so the face label
            // shows the contact's name rather than the account nickname.
            user.getUserInfo().setNickName(user.getRealName());
            user.getUserInfo().setAvatar(user.getAvatar());
            imgObj.getTags().get(selectedTagIndex).setUserInfo(user.getUserInfo());
            faceFlagImageView.updateFaces(imgObj);
            // The updated image is broadcast so EventBus subscribers for ImgHolder can pick up the
            // new tag.
            EventBus.getDefault().post(new ImgHolder(imgObj));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be present here, or these calls fail.
        imgObj = getArguments().getParcelable("imgObj");
        circleId = getArguments().getString("circleId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code rather than inflated, and sized to the screen's width and
        // height.
        faceFlagImageView = new FaceFlagImageView(getContext());
        faceFlagImageView.imageWidth = DisplayUtils.getScreenWidth(getActivity());
        faceFlagImageView.imageHeight = DisplayUtils.getScreenHeight(getActivity());
        faceFlagImageView.setImageSrc(imgObj);
        faceFlagImageView.getContentImageView().setOnViewTapListener(this);
        faceFlagImageView.setZoomable(true);

        faceMaskView = faceFlagImageView.getFaceMaskView();
        // The rectangles are read once here, after setImageSrc has loaded the image into the view.
        faceRects = faceMaskView.getFaceRects();

        return faceFlagImageView;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Taps that miss every face rectangle do nothing.
        int index = findTagIndexAt(x, y);
        if(index > -1){
            chooseContactForTag(index);
        }
    }
}
