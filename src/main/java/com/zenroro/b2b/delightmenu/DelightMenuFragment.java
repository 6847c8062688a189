/*
 * Shows the menu as a dialog that opens and closes with a circular reveal centred on a point read
 * from the app core. onBindView starts loading through the presenter, and the view announces
 * VIEW_READY once items are set. That event triggers the opening reveal and, if one is pending, a
 * one-time launch message. Item taps arrive as DELIGHT_ITEM_CLICK events and open either the
 * navigation screen or a URL redirection. Listeners are registered in onResume and removed in
 * onPause, and dismiss plays the closing reveal before the real dismissal while the view is still
 * attached.
 */
package com.zenroro.b2b.delightmenu;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.navigation.NavigationActivity;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.HashMap;
import java.util.Map;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import app.navigation.Navigator;
import app.core.AnalyticsTracker;
import app.core.LaunchMessageManager;

public class DelightMenuFragment extends MViewstatePDialogFragment<LoadingViewState, DelightMenuDialogView, DelightMenuPresenter> {

  /**
   * The reveal centre and radius are read once, when the fragment is constructed.
   */
  int revealX = APPNucleus.getDelightX();
  int revealY = APPNucleus.getDelightY();
  /**
   * The radius is the screen diagonal, so the circle covers the whole screen from any centre. For
   * example, 1080 by 1920 gives about 2202.
   */
  int revealRadius = (int)Math.hypot(APPNucleus.getScreenWidth(), APPNucleus.getScreenHeight());

  @Override
  public Class<DelightMenuPresenter> getPresenterClass() {
    return DelightMenuPresenter.class;
  }

  @Override
  public Class<DelightMenuDialogView> getViewClass() {
    return DelightMenuDialogView.class;
  }

  @Override
  protected void onBindView() {
    super.onBindView();
    getview().hideProgress();
    // A transparent window background keeps the area outside the reveal circle see-through.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ((DelightMenuPresenter)presenter).load(null);
    getDialog().setOnKeyListener((dialog, keyCode, event) -> onKey(dialog, keyCode, event));
    NowAnalytics.getInstance().logScreenView(53, null);
  }

  private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Back is handled only on key release, so the dismissal runs once per press. The listener
    // returns true for every key, so the dialog gets no default key handling.
    if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP) {
      AnalyticsTracker.logFirebaseEvent("delight", "back", null, null);
      dismiss();
    }
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.DelightDialog);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  private void hideWithReveal() {
    Animator reveal = ViewAnimationUtils.createCircularReveal(getView(), revealX, revealY, revealRadius, 0);
    reveal.setInterpolator(new AccelerateDecelerateInterpolator());
    reveal.setDuration(300);
    reveal.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Listeners are removed first so this callback runs once. The super call skips this
        // class's dismiss, which would start the reveal again.
        reveal.removeAllListeners();
        if (isAdded()) {
          DelightMenuFragment.super.dismiss();
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        // Android also calls onAnimationEnd after a cancel; removing the listeners here keeps the
        // dismissal from running twice.
        reveal.removeAllListeners();
        if (isAdded()) {
          DelightMenuFragment.super.dismiss();
        }
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    reveal.start();
  }

  private void showWithReveal() {
    boolean launchMessageShow = LaunchMessageManager.getInstance().isShow();

    View view = getView();
    // A circular reveal needs an attached view; without a window token the view appears at once
    // with no animation.
    if(view != null &&
        view.getWindowToken() != null) {

      Animator reveal = ViewAnimationUtils.createCircularReveal(view, revealX, revealY, 0, revealRadius);
      reveal.setInterpolator(new AccelerateDecelerateInterpolator() {
      });
      reveal.setDuration(400);
      reveal.start();
      // The flag is read before the animation starts, so a message that becomes pending during the
      // reveal waits for a later opening.
      if(launchMessageShow) {
        // the pending launch message is shown once the reveal has finished
        reveal.addListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {

          }

          @Override
          public void onAnimationEnd(Animator animation) {
            reveal.removeAllListeners();
            showLaunchMessage();
          }

          @Override
          public void onAnimationCancel(Animator animation) {
            reveal.removeAllListeners();
            showLaunchMessage();
          }

          @Override
          public void onAnimationRepeat(Animator animation) {

          }
        });
      }
    }
    getview().closeButton.setVisibility(View.VISIBLE);
  }

  private void showLaunchMessage() {
    AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
    alertDialog.setMessage(LaunchMessageManager.getInstance().getMessage());
    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
      new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
    alertDialog.show();
    // The shown message is stored in preferences and the pending flag is cleared, so it appears
    // only once.
    APPNucleus.getAppPreferences().put("LAUNCH_MESSAGE", LaunchMessageManager.getInstance().getMessage());
    LaunchMessageManager.getInstance().setShow(false);
  }

  @Override
  public void onEvent(Event e) {
    super.onEvent(e);
    CoreEvent event = (CoreEvent) e;
    if (event.getType().equals("DELIGHT_ITEM_CLICK")) {
      NavTreeItemTransform data = event.getmExtra().getParcelable("DATA");

      // items with children open the navigation screen, the others are redirected by url
      if(data.getChildren()!=null && data.getChildren().size()>0) {
        Intent intent = new Intent(getActivity(), NavigationActivity.class);
        intent.putExtra("ARGUMENTS", data);
        startActivity(intent);
        dismiss();
      } else if(data.getType()!=null) {
        Navigator.getInstance().showRedirectionInManager(
            new UrlRedirectionArguments(data.getType().getUrl(), data.getTitle().getText()),
            getFragmentManager());
      }

      // This event is logged on every click, whichever branch ran, with the item title as L1.
      Map params = new HashMap();
      params.put("L1", data.getTitle().getText());
      AppsFlyerManager.logEvent(params, "top_nav_clicked");
    } else if (event.getType().equals("VIEW_READY")) {
      showWithReveal();
    }
  }

  @Override
  public void dismiss() {
    // With an attached view, the dismissal waits for the closing reveal. Otherwise it happens at
    // once if the fragment is still added, and is skipped if not.
    if(getView()!=null && getView().getWindowToken()!=null) {
      hideWithReveal();
    } else if(isAdded()) {
      super.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Events arrive only while the fragment is resumed; a tap or VIEW_READY sent while it is
    // paused is not received here.
    APPNucleus.getmDispatcher().addEventListener("DELIGHT_ITEM_CLICK", this);
    APPNucleus.getmDispatcher().addEventListener("VIEW_READY", this);
  }

  @Override
  public void onPause() {
    super.onPause();
    APPNucleus.getmDispatcher().removeEventListener("DELIGHT_ITEM_CLICK", this);
    APPNucleus.getmDispatcher().removeEventListener("VIEW_READY", this);
  }
}
