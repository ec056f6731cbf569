package imageserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the image server behind Constant.LINK_API_IMAGE, on 127.0.0.1 over a folder. list.php
 * lists the files of its folder, {"data":["a.png",...]}; any other .php its sub-folders,
 * {"data":[{"folder":"..."},...]}; anything else is that file, or 404.
 */
public class ImageServer {

	/** Starts on a free port; returns the base link for LINK_API_IMAGE. */
	public static String start(final File root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			byte[] body = null;
			if (file.getName().endsWith(".php") && file.getParentFile().isDirectory()) {
				boolean pictures = file.getName().equals("list.php");
				File[] children = file.getParentFile().listFiles();
				Arrays.sort(children);
				JSONArray data = new JSONArray();
				for (File child : children) {
					if (pictures && child.isFile()) {
						data.put(child.getName());
					} else if (!pictures && child.isDirectory()) {
						data.put(new JSONObject(Collections.singletonMap("folder", child.getName())));
					}
				}
				body = new JSONObject(Collections.singletonMap("data", data)).toString()
						.getBytes(StandardCharsets.UTF_8);
			} else if (file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			}
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
}
