/*
 * Shows a single guide-page image. newInstance stores the image resource in the arguments,
 * onCreate reads it back, and onCreateView binds the view and has Glide load that resource into
 * it.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseFragment;

import com.bumptech.glide.Glide;

/**
 * <p>
 * 引导页
 */
public class GuideFragment extends BaseFragment {

    @BindView(R.id.ivPic)
    ImageView mIvPic;

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int imageRes = 0;

    public static GuideFragment newInstance(int imageRes) {
        GuideFragment newInstance = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("image_res", imageRes);
        newInstance.setArguments(args);
        return newInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageRes = getArguments().getInt("image_res");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide, container, false);
        // The returned unbinder is kept in the unbinder field.
        unbinder = ButterKnife.bind(this, rootView);

        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(imageRes).into(mIvPic);

        return rootView;
    }
}
