/*
 * Holds one resource identifier constant, for the badge content description.
 */
package app.res;

public final class ResourceIds {
    public static final int mtrl_badge_content_description = 2131820545;
}
