/*
 * String and byte file helpers built on java.io. Reads go through readStream, which drains a
 * stream into memory and decodes it. Writes go through writeBytes, which first calls prepareFile
 * to delete and recreate the target. Failures are printed and turned into null or false results
 * instead of being thrown, except that readStream can still throw IOException while closing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okio.internal.G;

/**
 * 文件IO类
 */
public class FileIoHelper {

    /**
     * Stream ——> String
     *
     * @return 字符串
     */
    public static String readStream(InputStream inputStream, String encode) throws IOException {
        // A null stream yields an empty string, while a read or decode failure below yields null.
        if (inputStream == null) return "";

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int cnt = -1;
            // Copies up to 1024 bytes per pass and stops when read returns -1 or 0.
            while ((cnt = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, cnt);
            }

            // When encode is empty or null, the value from G.a is used as the charset name.
            return new String(output.toByteArray(), TextUtils.isEmpty(encode) ? G.a("") : encode);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            inputStream.close();
            output.close();
        }
        return null;
    }

    public static String readFileInDirectory(String path, String fileName) {
        // Returns null for an empty path or file name, a missing file, or any read failure.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File filePath = new File(path, fileName);
        if (!filePath.exists()) {
            return null;
        }
        try {
            return readStream(new FileInputStream(filePath), G.a(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 写入文件
     *
     * @return 是否成功
     */
    public static boolean writeBytes(byte[] data, String path) {
        boolean succ = false;

        try {
            if (data != null && !TextUtils.isEmpty(path)) {
                // Passing false makes prepareFile delete any existing file first, so the data
                // replaces the old contents instead of extending them.
                File file = prepareFile(path, false);
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(data);
                fos.flush();
                fos.close();

                succ = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only when data was non-null, the path was non-empty and the write and close both
        // finished.
        return succ;
    }

    public static String readFile(String path) {
        if (TextUtils.isEmpty(path))
            return null;
        File current = new File(path);
        if (!current.exists())
            return null;
        try {
            return readStream(new FileInputStream(current), G.a(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean writeString(String content, String path) {
        // Empty or null content is rejected before any file is touched.
        if (TextUtils.isEmpty(content))
            return false;

        try {
            return writeBytes(content.getBytes(G.a("")), path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void createDirectory(String path) {
        File dir = new File(path);
        if (dir.exists())
            return;
        try {
            dir.mkdirs();
        } catch (Exception e) {
        }
    }

    public static File prepareFile(String path, boolean append) {
        File file = new File(path);
        if (!append) {
            // Without append, an existing file is deleted so that it is recreated empty; if the
            // file is absent, a companion file at the path plus the G.a value is deleted instead.
            if (file.exists()) {
                file.delete();
            } else {
                File f = new File(path + G.a(""));
                if (f.exists()) {
                    f.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                // Missing parent directories are created first, because createNewFile fails when
                // the parent does not exist.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
