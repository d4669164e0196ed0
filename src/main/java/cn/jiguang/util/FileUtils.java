/*
 * Reads a text stream into a list of trimmed, non-blank lines, and packs files and directory trees
 * into one zip archive. zipFiles opens the archive over the target file and passes each top-level
 * file to addToZip with an empty parent path. addToZip recurses into directories and builds each
 * entry name from its parents' path. A static initializer fills a shared string table through
 * unmask before any method runs. The methods then read charset names and a logging argument from
 * that table by index.
 */
package cn.jiguang.util;

import cn.jiguang.log.Logger;
import com.strings.guard.runtime.codec.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtils {
   private static final String[] decodedStrings;

   /**
    * Decodes using the charset named by decodedStrings[1] and drops blank lines, so "a\n  \n b "
    * yields ["a", "b"]. Any exception stops reading and is logged, and the lines gathered so far
    * are returned.
    */
   public static ArrayList<String> readLines(InputStream stream) {
      ArrayList<String> lines = new ArrayList<>();
      InputStreamReader reader = null;

      try {
         reader = new InputStreamReader(stream, decodedStrings[1]);
         BufferedReader bufferedReader = new BufferedReader(reader, 2048);

         while(true) {
            String line = bufferedReader.readLine();
            if (line == null) {
               bufferedReader.close();
               break;
            }

            line = line.trim();
            if (!"".equals(line)) {
               lines.add(line);
            }
         }
      } catch (Exception e) {
         Logger.info(decodedStrings[0], e.getMessage());
      } finally {
         // Closing here covers the exception path; on a normal end the buffered reader was already
         // closed inside the loop.
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return lines;
   }

   /**
    * Writes one file as a zip entry, or walks a directory's children, passing each the accumulated
    * path as its prefix.
    */
   private static void addToZip(File file, ZipOutputStream zipStream, String parentPath) throws IOException {
      // A separator is added only once a parent exists: parent "" with file "a.txt" gives "a.txt",
      // while parent "dir" gives "dir", the separator, then "a.txt".
      parentPath = parentPath + (parentPath.trim().length() == 0 ? "" : File.separator) + file.getName();
      // Re-encodes the path through two charsets from the table, and the result serves both as the
      // entry name and as the prefix for children.
      String entryName = new String(parentPath.getBytes(decodedStrings[2]), decodedStrings[3]);
      // Directories get no entry of their own, so an empty directory leaves nothing in the
      // archive.
      if (!file.isDirectory()) {
         // Copies in chunks of 1048576 bytes (1 MiB), the same size as the input buffer.
         byte[] buffer = new byte[1048576];
         BufferedInputStream input = new BufferedInputStream(new FileInputStream(file), 1048576);
         zipStream.putNextEntry(new ZipEntry(entryName));

         while(true) {
            int read = input.read(buffer);
            if (read == -1) {
               input.close();
               zipStream.flush();
               zipStream.closeEntry();
               return;
            }

            zipStream.write(buffer, 0, read);
         }
      } else {
         File[] children = file.listFiles();
         // listFiles returns null on an I/O error, and then the directory is skipped.
         if (children != null) {
            for (File child : children) {
               addToZip(child, zipStream, entryName);
            }
         }
      }
   }

   /**
    * Each element of files becomes one top-level entry or subtree, in iteration order.
    */
   public static void zipFiles(Collection<File> files, File target) throws IOException {
      ZipOutputStream zipStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(target), 1048576));

      for (File file : files) {
         addToZip(file, zipStream, "");
      }

      zipStream.close();
   }

   // Removes the per-character XOR mask; the first character is always processed.
   private static String unmask(String masked) {
      char[] chars = masked.toCharArray();
      int index = 0;

      do {
         int key;
         // The key cycles with period five: indexes 0, 5 and 10 use 22, index 1 uses 120, and
         // index 7 uses 108.
         switch(index % 5) {
         case 0:
            key = 22;
            break;
         case 1:
            key = 120;
            break;
         case 2:
            key = 108;
            break;
         case 3:
            key = 36;
            break;
         default:
            key = 123;
         }

         chars[index] = (char)(key ^ chars[index]);
         ++index;
      } while (index < chars.length);

      // Interning makes equal results share one instance.
      return new String(chars).intern();
   }

   static {
      // Four entries, indexes 0 to 3, which are the indexes the methods above read.
      String[] strings = new String[4];

      for (int i = 0; i < strings.length; ++i) {
         strings[i] = unmask(StringDecoder.decode(""));
      }

      decodedStrings = strings;
   }
}
