/*
 * Holds one size choice. The constructor lowercases each non-null gender, article type and size,
 * so they match the lowercase lookups in the store.
 */
package app.history;

public class SizeSuggestion {

    String gender;
    String articleType;
    String size;
    String brand;
    String timestamp;

    public SizeSuggestion(String gender, String articleType, String size ) {
        if(size != null)
        this.size = size.toLowerCase();
        if(gender != null)
        this.gender = gender.toLowerCase();
        if(articleType != null)
        this.articleType = articleType.toLowerCase();
    }
}
