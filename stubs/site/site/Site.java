// Stand-in for the app's web site (the maker's server, which can't be had here): a small HTTP server
// on 127.0.0.1 that does the site's work from its own state. Tests and the start command start it.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Site {
	private final HttpServer server;
	private final File pictures;
	private volatile String lastVersion;
	/** The User-Agent of the last request. */
	public volatile String userAgent;
	/** Per device id: each message with its answer ("" until answered). */
	private final Map<String, LinkedHashMap<String, String>> polls = new HashMap<String, LinkedHashMap<String, String>>();

	/** Serves pictures from the folder, each stored as "<RelateType>-<RelateId>.jpg". */
	public Site(File pictures) throws IOException {
		this.pictures = pictures;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The version code that GetLastVersion answers; until one is given it answers 404. */
	public void setLastVersion(String version) {
		lastVersion = version;
	}

	public synchronized List<String> messages(String devId) {
		return new ArrayList<String>(polls.getOrDefault(devId, new LinkedHashMap<String, String>()).keySet());
	}

	public synchronized void answer(String devId, String message, String answer) {
		polls.get(devId).put(message, answer);
	}

	private static Map<String, String> form(String text) {
		Map<String, String> m = new HashMap<String, String>();
		for (String p : text.split("&")) {
			int i = p.indexOf('=');
			if (i > 0)
				m.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private void handle(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			userAgent = x.getRequestHeaders().getFirst("User-Agent");
			Map<String, String> q = form(x.getRequestURI().getRawQuery() == null ? "" : x.getRequestURI().getRawQuery());
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = x.getRequestBody();
			in.transferTo(body);
			Map<String, String> f = form(body.toString(StandardCharsets.UTF_8));
			if (path.equals("/mobile/GetMultiRelateId.aspx")) {
				File pic = new File(pictures, q.get("RelateType") + "-" + q.get("RelateId") + ".jpg");
				if (pic.isFile())
					send(x, 200, Files.readAllBytes(pic.toPath()));
				else
					send(x, 404, new byte[0]);
			} else if (path.equals("/mobile/GetLastVersion.aspx")) {
				String v = lastVersion;
				send(x, v == null ? 404 : 200, (v == null ? "" : v).getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/mobile/SetPoll.aspx")) {
				synchronized (this) {
					polls.computeIfAbsent(f.get("DevId"), k -> new LinkedHashMap<String, String>()).put(f.get("Matn"), "");
				}
				send(x, 200, "OK".getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/mobile/GetPollAnswers.aspx")) {
				StringBuilder sb = new StringBuilder();
				synchronized (this) {
					for (Map.Entry<String, String> e : polls.getOrDefault(f.get("DevId"), new LinkedHashMap<String, String>()).entrySet())
						sb.append(e.getKey()).append('|').append(e.getValue()).append('\n');
				}
				send(x, 200, sb.toString().getBytes(StandardCharsets.UTF_8));
			} else
				send(x, 404, new byte[0]);
		} finally {
			x.close();
		}
	}

	private static void send(HttpExchange x, int code, byte[] data) throws IOException {
		x.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		if (data.length > 0) {
			OutputStream out = x.getResponseBody();
			out.write(data);
			out.close();
		}
	}
}
