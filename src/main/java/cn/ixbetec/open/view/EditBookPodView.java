/*
 * A book pod view that, for landscape books, lays a one-page focus frame over a two-page spread
 * and moves it to whichever half was last touched. currentPageSide holds the chosen side, and
 * touches, setCurrentPageSide and focusRight all read or write it. setupPodData must run first,
 * because the frame is only built there and every frame operation does nothing while it is null. A
 * registered listener hears of side changes caused by touch.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.managers.interfaces.IChangeFocusPageListener;

public class EditBookPodView extends BookPodView {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    IChangeFocusPageListener changeFocusPageListener;
    private int currentPageSide = LEFT;
    View focusView;
    int marginLeft = 0;

    public EditBookPodView(Context context) {
        super(context);
    }

    public EditBookPodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupFocusView() {

        if (tfoBookModel.isLandScape()) {
            focusView = new View(getContext());
            focusView.setBackgroundResource(R.drawable.shape_focus);
            FrameLayout.LayoutParams focuslp = new FrameLayout.LayoutParams(tfoBookModel.getScaledSize("book_width"), tfoBookModel.getScaledSize("book_height"));
            focuslp.gravity = Gravity.CENTER_VERTICAL;
            // Centres the spread: with width 1000 and book width 400 the margin is (1000 - 800) /
            // 2 = 100. marginLeft of 400 later shifts the frame onto the right page.
            focuslp.leftMargin = (getWidth() - tfoBookModel.getScaledSize("book_width") * 2) / 2;
            marginLeft = tfoBookModel.getScaledSize("book_width");
            addView(focusView, focuslp);

            showFocusView(true);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float downX = ev.getX();
            int w = getMeasuredWidth();
            if (changeFocusPageListener != null) {
                // A press exactly at the integer half width counts as LEFT. The listener is told
                // only when the side actually changes, and before the frame moves.
                int pageSide = downX > (w / 2) ? RIGHT : LEFT;
                if (pageSide != currentPageSide) {
                    currentPageSide = pageSide;
                    changeFocusPageListener.onChangeFocusPage(currentPageSide);
                }
            }

            if (downX > w / 2) {
                currentPageSide = RIGHT;
                if (focusView != null)
                    focusView.setTranslationX(marginLeft);
            } else {
                currentPageSide = LEFT;
                if (focusView != null)
                    focusView.setTranslationX(0);
            }

        }
        // The event is still passed on, so child views get the touch as usual.
        return super.dispatchTouchEvent(ev);
    }

    public boolean focusRight() {
        return currentPageSide == RIGHT;
    }

    public int getCurrentPageSide() {
        return currentPageSide;
    }

    public void setChangeFocusPageListener(IChangeFocusPageListener changeFocusPageListener) {
        this.changeFocusPageListener = changeFocusPageListener;
    }

    public void setCurrentPageSide(int currentPageSide) {
        // Unlike a touch, this does not notify the listener. A value other than LEFT or RIGHT is
        // stored but leaves the frame where it is.
        this.currentPageSide = currentPageSide;
        if (currentPageSide == RIGHT && focusView != null) {
            focusView.setTranslationX(marginLeft);
        } else if (currentPageSide == LEFT && focusView != null) {
            focusView.setTranslationX(0);
        }
    }

    @Override
    public void setupPodData(FragmentManager fm, boolean isCover, TFOBookModel tfoBookModel, boolean clipContent) {
        super.setupPodData(fm, isCover, tfoBookModel, clipContent);
        setupFocusView();
    }

    public void showFocusView(boolean showFocusView) {
        if (focusView != null) {
            focusView.setVisibility(showFocusView ? View.VISIBLE : View.GONE);
        }
    }
}
