/*
 * A radio group with one button per `Filter` value. Each button gets a preview of the current
 * photo rendered in the background. `setPhotoUpload` queues one preview task per filter on the
 * shared executor, checks the photo's current filter, and scrolls the parent horizontal scroll
 * view toward it. Show and hide are animated, and the group becomes `GONE` only when the hide
 * animation ends. Visibility changes are mirrored onto the parent view.
 */
package cn.ixbetec.views.photoedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.utils.album.PhotoEditObj;

import java.util.concurrent.ExecutorService;

public class FiltersRadioGroup extends RadioGroup implements Animation.AnimationListener {

    private final Animation showAnimation;
    private final Animation hideAnimation;

    /**
     * The executor is taken from the application instance when the group is created and is shared
     * with the rest of the app.
     */
    private final ExecutorService executor = IxbeTecApp.getInstance().getExecutorService();

    public FiltersRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        showAnimation = AnimationUtils.loadAnimation(context, 2130968602);
        showAnimation.setAnimationListener(this);
        hideAnimation = AnimationUtils.loadAnimation(context, 2130968608);
        hideAnimation.setAnimationListener(this);

        addFilterButtons(context);
    }

    private void addFilterButtons(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Filter filter : Filter.values()) {
            RadioButton button = (RadioButton) inflater.inflate(2130903267, this, false);
            button.setText(filter.getLabel());
            // Each button's view id is the filter's id, and `setPhotoUpload` later finds the
            // buttons by that id.
            button.setId(filter.getId());
            addView(button);
        }
    }

    public void setPhotoUpload(PhotoEditObj photoEditObj) {
        for (Filter filter : Filter.values()) {
            RadioButton button = (RadioButton) findViewById(filter.getId());
            // Each task renders its preview independently, so buttons may update in any order.
            executor.submit(new FiltersRadioGroup$FilterRunnable(getContext(), photoEditObj, filter, button));
        }
        int filterId = photoEditObj.getFilterOrDefault().getId();
        // Checks the filter returned by `getFilterOrDefault`, so one button is always selected
        // after this call.
        check(filterId);
        // Scroll to currently selected filter
        int buttonWidth = findViewById(filterId).getWidth();
        HorizontalScrollView parent = (HorizontalScrollView) getParent();
        // Treats the filter id as the button's index in the row and centres it. For example, id 3
        // with 100 px buttons in a 500 px parent gives 300 - 200 = 100. If the button has not been
        // laid out yet, its width is 0 and the target becomes minus half the parent width.
        parent.smoothScrollTo(filterId * buttonWidth - ((parent.getWidth() - buttonWidth) / 2), 0);
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            // Visibility is set before the animation starts, so the animation is seen.
            setVisibility(VISIBLE);
            startAnimation(showAnimation);
        }
    }

    public void hide() {
        if (getVisibility() == VISIBLE) {
            // Only starts the animation. `onAnimationEnd` hides the group once it finishes.
            startAnimation(hideAnimation);
        }
    }

    public boolean isShowing() {
        // Returns false while the hide animation is attached, even though the group is still
        // visible until that animation ends.
        return getVisibility() == VISIBLE && getAnimation() != hideAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the hide animation changes visibility. The end of the show animation does nothing.
        if (animation == hideAnimation) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public void setVisibility(int visibility) {
        // The parent is changed first, so the enclosing scroll view appears and disappears
        // together with the group.
        View parent = (View) getParent();
        if (parent != null)
            parent.setVisibility(visibility);
        super.setVisibility(visibility);
    }
}
