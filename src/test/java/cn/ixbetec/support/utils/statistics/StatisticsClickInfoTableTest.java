/*
 * Writes one StatisticsClickInfo row through DBFlow's model adapter, selects all rows back and
 * compares each field. It then deletes the table and checks that it is empty.
 * initMainProcessComponents is called before any use of FlowManager.
 */
package cn.ixbetec.support.utils.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.IxbeTecApp;

/** A click record written through StatisticsClickInfo_Table on real SQLite, read back and cleared as SplashActivity does. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsClickInfoTableTest {

    @Test
    public void clickRecordIsStoredReadBackAndCleared() {
        ((IxbeTecApp) RuntimeEnvironment.getApplication()).initMainProcessComponents();

        StatisticsClickInfo click = new StatisticsClickInfo("TF_BP_APP_C_037", 5, "3", "book-7");
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(click);
        // A positive id shows that the insert stored the row and filled in its key.
        assertTrue(click.getId() > 0);

        List<StatisticsClickInfo> clickInfos = SQLite.select().from(StatisticsClickInfo.class).queryList();
        // Exactly one row is expected, so the table must hold nothing else in this test's
        // application.
        assertEquals(1, clickInfos.size());
        StatisticsClickInfo row = clickInfos.get(0);
        assertEquals(click.getId(), row.getId());
        assertEquals("TF_BP_APP_C_037", row.getEventId());
        // from is 1 although the constructor was given no such value, so the class sets it itself;
        // the constructor's 5, "3" and "book-7" land in module, resource_type and resource_id.
        assertEquals(1, row.getFrom());
        assertEquals(5, row.getModule());
        assertEquals("3", row.getResource_type());
        assertEquals("book-7", row.getResource_id());

        Delete.table(StatisticsClickInfo.class);
        assertTrue(SQLite.select().from(StatisticsClickInfo.class).queryList().isEmpty());
    }
}
