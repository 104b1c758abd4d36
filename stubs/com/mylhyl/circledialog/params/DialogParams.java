// Stand-in for CircleDialog (not served): settings of the dialog window.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Window animation style, 0 for the default. */
    public int animStyle;
}
