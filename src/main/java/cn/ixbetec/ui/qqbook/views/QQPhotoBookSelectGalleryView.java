/*
 * Shows photo albums in a two-column grid to pick from, with a toolbar and a select-all checkbox.
 * After setActivity and getRootView, setupGallery creates the adapter that both selection getters
 * read. The adapter owns the selection state. getSelectedPositions passes the positions through,
 * and getSelectedPhotoCount turns them into a total of photos across the chosen albums.
 */
package cn.ixbetec.ui.qqbook.views;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.QQPhotoItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.qqbook.adapters.PhotoGalleryAdapter;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.List;

public class QQPhotoBookSelectGalleryView {
    private BasePresenterAppCompatActivity activity;
    private View rootView;
    private PhotoGalleryAdapter adapter;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_all_sel)
    AppCompatCheckBox cbAllSel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.stateView)
    TFStateView stateView;

    public void setActivity(AppCompatActivity activity) {
        if (!(activity instanceof BasePresenterAppCompatActivity)) {
            throw new ClassCastException("it should be PresenterActivity");
        }
        this.activity = (BasePresenterAppCompatActivity) activity;
    }

    /**
     * Only valid after setupGallery, because adapter stays null until then.
     */
    public List<Integer> getSelectedPositions() {
        return adapter.getSelectedPositions();
    }

    public long getSelectedPhotoCount() {
        // Each selected position is looked up in the adapter's data and its album photo count is
        // added. For example, positions 0 and 2 with albums of 5 and 3 photos give 8. With nothing
        // selected the loop does not run and the result is 0.
        long photoCount = 0;
        for (Integer index : adapter.getSelectedPositions()) {
            QQPhotoItem item = (QQPhotoItem) adapter.getData().get(index);
            photoCount += item.getPhotosCount();
        }
        return photoCount;
    }

    public TFStateView getStateView() {
        return stateView;
    }

    public View getRootView() {
        if (rootView == null) {
            rootView = activity.getLayoutInflater().inflate(R.layout.view_qq_book_select_gallery, null, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    public void setupToolbar(String title, Toolbar.OnMenuItemClickListener listener) {
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.inflateMenu(R.menu.menu_nextstep);
        toolbar.setOnMenuItemClickListener(listener);
    }

    public void setupGallery(List<QQPhotoItem> data) {
        // The adapter is created here, before configureItemWidth writes into it and before it is
        // attached to the list.
        adapter = new PhotoGalleryAdapter(activity, data);

        configureItemWidth();

        rvList.setLayoutManager(createLayoutManager());
        rvList.setAdapter(adapter);

        // Toggling the box selects or clears every item in the adapter and swaps its label between
        // the two captions.
        cbAllSel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            adapter.selectAll(isChecked);
            cbAllSel.setText(isChecked ? "全不选" : "全选");
        });
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(activity, 2);
    }

    /**
     * configure the width of every gallery item
     */
    private void configureItemWidth() {
        // Half the screen width minus 16dp. For example, a 1080px-wide screen where 16dp is 48px
        // gives 540 - 48 = 492.
        final int width = DisplayUtils.getScreenWidth(activity) / 2 - DisplayUtils.dpToPx(activity.getResources(), 16);
        adapter.setColumnCount(width);
    }
}
