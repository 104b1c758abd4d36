/*
 * Connects CreateCircleFragment's annotated fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id, casts it into the matching target field and
 * attaches a debouncing click listener that forwards to the handler. Both the header image and the
 * "select picture" text call clickCircleHeader. The submit button gets a handler but no field.
 * unbind undoes all of this: it nulls the fields, detaches the listeners and can run only once per
 * binding.
 */
package cn.ixbetec.ui.circle.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateCircleFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private CreateCircleFragment target;

    /**
     * Clickable views are kept so unbind can detach their listeners after the fragment's fields
     * are cleared.
     */
    private View viewCircleHeader;
    private View viewSelectPic;
    private View viewGetAddress;
    private View viewPublicPrivate;
    private View viewSummit;

    public CreateCircleFragment_ViewBinding(final CreateCircleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field and method description if the layout lacks
        // this id.
        view = Utils.findRequiredView(source, R.id.iv_Circle_header, "field 'ivCircleHeader' and method 'clickCircleHeader'");
        target.ivCircleHeader = Utils.castView(view, R.id.iv_Circle_header, "field 'ivCircleHeader'", CircleImageView.class);
        viewCircleHeader = view;
        // DebouncingOnClickListener ignores clicks that arrive too close together, so one tap does
        // not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCircleHeader();

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_pic, "field 'tvSelectPic' and method 'clickCircleHeader'");
        target.tvSelectPic = Utils.castView(view, R.id.tv_select_pic, "field 'tvSelectPic'", TextView.class);
        viewSelectPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCircleHeader();

            }
        });
        target.editComGetName = Utils.findRequiredViewAsType(source, R.id.edit_com_get_Name, "field 'editComGetName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_com_get_address, "field 'tvComGetAddress' and method 'clickGetAddress'");
        target.tvComGetAddress = Utils.castView(view, R.id.edit_com_get_address, "field 'tvComGetAddress'", TextView.class);
        viewGetAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGetAddress();

            }
        });
        view = Utils.findRequiredView(source, R.id.iv_com_public_private, "field 'ivComPublicPrivate' and method 'clickPrivatePublic'");
        target.ivComPublicPrivate = Utils.castView(view, R.id.iv_com_public_private, "field 'ivComPublicPrivate'", ImageView.class);
        viewPublicPrivate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this handler receives the clicked view, because clickPrivatePublic declares
                // a View parameter.
                target.clickPrivatePublic(p0);
            }
        });
        target.tvPrivateTip = Utils.findRequiredViewAsType(source, R.id.tv_private_tip, "field 'tvPrivateTip'", TextView.class);
        // The submit button is bound only for its click, so the fragment keeps no reference to it.
        view = Utils.findRequiredView(source, R.id.btn_summit, "method 'clickSummit'");
        viewSummit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSummit();
            }
        });
    }

    @Override
    public void unbind() {
        CreateCircleFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivCircleHeader = null;
        target.tvSelectPic = null;
        target.editComGetName = null;
        target.tvComGetAddress = null;
        target.ivComPublicPrivate = null;
        target.tvPrivateTip = null;

        // Listeners are removed so the retained views no longer call back into the fragment.
        viewCircleHeader.setOnClickListener(null);
        viewCircleHeader = null;
        viewSelectPic.setOnClickListener(null);
        viewSelectPic = null;
        viewGetAddress.setOnClickListener(null);
        viewGetAddress = null;
        viewPublicPrivate.setOnClickListener(null);
        viewPublicPrivate = null;
        viewSummit.setOnClickListener(null);
        viewSummit = null;
    }
}
