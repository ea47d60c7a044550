/*
 * Stands in for a DRM session that has already failed. It always reports the error state and the
 * exception given at construction, returns null for crypto configuration, key status and offline
 * key set, and ignores acquire and release, so no reference counting takes place.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;
import java.util.UUID;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Assertions;

public final class ErrorDrmSession implements DrmSession {

    private final DrmSession.DrmSessionException error;

    public ErrorDrmSession(DrmSession.DrmSessionException error) {
        // A null error is rejected here, so getError never returns null despite its annotation.
        this.error = Assertions.checkNotNull(error);
    }

    @Override
    public final UUID getSchemeUuid() {
        // No scheme is associated with this session, so the nil UUID is reported.
        return C.UUID_NIL;
    }

    @Override
    @Nullable
    public DrmSessionException getError() {
        return error;
    }

    @Override
    public void acquire(@Nullable DrmSessionEventListener.EventDispatcher drmDispatcher) {
        // Do nothing.
    }

    @Override
    public int getState() {
        return STATE_ERROR;
    }

    @Override
    @Nullable
    public CryptoConfig getCryptoConfig() {
        return null;
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    @Override
    @Nullable
    public Map<String, String> queryKeyStatus() {
        return null;
    }

    @Override
    public void release(@Nullable DrmSessionEventListener.EventDispatcher drmDispatcher) {
        // Do nothing.
    }

    @Override
    @Nullable
    public byte[] getOfflineLicenseKeySetId() {
        return null;
    }

}
