/*
 * Encodes values into a growable byte array. Each write appends at position and grows the backing
 * array through ensureCapacity first. Most writers are big-endian, and the three LittleEndian
 * writers store the low byte first. putShortAt and putUnsignedIntAt overwrite bytes already
 * written without moving position, while setPosition, mark and reset move the write point back to
 * drop output. toByteArray copies out bytes 0 to position. Instances share mutable fields with no
 * synchronization.
 */
package cn.jiguang.api.codec;

import com.protection.strings.runtime.util.StringDecoder;

import java.math.BigInteger;

public class BufferWriter {

    /**
     * Exception texts picked by index: 0 for a patch position out of range, 1 and 2 for
     * checkRange, 3 for an oversized byte-prefixed array, 4 for reset without a mark, and 5 for
     * setPosition.
     */
    private static final String[] messages;
    /**
     * Holds 2^64, computed once as ONE shifted left by 64.
     */
    private static final BigInteger UNSIGNED_LIMIT;

    static {
        String[] pool = new String[6];
        for (int index = 0; index < pool.length; index++) {
            char[] chars = StringDecoder.decode("").toCharArray();
            int length = chars.length;
            int position = 0;
            // 解码字符串表：每个字符与按位置循环取的值异或
            do {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 41;
                        break;
                    case 1:
                        key = 37;
                        break;
                    case 2:
                        key = 74;
                        break;
                    case 3:
                        key = 85;
                        break;
                    default:
                        key = 14;
                        break;
                }
                chars[position] = (char) (key ^ chars[position]);
                position++;
            } while (position < length);
            pool[index] = new String(chars).intern();
        }
        messages = pool;
        UNSIGNED_LIMIT = BigInteger.ONE.shiftLeft(64);
    }

    /**
     * The backing array is replaced whenever it grows, so any reference to an older array stops
     * reflecting new writes.
     */
    private byte[] buffer;
    /**
     * -1 means no mark is set; reset consumes the mark and sets it back to -1.
     */
    private int mark;
    /**
     * Counts the bytes written so far and is the next write index. Only bytes below it are output.
     */
    private int position;

    public BufferWriter() {
        // Default capacity is 32 bytes.
        this(0x20);
    }

    /**
     * A capacity of 0 works because ensureCapacity falls back to the exact size needed. A negative
     * capacity throws NegativeArraySizeException.
     */
    public BufferWriter(int capacity) {
        this.buffer = new byte[capacity];
        this.position = 0;
        this.mark = -1;
    }

    /**
     * ZigZag maps signed to unsigned so that small magnitudes stay small: 0→0, -1→1, 1→2, -2→3. n
     * >> 63 is all ones for negatives, so -2 gives (-4) ^ (-1) = 3.
     */
    public static long encodeZigZagLong(long n) {
        return n << 1 ^ (n >> 0x3F);
    }

    /**
     * The shift reduces to 1L << bits, for example 65536 when bits is 16. Values below 0 or above
     * max throw IllegalArgumentException with a message built from the value, bits and max.
     */
    private static void checkRange(long value, int bits) {
        long min = 0L;
        long max = 1L << (0x40 - (64 - bits));
        if(value < min || value > ((long)max)) {
            StringBuilder message = new StringBuilder();
            throw new IllegalArgumentException(message.append(value).append(messages[2]).append(bits).append(
                    messages[1]).append(max).toString());
        }
    }

    /**
     * Same mapping as the long version, using n >> 31. For example, -3 gives (-6) ^ (-1) = 5.
     */
    public static int encodeZigZagInt(int n) {
        return n << 1 ^ (n >> 0x1F);
    }

    /**
     * Doubles the array, or uses position + amountNeeded when doubling is still too small. For
     * example, length 32, position 30 and need 8 gives 64, while length 0 and need 4 gives 4. Only
     * the bytes below position are copied.
     */
    private void ensureCapacity(int amountNeeded) {
        if(this.buffer.length - this.position < amountNeeded) {
            int newCapacity = this.buffer.length * 2;
            if(newCapacity < this.position + amountNeeded) {
                newCapacity = this.position + amountNeeded;
            }

            byte[] arr = new byte[newCapacity];
            System.arraycopy(this.buffer, 0, arr, 0, this.position);
            this.buffer = arr;
        }
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Moves the write point back only. Bytes past the new position stay in the array, but later
     * writes overwrite them and toByteArray leaves them out.
     */
    public void setPosition(int pos) {
        if(pos > this.position) {
            throw new IllegalArgumentException(messages[5]);
        }

        this.position = pos;
    }

    /**
     * Overwrites two already-written bytes big-endian at pos, requiring pos + 2 ≤ position. The
     * range check runs first, so a rejected value changes nothing.
     */
    public void putShortAt(int value, int pos) {
        BufferWriter.checkRange(((long)value), 16);
        if(pos > this.position - 2) {
            throw new IllegalArgumentException(messages[0]);
        }

        this.buffer[pos] = ((byte)(value >>> 8 & 0xFF));
        this.buffer[pos + 1] = ((byte)(value & 0xFF));
    }

    /**
     * Writes four bytes big-endian, so 0x01020304 becomes 01 02 03 04. The range check runs before
     * ensureCapacity, so a rejected value leaves the buffer untouched.
     */
    public void writeUnsignedInt(long value) {
        BufferWriter.checkRange(value, 32);
        this.ensureCapacity(4);
        byte[] bytes = this.buffer;
        int index = this.position;
        // Each byte is stored at the old position before position advances; the same step repeats
        // for the remaining three bytes.
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(value >>> 24 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(value >>> 16 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(value >>> 8 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(value & 255))));
    }

    /**
     * Patches four already-written bytes at pos, requiring pos + 4 ≤ position; position itself
     * does not move.
     */
    public void putUnsignedIntAt(long value, int pos) {
        BufferWriter.checkRange(value, 32);
        if(pos > this.position - 4) {
            throw new IllegalArgumentException(messages[0]);
        }

        byte[] bytes = this.buffer;
        int second = pos + 1;
        bytes[pos] = ((byte)(((int)(value >>> 24 & 255))));
        bytes = this.buffer;
        int third = second + 1;
        bytes[second] = ((byte)(((int)(value >>> 16 & 255))));
        this.buffer[third] = ((byte)(((int)(value >>> 8 & 255))));
        this.buffer[third + 1] = ((byte)(((int)(value & 255))));
    }

    /**
     * Writes a two-byte big-endian length followed by the raw bytes. A null array throws
     * NullPointerException before anything is written.
     */
    public void writeShortPrefixedBytes(byte[] val) {
        this.writeShort(val.length);
        this.writeBytes(val, 0, val.length);
    }

    /**
     * Copies length bytes starting at val[offset]. If that range lies outside val, arraycopy
     * throws, possibly after the array has grown, and position does not advance.
     */
    public void writeBytes(byte[] val, int offset, int length) {
        this.ensureCapacity(length);
        System.arraycopy(val, offset, this.buffer, this.position, length);
        this.position += length;
    }

    public void mark() {
        // Only one mark is kept; calling mark again replaces it.
        this.mark = this.position;
    }

    /**
     * Appends one byte after checkRange with 8 bits.
     */
    public void writeUnsignedByte(int val) {
        BufferWriter.checkRange(((long)val), 8);
        this.ensureCapacity(1);
        this.buffer[this.position++] = ((byte)(val & 0xFF));
    }

    public void writeBytes(byte[] val) {
        this.writeBytes(val, 0, val.length);
    }

    /**
     * Requires a prior mark(). Because reset clears the mark, a second reset without a new mark
     * throws IllegalStateException.
     */
    public void reset() {
        if(this.mark < 0) {
            throw new IllegalStateException(messages[4]);
        }

        this.position = this.mark;
        this.mark = -1;
    }

    /**
     * Big-endian, so 0x1234 becomes 12 34; only the low 16 bits are stored.
     */
    public void writeShort(int val) {
        BufferWriter.checkRange(((long)val), 16);
        this.ensureCapacity(2);
        byte[] bytes = this.buffer;
        int index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >>> 8 & 0xFF));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val & 0xFF));
    }

    /**
     * Has no range check: any long is accepted and negatives are written in two's complement, so
     * -1 becomes eight FF bytes.
     */
    public void writeLong(long val) {
        this.ensureCapacity(8);
        byte[] bytes = this.buffer;
        int index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(val >>> 56 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(val >>> 48 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(val >>> 40 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(val >>> 32 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(val >>> 24 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(val >>> 16 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(val >>> 8 & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(val & 255))));
    }

    /**
     * Writes one length byte (0 to 255) followed by the data, so a 3-byte array becomes 03 and its
     * 3 bytes. Space for both is reserved up front, so the inner writeBytes does not grow the
     * array.
     */
    public void writeBytePrefixedBytes(byte[] val) {
        if(val.length > 255) {
            throw new IllegalArgumentException(messages[3]);
        }

        this.ensureCapacity(val.length + 1);
        byte[] bytes = this.buffer;
        int index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val.length & 255));
        this.writeBytes(val, 0, val.length);
    }

    /**
     * Least significant byte first, so 0x0102 becomes 02 01 00 00 00 00 00 00. The & 255 mask
     * discards the sign bits that the arithmetic >> brings in.
     */
    public void writeLongLittleEndian(long val) {
        this.ensureCapacity(8);
        byte[] bytes = this.buffer;
        int index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(((int)(val & 255))));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 8 & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 16 & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 24 & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 32 & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 40 & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 48 & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 56 & 255));
    }

    /**
     * Returns a new array of exactly position bytes; later writes do not affect it.
     */
    public byte[] toByteArray() {
        byte[] result = new byte[this.position];
        System.arraycopy(this.buffer, 0, result, 0, this.position);
        return result;
    }

    /**
     * Low byte first with no range check, so only the low 16 bits of val survive.
     */
    public void writeShortLittleEndian(int val) {
        this.ensureCapacity(2);
        byte[] bytes = this.buffer;
        int index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 8 & 255));
    }

    /**
     * Four bytes, low byte first, so 0x01020304 becomes 04 03 02 01.
     */
    public void writeIntLittleEndian(int val) {
        this.ensureCapacity(4);
        byte[] bytes = this.buffer;
        int index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 8 & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 16 & 255));
        bytes = this.buffer;
        index = this.position;
        this.position = index + 1;
        bytes[index] = ((byte)(val >> 24 & 255));
    }
}
