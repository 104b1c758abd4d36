/*
 * The card is built in onCreateView, and up to three buttons report to one UploadImagesListener.
 * An UploadListener passed in is wrapped into one, so both setListener forms fill the same field
 * and the later call wins. closeable decides both whether the dialog can be cancelled and whether
 * the close button exists. magicCalendar only changes the count in the title. The flags and the
 * listener must be set before the view is created.
 */
package cn.ixbetec.ui.calendar.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ixbetec.R;

/**
 * Offers to fill the new calendar in one go: pick its photos now (upload), go on without them
 * (finish), or close the prompt when it may be closed.
 */
public class UploadImagesDialog extends DialogFragment {

    public interface UploadImagesListener {
        /**
         * The empty default lets callers implement only onUpload and onFinish when closing needs
         * no reaction.
         */
        default void onCancel() {
        }

        void onUpload();

        void onFinish();
    }

    public interface UploadListener {
        void onDialogCancel();

        void onBatchUpload();

        void onFinish();
    }

    private UploadImagesListener listener;
    /**
     * Defaults to true, so unless setCloseable(false) is called, the dialog shows its close button
     * and can be cancelled.
     */
    private boolean closeable = true;
    private boolean magicCalendar;

    public static UploadImagesDialog newInstance() {
        return new UploadImagesDialog();
    }

    public void setListener(UploadImagesListener listener) {
        this.listener = listener;
    }

    public void setListener(UploadListener listener) {
        // The anonymous adapter forwards each callback to the wrapped listener under that
        // listener's own name: onCancel to onDialogCancel, onUpload to onBatchUpload, and onFinish
        // to onFinish.
        this.listener = new UploadImagesListener() {
            @Override
            public void onCancel() {
                listener.onDialogCancel();
            }

            @Override
            public void onUpload() {
                listener.onBatchUpload();
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    /** A magic calendar's cover holds a video, so its photos start with the first month. */
    public void setMagicCalendar(boolean magicCalendar) {
        this.magicCalendar = magicCalendar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Applied here, so the flag's value at view creation is the one that counts.
        setCancelable(closeable);
        LinearLayout card = CalendarDialogViews.card(inflater.getContext());
        // A magic calendar asks for 12 images, one per month, because its cover holds a video;
        // otherwise the title asks for 13, the months plus the cover.
        CalendarDialogViews.text(card, R.id.tv_title, magicCalendar ? "12张月份图片可以批量上传哦~" : "13张台历图片可以批量上传哦~", 16);
        LinearLayout row = CalendarDialogViews.buttonRow(card);
        if (closeable) {
            CalendarDialogViews.button(row, R.id.iv_close, "关闭", v -> {
                if (listener != null) listener.onCancel();
                // The callback runs before the dismiss. dismissAllowingStateLoss still closes the
                // dialog after the activity has saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            });
        }
        CalendarDialogViews.button(row, R.id.tv_cancel, "稍后添加", v -> {
            if (listener != null) listener.onFinish();
            dismissAllowingStateLoss();
        });
        CalendarDialogViews.button(row, R.id.tv_ok, "批量上传", v -> {
            // This button does not dismiss, so the dialog stays open until the listener or other
            // code closes it.
            if (listener != null) listener.onUpload();
        });
        return card;
    }
}
