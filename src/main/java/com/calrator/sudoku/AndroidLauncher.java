/*
 * Hosts the libGDX Sudoku game in an Android activity and gives it platform services: analytics
 * events, ad visibility, store pages and sharing. onCreate starts Crashlytics, builds a
 * full-screen RelativeLayout, creates the ad banner and configures StoreLinks. It then adds the
 * game view, places the banner above it and logs a start event. The game calls the other methods
 * through the activity passed to SudokuGame.
 */
package com.calrator.sudoku;

import io.fabric.sdk.android.Fabric;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LevelEndEvent;
import com.crashlytics.android.answers.LevelStartEvent;
import com.calrator.ads.AdBanner;
import com.calrator.ads.MobileAdsBanner;
import com.calrator.sudoku.screens.BoardView;

public class AndroidLauncher extends AndroidApplication implements PlatformServices {
	/**
	 * Set in onCreate before the game exists; setAdVisibility assumes it is non-null.
	 */
	private AdBanner adBanner;
	public RelativeLayout gameLayout;

	@Override
	public void onLevelStart(BoardView mode, int modeLevel, int globalIndex) {
		// Records a level start carrying the global level index as text plus the mode name and level.
		com.crashlytics.android.answers.Answers.getInstance().logLevelStart(new LevelStartEvent()
				.putLevelName(String.valueOf(globalIndex))
				.putCustomAttribute("Mode", mode.name())
				.putCustomAttribute("Mode Level", modeLevel));
	}

	@Override
	public void setAdVisibility(boolean shouldShowAds, boolean shouldShowInterstitial) {
		adBanner.setAdVisibility(shouldShowAds, shouldShowInterstitial);
	}

	@Override
	public void onLevelEnd(BoardView mode, int modeLevel, int globalIndex) {
		// Uses the same level name and attributes as onLevelStart, so the start and end events for
		// one level match.
		com.crashlytics.android.answers.Answers.getInstance().logLevelEnd(new LevelEndEvent()
				.putLevelName(String.valueOf(globalIndex))
				.putCustomAttribute("Mode", mode.name())
				.putCustomAttribute("Mode Level", modeLevel));
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Must come first, since the catch blocks below call Crashlytics.logException.
        Fabric.with(this, new Crashlytics());

        //Creating root layout
		gameLayout = new RelativeLayout(this);
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		gameLayout.setLayoutParams(params);

		// Created before the game starts, so setAdVisibility finds adBanner set.
		adBanner = new MobileAdsBanner(this);

		//Creating game view
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Immersive mode hides the status and navigation bars during play.
		config.useImmersiveMode = true;

        // The URLs must be set before the game can call showMoreGames, share or exit.
        StoreLinks.configure(this);
        try {
            // initializeForView returns the view that renders the game. If it throws, the error is
            // logged and the layout holds only the banner.
            View gameView = initializeForView(new SudokuGame(this), config);
            final RelativeLayout.LayoutParams gameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            gameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            gameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            gameView.setLayoutParams(gameLayoutParams);
            gameLayout.addView(gameView);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        //Attaching the ad banner to the layout
		adBanner.attachBanner(gameLayout);

        setContentView(gameLayout);

        try {
            // Looks up this app's own package for its version code. The event also records the
            // store enum's name, such as APTOIDE, which currentStore holds.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new CustomEvent("Game Started")
                    .putCustomAttribute("Downloaded From", StoreLinks.currentStore.toString())
                    .putCustomAttribute("Version Code", packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // The error is only printed, and the Game Started event is then not sent.
            e.printStackTrace();
        }
	}

	@Override
	public void showMoreGames() {
        try {
            // A direct start throws ActivityNotFoundException when nothing handles the URL. The
            // fallback intent starts only if resolveActivity finds a handler, so otherwise the
            // call ends quietly.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(StoreLinks.devPageUrl)));
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent browse = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(StoreLinks.devPageUrl));

            if (browse.resolveActivity(getPackageManager()) != null) {
                startActivity(browse);
            }
        }
    }

	@Override
	public void share() {
        try {
            // The text is a newline, the recommendation line, a blank line, then shareUrl followed
            // by a space and two newlines. Any failure is logged and swallowed.
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "\n" + "Let me recommend you this game" + "\n\n"
                            + StoreLinks.shareUrl + " " + "\n\n");
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

	@Override
	public void exit() {
        // Opens the rating URL with the same fallback as showMoreGames; the activity itself is not
        // finished here.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(StoreLinks.rateUrl)));
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent browse = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(StoreLinks.rateUrl));

            if (browse.resolveActivity(getPackageManager()) != null) {
                startActivity(browse);
            }
        }
    }
}
