/*
 * Resolves a Lottie Font description to an Android Typeface using two caches. The first cache
 * holds base typefaces by family name. The second holds styled typefaces by a family-and-style
 * pair. getTypeface checks the styled cache, falls back to loadTypeface for the base face, derives
 * the styled face with applyStyle and stores the result. Base faces are read from the view's asset
 * folder.
 */
package app.fonts;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.utils.Logger;

import com.airbnb.lottie.TextDelegate;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.MutablePair;

public class FontAssetManager {
    private final AssetManager assets;
    private final MutablePair lookupKey = new MutablePair();
    private final Map typefaceCacheByKey = new HashMap();
    private final Map typefaceCacheByName = new HashMap();
    private String defaultExtension = ".ttf";

    /**
     * Assets come only from a View callback's context. Any other callback leaves assets null, and
     * a later uncached asset load would then pass null to Typeface.createFromAsset.
     */
    public FontAssetManager(Drawable.Callback callback, TextDelegate delegate) {
        if (callback instanceof View) {
            AssetManager assets = ((View) callback).getContext().getAssets();
            this.assets = assets;
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        }
    }

    /**
     * Lookup runs in order: the family-name cache, then the typeface already attached to fontSpec
     * (returned without caching), then the asset file. For example, family Roboto with the default
     * extension loads fonts/Roboto.ttf.
     */
    private Typeface loadTypeface(Font fontSpec) {
        String fontFamily = fontSpec.getFamily();
        Typeface externalTypeface = (Typeface) this.typefaceCacheByName.get(fontFamily);
        if (externalTypeface != null) {
            return externalTypeface;
        }
        fontSpec.getStyle();
        fontSpec.getName();
        if (fontSpec.getTypeface() != null) {
            return fontSpec.getTypeface();
        }
        String fontPath = "fonts/" + fontFamily + this.defaultExtension;
        Typeface typeface = Typeface.createFromAsset(this.assets, fontPath);
        this.typefaceCacheByName.put(fontFamily, typeface);
        return typeface;
    }

    /**
     * Style is matched by substring, so "Bold Italic" gives BOLD_ITALIC and "Regular" gives
     * NORMAL. When the typeface already has that style, it is returned as-is and no derived face
     * is created.
     */
    private Typeface applyStyle(Typeface typeface, String style) {
        boolean isItalic = style.contains("Italic");
        boolean isBold = style.contains("Bold");
        int styleInt = Typeface.NORMAL;
        if (isItalic && isBold) {
            styleInt = Typeface.BOLD_ITALIC;
        } else if (isItalic) {
            styleInt = Typeface.ITALIC;
        } else if (isBold) {
            styleInt = Typeface.BOLD;
        }
        if (typeface.getStyle() == styleInt) {
            return typeface;
        }
        return Typeface.create(typeface, styleInt);
    }

    public Typeface getTypeface(Font fontSpec) {
        String family = fontSpec.getFamily();
        String style = fontSpec.getStyle();
        this.lookupKey.set(family, style);
        Typeface typeface = (Typeface) this.typefaceCacheByKey.get(this.lookupKey);
        if (typeface != null) {
            return typeface;
        }
        Typeface loadedTypeface = loadTypeface(fontSpec);
        Typeface styledTypeface = applyStyle(loadedTypeface, fontSpec.getStyle());
        this.typefaceCacheByKey.put(this.lookupKey, styledTypeface);
        return styledTypeface;
    }

    /**
     * Affects only families not yet in the name cache. Already loaded typefaces keep the extension
     * they were loaded with.
     */
    public void setDefaultExtension(String extension) {
        this.defaultExtension = extension;
    }

    public void setTextDelegate(TextDelegate textDelegate) {
    }
}
