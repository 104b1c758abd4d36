package cn.ixbetec.ui.book.label;

/**
 * The text is public and mutable, so holders may be changed after construction.
 */
public class LabelHolder {

    public String text;

    public LabelHolder(String text) {
        this.text = text;
    }
}
