/*
 * Carries one public, mutable name string as a standalone object.
 */
package cn.ixbetec.event2;

public class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
