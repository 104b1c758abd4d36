/*
 * Shows one subject page whose background image depends on a pod type code. The code comes from
 * the fragment arguments and is replaced whenever a PodTypeEvent is posted. onCreate reads the
 * code; onCreateView binds the views, subscribes to events and draws the first background;
 * onDestroyView unbinds and unsubscribes. Subclasses override loadBackground, which both the view
 * setup and the event handler call.
 */
package cn.ixbetec.ui.book.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookSubjectItemFragment extends Fragment{
    @BindView(R.id.iv_img)
    RatioImageView ivImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Unbinder unbinder;

    int podType;

    /**
     * Event that carries a new pod type code; the handler copies it and redraws.
     */
    public static class PodTypeEvent {
        int podType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeType(PodTypeEvent event){
        podType = event.podType;
        loadBackground();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives -1, which makes loadBackground skip drawing, while with no
            // arguments at all podType keeps its default of 0.
            podType = getArguments().getInt("book:PodType", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_subject_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered with the view, as onDestroyView unregisters, so a recreated view hears the
        // events again.
        EventBus.getDefault().register(this);
        loadBackground();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    protected void loadBackground(){
        // Negative codes leave the image view as it is.
        if(podType <0){
            return;
        }
        // pod type codes: 2 time book, 3 wechat, 6 qq, 8 album
        int bg = 0;
        // For example, podType 6 selects bg_subject_book_qq, and codes not listed leave bg at 0.
        switch (podType){
            case 2:
                bg = R.drawable.bg_subject_time_book;
                break;
            case 3:
                bg = R.drawable.bg_subject_book_wechat;
                break;
            case 6:
                bg = R.drawable.bg_subject_book_qq;
                break;
            case 8:
                bg = R.drawable.bg_subject_book_album;
                break;
        }
        // Glide.with(this) ties the request to this fragment's lifecycle, and centerCrop fills the
        // image view, cropping any overflow.
        DrawableRequestBuilder rb = Glide.with(this)
                .load(bg);
        rb.centerCrop();
        rb.into(ivImg);
    }
}
