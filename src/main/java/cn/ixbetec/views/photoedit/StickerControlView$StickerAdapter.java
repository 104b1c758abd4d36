/*
 * Feeds the sticker picker list from the owner's stickerFiles. Each row is inflated from
 * item_toolbar_control, shows the decoded bitmap of its asset and carries that asset's full path
 * as a tag.
 */
package cn.ixbetec.views.photoedit;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;

import java.io.IOException;
import java.io.InputStream;

class StickerControlView$StickerAdapter extends RecyclerView.Adapter {

    final StickerControlView owner;

    StickerControlView$StickerAdapter(StickerControlView owner) {
        this.owner = owner;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StickerControlView$StickerAdapter$ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public StickerControlView$StickerAdapter$ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toolbar_control, parent, false);
        return new StickerControlView$StickerAdapter$ViewHolder(this, view);
    }

    public void bindHolder(StickerControlView$StickerAdapter$ViewHolder holder, int position) {
        // A name such as "cat.png" becomes "sticker/cat.png", the folder that StickerControlView
        // listed.
        String path = "sticker/" + (String) owner.stickerFiles.get(position);
        try {
            InputStream ims = owner.getContext().getAssets().open(path);
            holder.imageView.setImageBitmap(BitmapFactory.decodeStream(ims));
        } catch (IOException e) {
            // An unreadable asset is only logged, and the row still gets its path tag.
            e.printStackTrace();
        }
        // The tag holds the full asset path, not just the file name.
        holder.itemLayout.setTag(R.id.filter_name, path);
    }

    @Override
    public int getItemCount() {
        // The count follows the owner's list, so the list must be filled before the adapter is
        // attached.
        return owner.stickerFiles.size();
    }
}
