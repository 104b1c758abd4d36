/*
 * Lists contact setting fields as tags styled by mode. Mode 0 draws every tag with the
 * required-field background, and mode 1 shows selected and unselected styles. Mode 2 adds a
 * leading custom-field entry, marked by its flag and styled apart, ahead of the normal selectable
 * tags. Selection state lives on each ContactSettingObj, and getSelectedSettings filters it when
 * subscribed.
 */
package cn.ixbetec.ui.circle.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.ContactSettingObj;

import rx.Observable;
import rx.functions.Func0;

import java.util.List;

/**
 * Description: 联系人定制信息
 */

public class ContactCheckedAdapter extends RecyclerView.Adapter {

    private Context context;
    private final int mode;
    private List<ContactSettingObj> settings;

    public ContactCheckedAdapter(Context context, List<ContactSettingObj> settings, int mode) {
        this.context = context;
        this.mode = mode;
        // In mode 2, the custom-field entry is inserted at index 0 of the list passed in. The
        // caller's list therefore changes too, and it must allow insertion.
        if (mode == 2) {
            settings.add(0, new ContactSettingObj("+ 自定义字段", true, 2));
        }
        this.settings = settings;
    }

    /**
     * 添加选项
     *
     * @param contactSettingObj 设置信息对象
     */
    public void addSetting(ContactSettingObj contactSettingObj) {
        // The list changes without any notify call here, so the new tag appears only after the
        // caller notifies the adapter.
        settings.add(contactSettingObj);
    }

    /**
     * 获取选中的设置项
     */
    public Observable<List<ContactSettingObj>> getSelectedSettings() {
        // defer rebuilds the chain on each subscription, so the result reflects selections at
        // subscribe time rather than at call time. Only entries whose getSelected() equals 1 pass,
        // and they are emitted together as one list.
        return Observable.defer((Func0<Observable<List<ContactSettingObj>>>) () -> Observable.from(settings)
                .filter(obj -> obj.getSelected() == 1)
                .toList());
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactSettingObj obj = settings.get(position);
        SettingInfoHolder infoHolder = (SettingInfoHolder) holder;
        infoHolder.tvSettingInfo.setText(obj.getName());
        // A mode other than 0, 1 or 2 leaves the text colour and background as the recycled view
        // last had them.
        switch (mode) {
            case 0:
                infoHolder.tvSettingInfo.setBackgroundResource(R.drawable.bg_circle_set_info_req);
                break;
            case 1:
                applyStyle(infoHolder.tvSettingInfo, obj.getSelected());
                break;
            case 2:
                if (obj.isFlag()) {
                    infoHolder.tvSettingInfo.setTextColor(context.getResources().getColor(R.color.text_color12));
                    infoHolder.tvSettingInfo.setBackgroundResource(R.drawable.bg_cicle_set_info_cum);
                } else {
                    applyStyle(infoHolder.tvSettingInfo, obj.getSelected());
                }
                break;
        }
        // The tag is set on the TextView rather than the row, so a handler attached to the tag
        // text gets the setting object.
        infoHolder.tvSettingInfo.setTag(R.string.tag_obj, obj);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout attributes in item_contact_setting_info
        // are not turned into layout params here.
        return new SettingInfoHolder(View.inflate(context, R.layout.item_contact_setting_info, null));
    }

    public List<ContactSettingObj> getSettings() {
        return settings;
    }

    private void applyStyle(TextView view, int selected) {

        // Here any non-zero selected value gets the selected style, while getSelectedSettings
        // keeps only entries whose value is exactly 1.
        if (selected == 0) {
            view.setTextColor(context.getResources().getColor(R.color.text_color12));
            view.setBackgroundResource(R.drawable.bg_circle_set_info_n);
        } else {
            view.setTextColor(context.getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.bg_circle_set_info_s);
        }
    }

    class SettingInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_setting_info) TextView tvSettingInfo;

        public SettingInfoHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
