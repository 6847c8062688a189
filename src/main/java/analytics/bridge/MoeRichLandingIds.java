/*
 * Exposes one integer constant, named as a web view identifier.
 */
package analytics.bridge;

public final class MoeRichLandingIds {
   public static final int moeRichLandingWebView=2131362547;
}
