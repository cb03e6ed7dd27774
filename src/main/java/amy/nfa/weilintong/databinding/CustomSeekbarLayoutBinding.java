/*
 * Binds the custom_seekbar_layout layout, a RelativeLayout root holding a SeekBar and a TextView,
 * so callers get both as typed fields. inflate passes the new root to bind, which looks up both
 * views and throws a NullPointerException naming the first one missing.
 */
package amy.nfa.weilintong.databinding;

import amy.nfa.weilintong.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomSeekbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * seekBar and tvThumbText are independent lookups, and nothing in this binding links the
   * seekbar's progress to the text.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvThumbText;

  private CustomSeekbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView tvThumbText) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvThumbText = tvThumbText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, which receives the root before bind runs. A
    // failed bind leaves the root attached.
    View root = inflater.inflate(R.layout.custom_seekbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSeekbarLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // seekBar is checked first, so if both views are missing the exception names seekBar's id.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvThumbText;
      TextView tvThumbText = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CustomSeekbarLayoutBinding((RelativeLayout) rootView, seekBar, tvThumbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
