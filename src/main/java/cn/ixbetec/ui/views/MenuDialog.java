/*
 * Wraps a PopupMenu: setBook and the listener are stored first, and each show builds a new menu at
 * the anchor whose clicks pass the item id along with the stored book.
 */
package cn.ixbetec.ui.views;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookObj;

/** The menu of a book in a list: delete or share it; the listener hears the item's id and the book. */
public class MenuDialog {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int id, BookObj book);
    }

    private final Context context;
    private BookObj book;
    private OnMenuItemClickListener listener;

    public MenuDialog(Context context) {
        this.context = context;
    }

    public void setBook(BookObj book) {
        this.book = book;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        // Items carry the ids R.id.del and R.id.share, which is how the listener tells them apart.
        menu.getMenu().add(Menu.NONE, R.id.del, 0, "删除");
        menu.getMenu().add(Menu.NONE, R.id.share, 1, "分享");
        menu.setOnMenuItemClickListener(item -> {
            // book is read at click time, so a setBook after show changes what the listener gets.
            if (listener != null) listener.onMenuItemClick(item.getItemId(), book);
            // true marks the click handled, even with no listener.
            return true;
        });
        menu.show();
    }
}
