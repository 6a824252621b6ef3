package net.talveren.gamelib.payment.shop;

import net.talveren.gamelib.payment.PaymentListener;
import net.talveren.gamelib.payment.internal.PaymentResponse;
import net.talveren.gamelib.payment.internal.PaymentResponseAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionList extends PaymentResponse {
	public Subscription[] mSubscriptions;

	public static class ResponseAdapter extends PaymentResponseAdapter<SubscriptionList> {
		public ResponseAdapter(PaymentListener<SubscriptionList> paymentListener) {
			super("SubscriptionList", paymentListener);
		}

		@Override
		public SubscriptionList toPaymentResponse(String response) throws JSONException {
			return new SubscriptionList(response);
		}
	}

	public SubscriptionList(String json) throws JSONException {
		super(json);
		JSONArray data = mJson.getJSONArray("entry");
		int length = data.length();
		mSubscriptions = new Subscription[length];
		for (int i = 0; i < length; i++) {
			JSONObject subscripionJson = data.getJSONObject(i);
			mSubscriptions[i] = new Subscription(subscripionJson);
		}
	}

	public Subscription[] getSubscriptions() {
		return mSubscriptions;
	}
}
