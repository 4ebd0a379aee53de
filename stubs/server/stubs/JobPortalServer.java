// Stand-in for the job portal's servers and the ad server, which can't be had here: answers the
// app's /mobile/... requests on 127.0.0.1 (HTTP on 80, HTTPS on 443) and /webroot/advert/... on HTTPS,
// computing every answer from portal-data.json beside this file and from the request.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JobPortalServer {

	private static boolean started;
	private static JSONObject data;
	private static final Set<String> applications = new HashSet<String>();
	private static final List<String> clicks = new ArrayList<String>();
	/** How many adverts each keywords have been served, to answer the next of them in turn. */
	private static final Map<String, Integer> turns = new HashMap<String, Integer>();
	/** While set, every request answers 503, as a portal that is down would. */
	public static volatile boolean down;

	private JobPortalServer() {
	}

	/**
	 * Starts both servers once; later calls, and calls from another class loader of the same JVM
	 * that finds the ports taken by this server, do nothing.
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/portal-data.json")), StandardCharsets.UTF_8));
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			for (HttpServer server : new HttpServer[] { http, https }) {
				server.createContext("/", JobPortalServer::handle);
				server.setExecutor(Executors.newCachedThreadPool(runnable -> {
					Thread thread = new Thread(runnable, "stub-server");
					thread.setDaemon(true);
					return thread;
				}));
				server.start();
			}
		} catch (BindException alreadyRunning) {
			// another class loader of this JVM started it
		}
		started = true;
	}

	/** The key pair the build made; its path and password are the JVM's trust store settings. */
	private static SSLContext sslContext() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	/** Serves every keywords' adverts again from the first, as a newly started ad server would. */
	public static void rewind() {
		synchronized (turns) {
			turns.clear();
		}
	}

	/** The clicks the beacon received, each as "app/advert id". */
	public static List<String> clicks() {
		synchronized (clicks) {
			return new ArrayList<String>(clicks);
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = form(exchange);
		int status = 200;
		String body;
		try {
			if (down) {
				status = 503;
				body = "";
			} else if (exchange.getRequestURI().getPath().startsWith("/webroot/") && !(exchange instanceof HttpsExchange)) {
				// the ad server takes the device's data over HTTPS only
				status = 404;
				body = "";
			} else {
				body = answer(exchange.getRequestURI().getPath(), form);
				if (body == null) {
					status = 404;
					body = "";
				} else if (body.isEmpty()) {
					status = 403;
				}
			}
		} catch (JSONException e) {
			status = 500;
			body = e.getMessage();
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The query string and the form body, both read: the app sends a GET's form in the query, a POST's in the body. */
	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	/** The body for a path: null for 404, "" for 403. */
	private static String answer(String path, Map<String, String> form) throws JSONException, IOException {
		switch (path) {
		case "/mobile/categories":
			return categories(form.get("country_id")).toString();
		case "/mobile/category":
			return vacancies(form.get("country_id"), form.get("category")).toString();
		case "/mobile/vacancy":
			JSONObject vacancy = find("vacancies", form.get("id"));
			return vacancy == null ? null : vacancy.toString();
		case "/mobile/profile":
			JSONObject account = account(form);
			return account == null ? "" : account.toString();
		case "/mobile/forwardcv":
			return forwardCv(form).toString();
		case "/mobile/apply":
			return apply(form).toString();
		case "/webroot/advert/fetch":
			return advert(form).toString();
		case "/webroot/advert/click":
			synchronized (clicks) {
				clicks.add(form.get("app") + "/" + form.get("id"));
			}
			return "{}";
		default:
			return null;
		}
	}

	private static JSONArray categories(String countryId) throws JSONException {
		JSONArray result = new JSONArray();
		JSONArray categories = data.getJSONArray("categories");
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			int count = vacancies(countryId, category.getString("alias")).length();
			if (count > 0) {
				result.put(new JSONObject().put("name", category.getString("name"))
						.put("alias", category.getString("alias")).put("count", count));
			}
		}
		return result;
	}

	private static JSONArray vacancies(String countryId, String alias) throws JSONException {
		JSONArray result = new JSONArray();
		JSONArray vacancies = data.getJSONArray("vacancies");
		for (int i = 0; i < vacancies.length(); i++) {
			JSONObject vacancy = vacancies.getJSONObject(i);
			if (String.valueOf(vacancy.getInt("country_id")).equals(countryId) && vacancy.getString("category").equals(alias)) {
				JSONObject summary = new JSONObject();
				for (String key : new String[] { "id", "post", "sector", "news", "location", "posted" }) {
					summary.put(key, vacancy.getString(key));
				}
				result.put(summary);
			}
		}
		return result;
	}

	private static JSONObject find(String list, String id) throws JSONException {
		JSONArray entries = data.getJSONArray(list);
		for (int i = 0; i < entries.length(); i++) {
			if (entries.getJSONObject(i).getString("id").equals(id)) {
				return entries.getJSONObject(i);
			}
		}
		return null;
	}

	/** The account whose id and password the form holds, without its password; else null. */
	private static JSONObject account(Map<String, String> form) throws JSONException {
		JSONObject account = find("accounts", form.get("id"));
		if (account == null || !account.getString("pwd").equals(form.get("pwd"))) {
			return null;
		}
		JSONObject profile = new JSONObject(account.toString());
		profile.remove("pwd");
		return profile;
	}

	private static JSONObject forwardCv(Map<String, String> form) throws JSONException {
		JSONObject account = account(form);
		String recipient = form.get("recipient");
		if (account == null) {
			return new JSONObject().put("error", "Wrong account id or password.");
		} else if (account.getInt("has_cv") == 0) {
			return new JSONObject().put("error", "There is no CV on this account.");
		} else if (recipient == null || recipient.isEmpty()) {
			return new JSONObject().put("error", "No recipient given.");
		}
		return new JSONObject().put("message", "Your CV has been forwarded to " + recipient + ".");
	}

	private static JSONObject apply(Map<String, String> form) throws JSONException {
		JSONObject vacancy = find("vacancies", form.get("id"));
		JSONObject account = find("accounts", form.get("pid"));
		JSONObject reply = new JSONObject();
		if (vacancy == null || account == null) {
			return reply.put("type", "error").put("message", "Unknown vacancy or account.");
		}
		synchronized (applications) {
			if (!applications.add(form.get("id") + "/" + form.get("pid"))) {
				return reply.put("type", "error").put("message", "You have already applied for this post.");
			}
		}
		return reply.put("type", "success").put("message", "Your application for " + vacancy.getString("post") + " has been received.");
	}

	/**
	 * The next in turn of the adverts for the asked keywords (field k), else the first advert, as
	 * its entry describes it: a text advert naming the asking application, or an image advert whose
	 * media is its image file, beside the data file, in base64.
	 */
	private static JSONObject advert(Map<String, String> form) throws JSONException, IOException {
		JSONArray adverts = data.getJSONArray("adverts");
		List<JSONObject> matching = new ArrayList<JSONObject>();
		for (int i = 0; i < adverts.length(); i++) {
			if (adverts.getJSONObject(i).getString("keywords").equals(form.get("k"))) {
				matching.add(adverts.getJSONObject(i));
			}
		}
		if (matching.isEmpty()) {
			matching.add(adverts.getJSONObject(0));
		}
		JSONObject chosen;
		synchronized (turns) {
			int turn = turns.getOrDefault(form.get("k"), 0);
			turns.put(form.get("k"), turn + 1);
			chosen = matching.get(turn % matching.size());
		}
		JSONObject advert = new JSONObject().put("id", chosen.getString("id")).put("type", chosen.getString("type"))
				.put("mime", chosen.getString("mime")).put("href", chosen.getString("href")).put("width", form.get("w")).put("height", 50)
				.put("collapsible", false).put("expandable", false).put("expires", chosen.getInt("expires"))
				.put("beacon", "https://adserver.example/webroot/advert/click");
		if (chosen.getString("type").equals("image")) {
			advert.put("media", Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("stubs/server", chosen.getString("file")))));
		} else {
			advert.put("media", chosen.getString("text") + " (" + form.get("app") + ")")
					.put("background", new JSONObject().put("color", chosen.getString("color")));
		}
		return new JSONObject().put("advert", advert);
	}
}
