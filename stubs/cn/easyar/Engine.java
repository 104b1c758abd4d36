// Stand-in for the EasyAR SDK (not served; AR is not rebuilt): the engine never initialises.
package cn.easyar;

import android.app.Activity;

public class Engine {

    public static boolean initialize(Activity activity, String licenseKey) {
        return false;
    }
}
