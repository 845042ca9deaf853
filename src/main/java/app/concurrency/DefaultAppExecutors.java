/*
 * Builds the app's executors from one I/O executor: a serial executor wrapping it, a coroutine
 * dispatcher driven by that serial executor, and an executor that posts to the main looper. Each
 * is made once in the constructor and returned as is by its getter.
 */
package app.concurrency;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.serial.SerialTaskExecutor;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class DefaultAppExecutors implements AppExecutors {

  @NonNull
  private final CoroutineDispatcher dispatcher;

  private final SerialTaskExecutor serialExecutor;

  private final Executor mainExecutor;

  final Handler mainHandler = new Handler(Looper.getMainLooper());

  public DefaultAppExecutors(@NonNull final Executor ioExecutor) {
    mainExecutor = new Executor() {
      @Override
      public void execute(@NonNull Runnable command) {
        mainHandler.post(command);
      }
    };

    serialExecutor = new SerialTaskExecutor(ioExecutor);

    // The dispatcher submits coroutine work to the serial executor, so that work goes through the
    // same executor as executeOnSerial.
    dispatcher = ExecutorsKt.from(serialExecutor);
  }

  @Override
  public Executor getMainThreadExecutor() {
    return mainExecutor;
  }

  @Override
  public CoroutineDispatcher getDispatcher() {
    return dispatcher;
  }

  @Override
  public SerialTaskExecutor getSerialExecutor() {
    return serialExecutor;
  }
}
