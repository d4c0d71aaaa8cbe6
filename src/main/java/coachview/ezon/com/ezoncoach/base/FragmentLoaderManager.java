/*
 * A static registry that maps string keys to fragment classes. putFragment stores a class,
 * replacing any earlier one for the same key. getFragment returns that class, or null for a key
 * never registered.
 */
package coachview.ezon.com.ezoncoach.base;

import java.util.HashMap;
import java.util.Map;

public class FragmentLoaderManager {
    private static Map<String, Class<? extends NewBaseFragment>> fragmentMap = new HashMap<>();


    public static void putFragment(String fragmentKey, Class<? extends NewBaseFragment> fragmentClazz) {
        fragmentMap.put(fragmentKey, fragmentClazz);
    }


    /**
     * 通过key获得fragment的class
     *
     * @param key 键值
     * @return fragment的Class
     */
    protected static Class<? extends NewBaseFragment> getFragment(String key) {
        return fragmentMap.get(key);
    }
}
