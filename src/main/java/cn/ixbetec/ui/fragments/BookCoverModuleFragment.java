/*
 * Shows the template covers passed in the arguments as a horizontal list and highlights one of
 * them by id. onCreateView binds the views and then calls setupRecyclerView, which reads
 * "selectedId" and "templates" from the arguments and builds the adapter with transparent 10dp
 * gaps between items. selectTemplate later moves the highlight by giving the adapter the new id
 * and redrawing the old and new rows. It does nothing until setupRecyclerView has stored the
 * templates.
 */
package cn.ixbetec.ui.fragments;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.TemplateObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.ui.adapters.BookCoverModuleListAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;

import java.util.List;

/**
 * 书创建页封面选择列表
 */
public class BookCoverModuleFragment extends BasePresenterFragment {

    @BindView(R.id.bookcreateone_modulelist)
    RecyclerView mModuleRecyclerView;

    private List<TemplateObj> templates;

    private BookCoverModuleListAdapter adapter;

    private LinearLayoutManager layoutManager;

    public BookCoverModuleFragment() {
    }

    /**
     * Returns the index of the first template whose id equals selectedId, or 0 when none matches
     * or the list is empty. Example: ids [5, 8, 9] give 1 for id 8 and 0 for id 7, so an unknown
     * id redraws the first row.
     */
    private static int findTemplatePosition(int selectedId, List<TemplateObj> templates) {
        int position = 0;
        for (int i = 0, size = templates.size(); i < size; i++) {
            TemplateObj tmp = templates.get(i);
            if (tmp.getId() == selectedId) {
                position = i;
                break;
            }
        }
        return position;
    }

    private void setupRecyclerView() {
        // Bundle.getInt gives 0 when "selectedId" is absent; getArguments must not be null here.
        int selectedId = getArguments().getInt("selectedId");
        templates = getArguments().getParcelableArrayList("templates");

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new BookCoverModuleListAdapter(getActivity(), templates, selectedId);
        mModuleRecyclerView.setLayoutManager(layoutManager);
        mModuleRecyclerView.setAdapter(adapter);
        // The divider is sized to 10dp and painted transparent, so it only adds space between
        // covers.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        itemDecoration.setDividerSize(DisplayUtils.dpToPx(getResources(), 10.0F));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        itemDecoration.setPaint(paint);
        mModuleRecyclerView.addItemDecoration(itemDecoration);

    }

    public void selectTemplate(int templateId) {

        // templates stays null until onCreateView has run, so calls made earlier have no effect;
        // the empty check also keeps findTemplatePosition from scanning nothing.
        if (templates == null || templates.isEmpty()) {
            return;
        }

        int newPosition = findTemplatePosition(templateId, templates);
        // The focus position is read before the adapter is told the new id, so both the previously
        // highlighted row and the new one are rebound. If they are the same index, that row is
        // notified twice.
        int originPosition = adapter.getFocusPosition();
        adapter.setSelectedId(templateId);
        adapter.notifyItemChanged(originPosition);
        adapter.notifyItemChanged(newPosition);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_create_cover, container, false);
        // Binding has to come first, because setupRecyclerView uses mModuleRecyclerView.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

}
