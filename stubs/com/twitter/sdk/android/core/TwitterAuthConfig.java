/* Stand-in for Twitter Kit, which no registry here serves: only what TwitterProvider calls. */
package com.twitter.sdk.android.core;

/**
 * Drops consumerSecret; Twitter Kit keeps it.
 */
public class TwitterAuthConfig {
    public static final int DEFAULT_AUTH_REQUEST_CODE = 140;

    private final String consumerKey;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
    }

    public String getConsumerKey() {
        return consumerKey;
    }
}
