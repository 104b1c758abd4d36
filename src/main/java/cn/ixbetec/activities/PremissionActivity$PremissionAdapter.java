/*
 * Shows one row per whitelisted user for PremissionActivity by reading two lists the activity
 * owns: userList for the users and permissionStates for each row's status label, matched by
 * position. getView builds a row from the user at a position, colors it by that row's label and
 * loads the avatar with a nickname text image as placeholder. The activity changes labels and
 * calls notifyDataSetChanged to redraw the rows.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.views.roundedimageview.RoundedImageView;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

public class PremissionActivity$PremissionAdapter extends BaseAdapter {
    /**
     * The owning activity; its userList and permissionStates are read on every call and never
     * copied here.
     */
    final PremissionActivity activity;

    private LayoutInflater inflater;
    /**
     * Overwritten by each getView call, so it only ever refers to the last row built.
     */
    private TextView statusView;
    private Context context;

    public PremissionActivity$PremissionAdapter(PremissionActivity i_activity,Context context){
        activity=i_activity;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // permissionStates must have at least this many entries, or getView fails on the label
        // lookup at the same position.
        return activity.userList.size();


    }

    @Override
    public Object getItem(int position) {
        return activity.userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final UserObj user = (UserObj) activity.userList.get(position);
        // A new row is inflated on every call and convertView is not reused.
        View view = inflater.inflate(R.layout.view_premission_item,null);
        TextView nameText = (TextView) view.findViewById(R.id.name_text);
        statusView = (TextView) view.findViewById(R.id.status_text);
        RoundedImageView avatarImg = (RoundedImageView) view.findViewById(R.id.avatar_img);
        nameText.setText(user.getNickName());


        String status = (String) activity.permissionStates.get(position);

        // The 恢复权限 label gets grey text and a white circle, for example on a row the user tapped
        // once. Any other label, such as the 取消权限 every row starts with, gets white text and a
        // pink circle.
        if(status.equals("恢复权限")) {
            nameText.setTextColor(Color.rgb(146, 147, 161));
            statusView.setTextColor(Color.rgb(146, 147, 161));
            statusView.setBackgroundResource(R.drawable.shape_white_circle);}else{
            nameText.setTextColor(Color.rgb(255, 255, 255));
            statusView.setTextColor(Color.rgb(255, 255, 255));
            statusView.setBackgroundResource(R.drawable.shape_pink_circle);
        }


        statusView.setText(status);

        // The same 80 dp nickname drawable is built twice and passed to the chain, which ends by
        // targeting this row's avatarImg.
        PicUtil.getPicasso().a(user.getAvatar()).a(TextDrawableUtil.createTextDrawable(user.getNickName(),DeviceUtil.dpToPx(activity.getResources(),80.0F))).b(TextDrawableUtil.createTextDrawable(user.getNickName(),DeviceUtil.dpToPx(activity.getResources(),80.0F))).a().c().a(avatarImg);
        return view;
    }


}
