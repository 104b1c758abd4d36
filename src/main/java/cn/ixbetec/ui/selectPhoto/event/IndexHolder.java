/*
 * Carries one int index, fixed at construction, read through getIndex.
 */
package cn.ixbetec.ui.selectPhoto.event;

public class IndexHolder {
    private int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
