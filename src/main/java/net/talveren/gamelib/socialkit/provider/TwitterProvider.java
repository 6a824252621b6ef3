package net.talveren.gamelib.socialkit.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import net.talveren.gamelib.socialkit.SocialListener;
import net.talveren.gamelib.socialkit.SocialUserAccount;

public class TwitterProvider extends SocialProvider {

    private static final String TAG = TwitterProvider.class.getSimpleName();
    private TwitterAuthClient mTwitterAuthClient;
    private final static String TWITTER_API_KEY = "twitter_api_key";
    private final static String TWITTER_API_SECRET = "twitter_api_secret";

    public TwitterProvider(Context context) {
        String apiKey = getConfig(context, TWITTER_API_KEY);
        String apiSecret = getConfig(context, TWITTER_API_SECRET);

        if (!TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(apiSecret)) {
            TwitterAuthConfig authConfig = new TwitterAuthConfig(apiKey, apiSecret);
            Twitter.initialize(new TwitterConfig.Builder(context)
                    .twitterAuthConfig(authConfig)
                    .build());
        } else {
            Twitter.initialize(context);
        }

        mTwitterAuthClient = new TwitterAuthClient();
    }

    @Override
    public void login(final Activity activity,
            final SocialListener<SocialUserAccount> listener) {
        mTwitterAuthClient.cancelAuthorize();
        mTwitterAuthClient.authorize(activity, new Callback<TwitterSession>() {

            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;
                SocialUserAccount socialUserAccount;
                String accountId = Long.toString(session.getUserId());
                TwitterAuthToken authToken = session.getAuthToken();
                String oauthToken = authToken.token + "," + authToken.secret;
                socialUserAccount = new SocialUserAccount(2,
                        accountId, oauthToken);

                if (listener != null) {
                    listener.onSuccess(socialUserAccount);
                }
            }

            @Override
            public void failure(TwitterException error) {
                if (listener != null) {
                    listener.onError(1100, "Login Failed:"+ error.getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void logout() {
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }
}
