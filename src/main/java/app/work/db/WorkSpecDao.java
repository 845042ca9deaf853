/*
 * Declares the storage operations on work specifications keyed by a string id: setting output,
 * state, run attempt count, stop reason and period start time; inserting and deleting; and
 * querying states, ids, tags, prerequisite inputs, counts and WorkSpec lists filtered for
 * scheduling, running or a given time.
 */
package app.work.db;

import java.util.List;

import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;
import androidx.work.WorkInfo.State;

public interface WorkSpecDao {
   void setOutput(String id, Data output);

   void setPeriodStartTime(String id, long startTime);

   void insertWorkSpec(WorkSpec workSpec);

   int setStateForWorkSpec(State state, String id);

   void delete(String id);

   State getState(String id);

   List<String> getAllWorkSpecIds();

   void markCompleted(String id);

   void setRunAttemptCount(String id, int runAttemptCount);

   void setStopReason(String id, int reason);

   List<WorkSpec> getAllEligibleWorkSpecsForScheduling(int maxLimit);

   /**
    * Returns a raw List, so callers must cast each element themselves;
    * getWorkSpecIdAndStatesForName below does the same.
    */
   List getWorkSpecIdAndStatesForTag(String tag);

   List getWorkSpecIdAndStatesForName(String name);

   List<WorkSpec> getEligibleWorkForScheduling(int maxLimit);

   List<WorkSpec> getEligibleWorkForSchedulingWithContentUris();

   List<WorkSpec> getRunningWork();

   WorkSpec getWorkSpec(String id);

   int countUnfinishedWork();

   boolean hasUnfinishedWork();

   int countWorkSpecsWithName(String name);

   List<String> getTagsForWorkSpecId(String id);

   List<Data> getInputsFromPrerequisites(String id);

   List<WorkSpec> getScheduledWork(long currentTimeMillis);

   int getRunAttemptCount(String id);

   int workSpecCount();

   int getStopReason(String id);

   int updatePeriodStartTime(String id, long periodStartTime);
}
