package cn.ixbetec.views.letterlistview;

/**
 * @Description:字母列表项
 */
public class LetterListItem {
    /** 该项的显示的字符串, */
    String text;
    /** 该项所携带的数据对象 */
    Object tag;
    /** 该项是否粘滞 */
    boolean sticky = false;

    /**
     * 构造方法
     *
     * @param text 该项的显示的字符串
     * @param tag  该项所携带的数据对象
     */
    public LetterListItem(String text, Object tag) {
        // Sticky stays at its default of false.
        this.text = text;
        this.tag = tag;
    }

    /**
     * 构造方法(多一个参数：粘滞)
     *
     * @param text   该项的显示的字符串
     * @param tag    该项所携带的数据对象
     * @param sticky 该项是否粘滞
     */
    public LetterListItem(String text, Object tag, boolean sticky) {
        this.text = text;
        this.tag = tag;
        this.sticky = sticky;
    }

    /**
     * 该项是否粘滞
     *
     * @return sticky
     */
    public boolean isSticky() {
        return sticky;
    }

    /**
     * 获取该项的显示的字符串
     *
     * @return 该项的显示的字符串
     */
    public String getText() {
        // Fields are package visible and have no setters, so only the constructors or classes in
        // this package change them.
        return text;
    }

    /**
     * 获取该项所携带的数据对象
     *
     * @return 该项所携带的数据对象
     */
    public Object getTag() {
        return tag;
    }

}
