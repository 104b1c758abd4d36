/*
 * A bottom-anchored dialog that lists calendar templates in a horizontal RecyclerView. The
 * constructor builds the whole view once. Callers then supply data through updateTemplates and
 * register a listener. Tapping an item passes its adapter position, not a template id, to the
 * listener and closes the dialog.
 */
package cn.ixbetec.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.ixbetec.R;
import cn.ixbetec.ui.calendar.adapter.CalendarTemplateAdapter;
import cn.ixbetec.ui.calendar.bean.CalendarTemplateObj;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CalendarTemplateDialog extends Dialog {

    private CalendarTemplateAdapter adapter;
    private OnTemplateSelectedListener listener;

    public CalendarTemplateDialog(Context context) {
        super(context, R.style.LightDialogStyle);
        setupView();
    }

    public void setupView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calendar_template_change, null);
        setContentView(contentView);


        setCanceledOnTouchOutside(true);
        // The window is stretched to full width, takes the content's height, and is pinned to the
        // bottom edge with its own enter and exit animation style.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_dialog_animation);

        contentView.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());

        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.calendar_template_recycler);
        adapter = new CalendarTemplateAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);

        // If no listener is registered, a tap does nothing and the dialog stays open.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            if (listener != null) {
                listener.onTemplateSelected(position);
                dismiss();
            }
        });
    }

    public void updateTemplates(List<CalendarTemplateObj> templates, int selectedId, boolean isVertical) {
        // A null or empty list is ignored, so the adapter keeps whatever it already shows.
        if (templates == null || templates.size() == 0) return;

        // Orientation and selection are set before setNewData so that the refresh draws the items
        // with the new state.
        adapter.setVertical(isVertical);
        adapter.setSelectedId(selectedId);
        adapter.setNewData(templates);
    }

    public void setOnTemplateSelectedListener(OnTemplateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTemplateSelectedListener {
        /**
         * Receives the adapter position of the tapped item.
         */
        void onTemplateSelected(int position);
    }
}
