package com.dorvavo.patternlock;

import android.text.TextUtils;

import com.dorvavo.projecttemplate.CoreApplication;
import com.dorvavo.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class LockController {
    public static boolean isUnlock = false;
    public static String KEY_NAME = "PATTERN_KEY";
    public static String MASTER_KEY_NAME = "MASTER_PATTERN_KEY";

    public static void saveCode(String pattern, String KEY_NAME) {
        String patternCode = Utils.md5(pattern);
        File PATTERN_FILE = new File(CoreApplication.getInstance().getAppDir(), KEY_NAME);
        try (FileOutputStream fos = new FileOutputStream(PATTERN_FILE)) {
            fos.write(patternCode.getBytes());
        } catch (Exception e) {
        }
    }

    public static boolean isCodeCorrect(String patternCode, String KEY_NAME) {
        String readPattern = "";
        String patternCodeHash = Utils.md5(patternCode);
        File PATTERN_FILE = new File(CoreApplication.getInstance().getAppDir(), KEY_NAME);
        try (InputStreamReader isr = new InputStreamReader(new FileInputStream(PATTERN_FILE))) {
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
        return readPattern.equalsIgnoreCase(patternCodeHash);
    }

    public static boolean isHavePatternCode() {
        String readPattern = "";
        File PATTERN_FILE = new File(CoreApplication.getInstance().getAppDir(), KEY_NAME);
        try (InputStreamReader isr = new InputStreamReader(new FileInputStream(PATTERN_FILE))) {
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

    public static void removePattern() {
        File PATTERN_FILE = new File(CoreApplication.getInstance().getAppDir(), KEY_NAME);
        if (PATTERN_FILE.exists()) {
            PATTERN_FILE.delete();
        }
    }
}
