package net.talveren.gamelib.socialkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import net.talveren.gamelib.socialkit.provider.SocialProvider;

public class SocialKit {

    private static final String TAG = SocialKit.class.getSimpleName();
    private static final String VERSION = "1.1.13";
    private static final boolean DEBUG = false;

    private static Context mContext;
    private static SparseArray<SocialProvider> mProviders = new SparseArray<SocialProvider>();

    public static void initialize(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void setConfig(String key, String value) {
        SocialProvider.setConfig(key, value);
    }

    public static void addPlatform(int platform) {
        if (mProviders.get(platform) != null) {
            return;
        }
        SocialProvider provider = SocialProvider.create(mContext, platform);
        if (provider != null) {
            mProviders.put(platform, provider);
        }
    }

    public static void login(Activity activity, int platform,
            SocialListener<SocialUserAccount> listener) {
        SocialProvider provider = mProviders.get(platform);
        if (provider != null) {
            provider.login(activity, listener);
        }
    }

    public static void logout(int platform) {
        SocialProvider provider = mProviders.get(platform);
        if (provider != null) {
            provider.logout();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < mProviders.size(); ++i) {
            SocialProvider provider = mProviders.valueAt(i);
            try {
                //catch any exception
                provider.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getVersion() {
        return VERSION;
    }
}
