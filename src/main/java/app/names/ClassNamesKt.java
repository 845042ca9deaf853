package app.names;

import checks.Checks;

import platform.KoinScope;

import types.ClassReference;

import java.util.Map;

public abstract class ClassNamesKt {
    private static final Map cache = KoinScope.INSTANCE.newConcurrentMap();

    public static final String cachedName(ClassReference kClass) {
        Checks.checkNotNullParameter(kClass, "<this>");
        String s = (String) cache.get(kClass);
        // A missing or null entry triggers computeName, which stores the result for later calls.
        return s == null ? computeName(kClass) : s;
    }

    // Resolves the name and stores it in the cache for later lookups.
    public static final String computeName(ClassReference kClass) {
        Checks.checkNotNullParameter(kClass, "<this>");
        String s = KoinScope.INSTANCE.nameOf(kClass);
        // Always overwrites, so calling this directly refreshes the entry.
        cache.put(kClass, s);
        return s;
    }
}
