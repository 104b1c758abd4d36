/*
 * List adapter for account rows. Each row shows an avatar, a name, and a mark on the signed-in
 * account; an entry whose user id is "add" becomes an add-account row instead. getView reuses row
 * views through a ViewHolder kept in the view's tag and stores the account and its position on the
 * row's main layout. Avatars load with Glide, either from an address resolved through
 * BookTypeUtil.resolveUrl or from a local file path.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import rx.functions.Action1;

import java.io.File;
import java.util.List;

public class AccountManageAdapter extends BaseListAdapter<AccountObj> {
    public AccountManageAdapter(Context context, List<AccountObj> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so inflation and lookup are not
        // repeated; a new view is inflated and tagged once.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // With a null parent, the list does not supply layout parameters for the row's root.
            convertView = this.inflater.inflate(R.layout.item_account_manage, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        AccountObj accountbook = (AccountObj) this.items.get(position);
        // Both tags are rewritten on every bind, so a recycled row never reports the account of
        // its previous position. Code holding the row layout can read the account and its index
        // back from these tags.
        holder.mAccountManageMain.setTag(R.string.tag_obj, accountbook);
        holder.mAccountManageMain.setTag(R.string.tag_index, Integer.valueOf(position));

        // A row whose user id equals "add" gets a fixed icon and label and hides the login mark.
        // It loads no avatar.
        if (accountbook.getUserid().equals("add")) {
            holder.mAccountManageAvator.setImageResource(R.drawable.account_add);
            holder.mAccountManageName.setText("添加账户");
            holder.mAccountManageLogintag.setVisibility(View.INVISIBLE);
        } else {
            // The mark shows only when this row's user id equals the stored signed-in uid. It is
            // set in both branches so that a recycled row does not keep a stale state.
            if (UserPrefs.getUserUid().equals(accountbook.getUserid())) {
                holder.mAccountManageLogintag.setVisibility(View.VISIBLE);
            } else {
                holder.mAccountManageLogintag.setVisibility(View.INVISIBLE);
            }
            holder.mAccountManageName.setText(accountbook.getUsername());
            String avator = accountbook.getAvator();
            // An avatar starting with "http" goes through resolveUrl and is loaded from whatever
            // value that emits. Anything else is treated as a local path; for example,
            // "/sdcard/a.png" becomes a file Uri below.
            if (avator.startsWith("http")) {
                BookTypeUtil.resolveUrl(avator).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        DrawableRequestBuilder request = Glide.with(context).load(o);
                        request.centerCrop();
                        // The placeholder and the error image are both built from the username, so
                        // a slow or failed load still shows a drawable for this account.
                        request.placeholder(TextLinkBuilder.buildLink(accountbook.getUsername()));
                        request.error(TextLinkBuilder.buildLink(accountbook.getUsername()));
                        request.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
                        request.into(holder.mAccountManageAvator);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
            } else {
                // Same request as the remote branch, but the source is a file Uri built from the
                // path. A file that cannot be loaded falls back to the error drawable.
                DrawableRequestBuilder request = Glide.with(context).load(Uri.fromFile(new File(avator)));
                request.centerCrop();
                request.placeholder(TextLinkBuilder.buildLink(accountbook.getUsername()));
                request.error(TextLinkBuilder.buildLink(accountbook.getUsername()));
                request.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
                request.into(holder.mAccountManageAvator);
            }
        }
        return convertView;
    }

    /**
     * Holds one row's views, which ButterKnife finds once when the row is inflated.
     */
    static class ViewHolder {
        @BindView(R.id.account_manage_avator)
        ImageView mAccountManageAvator;
        @BindView(R.id.account_manage_logintag)
        ImageView mAccountManageLogintag;
        @BindView(R.id.account_manage_main)
        RelativeLayout mAccountManageMain;
        @BindView(R.id.account_manage_name)
        TextView mAccountManageName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
