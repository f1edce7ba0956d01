// Stand-in for the User Messaging Platform's entry point: a(context) gives the consent
// information, b(activity, listener) shows the form if one is required; none is here.
package k4;

import android.app.Activity;
import android.content.Context;

public class f_2 {
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public static void b(Activity activity, b_2.a_2 onDismissed) {
        onDismissed.a(null);
    }
}
