/*
 * Stand-in for cn.jiguang.core.device.crypto.AesUtils of the JPush core SDK (jcore), which is not
 * in the project's copy of its internals: keeps the random seed of the session key sent at
 * registration. The packet encryption that would use it is not rebuilt (see PacketEncoder).
 */
package cn.jiguang.core.device.crypto;

public class AesUtils {

    private static int seed;

    public static void setSeed(int value) {
        seed = value;
    }
}
