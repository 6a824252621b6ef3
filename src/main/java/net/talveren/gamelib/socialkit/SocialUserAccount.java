/*
 * Immutable record of a signed-in account: the platform number, the account id and the token, each
 * stored exactly as the provider passes it.
 */
package net.talveren.gamelib.socialkit;

public class SocialUserAccount {
    public final int mPlatform;
    public final String mAccountId;
    public final String mToken;

    public SocialUserAccount(int platform, String accountId, String token) {
        mPlatform = platform;
        mAccountId = accountId;
        mToken = token;
    }
}
