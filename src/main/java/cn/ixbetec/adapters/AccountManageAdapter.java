/*
 * Fills a list of account rows from AccountObj items and reuses row views through a ViewHolder
 * kept in each view's tag. An item whose user id is add becomes an add-account row. Every other
 * item shows the account name, a login marker when its id matches the signed-in user, and an
 * avatar loaded from a URL or from a local file.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.db.AccountObj;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 账户切换adapter
 */
public class AccountManageAdapter extends BaseListAdapter<AccountObj> {

    public AccountManageAdapter(Context context, List<AccountObj> list) {
        super(context, list);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when there is no view to reuse, and its holder is stored as the
        // view's tag; a recycled view gets its holder back from that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_account_manage, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AccountObj item = list.get(position);
        // The item and its position are stored on the row container under resource-id keys, so
        // code holding the container can read them back.
        holder.mAccountManageMain.setTag(R.string.tag_account, item);
        holder.mAccountManageMain.setTag(R.string.holdePosition, position);

        // The add row shows a fixed icon and label and hides the login marker with INVISIBLE,
        // which keeps the marker's space.
        if (item.getUserid().equals("add")) {
            holder.mAccountManageAvator.setImageResource(R.mipmap.icon_add_account);
            holder.mAccountManageName.setText("添加账户");
            holder.mAccountManageLogintag.setVisibility(View.INVISIBLE);
        } else {
            // The marker's visibility is set in both branches because a recycled row may still
            // carry the previous item's state.
            if (UserPrefs.getUserId().equals(item.getUserid())) {
                holder.mAccountManageLogintag.setVisibility(View.VISIBLE);
            } else {
                holder.mAccountManageLogintag.setVisibility(View.INVISIBLE);
            }
            holder.mAccountManageName.setText(item.getUsername());

            String avator = item.getAvator();
            // Avatars that start with http go through BookTypeUtil, with AccountAvatarCallback and
            // handleError passed in. Any other value is read as a local file path, with
            // placeholders built from the username and a CircleTransformation.
            if (avator.startsWith("http")) {

                BookTypeUtil
                        .loadImage(avator).a(new AccountAvatarCallback(this, item, holder), AccountManageAdapter::handleError);
            } else {
                Glide.b(context).a(Uri.fromFile(new File(avator)))
                        .a()
                        .a(AvatarPlaceholder.create(item.getUsername()))
                        .b(AvatarPlaceholder.create(item.getUsername()))
                        .a(new CircleTransformation(context))
                        .a(holder.mAccountManageAvator);
            }


        }

        return convertView;
    }

    // avatar load errors are ignored
    static void handleError(Throwable throwable) {

    }

    static class ViewHolder {
        @Bind(R.id.mAccountManageAvator)
        ImageView mAccountManageAvator;
        @Bind(R.id.mAccountManageLogintag)
        ImageView mAccountManageLogintag;
        @Bind(R.id.mAccountManageName)
        TextView mAccountManageName;
        @Bind(R.id.mAccountManageMain)
        RelativeLayout mAccountManageMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
