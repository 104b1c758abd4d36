/*
 * Holds one int count, set in the constructor and only read afterward.
 */
package cn.ixbetec.ui.mine.model;

public class CollectCounter {
    private int count;

    public CollectCounter(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
