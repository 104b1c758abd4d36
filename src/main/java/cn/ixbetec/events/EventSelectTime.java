/*
 * Event carrying one selected time value as an int.
 */
package cn.ixbetec.events;

public class EventSelectTime {
    public EventSelectTime(int selectedTime) {
        this.selectedTime = selectedTime;
    }

    public int selectedTime;
}
