/*
 * Carries one page index as a public, mutable int field.
 */
package cn.ixbetec.event2;

/**
 * desc : 记录当前绘本页面下标：草稿绘本使用
 */

public class PageIndex {
    public int index;

    public PageIndex(int index) {
        this.index = index;
    }
}
