// Stand-in for the app-open ad helper of Google Mobile Ads: only its type is named.
package m2;

public class c_2 {
}
