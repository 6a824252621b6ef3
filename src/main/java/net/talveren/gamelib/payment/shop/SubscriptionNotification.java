/*
 * Holds a subscription notification's JSON object as given; no field is read at construction.
 */
package net.talveren.gamelib.payment.shop;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionNotification {
	public final JSONObject mJson;

	public SubscriptionNotification(JSONObject json) throws JSONException {
		mJson = json;
	}
}
