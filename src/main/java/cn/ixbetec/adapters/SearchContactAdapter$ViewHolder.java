/*
 * Holds the views of one search-contact row, filled by ButterKnife through its binder, and exposes
 * the row checkbox's state.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

public class SearchContactAdapter$ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter that created this holder, set once in the constructor.
         */
        final SearchContactAdapter outerAdapter;
        /**
         * The binder in this package assigns these fields directly, so they must not be private.
         */
        @Bind(R.id.tv_userName)
        TextView tv_userName;
        @Bind(R.id.userIcon)
        ImageView userIcon;
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.rlRoot)
        RelativeLayout rlRoot;

        public SearchContactAdapter$ViewHolder(SearchContactAdapter adapter, View view) {
            super(view);
            outerAdapter = adapter;
            // Runs after super(view) and fills the @Bind fields, failing if any of their ids is
            // missing from view.
            ButterKnife.bind(this, view);
        }


        /**
         * Both isChecked and setChecked go straight to checkBox, so they rely on the binding
         * having succeeded.
         */
        public boolean isChecked() {
            return checkBox.isChecked();
        }

        public void setChecked(boolean bool) {
            checkBox.setChecked(bool);
        }
    }
