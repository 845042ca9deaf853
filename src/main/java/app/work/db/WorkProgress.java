/*
 * Immutable pair of a work spec id and its progress Data, the value that WorkProgressDaoImpl
 * writes as one row; the constructor rejects a null for either field through the Kotlin null
 * checks.
 */
package app.work.db;

import androidx.work.Data;

import kotlin.jvm.internal.Intrinsics;

public final class WorkProgress {
   private final String workSpecId;
   private final Data progress;

   public WorkProgress(String workSpecId, Data progress) {
      Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
      Intrinsics.checkNotNullParameter(progress, "progress");
      this.workSpecId = workSpecId;
      this.progress = progress;
   }

   public final Data getProgress() {
      return this.progress;
   }

   public final String getWorkSpecId() {
      return this.workSpecId;
   }
}
