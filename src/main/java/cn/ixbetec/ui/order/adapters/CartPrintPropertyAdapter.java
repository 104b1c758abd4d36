package cn.ixbetec.ui.order.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BaseListAdapter;
import cn.ixbetec.ui.order.beans.PrintCartItem;
import cn.ixbetec.ui.order.beans.PrintParamObj;
import cn.ixbetec.ui.order.beans.PrintPropertyPriceObj;
import cn.ixbetec.ui.order.responses.PrintParamResponse;

import java.util.List;

/**
 * The print entries of one cart book. In mode 0 an entry shows its properties and count; in mode 1
 * (editing) it shows minus, plus and delete, which call CartActivity's clickMinus, clickPlus and
 * clickDeleteItem. The tags these read: tag_obj the entry, tag_ex its count (minus/plus), the book
 * (change property) or the book's position (delete), tag_index the entry's position.
 */
public class CartPrintPropertyAdapter extends BaseListAdapter<PrintPropertyPriceObj> {
    public int mode = 0;
    private PrintCartItem cartItem;
    private int itemPosition;

    public CartPrintPropertyAdapter(Context context, PrintCartItem cartItem, int itemPosition) {
        super(context, cartItem.getPrintList());
        this.cartItem = cartItem;
        this.itemPosition = itemPosition;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public List<PrintPropertyPriceObj> getListData() {
        return data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cart_print_property, null);
        }
        PrintPropertyPriceObj item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(context.getString(R.string.cart_print_property_size, getPropertyShow("size", item.getSize())));
        ((TextView) convertView.findViewById(R.id.tv_color)).setText(context.getString(R.string.cart_print_property_color, getPropertyShow("color", String.valueOf(item.getColor()))));
        ((TextView) convertView.findViewById(R.id.tv_paper)).setText(context.getString(R.string.cart_print_property_paper, getPropertyShow("paper", String.valueOf(item.getPaper()))));
        ((TextView) convertView.findViewById(R.id.tv_pack)).setText(context.getString(R.string.cart_print_property_pack, getPropertyShow("pack", String.valueOf(item.getPack()))));
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(context.getString(R.string.total_price, item.getPrice()));
        ((TextView) convertView.findViewById(R.id.tv_number)).setText(context.getString(R.string.cart_print_property_num, String.valueOf(item.getNum())));

        View change = convertView.findViewById(R.id.tv_change_property);
        change.setTag(R.string.tag_obj, item);
        change.setTag(R.string.tag_ex, cartItem);
        for (int id : new int[]{R.id.iv_minus, R.id.iv_plus}) {
            View view = convertView.findViewById(id);
            view.setTag(R.string.tag_obj, item);
            view.setTag(R.string.tag_ex, item.getNum());
        }
        View delete = convertView.findViewById(R.id.tv_delete);
        delete.setTag(R.string.tag_index, position);
        delete.setTag(R.string.tag_ex, itemPosition);

        convertView.findViewById(R.id.ll_edit).setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        change.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * The text shown for a property value, from the book's parameter list ("" when not listed).
     * Sizes read "name,detail"; only the name is shown.
     */
    private String getPropertyShow(String key, String value) {
        if (cartItem.getParamList() != null) {
            for (PrintParamResponse param : cartItem.getParamList()) {
                if (key.equals(param.getKey()) && param.getValueList() != null) {
                    for (PrintParamObj obj : param.getValueList()) {
                        if (String.valueOf(obj.getValue()).equals(value)) {
                            return obj.getShow().split(",")[0];
                        }
                    }
                }
            }
        }
        return "";
    }
}
