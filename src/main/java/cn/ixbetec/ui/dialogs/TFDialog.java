package cn.ixbetec.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;

/**
 * with title & message & positive negative button. Texts are given as strings or string
 * resources; a part left unset stays hidden.
 */
public class TFDialog extends DialogFragment {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_title_line)
    ImageView dialogTitleLine;
    @BindView(R.id.dialog_message)
    TextView dialogMessage;
    @BindView(R.id.dialog_negative_button)
    TextView dialogNegativeButton;
    @BindView(R.id.dialog_positive_button)
    TextView dialogPositiveButton;
    @BindView(R.id.dialog_main)
    LinearLayout dialogMain;
    private Unbinder unbinder;
    // Each text is a CharSequence or a string resource id (Integer).
    private Object title;
    private Object message;
    private Object positiveText;
    private View.OnClickListener positiveListener;
    private Object negativeText;
    private View.OnClickListener negativeListener;

    public static TFDialog newInstance() {
        return new TFDialog();
    }

    public static TFDialog create() {
        return new TFDialog();
    }

    public TFDialog setTitle(CharSequence title) {
        this.title = title;
        applyTexts();
        return this;
    }

    public TFDialog setTitle(int titleRes) {
        this.title = titleRes;
        applyTexts();
        return this;
    }

    public TFDialog setTitleRes(int titleRes) {
        return setTitle(titleRes);
    }

    public TFDialog setMessage(CharSequence message) {
        this.message = message;
        applyTexts();
        return this;
    }

    public TFDialog setMessage(int messageRes) {
        this.message = messageRes;
        applyTexts();
        return this;
    }

    public TFDialog setMessageRes(int messageRes) {
        return setMessage(messageRes);
    }

    public TFDialog setContent(CharSequence content) {
        return setMessage(content);
    }

    public TFDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        applyTexts();
        return this;
    }

    public TFDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        this.positiveText = textRes;
        this.positiveListener = listener;
        applyTexts();
        return this;
    }

    public TFDialog setPositiveButtonRes(int textRes, View.OnClickListener listener) {
        return setPositiveButton(textRes, listener);
    }

    public TFDialog setPositiveButtonText(CharSequence text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public TFDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        applyTexts();
        return this;
    }

    public TFDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        this.negativeText = textRes;
        this.negativeListener = listener;
        applyTexts();
        return this;
    }

    public TFDialog setNegativeButtonRes(int textRes, View.OnClickListener listener) {
        return setNegativeButton(textRes, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tf, container, false);
        unbinder = ButterKnife.bind(this, view);
        applyTexts();
        return view;
    }

    /**
     * Puts the texts set so far on the views, when they exist; a dialog shown again after new
     * texts were set shows the new ones.
     */
    private void applyTexts() {
        if (dialogMessage == null) {
            return;
        }
        boolean hasTitle = show(dialogTitle, title);
        dialogTitleLine.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        show(dialogMessage, message);
        if (show(dialogPositiveButton, positiveText)) {
            dialogPositiveButton.setOnClickListener(positiveListener);
        }
        if (show(dialogNegativeButton, negativeText)) {
            dialogNegativeButton.setOnClickListener(negativeListener);
        }
    }

    private static boolean show(TextView view, Object text) {
        if (text instanceof Integer) {
            view.setText((Integer) text);
        } else if (text != null) {
            view.setText((CharSequence) text);
        }
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return text != null;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
