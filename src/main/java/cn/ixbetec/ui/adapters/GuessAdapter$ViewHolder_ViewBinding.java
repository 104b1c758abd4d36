/*
 * Binds the eight views of a two-slot guess row to the holder's fields and later clears them
 * again. The constructor finds each view by resource id inside the inflated row and stores it on
 * the target. unbind first drops the target reference and then nulls every field, so a second call
 * fails instead of silently doing nothing.
 */
package cn.ixbetec.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import com.github.lorrovia.widget.ratioview.RatioImageView;

public class GuessAdapter$ViewHolder_ViewBinding implements Unbinder {

    private GuessAdapter.ViewHolder target;

    public GuessAdapter$ViewHolder_ViewBinding(GuessAdapter.ViewHolder target, View source) {

        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is absent from source or the
        // view has the wrong type; the quoted text names the field in that message.
        this.target.mTb1Iv = Utils.findRequiredViewAsType(source, R.id.tb_one_iv, "field 'mTb1Iv'", RatioImageView.class);
        this.target.mTb2Iv = Utils.findRequiredViewAsType(source, R.id.tb_two_iv, "field 'mTb2Iv'", RatioImageView.class);
        this.target.avatar_one = Utils.findRequiredViewAsType(source, R.id.img_one_header, "field 'avatar_one'", ImageView.class);
        this.target.avatar_two = Utils.findRequiredViewAsType(source, R.id.img_two_header, "field 'avatar_two'",ImageView.class);
        this.target.mTb1AuthorTv = Utils.findRequiredViewAsType(source, R.id.author_one_name, "field 'mTb1AuthorTv'", TextView.class);
        this.target.mTb2AuthorTv = Utils.findRequiredViewAsType(source, R.id.author_two_name, "field 'mTb2AuthorTv'", TextView.class);
        this.target.mTb1AppreciateTv = Utils.findRequiredViewAsType(source, R.id.tv_one_appreciate, "field 'mTb1AppreciateTv'", TextView.class);
        this.target.mTb2AppreciateTv = Utils.findRequiredViewAsType(source, R.id.tv_two_appreciate, "field 'mTb2AppreciateTv'",TextView.class);
    }

    @Override
    public void unbind() {

        GuessAdapter.ViewHolder target = this.target;

        // A cleared binder has a null target, so calling unbind twice is reported as an error
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are nulled, so the binder no longer holds the
        // holder once unbind returns.
        this.target = null;

        target.mTb1Iv = null;
        target.mTb2Iv = null;
        target.avatar_one = null;
        target.avatar_two = null;
        target.mTb1AuthorTv = null;
        target.mTb2AuthorTv = null;
        target.mTb1AppreciateTv = null;
        target.mTb2AppreciateTv = null;
    }
}
