package cn.ixbetec.ui.views.letterlistview;

import android.widget.BaseAdapter;

/**
 * Adapters for LetterListView must return a negative position for letters that have no section, so
 * the index skips them.
 */
public abstract class SectionAdapter extends BaseAdapter {

	/**
	 * Returns the position of the section for the given letter.
	 * 
	 * @param letter
	 *            the section letter
	 * @return the position of the section, negative if the section
	 *         doesn't exist.
	 */
	public abstract int getPositionForSection(char letter);

	/**
	 * Returns if there are sections.
	 * 
	 * @return if there are sections
	 */
	public abstract  boolean hasSections();

}
