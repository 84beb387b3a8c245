/*
 * Stand-in for Android's "AndroidKeyStore" provider, which Robolectric lacks: the KeyStore, the
 * AES KeyGenerator and the EC KeyPairGenerator that LicenseStorage and DeviceIdentity ask for. Keys
 * are ordinary JDK keys kept in memory under their KeyGenParameterSpec alias. Registered only by
 * the tests and the start (StubServers.start).
 */
package stubs;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreStub extends Provider {
    static final Map<String, Object> entries = new ConcurrentHashMap<>();

    public AndroidKeyStoreStub() {
        super("AndroidKeyStore", "1.0", "Stand-in for AndroidKeyStore (tests and start only)");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
        put("KeyPairGenerator.EC", EcGenerator.class.getName());
    }

    public static void register() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStub());
    }

    // KeyGenParameterSpec is read by reflection, so the stand-in works from any class loader.
    static String alias(AlgorithmParameterSpec spec) {
        try {
            return (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private SecureRandom random = new SecureRandom();

        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException(); }
        @Override protected void engineInit(int size, SecureRandom random) { throw new UnsupportedOperationException(); }
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) { alias = alias(spec); }

        @Override
        protected SecretKey engineGenerateKey() {
            // This stub always makes 32 random bytes, whatever size the spec asks for, and the
            // key's getEncoded returns them. AndroidKeyStore takes the size from the spec, and its
            // keys return no key material.
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            entries.put(alias, key);
            return key;
        }
    }

    public static final class EcGenerator extends KeyPairGeneratorSpi {
        private String alias;

        @Override public void initialize(int size, SecureRandom random) { throw new UnsupportedOperationException(); }
        @Override public void initialize(AlgorithmParameterSpec spec, SecureRandom random) { alias = alias(spec); }

        @Override
        public KeyPair generateKeyPair() {
            try {
                for (Provider provider : Security.getProviders("KeyPairGenerator.EC")) {
                    if (provider instanceof AndroidKeyStoreStub) continue;
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", provider);
                    // This stub always uses the secp256r1 curve; the real provider takes the curve
                    // or size from the spec.
                    generator.initialize(new ECGenParameterSpec("secp256r1"));
                    KeyPair pair = generator.generateKeyPair();
                    entries.put(alias, pair);
                    return pair;
                }
                throw new IllegalStateException("no EC provider");
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object entry = entries.get(alias);
            return entry instanceof KeyPair ? ((KeyPair) entry).getPrivate() : (Key) entry;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Object entry = entries.get(alias);
            if (!(entry instanceof KeyPair)) return null;
            PublicKey key = ((KeyPair) entry).getPublic();
            // AndroidKeyStore returns a self-signed X.509 certificate, but here the encoding is
            // just the public key and verify always throws.
            return new Certificate("X.509") {
                @Override public byte[] getEncoded() { return key.getEncoded(); }
                @Override public void verify(PublicKey k) { throw new UnsupportedOperationException(); }
                @Override public void verify(PublicKey k, String p) { throw new UnsupportedOperationException(); }
                @Override public String toString() { return "stand-in certificate of " + alias; }
                @Override public PublicKey getPublicKey() { return key; }
            };
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override public boolean engineContainsAlias(String alias) { return entries.containsKey(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(entries.keySet()); }
        @Override public int engineSize() { return entries.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return entries.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * This stub gives the current time on every call, not the time the key was made.
         */
        @Override public Date engineGetCreationDate(String alias) { return entries.containsKey(alias) ? new Date() : null; }
        @Override public void engineDeleteEntry(String alias) { entries.remove(alias); }
        @Override public void engineLoad(InputStream stream, char[] password) {}
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
    }
}
