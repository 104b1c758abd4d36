/*
 * A horizontal like button made of an icon and an animated count. Each constructor runs init,
 * which builds the icon and a TextSwitcher with two TextViews, adds them and makes the whole view
 * clickable. The constructor then fills animatorSet with two 1.0, 1.2, 1.0 value sets on the icon
 * and passes 500 to b. A click reads the LikeObj tagged under R.string.related_like_obj, sends a
 * request, flips the local state at once through updateLike and calls animatorSet.a(). setLiked
 * applies state without the switcher animation.
 */
package cn.ixbetec.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.api.models.LikeObj;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.g.a.d;
import com.g.a.s;

import org.greenrobot.eventbus.c;

import rx.ae;

import com.wbtech.ums.UmsAgent;

/**
 * 点赞view
 */
public class LikeView extends LinearLayout {

    /**
     * Last count shown; updateLike compares against it and the icon's selected state to skip
     * repeated updates.
     */
    private int count = 0;
    ImageView likeIcon;
    TextSwitcher countSwitcher;
    TextView countTextOne;
    TextView countTextTwo;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Final, so each constructor assigns it after init has created likeIcon, which it targets.
     */
    final d animatorSet;

    public LikeView(Context context) {
        super(context);
        init();
        animatorSet = new d();
        animatorSet.a(s.a(likeIcon, "scaleX", new float[]{1.0f, 1.2f, 1.0f}),
                s.a(likeIcon, "scaleY", new float[]{1.0f, 1.2f, 1.0f}));
        animatorSet.b(500);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        animatorSet = new d();
        animatorSet.a(s.a(likeIcon, "scaleX", new float[]{1.0f, 1.2f, 1.0f}),
                s.a(likeIcon, "scaleY", new float[]{1.0f, 1.2f, 1.0f}));
        animatorSet.b(500);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        animatorSet = new d();
        animatorSet.a(s.a(likeIcon, "scaleX", new float[]{1.0f, 1.2f, 1.0f}),
                s.a(likeIcon, "scaleY", new float[]{1.0f, 1.2f, 1.0f}));
        animatorSet.b(500);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LikeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        animatorSet = new d();
        animatorSet.a(s.a(likeIcon, "scaleX", new float[]{1.0f, 1.2f, 1.0f}),
                s.a(likeIcon, "scaleY", new float[]{1.0f, 1.2f, 1.0f}));
        animatorSet.b(500);
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initLikeIcon();
        initCountViews();
        addView(likeIcon);
        addView(countSwitcher);
        setClickable(true);
        setOnClickListener(this::onLikeClicked);
        countSwitcher.setCurrentText("0");
        likeIcon.setSelected(false);
    }

    final void onLikeClicked(View view) {
        // The tag must be set before a click, because sendLike reads its id, type and like flag.
        final LikeObj tag = (LikeObj) getTag(R.string.related_like_obj);
        // Only when this view's id is R.id.ll_comment is UmsAgent.a also called, with a fixed key
        // and the tag's id, or an empty string when there is no tag.
        if (view.getId() == R.id.ll_comment) {
            UmsAgent.a(getContext(), "find_content_praise", tag == null ? "" : tag.getId());
        }
        sendLike((Activity)getContext(),tag);
        // The request goes out before the local flip, and the UI does not wait for the response;
        // for example, count 5 unselected becomes 6 selected.
        if (likeIcon.isSelected()) {
            likeIcon.setSelected(false);
            updateLike(count - 1, false, true);
        } else {
            likeIcon.setSelected(true);
            updateLike(count + 1, true, true);
        }

        animatorSet.a();
    }

    private void initLikeIcon() {
        likeIcon = new ImageView(getContext());
        likeIcon.setImageResource(R.drawable.icon_like_selector);
        likeIcon.setPadding(10, 10, 10, 10);
    }

    private void initCountViews() {
        countSwitcher = new TextSwitcher(getContext());
        countTextOne = new TextView(getContext());
        countTextTwo = new TextView(getContext());
        countSwitcher.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.comm_padding), 0, getContext().getResources().getDimensionPixelSize(R.dimen.comm_padding), 0);
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
        countSwitcher.setInAnimation(inAnimation);
        countSwitcher.setOutAnimation(outAnimation);
        countTextOne.setTextColor(getContext().getResources().getColor(R.color.comm_gray_dark));
        countTextOne.setSingleLine(true);
        countTextOne.setTextSize(14);
        countTextTwo.setTextColor(getContext().getResources().getColor(R.color.comm_gray_dark));
        countTextTwo.setSingleLine(true);
        countTextTwo.setTextSize(14);
        // The TextSwitcher flips between these two children, so both get the same colour, size and
        // single-line style, and updateLike recolours both.
        countSwitcher.addView(countTextOne, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countSwitcher.addView(countTextTwo, 1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void sendLike(final Activity activity, final LikeObj obj) {
        // The last argument is "2" when obj is already liked and "1" otherwise. The chain is given
        // RxSchedulers.ioToMain() and a callback into onLikeResponse. The resulting ae goes to
        // addSubscription, so the context must be a BaseAppCompatActivity.
        ae subscription = BaseAppCompatActivity.apiService.likeOrCancel(obj.getId(), String.valueOf(obj.getType()), obj.isLike() ? "2" : "1")
                .a(RxSchedulers.ioToMain())
                .c(response -> onLikeResponse(obj, response));

        ((BaseAppCompatActivity)activity).addSubscription(subscription);
    }

    /**
     * Acts only on success. It builds an AvatarChangedEvent from 1 for type 1 or 0 for any other
     * type, the object's id, 1, and the negation of like.isLike(), then hands it to c.a().d.
     */
    static void onLikeResponse(LikeObj like, BaseResponse response) {
        if (response.success()) {
            c
                    .a()
                    .d(new AvatarChangedEvent( like.getType() == 1 ? 1 : 0, like.getId(), 1, !like.isLike()));
        }
    }

    /**
     * For binding data: applies state through setCurrentText, so the count changes without the
     * switcher animation.
     */
    public void setLiked(final int count, final boolean isLiked) {
        updateLike(count, isLiked, false);
    }

    public void updateLike(final int count, final boolean isLiked, boolean animation) {
        // Returns early when neither the count nor the liked flag changes, so repeated binds with
        // the same values leave the views untouched.
        if (this.count == count && isLiked == likeIcon.isSelected()) {
            return;
        }
        this.count = count;
        // Counts above 99 show as "99+" (120 shows "99+"); zero or negative counts hide the
        // switcher and blank its text.
        if (count > 0) {
            countSwitcher.setVisibility(VISIBLE);
            // setText moves to the other child with the in and out animations; setCurrentText
            // replaces the current child's text directly.
            if (animation) {
                countSwitcher.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                countSwitcher.setCurrentText(count > 99 ? "99+" : String.valueOf(count));
            }
        } else {
            countSwitcher.setVisibility(GONE);
            if (animation) {
                countSwitcher.setText("");
            } else {
                countSwitcher.setCurrentText("");
            }
        }
        likeIcon.setSelected(isLiked);
        countTextOne.setTextColor(getContext().getResources().getColor(isLiked ? R.color.app_green : R.color.comm_gray_dark));
        countTextTwo.setTextColor(getContext().getResources().getColor(isLiked ? R.color.app_green : R.color.comm_gray_dark));
    }


}
