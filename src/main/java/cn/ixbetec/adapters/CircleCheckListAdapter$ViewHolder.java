/*
 * Holds one check-list row's widgets for CircleCheckListAdapter; ButterKnife.inject fills them
 * through the matching generated injector in this package, which is why the fields are
 * package-private.
 */
package cn.ixbetec.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.views.roundedimageview.RoundedImageView;

class CircleCheckListAdapter$ViewHolder {
    RoundedImageView userIcon;
    TextView userName;
    TextView checkMsg;
    TextView decline;
    TextView pass;
    LinearLayout checkingLayout;
    TextView passed;
    TextView declined;

    public CircleCheckListAdapter$ViewHolder(View view)
    {
        ButterKnife.inject(this, view);
    }
}
