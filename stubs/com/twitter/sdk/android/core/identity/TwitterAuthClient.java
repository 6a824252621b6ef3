/* Stand-in for Twitter Kit, which no registry here serves: only what TwitterProvider calls. */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public static final String ACTION_AUTHORIZE = "com.twitter.sdk.android.core.identity.AUTHORIZE";
    public static final String EXTRA_CONSUMER_KEY = "consumer_key";

    private Callback<TwitterSession> pendingCallback;

    /**
     * Starts an activity with its own action and the consumer key, whereas Twitter Kit signs in
     * through the Twitter app or a web OAuth flow.
     */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterAuthConfig authConfig = TwitterCore.getInstance().getAuthConfig();
        if (authConfig == null) {
            callback.failure(new TwitterException("No auth config: set the API key and secret"));
            return;
        }
        pendingCallback = callback;
        activity.startActivityForResult(new Intent(ACTION_AUTHORIZE)
                .putExtra(EXTRA_CONSUMER_KEY, authConfig.getConsumerKey()), TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE);
    }

    public void cancelAuthorize() {
        pendingCallback = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback<TwitterSession> callback = pendingCallback;
        if (requestCode != TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE || callback == null) {
            return;
        }
        pendingCallback = null;
        if (resultCode == Activity.RESULT_OK) {
            TwitterSession session = new TwitterSession(new TwitterAuthToken(
                    data.getStringExtra("token"), data.getStringExtra("secret")), data.getLongExtra("user_id", 0));
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            callback.success(new Result<TwitterSession>(session));
        } else {
            callback.failure(new TwitterException("Authorization failed, result " + resultCode));
        }
    }
}
