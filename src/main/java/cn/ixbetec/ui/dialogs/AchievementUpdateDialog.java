/*
 * Shows a dialog for an updated achievement, with a background image picked by the achievement,
 * and tells the server the user has seen it. newInstance stores the achievement in the arguments,
 * and onCreateView reads it back to set the image. Both buttons and the back key close the dialog
 * through dismiss. dismiss sends updateAchievementStatus for the achievement's id through the
 * activity's appComponent. The host activity must be a BasePresenterAppCompatActivity, because the
 * request and its subscription go through it.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.AchievementItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.AchievementActivity;
import cn.ixbetec.ui.order.MineCouponsActivity;

import com.github.lorrovia.widget.ratioview.RatioImageView;

import rx.Subscription;

public class AchievementUpdateDialog extends DialogFragment {


    @BindView(R.id.iv_dialog_bg) RatioImageView ivDialog;

    /**
     * Null until onCreateView restores it from the arguments, so updateAchievement relies on
     * onCreateView having run.
     */
    AchievementItem achievement;

    public static AchievementUpdateDialog newInstance(AchievementItem achievement) {

        AchievementUpdateDialog fragment = new AchievementUpdateDialog();
        Bundle args = new Bundle();
        // This key must match the one read in onCreateView. Storing the item in the arguments as a
        // Parcelable lets it survive fragment recreation.
        args.putParcelable("achievement", achievement);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新成就（已知晓）
     */
    private void updateAchievement(){
        // Both the response and any error are ignored. addSubscription hands the subscription to
        // the host activity, so the request is not tied to this dialog.
        Subscription subscription = ((BasePresenterAppCompatActivity) getActivity()).appComponent
                .updateAchievementStatus(achievement.getId())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {},
                        th -> {});
        ((BasePresenterAppCompatActivity) getActivity()).addSubscription(subscription);
    }

    @Override
    public void dismiss() {
        updateAchievement();
        super.dismiss();
    }

    @OnClick({R.id.btn_see_achievement, R.id.btn_see_print_book_coupon})
    public void onClick(View view) {
        // Either button opens its own screen. Any other id skips the switch but still marks the
        // achievement and dismisses.
        switch (view.getId()) {
            case R.id.btn_see_achievement:
                AchievementActivity.start(getActivity());
                break;
            case R.id.btn_see_print_book_coupon:
                MineCouponsActivity.start(getActivity());
                break;
        }
        updateAchievement();
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle); // 首先创建Dialog

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 找到布局
        View view = inflater.inflate(R.layout.fragment_dialog_achievement_update, null, false); // 填充布局
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation); // 读取动画
        // Consuming BACK and sending it to the overridden dismiss means the back key also sends
        // the status update.
        dialog.setOnKeyListener((arg0, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_achievement_update, null, false); // 填充布局
        ButterKnife.bind(this, view);

        // init achievement
        achievement = (AchievementItem) getArguments().get("achievement");
        ivDialog.setImageResource(achievement.getDialogBgRes());

        return view;
    }
}
