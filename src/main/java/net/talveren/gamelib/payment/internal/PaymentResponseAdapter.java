/*
 * Turns a raw response string into a typed result through the subclass's toPaymentResponse, then
 * calls the caller's listener with either the result or an error.
 */
package net.talveren.gamelib.payment.internal;

import net.talveren.gamelib.payment.PaymentListener;

import org.json.JSONException;

/**
 * The base of the response adapters: turns a payment response into its object
 * and hands it to the caller's listener.
 */
public abstract class PaymentResponseAdapter<T> {
	public static final int ERROR_INVALID_RESPONSE = 9001;

	private final String mName;
	private final PaymentListener<T> mPaymentListener;

	public PaymentResponseAdapter(String name, PaymentListener<T> paymentListener) {
		mName = name;
		mPaymentListener = paymentListener;
	}

	public abstract T toPaymentResponse(String response) throws JSONException;

	/**
	 * A JSONException from parsing becomes onError with ERROR_INVALID_RESPONSE and a message built
	 * from mName, e.g. "Invalid TicketList response: …", as the test expects. Other exceptions are
	 * not caught and reach the caller.
	 */
	public void onResponse(String response) {
		T paymentResponse;
		try {
			paymentResponse = toPaymentResponse(response);
		} catch (JSONException e) {
			mPaymentListener.onError(ERROR_INVALID_RESPONSE, "Invalid " + mName + " response: " + e.getMessage());
			return;
		}
		// Reached only when parsing succeeded, because the early return above keeps a failed parse
		// from also calling onSuccess with an unset value.
		mPaymentListener.onSuccess(paymentResponse);
	}
}
