/*
 * Builds a titled alert dialog with up to two buttons. The chained setters only store the title,
 * message, button texts and listeners in fields. onCreateView later copies them into the views
 * bound from the dialog_giftcard layout, so the setters must run before the view is created. show
 * and dismiss both tolerate a host that has already saved its state, and onDestroyView releases
 * the bindings.
 */
package cn.ixbetec.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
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
import cn.ixbetec.IxbeTecApp;

/**
 * 礼品卡弹窗
 */

public class GiftCardDialog extends DialogFragment {

    /**
     * Bound in onCreateView and nulled again in onDestroyView, so these view fields are null
     * outside that span.
     */
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_message)
    TextView dialogMessage;
    @BindView(R.id.dialog_negative_button)
    TextView dialogNegativeButton;
    @BindView(R.id.dialog_positive_button)
    TextView dialogPositiveButton;
    @BindView(R.id.dialog_main)
    LinearLayout dialogMain;
    private String  title;
    private String  message;
    private String  positiveText;
    private String  negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    /**
     * Background drawable ids for the buttons; 0 keeps the layout's own background.
     */
    private int               positiveBackgroundRes;
    private int               negativeBackgroundRes;
    private Unbinder               unbinder;
    @BindView(R.id.line_h)
    ImageView                      lineH;
    @BindView(R.id.line_v)
    ImageView                      lineV;

    public static GiftCardDialog create() {
        return new GiftCardDialog();
    }

    /**
     * Stores the text and listener only as a pair, needing non-empty text and a non-null listener;
     * otherwise the earlier values stay.
     */
    public GiftCardDialog setNegativeButton(String text, View.OnClickListener listener) {
        if (text != null && text.length() > 0 && listener != null) {
            this.negativeText = text;
            this.negativeListener = listener;
        }
        return this;
    }

    public GiftCardDialog setMessage(String message) {
        if (message != null && message.length() > 0) {
            this.message = message;
        }
        return this;
    }


    /**
     * set dialog title
     *
     * @param title
     */
    public GiftCardDialog setTitle(String title) {
        // Null or empty titles are stored too; onCreateView later swaps an empty title for a
        // default text.
        this.title = title;
        if (title != null && title.length() > 0) {
            this.title = title;
        }
        return this;

    }

    @Override
    public void dismiss() {
        // Closing also skips the saved-state check, so it does not throw after the host has saved
        // its state.
        super.dismissAllowingStateLoss();
    }

    public GiftCardDialog setMessage(int resId) {
        return setMessage(IxbeTecApp.getInstance().getString(resId));
    }


    /**
     * set dialog title
     *
     * @param title
     */
    public GiftCardDialog setTitle(int title) {
        return setTitle(IxbeTecApp.getInstance().getString(title));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform title bar, so only the layout's own title view shows.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_giftcard, container, false);
        dialogMessage = (TextView) view.findViewById(R.id.dialog_message);
        unbinder = ButterKnife.bind(this, view);
        // Each optional part is switched to visible only when its data is set; otherwise it keeps
        // the layout's own visibility.
        if (!TextUtils.isEmpty(message)) {
            dialogMessage.setText(message);
            dialogMessage.setVisibility(View.VISIBLE);
        }
        // An empty title falls back to a fixed default, so the title and the horizontal divider
        // always show.
        if (TextUtils.isEmpty(title)) title = "提示";
        dialogTitle.setText(title);
        dialogTitle.setVisibility(View.VISIBLE);
        lineH.setVisibility(View.VISIBLE);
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

        // The vertical divider appears only when both button texts are set; a positive button
        // alone leaves it unchanged.
        if (!TextUtils.isEmpty(negativeText) && !TextUtils.isEmpty(positiveText)) {
            lineV.setVisibility(View.VISIBLE);
        }
        if (positiveBackgroundRes != 0) {
            dialogPositiveButton.setBackgroundResource(positiveBackgroundRes);
        }

        if (negativeBackgroundRes != 0) {
            dialogNegativeButton.setBackgroundResource(negativeBackgroundRes);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; unbinding the same binding twice throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fully transparent background (ARGB 0) hides the default dialog frame behind the
        // layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void show(FragmentManager manager, String tag) {


        // The isAdded check stops a second show from adding the fragment twice;
        // commitAllowingStateLoss avoids an exception after the host has saved its state.
        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * title center
     */
    public void centerTitle() {
        // Has no effect before onCreateView or after onDestroyView, when dialogTitle is unbound.
        if (dialogTitle != null) {
            dialogTitle.setGravity(Gravity.CENTER);
        }
    }

    public GiftCardDialog setPositiveButton(String text, View.OnClickListener listener) {
        if (text != null && text.length() > 0 && listener != null) {
            this.positiveText = text;
            this.positiveListener = listener;
        }
        return this;
    }

    public GiftCardDialog setNegativeButton(int textId, View.OnClickListener listener) {
        return setNegativeButton(IxbeTecApp.getInstance().getString(textId), listener);
    }

    public GiftCardDialog setPositiveButton(int textId, View.OnClickListener listener) {
        setPositiveButton(IxbeTecApp.getInstance().getString(textId), listener);
        return this;
    }
}
