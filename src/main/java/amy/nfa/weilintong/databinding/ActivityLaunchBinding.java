/*
 * Binds the launch layout to typed fields: inflate builds the view tree and hands its root to
 * bind, which casts the root, looks up the one required image child and builds a holder of final
 * references, throwing NullPointerException when that child is absent.
 */
package amy.nfa.weilintong.databinding;

import amy.nfa.weilintong.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final ImageView loImg;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgView,
      @NonNull ImageView loImg) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.loImg = loImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot false makes the inflater return the new
    // root instead of parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The returned binding's bgView and getRoot are one object, the cast rootView; a root that is
   * not a RelativeLayout throws ClassCastException.
   */
  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // The root view itself is the background layout.
    RelativeLayout bgView = (RelativeLayout) rootView;

    int id = R.id.loImg;
    ImageView loImg = ViewBindings.findChildViewById(rootView, id);
    if (loImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityLaunchBinding((RelativeLayout) rootView, bgView, loImg);
  }
}
