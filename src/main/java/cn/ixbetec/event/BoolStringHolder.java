/*
 * Event payload exposing one boolean flag set at construction and read through isFlag.
 */
package cn.ixbetec.event;

public class BoolStringHolder {
    private boolean flag;


    public BoolStringHolder(boolean flag, String url) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
