/*
 * Generates RSA key pairs and writes them as PEM text files, using the BouncyCastle classes
 * bundled inside the Snowflake JDBC driver. Each writer first renders the PEM into a StringWriter
 * and then hands the finished text to write. write creates any missing parent folders before
 * writing the file.
 */
package com.fenrelia;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import net.snowflake.client.jdbc.internal.org.bouncycastle.jce.provider.BouncyCastleProvider;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.PKCS8Generator;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.jcajce.JcaPKCS8Generator;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import net.snowflake.client.jdbc.internal.org.bouncycastle.openssl.jcajce.JcePEMEncryptorBuilder;

/** Test helper: RSA key pairs written as encrypted PKCS#8 and encrypted PKCS#1 PEM files. */
final class SnowflakeKeys {

    static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit modulus.
        gen.initialize(2048);
        return gen.generateKeyPair();
    }

    /** "ENCRYPTED PRIVATE KEY" (PBES2 with AES-256-CBC). */
    static Path writeEncryptedPkcs8(KeyPair kp, Path file, String passphrase) throws Exception {
        // The PEM text is built in memory, so the file is written in one call only after the PEM
        // writer has closed and flushed.
        StringWriter out = new StringWriter();
        try (JcaPEMWriter pem = new JcaPEMWriter(out)) {
            pem.writeObject(new JcaPKCS8Generator(kp.getPrivate(),
                new JceOpenSSLPKCS8EncryptorBuilder(PKCS8Generator.AES_256_CBC).setProvider(new BouncyCastleProvider()).setPassword(passphrase.toCharArray()).build()));
        }
        return write(file, out.toString());
    }

    /** Legacy OpenSSL "RSA PRIVATE KEY" with Proc-Type ENCRYPTED (AES-256-CBC). */
    static Path writeEncryptedPkcs1(KeyPair kp, Path file, String passphrase) throws Exception {
        StringWriter out = new StringWriter();
        try (JcaPEMWriter pem = new JcaPEMWriter(out)) {
            pem.writeObject(kp.getPrivate(), new JcePEMEncryptorBuilder("AES-256-CBC").setProvider(new BouncyCastleProvider()).build(passphrase.toCharArray()));
        }
        return write(file, out.toString());
    }

    static Path writePublicKey(KeyPair kp, Path file) throws Exception {
        // getEncoded returns the DER public key, which is base64-wrapped here; the MIME encoder
        // breaks lines at 76 characters with CRLF separators.
        return write(file, "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(kp.getPublic().getEncoded())
            + "\n-----END PUBLIC KEY-----\n");
    }

    static Path write(Path file, String text) throws Exception {
        // toAbsolutePath comes before getParent because a bare file name has no parent, and
        // createDirectories(null) would throw.
        Files.createDirectories(file.toAbsolutePath().getParent());
        return Files.writeString(file, text);
    }
}
