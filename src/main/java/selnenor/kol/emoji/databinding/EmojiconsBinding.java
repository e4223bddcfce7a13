/*
 * Binds the emoji panel layout: a RelativeLayout root with a backspace button, a ViewPager, a
 * LinearLayout and eight numbered tab buttons. inflate builds the view tree and hands it to bind,
 * which looks up every required child by id and either returns a binding holding the root and all
 * eleven children or throws naming the first id it could not find.
 */
package selnenor.kol.emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class EmojiconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton emojisBackspace;

  @NonNull
  public final ViewPager emojisPager;

  @NonNull
  public final LinearLayout emojisTab;

  @NonNull
  public final ImageButton emojisTab0Recents;

  @NonNull
  public final ImageButton emojisTab1People;

  @NonNull
  public final ImageButton emojisTab2Nature;

  @NonNull
  public final ImageButton emojisTab3Food;

  @NonNull
  public final ImageButton emojisTab4Sport;

  @NonNull
  public final ImageButton emojisTab5Cars;

  @NonNull
  public final ImageButton emojisTab6Elec;

  @NonNull
  public final ImageButton emojisTab7Sym;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private EmojiconsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton emojisBackspace, @NonNull ViewPager emojisPager,
      @NonNull LinearLayout emojisTab, @NonNull ImageButton emojisTab0Recents,
      @NonNull ImageButton emojisTab1People, @NonNull ImageButton emojisTab2Nature,
      @NonNull ImageButton emojisTab3Food, @NonNull ImageButton emojisTab4Sport,
      @NonNull ImageButton emojisTab5Cars, @NonNull ImageButton emojisTab6Elec,
      @NonNull ImageButton emojisTab7Sym) {
    this.rootView = rootView;
    this.emojisBackspace = emojisBackspace;
    this.emojisPager = emojisPager;
    this.emojisTab = emojisTab;
    this.emojisTab0Recents = emojisTab0Recents;
    this.emojisTab1People = emojisTab1People;
    this.emojisTab2Nature = emojisTab2Nature;
    this.emojisTab3Food = emojisTab3Food;
    this.emojisTab4Sport = emojisTab4Sport;
    this.emojisTab5Cars = emojisTab5Cars;
    this.emojisTab6Elec = emojisTab6Elec;
    this.emojisTab7Sym = emojisTab7Sym;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.emojicons, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiconsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are missing only the first in this order
      // is reported.
      id = R.id.emojisBackspace;
      ImageButton emojisBackspace = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emojisBackspace == null) {
        break missingId;
      }

      id = R.id.emojisPager;
      // A view with this id but of another class throws ClassCastException here instead of
      // reaching the missing-id path.
      ViewPager emojisPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (emojisPager == null) {
        break missingId;
      }

      id = R.id.emojisTab;
      LinearLayout emojisTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emojisTab == null) {
        break missingId;
      }

      // The eight tab buttons are looked up in the numeric order their names carry, 0 through 7.
      id = R.id.emojisTab0Recents;
      ImageButton emojisTab0Recents = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emojisTab0Recents == null) {
        break missingId;
      }

      id = R.id.emojisTab1People;
      ImageButton emojisTab1People = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emojisTab1People == null) {
        break missingId;
      }

      id = R.id.emojisTab2Nature;
      ImageButton emojisTab2Nature = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emojisTab2Nature == null) {
        break missingId;
      }

      id = R.id.emojisTab3Food;
      ImageButton emojisTab3Food = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emojisTab3Food == null) {
        break missingId;
      }

      id = R.id.emojisTab4Sport;
      ImageButton emojisTab4Sport = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emojisTab4Sport == null) {
        break missingId;
      }

      id = R.id.emojisTab5Cars;
      ImageButton emojisTab5Cars = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emojisTab5Cars == null) {
        break missingId;
      }

      id = R.id.emojisTab6Elec;
      ImageButton emojisTab6Elec = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emojisTab6Elec == null) {
        break missingId;
      }

      id = R.id.emojisTab7Sym;
      ImageButton emojisTab7Sym = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emojisTab7Sym == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root itself must be a RelativeLayout
      // or this cast fails.
      return new EmojiconsBinding((RelativeLayout) rootView, emojisBackspace, emojisPager,
          emojisTab, emojisTab0Recents, emojisTab1People, emojisTab2Nature, emojisTab3Food,
          emojisTab4Sport, emojisTab5Cars, emojisTab6Elec, emojisTab7Sym);
    }
    // The message uses the full resource name, of the form package:id/emojisPager, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
