// Stand-in for the Google Mobile Ads banner view: a plain View that keeps its unit id, listener
// and request, and loads nothing.
package s1;

import android.content.Context;
import android.view.View;

public class h_2 extends View {
    private String adUnitId;
    private AdListener adListener;
    private AdRequest request;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void b(AdRequest request) {
        this.request = request;
    }
}
