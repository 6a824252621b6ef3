package net.talveren.gamelib.payment.shop;

import net.talveren.gamelib.payment.PaymentListener;
import net.talveren.gamelib.payment.internal.PaymentResponse;
import net.talveren.gamelib.payment.internal.PaymentResponseAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionHistory extends PaymentResponse {
	public static final String KEY_SUBSCRIPTIONS = "subscriptions";

	public int mOffset;
	public int mLimit;
	public boolean mHasNext;
	public SubscriptionNotification[] mSubscriptions;

	public static class ResponseAdapter extends PaymentResponseAdapter<SubscriptionHistory> {
		public ResponseAdapter(PaymentListener<SubscriptionHistory> paymentListener) {
			super("SubscriptionHistory", paymentListener);
		}

		@Override
		public SubscriptionHistory toPaymentResponse(String response) throws JSONException {
			return new SubscriptionHistory(response);
		}
	}

	public SubscriptionHistory(String json) throws JSONException {
		super(json);

		JSONObject entry = getEntry();
		mOffset = entry.getInt("offset");
		mLimit = entry.getInt("limit");
		mHasNext = entry.getBoolean("has_next");

		JSONArray data = entry.getJSONArray(KEY_SUBSCRIPTIONS);
		int length = data.length();
		mSubscriptions = new SubscriptionNotification[length];
		for (int i = 0; i < length; i++) {
			JSONObject subscriptionJson = data.getJSONObject(i);
			mSubscriptions[i] = new SubscriptionNotification(subscriptionJson);
		}
	}

	public int getLimit() {
		return mLimit;
	}

	public int getOffset() {
		return mOffset;
	}

	public SubscriptionNotification[] getSubscriptions() {
		return mSubscriptions;
	}

	public boolean hasNext() {
		return mHasNext;
	}
}
