/*
 * Declares Volley callbacks for an error, a delivered response, and a response paired with an
 * extra Runnable.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface ResponseDelivery {
    void onError(Request<?> request, VolleyError error);

    void onResponse(Request<?> request, Response<?> response);

    void onResponseDelivered(Request<?> request, Response<?> response, Runnable runnable);
}
