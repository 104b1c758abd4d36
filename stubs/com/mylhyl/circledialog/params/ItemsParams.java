// Stand-in for CircleDialog (not served): settings of the item list.
package com.mylhyl.circledialog.params;

public class ItemsParams {
    /** Text colour of the items, 0 for the default. */
    public int textColor;
}
