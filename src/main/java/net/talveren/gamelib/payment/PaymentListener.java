/*
 * Receives a payment's parsed response, or an error code with a message.
 */
package net.talveren.gamelib.payment;

public interface PaymentListener<T> {
	void onSuccess(T response);

	void onError(int errorCode, String message);
}
