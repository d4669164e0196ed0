/*
 * Routes messages posted to a Looper-bound handler to service-manager, connection, reporting and
 * device-session calls. Each message's bundle is first checked for an action string: a non-empty
 * action other than Constants.ACTION_NAME is stored through SharedPrefs, and otherwise
 * message.what picks the operation. Some codes only schedule others: 1006 replaces any pending
 * 1010 or 1011 with a 1011 three seconds later, and 1007 posts 1010 after 200 ms. Log tags, log
 * texts and bundle keys come from a static string table built once when the class loads.
 */
package cn.jiguang.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import cn.jiguang.analytics.report.ReportSender;
import cn.jiguang.core.Constants;
import cn.jiguang.session.ConnectionManager;
import cn.jiguang.core.session.DataManager;
import cn.jiguang.session.SharedPrefs;
import cn.jiguang.log.Logger;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.StringUtils;
import com.common.text.codec.runtime.StringDecoder;

final class ActionHandler
        extends Handler
{
    /**
     * Supplies the context, the optional helper and the connection operations that the cases call.
     */
    final ServiceManager manager;

    public ActionHandler(ServiceManager manager, Looper looper)
    {
        // Binding to the given looper makes handleMessage run on that looper's thread, so messages
        // are handled one at a time in queue order.
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        Logger.d(strings[0], (new StringBuilder(strings[7])).append(message.toString()).toString());
        try
        {
            // Starting from an empty action means a message without a bundle goes to the switch
            // branch.
            String action = "";
            Bundle bundle = message.getData();
            if(bundle != null)
                action = bundle.getString(strings[11]);
            // A message with its own action is only persisted, and its what code is not examined.
            if(!StringUtils.isEmpty(action) && !action.equals(Constants.ACTION_NAME))
            {
                // SharedPrefs.init runs before every store call.
                SharedPrefs.init();
                SharedPrefs.store(manager.context, action, bundle);
            } else
            {
                switch(message.what)
                {
                default:
                    // Codes with no case are logged with their numeric value and otherwise
                    // dropped.
                    Logger.w(strings[0], (new StringBuilder(strings[3])).append(message.what).toString());
                    break;

                case 1001:
                    Logger.i(strings[0], strings[10]);
                    AppUtils.updateInfo(manager.context.getApplicationContext());
                    // App info is refreshed before the auth state is set to AuthType.DEFAULT.
                    ConnectionManager.setAuthState(manager.context, AuthType.DEFAULT);
                    break;

                case 1002:
                    ReportSender.report(manager.context);
                    break;

                case 1003:
                    manager.shutdown();
                    break;

                case 1005:
                    manager.setNetworkReady(false);
                    break;

                case 1004:
                    manager.setNetworkReady(true);
                    break;

                case 1006:
                    // Clearing both pending codes first makes repeated 1006 messages collapse into
                    // a single reconnect. For example, three 1006 messages within one second yield
                    // one 1011, three seconds after the last of them, and a helper run queued by
                    // 1007 is cancelled as well.
                    removeMessages(1011);
                    removeMessages(1010);
                    sendEmptyMessageDelayed(1011, 3000L);
                    break;

                case 1010:
                    // If the helper is null, 1010 does nothing.
                    if(manager.helper != null)
                        manager.helper.execute();
                    break;

                case 1011:
                    manager.reconnect();
                    break;

                case 1007:
                    // Deferring the helper run by 200 ms lets a 1006 arriving in that window
                    // cancel it.
                    sendEmptyMessageDelayed(1010, 200L);
                    break;

                case 1031:
                    AppUtils.updateInfo(manager.context.getApplicationContext());
                    break;

                case 1022:
                    manager.onHeartbeatTimeout();
                    break;

                case 1032:
                    DataManager.getInstance().update(manager.context);
                    break;

                case 7301:
                    // Codes 7301, 7303, 7304 and 7306 read their long id under the same key, and a
                    // missing key yields 0.
                    manager.handleAckTimeout(message.getData().getLong(strings[12]));
                    break;

                case 7303:
                    manager.handleRetry(message.getData().getLong(strings[12]));
                    break;

                case 7304:
                    manager.handleDelay(message.getData().getLong(strings[12]));
                    break;

                case 7306:
                    // arg2 is passed through as the second argument to handleResponse.
                    manager.handleResponse(message.getData().getLong(strings[12]), message.arg2);
                    break;

                case 7307:
                    // 7307 only clears the busy flag on ConnectionState.
                    ConnectionState.busy.set(false);
                    break;

                case 7402:
                {
                    Bundle bundle2 = message.getData();
                    if(bundle2 == null)
                    {
                        Logger.e(strings[0], strings[1]);
                        break;
                    }
                    // The id, this string and message.obj are handed to onResponse as they are.
                    String s2 = bundle2.getString(strings[14]);
                    DeviceSession.getInstance().onResponse(message.getData().getLong(strings[12]), s2, message.obj);
                    break;
                }

                case 7401:
                {
                    Bundle bundle3 = message.getData();
                    if(bundle3 == null)
                    {
                        Logger.e(strings[0], strings[5]);
                        break;
                    }
                    // A missing int gives 0 and a missing byte array gives null, and both are
                    // passed on to sendData unchanged.
                    int i1 = bundle3.getInt(strings[2]);
                    byte abyte0[] = bundle3.getByteArray(strings[4]);
                    String s1 = bundle3.getString(strings[14]);
                    DeviceSession.getInstance().sendData(abyte0, s1, i1);
                    break;
                }

                case 7403:
                    if(message.obj == null)
                    {
                        Logger.w(strings[0], strings[6]);
                        break;
                    }
                    // Null and non-Packet objects are each logged with their own message and then
                    // dropped.
                    if(!(message.obj instanceof Packet))
                    {
                        Logger.w(strings[0], strings[13]);
                        break;
                    }
                    DeviceSession.getInstance().sendPacket((Packet)message.obj);
                    break;

                case 7404:
                    if(message.obj == null)
                    {
                        Logger.w(strings[0], strings[8]);
                        break;
                    }
                    if(!(message.obj instanceof Packet))
                    {
                        Logger.w(strings[0], strings[9]);
                        break;
                    }
                    // 7404 applies the same checks as 7403 but calls resendPacket.
                    DeviceSession.getInstance().resendPacket((Packet)message.obj);
                    break;
                }
            }
        }
        catch(Exception exception)
        {
            // failures while handling a message are ignored
        }
    }

    // Reverses the XOR masking of an entry in the string table
    private static String unmask(String s)
    {
        // Each char is XORed with a key chosen by its position modulo 5. Index 0 uses 18, and
        // index 6 uses 81 because 6 % 5 = 1.
        char chars[] = s.toCharArray();
        int i = 0;
        do
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 18;
                break;

            case 1:
                key = 81;
                break;

            case 2:
                key = 23;
                break;

            case 3:
                key = 102;
                break;

            default:
                key = 50;
                break;
            }
            chars[i] = (char)(key ^ chars[i]);
            i++;
        } while(i < chars.length);
        // Interning returns the canonical instance, so equal entries share one object.
        return new String(chars).intern();
    }

    /**
     * Holds 15 entries. Entry 0 is the tag for every log call, 11 is the action key, 12 is the id
     * key, 14 is the string key, and 2 and 4 are the int and byte-array keys for 7401.
     */
    private static final String strings[];

    static 
    {
        // Each entry is decoded and unmasked once while the class initializes.
        String as[] = new String[15];
        as[0] = unmask(StringDecoder.decode(""));
        as[1] = unmask(StringDecoder.decode(""));
        as[2] = unmask(StringDecoder.decode(""));
        as[3] = unmask(StringDecoder.decode(""));
        as[4] = unmask(StringDecoder.decode(""));
        as[5] = unmask(StringDecoder.decode(""));
        as[6] = unmask(StringDecoder.decode(""));
        as[7] = unmask(StringDecoder.decode(""));
        as[8] = unmask(StringDecoder.decode(""));
        as[9] = unmask(StringDecoder.decode(""));
        as[10] = unmask(StringDecoder.decode(""));
        as[11] = unmask(StringDecoder.decode(""));
        as[12] = unmask(StringDecoder.decode(""));
        as[13] = unmask(StringDecoder.decode(""));
        as[14] = unmask(StringDecoder.decode(""));
        strings = as;
    }
}
