package cn.ixbetec.support.utils;

/**
 * 首次运行门：按 key 判断是否首次执行，首次则写入 flag，并回调告知调用者。
 */
public class FirstRunGate {

    public interface FirstRunCallback {
        /** 首次执行时调用：此时已写入 prefs flag。 */
        void onFirstTime();

        /** 非首次执行（flag 已存在）时调用。 */
        void onAlreadyDone();
    }

    /**
     * 用给定的 key 检查是否首次执行。首次则写 true 并触发 onFirstTime，
     * 否则触发 onAlreadyDone。
     */
    public void runOnce(String key, FirstRunCallback callback) {
        boolean alreadyDone = PreferenceUtils.getBoolean(key, /* defaultValue= */ false);
        if (alreadyDone) {
            callback.onAlreadyDone();
        } else {
            // The flag is saved before onFirstTime runs, so the key stays marked done even if the
            // callback throws.
            PreferenceUtils.putBoolean(key, true);
            callback.onFirstTime();
        }
    }
}
