package cn.ixbetec.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;

/**
 * A three-line sheet from the bottom of the screen. A tap on a line closes it and is reported to
 * whichever listener is set: lines 1, 2, 3 are edit/delete/cancel to an OnActionListener, and
 * header/confirm/cancel to an OnDialogClickListener.
 */
public class PopBottomDialog extends DialogFragment implements View.OnClickListener {
    TextView mItem1;
    TextView mItem2;
    TextView mItem3;

    private OnActionListener actionListener;
    private OnDialogClickListener dialogClickListener;

    public interface OnActionListener {
        void onEdit();

        void onDelete();

        void onCancel();
    }

    public interface OnDialogClickListener {
        void onHeaderClick();

        void onConfirmClick();

        void onCancelClick();
    }

    public static PopBottomDialog newInstance(String item1, String item2, String item3) {
        PopBottomDialog dialog = new PopBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("item1", item1);
        bundle.putString("item2", item2);
        bundle.putString("item3", item3);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnDialogClickListener(OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_pop_bottom, container, false);
        ButterKnife.bind(this, rootView);
        TextView[] items = {mItem1, mItem2, mItem3};
        for (int i = 0; i < items.length; i++) {
            items[i].setText(getArguments().getString("item" + (i + 1)));
            items[i].setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(-1, -2);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
        dismiss();
        int id = view.getId();
        if (actionListener != null) {
            if (id == R.id.dialog_item1_tv) actionListener.onEdit();
            else if (id == R.id.dialog_item2_tv) actionListener.onDelete();
            else actionListener.onCancel();
        }
        if (dialogClickListener != null) {
            if (id == R.id.dialog_item1_tv) dialogClickListener.onHeaderClick();
            else if (id == R.id.dialog_item2_tv) dialogClickListener.onConfirmClick();
            else dialogClickListener.onCancelClick();
        }
    }
}
