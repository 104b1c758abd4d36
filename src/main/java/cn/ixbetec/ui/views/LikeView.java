/*
 * Builds a horizontal like control from an icon and a two-child text switcher that shows the
 * count. A click reads the LikeObj stored under the R.string.tag_obj tag and sends the praise
 * request. Without waiting for the reply, it flips the icon's selected flag and the count, then
 * plays a scale pulse on the icon. Callers push server state in through setLikeState or
 * updateLikeState. Both paths share likeCount and the icon's selected flag as the view's state.
 */
package cn.ixbetec.ui.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.api.models.LikeObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.login.NewLoginActivity;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

public class LikeView extends LinearLayout {
    /**
     * Scale pulse on the icon. Each constructor builds it after init(), because the animators
     * target likeIcon and init() is what creates it.
     */
    final AnimatorSet animatorSet;

    /**
     * Slide animations the switcher plays on setText; setCurrentText shows the new text without
     * them.
     */
    Animation inAnimation;
    Animation outAnimation;
    ImageView likeIcon;
    TextSwitcher countSwitcher;
    /**
     * The two children the TextSwitcher alternates between. Either one may be on screen after a
     * switch, so both are always styled and recolored together.
     */
    TextView countTextFirst;
    TextView countTextSecond;
    /**
     * Last count passed to updateLikeState. The click handler derives the new count from it as
     * plus or minus one, and the change guard compares against it.
     */
    private int likeCount = 0;

    /**
     * Every constructor repeats the same steps in this order: super, init(), then the animator.
     */
    public LikeView(Context context) {
        super(context);
        init();
        animatorSet = new AnimatorSet();

        // Scales X and Y together from 1 to 1.2 and back to 1 over 500 ms, so the icon swells by a
        // fifth and settles.
        animatorSet.playTogether(ObjectAnimator.ofFloat(likeIcon, "scaleX", 1, 1.2f, 1),
                ObjectAnimator.ofFloat(likeIcon, "scaleY", 1, 1.2f, 1));
        animatorSet.setDuration(500L);
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        createIcon();
        createCounter();
        addView(likeIcon);
        addView(countSwitcher);
        setClickable(true);
        setOnClickListener(v -> {
            // The request below reads this object's id, type and like flag, so a LikeObj must be
            // stored under this key before a logged-in user clicks.
            LikeObj obj = (LikeObj) getTag(R.string.tag_obj);
            // Read on each click. An empty user id counts as logged out, and the click then opens
            // the login screen.
            boolean notLoggedIn = TextUtils.isEmpty(UserPrefs.getUserUid());
            if (notLoggedIn) {
                NewLoginActivity.start(getContext());
            } else {
                // The request goes out before the local toggle and uses obj.isLike() as it stands
                // at click time. The action sent therefore follows the LikeObj, not the icon's
                // selected flag.
                sendLikeRequest((Activity) getContext(), obj);

                // The selected flag is flipped before updateLikeState runs, so its selection check
                // already matches and only the count change lets it proceed. For example, count 5
                // and liked becomes 4 and not liked, with the counter sliding.
                if (likeIcon.isSelected()) {
                    likeIcon.setSelected(false);
                    updateLikeState(likeCount - 1, false, true);
                } else {
                    likeIcon.setSelected(true);
                    updateLikeState(likeCount + 1, true, true);
                }

                // Plays after the state change, for both like and unlike.
                animatorSet.start();
            }
        });
        // Initial display matches the field defaults: count 0 and not liked.
        countSwitcher.setCurrentText("0");
        likeIcon.setSelected(false);

    }

    private void createIcon() {
        // The view keeps its liked state in this icon's selected flag; the click handler and
        // updateLikeState both read it.
        likeIcon = new ImageView(getContext());
        likeIcon.setImageResource(R.drawable.selector_good);
        // Padding is in raw pixels, not dp, so the space around the icon varies with screen
        // density.
        likeIcon.setPadding(10, 10, 10, 10);
    }

