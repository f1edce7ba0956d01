// Stand-in for the Google Mobile Ads interstitial: a load hands a new ad to the callback at once,
// and showing it tells the content callback that it opened, then that it closed.
package u1;

import android.app.Activity;
import android.content.Context;

import s1.AdRequest;
import s1.k_2;
import s1.l_2;

public class a_2 {
    private k_2 contentCallback;

    public static void b(Context context, String adUnitId, AdRequest request, int orientation, a_3 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void c(k_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void d(Activity activity) {
        if (contentCallback != null) {
            contentCallback.a();
            contentCallback.d();
        }
    }

    /** Load callback: a on a load error, b with the loaded ad. */
    public abstract static class a_3 {
        public void a(l_2 loadError) {
        }

        public void b(Object ad) {
        }
    }
}
