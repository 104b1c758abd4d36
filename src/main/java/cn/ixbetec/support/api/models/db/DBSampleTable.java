package cn.ixbetec.support.api.models.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A sample row of the app database (table DBSampleTable): an id and a name.
 */
public class DBSampleTable extends BaseModel {

    long id;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
