/*
 * Built like the blurred-photo prompt. Two listener styles are folded into the onAdd and onSave
 * Runnables, and the last setListener call wins. The message must be set before onCreateDialog
 * builds the card. Each button dismisses the dialog and then runs its Runnable when one is set, so
 * with no listener the buttons only close it.
 */
package cn.ixbetec.ui.calendar.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;

import cn.ixbetec.R;

/**
 * Says the calendar still lacks photos: the user adds them now or saves it as it is.
 */
public class SavePodModelDialog extends DialogFragment {

    public interface SaveChoiceListener {
        /** Pick the missing photos. */
        void onAdd();

        /** Save without them. */
        void onNoAdd();
    }

    public interface SaveListener {
        void onAddPhotos();

        void onSaveConfirmed();
    }

    private String message;
    private Runnable onAdd;
    private Runnable onSave;

    public static SavePodModelDialog newInstance() {
        return new SavePodModelDialog();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(SaveChoiceListener listener) {
        // SaveChoiceListener.onAdd and SaveListener.onAddPhotos both become the add action.
        // onNoAdd and onSaveConfirmed both become the save action.
        onAdd = listener::onAdd;
        onSave = listener::onNoAdd;
    }

    public void setListener(SaveListener listener) {
        onAdd = listener::onAddPhotos;
        onSave = listener::onSaveConfirmed;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout card = CalendarDialogViews.card(getActivity());
        CalendarDialogViews.text(card, R.id.tv_message, message, 16);
        LinearLayout row = CalendarDialogViews.buttonRow(card);
        // tv_cancel saves as it is and tv_ok goes to add photos. The order of these two calls is
        // their order on screen.
        CalendarDialogViews.button(row, R.id.tv_cancel, "直接保存", v -> {
            dismiss();
            if (onSave != null) onSave.run();
        });
        CalendarDialogViews.button(row, R.id.tv_ok, "去添加", v -> {
            dismiss();
            if (onAdd != null) onAdd.run();
        });
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(card);
        return dialog;
    }
}
