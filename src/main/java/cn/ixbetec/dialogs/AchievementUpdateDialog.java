/*
 * Shows one achievement in a dialog with the DialogTransparentFullScreen style and sends that
 * achievement's id to apiService.updateAchievement when the dialog closes. newInstance puts the
 * AchievementItem into the arguments, and onCreateView reads it back and sets ivDialog to the
 * item's getDialogBgRes image. The back key and both action views go through dismiss, which calls
 * reportAchievement before closing. The request's subscription is handed to the host's
 * addSubscription, so the host must be a BaseAppCompatActivity.
 */
package cn.ixbetec.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.AchievementActivity;
import cn.ixbetec.activities.MineCouponsActivity;
import cn.ixbetec.api.models.AchievementItem;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class AchievementUpdateDialog extends DialogFragment {

    @Bind(R.id.ivDialog)
    RatioImageView ivDialog;
    AchievementItem  achievement;


    public static AchievementUpdateDialog newInstance(AchievementItem item){
        AchievementUpdateDialog dialog = new AchievementUpdateDialog();
        Bundle args = new Bundle();
        args.putParcelable("achievement",item);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here points ivDialog at this view, so the image set below lands on the view this
        // method returns.
        View view = inflater.inflate(R.layout.dialog_achieve_update, null, false);
        ButterKnife.bind(this, view);
        // achievement is assigned only here, so reportAchievement relies on this method having run
        // first.
        achievement = (AchievementItem) getArguments().get("achievement");
        ivDialog.setImageResource(achievement.getDialogBgRes());
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTransparentFullScreen);
        View view = ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_achieve_update, null, false);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.getWindow().setWindowAnimations(R.style.dialog_from_center);
        dialog.setOnKeyListener(this::handleKey);
        return dialog;
    }

    /**
     * The back key is consumed by returning true and is turned into dismiss, so the achievement is
     * reported. Every other key returns false and keeps its default handling.
     */
    boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        reportAchievement();
        super.dismiss();
    }

    @OnClick({R.id.tvDialog, R.id.tvDialogCoupon})
    public void onClick(View v){
        if(v.getId() == R.id.tvDialog){
            AchievementActivity.open(getActivity());
        }else if(v.getId() == R.id.tvDialogCoupon){
            MineCouponsActivity.launch(getActivity());
        }
        reportAchievement();
        dismiss();
    }


    private void reportAchievement(){
        // The host activity is cast to BaseAppCompatActivity to register the returned
        // subscription, so a host of any other type throws ClassCastException.
        rx.ae subscription = BaseAppCompatActivity.apiService.updateAchievement(achievement.getId())
                .a(RxSchedulers.applySchedulers())
                .c(AchievementUpdateDialog::handleResponse);
        ((BaseAppCompatActivity)getActivity()).addSubscription(subscription);
    }

    static void handleResponse(BaseResponse response) {

    }
}
