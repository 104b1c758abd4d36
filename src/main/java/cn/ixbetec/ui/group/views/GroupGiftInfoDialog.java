/*
 * Dialog fragment showing a caller-chosen layout that must contain tv_publish and iv_close. One
 * factory stores a group id in the arguments and the other a parcelable GroupObj; onCreate reads
 * both keys, so the one not supplied stays null. Tapping publish starts GroupPublishActivity when
 * a group id is present, or calls the GiftPublishListener when a GroupObj is present, then
 * dismisses. Tapping close only dismisses.
 */
package cn.ixbetec.ui.group.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.ui.group.activity.GroupPublishActivity;

public class GroupGiftInfoDialog extends DialogFragment implements View.OnClickListener {
    private TextView tvPublish;
    private ImageView ivClose;
    /**
     * Read from the arguments in onCreate; stays 0 when there are no arguments.
     */
    private int layoutRes;
    private GiftPublishListener listener;
    private String groupId;
    private GroupObj groupObj;

    public static GroupGiftInfoDialog newInstance(int layoutRes, String groupId) {
        Bundle b = new Bundle();
        b.putInt("layoutRes", layoutRes);
        b.putString("groupId", groupId);

        GroupGiftInfoDialog dialog = new GroupGiftInfoDialog();
        dialog.setArguments(b);
        return dialog;
    }

    public static GroupGiftInfoDialog newInstanceWithGroup(int layoutRes, GroupObj groupObj) {
        Bundle b = new Bundle();
        b.putInt("layoutRes", layoutRes);
        b.putParcelable("groupObj", groupObj);

        GroupGiftInfoDialog dialog = new GroupGiftInfoDialog();
        dialog.setArguments(b);
        return dialog;
    }

    public void setListener(GiftPublishListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain both ids, because the click listeners are set on the results of
        // findViewById without a null check.
        View view = inflater.inflate(layoutRes, container, false);
        tvPublish = (TextView) view.findViewById(R.id.tv_publish);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);

        tvPublish.setOnClickListener(this);
        ivClose.setOnClickListener(this);


        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default: layoutRes 0, groupId and groupObj
        // null.
        if (getArguments() != null) {
            layoutRes = getArguments().getInt("layoutRes");
            groupId = getArguments().getString("groupId");
            groupObj = getArguments().getParcelable("groupObj");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish:
                // TextUtils.isEmpty covers both null and "", so dialogs built with
                // newInstanceWithGroup, which have no groupId key, skip the activity.
                if (!TextUtils.isEmpty(groupId))
                    GroupPublishActivity.start(getContext(), groupId);
                // The listener is called without a null check, so setListener must be called
                // before a dialog built with a GroupObj is shown.
                if (groupObj != null) {
                    listener.onPublish();
                }
                // Dismisses on every publish tap, whichever branch ran.
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface GiftPublishListener {
        void onPublish();
    }
}
