/*
 * Possible origins of a paywall; PaywallViewModel resolves them from fromDestination by exact
 * name.
 */
package app.paywall;

public enum PaywallSource {
    LIBRARY,
    SPLASH,
    EDITOR_QUALITY,
    EDITOR_WATERMARK,
    RESULT_WATERMARK,
    TEMPLATE_PREVIEW
}
