package gioi.developer.mylib;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class GetData {

	/**
	 * HTTP GET of the link, its body parsed as a JSONObject; null on any failure.
	 */
	public static JSONObject getData(String link) {
		try (InputStream in = new URL(link).openStream()) {
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			return null;
		}
	}
}
