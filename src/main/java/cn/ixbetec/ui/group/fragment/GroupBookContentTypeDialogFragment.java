/*
 * A top-anchored, full-width dialog with three content types: time, user and album. On a click it
 * reports the choice to a ContentTypeListener, then dismisses itself. newInstance puts the current
 * type and a type to hide into the arguments. setupViews reads both after binding in onCreateView
 * and may hide the user or album option. onResume restyles the window each time the dialog shows.
 */
package cn.ixbetec.ui.group.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.ui.group.base.BaseDialogFragment;

public class GroupBookContentTypeDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Type codes stored in the arguments; typeNone (-1) matches no option, so passing it as the
     * disabled type hides nothing.
     */
    public static int typeTime = 0;
    public static int typeUser = 1;
    public static int typeAlbum = 2;
    public static int typeNone = -1;
    @BindView(R.id.tv_type_time)
    TextView tvTypeTime;
    @BindView(R.id.tv_type_user)
    TextView tvTypeUser;
    @BindView(R.id.tv_type_album)
    TextView tvTypeAlbum;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    Unbinder unbinder;
    int bookContentType;
    int disabledContentType;
    ContentTypeListener listener;

    private void setupViews() {
        tvTypeAlbum.setOnClickListener(this);
        tvTypeUser.setOnClickListener(this);
        tvTypeTime.setOnClickListener(this);

        // Bundle.getInt returns 0 for a missing key, which equals typeTime.
        bookContentType = getArguments().getInt("book_content_type");
        disabledContentType = getArguments().getInt("disable_book_content_type");
        // Only typeUser or typeAlbum hides an option; any other value, typeTime included, leaves
        // all three visible.
        if (disabledContentType == typeUser) {
            tvTypeUser.setVisibility(View.GONE);
        } else if (disabledContentType == typeAlbum) {
            tvTypeAlbum.setVisibility(View.GONE);
        }

    }

    /**
     * The listener is kept in a field, while contentType and disableTypeContent go into the Bundle
     * under the keys setupViews reads.
     */
    public static GroupBookContentTypeDialogFragment newInstance(ContentTypeListener listener, int contentType, int disableTypeContent) {
        GroupBookContentTypeDialogFragment groupBookContentTypeDialogFragment = new GroupBookContentTypeDialogFragment();
        groupBookContentTypeDialogFragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putInt("book_content_type", contentType);
        bundle.putInt("disable_book_content_type", disableTypeContent);
        groupBookContentTypeDialogFragment.setArguments(bundle);
        return groupBookContentTypeDialogFragment;
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss(). One set through newInstance or setListener is
        // lost when the dialog is recreated, so the host activity is taken then.
        if (listener == null && getActivity() instanceof ContentTypeListener) {
            listener = (ContentTypeListener) getActivity();
        }
        switch (v.getId()) {
            case R.id.tv_type_time:
                listener.onTimeSelected();
                // Only the time choice is written back to the arguments, where the next setupViews
                // reads it into bookContentType.
                getArguments().putInt("book_content_type", typeTime);
                break;
            case R.id.tv_type_user:
                listener.onUserSelected();
                break;
            case R.id.tv_type_album:
                listener.onAlbumSelected();
                break;
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_group_book_content_type, container, false);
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
        // getDialog is null when the fragment is not shown as a dialog; then no window styling is
        // done.
        if(getDialog() == null) return;
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // Gravity TOP with params.y set to the status bar height puts the dialog just below the
        // status bar.
        window.setGravity(Gravity.TOP);

        params.y = DisplayUtils.getStatusBarHeight(getActivity());     //状态栏的高度

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0f;   //去除半透明背景

        // Changes to params only take effect once they are set back on the window.
        window.setAttributes(params);
    }

    /**
     * Holds the value read in setupViews, so it stays 0 until the view has been created.
     */
    public int getContentType() {
        return bookContentType;
    }

    public void setListener(ContentTypeListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per option; onClick calls one of them before dismissing.
     */
    public interface ContentTypeListener {
        void onTimeSelected();

        void onUserSelected();

        void onAlbumSelected();
    }

}
