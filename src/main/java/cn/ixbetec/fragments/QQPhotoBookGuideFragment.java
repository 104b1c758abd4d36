/*
 * Inflates a guide screen whose make button runs clickBtn through ButterKnife. onCreateView reads
 * the stored type back into bookType. onAttach keeps the host activity for clickBtn, which uses it
 * to start activities and to finish.
 */
package cn.ixbetec.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.QQPhotoBookLoadingActivity;
import cn.ixbetec.activities.QQPhotoBookSelectPhotoActivity;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.dialogs.TFDialog;

import com.wbtech.ums.UmsAgent;

/**
 * What the make button does depends on bookType, which the constructor keeps in the arguments.
 */
public class QQPhotoBookGuideFragment extends BaseFragment  {


    private TFDialog dialog;


    public QQPhotoBookGuideFragment() {
    }

    public  QQPhotoBookGuideFragment(int type){
        Bundle args = new Bundle();
        args.putInt("bookType", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qq_photo_book_guide, container, false);
        ButterKnife.bind(this, view);
        // Requires arguments to be set, as the one-argument constructor does. A missing key reads
        // as 0, and 0 matches no case in clickBtn.
        bookType = getArguments().getInt("bookType");
        return view;
    }
    Activity activity;
    private int bookType;
    @OnClick(R.id.btn_make)
    public void clickBtn(View view){
        UmsAgent.b(activity, "qqbook_make");
        switch (bookType){
            // 9901 and 9905 share one path: a tip dialog whose two buttons both only dismiss it.
            case 9901:
            case 9905:
                if (dialog!=null){
                    dialog.dismiss();
                }
                final TFDialog alertDialog = TFDialog.newInstance();
                alertDialog.setTitle(R.string.tip);
                alertDialog.setMessage(R.string.qq_photo_tip);
                alertDialog.setPositiveButton(R.string.sure,new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.setNegativeButton(R.string.cancel,new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show(getActivity().getSupportFragmentManager(),"");
                 break;
            // 9902 and 9904 differ only in the int passed (1 versus 0), and both finish the host
            // afterwards. 9903 opens photo selection with an empty string and leaves the host
            // open.
            case 9902:
                QQPhotoBookLoadingActivity.start(activity, 1, false);
                activity.finish();
                break;

            case 9903:
                QQPhotoBookSelectPhotoActivity.start(activity, "");
                break;

            case 9904:
                QQPhotoBookLoadingActivity.start(activity, 0, false);
                activity.finish();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Stored before super.onAttach so that clickBtn can start activities from it and finish
        // it.
        this.activity = activity;
        super.onAttach(activity);
    }
}
