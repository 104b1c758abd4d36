/*
 * Pages full screen through a member's circled photos, taken from a serialized list. A 1-based
 * position label follows the selected page. When the viewer is that member (isSelf) and type is 1,
 * the delete button calls deleteNameLabel for the photo under currentPosition. On success it posts
 * PageIndex, removes that photo from the list and refreshes the pager. Removing the last photo
 * posts MemberListRefreshEvent and closes the screen.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.event2.MemberListRefreshEvent;
import cn.ixbetec.event2.PageIndex;
import cn.ixbetec.support.api.models.group.GroupBackListObj;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.adapter.GroupBackPagerAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.views.viewpager.ViewPagerFixed;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:成员相册预览页
 */
public class GroupPhotoPreviewActivity extends BaseGroupAppcompatActivity {
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Page index to open on, from the "position" extra, default 0.
     */
    private int startPosition;
    /**
     * Updated from onPageScrolled and used by onDeleteClick to choose the photo to remove.
     */
    private int currentPosition;
    /**
     * Member whose label is deleted, from the "memberId" extra, default 0.
     */
    private int memberId;
    private boolean isSelf;
    // 1 时允许删除被圈出的照片
    private int type;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.view_pager)
    ViewPagerFixed viewPager;
    private List<GroupBackListObj> photoList;
    private GroupBackPagerAdapter pagerAdapter;


    /**
     * Start.
     *  @param context  the context
     * @param position the position
     * @param memberId the member id
     * @param type     the type
     * @param imgList  the img list
     */
    public static void start(Context context,
                             int position,
                             int memberId,
                             int type,
                             boolean isSelf,
                             List<GroupBackListObj> imgList) {

        Intent intent = new Intent(context, GroupPhotoPreviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        intent.putExtra("isSelf", isSelf);
        // The list travels as a Serializable extra, so it must be a serializable list such as
        // ArrayList.
        intent.putExtra("imgList", (Serializable) imgList);
        context.startActivity(intent);

    }

    private void setupViewPager() {
        // The addition runs before the string join, so startPosition 0 with 5 photos shows "1/5".
        tvPosition.setText(startPosition + 1 + "/" + photoList.size());
        // Delete is offered only when both conditions hold.
        if (isSelf && type == 1) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        pagerAdapter = new GroupBackPagerAdapter(photoList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the page at the left edge of the scroll here, which settles on
                // the selected page once scrolling stops.
                currentPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                tvPosition.setText(position + 1 + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for a dimmed, low-profile system bar, but only on API levels above JELLY_BEAN_MR2.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Window window = getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            window.setAttributes(attrs);
        }
        setContentView(R.layout.activity_group_photo_preview);
        ButterKnife.bind(this);
        startPosition = getIntent().getIntExtra("position", 0);
        memberId = getIntent().getIntExtra("memberId", 0);
        type = getIntent().getIntExtra("type", 0);
        isSelf = getIntent().getBooleanExtra("isSelf", false);
        photoList = (List<GroupBackListObj>) getIntent().getSerializableExtra("imgList");
        setupViewPager();

    }

    @OnClick(R.id.tv_delete)
    public void onDeleteClick() {
        // An id of 0, which also covers a null list, is handled as nothing left to delete: a toast
        // is shown and the screen closes.
        final int id = photoList != null ? photoList.get(currentPosition).getId() : 0;
        if (id != 0) {
            final TFProgressDialog dialog = TFProgressDialog.newInstance(getString(R.string.loading));
            dialog.show(getSupportFragmentManager(), "");
            addSubscription(api.deleteNameLabel(memberId, id)
                    .compose(SchedulerTransformers.io())
                    .subscribe(baseResponse -> {
                        if (baseResponse.success()) {
                            // Posts the index before the photo is removed, so listeners get the
                            // position it had in the old list.
                            EventBus.getDefault().post(new PageIndex(currentPosition));
                            dialog.dismiss();
                            // The index stays the same and now points at the next photo. Deleting
                            // the 3rd of 5 shows "3/4".
                            photoList.remove(currentPosition);
                            if (photoList.size() == 0) {
                                EventBus.getDefault().post(new MemberListRefreshEvent());
                                finish();
                            } else {
                                tvPosition.setText(currentPosition + 1 + "/" + photoList.size());
                            }
                            pagerAdapter.notifyDataSetChanged();
                        } else {
                            // A non-success reply only closes the dialog; the photo stays and no
                            // message is shown.
                            dialog.dismiss();
                        }
                    }, throwable -> {
                        showToast("删除失败");
                        dialog.dismiss();
                        LogUtils2.logError(tag, throwable.toString());
                    }));
        } else {
            showToast("已经没有被圈出的照片啦!");
            finish();
        }
    }

}
