/*
 * Shows a group album's photos full-screen in a swipeable pager and lets the user tick the ones to
 * keep, edit a photo's remark and tag members on it. onCreate reads the image list and flags from
 * the intent, then initView builds the pager. Each page change runs updatePhotoInfo, which sets
 * currentImg; the checkbox, remark editor, member dialog and result handler all act on that photo.
 * Remark and member changes are saved into currentImg and posted on EventBus together with timeId.
 * Pressing back drops unselected images and returns the rest to the caller under groupImageObjs.
 */
package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.event2.GroupTimeDraft;
import cn.ixbetec.event2.ImageEntry;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.group.views.BottomListDialog;
import cn.ixbetec.ui.group.views.GroupMarkMemberDialog;
import cn.ixbetec.ui.views.BigPictureViewPager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import uk.co.senab.photoview.PhotoView;

/**
 * 相册图片预览
 *
 */

public class GroupPreviewPhotoActivity extends BaseGroupAppcompatActivity implements GroupMarkMemberDialog.MembersConfirmListener {

    @BindView(R.id.view_pager)
    BigPictureViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_edit_mark)
    ImageView ivEditMark;
    @BindView(R.id.tv_photo_mark)
    TextView tvPhotoMark;
    @BindView(R.id.cb_check_photo)
    CheckBox cbCheckPhoto;
    @BindView(R.id.ll_add_marker)
    LinearLayout llAddMarker;
    @BindView(R.id.tv_mark_member)
    TextView tvMarkMember;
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
    @BindView(R.id.dialog_progress)
    ImageView dialogProgress;
    // 照片区域id
    private String groupId;

    //图片对象
    private ArrayList<ImgObj> imgObjs;
    /**
     * Number of images, set once in initView and used only for the title; it is not recomputed
     * later.
     */
    private int photoCount;
    /**
     * The image on the currently selected page; it stays null until updatePhotoInfo first runs, so
     * every handler that uses it depends on initView having selected a page.
     */
    private ImgObj currentImg;
    /**
     * When true, the remark and member controls are shown; when false, the creator panel is shown
     * instead and updatePhotoInfo fills in creator details.
     */
    private boolean isAddPhotoMarker;
    private String timeId;
    /**
     * When true, the remark can always be edited; when false, the edit icon is hidden and
     * disabled.
     */
    private boolean againEdit;

    private void initView() {
        // Every flag read here defaults to true when the caller leaves it out.
        boolean showCheckBox = getIntent().getBooleanExtra("showCheckBox", true);
        isAddPhotoMarker = getIntent().getBooleanExtra("isAddPhotoMarker", true);
        againEdit = getIntent().getBooleanExtra("againEdit", true);

        cbCheckPhoto.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        /*加载照片的时候显示加载动画*/
        ((Animatable) dialogProgress.getDrawable()).start();
        if (isAddPhotoMarker) {
            llAddMarker.setVisibility(View.VISIBLE);
        } else {
            llCreator.setVisibility(View.VISIBLE);
        }

        //图片下标
        int currentItem = getIntent().getIntExtra("position", 0);
        photoCount = imgObjs.size();
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updatePhotoInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(currentItem);
        // setCurrentItem(0) on a pager that is already on page 0 fires no onPageSelected, so the
        // first page's info is filled in here. Any other start position reaches updatePhotoInfo
        // through the listener.
        if (currentItem == 0) {
            updatePhotoInfo(currentItem);
        }

        cbCheckPhoto.setOnClickListener(view1 -> {
            // Stores the checkbox state on the current image as 1 or 0; onBackPressed later keeps
            // only images that report selected.
            currentImg.setSelected(cbCheckPhoto.isChecked() ? 1 : 0);
        });
    }

    @OnClick(R.id.iv_edit_mark)
    public void clickEditMark() {
        // Request code 101 is the one onActivityResult handles to take back the edited remark.
        GroupAddMarkActivity.start(this, groupId, currentImg.getId(), tvPhotoMark.getText().toString(), 101);
    }

    @OnClick({R.id.tv_mark_member, R.id.tv_at_member})
    public void clickMarkMember() {
        GroupMarkMemberDialog dialog;
        final List<GroupNameLabelObj> nameLabel = currentImg.getNameLabel();
        // A null label list is replaced by a new empty list, so the dialog always receives a list
        // to edit.
        dialog = GroupMarkMemberDialog.newInstanceWithPhoto(
                groupId,
                currentImg.getId(),
                (ArrayList<GroupNameLabelObj>) (nameLabel == null ? new ArrayList<GroupNameLabelObj>(5) : nameLabel));
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "marker");
    }

    @Override
    public void onMembersSelected(List<GroupNameLabelObj> list) {
        if (list == null) return;
        String labelInfo = "";
        try {
            // The chosen members are serialized to JSON with LoganSquare and then URI-encoded
            // before being sent as labelInfo.
            labelInfo = Uri.encode(LoganSquare.serialize(list, GroupNameLabelObj.class));
        } catch (IOException e) {
            e.printStackTrace();
        }

        addSubscription(api.updateNameLabels(
                this.groupId,
                currentImg.getId(),
                labelInfo)
                .compose(RxUtils.SchedulerTransformers.<BaseResponse>io())
                .subscribe(response -> {
                    // Only a successful response updates both counters, stores the list on the
                    // image and posts a GroupTimeDraft carrying timeId, the image and the list.
                    if (response.success()) {
                        tvAtMember.setText(String.format(Locale.getDefault(), "%d", list.size()));
                        tvMarkMember.setText(String.format(Locale.getDefault(), "%d", list.size()));
                        currentImg.setNameLabel(list);
                        GroupTimeDraft eventByDraft = new GroupTimeDraft(timeId, currentImg, list);
                        EventBus.getDefault().post(eventByDraft);
                    }
                }, Timber::e));
    }

    public void updatePhotoInfo(int position) {
        // The title is 1-based: position 2 of 5 photos gives "3/5".
        getSupportActionBar().setTitle((position + 1) + "/" + photoCount);
        currentImg = imgObjs.get(position);
        // A getSelected() value of 1 ticks the box, matching the 1/0 values the click handler
        // writes.
        cbCheckPhoto.setChecked(currentImg.getSelected() == 1);
        String mark = currentImg.getRemark();
        boolean isEmpty = TextUtils.isEmpty(mark);
        tvPhotoMark.setText(isEmpty ? "" : mark);
        if (againEdit) {
            ivEditMark.setVisibility(View.VISIBLE);
            tvPhotoMark.setVisibility(View.VISIBLE);
        } else {
            // Without edit rights, an empty remark is made INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            if (isEmpty) {
                ivEditMark.setVisibility(View.GONE);
                tvPhotoMark.setVisibility(View.INVISIBLE);
            } else {
                ivEditMark.setVisibility(View.GONE);
                tvPhotoMark.setVisibility(View.VISIBLE);
            }
        }
        ivEditMark.setEnabled(againEdit);
        List<GroupNameLabelObj> nameLabel = currentImg.getNameLabel();
        // A null label list is treated as an empty one, so the counters and creator info are
        // still refreshed for this page.
        if (nameLabel == null) nameLabel = new ArrayList<>();
        if (nameLabel.size() > 0) {
            tvMarkMember.setText(String.format(Locale.getDefault(), "%d", nameLabel.size()));
            tvAtMember.setText(String.format(Locale.getDefault(), "%d", nameLabel.size()));
        } else {
            tvMarkMember.setText("");
            tvAtMember.setText("");
        }

        // 如果是添加备注状态则不显示创建人信息
        if (isAddPhotoMarker) return;

        // Name, avatar and upload date are filled in only when the image has a creator.
        GroupNameLabelObj creator = currentImg.getCreator();
        if (creator != null) {
            tvUserName.setText(creator.getRealName());
            Glide.with(this).load(creator.getAvatar()).into(ivUserAvatar);
            // uploadtime is converted with BookTypeUtil.toTimestamp before DateFormatter formats
            // it.
            tvCreateDate.setText(DateFormatter.format(BookTypeUtil.toTimestamp(currentImg.getUploadtime())));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so data is read only for RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 101:
                String markInfo = data.getStringExtra("markInfo");
                tvPhotoMark.setText(markInfo);
                currentImg.setRemark(markInfo);
                // The ImageEntry event needs a timeId; startWithoutTimeId passes an empty one, so
                // in that case no event is posted.
                if (!TextUtils.isEmpty(timeId)) {
                    EventBus.getDefault().post(new ImageEntry(timeId, currentImg));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Removes unselected images from imgObjs in place, so the returned list holds only images
        // whose isSelected() is true.
        Iterator<ImgObj> iterator = imgObjs.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isSelected()) {
                iterator.remove();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("groupImageObjs", imgObjs);
        // setResult has to come before super.onBackPressed, which finishes the activity.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_group_photo);
        // The views must be bound before setSupportActionBar and initView use them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        groupId = getIntent().getStringExtra("groupId");
        timeId = getIntent().getStringExtra("timeId");
        // imgObjs must be set before initView runs, because initView reads its size and the
        // adapter reads from it.
        imgObjs = getIntent().getParcelableArrayListExtra("groupImageObjs");
        boolean allSelect = getIntent().getBooleanExtra("isAllSelect", true);
        // With isAllSelect, every image starts selected, so pressing back without unticking any
        // returns the whole list.
        if (allSelect) {
            for (ImgObj obj : imgObjs) {
                obj.setSelected(1);
            }
        }
        initView();
    }

    /**
     * Packs every argument as an intent extra under the keys that onCreate and initView read, and
     * starts the screen for the result that onBackPressed sets.
     */
    public static void start(Activity context, ArrayList<ImgObj> imgObjs, int position, String groupId, String timeId, int requestCode, boolean showCheckBox, boolean isAddPhotoMarker, boolean againEdit, boolean isAllSelect) {
        Intent intent = new Intent(context, GroupPreviewPhotoActivity.class);
        intent.putParcelableArrayListExtra("groupImageObjs", imgObjs);
        intent.putExtra("groupId", groupId);
        intent.putExtra("timeId", timeId);
        intent.putExtra("position", position);
        intent.putExtra("showCheckBox", showCheckBox);
        intent.putExtra("isAddPhotoMarker", isAddPhotoMarker);
        intent.putExtra("againEdit", againEdit);
        intent.putExtra("isAllSelect", isAllSelect);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startWithoutTimeId(Activity context, ArrayList<ImgObj> imgObjs, int position, String groupId, int requestCode, boolean showCheckBox, boolean isAddPhotoMarker, boolean againEdit) {
        // Passes an empty timeId, which stops ImageEntry events after remark edits, and preselects
        // every image.
        start(context, imgObjs, position, groupId, "", requestCode, showCheckBox, isAddPhotoMarker, againEdit, true);
    }

    private class PhotoPagerAdapter extends PagerAdapter implements View.OnLongClickListener {

        /**
         * Caches one PhotoView per position. destroyItem detaches a view from the pager but keeps
         * it here, so instantiateItem reuses it.
         */
        SparseArray<PhotoView> views = new SparseArray<>();

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PhotoView imageView = views.get(position);
            if (imageView != null)
                container.removeView(imageView);
        }

        @Override
        public int getCount() {
            return imgObjs.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A reused view is added back and reloaded with its image every time the page is
            // instantiated.
            PhotoView view = views.get(position);
            if (view == null) {
                view = new PhotoView(GroupPreviewPhotoActivity.this);
                view.setOnLongClickListener(this);
                views.put(position, view);
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            PhotoModel photo = imgObjs.get(position);
            // The remote URL is tagged on the view for the save action, even when a local Uri is
            // what gets displayed.
            view.setTag(R.string.tag_ex, photo.getUrl());
            Glide.with(GroupPreviewPhotoActivity.this)
                    .load(photo.getUri() == null ? photo.getUrl() : photo.getUri())
                    .into(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity check
            // matches a page to its view.
            return view == object;
        }

        @Override
        public boolean onLongClick(View v) {
            List<String> items = new ArrayList<>();
            items.add("保存");
            new BottomListDialog(GroupPreviewPhotoActivity.this, (parent, view, position, id) -> {
                // Position 0 is the list's single entry; it saves the tagged URL's image to DCIM,
                // refreshes the gallery with the result and shows a toast.
                if (0 == position) {
                    Object url = v.getTag(R.string.tag_ex);
                    // A view with no URL tag saves nothing.
                    if (null != url) {
                        Subscription subscription = BookTypeUtil
                                .saveImageToDcim(((String) url))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> {
                                    DisplayUtils.refreshGallery(result, GroupPreviewPhotoActivity.this);
                                    showToast("保存成功");
                                }, Timber::d);
                        addSubscription(subscription);
                    }
                }
            }, items).show();
            // Returning true consumes the long press.
            return true;
        }
    }
}
