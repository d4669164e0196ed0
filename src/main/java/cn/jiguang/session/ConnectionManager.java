/*
 * Finds and opens a connection to a push server, then runs the first exchanges on it. fetchConfig
 * probes the hosts in hostMap over UDP for a server config, or reuses the cached one when the
 * network type is unchanged and the config has not expired. connectToServer tries that config's
 * addresses, or the last saved address, and then hands over to connectWithFallback, which tries
 * host records, a default host on fixed ports and a backup address; every attempt goes through
 * initPush. On an open session id, registerDevice and reportSdkInfo each build a body with
 * BufferWriter, encode it with PacketEncoder, send it through Protocol and decode the reply with
 * PacketDecoder, keeping results in AppInfo. Server error codes go through handleErrorCode, which
 * can stop the session, and the static initializer builds the string table and probe host list
 * before any method runs.
 */
package cn.jiguang.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.api.SdkType;
import cn.jiguang.api.BaseResponse;
import cn.jiguang.api.codec.BufferWriter;
import cn.jiguang.api.codec.ByteCodec;
import cn.jiguang.core.Constants;
import cn.jiguang.core.config.AppInfo;
import cn.jiguang.handler.AuthType;
import cn.jiguang.handler.ConnectionState;
import cn.jiguang.handler.ErrorTracker;
import cn.jiguang.handler.ServerConfig;
import cn.jiguang.core.host.HostInfo;
import cn.jiguang.core.host.HostRepository;
import cn.jiguang.core.packet.response.LogResponse;
import cn.jiguang.core.packet.response.LoginResponse;
import cn.jiguang.core.packet.response.codec.PacketDecoder;
import cn.jiguang.core.packet.response.codec.PacketEncoder;
import cn.jiguang.cache.DeviceInfo;
import cn.jiguang.cache.RecordCache;
import cn.jiguang.core.device.crypto.AesUtils;
import cn.jiguang.log.Logger;
import cn.jiguang.service.Protocol;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.ErrorCodes;
import cn.jiguang.util.NetworkUtils;
import cn.jiguang.util.StringUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used only through its static methods. fetchConfig and
 * connectToServer are both static synchronized, so they share the class lock and never run at the
 * same time as each other.
 */
