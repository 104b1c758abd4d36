/*
 * Overlays a full-size ListView with a narrow letter strip on the right and a centred popup.
 * setAdapter installs a SectionAdapter and, when it has rows, builds a LetterAdapter sized from
 * the view's measured height. Touching the strip maps the finger's y to a letter, scrolls the main
 * list to that letter's section and shows the letter in the popup. A HideHandler message hides the
 * popup and clears the strip's highlight 500 ms after the last touch.
 */
package cn.ixbetec.ui.views.letterlistview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixbetec.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class LetterListView extends FrameLayout {

	private ListView listView;
	private ListView sideListView;
	private TextView popupView;

	private Handler handler;
	private SectionAdapter adapter;
	private LetterAdapter sideAdapter;

	public LetterListView(Context context) {
		super(context);
		init(context);
	}
	
	public void setAdapter(SectionAdapter adapter) {
		if (adapter == null)
			return;
		this.adapter = adapter;
		listView.setAdapter(this.adapter);

		// The strip height comes from the current measured height minus vertical padding; with an
		// empty adapter sideAdapter stays null and strip touches return false.
		if (this.adapter.getCount() > 0) {
			sideAdapter = new LetterAdapter(getMeasuredHeight()
					- getPaddingTop() - getPaddingBottom());
			sideListView.setAdapter(sideAdapter);
		}
	}

	public void setEmtyView(View emtyView) {
		if (listView != null)
		listView.setEmptyView(emtyView);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		listView.setOnItemClickListener(l);
	}

	public void setOnScrollListener(final AbsListView.OnScrollListener l) {
		if (listView != null)
			listView.setOnScrollListener(l);
	}

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(getContext());

		listView = (ListView) inflater.inflate(R.layout.letter_listview_container, null, false);
		LayoutParams listViewParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(listView, listViewParams);
		
		sideListView = (ListView) inflater.inflate(R.layout.letter_listview_letter, null, false);
		sideListView.setOnTouchListener(touchListener);
		sideListView.requestDisallowInterceptTouchEvent(true);
		sideListView.setBackgroundResource(android.R.color.transparent);
		// 50 pixels wide, full height, pinned to the right edge and drawn above the list.
		LayoutParams listLetterParams = new LayoutParams(50,
				LayoutParams.MATCH_PARENT, Gravity.RIGHT);
		addView(sideListView, listLetterParams);

		popupView = (TextView) inflater.inflate(R.layout.letter_listview_position, null, false);
		LayoutParams popupParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER);
		addView(popupView, popupParams);
		popupView.setVisibility(View.INVISIBLE);

		// The handler holds only a soft reference to this view, so a pending hide message does not
		// keep the view reachable.
		handler = new HideHandler(this);
	}

	private static class HideHandler extends Handler {
		private SoftReference<LetterListView> viewRef;

		public HideHandler(LetterListView view) {
			viewRef = new SoftReference<LetterListView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			LetterListView view = viewRef.get();
			if (view != null) {
				view.hideLetter(msg);
			}
		}
	}

	private void hideLetter(Message msg) {
		popupView.setVisibility(View.INVISIBLE);
		sideListView.setBackgroundResource(android.R.color.transparent);
	}

	private void showLetter(String s) {
		if (popupView.getVisibility() != View.VISIBLE) {
			popupView.setVisibility(View.VISIBLE);
			sideListView.setBackgroundResource(R.color.letter_listview_letter_selected);
		}
		popupView.setText(s);
		// Cancelling the pending hide and posting a new one restarts the 500 ms timer, so the
		// popup stays up while the finger keeps moving.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 500);
	}

	private OnTouchListener touchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int lastY = (int)event.getY() - v.getTop();
			if (null == sideAdapter)
				return false;
			// A negative index means the touch fell outside the letter rows, and the event is left
			// unhandled.
			int index = sideAdapter.getLetterAt(lastY);
			if (index >= 0){
				char letter = (Character) sideAdapter.getItem(index);

				showLetter(String.valueOf(letter));
				// A letter with no section returns a negative position and the list is not
				// scrolled.
				int pos = adapter.getPositionForSection(letter);
				if (pos >= 0)
					listView.setSelection(pos);

				return true;
			}else{
				return false;
			}

		}
	};

	public class LetterAdapter extends BaseAdapter {

		private int itemHeight;
		private char[] letters;

		public LetterAdapter(int heightSize) {
			// With sections, only letters from A-Z and # whose section position is non-negative
			// are kept, in alphabet order; without sections all 27 are shown.
			if(adapter.hasSections()){
				List<Character> cs = new ArrayList<Character>();
				char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
				for(int i = 0;i < chars.length;i++){
					char k = chars[i];
					int pos = adapter.getPositionForSection(k);
					if (pos >= 0) {
						cs.add(k);

					}
				}
				letters = new char[cs.size()];
				for(int i = 0;i < cs.size();i++){
					letters[i] = cs.get(i);
				}
				cs.clear();
			}else{
				letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
			}

			// Each letter gets an equal slice of height, remainder dropped: 540 px over 27 letters
			// gives 20 px.
			itemHeight = heightSize / letters.length;

		}
		
		public int getLetterAt(int y) {
			// Integer division picks the row, e.g. y = 65 with 20 px rows gives index 3; values
			// past the last row give -1.
			int index = y / itemHeight;
			if (index < 0 || index >= getCount()){
				return -1;
			}else{
				return index;
			}
		}

		@Override
		public int getCount() {
			return letters.length;
		}

		@Override
		public Object getItem(int position) {
			return letters[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = new TextView(getContext());
				((TextView) convertView).setTextColor(getResources().getColor(android.R.color.darker_gray));
				((TextView) convertView).setGravity(Gravity.CENTER);
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, itemHeight));
			}
			String text = String.valueOf(letters[position]);
			// A "+" entry is shown as a single fixed character instead of the symbol.
			if (text.equals("+")) {
				((TextView) convertView).setText("最");
			} else {
				((TextView) convertView).setText(text);
			}
			return convertView;
		}
	}

}
