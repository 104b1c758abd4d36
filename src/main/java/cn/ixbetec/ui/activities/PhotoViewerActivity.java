/*
 * Shows the photos held by the shared PhotoSelection singleton in a swipeable pager and lets the
 * user tick or untick each one, capped by an optional "max_count" extra. onCreate copies the
 * singleton's photo and chosen lists into local lists, so the singleton must be filled before this
 * screen starts. initViewPager then shows the "data_index" page and keeps the title and checkbox
 * in step with each page turn. When the screen closes, the selection goes back to the caller as
 * two lists: IDs for photos that have one, and the photo objects for those that don't. The
 * singleton is cleared only when the activity really finishes.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.albumbook.adapters.PhotosViewFragmentPagerAdapter;
import cn.ixbetec.ui.albumbook.photo.PhotoSelection;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewerActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar   toolbar;
    @BindView(R.id.cb_sel)
    CheckBox  cbSel;

    /**
     * Shares the photos list with the pager adapter, so the list must be filled before
     * initViewPager builds the adapter.
     */
    private PhotosViewFragmentPagerAdapter adapter;
    private List<PhotoModel>               photos         = new ArrayList<>(10);
    /**
     * Counts chosen photos that also appear in photos; clickSelect raises or lowers it on each
     * toggle.
     */
    private int                            selectedCount;
    /**
     * Starts as a copy of the singleton's chosen list; every membership test on it uses
     * PhotoModel.equals.
     */
    private ArrayList<PhotoModel>          selectedPhotos = new ArrayList<>(10);

    /**
     * Returns false once the selection already holds max items. For example, with max 3 and three
     * photos chosen, a fourth tick shows a toast and is refused. Without the extra there is no
     * limit.
     */
    private boolean checkMaxCount() {
        if (getIntent().hasExtra("max_count")) {
            int max = getIntent().getIntExtra("max_count", 1000000);
            if (selectedPhotos.size() >= max) {
                ToastUtil.showToast("最多只能选" + max + "张照片");
                return false;
            }
        }
        return true;
    }

    private void initViewPager() {
        //初始position
        int position = getIntent().getIntExtra("data_index", 0);
        // The overridden setTitle takes a 1-based page number, so index 0 shows "1/N".
        setTitle(position + 1);

        adapter = new PhotosViewFragmentPagerAdapter(getSupportFragmentManager(), photos);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // Guards against a start index past the end of the list, for example when the list is
        // empty.
        if (position < photos.size()) {
            updateCheckBox(photos.get(position));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {
                setTitle(position + 1);
                // The checkbox state is set from the selection list, never kept per page, so it
                // stays right after swiping back.
                updateCheckBox(photos.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The extras written here are read by initViewPager and checkMaxCount; the result comes back
     * from close().
     */
    public static void open4result(Activity activity, int data_index, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, PhotoViewerActivity.class);
        intent.putExtra("data_index", data_index);
        intent.putExtra("max_count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A CheckBox has already flipped its state when its click handler runs, so isChecked() is the
     * new state. A refused tick is undone by unchecking it again.
     */
    public void clickSelect(View view) {
        int position = viewPager.getCurrentItem();
        CheckBox checkBox = (CheckBox) view;
        if (checkBox.isChecked()) {
            if (!checkMaxCount()) {
                checkBox.setChecked(false);
                return;
            }
            selectedCount += 1;
            selectedPhotos.add(photos.get(position));
        } else {
            selectedCount -= 1;
            // Removes the first element equal to the current photo.
            selectedPhotos.remove(photos.get(position));
        }
    }

    /**
     * Splits the selection by photoId. Photos with an empty or null ID go into the parcelable
     * list, the rest into the ID list, each in selection order. Both casts hold because both lists
     * are created as ArrayList.
     */
    public void close() {

        List<String> selectedImageId = new ArrayList<>();
        int count = selectedPhotos.size();
        List<PhotoModel> selectedNoIdImage = new ArrayList<>();
        PhotoModel photo;
        String photoId;
        for (int i = 0; i < count; i++) {
            photo = selectedPhotos.get(i);
            photoId = photo.getPhotoId();
            if (TextUtils.isEmpty(photoId)) {
                selectedNoIdImage.add(photo);
            } else {
                selectedImageId.add(photoId);
            }
        }

        Intent intent = new Intent();
        intent.putStringArrayListExtra("result_select_image_id_list", (ArrayList<String>) selectedImageId);
        intent.putParcelableArrayListExtra("select_photos", (ArrayList<? extends Parcelable>) selectedNoIdImage);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // close() sets the result and finishes before the default back handling runs, so pressing
        // back still returns the selection.
        close();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Copies the singleton's lists rather than keeping them.
        photos.addAll(PhotoSelection.getInstance().getPhotos());
        selectedPhotos.addAll(PhotoSelection.getInstance().getChosen());

        for (PhotoModel photo : selectedPhotos) {
            if (photos.contains(photo)) {
                selectedCount += 1;
            }
        }
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        // Drops the page listener so it no longer calls back into this activity.
        viewPager.clearOnPageChangeListeners();
        // The shared selection is emptied when the viewer finishes, so it must be filled again
        // before the next viewer opens. A viewer recreated after a rotation reads it again.
        if (isFinishing()) {
            PhotoSelection.getInstance().clear();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar Up arrow returns the selection the same way back does.
                close();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setTitle(int page) {
        int totalCount = photos.size();
        getSupportActionBar().setTitle(page + "/" + totalCount);
    }

    public void updateCheckBox(PhotoModel photoModel) {
        int index = selectedPhotos.indexOf(photoModel);
        if (-1 == index) {
            cbSel.setChecked(false);
        } else {
            cbSel.setChecked(true);
        }
    }
}
