// Stand-in for the Google Mobile Ads ad request (shortened names as the app calls them).
package s1;

public class AdRequest {
    public static class Builder {
        public AdRequest g() {
            return new AdRequest();
        }
    }
}
