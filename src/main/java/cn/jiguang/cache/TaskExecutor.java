/*
 * Runs background work for the app through one shared instance that holds a single-thread
 * executor, a single-thread scheduler and weak references to scheduled futures. execute sends
 * tasks to the executor and replaces it with a new one if it has been shut down. release cancels
 * the held futures, shuts both executors down and waits for them. shutdownExecutor is a separate
 * static helper that stops any given service in two timed steps.
 */
package cn.jiguang.cache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import cn.jiguang.log.Logger;

import com.guard.strings.codec.runtime.StringDecoder;

public final class TaskExecutor
{
  private static final String[] lookupTable = new String[8];
  /**
   * Weak references keep this list from holding futures alive. release cancels whichever ones are
   * still reachable.
   */
  private ArrayList<WeakReference<ScheduledFuture<?>>> scheduledTasks = new ArrayList();
  /**
   * execute replaces this with a fresh single-thread executor once it is shut down, so the field
   * can change after release.
   */
  private ExecutorService executor = Executors.newSingleThreadExecutor();
  private static TaskExecutor instance;
  private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
  /**
   * release waits this many seconds for each of the two executors in turn, so it can block for
   * about ten seconds in total.
   */
  private long terminationTimeoutSeconds = 5L;
  
  // Builds the string table by XOR-decoding each entry, then creates the shared instance.
  static
  {
    int index = 0;
    String encoded = StringDecoder.decode("");
    int state = -1;
    decodeLoop:
    while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos = 0;
      int ready;
      if (length <= 1) {
        ready = 0;
      } else {
        ready = 1;
      }
      while (true)
      {
        if (ready == 0)
        {
          int keyIndex = pos;
          char[] buffer = chars;
          while (true)
          {
            char ch = buffer[pos];
            int key;
            // Picks the key by position modulo 5, as in RecordCache's table, but with its own five
            // values.
            switch (keyIndex % 5)
            {
            case 0: 
              key = 92;
              break;
            case 1: 
              key = 93;
              break;
            case 2: 
              key = 114;
              break;
            case 3: 
              key = 75;
              break;
            default: 
              key = 123;
              break;
            }
            buffer[pos] = ((char)(key ^ ch));
            pos = keyIndex + 1;
            if (length != 0) {
              break;
            }
            buffer = chars;
            keyIndex = pos;
            pos = length;
          }
          ready = 1;
          continue;
        }
        if (length <= pos)
        {
          String decoded = new String(chars).intern();
          // Cases store slots in order from 0 to 7. Case 6 fills the last slot and then creates
          // the shared instance.
          switch (state)
          {
          case 0: 
            lookupTable[index] = decoded;
            index = 2;
            encoded = StringDecoder.decode("");
            state = 1;
            continue decodeLoop;
          case 1: 
            lookupTable[index] = decoded;
            index = 3;
            encoded = StringDecoder.decode("");
            state = 2;
            continue decodeLoop;
          case 2: 
            lookupTable[index] = decoded;
            index = 4;
            encoded = StringDecoder.decode("");
            state = 3;
            continue decodeLoop;
          case 3: 
            lookupTable[index] = decoded;
            index = 5;
            encoded = StringDecoder.decode("");
            state = 4;
            continue decodeLoop;
          case 4: 
            lookupTable[index] = decoded;
            index = 6;
            encoded = StringDecoder.decode("");
            state = 5;
            continue decodeLoop;
          case 5: 
            lookupTable[index] = decoded;
            index = 7;
            encoded = StringDecoder.decode("");
            state = 6;
            continue decodeLoop;
          case 6: 
            lookupTable[index] = decoded;
            // Created only once the table is full, as the last step of class initialisation, so
            // getInstance returns it from the first call.
            instance = new TaskExecutor();
            break decodeLoop;
          default: 
            lookupTable[index] = decoded;
            index = 1;
            encoded = StringDecoder.decode("");
            state = 0;
            continue decodeLoop;
          }
        }
        ready = 0;
      }
    }
  }
  
  private TaskExecutor() {}
  
  public static TaskExecutor getInstance()
  {
    return instance;
  }
  
  /**
   * Asks the service to stop and waits 100 ms. If it is still running, calls shutdownNow and waits
   * 100 ms more, and after that only logs. A null service is logged and ignored.
   */
  public static void shutdownExecutor(ExecutorService service)
  {
    Logger.verbose(lookupTable[2], lookupTable[5]);
    if (service == null)
    {
      Logger.warnFull(lookupTable[2], lookupTable[0]);
      return;
    }
    try
    {
      service.shutdown();
      boolean terminated = service.awaitTermination(100L, TimeUnit.MILLISECONDS);
      if (!terminated)
      {
        service.shutdownNow();
        boolean terminatedNow = service.awaitTermination(100L, TimeUnit.MILLISECONDS);
        if (!terminatedNow) {
          Logger.verbose(lookupTable[2], lookupTable[3]);
        }
      }
    }
    catch (InterruptedException e)
    {
      service.shutdownNow();
      Logger.verbose(lookupTable[2], lookupTable[4]);
      Thread.currentThread().interrupt();
    }
    Logger.verbose(lookupTable[2], lookupTable[1]);
  }
  
  /**
   * Tasks run one at a time, in submission order, on the single worker thread. A rejected task is
   * logged and dropped, not thrown to the caller.
   */
  public final void execute(Runnable runnable)
  {
    // Recreates the executor after release or any other shutdown, so execute keeps accepting work.
    if (this.executor.isShutdown()) {
      this.executor = Executors.newSingleThreadExecutor();
    }
    try
    {
      this.executor.execute(runnable);
      return;
    }
    catch (RejectedExecutionException e)
    {
      Logger.error(lookupTable[2], lookupTable[6] + e);
    }
  }
  
  /**
   * Cancels held futures without interrupting running ones and shuts down both executors without
   * discarding queued work. It then waits for each one in turn. Any exception, including an
   * interrupted wait, is logged rather than thrown.
   */
  public final void release()
  {
    try
    {
      for (WeakReference<ScheduledFuture<?>> reference : this.scheduledTasks)
      {
        ScheduledFuture<?> future = reference.get();
        if (future != null) {
          future.cancel(false);
        }
      }
      this.scheduledTasks.clear();
      if (!this.executor.isShutdown()) {
        this.executor.shutdown();
      }
      if (!this.scheduler.isShutdown()) {
        this.scheduler.shutdown();
      }
      // The waits run one after the other, so the worst case is two full timeouts.
      this.executor.awaitTermination(this.terminationTimeoutSeconds, TimeUnit.SECONDS);
      this.scheduler.awaitTermination(this.terminationTimeoutSeconds, TimeUnit.SECONDS);
      return;
    }
    catch (Exception e)
    {
      Logger.warn(lookupTable[2], lookupTable[7] + e.getMessage());
    }
  }
}
