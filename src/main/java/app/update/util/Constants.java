/*
 * Holds one shared, mutable tag string, null until something assigns it.
 */
package app.update.util;

public final class Constants {

    public static String defaultTag;
}
