/*
 * Shows a zoomable image with face rectangles and lets a tap on a face pick a contact to tag it.
 * The image and circle come from the imgObj and circleId arguments. A tap is tested against the
 * face rectangles shifted by the mask view's current position, and the matched index is kept while
 * the contact list is open. When a contact returns, its real name and avatar go into its user
 * info, which is set on the tag at that index. The faces are then redrawn, and an ImageUpdateEvent
 * for the image is passed to the default EventBus.
 */
package cn.ixbetec.circle.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.circle.CircleContactObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.circle.activities.LocalContactsActivity;
import cn.ixbetec.circle.views.FaceFlagImageView;
import cn.ixbetec.circle.views.FaceMaskView;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.events.ImageUpdateEvent;
import cn.ixbetec.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.util.List;

/**
 * 标记人脸
 */
@Deprecated
public class FaceFlagFragment extends BaseFragment implements PhotoViewAttacher.OnViewTapListener {


    /**
     * Read from the arguments; its tags are changed in place when a contact is chosen.
     */
    private ImgObj imgObj;
    private FaceFlagImageView imageView;
    FaceMaskView faceMaskView;
    /**
     * Read from the mask view when the view is created; hitTestFace treats these rectangles as
     * relative to the mask view's position.
     */
    List<RectF> faceRects;
    //方形框的偏移量
    private float offsetX = 0, offsetY = 0;
    private String circleId;
    /**
     * -1 means no face has been chosen; it is set just before the contact picker opens.
     */
    private int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment needs arguments: without them getArguments returns null and this line
        // throws.
        imgObj = getArguments().getParcelable("imgObj");
        circleId = getArguments().getString("circleId");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        imageView = new FaceFlagImageView(getContext());

        imageView.offsetX = DensityUtil.getScreenWidth(getActivity());

        imageView.offsetY = DensityUtil.getScreenHeight(getActivity());
        imageView.setImageSrc(imgObj);
        // Taps on the inner content view arrive in onViewTap with their coordinates.
        imageView.getContentImageView().setOnViewTapListener(this);
        imageView.setZoomable(true);

        faceMaskView = imageView.getFaceMaskView();
        faceRects = faceMaskView.getFaceRects();

        return imageView;
    }

    private int hitTestFace(float x, float y) {

        //上次动画后view的坐标
        offsetX = ViewCompat.getX(faceMaskView);
        // The position is read on every tap, so hits stay correct after the mask view has moved.
        // Example: a face at (10,10,50,50) with the mask at (100,200) is hit by a tap at
        // (120,230).
        offsetY = ViewCompat.getY(faceMaskView);
        // Scans from the last rectangle down, so the later of two overlapping faces wins; returns
        // -1 when no rectangle contains the point.
        for (int i = faceRects.size() - 1; i > -1; i--) {
            // A copy is offset, so the stored rectangle does not move.
            RectF rectF = new RectF(faceRects.get(i));
            rectF.offset(offsetX, offsetY);
            if (rectF.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }


    private void openContactPicker(int index) {
        // Nothing opens when there is no circle id, no tag list, or no tag at this index.
        if (TextUtils.isEmpty(circleId) || imgObj.getTags() == null || imgObj.getTags().get(index) == null) {
            return;
        }

        selectedIndex = index;
        // 257 is the request code that onActivityResult matches when the contact comes back.
        LocalContactsActivity.launchForResult(this, circleId, 257, null, 400);
    }


    @Override
    public void onViewTap(View view, float x, float y) {
        int index = hitTestFace(x, y);
        if (index > -1) {
            openContactPicker(index);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 257:
                if (resultCode == Activity.RESULT_OK) {
                    CircleContactObj contactObj = data.getParcelableExtra("contactUser");
                    // Requiring selectedIndex other than -1 ignores a result that arrives when no
                    // face is chosen.
                    if (contactObj != null && selectedIndex != -1) {
                        if (contactObj.getUserInfo() != null) {
                            // The contact's real name and avatar overwrite the nickname and avatar
                            // in its user info before that info is attached to the tag.
                            contactObj.getUserInfo().setNickName(contactObj.getRealName());
                            contactObj.getUserInfo().setAvatar(contactObj.getAvatar());
                            imgObj.getTags().get(selectedIndex).setUserInfo(contactObj.getUserInfo());

                            imageView.updateFaces(imgObj);

                            EventBus.getDefault().d(new ImageUpdateEvent(imgObj));
                        } else {
                            // A contact without user info is only logged, and the tag stays
                            // unchanged.
                            LogUtil.e(TAG, "error : contact user info is null");
                        }
                    }
                }
                break;
        }
    }
}
