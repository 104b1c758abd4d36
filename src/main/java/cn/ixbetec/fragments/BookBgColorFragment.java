/*
 * Shows a horizontal list of book background colors and keeps one highlighted. The color list and
 * the current color come from the arguments bundle. They are handed to the adapter, and the list
 * scrolls to the current color. selectColor then moves the highlight by telling the adapter the
 * new color and redrawing the old and new rows. The colors field and the adapter are filled only
 * in onCreateView, so selectColor must not run before it.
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
import cn.ixbetec.adapters.BookBgColorListAdapter;
import cn.ixbetec.api.models.BookCoverColorItem;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 书籍背景颜色选择Fragment
 */

public class BookBgColorFragment extends BaseFragment {


    /**
     * Filled from the "colors" argument in setupRecyclerView. indexOfColor searches this list by
     * position.
     */
    private ArrayList<BookCoverColorItem> colors;

    @Bind(R.id.mBgColorRecyclerView)
    RecyclerView mBgColorRecyclerView;

    private BookBgColorListAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_bg_color_list, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    /**
     * Needs arguments holding "colors", or colors.size() fails. A missing "selectedColor" yields
     * null, which matches no item, so the list starts at position 0.
     */
    private void setupRecyclerView() {
        Bundle bundle = getArguments();
        String selectedColor = bundle.getString("selectedColor");
        colors = (ArrayList<BookCoverColorItem>) bundle.getParcelableArrayList("colors");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new BookBgColorListAdapter(getActivity(), colors, selectedColor);
        mBgColorRecyclerView.setLayoutManager(layoutManager);
        mBgColorRecyclerView.setAdapter(adapter);
        int selectedPosition = indexOfColor(selectedColor, colors);
        mBgColorRecyclerView.smoothScrollToPosition(indexOfColor(selectedColor, colors));
        // A 10dp divider painted transparent, so items get a gap and no visible line.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        divider.setDividerSize(DensityUtil.dpToPx(getResources(), 10));
        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        divider.setPaint(paint);
        mBgColorRecyclerView.addItemDecoration(divider);
    }

    /**
     * The adapter's selected position is read before setSelectedColor is called, so the row it
     * named is redrawn along with the new one. For example, if it was 2 and the color is found at
     * 5, rows 2 and 5 are refreshed. An unknown color resolves to 0.
     */
    public void selectColor(String color) {
        int index = indexOfColor(color, colors);
        this.mBgColorRecyclerView.smoothScrollToPosition(index);
        int id = this.adapter.getSelectedPosition();
        this.adapter.setSelectedColor(color);
        this.adapter.notifyItemChanged(id);
        this.adapter.notifyItemChanged(index);
    }

    /**
     * Returns the index of the first item whose background color equals the string. It returns 0
     * for no match or an empty list, never -1, so callers always get a position they can scroll
     * to.
     */
    private static int indexOfColor(String color, ArrayList<BookCoverColorItem> colors) {
        final int N = colors.size();
        for (int i = 0; i < N; i++) {
            BookCoverColorItem item = colors.get(i);
            if (item.getBgColor().equals(color)) {
                return i;
            }
        }
        return 0;
    }


}
