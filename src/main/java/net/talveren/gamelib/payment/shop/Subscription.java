/*
 * Wraps one subscription's JSON object as given, without reading or copying it.
 */
package net.talveren.gamelib.payment.shop;

import org.json.JSONException;
import org.json.JSONObject;

public class Subscription {
	public final JSONObject mJson;

	public Subscription(JSONObject json) throws JSONException {
		mJson = json;
	}
}
