/*
 * Keeps a person's name as a DBFlow model in the database defined by AppDatabase. queryAll reads
 * every stored row, and saveAll writes a list inside one database transaction.
 */
package cn.ixbetec.support.api.models.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.io.Serializable;
import java.util.List;

public class PersonModel extends BaseModel implements Serializable {

    public String personName;

    public static List<PersonModel> queryAll() {
        // Returns every row with no filter or order; an empty table gives an empty list.
        return SQLite.select()
                .from(PersonModel.class)
                .queryList();
    }

    /**
     * Saving each model through the transaction's wrapper puts all the writes in a single
     * transaction instead of one per model.
     */
    public static void saveAll(final List<PersonModel> personModelList) {
        FlowManager.getDatabase(AppDatabase.class)
                .executeTransaction(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper wrapper) {
                        // The list is read inside the transaction body, so it must not be null and
                        // should not change while the transaction runs.
                        for (PersonModel obj :
                                personModelList) {
                            obj.save(wrapper);
                        }
                    }
                });
    }
}
