/*
 * Shows a pager of images whose URLs arrive in the "pics" string-list extra, with one
 * LookImageFragment per URL and a current-position counter beside the total. An optional "page"
 * extra picks the first image shown. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.dorronor.shbstaff.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.fragment.LookImageFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class LookImageActivity extends BaseActivity implements View.OnClickListener{
    ViewPager lookImgPager;
    List<Fragment> fragments = new ArrayList<>();
    FragmentManager manager;
    FragmentPagerAdapter pagerAdapter;
    List<String>pics=new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_look_image);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }
    @Override
    public void initData() {
        super.initData();
        TextView currentImg = findViewById(R.id.current_img);
        TextView imgCount = findViewById(R.id.img_count);
        // The extras bundle and the "pics" list must be present. Fragments are built in the same
        // order, so pager index i shows pics.get(i) through its "url" argument.
        pics = getIntent().getExtras().getStringArrayList("pics");
        manager=getSupportFragmentManager();
        for(int i = 0 ;i<pics.size();i++){
            LookImageFragment imageFragment = new LookImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url",pics.get(i));
            imageFragment.setArguments(bundle);
            fragments.add(imageFragment);
        }

        // Joining with an empty string turns the count into text, because setText with a bare int
        // would treat it as a string resource id.
        imgCount.setText(""+pics.size());

        pagerAdapter = new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                // pics.size() equals fragments.size(), since the loop above adds one fragment per
                // URL.
                return pics.size();
            }

        };
        lookImgPager.setAdapter(pagerAdapter);
        // -1 marks an absent extra, in which case the pager stays at index 0 and currentImg keeps
        // its layout text. A page of 2 shows the third image and sets the counter to "3".
        int page = getIntent().getIntExtra("page",-1);
        if(page!=-1){
            lookImgPager.setCurrentItem(page);
            currentImg.setText(page+1+"");
        }

        lookImgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Turns the zero-based page index into the one-based counter shown to the user.
                currentImg.setText(i+1+"");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * After the default back handling, the fade animations replace the default exit transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
    }
}
