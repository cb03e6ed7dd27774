/*
 * Binds the activity_first_new layout: a root RelativeLayout with fourteen required children.
 * These are three bg and four line RelativeLayouts, a contentView RelativeLayout, three home
 * ImageViews and three tt TextViews. inflate builds the tree, then bind looks up each child by id
 * in the order the fields are declared. At the first null, bind exits the labelled block and
 * raises a NullPointerException naming that id. When every lookup returns a view, the private
 * constructor stores them with the root and the object stays fixed afterwards.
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

public final class ActivityFirstNewBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot and taken from the cast in bind rather than
   * from an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bg1;

  @NonNull
  public final RelativeLayout bg2;

  @NonNull
  public final RelativeLayout bg3;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView home1;

  @NonNull
  public final ImageView home2;

  @NonNull
  public final ImageView home3;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final RelativeLayout line4;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt2;

  @NonNull
  public final TextView tt3;

  /**
   * Parameters are positional and several share the same type, such as eight RelativeLayouts in a
   * row. Swapped arguments would still compile but bind a view under the wrong name.
   */
  private ActivityFirstNewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg1,
      @NonNull RelativeLayout bg2, @NonNull RelativeLayout bg3, @NonNull RelativeLayout contentView,
      @NonNull ImageView home1, @NonNull ImageView home2, @NonNull ImageView home3,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull RelativeLayout line3,
      @NonNull RelativeLayout line4, @NonNull TextView tt1, @NonNull TextView tt2,
      @NonNull TextView tt3) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.contentView = contentView;
    this.home1 = home1;
    this.home2 = home2;
    this.home3 = home3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tt1 = tt1;
    this.tt2 = tt2;
    this.tt3 = tt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the layout root as the return value while the parent still provides
    // layout params. Attaching happens in the next step, which fails at addView if attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.activity_first_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first failure. For example, if home2 and tt1 are both missing, the
    // exception names home2, and tt1 is reported only once home2 is present.
    missingId: {
      id = R.id.bg1;
      RelativeLayout bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      RelativeLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      RelativeLayout bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      // contentView is a RelativeLayout here, unlike the ScrollView with the same id in the
      // control layout, so code shared between screens cannot assume one type for it.
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.home1;
      ImageView home1 = ViewBindings.findChildViewById(rootView, id);
      if (home1 == null) {
        break missingId;
      }

      id = R.id.home2;
      ImageView home2 = ViewBindings.findChildViewById(rootView, id);
      if (home2 == null) {
        break missingId;
      }

      id = R.id.home3;
      ImageView home3 = ViewBindings.findChildViewById(rootView, id);
      if (home3 == null) {
        break missingId;
      }

      id = R.id.line1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      RelativeLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tt1 = ViewBindings.findChildViewById(rootView, id);
      if (tt1 == null) {
        break missingId;
      }

      id = R.id.tt2;
      TextView tt2 = ViewBindings.findChildViewById(rootView, id);
      if (tt2 == null) {
        break missingId;
      }

      id = R.id.tt3;
      TextView tt3 = ViewBindings.findChildViewById(rootView, id);
      if (tt3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityFirstNewBinding((RelativeLayout) rootView, bg1, bg2, bg3, contentView,
          home1, home2, home3, line1, line2, line3, line4, tt1, tt2, tt3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
