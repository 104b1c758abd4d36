/*
 * A horizontal RecyclerView whose adapter is built in the constructor over a private list of frame
 * files. setFrameList copies the given list into it and refreshes the whole adapter. Glide loads
 * each file into a centre-cropped ImageView. An item's width is fixed when its holder is created,
 * from the current strip width and frame count.
 */
package cn.ixbetec.ui.calendar.magic.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The strip of frames under the video being cut: the frames side by side, each as wide as the
 * strip divided by their number.
 */
public class VideoFrameRecyclerView extends RecyclerView {

    private final List<File> frames = new ArrayList<>();

    public VideoFrameRecyclerView(Context context) {
        this(context, null);
    }

    public VideoFrameRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The strip width is split evenly: 1080 px over 10 frames gives 108 px each, and
                // any remainder is left blank. Math.max keeps each item at least 1 px wide when
                // there are more frames than pixels.
                int width = frames.isEmpty() ? parent.getHeight() : Math.max(1, parent.getWidth() / frames.size());
                view.setLayoutParams(new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The item view is always the ImageView made in onCreateViewHolder, so the cast
                // holds.
                Glide.with(holder.itemView.getContext()).load(frames.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return frames.size();
            }
        });
    }

    public void setFrameList(List<File> frameList) {
        // Copying means later changes to the caller's list do not show until setFrameList is
        // called again.
        frames.clear();
        frames.addAll(frameList);
        // Rebinds every item and re-reads the count.
        getAdapter().notifyDataSetChanged();
    }
}
