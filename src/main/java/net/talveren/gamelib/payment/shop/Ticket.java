/*
 * Wraps one ticket's JSON object as given, without reading or checking any field.
 */
package net.talveren.gamelib.payment.shop;

import org.json.JSONException;
import org.json.JSONObject;

public class Ticket {
	public final JSONObject mJson;

	public Ticket(JSONObject json) throws JSONException {
		mJson = json;
	}
}
