/*
 * Event payload that pairs a public name with an integer id; the no-argument constructor leaves
 * them null and zero.
 */
package cn.ixbetec.event;

public class IdNameHolder {
    public String name;
    public int id;
    public IdNameHolder() {
    }

    public IdNameHolder(String name,int id, int pos) {
        this.name = name;
        this.id = id;
    }

    public IdNameHolder(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
