/*
 * Builds the settings screen: it hides the status bar, wires four image buttons (close, contact by
 * email, sound toggle, more apps) and shows a Unity Ads banner at the bottom. onCreate must call
 * initiate before LoadBannerAd, because initiate reads the game id, banner id and test flag that
 * the banner code passes to the ad library. The sound button keeps its icon in step with the
 * stored preference held by CommonHelper.
 */
package com.selneren.emojiquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selneren.emojiquiz.helper.CommonHelper;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class SettingsActivity extends AppCompatActivity {

    private ImageView imageViewClose, imageViewMail, imageViewSound, imageViewApps;
    LinearLayout banner_ad;
    /**
     * Loaded from resources by initiate. They stay null until then, so LoadBannerAd depends on
     * initiate having already run.
     */
    String GameID, BannerID, InterID;
    Boolean TestMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The order matters: LoadBannerAd reads GameID, BannerID and TestMode, which only initiate
        // sets.
        initiate();
        LoadBannerAd();
    }

    public void initiate() {
        banner_ad = findViewById(R.id.banner_ad);
        GameID = getResources().getString(R.string.game_id);
        BannerID = getResources().getString(R.string.bannar_ad_id);
        InterID = getResources().getString(R.string.interstitial_ad_id);
        TestMode = getResources().getBoolean(R.bool.test_mode);

        imageViewClose = findViewById(R.id.imageViewClose);
        imageViewMail = findViewById(R.id.imageViewMail);
        imageViewSound = findViewById(R.id.imageViewSound);
        imageViewApps = findViewById(R.id.imageViewApps);

        // The icon shows the saved state when the screen opens: the unmute image means sound is
        // on.
        if (CommonHelper.GetUserSoundPreference(getApplicationContext())) {
            imageViewSound.setImageResource(R.drawable.unmute_button);
        } else {
            imageViewSound.setImageResource(R.drawable.mute_button);
        }

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.ButtonClickSound(getApplicationContext());
                SettingsActivity.this.finish();
            }
        });

        imageViewMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.ButtonClickSound(getApplicationContext());
                contactAction();
            }
        });

        imageViewSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.ButtonClickSound(getApplicationContext());
                // Reads the stored preference, writes its opposite and swaps the icon to match, so
                // the icon always shows the new state. For example, if sound was on, the icon
                // becomes mute and false is saved.
                if (CommonHelper.GetUserSoundPreference(getApplicationContext())) {
                    imageViewSound.setImageResource(R.drawable.mute_button);
                    CommonHelper.SetUserSoundPreference(getApplicationContext(), false);
                } else {
                    imageViewSound.setImageResource(R.drawable.unmute_button);
                    CommonHelper.SetUserSoundPreference(getApplicationContext(), true);
                }
            }
        });

        imageViewApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.ButtonClickSound(getApplicationContext());
                // The market scheme opens the store app's search. If no installed app handles that
                // scheme, ActivityNotFoundException is caught and the same search opens as a web
                // URL in a browser instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExampleStudio&c=apps")));
                }
            }
        });
    }

    // Allow user to send email to developer
    public void contactAction() {
        // ACTION_SENDTO with a mailto Uri limits the handlers to email apps, and the chooser lets
        // the user pick one. Settings then finishes, so returning from the mail app lands on the
        // screen below it.
        Intent contact = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@studio.example", null));
        contact.putExtra(Intent.EXTRA_SUBJECT, "Subject: ");
        startActivity(Intent.createChooser(contact, "Choose an Email client :"));
        SettingsActivity.this.finish();
    }

    public void LoadBannerAd(){
        banner_ad = findViewById(R.id.banner_ad);

        // The SDK is initialised with the game id and test flag before a 320x50 banner is created,
        // loaded and added to the bottom container.
        UnityAds.initialize(this, GameID, TestMode);
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        banner_ad.addView(bottomBanner);

    }
}
