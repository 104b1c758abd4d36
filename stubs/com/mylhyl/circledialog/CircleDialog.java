// Stand-in for CircleDialog (not served): a DialogFragment showing a title, a text or a list of items, and up to two buttons.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ItemsParams;

public class CircleDialog extends DialogFragment {
    private Builder builder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Builder b = builder;
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity()).setTitle(b.title).setMessage(b.text);
        if (b.items != null) {
            alert.setAdapter(new ArrayAdapter<Object>(getActivity(), android.R.layout.simple_list_item_1, b.items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    if (b.itemsParams.textColor != 0) {
                        view.setTextColor(b.itemsParams.textColor);
                    }
                    return view;
                }
            }, (dialog, which) -> b.itemListener.onItemClick(null, null, which, which));
        }
        if (b.negativeText != null) {
            alert.setNegativeButton(b.negativeText, (dialog, which) -> click(b.negativeListener));
        }
        if (b.positiveText != null) {
            alert.setPositiveButton(b.positiveText, (dialog, which) -> click(b.positiveListener));
        }
        AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        if (b.dialogParams.animStyle != 0) {
            dialog.getWindow().setWindowAnimations(b.dialogParams.animStyle);
        }
        setCancelable(b.cancelable);
        return dialog;
    }

    private void click(View.OnClickListener listener) {
        if (listener != null) {
            // Button listeners get getView(), which is null here because the dialog comes from
            // onCreateDialog with no onCreateView; the library passes the clicked button's view.
            listener.onClick(getView());
        }
    }

    public static class Builder {
        private final DialogParams dialogParams = new DialogParams();
        private final ItemsParams itemsParams = new ItemsParams();
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private String title;
        private String text;
        private Object[] items;
        private AdapterView.OnItemClickListener itemListener;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private View.OnClickListener positiveListener;

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            cancelable = cancel;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setItems(Object[] items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        public Builder configItems(ConfigItems configItems) {
            configItems.onConfig(itemsParams);
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            CircleDialog dialog = new CircleDialog();
            dialog.builder = this;
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
