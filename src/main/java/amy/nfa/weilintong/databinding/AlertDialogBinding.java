/*
 * Binds the alert_dialog layout. inflate builds the view tree and passes its root to bind, which
 * looks up eight required views and wraps them, together with the root, in an object whose fields
 * are all final. A missing view makes bind throw a NullPointerException naming the first absent
 * id.
 */
package amy.nfa.weilintong.databinding;

import amy.nfa.weilintong.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Constructed only by bind, so every public field refers to a view found under the root.
 */
public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bgTV is looked up under R.id.bg_TV and nextButton under R.id.next_button. The field names drop
   * the underscores, so searching the layout for a field name will not find its id.
   */
  @NonNull
  public final TextView bgTV;

  @NonNull
  public final TextView message;

  /**
   * nextButton is typed Button, so a view with that id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Three RelativeLayout parameters sit side by side, so swapping them would still compile. bind
   * passes them in declaration order.
   */
  private AlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView bgTV,
      @NonNull TextView message, @NonNull Button nextButton,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull TextView title,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.bgTV = bgTV;
    this.message = message;
    this.nextButton = nextButton;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // The failing id is kept in id so the code after the block can name it. For example, a missing
    // title leaves id equal to R.id.title.
    missingId: {
      id = R.id.bg_TV;
      TextView bgTV = ViewBindings.findChildViewById(rootView, id);
      if (bgTV == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new AlertDialogBinding((RelativeLayout) rootView, bgTV, message, nextButton,
          relativeLayout1, relativeLayout2, relativeLayout3, title, topView);
    }
    // Only a break reaches here. getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
