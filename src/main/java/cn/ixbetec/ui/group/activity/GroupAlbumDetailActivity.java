/*
 * Shows one album's photos in a three-column grid, grouped under a full-width date header for each
 * day. The album arrives as a parcelable extra. onCreate sets up the grid over an empty list and
 * requests the album's detail. showImages then rebuilds the shared list from the reply and
 * refreshes the adapter.
 */
package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.group.GroupAlbumImageItem;
import cn.ixbetec.support.api.models.group.GroupAlbumObj;
import cn.ixbetec.support.api.models.group.GroupImageSelection;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.group.adapter.GroupAlbumDetailAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册详情: an album's photos (album/detail) by day, three to a row under each day's date.
 */
public class GroupAlbumDetailActivity extends BaseGroupAppcompatActivity {
    private static final int SPAN = 3;
    /**
     * One flat list of headers and images, shared by the adapter and the span lookup; both index
     * it by position, so it must stay the list the adapter displays.
     */
    private final List<GroupImageSelection> selections = new ArrayList<>();
    private GroupAlbumDetailAdapter adapter;

    public static void open(Activity activity, String groupId, GroupAlbumObj album) {
        Intent intent = new Intent(activity, GroupAlbumDetailActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("album", album);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_recycler);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The album extra must be present, since its title is read at once.
        GroupAlbumObj album = getIntent().getParcelableExtra("album");
        getSupportActionBar().setTitle(album.getTitle());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Images take one column and any other item takes a whole row, so each day's
                // header starts a new row and its images wrap three per row.
                return selections.get(position).getType() == GroupImageSelection.TYPE_IMAGE ? 1 : SPAN;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupAlbumDetailAdapter(selections);
        recyclerView.setAdapter(adapter);

        addSubscription(api.getAlbumDetail(album.getAlbumId())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success() && response.getData() != null) {
                        showImages(response.getData().getImages());
                    } else {
                        showToast(response.info);
                    }
                }, throwable -> showToast(getString(R.string.state_error_network))));
    }

    private void showImages(List<GroupAlbumImageItem> days) {
        selections.clear();
        // Square cell side in pixels by integer division: a 1080-pixel-wide screen gives 360, and
        // a 1081-pixel one also gives 360, leaving one pixel unused.
        int size = getResources().getDisplayMetrics().widthPixels / SPAN;
        if (days != null) {
            for (GroupAlbumImageItem day : days) {
                // The header is added before the day's images are checked, so a day with no image
                // list still shows its date.
                selections.add(new GroupImageSelection(day.getDate(), DateFormatter.formatDate(day.getDate()), GroupImageSelection.TYPE_DATE));
                if (day.getImages() == null) {
                    continue;
                }
                for (ImgObj img : day.getImages()) {
                    GroupImageSelection selection = new GroupImageSelection(day.getDate(), img);
                    selection.setWidth(size);
                    selection.setHeight(size);
                    selections.add(selection);
                }
            }
        }
        adapter.setSelections(selections);
        adapter.notifyDataSetChanged();
    }
}
