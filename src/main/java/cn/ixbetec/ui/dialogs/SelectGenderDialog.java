/*
 * Lets the user pick male or female from a dialog anchored to the bottom of the screen.
 * newInstance stores the current gender code in the arguments, and createView marks the matching
 * button as selected. A tap on either button updates the selection, posts the chosen code on the
 * default EventBus as an IntValueHolder and then dismisses the dialog.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntValueHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择性别
 */
public class SelectGenderDialog extends BaseDialog {
    private Button maleButton;
    private Button femaleButton;
    int gender;

    public static SelectGenderDialog newInstance(int action) {
        SelectGenderDialog dialog = new SelectGenderDialog();
        Bundle args = new Bundle();
        args.putInt("gender", action);
        dialog.setArguments(args);
        return dialog;
    }

    // 1: 男, 2: 女, 其他: 未选择
    private void setGender(int gender) {
        // Selection is exclusive: code 2 selects only the female button, and a code such as 0 or 3
        // clears both.
        this.gender = gender;
        if (gender == 2) {
            maleButton.setSelected(false);
            femaleButton.setSelected(true);
        } else if (gender == 1) {
            maleButton.setSelected(true);
            femaleButton.setSelected(false);
        } else {
            maleButton.setSelected(false);
            femaleButton.setSelected(false);
        }
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_gender, null);
        maleButton = ButterKnife.findById(view, R.id.dialog_btn_male);
        femaleButton = ButterKnife.findById(view, R.id.dialog_btn_female);

        // A missing argument defaults to 0, which shows neither button as selected; the buttons
        // must be found before setGender touches them.
        gender = getArguments().getInt("gender", 0);
        setGender(gender);

        femaleButton.setOnClickListener(v -> {
            setGender(2);
            // Subscribers receive the raw code, 2 here and 1 for male, before the dialog closes.
            EventBus.getDefault().post(new IntValueHolder(2));
            dismiss();
        });

        maleButton.setOnClickListener(v -> {
            setGender(1);
            EventBus.getDefault().post(new IntValueHolder(1));
            dismiss();
        });


        return view;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        Window window = dialog.getWindow();
        // BOTTOM gravity pins the window to the bottom of the screen, and the window animation
        // style controls how it enters and leaves.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_dialog_animation);
        return dialog;
    }

}
