/*
 * Shows a swipeable full-screen gallery of group images, lets the user tick each one, and posts
 * every tick on the EventBus. launch puts the list in a static field and the start index in an
 * intent extra. onCreate binds the views and calls initViews, which installs the pager adapter and
 * a page listener. Each page shown goes through updatePageInfo, which sets the title counter, the
 * checkbox and the creator row, and stores the item in currentImage for the checkbox listener to
 * change. The shared list is cleared only when the screen finishes.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.event2.LoginResult;
import cn.ixbetec.support.api.models.group.GroupBriefImageWrapperObj;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.views.BigPictureViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

/**
 * Description : 查看大图，选择图片
 */
public class GroupPreviewSelectPhotoActivity extends BaseGroupAppcompatActivity {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.view_pager)
    BigPictureViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_check_photo)
    CheckBox cbCheckPhoto;
    @BindView(R.id.iv_edit_mark)
    ImageView ivEditMark;
    @BindView(R.id.tv_photo_mark)
    TextView tvPhotoMark;
    @BindView(R.id.tv_mark_member)
    TextView tvMarkMember;
    @BindView(R.id.ll_add_marker)
    LinearLayout llAddMarker;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_at_member)
    TextView tvAtMember;
    @BindView(R.id.ll_creator)
    LinearLayout llCreator;

    /**
     * Size of photoList, read once in initViews and used only for the title counter, so it does
     * not follow later changes to the list.
     */
    private int photoCount;
    /**
     * Item last passed to updatePageInfo; the checkbox listener writes into this object, so it has
     * to be set before the box can be clicked.
     */
    private GroupBriefImageWrapperObj currentImage;
    /**
     * Static so that launch can hand the list to the new screen without putting it in the intent;
     * it is the same object the caller passed, so selections written here show in the caller's
     * list.
     */
    static ArrayList<GroupBriefImageWrapperObj> photoList;

    private void initViews() {

        cbCheckPhoto.setVisibility(View.VISIBLE);
        llCreator.setVisibility(View.VISIBLE);
        tvAtMember.setVisibility(View.GONE);

        // Start index given to launch, or 0 when the extra is absent; it must lie in 0..size-1
        // because photoList.get uses it.
        int current = getIntent().getIntExtra("position", 0);
        photoCount = photoList.size();
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updatePageInfo(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener is attached first, so a non-zero start index reaches updatePageInfo through
        // onPageSelected.
        viewPager.setCurrentItem(current);
        // setCurrentItem(0) does not trigger onPageSelected, so refresh the first page manually
        if (current == 0) {
            updatePageInfo(current);
        }

        //选择图片
        cbCheckPhoto.setOnClickListener(view -> {
            // Stores 1 for checked and 0 for unchecked, the same values updatePageInfo reads back
            // through getSelect.
            currentImage.setSelect(cbCheckPhoto.isChecked() ? 1 : 0);
            // Each click posts one event with the image id and its new selection state.
            EventBus.getDefault().post(new LoginResult(currentImage.getImage().getId(), currentImage.isSelect()));
        });
    }

    /**
     * Use this rather than a plain intent: initViews calls photoList.size() and throws if the list
     * was never set.
     */
    public static void launch(Context context, ArrayList<GroupBriefImageWrapperObj> list, int position) {
        Intent intent = new Intent(context, GroupPreviewSelectPhotoActivity.class);
        photoList = list;
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Position i counts from zero, so with 5 photos, i = 2 gives the title "3/5".
     */
    public void updatePageInfo(int i) {
        getSupportActionBar().setTitle((i+1) + "/" + photoCount);

        currentImage = photoList.get(i);
        cbCheckPhoto.setChecked(currentImage.getSelect() == 1);
        GroupNameLabelObj creator = currentImage.getImage().getCreator();
        // An image without a creator stops here after the title and checkbox are set, and its
        // name, avatar and date are not refreshed.
        if (creator == null) {
            return;
        }

        tvUserName.setText(creator.getRealName());

        Glide.with(this)
                .load(creator.getAvatar())
                .into(ivUserAvatar);
        // BookTypeUtil turns the upload time into milliseconds, which are printed as the date
        // followed by hours and minutes.
        tvCreateDate.setText(DateFormatter.format("yyyy-MM-dd kk:mm", BookTypeUtil.toTimeMillis(currentImage.getImage().getUploadtime())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_group_photo);
        // Binding has to come before initViews, which uses the bound views.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    /**
     * Supplies one zoomable PhotoView per image, created the first time its position is needed and
     * kept in a cache keyed by position.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        /**
         * Entries are never removed, so a page that is shown again reuses its view and loads the
         * image into it again.
         */
        SparseArray<PhotoView> views = new SparseArray<>();

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = views.get(position);
            if (photoView == null) {
                photoView = new PhotoView(GroupPreviewSelectPhotoActivity.this);
                views.put(position, photoView);
            }
            // MATCH_PARENT in both directions makes the PhotoView fill the whole page.
            container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //获取当前图片对象
            GroupBriefImageWrapperObj photo = photoList.get(position);
            //在view上记录图片url
            photoView.setTag(R.string.tag_ex, photo.getImage().getUrl());

            DrawableTypeRequest<String> requestBuilder= Glide
                    .with(GroupPreviewSelectPhotoActivity.this)
                    .load(photo.getImage().getUrl());
            // A copy at one tenth of full size is shown first while the full image loads.
            requestBuilder.thumbnail(0.1f);
            // Drawables are set without the fade-in animation.
            requestBuilder.dontAnimate();
            requestBuilder.into(new GlideDrawableImageViewTarget(photoView) {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> gifAnimation) {
                    super.onResourceReady(resource, gifAnimation);
                }
            });

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Takes the cached view for this position out of the pager but leaves it in the cache
            // for later reuse.
            PhotoView view = views.get(position);
            if (view != null) {
                container.removeView(view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen recreated after a rotation reads the list again, so only a finishing one lets
        // go of it.
        if (!isFinishing()) {
            return;
        }
        if (photoList != null) {
            // This also empties the caller's list, because it is the same object that was passed
            // to launch.
            photoList.clear();
        }
        photoList = null;
    }
}
