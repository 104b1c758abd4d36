/*
 * Either listener interface is turned into two Runnables, onReplace and onSubmit, so the click
 * code does not depend on which interface the caller used. A later setListener call replaces both.
 * The message is a field that must be set before showing. onCreateDialog builds the card from it
 * with two buttons through CalendarDialogViews. Each button dismisses first and then runs its
 * Runnable if one is set.
 */
package cn.ixbetec.ui.calendar.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;

import cn.ixbetec.R;

/**
 * Warns that some photos are under 800x800 and will print blurred: the user goes to replace them
 * or submits anyway.
 */
public class JudgeFuzzyPhotoDialog extends DialogFragment {

    public interface ActionListener {
        /** Go to the first blurred photo. */
        void onAddClicked();

        /** Submit as it is. */
        void onNoAddClicked();
    }

    public interface FuzzyPhotoListener {
        void onPageDataUpdated();

        void onContinueSubmit();
    }

    private CharSequence message;
    private Runnable onReplace;
    private Runnable onSubmit;

    public static JudgeFuzzyPhotoDialog newInstance() {
        return new JudgeFuzzyPhotoDialog();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setListener(ActionListener listener) {
        // The method references bind this listener object now, so a null listener throws
        // NullPointerException here rather than at click time.
        onReplace = listener::onAddClicked;
        onSubmit = listener::onNoAddClicked;
    }

    public void setListener(FuzzyPhotoListener listener) {
        // FuzzyPhotoListener maps onPageDataUpdated to the replace button and onContinueSubmit to
        // the submit button.
        onReplace = listener::onPageDataUpdated;
        onSubmit = listener::onContinueSubmit;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout card = CalendarDialogViews.card(getActivity());
        // The message is read only when the dialog is created; a setMessage call after that does
        // not change a dialog already built.
        CalendarDialogViews.text(card, R.id.tv_message, message, 16);
        LinearLayout row = CalendarDialogViews.buttonRow(card);
        // tv_cancel carries the submit action and tv_ok the replace action. Because they are added
        // in this order, submit sits before replace in the row.
        CalendarDialogViews.button(row, R.id.tv_cancel, "继续提交", v -> {
            dismiss();
            if (onSubmit != null) onSubmit.run();
        });
        CalendarDialogViews.button(row, R.id.tv_ok, "去替换", v -> {
            dismiss();
            if (onReplace != null) onReplace.run();
        });
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(card);
        return dialog;
    }
}
