/*
 * Test-only Robolectric shadows that let the real TabHost, TabActivity and ActivityGroup code run.
 * Each nested class is a shadow. The pass-through ones add nothing, or forward to the real method
 * through a reflector interface. A @Direct reflector call runs the framework's own method rather
 * than the shadowed one, so an override does not call itself. NoSdkSandboxActivities answers one
 * static check so that activity launches can complete.
 */
package com.ralvinor.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TabWidget;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowTabActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric 4.18.1 ships *fake* shadows for TabHost, TabHost.TabSpec, TabActivity and ActivityGroup:
 * ShadowTabHost keeps its own list of TabSpecs and never starts Intent content, ShadowTabActivity.getTabHost()
 * returns a brand-new TabHost that is not the one in the layout, ShadowActivityGroup.getCurrentActivity()
 * returns a field. Listing these classes under "shadows=" in robolectric.properties replaces the built-in
 * ones so the real framework code runs (LocalActivityManager, TabHost.IntentContentStrategy, ...).
 * The Activity shadows extend the built-in shadow classes so Shadows.shadowOf(activityGroup) still casts.
 */
public final class RealTabHostShadows {
  /**
   * Holds the nested classes only and is never instantiated.
   */
  private RealTabHostShadows() {}

  /** Real TabHost behaviour (keeps ShadowViewGroup's generic View support). NB: shadowOf(TabHost) no longer works. */
  @Implements(TabHost.class)
  public static class PassThroughTabHost extends ShadowViewGroup {}

  /** Real TabHost.TabSpec behaviour. */
  @Implements(TabHost.TabSpec.class)
  public static class PassThroughTabSpec {}

  /** Real ActivityGroup.getCurrentActivity(). */
  @Implements(ActivityGroup.class)
  public static class PassThroughActivityGroup extends ShadowActivityGroup {
    /**
     * Robolectric injects the real ActivityGroup behind this shadow; the reflector forwards calls
     * to it.
     */
    @RealObject ActivityGroup realGroup;

    @Implementation
    @Override
    protected Activity getCurrentActivity() {
      // @Direct runs ActivityGroup's own method, so the answer comes from the real group's
      // activity manager.
      return reflector(ActivityGroupReflector.class, realGroup).getCurrentActivity();
    }
  }

  /** Real TabActivity.getTabHost()/getTabWidget() (= the @android:id/tabhost of the layout, set up with the LocalActivityManager). */
  @Implements(TabActivity.class)
  public static class PassThroughTabActivity extends ShadowTabActivity {
    /**
     * The real TabActivity. Because TabActivity extends ActivityGroup, getCurrentActivity can use
     * ActivityGroupReflector on it.
     */
    @RealObject TabActivity realTab;

    @Implementation
    @Override
    protected TabHost getTabHost() {
      return reflector(TabActivityReflector.class, realTab).getTabHost();
    }

    @Implementation
    @Override
    protected TabWidget getTabWidget() {
      return reflector(TabActivityReflector.class, realTab).getTabWidget();
    }

    @Implementation
    @Override
    protected Activity getCurrentActivity() {
      return reflector(ActivityGroupReflector.class, realTab).getCurrentActivity();
    }
  }

  /**
   * SDK 34+ ActivityThread.performLaunchActivity() (reached via LocalActivityManager.startActivity ->
   * ActivityThread.startActivityNow) calls SdkSandboxActivityAuthority.isSdkSandboxActivityIntent(mSystemContext, ...);
   * Robolectric's ActivityThread has mSystemContext == null -> NPE. An app activity is never an SDK-sandbox one.
   */
  @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
      isInAndroidSdk = false, minSdk = 34)
  public static class NoSdkSandboxActivities {
    /**
     * Static and limited to SDK 34 and higher, so on lower SDKs this shadow is not applied.
     */
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
      return false;
    }
  }

  @ForType(ActivityGroup.class)
  interface ActivityGroupReflector {
    @Direct
    Activity getCurrentActivity();
  }

  @ForType(TabActivity.class)
  interface TabActivityReflector {
    @Direct
    TabHost getTabHost();

    @Direct
    TabWidget getTabWidget();
  }
}
