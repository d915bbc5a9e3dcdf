/*
 * Stand-in for the game's own server, which cannot be had here: a small HTTP server on 127.0.0.1
 * that answers the two requests the client makes. It keeps one uid per UC session id and sells a
 * few amounts, each with its billing code.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class GameServer {

	/** Amount in hundredths of 元 to its billing code. */
	private static final Map<String, String> BILLING_CODES = new HashMap<String, String>();
	static {
		BILLING_CODES.put("100", "001");
		BILLING_CODES.put("500", "002");
		BILLING_CODES.put("650", "003");
		BILLING_CODES.put("1000", "004");
	}

	private static HttpServer server;
	private static final Map<String, String> uids = new HashMap<String, String>();
	private static int nextUid = 100001;

	/** Starts the server on 127.0.0.1 and the given port, once; later calls do nothing. */
	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/uc/GetUid.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String sid = sid(exchange);
				if (sid == null || sid.isEmpty()) {
					reply(exchange, "{\"status\":\"0\"}");
				} else {
					reply(exchange, "{\"status\":\"1\",\"code\":\"" + uid(sid) + "\"}");
				}
			}
		});
		server.createContext("/uc/GetBillingCode.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String money = sid(exchange);
				if (money == null || money.isEmpty()) {
					reply(exchange, "no exist billingcode empty");
				} else if (BILLING_CODES.containsKey(money)) {
					reply(exchange, BILLING_CODES.get(money));
				} else {
					reply(exchange, "no exist billingcode");
				}
			}
		});
		server.start();
	}

	private static synchronized String uid(String sid) {
		String uid = uids.get(sid);
		if (uid == null) {
			uid = String.valueOf(nextUid++);
			uids.put(sid, uid);
		}
		return uid;
	}

	/** The query's sid parameter, decoded, or null when there is none. */
	private static String sid(HttpExchange exchange) throws UnsupportedEncodingException {
		String query = exchange.getRequestURI().getRawQuery();
		if (query == null) {
			return null;
		}
		for (String pair : query.split("&")) {
			if (pair.startsWith("sid=")) {
				return URLDecoder.decode(pair.substring(4), "UTF-8");
			}
		}
		return null;
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
