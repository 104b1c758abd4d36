package cn.ixbetec.support.api.models.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.e.e.q;
import com.raizlabs.android.dbflow.e.e.v.a_2;
import com.raizlabs.android.dbflow.f.b_2;
import com.raizlabs.android.dbflow.f.m.i;
import com.raizlabs.android.dbflow.f.m.m.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a single field. Queries and saves go through the helpers below.
 */
public class PersonModel extends b_2 implements Serializable {

    public String personName;

    public static List<PersonModel> queryAll() {
        return q.a(new a_2[0])
                .a(PersonModel.class)
                .k();
    }

    /**
     * Every save receives the wrapper passed to execute, so the whole list is saved through one
     * database wrapper. A null list throws when the loop runs.
     */
    public static void saveAll(final List<PersonModel> personModelList) {
        FlowManager.a(AppDatabase.class)
                .b(new c_2() {
                    @Override
                    public void execute(i wrapper) {
                        for (PersonModel obj :
                                personModelList) {
                            obj.save(wrapper);
                        }
                    }
                });
    }
}
