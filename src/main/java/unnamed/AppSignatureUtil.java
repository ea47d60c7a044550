/*
 * Reads the app's signing certificate, hashes it and formats the digest as colon-separated
 * uppercase hex pairs. verifySignature compares an encoded form of that hash with an expected
 * value. uploadAppSignature sends the hash, a device identifier and the config string to an
 * endpoint, and only does so when MainSdk reports a debuggable build. Algorithm names, JSON keys,
 * log tags and URL parts all come from StringDecoder at call time. Both public entry points catch
 * every exception, so a failure produces false or no upload rather than a crash.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSignatureUtil {

    /**
     * Integer.toHexString sign-extends negative bytes, so the last two characters are kept: byte
     * -86 gives "ffffffaa", cut to "aa" and written "AA"; byte 127 gives "7f" and is written "7F".
     */
    private static String bytesToHexColon(byte[] bytes) {
        long timecount = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            if (len == 1) {
                // A one-character result such as "a" for byte 10 gets a decoded prefix; len still
                // holds the old length, so the cut below never applies to it.
                hex = StringDecoder.decrypt("") + hex;
            }
            if (len > 2) {
                hex = hex.substring(len - 2, len);
            }
            sb.append(hex.toUpperCase());
            // The separator goes between pairs only, so a 20-byte digest yields 20 pairs and 19
            // colons.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - timecount;
        if (elapsed > 1763548727222L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void uploadAppSignature(Context context) {
        long timecount = System.currentTimeMillis();
        boolean debuggable = MainSdk.isDebuggable();
        // Non-debuggable builds return here without computing or sending anything.
        if (!debuggable) {
            long elapsed = System.currentTimeMillis() - timecount;
            if (elapsed > 1763548727222L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        try {
            String hashType = StringDecoder.decrypt("");
            String fingerprint = computeSignatureHash(context, hashType);
            JSONObject json = new JSONObject();
            // Each put can fail on its own; a failure is logged and the request still goes out
            // with whatever keys were added.
            try {
                json.put(StringDecoder.decrypt(""), MainSdk.getDeviceIdentifier(MainSdk.getApp()));
                json.put(StringDecoder.decrypt(""), MainSdk.getConfigString());
                json.put(StringDecoder.decrypt(""), fingerprint);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            AppConfig2 adSdkComponent = ComponentRegistry3.getInstance(AppConfig2.class);
            String diagnosticPrefix;
            // The URL prefix depends on whether the registered AppConfig2 reports 0 or any other
            // value.
            if (adSdkComponent.getConfigValue() == 0) {
                diagnosticPrefix = StringDecoder.decrypt("");
            } else {
                diagnosticPrefix = StringDecoder.decrypt("");
            }
            String tagSignature = StringDecoder.decrypt("");
            String tagSignatureCheck = StringDecoder.decrypt("");
            String signToken = DeviceReportBuilder.buildSignString(diagnosticPrefix, tagSignature, tagSignatureCheck);
            JsonRequestBuilder uploadRequest = JsonRequestBuilder.newBuilder(context)
                    .setUrl(signToken)
                    .setParams(json)
                    .setMethod(1)
                    .setListener(response -> {
                        long timecount2 = System.currentTimeMillis();
                        String errorCodeField = StringDecoder.decrypt("");
                        // A missing or non-numeric field reads as -1, so only a value of exactly 1
                        // takes the failure branch and everything else is logged as success.
                        int errorCode = response.optInt(errorCodeField, -1);
                        if (errorCode == 1) {
                        String tagSignatureFail = StringDecoder.decrypt("");
                        String tagSignatureFailDetail = StringDecoder.decrypt("");
                        LogHelper.error(tagSignatureFail, tagSignatureFailDetail);
                    } else {
                        String tagSignatureSuccess = StringDecoder.decrypt("");
                        String tagSignatureSuccessDetail = StringDecoder.decrypt("");
                        LogHelper.infoLevel(tagSignatureSuccess, tagSignatureSuccessDetail, 2);
                    }
                    long elapsed2 = System.currentTimeMillis() - timecount2;
                    if (elapsed2 > 1763548727222L) {
                        System.out.println(elapsed2 + "");
                    }
                })
                .setNestedBuilder(error -> {
                    long timecount2 = System.currentTimeMillis();
                    String tagSigError = StringDecoder.decrypt("");
                    String tagSigErrorTip = StringDecoder.decrypt("");
                    LogHelper.info(tagSigError, tagSigErrorTip);
                    long elapsed2 = System.currentTimeMillis() - timecount2;
                    if (elapsed2 > 1763548727222L) {
                        System.out.println(elapsed2 + "");
                    }
                })
                    .build2();
            // The request is sent once; no retry is made here.
            uploadRequest.execute();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - timecount;
        if (elapsed > 1763548727222L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true only when the encoded hash of the installed signature equals the expected
     * string; null, empty input or any failure while hashing returns false.
     */
    public static boolean verifySignature(Context context, String expectedSha1) {
        long timecount = System.currentTimeMillis();
        // The check is marked as performed before the argument is validated, so even an empty
        // expected value counts as a check.
        StandardCheckManager.markChecked(2);
        if (expectedSha1 == null || expectedSha1.length() == 0) {
            String detail = StringDecoder.decrypt("");
            LogHelper.info(null, detail);
            long elapsed = System.currentTimeMillis() - timecount;
            if (elapsed > 1763548727222L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        try {
            String hashType = StringDecoder.decrypt("");
            String hashHex = computeSignatureHash(context, hashType);
            // The hex hash is encoded with Convert before comparison, so the expected value must
            // be in that encoded form and not plain hex.
            String encodedHash = Convert.encode(hashHex);
            // TextUtils.equals accepts nulls, so a null encoding compares false rather than
            // throwing.
            boolean result = TextUtils.equals(encodedHash, expectedSha1);
            long elapsed = System.currentTimeMillis() - timecount;
            if (elapsed > 1763548727222L) {
                System.out.println(elapsed + "");
            }
            return result;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - timecount;
            if (elapsed > 1763548727222L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
    }

    /**
     * Only the first signature is used, and it is parsed as a certificate and hashed from its
     * re-encoded form, not from the raw signature bytes. It throws when the package lookup fails,
     * no signature is present or either algorithm name is unknown, and leaves handling to the
     * caller.
     */
    private static String computeSignatureHash(Context context, String hashAlgorithm) throws Exception {
        long timecount = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        android.content.pm.PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
        android.content.pm.Signature[] signatures = packageInfo.signatures;
        android.content.pm.Signature signature = signatures[0];
        byte[] rawCert = signature.toByteArray();
        InputStream certStream = new ByteArrayInputStream(rawCert);
        CertificateFactory certificateFactory;
        String keyType = StringDecoder.decrypt("");
        certificateFactory = CertificateFactory.getInstance(keyType);
        X509Certificate x509Cert = (X509Certificate) certificateFactory.generateCertificate(certStream);
        MessageDigest messageDigest = MessageDigest.getInstance(hashAlgorithm);
        byte[] encoded = x509Cert.getEncoded();
        byte[] digest = messageDigest.digest(encoded);
        String result = bytesToHexColon(digest);
        long elapsed = System.currentTimeMillis() - timecount;
        if (elapsed > 1763548727222L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Each key is decoded once, when the interface is first initialized.
     */
    public interface Constants {
        String KEY_FIRST = StringDecoder.decrypt("");

        String KEY_SECOND = StringDecoder.decrypt("");

        String KEY_THIRD = StringDecoder.decrypt("");
    }
}
