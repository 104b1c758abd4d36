package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterFragment;

/**
 * The Weibo page of finding friends; like WinxinFragment it only inflates its layout
 * (fragment_blog).
 */
public class BlogFragment extends BasePresenterFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blog, container, false);
    }
}
