/*
 * Stores unlock codes as MD5 hashes in files under the app directory, one file per key name, and
 * checks candidates against them. saveCode hashes and writes a code, while isCodeCorrect and
 * isHavePatternCode read a file back in 100-character chunks. removePattern deletes the pattern
 * file. A read error, such as a missing file, prints a stack trace and leaves the read text empty,
 * so the result then depends on comparing against an empty string.
 */
package com.dorvavo.patternlock;

import android.text.TextUtils;

import com.dorvavo.projecttemplate.CoreApplication;
import com.dorvavo.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class LockController {
    /**
     * Shared flag set by the unlock screen; nothing in this class reads it.
     */
    public static boolean isUnlock = false;
    public static String KEY_NAME = "PATTERN_KEY";
    public static String MASTER_KEY_NAME = "MASTER_PATTERN_KEY";

    public static void saveCode(String pattern, String keyName) {
        String patternCode = Utils.md5(pattern);
        File patternFile = new File(CoreApplication.getInstance().getAppDir(), keyName);
        // FileOutputStream truncates an existing file, so saving replaces the earlier hash instead
        // of appending to it.
        try (FileOutputStream fos = new FileOutputStream(patternFile)) {
            fos.write(patternCode.getBytes());
        } catch (Exception e) {
        }
    }

    public static boolean isCodeCorrect(String patternCode, String keyName) {
        String readPattern = "";
        String patternCodeHash = Utils.md5(patternCode);
        File patternFile = new File(CoreApplication.getInstance().getAppDir(), keyName);
        try (InputStreamReader isr = new InputStreamReader(new FileInputStream(patternFile))) {
            char[] inputBuffer = new char[100];
            int charRead;
            // read returns -1 at end of stream, which ends the loop; each chunk is appended so the
            // full stored hash is rebuilt.
            while ((charRead = isr.read(inputBuffer)) > 0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                readPattern += readString;
                inputBuffer = new char[100];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The hash of the candidate is compared ignoring case, so a stored hash in either letter
        // case still matches.
        return readPattern.equalsIgnoreCase(patternCodeHash);
    }

    /**
     * Checks only the KEY_NAME file; a missing or empty file yields false.
     */
    public static boolean isHavePatternCode() {
        String readPattern = "";
        File patternFile = new File(CoreApplication.getInstance().getAppDir(), KEY_NAME);
        try (InputStreamReader isr = new InputStreamReader(new FileInputStream(patternFile))) {
            char[] inputBuffer = new char[100];
            int charRead;
            while ((charRead = isr.read(inputBuffer)) > 0) {
                // char to string conversion
                String readString = String.copyValueOf(inputBuffer, 0, charRead);
                readPattern += readString;
                inputBuffer = new char[100];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(readPattern);
    }

    /**
     * Deletes only the pattern file, so the MASTER_KEY_NAME file and its master key stay in place.
     */
    public static void removePattern() {
        File patternFile = new File(CoreApplication.getInstance().getAppDir(), KEY_NAME);
        if (patternFile.exists()) {
            patternFile.delete();
        }
    }
}
