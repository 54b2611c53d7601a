/*
 * Fetches a developer id over HTTP on a background thread and passes the outcome to the UI thread.
 * run posts the parameters built by AppUtils.buildRequestParams to a fixed endpoint, reads the
 * whole response as UTF-8 text and parses it as JSON. Any failure along the way leaves the result
 * null. A Runnable posted to the activity then either opens the developer page with the returned
 * devId or shows a toast.
 */
package app.resources;

import android.app.Activity;
import android.util.Base64;

import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meant to run on its own thread, which is how the more-apps branch of SettingsMenuClickListener
 * starts it.
 */
public final class DevIdFetcher implements Runnable {
    public final Activity activity;

    /**Fetch dev id*/
    @Override
    public void run() {
        Activity activity = this.activity;

        // The endpoint is kept Base64-encoded and decoded on each run; new String(byte[]) uses the
        // platform default charset.
        String requestUrl = new String(Base64.decode("aHR0cHM6Ly9kZXYuZGVzYS52bi9hcGkvdjEzL21vcmUvZ2V0X2Rldl9pZA==", Base64.DEFAULT));

        JSONObject result = null;
        try {
            URL url = new URL(requestUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setDoOutput(true);
            // Only the connect timeout is set, so reading the response uses the connection's
            // default read timeout.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            StringBuilder params = new StringBuilder();

            OutputStream outputStream = urlConnection.getOutputStream();
            params.append(AppUtils.buildRequestParams(activity));
            // getBytes() with no argument encodes with the platform default charset.
            byte[] content = (params + "").getBytes();
            outputStream.write(content);
            outputStream.close();

            InputStream responsedData = urlConnection.getInputStream();
            char[] buffer = new char[1024];

            StringBuilder writer = new StringBuilder();
            String responseText;


            try {
                Reader reader = new InputStreamReader(responsedData, "UTF-8");

                int n;

                // read returns -1 at end of stream, which ends the loop; each chunk appends only
                // the n chars actually read.
                while((n = reader.read(buffer, 0, buffer.length)) >= 0) {
                    writer.append(buffer, 0, n);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            responseText = writer.toString();
            result = new JSONObject(responseText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is copied into a final local so the anonymous Runnable can capture it.
        final JSONObject finalResult = result;
        // Toasts and page opening touch the UI, so they are posted to the main thread rather than
        // run on this worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(finalResult != null) {

                    try {
                        AppUtils.openDeveloperPage(DevIdFetcher.this.activity, finalResult.getString("devId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.showErrorToast(DevIdFetcher.this.activity);
                    }
                } else {
                    AppUtils.showLongToast(DevIdFetcher.this.activity, DevIdFetcher.this.activity.getString(StringIds.errorConnect));
                }

            }
        });
    }

    public DevIdFetcher(Activity activity) {
        this.activity = activity;
    }
}
