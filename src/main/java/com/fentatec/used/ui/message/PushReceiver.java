package com.fentatec.used.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.protection.strings.codec.runtime.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.fentatec.used.network.model.message.NormalMessage;
import com.fentatec.used.network.model.message.SystemMessage;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.ReceiveMessageEvent;
import com.fentatec.used.support.utils.MessageRouter;
import com.fentatec.used.ui.common.LoginConflictActivity;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.fentatec.used.ui.shopping.order.orderSchedule.view.OrderScheduleMVPActivity;
import com.fentatec.used.ui.shopping.refund.RefundInfoActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收 JPush 广播：自定义消息转发到应用内，通知点击后跳转到对应页面
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        Logger.d(StringDecoder.decode("") + intent.getAction()
                + StringDecoder.decode("") + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String rid = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Logger.d(StringDecoder.decode("") + rid);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.d(StringDecoder.decode("")
                    + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            dispatchMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.d(StringDecoder.decode(""));

            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Logger.d(StringDecoder.decode("")
                    + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.d(StringDecoder.decode(""));
            openNotification(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logger.d(StringDecoder.decode("")
                    + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.e(StringDecoder.decode("") + intent.getAction()
                    + StringDecoder.decode("") + connected);

        } else {
            Logger.d(StringDecoder.decode("") + intent.getAction());
        }
    }

    /**
     * 打开Notification，点击通知检查跳转
     *
     * @param context 上下文对象
     * @param bundle  包体
     */
    private void openNotification(Context context, Bundle bundle) {
        ReceiveMessageEvent event = parseEvent(bundle);
        if (event != null) {
            try {
                if (event.type == 0) {
                    NormalMessage message = (NormalMessage) event.message;
                    BaseShopDetailViewFrag.launchForResult(context, Integer.parseInt(message.productId), 0);
                } else if (event.type == 1) {
                    NormalMessage message = (NormalMessage) event.message;
                    if (StringDecoder.decode("").equals(message.orderStatus) ||
                            StringDecoder.decode("").equals(message.orderStatus)) {
                        RefundInfoActivity.start(context, Integer.parseInt(message.orderId));
                    } else {
                        OrderScheduleMVPActivity.startOrReload(context, Integer.parseInt(message.orderId));
                    }
                } else if (event.type == 2) {
                    MessageRouter.openMessage(context, (SystemMessage) event.message, true);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 收到推送消息，通过事件总线发送给应用内
     */
    private void dispatchMessage(Context context, Bundle bundle) {
        final ReceiveMessageEvent event = parseEvent(bundle);
        if (event != null) {
            BusProvider.post(event);
        }
    }

    private ReceiveMessageEvent parseEvent(Bundle bundle) {
        ReceiveMessageEvent event = null;
        String content = null;
        try {
            if (bundle != null) {
                content = bundle.getString(JPushInterface.EXTRA_EXTRA);
                if (!TextUtils.isEmpty(content)) {
                    JSONObject object = new JSONObject(content);
                    int type = object.getInt(StringDecoder.decode(""));
                    if (type == 0 || type == 1) {
                        // the message payload is URL-encoded JSON
                        String messageContent = object.getString(StringDecoder.decode(""));
                        String resultJsonObject = URLDecoder.decode(messageContent, StringDecoder.decode(""));
                        NormalMessage message = new Gson().fromJson(resultJsonObject, NormalMessage.class);
                        if (message != null) {
                            message.status = StringDecoder.decode("");
                            event = new ReceiveMessageEvent(type, message, null);
                        }
                    } else if (type == 2) {
                        String messageContent = object.getString(StringDecoder.decode(""));
                        String resultJsonObject = URLDecoder.decode(messageContent, StringDecoder.decode(""));
                        SystemMessage message = new Gson().fromJson(resultJsonObject, SystemMessage.class);
                        if (message != null) {
                            message.status = StringDecoder.decode("");
                            event = new ReceiveMessageEvent(type, message, null);
                        }
                    } else if (type == 3) {
                        String cmd = object.getString(StringDecoder.decode(""));
                        event = new ReceiveMessageEvent(type, null, cmd);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return event;
    }

    /**
     * 收到对应指令时打开登录冲突页面
     *
     * @param event
     * @param context
     */
    private void handleLoginConflict(ReceiveMessageEvent event, Context context) {
        if (event != null && context != null) {
            if (event.cmd.equals(StringDecoder.decode(""))) {
                LoginConflictActivity.start(context);
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append(StringDecoder.decode("") + key + StringDecoder.decode("") + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append(StringDecoder.decode("") + key + StringDecoder.decode("") + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Logger.i(StringDecoder.decode(""));
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append(StringDecoder.decode("") + key + StringDecoder.decode("")
                                + myKey + StringDecoder.decode("")
                                + json.optString(myKey) + StringDecoder.decode(""));
                    }

                } catch (JSONException e) {
                    Logger.e(StringDecoder.decode(""));
                }

            } else {
                sb.append(StringDecoder.decode("") + key + StringDecoder.decode("") + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
