package recentlyviewed;

/**
 * The page asked for in a paged request body (ShopApiService's recently viewed styles): page number and page size.
 */
public class PageRequest {

    private final int page;
    private final int size;

    public PageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
