/*
 * Maps characters to initial letters by their double-byte code. Each character is re-encoded
 * through convertEncoding, and its first two char values are combined into one number. That number
 * is located between consecutive boundaries to pick a letter from one of two parallel tables.
 * getInitials applies getInitialLetter to each character and joins the results, while
 * getAlternateInitialLetter runs the same lookup over the second table. The class is a lazily
 * created singleton with no per-instance state.
 */
package com.fentatec.used.support.utils;

import com.strings.codec.runtime.core.StringDecoder;

import java.io.UnsupportedEncodingException;

public class PinyinHelper {
  private static PinyinHelper instance;
  private static final int[] codeBoundaries = {};
  private static final String[] initialLetters = {StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")};
  private static final String[] alternateInitialLetters = {StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")};


  public static PinyinHelper getInstance() {
    if (instance == null) {
      instance = new PinyinHelper();
    }
    return instance;
  }

  private PinyinHelper() {
  }

  public String getInitials(String text) {
    String result = "";
    // Null or blank text yields "". Otherwise each char is looked up on its own, so a lookup that
    // falls through to returning converted text can add more than one char per input char.
    if (text != null && text.trim().length() != 0) {
      for (int i = 0; i < text.length(); i++) {
        result += getInitialLetter(text.substring(i,i + 1));
      }
    }
    return result;
  }

  /**
   * 按双字节编码区间查找字符串中第一个汉字对应的首字母
   *
   * @param text
   * @return String
   */
  public String getInitialLetter(String text) {
    String result = "";
    if (text != null && text.trim().length() != 0) {
      // A character that converts to a single char is returned in its converted form.
      text = convertEncoding(text,StringDecoder.decode(""),StringDecoder.decode(""));
      result = text;

      if (text.length() > 1) {
        // Subtracting 160 from each char and weighting the first by 100 gives one number. For
        // chars 176 and 161 this is 16*100 + 1 = 1601, which lies inside the (1600, 5590) range
        // searched below.
        int i = (text.charAt(0) - 160) * 100 + text.charAt(1) - 160;
        if (i > 1600 && i < 5590) {
          for (int j = 0; j < 23; j++) {
            // Boundary j is inclusive and boundary j+1 exclusive, so each number maps to at most
            // one letter index.
            if (i >= codeBoundaries[j] && i < codeBoundaries[j + 1])
              return initialLetters[j];
          }
          // A number inside the range that matches no interval returns the whole converted text.
          return text;
        } else {
          // Outside the range, the text is converted again with decoded charset names and its
          // first char is returned.
          result = convertEncoding(text,StringDecoder.decode(""),StringDecoder.decode("")).substring(0,1);
        }
      }
    }
    return result;
  }

  /**
   * Runs the same lookup as getInitialLetter but answers from alternateInitialLetters.
   */
  public String getAlternateInitialLetter(String text) {
    String result = "";
    if (text != null && text.trim().length() != 0) {
      text = convertEncoding(text,StringDecoder.decode(""),StringDecoder.decode(""));
      result = text;

      if (text.length() > 1) {
        int i = (text.charAt(0) - 160) * 100 + text.charAt(1) - 160;
        if (i > 1600 && i < 5590) {
          for (int j = 0; j < 23; j++) {
            if (i >= codeBoundaries[j] && i < codeBoundaries[j + 1])
              return alternateInitialLetters[j];
          }
          return text;
        } else {
          result = convertEncoding(text,StringDecoder.decode(""),StringDecoder.decode("")).substring(0,1);
        }
      }
    }
    return result;
  }

  /**
   * 转码
   *
   * @param text
   * @param inputEncoding
   * @param outputEncoding
   * @return String
   */
  private String convertEncoding(String text,String inputEncoding,String outputEncoding) {
    try {
      text = new String(text.getBytes(inputEncoding),outputEncoding);
    } catch (UnsupportedEncodingException e) {
      // On an unsupported charset name, the message is printed and the input comes back
      // unconverted.
      System.out.println(StringDecoder.decode("") + e.getMessage());
    }
    return text;
  }


}
