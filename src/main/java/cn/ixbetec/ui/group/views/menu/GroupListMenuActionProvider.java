package cn.ixbetec.ui.group.views.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import cn.ixbetec.R;

/**
 * 圈子列表页菜单ActionProvider
 */

public class GroupListMenuActionProvider extends ActionProvider {

    private MenuItemClickListener listener;

    /**
     * Creates a new instance.
     *
     * @param context Context for accessing resources.
     */
    public GroupListMenuActionProvider(Context context) {
        super(context);
    }

    /**
     * Called to prepare an associated sub-menu for the menu item for which this
     * <code>ActionProvider</code> binds. This is a good opportunity to populate
     * the <code>SubMenu</code> with items.
     *
     * @param subMenu The sub-menu for which to prepare.
     * @see android.view.MenuItem#setSubMenu(android.view.SubMenu)
     */
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // This runs each time the submenu opens. Clearing first keeps the three items from being
        // added again on every open.
        subMenu.clear();
        // The ids 0, 1 and 2 identify the items to the listener, and the order values fix their
        // display order. With no listener set, the lambda returns true, so the click is consumed
        // and nothing else handles it.
        subMenu.add(0, 0, 0, R.string.create_group)
                .setIcon(R.drawable.ic_group_list_menu_create)
                .setOnMenuItemClickListener(menuItem -> listener == null || listener.onMenuItemClick(menuItem));

        subMenu.add(0, 1, 1, R.string.join_group_by_number)
                .setIcon(R.drawable.ic_group_list_menu_search)
                .setOnMenuItemClickListener(menuItem -> listener == null || listener.onMenuItemClick(menuItem));

        subMenu.add(0, 2, 2, R.string.join_group_by_qr_code)
                .setIcon(R.drawable.ic_group_list_menu_scan)
                .setOnMenuItemClickListener(menuItem -> listener == null || listener.onMenuItemClick(menuItem));
    }

    /**
     * No action view is used; the item only opens its sub menu.
     *
     * @return null
     */
    @Override
    public View onCreateActionView() {
        // Returning null means the item shows no custom view, only its submenu.
        return null;
    }

    /**
     * Check whether this provider has a sub menu associated with it.
     * <p>
     * <p>If true, the menu item associated with this provider will be
     * presented as a sub menu/disclosure/cascading menu as appropriate to
     * the presentation.</p>
     *
     * @return true if this item has a submenu; false otherwise
     * @see #onPrepareSubMenu(android.view.SubMenu)
     */
    @Override
    public boolean hasSubMenu() {
        // Returning true makes the menu call onPrepareSubMenu before the submenu is shown.
        return true;
    }

    /**
     * Set an externally-defined MenuItemClickListener that will be given
     * a callback when one of the menu item in the submenu is clicked.
     * A client side component of this class needs to set this listener to get
     * callbacks at appropriate times.
     *
     * @param listener An externally defined click listener.
     */
    public void setMenuItemListener(MenuItemClickListener listener) {
        // May be null, in which case item clicks are consumed silently.
        this.listener = listener;
    }

    public interface MenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

}
