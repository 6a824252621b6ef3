/*
 * Robolectric tests for the overlay service. start builds an intent with three features, runs
 * create and startCommand, and then idles the main looper so the posted task runs. The tests check
 * what the overlay layout holds in three cases: preferences off; preferences on with a library
 * this process has not mapped; and preferences on with a library it has mapped.
 */
package uk.ixtevio.modmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class FloatingModMenuServiceTest {
    private static final List<String> FEATURES = List.of("God mode", "Unlimited ammo", "Speed x2");

    private static ServiceController<FloatingModMenuService> start(boolean savePreferences, String gameLib) {
        Intent intent = new Intent()
                .putExtra("features", FEATURES.toArray(new String[0]))
                .putExtra("game_lib", gameLib)
                .putExtra("save_preferences", savePreferences);
        ServiceController<FloatingModMenuService> controller =
                Robolectric.buildService(FloatingModMenuService.class, intent).create().startCommand(0, 1);
        // Without idling, the task that onStartCommand posted would not have run and the layout
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Casts every child to TextView. Button extends TextView, so a button's label is read too.
     */
    private static List<String> texts(LinearLayout layout) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void withoutSavePreferencesTheFloatingMenuListsTheFeaturesAtOnce() {
        ServiceController<FloatingModMenuService> controller = start(false, "libgame.so");
        LinearLayout menu = controller.get().menuLayout;

        // onCreate's addView attached the layout, and destroy must detach it again.
        assertTrue(menu.isAttachedToWindow());
        assertEquals(FEATURES, texts(menu));

        controller.destroy();
        assertFalse(menu.isAttachedToWindow());
    }

    @Test
    public void unloadedLibraryShowsNoticeAndForceLoadUntilClicked() {
        // No mapping ends with this name, so the library counts as not loaded.
        LinearLayout menu = start(true, "libgame-not-loaded.so").get().menuLayout;
        // Two children: a notice that is not a Button, followed by a Button.
        assertEquals(2, menu.getChildCount());
        assertFalse(menu.getChildAt(0) instanceof Button);
        assertTrue(menu.getChildAt(1) instanceof Button);

        // With no click, another 600 ms of loop time leaves the layout unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, menu.getChildCount());

        // After the click, the feature list appears exactly 600 ms later: it is not there at 599
        // ms, and it is there one millisecond after that.
        menu.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(599));
        assertEquals(2, menu.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(FEATURES, texts(menu));
    }

    @Test
    public void loadedLibraryFillsTheMenuAtOnce() {
        // the test's own JVM maps libjvm.so, as a game's process maps its library
        assertEquals(FEATURES, texts(start(true, "libjvm.so").get().menuLayout));
    }
}
