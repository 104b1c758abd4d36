/*
 * A dialog fragment with its own title, a text input field and up to two optional buttons,
 * configured by chained setters before it is shown. The setters only store values in plain fields.
 * onCreateView reads them once when it builds the view, so changes made later do not reach a
 * dialog that is already on screen. Views are bound in onCreateView and released in onDestroyView,
 * so reading the input only works while the view exists.
 */
package cn.ixbetec.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

public class TFInputDialog extends DialogFragment {


    /**
     * Takes no arguments and sets no arguments Bundle, so all configuration goes through the
     * setters afterwards.
     */
    public static TFInputDialog newInstance() {
        TFInputDialog dialog = new TFInputDialog();
        return dialog;
    }


    @Bind(R.id.dialog_title)
    TextView dialogTitle;
    @Bind(R.id.dialog_title_line)
    ImageView dialogTitleLine;
    private String title;
    private String hint;

    @Bind(R.id.dialog_negative_button)
    TextView dialogNegativeButton;
    @Bind(R.id.dialog_positive_button)
    TextView dialogPositiveButton;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    @Bind(R.id.dialog_main)
    LinearLayout dialogMain;

    private boolean singleLine;
    @Bind(R.id.dialog_message)
    EditText dialogMessage;
    private int maxLength;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window's built-in title bar, because the layout supplies its own title view.
        // Theme 0 keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        dialogMessage = (EditText) view.findViewById(R.id.dialog_message);
        ButterKnife.bind(this, view);

        // An empty hint leaves whatever hint the layout defines.
        if (!TextUtils.isEmpty(hint)) {
            dialogMessage.setHint(hint);
        }

        // A null or empty title is replaced by a fixed default text, so the title view is never
        // blank.
        if (TextUtils.isEmpty(title)) {
            title = "提示";
        }

        // Zero or a negative value means no limit. For example, 20 caps the input at 20
        // characters. The new filter array replaces any filters set in the layout.
        if (maxLength > 0) {
            //设置最大输入限制
            dialogMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        //单行textview
        dialogMessage.setSingleLine(singleLine);
        //设置标题
        dialogTitle.setText(title);
        // The title and its divider are made visible unconditionally.
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitleLine.setVisibility(View.VISIBLE);
        //设置按钮
        if (!TextUtils.isEmpty(positiveText) && positiveListener != null) {
            // A button is shown only when both its text and its listener were supplied; otherwise
            // it keeps the visibility set in the layout.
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


    /**
     * Stores the value even when it is null or empty; onCreateView then falls back to the default
     * title.
     */
    public TFInputDialog setTitle(String title) {
        this.title = title;
        if (title != null && title.length() > 0) {
            this.title = title;
        }
        return this;
    }

    /**
     * Reads the live EditText, so it must be called between onCreateView and onDestroyView, when
     * dialogMessage is non-null. An empty input returns "".
     */
    public String getInputText() {
        return TextUtils.isEmpty(dialogMessage.getText().toString()) ? "" : dialogMessage.getText().toString();
    }

    public TFInputDialog setHint(String hint) {
        this.hint = hint;
        if (hint != null && hint.length() > 0) {
            this.hint = hint;
        }
        return this;
    }

    /**
     * A call with empty text or a null listener is ignored, and any button set earlier stays in
     * place.
     */
    public TFInputDialog setPositiveButton(String text, View.OnClickListener listener) {
        if (text != null && text.length() > 0 && listener != null) {
            this.positiveText = text;
            this.positiveListener = listener;
        }
        return this;
    }

    public TFInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        if (text != null && text.length() > 0 && listener != null) {
            this.negativeText = text;
            this.negativeListener = listener;
        }
        return this;
    }

    /**
     * onCreateView always applies this flag, so leaving it unset (false) overrides any single-line
     * setting in the layout.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window background becomes transparent, so only the inflated layout's own drawing is
        // visible around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why getInputText cannot be used after this point.
        ButterKnife.unbind(this);
    }
}
