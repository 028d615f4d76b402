/*
 * Sends URL-encoded form posts and reads replies as UTF-8 text. post builds the body, sends it to
 * server() through toServer, and returns either the trimmed reply or an error marker. read is
 * shared with MultipartUtils, so both upload paths decode replies the same way.
 */
package com.lannevio.hs114_p.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 表单 POST：参数以 UTF-8 编码提交，返回去掉首尾空白的响应文本；HTTP 错误返回 "ErrorResponse" 开头的文本，
 * 网络不通时抛出异常。服务器地址由设置 hs114.server（host:port，默认本机 127.0.0.1:8099）决定，
 * 代码中写死的主机名由 toServer 换成它。
 */
public class HttpClient {

	public static String server() {
		return System.getProperty("hs114.server", "127.0.0.1:8099");
	}

	/** 把 url 中的主机和端口换成设置里的服务器地址 */
	public static String toServer(String url) {
		// The regex keeps the scheme and drops everything up to the first slash after it. A URL
		// with host h, port 1 and path /a keeps its scheme and path, and server() takes the place
		// of h:1.
		return url.replaceFirst("^(\\w+://)[^/]+", "$1" + server());
	}

	public static String post(String url, Map<String, Object> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			// Keys and values are encoded separately and joined with = and &, so {a: "x y", b: 1}
			// gives a=x+y&b=1. A null value becomes the text null.
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(toServer(url)).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			// Any status other than 200, even another 2xx, yields text such as "ErrorResponse 404"
			// rather than an exception; only connection and I/O failures throw.
			if (code != HttpURLConnection.HTTP_OK) {
				return "ErrorResponse " + code;
			}
			return read(conn.getInputStream()).trim();
		} finally {
			conn.disconnect();
		}
	}

	static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) {
			buf.write(b, 0, n);
		}
		in.close();
		// Decoding only after all bytes are collected keeps intact any multibyte UTF-8 character
		// that spans two 4096-byte reads.
		return buf.toString("UTF-8");
	}
}
