/*
 * Event pairing a book id with a numeric change code, both set by the constructor.
 */
package cn.ixbetec.events;

public class BookChangeEvent {
    public String bookId;
    /**
     * 0:删除
     * 1:更新
     * 2:添加
     */
    public int changeType;

    public BookChangeEvent(String bookId,int changeType) {
        this.bookId = bookId;
        this.changeType = changeType;
    }
}
