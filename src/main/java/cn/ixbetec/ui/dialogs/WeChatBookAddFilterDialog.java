/*
 * A DialogFragment with a counted text field and cancel and add buttons for entering filter text.
 * newInstance stores the listener in a static field that all instances share. The add click passes
 * the field's text to that listener and then dismisses the dialog.
 */
package cn.ixbetec.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.ui.views.EditTextWithCount;

public class WeChatBookAddFilterDialog extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.et_filter)
    EditTextWithCount etFilter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private static OnFilterAddListener filterListener;

    public static WeChatBookAddFilterDialog newInstance(OnFilterAddListener listener) {
        // Because the field is static, each call also replaces the listener seen by every existing
        // instance.
        filterListener = listener;
        return new WeChatBookAddFilterDialog();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wechat_book_filter, container, false);
        // Binding also attaches the click handlers that route both buttons to onClick.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_add:
                // A listener must have been passed to newInstance. The text is passed exactly as
                // getInputText returns it.
                filterListener.onFilterAdded(etFilter.getInputText());
                dismiss();
                break;
        }
    }

    public interface OnFilterAddListener {
        void onFilterAdded(String text);
    }
}
