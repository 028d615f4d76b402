package hs114.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the app's backend (http://<host>:8099/<Name>.aspx and the push socket on 1024). Not part of the
 * app: compiled as a test source, started by the tests (Backend.start(0): free ports) or for a run
 * (main [port [pushPort]], default 8099 and 1024, as the app's literals).
 * It keeps its state in memory, seeded from ONE plain data file (stubs/data/backend.json, or the folder named by
 * the system property hs114.data), and computes every answer from that state and the posted form: no canned replies.
 *
 * Design / how to add a call:
 * - Each request is POST /<Name>.aspx with form fields (urlencoded UTF-8, or multipart for uploads); the reply is
 *   text/plain UTF-8. A call is found by key "<Name>.aspx#" + FunctionID, or "#" + requestcode when there is no
 *   FunctionID, or "#" alone when there is neither. No such call: HTTP 404.
 * - Each area's calls live in their own class (CoreCalls, OrderCalls, MeCalls, MainCalls, ShopCalls, DiningCalls),
 *   whose static register(Backend b) calls b.on("Page.aspx", "FunctionID or requestcode or \"\"", r -> answer).
 *   Register the class with one line in the constructor below. An answer that is a String is sent as it is,
 *   anything else (JsonElement, maps, lists) as Gson JSON; null gives 404.
 * - Data: each area has its own top-level section of backend.json (b.section("me")); shared things (users,
 *   service people, orders, adverts, the app version) are in "core". Handlers run one at a time (synchronized).
 * - Push: b.push(tel, type, value) queues a "type,value" record for that user; the push socket sends them when
 *   the app writes its phone number (PushResultHandler's types: 1 grabbed, 4 cancelled, 5 to pay, 6 paid, 8 expired...).
 * - GET of a file under the data folder's images/ serves it; GET /Download.aspx serves the update file.
 * - What the other side does (service people, billing), for tests: grab, setOrderState, expire, confirmTopUp;
 *   section(name) reads or changes the data (e.g. the latest version).
 */
public class Backend {

	/** one call: the answer computed from the store and the request */
	public interface Call {
		Object answer(Req r) throws Exception;
	}

	/** a request's form fields (and uploaded files) */
	public static class Req {
		public final Map<String, String> form = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();

		/** the field, "" when absent */
		public String p(String key) {
			String v = form.get(key);
			return v == null ? "" : v;
		}

		public int i(String key) {
			try {
				return Integer.parseInt(p(key).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	public static final Gson GSON = new GsonBuilder().serializeNulls().create();

	final Map<String, Call> calls = new HashMap<String, Call>();
	final JsonObject data;
	final File dataDir;
	final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	final Map<String, LinkedList<String>> pushQueue = new HashMap<String, LinkedList<String>>();
	HttpServer http;
	ServerSocket pushSocket;

	public Backend(File dataDir) throws IOException {
		this.dataDir = dataDir;
		try (InputStreamReader in = new InputStreamReader(
				Files.newInputStream(new File(dataDir, "backend.json").toPath()), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		}
		CoreCalls.register(this);
		OrderCalls.register(this);
		MeCalls.register(this);
		MainCalls.register(this);
		ShopCalls.register(this);
		DiningCalls.register(this);
	}

	/** registers a call: page "Users.aspx", id = FunctionID (or requestcode, or "" when the app sends neither) */
	public void on(String page, String id, Call call) {
		calls.put(page + "#" + id, call);
	}

	public static Backend start(int port) {
		return start(port, 0);
	}

	/** port 0: a free port; pushPort 0: a free port for the push socket */
	public static Backend start(int port, int pushPort) {
		try {
			Backend b = new Backend(new File(System.getProperty("hs114.data", "stubs/data")));
			InetAddress local = InetAddress.getByName("127.0.0.1");
			// The server listens only on the loopback address, so only clients on this machine or
			// through a forwarded port can reach it, unlike the real backend, which the app
			// reaches over the network at its host.
			b.http = HttpServer.create(new InetSocketAddress(local, port), 0);
			b.http.createContext("/", b::handle);
			b.http.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "standin-http");
				t.setDaemon(true);
				return t;
			}));
			b.http.start();
			b.pushSocket = new ServerSocket(pushPort, 50, local);
			Thread accept = new Thread(b::acceptPush, "standin-push");
			accept.setDaemon(true);
			accept.start();
			return b;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public int pushPort() {
		return pushSocket.getLocalPort();
	}

	public void stop() {
		http.stop(0);
		try {
			pushSocket.close();
		} catch (IOException e) {
			// already closed
		}
	}

	public static void main(String[] args) throws Exception {
		Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099,
				args.length > 1 ? Integer.parseInt(args[1]) : 1024);
		System.out.println("hs114 stand-in backend on http://127.0.0.1:" + b.port() + "/ (push socket 127.0.0.1:"
				+ b.pushPort() + "), data " + b.dataDir.getAbsolutePath());
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- HTTP

	void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			if ("GET".equals(ex.getRequestMethod())) {
				byte[] body = "Download.aspx".equalsIgnoreCase(name) ? download() : file(path);
				reply(ex, body == null ? 404 : 200, body, "Download.aspx".equalsIgnoreCase(name)
						? "application/vnd.android.package-archive" : "image/png");
				return;
			}
			Req r = parse(ex);
			String id = r.form.containsKey("FunctionID") ? r.p("FunctionID") : r.p("requestcode");
			Call call = calls.get(name + "#" + id);
			Object answer;
			synchronized (this) {
				answer = call == null ? null : call.answer(r);
			}
			if (answer == null) {
				reply(ex, 404, ("no call " + name + "#" + id).getBytes(StandardCharsets.UTF_8), "text/plain");
			} else {
				String text = answer instanceof String ? (String) answer : GSON.toJson(answer);
				reply(ex, 200, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
		} finally {
			ex.close();
		}
	}

	static void reply(HttpExchange ex, int code, byte[] body, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body == null || body.length == 0 ? -1 : body.length);
		if (body != null && body.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	/** an image the data names (images/a.png), only inside the data folder's images/ */
	byte[] file(String path) throws IOException {
		synchronized (this) {
			if (uploads.containsKey(path.replaceFirst("^/+", ""))) {
				return uploads.get(path.replaceFirst("^/+", ""));
			}
		}
		File images = new File(dataDir, "images");
		File f = new File(dataDir, URLDecoder.decode(path, "UTF-8").replaceFirst("^/+", ""));
		if (!f.getCanonicalPath().startsWith(images.getCanonicalPath() + File.separator) || !f.isFile()) {
			return null;
		}
		return Files.readAllBytes(f.toPath());
	}

	/** the update download: a small file made for the latest version of the data */
	synchronized byte[] download() {
		JsonObject v = section("core").getAsJsonObject("version");
		return ("hs114 stand-in update package, version " + str(v, "version") + "\n" + str(v, "notes"))
				.getBytes(StandardCharsets.UTF_8);
	}

	static Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		byte[] body = readAll(ex.getRequestBody());
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
			return r;
		}
		String text = new String(body, StandardCharsets.UTF_8);
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			r.form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
		return r;
	}

	/** multipart/form-data: text parts into form, file parts (with filename) into files */
	static void parseMultipart(Req r, byte[] body, String boundary) {
		String latin = new String(body, StandardCharsets.ISO_8859_1);
		String sep = "--" + boundary;
		int pos = latin.indexOf(sep);
		while (pos >= 0) {
			int start = pos + sep.length();
			if (latin.startsWith("--", start)) {
				break;
			}
			int headEnd = latin.indexOf("\r\n\r\n", start);
			int next = latin.indexOf("\r\n" + sep, headEnd);
			if (headEnd < 0 || next < 0) {
				break;
			}
			String head = latin.substring(start, headEnd);
			byte[] part = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
			String name = attr(head, "name");
			if (name != null) {
				if (attr(head, "filename") != null) {
					r.files.put(name, part);
				} else {
					r.form.put(name, new String(part, StandardCharsets.UTF_8));
				}
			}
			pos = next + 2;
		}
	}

	static String attr(String head, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}

	// ---------------------------------------------------------------- push

	void acceptPush() {
		while (!pushSocket.isClosed()) {
			try {
				Socket s = pushSocket.accept();
				Thread t = new Thread(() -> servePush(s), "standin-push-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** the app writes its phone (raw, every 30 s); each time, send that user's pending records (under 100 bytes) */
	void servePush(Socket s) {
		try (Socket sock = s) {
			InputStream in = sock.getInputStream();
			byte[] buf = new byte[256];
			int n;
			while ((n = in.read(buf)) != -1) {
				String tel = new String(buf, 0, n, StandardCharsets.UTF_8).trim();
				if (tel.length() > 11 && tel.length() % 11 == 0) {
					tel = tel.substring(tel.length() - 11); // writes run together: the last one
				}
				String msg = takePush(tel);
				if (msg != null) {
					sock.getOutputStream().write(msg.getBytes(StandardCharsets.UTF_8));
					sock.getOutputStream().flush();
				}
			}
		} catch (IOException e) {
			// the app went away
		}
	}

	/** queues a push record "type,value" for the user with phone tel */
	public synchronized void push(String tel, int type, Object value) {
		pushQueue.computeIfAbsent(tel, k -> new LinkedList<String>()).add(type + "," + value);
	}

	/** what another client does: a service person grabs the order at this price (the owner gets push 1) */
	public synchronized void grab(int orderId, int serviceId, double price) {
		OrderCalls.grab(this, orderId, serviceId, price);
	}

	/** what the service side does: the order moves to this ordertype (pushes 5 to pay, 6 paid, 4 cancelled) */
	public synchronized void setOrderState(int orderId, int ordertype) {
		OrderCalls.setState(this, OrderCalls.order(this, String.valueOf(orderId)), ordertype);
	}

	/** the order is about to expire: the owner gets push 8 (the rebook dialog) */
	public synchronized void expire(int orderId) {
		push(Backend.str(OrderCalls.order(this, String.valueOf(orderId)), "expansion1"), 8, orderId);
	}

	/** the billing side confirms the user's latest top-up (UserLog.aspx 30003 then answers True) */
	public synchronized boolean confirmTopUp(String tel) {
		return MeCalls.confirmTopUp(this, tel);
	}

	/** the user's pending records joined by "_", as many as fit in 99 bytes; null when none */
	synchronized String takePush(String tel) {
		LinkedList<String> q = pushQueue.get(tel);
		StringBuilder sb = new StringBuilder();
		while (q != null && !q.isEmpty()
				&& sb.length() + q.peek().getBytes(StandardCharsets.UTF_8).length + 1 < 100) {
			sb.append(sb.length() > 0 ? "_" : "").append(q.poll());
		}
		return sb.length() == 0 ? null : sb.toString();
	}

	// ---------------------------------------------------------------- store helpers for the call classes

	/** a top-level section of the data (created empty when the file has none) */
	public synchronized JsonObject section(String name) {
		if (!data.has(name)) {
			data.add(name, new JsonObject());
		}
		return data.getAsJsonObject(name);
	}

	/** a list in a section (created empty when absent) */
	public synchronized JsonArray list(String section, String name) {
		JsonObject s = section(section);
		if (!s.has(name)) {
			s.add(name, new JsonArray());
		}
		return s.getAsJsonArray(name);
	}

	/** the objects of a list whose field key equals value (compared as text) */
	public static List<JsonObject> where(JsonArray list, String key, Object value) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : list) {
			JsonObject o = e.getAsJsonObject();
			if (String.valueOf(value).equals(str(o, key))) {
				out.add(o);
			}
		}
		return out;
	}

	/** the first object of a list whose field key equals value, or null */
	public static JsonObject find(JsonArray list, String key, Object value) {
		List<JsonObject> l = where(list, key, value);
		return l.isEmpty() ? null : l.get(0);
	}

	/** a field as text ("" when absent or null) */
	public static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		if (e == null || e.isJsonNull()) {
			return "";
		}
		if (e.isJsonArray()) { // a list of lines
			StringBuilder sb = new StringBuilder();
			for (JsonElement x : e.getAsJsonArray()) {
				sb.append(sb.length() > 0 ? "_" : "").append(x.getAsString());
			}
			return sb.toString();
		}
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** one more than the largest "id" of the list */
	public static int nextId(JsonArray list) {
		int max = 0;
		for (JsonElement e : list) {
			JsonElement id = e.getAsJsonObject().get("id");
			if (id != null && id.isJsonPrimitive()) {
				max = Math.max(max, id.getAsInt());
			}
		}
		return max + 1;
	}

	/** the user with this phone (core.users), or null */
	public JsonObject user(String tel) {
		return tel == null || tel.isEmpty() ? null : find(list("core", "users"), "tel", tel);
	}

	/** a MessageModel answer */
	public static JsonObject mm(String code, String messages, String messagesTime) {
		JsonObject m = new JsonObject();
		m.addProperty("ResultCode", code);
		m.addProperty("Messages", messages);
		m.addProperty("MessagesTime", messagesTime);
		return m;
	}
}
