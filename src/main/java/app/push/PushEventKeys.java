package app.push;

import ag.r_2;
import pushdata.PushCategory;

public abstract class PushEventKeys {

    public static final String buildEventKey(PushCategory category, PushStatus status) {
        r_2.f(category, "<this>");
        r_2.f(status, "status");
        // For example, SHOWN builds "PUSH_SHOWN_" plus the category name, so renaming either enum
        // constant changes keys.
        return "PUSH_" + status.name() + "_" + category.name();
    }
}
