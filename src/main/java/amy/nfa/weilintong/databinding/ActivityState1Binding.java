/*
 * Binds the activity_state1 layout to typed view fields. Either inflate overload builds the tree
 * and forwards its root to bind, which resolves twenty-six required descendants by id, one after
 * another, and passes them with the root to the private constructor. Lookup stops at the first
 * view that cannot be found and throws NullPointerException naming its resource, so no partial
 * binding is returned. bind can also be called on a tree of this layout inflated elsewhere, since
 * it only queries the given root and its descendants.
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

public final class ActivityState1Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that bind received, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout batline20;

  @NonNull
  public final LinearLayout batline40;

  @NonNull
  public final LinearLayout batline60;

  @NonNull
  public final LinearLayout batline80;

  @NonNull
  public final TextView bleNameText;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView btValue;

  @NonNull
  public final LinearLayout btline1;

  @NonNull
  public final LinearLayout btline2;

  @NonNull
  public final LinearLayout btline3;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final LinearLayout leftrightLay;

  @NonNull
  public final ImageView returnImg;

  @NonNull
  public final LinearLayout rightCon;

  @NonNull
  public final TextView rightText1;

  @NonNull
  public final TextView rightText2;

  @NonNull
  public final TextView rightText3;

  @NonNull
  public final TextView rightText4;

  @NonNull
  public final TextView rightTitle1;

  @NonNull
  public final TextView rightTitle2;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  /**
   * Parameter order follows bind's lookup order, which is sorted by id name; the call in bind must
   * keep the same positions, because twenty-six arguments of repeated types would compile even if
   * swapped.
   */
  private ActivityState1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout batline20, @NonNull LinearLayout batline40,
      @NonNull LinearLayout batline60, @NonNull LinearLayout batline80,
      @NonNull TextView bleNameText, @NonNull TextView bt1, @NonNull TextView bt2,
      @NonNull TextView btValue, @NonNull LinearLayout btline1, @NonNull LinearLayout btline2,
      @NonNull LinearLayout btline3, @NonNull ScrollView contentView,
      @NonNull LinearLayout leftrightLay, @NonNull ImageView returnImg,
      @NonNull LinearLayout rightCon, @NonNull TextView rightText1, @NonNull TextView rightText2,
      @NonNull TextView rightText3, @NonNull TextView rightText4, @NonNull TextView rightTitle1,
      @NonNull TextView rightTitle2, @NonNull RelativeLayout topLayout,
      @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3,
      @NonNull TextView valueText4) {
    this.rootView = rootView;
    this.batline20 = batline20;
    this.batline40 = batline40;
    this.batline60 = batline60;
    this.batline80 = batline80;
    this.bleNameText = bleNameText;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.btValue = btValue;
    this.btline1 = btline1;
    this.btline2 = btline2;
    this.btline3 = btline3;
    this.contentView = contentView;
    this.leftrightLay = leftrightLay;
    this.returnImg = returnImg;
    this.rightCon = rightCon;
    this.rightText1 = rightText1;
    this.rightText2 = rightText2;
    this.rightText3 = rightText3;
    this.rightText4 = rightText4;
    this.rightTitle1 = rightTitle1;
    this.rightTitle2 = rightTitle2;
    this.topLayout = topLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityState1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityState1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToRoot false the inflater returns the new
    // root instead of parent, so bind receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_state1, parent, false);
    // Callers passing true must supply a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityState1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in id.
    int id;
    // Each step sets id before its lookup, so after a break id holds exactly the failed lookup;
    // for example, if rightCon and valueText2 are both absent, the fifteenth lookup breaks first
    // and only rightCon is reported.
    missingId: {
      id = R.id.batline20;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when the id is absent; its generic result is cast at the assignment, so a view of another
      // class under the id throws ClassCastException.
      LinearLayout batline20 = ViewBindings.findChildViewById(rootView, id);
      if (batline20 == null) {
        break missingId;
      }

      id = R.id.batline40;
      LinearLayout batline40 = ViewBindings.findChildViewById(rootView, id);
      if (batline40 == null) {
        break missingId;
      }

      id = R.id.batline60;
      LinearLayout batline60 = ViewBindings.findChildViewById(rootView, id);
      if (batline60 == null) {
        break missingId;
      }

      id = R.id.batline80;
      LinearLayout batline80 = ViewBindings.findChildViewById(rootView, id);
      if (batline80 == null) {
        break missingId;
      }

      // Like every view here, bleNameText is checked only for presence, not for visibility or
      // content.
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

      // btValue sorts before btline1 because uppercase V precedes lowercase l in character order,
      // which is why it is looked up at this point.
      id = R.id.btValue;
      TextView btValue = ViewBindings.findChildViewById(rootView, id);
      if (btValue == null) {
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

      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.leftrightLay;
      LinearLayout leftrightLay = ViewBindings.findChildViewById(rootView, id);
      if (leftrightLay == null) {
        break missingId;
      }

      id = R.id.returnImg;
      ImageView returnImg = ViewBindings.findChildViewById(rootView, id);
      if (returnImg == null) {
        break missingId;
      }

      id = R.id.rightCon;
      LinearLayout rightCon = ViewBindings.findChildViewById(rootView, id);
      if (rightCon == null) {
        break missingId;
      }

      id = R.id.rightText1;
      TextView rightText1 = ViewBindings.findChildViewById(rootView, id);
      if (rightText1 == null) {
        break missingId;
      }

      id = R.id.rightText2;
      TextView rightText2 = ViewBindings.findChildViewById(rootView, id);
      if (rightText2 == null) {
        break missingId;
      }

      id = R.id.rightText3;
      TextView rightText3 = ViewBindings.findChildViewById(rootView, id);
      if (rightText3 == null) {
        break missingId;
      }

      id = R.id.rightText4;
      TextView rightText4 = ViewBindings.findChildViewById(rootView, id);
      if (rightText4 == null) {
        break missingId;
      }

      id = R.id.rightTitle1;
      TextView rightTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle1 == null) {
        break missingId;
      }

      id = R.id.rightTitle2;
      TextView rightTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle2 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // Found as a descendant, so this is a different RelativeLayout from the root even though
      // both share the type.
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.valueText1;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.valueText2;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.valueText3;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      // This is the last lookup; if valueText4 fails, it is still reported by name, since id was
      // set just before the null check.
      id = R.id.valueText4;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityState1Binding((RelativeLayout) rootView, batline20, batline40, batline60,
          batline80, bleNameText, bt1, bt2, btValue, btline1, btline2, btline3, contentView,
          leftrightLay, returnImg, rightCon, rightText1, rightText2, rightText3, rightText4,
          rightTitle1, rightTitle2, topLayout, valueText1, valueText2, valueText3, valueText4);
    }
    // getResourceName gives the package-qualified form package:type/entry, so the message names
    // the exact view id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
