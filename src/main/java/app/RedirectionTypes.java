package app;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The story types of the brand master template that a tap can open (as the template presenters handle them). */
public final class RedirectionTypes {

    private static final List<String> SUPPORTED = Arrays.asList("link", "collection", "brand", "product", "externalurl",
            "externalblog", "internalblog", "video", "social", "nnnowurl", "youtubeurl");

    private RedirectionTypes() {
    }

    public static boolean isSupported(String type) {
        // Matching ignores case: Locale.US keeps the device locale from changing letters. A null
        // type is never supported.
        return type != null && SUPPORTED.contains(type.toLowerCase(Locale.US));
    }
}
