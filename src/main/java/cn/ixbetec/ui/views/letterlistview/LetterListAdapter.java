package cn.ixbetec.ui.views.letterlistview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list grouped by letter: {@link #setItems} takes items in letter order and puts a section row
 * before each new letter; the letter index finds the sections.
 */
public abstract class LetterListAdapter<T> extends SectionAdapter {
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    protected List<T> items = new ArrayList<>();

    public void setItems(List<T> list) {
        items = new ArrayList<>();
        String lastKey = null;
        for (T item : list) {
            String key = getSectionKey(item);
            if (!isSection(item) && key != null && key.length() > 0 && !key.equals(lastKey)) {
                items.add(createSection(key.charAt(0)));
            }
            lastKey = key;
            items.add(item);
        }
        notifyDataSetChanged();
    }

    /** The letter an item is filed under. */
    public abstract String getSectionKey(T item);

    /** The section row of a letter. */
    public abstract T createSection(char letter);

    public abstract boolean isSection(T item);

    public abstract View getHeaderView(int position, View convertView, ViewGroup parent);

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(items.get(position)) ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSection(items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_SECTION) {
            return getHeaderView(position, convertView, parent);
        }
        return getItemView(position, convertView, parent);
    }

    @Override
    public int getPositionForSection(char letter) {
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            String key = getSectionKey(item);
            if (isSection(item) && key != null && key.length() > 0 && key.charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean hasSections() {
        return true;
    }
}
