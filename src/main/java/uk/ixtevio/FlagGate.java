/*
 * Holds one static flag, which FloatingModMenuService sets from its start intent, beside one-line
 * static wrappers over view, StringBuffer and String calls that return whatever the wrapped call
 * returns.
 */
package uk.ixtevio;

import android.view.View;
import android.widget.LinearLayout;

public final class FlagGate {
    /** Whether save preferences is on; FloatingModMenuService sets it from its intent. */
    public static boolean active;

    public static boolean isActive() {
        return active;
    }

    /**
     * Always returns 1, whatever active holds.
     */
    public static int flagState() {
        return 1;
    }

    public static void addView(LinearLayout layout, View view) {
        layout.addView(view);
    }

    public static String bufferToString(StringBuffer buffer) {
        return buffer.toString();
    }

    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static int length(String string) {
        return string.length();
    }
}
