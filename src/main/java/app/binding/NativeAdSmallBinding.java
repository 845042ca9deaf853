/*
 * Wraps the native_ad_small layout, whose root is a NativeAdView, in an object with typed fields
 * for its headline, body, icon, price, store, rating, call-to-action and label views. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves eleven children by
 * id in order and throws on the first one it cannot find. The root is exposed twice, once through
 * getRoot and once as the public nativeAdView field, and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsalor.videomaker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdSmallBinding implements ViewBinding {
  /**
   * Set from a cast of the view passed to bind, so binding a root that is not a NativeAdView fails
   * with ClassCastException.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatTextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final LinearLayout adRate;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final Guideline guidelineHeadline;

  @NonNull
  public final TextView textAd;

  /**
   * The same object as rootView: bind casts the root once for each, so this field and getRoot
   * always agree.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Private; bind is the only caller and passes only views it has already found, so the
   * constructor does no checks of its own.
   */
  private NativeAdSmallBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull AppCompatTextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull TextView adPrice, @NonNull LinearLayout adRate, @NonNull RatingBar adStars,
      @NonNull TextView adStore, @NonNull Guideline guidelineHeadline, @NonNull TextView textAd,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adRate = adRate;
    this.adStars = adStars;
    this.adStore = adStore;
    this.guidelineHeadline = guidelineHeadline;
    this.textAd = textAd;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must attach getRoot
   * itself.
   */
  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root manually when attachToParent is set. This needs
   * a non-null parent in that case, because addView is called on it without a check.
   */
  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    // id keeps the most recent lookup target, so after a break it identifies the failing child. If
    // ad_body and textAD are both absent, ad_body is checked first and is the only one reported.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      // Cast to AppCompatTextView rather than plain TextView, so a call-to-action view of another
      // class throws ClassCastException here.
      AppCompatTextView adCallToAction =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_rate;
      LinearLayout adRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adRate == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      // A ConstraintLayout Guideline is looked up like any other view and is required; without it,
      // bind throws like any other missing child.
      id = R.id.guidelineHeadline;
      Guideline guidelineHeadline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeadline == null) {
        break missingId;
      }

      id = R.id.textAD;
      TextView textAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAd == null) {
        break missingId;
      }

      // Reached only after all eleven children were found. This cast yields the public
      // nativeAdView field and is the same reference passed as the root.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new NativeAdSmallBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adPrice, adRate, adStars, adStore, guidelineHeadline, textAd,
          nativeAdView);
    }
    // Converts the failing numeric id into its resource name so the exception names the absent
    // child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
