/*
 * Stores a cached token together with an app version and a save time as a JSON string, and reads
 * it back. decode accepts that JSON form or a bare token string, and isStale judges a decoded
 * record against the current clock and app version. Both encode and decode log the JSON error and
 * return null instead of throwing.
 */
package app.token.cache;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRecord {
    /**
     * Seven days, that is 604,800,000 ms.
     */
    public static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public TokenRecord(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    /**
     * Returns null for null or empty input.
     */
    public static TokenRecord decode(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Stored as JSON; anything else is a bare token without version or timestamp
        if (value.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(value);
                // getString and getLong throw if a key is missing, so a JSON value lacking any of
                // the three fields falls into the catch and yields null.
                return new TokenRecord(json.getString("token"), json.getString("appVersion"), json.getLong("timestamp"));
            } catch (JSONException e) {
                String error = String.valueOf(e);
                // The extra 23 is the length of the prefix appended next, so the builder never
                // grows.
                StringBuilder stringBuilder = new StringBuilder(error.length() + 23);
                stringBuilder.append("Failed to parse token: ");
                stringBuilder.append(error);
                Log.w("FirebaseInstanceId", stringBuilder.toString());
                return null;
            }
        }
        // A bare token gets a null version and timestamp 0, so isStale always reports it stale.
        return new TokenRecord(value, null, 0);
    }

    public static String tokenOf(TokenRecord tokenRecord) {
        return tokenRecord == null ? null : tokenRecord.token;
    }

    public static String encode(String token, String appVersion, long timestamp) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            String error = String.valueOf(e);
            StringBuilder stringBuilder = new StringBuilder(error.length() + 24);
            stringBuilder.append("Failed to encode token: ");
            stringBuilder.append(error);
            Log.w("FirebaseInstanceId", stringBuilder.toString());
            return null;
        }
    }

    public final boolean isStale(String version) {
        // version must not be null, since equals is called on it; e.g. saved at T, the record is
        // stale after T + 604,800,000 ms even when versions match.
        return System.currentTimeMillis() > this.timestamp + MAX_AGE_MILLIS || !version.equals(this.appVersion);
    }
}
