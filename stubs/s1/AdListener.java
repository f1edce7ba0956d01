// Stand-in for the Google Mobile Ads banner listener: loaded d, failed e, opened g, closed h,
// impression o, clicked onAdClicked.
package s1;

public abstract class AdListener {
    public void d() {
    }

    public void e(l_2 loadError) {
    }

    public void g() {
    }

    public void h() {
    }

    public void o() {
    }

    public void onAdClicked() {
    }
}
