/*
 * Pairs an integer type code with a drawable resource id for an image entry. getMockObjs builds a
 * new fixed list of six entries each time it is called.
 */
package cn.ixbetec.ui.albumbook.models;

import cn.ixbetec.R;
import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import java.util.ArrayList;
import java.util.List;

public class MainImageObj extends BaseModule {

    private int type;

    private int resId;

    public MainImageObj(int type, int resId) {
        this.resId = resId;
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Entries appear in the order of the add calls below, not in ascending type order; for
     * example, type 2 comes third, after type 3.
     */
    public static List<MainImageObj> getMockObjs(){
        List<MainImageObj> objList = new ArrayList<>();
        objList.add(new MainImageObj(1, R.drawable.icon_main_baby));
        objList.add(new MainImageObj(3, R.drawable.icon_main_young));
        objList.add(new MainImageObj(2, R.drawable.icon_main_travel));
        objList.add(new MainImageObj(17, R.drawable.icon_main_family));
        objList.add(new MainImageObj(18, R.drawable.icon_main_graduate));
        objList.add(new MainImageObj(9, R.drawable.icon_main_other));
        return objList;
    }
}
