/*
 * Base class for per-platform login providers. create picks a subclass by platform number, and
 * every provider reads its settings from one process-wide map that setConfig fills. Callers drive
 * login and logout, and pass activity results on through onActivityResult.
 */
package net.talveren.gamelib.socialkit.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import net.talveren.gamelib.socialkit.SocialListener;
import net.talveren.gamelib.socialkit.SocialUserAccount;

public abstract class SocialProvider {

    /**
     * Static, so it is shared by all providers and lives as long as the process. A later setConfig
     * with the same key replaces the earlier value, and a null value is stored as given.
     */
    private static final Map<String, String> sConfig = new HashMap<String, String>();

    public static void setConfig(String key, String value) {
        sConfig.put(key, value);
    }

    /**
     * The context argument is not used here, and a key that was never set gives null.
     */
    protected String getConfig(Context context, String key) {
        return sConfig.get(key);
    }

    public static SocialProvider create(Context context, int platform) {
        // Only platform 2 has a provider. Any other number gives null, which callers must check
        // before use.
        if (platform == 2) {
            return new TwitterProvider(context);
        }
        return null;
    }

    public abstract void login(Activity activity, SocialListener<SocialUserAccount> listener);

    public abstract void logout();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
