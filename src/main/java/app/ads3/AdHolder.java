package app.ads3;

/**
 * Koin key under which NativeAdSlot is served; it declares no members of its own.
 */
public interface AdHolder {
}
