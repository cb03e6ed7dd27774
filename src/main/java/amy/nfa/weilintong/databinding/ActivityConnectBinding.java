/*
 * Wraps the activity_connect layout in typed view references. inflate creates the tree and
 * delegates to bind, which resolves seven child views by id in a fixed order. At the first null,
 * bind breaks out of the labelled block and reports that id's resource name in a
 * NullPointerException. When all seven are found, the private constructor stores them with the
 * root, and nothing changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityConnectBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; unlike the other fields it is not looked up by id
   * but comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bleListView;

  @NonNull
  public final TextView bleNameText;

  /**
   * Only the widget is bound here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView returnImg;

  /**
   * No refresh listener is attached here, so any refresh handling has to be registered by callers.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RelativeLayout titleBgView;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bleListView, @NonNull TextView bleNameText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView returnImg,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull RelativeLayout titleBgView,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bleListView = bleListView;
    this.bleNameText = bleNameText;
    this.recyclerView = recyclerView;
    this.returnImg = returnImg;
    this.swipeLayout = swipeLayout;
    this.titleBgView = titleBgView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root itself. The manual addView then
    // attaches it, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checks run top to bottom, so when several ids are absent only the first in this order is
    // named. For example, a layout lacking both recyclerView and topLayout reports recyclerView.
    missingId: {
      id = R.id.bleListView;
      RelativeLayout bleListView = ViewBindings.findChildViewById(rootView, id);
      if (bleListView == null) {
        break missingId;
      }

      id = R.id.bleNameText;
      TextView bleNameText = ViewBindings.findChildViewById(rootView, id);
      if (bleNameText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.returnImg;
      ImageView returnImg = ViewBindings.findChildViewById(rootView, id);
      if (returnImg == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.titleBgView;
      RelativeLayout titleBgView = ViewBindings.findChildViewById(rootView, id);
      if (titleBgView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityConnectBinding((RelativeLayout) rootView, bleListView, bleNameText,
          recyclerView, returnImg, swipeLayout, titleBgView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
