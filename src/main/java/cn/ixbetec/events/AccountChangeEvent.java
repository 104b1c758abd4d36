/*
 * Event carrying an account change type code; CircleFragment reloads on type 2.
 */
package cn.ixbetec.events;

public class AccountChangeEvent {
    public AccountChangeEvent(int type) {
        this.type = type;
    }

    public int type;
}
