/*
 * Lists the other non-empty albums so photos can be picked from them for one album, which is given
 * by its index in the shared AlbumController list. onCreate reads that index, builds albumEntries
 * and passes them to the list adapter. Selection updates arrive as AlbumPhotoMapHolder events and
 * change the confirm button's count. Confirming removes the chosen photos from their source
 * albums, posts the selection as a PhotoMapHolder and closes the screen.
 */
package cn.ixbetec.ui.selectPhoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.selectPhoto.adapter.AddPhotoForGroupAdapter;
import cn.ixbetec.ui.selectPhoto.control.AlbumController;
import cn.ixbetec.ui.selectPhoto.event.AlbumPhotoMapHolder;
import cn.ixbetec.ui.selectPhoto.event.PhotoMapHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPhotoForGroupActivity extends BasePresenterAppCompatActivity implements
    ScrollListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.bt_selected_photo_ok)
    Button mBtSelectedPhotoOk;
    /**
     * A value of -1 means no album is excluded; onCreate overwrites it with the value from the
     * intent.
     */
    private int albumIndex = -1;
    private AlbumController albumController;
    private ArrayList<AlbumController.AlbumEntry> albumEntries;
    /**
     * Null until the first selection event arrives. The keys are source albums, and each value
     * holds the photos picked from that album.
     */
    private HashMap<AlbumController.AlbumEntry, ArrayList<AlbumController.PackagingPhoto>> selectedPhotos;

    /**
     * Collects the non-empty albums, skipping the one at albumIndex.
     */
    private void loadAlbumEntries() {
        ArrayList<AlbumController.AlbumEntry> albums = albumController.getAlbums();
        albumEntries = new ArrayList<>();
        for (AlbumController.AlbumEntry albumEntry : albums) {
            // The album at albumIndex is matched by reference. For example, albums A (empty), B
            // and C with albumIndex 1 keep only C: A is skipped for having no images and B for
            // being the target.
            if (albumIndex != -1 && albums.get(albumIndex) == albumEntry) {
                continue;
            }
            if (albumEntry.getImgs().size() > 0) {
                albumEntries.add(albumEntry);
            }
        }
    }

    private void setupViews() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(layoutManager);
        AddPhotoForGroupAdapter adapter = new AddPhotoForGroupAdapter(albumEntries);
        mRvList.setAdapter(adapter);

    }

    /**
     * Callers pass the index of the album the photos are for. It is stored under the key that
     * onCreate reads back.
     */
    public static void start(Context context, int albumIndex) {
        Intent intent = new Intent(context, AddPhotoForGroupActivity.class);
        intent.putExtra("albumIndex", albumIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo_for_group);
        ButterKnife.bind(this);
        albumController = AlbumController.getInstance();
        // Expects the extra written by start. The order below matters: loadAlbumEntries needs
        // albumController and albumIndex, and setupViews needs the albumEntries it builds.
        albumIndex = getIntent().getExtras().getInt("albumIndex");
        loadAlbumEntries();
        setupViews();
    }

    @OnClick(R.id.bt_selected_photo_ok)
    public void onViewClicked() {
        // If no selection event has arrived yet, the button only closes the screen.
        if (selectedPhotos != null) {
            for (AlbumController.AlbumEntry albumEntry : selectedPhotos.keySet()) {
                ArrayList<AlbumController.PackagingPhoto> packagingPhotos = selectedPhotos.get(albumEntry);
                ArrayList photoEntries = new ArrayList<>();
                for (AlbumController.PackagingPhoto packagingPhoto : packagingPhotos) {
                    photoEntries.add(packagingPhoto.getPhotoEntry());
                }
                // The picked photos' entries are removed from their source album's image list
                // before the map is posted to listeners.
                albumEntry.getImgs().removeAll(photoEntries);
            }
            EventBus.getDefault().post(new PhotoMapHolder(selectedPhotos));
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSelectPhotoCountEvent(AlbumPhotoMapHolder holder) {
        selectedPhotos = holder.getAlbumPhotos();
        int count = 0;
        for (AlbumController.AlbumEntry albumEntry : selectedPhotos.keySet()) {
            count += selectedPhotos.get(albumEntry).size();
        }
        mBtSelectedPhotoOk.setText("完成" + "(" + count + ")");
    }
}
