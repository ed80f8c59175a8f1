package com.prideria.in.mehndidesign;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prideria.in.mehandidesigns.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads the latest published version from R.string.update_url, a JSON document
 * {"versionCode": N, "url": "<download address>"}, and tells the listener when N is newer than the
 * installed versionCode. When it is not newer, or the address can't be read, nothing is told.
 */
public class UpdateChecker {
	private static final String TAG = "UpdateChecker";

	public interface UpdateListener {
		void onUpdateAvailable(String download_url);
	}

	private final Context context;
	private final UpdateListener listener;

	private UpdateChecker(Context context, UpdateListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public static UpdateCheckerBuilder builder(Context context) {
		return new UpdateCheckerBuilder(context);
	}

	public static class UpdateCheckerBuilder {
		private final Context context;
		private UpdateListener listener;

		private UpdateCheckerBuilder(Context context) {
			this.context = context;
		}

		public UpdateCheckerBuilder setListener(UpdateListener listener) {
			this.listener = listener;
			return this;
		}

		public void buildAndCheck() {
			new UpdateChecker(context, listener).check();
		}
	}

	// The network read runs off the main thread; the listener is called back on it.
	private void check() {
		final String address = context.getString(R.string.update_url);
		new Thread(new Runnable() {
			public void run() {
				try {
					// An empty body, text that is not JSON, or a missing key throws JSONException
					// and ends in the catch.
					final JSONObject latest = new JSONObject(read(address));
					int installed = context.getPackageManager()
							.getPackageInfo(context.getPackageName(), 0).versionCode;
					// The check is strictly greater, so an equal versionCode tells the listener
					// nothing.
					if (latest.getInt("versionCode") > installed) {
						final String url = latest.getString("url");
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								listener.onUpdateAvailable(url);
							}
						});
					}
				} catch (IOException | JSONException | PackageManager.NameNotFoundException e) {
					// Failures are only logged, and the listener never hears of them.
					Log.w(TAG, "No update information from " + address, e);
				}
			}
		}).start();
	}

	private static String read(String address) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		// Each limit is ten seconds. A timeout is an IOException, so it is only logged.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// \A matches only at the start of the input, so the whole body comes back as one
			// token; an empty body gives "".
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		} finally {
			// This runs after try-with-resources has closed the scanner and the stream.
			connection.disconnect();
		}
	}
}
