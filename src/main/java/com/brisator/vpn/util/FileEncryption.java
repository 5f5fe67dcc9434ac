/*
 * Decrypts an AES-encrypted file into a second file, streaming the ciphertext through a
 * CipherInputStream and copying the plaintext out in 1024-byte chunks until the stream reports its
 * end.
 */
package com.brisator.vpn.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public final class FileEncryption {
    public static void decryptFile(File file, File outputFile, byte[] key) throws Exception {
        // The key length must suit AES (16, 24 or 32 bytes) or cipher.init throws before either
        // file is opened.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        FileInputStream fileInputStream = new FileInputStream(file);
        FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
        CipherInputStream cipherInputStream = new CipherInputStream(fileInputStream, cipher);
        byte[] buffer = new byte[1024];
        while (true) {
            int read = cipherInputStream.read(buffer);
            if (read != -1) {
                fileOutputStream.write(buffer, 0, read);
            } else {
                cipherInputStream.close();
                fileOutputStream.close();
                return;
            }
        }
    }
}