public final class ConnectionManager {
    /**
     * Filled with 88 entries, in order, by the static initializer. Log tags, message fragments,
     * bundle keys and action names below are all read from it by index, so reordering the
     * initializer's entries changes what every index refers to.
     */
    private static final String[] strings;
    /**
     * Probe hosts for fetchConfig, kept in insertion order so hosts are tried in the order they
     * were added. A value of true sends the key straight to InetAddress.getByName on the calling
     * thread; false sends it through resolveHost and its time limit.
     */
    private static final LinkedHashMap<String, Boolean> hostMap;
    /**
     * Returns 0 once some address accepts initPush, otherwise the last failing code or -1. Host
     * records are tried first; when there are none, the default host is tried on each fixed port.
     * If neither gives 0, the backup address from AppInfo gets one attempt. Only a successful
     * address is saved as the last address, which connectToServer tries first on its next call
     * without a config.
     */
    private static int connectWithFallback(ConnectionState state, long sessionId) {
        int port;
        int result;
        String ip = null;
        port = 0;
        List<HostInfo> hostsList;
        InetAddress address;
        // Starts at -1, so if no host resolves and no attempt is made, the result before the
        // backup step is -1.
        int pushState = -1;
        // Used only when there are no host records, and tried in this order until one gives 0.
        final int[] ports = {3000, 7000, 7002, 7003};
        try {
            // The records come back in a list, and their order decides which host is tried first.
            hostsList = HostRepository.query(strings[0]);
            if (hostsList.size() > 0) {

                // Stops at the first record whose initPush returns 0; a later record is never
                // tried after a success.
                for (final HostInfo item : hostsList) {

                    // A record with an empty target is skipped without a lookup.
                    if (TextUtils.isEmpty(item.getTarget().toString())) {
                        continue;
                    }
                    address = null;

                    // A failed or timed-out lookup leaves address null, so the record is skipped
                    // and the loop goes on to the next one.
                    try {
                        address = resolveHost(item.getTarget().toString());
                    } catch (final Exception ex) {

                    }

                    if (address != null) {
                        ip = address.getHostAddress();
                        port = item.getPort();
                        Logger.debugFull(strings[3],
                                new StringBuilder(strings[7]).append(ip).append(strings[1])
                                        .append(port).toString());
                        // An address with an empty IP string or port 0 is not attempted, and
                        // pushState keeps its earlier value.
                        if (!StringUtils.isEmpty(ip) && port != 0) {
                            pushState = initPush(state, sessionId, ip, port);
                            if (pushState == 0) {
                                break;
                            }
                        }
                    }
                }
            } else {
                // no host records: try the default host on its fixed ports
                address = resolveHost(strings[8]);
                // unable to resolve address.
                if (address == null) {
                    // Returning here skips the backup address. The backup is still tried when
                    // there are records but none of them connect.
                    return -1;
                }
                ip = address.getHostAddress();
                if (TextUtils.isEmpty(ip)) {
                    return -1;
                }
                // For example, if port 3000 fails and 7000 returns 0, the loop stops and ip and
                // port stay at that pair, so the pair saved below is the one that connected.
                for (final int p : ports) {
                    port = p;
                    Logger.debugFull(strings[3],
                            new StringBuilder(strings[2]).append(ip)
                                    .append(strings[1]).append(port).toString());
                    pushState = initPush(state, sessionId, ip, p);
                    if (pushState == 0) {
                        break;
                    }
                }
            }
        } catch (final Exception e) {
            // Any exception from the query or the default-host lookup lands here. pushState keeps
            // the code of the last attempt made, and the backup step still runs.
            Logger.debug(strings[3], strings[9]);
        }
        result = pushState;

        //try backup ip
        if (result != 0) {
            // The backup pair overwrites ip and port, so on success the backup is what gets saved
            // as the last address.
            ip = AppInfo.getBackupIp();
            port = AppInfo.getBackupPort();
            Logger.debugFull(strings[3],
                    new StringBuilder(strings[4]).append(ip).append(strings[1])
                            .append(port).toString());
            if (!StringUtils.isEmpty(ip) && port != 0) {
                result = initPush(state, sessionId, ip, port);
            } else {
                Logger.debugFull(strings[3], strings[6]);
                // With no usable backup address, -1 is returned even if an earlier attempt left a
                // different failure code.
                return -1;
            }
        }
        if (result == 0) {
            // Reached both when a record or default port connects and when the backup does.
            AppInfo.saveLastAddress(ip, port);
            Logger.infoFull(strings[3],
                    new StringBuilder(strings[5]).append(ip).append(strings[1])
                            .append(port).toString());
        }
        return result;
    }
    /**
     * Wraps Protocol.InitPush with a stop check. Returns -991 without any network work when the
     * state is already stopped; otherwise returns InitPush's code, 0 meaning connected.
     * registerDevice uses the same -991 value from Protocol.SendData to give up.
     */
    private static int initPush(ConnectionState state, long sessionId, String ip, int port) {
        int code;
        // This check keeps the loops in connectWithFallback and connectToServer from trying more
        // addresses after the session has been stopped: each further attempt returns -991 at once.
        if (state.isStopped()) {
            Logger.warn(strings[3], strings[56]);
            return -991;
        }

        code = Protocol.InitPush(sessionId, ip, port);
        if (code != 0) {
            // A failure that arrives after a stop is logged only at verbose level, since it is
            // expected once the state is stopped.
            if (state.isStopped()) {
                Logger.verbose(strings[3],
                        new StringBuilder(strings[55]).append(code).toString());
            } else {
                Logger.debugFull(strings[3],
                        new StringBuilder(strings[55]).append(code).toString());
            }
        }
        return code;
    }
    /**
     * Returns a server config, or null when none is found. A new probe happens only when the
     * network type has changed or the stored config has expired; otherwise the cached config text
     * is parsed again. A probe sends one packet to each host in hostMap in order and stops at the
     * first valid reply. A null result tells connectToServer to fall back to the last saved
     * address and connectWithFallback.
     */
    public static synchronized ServerConfig fetchConfig(Context context) {
        ServerConfig mServerConfig = null;
        // Both conditions are read from AppInfo. The config time is refreshed only after a valid
        // reply, so a probe that fails for every host is repeated on the next call.
        if (AppInfo.isNetworkChanged(NetworkUtils.getNetworkType(context)) || AppInfo.isConfigExpired()) {
            DatagramSocket dataSocket = null;
            String str = "";
            try {
                try {
                    // One socket serves every host in the loop and is closed in the finally block
                    // whatever the outcome.
                    dataSocket = new DatagramSocket();
                    // Built once before the loop, since the same bytes go to every host. The
                    // caller passes the app key and the stored juid as buildProbePacket's two
                    // values.
                    byte[] data = buildProbePacket(context, Constants.appKey,
                            AppInfo.getJuid());
                    // hostMap is a LinkedHashMap, so hosts are probed in insertion order, and the
                    // first to return a valid config ends the loop.
                    for (Map.Entry<String, Boolean> it : hostMap.entrySet()) {
                        str = it.getKey();
                        Logger.debugFull(strings[3],
                                new StringBuilder(strings[50]).append(str)
                                        .append(strings[51]).toString());
                        InetAddress group = null;
                        Boolean isCustom = it.getValue();
                        // A null value counts as false and uses resolveHost. getByName can throw
                        // for a bad name, which the outer catch turns into a null result for the
                        // whole call.
                        if (isCustom != null && isCustom) {
                            group = InetAddress.getByName(str);
                        } else {
                            group = resolveHost(str);
                        }
                        // A host that cannot be resolved is logged and skipped; the loop goes on
                        // with the next host.
                        if (group == null) {
                            Logger.debugFull(
                                    strings[3],
                                    new StringBuilder(strings[53]).append(str)
                                            .toString(),
                                    new Exception(
                                            new StringBuilder(strings[49])
                                                    .append(str).toString()));
                            continue;
                        }
                        // Every probe goes to UDP port 19000 on the resolved address.
                        DatagramPacket out = new DatagramPacket(data, data.length,
                                group, 19000);
                        try {
                            // A reply must arrive within 6000 ms. A timeout is a
                            // SocketTimeoutException, an IOException, so it is caught below and
                            // the next host is tried.
                            dataSocket.setSoTimeout(6000);
                            dataSocket.send(out);

                            // A reply longer than 1024 bytes is cut to this buffer's size by the
                            // datagram receive.
                            byte system_byte[] = new byte[1024];
                            final DatagramPacket in = new DatagramPacket(
                                    system_byte, system_byte.length);
                            Logger.debugFull(strings[3], strings[45]);
                            dataSocket.receive(in);
                            // Copies only the bytes actually received, so the text is not padded
                            // with the unused rest of the 1024-byte buffer.
                            byte[] resp_byte = new byte[in.getLength()];
                            System.arraycopy(in.getData(), 0, resp_byte, 0, resp_byte.length);
                            // Decoded with the platform default charset.
                            final String resp = new String(resp_byte);
                            Logger.info(strings[3], new StringBuilder(strings[52]).append(resp).toString());
                            // parseConfig returns null for text it cannot parse or that proves
                            // invalid, so a bad reply from one host moves the loop on to the next.
                            mServerConfig = parseConfig(resp);
                            if (mServerConfig != null) {
                                Logger.infoFull(
                                        strings[3],
                                        new StringBuilder(
                                                strings[46]).append(str)
                                                .toString());
                                // Recorded only on success; isConfigExpired in later calls works
                                // from this stored time.
                                AppInfo.updateConfigTime();
                                break;
                            }
                            Logger.warnFull(strings[3], new StringBuilder(strings[47]).append(str).toString());
                        } catch (IOException e) {
                            // An I/O error on one host is logged and the loop continues, so one
                            // failing host does not end the probe.
                            Logger.debugFull(strings[3], new StringBuilder(strings[47]).append(str).toString(), e);
                        }
                    }
                } catch (Exception e) {
                    // Any other exception or an AssertionError ends the whole probe with a null
                    // result, even if hosts remain untried.
                    mServerConfig = null;
                    Logger.debugFull(strings[3],
                            new StringBuilder(strings[53]).append(str).toString(), e);
                } catch (AssertionError e) {
                    mServerConfig = null;
                    Logger.debugFull(
                            strings[3],
                            new StringBuilder(strings[53]).append(str).toString(), e);
                }
            } finally {
                // dataSocket is null only when the socket could not be created, so there is
                // nothing to close.
                if (dataSocket != null) {
                    try {
                        dataSocket.close();
                    } catch (AssertionError e) {
                        Logger.error(strings[3], new StringBuilder(strings[48]).append(e.toString()).toString());
                    }
                }
            }

        } else {
            Logger.info(strings[3], strings[54]);
            // The cached text goes through the same parsing and validity check as a fresh reply,
            // so a cached config that is now invalid gives null.
            mServerConfig = parseConfig(AppInfo.getCachedConfig());
        }

        return mServerConfig;
    }
    /**
     * Parses message into a new ServerConfig and returns it only when isInvalid is false. save is
     * called before the validity check, so it runs for any message that parses without throwing.
     * Any exception while parsing or saving gives null.
     */
    private static ServerConfig parseConfig(String message) {
        try {
            ServerConfig config = new ServerConfig();
            config.parse(message);
            config.save(message);
            if (!config.isInvalid()) {
                return config;
            }
        } catch (Exception e) {
            Logger.debugFull(strings[3], strings[62], e);
        }
        return null;
    }

