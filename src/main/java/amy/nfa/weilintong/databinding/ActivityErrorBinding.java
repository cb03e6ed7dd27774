/*
 * Provides typed access to the five named children of the activity_error layout plus its
 * RelativeLayout root. inflate creates the tree, and bind checks each child by id in order. It
 * throws a NullPointerException naming the first id it cannot find, and otherwise passes all the
 * views to the private constructor.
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

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bleNameText;

  /**
   * The field is errImg while its layout id is err_img; bind maps that id to this name explicitly.
   */
  @NonNull
  public final ImageView errImg;

  @NonNull
  public final TextView errTitle;

  @NonNull
  public final ImageView returnImg;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView bleNameText,
      @NonNull ImageView errImg, @NonNull TextView errTitle, @NonNull ImageView returnImg,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bleNameText = bleNameText;
    this.errImg = errImg;
    this.errTitle = errTitle;
    this.returnImg = returnImg;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root instead of the parent. The manual addView
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bleNameText;
      TextView bleNameText = ViewBindings.findChildViewById(rootView, id);
      if (bleNameText == null) {
        break missingId;
      }

      // Looked up by R.id.err_img, so if this view is missing the exception message ends in
      // err_img, not errImg.
      id = R.id.err_img;
      ImageView errImg = ViewBindings.findChildViewById(rootView, id);
      if (errImg == null) {
        break missingId;
      }

      id = R.id.err_title;
      TextView errTitle = ViewBindings.findChildViewById(rootView, id);
      if (errTitle == null) {
        break missingId;
      }

      id = R.id.returnImg;
      ImageView returnImg = ViewBindings.findChildViewById(rootView, id);
      if (returnImg == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityErrorBinding((RelativeLayout) rootView, bleNameText, errImg, errTitle,
          returnImg, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
