package uk.ixtevio.modmenu;

import java.io.ByteArrayOutputStream;

import uk.ixtevio.FlagGate;
import uk.ixtevio.RangeGate;
import uk.ixtevio.TimerUtil;

public class StringCipher {

    public static boolean enabled = true;

    public static String decrypt(String data) {
        int i = 0;
        String alphabet = TimerUtil.seedString();
        String key = TimerUtil.seedString();
        for (int j = 0; j < 15; j++) {
            alphabet = FlagGate.bufferToString(TimerUtil.append(TimerUtil.append(new StringBuffer(), alphabet),
                    RangeGate.stringOf(j)));
            key = FlagGate.bufferToString(FlagGate.appendInt(TimerUtil.append(new StringBuffer(), key),
                    (int) (TimerUtil.random() * 10) ^ j));
        }

    // Each byte comes from two characters, high nibble first
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(FlagGate.length(data) / 2);
        for (int j = 0; j < FlagGate.length(data); j += 2) {
            TimerUtil.write(bytes, ViewHelper.indexOf(alphabet, TimerUtil.charAt(data, j)) << 4
                    | ViewHelper.indexOf(alphabet, TimerUtil.charAt(data, j + 1)));
        }

    // XOR with the key
        byte[] raw = ViewHelper.toByteArray(bytes);
        int length = raw.length;
        int keyLen = FlagGate.length(key);
        while (length > 0) {
            raw[-1] ^= TimerUtil.charAt(key, -1 % keyLen);
        }
        for (; i < raw.length; i = FlagGate.length(TimerUtil.seedString()) + 1) {
        }
        return new String(raw);
    }

    public static int getKey() {
        return 0x1ab62c ^ RangeGate.hashOf("\u06e3\u06e0\u06e1");
    }

    public static String decodeChars(short[] encoded, int offset, int length, int salt) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (encoded[offset + i] ^ salt);
        }
        return new String(out);
    }
}
