/*
 * An Android service that shows a vertical list in a window overlay and fills it from its start
 * intent. onCreate adds the empty layout to the window manager and makes a main-looper handler.
 * onStartCommand stores the features, the library name and the preference flag, then posts a
 * MenuRefreshTask on that handler, passing the service and the handler. onDestroy drops pending
 * work before it detaches the layout. The package-private members and static view builders are
 * reachable by classes in this package, such as that task and the test.
 */
package uk.ixtevio.modmenu;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import uk.ixtevio.FlagGate;

/**
 * The floating menu that a game starts: waits for the game's library, then lists its features.
 */
public class FloatingModMenuService extends Service {
    /**
     * Package-private, so the test reads it directly. It is attached before any task can touch it,
     * because onCreate always runs before onStartCommand.
     */
    LinearLayout menuLayout;
    /**
     * Set to true only by the click of a button built with id -100; nothing in this class clears
     * it.
     */
    boolean paused;
    private String[] features;
    private String gameLib;
    private WindowManager windowManager;
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        menuLayout = new LinearLayout(this);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // TYPE_APPLICATION_OVERLAY needs API 26 or later and the draw-over-other-apps permission,
        // or else addView throws. FLAG_NOT_FOCUSABLE leaves key input to the window beneath, and
        // TRANSLUCENT allows a see-through background.
        windowManager.addView(menuLayout, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        // Bound to the main looper because views may be changed only on the UI thread, so
        // everything posted here runs there.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is used without a null check. START_NOT_STICKY below keeps the system from
        // restarting the service with a null intent. Missing extras give null for features and
        // gameLib, and false for the flag.
        features = intent.getStringArrayExtra("features");
        gameLib = intent.getStringExtra("game_lib");
        // A static field, so the value outlives this service and every reader of FlagGate sees the
        // last start's value.
        FlagGate.active = intent.getBooleanExtra("save_preferences", false);
        // post runs the task on a later main-loop turn, not inline, and each start command queues
        // one more task.
        handler.post(new MenuRefreshTask(this, handler));
        // After the process is killed, the service is not recreated until another start call.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, including tasks still queued,
        // before the layout they would touch is detached.
        handler.removeCallbacksAndMessages(null);
        // Throws IllegalArgumentException if the layout is not attached; onCreate attached it.
        windowManager.removeView(menuLayout);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused by returning null, so the service can only be started.
        return null;
    }

    /** Whether this process's memory map lists the game's library. */
    boolean isGameLibLoaded() {
        // Each line of /proc/self/maps describes one mapping of this process and ends with the
        // file path when one is mapped. The whole file is read again on every call.
        try (BufferedReader maps = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = maps.readLine()) != null) {
                // The leading "/" keeps "/data/xlibgame.so" from matching gameLib "libgame.so". A
                // null gameLib is searched as "/null".
                if (line.endsWith("/" + gameLib)) {
                    return true;
                }
            }
        } catch (IOException e) {
            // A read failure is only logged, and then counts as not loaded.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the stored array itself, not a copy. It is null before onStartCommand, or when the
     * intent had no features extra.
     */
    String[] getFeatures() {
        return features;
    }

    static View buildTextView(FloatingModMenuService service, String text) {
        TextView view = new TextView(service);
        view.setText(text);
        return view;
    }

    static View buildButton(final FloatingModMenuService service, final int id, String text) {
        Button button = new Button(service);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only id -100 has an effect; a button with any other id does nothing when
                // clicked.
                if (id == -100) {
                    service.paused = true;
                }
            }
        });
        return button;
    }

    /**
     * Adds one TextView per feature, in array order. Throws NullPointerException when features is
     * null, as it is for an intent without the features extra.
     */
    static void buildFeatureList(FloatingModMenuService service, String[] features, LinearLayout layout) {
        for (String feature : features) {
            layout.addView(buildTextView(service, feature));
        }
    }
}
