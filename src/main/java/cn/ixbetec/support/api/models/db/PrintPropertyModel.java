package cn.ixbetec.support.api.models.db;

import cn.ixbetec.ui.order.beans.PrintPropertyPriceObj;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The print options last chosen for a cart entry (table PrintPropertyModel), kept by print id.
 */
public class PrintPropertyModel extends BaseModel {

    String printId;
    String size;
    int color;
    int pack;
    int num;
    float price;
    int isSelect;

    /**
     * Stores the entry's options and selection, replacing what was kept for its print id.
     */
    public static void saveUpdate(PrintPropertyPriceObj obj) {
        PrintPropertyModel model = new PrintPropertyModel();
        model.printId = obj.getPrintId();
        model.size = obj.getSize();
        model.color = obj.getColor();
        model.pack = obj.getPack();
        model.num = obj.getNum();
        model.price = obj.getPrice();
        model.isSelect = obj.isSelect() ? 1 : 0;
        model.save();
    }

    public static void deleteById(String printId) {
        SQLite.delete().from(PrintPropertyModel.class).where(PrintPropertyModel_Table.print_id.eq(printId)).execute();
    }
}
