/*
 * Ties the activity_state layout to typed fields so callers reach its views without repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, which hand
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up each
 * required view by id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The resulting object does not
 * change: every field is final and set once in the private constructor.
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

/**
 * Instances come only from bind, because the constructor is private. Holding one means all 45
 * public view fields were found under the root and have their declared types.
 */
public final class ActivityStateBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot. bind casts the
   * view it receives to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five batline fields, like every field below, refer to the views inside rootView
   * themselves. Changing a view through this object changes that hierarchy.
   */
  @NonNull
  public final LinearLayout batline100;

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

  /**
   * The thirteen bt fields sit in lexicographic rather than numeric order, so bt100 and bt2 follow
   * bt10. The constructor parameters and the lookups in bind keep this same order.
   */
  @NonNull
  public final TextView bt0;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt10;

  @NonNull
  public final TextView bt100;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt20;

  @NonNull
  public final TextView bt30;

  @NonNull
  public final TextView bt40;

  @NonNull
  public final TextView bt50;

  @NonNull
  public final TextView bt60;

  @NonNull
  public final TextView bt70;

  @NonNull
  public final TextView bt80;

  @NonNull
  public final TextView bt90;

  @NonNull
  public final LinearLayout btline1;

  @NonNull
  public final LinearLayout btline2;

  @NonNull
  public final LinearLayout btline3;

  /**
   * contentView is typed ScrollView. If the view with this id is some other class, bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final LinearLayout leftrightLay;

  /**
   * The eleven line fields follow the same lexicographic order as the bt fields, with line100
   * between line10 and line20.
   */
  @NonNull
  public final LinearLayout line0;

  @NonNull
  public final LinearLayout line10;

  @NonNull
  public final LinearLayout line100;

  @NonNull
  public final LinearLayout line20;

  @NonNull
  public final LinearLayout line30;

  @NonNull
  public final LinearLayout line40;

  @NonNull
  public final LinearLayout line50;

  @NonNull
  public final LinearLayout line60;

  @NonNull
  public final LinearLayout line70;

  @NonNull
  public final LinearLayout line80;

  @NonNull
  public final LinearLayout line90;

  /**
   * returnImg is assigned as an ImageView, so the view with this id may be any ImageView subclass
   * but no other kind of View.
   */
  @NonNull
  public final ImageView returnImg;

  /**
   * rightText1 to rightText4 and valueText1 to valueText4 below are separate sets of TextViews,
   * and bind looks up each one independently.
   */
  @NonNull
  public final TextView rightText1;

  @NonNull
  public final TextView rightText2;

  @NonNull
  public final TextView rightText3;

  @NonNull
  public final TextView rightText4;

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
   * Private, so bind is its only caller. Arguments must arrive in exactly this order, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityStateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout batline100,
      @NonNull LinearLayout batline20, @NonNull LinearLayout batline40,
      @NonNull LinearLayout batline60, @NonNull LinearLayout batline80,
      @NonNull TextView bleNameText, @NonNull TextView bt0, @NonNull TextView bt1,
      @NonNull TextView bt10, @NonNull TextView bt100, @NonNull TextView bt2, @NonNull TextView bt20,
      @NonNull TextView bt30, @NonNull TextView bt40, @NonNull TextView bt50, @NonNull TextView bt60,
      @NonNull TextView bt70, @NonNull TextView bt80, @NonNull TextView bt90,
      @NonNull LinearLayout btline1, @NonNull LinearLayout btline2, @NonNull LinearLayout btline3,
      @NonNull ScrollView contentView, @NonNull LinearLayout leftrightLay,
      @NonNull LinearLayout line0, @NonNull LinearLayout line10, @NonNull LinearLayout line100,
      @NonNull LinearLayout line20, @NonNull LinearLayout line30, @NonNull LinearLayout line40,
      @NonNull LinearLayout line50, @NonNull LinearLayout line60, @NonNull LinearLayout line70,
      @NonNull LinearLayout line80, @NonNull LinearLayout line90, @NonNull ImageView returnImg,
      @NonNull TextView rightText1, @NonNull TextView rightText2, @NonNull TextView rightText3,
      @NonNull TextView rightText4, @NonNull RelativeLayout topLayout,
      @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3,
      @NonNull TextView valueText4) {
    // These are plain assignments with no null checks. The @NonNull promise rests on bind having
    // checked each view first.
    this.rootView = rootView;
    this.batline100 = batline100;
    this.batline20 = batline20;
    this.batline40 = batline40;
    this.batline60 = batline60;
    this.batline80 = batline80;
    this.bleNameText = bleNameText;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt10 = bt10;
    this.bt100 = bt100;
    this.bt2 = bt2;
    this.bt20 = bt20;
    this.bt30 = bt30;
    this.bt40 = bt40;
    this.bt50 = bt50;
    this.bt60 = bt60;
    this.bt70 = bt70;
    this.bt80 = bt80;
    this.bt90 = bt90;
    this.btline1 = btline1;
    this.btline2 = btline2;
    this.btline3 = btline3;
    this.contentView = contentView;
    this.leftrightLay = leftrightLay;
    this.line0 = line0;
    this.line10 = line10;
    this.line100 = line100;
    this.line20 = line20;
    this.line30 = line30;
    this.line40 = line40;
    this.line50 = line50;
    this.line60 = line60;
    this.line70 = line70;
    this.line80 = line80;
    this.line90 = line90;
    this.returnImg = returnImg;
    this.rightText1 = rightText1;
    this.rightText2 = rightText2;
    this.rightText3 = rightText3;
    this.rightText4 = rightText4;
    this.topLayout = topLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root on every call and never creates a new view.
    return rootView;
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere. The caller must add getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies layout parameters for the root, and LayoutInflater then returns the inflated root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_state, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly. The view is added after inflation and before bind checks its children.
      parent.addView(root);
    }
    // If bind throws here, a root already added by the line above stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStateBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below with a
    // single break. id is declared outside the block so the failing id survives the jump.
    missingId: {
      id = R.id.batline100;
      // findChildViewById is generic, so assigning its result to a LinearLayout variable inserts a
      // cast. A view with this id but another class throws ClassCastException here instead of
      // breaking out.
      LinearLayout batline100 = ViewBindings.findChildViewById(rootView, id);
      if (batline100 == null) {
        break missingId;
      }

      id = R.id.batline20;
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

      id = R.id.bleNameText;
      TextView bleNameText = ViewBindings.findChildViewById(rootView, id);
      if (bleNameText == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both bt0 and bt20 were absent, only bt0 is reported,
      // because it is checked first.
      id = R.id.bt0;
      TextView bt0 = ViewBindings.findChildViewById(rootView, id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt10;
      TextView bt10 = ViewBindings.findChildViewById(rootView, id);
      if (bt10 == null) {
        break missingId;
      }

      id = R.id.bt100;
      TextView bt100 = ViewBindings.findChildViewById(rootView, id);
      if (bt100 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt20;
      TextView bt20 = ViewBindings.findChildViewById(rootView, id);
      if (bt20 == null) {
        break missingId;
      }

      id = R.id.bt30;
      TextView bt30 = ViewBindings.findChildViewById(rootView, id);
      if (bt30 == null) {
        break missingId;
      }

      id = R.id.bt40;
      TextView bt40 = ViewBindings.findChildViewById(rootView, id);
      if (bt40 == null) {
        break missingId;
      }

      id = R.id.bt50;
      TextView bt50 = ViewBindings.findChildViewById(rootView, id);
      if (bt50 == null) {
        break missingId;
      }

      id = R.id.bt60;
      TextView bt60 = ViewBindings.findChildViewById(rootView, id);
      if (bt60 == null) {
        break missingId;
      }

      id = R.id.bt70;
      TextView bt70 = ViewBindings.findChildViewById(rootView, id);
      if (bt70 == null) {
        break missingId;
      }

      id = R.id.bt80;
      TextView bt80 = ViewBindings.findChildViewById(rootView, id);
      if (bt80 == null) {
        break missingId;
      }

      id = R.id.bt90;
      TextView bt90 = ViewBindings.findChildViewById(rootView, id);
      if (bt90 == null) {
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

      id = R.id.line0;
      LinearLayout line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line10;
      LinearLayout line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line100;
      LinearLayout line100 = ViewBindings.findChildViewById(rootView, id);
      if (line100 == null) {
        break missingId;
      }

      id = R.id.line20;
      LinearLayout line20 = ViewBindings.findChildViewById(rootView, id);
      if (line20 == null) {
        break missingId;
      }

      id = R.id.line30;
      LinearLayout line30 = ViewBindings.findChildViewById(rootView, id);
      if (line30 == null) {
        break missingId;
      }

      id = R.id.line40;
      LinearLayout line40 = ViewBindings.findChildViewById(rootView, id);
      if (line40 == null) {
        break missingId;
      }

      id = R.id.line50;
      LinearLayout line50 = ViewBindings.findChildViewById(rootView, id);
      if (line50 == null) {
        break missingId;
      }

      id = R.id.line60;
      LinearLayout line60 = ViewBindings.findChildViewById(rootView, id);
      if (line60 == null) {
        break missingId;
      }

      id = R.id.line70;
      LinearLayout line70 = ViewBindings.findChildViewById(rootView, id);
      if (line70 == null) {
        break missingId;
      }

      id = R.id.line80;
      LinearLayout line80 = ViewBindings.findChildViewById(rootView, id);
      if (line80 == null) {
        break missingId;
      }

      id = R.id.line90;
      LinearLayout line90 = ViewBindings.findChildViewById(rootView, id);
      if (line90 == null) {
        break missingId;
      }

      id = R.id.returnImg;
      ImageView returnImg = ViewBindings.findChildViewById(rootView, id);
      if (returnImg == null) {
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

      id = R.id.topLayout;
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

      id = R.id.valueText4;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout is the
      // one check not covered by the missing-id handling, and it throws ClassCastException for any
      // other root type.
      return new ActivityStateBinding((RelativeLayout) rootView, batline100, batline20, batline40,
          batline60, batline80, bleNameText, bt0, bt1, bt10, bt100, bt2, bt20, bt30, bt40, bt50,
          bt60, bt70, bt80, bt90, btline1, btline2, btline3, contentView, leftrightLay, line0,
          line10, line100, line20, line30, line40, line50, line60, line70, line80, line90,
          returnImg, rightText1, rightText2, rightText3, rightText4, topLayout, valueText1,
          valueText2, valueText3, valueText4);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if bt20 were
    // absent, id equals R.id.bt20 and getResourceName yields a name in package:type/entry form
    // ending in id/bt20, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so code that handles a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
