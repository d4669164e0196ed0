/*
 * Stand-in for android.support.v4.content.FileProvider (support-v4 25.x), which no registry here
 * serves. getUriForFile builds content://<authority>/root/<absolute path>; declared in the
 * manifest under that authority, the provider opens, describes and deletes the file a uri names.
 * (The real one maps configured directories from an XML meta-data file; this one has a single
 * root, "/".)
 */
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Without an attachInfo override, this provider accepts any manifest setting, unlike the library's
 * provider, which throws a SecurityException when it is declared exported or does not grant uri
 * permissions.
 */
public class FileProvider extends ContentProvider {
    private static final String ROOT_NAME = "root";

    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        Uri.Builder builder = new Uri.Builder().scheme("content").authority(authority).appendPath(ROOT_NAME);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                builder.appendPath(segment);
            }
        }
        return builder.build();
    }

    private static File getFileForUri(Uri uri) {
        java.util.List<String> segments = uri.getPathSegments();
        if (segments.isEmpty() || !ROOT_NAME.equals(segments.get(0))) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + uri);
        }
        StringBuilder path = new StringBuilder();
        for (String segment : segments.subList(1, segments.size())) {
            path.append('/').append(segment);
        }
        return new File(path.length() == 0 ? "/" : path.toString());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = getFileForUri(uri);
        // Requested columns other than the display name and size stay in the row as null, whereas
        // the library's FileProvider drops them from the cursor.
        String[] columns = projection != null ? projection
                : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = getFileForUri(uri).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return getFileForUri(uri).delete() ? 1 : 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }
}
