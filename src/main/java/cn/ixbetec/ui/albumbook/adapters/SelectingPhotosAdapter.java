package cn.ixbetec.ui.albumbook.adapters;

import android.content.Context;

import cn.ixbetec.support.api.models.circle.PhotoGroupItem;

import java.util.List;

/**
 * The photos of the album-book picker by date, a title row per day with its select-all box;
 * selects up to the given number of photos.
 */
public class SelectingPhotosAdapter extends SelectPhotosAdapter {

    public SelectingPhotosAdapter(Context context, List<PhotoGroupItem> groups, int maxCount) {
        super(context, groups, maxCount);
    }
}
