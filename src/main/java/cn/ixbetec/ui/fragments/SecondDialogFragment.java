/*
 * Shows a two-button confirmation dialog about a CircleProductionObj, with its title in the
 * message. The "type" argument picks the text: 0 gives a copy-succeeded message with a view
 * button, and any other value gives a delete confirmation. The dismiss button closes the dialog.
 * The confirm button shows a short toast and closes the dialog in both cases. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.support.api.models.CircleProductionObj;

import com.jakewharton.rxbinding.view.RxView;

public class SecondDialogFragment extends DialogFragment{

    @BindView(R.id.tv_secondjudge)
    TextView tvSecondjudge;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    Unbinder unbinder;
    private int dialogType;
    private CircleProductionObj circleProduction;

    /**
     * Arguments must be present and must hold an Integer under "type"; a missing value makes the
     * unboxing cast fail. The parcelable is read here so that onCreateView can show its title.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        dialogType = (Integer) arguments.get("type");
        circleProduction = arguments.getParcelable("circleProductionObj");
        NetworkManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_secondjudge, container,false);
        unbinder = ButterKnife.bind(this, view);

        if(dialogType == 0) {
            tvSecondjudge.setText("复制成功，名称为《" + circleProduction.getTitle() + "》");
            tvConfirm.setText("查看");
        }else{
            tvSecondjudge.setText("确认删除《" + circleProduction.getTitle()+"》，删除后不可恢复");
            tvConfirm.setText("确定");
        }

        // Click streams come from RxBinding, and errors in them are only logged.
        RxView.clicks(tvDismiss)
                .subscribe(aVoid -> {
                    dismiss();
                }, throwable -> {
                    Log.e("SecondDialog","error",throwable);
                });

        RxView.clicks(tvConfirm)
                .subscribe(aVoid -> {
                    if(dialogType == 0){
                        Toast.makeText(getContext(), "查看操作", Toast.LENGTH_SHORT)
                                .show();
                        dismiss();
                    }else{
                        Toast.makeText(getContext(), "删除操作", Toast.LENGTH_SHORT)
                                .show();
                        dismiss();
                    }
                }, throwable -> {
                    Log.e("SecondDialog","error",throwable);
                });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on that method having run.
        unbinder.unbind();
    }
}
