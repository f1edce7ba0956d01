// Stand-in for the AndroidX action bar over the platform one; k() hides it.
package androidx.appcompat.app;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void k() {
        actionBar.hide();
    }
}
