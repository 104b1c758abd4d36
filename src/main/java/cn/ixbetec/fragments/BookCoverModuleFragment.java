/*
 * Shows a horizontal list of book cover templates and keeps one highlighted by id. The template
 * list and the selected id come from the arguments bundle and are handed to the adapter. Unlike
 * the color picker, it does not scroll on creation. selectTemplate later scrolls to a template and
 * redraws the old and new selected rows. It depends on setupRecyclerView having filled the
 * templates field and the adapter.
 */
package cn.ixbetec.fragments;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.BookCoverModuleListAdapter;
import cn.ixbetec.api.models.TemplateObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;

import java.util.List;

/**
 * 书籍封面模板Fragment
 */

public class BookCoverModuleFragment extends BaseFragment {


    private List<TemplateObj> templates;

    /**
     * Uses the color list layout and its recycler id, matching the binder, so both fragments share
     * one layout.
     */
    @Bind(R.id.mBgColorRecyclerView)
    RecyclerView mModuleRecyclerView;

    private BookCoverModuleListAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_bg_color_list, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    /**
     * A missing "selectedId" reads as 0. A missing "templates" list makes indexOfTemplate fail
     * later on size().
     */
    private void setupRecyclerView() {
        Bundle bundle = getArguments();
        int selectedId = bundle.getInt("selectedId");
        templates = bundle.getParcelableArrayList("templates");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new BookCoverModuleListAdapter(getActivity(), templates, selectedId);
        mModuleRecyclerView.setLayoutManager(layoutManager);
        mModuleRecyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        divider.setDividerSize(DensityUtil.dpToPx(getResources(), 10));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        divider.setPaint(paint);
        mModuleRecyclerView.addItemDecoration(divider);
    }

    /**
     * The adapter's position is read before setSelectedId so that both the previous row and the
     * new row are redrawn. An id not in the list maps to index 0.
     */
    public void selectTemplate(int templateId) {
        int index = indexOfTemplate(templateId, templates);
        mModuleRecyclerView.smoothScrollToPosition(index);
        int id = adapter.getSelectedPosition();
        adapter.setSelectedId(templateId);
        adapter.notifyItemChanged(id);
        adapter.notifyItemChanged(index);
    }

    /**
     * Linear search by template id that returns the first match. It returns 0 when nothing matches
     * or the list is empty.
     */
    private static int indexOfTemplate(int id, List<TemplateObj> templates) {
        final int N = templates.size();
        for (int i = 0; i < N; i++) {
            TemplateObj item = templates.get(i);
            if (item.getId() == id) {
                return i;
            }
        }
        return 0;
    }
}
