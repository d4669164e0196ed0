/*
 * Stand-in for cn.jiguang.core.host.HostRepository of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: looks up the service records (SRV) of a name. The
 * Android API has no SRV lookup and the SDK's own resolver is not rebuilt: the stand-in finds
 * no records, and the caller goes on with its default host.
 */
package cn.jiguang.core.host;

import java.util.ArrayList;
import java.util.List;

public class HostRepository {

    public static List<HostInfo> query(String name) {
        return new ArrayList<HostInfo>();
    }
}
