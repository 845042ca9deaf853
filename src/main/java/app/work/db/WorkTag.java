/*
 * Immutable pair of a tag string and the work spec id it labels; the constructor rejects a null
 * for either value through the Kotlin null checks.
 */
package app.work.db;

import kotlin.jvm.internal.Intrinsics;

public final class WorkTag {
   private final String tag;
   private final String workSpecId;

   public WorkTag(String tag, String workSpecId) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
      this.tag = tag;
      this.workSpecId = workSpecId;
   }

   public final String getTag() {
      return this.tag;
   }

   public final String getWorkSpecId() {
      return this.workSpecId;
   }
}
