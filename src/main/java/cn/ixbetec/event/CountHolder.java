/*
 * Event payload carrying one public integer count.
 */
package cn.ixbetec.event;

public class CountHolder {

    public int count;

    public CountHolder(int count) {
        this.count = count;
    }

}
