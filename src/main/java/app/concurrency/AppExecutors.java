package app.concurrency;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface AppExecutors {

  MainThreadExecutor getSerialExecutor();

  // Executor that posts its tasks to the main thread.
  Executor getMainThreadExecutor();

  /**
   * Goes through getSerialExecutor, so an override of that getter changes where this runs.
   */
  default void executeOnSerial(Runnable command) {
    getSerialExecutor().execute(command);
  }

  CoroutineDispatcher getDispatcher();

}
