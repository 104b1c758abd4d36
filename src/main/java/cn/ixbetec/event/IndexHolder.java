/*
 * Event payload carrying one public integer index.
 */
package cn.ixbetec.event;

public class IndexHolder {

    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }


}
