/*
 * Declares callbacks for a BookObj being selected or being removed.
 */
package cn.ixbetec.ui.mine.model;

import cn.ixbetec.support.api.models.BookObj;

public interface BookListener {

    void onBookSelected(BookObj bookObj);

    void onBookRemoved(BookObj bookObj);
}
