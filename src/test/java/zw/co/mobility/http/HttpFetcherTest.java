/*
 * Each test gets a fresh server on a free loopback port and builds HttpFetcher requests against
 * it. It then reads getResult, isFailed, the ByteCounter and the progress listener. The counter is
 * set through a static method, so it is cleared after each test.
 */
package zw.co.mobility.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * HttpFetcher against a server of the test's own on this machine: it echoes the request's form
 * (a GET's as its method and query) and Cookie header, sets a cookie holding the body's length, redirects /old to /echo and answers 404 elsewhere.
 */
public class HttpFetcherTest {

	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
		base = ":" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
		HttpFetcher.setByteCounter(null);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String body = exchange.getRequestMethod().equals("GET") ? "GET " + exchange.getRequestURI().getRawQuery()
				: new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String path = exchange.getRequestURI().getPath();
		byte[] reply = (body + ";" + exchange.getRequestHeaders().getFirst("Cookie")).getBytes(StandardCharsets.UTF_8);
		if (path.equals("/old")) {
			exchange.getResponseHeaders().set("Location", "/echo");
			exchange.sendResponseHeaders(302, -1);
		} else if (path.equals("/echo")) {
			// The cookie holds the length of what was echoed, e.g. session=11 for id=42&pwd=x.
			exchange.getResponseHeaders().set("Set-Cookie", "session=" + body.length() + "; Path=/");
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}

	private HttpFetcher fetch(String host, String path, String... form) {
		HttpFetcher fetcher = new HttpFetcher();
		// The four strings are name, value, name, value, split into a names array and a values
		// array; fewer than four throws.
		fetcher.request("http://" + host + base + path, "POST", new String[] { form[0], form[2] }, new String[] { form[1], form[3] });
		return fetcher;
	}

	@Test
	public void formIsSentAndACookieGoesBackToItsHostOnly() {
		HttpFetcher first = fetch("127.0.0.1", "/echo", "id", "42", "pwd", "x");
		assertFalse(first.isFailed());
		assertTrue(first.getResult().startsWith("id=42&pwd=x;"));

		// The null value is sent as an empty pwd=, and the cookie set by the first reply comes
		// back as session=11;.
		assertEquals("id=7&pwd=;session=11;", fetch("127.0.0.1", "/echo", "id", "7", "pwd", null).getResult());
		// localhost is another host, so no cookie is sent and the header echoes as null.
		assertEquals("id=7&pwd=;null", fetch("localhost", "/echo", "id", "7", "pwd", null).getResult());
	}

	@Test
	public void aGetSendsItsFormInTheQueryAndValuesAreEncoded() {
		HttpFetcher fetcher = new HttpFetcher();
		fetcher.request("http://127.0.0.1" + base + "/echo", "GET", new String[] { "q", "to" }, new String[] { "a&b=c d", "Zo\u00eb" });
		// Values are form-encoded as UTF-8: & becomes %26, = becomes %3D, a space becomes +, and
		// the accented letter becomes its two bytes %C3%AB.
		assertTrue(fetcher.getResult(), fetcher.getResult().startsWith("GET q=a%26b%3Dc+d&to=Zo%C3%AB;"));
	}

	@Test
	public void aRedirectIsFollowedAndAnythingButOkFails() {
		HttpFetcher redirected = fetch("127.0.0.1", "/old", "a", "1", "b", "2");
		assertFalse(redirected.isFailed());
		assertNotNull(redirected.getResult());

		// /missing answers 404, and a status other than 200 at the end marks the fetch failed.
		assertTrue(fetch("127.0.0.1", "/missing", "a", "1", "b", "2").isFailed());
	}

	@Test
	public void bytesAndProgressAreCounted() {
		ByteCounter counter = new ByteCounter();
		HttpFetcher.setByteCounter(counter);
		List<Integer> progress = new ArrayList<Integer>();
		HttpFetcher fetcher = new HttpFetcher();
		fetcher.setProgressListener(progress::add);
		fetcher.request("http://127.0.0.1" + base + "/echo", "POST", new String[] { "id" }, new String[] { "123456789" });

		// Sent bytes are the encoded form body, id=123456789, which is 12 bytes; received bytes
		// match the ASCII reply's length.
		assertEquals("id=123456789".length(), counter.sent);
		assertEquals(fetcher.getResult().length(), counter.received);
		// Progress is reported as a percentage, from 0 at the start to 100 at the end.
		assertEquals(0, (int) progress.get(0));
		assertEquals(100, (int) progress.get(progress.size() - 1));
	}
}
