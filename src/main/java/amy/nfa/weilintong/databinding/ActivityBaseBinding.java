/*
 * Holds typed references to the views of the activity_base layout, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each required child by id, stops at the first one that is absent and
 * throws with its resource name. Otherwise it passes every view to the private constructor. The
 * fields are final and set once, so a binding object reflects the single tree it was built from.
 */
package amy.nfa.weilintong.databinding;

import amy.nfa.weilintong.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it is the same object as bgView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind uses the root itself, so this field and rootView point to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final RelativeLayout botView;

  @NonNull
  public final ImageView infoimg;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ImageView topBleimg;

  @NonNull
  public final ImageView topHomeImg;

  @NonNull
  public final ImageView topSetimg;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgView,
      @NonNull RelativeLayout botView, @NonNull ImageView infoimg, @NonNull ImageView logo,
      @NonNull TextView msgText, @NonNull RelativeLayout top, @NonNull ImageView topBleimg,
      @NonNull ImageView topHomeImg, @NonNull ImageView topSetimg) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.botView = botView;
    this.infoimg = infoimg;
    this.logo = logo;
    this.msgText = msgText;
    this.top = top;
    this.topBleimg = topBleimg;
    this.topHomeImg = topHomeImg;
    this.topSetimg = topSetimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without layout params from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params while
    // the returned view stays the layout's own root rather than the parent. Attaching is then done
    // by hand, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      RelativeLayout bgView = (RelativeLayout) rootView;

      id = R.id.botView;
      RelativeLayout botView = ViewBindings.findChildViewById(rootView, id);
      if (botView == null) {
        break missingId;
      }

      id = R.id.infoimg;
      ImageView infoimg = ViewBindings.findChildViewById(rootView, id);
      if (infoimg == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topBleimg;
      ImageView topBleimg = ViewBindings.findChildViewById(rootView, id);
      if (topBleimg == null) {
        break missingId;
      }

      id = R.id.topHomeImg;
      ImageView topHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (topHomeImg == null) {
        break missingId;
      }

      id = R.id.topSetimg;
      ImageView topSetimg = ViewBindings.findChildViewById(rootView, id);
      if (topSetimg == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null views, so no field is left null.
      return new ActivityBaseBinding((RelativeLayout) rootView, bgView, botView, infoimg, logo,
          msgText, top, topBleimg, topHomeImg, topSetimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
