/*
 * Stacks a scrolling list, a narrow letter index column and a centered letter bubble in one frame.
 * After setAdapter, touching the index maps the finger's y position to a letter through
 * SideLetterAdapter. That letter's list position is looked up in the index adapter's section
 * array, and the list scrolls there. While dragging, the bubble shows the current letter and that
 * letter is highlighted.
 */
package cn.ixbetec.views.letterlistview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixbetec.R;

public class LetterListView extends FrameLayout {
    ListView letterList;
    IndexAdapter adapter;
    SideLetterAdapter sideAdapter;
    private ListView letterIndex;
    private TextView overlay;
    private Handler hideHandler;
    private final int marginTop = 0;
    private final int sideBarWidth = 50;

    // Jumps the list to the section of the letter touched on the side index
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The side adapter stays null until setAdapter sees a non-empty adapter, and returning
            // false leaves the event unhandled.
            if (sideAdapter == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    v.setBackgroundResource(android.R.color.darker_gray);
                    // getLettersIndex turns the touched row into an index into getSections(),
                    // whose value is the list position where that letter's section starts.
                    int v_pos = (int) event.getY();
                    int pos = sideAdapter.getPositionByAxis(v.getLeft(), v_pos);
                    int sec = adapter.getSections()[sideAdapter.getLettersIndex(pos)];
                    letterList.setSelection(sec);
                    break;
                }

                case MotionEvent.ACTION_UP:
                    // Lifting the finger removes the darker background and passes -1 to clear the
                    // letter highlight, and a cancel does the same.
                    v.setBackgroundResource(android.R.color.transparent);
                    sideAdapter.updateLetterBackground(-1);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    v.setBackgroundResource(android.R.color.transparent);
                    sideAdapter.updateLetterBackground(-1);
                    break;

                case MotionEvent.ACTION_MOVE:
                    int v_pos = (int) event.getY();
                    int pos = sideAdapter.getPositionByAxis(v.getLeft(), v_pos);
                    // Moves outside the index rows are dropped, so dragging past either end keeps
                    // the last selection.
                    if (pos < 0 || pos >= sideAdapter.letters.size()) {
                        break;
                    }
                    int sec = adapter.getSections()[sideAdapter.getLettersIndex(pos)];


                    // Any section after the first is selected one row further on, so a section
                    // start of 12 selects row 13, while 0 stays 0.
                    if (sec > 0) {
                        letterList.setSelection(sec + 1);
                    }else{
                        letterList.setSelection(sec);
                    }
                    showOverlay(sideAdapter.letters.get(pos));
                    sideAdapter.updateLetterBackground(pos);

                    break;
            }
            return true;
        }
    };

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public LetterListView(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater linf = LayoutInflater.from(getContext());

        // Children are added in this order so that the index column, and then the bubble, draw
        // above the list. The index is 50 pixels wide and pinned to the right.
        letterList = (ListView) linf.inflate(R.layout.view_letter_list, null, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        this.addView(letterList, lp);

        letterIndex = (ListView) linf.inflate(R.layout.view_letter_index, null, false);
        letterIndex.setOnTouchListener(touchListener);
        letterIndex.requestDisallowInterceptTouchEvent(true);
        letterIndex.setBackgroundResource(android.R.color.transparent);
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(sideBarWidth, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        this.addView(letterIndex, lp1);

        overlay = (TextView) linf.inflate(R.layout.view_letter_overlay, null, false);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.addView(overlay, lp2);
        overlay.setVisibility(View.INVISIBLE);

        hideHandler = new HideHandler(this);

    }

    public void setEmtyView(View emptyView) {
        if (letterList != null) {
            letterList.setEmptyView(emptyView);
        }
    }

    public void setAdapter(IndexAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            letterList.setAdapter(this.adapter);

            if (this.adapter.getCount() > 0) {

                // The side adapter is sized from the last measured height minus vertical padding.
                // An empty adapter leaves any earlier side adapter in place.
                sideAdapter = new SideLetterAdapter(this, getMeasuredHeight() - getPaddingTop()
                        - getPaddingBottom());
                letterIndex.setAdapter(sideAdapter);
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        letterList.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        if (letterList != null) {
            letterList.setOnScrollListener(listener);
        }
    }

    private void showOverlay(String s) {
        // The first letter of a drag also sets the index background. The pending hide message 0 is
        // removed and sent again with a 500 ms delay, so it fires only after 500 ms without a new
        // letter.
        if (overlay.getVisibility() != View.VISIBLE) {
            overlay.setVisibility(View.VISIBLE);
            letterIndex.setBackgroundResource(2131558513);
        }
        overlay.setText(s);

        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Hides the bubble and makes the index column transparent again. msg is not read.
     */
    private void hideOverlay(Message msg) {
        overlay.setVisibility(View.INVISIBLE);
        letterIndex.setBackgroundResource(android.R.color.transparent);
    }

}
