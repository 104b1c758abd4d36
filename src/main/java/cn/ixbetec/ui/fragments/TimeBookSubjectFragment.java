/*
 * Shows a vertical list of time book subject names and forwards taps to a click listener supplied
 * by the caller. newInstance stores the subjects in the arguments bundle and sets the listener
 * directly on the field. onCreateView reads the list back and builds the adapter once per view. A
 * fragment built by the empty constructor has no listener until setItemClickListener is called.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.TimeBookSubjectObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.ui.adapters.TimeBookSubjectAdapter;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TimeBookSubjectFragment extends BasePresenterFragment {


    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    private Unbinder unbinder;
    private View.OnClickListener itemClickListener;
    TimeBookSubjectAdapter adapter;
    List<TimeBookSubjectObj> subjects;

    public static TimeBookSubjectFragment newInstance(List<TimeBookSubjectObj> subjectObjList, View.OnClickListener itemClickListener) {
        TimeBookSubjectFragment fragment = new TimeBookSubjectFragment();
        Bundle bundle = new Bundle();
        // The cast requires the passed list to be an ArrayList of Parcelable items; any other List
        // implementation throws ClassCastException.
        bundle.putParcelableArrayList("time_book_subjects", (ArrayList<? extends Parcelable>) subjectObjList);
        fragment.setArguments(bundle);
        fragment.setItemClickListener(itemClickListener);
        return fragment;
    }

    public TimeBookSubjectFragment() {
        // Required empty public constructor
    }

    // Lists every subject except the QQ time book
    private void setupRecyclerView() {
        List<String> mList = new ArrayList<>();
        // Only the names reach the adapter; for example, subjects A, QQ时光书 and B give the list [A,
        // B].
        for (final TimeBookSubjectObj obj : subjects) {
            if (!TextUtils.equals(obj.getSubject(), "QQ时光书")) {
                mList.add(obj.getSubject());
            }
        }
        // The null check keeps the divider from being added twice. onDestroyView resets adapter to
        // null, so a new view gets a fresh adapter and full setup.
        if (null == adapter) {
            adapter = new TimeBookSubjectAdapter(getActivity(), mList);
            adapter.setItemClickListener(itemClickListener);

            rvSubjectList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvSubjectList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).colorResId(R.color.divider).build());
            rvSubjectList.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_time_book_subject, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reads the list written by newInstance; getArguments returns null for a fragment that
        // never had arguments set.
        subjects = getArguments().getParcelableArrayList("time_book_subjects");
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared so that setupRecyclerView builds a new adapter for the next RecyclerView instead
        // of skipping setup.
        adapter = null;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
