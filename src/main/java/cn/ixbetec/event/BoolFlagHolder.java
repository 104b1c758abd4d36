/*
 * Event payload carrying one boolean, fixed at construction and read-only afterwards.
 */
package cn.ixbetec.event;

public class BoolFlagHolder {
    private boolean flag;

    public BoolFlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
