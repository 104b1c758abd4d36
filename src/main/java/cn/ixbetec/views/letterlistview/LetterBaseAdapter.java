/*
 * Abstract list adapter that reports whether section headers are enabled and maps a character to a
 * list position.
 */
package cn.ixbetec.views.letterlistview;

import android.widget.BaseAdapter;

public abstract class LetterBaseAdapter extends BaseAdapter {

    public abstract boolean isSectionHeadersEnabled();

    public abstract int getPositionForSection(char charAt);

}
