/*
 * Progress arrives through the default EventBus. The fragment is registered while started and
 * unregistered on stop, and onProgress runs on the main thread for each ScoreInfo posted. Back and
 * outside touches cannot cancel the dialog, so it stays until the code that showed it dismisses
 * it. onCreateDialog creates the views and keeps them in fields for onProgress to update.
 */
package cn.ixbetec.ui.calendar.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.ui.calendar.event.ScoreInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows how far the photo upload has got: the uploaders post a {@link ScoreInfo} (0 to 1) after
 * each photo.
 */
public class UploadImageProgressDialog extends DialogFragment {

    private ProgressBar progressBar;
    private TextView progressText;

    public static UploadImageProgressDialog newInstance() {
        return new UploadImageProgressDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        LinearLayout card = CalendarDialogViews.card(getActivity());
        CalendarDialogViews.text(card, R.id.tv_title, "正在上传照片……", 16);
        progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 matches the whole-number percentage computed in onProgress.
        progressBar.setMax(100);
        card.addView(progressBar);
        progressText = CalendarDialogViews.text(card, R.id.tv_progress, "0%", 14);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(card);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check matters because EventBus throws if the same subscriber registers twice, for
        // example when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering on stop means events posted while the dialog is stopped are not delivered
        // to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(ScoreInfo info) {
        // The score is a fraction: 0.456 gives Math.round(45.6) = 46, shown as "46%". setProgress
        // keeps the bar itself within 0..100.
        int percent = Math.round(info.getScore() * 100);
        // The null checks cover an event that arrives before onCreateDialog has built the views.
        if (progressBar != null) progressBar.setProgress(percent);
        if (progressText != null) progressText.setText(percent + "%");
    }
}
