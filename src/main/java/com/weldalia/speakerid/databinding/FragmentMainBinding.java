/*
 * Binds the fragment_main layout, whose DrawerLayout root carries a menu image, a recycler list
 * and two text views. bind looks up each child by ID in turn and builds the binding only when all
 * four are present; the drawer field needs no lookup because it is the root itself. The first
 * absent child ends the search, and its ID is reported in the exception.
 */
package com.weldalia.speakerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.speakerid.R;

/** Holds the views of the fragment_main layout, whose DrawerLayout root is also layoutDrawer. */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView buttonMenu;

  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textTitle;

  private FragmentMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView buttonMenu,
      @NonNull DrawerLayout layoutDrawer, @NonNull RecyclerView recycler,
      @NonNull TextView textLogin, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonMenu = buttonMenu;
    this.layoutDrawer = layoutDrawer;
    this.recycler = recycler;
    this.textLogin = textLogin;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_menu;
      ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      // The drawer is the root view, so it is cast rather than searched for, because the child
      // search only looks below the root; id stays at button_menu because nothing in this step can
      // fail to be found.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentMainBinding((DrawerLayout) rootView, buttonMenu, layoutDrawer, recycler,
          textLogin, textTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing recycler
    // gives a message ending in id/recycler rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
