/*
 * Builds a WorkSpecKey from a WorkSpec's id field and its getOutput() value; a null WorkSpec
 * throws at the null check.
 */
package app.work.db;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkSpecMappingKt {
   public static final WorkSpecKey toWorkSpecKey(WorkSpec workSpec) {
      Intrinsics.checkNotNullParameter(workSpec, "<this>");
      return new WorkSpecKey(workSpec.id, workSpec.getOutput());
   }
}
