// Stand-in for the maker's ad style-29 view (com.talratra.guang.pack.view.style.NativeAdStyle29), which no registry
// serves: a native ad view that also shows the app's download details (version, developer, privacy and permission
// links). The maker's layout isn't in this build, so it has no parts of its own: it keeps the details it is given
// and shows nothing.
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import unnamed.AdRenderer;
import unnamed.AdView;

public class NativeAdStyle29 implements AdView {
    private final Context context;
    private final ViewGroup rootContainer;
    public String versionName;
    public String authorName;
    public String privacyAgreement;
    public String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup rootContainer) {
        this.context = context;
        this.rootContainer = rootContainer;
    }

    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
    public void setPrivacyAgreement(String privacyAgreement) { this.privacyAgreement = privacyAgreement; }
    public void setPermissionsUrl(String permissionsUrl) { this.permissionsUrl = permissionsUrl; }

    @Override public int getLayoutResId() { return 0; }
    @Override public ViewGroup getBannerContainer() { return null; }
    @Override public ImageView getImageView() { return null; }
    @Override public ImageView getMainImageView() { return null; }
    @Override public ImageView getIconView() { return null; }
    @Override public TextView getTitleView() { return null; }
    @Override public TextView getInfoView() { return null; }
    @Override public TextView getActionButton() { return null; }
    @Override public View getActionView() { return null; }
    @Override public View getCloseButton() { return null; }
    @Override public List<View> getClickViews() { return Collections.emptyList(); }
    @Override public Context getContext() { return context; }
    @SuppressWarnings("unchecked")
    @Override public <T extends ViewGroup> T getRootContainer() { return (T) rootContainer; }
    @Override public void setNativeDate(AdRenderer<?> ad) {}
    @Override public void setClickable(boolean clickable) {}
    @Override public void setShowClose(boolean close) {}
    @Override public void setShowAdLabel(boolean showAdLabel) {}
}
