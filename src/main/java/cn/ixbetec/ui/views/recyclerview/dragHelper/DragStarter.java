package cn.ixbetec.ui.views.recyclerview.dragHelper;

import android.support.v7.widget.RecyclerView;

/** Starts dragging a row, e.g. when its handle is touched. */
public interface DragStarter {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
