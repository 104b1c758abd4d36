/*
 * Edits one photo group, the album entry at the albumIndex extra in the shared AlbumController,
 * covering its title, description and photo list. Photo edits go to a working list, photos, and
 * each entry is also wrapped as a PackagingPhoto in packagingPhotos, which the four-column grid
 * adapter renders. photos, packagingPhotos and selectedPhotos must be changed together so the grid
 * and the checked state stay in step. Checked photos can be moved to another album or dropped
 * through a popup, new photos arrive through PhotoMapHolder events, and the whole group can be
 * deleted. A successful save, leaving the screen or deleting writes back into the controller's
 * albums, posts IndexHolder(1) on EventBus and finishes.
 */
package cn.ixbetec.ui.selectPhoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.albumbook.photoactivitys.PhotoingSelectionActivity;
import cn.ixbetec.ui.selectPhoto.adapter.EditGroupPhotoListAdapter;
import cn.ixbetec.ui.selectPhoto.adapter.PopupListAdapter;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;
import cn.ixbetec.ui.selectPhoto.event.IndexHolder;
import cn.ixbetec.ui.selectPhoto.event.PhotoMapHolder;
import cn.ixbetec.ui.views.CustomPopupWindow;
import cn.ixbetec.ui.views.EditTextWithBottomCount;
import cn.ixbetec.ui.views.EditTextWithCount;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ItemsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditGroupActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bt_remove_group)
    Button mBtRemoveGroup;
    @BindView(R.id.bt_edit_ok)
    Button mBtEditOk;
    @BindView(R.id.ll_bottom_btn_group)
    LinearLayout mLlBottomBtnGroup;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.et_sub_title)
    EditTextWithCount mEtTitle;
    @BindView(R.id.et_sub_des)
    EditTextWithBottomCount mEtDes;

    /**
     * Photo entries the user has checked in the grid; the check listener keeps duplicates out, and
     * the list is cleared after each move or drop.
     */
    private ArrayList<AlbumController.PhotoEntry> selectedPhotos = new ArrayList<>();
    /**
     * The album object held in albumController's list at albumIndex; title, description and images
     * are written into it on save or when leaving.
     */
    private AlbumController.AlbumEntry currentEntry;
    /**
     * Result of albumController.cloneAlbum(currentEntry); its image list becomes photos, and it is
     * set as the controller's selected album before the big-photo viewer opens.
     */
    private AlbumController.AlbumEntry originalEntry;
    private EditGroupPhotoListAdapter photoAdapter;
    /**
     * One wrapper per entry in photos, each carrying a position index; the grid adapter renders
     * this list, so it must be updated along with photos and followed by notifyDataSetChanged.
     */
    private ArrayList<AlbumController.PackagingPhoto> packagingPhotos;

    private CustomPopupWindow popupWindow;
    /**
     * Pixel height of the move popup, set by prepareOtherAlbums before the popup is built.
     */
    private int popupHeight;
    private RecyclerView popupPhotoList;
    private TextView deletePhotosButton;

    private AlbumController albumController;
    /**
     * Holds -1 until onCreate reads the albumIndex extra; it is also passed to both add-photo
     * screens so they target this group.
     */
    private int albumIndex = -1;
    /**
     * Every album except currentEntry, in controller order; the popup lists these, and a tapped
     * position indexes into this list.
     */
    private List<AlbumController.AlbumEntry> otherAlbums = new ArrayList<>();
    /**
     * Working photo list for the group, taken from originalEntry; it is written into currentEntry
     * on save and on every back path.
     */
    private ArrayList<AlbumController.PhotoEntry> photos;

    /**
     * Only title and description are compared with currentEntry. Photo moves, drops and additions
     * do not count, because they are written back on every back path anyway.
     */
    private boolean isContentChanged() {
        return !TextUtils.equals(mEtTitle.getInputText(), currentEntry.getTitle())
                || !TextUtils.equals(mEtDes.getInputText(), currentEntry.getContent());
    }

    private void showDeleteDialog() {
        com.mylhyl.circledialog.CircleDialog.Builder dialog = new com.mylhyl.circledialog.CircleDialog.Builder();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.setTitle("提示");
        dialog.setText("删除分组，组内照片将自动归属到默认分组中。确认删除吗？");
        dialog.setNegative("取消", (View.OnClickListener) null);
        // Removes the album at albumIndex from the controller, then appends this group's working
        // photo list to the album returned by getCurrentAlbum() so the photos are kept in an
        // album.
        dialog.setPositive("确定", v -> {
            albumController.getAlbums().remove(albumIndex);
            albumController.getCurrentAlbum().getImgs().addAll(photos);
            EventBus.getDefault().post(new IndexHolder(1));
            finish();
        });
        dialog.show(getSupportFragmentManager());
    }

    private void prepareOtherAlbums() {
        // The height uses the total album count, the current album included: 3 albums give 120dp,
        // 4 give 160dp, and 7 give 200dp.
        if (albumController.getAlbums().size() > 4) {
            //每行40dp，最多200dp
            popupHeight = DisplayUtils.dpToPx(getResources(), 200.0F);
        } else {
            popupHeight = DisplayUtils.dpToPx(getResources(), albumController.getAlbums().size() * 40);
        }
        // The comparison is by identity, so an album with an equal title is still listed.
        // otherAlbums is appended to without being cleared, and onCreate is the only caller.
        for (AlbumController.AlbumEntry entry : albumController.getAlbums()) {
            if (entry != currentEntry) {
                otherAlbums.add(entry);
            }
        }
    }

    private void showMovePopup() {
        PopupListAdapter popupAdapter = new PopupListAdapter(otherAlbums);
        // The width comes from mBtRemoveGroup, so this must run after layout; before that,
        // getWidth() would return 0.
        popupWindow = new CustomPopupWindow(this, R.layout.popup_list
                , mBtRemoveGroup.getWidth(), popupHeight) {
            @Override
            protected void initEvent() {
                // Tapping an album moves the checked photos. They leave photos, their wrappers
                // leave packagingPhotos, the grid is refreshed, and only then are they appended to
                // otherAlbums at the tapped position before the selection is cleared.
                popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        getPopupWindow().dismiss();
                        photos.removeAll(selectedPhotos);
                        // An explicit Iterator is used because removing from packagingPhotos
                        // inside a for-each loop would throw ConcurrentModificationException.
                        Iterator<AlbumController.PackagingPhoto> packagingPhotoIterator = packagingPhotos.iterator();
                        while (packagingPhotoIterator.hasNext()) {
                            AlbumController.PackagingPhoto packagingPhoto = packagingPhotoIterator.next();
                            AlbumController.PhotoEntry photoEntry = packagingPhoto.getPhotoEntry();
                            if (selectedPhotos.contains(photoEntry)) {
                                packagingPhotoIterator.remove();
                            }
                        }
                        photoAdapter.notifyDataSetChanged();

                        // This must run before selectedPhotos.clear(), or nothing would be added
                        // to the target album.
                        otherAlbums.get(position).getImgs().addAll(selectedPhotos);
                        selectedPhotos.clear();
                        EventBus.getDefault().post(new IndexHolder(1));
                    }
                });

                // Does the same removal as a move but with no target album, so the checked photos
                // simply leave this group. deletePhotosButton is assigned in initView, so this
                // relies on initView running before initEvent.
                deletePhotosButton.setOnClickListener(v -> {
                    getPopupWindow().dismiss();
                    photos.removeAll(selectedPhotos);
                    Iterator<AlbumController.PackagingPhoto> packagingPhotoIterator = packagingPhotos.iterator();
                    while (packagingPhotoIterator.hasNext()) {
                        AlbumController.PackagingPhoto packagingPhoto = packagingPhotoIterator.next();
                        AlbumController.PhotoEntry photoEntry = packagingPhoto.getPhotoEntry();
                        if (selectedPhotos.contains(photoEntry)) {
                            packagingPhotoIterator.remove();
                        }
                    }
                    photoAdapter.notifyDataSetChanged();
                    selectedPhotos.clear();
                    EventBus.getDefault().post(new IndexHolder(1));
                });
            }

            @Override
            protected void initView() {
                // Finds the list and the delete button inside the popup layout, then makes the
                // divider and the delete button visible.
                View popupView = getContentView();
                popupPhotoList = (RecyclerView) popupView.findViewById(R.id.data_list);
                deletePhotosButton = (TextView) popupView.findViewById(R.id.tv_delete_photos);
                View divider = popupView.findViewById(R.id.view_divider);
                divider.setVisibility(View.VISIBLE);
                popupPhotoList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(EditGroupActivity.this)
                        .sizeResId(R.dimen.view_space_small1)
                        .colorResId(R.color.bg35)
                        .build());
                popupPhotoList.setLayoutManager(new LinearLayoutManager(EditGroupActivity.this));
                popupPhotoList.setAdapter(popupAdapter);
                deletePhotosButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming applied in showRemovePopup, however the popup is dismissed.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override//弹框关闭时恢复页面亮度
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = EditGroupActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        EditGroupActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        EditGroupActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    private void initPhotoList() {
        GridLayoutManager rvFaceLayoutManager = new GridLayoutManager(this, 4);
        mRvList.setLayoutManager(rvFaceLayoutManager);
        mRvList.setNestedScrollingEnabled(false);
        // The adapter renders packagingPhotos directly, so later changes to that list appear only
        // after notifyDataSetChanged.
        photoAdapter = new EditGroupPhotoListAdapter(this, packagingPhotos, true);
        mRvList.setAdapter(photoAdapter);
        // Position 0 is the add tile and photos start at 1, so the viewer gets i - 1; tapping
        // position 3 opens photo index 2. originalEntry is made the controller's selected album
        // first, and the viewer is started with -1 as its first argument.
        photoAdapter.setItemClickListener((view, i) -> {
            if (i == 0) {
                showAddPhotoDialog();
            } else if (i > 0) {
                albumController.setSelectedAlbum(originalEntry);
                ShowBigPhotoActivity.start(EditGroupActivity.this, -1, i - 1);
            }
        });
        // Keeps selectedPhotos in step with the checkboxes. A check adds the entry only when it is
        // absent, an uncheck removes it, and the state is also stored on the wrapper.
        photoAdapter.setPhotoCheckListener((photo, isChecked) -> {
            photo.setCheck(isChecked);
            if (isChecked) {
                if (!selectedPhotos.contains(photo.getPhotoEntry())) {
                    selectedPhotos.add(photo.getPhotoEntry());
                }
            } else {
                if (selectedPhotos.contains(photo.getPhotoEntry())) {
                    selectedPhotos.remove(photo.getPhotoEntry());
                }
            }
        });
    }

    private void initTitleBar() {
        mTvTitle.setText("编辑分组");
        // Groups whose item type is 1 get no delete action in the title bar. tv_ok is always
        // hidden, and saving goes through bt_edit_ok instead.
        if (currentEntry.getItemType() == 1) {
            mTvDelete.setVisibility(View.GONE);

        } else {
            mTvDelete.setVisibility(View.VISIBLE);
        }
        mTvOk.setVisibility(View.GONE);
        // The toolbar becomes the action bar with an up arrow, and onOptionsItemSelected routes
        // the up press to onBackPressed.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Grid setup is chained from here, so onCreate must fill packagingPhotos before calling
        // initTitleBar.
        initPhotoList();
    }

    private void saveGroup() {
        // Validation returns early with a message and keeps the screen open. It fails on an empty
        // title or on a title equal to any other album's; currentEntry is skipped by identity, so
        // keeping the same name is allowed.
        if (TextUtils.isEmpty(mEtTitle.getInputText())) {
            showMessage2("照片分组必须要有分组名");
            return;
        }
        for (AlbumController.AlbumEntry entry : albumController.getAlbums()) {
            boolean equals = currentEntry != entry && TextUtils.equals(mEtTitle.getInputText(), entry.getTitle());
            if (equals) {
                showMessage2("分组名不能重复");
                return;
            }
        }
        // Photos, title and description are written into the live album only after both checks
        // pass.
        currentEntry.setImgs(photos);
        currentEntry.setTitle(mEtTitle.getInputText());
        currentEntry.setContent(mEtDes.getInputText());
        EventBus.getDefault().post(new IndexHolder(1));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Photo edits are applied on every way out, including "don't save"; the dialog only
        // decides whether the edited title and description are kept. Choosing save goes through
        // saveGroup, so a failed check leaves the user on this screen.
        if (isContentChanged()) {
            com.mylhyl.circledialog.CircleDialog.Builder dialog = new com.mylhyl.circledialog.CircleDialog.Builder();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setText("是否保存当前编辑内容");
            dialog.setNegative("不保存", v -> {
                currentEntry.setImgs(photos);
                EventBus.getDefault().post(new IndexHolder(1));
                finish();
            });
            dialog.setPositive("保存", v -> saveGroup());
            dialog.show(getSupportFragmentManager());
        } else {
            currentEntry.setImgs(photos);
            EventBus.getDefault().post(new IndexHolder(1));
            finish();
        }
    }

    private void showAddPhotoDialog() {
        final String[] items = new String[]{"从其他组移动", "从相册选择"};
        com.mylhyl.circledialog.CircleDialog.Builder dialog = new com.mylhyl.circledialog.CircleDialog.Builder();
        dialog.configDialog(new com.mylhyl.circledialog.callback.ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.animStyle = R.style.animTranslate;
            }
        });
        dialog.setItems(items, (v, v1, position, id) -> {
            // The first item opens AddPhotoForGroupActivity for this album index. The other item
            // opens PhotoingSelectionActivity with the photo models of every other album plus this
            // group's working list, together with 3 and albumIndex.
            if (position == 0) {
                AddPhotoForGroupActivity.start(this, albumIndex);
            } else {
                // This raw local list shadows the selectedPhotos field and holds converted photo
                // models, not PhotoEntry objects.
                List selectedPhotos = new ArrayList<>();
                for (AlbumController.AlbumEntry entry : albumController.getAlbums()) {
                    if (entry == currentEntry) {
                        continue;
                    }
                    for (AlbumController.PhotoEntry photoEntry : entry.getImgs()) {
                        selectedPhotos.add(AlbumController.toPhotoModel(photoEntry));
                    }
                }
                for (AlbumController.PhotoEntry photoEntry : photos) {
                    selectedPhotos.add(AlbumController.toPhotoModel(photoEntry));
                }
                PhotoingSelectionActivity.startShadow(EditGroupActivity.this, selectedPhotos, 3, albumIndex);
            }
        });
        dialog.configItems(new com.mylhyl.circledialog.callback.ConfigItems() {
            @Override
            public void onConfig(ItemsParams params) {
                params.textColor = getResources().getColor(R.color.login_blue);
            }
        });
        dialog.setNegative("取消", (View.OnClickListener) null);
        dialog.show(getSupportFragmentManager());
    }

    private void showRemovePopup() {
        // popupWindow is built by showMovePopup from the layout listener. The window is dimmed to
        // alpha 0.3 while the popup shows, and the popup's dismiss listener restores it.
        popupWindow.getPopupWindow().setAnimationStyle(R.style.animTranslate);
        popupWindow.show(mBtRemoveGroup, new CustomPopupWindow.PopupOffset(288), 0, 0);
        //用于设置背景色的变化
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Each wrapper's index is the photo's position at the time it is created; an empty list gives
     * an empty result.
     */
    private ArrayList<AlbumController.PackagingPhoto> packagePhotos(List<AlbumController.PhotoEntry> photos) {
        ArrayList<AlbumController.PackagingPhoto> packagingPhotos = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            packagingPhotos.add(new AlbumController.PackagingPhoto(i, photos.get(i)));
        }
        return packagingPhotos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        ButterKnife.bind(this);
        // Reads the index put by open(). currentEntry is the controller's album at that index,
        // while photos comes from the cloned entry, not from currentEntry.
        albumIndex = getIntent().getExtras().getInt("albumIndex");
        albumController = AlbumController.getInstance();
        currentEntry = albumController.getAlbums().get(albumIndex);
        originalEntry = albumController.cloneAlbum(currentEntry);
        photos = originalEntry.getImgs();
        // packagingPhotos must exist before initTitleBar creates the grid adapter over it.
        packagingPhotos = packagePhotos(photos);
        mEtDes.setText(currentEntry.getContent());
        mEtTitle.setText(currentEntry.getTitle());
        initTitleBar();
        // Sets popupHeight, which showMovePopup reads.
        prepareOtherAlbums();
        // The popup is rebuilt on each global layout pass, when mBtRemoveGroup has a measured
        // width to size it.
        mBtRemoveGroup.getViewTreeObserver().addOnGlobalLayoutListener(() -> showMovePopup());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.bt_edit_ok, R.id.bt_remove_group, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_edit_ok:
                saveGroup();
                break;
            case R.id.bt_remove_group:
                // Refuses to open the popup when there are no photos or none are checked.
                if (photos.size() == 0 || selectedPhotos.size() == 0) {
                    showMessage2("没有照片被选中");
                    return;
                }
                showRemovePopup();
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
        }
    }

    /**
     * Runs on the main thread, so the lists and the adapter are only touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSelectPhotoEvent(PhotoMapHolder photoMapHolder) {
        HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> photoMap = photoMapHolder.getPhotoMap();
        // A non-null map appends every photo of every album key to both photos and
        // packagingPhotos, giving each new wrapper the next index; with 5 wrappers, two added
        // photos get indices 5 and 6. A null map instead prunes wrappers whose photo is no longer
        // in photos and unchecks those photos.
        if (photoMap != null) {
            for (AlbumController.AlbumEntry entry : photoMap.keySet()) {
                ArrayList<AlbumController.PackagingPhoto> photos = photoMap.get(entry);
                for (AlbumController.PackagingPhoto photo : photos) {
                    this.photos.add(photo.getPhotoEntry());
                    this.packagingPhotos.add(new AlbumController.PackagingPhoto(this.packagingPhotos.size(), photo.getPhotoEntry()));
                }
            }
        } else {
            Iterator<AlbumController.PackagingPhoto> packagingPhotoIterator = packagingPhotos.iterator();
            while (packagingPhotoIterator.hasNext()) {
                AlbumController.PackagingPhoto packagingPhoto = packagingPhotoIterator.next();
                AlbumController.PhotoEntry photoEntry = packagingPhoto.getPhotoEntry();
                if (!photos.contains(photoEntry)) {
                    if (selectedPhotos.contains(photoEntry)) {
                        selectedPhotos.remove(photoEntry);
                    }
                    packagingPhotoIterator.remove();
                }
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the screen with the album index that onCreate reads back from the extras.
     */
    public static void open(Context context, int albumIndex) {
        Intent intent = new Intent(context, EditGroupActivity.class);
        intent.putExtra("albumIndex", albumIndex);
        context.startActivity(intent);
    }
}
