/*
 * Pages through the photos of one album and lets the user delete a photo or edit its remark. The
 * album comes from the extras: index -1 means AlbumController's selected album, which
 * NewAddGroupActivity sets for the group it is building, and any other index picks a stored album.
 * Deletions and remark edits change currentAlbum's photo list, which the pager adapter was given,
 * and then refresh the pager. Leaving by back, by the up arrow or by deleting the last photo goes
 * through closeWithResult, which posts an event before finishing.
 */
package cn.ixbetec.ui.selectPhoto;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.selectPhoto.adapter.PhotoPagerAdapter;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;
import cn.ixbetec.ui.selectPhoto.event.IndexHolder;
import cn.ixbetec.ui.selectPhoto.event.PhotoMapHolder;
import cn.ixbetec.ui.views.viewpager.ViewPagerFixed;

import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;

public class ShowBigPhotoActivity extends BasePresenterAppCompatActivity{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    ViewPagerFixed mViewPager;
    @BindView(R.id.bt_delete)
    Button mBtDelete;

    private PhotoPagerAdapter pagerAdapter;
    private AlbumController.AlbumEntry currentAlbum;
    /**
     * Index of the page shown. It starts from the extra and follows onPageSelected, and both
     * delete and remark saving act on it.
     */
    private int currentPhotoIndex;
    private AlbumController albumController;
    /**
     * -1 stands for the group being built; it also decides which event closeWithResult posts.
     */
    private int albumIndex;

    public static void start(Context context, int index, int currentPhotoIndex) {
        Intent intent = new Intent(context, ShowBigPhotoActivity.class);
        intent.putExtra("albumIndex", index);
        intent.putExtra("photoIndex", currentPhotoIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 19 and above the system bars are put in low-profile mode while viewing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            window.setAttributes(lp);
        }

        setContentView(R.layout.activity_show_big_photo);
        ButterKnife.bind(this);

        albumController = AlbumController.getInstance();

        readIntentExtras();

        setupViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        // start always puts both extras; getInt would give 0 for a missing key and so show the
        // first stored album.
        albumIndex = extras.getInt("albumIndex");
        // -1 means the album being edited rather than a stored one
        if (-1 == albumIndex) {
            currentAlbum = albumController.getSelectedAlbum();
        } else {
            // An index past the end of the album list throws here.
            currentAlbum = albumController.getAlbums().get(albumIndex);
        }
        currentPhotoIndex = extras.getInt("photoIndex");
    }

    private void setupViewPager() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        pagerAdapter = new PhotoPagerAdapter(this, currentAlbum.getImgs());

        mViewPager.setAdapter(pagerAdapter);
        // Set before the listener is added, so currentPhotoIndex keeps the extra's value without
        // an onPageSelected call.
        mViewPager.setCurrentItem(currentPhotoIndex);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Closes once the list is empty; the position is still recorded after that.
                if (currentAlbum.getImgs().size() == 0) {
                    closeWithResult();
                }
                currentPhotoIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }});

        // The tapped photo's remark goes to AddPhotoDescribeActivity under "des", and request code
        // 1 is matched in onActivityResult.
        pagerAdapter.setClickListener((view, pos)->{
            Intent intent = new Intent(this, AddPhotoDescribeActivity.class);
            intent.putExtra("des", currentAlbum.getImgs().get(pos).getRemark());
            startActivityForResult(intent, 1);
        });
    }

    @OnClick({R.id.bt_delete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_delete) {
            CircleDialog.Builder dialog = new CircleDialog.Builder();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setText("确认删除此照片吗？");
            dialog.setNegative("取消", (View.OnClickListener) null);
            dialog.setPositive("确认", v1 -> {
                // Removes the photo on the current page from the album's list. If none remain the
                // screen closes, and the pager is refreshed in both cases.
                currentAlbum.getImgs().remove(currentPhotoIndex);
                if (currentAlbum.getImgs().size() == 0) {
                    closeWithResult();
                }
                pagerAdapter.notifyDataSetChanged();
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 counts as a saved remark, which is written to the photo at
        // currentPhotoIndex.
        if (requestCode == 1 && resultCode == 1) {
            String des = data.getExtras().getString("des");
            currentAlbum.getImgs().get(currentPhotoIndex).setRemark(des);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leaves through closeWithResult, so the caller gets its event.
        closeWithResult();
    }

    /**
     * For the group being built, PhotoMapHolder(null) carries no changes and only makes
     * NewAddGroupActivity redraw its grid. For a stored album, IndexHolder(0) is posted when it is
     * the controller's current album and IndexHolder(1) otherwise.
     */
    private void closeWithResult() {
        if (albumIndex == -1) {
            EventBus.getDefault().post(new PhotoMapHolder(null));
        } else {
            if (currentAlbum == albumController.getCurrentAlbum()) {
                EventBus.getDefault().post(new IndexHolder(0));
            } else {
                EventBus.getDefault().post(new IndexHolder(1));
            }
        }
        finish();
    }

}
