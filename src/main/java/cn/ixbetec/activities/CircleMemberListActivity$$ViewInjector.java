/*
 * Binds eight view fields of a CircleMemberListActivity and clears them again. inject sets each
 * field from two nested finder calls that receive the same numeric id and a field description.
 * reset sets those same eight fields back to null, so the target holds no views after it.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife;

public class CircleMemberListActivity$$ViewInjector<T extends CircleMemberListActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each assignment passes the id twice, once to each nested call, with a description string
        // that uses the quoted name shown there rather than the target's field name.
        target.stateView = finder.a((View) finder.a(source, 2131689648, "field 'mStateView'"), 2131689648, "field 'mStateView'");
        target.letterListView = finder.a((View) finder.a(source, 2131689767, "field 'lvContact'"), 2131689767, "field 'lvContact'");
        target.listView = finder.a((View) finder.a(source, 2131689702, "field 'mPullRefreshList'"), 2131689702, "field 'mPullRefreshList'");
        target.pullToRefreshLayout = finder.a((View) finder.a(source, 2131689700, "field 'mPtrLayout'"), 2131689700, "field 'mPtrLayout'");
        target.okButton = finder.a((View) finder.a(source, 2131689721, "field 'mBtnOk'"), 2131689721, "field 'mBtnOk'");
        target.selectLayout = finder.a((View) finder.a(source, 2131689823, "field 'mLlSelect'"), 2131689823, "field 'mLlSelect'");
        target.selectScrollView = finder.a((View) finder.a(source, 2131689822, "field 'mHsvSelect'"), 2131689822, "field 'mHsvSelect'");
        target.selectContainer = finder.a((View) finder.a(source, 2131689768, "field 'mRlSel'"), 2131689768, "field 'mRlSel'");
    }

    @Override
    public void reset(T target) {
        target.stateView = null;
        target.letterListView = null;
        target.listView = null;
        target.pullToRefreshLayout = null;
        target.okButton = null;
        target.selectLayout = null;
        target.selectScrollView = null;
        target.selectContainer = null;
    }

}
