/*
 * Binds the alert_dialog_white layout. Its only required child is rlmain, so bind needs a single
 * lookup and no labeled block.
 */
package amy.nfa.weilintong.databinding;

import amy.nfa.weilintong.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDialogWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlmain;

  /**
   * Private, so bind is the only caller, and it calls only after rlmain was found.
   */
  private AlertDialogWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlmain) {
    this.rootView = rootView;
    this.rlmain = rlmain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent while
    // the returned view stays the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWhiteBinding bind(@NonNull View rootView) {
    int id = R.id.rlmain;
    RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
    // A missing rlmain throws at once, with its resource name in the message. The cast of the root
    // to RelativeLayout happens only after this check.
    if (rlmain == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AlertDialogWhiteBinding((RelativeLayout) rootView, rlmain);
  }
}
