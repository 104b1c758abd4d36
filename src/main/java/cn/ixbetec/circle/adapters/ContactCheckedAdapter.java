/*
 * Shows contact-setting options as text chips styled by a mode fixed at construction: mode 0 uses
 * one fixed background, mode 1 styles each item by its selected value, and mode 2 does the same
 * but first inserts a flagged entry at index 0 that gets its own style. The settings list is
 * shared with the caller and mutated by the constructor and addSetting. observeSelected defers
 * building the filtered list of selected items until subscription, so it reflects selections made
 * after the call.
 */
package cn.ixbetec.circle.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.ContactSettingObj;

import java.util.List;

import rx.Observable;

/**
 * 选择模式 0、1、2
 * 模式 2 时在首位加入自定义字段项
 */
public class ContactCheckedAdapter extends RecyclerView.Adapter {

    private List<ContactSettingObj> settings;
    private final int mode;
    private Context context;

    /**
     * Appends without notifying; a notify method must follow for the RecyclerView to show the new
     * row.
     */
    public void addSetting(ContactSettingObj contactSettingObj) {
        this.settings.add(contactSettingObj);
    }

    public List<ContactSettingObj> getSettings() {
        return settings;
    }

    public ContactCheckedAdapter(Context context, List<ContactSettingObj> settings, int mode) {
        this.context = context;
        this.mode = mode;

        // Mode 2 inserts into the caller's list before storing it, so the caller's list grows by
        // one; building two mode-2 adapters over the same list inserts the entry twice.
        if (mode == 2) {
            ContactSettingObj obj =
                    new ContactSettingObj("+ \u81ea\u5b9a\u4e49\u5b57\u6bb5", true, 2);
            settings.add(0, obj);
        }

        this.settings = settings;
    }


    /**
     * Emits the settings in order, keeps those whose selected value is 1, and collects them into
     * one list emitted once.
     */
    final Observable<List<ContactSettingObj>> selectedSettings() {
        return Observable.from(settings)
                .filter(ContactCheckedAdapter::isSelected)
                .toList();
    }

    public Observable<List<ContactSettingObj>> observeSelected() {
        // defer calls selectedSettings for each subscription, so each subscriber sees the list as
        // it is at subscribe time, not when observeSelected was called.
        return Observable.defer(this::selectedSettings);
    }

    static Boolean isSelected(ContactSettingObj r) {
        // Only the value 1 counts as selected here.
        return r.getSelected() == 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root creates the row without a parent to resolve its layout
        // parameters against.
        ContactCheckedAdapter$SettingInfoHolder holder = new ContactCheckedAdapter$SettingInfoHolder(this, View.inflate(context, R.layout.item_contact_creater_setting_info, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactSettingObj obj = settings.get(position);
        ContactCheckedAdapter$SettingInfoHolder infoHolder = (ContactCheckedAdapter$SettingInfoHolder) holder;
        infoHolder.tvSettingInfo.setText(obj.getName());

        // A mode outside 0 to 2 changes neither text color nor background, so a recycled view
        // keeps the previous item's styling.
        switch (mode) {
            case 0:
                infoHolder.tvSettingInfo.setBackgroundResource(2130837619);
                break;
            case 1:
                applySelectedStyle(infoHolder.tvSettingInfo, obj.getSelected());
                break;
            case 2:
                // In mode 2 any flagged entry, such as the one the constructor inserts, gets black
                // text and its own background regardless of its selected value.
                if (obj.isFlag()) {
                    infoHolder.tvSettingInfo.setTextColor(context.getResources().getColor(R.color.black));
                    infoHolder.tvSettingInfo.setBackgroundResource(2130837616);
                } else {
                    applySelectedStyle(infoHolder.tvSettingInfo, obj.getSelected());
                }
                break;
        }
        // The item is tagged on the text view rather than the row view, so code reading it must
        // hold tvSettingInfo.
        infoHolder.tvSettingInfo.setTag(R.id.item_data, obj);
    }

    private void applySelectedStyle(TextView tvSettingInfo, int selected) {
        // Zero gets the unselected black style; any other value gets the selected color and
        // background.
        if (selected == 0) {
            tvSettingInfo.setTextColor(context.getResources().getColor(R.color.black));
            tvSettingInfo.setBackgroundResource(2130837618);
        } else {
            tvSettingInfo.setTextColor(context.getResources().getColor(R.color.dialog_text_color));
            tvSettingInfo.setBackgroundResource(2130837620);
        }

    }

    @Override
    public int getItemCount() {
        return settings.size();
    }
}
