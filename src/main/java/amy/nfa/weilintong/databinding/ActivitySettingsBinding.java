/*
 * Binds the settings layout to typed fields. inflate builds the view tree from the layout resource
 * and passes its root to bind, which looks up sixteen required descendants by id in a fixed order
 * and hands them, with the root, to the private constructor. The resulting object only holds final
 * references, so a binding reflects the tree it was made from and must be rebuilt for a new tree.
 * A missing view stops the lookup at once and raises NullPointerException naming that view's
 * resource.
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

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bleNameText;

  @NonNull
  public final TextView bt1;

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
  public final LinearLayout btline1;

  @NonNull
  public final LinearLayout btline2;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final ImageView returnImg;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Takes views in the same order as bind passes them; many share the type TextView, so reordering
   * parameters without updating the call would still compile and silently swap fields.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bleNameText, @NonNull TextView bt1, @NonNull TextView bt2,
      @NonNull TextView bt3, @NonNull TextView bt4, @NonNull TextView bt5, @NonNull TextView bt6,
      @NonNull LinearLayout btline1, @NonNull LinearLayout btline2, @NonNull ScrollView contentView,
      @NonNull ImageView returnImg, @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3,
      @NonNull TextView t4, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bleNameText = bleNameText;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.btline1 = btline1;
    this.btline2 = btline2;
    this.contentView = contentView;
    this.returnImg = returnImg;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; passing false keeps the return value as the inflated
    // root, which bind needs, and attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in id.
    int id;
    // Lookups run in the order bleNameText, bt1 to bt6, btline1, btline2, contentView, returnImg,
    // t1 to t4, topLayout; if both bt3 and t2 are missing, the break happens at bt3 and only bt3
    // is reported.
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

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // topLayout is found below the root, so it is a separate view from the root passed to the
      // constructor.
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, bleNameText, bt1, bt2, bt3, bt4,
          bt5, bt6, btline1, btline2, contentView, returnImg, t1, t2, t3, t4, topLayout);
    }
    // Resolves the numeric id to its full package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
