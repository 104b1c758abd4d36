/*
 * Dialog for choosing one of four calendar layouts and opening CalendarActivity with the matching
 * type code. The radio handlers keep exactly one button checked and store its code in
 * calendarType, which survives recreation through the saved instance state. On first creation a
 * simulated tap on the horizontal button runs its handler, so the default choice is 232. The
 * create button starts the activity with the current code and dismisses.
 */
package cn.ixbetec.ui.book.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import rx.functions.Action1;

public class CreateCalendarAllDialog extends DialogFragment {

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_horizontal)
    RadioButton rbHorizontal;
    @BindView(R.id.rb_vertical)
    RadioButton rbVertical;
    @BindView(R.id.ic_close)
    ImageView icClose;
    @BindView(R.id.rb_horizontal_magic)
    RadioButton rbHorizontalMagic;
    @BindView(R.id.rb_vertical_magic)
    RadioButton rbVerticalMagic;
    @BindView(R.id.btn_create_now)
    AppCompatButton btnCreateNow;
    // 日历类型：232 横版，227 竖版，235 横版魔术版，234 竖版魔术版
    private int calendarType = 1;
    private Unbinder unbinder;

    private void bindListeners() {
        // 现在开始制作
        Action1<Void> createCalendarAction = v -> {
            // Starts the activity with whatever code the last radio handler stored; the initial 1
            // is seen only if no handler has run.
            CalendarActivity.start5(getActivity(), calendarType);
            dismiss();
            LogUtils2.logVerbose("CreateCalendarDialog", "currentType : " + rgType.getCheckedRadioButtonId());
        };
        RxView.clicks(btnCreateNow).subscribe(createCalendarAction, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        // 选中竖版日历
        Action1<Void> verticalAction = new Action1<Void>() {

            @Override
            public void call(Void v) {
                // Each radio handler sets all four buttons so only its own stays checked, then
                // records its code.
                rbHorizontal.setChecked(false);
                rbVertical.setChecked(true);
                rbHorizontalMagic.setChecked(false);
                rbVerticalMagic.setChecked(false);
                calendarType = 227;
            }
        };
        RxView.clicks(rbVertical).subscribe(verticalAction, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        // 选中横版日历
        Action1<Void> horizontalAction = v -> {
            rbHorizontal.setChecked(true);
            rbVertical.setChecked(false);
            rbHorizontalMagic.setChecked(false);
            rbVerticalMagic.setChecked(false);
            calendarType = 232;
        };
        RxView.clicks(rbHorizontal).subscribe(horizontalAction, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        // 选中横版魔术版日历
        Action1<Void> horizontalMagicAction = v -> {
            rbHorizontal.setChecked(false);
            rbVertical.setChecked(false);
            rbHorizontalMagic.setChecked(true);
            rbVerticalMagic.setChecked(false);
            calendarType = 235;
        };
        RxView.clicks(rbHorizontalMagic).subscribe(horizontalMagicAction, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        // 选中竖版魔术版
        Action1<Void> verticalMagicAction = v -> {
            rbHorizontal.setChecked(false);
            rbVertical.setChecked(false);
            rbHorizontalMagic.setChecked(false);
            rbVerticalMagic.setChecked(true);
            calendarType = 234;
        };
        RxView.clicks(rbVerticalMagic).subscribe(verticalMagicAction, throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });

        // 关闭对话框
        RxView.clicks(icClose).subscribe(v -> dismiss(), throwable -> {
            LogUtils2.logErrorWithTrace("CreateCalendarDialog", "error", throwable);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the last chosen code when the fragment is recreated; with no saved value the
        // current one is kept.
        if (savedInstanceState != null) {
            calendarType = savedInstanceState.getInt("calendarType", calendarType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the code so a recreated dialog starts the activity with the same type.
        outState.putInt("calendarType", calendarType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_create_all_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Listeners must be bound before the simulated tap below. Otherwise performClick would
        // check the button without running horizontalAction, and calendarType would stay 1.
        bindListeners();
        // Skipped on recreation so the restored calendarType is not overwritten by 232.
        if (savedInstanceState == null) {
            rbHorizontal.performClick();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        // Same sizing as the print dialog: 85% of the screen width with content height, so a 720
        // px screen gives 612 px.
        getDialog().getWindow().setLayout((int) (screenWidth * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the dialog window a transparent background behind its content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
