// Stand-in for the User Messaging Platform's consent information. Its status (0 unknown,
// 1 not required, 2 required, 3 obtained) is kept in the app's preferences. No consent region
// applies on this machine, so an update sets 1.
package k4;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class c_2 {
    private final SharedPreferences preferences;

    public c_2(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public int getConsentStatus() {
        return preferences.getInt("status", 0);
    }

    public void a(Activity activity, d_2 request, b_2 onUpdated, a_2 onFailure) {
        preferences.edit().putInt("status", 1).apply();
        onUpdated.a();
    }

    /** Whether ads may be requested. */
    public boolean b() {
        return getConsentStatus() == 1 || getConsentStatus() == 3;
    }

    public interface b_2 {
        void a();
    }

    public interface a_2 {
        void a(e_2 error);
    }
}
