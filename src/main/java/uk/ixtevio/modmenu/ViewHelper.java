/*
 * Static one-line wrappers over LinearLayout, String and ByteArrayOutputStream calls; helperState
 * always returns -1.
 */
package uk.ixtevio.modmenu;

import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;

public final class ViewHelper {
    public static int helperState() {
        return -1;
    }

    public static void removeAllViews(LinearLayout layout) {
        layout.removeAllViews();
    }

    /**
     * Gives the index of the first ch, or -1 when ch is absent.
     */
    public static int indexOf(String string, char ch) {
        return string.indexOf(ch);
    }

    /**
     * ByteArrayOutputStream.toByteArray returns a new array with the bytes written so far.
     */
    public static byte[] toByteArray(ByteArrayOutputStream stream) {
        return stream.toByteArray();
    }
}
