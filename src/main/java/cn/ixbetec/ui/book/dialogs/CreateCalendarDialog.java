/*
 * Shows a dialog where the user picks a horizontal or vertical calendar layout and then opens the
 * calendar screen with the chosen type code. onCreateView inflates the layout, binds the views and
 * wires the click streams. The two option rows update selectedType and flip which preview image is
 * enabled, and the create button reads selectedType when it fires. onResume sizes the window each
 * time the dialog returns to the foreground.
 */
package cn.ixbetec.ui.book.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.calendar.CalendarActivity2024;

import com.jakewharton.rxbinding.view.RxView;

public class CreateCalendarDialog extends DialogFragment {

    @BindView(R.id.ll_horizontal)
    LinearLayout llHorizontal;
    @BindView(R.id.iv_horizontal)
    ImageView ivHorizontal;
    @BindView(R.id.ll_vertical)
    LinearLayout llVertical;
    @BindView(R.id.iv_vertical)
    ImageView ivVertical;
    @BindView(R.id.btn_create_now)
    AppCompatButton btnCreateNow;
    @BindView(R.id.ic_close)
    ImageView icClose;

    private Unbinder unbinder;
    // calendar type code handed to the calendar screen: 458 horizontal, 459 vertical
    private int selectedType = 458;

    public CreateCalendarDialog() {
    }

    public static CreateCalendarDialog newInstance() {
        return new CreateCalendarDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_create_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, since the listeners are attached to the bound fields, which are
        // null before it.
        setupListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        int width = DisplayUtils.getScreenWidth(getActivity());
        // Width is 85% of the screen, truncated: a 1080-pixel screen gives 918, while the height
        // follows the content.
        getDialog().getWindow().setLayout(((int) (width * 0.85)), WindowManager.LayoutParams.WRAP_CONTENT);
        // A fully transparent window background, so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void setupListeners() {
        // This starting state matches the default selectedType of 458, so the horizontal preview
        // starts as the enabled one.
        ivHorizontal.setEnabled(true);
        ivVertical.setEnabled(false);

        // Opens the calendar screen with whichever code was chosen last, then closes this dialog.
        RxView.clicks(btnCreateNow).subscribe(aVoid -> {
            CalendarActivity2024.start(getActivity(), selectedType);
            dismiss();
        }, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        RxView.clicks(llHorizontal).subscribe(aVoid -> {
            ivHorizontal.setEnabled(true);
            ivVertical.setEnabled(false);
            selectedType = 458;
        }, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        RxView.clicks(llVertical).subscribe(aVoid -> {
            ivHorizontal.setEnabled(false);
            ivVertical.setEnabled(true);
            selectedType = 459;
        }, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        RxView.clicks(icClose).subscribe(aVoid -> {
            dismiss();
        }, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });
    }
}
