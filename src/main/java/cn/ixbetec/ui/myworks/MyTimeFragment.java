/*
 * Shows the fragment_my_time layout as its whole view, adding no bound views, listeners or other
 * behaviour beyond BasePresenterFragment.
 */
package cn.ixbetec.ui.myworks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterFragment;

/**
 * 我的时光
 */
public class MyTimeFragment extends BasePresenterFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_time, container, false);
    }
}
