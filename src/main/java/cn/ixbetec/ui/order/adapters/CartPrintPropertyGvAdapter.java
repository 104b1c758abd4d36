package cn.ixbetec.ui.order.adapters;

import android.content.Context;

import cn.ixbetec.ui.order.beans.PrintParamObj;

import java.util.List;

/**
 * Grid adapter for the options of one print property ("pack", "size", "color" or "paper") in the
 * book print dialog; the cells are those of NewCartPrintPropertyGvAdapter.
 */
public class CartPrintPropertyGvAdapter extends NewCartPrintPropertyGvAdapter {

    public CartPrintPropertyGvAdapter(Context context, List<PrintParamObj> list, String propertyType) {
        super(context, list, propertyType);
    }
}
