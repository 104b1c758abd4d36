/*
 * Dialog that lets the user pick one of two book types and confirm the choice. Tapping the photo
 * image selects type 1 and tapping the time image selects type 0. Each tap shows that choice's
 * mask and hides the other one. The confirm text passes selectedType to OnTypeSelectedListener and
 * then dismisses the dialog. The listener given to newInstance is held only in a field, so
 * notifyTypeSelected falls back to the parent fragment or the activity when it is null.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.ui.group.base.BaseDialogFragment;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class GroupBookTypeSelectDialogFragment extends BaseDialogFragment implements
    View.OnClickListener {

    /**
     * 回调接口，传递所选的书籍类型
     */
    public interface OnTypeSelectedListener{
        public void onTypeSelected(int type);
    }

    @BindView(R.id.rv_book_time)
    RatioImageView rvBookTime;
    @BindView(R.id.rv_book_photo)
    RatioImageView rvBookPhoto;
    @BindView(R.id.ll_select_dialog)
    LinearLayout llSelectDialog;
    @BindView(R.id.tv_select_dialog_makebook)
    TextView tvSelectDialogMakebook;
    @BindView(R.id.layout_photobook_mask)
    RelativeLayout layoutPhotoBookMask;
    @BindView(R.id.layout_timebook_mask)
    RelativeLayout layoutTimeBookMask;

    Unbinder unbinder;

    private OnTypeSelectedListener typeListener;
    
    /**
     * 0 is the time type. The time mask that setupViews shows matches this default.
     */
    private int selectedType = 0;

    public static GroupBookTypeSelectDialogFragment newInstance(
            OnTypeSelectedListener typeListener) {
        GroupBookTypeSelectDialogFragment fragment =new  GroupBookTypeSelectDialogFragment();
        fragment.setTypeListener(typeListener);
        return fragment;
    }

    /**
     * Called from onCreateView after binding, since it uses the bound views.
     */
    private void setupViews() {
        rvBookTime.setOnClickListener(this);
        rvBookPhoto.setOnClickListener(this);
        tvSelectDialogMakebook.setOnClickListener(this);
        // Only the time mask is set here; the photo mask keeps the visibility given in the layout
        // until a tap changes it.
        layoutTimeBookMask.setVisibility(View.VISIBLE);
        // Reset each time the view is built, so a rebuilt dialog starts again on the time type.
        selectedType = 0;
    }

    public void setTypeListener(
        OnTypeSelectedListener typeListener) {
        this.typeListener = typeListener;
    }

  /**
   * Needs the listener set through newInstance or setTypeListener; after recreation the parent
   * fragment or activity is used when it implements the listener, otherwise nothing is notified.
   */
  public void notifyTypeSelected( int type) {
    if (typeListener == null) {
      if (getParentFragment() instanceof OnTypeSelectedListener) {
        typeListener = (OnTypeSelectedListener) getParentFragment();
      } else if (getActivity() instanceof OnTypeSelectedListener) {
        typeListener = (OnTypeSelectedListener) getActivity();
      }
    }
    if (typeListener != null) {
      typeListener.onTypeSelected(type);
    }
  }

    @Override
    public void onClick(View v) {
        
        // Clicks from any view not listed are ignored.
        switch (v.getId()){
            case R.id.rv_book_photo:
                selectedType = 1;
                layoutPhotoBookMask.setVisibility(View.VISIBLE);
                layoutTimeBookMask.setVisibility(View.GONE);
                break;
            case R.id.rv_book_time:
                selectedType = 0;
                layoutTimeBookMask.setVisibility(View.VISIBLE);
                layoutPhotoBookMask.setVisibility(View.GONE);
                break;
            case R.id.tv_select_dialog_makebook:
                // 完成选择，通知回调传递所选类型
                notifyTypeSelected(selectedType);
                // The dialog is dismissed only after the listener has received the type.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialogselect, container,false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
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
        // getDialog returns null when the fragment is not shown as a dialog, and then there is no
        // window to resize.
        if (getDialog() == null) {
            return;
        }
        // Setting the window layout here stretches the dialog to full width and wraps its height
        // to the content.
        getDialog().getWindow()
            .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
