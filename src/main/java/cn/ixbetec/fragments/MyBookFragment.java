/*
 * Shows three book entries. A click is routed by view id to one of three activities, and
 * UmsAgent.b is called with a key string before each start. The QQ book image view is bound by
 * ButterKnife and posted on the default EventBus right after inflation.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.MineTimeBookActivity;
import cn.ixbetec.activities.QQPhotoBookGuideActivity;
import cn.ixbetec.activities.WeChatBookStoreActivity;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.utils.UserPrefs;

import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

//我的时光本Fragment
public class MyBookFragment extends BaseFragment {

    @Bind(R.id.iv_my_qq_book)
    RatioImageView mIvMyQQBook;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_book_fragment, container, false);
        ButterKnife.bind(this, view);
        // The view object itself is the event, so a subscriber for RatioImageView receives it once
        // for each onCreateView.
        EventBus.getDefault().post(mIvMyQQBook);
        return view;
    }

    @OnClick({R.id.iv_my_book, R.id.iv_my_wechat_book, R.id.iv_my_qq_book})
    public void clickMyTimeBookItem(View view) {
        // An id outside the three cases does nothing. The iv_my_book case is the only one that
        // passes the stored user id and name along.
        switch (view.getId()) {
            case R.id.iv_my_book:
                UmsAgent.b(getActivity(), "mybook_book");
                MineTimeBookActivity.start(getActivity(), UserPrefs.getUserId(), UserPrefs.getUserName());
                break;
            case R.id.iv_my_wechat_book:
                UmsAgent.b(getActivity(), "mybook_wechatbook");
                WeChatBookStoreActivity.start(getActivity());
                break;
            case R.id.iv_my_qq_book:
                UmsAgent.b(getActivity(), "mybook_qqbook");
                QQPhotoBookGuideActivity.start(getActivity());
                break;
        }
    }

}
