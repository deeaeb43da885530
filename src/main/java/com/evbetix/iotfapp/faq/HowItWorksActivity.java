package com.evbetix.iotfapp.faq;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evbetix.iotfapp.R;

import java.util.Arrays;

import unnamed.CustomPagerAdapter;

/**
 * The pages that tell how the programme works: drive, score, earn.
 */
public class HowItWorksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);
        ViewPager pager = findViewById(R.id.slider_dots_viewPager);
        pager.setAdapter(new CustomPagerAdapter(this,
                Arrays.asList(ContextCompat.getColor(this, R.color.colorPrimary),
                        ContextCompat.getColor(this, R.color.colorPrimaryDark),
                        ContextCompat.getColor(this, R.color.intro_earn)),
                Arrays.asList(getResources().getStringArray(R.array.intro_headers)),
                Arrays.asList(getResources().getStringArray(R.array.intro_texts)),
                Arrays.asList(R.drawable.ic_menu_trips, R.drawable.ic_menu_score, R.drawable.ic_menu_moments)));
    }
}
