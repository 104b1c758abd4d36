/*
 * Lists a group's contact fields as name and value pairs and lets the user call a value that looks
 * like a mobile number. For such a value, a tap asks for the call permission through
 * RxPermissions. If granted, it starts a direct call; if denied, it shows a toast. setFields must
 * be called before the RecyclerView asks for the item count, since getItemCount reads the field
 * list directly.
 */
package cn.ixbetec.ui.group.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupContactFieldsObj;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import java.util.regex.Pattern;

public class GroupProfileAdapter extends RecyclerView.Adapter<GroupProfileAdapter.ViewHolder> {
    private List<GroupContactFieldsObj> fields;
    private Activity activity;

    public void setFields(List<GroupContactFieldsObj> fields) {
        this.fields = fields;
    }

    public GroupProfileAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(fields.get(position).getName());
        holder.tvValue.setText(fields.get(position).getValue());

        if (isMobileNumber(fields.get(position).getValue())) {
            holder.tvValue.setOnClickListener(view -> {
                // The permission request runs on each tap. The call intent is built only after a
                // grant, using the value bound to this row.
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions
                        .request(new String[]{Manifest.permission.CALL_PHONE})
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + fields.get(position).getValue()));
                                activity.startActivity(intent);
                            } else {
                                Toast.makeText(activity, "请到设置里给我们赋予打电话权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            });
        } else {
            // Clearing the listener stops a recycled holder from dialling a number left from an
            // earlier row.
            holder.tvValue.setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_profile, parent, false);
        return new ViewHolder(view);
    }

    private boolean isMobileNumber(String number) {
        // Null and empty values are rejected before matching. Pattern.matches needs the whole
        // string to fit, so the value must be a listed three-character prefix followed by exactly
        // eight digits, eleven characters in all.
        return number != null && number.length() > 0 && Pattern.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$", number);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_profile_name)
        TextView tvName;
        @BindView(R.id.tv_profile_value)
        TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
