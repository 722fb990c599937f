/*
 * Robolectric tests of the app's Java peers. The app runs as Application and builds SplashActivity
 * from the launch intent for dranero.droid. The peers' lifecycle and callback methods run with no
 * managed runtime behind them, and each peer keeps what monodroidAddReference gets in its refList
 * until monodroidClearReferences empties it.
 */
package dranero.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import java.util.Arrays;

import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeersTest
{
	@Test
	public void appStartsAtTheLauncher() throws Throwable
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
			RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("dranero.droid")).setup().get();
		assertTrue(splash.getWindow().getDecorView().isAttachedToWindow());
	}

	@Test
	public void peersForwardTheirCalls() throws Throwable
	{
		// Only create goes through the controller, and the later lifecycle calls are made directly
		// and pass if they forward without throwing.
		MainActivity game = Robolectric.buildActivity(MainActivity.class).create().get();
		game.onResume();
		game.onActivityResult(1, 0, null);
		game.onPause();
		game.onDestroy();
		AndroidPurchaseService purchase = new AndroidPurchaseService();
		purchase.onPayCallback(0, "ok", "order");
		purchase.onCancelExit();
		purchase.onConfirmExit();
		new ChinaSharingService().onShareCallback(0, "shared");
		// The theme id passed to the constructor must be the theme of the spinner's context.
		AndroidSpinner spinner = new AndroidSpinner(game, android.R.style.Theme_Dialog);
		assertEquals(android.R.style.Theme_Dialog, ((ContextThemeWrapper) spinner.getContext()).getThemeResId());
	}

	@Test
	public void peersKeepReferencesUntilCleared() throws Throwable
	{
		Application app = (Application) RuntimeEnvironment.getApplication();
		for (IGCUserPeer peer : new IGCUserPeer[] { app, new SplashActivity(), new MainActivity(), new AndroidPurchaseService(),
				new AndroidSpinner(app, 0), new ChinaSharingService() })
		{
			peer.monodroidAddReference("a");
			peer.monodroidAddReference("b");
			// Each peer class must declare refList itself, and since the get succeeds without
			// setAccessible, the field is not private.
			java.lang.reflect.Field refs = peer.getClass().getDeclaredField("refList");
			assertEquals(Arrays.asList("a", "b"), refs.get(peer));
			peer.monodroidClearReferences();
			assertTrue(((java.util.List) refs.get(peer)).isEmpty());
		}
	}
}
