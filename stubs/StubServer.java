/*
 * Server stand-in: the app's server can't be had here, so this small program plays it on this
 * machine. Run it with Java's single-file launch: java stubs/StubServer.java [port] (8090 by
 * default, the app's default "server_host"). It serves each url of UrlConfig:
 * - /api/mobile_login (a sign-in stand-in): a user for each phone number, the same user again
 *   for the same number;
 * - /api/pgc_user: the profile of the user whose uid the request carries (401 for no such user);
 * - /api/guest: a new guest with a new id each time;
 * - /api/share_add_wacoin: counts the shares of each lsid and answers that count;
 * - /api/cards and /api/service_config: the operator's files in stubs/data.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
	private static final Path DATA = Path.of("stubs", "data");
	private static final Map<String, String> uidByPhone = new HashMap<>();
	private static final Map<String, Integer> sharesByLsid = new HashMap<>();
	private static int guests;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/", StubServer::handle);
		server.start();
		System.out.println("Server stand-in on port " + port);
	}

	private static synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
		params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String uid = params.get("uid");
		String lsid = params.get("lsid");
		String phone = params.get("mobile");
		int code = 200;
		String body;
		switch (exchange.getRequestURI().getPath()) {
			case "/api/cards":
				body = Files.readString(DATA.resolve("cards.json"));
				break;
			case "/api/service_config":
				body = Files.readString(DATA.resolve("service_config.json"));
				break;
			case "/api/guest":
				body = "{\"guest\":{\"id\":\"guest" + ++guests + "\"}}";
				break;
			case "/api/mobile_login":
				if (phone == null || phone.isEmpty()) {
					code = 400;
					body = "{}";
				} else {
					body = user(uidByPhone.computeIfAbsent(phone, p -> "u" + (uidByPhone.size() + 1)));
				}
				break;
			case "/api/pgc_user":
				if (uid == null || !uidByPhone.containsValue(uid)) {
					code = 401;
					body = "{}";
				} else {
					body = "{\"userInfo\":" + user(uid) + ",\"lotteryHtmlAdress\":\"\"}";
				}
				break;
			case "/api/share_add_wacoin":
				body = lsid == null || lsid.isEmpty() ? "{\"success\":false}"
						: "{\"success\":true,\"ownShareNum\":" + sharesByLsid.merge(lsid, 1, Integer::sum) + "}";
				break;
			default:
				code = 404;
				body = "{}";
		}
		System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(code, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private static String user(String uid) {
		return "{\"uid\":\"" + uid + "\",\"nickName\":\"User " + uid + "\",\"bindMobile\":true}";
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> params = new HashMap<>();
		for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
			String[] keyValue = pair.split("=", 2);
			params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
					keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
		}
		return params;
	}
}
