/*
 * Shows the faces of one circle in a four-column grid, with an extra "all" entry in front.
 * newInstance packs the circle id, selected contact id and background image URL into arguments,
 * and onCreate reads them back. onCreateView binds the views, sets the grid manager and starts
 * loadFaces. loadFaces passes the returned list to showFaces, which prepends the extra item and
 * installs a CircleFacesAdapter. Later selection changes arrive through setSelContactId and are
 * pushed into that same adapter.
 */
package cn.ixbetec.ui.circle.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.CircleContactObj;
import cn.ixbetec.support.api.models.circle.CircleFaceItem;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.circle.adapters.CircleFacesAdapter;

import java.util.List;

public class CircleTimesFacesFragment extends BasePresenterFragment {

    @BindView(R.id.content_recycler_view)
    RecyclerView contentRecyclerView;
    int circleId = 0;
    long selContactId = 0;
    CircleFacesAdapter adapter;
    String bgImg;


    private void initLayoutManager() {
        contentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    public static CircleTimesFacesFragment newInstance(int circleId, long selContactId, String bgImgUrl) {
        CircleTimesFacesFragment circleTimesFacesFragment = new CircleTimesFacesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CIRCLE_ID", circleId);
        bundle.putLong("SEL_CONTACT_ID", selContactId);
        bundle.putString("BG_IMG", bgImgUrl);
        circleTimesFacesFragment.setArguments(bundle);
        return circleTimesFacesFragment;

    }

    /**
     * Inserts into the list it is given, so the response list must be mutable. The prepended item
     * uses contact id 0L, the same value selContactId holds when no argument sets it.
     */
    private void showFaces(List<CircleFaceItem> faceItems) {
        // leading "all" entry
        faceItems.add(0, new CircleFaceItem(0, new CircleContactObj(0L, "全部", bgImg)));
        // The adapter is created on the first call and again for a recreated view. Otherwise,
        // selection changes go through setSelContactId.
        if (adapter == null || contentRecyclerView.getAdapter() != adapter) {
            adapter = new CircleFacesAdapter(getActivity(), faceItems, selContactId);
            contentRecyclerView.setAdapter(adapter);
        }
    }

    private void loadFaces() {
        // An unsuccessful response or an error is dropped without feedback, so the grid stays
        // empty and adapter stays null.
        addSubscription(apiService.getCircleFace(circleId)
                .compose(SchedulerTransformers.io())
                .subscribe(res -> {
                    if (!res.success()) {
                        return;
                    }
                    showFaces(res.getDataList());
                }, throwable -> {
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            circleId = getArguments().getInt("CIRCLE_ID");
            selContactId = getArguments().getLong("SEL_CONTACT_ID");
            bgImg = getArguments().getString("BG_IMG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_times_faces, container, false);
        ButterKnife.bind(this, view);
        initLayoutManager();
        loadFaces();
        return view;
    }

    public void setSelContactId(long selContactId) {
        this.selContactId = selContactId;
        // Needs adapter to be non-null: before the first successful load this line throws
        // NullPointerException. notifyDataSetChanged then redraws every cell, so both the old and
        // the new selection update.
        adapter.setSelectedId(selContactId);
        adapter.notifyDataSetChanged();
    }
}
