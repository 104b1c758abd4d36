/*
 * Shows a horizontal list of cover templates and keeps the adapter's highlighted entry in step
 * with the selected template id. The template list and the initially selected id come from the
 * fragment's arguments and are read once when the view is created. The list is then kept in the
 * fragment, so later selections can look up positions in the same list the adapter shows.
 */
package cn.ixbetec.ui.fragments;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.ui.adapters.WxBookCoverModuleListAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;

import java.util.List;

public class WxBookCoverModuleFragment extends BasePresenterFragment {
    @BindView(R.id.bookcreateone_modulelist)
    RecyclerView mModuleRecyclerView;
    private LinearLayoutManager layoutManager;
    private List<TFOSimpleTemplate> templates;
    private WxBookCoverModuleListAdapter adapter;

    /**
     * Linear search that returns the first position whose template id matches, or 0 when none
     * does. For ids [5, 8, 12], selecting 8 gives 1, while 99 falls back to 0 and so refreshes the
     * first row.
     */
    private static int indexOfTemplate(int selectTemplateId, List<TFOSimpleTemplate> templates) {
        int index = 0;
        TFOSimpleTemplate temp;
        int i, size = templates.size();
        for (i = 0; i < size; i++) {
            temp = templates.get(i);
            if (temp.getTemplateId() == selectTemplateId) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void initRecyclerView() {

        // The fragment must be created with arguments holding "selectedId" and "templates", or
        // getArguments() returns null and this line throws.
        Bundle bundle = getArguments();
        int selectTemplateId = bundle.getInt("selectedId");
        templates = bundle.getParcelableArrayList("templates");

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        adapter = new WxBookCoverModuleListAdapter(getActivity(), templates, selectTemplateId);
        mModuleRecyclerView.setLayoutManager(layoutManager);
        mModuleRecyclerView.setAdapter(adapter);

        // The divider is 10dp wide but painted transparent, so it only adds space between the
        // covers.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        itemDecoration.setDividerSize(DisplayUtils.dpToPx(getResources(), 10.0F));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        itemDecoration.setPaint(paint);

        mModuleRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * 选择封面模板
     */
    public void selectTemplate(int selectedTemplateId) {
        // Before the view is built, or with an empty list, there is nothing to highlight, so the
        // call is ignored.
        if (templates == null || templates.isEmpty()) {
            return;
        }
        int index = indexOfTemplate(selectedTemplateId, templates);
        // The focus position is read before the new id reaches the adapter, and both that position
        // and the new index are refreshed. This way the row losing the highlight and the row
        // gaining it are both redrawn, without rebinding the whole list.
        int lastFocusPosition = adapter.getFocusPosition();
        adapter.setSelectedTemplateId(selectedTemplateId);
        adapter.notifyItemChanged(lastFocusPosition);
        adapter.notifyItemChanged(index);
    }

    /**
     * 选择封面模板并滚动到该位置
     */
    public void selectTemplateAndScroll(int selectedTemplateId) {
        if (templates == null || templates.isEmpty()) {
            return;
        }
        int index = indexOfTemplate(selectedTemplateId, templates);
        int lastFocusPosition = adapter.getFocusPosition();
        adapter.setSelectedTemplateId(selectedTemplateId);
        adapter.notifyItemChanged(lastFocusPosition);
        adapter.notifyItemChanged(index);
        // Same as selectTemplate, plus a scroll so the chosen cover is brought into view.
        mModuleRecyclerView.scrollToPosition(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_create_cover, container, false);
        // Binding must come first, because initRecyclerView uses mModuleRecyclerView, which
        // ButterKnife fills here.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }
}