    /**
     * Acts on a result code from the server. With showLog set, the code and any known description
     * are logged first. Codes 1005, 1006 and 1009 raise a notice through AppUtils.notifyError and
     * then stop the session; 1008 raises a notice but keeps the session; 10001 raises a notice
     * with a fixed text; 1007 and every other code are only logged.
     */
    public static void handleErrorCode(Context context, int code,
                                       boolean showLog) {
        if (showLog) {
            Logger.errorFull(strings[3],
                    new StringBuilder(strings[21]).append(code).toString());
            // An empty or null description from ErrorCodes is not logged.
            String errorDesc = ErrorCodes.getMessage(code);
            if (!TextUtils.isEmpty(errorDesc)) {
                Logger.warnFull(strings[3], new StringBuilder(strings[10]).append(errorDesc).toString());
            }
        }
        // Each notice text is built from table strings plus the package name or app key, depending
        // on the code.
        if (1006 == code) {
            AppUtils.notifyError(context, new StringBuilder(strings[12])
                    .append(Constants.packageName).append(strings[14]).toString(), -1);

            // Stopping here goes through AppInfo.onSessionStop, the same path stopSession always
            // takes.
            stopSession();
        } else if (1007 == code) {
            // 1007 takes no action beyond this log line.
            Logger.info(strings[3], strings[18]);
        } else if (1005 == code) {
            AppUtils.notifyError(context, new StringBuilder(strings[12])
                    .append(Constants.packageName).append(strings[13])
                    .append(Constants.appKey).append(strings[20]).toString(), -1);

            stopSession();
        } else if (1009 == code) {
            AppUtils.notifyError(context, new StringBuilder(strings[11])
                    .append(Constants.appKey).append(strings[16]).toString(), -1);
            stopSession();
        } else if (1008 == code) {
            AppUtils.notifyError(context, new StringBuilder(strings[11])
                    .append(Constants.appKey).append(strings[17]).toString(), -1);
        } else if (10001 == code) {
            // This notice uses a table string alone, with no package name or app key.
            AppUtils.notifyError(context, strings[19], -1);
        } else {
            // Any code not listed above is only logged with its number.
            Logger.info(strings[3], new StringBuilder(strings[15]).append(code)
                    .toString());
        }
    }
    /**
     * Stores a new auth type and broadcasts the change. Setting the value already stored does
     * nothing, so repeated calls with the same type send no duplicate broadcast.
     */
    public static void setAuthState(Context context, AuthType authType) {
        Logger.debugFull(strings[3], strings[60]);
        final AuthType oldAuthType = AppInfo.getAuthType(context);
        // Compared by reference, which is sound for enum constants.
        if (authType == oldAuthType) {
            Logger.verbose(strings[3],
                    new StringBuilder(strings[57]).append(authType).toString());
            return;
        }
        AppInfo.setAuthType(context, authType);
        Bundle bundle = new Bundle();
        // The broadcast carries one boolean: whether the new type's name equals a fixed table
        // string.
        bundle.putBoolean(strings[58],
                authType.name().equals(strings[59]));
        // Sent only after the new type is stored, so a receiver that reads AppInfo sees the new
        // value.
        AppUtils.sendAction(context, strings[61], bundle);
    }
    /**
     * Attaches duration under a table key and delivers the message. setData replaces any data
     * bundle the message already carried, and sendToTarget requires the message to have a target
     * handler.
     */
    public static void sendTimeoutMessage(Message message, long duration) {
        Bundle bundle = new Bundle();
        bundle.putLong(strings[87], duration);
        message.setData(bundle);
        message.sendToTarget();
    }
    /**
     * Reports AppInfo's ready flag and changes nothing.
     */
    public static boolean isReady() {
        return AppInfo.isReady();
    }

