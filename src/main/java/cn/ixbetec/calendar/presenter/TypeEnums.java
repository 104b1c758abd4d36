package cn.ixbetec.calendar.presenter;

/**
 * The states a book request can name.
 */
public interface TypeEnums {

    /**
     * Whether a book is published (online) or withdrawn (offline).
     */
    enum OnlineState {
        online, offline
    }

    /**
     * Whether a split list is asked for to split the book or only to view it.
     */
    enum QueryType {
        split, query
    }
}
