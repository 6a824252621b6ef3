/*
 * Parses the response text into a JSON object once, at construction, and throws JSONException when
 * the text is not a JSON object. Each getEntry call then reads the "entry" object and throws
 * JSONException when that key is missing or holds something else.
 */
package net.talveren.gamelib.payment.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of every payment response.
 */
public abstract class PaymentResponse {
	protected final JSONObject mJson;

	public PaymentResponse(String json) throws JSONException {
		mJson = new JSONObject(json);
	}

	public final JSONObject getEntry() throws JSONException {
		return mJson.getJSONObject("entry");
	}
}
