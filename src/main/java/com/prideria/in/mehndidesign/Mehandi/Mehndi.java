/*
 * Runs the app's home screen: a navigation drawer, six buttons that each open one design category
 * screen, a banner ad and some startup dialogs. On creation it registers itself with UpdateChecker
 * so that onUpdateAvailable can offer a download link. It also calls RateUsHelper and shows a
 * privacy-policy dialog until the user agrees, and that agreement is recorded in the default
 * SharedPreferences. Drawer choices go through onNavigationItemSelected. The back key is split:
 * onKeyDown asks before closing when the drawer is shut, and onBackPressed closes the drawer when
 * it is open.
 */
package com.prideria.in.mehndidesign.Mehandi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.prideria.in.mehandidesigns.R;
import com.prideria.in.mehndidesign.Ad;
import com.prideria.in.mehndidesign.Arabic.arabic;
import com.prideria.in.mehndidesign.Dulhan.dulhan;
import com.prideria.in.mehndidesign.Finger.FingerMehandi;
import com.prideria.in.mehndidesign.Floral.floral;
import com.prideria.in.mehndidesign.Hand.hand;
import com.prideria.in.mehndidesign.LearnMehandi.LearnMehandi;
import com.prideria.in.mehndidesign.Leg.leg;
import com.prideria.in.mehndidesign.OtherApp;
import com.prideria.in.mehndidesign.RateUsHelper;
import com.prideria.in.mehndidesign.Traditional.tradi;
import com.prideria.in.mehndidesign.UpdateChecker;

/**
 * Acts as its own drawer-item listener and update listener, and both are wired up in onCreate.
 */
public class Mehndi extends  AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, UpdateChecker.UpdateListener {


    /**
     * These six are set from the layout in onCreate, and each one opens a single category activity
     * when clicked.
     */
    Button arabicButton;
    Button dulhanButton;
    Button floralButton;
    Button tradiButton;
    Button handButton;
    Button legButton;

    /**
     * The update dialog uses this to hand the download link to whatever app handles ACTION_VIEW
     * for that URI.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The viewer starts in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    public void onUpdateAvailable(final String download_url) {
        // Builds the update prompt with a custom title view. "Update" passes download_url to
        // openUrl, and "No, thanks" only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please, update app to new version to continue reposting.");
        TextView textView = new TextView(this);
        textView.setText("Update Required...\u2757");
        // The colorAccent resource is resolved to an actual color value through ContextCompat
        // before it is used as the title background.
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        textView.setPadding(20, 20, 20, 20);
        // The title stands centered in white on the colored strip.
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20.0f);
        builder.setCustomTitle(textView).setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Mehndi.this.openUrl(download_url);
            }
        }).setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).create();
        builder.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The first three items each open one screen, and nav_camera starts Mehndi again on top of
        // this one.
        int id = menuItem.getItemId();
        if (id == R.id.nav_camera) {
            startActivity(new Intent(this, Mehndi.class));
        } else if (id == R.id.nav_draw) {
            startActivity(new Intent(this, LearnMehandi.class));
        } else if (id == R.id.nav_finger) {
            startActivity(new Intent(this, FingerMehandi.class));
        }
        // These are separate if checks rather than else-if, but menu item ids are distinct, so at
        // most one of the branches runs per selection.
        if (id == R.id.nav_app) {
            startActivity(new Intent(this, OtherApp.class));
        }
        if (id == R.id.nav_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Mehndi Design App");
            // The shared text carries the store listing link for this app's package.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + "Download Mehndi Design App " + "\n" + "https://play.google.com/store/apps/details?id=com.prideria.in.mehandidesigns" + " \n\t Thank You...!");
            // Wrapping the intent in a chooser lets the user pick the target app each time.
            startActivity(Intent.createChooser(shareIntent, "Mehndi Design App"));
        }
        // This runs for every item, so the Ad activity is started after whatever screen or chooser
        // the item opened.
        startActivity(new Intent(this, Ad.class));
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected in the drawer.
        return true;
    }

    public void onBackPressed() {
        // Back first closes an open drawer, and the default back handling runs only when the
        // drawer is shut.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The toasts only appear if the manifest makes this activity handle orientation changes
     * itself; otherwise the activity is recreated.
     */
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        // Any other orientation value, such as undefined, shows no toast.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mehandii);

