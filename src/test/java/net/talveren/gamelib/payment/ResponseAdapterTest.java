/*
 * Feeds raw response strings to the shop adapters and checks, through a recording listener, which
 * callback ran and with what. Three tests send well-formed bodies and read the fields back from
 * the result passed to onSuccess. The last test sends a body with no "entry" and a body that is
 * not JSON, and expects ERROR_INVALID_RESPONSE for both.
 */
package net.talveren.gamelib.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.talveren.gamelib.payment.internal.PaymentResponseAdapter;
import net.talveren.gamelib.payment.shop.SubscriptionHistory;
import net.talveren.gamelib.payment.shop.SubscriptionList;
import net.talveren.gamelib.payment.shop.TicketList;

import org.json.JSONException;
import org.junit.Test;

public class ResponseAdapterTest {
	/**
	 * Two objects in order, so a test can check both the count and that index 1 is "second".
	 */
	private static final String TWO_ENTRIES = "[{\"id\":\"first\"},{\"id\":\"second\"}]";

	/**
	 * Keeps only the last call's arguments. The fields of the callback that never ran stay null or
	 * 0, which the tests use to tell the two paths apart.
	 */
	static class Recorder<T> implements PaymentListener<T> {
		T response;
		int errorCode;
		String message;

		@Override
		public void onSuccess(T response) {
			this.response = response;
		}

		@Override
		public void onError(int errorCode, String message) {
			this.errorCode = errorCode;
			this.message = message;
		}
	}

	@Test
	public void subscriptionHistoryReachesOnSuccess() throws JSONException {
		Recorder<SubscriptionHistory> listener = new Recorder<SubscriptionHistory>();
		// Here the entry is an object carrying paging fields beside the array: offset 20, limit 2
		// and has_next true.
		new SubscriptionHistory.ResponseAdapter(listener).onResponse("{\"entry\":{\"offset\":20,\"limit\":2,"
				+ "\"has_next\":true,\"subscriptions\":" + TWO_ENTRIES + "}}");

		SubscriptionHistory history = listener.response;
		assertEquals(20, history.getOffset());
		assertEquals(2, history.getLimit());
		assertTrue(history.hasNext());
		assertEquals(2, history.getSubscriptions().length);
		assertEquals("second", history.getSubscriptions()[1].mJson.getString("id"));
	}

	@Test
	public void subscriptionListReachesOnSuccess() throws JSONException {
		Recorder<SubscriptionList> listener = new Recorder<SubscriptionList>();
		// Unlike the history body, "entry" here is a bare array, not an object.
		new SubscriptionList.ResponseAdapter(listener).onResponse("{\"entry\":" + TWO_ENTRIES + "}");

		assertEquals(2, listener.response.getSubscriptions().length);
		assertEquals("second", listener.response.getSubscriptions()[1].mJson.getString("id"));
	}

	@Test
	public void ticketListReachesOnSuccess() throws JSONException {
		Recorder<TicketList> listener = new Recorder<TicketList>();
		new TicketList.ResponseAdapter(listener).onResponse("{\"entry\":" + TWO_ENTRIES + "}");

		assertEquals(2, listener.response.getTickets().length);
		assertEquals("second", listener.response.getTickets()[1].mJson.getString("id"));
	}

	@Test
	public void responsesWithoutEntryOrNotJsonReachOnError() {
		Recorder<TicketList> listener = new Recorder<TicketList>();
		// Valid JSON but with no "entry" key: parsing throws JSONException, which becomes onError
		// with a message naming the adapter, here "TicketList".
		new TicketList.ResponseAdapter(listener).onResponse("{\"result\":0}");
		assertEquals(PaymentResponseAdapter.ERROR_INVALID_RESPONSE, listener.errorCode);
		assertTrue(listener.message.contains("TicketList"));

		// A fresh recorder, so the checks below see only the second call.
		listener = new Recorder<TicketList>();
		// Not JSON at all, like an HTML error page from a gateway. Parsing fails at once, so
		// onSuccess never runs and the response stays null.
		new TicketList.ResponseAdapter(listener).onResponse("<html>Bad Gateway</html>");
		assertEquals(PaymentResponseAdapter.ERROR_INVALID_RESPONSE, listener.errorCode);
		assertNull(listener.response);
	}
}
