package cn.ixbetec;

import android.content.Context;

import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The application starts; the components that wait for the first-run agreement start once it is
 * given, and the user preferences then land in the app's preference file.
 */
@RunWith(RobolectricTestRunner.class)
public class IxbeTecAppTest {

    @Test
    public void startsAndInitialisesAfterTheAgreement() {
        IxbeTecApp app = (IxbeTecApp) RuntimeEnvironment.getApplication();
        assertSame(app, IxbeTecApp.getInstance());
        assertEquals(0, (int) PreferenceUtils.getValue(app, PreferenceUtils.firstOpenKey, 0));

        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        app.initMainProcessComponents();
        UserPrefs.setUserUid("42");

        assertEquals("42", app.getSharedPreferences(UserPrefs.getPreferencesName(), Context.MODE_PRIVATE)
                .getString("user_uid", null));
    }
}
