package net.talveren.gamelib.payment.shop;

import net.talveren.gamelib.payment.PaymentListener;
import net.talveren.gamelib.payment.internal.PaymentResponse;
import net.talveren.gamelib.payment.internal.PaymentResponseAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a list of tickets.
 */
public class TicketList extends PaymentResponse {
	public Ticket[] mTickets;

	public static class ResponseAdapter extends PaymentResponseAdapter<TicketList> {
		public ResponseAdapter(PaymentListener<TicketList> paymentListener) {
			super("TicketList", paymentListener);
		}

		@Override
		public TicketList toPaymentResponse(String response) throws JSONException {
			return new TicketList(response);
		}
	}

	public TicketList(String json) throws JSONException {
		super(json);

		JSONArray entry = getEntryArray();
		int length = entry.length();
		mTickets = new Ticket[length];
		for (int i = 0; i < length; i++) {
			JSONObject ticketJson = entry.getJSONObject(i);
			mTickets[i] = new Ticket(ticketJson);
		}
	}

	public final JSONArray getEntryArray() throws JSONException {
		return mJson.getJSONArray("entry");
	}

	/**
	 * Returns tickets.
	 *
	 * @return tickets.
	 */
	public Ticket[] getTickets() {
		return mTickets;
	}
}
