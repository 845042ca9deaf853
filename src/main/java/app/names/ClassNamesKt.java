/*
 * Memoizes class names per KClass: cachedName returns a stored name or falls back to computeName,
 * which gets the name from Koin's platform tools and stores it.
 */
package app.names;

import kotlin.jvm.internal.Intrinsics;

import org.koin.mp.KoinPlatformTools;

import kotlin.reflect.KClass;

import java.util.Map;

public abstract class ClassNamesKt {
    private static final Map cache = KoinPlatformTools.INSTANCE.safeHashMap();

    public static final String cachedName(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        String s = (String) cache.get(kClass);
        // On a miss, computeName fills the cache, so later calls for that class skip the lookup.
        return s == null ? computeName(kClass) : s;
    }

    // Resolves the name and stores it in the cache for later lookups.
    public static final String computeName(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        String s = KoinPlatformTools.INSTANCE.getClassName(kClass);
        cache.put(kClass, s);
        return s;
    }
}
