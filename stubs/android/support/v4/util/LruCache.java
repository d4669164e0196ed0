/*
 * Stand-in for android.support.v4.util.LruCache (support-v4 25.x), which no registry here serves.
 * The framework's android.util.LruCache has the same API and does the work.
 */
package android.support.v4.util;

public class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
