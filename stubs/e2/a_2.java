// Stand-in for the Google Mobile Ads native ad loader: only its type is named.
package e2;

public class a_2 {
}
