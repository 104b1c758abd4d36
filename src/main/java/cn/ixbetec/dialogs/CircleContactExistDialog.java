/*
 * A full-width dialog pinned to the bottom of the screen, with a message line, two optional action
 * buttons and a close button. Callers set the message and pass a listener for each button they
 * want. A null listener hides that button, and both the close button and outside taps dismiss the
 * dialog.
 */
package cn.ixbetec.dialogs;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;

public class CircleContactExistDialog extends BaseDialog {

    TextView titleView;

    Button leftButton;

    Button rightButton;

    Button closeButton;

    private Context context;

    public CircleContactExistDialog(Context context) {
        // Delegates to the themed constructor with a fixed theme.
        this(context, 2131362009);
        this.context = context;
        initViews();
    }

    public CircleContactExistDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }


    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(2130903185, null);
        setContentView(view);
        titleView = ButterKnife.findById(view, R.id.exist_title);
        leftButton = ButterKnife.findById(view, R.id.left_button);
        rightButton = ButterKnife.findById(view, R.id.right_button);
        closeButton = ButterKnife.findById(view, R.id.close_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setCanceledOnTouchOutside(true);

        // After the content is set, the window is widened to the display width and anchored at the
        // bottom, so the layout spans the screen from edge to edge.
        Window dialogWindow = getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();

        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(2131362173);
    }

    public void setMessage(String message) {
        // A null or empty message hides the title row with GONE so that it takes no space; the
        // text is set in both cases.
        if (message != null && message.length() > 0) {
            titleView.setText(message);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(message);
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setMessage(context.getString(titleId));
    }


    public void setLeftListener(View.OnClickListener listener) {
        // A null listener hides the button with GONE. Each call replaces the previous listener
        // instead of adding one.
        if (listener != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setOnClickListener(listener);
        } else {
            leftButton.setVisibility(View.GONE);
        }
    }

    public void setRightListener(View.OnClickListener listener) {
        if (listener != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(listener);
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }


}
