/*
 * A control view that puts a filter adapter into the inherited horizontal RecyclerView and
 * refreshes it when the photo being edited changes.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;

import cn.ixbetec.utils.album.PhotoEditObj;

public class FilterControlView extends BaseImageEditControlView {
    PhotoEditObj photoEditObj;
    FilterControlView$FilterAdapter adapter;

    protected FilterControlView(Context context) {
        super(context);
        adapter = new FilterControlView$FilterAdapter();
        // `recyclerView` already exists here because the base constructor built it.
        recyclerView.setAdapter(adapter);
    }

    public PhotoEditObj getPhotoEditObj() {
        return photoEditObj;
    }

    public void setPhotoEditObj(PhotoEditObj photoEditObj) {
        // `equals` is called on the argument, so it must not be null. Passing an equal object
        // leaves the adapter alone, and only a different one triggers `notifyDataSetChanged`.
        if (!photoEditObj.equals(this.photoEditObj)) {
            this.photoEditObj = photoEditObj;
            adapter.notifyDataSetChanged();
        }
    }
}
