package cn.ixbetec.ui.views.recyclerview.dragHelper;

/** An adapter whose rows can be dragged to another place or swiped away. */
public interface DragItemAdapter {

    /** A row was dragged from one position to the next; true if the move is taken. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** The row at {@code position} was swiped away. */
    void onItemDismiss(int position);
}
