/*
 * Lists the two statuses that buildEventKey puts into push keys.
 */
package app.push;

public enum PushStatus {
    SHOWN,
    CLICK;

    private static final kotlin.enums.EnumEntries entries =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

}
