/*
 * Lets the user pick one of two gender buttons in a bottom-anchored dialog. newInstance stores the
 * current gender, and createView reads it with a fallback of 0, marks the matching button selected
 * and installs the handlers. Each handler selects its own button, passes a GenderChangedEvent with
 * its code into the org.greenrobot.eventbus call, and dismisses. The female button uses code 2 and
 * the male button uses code 1.
 */
package cn.ixbetec.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.events.GenderChangedEvent;

public class SelectGenderDialog extends BaseDialog {

    private Button btnMale;
    private Button btnFemale;

    int gender;


    public static SelectGenderDialog newInstance(int gender) {
        SelectGenderDialog dialog = new SelectGenderDialog();
        Bundle args = new Bundle();
        args.putInt("gender", gender);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTransparentFullScreen);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_from_bottom);
        return dialog;
    }

    @Override
    protected View createView() {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_select_gender, null);

        btnMale = ButterKnife.findById(rootView, R.id.btnMale);
        btnFemale = ButterKnife.findById(rootView, R.id.btnFemale);

        gender = getArguments().getInt("gender", 0);

        updateGender(gender);

        btnFemale.setOnClickListener(this::onFemaleClick);

        btnMale.setOnClickListener(this::onMaleClick);

        return rootView;
    }

    private void onFemaleClick(View v){
        updateGender(2);
        org.greenrobot.eventbus.c.a().d(new GenderChangedEvent(2));
        dismiss();
    }

    private void onMaleClick(View v){
        updateGender(1);
        org.greenrobot.eventbus.c.a().d(new GenderChangedEvent(1));
        dismiss();
    }

    /**
     * Only 2 selects the female button. Any other value, such as the 0 fallback or an unknown code
     * like 3, selects the male button, so exactly one button is always selected.
     */
    private void updateGender(int gender) {
        this.gender = gender;
        if (gender == 2) {
            btnMale.setSelected(false);
            btnFemale.setSelected(true);
        } else {
            btnMale.setSelected(true);
            btnFemale.setSelected(false);
        }
    }
}
