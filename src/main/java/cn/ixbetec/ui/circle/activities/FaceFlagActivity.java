/*
 * Full-screen pager for reviewing a list of images passed in by the caller, where the user can
 * delete images and tag detected faces with a contact. launch packs the images, a circle id and a
 * start index into the intent; onCreate reads them, hands the images list to the pager adapter and
 * shows a "current/total" counter. Deleting goes through a confirm dialog, a fade-out animation
 * and then removal from the adapter. Tapping a face rectangle opens a contact picker, and its
 * result, matched through pendingTagIndex, fills that face's tag and is posted on the EventBus.
 * finish returns the current images list to the caller.
 */
package cn.ixbetec.ui.circle.activities;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.ImgHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.ImgTagObj;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.circle.adapters.ImagePagerAdapter;
import cn.ixbetec.ui.circle.views.FaceFlagImageView;
import cn.ixbetec.ui.circle.views.FaceMaskView;
import cn.ixbetec.ui.dialogs.TFDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FaceFlagActivity extends BasePresenterAppCompatActivity implements ScrollListener,
                                                                                View.OnClickListener,
                                                                                PhotoViewAttacher.OnViewTapListener,
                                                                                ViewPager.OnPageChangeListener {

    @BindView(R.id.ic_home)
    ImageView       icHome;
    @BindView(R.id.viewPager)
    ViewPager       viewPager;
    @BindView(R.id.tv_delete)
    TextView        tvDelete;
    @BindView(R.id.tv_size)
    TextView        tvSize;
    private         int             startIndex;
    private         List<ImgObj>    images;
    private         String          circleId;
    private ImagePagerAdapter pagerAdapter;
    private TFDialog                dialog;
    private Animation               fadeOutAnimation;
    /**
     * Index of the face tag whose contact is being picked; it is -1 until a face is tapped, and
     * onActivityResult ignores picker results while it is -1.
     */
    private int pendingTagIndex = -1;

    /**
     * Fades out the page at the given position and removes it afterwards, but only if that page
     * still holds the same ImgObj in its tag_obj tag, so a page showing another image is left
     * alone.
     */
    private void animateRemoveImage(final int position) {
        final View view = findPageView(position);
        if (images.get(position).equals(view.getTag(R.string.tag_obj))) {
            fadeOutAnimation.setAnimationListener(new FadeOutListener(view, position));
            view.startAnimation(fadeOutAnimation);
            updateIndicator(0);
        }
    }

    /**
     * Finishes one deletion when the fade-out ends; it keeps the animated view and position
     * because the single animation instance is shared by every delete.
     */
    class FadeOutListener implements Animation.AnimationListener {

        private final View view;
        private final int  position;

        public FadeOutListener(View view, int position) {
            this.view = view;
            this.position = position;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            view.setVisibility(View.GONE);
            // Detaches itself so the next delete can install its own listener on the same
            // animation.
            animation.setAnimationListener(null);
            if (images.size() > 0) {
                // Removal is posted to run after this callback returns rather than inside it, and
                // the counter is refreshed once the item is gone.
                view.post(() -> {
                    pagerAdapter.removeItem(position);
                    updateIndicator(0);
                });
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Matches the position against each child's tag_index tag; only pages currently attached to
     * the pager are searched, and null is returned when none matches.
     */
    private View findPageView(final int position) {
        final int count = viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewPager.getChildAt(i);
            if ((int) child.getTag(R.string.tag_index) == position) {
                return child;
            }
        }
        return null;
    }

    /**
     * A position of 0 means "use the pager's current item", and the counter is shown 1-based:
     * current item 2 with 5 images gives "3/5". Passing 0 for the first page still works because
     * the current item is then 0.
     */
    private void updateIndicator(final int position) {
        final int target = position == 0 ? viewPager.getCurrentItem() : position;
        tvSize.setText(String.format(Locale.CHINA, "%d/%d", target + 1, images.size()));
    }

    @Override
    public void finish() {
        // Hands back the possibly shortened list under result_select_image_list; after the only
        // image is deleted it is empty.
        Intent data = new Intent();
        data.putParcelableArrayListExtra("result_select_image_list", (ArrayList<ImgObj>) images);
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }

    /**
     * Copies the new tags onto each image equal to the event's image; the adapter refresh is
     * pushed to the UI thread because the event may arrive on another thread.
     */
    @Subscribe
    public synchronized void onEvent(CirclePublishEditActivity.TagChangedEvent tagChangedEvent) {
        if (images == null || images.size() < 1) {
            return;
        }
        for (ImgObj imgObj : images) {
            if (imgObj.equals(tagChangedEvent.getImgObj())) {
                imgObj.setTags(tagChangedEvent.getImgObj().getTags());
            }
        }
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            runOnUiThread(() -> pagerAdapter.notifyDataSetChanged());
        }
    }

    /**
     * Starts the viewer for a result; data must be an ArrayList at runtime because of the cast,
     * and the extra keys must match the ones read in onCreate.
     */
    public static void launch(Activity from, List<? extends Parcelable> data, int startIndex,
                              String circleId, int requestCode) {
        final Intent it               = new Intent(from, FaceFlagActivity.class);
        it.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) data);
        it.putExtra("circleId", circleId);
        it.putExtra("index", startIndex);
        from.startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_flag);
        ButterKnife.bind(this);
        Intent it = getIntent();
        circleId = it.getStringExtra("circleId");
        startIndex = it.getIntExtra("index", 0);
        images = getIntent().getParcelableArrayListExtra("images");
        // Without images the screen stays up with a message, and the pager, listeners and
        // animation are never set up.
        if (images == null) {
            showMessage2("data error.");
            return;
        }
        icHome.setOnClickListener(v -> finish());
        pagerAdapter = new ImagePagerAdapter(this, images, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startIndex);
        tvDelete.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        updateIndicator(startIndex);
        // Loaded once and reused for every delete.
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.photo_fade_out);
    }


	@Override
	protected void onDestroy() {
		super.onDestroy();
		viewPager.clearOnPageChangeListeners();
		images = null;
	}

	/**
	 * Delete button handler; the dialog is created once and its buttons are rebound on each click.
	 */
	@Override
    public void onClick(View view) {
        if (dialog == null) {
            dialog = TFDialog.newInstance();
        }
        dialog.setNegativeButton("取消", view1 -> dialog.dismiss());
        dialog.setPositiveButton("确认", view1 -> {
            // Deleting the only image empties the list and closes the screen at once, returning an
            // empty result instead of animating the last page away.
            if (images.size() == 1) {
                images.clear();
                finish();
            } else {
                final int idx = viewPager.getCurrentItem();
                animateRemoveImage(idx);
            }
            dialog.dismiss();
        });

        dialog.setMessage("确认删除这张图片吗？");

        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Tap on the photo: picks a contact for the tapped face, if any
    @Override
    public void onViewTap(View view, float x, float y) {
        // Takes the face mask of the current page and looks up which face rectangle holds the tap.
        final View page = findPageView(viewPager.getCurrentItem());
        final FaceFlagImageView faceFlagImageView = (FaceFlagImageView) page;
        FaceMaskView            faceMaskView         = faceFlagImageView.getFaceMaskView();
        List<RectF>             rects                = faceMaskView.getFaceRects();
        final int i = findTouchedFaceIndex(x, y, faceMaskView, rects);

        // Without a circle id no contact can be picked, so taps do nothing.
        if (TextUtils.isEmpty(circleId)) {
            return;
        }
        if (i > -1) {
            selectContactForTag(i, images.get(viewPager.getCurrentItem()));
        }
    }

    /**
     * Face rects are in the mask view's own frame, so each copy is shifted by the mask's x and y
     * before testing the tap, and the stored rect is left unchanged. For example, a rect
     * (10,10,50,50) on a mask at x=100 becomes (110,10,150,50), so a tap at (120,30) hits it.
     * Scanning from the last rect down lets a later rect win where two overlap; -1 means no hit.
     */
    private int findTouchedFaceIndex(final float x, final float y, FaceMaskView faceMaskView, List<RectF> rects) {
        final float offX = ViewCompat.getX(faceMaskView);
        final float offY = ViewCompat.getY(faceMaskView);
        for (int j = rects.size()-1; j>-1; j--) {
            final RectF rectF = new RectF(rects.get(j));
            rectF.offset(offX, offY);
            if (rectF.contains(x, y)) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Goes on only when the image has a tag list and a tag at that index, using the face index
     * directly as the tag index. It remembers the index and opens the contact picker with request
     * code 257, which onActivityResult matches.
     */
    private void selectContactForTag(int index, ImgObj imgObj) {
        if (imgObj.getTags() == null) {
            return;
        }
        final ImgTagObj                   imgTagObj = imgObj.getTags().get(index);
        if (imgTagObj == null) {
            return;
        }
        pendingTagIndex = index;
        LocalContactsActivity.start(this, circleId, 257, null, 0x190);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257 && resultCode == RESULT_OK) {
            final CircleContactObj contactUserInfo = data.getParcelableExtra("contactUser");
            if (contactUserInfo == null) {
                return;
            }
            if (pendingTagIndex == -1) {
                return;
            }
            if (contactUserInfo.getUserInfo() != null) {
                contactUserInfo.getUserInfo().setNickName(contactUserInfo.getRealName());
                contactUserInfo.getUserInfo().setAvatar(contactUserInfo.getAvatar());
                final ImgObj imgObj = images.get(viewPager.getCurrentItem());
                final ImgTagObj tagObj = imgObj.getTags()
                                               .get(pendingTagIndex);
                tagObj.setUserInfo(contactUserInfo.getUserInfo());
                tagObj.getUserInfo().setUserId(String.valueOf(contactUserInfo.getContactId()));
                pagerAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ImgHolder(imgObj));
                return;
            }
            // Reached only when the picked contact carries no user info.
            LogUtils2.logError(tag, "error : contact user info is null");
        }
    }
}
