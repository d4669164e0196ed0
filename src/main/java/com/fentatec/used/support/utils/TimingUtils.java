/*
 * Measures named intervals. start stores the current time under a name, and stop stores the end
 * time, logs the difference and returns it. report logs every stopped name with its latency in a
 * single Logger call. Both maps live in a lazily created singleton, so names are shared across all
 * callers.
 */
package com.fentatec.used.support.utils;

import com.orhanobut.logger.Logger;
import com.strings.codec.runtime.core.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TimingUtils {

  private static TimingUtils instance;
  private Map<String, Long> startTimes = new HashMap();
  private Map<String, Long> endTimes = new HashMap();

  private TimingUtils() {
  }

  public static TimingUtils getInstance() {
    if (instance == null) {
      instance = new TimingUtils();
    }
    return instance;
  }

  public void start(String recordName) {
    long time = System.currentTimeMillis();
    // Starting the same name again overwrites its start time.
    startTimes.put(recordName, time);
  }

  public long stop(String recordName) {
    long time = System.currentTimeMillis();
    endTimes.put(recordName, time);
    long ont = startTimes.get(recordName);
    // For example, a start at 1000 ms and a stop at 1250 ms give 250.
    long latency = time - ont;
    Logger.d(StringDecoder.decode("") + recordName + StringDecoder.decode("") + latency);
    return latency;
  }

  public void report() {
    StringBuffer buffer = new StringBuffer();
    // Only names that were stopped are reported. A name started again after its stop pairs the new
    // start with the old end, which can give a negative value.
    Set<String> keySet = endTimes.keySet();
    for (String key : keySet) {
      long one = startTimes.get(key);
      long two = endTimes.get(key);
      long latency = two - one;
      buffer.append(StringDecoder.decode("") + key + StringDecoder.decode("") + latency);
      buffer.append("\n");
    }
    Logger.d((Object) buffer.toString());
  }

}
