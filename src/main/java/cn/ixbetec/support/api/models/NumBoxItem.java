package cn.ixbetec.support.api.models;

/**
 * One key of the circle-number keyboard: type 1 = delete, 2 = confirm, 3 = a digit (number).
 */
public class NumBoxItem {
    private int type;
    private int number;

    public NumBoxItem(int type) {
        this.type = type;
    }

    public NumBoxItem(int type, int number) {
        this.type = type;
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public int getNumber() {
        return number;
    }
}
