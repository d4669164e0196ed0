/*
 * Stand-in for cn.jiguang.core.data.CacheRecord of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: one row of the connection statistics (CacheDatabase).
 */
package cn.jiguang.core.data;

public class CacheRecord {

    private final String key;
    private final String network;
    private final String accountId;
    private final String versionName;
    private final String code;
    private final int failCount;
    private final int count;
    private final int fastCount;
    private final int mediumCount;
    private final int slowCount;
    private final int reserved;

    CacheRecord(String key, String network, String accountId, String versionName, String code, int failCount,
                int count, int fastCount, int mediumCount, int slowCount, int reserved) {
        this.key = key;
        this.network = network;
        this.accountId = accountId;
        this.versionName = versionName;
        this.code = code;
        this.failCount = failCount;
        this.count = count;
        this.fastCount = fastCount;
        this.mediumCount = mediumCount;
        this.slowCount = slowCount;
        this.reserved = reserved;
    }

    public String getKey() {
        return key;
    }

    public String getNetwork() {
        return network;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getCode() {
        return code;
    }

    public int getFailCount() {
        return failCount;
    }

    public int getCount() {
        return count;
    }

    public int getFastCount() {
        return fastCount;
    }

    public int getMediumCount() {
        return mediumCount;
    }

    public int getSlowCount() {
        return slowCount;
    }

    public int getReserved() {
        return reserved;
    }
}
