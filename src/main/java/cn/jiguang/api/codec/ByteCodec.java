/*
 * Converts strings and numbers to and from byte arrays and ByteBuffers. Strings are encoded with
 * the charset named by messages[0], either as a two-byte big-endian length followed by the bytes,
 * or as a fixed-width field padded with zeros. The decoders read the same forms back but handle
 * failure differently. readShortString goes through BufferReader and flags the response.
 * readShortStringQuiet, readRemaining and readAllBytes swallow exceptions and return null.
 * readFixedString lets ByteBuffer exceptions propagate.
 */
package cn.jiguang.api.codec;

import cn.jiguang.api.BaseResponse;
import cn.jiguang.log.Logger;
import cn.jiguang.util.StringUtils;
import com.protection.strings.runtime.util.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class ByteCodec {
    /**
     * Index 0 is a charset name passed to String and getBytes; indexes 2 to 5 are Logger.warn
     * arguments; index 1 is used only by main.
     */
    private static final String[] messages;

    static {
        String[] stringPool = new String[6];
        for (int currentIndex = 0; currentIndex < stringPool.length; currentIndex++) {
            char[] charArray = StringDecoder.decode("").toCharArray();
            int arrayLength = charArray.length;
            int position = 0;
            // 解码字符串表：每个字符与按位置循环取的值异或
            do {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 89;
                        break;
                    case 1:
                        key = 38;
                        break;
                    case 2:
                        key = 43;
                        break;
                    case 3:
                        key = 59;
                        break;
                    default:
                        key = 91;
                        break;
                }
                charArray[position] = (char) (key ^ charArray[position]);
                position++;
            } while (position < arrayLength);
            stringPool[currentIndex] = new String(charArray).intern();
        }
        messages = stringPool;
    }
    /**
     * Reads exactly length bytes. Underflow propagates as BufferUnderflowException, and a negative
     * length throws NegativeArraySizeException. The method returns null only when the charset is
     * unsupported.
     */
    public static String readFixedString(ByteBuffer payload,int length) {
        byte[] bytesString=new byte[length];
        payload.get(bytesString);
        String str = null;
        try {
            str = new String(bytesString, messages[0]);
        } catch (UnsupportedEncodingException e) {
        }
        return str;
    }

    public static String readShortString(ByteBuffer payload,BaseResponse response) {
        String str = null;
        // BufferReader.readShort returns -1 on failure, and any stored value of 0x8000 or more
        // also reads back negative because short is signed. Both cases take the warning branch and
        // return null.
        short length=BufferReader.readShort(payload,response);
        if(length<0){
            Logger.warn(messages[2],messages[3]);
        }else{
            byte[] bytesString=new byte[length];
            // If this read underflows, response.code is set but decoding still runs on the
            // zero-filled array, so callers must check response.code.
            BufferReader.readBytes(payload,bytesString,response);
            try {
                str = new String(bytesString, messages[0]);
            } catch (UnsupportedEncodingException e) {
            }
        }
        return str;
    }
    /**
     * 将int数值按高位在前的顺序写入data的offset处，占四个字节
     */
    public static void putInt(byte[] data,int value,int offset) {

        // Big-endian, as in intToBytes. data must have room for offset + 4 bytes, or arraycopy
        // throws IndexOutOfBoundsException.
        byte[] src = intToBytes(value);

        System.arraycopy(src, 0, data, offset, 4);

    }


    /**
     * 将字符串按默认编码写入data的offset处
     */
    public static void putString(byte[] data,String str,int offset) {

        // Uses the platform default charset, not messages[0], and writes no length, so the reader
        // must know the byte count.
        byte[] src = str.getBytes();

        System.arraycopy(src, 0, data, offset, src.length);

    }


    public static void main(String[] args) {

        // Encodes messages[1] into a 4-byte field and prints the result.
        byte[] bb=encodeFixedString(messages[1], 4);

       System.out.println(StringUtils.bytesToString(bb));


    }

    /**
     * 返回一个byteArrayLength长度，元素全部为0x00的byte数组
     */
    public static byte[] allocZeroBytes(int byteArrayLength) {
        // Java zero-fills new arrays, which is what makes every element 0x00.
        byte[] zeroBytes = new byte[byteArrayLength];
        for (int i = 0; i < byteArrayLength; i++) {
            zeroBytes[0] = 0x00;
        }
        return zeroBytes;
    }

    public static byte[] emptyBytes(long count){
        // Returns a new zero-length array on each call.
        byte[] bytes=new byte[]{};
        return bytes;
    }


    /**
     * 将字符串以两个字节表示长度的形式编码为byte数组
     * 结果包含2个字节的长度和相应长度的byte数组
     * @param str
     * @return byte[]
     */
    public static byte[] encodeShortPrefixedString(String str) {
        byte[] result;
        // A null string and an empty string give the same output, 00 00.
        if(null!=str&&!"".equals(str)){
            byte[] bytes = null;
            try {
                bytes = str.getBytes(messages[0]);
            } catch (UnsupportedEncodingException e) {
            }
            // bytes is null only when the charset name is unsupported.
            if (null == bytes) {
                result = new byte[]{0x00,0x00};
            } else {
                // A 2-byte encoding produces 00 02 followed by those two bytes, for 4 bytes in
                // total.
                short length = (short) bytes.length;
                result = new byte[length+2];
                System.arraycopy(shortToBytes(length), 0, result, 0, 2);
                System.arraycopy(bytes, 0, result, 2, length);
            }

        }else{
            result = new byte[]{0x00,0x00};
        }

        return result;
    }

    /**
     * 将字符串以固定字节长度编码
     *
     * @param str
     *            要编码的字符串
     * @param bsLength
     *            编码后的长度
     * @return byte数组
     */
    public static byte[] encodeFixedString(String str, int bsLength) {
        byte[] result;
        // Copies at most bsLength bytes, then pads. 6 encoded bytes with bsLength 4 keep the first
        // 4; 2 bytes give those 2 plus two zeros. Truncation can split a multi-byte character.
        if(null!=str&&!"".equals(str)){
            byte[] bytes = null;
            try {
                bytes = str.getBytes(messages[0]);
            } catch (UnsupportedEncodingException e) {
            }
            if (null == bytes) {
                result = allocZeroBytes(bsLength);
            } else {
                result=allocZeroBytes(bsLength);
                int length = bytes.length <= bsLength ? bytes.length : bsLength;
                System.arraycopy(bytes, 0, result, 0, length);
            }

        }else{
            result = allocZeroBytes(bsLength);
        }

        return result;
    }

    /**
     * (byte) keeps the low 8 bits of each shift, so 0x1234 becomes {0x12, 0x34}.
     */
    public static byte[] shortToBytes(short s){
        return  new byte[]{
                (byte)(s >>> 8),
                (byte)(s >>> 0)
        };
    }
    /**
     * 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int i) {
        return  new byte[]{
                (byte)(i >>> 24),
                (byte)(i >>> 16),
                (byte)(i >>> 8),
                (byte)(i >>> 0)
        };
    }


    /**
     * 读取ByteBuffer中剩余可读字节内容然后返回
     */
    public static byte[] readRemaining(ByteBuffer byteBuffer) {
        byte[] result=null;
        try {
            // Copies from position to limit and leaves position at limit; any other failure
            // returns null.
            result = new byte[byteBuffer.remaining()];
            byteBuffer.get(result);
        }catch(NegativeArraySizeException e){
            Logger.warn(messages[2],messages[4]);
            result=null;
        }catch(Exception e){
            result=null;
        }

        return result;
    }

    /**
     * 读取ByteBuffer中剩余可读字节内容然后返回
     */
    public static byte[] readAllBytes(ByteBuffer byteBuffer) {
        byte[] result=null;
        try {
             result = new byte[byteBuffer.remaining()];
            // flip acts on a separate read-only view, leaving this buffer's position and limit
            // unchanged. The bytes copied are therefore the same remaining range that
            // readRemaining returns.
            byteBuffer.asReadOnlyBuffer().flip();
            byteBuffer.get(result);
        }catch(NegativeArraySizeException e){
            Logger.warn(messages[2],messages[5]);
            result=null;
        }catch(Exception e){
            result=null;
        }

        return result;
    }

    /**
     * 读取ByteBuffer中的字符串,该字符串由前面两个字节指定的长度和与长度相对应的byte数组组成
     */
    public static String readShortStringQuiet(ByteBuffer byteBuffer) {
        String str = null;
        try {
            // The length is signed, so a negative value throws NegativeArraySizeException, which
            // is swallowed and gives null. If the body read fails, the two length bytes have
            // already been consumed.
            short length = byteBuffer.getShort();
            byte[] buffer = new byte[length];
            byteBuffer.get(buffer);
            str = new String(buffer, messages[0]);
        }
        catch (UnsupportedEncodingException e) {
        }catch (Exception e){

        }
        return str;
    }
}
