/*
 * Static one-line wrappers over Handler, StringBuffer, Math, ByteArrayOutputStream and String
 * calls, each returning what the wrapped call returns.
 */
package uk.ixtevio;

import android.os.Handler;

import java.io.ByteArrayOutputStream;

public final class TimerUtil {
    /**
     * The runnable runs on the handler's thread after at least delayMillis, and the boolean that
     * postDelayed returns is dropped.
     */
    public static void postDelayed(Handler handler, Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static String seedString() {
        return "";
    }

    public static StringBuffer append(StringBuffer buffer, String string) {
        return buffer.append(string);
    }

    public static double random() {
        return Math.random();
    }

    /**
     * ByteArrayOutputStream.write keeps only the low eight bits of b, so 300 is stored as 44.
     */
    public static void write(ByteArrayOutputStream stream, int b) {
        stream.write(b);
    }

    public static char charAt(String string, int index) {
        return string.charAt(index);
    }
}
