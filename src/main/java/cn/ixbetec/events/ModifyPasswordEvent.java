/*
 * Event carrying one success flag set by its constructor.
 */
package cn.ixbetec.events;

public class ModifyPasswordEvent {
    public ModifyPasswordEvent(boolean success) {
        this.success = success;
    }

    public boolean success;
}
