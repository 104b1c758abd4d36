// Stand-in for the com.github.lorrovia ratio views (not served, names as the app's code calls them): which side stays as measured while the other follows the ratio.
package com.github.lorrovia.widget.ratioview.a;

public enum a_2 {
    FIX_WIDTH, FIX_HEIGHT
}
