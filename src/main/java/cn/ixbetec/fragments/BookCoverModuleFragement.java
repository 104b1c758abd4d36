/*
 * Shows a horizontal list of cover style items in a RecyclerView, built from the items and style
 * passed to the two-argument constructor. onCreateView injects moduleRecyclerView, then
 * setupRecycler creates a BookCoverModuleListAdapter, hands it the click listener and adds a
 * transparent 10 dp divider as spacing. setItemClickListener must be called before onCreateView,
 * because the listener is copied into the adapter only when the adapter is created.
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

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.BookCoverModuleListAdapter;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.models.BookCaverModuleItem;
import cn.ixbetec.views.recycleview.DividerItemDecoration;

import java.util.List;

/**
 * 封面风格
 */
public class BookCoverModuleFragement extends BaseFragment {

    /**
     * Assigned by the generated view injector during onCreateView.
     */
    RecyclerView moduleRecyclerView;
    private BookCoverModuleListAdapter.BookCreateOneModuleListItemClickListner itemClickListener;
    private LinearLayoutManager layoutManager;
    /** 加载数据 */
    private List<BookCaverModuleItem> moduleItems;
    /** 加载的adapter */
    private BookCoverModuleListAdapter adapter;
    /** 设置样式 */
    private int moduleStyle;

    /**
     * Leaves moduleItems null and moduleStyle at 0.
     */
    public BookCoverModuleFragement() {
    }

    public BookCoverModuleFragement(List<BookCaverModuleItem> moduleItems,
            int moduleStyle) {

        this.moduleStyle = moduleStyle;
        this.moduleItems = moduleItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_cover_module,
                container, false);
        // Injection has to come before setupRecycler, which uses moduleRecyclerView.
        ButterKnife.inject(this, view);
        setupRecycler();

        return view;
    }

    /**
     * Only stores the listener; a call after onCreateView does not reach the adapter that already
     * exists.
     */
    public void setItemClickListener(
            BookCoverModuleListAdapter.BookCreateOneModuleListItemClickListner itemClickListner) {

        this.itemClickListener = itemClickListner;
    }

    private void setupRecycler() {

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager
                .setOrientation(LinearLayoutManager.HORIZONTAL);

        // The adapter takes the list and style given to the constructor, so the no-argument
        // constructor passes a null list.
        adapter = new BookCoverModuleListAdapter(getActivity(),moduleItems,moduleStyle);

        adapter.setItemClickListener(itemClickListener);
        moduleRecyclerView.setLayoutManager(layoutManager);
        moduleRecyclerView.setAdapter(adapter);
        // The divider follows the layout orientation, so with HORIZONTAL it sits between items
        // side by side.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), layoutManager.getOrientation());
        // Divider width is 10 dp, converted to pixels for the current display.
        itemDecoration.setDividerSize(DeviceUtil.dpToPx(getResources(),10.0F));
        // 透明的分隔线
        Paint paint = new Paint();
        // A transparent paint turns the divider into plain spacing between items.
        paint.setColor(Color.TRANSPARENT);
        itemDecoration.setPaint(paint);
        moduleRecyclerView.addItemDecoration(itemDecoration);

    }

}
