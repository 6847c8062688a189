// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served) under the obfuscated
// names its caller uses (basetemplate/mastertemplate/view/VideoView.java): j(url) = getProxyUrl, m(url) = isCached,
// nested b_2 = Builder with c(bytes) = maxCacheSize and a() = build. There is no local caching proxy here: the player
// is handed the URL it gives, and nothing is ever cached.
package t1;

import android.content.Context;

public class f_2 {

    private final long maxCacheSizeBytes;

    private f_2(long maxCacheSizeBytes) {
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }

    /** The URL the player should open: the original one, as nothing stands between the player and the server. */
    public String j(String url) {
        return url;
    }

    /** Whether the whole video is in the cache: never, as nothing is cached. */
    public boolean m(String url) {
        return false;
    }

    public static class b_2 {
        private final Context context;
        private long maxCacheSizeBytes;

        public b_2(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * The size is only stored; the library caps its disk cache at it.
         */
        public b_2 c(long maxCacheSizeBytes) {
            this.maxCacheSizeBytes = maxCacheSizeBytes;
            return this;
        }

        public f_2 a() {
            return new f_2(maxCacheSizeBytes);
        }
    }
}
