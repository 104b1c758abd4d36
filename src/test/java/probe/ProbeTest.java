package probe;

import android.app.Activity;
import android.content.Intent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void probe() throws Exception {
        server.logIn("13800000009", "secret9", "探针");
        String[] names = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/accounts-probe-in.txt"))).trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        for (String n : names) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                Robolectric.buildActivity(c, i).setup();
                out.append("OK ").append(n).append('\n');
            } catch (Throwable t) {
                Throwable root = t;
                while (root.getCause() != null) root = root.getCause();
                out.append("FAIL ").append(n).append(": ").append(t).append(" ROOT ").append(root).append('\n');
                for (StackTraceElement e : root.getStackTrace()) {
                    if (e.getClassName().startsWith("cn.ixbetec")) { out.append("    at ").append(e).append('\n'); }
                }
            }
        }
        java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/accounts-probe.txt"), out.toString().getBytes());
    }
}
