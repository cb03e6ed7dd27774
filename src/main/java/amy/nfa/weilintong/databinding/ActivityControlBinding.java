/*
 * Binds the activity_control layout, the largest set of views here. It covers a bleNameText view,
 * ten bt TextViews, seven btline LinearLayouts, a ScrollView, a return image, two further
 * TextViews and the top layout. inflate builds the tree and calls bind, which resolves
 * twenty-three children by id one at a time, in the same order as the fields. On the first absent
 * view, bind leaves the labelled block and throws a NullPointerException carrying that resource
 * name. The private constructor runs only when every lookup succeeds, so each field comes from a
 * lookup that was checked for null.
 */
package amy.nfa.weilintong.databinding;

import amy.nfa.weilintong.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityControlBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bleNameText;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt10;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt3;

  @NonNull
  public final TextView bt4;

  @NonNull
  public final TextView bt5;

  @NonNull
  public final TextView bt6;

  @NonNull
  public final TextView bt7;

  @NonNull
  public final TextView bt8;

  @NonNull
  public final TextView bt9;

  /**
   * The seven btline fields are LinearLayouts and, like the bt views, are only stored here, with
   * no listeners or state attached in this class.
   */
  @NonNull
  public final LinearLayout btline1;

  @NonNull
  public final LinearLayout btline2;

  @NonNull
  public final LinearLayout btline3;

  @NonNull
  public final LinearLayout btline4;

  @NonNull
  public final LinearLayout btline5;

  @NonNull
  public final LinearLayout btline6;

  @NonNull
  public final LinearLayout btline7;

  /**
   * A ScrollView holds a single direct child and scrolls it vertically when it is taller than the
   * view.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final ImageView returnImg;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Arguments are positional and many share the TextView or LinearLayout type. A misordered call
   * still compiles and would bind one view under another's name.
   */
  private ActivityControlBinding(@NonNull RelativeLayout rootView, @NonNull TextView bleNameText,
      @NonNull TextView bt1, @NonNull TextView bt10, @NonNull TextView bt2, @NonNull TextView bt3,
      @NonNull TextView bt4, @NonNull TextView bt5, @NonNull TextView bt6, @NonNull TextView bt7,
      @NonNull TextView bt8, @NonNull TextView bt9, @NonNull LinearLayout btline1,
      @NonNull LinearLayout btline2, @NonNull LinearLayout btline3, @NonNull LinearLayout btline4,
      @NonNull LinearLayout btline5, @NonNull LinearLayout btline6, @NonNull LinearLayout btline7,
      @NonNull ScrollView contentView, @NonNull ImageView returnImg, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bleNameText = bleNameText;
    this.bt1 = bt1;
    this.bt10 = bt10;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btline1 = btline1;
    this.btline2 = btline2;
    this.btline3 = btline3;
    this.btline4 = btline4;
    this.btline5 = btline5;
    this.btline6 = btline6;
    this.btline7 = btline7;
    this.contentView = contentView;
    this.returnImg = returnImg;
    this.t1 = t1;
    this.t2 = t2;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while the parent still supplies
    // layout params. The optional addView then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order and stop at the first failure. For example, if both bt5 and
    // t2 are absent, the message names bt5 because it is checked first, and t2 is reported only
    // after bt5 is restored.
    missingId: {
      id = R.id.bleNameText;
      TextView bleNameText = ViewBindings.findChildViewById(rootView, id);
      if (bleNameText == null) {
        break missingId;
      }

      id = R.id.bt1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      // bt10 is checked right after bt1 and before bt2 because names sort here as text. The
      // fields, constructor parameters and the call below all follow that same order, which must
      // stay aligned.
      id = R.id.bt10;
      TextView bt10 = ViewBindings.findChildViewById(rootView, id);
      if (bt10 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      TextView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      TextView bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      TextView bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt6;
      TextView bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt7;
      TextView bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt8;
      TextView bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt9;
      TextView bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.btline1;
      LinearLayout btline1 = ViewBindings.findChildViewById(rootView, id);
      if (btline1 == null) {
        break missingId;
      }

      id = R.id.btline2;
      LinearLayout btline2 = ViewBindings.findChildViewById(rootView, id);
      if (btline2 == null) {
        break missingId;
      }

      id = R.id.btline3;
      LinearLayout btline3 = ViewBindings.findChildViewById(rootView, id);
      if (btline3 == null) {
        break missingId;
      }

      id = R.id.btline4;
      LinearLayout btline4 = ViewBindings.findChildViewById(rootView, id);
      if (btline4 == null) {
        break missingId;
      }

      id = R.id.btline5;
      LinearLayout btline5 = ViewBindings.findChildViewById(rootView, id);
      if (btline5 == null) {
        break missingId;
      }

      id = R.id.btline6;
      LinearLayout btline6 = ViewBindings.findChildViewById(rootView, id);
      if (btline6 == null) {
        break missingId;
      }

      id = R.id.btline7;
      LinearLayout btline7 = ViewBindings.findChildViewById(rootView, id);
      if (btline7 == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.returnImg;
      ImageView returnImg = ViewBindings.findChildViewById(rootView, id);
      if (returnImg == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException if it
      // is not.
      return new ActivityControlBinding((RelativeLayout) rootView, bleNameText, bt1, bt10, bt2, bt3,
          bt4, bt5, bt6, bt7, bt8, bt9, btline1, btline2, btline3, btline4, btline5, btline6,
          btline7, contentView, returnImg, t1, t2, topLayout);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
