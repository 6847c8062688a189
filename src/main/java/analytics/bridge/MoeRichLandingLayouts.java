/*
 * Exposes one integer constant, named as a layout resource identifier.
 */
package analytics.bridge;

public final class MoeRichLandingLayouts {
   public static final int activity_moe_rich_landing=2131558435;
}
