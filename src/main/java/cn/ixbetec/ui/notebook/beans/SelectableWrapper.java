package cn.ixbetec.ui.notebook.beans;

/**
 * An item of a picker list with whether it is selected and the name shown under it.
 */
public class SelectableWrapper<T> {
    private T item;
    private boolean selected;
    private String name;

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
