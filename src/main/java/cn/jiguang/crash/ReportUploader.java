/*
 * Background thread that uploads stored crash records and deletes them once the upload succeeds.
 * It takes the owner's locks, builds the report through CrashHandler, wraps it in a one-element
 * array and passes itself as the callback. Its result arrives later through onResult.
 */
package cn.jiguang.crash;

import cn.jiguang.session.ReportCache;
import cn.jiguang.session.ReportCallback;
import cn.jiguang.log.Logger;

import com.shared.strings.codec.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

final class ReportUploader extends Thread implements ReportCallback {
    private static final String[] strings;
    /**
     * Supplies both the context and the lock pair; it must hold a context for any upload to
     * happen.
     */
    final CrashHandler owner;

    static {
        // every entry is decoded and then XOR-ed with a rotating five-value mask
        String[] decoded = new String[4];
        for (int n = 0; n < decoded.length; n++) {
            char[] chars = StringDecoder.decode("").toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (mask(i) ^ chars[i]);
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
    }

    /**
     * Same rotating scheme as in CrashHandler but with its own five values, e.g. position 6 gives
     * 6 % 5 = 1, so 32.
     */
    private static int mask(int position) {
        switch (position % 5) {
            case 0:
                return 66;
            case 1:
                return 32;
            case 2:
                return 82;
            case 3:
                return 29;
            default:
                return 107;
        }
    }

    ReportUploader(CrashHandler owner) {
        this.owner = owner;
    }

    /**
     * Deletes the stored records only for status 0; any other status keeps them for a later
     * attempt.
     */
    @Override
    public final void onResult(int status) {
        Logger.warn(strings[2], strings[3] + status);
        if(status == 0) {
            CrashHandler.deleteRecords(this.owner.context);
        }

    }

    @Override
    public final void run() {
        if(this.owner.context == null) {
            Logger.warn(strings[2], strings[1]);
        } else if(this.owner.acquireFileLock(this.owner.context)) {
            JSONObject report = CrashHandler.buildReport(this.owner.context);
            if(report != null) {
                JSONArray data = new JSONArray();
                data.put(report);
                ReportCache.reportDataWithCallback(this.owner.context, data, this);
            }

            // The locks are released right after queueing, so deletion in onResult may run without
            // holding them.
            this.owner.releaseFileLock();
        } else {
            Logger.debug(strings[2], strings[0]);
        }
    }
}
