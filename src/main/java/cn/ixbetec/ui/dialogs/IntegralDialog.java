/*
 * Shows the points earned by a sign-in and then closes itself. newInstance packs a SignInResponse
 * into the fragment arguments, and onCreateDialog unpacks it and writes today's points, total
 * points and consecutive days into the dialog_integral layout. onResume then runs a grow-and-fade
 * animation whose end dismisses the dialog. The dialog must be made through newInstance, since
 * onCreateDialog reads the response from the arguments.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.SignInResponse;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

/**
 * 签到积分领取弹层
 */
public class IntegralDialog extends DialogFragment {

    @BindView(R.id.integral_today)
    TextView todayIntegral;

    @BindView(R.id.integral_total)
    TextView totalIntegral;

    @BindView(R.id.integral_series)
    TextView seriesDay;

    private SignInResponse response;

    /**
     * Passing the response through the arguments keeps it across fragment re-creation;
     * SignInResponse must be Serializable for putSerializable.
     */
    public static IntegralDialog newInstance(SignInResponse response) {
        IntegralDialog dialog = new IntegralDialog();
        Bundle args = new Bundle();
        args.putSerializable("integral", response);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        response = (SignInResponse) getArguments().getSerializable("integral");
        Dialog dialog = new Dialog(getActivity(), R.style.TFDialogStyle);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_integral, null, false);
        ButterKnife.bind(this, view);

        // 显示积分信息
        todayIntegral.setText("+" + response.getPoint());
        // Today's points get a plus sign, so 5 becomes "+5"; concatenating the total with an empty
        // string turns it into text, so 120 becomes "120".
        totalIntegral.setText(response.getTotalPoint() + "");
        // The integral_series string is a format pattern that is filled with the consecutive day
        // count.
        seriesDay.setText(String.format(getString(R.string.integral_series), response.getDays()));

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // First step: over 2000 ms, today's points grow from normal to double size on both axes
        // while fading in from transparent.
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", new float[]{1f, 2f});
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", new float[]{1f, 2f});
        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("alpha", new float[]{0f, 1f});
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(todayIntegral, new PropertyValuesHolder[]{pvh1, pvh2, pvh3});
        animator.setDuration(2000L);

        AnimatorSet animatorSet = new AnimatorSet();

        // 淡出后关闭弹层
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(todayIntegral, "alpha", new float[]{1f, 0f});
        // Second step: a 1000 ms fade back to transparent. Its end listener dismisses the dialog
        // about 3 seconds after onResume.
        animator1.setDuration(1000L);
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // before() chains the steps so the fade starts when the growth ends. The accelerate
        // interpolator applies to both steps, and each onResume starts the sequence again.
        animatorSet.play(animator).before(animator1);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }


    @Override
    public void show(FragmentManager manager, String tag) {

        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }
}
