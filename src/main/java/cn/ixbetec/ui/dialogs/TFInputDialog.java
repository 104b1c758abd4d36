/*
 * A DialogFragment with a title, an edit field and optional positive and negative buttons. Callers
 * configure it with the chained setters before showing it. onCreateView copies the stored values
 * into the ButterKnife-bound views, so setter calls made after the view exists do not reach the
 * screen. The buttons run only the caller's listeners, which read the input through getText.
 * Nothing in this class dismisses the dialog on a click.
 */
package cn.ixbetec.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;

/**
 * with title & line-edit & positive negative button
 */
public class TFInputDialog extends DialogFragment {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_title_line)
    ImageView dialogTitleLine;
    @BindView(R.id.dialog_message)
    EditText dialogMessage;
    @BindView(R.id.dialog_negative_button)
    TextView dialogNegativeButton;
    @BindView(R.id.dialog_positive_button)
    TextView dialogPositiveButton;
    @BindView(R.id.dialog_main)
    LinearLayout dialogMain;
    private Unbinder unbinder;
    private String hint;
    private String title;
    private String positiveText;
    private View.OnClickListener positiveListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private int maxLength;
    private boolean singleLine;

    public static TFInputDialog newInstance() {
        return new TFInputDialog();
    }

    public TFInputDialog setPositiveButton(String text, View.OnClickListener listener) {
        // A button is stored only when both its text and its listener are given. Otherwise the
        // call is ignored, any earlier values stay, and onCreateView leaves that button untouched.
        if (text == null || text.length() <= 0 || listener == null) {
            return this;
        }

        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public TFInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        if (text == null || text.length() <= 0 || listener == null) {
            return this;
        }

        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public TFInputDialog setHint(String hint) {
        // Unlike the button setters, a null or empty hint does overwrite the stored value.
        // onCreateView then skips setting it.
        this.hint = hint;
        if (hint == null || hint.length() <= 0) {
            return this;
        }
        this.hint = hint;

        return this;
    }

    public TFInputDialog setTitle(String title) {
        // A null or empty title is stored as well, and onCreateView replaces it with a fixed
        // default.
        this.title = title;
        if (title == null || title.length() <= 0) {
            return this;
        }
        this.title = title;

        return this;
    }

    /**
     * Zero or a negative value means no length limit is applied.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform dialog's title area is removed because the layout draws its own title.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_standard, container, false);
        dialogMessage = (EditText) view.findViewById(R.id.dialog_message);
        // This fills every @BindView field from the inflated view. The returned unbinder clears
        // those fields again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(hint)) dialogMessage.setHint(hint);

        // The default is written back into the field, so it is kept if the view is created again.
        if (TextUtils.isEmpty(title)) title = "提示";
        // A LengthFilter caps both typed and pasted text; with maxLength 20, input stops at 20
        // characters. When maxLength is 0, any filters from the layout remain in place.
        if (maxLength > 0) dialogMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        dialogMessage.setSingleLine(singleLine);

        dialogTitle.setText(title);
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitleLine.setVisibility(View.VISIBLE);

        // Each button is shown and wired only when its setter stored both a text and a listener.
        if (!TextUtils.isEmpty(positiveText) && positiveListener != null) {
            dialogPositiveButton.setVisibility(View.VISIBLE);
            dialogPositiveButton.setText(positiveText);
            dialogPositiveButton.setOnClickListener(positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText) && negativeListener != null) {
            dialogNegativeButton.setVisibility(View.VISIBLE);
            dialogNegativeButton.setText(negativeText);
            dialogNegativeButton.setOnClickListener(negativeListener);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no views after its view is destroyed.
        unbinder.unbind();
    }

    /**
     * Makes the dialog window background transparent.
     */
    @Override
    public void onStart() {
        super.onStart();

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public String getText() {
        // Returns an empty string instead of null. It reads the bound field, so it works only
        // while the view exists.
        if (TextUtils.isEmpty(dialogMessage.getText().toString())) {
            return "";
        }

        return dialogMessage.getText().toString();
    }

    public void setSingleLine(boolean b){
        // The value is applied in onCreateView, so this must be called before the dialog is shown.
        singleLine = b;
    }
}
