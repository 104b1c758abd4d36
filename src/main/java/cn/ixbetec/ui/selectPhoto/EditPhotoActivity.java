/*
 * Lets the user arrange the photos held by the shared AlbumController singleton and then turn them
 * into a book. onCreate reads the book tag from the intent, starts loading book types and shows
 * the ungrouped fragment (index 0). The grouped fragment (index 1) is swapped in by
 * switchFragment, which EventBus IndexHolder events can trigger. A side drawer list lets groups be
 * swipe-deleted or drag-reordered, and each change edits the controller's album list in place and
 * then notifies both the drawer adapter and the grouped fragment's adapter so their rows stay
 * aligned. The create-book button uploads every photo through UploadPhotoController, and EditView
 * callbacks such as showBar and updateUi close the upload sheet and create the book, opening its
 * preview.
 */
package cn.ixbetec.ui.selectPhoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.albumbook.AlbumBookPreviewActivity;
import cn.ixbetec.ui.albumbook.UploadPhotoFragment;
import cn.ixbetec.ui.albumbook.models.SerializeTagWrapper;
import cn.ixbetec.ui.albumbook.photoactivitys.PhotoingSelectionActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.selectPhoto.adapter.ItemSortGroupAdapter;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;
import cn.ixbetec.ui.selectPhoto.control.AlbumController.AlbumEntry;
import cn.ixbetec.ui.selectPhoto.control.AlbumController.PhotoEntry;
import cn.ixbetec.ui.selectPhoto.control.UploadPhotoController;
import cn.ixbetec.ui.selectPhoto.event.IndexHolder;
import cn.ixbetec.ui.selectPhoto.fragments.GroupEditPhotoFragment;
import cn.ixbetec.ui.selectPhoto.fragments.NoGroupEditPhotoFragment;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑相册 页面
 */
