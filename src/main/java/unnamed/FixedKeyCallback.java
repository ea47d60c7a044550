/*
 * Answers every DRM key request with the one byte array given at construction, ignoring the scheme
 * UUID and the request, and rejects provisioning by throwing UnsupportedOperationException.
 */
package unnamed;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.util.UUID;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.util.Assertions;

public final class FixedKeyCallback implements MediaDrmCallback {

    private final byte[] keyResponse;

    public FixedKeyCallback(byte[] keyResponse) {
        // checkNotNull fails at construction on a null response, so key requests cannot return
        // null.
        this.keyResponse = Assertions.checkNotNull(keyResponse);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) {
        return keyResponse;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
        throw new UnsupportedOperationException();
    }
}
