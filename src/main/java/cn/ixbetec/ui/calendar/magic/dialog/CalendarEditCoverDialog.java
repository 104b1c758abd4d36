/*
 * Shows a cover-editing choice dialog with close, upload and edit controls, and reports the user's
 * pick to a CoverEditListener supplied through setListener. onCreateView inflates the layout,
 * binds the three views with ButterKnife and makes this fragment their click handler, and
 * onDestroyView releases those bindings. onClick forwards upload or edit to the listener and then
 * dismisses, while onResume resizes the window each time the fragment resumes.
 */
package cn.ixbetec.ui.calendar.magic.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.utils.LogUtils2;

public class CalendarEditCoverDialog extends DialogFragment implements View.OnClickListener {

    private Unbinder unbinder;
    @BindView(R.id.tv_close)
    ImageView  tvClose;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Set by the host after newInstance; while it is still null, onClick ignores every click.
     */
    private CoverEditListener listener = null;

    public static CalendarEditCoverDialog newInstance() {
        return new CalendarEditCoverDialog();
    }

    /**
     * Must run after ButterKnife.bind in onCreateView, because the three view fields are null
     * until bound.
     */
    private void bindListeners() {
        tvClose.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }

    public void setListener(CoverEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Exceptions from the callbacks or dismiss are logged, not rethrown, so a callback that
        // throws leaves the dialog open.
        try {

            switch (v.getId()) {
                case R.id.tv_close:
                    dismiss();
                    break;
                case R.id.tv_upload:
                    // The listener runs before dismiss, so the callback executes while the dialog
                    // is still showing.
                    listener.onUpload();
                    dismiss();
                    break;
                case R.id.tv_edit:
                    listener.onEdit();
                    dismiss();
                    break;
            }


        } catch (Exception e) {
            LogUtils2.logErrorWithTrace("CalendarEditCoverDialog", "error", e);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_magic_calendar_edit_cover, container, false);
        unbinder = ButterKnife.bind(this, view);
        bindListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView; the generated binding throws IllegalStateException
        // if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For a screen 1080 px wide, the window becomes 1080 * 0.85 = 918 px wide.
        int width = DisplayUtils.getScreenWidth(getActivity());
        // getDialog can return null when the fragment is not shown as a dialog, so the sizing is
        // skipped in that case.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // 85% of the screen width, height wraps the content
        window.setLayout((int) (width * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A color value of zero is fully transparent, so only the inflated layout's own background
        // is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
    }


    public interface CoverEditListener {
        void onUpload();
        void onEdit();
    }
}
