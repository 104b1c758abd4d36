package cn.ixbetec.ui.order.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.R;

/**
 * Plain holder kept in the convertView tag, not a RecyclerView holder.
 */
class SelectAddressAdapter$ViewHolder {
        TextView mReceiverName;
        TextView mReceiverPhone;
        /**
         * Bound to tv_address, not to an id named after the field.
         */
        TextView mReceiverAddress;
        ImageView mSelectedIv;

        public SelectAddressAdapter$ViewHolder(View view) {
            mReceiverName = (TextView) view.findViewById(R.id.mReceiverName);
            mReceiverPhone = (TextView) view.findViewById(R.id.mReceiverPhone);
            mReceiverAddress = (TextView) view.findViewById(R.id.tv_address);
            mSelectedIv = (ImageView) view.findViewById(R.id.mSelectedIv);
        }
    }
