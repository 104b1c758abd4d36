// Stand-in for the platform interface com.android.internal.util.Predicate, which Fresco 1.5.0
// uses and Android SDK 35 (the Robolectric runtime here) no longer ships.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
