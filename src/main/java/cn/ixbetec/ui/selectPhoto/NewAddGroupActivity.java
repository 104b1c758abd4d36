/*
 * Builds a new photo group from a title, a description and a four-column photo grid, then either
 * stores it or backs out. Photos arrive as PhotoMapHolder events. uploadSelectPhotoEvent appends
 * them to selectedPhotos and records in groupPhotoMap, per source album, the position given with
 * each photo. Saving checks the title, adds editEntry to AlbumController's album list and posts
 * IndexHolder(1). Discarding first puts the recorded photos back into their source albums through
 * applyPendingPhotos, then posts an IndexHolder chosen by currentGroup; both paths finish the
 * activity.
 */
package cn.ixbetec.ui.selectPhoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.albumbook.photoactivitys.PhotoingSelectionActivity;
import cn.ixbetec.ui.selectPhoto.adapter.NewAddGroupPhotoListAdapter;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;
import cn.ixbetec.ui.selectPhoto.event.IndexHolder;
import cn.ixbetec.ui.selectPhoto.event.PhotoMapHolder;
import cn.ixbetec.ui.views.EditTextWithBottomCount;
import cn.ixbetec.ui.views.EditTextWithCount;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ItemsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建相册分组
 */

public class NewAddGroupActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_sub_title)
    EditTextWithCount mEtSubTitle;
    @BindView(R.id.et_sub_des)
    EditTextWithBottomCount mEtSubDes;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Photos added to the new group so far. Back navigation leaves without asking only when this
     * is empty and both text fields are empty, and applyPendingPhotos tests membership here.
     */
    private ArrayList<AlbumController.PhotoEntry> selectedPhotos;
    /**
     * The group being built, created untitled in onCreate. It joins AlbumController's list only in
     * saveGroup, and the duplicate-title check skips it by identity.
     */
    private AlbumController.AlbumEntry editEntry;
    /**
     * Group index passed through start; discardGroup posts it as an IndexHolder only when it is 0
     * or 1.
     */
    private int currentGroup;

    private NewAddGroupPhotoListAdapter photoAdapter;
    private AlbumController albumController;

    /**
     * Pending photos keyed by the album they came from, each with its position there. Filled by
     * uploadSelectPhotoEvent and read only by applyPendingPhotos on discard.
     */
    private HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> groupPhotoMap = new HashMap<>();

    /**
     * The extra is read back in onCreate, where a missing value becomes 0.
     */
    public static void start(Context context, int currentGroup) {
        Intent starter = new Intent(context, NewAddGroupActivity.class);
        starter.putExtra("currentGroup", currentGroup);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_group);
        ButterKnife.bind(this);

        currentGroup = getIntent().getIntExtra("currentGroup", 0);

        albumController = AlbumController.getInstance();

        selectedPhotos = new ArrayList<>();

        // Must run before setupPhotoList, which hands editEntry.getImgs() to the grid adapter.
        editEntry = new AlbumController.AlbumEntry("", selectedPhotos, "");

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        setupPhotoList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With no title, a screen where nothing was entered closes at once; otherwise a dialog
        // asks whether to keep editing. With a title, the dialog asks whether to save instead.
        if (TextUtils.isEmpty(mEtSubTitle.getInputText())) {
            if (TextUtils.isEmpty(mEtSubDes.getInputText())
                    && selectedPhotos.size() == 0) {
                finish();
            } else {
                // 给出提示
                CircleDialog.Builder dialog = new CircleDialog.Builder();
                // Neither outside taps nor back dismiss the dialog, so one of its two buttons must
                // be chosen.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setTitle("没有标题");
                dialog.setText("是否继续编辑");

                dialog.setNegative("否", v -> {
                    discardGroup();
                });

                // A null listener only closes the dialog and keeps the user here with the input
                // intact.
                dialog.setPositive("是", null);
                dialog.show(getSupportFragmentManager());
            }
        } else {
            CircleDialog.Builder dialog = new CircleDialog.Builder();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setText("是否保存该分组");

            dialog.setNegative("否", v -> {
                discardGroup();
            });

            dialog.setPositive("是", v -> {
                saveGroup();
            });

            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * 保存分组
     * 必须要有分组名
     */
    private void saveGroup() {
        if (TextUtils.isEmpty(mEtSubTitle.getInputText())) {
            showMessage2("照片分组必须要有分组名");
        } else {
            // The title must differ from every stored album's title, with editEntry itself skipped
            // by identity. Example: with "Trip" and "Home" stored, entering "Home" shows the
            // message and returns without saving or closing.
            for (AlbumController.AlbumEntry entry : albumController.getAlbums()) {
                if (editEntry != entry &&
                        TextUtils.equals(mEtSubTitle.getInputText(), entry.getTitle())) {
                    showMessage2("分组名不能重复");
                    return;
                }
            }

            editEntry.setTitle(mEtSubTitle.getInputText());
            editEntry.setContent(mEtSubDes.getInputText());

            // Moved photos stay out of their source albums here, since applyPendingPhotos runs
            // only on discard.
            albumController.getAlbums().add(editEntry);

            // IndexHolder(1) is posted whatever currentGroup opened the screen.
            EventBus.getDefault().post(new IndexHolder(1));

            finish();
        }
    }

    private void setupPhotoList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvList.setLayoutManager(layoutManager);
        mRvList.setNestedScrollingEnabled(false);

        photoAdapter = new NewAddGroupPhotoListAdapter(this, editEntry.getImgs());
        mRvList.setAdapter(photoAdapter);
        // Position 0 opens the add dialog, so photo positions are shifted by one: tapping position
        // 3 shows the photo at index 2. The group is handed over through setSelectedAlbum because
        // ShowBigPhotoActivity reads getSelectedAlbum when given album index -1.
        photoAdapter.setItemClickListener((view, pos) -> {
            if (pos == 0) {
                showAddPhotoDialog();
            } else {
                // 查看大图
                albumController.setSelectedAlbum(editEntry);
                ShowBigPhotoActivity.start(this, -1, pos - 1);
            }
        });
    }

    /**
     * 取消分组
     */
    private void discardGroup() {
        showMessage2("不保存该分组");
        // Moved photos go back to their source albums before any event is posted. A currentGroup
        // other than 0 or 1 posts nothing.
        applyPendingPhotos();
        if (currentGroup == 0) {
            EventBus.getDefault().post(new IndexHolder(0));
        } else if (currentGroup == 1) {
            EventBus.getDefault().post(new IndexHolder(1));
        }
        finish();
    }

    /**
     * Restores each source album in two passes. It sorts the album's pending photos, inserts each
     * at its recorded position, then walks the list from the end and removes the positions whose
     * photo is no longer in selectedPhotos. Example in ascending order: album [A,B,C] with X at 1
     * and Y at 3 becomes [A,X,B,C], then [A,X,B,Y,C]. Removing from the highest position first
     * keeps lower positions valid.
     */
    private void applyPendingPhotos() {
        for (AlbumController.AlbumEntry album : groupPhotoMap.keySet()) {
            // A null key ends the whole pass, so albums after it in iteration order are left
            // unchanged.
            if (album == null) return;
            ArrayList<AlbumController.PackagingPhoto> packagingPhotos = groupPhotoMap.get(album);
            // Inserting in ascending position order lets each photo land at its recorded place,
            // because the ones before it are already back in.
            Collections.sort(packagingPhotos);

            for (AlbumController.PackagingPhoto photo : packagingPhotos) {
                album.getImgs().add(photo.getPhotoIndexForAlbum(), photo.getPhotoEntry());
            }
            //  删去没有的
            for (int i = packagingPhotos.size() - 1; i >= 0; i--) {
                AlbumController.PackagingPhoto photo = packagingPhotos.get(i);
                if (!selectedPhotos.contains(photo.getPhotoEntry())) {
                    album.getImgs().remove(photo.getPhotoIndexForAlbum());
                }
            }
        }
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ok) {
            saveGroup();
        }
    }

    /**
     * Offers two sources: another group, through AddPhotoForGroupActivity, or the gallery, through
     * PhotoingSelectionActivity.
     */
    private void showAddPhotoDialog() {
        String[] items = {"从其他组移动", "从相册选择"};
        CircleDialog.Builder dialog = new CircleDialog.Builder();
        dialog.configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.animStyle = R.style.animTranslate;
            }
        });

        dialog.setItems(items, (parent, view, position, id) -> {
            if (position == 0) {
                AddPhotoForGroupActivity.start(NewAddGroupActivity.this, -1);
            } else {
                // 从相册中选择照片
                // 需要把所有的已选择照片都去掉
                List photos = new ArrayList<>();

                // The photos of every stored album plus those already in this group are converted
                // to photo models and passed to the selection screen.
                List<AlbumController.AlbumEntry> albums = albumController.getAlbums();
                for (AlbumController.AlbumEntry album : albums) {
                    for (AlbumController.PhotoEntry entry : album.getImgs()) {
                        photos.add(AlbumController.toPhotoModel(entry));
                    }
                }

                for (AlbumController.PhotoEntry entry : selectedPhotos) {
                    photos.add(AlbumController.toPhotoModel(entry));
                }

                PhotoingSelectionActivity.startShadow(NewAddGroupActivity.this, photos,
                        2, -1);
            }
        });
        dialog.configItems(new ConfigItems() {
            @Override
            public void onConfig(ItemsParams params) {
                params.textColor = getResources().getColor(R.color.login_blue);
            }
        });
        dialog.setNegative("取消", (View.OnClickListener) null);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Merges one batch of photos. A source album's first batch is copied into groupPhotoMap as is,
     * and a later batch has its positions shifted past the earlier ones. Every photo in the batch
     * is also appended to selectedPhotos. The grid is refreshed even when the map is null, and a
     * refresh is all that ShowBigPhotoActivity's PhotoMapHolder(null) causes here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSelectPhotoEvent(PhotoMapHolder holder) {
        HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> changes
                = holder.getPhotoMap();
        if (changes != null) {
            // An earlier list held for the same source album is extended, not replaced.
            for (AlbumController.AlbumEntry album : changes.keySet()) {
                ArrayList<AlbumController.PackagingPhoto> pending = groupPhotoMap.get(album);
                if (pending == null) {
                    // Copied so that later merges into this list do not write into the list held
                    // by the event.
                    groupPhotoMap.put(album, new ArrayList<>(changes.get(album)));
                } else {
                    // A later batch counts positions in the album without the earlier photos, so
                    // they are mapped back to positions in the album as it was before them.
                    Collections.sort(pending);
                    // A snapshot, so photos of this same batch added to pending do not shift one
                    // another. Example with earlier positions 2 and 5: a new photo at 4 passes 2
                    // and becomes 5, then passes 5 and becomes 6; a new photo at 1 stays 1.
                    ArrayList<AlbumController.PackagingPhoto> earlier = new ArrayList<>(pending);
                    for (AlbumController.PackagingPhoto photo : changes.get(album)) {
                        int index = photo.getPhotoIndexForAlbum();
                        for (AlbumController.PackagingPhoto moved : earlier) {
                            if (moved.getPhotoIndexForAlbum() <= index) {
                                index++;
                            }
                        }
                        pending.add(new AlbumController.PackagingPhoto(index, photo.getPhotoEntry()));
                    }
                }
                for (AlbumController.PackagingPhoto photo : changes.get(album)) {
                    selectedPhotos.add(photo.getPhotoEntry());
                }
            }
        }

        photoAdapter.notifyDataSetChanged();
    }
}
