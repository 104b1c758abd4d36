/*
 * Shows a pager of full-size images passed in by the caller. It lets the user delete the current
 * image after a confirmation dialog, and tie a face region on the current image to a circle
 * contact. onCreate reads the images, index and circleId extras and wires up the adapter.
 * Deletions, contact picks and face-tag events all change the same images list and then refresh
 * the adapter. Every call to finish goes through the override, which hands the edited list back as
 * the result. Face selection only happens when a circleId was supplied.
 */
package cn.ixbetec.circle.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.ixbetec.R;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.ImgTagObj;
import cn.ixbetec.api.models.circle.CircleContactObj;
import cn.ixbetec.events.ImageUpdateEvent;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.adapters.FaceFlagPagerAdapter;
import cn.ixbetec.circle.views.FaceFlagImageView;
import cn.ixbetec.circle.views.FaceMaskView;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述：花名册查看大图
 **/
public class FaceFlagActivity extends BaseAppCompatActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, ActionCallback, uk.co.senab.photoview.m {

    @Bind(R.id.ic_home)
    ImageView icHome;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_size)
    TextView tvSize;

    FaceFlagPagerAdapter adapter;
    private int index;

    /**
     * Images shown by the pager. Deletions and tag updates change this list in place, and finish
     * returns it to the caller.
     */
    List<ImgObj> images;
    private Animation animation;
    private String circleId;
    private TFDialog dialog;
    /**
     * Index of the face tag chosen by the last selection, kept across the trip to the contact
     * picker. -1 means no face has been chosen.
     */
    private int contactTagIndex = -1;//人脸选择

    /**
     * images is cast to ArrayList, so callers must pass an ArrayList. The edited list comes back
     * to the caller's onActivityResult under requestCode, stored as result_select_image_list.
     */
    public static void start(Activity activity, List<? extends Parcelable> images, int index, String circleId, int requestCode) {
        Intent intent = new Intent(activity, FaceFlagActivity.class);
        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>)images);
        intent.putExtra("circleId", circleId);
        intent.putExtra("index", index);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_flag);
        ButterKnife.bind(this);

        circleId = getIntent().getStringExtra("circleId");
        index = getIntent().getIntExtra("index", 0);
        images = getIntent().getParcelableArrayListExtra("images");
        // Without images, nothing else is set up: there is no adapter, no listeners, no counter
        // and no animation.
        if (images == null) {
            showToast("data error.");
            return;
        }

        icHome.setOnClickListener(this::closeActivity);

        //init viewPager adapter
        adapter = new FaceFlagPagerAdapter(this, images, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);

        tvDelete.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);

        // Passes the start index. If it is 0, updateCounter reads the pager's current item
        // instead, which is the same page.
        updateCounter(index);
        animation = AnimationUtils.loadAnimation(this, R.anim.scale_out);
    }

    private void closeActivity(View view) {
        finish();
    }

    private void animateRemove(final int currentCursor) {
        // Only animates when the attached page view carries this same image as its tag. If it does
        // not, nothing happens.
        final View currentView = findPageView(currentCursor);
        if (images.get(currentCursor).equals(currentView.getTag(R.id.tag_image_item))) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal waits for the scale-out animation to end, so the page stays visible
                    // while it shrinks. currentCursor is the position captured when the delete was
                    // confirmed.
                    images.remove(currentCursor);
                    if (images.size() > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // Emptying the list ends the activity. The overridden finish then replaces
                        // this result with one that carries the list.
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            currentView.startAnimation(animation);
            // Runs at once, before the removal happens. Passing 0 makes updateCounter read the
            // pager's current item.
            updateCounter(0);
        }
    }

    @Override
    public void onClick(View view) {
        // The dialog is created once and reused, and its buttons and message are set again on
        // every click. Only tvDelete registers this listener.
        if (dialog == null) {
            dialog = TFDialog.newInstance();
        }
        dialog.setNegativeButton("", this::dismissDialog);
        dialog.setPositiveButton("", this::deleteCurrentImage);
        dialog.setMessage("");
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    private void deleteCurrentImage(View view) {
        // With one image left, no animation runs. Clearing the list and finishing returns an empty
        // list to the caller.
        if (images.size() == 1) {//最后一张，直接关闭页面
            images.clear();
            closeActivity(null);
        } else {
            animateRemove(viewPager.getCurrentItem());
        }
        dialog.dismiss();
    }

    /**
     * Finds the attached pager child whose position tag equals position, unboxing the tag to
     * compare. A page the pager has not attached gives null.
     */
    private View findPageView(int position) {
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewPager.getChildAt(i);
            Integer cursor = (Integer) childAt.getTag(R.id.tag_pageItem_position);
            if (cursor == position) return childAt;
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateCounter(position);
    }

    private void updateCounter(int position) {
        // 0 is treated as the initial call and replaced by the current item. When page 0 is really
        // selected, the current item is also 0.
        if (position == 0) {//初始化
            position = viewPager.getCurrentItem();
        }
        // Formats a one-based position and the total count. For example, position 2 with 5 images
        // passes 3 and 5.
        tvSize.setText(String.format(Locale.CHINA, "", position + 1, images.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void a(View view, float x, float y) {
        // Takes the current page's view, its face mask and that mask's face rectangles, then tests
        // the point x, y against them.
        FaceFlagImageView flagImageView = (FaceFlagImageView) findPageView(viewPager.getCurrentItem());
        FaceMaskView faceMaskView = flagImageView.getFaceMaskView();
        List<RectF> rectFs = faceMaskView.getFaceRects();

        int faceTapIndex = findTouchedFace(x, y, faceMaskView, rectFs);

        ImgObj currentImg;
        // A face is picked only when a circle is known and the point fell inside some face
        // rectangle.
        if (!TextUtils.isEmpty(circleId) && faceTapIndex > -1) {
            //点击选择该区域的人脸
            currentImg = images.get(viewPager.getCurrentItem());
            selectContact(faceTapIndex, currentImg);
        }
    }

    /**
     * @param rectFs 遍历每个脸部所占区域 index 为该脸部索引值；
     * @return 点击区域信息索引值 : -1  未找到点击区域,否则返回该区域的 index索引值
     */
    private int findTouchedFace(float x, float y, FaceMaskView view, List<RectF> rectFs) {
        // Rectangles are relative to the mask view, so each one is shifted by the mask's position
        // before the point is tested. For example, rect (10,10,50,50) with the mask at (100,20)
        // becomes (110,30,150,70), which contains (120,40).
        int faceRegionIndex = -1;
        float viewX = ViewCompat.getX(view);
        float viewY = ViewCompat.getY(view);

        RectF mapRect;
        // Walks from the last rectangle down, so where rectangles overlap the highest index wins.
        // Each test uses a copy, so the offset leaves the mask's own list unchanged.
        for (int i = (rectFs.size() - 1); i > -1; i--) {
            mapRect = new RectF(rectFs.get(i));
            mapRect.offset(viewX, viewY);
            if (mapRect.contains(x, y)) {/*Touched Face Region*/
                faceRegionIndex = i;
                break;
            }
        }
        return faceRegionIndex;
    }

    private void selectContact(int faceTapIndex, ImgObj img) {
        // Faces without a tag entry are ignored. The index is stored so onActivityResult knows
        // which tag to fill when the picker returns under request code 257.
        if (img.getTags() == null || img.getTags().get(faceTapIndex) == null) return;
        contactTagIndex = faceTapIndex;
        LocalContactsActivity.startForResult(this, circleId, 257, null, 400);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 257 matches the request code used in selectContact.
        if (requestCode == 257
                && resultCode == RESULT_OK) {
            CircleContactObj obj = data.getParcelableExtra("contactUser");
            if (obj != null && contactTagIndex != -1) {
                if (obj.getUserInfo() != null) {
                    // The contact's real name and avatar overwrite the user info's nickname and
                    // avatar before it is attached to the tag.
                    obj.getUserInfo().setNickName(obj.getRealName());
                    obj.getUserInfo().setAvatar(obj.getAvatar());

                    // Uses the page that is current now, relying on it being the page that was
                    // showing when the picker opened.
                    ImgObj imgObj = images.get(viewPager.getCurrentItem());
                    ImgTagObj tagObj = imgObj.getTags().get(contactTagIndex);
                    tagObj.setUserInfo(obj.getUserInfo());
                    //手动第一次标记，没有userid 此处加上userid
                    tagObj.getUserInfo().setUserId(String.valueOf(obj.getContactId()));

                    refreshAdapter();
                    // After this screen is refreshed, the changed image is posted as an
                    // ImageUpdateEvent on the default EventBus.
                    EventBus.getDefault().post(new ImageUpdateEvent(imgObj));
                } else {
                    LogUtil.e(tag, "error : contact user info is null");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With images set to null, any later onEvent call returns at its guard.
        viewPager.clearOnPageChangeListeners();
        images = null;
    }

    /**
     * Every finish call ends here: the close button, the last-image delete and the end of the
     * removal animation. The current list travels back as the result and replaces any result set
     * earlier.
     */
    @Override
    public void finish() {
        //返回小图处理
        Intent result = new Intent();
        result.putParcelableArrayListExtra("result_select_image_list", (ArrayList<? extends Parcelable>)images);
        setResult(RESULT_OK, result);
        super.finish();
    }

    /**
     * 接收到标记人脸事件 更新界面
     */
    @Subscribe
    public synchronized void onEvent(FaceTaggedEvent event) {
        // Copies the tags onto each image equal to the event's image. The refresh is posted to the
        // UI thread because EventBus may deliver on another thread. It is skipped when there is no
        // adapter or nothing to show.
        if(images == null || images.size() < 1)return;
        for(ImgObj imgObj : images){
            if(imgObj.equals(event.getImgObj())){
                // 更新image标记数据
                imgObj.setTags(event.getImgObj().getTags());
            }
        }
        if(adapter != null && adapter.getCount() > 0) runOnUiThread(this::refreshAdapter);
    }

    /***
     * 标记人脸后adapter数据刷新
     */
    final void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

}
