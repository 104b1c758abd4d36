/*
 * Declares a fragment that combines the presenter base with ScrollListener.
 */
package cn.ixbetec.ui.fragments;

import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.bases.BasePresenterFragment;

public class CollectFragment extends BasePresenterFragment implements ScrollListener {

}
