/* Stand-in for Twitter Kit, which no registry here serves: only what TwitterProvider calls. */
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<TwitterSession>();
    TwitterAuthConfig authConfig;

    /**
     * Never throws here; Twitter Kit throws before Twitter.initialize has run.
     */
    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