        // This activity is registered as the listener before the check starts, so the check can
        // deliver a download URL to onUpdateAvailable.
        UpdateChecker.UpdateCheckerBuilder builder = UpdateChecker.builder(this);
        builder.setListener(this);
        builder.buildAndCheck();
        RateUsHelper.showIfDue(this);
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Only the presence of the key named by R.string.version matters. The key is written on
        // Agree, so the dialog returns on every launch until the user agrees. Changing that string
        // resource makes the dialog appear again even for users who already agreed.
        if (!defaultSharedPreferences.contains(getString(R.string.version))) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            // The policy string is rendered as HTML, so any tags in it become formatting.
            builder2.setMessage(Html.fromHtml(getString(R.string.policy)));
            // The dialog is not cancelable, so neither back nor an outside tap dismisses it, and
            // the user must pick Agree or No.
            builder2.setCancelable(false);
            TextView textView = new TextView(this);
            textView.setText(getString(R.string.PrivacyPolicy));
            textView.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorSecondary));
            textView.setPadding(20, 20, 20, 20);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(20.0f);
            builder2.setCustomTitle(textView).setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // apply writes to disk in the background, but the in-memory preferences
                    // contain the key at once, so the check above finds it on later creations.
                    SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                    edit.putBoolean(Mehndi.this.getString(R.string.version), true);
                    edit.apply();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // finishAffinity closes this activity together with those below it in the task
                    // that share its affinity, which leaves the app.
                    Mehndi.this.finishAffinity();
                }
            });
            builder2.show();
        }
        // Initializes the Mobile Ads SDK with the app id from resources before the banner request
        // is built.
        MobileAds.initialize(this, getString(R.string.app_id));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Registers one device id for test ads, and other devices receive normal ads.
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        ((AdView)findViewById(R.id.adView)).loadAd(adRequestBuilder.build());


                // The view ids do not follow the button names: button10 opens arabic, button11
                // dulhan, button9 floral, button8 tradi, button5 hand and button4 leg.
                arabicButton = (Button)findViewById(R.id.button10);
                dulhanButton = (Button)findViewById(R.id.button11);
                floralButton = (Button)findViewById(R.id.button9);
                tradiButton = (Button)findViewById(R.id.button8);
                handButton = (Button)findViewById(R.id.button5);
                legButton = (Button)findViewById(R.id.button4);



        // All six listeners only start their category activity and differ just in the target
        // class.
        arabicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(Mehndi.this,arabic.class);
                startActivity(i);
            }
        });

        dulhanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(Mehndi.this,dulhan.class);
                startActivity(i);
            }
        });

        floralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(Mehndi.this,floral.class);
                startActivity(i);
            }
        });


        tradiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(Mehndi.this,tradi.class);
                startActivity(i);
            }
        });


        handButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(Mehndi.this,hand.class);
                startActivity(i);
            }
        });

        legButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(Mehndi.this, leg.class);
                startActivity(i);
            }
        });




        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle turns the toolbar's navigation icon into the drawer opener, and the two
        // strings are its accessibility descriptions for the open and closed states.
        ActionBarDrawerToggle actionBarDrawerToggle = new  ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the menu icons in their own colors instead of one uniform tint.
        navigationView.setItemIconTintList(null);
    }

    /**
     * With the drawer open the back key goes on to the default handling, so
     * onBackPressed closes the drawer; otherwise returning true consumes it, so the exit
     * confirmation runs instead.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || ((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // Back key: ask before closing the app
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new  androidx.appcompat.app.AlertDialog.Builder(this);
        dialogBuilder.setMessage("Are you sure you want to close App?");
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // finish closes only this activity, unlike the policy dialog's finishAffinity.
                Mehndi.this.finish();
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        dialogBuilder.create().show();
        return true;
    }

    /**
     * Every item is passed to the default handling, with nothing handled here.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }
}
