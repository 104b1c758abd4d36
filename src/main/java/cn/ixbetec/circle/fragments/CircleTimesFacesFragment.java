/*
 * Shows the members of one circle as a four-column grid. newInstance stores the circle id, the
 * selected contact id and a background image in the arguments, onCreate reads them back, and
 * onCreateView binds the view, sets up the grid and requests the faces for circleId. A successful
 * response is shown with an extra "all" entry at its head, and setSelContactId later moves the
 * selection.
 */
package cn.ixbetec.circle.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleContactObj;
import cn.ixbetec.api.models.circle.CircleFaceItem;
import cn.ixbetec.api.models.circle.CircleFaceResponse;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.circle.adapters.CircleFacesAdapter;
import cn.ixbetec.utils.rx.RxSchedulers;

import java.util.List;

public class CircleTimesFacesFragment extends BaseFragment {

    @Bind(R.id.contentRecyclerView)
    RecyclerView contentRecyclerView;

    CircleFacesAdapter facesAdapter;

    /**
     * Defaults used when the fragment has no arguments; 0 is also the contact id given to the
     * added "all" entry.
     */
    int circleId = 0;
    long selContactId = 0;
    String bgImage;

    public static CircleTimesFacesFragment newInstance(int circleId, long selContactId, String bgImg) {
        CircleTimesFacesFragment fragment = new CircleTimesFacesFragment();
        Bundle args = new Bundle();
        args.putInt("CIRCLE_ID", circleId);
        args.putLong("SEL_CONTACT_ID", selContactId);
        args.putString("BG_IMG", bgImg);
        fragment.setArguments(args);
        return fragment;
    }

    public CircleTimesFacesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept by the framework when the fragment is recreated, so the values are
        // read from the bundle rather than set on fields directly.
        if (getArguments() != null) {
            circleId = getArguments().getInt("CIRCLE_ID");
            selContactId = getArguments().getLong("SEL_CONTACT_ID");
            bgImage = getArguments().getString("BG_IMG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler, container, false);
        // Binding has to come before initRecyclerView, which uses contentRecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
        loadFaces();
        return view;
    }

    private void initRecyclerView()
    {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        contentRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadFaces()
    {
        // Registered with the base fragment through addSubscription; handleFaces and onError are
        // the two handlers passed for the result.
        addSubscription(IxbeTecService
                .getCircleFaces(circleId)
                .a(RxSchedulers.applySchedulers())
                .a(this::handleFaces, CircleTimesFacesFragment::onError));
    }

    private void handleFaces(CircleFaceResponse response)
    {
        // An unsuccessful response shows nothing and gives no message.
        if (response.success())
        {
            this.showFaces(response.getDataList());
        }
    }

    private static void onError(Throwable e)
    {
    }


    private void showFaces(List<CircleFaceItem> menberDataList) {

        // An "all" entry with contact id 0 and the circle background image is inserted at index 0,
        // so the first member from the response moves to index 1; the response's own list is
        // changed in place.
        CircleContactObj contactAll = new CircleContactObj(0L, "全部", bgImage);
        CircleFaceItem faceAll = new CircleFaceItem(0, contactAll);
        menberDataList.add(0, faceAll);

        // The adapter is built only once, from the first list and selection; an existing one is
        // simply attached again.
        if (facesAdapter == null) {
            facesAdapter = new CircleFacesAdapter(getActivity(), menberDataList, selContactId);
        }
        contentRecyclerView.setAdapter(facesAdapter);
    }

    public void setSelContactId(long selContactId) {
        this.selContactId = selContactId;
        // facesAdapter exists only after showFaces has run, so this needs a successful load first;
        // notifyDataSetChanged redraws every cell so both the old and the new selection update.
        facesAdapter.setSelectedId(selContactId);
        facesAdapter.notifyDataSetChanged();
    }

}
