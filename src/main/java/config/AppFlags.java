package config;

/**
 * Build-time switches of the template code. keepStoryCarousel keeps a "multiple" story carousel of a base template
 * as a carousel; the app (false) shows it as a list of stories.
 */
public final class AppFlags {

    /**
     * Not final, so it can be set at run time; a final constant would be inlined into its readers.
     */
    public static boolean keepStoryCarousel = false;

    private AppFlags() {
    }
}
