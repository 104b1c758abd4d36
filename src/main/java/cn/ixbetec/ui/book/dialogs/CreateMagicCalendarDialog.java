/*
 * Shows a dialog for choosing a horizontal or vertical magic calendar and opens the calendar
 * screen with the chosen type code. After binding the views and wiring the click streams,
 * onCreateView clicks the horizontal radio button itself, so that choice and its code are set
 * before the dialog appears. The two radio buttons write selectedType, and the create button reads
 * it, dismisses the dialog and logs the checked button id. onResume sizes the window to 85% of the
 * screen width and gives it a transparent background.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.calendar.CalendarActivity;

import com.jakewharton.rxbinding.view.RxView;

public class CreateMagicCalendarDialog extends DialogFragment {

    @BindView(R.id.ic_close)
    ImageView icClose;
    @BindView(R.id.rb_horizontal_magic)
    RadioButton rbHorizontalMagic;
    @BindView(R.id.rb_vertical_magic)
    RadioButton rbVerticalMagic;
    @BindView(R.id.rg_type_magic)
    RadioGroup rgTypeMagic;
    @BindView(R.id.btn_create_now)
    AppCompatButton btnCreateNow;

    private Unbinder unbinder;
    // calendar type code handed to the calendar screen: 235 horizontal, 234 vertical
    private int selectedType = 1;

    public CreateMagicCalendarDialog() {
    }

    public static CreateMagicCalendarDialog newInstance() {
        return new CreateMagicCalendarDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_create_magic_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupListeners();
        // performClick runs the click listener that RxView attached above, so it must follow
        // setupListeners. It replaces the initial 1 in selectedType with 235.
        rbHorizontalMagic.performClick();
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
        // A 720-pixel screen gives a 612-pixel-wide window, and the height wraps the content.
        getDialog().getWindow().setLayout(((int) (width * 0.85)), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void setupListeners() {

        RxView.clicks(btnCreateNow).subscribe(aVoid -> {
            // The code passed comes from selectedType, while the group's checked id is only logged
            // below.
            CalendarActivity.start5(getActivity(), selectedType);
            dismiss();
            LogUtils2.logVerbose("CreateCalendarDialog", "currentType : " + rgTypeMagic.getCheckedRadioButtonId());
        }, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        RxView.clicks(rbHorizontalMagic).subscribe(aVoid -> {
            // Checks and unchecks both buttons by hand alongside the code, so the visible choice
            // and selectedType change together.
            rbHorizontalMagic.setChecked(true);
            rbVerticalMagic.setChecked(false);
            selectedType = 235;
        }, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        RxView.clicks(rbVerticalMagic).subscribe(aVoid -> {
            rbHorizontalMagic.setChecked(false);
            rbVerticalMagic.setChecked(true);
            // The vertical choice sends 234, the lower of the two codes.
            selectedType = 234;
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
