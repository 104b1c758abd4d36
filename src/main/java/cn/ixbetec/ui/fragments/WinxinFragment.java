/*
 * Inflates the fragment_winxin layout and adds no view binding or behaviour of its own.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterFragment;

public class WinxinFragment extends BasePresenterFragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_winxin, container, false);

        return view;
    }


}
