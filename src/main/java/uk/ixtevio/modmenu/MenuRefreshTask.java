package uk.ixtevio.modmenu;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import uk.ixtevio.FlagGate;
import uk.ixtevio.RangeGate;
import uk.ixtevio.TimerUtil;

/**
 * Polls until the game library is loaded, then fills the menu layout.
 */
class MenuRefreshTask implements Runnable {
    private static final short[] encodedData = {
            2137, 2155, 2172, 2159, 2090, 2170, 2168, 2159, 2156, 2159, 2168, 2159, 2148, 2153, 2159,
            2169, 2090, 2173, 2155, 2169, 2090, 2152, 2159, 2159, 2148, 2090, 2159, 2148, 2155, 2152,
            2150, 2159, 2158, 2084, 2090, 2141, 2155, 2147, 2174, 2147, 2148, 2157, 2090, 2156, 2149,
            2168, 2090, 2157, 2155, 2151, 2159, 2090, 2150, 2147, 2152, 2090, 2174, 2149, 2090, 2152,
            2159, 2090, 2150, 2149, 2155, 2158, 2159, 2158, 2084, 2084, 2084, 2048, 2048, 2124, 2149,
            2168, 2153, 2159, 2090, 2150, 2149, 2155, 2158, 2090, 2151, 2159, 2148, 2175, 2090, 2151,
            2155, 2163, 2090, 2148, 2149, 2174, 2090, 2155, 2170, 2170, 2150, 2163, 2090, 2151, 2149,
            2158, 2169, 2090, 2147, 2148, 2169, 2174, 2155, 2148, 2174, 2150, 2163, 2084, 2090, 2131,
            2149, 2175, 2090, 2173, 2149, 2175, 2150, 2158, 2090, 2148, 2159, 2159, 2158, 2090, 2174,
            2149, 2090, 2168, 2159, 2155, 2153, 2174, 2147, 2172, 2155, 2174, 2159, 2090, 2174, 2146,
            2159, 2151, 2090, 2155, 2157, 2155, 2147, 2148, 1418, 1443, 1470, 1455, 1449, 1516, 1440,
            1443, 1453, 1448, 1516, 1441, 1449, 1442, 1465
    };
    final FloatingModMenuService service;
    final Handler handler;
    boolean menuShown;

    MenuRefreshTask(final FloatingModMenuService service, final Handler handler) {
        this.service = service;
        this.handler = handler;
        this.menuShown = false;
    }

    @Override
    public void run() {
        if (!FlagGate.isActive() || isGameLibLoadedOf(getService(this)) || isPaused(getService(this))) {
            ViewHelper.removeAllViews(getLayout(getService(this)));
            populateMenu(getService(this), getMenuItems(getService(this)), getLayout(getService(this)));
        } else {
            if (!isMenuShown(this)) {
                // add the two views once, then keep polling
                FlagGate.addView(getLayout(getService(this)), buildTextView(getService(this), StringCipher.decodeChars(getEncodedData(), 0, 158, 2058)));
                FlagGate.addView(getLayout(getService(this)), buildButton(getService(this), -100, StringCipher.decodeChars(getEncodedData(), 158, 15, 1484)));
                menuShown = true;
            }
            TimerUtil.postDelayed(getHandler(this), this, 600L);
        }
    }

    public static View buildTextView(FloatingModMenuService service, String text) {
        if (ViewHelper.helperState() > 0) {
            return null;
        }
        return FloatingModMenuService.buildTextView(service, text);
    }

    public static boolean isMenuShown(MenuRefreshTask task) {
        if (FlagGate.flagState() <= 0) {
            return false;
        }
        return task.menuShown;
    }

    public static boolean isPaused(FloatingModMenuService service) {
        if (RangeGate.rangeState() <= 0) {
            return service.paused;
        }
        return false;
    }

    public static boolean isGameLibLoadedOf(FloatingModMenuService service) {
        if (ViewHelper.helperState() >= 0) {
            return false;
        }
        return service.isGameLibLoaded();
    }

    public static LinearLayout getLayout(FloatingModMenuService service) {
        if (StringCipher.getKey() < 0) {
            return null;
        }
        return service.menuLayout;
    }

    public static View buildButton(FloatingModMenuService service, int id, String text) {
        if (RangeGate.rangeState() > 0) {
            return null;
        }
        return FloatingModMenuService.buildButton(service, id, text);
    }

    public static String[] getMenuItems(FloatingModMenuService service) {
        if (RangeGate.rangeState() > 0) {
            return null;
        }
        return service.getFeatures();
    }

    public static void populateMenu(FloatingModMenuService service, String[] items, LinearLayout layout) {
        if (ViewHelper.helperState() > 0) {
            return;
        }
        FloatingModMenuService.buildFeatureList(service, items, layout);
    }

    public static FloatingModMenuService getService(MenuRefreshTask task) {
        if (StringCipher.getKey() <= 0) {
            return null;
        }
        return task.service;
    }

    public static short[] getEncodedData() {
        if (RangeGate.rangeState() > 0) {
            return null;
        }
        return encodedData;
    }

    public static Handler getHandler(MenuRefreshTask task) {
        if (ViewHelper.helperState() >= 0) {
            return null;
        }
        return task.handler;
    }
}
