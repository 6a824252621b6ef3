/*
 * Robolectric tests that drive SocialKit through Twitter login with the Twitter Kit classes on the
 * test classpath. The cases cover a successful sign-in, logout, a cancelled sign-in, a missing API
 * key, and a platform that was never added. A listener records accounts and error codes in lists.
 * The shadow activity shows whether a sign-in activity was started, and with which request code
 * and extras.
 */
package net.talveren.gamelib.socialkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.twitter.sdk.android.core.TwitterCore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SocialKitTest {
    private Activity activity;
    /**
     * Filled in call order, so tests can check both how many callbacks came and what each carried.
     */
    private final List<SocialUserAccount> accounts = new ArrayList<SocialUserAccount>();
    private final List<Integer> errors = new ArrayList<Integer>();
    private final SocialListener<SocialUserAccount> listener = new SocialListener<SocialUserAccount>() {
        @Override
        public void onSuccess(SocialUserAccount result) {
            accounts.add(result);
        }

        @Override
        public void onError(int errorCode, String message) {
            errors.add(errorCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        // SocialKit keeps its platforms for the whole process: start each test with none
        Field providers = SocialKit.class.getDeclaredField("mProviders");
        providers.setAccessible(true);
        ((SparseArray<?>) providers.get(null)).clear();
        // setup takes the activity through create, start and resume, so it can start activities
        // for result.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SocialKit.initialize(activity);
    }

    private void addTwitter(String apiKey, String apiSecret) {
        // These keys go into the process-wide config map. One test passes null here, which stores
        // null for both keys.
        SocialKit.setConfig("twitter_api_key", apiKey);
        SocialKit.setConfig("twitter_api_secret", apiSecret);
        // 2 is the platform number that SocialProvider.create turns into a TwitterProvider.
        SocialKit.addPlatform(2);
    }

    @Test
    public void loginBringsTheAccountLogoutEndsTheSessionAndCancelFails() {
        addTwitter("consumer-key", "consumer-secret");
        SocialKit.login(activity, 2, listener);
        // Login does not finish by itself. It starts a sign-in activity with request code 140,
        // which is Twitter Kit's default auth request code, and passes the consumer key as an
        // extra.
        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(140, signIn.requestCode);
        assertEquals("consumer-key", signIn.intent.getStringExtra("consumer_key"));

        // Plays the sign-in activity's result. The long user id 1234567 comes back as the string
        // "1234567", and the token is the token and the secret joined by a comma: "tok,sec".
        SocialKit.onActivityResult(140, Activity.RESULT_OK, new Intent()
                .putExtra("user_id", 1234567L).putExtra("token", "tok").putExtra("secret", "sec"));
        assertEquals(2, accounts.get(0).mPlatform);
        assertEquals("1234567", accounts.get(0).mAccountId);
        assertEquals("tok,sec", accounts.get(0).mToken);
        // A successful sign-in also leaves an active session in TwitterCore, and logout must clear
        // it.
        assertNotNull(TwitterCore.getInstance().getSessionManager().getActiveSession());

        SocialKit.logout(2);
        assertNull(TwitterCore.getInstance().getSessionManager().getActiveSession());

        // A second login ends in RESULT_CANCELED with null data. It must give error 1100 and add
        // no account, so only the first login's account remains.
        SocialKit.login(activity, 2, listener);
        SocialKit.onActivityResult(140, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(1100), errors);
        assertEquals(1, accounts.size());
    }

    @Test
    public void loginWithoutApiKeyFailsAtOnce() {
        // Null key and secret make login fail at once with error 1100, and no sign-in activity is
        // started.
        addTwitter(null, null);
        SocialKit.login(activity, 2, listener);

        assertEquals(List.of(1100), errors);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void loginOnPlatformNeverAddedCallsNothing() {
        // Without an addPlatform call, login on platform 2 calls neither callback and starts
        // nothing.
        SocialKit.login(activity, 2, listener);

        assertEquals(0, accounts.size() + errors.size());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
