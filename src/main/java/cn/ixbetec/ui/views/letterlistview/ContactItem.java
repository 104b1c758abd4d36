/*
 * Holds one entry of the lettered contact list: a sort key, a value, and a flag that marks
 * section-letter entries, whose value is the letter string.
 */
package cn.ixbetec.ui.views.letterlistview;

public class ContactItem {

	public String key;

	public Object value;

	public boolean letter = false;

	public ContactItem(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	public boolean isLetter() {
		return letter;
	}

	public ContactItem(String key, Object value, boolean letter) {
		this.key = key;
		this.value = value;
		this.letter = letter;
	}

}
