/*
 * Builds a multipart/form-data body by hand on the connection stream: all text fields first, then
 * each file streamed in 4096-byte chunks, then the closing boundary. Any exception is logged and
 * turned into null. A non-200 status also gives null, but without a log, so callers see the same
 * null for every failure.
 */
package com.lannevio.hs114_p.util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * multipart/form-data 上传：文本字段加文件字段，返回去掉首尾空白的响应文本；失败返回 null。
 * 服务器地址同 HttpClient（HttpClient.toServer）。
 */
public class MultipartUtils {

	public static String postMultipart(String url, Map<String, Object> fields, Map<String, File> files) {
		// Each part ends where the next "--" plus boundary line begins, so the boundary text must
		// not occur inside any field value or file.
		String boundary = "----hs114" + System.currentTimeMillis();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(HttpClient.toServer(url)).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			for (Map.Entry<String, Object> e : fields.entrySet()) {
				// A text part is the boundary line, a Content-Disposition header naming the field,
				// a blank line, the value as text (null becomes null) and CRLF.
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
			}
			for (Map.Entry<String, File> e : files.entrySet()) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
						+ "\"; filename=\"" + e.getValue().getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				InputStream in = new FileInputStream(e.getValue());
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) != -1) {
					out.write(b, 0, n);
				}
				in.close();
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The trailing -- after the boundary marks the last part; without it the body has no
			// defined end.
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return HttpClient.read(conn.getInputStream()).trim();
		} catch (Exception e) {
			LogUtil.logError(e.toString());
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
