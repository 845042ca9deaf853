/*
 * Joins a status and a category into one key by their constant names; status CLICK with a category
 * named FOO gives "PUSH_CLICK_FOO".
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;
import com.norsalor.videomaker.pushes.content.PushType;

public abstract class PushEventKeys {

    public static final String buildEventKey(PushType category, PushStatus status) {
        Intrinsics.checkNotNullParameter(category, "<this>");
        Intrinsics.checkNotNullParameter(status, "status");
        return "PUSH_" + status.name() + "_" + category.name();
    }
}
