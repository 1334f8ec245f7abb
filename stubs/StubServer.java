/*
 * Server stand-in: plays the app's server, which can't be had here, on this machine.
 * Run: java stubs/StubServer.java [port] (8090 by default, the app's default "server_host").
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
		String path = exchange.getRequestURI().getPath();
		int code = 200;
		String body = "{}";
		if (path.equals("/api/cards") || path.equals("/api/service_config")) {
			body = Files.readString(DATA.resolve(path.substring(5) + ".json"));
		} else if (path.equals("/api/guest")) {
			body = "{\"guest\":{\"id\":\"guest" + ++guests + "\"}}";
		} else if (path.equals("/api/mobile_login") && phone != null && !phone.isEmpty()) {
			body = user(uidByPhone.computeIfAbsent(phone, p -> "u" + (uidByPhone.size() + 1)));
		} else if (path.equals("/api/pgc_user") && uidByPhone.containsValue(uid)) {
			body = "{\"userInfo\":" + user(uid) + ",\"lotteryHtmlAdress\":\"\"}";
		} else if (path.equals("/api/share_add_wacoin")) {
			body = lsid == null || lsid.isEmpty() ? "{\"success\":false}"
					: "{\"success\":true,\"ownShareNum\":" + sharesByLsid.merge(lsid, 1, Integer::sum) + "}";
		} else {
			code = path.equals("/api/pgc_user") ? 401 : path.equals("/api/mobile_login") ? 400 : 404;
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
