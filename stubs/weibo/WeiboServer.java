// Stand-in for the Sina Weibo API server, for tests and tries on this machine: it issues tokens to an app's
// key and secret, and keeps and prints the statuses that come with a token that it issued.
// Start: java stubs/weibo/WeiboServer.java PORT (it listens on 127.0.0.1).
package weibo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class WeiboServer
{
	/** A status that the server keeps: its text, and the picture's bytes or null. */
	public static final class Status
	{
		public final String text;
		public final byte[] picture;

		Status(String text, byte[] picture)
		{
			this.text = text;
			this.picture = picture;
		}
	}

	public final List<Status> statuses = new CopyOnWriteArrayList<>();
	private final Set<String> tokens = ConcurrentHashMap.newKeySet();
	private final HttpServer server;

	public WeiboServer(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/oauth2/access_token", this::token);
		server.createContext("/2/statuses/update.json", this::status);
		server.createContext("/2/statuses/upload.json", this::status);
		server.start();
	}

	public static void main(String[] args) throws IOException
	{
		System.out.println("Weibo stand-in at http://127.0.0.1:" + new WeiboServer(Integer.parseInt(args[0])).port() + "/");
	}

	public int port()
	{
		return server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	private void token(HttpExchange exchange) throws IOException
	{
		Map<String, byte[]> form = parse(exchange);
		byte[] clientId = form.get("client_id");
		// Any non-empty key and secret get a token here, whereas the Weibo API checks them against
		// a registered app.
		if (clientId == null || clientId.length == 0 || form.get("client_secret") == null || form.get("client_secret").length == 0)
		{
			answer(exchange, 400, "{\"error\":\"invalid_client\",\"error_code\":21323}");
			return;
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.add(token);
		answer(exchange, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":86400,\"uid\":\""
			+ (new String(clientId, UTF_8).hashCode() & 0x7fffffff) + "\"}");
	}

	private void status(HttpExchange exchange) throws IOException
	{
		Map<String, byte[]> form = parse(exchange);
		byte[] token = form.get("access_token");
		byte[] text = form.get("status");
		// An issued token is accepted for as long as the server runs, despite the 86400-second
		// lifetime in its reply, whereas Weibo's tokens expire.
		if (token == null || !tokens.contains(new String(token, UTF_8)))
		{
			answer(exchange, 401, "{\"error\":\"invalid_access_token\",\"error_code\":21332}");
			return;
		}
		if (text == null)
		{
			answer(exchange, 400, "{\"error\":\"miss required parameter (status)\",\"error_code\":10016}");
			return;
		}
		Status status = new Status(new String(text, UTF_8), form.get("pic"));
		statuses.add(status);
		int id = statuses.size();
		System.out.println("status " + id + ": " + status.text
			+ (status.picture == null ? "" : " (picture: " + status.picture.length + " bytes)"));
		answer(exchange, 200, "{\"id\":" + id + ",\"text\":\"" + status.text.replace("\\", "\\\\").replace("\"", "\\\"")
			.replace("\n", "\\n").replace("\r", "\\r") + "\"}");
	}

	// A form's fields, url-encoded or multipart, each as bytes.
	private static Map<String, byte[]> parse(HttpExchange exchange) throws IOException
	{
		String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1);
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		Map<String, byte[]> form = new HashMap<>();
		int boundary = type.indexOf("boundary=");
		if (boundary >= 0)
		{
			for (String part : body.split(Pattern.quote("--" + type.substring(boundary + 9))))
			{
				int head = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
				if (head >= 0 && name.find() && name.start() < head)
					form.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
			}
		}
		else
		{
			for (String pair : body.split("&"))
			{
				int equals = pair.indexOf('=');
				if (equals > 0)
					form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8").getBytes(UTF_8));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, int code, String json) throws IOException
	{
		byte[] body = json.getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
