package com.travel.turkey.ru;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ItemDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // установка темы
        int mThemeId = getIntent().getExtras().getInt("mThemeId");
        // The theme must be applied before the layout is inflated below, because views take their
        // styling when they are created.
        // -1 means no theme has been picked in the list, and the manifest's theme stays.
        if (mThemeId != -1) {
            this.setTheme(mThemeId);
        }
        setContentView(R.layout.activity_item_detail);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);

        // Only on a fresh start, not on restore. The item key is passed on unchanged from the
        // launching intent as the fragment argument.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString(ItemDetailFragment.ARG_ITEM_ID,
                    getIntent().getStringExtra(ItemDetailFragment.ARG_ITEM_ID));
            ItemDetailFragment fragment = new ItemDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.item_detail_container, fragment).commit();
        }
    }
}