    private void createCounter() {
        // A TextSwitcher accepts at most two children; these two are created and styled
        // identically.
        countSwitcher = new TextSwitcher(getContext());
        countTextFirst = new TextView(getContext());
        countTextSecond = new TextView(getContext());

        countSwitcher.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.view_space_normal),
                0,
                getContext().getResources().getDimensionPixelSize(R.dimen.view_space_normal),
                0);
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_likes_counter);
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_likes_counter);
        countSwitcher.setInAnimation(inAnimation);
        countSwitcher.setOutAnimation(outAnimation);

        // Both texts start in the not-liked color; updateLikeState switches them to text_color23
        // when liked.
        countTextFirst.setTextColor(getContext().getResources().getColor(R.color.text_color12));
        countTextFirst.setSingleLine(true);
        countTextFirst.setTextSize(14);
        countTextSecond.setTextColor(getContext().getResources().getColor(R.color.text_color12));
        countTextSecond.setSingleLine(true);
        countTextSecond.setTextSize(14);
        countSwitcher.addView(countTextFirst, 0, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        countSwitcher.addView(countTextSecond, 1, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        animatorSet = new AnimatorSet();

        animatorSet.playTogether(ObjectAnimator.ofFloat(likeIcon, "scaleX", 1, 1.2f, 1),
                ObjectAnimator.ofFloat(likeIcon, "scaleY", 1, 1.2f, 1));
        animatorSet.setDuration(500L);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        animatorSet = new AnimatorSet();

        animatorSet.playTogether(ObjectAnimator.ofFloat(likeIcon, "scaleX", 1, 1.2f, 1),
                ObjectAnimator.ofFloat(likeIcon, "scaleY", 1, 1.2f, 1));
        animatorSet.setDuration(500L);
    }

    /**
     * Usable only on API 21 and up, where the four-argument LinearLayout constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LikeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        animatorSet = new AnimatorSet();

        animatorSet.playTogether(ObjectAnimator.ofFloat(likeIcon, "scaleX", 1, 1.2f, 1),
                ObjectAnimator.ofFloat(likeIcon, "scaleY", 1, 1.2f, 1));
        animatorSet.setDuration(500L);
    }

    /**
     * 赞
     *
     * @param obj 交互对象
     */
    private void sendLikeRequest(Activity activity, final LikeObj obj) {

        // The third argument is "2" when the object is already liked and "1" otherwise, so the
        // same endpoint serves both like and unlike. The callbacks touch only EventBus, toasts and
        // logs, not this view.
        Subscription subscription = NetworkManager.getInstance().getService().praise(
                obj.getId(),
                String.valueOf(obj.getType()),
                obj.isLike() ? "2" : "1").compose(RxUtils.io()).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                if (baseResponse.success()) {
                    // On success, broadcasts the new state. The first value is 1 for type 1 and 0
                    // for any other type, and the last is the flipped like flag; for example,
                    // isLike() false gives true.
                    EventBus.getDefault().post(new UploadHolder(obj.getType() == 1 ? 1 : 0, obj.getId(), 1, !obj.isLike()));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only API errors get a toast with their message, and every failure is logged. The
                // local toggle made on click is left as it is.
                if (throwable instanceof ApiResponseException) {
                    ToastUtil.showToast(throwable.getMessage());
                }
                LogUtils2.logErrorWithTrace("LikeView", "error", throwable);
            }
        });
        // Registers the subscription with the host through its addSubscription; for any other
        // activity type, nothing holds it.
        if (activity instanceof BasePresenterAppCompatActivity) {
            ((BasePresenterAppCompatActivity) activity).addSubscription(subscription);
        } else if (activity instanceof BaseGroupAppcompatActivity) {
            ((BaseGroupAppcompatActivity) activity).addSubscription(subscription);
        }

    }

    /**
     * Sets the like count and state without animating the counter.
     *
     * @param likeCount number of likes
     * @param isLiked   whether the current user has liked
     */
    public void setLikeState(int likeCount, boolean isLiked) {
        // Because of the guard in updateLikeState, passing the values already shown does nothing.
        updateLikeState(likeCount, isLiked, false);
    }

    /**
     * Applies a count and liked flag. needAnim chooses between the switcher's slide (setText) and
     * an instant swap (setCurrentText).
     */
    public void updateLikeState(int likeCount, boolean isLiked, boolean needAnim) {
        // Skips all work, including recoloring, when both the count and the selection already
        // match.
        if ((this.likeCount == likeCount) && (isLiked == likeIcon.isSelected())) {
            return;
        }
        this.likeCount = likeCount;
        // Counts above 99 show as "99+": 150 shows "99+", while 99 shows "99".
        if (likeCount > 0) {
            countSwitcher.setVisibility(VISIBLE);
            // 只显示前2位
            if (needAnim) {
                countSwitcher.setText(likeCount <= 99 ? String.valueOf(likeCount) : "99+");
            } else {
                countSwitcher.setCurrentText(likeCount <= 99 ? String.valueOf(likeCount) : "99+");
            }
        } else {
            // A zero or negative count hides the counter and blanks its text; the icon and colors
            // are still updated below.
            countSwitcher.setVisibility(GONE);
            if (needAnim) {
                countSwitcher.setText("");
            } else {
                countSwitcher.setCurrentText("");
            }
        }
        likeIcon.setSelected(isLiked);
        // text_color23 is used when liked and text_color12 when not, applied to both children.
        countTextFirst.setTextColor(getContext().getResources().getColor(isLiked ? R.color.text_color23 : R.color.text_color12));
        countTextSecond.setTextColor(getContext().getResources().getColor(isLiked ? R.color.text_color23 : R.color.text_color12));
    }

}
