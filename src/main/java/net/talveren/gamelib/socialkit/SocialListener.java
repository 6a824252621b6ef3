/*
 * Receives a social login's result, or an error code with a message.
 */
package net.talveren.gamelib.socialkit;

public interface SocialListener<T> {
    void onSuccess(T result);

    void onError(int errorCode, String message);
}
