/*
 * Android activity that hosts the shared game and serves its requests for ads, analytics and
 * purchases. onCreate asks for runtime permissions, builds the game in modeOne, attaches billing
 * and starts analytics. It then puts the game view and a top-right banner into one RelativeLayout
 * and creates the interstitial and the banner Handler. The game calls back through the
 * PlatformServices methods, which post ad and event work to the UI thread and send banner changes
 * through the Handler, so they rely on onCreate having run.
 */
package com.dorrinex.zona;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorrinex.zona.screens.GameSettings;
import com.pushmsg.sypj.Utils;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class AndroidLauncher extends AndroidApplication implements PlatformServices {
	protected AdView bannerAd;
    private InterstitialAd interstitialAd;

	/**
	 * Checks permissions, then starts the push-message Utils for the given context; onCreate calls
	 * it before the game object exists.
	 */
	public void initPermision(Context context){
		checkPermision();
		Utils.getInstance(context).initTui();
	}

	public void checkPermision() {
		String[] permission;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			permission = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
			for (int i = 0; i < permission.length; i++) {
				int resultPermission = ContextCompat.checkSelfPermission(this, permission[i]);
				if (resultPermission != PackageManager.PERMISSION_GRANTED) {
					// The whole array is requested once, for the first missing permission.
					ActivityCompat.requestPermissions(this, permission, 1);
					break;
				}
			}
		}
	}

    @Override
    public void showInterstitial() {
        try {
        // Ad objects are touched only on the UI thread. If nothing is loaded yet, this call starts
        // a load, so only a later call shows the ad. The try covers only posting the Runnable, not
        // the work inside run().
        runOnUiThread(new Runnable() {
            public void run(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
            }
        });
        } catch (Exception e){}
    }

    @Override
    public void prepareInterstitial() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Skips loading while an ad is waiting, so repeated calls keep the one already
                // loaded.
                if (!interstitialAd.isLoaded()) interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    FirebaseAnalytics analytics;

    MainGame game;

    @Override
    public void onAdError(int errorCode) {}

    @Override
    public void reportEvent(final String eventName, final String eventParams) {
        try {
            // Posted to the UI thread and passed unchanged to YandexMetrica; BombActor sends a
            // one-field JSON object as eventParams.
            runOnUiThread(new Runnable() {
                public void run() {
                    YandexMetrica.reportEvent(eventName, eventParams);
                }
            });
        } catch (Exception e){}
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void hideBanner() {
      // Banner visibility goes through the Handler built at the end of onCreate, so callers on the
      // game thread never touch the AdView directly.
      handler.sendEmptyMessage(0);
    }
    @Override
    public void showBanner() {
      handler.sendEmptyMessage(1);
    }

    @Override
    public void purchase(int productIndex) {
        // productIndex is ignored: every call buys "full" through the active screen.
        game.getActiveScreen().purchase("full");
    }

    @Override
    public void restorePurchases() {
        game.getActiveScreen().getBilling().purchaseRestore();
    }

    @Override
	protected void onCreate (Bundle savedInstanceState) {
        // Permissions and the game object come before super.onCreate; the game receives this
        // activity and starts in GameSettings.modeOne.
        initPermision(this);
        game = new MainGame(this,  GameSettings.modeOne);

        super.onCreate(savedInstanceState);
        // Billing is attached once the game exists, because BillingSetup reads the game's purchase
        // manager and observer.
        MainGame.setBilling(new BillingSetup(game));

		// Set again in onResume, as the system may bring the bars back when the app returns.
		useImmersiveMode(true);

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY")
                .build();

        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(getApplication());

        analytics = FirebaseAnalytics.getInstance(this);

        RelativeLayout layout = new RelativeLayout(this);
        AndroidApplicationConfiguration config2 = new AndroidApplicationConfiguration();
		// initializeForView returns a view instead of taking the window, so the game can share the
		// layout; it is added first, so the banner sits above it.
		layout.addView(initializeForView(game,config2));

        // getActiveScreen() is the billing object set above; its show() logs whether billing is
        // ready.
        game.getActiveScreen().show();
    
        AdRequest.Builder builder;

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        bannerAd = new AdView(this);
        bannerAd.setAdListener(new AdListener() {
           
            @Override
            public void onAdLoaded() {

                Log.i("AndroidLauncher","Ad loaded");
            }
        });

        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        builder = new AdRequest.Builder();
        // Requests from this builder are marked as test requests for that device.
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
       
        RelativeLayout.LayoutParams cfg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the banner to the top-right corner over the game view.
        cfg.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cfg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(bannerAd, cfg);

        AdRequest adRequest = builder.build();
        bannerAd.loadAd(adRequest);
        setContentView(layout);

        // Created without a load; the first request comes from prepareInterstitial or from a
        // showInterstitial call that finds nothing ready.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
			}
			
			@Override
			public void onAdClosed() {
				}
		});

        // message 0 hides the banner, message 1 shows it
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        bannerAd.setVisibility(View.GONE);
                        break;
                    case 1:
                        bannerAd.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };
    }

	@Override
	public void onResume(){
		super.onResume();

        useImmersiveMode(true);
	}
}
