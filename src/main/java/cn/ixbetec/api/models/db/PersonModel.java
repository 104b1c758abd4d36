/*
 * Gives PersonModel a single personName field, plus static helpers that save a list of models and
 * read back every stored one.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.d.a.p;
import com.raizlabs.android.dbflow.e.b.a.c;
import com.raizlabs.android.dbflow.e.b.g;
import com.raizlabs.android.dbflow.e.d;

import java.io.Serializable;
import java.util.List;

public class PersonModel extends d implements Serializable{

    public String personName;


    /**
     * Every model is saved through the one databaseWrapper handed to the single callback passed to
     * b, not through separate saves; an empty list saves nothing.
     */
    public static void saveAll( final List<PersonModel> list) {
        FlowManager.c(AppDatabase.class)
                .b(new c() {

                    @Override
                    public void execute(g databaseWrapper) {
                        for (PersonModel model : list) {
                            model.save(databaseWrapper);
                        }
                    }
                });
    }

    public static List<PersonModel> queryAll() {
        // No condition is added, so the query covers every PersonModel row.
        return p.a(new com.raizlabs.android.dbflow.d.a.a.d[0]).a(PersonModel.class).b();
    }
}