public class EditPhotoActivity extends BasePresenterAppCompatActivity
        implements ScrollListener, EditView {
    /**
     * Filled by ButterKnife.bind in onCreate; the sort button, sort-group text, new-group,
     * add-photo and create-book views also route their clicks to onViewClicked.
     */
    @BindView(R.id.bt_sorting_time) Button mBtSortingTime;
    @BindView(R.id.tv_sorting_group) TextView mTvSortingGroup;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.bt_new_grouping) Button mBtNewGrouping;
    @BindView(R.id.bt_add_photo) Button mBtAddPhoto;
    @BindView(R.id.bt_creat_book) Button mBtCreatBook;
    @BindView(R.id.ll_bottom_btn_group) LinearLayout mLlBottomBtnGroup;
    @BindView(R.id.fl_container) FrameLayout mFlContainer;
    @BindView(R.id.rv_group) SwipeMenuRecyclerView mRvGroup;
    @BindView(R.id.dlyt_container) DrawerLayout mDlytContainer;
    /**
     * Created on first use in showProgressDialog and reused afterwards, so later calls only change
     * its message.
     */
    private TFProgressDialog progressDialog;
    private SerializeTagWrapper serializeTagWrapper;

    /**
     * The fragment now shown in fl_container; null only before the first switchFragment. Many
     * handlers check its type to decide which adapter to refresh and which mode value to pass on.
     */
    private Fragment currentFragment = null;

    /**
     * The direction the next sort press applies; toggleSortOrder flips it after every sort.
     */
    private Boolean ascending = true;

    private ItemSortGroupAdapter sortGroupAdapter;

    private AlbumController albumController;

    protected UploadPhotoController presenter;


    /**
     * 跳转
     *
     * @param context 上下文
     */
    public static void start(Context context, SerializeTagWrapper serializeTagWrapper) {
        // The extra key "bookTag" must match the key onCreate reads back with getParcelableExtra.
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra("bookTag", serializeTagWrapper);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        ButterKnife.bind(this);
        albumController = AlbumController.getInstance();
        presenter = new UploadPhotoController(this);
        // finish() does not return from onCreate, so setupViews and switchFragment(0) still run
        // whether or not the tag is present.
        serializeTagWrapper = getIntent().getParcelableExtra("bookTag");
        if (serializeTagWrapper == null) {
            showMessage2("数据错误");
            finish();
        } else {
            // The result callback is empty, and the call is made only when a tag was passed.
            presenter.loadBookTypes(serializeTagWrapper.getTag().getType(),
                    7, type -> {
                    });
        }
        setupViews();
        // Starts on the ungrouped fragment, which also shows the sort button and hides the
        // group-sort text.
        switchFragment(0);

    }

    private void setupViews() {

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //添加默认的返回图标
            actionBar.setDisplayHomeAsUpEnabled(true);
            //设置标题是否显示
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Builds a one-page guide labelled "guide1" that highlights the new-group button.
        com.app.hubert.guide.core.Builder guideBuilder = com.app.hubert.guide.NewbieGuide.with(this);
        guideBuilder.setLabel("guide1");

        com.app.hubert.guide.model.GuidePage guidePage = com.app.hubert.guide.model.GuidePage.newInstance();
        guidePage.addHighLight(mBtNewGrouping);
        guidePage.setLayoutRes(R.layout.view_guide_edit_photo, new int[0]);

        guideBuilder.addGuidePage(guidePage);
        guideBuilder.show();


        // Locked closed so a swipe cannot open the drawer; it is opened only by openDrawer from
        // the group-sort click. When it closes, any swipe menu left open in the list is closed
        // too.
        mDlytContainer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlytContainer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mRvGroup.smoothCloseMenu();
            }

        });

        //设置屏幕三分之二的宽度
        ViewGroup.LayoutParams contentViewLayoutParams = mRvGroup.getLayoutParams();
        // Width is two thirds of the display, with integer division first: 1080 gives 1080/3*2 =
        // 720, while 1000 gives 333*2 = 666.
        contentViewLayoutParams.width = getWindowManager().getDefaultDisplay().getWidth()/3*2;
        mRvGroup.setLayoutParams(contentViewLayoutParams);

        // The adapter is given the controller's album list itself, so the in-place removals and
        // swaps below show up once the adapter is notified.
        sortGroupAdapter = new ItemSortGroupAdapter(albumController.getAlbums());
        // Long-press drag starts a move that the OnItemMoveListener set in setupRecyclerView
        // handles.
        mRvGroup.setLongPressDragEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvGroup.setLayoutManager(linearLayoutManager);

        DefaultItemDecoration mDivider = new DefaultItemDecoration(
                ContextCompat.getColor(this, R.color.line_color));
        mRvGroup.addItemDecoration(mDivider);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // 设置菜单创建器。
        mRvGroup.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // Every menu item uses the dp_72 dimension as its width.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
            // Only rows of view type 0 get a right-side delete item; rows of other types open no
            // swipe menu.
            if (viewType == 0) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(this);
                deleteItem.setBackgroundColorResource(R.color.red);
                deleteItem.setText("删除");
                deleteItem.setWidth(width);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);

            }


        });

        // 设置菜单Item点击监听。
        mRvGroup.setSwipeMenuItemClickListener(menuBridge -> {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int index = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // Only right-side menu clicks (direction -1) are handled; the adapter position is then
            // used directly as the album index.
            if (direction == -1) {

                // Only albums of type 0 can be deleted, and only after the user confirms in the
                // dialog.
                if (albumController.getAlbums().get(index).getAlbumType() == 0) {
                com.mylhyl.circledialog.CircleDialog.Builder dialogBuilder = new com.mylhyl.circledialog.CircleDialog.Builder();
                dialogBuilder.setCanceledOnTouchOutside(true);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("提示");
                dialogBuilder.setText("删除分组，组内照片将自动归属到默认分组中。确认删除吗？");
                dialogBuilder.setNegative("取消", (View.OnClickListener) null);
                dialogBuilder.setPositive("确定", view -> {
                    // Photos are moved into the current album before the group is removed, so none
                    // are dropped. After remove, the same index refers to the next album.
                    albumController.getCurrentAlbum().getImgs().addAll(albumController.getAlbums().get(index).getImgs());
                    albumController.getAlbums().remove(index);

                    // The same removal is sent to the drawer adapter and the grouped fragment's
                    // adapter. The current album's row is then refreshed because it gained photos,
                    // found by lastIndexOf on the list after removal.
                    sortGroupAdapter.notifyItemRemoved(index);
                    if (currentFragment instanceof GroupEditPhotoFragment) {
                        ((GroupEditPhotoFragment) currentFragment).adapter
                                .notifyItemRemoved(index);
                        int albumIndex = albumController.getAlbums().lastIndexOf(albumController.getCurrentAlbum());
                        ((GroupEditPhotoFragment) currentFragment).adapter.notifyItemChanged(albumIndex);

                    }

                });
                dialogBuilder.show(getSupportFragmentManager());
                }
            }

        });
        mRvGroup.setOnItemMoveListener(new OnItemMoveListener() {

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }

            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 100000 为 Header 的 itemViewType
                if (srcHolder.getItemViewType() != 100000
                        && targetHolder.getItemViewType() != 100000) {
                    // 真实的Position：通过ViewHolder拿到的position都需要减掉HeaderView的数量。
                    int fromPosition = srcHolder.getAdapterPosition()  - mRvGroup.getHeaderItemCount();
                    int toPosition = targetHolder.getAdapterPosition() - mRvGroup.getHeaderItemCount();

                    // The swap is made in the shared list first, then reported to both adapters so
                    // the drawer and the grouped fragment keep the same order.
                    Collections.swap(albumController.getAlbums(),fromPosition,toPosition);
                    sortGroupAdapter.notifyItemMoved(fromPosition, toPosition);
                    if (currentFragment instanceof GroupEditPhotoFragment) {
                        ((GroupEditPhotoFragment) currentFragment).adapter
                                .notifyItemMoved(fromPosition, toPosition);
                    }
                    return true;
                }

                return false;
            }
        });

        // 添加Header。
        View firstHeaderView = getLayoutInflater().inflate(R.layout.layout_sort_group_header, mRvGroup, false);
        mRvGroup.addHeaderView(firstHeaderView);


        mRvGroup.setAdapter(sortGroupAdapter);

    }

    /**
     * 排序
     */
    private void toggleSortOrder() {
        // Trace: the first press sorts with true, sets the flag to false and shows the ascending
        // message; the next press sorts with false and sets it back to true. Only the ungrouped
        // fragment's adapter is reloaded, with the current album's images.
        if (ascending) {
            albumController.sortPhotosByTime(true);
            ascending = false;
            showMessage2("升序");
        } else {
            albumController.sortPhotosByTime(false);
            ascending = true;
            showMessage2("降序");
        }
        if (currentFragment instanceof NoGroupEditPhotoFragment) {
            ((NoGroupEditPhotoFragment) currentFragment).adapter.setNewData(
                    albumController.getCurrentAlbum().getImgs());
        }
    }

    public void dismissProgressDialog() {
        // Dismisses only if the dialog was ever created and is not hidden.
        if (progressDialog != null && !progressDialog.isHidden()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Callers must pass 0 or 1; any other index returns null.
     */
    public Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new NoGroupEditPhotoFragment();
            case 1:
                return new GroupEditPhotoFragment();

        }
        return null;
    }

    public void switchFragment(int index) {

        // The header buttons are switched only when an action bar exists, and setupViews provides
        // one from the toolbar.
        if (getSupportActionBar() != null) {
            if (index == 0) {
                mTvSortingGroup.setVisibility(View.GONE);
                mBtSortingTime.setVisibility(View.VISIBLE);
            } else if (index == 1) {
                mTvSortingGroup.setVisibility(View.VISIBLE);
                mBtSortingTime.setVisibility(View.GONE);

            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Fragments are tagged with their index as a string ("0" or "1"), so each kind is created
        // once and later reused through hide and show.
        Fragment tempFragment = fragmentManager.findFragmentByTag(index + "");
        if (tempFragment == null) {
            tempFragment = createFragment(index);
        }
        // Choosing the fragment already shown does nothing: no menu refresh and no transaction.
        if (currentFragment != null && currentFragment.equals(tempFragment)) {
            return;
        }
        invalidateOptionsMenu();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        if (tempFragment.isAdded()) {
            fragmentTransaction.show(tempFragment);

        } else {
            fragmentTransaction.add(R.id.fl_container, tempFragment, index + "");
        }
        // Allowing state loss lets the switch run even after the activity state is saved, for
        // example from an event. The commit itself runs later, on the main thread.
        fragmentTransaction.commitAllowingStateLoss();
        // Set right after commit, before the transaction has run, so later checks in the same call
        // already see the new fragment.
        currentFragment = tempFragment;

    }

    @Override
    public void hideBar() {

    }

    @Override
    public void showBar() {
        // Closes the non-cancelable upload sheet, stops the presenter's subscriptions and hides
        // the progress dialog.
        showPreview();
        presenter.unsubscribe();
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first. Otherwise the ungrouped screen finishes, and the
        // grouped screen asks whether to drop all groups.
        if (mDlytContainer.isDrawerOpen(Gravity.START)) {
            mDlytContainer.closeDrawer(Gravity.START);
        } else {
            if (currentFragment instanceof NoGroupEditPhotoFragment) {
                finish();
            } else if (currentFragment instanceof GroupEditPhotoFragment) {
                com.mylhyl.circledialog.CircleDialog.Builder dialogBuilder = new com.mylhyl.circledialog.CircleDialog.Builder();
                dialogBuilder.setCanceledOnTouchOutside(false);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setTitle("提示");
                dialogBuilder.setText("删除所有分组信息并返回到无分组状态？");
                dialogBuilder.setNegative("否", (View.OnClickListener) null);
                dialogBuilder.setPositive("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The iterator allows removal during the loop. Every album whose type is
                        // not 1 has its photos added to the current album and is removed, and
                        // albums of type 1 are kept.
                        Iterator<AlbumEntry> iterator = albumController.getAlbums().iterator();
                        while (iterator.hasNext()) {
                            AlbumEntry albumEntry = iterator.next();
                            if (albumEntry.getAlbumType() != 1) {
                                albumController.getCurrentAlbum().getImgs().addAll(albumEntry.getImgs());

                                iterator.remove();
                            }
                        }
                        // After this switch, currentFragment is the ungrouped fragment, so the
                        // check below reloads it with the merged photos.
                        switchFragment(0);
                        if (EditPhotoActivity.this.currentFragment instanceof NoGroupEditPhotoFragment) {
                            ((NoGroupEditPhotoFragment) EditPhotoActivity.this.currentFragment).adapter
                                    .setNewData(albumController.getCurrentAlbum().getImgs());
                        }
                    }
                });
                dialogBuilder.show(getSupportFragmentManager());
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the main thread. The event index picks the fragment, and then that fragment's
     * adapter is refreshed. Index 1 also refreshes the drawer list, and a null adapter is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadAlbumEvent(IndexHolder indexHolder) {
        switchFragment(indexHolder.getIndex());
        if (indexHolder.getIndex() == 0) {
            if (currentFragment instanceof NoGroupEditPhotoFragment) {
                ((NoGroupEditPhotoFragment) currentFragment).adapter.notifyDataSetChanged();
            }
        } else if (indexHolder.getIndex() == 1) {
            sortGroupAdapter.notifyDataSetChanged();
            if (currentFragment instanceof GroupEditPhotoFragment) {
                if (((GroupEditPhotoFragment) currentFragment).adapter != null) {
                    ((GroupEditPhotoFragment) currentFragment).adapter.notifyDataSetChanged();
                }
            }

        }
    }


    @Override
    public void edit() {

    }

    @Override
    public void save() {

    }


    @Override
    public void showPreview() {
        // Looks up the sheet that toggleMode shows under the tag "uploadPendingDialog". toggleMode
        // marks it non-cancelable, and only a non-cancelable sheet is dismissed and removed here.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("uploadPendingDialog");
        if (fragment != null && fragment instanceof BottomSheetDialogFragment) {
            BottomSheetDialogFragment bottomSheetDialogFragment = (BottomSheetDialogFragment) fragment;
            if (!bottomSheetDialogFragment.isCancelable()) {

                bottomSheetDialogFragment.dismiss();
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();

            }
        }
    }

    public void showProgressDialog(String message) {
        // Later calls reuse the dialog and update its message before it is shown again under
        // "progressDialog".
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance(message);
        } else {
            progressDialog.updateMessage(message);
        }
        progressDialog.show(getSupportFragmentManager(), "progressDialog");

    }

    @Override
    public void toggleMode() {
        // The sheet is non-cancelable and reports back to this activity. Its tag must match the
        // lookup in showPreview.
        UploadPhotoFragment listDialog = UploadPhotoFragment.newInstance();
        listDialog.setCancelable(false);
        listDialog.setListener(this);
        listDialog.show(getSupportFragmentManager(), "uploadPendingDialog");
    }

    @Override
    public void confirmExit() {

    }

    @Override
    public void switchPage(int position) {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void updateUi() {
        // The mode is 1 while the grouped fragment is shown and 0 otherwise. It is passed to
        // createPhotoBook.
        int type = 0;
        if (currentFragment instanceof GroupEditPhotoFragment) {
            type = 1;
        }
        if (serializeTagWrapper != null) {
            // On success it opens the preview with the book id and theme id; a failure to read the
            // theme is only printed, and the activity finishes either way. On error it hides the
            // progress dialog, shows the message and logs it.
            presenter.createPhotoBook(response -> {
                        try {
                            AlbumBookPreviewActivity
                                    .startWithType(getActivity2(), response.dataId,
                                            getThemeId(response.getData()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                        LogUtils2.logDebug(tag, "create book ok");
                    }, throwable -> {
                        dismissProgressDialog();
                        showMessage2(throwable.getMessage());
                        LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    },
                    type);
        }
    }

    /**
     * Reads themeId from the book's extra JSON, for example {"themeId":3} gives 3. A null book or
     * empty extra throws an Exception, and a missing key makes getInt throw a JSONException.
     */
    private int getThemeId(GeneralBookObj bookObj) throws Exception {

        if (bookObj == null || TextUtils.isEmpty(bookObj.getExtra())) {
            throw new Exception("数据错误");
        }

        org.json.JSONObject json = new org.json.JSONObject(bookObj.getExtra());
        return json.getInt("themeId");
    }

    @OnClick({R.id.bt_sorting_time, R.id.tv_sorting_group, R.id.bt_new_grouping, R.id
            .bt_add_photo, R.id.bt_creat_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sorting_time:
                toggleSortOrder();
                break;
            case R.id.tv_sorting_group:
                if (mDlytContainer.isDrawerOpen(Gravity.START)) {
                    mDlytContainer.closeDrawer(Gravity.START);
                } else {
                    mDlytContainer.openDrawer(mRvGroup);
                }
                break;
            case R.id.bt_new_grouping:
                // The new-group screen gets 1 when groups are shown and 0 otherwise.
                int type = currentFragment instanceof GroupEditPhotoFragment ? 1 : 0;
                NewAddGroupActivity.start(this, type);
                break;
            case R.id.bt_add_photo: {
                // Every photo from every album is converted in album order. The selection screen
                // opens with mode 0 or 1 to match the shown fragment.
                List photos = new ArrayList<>();
                for (AlbumEntry entry : albumController.getAlbums()) {
                    for (AlbumController.PhotoEntry photoEntry : entry.getImgs()) {
                        photos.add(AlbumController.toPhotoModel(photoEntry));
                    }

                }
                if (currentFragment instanceof NoGroupEditPhotoFragment) {
                    PhotoingSelectionActivity
                            .startShadow(this, photos, 0, -1);
                } else if (currentFragment instanceof GroupEditPhotoFragment) {
                    PhotoingSelectionActivity
                            .startShadow(this, photos, 1, -1);
                }
                break;
            }
            case R.id.bt_creat_book:
                // With no book tag, the screen shows an error and closes instead of uploading.
                if (serializeTagWrapper == null) {
                    showMessage2("数据错误");
                    finish();
                    return;
                }
                // The click statistic is stored through DBFlow before the upload starts, so it is
                // recorded even if the upload fails.
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo(
                        "TF_BP_APP_C_039", 5,
                        "3"));
                // All albums are flattened into one list in album order. The error callback only
                // closes the upload sheet and logs the error.
                List<PhotoEntry> photos = new ArrayList<>();
                for (AlbumEntry entry : albumController.getAlbums()) {
                    for (PhotoEntry photoEntry : entry.getImgs()) {
                        photos.add(photoEntry);
                    }

                }
                presenter.uploadPhotos(photos, throwable -> {
                    showPreview();
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                });
                break;
        }
    }

}
