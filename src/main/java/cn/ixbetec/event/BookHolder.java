/*
 * Event payload that pairs an integer id with a book object; both are fixed at construction and
 * read through getters.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.BookObj;

public class BookHolder {
    private int id;
    private BookObj book;

    public BookHolder(int id, BookObj book) {
        this.id = id;
        this.book = book;
    }

    public BookObj getBook() {
        return book;
    }

    public int getId() {
        return id;
    }
}
