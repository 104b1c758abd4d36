/*
 * A menu of three book tiles; tapping one opens the time book screen for the stored user, the
 * WeChat book store or the QQ photo book guide. Right after binding, it posts the QQ tile's view
 * object itself on the default EventBus.
 */
package cn.ixbetec.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.MineTimeBookActivity;
import cn.ixbetec.ui.activities.WeChatBookStoreActivity;
import cn.ixbetec.ui.qqbook.QQPhotoBookGuideActivity;

import com.github.lorrovia.widget.ratioview.RatioImageView;

import org.greenrobot.eventbus.EventBus;

public class MyBookFragment extends BasePresenterFragment {

    @BindView(R.id.my_qq_book)
    RatioImageView mIvMyQQBook;

    public MyBookFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_book, container, false);
        ButterKnife.bind(this, view);
        // Posted after bind so the field is set; subscribers get the RatioImageView instance as
        // the event.
        EventBus.getDefault().post(mIvMyQQBook);
        return view;
    }

    @OnClick({R.id.my_time_book, R.id.my_wx_book, R.id.my_qq_book})
    public void clickMyTimeBookItem(View view) {
        switch (view.getId()) {
            case R.id.my_time_book:// 我的时光书
                // The uid and username are read from UserPrefs at tap time, not when the fragment
                // is created.
                MineTimeBookActivity
                        .launchForUser(getActivity(), UserPrefs.getUserUid(),
                                UserPrefs.getUsername());
                break;
            case R.id.my_wx_book:// 微信书
                WeChatBookStoreActivity.launch(getActivity());
                break;
            case R.id.my_qq_book:// QQ书
                QQPhotoBookGuideActivity.start(getActivity());
                break;
            default:
                break;
        }
    }
}
