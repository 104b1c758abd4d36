package cn.ixbetec.events.book;

/** The list of the user's books is out of date and is to be loaded again. */
public class BookListRefreshEvent {
}
