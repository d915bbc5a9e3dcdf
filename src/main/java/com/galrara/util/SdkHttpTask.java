/*
 * Runs one GET in the background and hands the outcome to a listener on the UI thread. doGet
 * stores the listener and calls execute. doInBackground returns the body as text or null, and
 * onPostExecute chooses onResponse or onCancelled by that null. The listener is read only in
 * onPostExecute, so doGet must set it before execution. An AsyncTask runs once, so each request
 * needs a new task.
 */
package com.galrara.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP GET off the UI thread. The body of a 200 reply reaches onResponse as UTF-8 text on the UI
 * thread; any failure reaches onCancelled.
 */
public class SdkHttpTask extends AsyncTask<String, Void, String> {

	private SdkHttpListener listener;

	public SdkHttpTask(Context context) {
	}

	public void doGet(SdkHttpListener listener, String url) {
		this.listener = listener;
		execute(url);
	}

	@Override
	protected String doInBackground(String... urls) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// A 404 or 500 status returns null without reading the body, so it ends in
			// onCancelled.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			// An empty 200 body gives "" rather than null, so it still reaches onResponse.
			return out.toString("UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null) {
			listener.onCancelled();
		} else {
			listener.onResponse(result);
		}
	}
}
