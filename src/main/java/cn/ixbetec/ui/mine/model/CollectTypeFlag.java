/*
 * Wraps an int type; isActive returns true only when type equals 1.
 */
package cn.ixbetec.ui.mine.model;

public class CollectTypeFlag {
    int type;

    public CollectTypeFlag(int type) {
        this.type = type;
    }

    public boolean isActive() {
        return type == 1;
    }
}
