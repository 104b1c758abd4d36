/*
 * Event payload with one public boolean flag that can be changed after construction.
 */
package cn.ixbetec.event;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
