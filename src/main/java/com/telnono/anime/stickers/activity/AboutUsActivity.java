/*
 * Shows an about screen with a version label and three buttons, and the activity itself handles
 * all three clicks by view id: one opens the rating helper, one starts an email draft, and one
 * opens the Instagram helper. onCreate installs the toolbar as the action bar, and its up arrow
 * closes the screen.
 */
package com.telnono.anime.stickers.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnono.anime.stickers.R;

import stickers.AppLinks;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    public Button rateButton;
    public Button contactButton;
    public Button instagramButton;
    public TextView aboutText;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        rateButton = findViewById(R.id.btnRateUs);
        contactButton = findViewById(R.id.btnContactUs);
        instagramButton = findViewById(R.id.btnInstagram);
        aboutText = findViewById(R.id.tvAbout);
        toolbar = findViewById(R.id.toolbar);

        // The version label is a literal set here, not read from the package info, so changing the
        // app version does not change it.
        aboutText.setText("Version 2.9.0");

        rateButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);

        // The toolbar must become the support action bar before getSupportActionBar() is used
        // below, so that those calls configure this toolbar.
        getDelegate().setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showTitle();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnRateUs) {
            AppLinks.rateMyApp(this);
        } else if (viewId == R.id.btnContactUs) {
            // ACTION_SENDTO with a bare mailto URI limits the handlers to email apps; EXTRA_EMAIL
            // takes an array, so the single recipient is wrapped in one.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            startActivity(intent);
        } else if (viewId == R.id.btnInstagram) {
            AppLinks.openInstagram(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, by acting like the back key; other items fall through
        // to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            return true;
        }
    }
}
