/*
 * Maps the view lookups a banner-style ad renderer needs onto the ids of one interaction ad
 * layout. Each getter looks its id up again in rootContainer on every call and casts the view to
 * the type the base expects; binding data first runs the base binding, then loads the ad image
 * into banner_2.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdStyle4View extends BannerRenderBase {
    public InteractionAdStyle4View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return 1;
    }

    @Override
    public void setNativeDate(AdRenderer<?> adContent) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first, then a new binder renders the ad into banner_2; this step
        // is skipped when the layout lacks that view.
        super.setNativeDate(adContent);
        ImageView bannerImage = getImageView();
        if (bannerImage != null) {
            new BannerImageBinder(bannerImage).renderAd(adContent);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // Lookups are not cached; findViewById gives null when the id is absent, and the cast
        // throws if the view found is not an ImageView.
        ImageView imageView = (ImageView) this.rootContainer.findViewById(R.id.banner_2);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Same btn view that getActionButton returns; here it comes back untyped, there it is cast
        // to TextView.
        View findViewById = this.rootContainer.findViewById(R.id.btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return findViewById;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Casting fails if btn is not a TextView, while getActionView still works for any view
        // type.
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // The main image is the small icon view, kept separate from banner_2, which getImageView
        // returns for the ad picture.
        ImageView imageView = (ImageView) this.rootContainer.findViewById(R.id.little_icon);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return imageView;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // Description text view for the ad body.
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.des);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return textView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout resource whose ids every lookup in this class expects to find under
        // rootContainer.
        int i = R.layout.yg_sdk_interction_style_4;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.title);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Close control, returned as a plain View, so no cast can fail here.
        View findViewById = this.rootContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Tag image shown on the interaction ad.
        ImageView imageView = (ImageView) this.rootContainer.findViewById(R.id.native_interction_ad_tag);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return imageView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Text view for the countdown shown on the ad.
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Container that holds the banner area; the cast needs the view to be a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) this.rootContainer.findViewById(R.id.banner_container);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727325L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return viewGroup;
    }
}
