package cn.ixbetec.views.fortysevendeg.swipelistview;

/**
 * Callbacks from a swipe list view. Java makes every method mandatory, so an implementer that
 * needs few events leaves the rest empty. getFrontViewType is the only method whose return value
 * the caller uses; the others are plain notifications. Open and close events carry the swipe
 * direction, and onDismiss gets every dismissed position in one array.
 */
public interface SwipeListViewListener {

    /**
     * Called when open animation finishes
     *
     * @param position Position of the item
     * @param toRight  If should be opened toward the right
     */
    void onOpened(int position, boolean toRight);

    /**
     * Called when close animation finishes
     *
     * @param position    Position of the item
     * @param fromRight If open from right
     */
    void onClosed(int position, boolean fromRight);

    /**
     * Called when open animation changes
     *
     * @param position Position of the item
     * @param action   Current swipe action
     * @param right    If swap is left to right
     */
    void onStartOpen(int position, int action, boolean right);

    /**
     * Called when close animation changes
     *
     * @param position Position of the item
     * @param right    If swap is left to right
     */
    void onStartClose(int position, boolean right);

    /**
     * Called when an item goes dismiss
     *
     * @param reverseSortedPositions All dismissed positions
     */
    void onDismiss(int[] reverseSortedPositions);

    /**
     * Called when the dismiss animation finishes
     */
    void onListChanged();

    /**
     * Called when user moving active swiping
     *
     * @param position position in the list
     * @param x        current position
     */
    void onMove(int position, float x);

    /**
     * Get the type of the front view of an item
     *
     * @param position Position of the item
     * @return Type of the front view
     */
    int getFrontViewType(int position);

    /**
     * Start choice mode
     */
    void onChoiceStarted();

    /**
     * End choice mode
     */
    void onChoiceEnded();

    /**
     * Item was selected
     *
     * @param position Position of the item
     * @param selected If item is selected or not
     */
    void onChoiceChanged(int position, boolean selected);

    /**
     * Called when a click perform on front view
     * @param position position pressed
     */
    void onClickFrontView(int position);

    /**
     * Called when a click perform on back view
     * @param position position pressed
     */
    void onClickBackView(int position);

    /**
     * Called in the first list item if we can scroll to the opposite direction
     *
     */
    void onFirstListItem();

    /**
     * Called in the last list item if we can scroll to the opposite direction
     *
     */
    void onLastListItem();
}
