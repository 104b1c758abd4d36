/*
 * Shows a bottom sheet after a photo book is created, with the book's cover and name, and forwards
 * button taps to an EditView callback. newInstance stores the cover and name in arguments.
 * onCreateDialog inflates the layout, binds the views, forces the sheet to stay expanded and then
 * fills the views. The toolbar's navigation button asks for confirmation before closing the host
 * activity. setCallback must be called before taps do anything, since clicked ignores them while
 * callback is null.
 */
package cn.ixbetec.ui.albumbook;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.support.bases.BaseBottomSheetFragment;
import cn.ixbetec.ui.dialogs.TFDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

public class CreateBookSuccessDialog extends BaseBottomSheetFragment {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fl_main)
    FrameLayout flMain;

    private BottomSheetBehavior<View> behavior;
    private EditView callback;

    private void setupViews() {
        // Reads the arguments that newInstance sets. An empty or missing name or cover leaves the
        // layout's default text or image.
        String cover = getArguments().getString("book_cover");
        String bookName = getArguments().getString("book_name");
        if (!TextUtils.isEmpty(bookName)) {
            tvName.setText(bookName);
        }
        if (!TextUtils.isEmpty(cover)) {
            DrawableRequestBuilder request = Glide.with(getContext()).load(cover);
            request.dontAnimate();
            request.into(ivCover);
        }
        toolbar.setNavigationOnClickListener(v -> {
            TFDialog instance = TFDialog.newInstance();
            instance.setMessage("你要退出制作照片书吗？");

            // Confirming closes both the host activity and this sheet; the negative button only
            // dismisses the confirmation dialog.
            instance.setPositiveButton("退出", v1 -> {
                getActivity().finish();
                dismiss();
            });
            instance.setNegativeButton("否", v12 -> instance.dismiss());
            instance.show(getChildFragmentManager(), "exitDialogFragment");
        });

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_create_album_book_success, null);
        dialog.setContentView(contentView);
        // Binding must happen before setupViews, which writes into the bound fields. The returned
        // unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this, contentView);
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // Any drag is turned back into the expanded state, so the user cannot
                        // swipe the sheet down to hide it.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        setupViews();
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Expanding again on resume keeps the sheet fully open when it is first shown or returns
        // to the foreground.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick({R.id.btn_save, R.id.iv_cover, R.id.btn_preview, R.id.btn_change_photo})
    public void clicked(View view) {
        if (callback == null) {
            return;
        }
        // Preview and cover taps both call hideBar. Change photo calls edit and then dismisses the
        // sheet, while save leaves it open.
        switch (view.getId()) {
            case R.id.btn_preview:
                callback.hideBar();
                break;
            case R.id.btn_save:
                callback.save();
                break;
            case R.id.btn_change_photo:
                callback.edit();
                dismiss();
                break;
            case R.id.iv_cover:
                //预览

                callback.hideBar();
                break;
        }
    }

    /**
     * Use this factory rather than the constructor, so setupViews finds both argument keys.
     */
    public static CreateBookSuccessDialog newInstance(String cover, String bookName) {
        CreateBookSuccessDialog fragment = new CreateBookSuccessDialog();
        Bundle args = new Bundle();
        args.putString("book_cover", cover);
        args.putString("book_name", bookName);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(EditView callback) {
        this.callback = callback;
    }
}
