package cn.ixbetec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

/**
 * Plain holder kept in the convertView tag, not a RecyclerView holder.
 */
class SelectAddressAdapter$ViewHolder {
        @Bind(R.id.mReceiverName)
        TextView mReceiverName;
        @Bind(R.id.mReceiverPhone)
        TextView mReceiverPhone;
        /**
         * Bound to tv_address, not to an id named after the field.
         */
        @Bind(R.id.tv_address)
        TextView mReceiverAddress;
        @Bind(R.id.mSelectedIv)
        ImageView mSelectedIv;

        public SelectAddressAdapter$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