    /**
     * Sends the registration packet on an open session and waits for the reply. Returns true only
     * when the reply decodes, has command 0 and carries code 0; the identity it returns is then
     * stored in AppInfo and Constants. The result code is saved and recorded in every case where
     * the reply decodes as a login response. A nonzero code goes to handleErrorCode, which may
     * stop the session.
     */
    public static boolean registerDevice(Context context, long sessionId) {
        BaseResponse response;

        short version;
        String deviceId = DeviceInfo.getInstance().getDeviceId();
        String deviceName = DeviceInfo.getInstance().getDeviceName();
        String manufacture = DeviceInfo.getInstance().getManufacturer();
        String systemVersion = DeviceInfo.getInstance().getSystemVersion();

        // The reply must fit in these 128 bytes.
        byte[] result = new byte[128];
        // Read before nextSequence is called below, so the packet carries the sequence value from
        // before the advance.
        version = DeviceSession.getInstance().getSequence();
        Logger.debug(
                strings[3],
                new StringBuilder(strings[65]).append(deviceId).append(strings[76])
                        .append(deviceName).append(strings[66]).append(manufacture).append(strings[72])
                        .append(systemVersion).append(strings[77])
                        .append(version).toString());

        final long appId = AppInfo.getAppId();
        // Math.abs keeps the random value non-negative for the unsigned field, for every value
        // except Integer.MIN_VALUE.
        final int rid_init = new SecureRandom().nextInt();
        final int rid = Math.abs(rid_init);
        // The seed is set before the packet is encoded and sent.
        AesUtils.setSeed(rid);

        // The writer starts with room for 20480 bytes, far above what these fields need.
        BufferWriter writer = new BufferWriter(20480);
        // Two leading bytes are reserved here and written last by putShortAt below.
        writer.writeShort(0);
        // The field bytes 13 and 0 distinguish this packet from the report in reportSdkInfo, which
        // writes 17 and 1 in the same places.
        writer.writeUnsignedByte(13);
        writer.writeUnsignedByte(0);
        writer.writeLong(appId);
        writer.writeUnsignedInt(rid);
        writer.writeLong(0L);
        writer.writeBytes(deviceId.getBytes());
        writer.writeBytes(deviceName.getBytes());
        writer.writeBytes(manufacture.getBytes());
        writer.writeUnsignedByte(0);
        writer.writeBytes(systemVersion.getBytes());
        // Advances the shared sequence, so a later packet from this device gets the next value.
        DeviceSession.getInstance().nextSequence();
        writer.writeUnsignedByte(version);
        // Must come after every field is written, since it uses the writer's final position.
        writer.putShortAt(writer.getPosition(), 0);
        byte[] body = writer.toByteArray();
        // A null result from the encoder means nothing is sent and false is returned.
        byte outBuffer[] = PacketEncoder.encode(body, 0);

        if (outBuffer == null) {
            return false;
        }
        // -991 means the send was refused; any other send code still goes on to wait for a reply.
        int ret = Protocol.SendData(sessionId, outBuffer, 0);
        if (ret == -991) {
            return false;
        }
        // Fills result with the reply. A return of 0 or below is treated as no reply and logged
        // with its code.
        ret = Protocol.RecvPush(sessionId, result, 30);

        // A positive return means result holds a reply to decode.
        if (ret > 0) {
            response = PacketDecoder.decode(result);
            if (response == null) {
                Logger.error(strings[3], strings[69]);
                return false;
            }
            Logger.debug(strings[3], response.toString());
            // Command 0 is required before the cast; any other decoded response is rejected so the
            // cast cannot fail.
            if (response.getCommand() != 0) {
                Logger.error(strings[3], strings[73]);
                return false;
            }
            LoginResponse loginRespond = (LoginResponse) response;
            int errorCode = loginRespond.code;
            // Saved and recorded before the code is checked, so failures are tracked as well as
            // successes.
            AppInfo.saveRegisterCode(context, errorCode);
            ErrorTracker.getInstance().recordRegisterCode(errorCode);
            if (errorCode == 0) {
                long juId = loginRespond.getJuid();
                String juToken = loginRespond.getToken();
                String registrationID = loginRespond.getRegistrationId();
                String averageRandom = loginRespond.getRandom();
                Logger.infoFull(strings[3],
                        new StringBuilder(strings[67]).append(juId).append(strings[78])
                                .append(registrationID).append(strings[64])
                                .append(averageRandom).toString());
                Logger.verbose(strings[3], new StringBuilder(strings[74]).append(juToken).toString());
                // An empty registration ID or a juid of 0 is logged as an error, but registration
                // still counts as a success and the values are stored.
                if (StringUtils.isEmpty(registrationID) || 0 == juId) {
                    Logger.errorFull(strings[3], strings[71]);
                }
                AppUtils.saveRandom(context, averageRandom);
                AppInfo.saveRegistration(juId, juToken, registrationID,
                        averageRandom, Constants.appKey);
                // Also kept in these static fields so later code reads them without going through
                // AppInfo.
                Constants.juid = juId;
                Constants.juToken = juToken;

                // The registration ID is handed on through AppUtils.sendValue under two table
                // strings.
                AppUtils.sendValue(context, strings[68], strings[70],
                        registrationID);
                return true;
            } else {
                // Passing true logs the code and its description before handleErrorCode acts on
                // it.
                handleErrorCode(context, errorCode, true);
            }
        } else {
            // Reached when RecvPush returns 0 or below; the return value is logged.
            Logger.errorFull(strings[3], new StringBuilder(strings[75]).append(ret).toString());
        }
        return false;
    }
    /**
     * Returns true once some address accepts initPush. With a null config it tries the last saved
     * address and then connectWithFallback. With a config it tries the primary address, then the
     * IP list paired with the port list by position, then connectWithFallback. Shares the class
     * lock with fetchConfig.
     */
    public synchronized static boolean connectToServer(ConnectionState state,
                                                       long sessionId, ServerConfig config) {

        // A null config is what fetchConfig returns when no probe reply was valid and no usable
        // cached config exists.
        if (config == null) {
            final String address = AppInfo.getLastIp();
            final int port = AppInfo.getLastPort();
            int result = -1;
            // connect server address
            if (null != address) {
                Logger.debugFull(strings[3], new StringBuilder(strings[79]).append(
                        address).append(strings[1]).append(port).toString());
                // A success here is not saved again, since this pair is already the saved last
                // address.
                result = initPush(state, sessionId, address, port);
                if (result == 0) {
                    return true;
                }
            }

            // connectWithFallback saves whichever address succeeds there.
            if (connectWithFallback(state, sessionId) == 0) {
                return true;
            }
            return false;
        }

        String ip = null;
        int port = 0;

        ip = config.getIp();

        port = config.getPort();

        Logger.debugFull(strings[3], new StringBuilder(strings[84]).append(ip)
                .append(strings[1]).append(port).toString());
        int result = -1;

        // A config without a primary address skips straight to the IP list, with result still -1.
        if (ip == null || port == 0) {
            Logger.warnFull(strings[3], strings[80]);
        } else {
            // first try server
            result = initPush(state, sessionId, ip, port);
        }
        if (result != 0) {
            // try ip list
            Iterator<String> is = config.getIpList().iterator();
            int idx = 0;
            // getPortList is read again on every pass, so this walk assumes the list does not
            // change while it runs.
            while (is.hasNext() && idx < config.getPortList().size()) {
                ip = is.next();
                port = config.getPortList().get(idx);
                Logger.debugFull(strings[3],
                        new StringBuilder(strings[83]).append(ip)
                                .append(strings[1]).append(port).append(strings[82])
                                .append(idx).toString());
                result = initPush(state, sessionId, ip, port);
                if (result == 0) {
                    break;
                }
                idx++;
            }
        }

        // ip and port still hold the pair that connected, because each loop breaks straight after
        // a success.
        if (result == 0) {
            AppInfo.saveLastAddress(ip, port);
            Logger.infoFull(strings[3],
                    new StringBuilder(strings[5]).append(ip).append(strings[1])
                            .append(port).toString());
            return true;
        } else {
            // fall back to host records and backup ip
            if (result != 0) {
                // Reached only after every address in the config has failed; host records and the
                // backup address are tried last.
                result = connectWithFallback(state, sessionId);
            }
            if (result == 0) {
                return true;
            }
        }

        // Reached only when every step, the fallbacks included, has failed.
        Logger.warnFull(strings[3], strings[81]);
        return false;
    }
    /**
     * Builds the 128-byte UDP probe that fetchConfig sends to each host. Fields sit at fixed
     * offsets: a version string at 2, the network operator code as an int at 34, a 31-bit value
     * from timeStamp at 38, the uuid string at 42, a fixed table string at 92 and an int 0 at 102.
     * fetchConfig passes the app key as uuid and the stored juid as timeStamp.
     */
    private static byte[] buildProbePacket(Context context, String uuid,
                                           long timeStamp) {
        String xg_version_name = AppUtils.getVersionName(context);
        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(strings[85]);
        // Stays empty if the operator lookup throws, which makes the int field below 0.
        String imsi = "";
        try {
            imsi = telManager.getNetworkOperator();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The SDK version from DeviceSession followed directly by the app's version name, with no
        // separator.
        String xg_ver = DeviceSession.getInstance().getSdkVersion() + xg_version_name;
        int imsiInfo = 0;
        try {
            // The operator code is a numeric string, so a five-digit code such as 12345 becomes
            // the int 12345. An empty or non-numeric string throws, and the field stays 0.
            imsiInfo = Integer.valueOf(imsi);
        } catch (Exception e) {

        }
        // Every field lands at a fixed offset in this buffer, and unwritten bytes stay 0.
        byte[] sBuf = new byte[128];
        final byte[] xg_header = new byte[]{};
        System.arraycopy(xg_header, 0, sBuf, 0, 2);
        ByteCodec.putString(sBuf, xg_ver, 2);
        ByteCodec.putInt(sBuf, imsiInfo, 34);
        // The mask keeps the low 31 bits, so the int is never negative. For example, a timeStamp
        // of 0x100000005 gives 5. The round trip through a string and parseInt yields the same
        // int.
        String uuidtime = "" + (int) (0x7fffffffL & timeStamp);
        ByteCodec.putInt(sBuf, Integer.parseInt(uuidtime), 38);
        // A uuid longer than 50 characters is cut before being placed at offset 42.
        ByteCodec.putString(sBuf, uuid.length() > 50 ? uuid.substring(0, 49) : uuid,
                42);
        ByteCodec.putString(sBuf, strings[86], 92);
        ByteCodec.putInt(sBuf, 0, 102);
        return sBuf;
    }
    /**
     * Sends the SDK report on an open session and returns a code: 0 on success, -1 when the packet
     * cannot be built, the reply cannot be read as a log response, or the server returns 10000,
     * and otherwise the transport or server code. On success it stores the session id and
     * heartbeat interval and broadcasts the interval. Each outcome except a failed build is stored
     * in RecordCache with the elapsed time and an error flag.
     */
    public static int reportSdkInfo(Context context, long sessionId) {
        int code, pushSdkVersion = 0, coreSdkVersion = 0, analyticSdkVersion = 0, shareSdkVersion = 0;
        long juid;

        byte[] result = new byte[128];

        juid = AppInfo.getJuid();

        String appKey = AppInfo.getAppKey();
        // A null app key becomes empty, so the getBytes call below cannot fail on it.
        appKey = StringUtils.nullToEmpty(appKey);
        String appVersion = AppInfo.getAppVersion();

        // init is called before each of the four reads. Each missing version string leaves that
        // version at 0.
        SharedPrefs.init();
        String coreSdk = SharedPrefs.getString(SdkType.JCORE.name(), "");
        if (!TextUtils.isEmpty(coreSdk)) {
            coreSdkVersion = AppUtils.parseVersion(coreSdk);
        }
        SharedPrefs.init();
        String analyticSdk = SharedPrefs.getString(SdkType.JANALYTICS.name(), "");
        if (!TextUtils.isEmpty(analyticSdk)) {
            analyticSdkVersion = AppUtils.parseVersion(analyticSdk);
        }
        SharedPrefs.init();
        String shareSdk = SharedPrefs.getString(SdkType.JSHARE.name(), "");
        if (!TextUtils.isEmpty(shareSdk)) {
            shareSdkVersion = AppUtils.parseVersion(shareSdk);
        }
        SharedPrefs.init();
        String pushSdk = SharedPrefs.getString(SdkType.JPUSH.name(), "");
        if (!TextUtils.isEmpty(pushSdk)) {
            pushSdkVersion = AppUtils.parseVersion(pushSdk);
        }

        // A single byte, written as the packet's last field.
        byte networkType = DeviceInfo.getInstance().getNetworkType(context);

        Logger.infoFull(
                strings[3],
                new StringBuilder(strings[25]).append(juid).append(strings[43])
                        .append(appVersion).append(strings[34])
                        .append(coreSdkVersion).append(strings[23])
                        .append(pushSdkVersion).append(strings[35])
                        .append(analyticSdkVersion).append(strings[37])
                        .append(shareSdkVersion).append(strings[26])
                        .append(networkType).toString());

        final long startTime = System.currentTimeMillis();
        // Takes the next shared sequence value, the same counter registerDevice advances.
        final short mSn = DeviceSession.getInstance().nextSequence();
        Logger.debug(strings[3],
                new StringBuilder(strings[24]).append(juid).append(strings[40])
                        .append(mSn).toString());

        final long appId = AppInfo.getAppId();
        final long juidL = juid;
        // The versions are widened to long for the unsigned-int fields written below.
        final long pushSdkVersionL = pushSdkVersion;
        final long analyticSdkVersionL = analyticSdkVersion;
        final long shareSdkVersionL = shareSdkVersion;
        final long coreSdkVersionL = coreSdkVersion;


        // The same layout as registerDevice: two reserved bytes first, filled in by putShortAt
        // after all fields.
        BufferWriter writer = new BufferWriter(20480);
        writer.writeShort(0);
        // The field bytes 17 and 1 distinguish this report from the registration packet's 13 and
        // 0.
        writer.writeUnsignedByte(17);
        writer.writeUnsignedByte(1);
        writer.writeLong(appId);
        writer.writeUnsignedInt(0L);
        writer.writeLong(juidL);
        writer.writeUnsignedByte(97);
        writer.writeUnsignedByte(0);
        writer.writeShort(0);
        writer.writeBytes(appKey.getBytes());
        // Written in the order push, analytics, share, core, which differs from the order the
        // versions were read and logged.
        writer.writeUnsignedInt(pushSdkVersionL);
        writer.writeUnsignedInt(analyticSdkVersionL);
        writer.writeUnsignedInt(shareSdkVersionL);
        writer.writeUnsignedInt(coreSdkVersionL);
        writer.writeBytes(appVersion.getBytes());
        writer.writeUnsignedByte(0);
        writer.writeUnsignedByte(mSn);
        writer.writeUnsignedByte(networkType);
        // Must run after the last field, since it uses the writer's final position.
        writer.putShortAt(writer.getPosition(), 0);
        byte[] body = writer.toByteArray();
        // Encoded with type 1, where registerDevice uses 0.
        byte outBuffer[] = PacketEncoder.encode(body, 1);


        // A null or empty encoded packet returns -1 at once without sending or storing a record.
        if (outBuffer != null && outBuffer.length > 0) {
            // LogPush sends the packet and fills the 128-byte result buffer with the reply.
            code = Protocol.LogPush(sessionId, result, outBuffer, 0);
            BaseResponse response;
            LogResponse support = null;
            boolean setError = false;
            // Taken before the reply is decoded, so the elapsed time stored covers only the send
            // and receive.
            final long endTime = System.currentTimeMillis();
            // Both 0 and 9999 are treated as meaning result holds a reply; any other code is a
            // transport failure.
            if (code == 0 || code == 9999) {
                response = PacketDecoder.decode(result);
                // A reply of any other type leaves support null and is handled as unreadable
                // below.
                if (response instanceof LogResponse) {
                    support = (LogResponse) response;
                }
                // An unreadable reply is stored with the error flag set and returns -1.
                if (support == null) {
                    Logger.warnFull(strings[3], new StringBuilder(strings[39]).append(
                            code).append(strings[29]).toString());
                    RecordCache
                            .saveRecord(context, code, endTime - startTime, 1);
                    return -1;
                }
                Logger.debug(strings[3], support.toString());
                // From here code is the server's code, not the transport code, and it is what gets
                // recorded and returned.
                code = support.code;

                // Every server code is recorded, successes included.
                ErrorTracker.getInstance().recordLoginCode(code);
                if (code == 0) {
                    final int snId = support.getSid();
                    // The interval is multiplied by 1000L, so the product is a long. For example,
                    // an interval of 290 is stored as 290000.
                    final long snInterval = support.getInterval() * 1000L;
                    AppInfo.saveSid(snId);
                    AppInfo.saveInterval(snInterval);
                    Logger.infoFull(strings[3], new StringBuilder(strings[42]).append(
                            snId).append(strings[27]).append(snInterval)
                            .toString());

                    Logger.debugFull(strings[3], strings[36]);
                    try {
                        Bundle bundle = new Bundle();
                        JSONObject json = new JSONObject();
                        // The broadcast JSON carries the stored interval and the time it was sent,
                        // under table keys.
                        json.put(strings[33], snInterval);
                        json.put(strings[38], System.currentTimeMillis());
                        bundle.putString(strings[28], json.toString());
                        AppUtils.sendAction(context, strings[31], bundle);
                    } catch (JSONException e) {
                        // A JSON failure is only logged; the sid and interval are already stored
                        // and the call still returns 0.
                        Logger.warn(strings[3], new StringBuilder(strings[32]).append(
                                e.getMessage()).toString());
                    }
                } else {

                    // 10000 is stored with the error flag set and returned as -1, not as 10000.
                    if (code == 10000) {
                        Logger.warnFull(strings[3], new StringBuilder(strings[30]).append(code).toString());
                        setError = true;
                        code = -1;
                    } else {
                        // Any other nonzero server code is logged with its description and
                        // returned unchanged, without the error flag.
                        Logger.warnFull(strings[3], new StringBuilder(strings[41]).append(ErrorCodes
                                .getMessage(code)).toString());
                    }

                }
            } else {
                // A transport failure keeps the transport code, which is stored with the error
                // flag set and returned.
                Logger.warnFull(strings[3], new StringBuilder(strings[39]).append(code).toString());
                setError = true;
            }
            // Stores the final code, the elapsed time and the flag for every outcome that reaches
            // here.
            RecordCache
                    .saveRecord(context, code, endTime - startTime, setError ? 1 : 0);
            return code;

        } else {
            // The packet could not be built, so nothing was sent and nothing is recorded.
            code = -1;
        }
        return code;
    }
    /**
     * Looks up host on a HostResolver thread and waits at most 3000 ms for it. Returns whatever
     * the resolver holds when the wait ends, or null if the wait is interrupted or anything
     * throws. The time limit keeps one slow lookup from holding up the connection and probe loops.
     */
    private static InetAddress resolveHost(final String host) {

        HostResolver resolver = new HostResolver(host);
        InetAddress mInetAddress = null;
        try {
            resolver.start();
            // join returns after 3000 ms even if the lookup is still running.
            resolver.join(3000L);
            mInetAddress = resolver.getAddress();
        } catch (InterruptedException e) {
            // An interrupted wait is logged and null is returned; the lookup thread is not
            // stopped.
            Logger.error(strings[3], strings[22]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInetAddress;
    }
    /**
     * Logs and hands off to AppInfo.onSessionStart; this class keeps no session state of its own.
     */
    public static void startSession() {
        Logger.debug(strings[3], strings[44]);
        AppInfo.onSessionStart();
    }
    /**
     * Called only from handleErrorCode, for codes 1005, 1006 and 1009.
     */
    private static void stopSession() {
        Logger.debug(strings[3], strings[63]);
        AppInfo.onSessionStop();
    }
    static {
        // decode the string table, then the probe hosts (a host mapped to true is looked up directly)
        final String[] ds = new String[88];
        // Each entry is first produced by StringDecoder and then passed through the XOR loop below
        // before it is stored.
        String string = com.support.text.codec.strings.StringDecoder.decode("");
        String str = string;
        int index = 0;

        // Starts at -1, so the first entry takes the default branch and goes to index 0.
        int flags = -1;
        decode:
        while (true) {
            char[] data = str.toCharArray();
            charCheck:
            for (int i = 0; i < (data.length > 1 ? data.length : 1); ++i) {
                // Each character is XORed with one of five fixed values, chosen by its position
                // modulo 5; the cycle repeats every five characters.
                switch (i % 5) {
                    case 0:
                        data[i] = (char) (data[i] ^ 'e');
                        continue charCheck;
                    case 1:
                        data[i] = (char) (data[i] ^ 'u');
                        continue charCheck;
                    case 2:
                        data[i] = (char) (data[i] ^ '\t');
                        continue charCheck;
                    case 3:
                        data[i] = (char) (data[i] ^ '\f');
                        continue charCheck;
                    default:
                        data[i] = (char) (data[i] ^ 28);
                }
            }

            // Interned, so identical entries share one String instance.
            String decoded = new String(data).intern();
            // Each branch stores the entry at index and moves flags on by one. The default branch
            // fills index 0, case k fills index k + 1, and case 86 fills index 87, the last slot
            // of the 88-entry array, and then ends the loop.
            switch (flags) {
                case 0:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 1;
                    break;
                case 1:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 2;
                    break;
                case 2:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 3;
                    break;
                case 3:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 4;
                    break;
                case 4:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 5;
                    break;
                case 5:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 6;
                    break;
                case 6:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 7;
                    break;
                case 7:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 8;
                    break;
                case 8:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 9;
                    break;
                case 9:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 10;
                    break;
                case 10:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 11;
                    break;
                case 11:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 12;
                    break;
                case 12:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 13;
                    break;
                case 13:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 14;
                    break;
                case 14:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 15;
                    break;
                case 15:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 16;
                    break;
                case 16:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 17;
                    break;
                case 17:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 18;
                    break;
                case 18:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 19;
                    break;
                case 19:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 20;
                    break;
                case 20:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 21;
                    break;
                case 21:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 22;
                    break;
                case 22:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 23;
                    break;
                case 23:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 24;
                    break;
                case 24:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 25;
                    break;
                case 25:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 26;
                    break;
                case 26:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 27;
                    break;
                case 27:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 28;
                    break;
                case 28:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 29;
                    break;
                case 29:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 30;
                    break;
                case 30:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 31;
                    break;
                case 31:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 32;
                    break;
                case 32:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 33;
                    break;
                case 33:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 34;
                    break;
                case 34:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 35;
                    break;
                case 35:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 36;
                    break;
                case 36:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 37;
                    break;
                case 37:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 38;
                    break;
                case 38:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 39;
                    break;
                case 39:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 40;
                    break;
                case 40:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 41;
                    break;
                case 41:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 42;
                    break;
                case 42:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 43;
                    break;
                case 43:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 44;
                    break;
                case 44:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 45;
                    break;
                case 45:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 46;
                    break;
                case 46:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 47;
                    break;
                case 47:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 48;
                    break;
                case 48:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 49;
                    break;
                case 49:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 50;
                    break;
                case 50:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 51;
                    break;
                case 51:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 52;
                    break;
                case 52:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 53;
                    break;
                case 53:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 54;
                    break;
                case 54:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 55;
                    break;
                case 55:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 56;
                    break;
                case 56:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 57;
                    break;
                case 57:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 58;
                    break;
                case 58:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 59;
                    break;
                case 59:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 60;
                    break;
                case 60:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 61;
                    break;
                case 61:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 62;
                    break;
                case 62:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 63;
                    break;
                case 63:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 64;
                    break;
                case 64:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 65;
                    break;
                case 65:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 66;
                    break;
                case 66:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 67;
                    break;
                case 67:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 68;
                    break;
                case 68:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 69;
                    break;
                case 69:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 70;
                    break;
                case 70:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 71;
                    break;
                case 71:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 72;
                    break;
                case 72:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 73;
                    break;
                case 73:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 74;
                    break;
                case 74:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 75;
                    break;
                case 75:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 76;
                    break;
                case 76:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 77;
                    break;
                case 77:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 78;
                    break;
                case 78:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 79;
                    break;
                case 79:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 80;
                    break;
                case 80:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 81;
                    break;
                case 81:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 82;
                    break;
                case 82:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 83;
                    break;
                case 83:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 84;
                    break;
                case 84:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 85;
                    break;
                case 85:
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 86;
                    break;
                case 86:
                    ds[index] = decoded;

                    // Leaving here, after index 87, means the array is exactly full when it is
                    // assigned to strings.
                    break decode;
                default:
                    // Runs only for the first entry, since flags is -1 only before the first pass.
                    ds[index] = decoded;

                    str = com.support.text.codec.strings.StringDecoder.decode("");
                    index++;
                    flags = 0;
                    break;
            }
        }
        // The array is assigned only after all 88 entries are stored.
        strings = ds;
        // Created before the host entries are added, so fetchConfig sees the full map.
        hostMap = new LinkedHashMap<String, Boolean>();

        // A local alias of the same map, so the puts below fill hostMap itself.
        final LinkedHashMap<String, Boolean> map = ConnectionManager.hostMap;

        string = com.support.text.codec.strings.StringDecoder.decode("");
        String str_1 = string;
        // Reset to -1 so the host entries start at the default branch, like the string table.
        flags = -1;
        decode_1:
        while (true) {
            final char[] data_1 = str_1.toCharArray();
            charCheck:
            for (int i_1 = 0; i_1 < (data_1.length > 1 ? data_1.length : 1); ++i_1) {
                switch (i_1 % 5) {
                    case 0:
                        data_1[i_1] = (char) (data_1[i_1] ^ 'e');
                        continue charCheck;
                    case 1:
                        data_1[i_1] = (char) (data_1[i_1] ^ 'u');
                        continue charCheck;
                    case 2:
                        data_1[i_1] = (char) (data_1[i_1] ^ '\t');
                        continue charCheck;
                    case 3:
                        data_1[i_1] = (char) (data_1[i_1] ^ '\f');
                        continue charCheck;
                    default:
                        data_1[i_1] = (char) (data_1[i_1] ^ 28);
                }
            }
            final String decoded_1 = new String(data_1).intern();
            // Four hosts are added: the default branch, case 0 and case 1 add three mapped to
            // false, and case 2 adds a fourth mapped to true and ends the loop. If two hosts came
            // out equal, the later put would change the value but keep the first position.
            switch (flags) {
                case 0:
                    map.put(decoded_1, false);

                    string = com.support.text.codec.strings.StringDecoder.decode("");
                    str_1 = string;
                    flags = 1;
                    break;
                case 1:
                    map.put(decoded_1, false);

                    string = com.support.text.codec.strings.StringDecoder.decode("");
                    str_1 = string;
                    flags = 2;
                    break;
                case 2:
                    // Adds the last host, mapped to true, so fetchConfig looks it up with
                    // InetAddress.getByName instead of resolveHost.
                    map.put(decoded_1, true);
                    break decode_1;
                default:
                    // Adds the first host, which also comes first in fetchConfig's probe order.
                    map.put(decoded_1, false);

                    string = com.support.text.codec.strings.StringDecoder.decode("");
                    str_1 = string;
                    flags = 0;
                    break;
            }
        }
    }
}
